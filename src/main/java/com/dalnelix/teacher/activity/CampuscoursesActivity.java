/*
 * Shows a scrollable list of course bookings for a campus. The list comes from the QueryBooking
 * request, which is filtered by keyword, class teacher, creating teacher, classroom, date range,
 * status and school. Each filter is a field that one of two sources sets: EventBus events posted
 * by picker screens, or popups inside this screen. Every change calls getCcList, which sends all
 * filters at once and puts the response into the adapter. onCreate must set the default filters
 * before super.onCreate, and initData must read schoolid and roleId from the intent before the
 * first request.
 */
package com.dalnelix.teacher.activity;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.telephony.PhoneNumberUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.bigkoo.pickerview.TimePickerView;
import com.dashen.utils.ToastUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dalnelix.teacher.search.TeachercreateActivity;
import com.dalnelix.teacher.R;
import com.dalnelix.teacher.adapter.CampuscoursesAdapter;
import com.dalnelix.teacher.adapter.ScrollPickerAdapter;
import com.dalnelix.teacher.base.BaseActivity;
import com.dalnelix.teacher.bean.EventClassRoomSelectBean;
import com.dalnelix.teacher.bean.EventSeekBean;
import com.dalnelix.teacher.bean.Eventteachercreate;
import com.dalnelix.teacher.bean.EvnetCeshiSchoolBean;
import com.dalnelix.teacher.bean.ImportReport.Eventbustime;
import com.dalnelix.teacher.constants.Constant;
import com.dalnelix.teacher.network.api.ServerApi;
import com.dalnelix.teacher.network.callback.JsonCallback;
import com.dalnelix.teacher.network.model.CampuscoursesBean;
import com.dalnelix.teacher.network.model.CampuscoursesRequest;
import com.dalnelix.teacher.network.model.EducationphoneBean;
import com.dalnelix.teacher.view.ScrollPickerView;
import com.lcodecore.tkrefreshlayout.utils.DensityUtil;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CampuscoursesActivity extends BaseActivity{


    private TextView seek_name;
    private LinearLayout back;
    private TextView tv_teacherinclass;
    private TextView tv_teacherarranging;
    private TextView tv_time;
    private TextView tv_classroom;
    private TextView tv_state;
    private TextView tv_roleDesc;
    private ConstraintLayout layout;
    private TextView tv_school;

    private XRecyclerView recycle_course;

    /**
     * time and endtime hold the start and end dates picked in the time popup as yyyy-MM-dd; text
     * is the label last scrolled to in the status picker; status is the comma-separated status
     * list sent with every request.
     */
    private String time,text,status,endtime,startTimetwo,endTimetwo;

    private PopupWindow mPopWindow;

    private CampuscoursesAdapter adapter;

       private List<CampuscoursesBean.DataBean> mData;
    private List<CampuscoursesBean.DataBean.BookingListBean> list;
    private List<CampuscoursesBean.DataBean.BookingListBean> lists;
    private List<CampuscoursesBean.DataBean.ClassTeacherListBean> teacherlist;
    /**
     * Copy of the booking list from the latest response; an item click looks up its booking here
     * by the position the adapter reports.
     */
    private List<CampuscoursesBean.DataBean.BookingListBean> listBtn;
    /**
     * Only filled when the screen is opened with action "two"; it is handed to
     * SelectSchoolActivity.
     */
    private List<EducationphoneBean.DataBean.SchoolListBean> schoolList;
    /**
     * Option lists rebuilt from each response that has a class-teacher list, then passed to the
     * teacher and classroom picker screens.
     */
    private ArrayList<String> teachercreatelist;
    private ArrayList<String> classroom;


    /**
     * Page index sent with each request; a value of 0 makes the response replace the adapter data
     * instead of being appended.
     */
    private int index;
    private String schoolid;
    private String roleId;
    private String kaishi;
    /**
     * Filter values sent with every request; onCreate sets them to empty strings, and EventBus
     * events or popups overwrite them.
     */
    private String keyword,classRoom,createTeacherName,classTeacherName,schoolIdChoose;
    private String startTime;
    private String endTime;

   /**
    * calendar1 is the picked start day and calendar is that day plus 7; together they bound the
    * end-date picker.
    */
   private Calendar calendar,calendar1;
    private  int screeWidth;
    private  int screenHeight;

    /**
     * pvTime2 picks the start date and pvTime picks the end date; each is rebuilt every time it is
     * opened.
     */
    TimePickerView pvTime,pvTime2;
    private View contentView;

    private String createstarttime;

    private View pickedTimeView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The default range covers today only, for example a day formatted as yyyy-MM-dd becomes
        // that day 00:00:00 through 23:59:59. The default status lists all nine codes. Everything
        // is assigned before super.onCreate runs.
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat sda = new SimpleDateFormat("yyyy-MM-dd");
        //添加格式

        createstarttime = sda.format(calendar.getTime());
        //获取过后的时间并格式化

        startTime = createstarttime+" 00:00:00";
        endTime = createstarttime+" 23:59:59";
        status = "0,100,200,300,400,500,600,700,800";
        keyword = "";
        classRoom = "";
        createTeacherName = "";
        classTeacherName = "";
        schoolIdChoose = "";

        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_campuscourses;
    }

    @Override
    protected void initView() {
        // Registered here and unregistered in onDestroy. Each @Subscribe method below updates one
        // filter and then re-queries.
        EventBus.getDefault().register(this);


        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        screeWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;


        seek_name = (TextView) findViewById(R.id.seek_name);
        back = (LinearLayout) findViewById(R.id.back);
        layout = (ConstraintLayout) findViewById(R.id.user_layout);
         tv_teacherinclass = (TextView) findViewById(R.id.teacherinclass);
         tv_teacherarranging = (TextView) findViewById(R.id.teacherarranging);
         tv_time = (TextView) findViewById(R.id.time);
         tv_classroom = (TextView) findViewById(R.id.classroom);
         tv_state = (TextView) findViewById(R.id.state);
         tv_roleDesc = (TextView) findViewById(R.id.tv_roleDesc);
        tv_school = (TextView) findViewById(R.id.tv_school);

        recycle_course = (XRecyclerView) findViewById(R.id.recycle_course);

            adapter = new CampuscoursesAdapter(this);

        // Both pull-to-refresh and load-more are turned on, and the loading listener set in
        // initData handles them.
        recycle_course.setLoadingMoreEnabled(true);
        recycle_course.setPullRefreshEnabled(true);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(CampuscoursesActivity.this);

        linearLayoutManager.setOrientation(OrientationHelper.VERTICAL);

        recycle_course.setLayoutManager(linearLayoutManager);

        recycle_course.setAdapter(adapter);


    }

    /**
     * A classroom chosen on the classroom picker screen becomes the classRoom filter.
     */
    @Subscribe(priority=0,threadMode = ThreadMode.MAIN)
    public void onGetMessages(EventClassRoomSelectBean event) {
        classRoom = event.Classroomname;
        getCcList(index);

    }

    /**
     * A school chosen on another screen becomes schoolIdChoose, which is sent with the request and
     * also passed to the classroom picker.
     */
    @Subscribe(priority=0,threadMode = ThreadMode.MAIN)
    public void onGetSchoolid(EvnetCeshiSchoolBean event) {
        schoolIdChoose = event.schoolchooseid;
        getCcList(index);

    }

    @Subscribe(priority=0,threadMode = ThreadMode.MAIN)
    public void onGetMessage(Eventteachercreate event) {

        createTeacherName = event.teachercreate;

        getCcList(index);
    }





    /**
     * The search screen's result sets the keyword filter from its phone field and shows its name
     * field in the search bar.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onkeyword(EventSeekBean msg) {
        keyword = msg.phone;
        seek_name.setText(msg.name);
        getCcList(index);

    }
    /**
     * Receives any plain String posted on the bus and treats it as the class-teacher name filter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowMessageEvent(String msg) {

        classTeacherName = msg;
        getCcList(index);

    }

    /**
     * Receives a date range from another screen and widens it to whole days, the same way the time
     * popup's confirm button does.
     */
    @Subscribe(priority=0,sticky = false,threadMode = ThreadMode.MAIN)
    public void handleData(Eventbustime event){
        startTime = event.startTime+" 00:00:00";
        endTime = event.endTime +" 23:59:59";
        startTimetwo = event.startTime;
        endTimetwo = event.endTime;
        getCcList(index);
    }

    @Override
    protected void initData() {
        setImmerseLayout(CampuscoursesActivity.this);


        listBtn = new ArrayList<>();

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CampuscoursesActivity.this.finish();
            }
        });

             // Tapping the search area opens SeekStudentTwoActivity, whose result comes back
             // through onkeyword.
             layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(CampuscoursesActivity.this, SeekStudentTwoActivity.class);

                startActivity(intent);

            }
        });

        Drawable upDrawable = getResources().getDrawable(R.mipmap.xiangshang);
        upDrawable.setBounds(0, 0, upDrawable.getMinimumWidth(), upDrawable.getMinimumHeight());

        Drawable downDrawable = getResources().getDrawable(R.mipmap.xiangxia);
        downDrawable.setBounds(0, 0, upDrawable.getMinimumWidth(), upDrawable.getMinimumHeight());


        tv_teacherinclass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View p) {

                Intent intent = new Intent();
                intent.setClass(CampuscoursesActivity.this, TeacherClasssearchtwoActivity.class);
                // The teacher list from the last response is passed as the options. The current
                // selection is sent as "ssc" only when it is non-empty.
                intent.putExtra("infoList", (Serializable) teacherlist);
                if(classTeacherName!=null&&!"".equals(classTeacherName)){
                    intent.putExtra("ssc", classTeacherName);
                }
                startActivity(intent);

            }
        });

        tv_teacherarranging.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View p) {


                // The same role ids as the label check further down decide which screen this
                // button opens: the creating-teacher picker or the school picker.
                if ("15".equals(roleId) || "32".equals(roleId) || "33".equals(roleId) || "10".equals(roleId)) {

                    Intent intent = new Intent();
                    intent.setClass(CampuscoursesActivity.this, TeachercreateActivity.class);
                    intent.putStringArrayListExtra("info", teachercreatelist);
                    if (createTeacherName != null && !"".equals(createTeacherName)) {
                        intent.putExtra("css", createTeacherName);
                    }
                    startActivity(intent);

                } else {
                    Intent intent = new Intent();
                    intent.setClass(CampuscoursesActivity.this, SelectSchoolActivity.class);
                    intent.putExtra("schoolList", (Serializable) schoolList);
                    startActivity(intent);

                }

            }
        });

        tv_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

               Top(view);
            }
        });

        tv_classroom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(CampuscoursesActivity.this, CampusClassRoomActivity.class);
                intent.putExtra("schoolid",schoolid);
                intent.putExtra("schoolchoolid",schoolIdChoose);
                intent.putStringArrayListExtra("class",classroom);
                startActivity(intent);

            }
        });
        tv_state.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selecttoptime(view);
            }
        });


        // The intent action picks which extras are read. Both "one" and "two" read school name,
        // school id, role description and role id; only "two" also reads the school list.
        Intent in  = getIntent();
        String action = in.getAction();

        if (action.equals("one")){
            String key1 = in.getStringExtra("key1");
            schoolid = in.getStringExtra("key2");
            String key3= in.getStringExtra("key3");
            roleId = in.getStringExtra("key4");
            tv_school.setText(key1);
            tv_roleDesc.setText(key3);
        }else if (action.equals("two")){
            String key1 = in.getStringExtra("key1");
            schoolid = in.getStringExtra("key2");
            String key3= in.getStringExtra("key3");
            roleId = in.getStringExtra("key4");
            schoolList = (List<EducationphoneBean.DataBean.SchoolListBean>) in.getSerializableExtra("schoollisr");
            tv_school.setText(key1);
            tv_roleDesc.setText(key3);

        }

        // The label matches the behaviour of the button's click handler set above.
        if ("15".equals(roleId)||"32".equals(roleId)||"33".equals(roleId)||"10".equals(roleId)){

            tv_teacherarranging.setText("排课老师");

        }else {

            tv_teacherarranging.setText("校区");

        }


        // An item's text tap hands over a phone number, which opens the call/SMS dialog.
        adapter.setOnClicktext(new CampuscoursesAdapter.OnClicktext() {
            @Override
            public void onClick(String keys) {

                popupWindow(keys);

            }
        });

        // Opens the detail screen with a one-element list holding the tapped booking, together
        // with school id, role id and the booking's cid.
        adapter.setOnClicklayout(new CampuscoursesAdapter.OnClicklayout() {
            @Override
            public void onClick(int keys,String cid) {
                Log.e("cssss",keys+"");
                lists = new ArrayList<>();
                lists.add(listBtn.get(keys));
                Intent intent = new Intent(CampuscoursesActivity.this,CoursedetailsActivity.class);
                intent.putExtra("booklist",(Serializable)lists);
                intent.putExtra("schoolid",schoolid);
                intent.putExtra("roleid",roleId);
                intent.putExtra("cid",cid);
                startActivity(intent);

            }
        });

        index = 0;
        recycle_course.setLoadingListener(new XRecyclerView.LoadingListener() {


            @Override
            public void onRefresh() {

                // A refresh starts again from page 0, so getCcList replaces the list.
                index = 0;
                getCcList(index);

            }

            @Override
            public void onLoadMore() {

                index = 0;
                getCcList(index);

            }
        });
            getCcList(index);

    }


    /**
     * Builds the date-range popup and opens the start picker straight away. While the popup is
     * showing, the window is dimmed to 70% alpha and dispatchTouchEvent blocks touches to the
     * activity.
     */
    private void Top(View view) {

        contentView = LayoutInflater.from(CampuscoursesActivity.this).inflate(R.layout.pop_select_time, null);



        mPopWindow = new PopupWindow(contentView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, false);

        mPopWindow.setContentView(contentView);

        mPopWindow.setTouchable(true);

        mPopWindow.setOutsideTouchable(false);

        mPopWindow.setFocusable(false);


        showDate();

        mPopWindow.showAtLocation(contentView, Gravity.TOP, 0,view.getHeight());

        if (Build.VERSION.SDK_INT < 24) {
            mPopWindow.showAsDropDown(view);
        } else {

            int[] location = new int[2];
            // 获取view在整个屏幕中的位置
            view.getLocationOnScreen(location);
            int a = location[0];
            int h = location[1];

            // 设置显示的位置
            mPopWindow.showAtLocation(view, Gravity.BOTTOM, 0, h + view.getHeight());

        }

        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.7f;
        getWindow().setAttributes(lp);


        // Dismissing restores full window alpha and closes a start picker that is still open.
        mPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1.0f;
                getWindow().setAttributes(lp);

                if (pvTime2!=null&&pvTime2.isShowing()){

                    pvTime2.dismiss();

                }

            }
        });



        TextView tv_cancle = (TextView) contentView.findViewById(R.id.tv_cancle);
        TextView tv_ok = (TextView) contentView.findViewById(R.id.tv_ok);
        tv_startone = (TextView) contentView.findViewById(R.id.tv_starttime);
        tv_endone = (TextView) contentView.findViewById(R.id.tv_endtime);

        LinearLayout layout_left = (LinearLayout) contentView.findViewById(R.id.layout_left);
        LinearLayout layout_right = (LinearLayout) contentView.findViewById(R.id.layout_right);

        // The range changes only when both a start and an end date have been picked. Otherwise the
        // query runs again with the previous range.
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (time != null && endtime != null) {
                    startTime = time+" 00:00:00";
                    endTime = endtime+" 23:59:59";
                }
                getCcList(index);
                mPopWindow.dismiss();

                if(time!=null){

                    pvTime.dismiss();

                }else {

                    pvTime2.dismiss();

                }

            }
        });


        // Re-opens the start picker. If a start date is already shown, the end picker is closed as
        // well.
        layout_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                pvTime2.dismiss();
                showDate();
                String start = tv_startone.getText().toString().trim();
                if(!"".equals(start)){
                    pvTime.dismiss();
                }

            }
        });

        // Re-opens the end picker using the bounds set by the last start selection.
        layout_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                endDate();
                pvTime2.dismiss();

            }
        });

        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                mPopWindow.dismiss();
                if(time!=null){

                    pvTime.dismiss();

                }else {

                    pvTime2.dismiss();

                }


            }
        });

    }



    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back closes the date popup first, and the key is then still passed on to the superclass.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {

            if (mPopWindow != null
                    && mPopWindow.isShowing()) {
                mPopWindow.dismiss();
            }

        }

        return super.onKeyDown(keyCode, event);
    }

    private TextView tv_startone, tv_endone;

    /**
     * Shows a year-month-day picker for the start date. Selecting a date writes it to the popup
     * and opens the end picker, which is limited to at most seven days later.
     */
    private void showDate() {


        pvTime2 = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {


                time = getTime(date);

                tv_startone.setText(time);

                boolean dialog = pvTime2.isDialog();

                if(dialog){
                    Log.e("cscs","chu");
                }else {
                    Log.e("cscs","xiao");
                }


                if("".equals(time) || "".equals(kaishi)){

                    Toast.makeText(CampuscoursesActivity.this,"请先选择开始时间",Toast.LENGTH_SHORT).show();
                    return;

                }

                try {

                    SimpleDateFormat simpleformat = new SimpleDateFormat("yyyy-MM-dd");

                    Date s = simpleformat.parse(time);

                    // The picked day is parsed twice into separate Calendars, so the +7 below
                    // moves only the upper bound. For example, a start on the 3rd gives an end
                    // picker that opens on the 10th and allows the 3rd through the 10th.
                    calendar1 = Calendar.getInstance();
                    calendar1.setTime(s);

                    SimpleDateFormat simpleformat1 = new SimpleDateFormat("yyyy-MM-dd");

                    Date s1 = simpleformat1.parse(time);


                    calendar = Calendar.getInstance();
                    calendar.setTime(s1);

                    calendar.add(Calendar.DAY_OF_YEAR, 7);//结束时间最多为开始时间往后7天

                    endDate();


                } catch (ParseException e) {
                    e.printStackTrace();
                }

            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setSubmitText("确定")
                .setTitleText("开始时间")
                .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
                .setDate(calendar1)
                .isCenterLabel(false)
                .build();
        pvTime2.show();

    }


    /**
     * End-date picker bounded by [calendar1, calendar]. It only records the date and shows it; the
     * query runs when the popup's confirm button is pressed.
     */
    private void endDate() {
       pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                endtime = getTime(date);
                pickedTimeView = v;
                tv_endone.setText(endtime);
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setSubmitText("确定")
                .setTitleText("结束时间")
                .setDate(calendar)
                .setRangDate(calendar1, calendar)
                .isCenterLabel(false)
                .build();
        pvTime.show();

    }



    /**
     * While either date picker is open, touches go through normally so the picker can be used.
     * While only the date popup is open, every touch is swallowed by returning false, so the
     * controls underneath cannot be reached.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        if (pvTime2!=null&&pvTime2.isShowing()) {
            return super.dispatchTouchEvent(ev);
        }

        if (pvTime!=null&&pvTime.isShowing()) {
            return super.dispatchTouchEvent(ev);
        }

        if (mPopWindow != null && mPopWindow.isShowing()) {// 如果popwindow不为空并且显示出来就无法调用activity的其他的控件

            return false;

        }else {

            return super.dispatchTouchEvent(ev);

        }




    }








    /**
     * Shows a dialog for one phone number with a dial button, an SMS button and a close icon;
     * tapping outside the dialog also closes it.
     */
    private void popupWindow(final String keys) {

        View view = LayoutInflater.from(CampuscoursesActivity.this).inflate(R.layout.popstu,null);

        ImageView image_off = (ImageView) view.findViewById(R.id.image_off);
        Button btn_send = (Button) view.findViewById(R.id.btn_send);
        Button btn_dial = (Button) view.findViewById(R.id.btn_dial);


        btn_dial.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Callphone(keys);
            }
        });

        btn_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                doSendSMSTo(keys,"");//向号码发短信
            }
        });

        final AlertDialog dlg = new AlertDialog.Builder(this, R.style.dialog).create();

        dlg.getWindow().setDimAmount(0.5f);

        image_off.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dlg.dismiss();
            }
        });

        dlg.setCanceledOnTouchOutside(true);

        dlg.show();

        // The height is given in dp and converted to pixels. The size and the content view are
        // applied after show().
        dlg.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(this, 300f));

        dlg.setContentView(view);


    }


    /**
     * Opens the messaging app addressed to the number with the given body text. Nothing happens
     * when PhoneNumberUtils does not accept the number as a global phone number.
     */
    private void doSendSMSTo(String phoneNumber, String message) {

        if (PhoneNumberUtils.isGlobalPhoneNumber(phoneNumber)) {

            Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + phoneNumber));

            intent.putExtra("sms_body", message);

            startActivity(intent);
        }


    }






    /**
     * ACTION_DIAL only pre-fills the dialer and places no call. If no app can handle it, the
     * exception is caught and nothing is shown.
     */
    private void Callphone(final String keys) {


        try {

            Intent intents = new Intent();

            intents.setAction(Intent.ACTION_DIAL);

            Uri data = Uri.parse("tel:" + keys);

            intents.setData(data);

            startActivity(intents);

        } catch (ActivityNotFoundException p) {

            p.getMessage();

        }

    }


    /**
     * Bottom popup with a three-item scroll picker for the status filter. The window is dimmed to
     * 70% alpha until the popup is dismissed.
     */
    private void selecttoptime(View v) {


        View view = LayoutInflater.from(CampuscoursesActivity.this).inflate(R.layout.dialog_state, null);


        final PopupWindow mPop = new PopupWindow(view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);

        mPop.setContentView(view);

        mPop.showAtLocation(view, Gravity.BOTTOM, 0, v.getHeight());

        mPop.setOutsideTouchable(true);

        mPop.setTouchable(true);


        if (Build.VERSION.SDK_INT < 24) {
            mPop.showAsDropDown(v);
        } else {
            int[] location = new int[2];
            // 获取view在整个屏幕中的位置
            v.getLocationOnScreen(location);
            int a = location[0];
            int h = location[1];

            // 设置显示的位置
            mPop.showAtLocation(v, Gravity.BOTTOM, 0, h + v.getHeight());

        }

        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.7f;
        getWindow().setAttributes(lp);


        mPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1.0f;
                getWindow().setAttributes(lp);
            }


        });


        final ScrollPickerView scroll_picker_view = (ScrollPickerView) view.findViewById(R.id.scroll_picker_view);
        TextView btn_ok = (TextView) view.findViewById(R.id.btn_ok);
        TextView tv_cancle = (TextView) view.findViewById(R.id.tv_cancle);

        scroll_picker_view.setLayoutManager(new LinearLayoutManager(CampuscoursesActivity.this));

        List<String> dataList = new ArrayList<>();
        dataList.add("全部");
        dataList.add("待上课");
        dataList.add("已上课");


        ScrollPickerAdapter adapter = new ScrollPickerAdapter.ScrollPickerAdapterBuilder<String>(CampuscoursesActivity.this)
                .setDataList(dataList)
                .selectedItemOffset(0)
                .visibleItemNumber(3)
                .setDivideLineColor("#E5E5E5")
                .setItemViewProvider(null)
                .setOnScrolledListener(new ScrollPickerAdapter.OnScrollListener() {
                    @Override
                    public void onScrolled(View currentItemView) {

                        // Each item's tag holds its label, and the confirm button reads this
                        // label.
                        text = (String) currentItemView.getTag();


                    }
                })
                .build();

        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // Each label maps to the status list sent to the server. If text does not match
                // any label, for example because the picker was never scrolled, the filter stays
                // as it was and the popup simply closes.
                if ("全部".equals(text)) {

                    status = "0,100,200,300,400,500,600,700,800";
                    getCcList(index);

                } else if ("待上课".equals(text)) {

                    status = "0";
                    getCcList(index);

                } else if ("已上课".equals(text)) {

                    status = "200,300,400";
                    getCcList(index);

                }
                mPop.dismiss();
            }
        });
        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPop.dismiss();
            }
        });


        scroll_picker_view.setAdapter(adapter);


    }


    @Override
    protected void onStart() {

        super.onStart();
        // Every return to this screen re-runs the query, so selections made on other screens are
        // picked up.
        getCcList(index);
    }

    private void getCcList(final int mindex) {
        // Appending "" turns each value into a String, so a null field is sent as the text "null".
        // The second-to-last argument is the current time in milliseconds multiplied by 1000.
        CampuscoursesRequest request = new CampuscoursesRequest(ServerApi.USER_ID + "",
                keyword + "", classTeacherName + "", createTeacherName + "",
                classRoom + "", startTime + "", endTime + "",
                status + "", index + "", schoolid + "",
                System.currentTimeMillis() * 1000L + "",schoolIdChoose+"");
        mNetManager.getData(ServerApi.Api.QueryBooking, request, new JsonCallback<CampuscoursesBean.DataBean>(CampuscoursesBean.DataBean.class) {
            @Override
            public void onSuccess(CampuscoursesBean.DataBean dataBean, Call call, Response response) {

                if (dataBean != null) {

                    // The option lists are rebuilt only when the response has a class-teacher
                    // list. Otherwise the previous options stay and a "no data" toast is shown.
                    if (dataBean.getClassTeacherList() != null) {

                        teacherlist = new ArrayList<>();
                        mData = new ArrayList<>();
                        teachercreatelist = new ArrayList<>();
                        classroom = new ArrayList<>();
                        teacherlist.addAll(dataBean.getClassTeacherList());
                        mData.add(dataBean);
                        for (int i = 0; i < dataBean.getCreateTeacherName().size(); i++) {
                            teachercreatelist.add(dataBean.getCreateTeacherName().get(i));
                        }
                        for (int c = 0; c < dataBean.getClassRoomName().size(); c++){

                            classroom.add(dataBean.getClassRoomName().get(c));

                        }

                        Log.e("---", teachercreatelist.toString());

                    } else {

                        Toast.makeText(CampuscoursesActivity.this, "暂无数据", Toast.LENGTH_SHORT).show();

                    }
                    if (dataBean.getBookingList() != null) {

                        // Fresh lists are used so that the adapter and listBtn never share the
                        // response's list object.
                        list = new ArrayList<>();
                        listBtn = new ArrayList<>();
                        list.addAll(dataBean.getBookingList());
                        listBtn.addAll(dataBean.getBookingList());
                        if (mindex == 0) {

                            adapter.setData(list);

                        } else {

                            adapter.addData(list);

                        }
                    } else {

                        // A response without a booking list leaves the adapter unchanged and shows
                        // a "no more data" toast.
                        ToastUtils.showToast(CampuscoursesActivity.this,"没有更多数据了");


                    }

                } else {

                    // A null response clears the list.
                    list = new ArrayList<>();
                    adapter.setData(list);

                }

                // Both calls are made because the same callback serves refresh and load-more, and
                // this stops whichever indicator is running.
                recycle_course.loadMoreComplete();
                recycle_course.refreshComplete();

            }


            @Override
            public void onErrors(String code, String message) {
                super.onErrors(code, message);

                ToastUtils.showToast(CampuscoursesActivity.this,message);


            }
        });


    }





    /**
     * Besides unregistering from EventBus, resets four static fields of Constant to -1. These are
     * shared outside this activity, so their reset is tied to this screen being destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        Constant.INDEX = -1;
        Constant.CampusClassRoomid= -1;
        Constant.CampusTeacherid = -1;
        Constant.CampusTeachertwoid = -1;
    }


    /**
     * Formats as yyyy-MM-dd, the same pattern showDate parses back. A new SimpleDateFormat is made
     * on each call, so no formatter instance is shared.
     */
    private String getTime(Date date) {//可根据需要自行截取数据显示
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }


}
