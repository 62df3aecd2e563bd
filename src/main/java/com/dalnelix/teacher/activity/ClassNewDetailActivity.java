/*
 * Shows the detail of one teacher course class: a banner, a list of sessions, and a course
 * description web page. Two tabs, shown both inline and again in a pinned bar at the top, switch
 * between the list and the page. initData reads the class id, name and date range from the
 * launching Intent, builds the list adapter and requests the details from the server. The success
 * callback fills mList and mDataBean, which the adapter and the description tab read. A scroll
 * listener compares scrollY with a height measured 500 ms after start to show or hide the pinned
 * bar, and each tab click restyles both tab rows.
 */
package com.dalnelix.teacher.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalnelix.teacher.R;
import com.dalnelix.teacher.base.BaseActivity;
import com.dalnelix.teacher.bean.ClassNewDetailBean;
import com.dalnelix.teacher.interfaces.RequestCallback;
import com.dalnelix.teacher.utils.GsonUtil;
import com.dalnelix.teacher.utils.OkGoUtil;

import java.util.ArrayList;

public class ClassNewDetailActivity extends BaseActivity {

  @BindView(R.id.title)
  TextView mTitle;
  @BindView(R.id.desc)
  TextView mDesc;
  @BindView(R.id.image)
  ImageView imageView;
  @BindView(R.id.recyclerView)
  RecyclerView mRecyclerView;
  @BindView(R.id.bannerLayout)
  RelativeLayout mBannerLayout;
  @BindView(R.id.classNumText)
  TextView mClassNumText;
  @BindView(R.id.classDescText)
  TextView mClassDescText;
  @BindView(R.id.classDescView)
  View mClassDescView;
  @BindView(R.id.classDescItem)
  LinearLayout mClassDescItem;
  @BindView(R.id.classOutlineText)
  TextView mClassOutlineText;
  @BindView(R.id.classOutlineView)
  View mClassOutlineView;
  @BindView(R.id.classOutlineItem)
  LinearLayout mClassOutlineItem;
  @BindView(R.id.contentLayout)
  LinearLayout mContentLayout;
  @BindView(R.id.text_kc)
  WebView mText_kc;
  @BindView(R.id.topTabLayout)
  LinearLayout mTopTabLayout;
  @BindView(R.id.nestedScrollView)
  NestedScrollView mNestedScrollView;
  @BindView(R.id.tabLayoutItem)
  LinearLayout mTabLayoutItem;
  @BindView(R.id.topClassDescText)
  TextView mTopClassDescText;
  @BindView(R.id.topClassDescView)
  View mTopClassDescView;
  @BindView(R.id.topClassDescItem)
  LinearLayout mTopClassDescItem;
  @BindView(R.id.topClassOutlineText)
  TextView mTopClassOutlineText;
  @BindView(R.id.topClassOutlineView)
  View mTopClassOutlineView;
  @BindView(R.id.topClassOutlineItem)
  LinearLayout mTopClassOutlineItem;
  @BindView(R.id.teacherItem)
  LinearLayout mTeacherItem;
  @BindView(R.id.bottomMoney)
  TextView mBottomMoney;
  @BindView(R.id.button)
  Button mButton;
  /**
   * Class id from the extras. getData sends it as onlineCourseClassGradeId and returns without a
   * request while it is null.
   */
  private String mId;
  /**
   * Shown as the title once the request succeeds. The title comes from the extras, not from the
   * response, and the same holds for the date range below.
   */
  private String mOnlineCourseName;
  private String mDateCycle;
  private BaseQuickAdapter<ClassNewDetailBean.DataBean.SeriesDetailListBean.ListBean, BaseViewHolder>
      mAdapter;
  /**
   * Backing list shared with the adapter. The request callback appends to it and then notifies the
   * adapter, so it must stay the same instance.
   */
  private ArrayList<ClassNewDetailBean.DataBean.SeriesDetailListBean.ListBean> mList =
      new ArrayList<>();
  /**
   * Banner height plus content height in pixels. It stays 0 until the delayed measurement runs, so
   * until then any scroll event shows the pinned bar, since every scrollY is at least 0.
   */
  private int mContentHeight;
  /**
   * Response data kept for the description tab. While it is null, classDesc switches tabs but
   * loads no page.
   */
  private ClassNewDetailBean.DataBean mDataBean;
  /**
   * Series id from the response, passed as onlineCourseId when a session row opens its detail
   * screen.
   */
  private int mOnlineCourseId;

  @Override protected void initView() {
    setImmerseLayout(this);
  }

