/*
 * Builds the settings screen, which shows the cache size and can clear it, shows the version with
 * a hidden five-tap debug entry, opens agreement and policy pages, and handles logout. initView
 * registers the activity with EventBus and calls initListener to wire clicks and the version
 * label, and initData adds the two page links and reads the cache size. On logout, setAlias posts
 * an empty alias event that this same activity receives in dealWithMsg on the main thread and
 * passes to JPush. mAliasCallback reposts that event after 60 seconds on code 6002. The EventBus
 * registration in initView is paired with the unregister in onDestroy.
 */
package com.dalnelix.teacher.activity;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.dashen.utils.LogUtils;
import com.dashen.utils.ToastUtils;
import com.dalnelix.teacher.R;
import com.dalnelix.teacher.base.BaseActivity;
import com.dalnelix.teacher.constants.Constant;
import com.dalnelix.teacher.dialog.CommonDialog;
import com.dalnelix.teacher.network.api.ServerApi;
import com.dalnelix.teacher.network.model.AliasSettingBean;
import com.dalnelix.teacher.network.model.MessageEvent;
import com.dalnelix.teacher.utils.ActivityManagerUtils;
import com.dalnelix.teacher.utils.DataCleanUtils;
import com.michael.easydialog.EasyDialog;
import com.umeng.analytics.MobclickAgent;

import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @description: 设置界面
 */
public class SettingActivity extends BaseActivity {

    /**
     * These fields are filled by SettingActivity_ViewBinding and set to null again when it
     * unbinds.
     */
    @BindView(R.id.tv_about_us)
    TextView tvAboutUs;
    @BindView(R.id.btn_log_out)
    Button btnLogOut;
    @BindView(R.id.rl_clear_cache)
    RelativeLayout rlClearCache;
    @BindView(R.id.tv_cache_size)
    TextView tvCacheSize;
    @BindView(R.id.version_number)
    TextView versionnumber;
    @BindView(R.id.yinsi)
    TextView yinsi;
    @BindView(R.id.user)
    TextView user;
    @BindView(R.id.userAgreeItem)
    TextView mUserAgreeItem;
    @BindView(R.id.privacyAgreeItem)
    TextView mPrivacyAgreeItem;

    /**
     * Holds the logout confirmation dialog so its own buttons and onDestroy can dismiss it.
     */
    EasyDialog dialog;
    /**
     * Set by getVersionName; if the lookup throws it stays null and the label reads "当前版本:null".
     */
    private String version;
    /**
     * Counts taps on the version label that come at most 1000 ms apart; start holds the time of
     * the previous tap in milliseconds.
     */
    private int cunt = 0;
    private long start;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initView() {
        // Must come before any setAlias post, or dealWithMsg never sees the event and the alias is
        // not cleared.
        EventBus.getDefault().register(this);
        setStatusBarColor(getResources().getColor(R.color.color_white), 0x42);
        initToolBar(getString(R.string.setting));
        // The logout button is visible only when a user id is present.
        if (!TextUtils.isEmpty(ServerApi.USER_ID)) {//如果登录过，显示退出登录按钮
            btnLogOut.setVisibility(View.VISIBLE);
        } else {
            btnLogOut.setVisibility(View.GONE);
        }
        initListener();
    }

    //获取版本名
    private String getVersionName() throws Exception {
        PackageManager packageManager = getPackageManager();
        // getPackageName()是当前应用的包名
        PackageInfo packInfo = packageManager.getPackageInfo(getPackageName(), 0);
        version = packInfo.versionName;
        return version;
    }

