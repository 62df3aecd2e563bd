/*
 * Shows a news page in a web view and offers a share panel that fades and slides in and out.
 * initView sets up the web view, routes every tap to onClick and builds the show and dismiss
 * animators. initData reads the page and share details from the intent extras and loads the page
 * with a client that switches between the loading layout and the no-data layout. onClick dismisses
 * the panel and hands the stored title, summary, picture and link to OnekeyShare for the chosen
 * platform. A tap on the no-data layout runs initData again as a retry.
 */
package com.dalnelix.teacher.activity;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.dashen.utils.LogUtils;
import com.dashen.utils.ScreenUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.dalnelix.teacher.R;
import com.dalnelix.teacher.base.BaseActivity;
import com.dalnelix.teacher.network.api.ServerApi;
import com.dalnelix.teacher.view.ProgressWebView;
import com.umeng.analytics.MobclickAgent;

public class NewsDetailsActivity extends BaseActivity{

    @BindView(R.id.web_view)
    ProgressWebView mWebView;
    @BindView(R.id.iv_back)
    SimpleDraweeView ivBack;
    @BindView(R.id.root_share)
    LinearLayout rootShare;
    @BindView(R.id.iv_background)
    ImageView ivBackground;
    @BindView(R.id.ll_qqroom)
    LinearLayout llQQRoom;
    @BindView(R.id.ll_qqfriend)
    LinearLayout llQQFriend;
    @BindView(R.id.ll_weibo)
    LinearLayout llWeibo;
    @BindView(R.id.ll_weixinfriend)
    LinearLayout llWeixinFriend;
    @BindView(R.id.ll_weixin)
    LinearLayout llWeixin;
    @BindView(R.id.rl_no_data)
    RelativeLayout mRlNoData;
    @BindView(R.id.layout_ll_loading)
    LinearLayout mLayoutLlLoading;

