/*
 * Shows the details of one booked class and lets the teacher upload a teaching plan for it.
 * initView reads the launch extras, initData fetches the booking detail through getData, and on
 * success a fragment from ClassDetailsFactory fills vp_content while the "more" button becomes
 * clickable. That button opens a popup whose items depend on whether a plan is already uploaded
 * and on the fee type. Uploading goes through an action sheet (camera, gallery or online learning
 * guide), then onActivityResult, Luban compression and upload, which posts an EventBus event.
 * getTeachingLog records each step, and mClassDetailBean, mAvatar_img_url and mMCustomPopup are
 * shared across these callbacks.
 */
package com.dalnelix.teacher.activity;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.dashen.utils.FileUtil;
import com.dashen.utils.ImageTools;
import com.dashen.utils.LogUtils;
import com.dashen.utils.ScreenUtils;
import com.dashen.utils.ToastUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.dalnelix.teacher.R;
import com.dalnelix.teacher.base.BaseActivity;
import com.dalnelix.teacher.base.BaseFragment;
import com.dalnelix.teacher.dialog.CommonDialog;
import com.dalnelix.teacher.factory.ClassDetailsFactory;
import com.dalnelix.teacher.interfaces.RequestCallback;
import com.dalnelix.teacher.network.api.ServerApi;
import com.dalnelix.teacher.network.callback.JsonCallback;
import com.dalnelix.teacher.network.model.ClassDetailBean;
import com.dalnelix.teacher.network.model.ClassDetailBeanRequest;
import com.dalnelix.teacher.network.model.MessageEvent;
import com.dalnelix.teacher.network.model.UpdateUserLogoBean;
import com.dalnelix.teacher.network.model.UploadTeachPlanRequest;
import com.dalnelix.teacher.network.model.WhetherBean;
import com.dalnelix.teacher.utils.ACache;
import com.dalnelix.teacher.utils.FilePathUtils;
import com.dalnelix.teacher.utils.OkGoUtil;
import com.dalnelix.teacher.utils.OtherUtil;
import com.dalnelix.teacher.utils.StringUtils;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

import pub.devrel.easypermissions.EasyPermissions;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import top.zibin.luban.Luban;

public class ClassDetailActivity extends BaseActivity {
    @BindView(R.id.iv_bg)
    SimpleDraweeView mIvBg;
    @BindView(R.id.tv_class_name)
    TextView mTvClassName;
    @BindView(R.id.class_teacher)
    TextView mClass_teacher;
    @BindView(R.id.schedule_teacher)
    TextView mSchedule_teacher;
    @BindView(R.id.rl_root)
    RelativeLayout mRlRoot;
    @BindView(R.id.vp_content)
    FrameLayout vpContent;
    @BindView(R.id.TypeText)
    TextView mTypeText;
    @BindView(R.id.tv_class_status)
    TextView tvClassStatus;
    @BindView(R.id.layout_ll_loading_no_text)
    LinearLayout mLayoutLlLoadingNoText;

    /**
     * Page currently shown in vp_content: 0 is the first page, 1 the second. showFragment reads it
     * before showCurrentFragment updates it, so it picks the slide direction, and onBackPressed
     * reads it to decide between returning to page 0 and leaving.
     */
    private int mFlag = 0;
    private FragmentManager fragmentManager;
    /**
     * Booking detail id from the "bookingDetailId" extra, or -1 if absent; used for every request,
     * the cache key and the teaching-plan logs.
     */
    private int mBookingDetailId = -1;
    private int mBookingId; //预约的Id
    private TranslateAnimation translateAnimation;
    private TranslateAnimation mExitTranslateAnimation;
    /**
     * True until the first fragment is committed, so that first commit has no slide animation.
     */
    private boolean isFirst = true;
    private Calendar instance;
    private PopupWindow mMCustomPopup;
    private String picUrl, bgColor, teacherId, teacherrId;
    private String mClassStatusText = "", mClassCourseTypeText;
    /**
     * Detail returned by getData; null until that request succeeds, and the popup and upload
     * callbacks read it.
     */
    private ClassDetailBean.DataBean mClassDetailBean;
    private int mShowLine;
    private Uri imageUri;
    private int mInt;

