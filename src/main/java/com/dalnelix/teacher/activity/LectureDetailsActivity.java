/*
 * Shows one lesson's details to a teacher, along with the controls that act on it. initView reads
 * the intent extras and sets up the status button through setDataTextOnline. initData then calls
 * getData, which fills the header views from the server and inflates one row per student. Tapping
 * a student's phone leads through a confirmation dialog and checkPermission to call, which dials
 * whatever mTrimes holds at that moment, so mTrimes is state shared between the rows and the
 * dialer. The status button either checks permissions and goes through enterLiveRoom to a live
 * screen, or fetches replay data from one of two endpoints and opens PlaybackActivity.
 */
package com.dalnelix.teacher.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.dalnelix.teacher.R;
import com.dalnelix.teacher.base.BaseActivity;
import com.dalnelix.teacher.base.BaseNewActivity;
import com.dalnelix.teacher.bean.ReplayNewsBean;
import com.dalnelix.teacher.dialog.CommonDialog;
import com.dalnelix.teacher.interfaces.RequestCallback;
import com.dalnelix.teacher.mvp.view.ui.PushLiveActivity;
import com.dalnelix.teacher.network.api.ServerApi;
import com.dalnelix.teacher.network.model.DetailPageBean;
import com.dalnelix.teacher.network.model.LiveTeacherBean;
import com.dalnelix.teacher.utils.GsonUtil;
import com.dalnelix.teacher.utils.OkGoUtil;

import java.io.UnsupportedEncodingException;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 课程详情
 */