    /**
     * Animator sets built once in initView. onClick checks diss before starting it, so a tap that
     * arrives during a dismissal does not restart it.
     */
    private AnimatorSet show;
    private AnimatorSet diss;
    /**
     * Share details copied from the intent extras in initData and read by showShare. Each one is
     * null when its extra is absent.
     */
    private String mShareUrl;
    private String mTitle;
    private String mPicUrl;
    private String mSummary;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_newsdetails;
    }

    @Override
    protected void initView() {

        setStatusBarFull(NewsDetailsActivity.this,0,null);

        // JavaScript is enabled for the loaded page. Single-column layout together with overview
        // mode fits the page content to the width of the view.
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        mWebView.getSettings().setLoadWithOverviewMode(true);

        // Every tap goes to onClick, which switches on the view id. Any new clickable view needs
        // both a listener here and a case there.
        ivBack.setOnClickListener(this);
        ivBackground.setOnClickListener(this);
        llWeixin.setOnClickListener(this);
        llWeibo.setOnClickListener(this);
        llWeixinFriend.setOnClickListener(this);
        llQQFriend.setOnClickListener(this);
        llQQRoom.setOnClickListener(this);
        mRlNoData.setOnClickListener(this);

        // The animators capture ivBackground and rootShare, so they must be built after the views
        // are bound. They must also exist before any tap reaches onClick.
        initStartShow();
        initDismiss();

    }

    @Override
    protected void initData() {

        // newsUrl is only used here. The other extras are kept in fields for showShare. A retry
        // runs this method again, so the extras are read again.
        String newsUrl = getIntent().getExtras().getString("newsUrl");

        mShareUrl = getIntent().getExtras().getString("newsShareUrl");
        mTitle = getIntent().getExtras().getString("title");
        mPicUrl = getIntent().getExtras().getString("picUrl");
        mSummary = getIntent().getExtras().getString("summary");

        LogUtils.d("----WebViewActivity--url>"+newsUrl);

        // With a null or empty URL nothing is loaded and no client is installed, so the loading
        // and no-data layouts keep whatever state they already have.
        if(newsUrl!=null && newsUrl.length() > 0){
            mWebView.setVisibility(View.VISIBLE);
            mWebView.loadUrl(newsUrl);
            mWebView.setWebViewClient(new WebViewClient() {
                // This flag lives in the client instance. A retry installs a new client, so each
                // new attempt starts with the flag false.
                private boolean mLoadError;

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {

                    // http and https links load in this same view. Every other scheme also returns
                    // true but is never loaded, so such links are dropped rather than passed to
                    // another app.
                    if (url.startsWith("http:") || url.startsWith("https:")) {
                        view.loadUrl(url);
                        return true;
                    }
                    return true;
                }
                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);

                    LogUtils.d("---onPageFinished->");

                    // A finished page hides the spinner, and the no-data layout unless the load
                    // failed, so a successful retry also clears the error view.
                    mLayoutLlLoading.setVisibility(View.GONE);
                    if (!mLoadError) {
                        mRlNoData.setVisibility(View.GONE);
                    }

                }
                @Override
                public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                    super.onReceivedError(view, errorCode, description, failingUrl);

                    LogUtils.e("-----errorcode---->"+errorCode+"/description------->"+description);

                    // On error the loading layout is hidden and the no-data layout is shown.
                    mLoadError = true;
                    mLayoutLlLoading.setVisibility(View.GONE);
                    mRlNoData.setVisibility(View.VISIBLE);

                }

            });
        }



    }

    @Override
    public void onClick(View v) {

        switch (v.getId()){
            case R.id.iv_back:
                onBackPressed();
                break;

            case R.id.iv_background:
                // The dismissal runs for 200 ms of slide followed by 200 ms of fade. The isRunning
                // check keeps a repeated tap from restarting it partway.
                if(!diss.isRunning()){
                    diss.start();
                }
                break;

            case R.id.ll_qqfriend:
                // The share dialog opens even when the dismissal is already running. Only the
                // start of the animation is skipped.
                if(!diss.isRunning()){
                    diss.start();
                }
                showShare(QQ.NAME);
                break;

            case R.id.ll_qqroom:
                if(!diss.isRunning()){
                    diss.start();
                }
                showShare(QZone.NAME);
                break;

            case R.id.ll_weibo:
                if(!diss.isRunning()){
                    diss.start();
                    // The Weibo entry is hidden only when this tap is the one that starts the
                    // dismissal.
                    llWeibo.setVisibility(View.GONE);
                }
                showShare(SinaWeibo.NAME);
                break;

            case R.id.ll_weixin:
                if(!diss.isRunning()){
                    diss.start();
                }
                showShare(Wechat.NAME);
                break;

            case R.id.ll_weixinfriend:
                if(!diss.isRunning()){
                    diss.start();
                }
                showShare(WechatMoments.NAME);
                break;

            case R.id.rl_no_data:
                // Retry. The spinner is shown and the error view hidden before initData reloads
                // the URL. onPageFinished or onReceivedError then settles which layout stays
                // visible.
                mLayoutLlLoading.setVisibility(View.VISIBLE);
                mRlNoData.setVisibility(View.GONE);
                initData();
                break;
        }


    }

    /**
     * Builds the entry animation. The background fades from 0 to 1 while the panel rises from an
     * offset of 80 passed through ScreenUtils.dip2px to its resting place, both over the same 200
     * ms. onAnimationStart makes both views visible so the animation can be seen.
     */
    private void initStartShow() {

        show = new AnimatorSet();


        ObjectAnimator bgAnimator = ObjectAnimator.ofFloat(ivBackground,"alpha",0f,1f);
        bgAnimator.setDuration(200);

        ObjectAnimator animator = ObjectAnimator.ofFloat(rootShare,"translationY",ScreenUtils.dip2px(NewsDetailsActivity.this,80f),0f);
        animator.setDuration(200);

        show.playTogether(bgAnimator,animator);
        show.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                ivBackground.setVisibility(View.VISIBLE);
                rootShare.setVisibility(View.VISIBLE);
                LogUtils.d("开始显示动画===========================");
            }
            @Override
            public void onAnimationEnd(Animator animation) {

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

    }

    /**
     * Reverses the entry animation in sequence: the panel slides down first, then the background
     * fades. Both views are set to GONE only at the end, after 400 ms in total, so they vanish
     * once the motion has finished.
     */
    private void initDismiss() {
        diss = new AnimatorSet();

        ObjectAnimator bgAnimator = ObjectAnimator.ofFloat(ivBackground,"alpha",1f,0f);
        bgAnimator.setDuration(200);
        ObjectAnimator animator = ObjectAnimator.ofFloat(rootShare,"translationY",0f,ScreenUtils.dip2px(NewsDetailsActivity.this,80f));
        animator.setDuration(200);

        diss.playSequentially(animator,bgAnimator);
        diss.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }
            @Override
            public void onAnimationEnd(Animator animation) {
                ivBackground.setVisibility(View.GONE);
                rootShare.setVisibility(View.GONE);
            }
            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

    }

    /**
     * Builds a one-platform share from the fields set in initData. The share URL is used as the
     * link, the title link and, for Weibo only, as a suffix on the text.
     */
    public void showShare(String platform){

        // The SDK is initialised on every share before the OnekeyShare object is built.
        ShareSDK.initSDK(this);
        OnekeyShare oks = new OnekeyShare();
        oks.disableSSOWhenAuthorize();
        oks.setTitle(mTitle);

        // 微博分享时把链接拼到正文中
        if (SinaWeibo.NAME.equals(platform)){
            oks.setText(mSummary+mShareUrl);
        }else {
            oks.setText(mSummary);
        }

        oks.setImageUrl(mPicUrl);
        oks.setUrl(mShareUrl);
        // titleUrl是标题的网络链接
        oks.setTitleUrl(mShareUrl);
        // site是分享此内容的网站名称
        oks.setSite("示例网站");
        // siteUrl是分享此内容的网站地址
        oks.setSiteUrl("http://www.site.example/");
        // 选择直接分享的平台名称
        oks.setPlatform(platform);
        oks.show(this);
    }

    @Override
    public void onBackPressed() {

        // Putting the constant first makes a missing turnTag extra compare as false rather than
        // fail. When the page was opened from a notification, back opens the message center only
        // if ServerApi.USER_ID is non-empty, and in every case this page then finishes.
        if("notification".equals(getIntent().getStringExtra("turnTag"))){
            if(!TextUtils.isEmpty(ServerApi.USER_ID)){
                startActivity(MsgCenterActivity.class);
            }
            finish();
        }
        else{
           // Every other entry point gets the default back behaviour through the base class.
           onSuperBackPressed();
        }
    }

    @Override
    public void onResume() {
        // The page name must match the one given to onPageEnd in onPause so the two calls form a
        // pair.
        MobclickAgent.onPageStart("NewsDetailsActivity"); //统计页面
        MobclickAgent.onResume(this);
        super.onResume();
    }

    @Override
    public void onPause() {
        MobclickAgent.onPageEnd("NewsDetailsActivity"); //统计页面
        MobclickAgent.onPause(this);
        super.onPause();
    }
}