  @SuppressLint("SetJavaScriptEnabled") @Override protected void initData() {
    Bundle extras = getIntent().getExtras();
    // With no extras, nothing is set up: no adapter, no request, no scroll listener and no WebView
    // settings.
    if (extras == null) {
      return;
    }
    mId = extras.getString("id");
    mOnlineCourseName = extras.getString("OnlineCourseName");
    mDateCycle = extras.getString("DateCycle");
    initRecyclerView();
    getData();
    // Reads the two heights once, 500 ms later. Any growth in content after that moment, such as
    // when the response arrives, does not update the threshold.
    new Handler().postDelayed(new Runnable() {
      @Override public void run() {
        mContentHeight = mBannerLayout.getMeasuredHeight() + mContentLayout.getMeasuredHeight();
      }
    }, 500);

    // Show the pinned tab bar once the content above it has scrolled out of view
    mNestedScrollView.setOnScrollChangeListener(
        new NestedScrollView.OnScrollChangeListener() {
          @Override
          public void onScrollChange(NestedScrollView nestedScrollView, int scrollX, int scrollY,
              int oldScrollX, int oldScrollY) {
            System.out.println(scrollY + "     " + mContentHeight);
            // For example, banner 400 plus content 300 gives 700, so the pinned bar appears from
            // scrollY 700 on.
            if (scrollY >= mContentHeight) {
              mTopTabLayout.setVisibility(View.VISIBLE);
            } else {
              mTopTabLayout.setVisibility(View.GONE);
            }
          }
        });

    // Settings for the description page that classDesc loads: JavaScript and DOM storage are on,
    // zoom is allowed, and wide viewport plus overview mode fit the page to the view width.
    WebSettings mWebSettings = mText_kc.getSettings();
    mWebSettings.setJavaScriptCanOpenWindowsAutomatically(true);
    mWebSettings.setJavaScriptEnabled(true);
    mWebSettings.setSupportZoom(true);
    mWebSettings.setBuiltInZoomControls(true);
    mWebSettings.setUseWideViewPort(true);
    mWebSettings.setLoadWithOverviewMode(true);
    mWebSettings.setAppCacheEnabled(true);
    mWebSettings.setDomStorageEnabled(true);
  }

  @Override protected int getLayoutId() {
    return R.layout.activity_class_new_detail;
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Binds the @BindView fields and the @OnClick handler. Code that touches those fields relies
    // on this binding having happened.
    ButterKnife.bind(this);
  }

  private void initRecyclerView() {
    mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    mAdapter = new BaseQuickAdapter<ClassNewDetailBean.DataBean.SeriesDetailListBean.ListBean,
        BaseViewHolder>(R.layout.class_new_detail_item, mList) {
      @Override protected void convert(BaseViewHolder helper,
          final ClassNewDetailBean.DataBean.SeriesDetailListBean.ListBean item) {
        // messageCount is visible only when the answer count is above zero. For example, 0 hides
        // it and 3 shows "3".
        helper.setText(R.id.timeDesc, item.getTimeStr())
            .setText(R.id.classNum, item.getClassSection())
            .setText(R.id.title, item.getSectionName())
            .setText(R.id.classStatus, item.getClassStatus())
            .setText(R.id.messageCount, item.getAnswerQuestions() + "")
            .setVisible(R.id.messageCount, item.getAnswerQuestions() > 0);
        // Listeners are set on every bind and replace those of the previous item when a holder is
        // recycled, so each click uses the item currently shown.
        helper.getView(R.id.classAnswerButton).setOnClickListener(new View.OnClickListener() {
          @Override public void onClick(View view) {
            Bundle bundle = new Bundle();
            bundle.putString("id", String.valueOf(item.getOnlineBookingId()));
            startActivity(ClassAnswerActivity.class, bundle);
          }
        });
        helper.itemView.setOnClickListener(new View.OnClickListener() {
          @Override public void onClick(View view) {
            Intent intent = new Intent(ClassNewDetailActivity.this, LectureDetailsActivity.class);
            // All extras are passed as strings. courseName joins the section name and section
            // number with a hyphen, so "Intro" and "1" give "Intro-1".
            intent.putExtra("onlineCourseId", String.valueOf(mOnlineCourseId));
            intent.putExtra("bookingid", String.valueOf(item.getOnlineBookingId()));
            intent.putExtra("courseName", item.getSectionName() + "-" + item.getClassSection());
            intent.putExtra("classStatusStr", item.getClassStatus());
            startActivity(intent);
          }
        });
      }
    };
    mRecyclerView.setAdapter(mAdapter);
    // Nested scrolling is off so the list moves with the enclosing NestedScrollView, whose scroll
    // position drives the pinned bar.
    mRecyclerView.setNestedScrollingEnabled(false);
  }

  private void getData() {
    if (mId == null) {
      return;
    }
    // Posts the class id with the teacher id added. success receives the raw response string and
    // parses it into ClassNewDetailBean.
    OkGoUtil.getInstance()
            .NewPOST("app/timeTable/getTeacherMyCourseDetails")
            .params("onlineCourseClassGradeId", mId)
            .addTeacherId()
            .request(true, new RequestCallback() {
              @Override public void success(String response) {
                ClassNewDetailBean mClassNewDetailBean =
                    GsonUtil.parseJsonToBean(response, ClassNewDetailBean.class);
                // The data is used only when both errcode and retcode are 0. Otherwise the
                // server's message is shown as a toast.
                if (mClassNewDetailBean.errcode == 0 && mClassNewDetailBean.retcode == 0) {
                  mOnlineCourseId = mClassNewDetailBean.getData().getOnlineCourseSeriesId();
                  mDataBean = mClassNewDetailBean.getData();
                  mTitle.setText(mOnlineCourseName);
                  mDesc.setText(mDateCycle);
                  // Appends to mList without clearing it first.
                  mList.addAll(mDataBean.getSeriesDetailList().getList());
                  Glide.with(ClassNewDetailActivity.this)
                      .load(mClassNewDetailBean.getData().getOssFileStr())
                      .into(imageView);
                  // Clears the teacher area before adding one freshly inflated teacher view, so it
                  // holds a single entry.
                  mTeacherItem.removeAllViews();
                  View view = View.inflate(ClassNewDetailActivity.this, R.layout.teacher_item_view, null);
                  ImageView teacherImage = (ImageView) view.findViewById(R.id.teacherImage);
                  mTeacherItem.addView(view);
                  // Notifies only after mList has been filled, so the adapter redraws with the new
                  // sessions.
                  mAdapter.notifyDataSetChanged();
                } else {
                  showToast(mClassNewDetailBean.message);
                }
              }
            });
  }