public class LectureDetailsActivity extends BaseActivity {
    @BindView(R.id.image)
    ImageView mImage;
    @BindView(R.id.title_back)
    ImageView mTitleBack;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.timedesc)
    TextView mTimeDesc;
    @BindView(R.id.timedesc_details)
    TextView mTimedesc_details;
    @BindView(R.id.titlename)
    TextView mTimename;
    @BindView(R.id.detailstext)
    TextView mDetailstext;
    @BindView(R.id.adjustClass)
    TextView mAdjustClass;
    /**
     * Parsed response of getData, replaced on each successful load.
     */
    DetailPageBean detailPageBean;
    /**
     * Holds the live-screen intent built in enterLiveRoom; initView uses its own local variable
     * instead.
     */
    private Intent intent;
    /**
     * Decoded phone number that call() dials. Each student row writes it during getData, and the
     * tapped row's listener writes it again.
     */
    String mTrimes;
    /**
     * Booking id from the intent, sent as onlineBookingId in every request made here.
     */
    private String bookingid;
    private String onlineCourseId;
    /**
     * 课程状态
     */
    private String mClassStatusStr;
    private String mCourseName;
    /**
     * Sent to the server only when the stored usertype is "59".
     */
    private String mTeacherId;
    /**
     * Compared with "online" to pick the replay endpoint, and forwarded to the live screen.
     */
    private String mType;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_lecture_details;
    }

    @Override
    protected void initView() {
        isFirst = false;
        Intent intent = getIntent();
        if (intent != null) {
            bookingid = intent.getStringExtra("bookingid");
            onlineCourseId = intent.getStringExtra("onlineCourseId");
            mClassStatusStr = intent.getStringExtra("classStatusStr");
            mCourseName = intent.getStringExtra("courseName");
            mTeacherId = intent.getStringExtra("teacherId");
            mType = intent.getStringExtra("type");
            // classStatusStr must be non-null, because switching on a null String throws
            // NullPointerException.
            setDataTextOnline(mClassStatusStr);
        }

    }

    @Override
    protected void initData() {
        getData();
    }


    private void getData() {
        // Posts the booking and course-series ids. On success the parsed bean fills the header
        // views and the student list; on error the screen closes.
        OkGoUtil.getInstance().NewPOST("app/timeTable/getTeacherSectionInfo")
                .params("onlineBookingId", bookingid)
                .params("onlineCourseSeriesId", onlineCourseId)
                .request(true, new RequestCallback() {
                    @Override
                    public void success(String s) {
                        // The parsed bean, its data and the student list are dereferenced without
                        // null checks, so success expects a body that contains a data object.
                        detailPageBean = GsonUtil.parseJsonToBean(s, DetailPageBean.class);
                        mTitle.setText(detailPageBean.getData().getCourseSeriesName());
                        mTimeDesc.setText(detailPageBean.getData().getTimeStr());
                        mTimename.setText(detailPageBean.getData().getSeriesDetailName());
                        mTimedesc_details.setText(detailPageBean.getData().getDetailStr());
                        mDetailstext.setText(detailPageBean.getData().getDescribe());
                        Glide.with(LectureDetailsActivity.this).load(detailPageBean.getData().getAppOssFileStr()).into(mImage);


                        LinearLayout ll = findViewById(R.id.teacherItem);
                        // Cleared first so that a repeated load does not append a second copy of
                        // the rows.
                        ll.removeAllViews();
                        List<DetailPageBean.DataBean.StudentInfoListBean> studentInfoList = detailPageBean.getData().getStudentInfoList();
                        for (int i = 0; i < studentInfoList.size(); i++) {
                            View view = View.inflate(LectureDetailsActivity.this, R.layout.teacher_student_details, null);
                            // Row shading alternates by index parity: rows 0, 2 and 4 get the
                            // light tint, and rows 1 and 3 get white.
                            view.findViewById(R.id.student_Tel).setBackgroundColor(Color.parseColor(i % 2 == 0 ? "#FFF5E6" : "#FFFFFF"));
                            TextView student_name = view.findViewById(R.id.student_name);
                            TextView student_tel = view.findViewById(R.id.student_tel);
                            ImageView student_gender = view.findViewById(R.id.student_gender);
                            TextView student_area = view.findViewById(R.id.student_area);
                            TextView businessName = view.findViewById(R.id.business_name);
                            student_name.setText(studentInfoList.get(i).getStudentName());
                            // A null or empty owner name shows the placeholder text instead.
                            if (studentInfoList.get(i).getOwnTeacherName() == null || studentInfoList.get(i).getOwnTeacherName().isEmpty()) {
                                businessName.setText("暂 无");
                            } else {
                                businessName.setText(studentInfoList.get(i).getOwnTeacherName());
                            }
                            try {

                                String studentTel = studentInfoList.get(i).getStudentTel();
                                // The number arrives Base64-encoded and is shown masked: the first
                                // 3 and everything from index 7 on are kept, so an 11-digit
                                // "13812345678" shows as "138****5678". A decoded, trimmed text
                                // shorter than 7 characters is shown unmasked.
                                String trim = new String(Base64.decode(studentTel.getBytes("UTF-8"), Base64.DEFAULT)).trim();
                                student_tel.setText(trim.length() < 7 ? trim : trim.substring(0, 3) + "****" + trim.substring(7, trim.length()));
                            } catch (UnsupportedEncodingException e) {
                                // UTF-8 is always supported on Java, so this branch is not
                                // expected to run.
                                e.printStackTrace();
                            }
                            try {

                                String studentTel = studentInfoList.get(i).getStudentTel();
                                // The untrimmed, unmasked decoded number goes into mTrimes. This
                                // is the value that gets dialed, unlike the masked text shown in
                                // the row.
                                mTrimes = new String(Base64.decode(studentTel.getBytes("UTF-8"), Base64.DEFAULT));
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }
                            // Each row dials its own student's number
                            String phone = mTrimes;
                            int index = i;
                            student_tel.setOnClickListener(view1 -> {
                                // After the loop, mTrimes holds the last row's number. Copying the
                                // captured value back here, before the dialog opens, makes call()
                                // read the tapped row's number.
                                mTrimes = phone;
                                showDialog("是否给" + studentInfoList.get(index).getStudentName() + "打电话\n" + mTrimes, "呼叫", "取消", new CommonDialog.OnClickBottomListener() {
                                    @Override
                                    public void onPositiveClick(String from) {
                                        // Confirming goes through the CALL_PHONE check before
                                        // dialing; cancelling does nothing.
                                        checkPermission();
                                    }

                                    @Override
                                    public void onNegtiveClick() {
                                    }
                                });
                            });
                            // Gender 0 shows one icon, and every other value shows the other.
                            if (studentInfoList.get(i).getStudentGender() == 0) {
                                Glide.with(LectureDetailsActivity.this).load(R.drawable.girls).into(student_gender);
                            } else {
                                Glide.with(LectureDetailsActivity.this).load(R.drawable.boys).into(student_gender);
                            }
                            // A null or empty region also falls back to the placeholder text.
                            if (studentInfoList.get(i).getStudentRegional() == null || studentInfoList.get(i).getStudentRegional().isEmpty()) {
                                student_area.setText("暂 无");
                            } else {
                                student_area.setText(studentInfoList.get(i).getStudentRegional());
                            }

                            ll.addView(view);
                        }

                    }

                    @Override
                    public void error() {
                        super.error();
                        // The base error handling runs first, then the screen closes.
                        finish();
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated view fields once super.onCreate has run.
        ButterKnife.bind(this);

    }

    @Override
    @OnClick({R.id.title_back})
    public void onClick(View view) {
        // Only the back arrow is routed here; any other id falls through as a no-op.
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * 检查拨打电话权限
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    final void checkPermission() {
        String[] perms = {Manifest.permission.CALL_PHONE};
        // If CALL_PHONE is already granted, the number is dialed at once. Otherwise an explanation
        // dialog comes first, and only its confirm button triggers the system permission request.
        if (EasyPermissions.hasPermissions(this, perms)) {
            call();
        } else {
            showDialog("为方便拨打客服电话,我们需要申请您的拨打电话权限", "确定", "取消", new CommonDialog.OnClickBottomListener() {
                @Override
                public void onPositiveClick(String from) {
                    EasyPermissions.requestPermissions(LectureDetailsActivity.this, "为方便拨打客服电话,我们需要申请您的拨打电话权限",
                            0, perms);
                }

                @Override
                public void onNegtiveClick() {
                }
            });
        }
    }

    private void call() {
        // Nothing is dialed when no number has been decoded.
        if (TextUtils.isEmpty(mTrimes)) {
            return;
        }
        // ACTION_DIAL opens the dialer with the number filled in; the user still places the call.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mTrimes));
        startActivity(intent);
    }

    /**
     * 根据课程状态选择显示文字，并设置点击事件
     *
     * @param classStatusStr 课程状态字符串
     */
    private void setDataTextOnline(String classStatusStr) {
        // Status values not listed here leave the button as the layout defines it.
        switch (classStatusStr) {
            case "直播中":
            case "进入教室":
                mAdjustClass.setText(classStatusStr);
                mAdjustClass.setBackgroundResource(R.drawable.shape_pay_button_bg);
                mAdjustClass.setEnabled(true);
                mAdjustClass.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //去权限申请的方法
                        String[] perms = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
                        // If any of the four permissions is missing, an explanation dialog comes
                        // first. Confirming it continues to enterLiveRoom, which requests them,
                        // and cancelling stays on this screen; with all four granted it goes
                        // straight on.
                        if (!EasyPermissions.hasPermissions(LectureDetailsActivity.this, perms)) {
                            showDialog("为方便直播授课,我们需要申请你的以下权限: \n 1.读写存储权限 \n 2.相机权限: 视频互动 \n3.录音权限: 音频互动", "确定", "取消", new CommonDialog.OnClickBottomListener() {
                                @Override
                                public void onPositiveClick(String from) {
                                    enterLiveRoom();
                                }

                                @Override
                                public void onNegtiveClick() {
                                }
                            });
                        } else {
                            enterLiveRoom();
                        }
                    }
                });
                break;
            case "直播未开始":
            case "回放生成中":
            case "已结束":
            case "未开始":
                // These statuses get a different background and disable the button, so taps are
                // ignored.
                mAdjustClass.setBackgroundResource(R.drawable.shape_pay_button_bg6);
                mAdjustClass.setText(classStatusStr);
                mAdjustClass.setEnabled(false);
                break;
            case "看回放":
                mAdjustClass.setText(classStatusStr);
                mAdjustClass.setBackgroundResource(R.drawable.shape_pay_button_bg);
                //添加小图标
                Drawable drawable = getResources().getDrawable(R.drawable.video);
                // setCompoundDrawables draws using the drawable's own bounds, so without this 50
                // by 50 pixel box the icon would not appear.
                drawable.setBounds(0, 0, 50, 50);
                //然后设置给TextView
                mAdjustClass.setCompoundDrawables(drawable, null, null, null);
                mAdjustClass.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only the exact value "online" uses the online endpoint; null or any
                        // other type uses the compatible one.
                        if ("online".equals(mType)) {
                            getOnlineReplayNews(bookingid, mCourseName);
                        } else {
                            getOfflineReplayNews(bookingid, mCourseName);
                        }
                    }
                });
                break;
        }
    }

    private void enterLiveRoom() {
        String[] permission = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE};
        // Requests the four permissions. onSuccess loads the live info and opens a live screen,
        // while onFailed offers the app settings page.
        getPermission(permission, new BaseNewActivity.PermissionListener() {
            @Override
            public void onSuccess() {
                OkGoUtil okGoUtil = OkGoUtil.getInstance();
                // The return value is ignored and the later calls go to the same singleton, so the
                // request is built up inside the OkGoUtil instance, and NewPOST has to come before
                // the params.
                okGoUtil.NewPOST("app/live/getTeacherLiveInfo");
                // A stored usertype of "59" sends regulatoryId plus the teacherId from the intent;
                // any other type lets addTeacherId supply the teacher.
                if (LectureDetailsActivity.this.getString("usertype", "").equals("59")) {
                    okGoUtil.params("regulatoryId", ServerApi.USER_ID).params("teacherId", mTeacherId);
                } else {
                    okGoUtil.addTeacherId();
                }
                okGoUtil.params("onlineBookingId", bookingid).showDialog(LectureDetailsActivity.this)

                        .request(true, new RequestCallback() {
                            @Override
                            public void success(String s) {
                                LiveTeacherBean liveTeacherBean = GsonUtil.parseJsonToBean(s, LiveTeacherBean.class);
                                // Usertype "12", "7" or an empty one opens PushLiveActivity, and
                                // any other opens LiveActivity. Both get the same four extras.
                                if (LectureDetailsActivity.this.getString("usertype", "").equals("12") || LectureDetailsActivity.this.getString("usertype", "").equals("7") || LectureDetailsActivity.this.getString("usertype", "").isEmpty()) {
                                    intent = new Intent(LectureDetailsActivity.this, PushLiveActivity.class);
                                } else {
                                    intent = new Intent(LectureDetailsActivity.this, LiveActivity.class);
                                }
                                intent.putExtra("liveteacherbean", liveTeacherBean);
                                intent.putExtra("bookingId", bookingid);
                                intent.putExtra("courseName", mCourseName);
                                intent.putExtra("type", mType);
                                startActivity(intent);
                            }
                        })
                ;
            }

            @Override
            public void onFailed(List<String> permissions) {
                // On denial the user sees both a toast and a dialog; confirming the dialog opens
                // the app's settings page.
                showToast("请先允许直播需要的权限，才能进入直播");
                showDialog("开启直播需要获取存储、相机、录音权限,请手动进入设置开启", "开启权限", "关闭", new CommonDialog.OnClickBottomListener() {
                    @Override
                    public void onPositiveClick(String from) {
                        go2AppDetailSettingIntent();
                    }


                    @Override
                    public void onNegtiveClick() {

                    }
                });
            }
        });

    }

    private void getOnlineReplayNews(String bookingid, String mCourseName) {
        OkGoUtil.getInstance().NewPOST("app/timeTable/getPlaybackInfo").params("onlineBookingId", bookingid)

                .request(true, new RequestCallback() {
                    @Override
                    public void success(String result) {
                        ReplayNewsBean replayNewsBean = GsonUtil.parseJsonToBean(result, ReplayNewsBean.class);
                        // Playback opens only when the bean, its data and both time lists are
                        // present; otherwise the tap has no visible effect. Empty lists still pass
                        // this check.
                        if (replayNewsBean != null && replayNewsBean.getData() != null &&
                                replayNewsBean.getData().getWhiteboardTimeInfoList() != null && replayNewsBean.getData().getLiveTeacherLogTimeList() != null) {
                            Bundle bundle = new Bundle();
                            bundle.putString("bookId", bookingid);
                            bundle.putSerializable("mReplayNewsBean", replayNewsBean);
                            bundle.putString("title", mCourseName);
                            startActivity(PlaybackActivity.class, bundle);
                        }
                    }
                });
    }

    private void getOfflineReplayNews(String bookingid, String mCourseName) {
        // Same flow as getOnlineReplayNews, but it uses POST on the compatible path, with the same
        // parameter name.
        OkGoUtil.getInstance().POST("compatible/timeTable/getPlaybackInfo").params("onlineBookingId", bookingid)
                .request(true, new RequestCallback() {
                    @Override
                    public void success(String result) {
                        ReplayNewsBean replayNewsBean = GsonUtil.parseJsonToBean(result, ReplayNewsBean.class);
                        if (replayNewsBean != null && replayNewsBean.getData() != null &&
                                replayNewsBean.getData().getWhiteboardTimeInfoList() != null && replayNewsBean.getData().getLiveTeacherLogTimeList() != null) {
                            Bundle bundle = new Bundle();
                            bundle.putString("bookId", bookingid);
                            bundle.putSerializable("mReplayNewsBean", replayNewsBean);
                            bundle.putString("title", mCourseName);
                            startActivity(PlaybackActivity.class, bundle);
                        }
                    }
                });
    }

}
