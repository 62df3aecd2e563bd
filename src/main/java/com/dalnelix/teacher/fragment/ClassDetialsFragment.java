/*
 * Shows one class booking's details: its time, room and remark, a list of students, an optional
 * upload deadline, and one status button whose look and click action depend on the course status
 * text. newInstance packs the bean and the booking id into the fragment arguments. initData reads
 * them back, fills the text views, sets up the button through setDataTextOnline and hands the
 * students to the list adapter. A button click either requests a live group through enterRoom and
 * opens PushLiveActivity, or fetches playback data through getReplayNews and opens
 * PlaybackActivity.
 */
package com.dalnelix.teacher.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.dalnelix.teacher.R;
import com.dalnelix.teacher.activity.PlaybackActivity;
import com.dalnelix.teacher.adapter.ClassDetialsadapter;
import com.dalnelix.teacher.base.BaseFragment;
import com.dalnelix.teacher.bean.ReplayNewsBean;
import com.dalnelix.teacher.interfaces.RequestCallback;
import com.dalnelix.teacher.mvp.view.ui.PushLiveActivity;
import com.dalnelix.teacher.network.model.ClassDetailBean;
import com.dalnelix.teacher.network.model.LiveTeacherBean;
import com.dalnelix.teacher.utils.GsonUtil;
import com.dalnelix.teacher.utils.OkGoUtil;
import com.dalnelix.teacher.utils.OtherUtil;
import com.dalnelix.teacher.view.VoiceView;
import com.dalnelix.teacher.view.XTextView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class ClassDetialsFragment extends BaseFragment {
    @BindView(R.id.tv_class_time)
    TextView tvClassTime;
    /**
     * This is a RecyclerView, not a TextView; it lists the students through ClassDetialsadapter,
     * using the vertical layout manager set in initView.
     */
    @BindView(R.id.tv_class_teacher)
    RecyclerView tvClassTeacher;
    @BindView(R.id.tv_class_location)
    TextView tvClassLocation;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.uploadEndTimeText)
    TextView mUploadEndTimeText;
    @BindView(R.id.button_layout)
    LinearLayout mButton_layout;
    @BindView(R.id.button_iv)
    ImageView mButton_iv;
    @BindView(R.id.button_vov)
    VoiceView mButton_vov;
    @BindView(R.id.button)
    XTextView mButton;
    /**
     * This list is handed to the adapter at the end of initData. It is filled from the bean's
     * students there, and stays empty when no bean was passed.
     */
    private List<ClassDetailBean.DataBean.StudentsBean> students = new ArrayList<>();
    private ClassDetialsadapter classDetialsadapter;
    private ClassDetailBean.DataBean mBean;
    /**
     * Kept as text. Both live-room listeners read it when the click happens, not when the listener
     * is attached.
     */
    private String mBookingId;
    /**
     * After initData runs, this holds the name and class status text of the last student the loop
     * visited.
     */
    private String studentStatusText;

    /**
     * Stores the bean as a Parcelable under "mBean" and the id as text under "bookingId", so an id
     * of 42 reaches initData as "42". These keys must match the ones read there.
     */
    public static ClassDetialsFragment newInstance(ClassDetailBean.DataBean bean, int id) {
        ClassDetialsFragment fragment = new ClassDetialsFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("mBean", bean);
        bundle.putString("bookingId", String.valueOf(id));
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public Integer getLayoutView() {
        return R.layout.fragment_class_details;
    }

    @Override
    protected void initView() {
        // The list needs a layout manager before it can lay out rows; the vertical orientation
        // stacks one student per row.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        tvClassTeacher.setLayoutManager(linearLayoutManager);

    }

    @Override
    protected void initData() {
        Bundle bundle = getArguments();
        // Reads back the two argument keys written by newInstance.
        mBean = bundle.getParcelable("mBean");
        mBookingId = bundle.getString("bookingId");
        if (mBean != null) {
            students.addAll(mBean.getStudents());
        }
        if (mBean != null) {

            // With students, the time, room and remark are set inside the loop; with none, the
            // else branch sets the same three fields once. Either way the text views get filled.
            if ( mBean.getStudents().size() != 0){
                for (int i = 0; i < mBean.getStudents().size(); i++) {

                    tvClassTime.setText(mBean.getCourseTimeText());
                    // Joins the name and class status with no separator. With two students, this
                    // ends up holding the second student's pair.
                    studentStatusText = mBean.getStudents().get(i).getStudentName()+ mBean.getStudents().get(i).getClassStatusText();

                    tvClassLocation.setText(mBean.getClassRoom());
                    tvAdd.setText(mBean.getRemark());
                    Log.e("----asdasf---",mBean.getStudents().get(i).getStudentName()+ mBean.getStudents().get(i).getClassStatusText());

                }

        }else {
                tvClassTime.setText(mBean.getCourseTimeText());

                tvClassLocation.setText(mBean.getClassRoom());
                tvAdd.setText(mBean.getRemark());

            }



            // The button row is shown only for a non-empty status string. setDataTextOnline then
            // chooses the styling and click action by exact text match.
            if (!mBean.getCourseStatusStr().isEmpty()) {
                mButton_layout.setVisibility(View.VISIBLE);
                setDataTextOnline(mBean);
            }
            // The deadline line is filled only when an end time exists. The value is divided by
            // 1000 before it goes to OtherUtil.timeFormat, so 5000 is passed as 5.
            if (mBean.getFinalEndTime() != null) {
                //上传截至时间加入到信息
                mUploadEndTimeText.setText("上传截至时间：" + OtherUtil.timeFormat(mBean.getFinalEndTime() / 1000, 7));
            }
        }
        // The adapter is built after the arguments are read, so setData receives the students list
        // that is already filled.
        classDetialsadapter = new ClassDetialsadapter(getContext());
        tvClassTeacher.setAdapter(classDetialsadapter);
        classDetialsadapter.setData(students);
    }

    @Override
    public void onResume() {
        // onPageStart here and onPageEnd in onPause use the same page name, so the analytics
        // library can pair the two calls.
        MobclickAgent.onPageStart("ClassDetialsFragment");//统计页面
        MobclickAgent.onResume(getActivity());   //同上面的友盟调用
        super.onResume();
    }

    @Override
    public void onPause() {
        MobclickAgent.onPageEnd("ClassDetialsFragment");
        MobclickAgent.onPause(getActivity());
        super.onPause();
    }

    /**
     * Every case sets the label to the status text and the text colour to black. The cases differ
     * in background drawable, enabled state and click action. "未开始", "已结束", "回放生成中" and "直播未开始"
     * disable the button; "直播中" and "进入教室" enable it and open the live room; "看回放" also shows a
     * video icon and loads playback. Any other text leaves the button as the layout defines it.
     */
    private void setDataTextOnline(ClassDetailBean.DataBean mBean) {
        switch (mBean.getCourseStatusStr()) {
            case "未开始":
                mButton.setText(mBean.getCourseStatusStr());
                mButton.setTextColor(Color.parseColor("#000000"));
                mButton_layout.setBackgroundDrawable(getResources().getDrawable(R.drawable.buttonshadowshort));
                mButton_vov.setVisibility(View.GONE);
                mButton.setEnabled(false);
                break;
            case "已结束":
                mButton.setText(mBean.getCourseStatusStr());
                mButton.setTextColor(Color.parseColor("#000000"));
                mButton_layout.setBackgroundDrawable(getResources().getDrawable(R.drawable.buttonshadowshort));
                mButton_vov.setVisibility(View.GONE);
                mButton.setEnabled(false);

                break;
            case "直播中":
                mButton.setText(mBean.getCourseStatusStr());
                mButton.setTextColor(Color.parseColor("#000000"));
                mButton_layout.setBackgroundDrawable(getResources().getDrawable(R.drawable.buttonshadowshort));

                mButton_vov.setVisibility(View.GONE);
                mButton.setEnabled(true);
                // The listener takes the course name from the bean passed in and reads mBookingId
                // at click time.
                mButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String courseName = mBean.getCourseName();
                        enterRoom(mBookingId, courseName);
                    }
                });
                break;
            case "进入教室":
                mButton.setText(mBean.getCourseStatusStr());
                mButton.setTextColor(Color.parseColor("#000000"));
                mButton_layout.setBackgroundDrawable(getResources().getDrawable(R.drawable.buttonshadow));
                mButton_vov.setVisibility(View.GONE);
                mButton.setEnabled(true);
                mButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (v.isEnabled()) {
                        }
                        String courseName = mBean.getCourseName();
                        enterRoom(mBookingId, courseName);
                    }
                });
                break;
            case "回放生成中":
                mButton.setText(mBean.getCourseStatusStr());
                mButton.setTextColor(Color.parseColor("#000000"));
                mButton_layout.setBackgroundDrawable(getResources().getDrawable(R.drawable.buttonshadow));

                mButton_vov.setVisibility(View.GONE);

                mButton.setEnabled(false);
                break;
            case "直播未开始":
                mButton.setText(mBean.getCourseStatusStr());
                mButton.setTextColor(Color.parseColor("#000000"));
                mButton_layout.setBackgroundDrawable(getResources().getDrawable(R.drawable.buttonshadow));
                mButton_vov.setVisibility(View.GONE);

                mButton.setEnabled(false);
                break;
            case "看回放":
                mButton.setText(mBean.getCourseStatusStr());
                mButton.setTextColor(Color.parseColor("#000000"));
                mButton_layout.setBackgroundDrawable(getResources().getDrawable(R.drawable.buttonshadow));
                mButton_vov.setVisibility(View.GONE);

                mButton_iv.setVisibility(View.VISIBLE);
                // Glide loads the local video drawable into the icon that was made visible just
                // above.
                Glide.with(getContext()).load(R.drawable.video).into(mButton_iv);
                mButton.setEnabled(true);
                mButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String name = mBean.getCourseName();
                        getReplayNews(String.valueOf(mBookingId),name);
                    }
                });

                break;
            default:
                break;
        }
    }

    /**
     * 获取房间信息
     */
    private void enterRoom(String mBookingId, String courseName) {
        // Sends the booking id together with the teacher id as a GET request. Only success is
        // overridden here: the response is parsed into LiveTeacherBean and passed to
        // PushLiveActivity with the course name, the booking id and a type of "offline".
        OkGoUtil.getInstance().GET("app/online/tim/createTimGroup").
                addTeacherId().params("bookingId", mBookingId).
                request(true, new RequestCallback() {
                    @Override
                    public void success(String data) {
                        LiveTeacherBean liveTeacherBean = GsonUtil.parseJsonToBean(data, LiveTeacherBean.class);
                        Intent intent = new Intent(getContext(), PushLiveActivity.class);
                        intent.putExtra("courseName", courseName);
                        intent.putExtra("liveteacherbean", liveTeacherBean);
                        intent.putExtra("bookingId", String.valueOf(mBookingId));
                        intent.putExtra("type", "offline");
                        startActivity(intent);

                    }
                });

    }

    /**
     * 直播回放
     */
    private void getReplayNews(String bookId, String name) {
        OkGoUtil.getInstance().POST("compatible/timeTable/getPlaybackInfo").
                params("onlineBookingId", bookId).request(true, new RequestCallback() {
            @Override
            public void success(String data) {
                ReplayNewsBean mReplayNewsBean = GsonUtil.parseJsonToBean(data, ReplayNewsBean.class);
                // PlaybackActivity opens only when the parsed bean, its data and both time lists
                // are all non-null; otherwise this callback starts nothing.
                if (mReplayNewsBean != null && mReplayNewsBean.getData() != null && mReplayNewsBean.getData().getWhiteboardTimeInfoList() != null&&mReplayNewsBean.getData().getLiveTeacherLogTimeList()!= null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("bookId", bookId);
                    bundle.putSerializable("mReplayNewsBean", mReplayNewsBean);
                    bundle.putString("title", name);
                    startActivity(PlaybackActivity.class, bundle);
                }

            }
        });
    }

}