  /**
   * An inline tab and its pinned twin share a case, and each case restyles both tab rows, so the
   * two stay in step whichever one was tapped.
   */
  @OnClick({ R.id.ib_backIcon, R.id.button, 2131296871, R.id.classOutlineItem, R.id.classDescItem, R.id.topClassOutlineItem, R.id.topClassDescItem })
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.ib_backIcon:
        finish();
        break;
      case R.id.button:
        break;
      case R.id.classOutlineItem:
      case R.id.topClassOutlineItem:
        classOutline();
        topClassOutline();
        break;
      case R.id.classDescItem:
      case R.id.topClassDescItem:
        classDesc();
        topClassDesc();
        break;
      default:
        break;
    }
  }

  /**
   * Does nothing when the outline underline is already visible, meaning the outline tab is
   * selected. Otherwise it shows the session list, hides the WebView, and swaps size, weight and
   * color between the two inline labels.
   */
  private void classOutline() {
    if (mClassOutlineView.getVisibility() != View.VISIBLE) {
      mClassOutlineView.setVisibility(View.VISIBLE);
      mClassOutlineText.setTextSize(18);
      mText_kc.setVisibility(View.GONE);
      mClassDescText.setTextSize(14);
      mClassDescView.setVisibility(View.GONE);
      mRecyclerView.setVisibility(View.VISIBLE);
      mClassOutlineText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
      mClassOutlineText.setTextColor(Color.parseColor("#ff373737"));
      mClassDescText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
      mClassDescText.setTextColor(Color.parseColor("#ff999999"));
    }
  }

  /**
   * Hides the session list and shows the WebView. The description URL loads only when switching to
   * this tab, not on repeated taps while it is already selected.
   */
  private void classDesc() {
    if (mClassDescView.getVisibility() != View.VISIBLE) {
      mClassDescView.setVisibility(View.VISIBLE);
      mClassDescText.setTextSize(18);
      mText_kc.setVisibility(View.VISIBLE);
      mClassOutlineText.setTextSize(14);
      mClassOutlineView.setVisibility(View.GONE);
      mRecyclerView.setVisibility(View.GONE);
      if (mDataBean != null) {
        mText_kc.loadUrl(mDataBean.getCourseDetailsUrl());
      }
      mClassDescText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
      mClassDescText.setTextColor(Color.parseColor("#ff373737"));
      mClassOutlineText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
      mClassOutlineText.setTextColor(Color.parseColor("#ff999999"));
    }
  }

  /**
   * Only the first block depends on the description underline being hidden, and that block
   * restyles the inline labels' typeface and color. The pinned outline label is shrunk and greyed,
   * and the pinned description label is bolded, on every call.
   */
  private void topClassDesc() {
    if (mTopClassDescView.getVisibility() != View.VISIBLE) {
      mTopClassDescView.setVisibility(View.VISIBLE);
      mTopClassDescText.setTextSize(18);
      mClassDescText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
      mClassDescText.setTextColor(Color.parseColor("#ff373737"));
      mClassOutlineText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
      mClassOutlineText.setTextColor(Color.parseColor("#ff999999"));
    }
    mTopClassOutlineText.setTextSize(14);
    mTopClassOutlineView.setVisibility(View.GONE);
    mTopClassDescText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    mTopClassDescText.setTextColor(Color.parseColor("#ff373737"));
    mTopClassOutlineText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
    mTopClassOutlineText.setTextColor(Color.parseColor("#ff999999"));
  }

  /**
   * Mirrors the selection for the pinned bar: when the outline underline is hidden, it shows it,
   * enlarges and bolds the outline label, and shrinks and greys the description label.
   */
  private void topClassOutline() {
    if (mTopClassOutlineView.getVisibility() != View.VISIBLE) {
      mTopClassOutlineView.setVisibility(View.VISIBLE);
      mTopClassOutlineText.setTextSize(18);
      mTopClassDescText.setTextSize(14);
      mTopClassDescView.setVisibility(View.GONE);
      mTopClassOutlineText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
      mTopClassOutlineText.setTextColor(Color.parseColor("#ff373737"));
      mTopClassDescText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
      mTopClassDescText.setTextColor(Color.parseColor("#ff999999"));
    }
  }
}