    private int mOffsetInt;
    /**
     * URL of the uploaded plan image: filled from the detail, replaced after a successful upload,
     * and opened by the "view plan" item.
     */
    private String mAvatar_img_url; //教学计划图片地址
    private String startTime;
    private ACache mACache;
    /**
     * ACache key for this booking, e.g. bookingDetailId 42 gives "bookingId_42"; a missing extra
     * gives "bookingId_-1".
     */
    private String mCacheKey;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_class_detail;
    }

    @Override
    protected void initView() {
        // The toolbar is made transparent and its divider hidden so the coloured header shows
        // behind it.
        initToolBar("");
        rlToolbar.setBackgroundColor(getResources().getColor(R.color.base_transparent));
        lineHor.setVisibility(View.GONE);
        int dip2px = ScreenUtils.dip2px(this, 16);
        ivBack.setPadding(dip2px, dip2px, dip2px, dip2px);
        ivBack.setImageURI("res:///" + R.mipmap.class_title_icon_back);
        ivRight.setImageURI("res:///" + R.mipmap.course_details_icon_more);
        ivBack.setPadding(dip2px, dip2px, dip2px, dip2px);
        ivRight.setVisibility(View.VISIBLE);
        // Kept unclickable until getData succeeds, so the popup cannot be opened before
        // mClassDetailBean exists.
        ivRight.setClickable(false);
        setStatusBarBgFull();
        mBookingDetailId = getIntent().getIntExtra("bookingDetailId", -1);
        mBookingId = getIntent().getIntExtra("bookingId", -1);
        picUrl = getIntent().getStringExtra("picUrl");
        bgColor = getIntent().getStringExtra("bgColor");
        mClassStatusText = getIntent().getStringExtra("classStatusText");
        teacherId = getIntent().getStringExtra("teacherId");
        teacherrId = getIntent().getStringExtra("teacherrId");
        startTime = getIntent().getStringExtra("startTime");
        mClassCourseTypeText = getIntent().getStringExtra("classCourseTypeText");
        mCacheKey = "bookingId_" + mBookingDetailId;
        Log.e("-------ttt------", startTime + "");
        // The more button is shown when no teacherId was passed or it equals the logged-in user's
        // id, and hidden for any other teacher.
        if (teacherId == null || ServerApi.USER_ID.equals(teacherId)) {
            ivRight.setVisibility(View.VISIBLE);
        } else {
            ivRight.setVisibility(View.GONE);
        }
        mTypeText.setText(mClassCourseTypeText);
        tvClassStatus.setText(mClassStatusText);

        Log.d("-----------------------", "initView: " + bgColor);
        // Color.parseColor needs bgColor to be a colour string such as "#FF8800"; a missing or
        // malformed "bgColor" extra makes it throw here.
        mRlRoot.setBackgroundColor(Color.parseColor(bgColor));
        mIvBg.setImageURI(picUrl);
        LogUtils.d("--picUrl-->" + picUrl);
        fragmentManager = getSupportFragmentManager();
    }

    @Override
    protected void initData() {
        // The cache must be obtained before getData, because its success callback reads and writes
        // mACache.
        mACache = ACache.get(this);
        mInt = StringUtils.dip2px(this, 7);
        mOffsetInt = StringUtils.dip2px(this, 80);
        // Starts the single detail request; the rest of the screen is filled from its callback.
        getData();
    }

    private void getData() {
        // The request carries the booking detail id and the current time in milliseconds
        // multiplied by 1000, sent as a string.
        ClassDetailBeanRequest mClassDetailBeanRequest = new ClassDetailBeanRequest(mBookingDetailId, (System.currentTimeMillis() * 1000) + "");
        mNetManager.getData(ServerApi.Api.GET_BOOKING_DETAIL_BY_ID, mClassDetailBeanRequest, new JsonCallback<ClassDetailBean.DataBean>(ClassDetailBean.DataBean.class) {
            @Override
            public void onSuccess(ClassDetailBean.DataBean bean, Call call, Response response) {
                // Enabling the button only here means the popup always finds a loaded detail when
                // opened.
                ivRight.setClickable(true);
                mClassDetailBean = bean;
                mAvatar_img_url = mClassDetailBean.getBookingPlanUrl();
                mTvClassName.setText(bean.getCourseName());
                mClass_teacher.setText(mClassDetailBean.getTeacherName());
                mSchedule_teacher.setText(mClassDetailBean.getCreateTeacherName());
                mShowLine = bean.getShowLine();
                // When planType is 0 and a plan is already uploaded, this booking's cached entry
                // is dropped and its key removed from the "booking_ids" list. For example, with
                // key "bookingId_42" listed and a non-empty cached string, both the entry and the
                // list item go, and the shorter list is written back.
                if (mClassDetailBean.getPlanType() == 0 && mClassDetailBean.getIsUploadPlan() != 0) {
                    //----------------------planType 为 0 且已上传教学计划时清除本课的缓存-----------------------------
                    if (getCacheBookingList().contains(mCacheKey) && mACache != null) {
                        if (!TextUtils.isEmpty(mACache.getAsString(mCacheKey))) {
                            showLog("@@@@@@@我删除了1" + mCacheKey);
                            mACache.remove(mCacheKey);
                            ArrayList<String> cacheBookingList = getCacheBookingList();
                            if (cacheBookingList.contains(mCacheKey)) {
                                cacheBookingList.remove(mCacheKey);
                                // The list returned by getCacheBookingList is only persisted when
                                // put back under "booking_ids".
                                mACache.put("booking_ids", cacheBookingList);
                            }
                        }
                    }
                }
                Log.e("----kecheng---",bean.getCourseName());
                // Every successful load shows page 0, committed without animation the first time
                // because isFirst is still true.
                showCurrentFragment(0);
            }

            @Override
            public void onErrors(String code, String message) {
                // On failure the button stays disabled, so the popup cannot be opened without a
                // detail.
                ivRight.setClickable(false);
                LogUtils.d("===erro===" + message);
                ToastUtils.showToast(ClassDetailActivity.this, message);
            }
        });
    }

    /**
     * Builds the page for flag 0 or 1 from the factory and shows it; any other flag shows nothing
     * but is still stored in the field.
     */
    private void showCurrentFragment(int mFlag) {
        if (mFlag == 0) {
            // The booking detail id is passed twice, in the third and fifth argument positions.
            showFragment(ClassDetailsFactory.createFragment(0, bgColor, mBookingDetailId, mClassDetailBean, mBookingDetailId));
        } else if (mFlag == 1) {
            showFragment(ClassDetailsFactory.createFragment(1, bgColor, mBookingDetailId, mClassDetailBean, mBookingDetailId));
        }
        // The field is set only after showFragment has run, so showFragment sees the page being
        // left rather than the one being shown.
        this.mFlag = mFlag;
    }

    /**
     * Replaces the content of vp_content with the given fragment. mFlag here still holds the
     * previous page: leaving page 0 slides the new page in from the right (no animation on the
     * very first commit), leaving page 1 slides it in from the left.
     */
    private void showFragment(BaseFragment fragment) {
        if (mFlag == 0) {
            if (isFirst) {
                // commitAllowingStateLoss lets the transaction run even when it is triggered from
                // a network callback after the activity saved its state; such a change is then not
                // restored.
                fragmentManager
                        .beginTransaction()
                        .replace(R.id.vp_content, fragment)
                        .commitAllowingStateLoss();
                isFirst = false;
            } else {
                fragmentManager
                        .beginTransaction()
                        .setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left)
                        .replace(R.id.vp_content, fragment)
                        .commitAllowingStateLoss();
            }
        } else {
            fragmentManager
                    .beginTransaction()
                    .setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_right)
                    .replace(R.id.vp_content, fragment)
                    .commitAllowingStateLoss();
        }
    }

    /**
     * Handles the toolbar back and more buttons bound through ButterKnife.
     */
    @OnClick({R.id.iv_back, R.id.iv_right})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.iv_right:
                // A new popup is inflated on every click and stored in mMCustomPopup so item
                // listeners can dismiss it.
                View inflate = LayoutInflater.from(this).inflate(R.layout.popup_custom, null);
                mMCustomPopup = new PopupWindow(inflate, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
                // The popup is shifted 55 dp to the left and 10 px up from the more button.
                int dip2px = StringUtils.dip2px(this, 55);
                mMCustomPopup.setFocusable(true);
                mMCustomPopup.setOutsideTouchable(true);
                // A background drawable is set so that outside touches dismiss the popup; colour 0
                // keeps it fully transparent.
                mMCustomPopup.setBackgroundDrawable(new ColorDrawable(0));
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    mMCustomPopup.setElevation(20);
                }
                mMCustomPopup.showAsDropDown(ivRight, -dip2px, -10);
                // Items are only configured when the detail is loaded; otherwise the layout shows
                // as inflated with no listeners.
                if (mClassDetailBean != null) {
                    onShowUiShow(inflate);
                }
                break;
        }
    }

    private void startShowAnim() {
        // Animates the button from its current translation back to 0 over 300 ms.
        ObjectAnimator translationY = ObjectAnimator.ofFloat(ivRight, "translationY", ivRight.getTranslationY(), 0);
        translationY.setDuration(300);
        translationY.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ClassDetailsFactory.remove();
    }

    /**
     * On page 1 it returns to page 0, restores the course name as title and animates the more
     * button back into place. On page 0, an activity opened from a notification goes to the
     * message centre when a user is logged in and then finishes; any other launch uses the base
     * back handling.
     */
    @Override
    public void onBackPressed() {
        if (mFlag == 1) {
            showCurrentFragment(0);
            mTvClassName.setText(mClassDetailBean != null ? mClassDetailBean.getCourseName() : "");
            startShowAnim();
        } else {
            if ("notification".equals(getIntent().getStringExtra("turnTag"))) {
                if (!TextUtils.isEmpty(ServerApi.USER_ID)) {
                    startActivity(MsgCenterActivity.class);
                }
                finish();
            } else {
                onSuperBackPressed();
            }
        }
    }

    /**
     * Configures the popup items from the loaded detail. isUploadPlan 0 shows only "teaching plan"
     * (upload), 1 shows "view plan" and "re-upload", and other values leave the layout's defaults
     * untouched. Afterwards any feeType other than 100 adds "student remarks" and "test sheet";
     * because this runs after the switch, it can make items 3 and 4 visible again after case 0 hid
     * them.
     */
    public void onShowUiShow(View inflate) {
        TextView tv_item_1 = inflate.findViewById(R.id.tv_item_1);
        TextView tv_item_2 = inflate.findViewById(R.id.tv_item_2);
        TextView tv_item_3 = inflate.findViewById(R.id.tv_item_3);
        TextView tv_item_4 = inflate.findViewById(R.id.tv_item_4);
        View view2 = inflate.findViewById(R.id.view2);
        View view3 = inflate.findViewById(R.id.view3);
        View view4 = inflate.findViewById(R.id.view4);
        int feeType = mClassDetailBean.getFeeType();
        Log.e("--feeType--", feeType + "");
        switch (mClassDetailBean.getIsUploadPlan()) {
            case 0:
                tv_item_1.setText("教学计划");
                tv_item_1.setVisibility(View.VISIBLE);
                tv_item_2.setVisibility(View.GONE);
                tv_item_3.setVisibility(View.GONE);
                tv_item_4.setVisibility(View.GONE);
                view2.setVisibility(View.GONE);
                view3.setVisibility(View.GONE);
                view4.setVisibility(View.GONE);
                tv_item_1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mMCustomPopup != null) {
                            mMCustomPopup.dismiss();
                        }
                        // Disabled so repeated taps do not send several deadline requests; it is
                        // enabled again on timeout or when the action sheet is dismissed.
                        tv_item_1.setEnabled(false);
                        ClassDetailBeanRequest classDetailBeanRequest = new ClassDetailBeanRequest(mBookingDetailId, (System.currentTimeMillis() * 1000) + "");
                        // GET_TS_LISTS answers whether the upload deadline has passed; only when
                        // it has not does the upload action sheet open.
                        mNetManager.getData(ServerApi.Api.GET_TS_LISTS, classDetailBeanRequest, new JsonCallback<WhetherBean.DataBean>(WhetherBean.DataBean.class) {
                            @Override
                            public void onSuccess(WhetherBean.DataBean bean, Call call, Response response) {
                                Log.e("---请求结果--", "成功");
                                if (bean.isTimeout()) {
                                    // The toast names the deadline using getEndTime divided by
                                    // 1000 and formatted by OtherUtil.timeFormat with mode 2.
                                    Toast.makeText(ClassDetailActivity.this, "本课程仅可在" + OtherUtil.timeFormat(bean.getEndTime() / 1000, 2) + "前上传", Toast.LENGTH_SHORT).show();
                                    tv_item_1.setEnabled(true);
                                } else {
                                    // For a first upload the sheet options come straight from
                                    // showLine.
                                    upLoadTeachPlan(mClassDetailBean.getShowLine(), tv_item_1);
                                }
                            }

                            @Override
                            public void onError(Call call, Response response, Exception e) {
                                super.onError(call, response, e);
                            }
                        });
                    }
                });
                break;
            case 1:
                tv_item_1.setText("查看计划");
                tv_item_2.setText("重新上传");
                tv_item_1.setVisibility(View.VISIBLE);
                tv_item_2.setVisibility(View.VISIBLE);
                tv_item_3.setVisibility(View.GONE);
                tv_item_4.setVisibility(View.GONE);
                view2.setVisibility(View.VISIBLE);
                view3.setVisibility(View.GONE);
                view4.setVisibility(View.GONE);
                tv_item_1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mMCustomPopup != null) {
                            mMCustomPopup.dismiss();
                        }
                        // Opens the uploaded image when its URL is known; with no URL it opens the
                        // online learning guide instead.
                        if (!TextUtils.isEmpty(mAvatar_img_url)) {
                            Bundle bundle = new Bundle();
                            bundle.putString("avatar_img_url", mAvatar_img_url);
                            startActivity(TeachPlanActivity.class, bundle);
                        } else {
                            goLearningActivity(mBookingDetailId);
                        }
                    }
                });
                tv_item_2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tv_item_2.setEnabled(false);
                        ClassDetailBeanRequest classDetailBeanRequest = new ClassDetailBeanRequest(mBookingDetailId, (System.currentTimeMillis() * 1000) + "");
                        mNetManager.getData(ServerApi.Api.GET_TS_LISTS, classDetailBeanRequest, new JsonCallback<WhetherBean.DataBean>(WhetherBean.DataBean.class) {
                            @Override
                            public void onSuccess(WhetherBean.DataBean bean, Call call, Response response) {
                                Log.e("---请求结果--", "成功");
                                if (bean.isTimeout()) {
                                    Toast.makeText(ClassDetailActivity.this, "本课程仅可在" + OtherUtil.timeFormat(bean.getEndTime() / 1000, 2) + "前上传", Toast.LENGTH_SHORT).show();
                                    tv_item_2.setEnabled(true);
                                } else {
                                    // isUploadPlan is read again at response time, since an upload
                                    // may have finished meanwhile. When still 0 the options follow
                                    // showLine; otherwise planType 0 maps to sheet mode 2
                                    // (learning guide only) and any other planType to mode 1
                                    // (photo and file).
                                    if (mClassDetailBean.getIsUploadPlan() == 0) {
                                        upLoadTeachPlan(mClassDetailBean.getShowLine(), tv_item_2);
                                    } else {
                                        upLoadTeachPlan(mClassDetailBean.getPlanType() == 0 ? 2 : 1, tv_item_2);
                                    }
                                }
                            }

                            @Override
                            public void onError(Call call, Response response, Exception e) {
                                super.onError(call, response, e);
                                // Failure re-enables the item so the teacher can retry.
                                tv_item_2.setEnabled(true);
                            }
                        });
                    }
                });
                break;
        }

        //feeType 不为 100 时显示学员备注和测试单
        if (feeType != 100) {
            tv_item_3.setText("学员备注");
            tv_item_4.setText("测试单");
            tv_item_3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mMCustomPopup != null) {
                        mMCustomPopup.dismiss();
                    }
                    Bundle bundle = new Bundle();
                    bundle.putString("title", "学员备注");
                    bundle.putString("url", mClassDetailBean.getRemarkUrl());
                    startActivity(WebViewActivity.class, bundle);
                }
            });
            tv_item_4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mMCustomPopup != null) {
                        mMCustomPopup.dismiss();
                    }
                    Bundle bundle = new Bundle();
                    bundle.putString("title", "测试单");
                    bundle.putString("url", mClassDetailBean.getTestUrl());
                    startActivity(WebViewActivity.class, bundle);
                }
            });
            tv_item_3.setVisibility(View.VISIBLE);
            tv_item_4.setVisibility(View.VISIBLE);
            view3.setVisibility(View.VISIBLE);
            view4.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 上传教学计划
     *
     * @param showLine
     * @param mTvItem1
     */
    private void upLoadTeachPlan(Integer showLine, TextView mTvItem1) {
        getTeachingLog(String.valueOf(mBookingDetailId), "1");
        ArrayList<String> stringArrayList = new ArrayList<>();
        if (showLine == 0) {
            stringArrayList.add(getString(R.string.take_photo));
            stringArrayList.add(getString(R.string.select_file));
            stringArrayList.add(getString(R.string.please_learning));
        } else if (showLine == 1) {
            stringArrayList.add(getString(R.string.take_photo));
            stringArrayList.add(getString(R.string.select_file));
        } else if (showLine == 2){
            stringArrayList.add(getString(R.string.please_learning));
        }
        // ActionSheetDialog takes an array, so the list is copied into one of the same size.
        String[] strings = new String[stringArrayList.size()];
        strings = stringArrayList.toArray(strings);
        final ActionSheetDialog dialog = new ActionSheetDialog(ClassDetailActivity.this, strings, null);
        dialog.title(getString(R.string.please_update_teach_plan))
                .lvBgColor(getResources().getColor(R.color.color_white))
                .titleTextColor(getResources().getColor(R.color.color_text_content))
                .itemTextColor(getResources().getColor(R.color.color_text_important))
                .titleBgColor(getResources().getColor(R.color.color_white))
                .cancelText(getResources().getColor(R.color.color_text_important))
                .titleTextSize_SP(16)
                .layoutAnimation(null)
                .cancelText(getString(R.string.cancel))
                .show();
        dialog.setCanceledOnTouchOutside(true);
        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The sheet is closed before any action so it does not stay over the camera,
                // picker or next activity.
                dialog.superDismiss();
                switch (position) {
                    case 0:
                        //拍照
                        if (showLine ==2){
                            goLearningActivity(mBookingDetailId);
                            break;
                        } else {
                            checkPermission();
                            // Record type "2" marks that a photo or file source was chosen.
                            getTeachingLog(String.valueOf(mBookingDetailId), "2");
                            break;
                        }
                    case 1:
                        //选择文件
                        checkExternalStoragePermission();
                        getTeachingLog(String.valueOf(mBookingDetailId), "2");
                        break;
                    case 2:
                        //在线学习指引
                        goLearningActivity(mBookingDetailId);
                        break;
                    default:
                        break;
                }
            }
        });

        // Re-enables the item that opened the sheet however the sheet closes, including outside
        // touches and cancel.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                mTvItem1.setEnabled(true);
            }
        });
    }

    /**
     * 在线学习指引
     *
     * @param bookingId
     */
    private void goLearningActivity(int bookingId) {
        Bundle bundle = new Bundle();
        bundle.putString("bookingId", String.valueOf(bookingId));
        bundle.putString("teacherId", ServerApi.USER_ID);
        startActivity(LearningActivity.class, bundle);
    }

    /**
     * Request codes matched in onActivityResult: 101 for the gallery picker, 100 for the camera.
     */
    private static final int CHOOSE_FILE = 101;
    private static final int TAKE_PHOTO_CODE = 100;

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private void checkPermission() {
        String[] perms = {Manifest.permission.CAMERA};
        if (EasyPermissions.hasPermissions(this, perms)) {
            openCamera();
        } else {
            showDialog("为方便拍照上传教学计划,我们需要申请您的相机权限", "确定", "取消", new CommonDialog.OnClickBottomListener() {
                @Override
                public void onPositiveClick(String text) {
                    EasyPermissions.requestPermissions(ClassDetailActivity.this, getString(R.string.request_camera_permission_plan),
                            0, perms);
                }

                @Override
                public void onNegtiveClick() {

                }
            });
        }
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private void checkExternalStoragePermission() {
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(this, perms)) {
            Intent intentToPickPic = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            startActivityForResult(intentToPickPic, CHOOSE_FILE);
        } else {
            EasyPermissions.requestPermissions(this, getString(R.string.request_store_permission_plan),
                    0, perms);
        }
    }

    /**
     * 使用相机
     */
    private void openCamera() {
        //拍照
        //先将之前文件删除
        File mOutputImage = new File(Environment.getExternalStorageDirectory(), getString(R.string.teach_plan));
        // Deleting the old file first means the existence check in onActivityResult only succeeds
        // for a newly taken photo.
        FilePathUtils.deleteFile(mOutputImage);
        //拍照上传
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // 照片URI
        Uri cameraFileUri = Uri.fromFile(new File(Environment.getExternalStorageDirectory(), getString(R.string.teach_plan)));

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            cameraFileUri = FileProvider.getUriForFile(
                    this, "com.dalnelix.teacher.fileprovider", new File(Environment.getExternalStorageDirectory(), getString(R.string.teach_plan)));
            // 对目标应用临时授权该Uri所代表的文件
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraFileUri);

        } else {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraFileUri);
        }
        startActivityForResult(intent, TAKE_PHOTO_CODE);
    }


    /**
     * Only RESULT_OK results are handled; cancelled camera or picker results leave the screen
     * unchanged. Both paths show the loading overlay and hand the image to compressPic, which
     * leads to the upload.
     */
    @SuppressLint("NewApi")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case TAKE_PHOTO_CODE:
                    //获取拍照返回的文件并上传
                    File mOutputImageF = new File(Environment.getExternalStorageDirectory(), getString(R.string.teach_plan));
                    // The camera writes to the same fixed path openCamera prepared, so the result
                    // is read from there rather than from data.
                    if (mOutputImageF.exists()) {
                        String s = mOutputImageF.getPath();
                        mLayoutLlLoadingNoText.setVisibility(View.VISIBLE);
                        compressPic(mOutputImageF);
                    }
                    break;

                case CHOOSE_FILE:
                    //获取文件路径并上传
                    if (data != null) {
                        // The picker returns a content URI in data, which FilePathUtils turns into
                        // a file path.
                        String imagePath = FilePathUtils.getPath(this, data);
                        getString(R.string.teach_plan);
                        mLayoutLlLoadingNoText.setVisibility(View.VISIBLE);
                        compressPic(new File(imagePath));
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 压缩图片
     *
     * @param file
     */
    private void compressPic(File file) {
        Luban.get(this)
                .load(file)                     //传入要压缩的图片
                .putGear(Luban.THIRD_GEAR)      //设置压缩档次
                .setFilename(getString(R.string.teach_plan))        //自定义压缩图片命名
                .launch()                       //启动压缩
                .asObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                    }
                })
                .onErrorResumeNext(new Func1<Throwable, Observable<? extends File>>() {
                    @Override
                    public Observable<? extends File> call(Throwable throwable) {
                        mLayoutLlLoadingNoText.setVisibility(View.GONE);
                        return Observable.empty();
                    }
                })
                .subscribe(new Action1<File>() {
                    @Override
                    public void call(File file) {
                        upload(file);
                        getTeachingLog(String.valueOf(mBookingDetailId), "3");
                    }
                });
    }


    /**
     * Uploads the plan image with the booking id, user id and the current time in seconds
     * (milliseconds / 1000). Success marks the detail as uploaded, so the next popup shows "view
     * plan" and "re-upload", posts "ClassDetailActivity_upload_plan" for other screens, stores the
     * new image URL and logs record type "4".
     */
    private void upload(File file) {
        UploadTeachPlanRequest mUploadTeachPlanRequest = new UploadTeachPlanRequest(mBookingDetailId, ServerApi.USER_ID, String.valueOf(
                System.currentTimeMillis() / 1000));
        mNetManager.upload(ServerApi.Api.UPLOAD_TEACHING_PLAN, mUploadTeachPlanRequest, file, new JsonCallback<UpdateUserLogoBean>(
                UpdateUserLogoBean.class) {
            @Override
            public void onSuccess(UpdateUserLogoBean bean, Call call, Response response) {
                LogUtils.d("===teach_plan_success===");
                mClassDetailBean.setIsUploadPlan(1);
                EventBus.getDefault().post(new MessageEvent("ClassDetailActivity_upload_plan", "1"));
                mAvatar_img_url = bean.getAvatar_img_url();
                LogUtils.d("--mAvatar_img_url-->" + mAvatar_img_url);
                mLayoutLlLoadingNoText.setVisibility(View.GONE);
                getTeachingLog(String.valueOf(mBookingDetailId), "4");
            }

            @Override
            public void onErrors(String code, String message) {
                mLayoutLlLoadingNoText.setVisibility(View.GONE);
                LogUtils.d("===error===" + message);
            }

            @Override
            public void onMessage(String code, String message) {
                // Every path hides the overlay; a code of "0" shows a fixed success toast, any
                // other code shows the server message.
                mLayoutLlLoadingNoText.setVisibility(View.GONE);
                if (code.equals("0")) {
                    ToastUtils.showToast(ClassDetailActivity.this, "上传成功");
                } else {
                    ToastUtils.showToast(ClassDetailActivity.this, message);
                }
            }
        });


    }

    @Override
    public void onResume() {
        // Page start and resume are paired with the page end and pause calls in onPause for
        // Umeng's page and duration statistics.
        MobclickAgent.onPageStart("ClassDetailActivity"); //统计页面
        MobclickAgent.onResume(this); //统计时长
        super.onResume();

    }

    @Override
    public void onPause() {
        MobclickAgent.onPageEnd("ClassDetailActivity");
        MobclickAgent.onPause(this);

        super.onPause();
    }

    /**
     * Runnable that decodes the image at path, saves it through FileUtil under imgName, stores the
     * saved file's URI in imageUri and uploads the file with the same request and callbacks as
     * upload. Returns early on an empty path and does nothing when decoding gives no bitmap.
     */
    private class SaveThread implements Runnable {
        private String path;
        private String imgName;
        public SaveThread(String path, String imgName) {
            this.path = path;
            this.imgName = imgName;
        }
        @Override
        public void run() {
            if (TextUtils.isEmpty(path)) {
                return;
            }
            BitmapFactory.Options opts = new BitmapFactory.Options();
            Bitmap bm = BitmapFactory.decodeFile(path, opts);
            if (bm != null) {
                try {
                    int byteCount = bm.getByteCount();
                    File imgUri = FileUtil.saveBitmap(bm, imgName);
                    imageUri = Uri.fromFile(imgUri);
                    File file = new File(ImageTools.uri2File(imageUri, ClassDetailActivity.this));
                    final BitmapFactory.Options options = new BitmapFactory.Options();
                    // inJustDecodeBounds reads only the image size into options without allocating
                    // pixels.
                    options.inJustDecodeBounds = true;
                    BitmapFactory.decodeFile(file.getAbsolutePath(), options);
                    UploadTeachPlanRequest mUploadTeachPlanRequest = new UploadTeachPlanRequest(mBookingDetailId, ServerApi.USER_ID, String.valueOf(
                            System.currentTimeMillis() / 1000));
                    mNetManager.upload(ServerApi.Api.UPLOAD_TEACHING_PLAN, mUploadTeachPlanRequest, file, new JsonCallback<UpdateUserLogoBean>(
                            UpdateUserLogoBean.class) {
                        @Override
                        public void onSuccess(UpdateUserLogoBean bean, Call call, Response response) {
                            LogUtils.d("===teach_plan_success===");
                            mClassDetailBean.setIsUploadPlan(1);
                            EventBus.getDefault().post(new MessageEvent("ClassDetailActivity_upload_plan", "1"));
                            mAvatar_img_url = bean.getAvatar_img_url();
                            mLayoutLlLoadingNoText.setVisibility(View.GONE);
                        }

                        @Override
                        public void onErrors(String code, String message) {
                            mLayoutLlLoadingNoText.setVisibility(View.GONE);
                            LogUtils.d("===error===" + message);
                        }

                        @Override
                        public void onMessage(String code, String message) {
                            mLayoutLlLoadingNoText.setVisibility(View.GONE);
                            ToastUtils.showToast(ClassDetailActivity.this, message);
                        }
                    });

                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // The decoded bitmap is recycled in finally, after saving, whether the upload
                    // call throws or not.
                    bm.recycle();
                }
            }

        }
    }

    /**
     * Posts an operation record to app/teachingPlan/teachingPlanLogRecord with the teacher id
     * added. Record types used here are "1" when the sheet opens, "2" after photo or file is
     * chosen, "3" after compression and "4" after a successful upload; the response is ignored.
     */
    public void getTeachingLog(String mBookingDetailId, String mRecordType) {
        OkGoUtil.getInstance().addTeacherId().POST("app/teachingPlan/teachingPlanLogRecord")
                .params("fkBookingId", mBookingDetailId)
                .params("operationRecordType", mRecordType)
                .request(true, new RequestCallback() {
                    @Override
                    public void success(String result) {

                    }
                });
    }

    /**
     * 获取需要缓存删除的bookingIds集合
     */
    private ArrayList<String> getCacheBookingList() {
        Object asObject = mACache.getAsObject("booking_ids");
        return asObject == null ? new ArrayList<String>() : (ArrayList<String>) asObject;
    }
}