    @Override
    protected void initData() {

        yinsi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SettingActivity.this, PrivacyPolicyActivity.class));
            }
        });
        user.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SettingActivity.this, UserStatementActivity.class));
            }
        });

        // The size is computed on the UI thread; if it throws, the label keeps its layout text.
        try {
            String totalCacheSize = DataCleanUtils.getTotalCacheSize(this);
            tvCacheSize.setText(totalCacheSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends five views' clicks to this activity's onClick, then fills the version label and adds
     * the tap counter.
     */
    private void initListener() {
        rlClearCache.setOnClickListener(this);
        tvAboutUs.setOnClickListener(this);
        btnLogOut.setOnClickListener(this);
        mUserAgreeItem.setOnClickListener(this);
        mPrivacyAgreeItem.setOnClickListener(this);

        try {
            getVersionName();
        } catch (Exception e) {
            e.printStackTrace();
        }
        versionnumber.setText("当前版本:" + version);

        versionnumber.setOnClickListener(new View.OnClickListener() {
            @Override

            public void onClick(View v) {
                // Trace: taps at 0, 400, 900, 1300 and 1700 ms have gaps of 1000 ms or less, so
                // cunt reaches 5 on the fifth tap. A 1200 ms gap resets cunt to 0 before the
                // increment, so that tap counts as 1. On the first tap start is 0, so the gap is
                // huge and the count resets.
                long now = System.currentTimeMillis();
                if ((now - start) > 1000) {
                    cunt = 0;
                }
                start = now;
                cunt = cunt + 1;
                // Only input equal to the literal opens DebugActivity; any other input, or
                // cancelling, does nothing.
                if (cunt == 5) {
                    showDialog(true, "请输入确认密码",
                            "确定", "取消", new CommonDialog.OnClickBottomListener() {
                                @Override
                                public void onPositiveClick(String passWord) {
                                    if (passWord.equals("2580")) {
                                        startActivity(DebugActivity.class);
                                    }
                                }

                                @Override
                                public void onNegtiveClick() {

                                }
                            });
                }
                // Resets after the fifth tap so the next series starts from zero instead of
                // climbing past 5.
                if (cunt >= 5) {
                    cunt = 0;
                }

            }
        });
    }

    /**
     * Dispatches clicks registered in initListener by view id; ids not listed fall through to
     * default and do nothing.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);

        switch (v.getId()) {
            // The braces scope each bundle, so the about-us case can declare its own variable
            // named bundle.
            case R.id.userAgreeItem: {
                Bundle bundle = new Bundle();
                bundle.putString("title", "《青禾用户协议》");
                bundle.putString("url", "https://tmobile.teacher-app.example/itemNotice/onlineTeacherUseragree");
                startActivity(WebViewActivity.class, bundle);
                break;
            }
            case R.id.privacyAgreeItem: {
                Bundle bundle = new Bundle();
                bundle.putString("title", "隐私权政策");
                bundle.putString("url", "https://mobile.teacher-app.example/itemNotice/onlineTeacherPrivacyPolicy");
                startActivity(WebViewActivity.class, bundle);
                break;
            }
            case R.id.iv_back://返回
                finish();
                break;
            case R.id.tv_about_us://关于我们
                Bundle bundle = new Bundle();
                bundle.putString("title", "关于我们");
                // Appends a random number from 0 to 99 as the query, so successive opens usually
                // request a different URL, for example "?&42".
                int i = (int) (Math.random() * 100);
                bundle.putString("url", ServerApi.returnUrl(ServerApi.Api.ABOUT_US) + "?&" + i);
                startActivity(WebViewActivity.class, bundle);
                break;
            case R.id.rl_clear_cache://清除缓存
                // Clearing runs at once. The toast and the "0.00M" label follow 500 ms later, and
                // only if clearAllCache returned true; otherwise the old size stays.
                final boolean b = DataCleanUtils.clearAllCache(SettingActivity.this);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (b) {
                            ToastUtils.showToast(SettingActivity.this, getString(R.string.cache_cleaned));
                            tvCacheSize.setText("0.00M");
                        }
                    }
                }, 500);
                break;
            case R.id.btn_log_out://退出登录
                dialog();
                break;
            default:
                break;
        }
    }

    //弹窗提示框
    private void dialog() {

        // Inflates the custom layout and shows it full width in a transparent EasyDialog that
        // scales and fades in; a tap outside or the back key also dismisses it.
        View view = getLayoutInflater().inflate(R.layout.custom_dialog, null);
        dialog = new EasyDialog(SettingActivity.this)
                .setLayout(view)
                .setBackgroundColor(getResources().getColor(android.R.color.transparent))
                .setGravity(1)
                .setMatchParent(true)
                .setScaleShow(700, 1.0f, 0.9f, 1.05f, 1.0f)
                .setAnimationAlphaShow(700, 0.3f, 1.0f)
                .setAnimationAlphaDismiss(400, 1.0f, 0.0f)
                .setTouchOutsideDismiss(true)
                .setCancelable(true)
                .setOutsideColor(getResources().getColor(R.color.color_white_trans))
                .show();

        TextView textView = (TextView) view.findViewById(R.id.tv_login_out);
        textView.setText(getString(R.string.setting_tv_login_out));
        Button commentBtn = (Button) view.findViewById(R.id.btn_comment);
        Button ocCanelBtn = (Button) view.findViewById(R.id.btn_cancel);
        ocCanelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        //清除别名并退出登录
        commentBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Steps in order: post the empty alias, reset the saved role, school and user type
                // to logged-out values, clear the app login, show a toast, close this activity,
                // and post the integer 66 for other subscribers.
                setAlias("");
                saveString("rolename", "未登录");
                saveString("schoolname", "");
                saveString("usertype", "0");
                mTeacherApp.clearLogin();
                ToastUtils.showToast(SettingActivity.this, getString(R.string.logout));
                ActivityManagerUtils.getInstance().killActivity(SettingActivity.this);
                EventBus.getDefault().post(66);
            }
        });
        //点击空白处让dialog消失
        View rl_root = view.findViewById(R.id.rl_root);
        // A tap on the root view of the inflated layout also closes the dialog.
        rl_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

    }

    //发送事件来设置别名
    private void setAlias(String alias) {

        // MSG_SET_ALIAS is the code that dealWithMsg switches on; any other code is only logged.
        AliasSettingBean bean = new AliasSettingBean(Constant.MSG_SET_ALIAS, alias);
        // dealWithMsg acts only on the tag "setAlias"; events with other tags are ignored.
        MessageEvent<AliasSettingBean> event = new MessageEvent<>("setAlias", bean);
        EventBus.getDefault().post(event);
    }

    /**
     * Runs on the main thread for every MessageEvent posted while this activity is registered. It
     * passes the alias to JPush with null tags, and JPush reports the result to mAliasCallback.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void dealWithMsg(MessageEvent<AliasSettingBean> event) {
        if ("setAlias".equals(event.getTag())) {
            AliasSettingBean bean = event.getT();
            switch (bean.getMsgWhat()) {
                case Constant.MSG_SET_ALIAS:
                    // 调用 JPush 接口来设置别名。
                    LogUtils.e("Set alias in handler.");
                    JPushInterface.setAliasAndTags(getApplicationContext(),
                            bean.getAlias(),
                            null,
                            mAliasCallback);
                    LogUtils.e("setAlias--------》alias：" + bean.getAlias());
                    break;
                default:
                    LogUtils.e("Unhandled msg - " + bean.getMsgWhat());
            }
        }
    }

    @Override
    public void onDestroy() {
        // Dismissing before super.onDestroy keeps the dialog window from outliving the activity.
        if (dialog != null) {
            dialog.dismiss();
        }
        super.onDestroy();
        // After this, a pending 60-second retry still posts its event, but this activity no longer
        // receives it.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Code 0 only logs success. Code 6002, which the log describes as a timeout, reposts the same
     * alias after 60000 ms through EventBus and so re-enters dealWithMsg. This can repeat for as
     * long as 6002 comes back. Any other code is only logged.
     */
    private final TagAliasCallback mAliasCallback = new TagAliasCallback() {
        @Override
        public void gotResult(int code, final String alias, Set<String> tags) {
            switch (code) {
                case 0:
                    Log.e("TAG", "Set tag and alias success");
                    break;
                case 6002:
                    Log.e("TAG", "Failed to set alias and tags due to timeout. Try again after 60s.");
                    // 延迟 60 秒后重新设置别名
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            AliasSettingBean bean = new AliasSettingBean(Constant.MSG_SET_ALIAS, alias);
                            MessageEvent<AliasSettingBean> event = new MessageEvent<>("setAlias", bean);
                            EventBus.getDefault().post(event);
                        }
                    }, 1000 * 60);
                    break;
                default:
                    Log.e("TAG", "Failed with errorCode = " + code);
                    break;
            }
        }

    };

    @Override
    public void onResume() {
        // The page name here must match the one passed to onPageEnd in onPause, or the analytics
        // page start and end won't pair up.
        MobclickAgent.onPageStart("SettingActivity");
        MobclickAgent.onResume(this);
        super.onResume();
    }

    @Override
    public void onPause() {
        MobclickAgent.onPageEnd("SettingActivity");
        MobclickAgent.onPause(this);
        super.onPause();
    }
}
