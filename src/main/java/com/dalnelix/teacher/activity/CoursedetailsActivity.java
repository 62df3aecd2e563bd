/*
 * Shows one scheduled class, made of one or more bookings passed in through the intent, and lets
 * the user change its course, start time, length, classroom, teacher and student list, cancel the
 * whole class, or contact a student. initView fills the screen from the bookings, and initData
 * wires the editing listeners according to roleid, cid and each booking's status. Choices made in
 * the picker screens arrive as EventBus events, whose handlers store ids in fields. requestAdd
 * then sends all those fields in one save request, while GoSchool sends a status change for a
 * single student row. Events are delivered only between the register call in initView and the
 * unregister call in onDestroy.
 */
package com.dalnelix.teacher.activity;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.telephony.PhoneNumberUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.bigkoo.pickerview.TimePickerView;
import com.dalnelix.teacher.R;
import com.dalnelix.teacher.adapter.CoursedetailsAdapter;
import com.dalnelix.teacher.adapter.ScrollPickerAdapter;
import com.dalnelix.teacher.base.BaseActivity;
import com.dalnelix.teacher.bean.EventCourseBean;
import com.dalnelix.teacher.bean.EventCousesdetailclassroom;
import com.dalnelix.teacher.bean.EventCousesdetailclassrooms;
import com.dalnelix.teacher.bean.EventteacherSelectBean;
import com.dalnelix.teacher.bean.ImportReport.EventAddSelestucent;
import com.dalnelix.teacher.constants.Constant;
import com.dalnelix.teacher.network.api.ServerApi;
import com.dalnelix.teacher.network.callback.JsonCallback;
import com.dalnelix.teacher.network.model.CampuscoursesBean;
import com.dalnelix.teacher.network.model.GoShcoolRequest;
import com.dalnelix.teacher.network.model.SaveBean;
import com.dalnelix.teacher.network.model.SaveRequest;
import com.dalnelix.teacher.utils.ButtonUtils;
import com.dalnelix.teacher.view.ScrollLinearLayoutManager;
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

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CoursedetailsActivity extends BaseActivity {

    /**
     * Renders the student rows and reports taps back through the OnClicklayout, OnClickbtn and
     * OnClickcard listeners that initData sets.
     */
    private CoursedetailsAdapter adapter;
    private Button add_student;
    private String cid;
    private LinearLayout back;
    private ConstraintLayout classroomlayout,teacherclasslayout;
    private RecyclerView recycle_student;
    /**
     * Holds every student of every booking plus the students added on this screen. After any edit
     * it is what the adapter shows, and it is the list the cancel action walks for booking detail
     * ids.
     */
    private List<CampuscoursesBean.DataBean.BookingListBean.StudentListBean> list1;
    /**
     * Holds only the ids of students added here through EventAddSelestucent. It is joined into
     * addStudentIds so the save carries just the new students, and an id is dropped when its row
     * is removed.
     */
    private List<String> listid;
    /**
     * Holds the course categories gathered from all bookings, which are passed as the courselist
     * extra to SelectCourseActivity.
     */
    private List<CampuscoursesBean.DataBean.BookingListBean.CourseCategoryBean> list;
    /**
     * classTeacherId stays empty until a teacher is picked. goSchool is fixed by role in initView,
     * status comes from the adapter's button callback, and text holds the scroll picker's current
     * tag.
     */
    private String classTeacherId = "",time, goSchool,status,text,classLengthTime;
    private Button btn_cancelclass;
    /**
     * courseCategoryId and classroomId stay empty until the matching picker event arrives, so the
     * save sends an empty value for any field not picked. addStudentIds is always the comma join
     * of listid.
     */
    private String schoolid,courseCategoryId="",classroomId ="",  addStudentIds = "";
    /**
     * listdele collects the booking detail ids of rows removed one by one, listdeles collects the
     * ids gathered when the whole class is cancelled, and listgoschool is joined into
     * goSchoolBookingDetailIds at save time.
     */
    private List<String> listdele,listdeles,listgoschool;
    private String deleteBookingDetailIds= "";
    private String goSchoolBookingDetailIds= "";
    /**
     * Holds the bookings from the booklist extra; initView replaces the empty list it first
     * creates with the extra's value.
     */
    private List<CampuscoursesBean.DataBean.BookingListBean> mData;
    private TextView coursetimetext, coursetext,classroomtext,teacherclasstext,teacherarrangingtext,classschool,arrangingtimetext,courseonetimetext;
    /**
     * startTime starts as the booking's class time and is replaced by the time picker.
     * classroomsId holds a second classroom and is cleared when a single classroom is picked.
     * classschoolid is forwarded to the classroom and teacher pickers.
     */
    private String  startTime, classschoolid, classroomsId = "";
    private Calendar calendar1;
    private ConstraintLayout coursetimelayout,courseonetimelayout,courselayout;
    private LinearLayout tv_save;
    /**
     * bookingId comes from the last booking in mData and is sent with every save; bookingDetailId
     * is set from the tapped row just before GoSchool runs.
     */
    private String roleid,bookingId,bookingDetailId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first key event is handled, so holding back does not stack dialogs. The last
        // booking, which the screen shows, is compared with what the screen shows now: course,
        // start time, length, classroom and teacher, and the students of all bookings are counted
        // against the list. If they match the screen closes,
        // otherwise the discard dialog asks first. The key is consumed even when mData is empty,
        // and then the screen stays open.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            if (!mData.isEmpty()) {
                if (isUnchanged()) {
                    finish();
                } else {
                    Quitclaim();
                }
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The student count sums every booking's list, so bookings with 3 and 2 students must match a
     * list1 of 5. Adding one student makes 6, which counts as changed, but removing one and adding
     * another keeps 5 and passes the count check.
     */
    private boolean isUnchanged() {
        CampuscoursesBean.DataBean.BookingListBean last = mData.get(mData.size() - 1);
        int students = 0;
        for (int i = 0; i < mData.size(); i++) {
            students += mData.get(i).getStudentList().size();
        }
        return coursetext.getText().toString().equals(last.getClassName())
                && coursetimetext.getText().toString().equals(last.getClassTime())
                && courseonetimetext.getText().toString().equals(last.getLongTime())
                && classroomtext.getText().toString().equals(last.getClassRoomName())
                && teacherclasstext.getText().toString().equals(last.getClassTeacherName())
                && students == list1.size();
    }

    @Override
    protected void initView() {
        setImmerseLayout(this);
        EventBus.getDefault().register(this);
        listid = new ArrayList<>();
        listdele = new ArrayList<>();
        listdeles = new ArrayList<>();
        listgoschool = new ArrayList<>();
        mData = new ArrayList<>();
        // The intent supplies schoolid, roleid, cid and the booklist bookings; everything the
        // screen shows comes from these.
        Intent intent = getIntent();
         schoolid = intent.getStringExtra("schoolid");
         roleid = intent.getStringExtra("roleid");
         cid = intent.getStringExtra("cid");
         mData = (List<CampuscoursesBean.DataBean.BookingListBean>)intent.getSerializableExtra("booklist");

        back =  findViewById(R.id.back_4);
        btn_cancelclass =  findViewById(R.id.btn_cancelclass);
        coursetimelayout = findViewById(R.id.coursetimelayout);
        courseonetimelayout = findViewById(R.id.courseonetimelayout);
        courselayout = findViewById(R.id.courselayout);
        classroomlayout = findViewById(R.id.classroomlayout);
        teacherclasslayout = findViewById(R.id.teacherclasslayout);
        courseonetimetext = findViewById(R.id.courseonetimetext);
        add_student =  findViewById(R.id.add_student);
       recycle_student = findViewById(R.id.recycle_student);
       coursetext = findViewById(R.id.coursetext);
        coursetimetext = findViewById(R.id.coursetimetext);
        classroomtext = findViewById(R.id.classroomtext);
        teacherclasstext = findViewById(R.id.teacherclasstext);
        teacherarrangingtext = findViewById(R.id.teacherarrangingtext);
        classschool = findViewById(R.id.classschool);
        arrangingtimetext = findViewById(R.id.arrangingtimetext);
        tv_save =  findViewById(R.id.tv_save);
        ScrollLinearLayoutManager layoutManager = new ScrollLinearLayoutManager(this,LinearLayoutManager.VERTICAL,false);
        layoutManager.setScrollEnable(false);
        recycle_student.setLayoutManager(layoutManager);
         adapter = new CoursedetailsAdapter(this);
        recycle_student.setAdapter(adapter);
         list1 = new ArrayList<>();
         list = new ArrayList<>();
         adapter.setRole(roleid);
         adapter.setCid(cid);


        // Each booking overwrites the labels, startTime, classLengthTime, classschoolid and
        // bookingId, so the last booking's values are what the screen shows and what a save sends.
        // Students and course categories instead accumulate from all bookings into list1 and list.
        // The adapter gets each booking's own student list, so after the loop it shows only the
        // last booking's students until an edit hands it list1.
        for (int i = 0;i < mData.size();i++) {
            coursetext.setText(mData.get(i).getClassName());
            courseonetimetext.setText(mData.get(i).getLongTime());
            coursetimetext.setText(mData.get(i).getClassTime());

            startTime =  mData.get(i).getClassTime();
            classroomtext.setText(mData.get(i).getClassRoomName());
            teacherclasstext.setText(mData.get(i).getClassTeacherName());
            teacherarrangingtext.setText(mData.get(i).getCreateTeacherName());

            classLengthTime =  mData.get(i).getLongTime();
            classschoolid = mData.get(i).getSchoolId() + "";
            classschool.setText(mData.get(i).getSchoolName());
            bookingId = mData.get(i).getBookingId();
            adapter.setData(mData.get(i).getStudentList());

            for (int j = 0; j < mData.get(i).getStudentList().size();j++) {
                list1.add(mData.get(i).getStudentList().get(j));
            }

            for (int j = 0; j < mData.get(i).getCourseCategory().size();j++) {
                list.add(mData.get(i).getCourseCategory().get(j));
            }

        }

        // For roleid 15, 32 or 33, goSchool becomes "1" and the add and cancel buttons start
        // hidden; initData shows them again when cid is not "0" and a booking's status is "待上课".
        // Any other role starts with them visible and goSchool set to "0".
        if ("15".equals(roleid) || "32".equals(roleid) || "33".equals(roleid)) {
            goSchool = "1";
            add_student.setVisibility(View.INVISIBLE);
            btn_cancelclass.setVisibility(View.INVISIBLE);
        } else {
            goSchool = "0";
            add_student.setVisibility(View.VISIBLE);
            btn_cancelclass.setVisibility(View.VISIBLE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receptionEvent(EventAddSelestucent event) {
        // Builds a new student bean from the event and appends it to the end of list1; the
        // one-item data list only carries it there. Each call also adds the id to listid and
        // rebuilds addStudentIds, so after ids 7 and 9 arrive it reads "7,9". The adapter is then
        // given the full list1.
        List<CampuscoursesBean.DataBean.BookingListBean.StudentListBean> data = new ArrayList<>();
        CampuscoursesBean.DataBean.BookingListBean.StudentListBean studentListBean = new CampuscoursesBean.DataBean.BookingListBean.StudentListBean();
        studentListBean.setStudentName(event.studentname);
        studentListBean.setIsAppraise(event.css);
        studentListBean.setStudentId(event.studentid);
        studentListBean.setEncryptionMobile(event.studentmobile);
        listid.add(event.studentid+"");
        data.add(studentListBean);
        list1.add(list1.size(), data.get(0));

        Log.e("listnum",listid.size()+"");

        addStudentIds = StringUtils.join(listid.toArray(), ",");
        adapter.setData(list1);
        adapter.notifyDataSetChanged();
    }


    /*
    * 监听事件获取老师
    * */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receptionEventthear(EventteacherSelectBean event) {
        // The teacher id is only stored here; it reaches the server with the next save.
        classTeacherId = event.Teacherid;
        teacherclasstext.setText(event.Teachername);
    }
    /*
  * 监听事件获取教室
  * */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receptionEventclass(EventCousesdetailclassroom event) {
        // Picking a single classroom clears any second classroom chosen before, so classroomsId is
        // sent empty.
        classroomId = event.Classroomid;
        classroomsId = "";
        classroomtext.setText(event.Classroomname);
    }

    /*
  * 监听事件获取教室
  * */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receptionEventclasss(EventCousesdetailclassrooms event) {
        // For two classrooms the first id goes to classroomId and the second to classroomsId, and
        // the label joins both names with a plus, as in "A+B".
        classroomId = event.Classroomid;
        classroomsId = event.Classroomids;
        classroomtext.setText(event.Classroomname+"+"+event.Classroomnames);
    }

    /*
  * 监听事件获取课程
  * */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void requestCourse(EventCourseBean event){
        // Stored as courseCategoryId for the next save; the label changes right away.
        courseCategoryId = event.courseid;
        coursetext.setText(event.coursename);
    }

    @Override
    protected void initData() {
        // This card listener is set for every role; the final else branch sets an identical one
        // again.
        adapter.setOnClickcard(new CoursedetailsAdapter.OnClickcard() {
            @Override
            public void onClick(String phonenumber) {
                popupWindow(phonenumber);
            }
        });

        // Uses the same check as the back key: it leaves at once when isUnchanged holds and
        // otherwise asks through Quitclaim. With no bookings the tap does nothing.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("csss",coursetext.getText().toString());
               if (!mData.isEmpty()) {
                   if (isUnchanged()) {
                       finish();
                   } else {
                       Quitclaim();
                   }
               }
            }
        });

        // For roleid "10" every booking is visited. A booking whose status equals "待上课" wires all
        // editing listeners and shows the save button; any other booking hides the add, save and
        // cancel controls and makes row taps show a toast. Each booking overrides the one before,
        // so the final booking decides visibility and the row listener, while click listeners set
        // by an earlier matching booking stay in place.
        if ("10".equals(roleid)){
            for (int i = 0;i < mData.size();i++){
                if ("待上课".equals(mData.get(i).getStatu())) {
                    tv_save.setVisibility(View.VISIBLE);
                    add_student.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(CoursedetailsActivity.this, SelectMyStudentActivity.class);
                            startActivity(intent);
                        }
                    });

                    btn_cancelclass.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            CancleBoonk();
                        }
                    });

                    courselayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(CoursedetailsActivity.this, SelectCourseActivity.class);
                            intent.putExtra("courselist", (Serializable) list);
                            startActivity(intent);
                        }
                    });

                    coursetimelayout.
                            setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    selectTime();
                                }
                            });
                    courseonetimelayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            classtime(v);
                        }
                    });

                    classroomlayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent2 = new Intent(CoursedetailsActivity.this, DetailClassRoomSelectActivity.class);
                            intent2.putExtra("schoolid", schoolid);
                            intent2.putExtra("schoolidchore", classschoolid);
                            startActivity(intent2);
                        }
                    });

                    teacherclasslayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent2 = new Intent(CoursedetailsActivity.this, TeacherSelectActivity.class);
                            intent2.putExtra("schoolid", schoolid);
                            intent2.putExtra("schoolchoolid", classschoolid);
                            startActivity(intent2);
                        }
                    });

                    // Removing a row queues its booking detail id for deletion and, if the student
                    // was added on this screen, drops the id from listid. For example, tapping the
                    // row at position 1 with detail id 42 removes it from list1, sets
                    // deleteBookingDetailIds to "42" and rebuilds addStudentIds from what remains
                    // in listid.
                    adapter.setOnClicklayout(new CoursedetailsAdapter.OnClicklayout() {
                        @Override
                        public void onClick(int position, String bookingdetailid, String studentid) {
                            listdele.add(bookingdetailid);
                            list1.remove(position);
                            for (int i = 0; i < listid.size(); i++) {
                                if (studentid.equals(listid.get(i))) {
                                    listid.remove(i);
                                }
                            }

                            addStudentIds = StringUtils.join(listid.toArray(), ",");
                            adapter.notifyItemRemoved(position);
                            adapter.setData(list1);
                            deleteBookingDetailIds = StringUtils.join(listdele.toArray(), ",");
                        }
                    });

                } else {
                    add_student.setVisibility(View.INVISIBLE);
                    tv_save.setVisibility(View.INVISIBLE);
                    btn_cancelclass.setVisibility(View.INVISIBLE);
                    adapter.setOnClicklayout(new CoursedetailsAdapter.OnClicklayout() {
                        @Override
                        public void onClick(int position, String bookingdetailid, String studentid) {
                            Toast.makeText(CoursedetailsActivity.this, "课程已完成", Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }


                // For roleid 10 the per-student status button is wired whatever the bookings'
                // status. It records the row's detail id and status, then sends them at once
                // through GoSchool.
                adapter.setOnClickbtn(new CoursedetailsAdapter.OnClickbtn() {
                    @Override
                    public void onClick(String status, String bookingdetailid) {
                        bookingDetailId = bookingdetailid;
                        CoursedetailsActivity.this.status = status;
                        GoSchool();
                    }
                });




        }else{
            // Roles 15, 32 and 33 can edit only when cid is not "0" and a booking has the status
            // "待上课". Such a booking shows the add, save and cancel controls again, after initView
            // hid them, and also wires the status button. This branch never hides the controls for
            // other bookings.
            if ("15".equals(roleid) || "32".equals(roleid) || "33".equals(roleid)) {
                if (!"0".equals(cid)) {
                    for (int i = 0;i < mData.size();i++){
                        if ("待上课".equals(mData.get(i).getStatu())) {
                            add_student.setVisibility(View.VISIBLE);
                            tv_save.setVisibility(View.VISIBLE);
                            btn_cancelclass.setVisibility(View.VISIBLE);

                            adapter.setOnClickbtn(new CoursedetailsAdapter.OnClickbtn() {
                                @Override
                                public void onClick(String status, String bookingdetailid) {
                                    bookingDetailId = bookingdetailid;
                                    CoursedetailsActivity.this.status = status;
                                    GoSchool();
                                }
                            });

                            add_student.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(CoursedetailsActivity.this, SelectMyStudentActivity.class);
                                    startActivity(intent);
                                }
                            });

                            btn_cancelclass.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    CancleBoonk();
                                }
                            });

                            courselayout.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(CoursedetailsActivity.this, SelectCourseActivity.class);
                                    intent.putExtra("courselist", (Serializable) list);
                                    startActivity(intent);
                                }
                            });

                            coursetimelayout.
                                    setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            selectTime();
                                        }
                                    });
                            courseonetimelayout.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    classtime(v);
                                }
                            });

                            classroomlayout.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent2 = new Intent(CoursedetailsActivity.this, DetailClassRoomSelectActivity.class);
                                    intent2.putExtra("schoolid", schoolid);
                                    intent2.putExtra("schoolidchore", classschoolid);
                                    startActivity(intent2);
                                }
                            });

                            teacherclasslayout.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent2 = new Intent(CoursedetailsActivity.this, TeacherSelectActivity.class);
                                    intent2.putExtra("schoolid", schoolid);
                                    intent2.putExtra("schoolchoolid", classschoolid);
                                    startActivity(intent2);
                                }
                            });

                            adapter.setOnClicklayout(new CoursedetailsAdapter.OnClicklayout() {
                                @Override
                                public void onClick(int position, String bookingdetailid, String studentid) {
                                    listdele.add(bookingdetailid);
                                    list1.remove(position);
                                    for (int i = 0; i < listid.size(); i++) {
                                        if (studentid.equals(listid.get(i))) {
                                            listid.remove(i);
                                        }
                                    }

                                    addStudentIds = StringUtils.join(listid.toArray(), ",");
                                    adapter.notifyItemRemoved(position);
                                    adapter.setData(list1);
                                    deleteBookingDetailIds = StringUtils.join(listdele.toArray(), ",");
                                }
                            });

                        }
                    }
                }
            }else {
                // Any other role can edit only when cid is not "0". It gets the same editing
                // listeners as roleid 10 but no per-student status button, and bookings with any
                // other status hide the controls and answer row taps with a toast.
                if (!"0".equals(cid)) {
                    for (int i = 0;i < mData.size();i++){
                        if ("待上课".equals(mData.get(i).getStatu())) {
                            tv_save.setVisibility(View.VISIBLE);
                            add_student.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(CoursedetailsActivity.this, SelectMyStudentActivity.class);
                                    startActivity(intent);
                                }
                            });

                            btn_cancelclass.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    CancleBoonk();
                                }
                            });

                            courselayout.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(CoursedetailsActivity.this, SelectCourseActivity.class);
                                    intent.putExtra("courselist", (Serializable) list);
                                    startActivity(intent);
                                }
                            });

                            coursetimelayout.
                                    setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            selectTime();
                                        }
                                    });
                            courseonetimelayout.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    classtime(v);
                                }
                            });

                            classroomlayout.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent2 = new Intent(CoursedetailsActivity.this, DetailClassRoomSelectActivity.class);
                                    intent2.putExtra("schoolid", schoolid);
                                    intent2.putExtra("schoolidchore", classschoolid);
                                    startActivity(intent2);
                                }
                            });

                            teacherclasslayout.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent2 = new Intent(CoursedetailsActivity.this, TeacherSelectActivity.class);
                                    intent2.putExtra("schoolid", schoolid);
                                    intent2.putExtra("schoolchoolid", classschoolid);
                                    startActivity(intent2);
                                }
                            });

                            adapter.setOnClicklayout(new CoursedetailsAdapter.OnClicklayout() {
                                @Override
                                public void onClick(int position, String bookingdetailid, String studentid) {
                                    listdele.add(bookingdetailid);
                                    list1.remove(position);
                                    for (int i = 0; i < listid.size(); i++) {
                                        if (studentid.equals(listid.get(i))) {
                                            listid.remove(i);
                                        }
                                    }

                                    addStudentIds = StringUtils.join(listid.toArray(), ",");
                                    adapter.notifyItemRemoved(position);
                                    adapter.setData(list1);
                                    deleteBookingDetailIds = StringUtils.join(listdele.toArray(), ",");
                                }
                            });

                        } else {
                            add_student.setVisibility(View.INVISIBLE);
                            tv_save.setVisibility(View.INVISIBLE);
                            btn_cancelclass.setVisibility(View.INVISIBLE);
                            adapter.setOnClicklayout(new CoursedetailsAdapter.OnClicklayout() {
                                @Override
                                public void onClick(int position, String bookingdetailid, String studentid) {
                                    Toast.makeText(CoursedetailsActivity.this, "课程已完成", Toast.LENGTH_SHORT).show();
                                }
                            });
                        }
                    }
                }
                // Replaces the card listener with one that behaves the same as the one set at the
                // top.
                adapter.setOnClickcard(new CoursedetailsAdapter.OnClickcard() {
                    @Override
                    public void onClick(String phonenumber) {
                        popupWindow(phonenumber);
                    }
                });
            }
        }

        // listgoschool is joined into goSchoolBookingDetailIds first, so requestAdd sends the
        // current join. The save runs only when ButtonUtils.isFastDoubleClick returns false for
        // this view id.
        tv_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ButtonUtils.isFastDoubleClick(R.id.tv_save)) {
                    goSchoolBookingDetailIds = StringUtils.join(listgoschool.toArray(), ",");
                    requestAdd();
                }
            }
        });
    }

    /*
  * 去上课
  */
    private void GoSchool() {
        // The request carries the user id, the row's booking detail id and status taken from the
        // adapter callback, and the current time in milliseconds times 1000, so 1,500 ms becomes
        // "1500000". On success the screen and its lists stay as they are.
        GoShcoolRequest request = new GoShcoolRequest("" + ServerApi.USER_ID,""+bookingDetailId, ""+status, "" + (System.currentTimeMillis() * 1000));
        mNetManager.getData(ServerApi.Api.GoSchool, request, new JsonCallback<SaveBean>(SaveBean.class) {
            @Override
            public void onSuccess(SaveBean saveBean, Call call, Response response) {

            }
        });
    }

    /**
     * Builds the contact dialog for one student's number: dial hands the number to Callphone, send
     * hands it to doSendSMSTo, and the close image dismisses the dialog, as does a touch outside.
     */
    private void popupWindow(final String phonenumber) {
        View contentView = LayoutInflater.from(this).inflate(R.layout.popstu, null);
        ImageView image_off = contentView.findViewById(R.id.image_off);
        Button btn_send = contentView.findViewById(R.id.btn_send);
        Button btn_dial = contentView.findViewById(R.id.btn_dial);

        btn_dial.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Callphone(phonenumber);
            }
        });

        btn_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doSendSMSTo(phonenumber, "");
            }
        });
        // The dialog is created before the close listener so that the listener can dismiss it; the
        // window behind is dimmed to half.
        final AlertDialog alertDialog = new AlertDialog.Builder(this, R.style.dialog).create();
        alertDialog.getWindow().setDimAmount(0.5f);
        image_off.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });

        alertDialog.setCanceledOnTouchOutside(true);
        alertDialog.show();
        //dialog宽高在show之后设置,单位为像素
        alertDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(this, 300));
        // The inflated view becomes the dialog's content only after show, replacing the content
        // the builder created.
        alertDialog.setContentView(contentView);

    }

    /**
     * Opens the messaging app on an smsto: URI with the given body, which is empty when called
     * from the contact dialog. A number that PhoneNumberUtils.isGlobalPhoneNumber rejects makes
     * the tap do nothing.
     */
    private void doSendSMSTo(String phonenumber, String messageBody) {
        if (PhoneNumberUtils.isGlobalPhoneNumber(phonenumber)) {
            Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + phonenumber));
            intent.putExtra("sms_body", messageBody);
            startActivity(intent);
        }
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in and leaves placing the call to the
     * user. If no app handles it, the ActivityNotFoundException is caught and nothing is shown.
     */
    private void Callphone( String phonenumber) {
        try {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_DIAL);
            intent.setData(Uri.parse("tel:" + phonenumber));
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.getMessage();
        }
    }

    /**
     * The picker shows year, month, day, hour and minute, with seconds turned off. getTime formats
     * the chosen time as yyyy-MM-dd HH:mm and ":00" is appended, so a pick of 14:30 ends in
     * 14:30:00. That text becomes startTime for the next save.
     */
    private void selectTime() {
        TimePickerView pvTime = new TimePickerView.Builder(CoursedetailsActivity.this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                time = getTime(date);
                startTime = time + ":00";
                coursetimetext.setText(startTime);
                // calendar1 is set only when the parse succeeds. On a ParseException the stack
                // trace is printed, and startTime keeps its new value anyway.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm ");
                try {
                    Date dt1;
                    dt1 = sdf.parse(time);
                    calendar1 = Calendar.getInstance();
                    calendar1.setTime(dt1);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }).setType(new boolean[]{true, true, true, true, true, false}).
                setSubmitText("确定").
                setTitleText("选择日期").
                isCenterLabel(false).build();
        pvTime.show();
    }
    //    放弃修改确认
    private void Quitclaim() {

        // Confirming closes the screen without saving; cancelling only closes the dialog and keeps
        // the edits.
        new AlertDialog.Builder(this).setTitle("课程详情").setMessage("是否放弃本次修改？").setIcon(R.mipmap.jixiangwu)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        CoursedetailsActivity.this.finish();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                }).create().show();

    }
    //取消课程
    private void CancleBoonk() {

        // Asks before cancelling the whole class; cancelling the dialog just closes it.
        new AlertDialog.Builder(this).setTitle("课程详情").setMessage("是否要取消这节课程").setIcon(R.mipmap.jixiangwu)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        // Every student's booking detail id is gathered first and all of them
                        // go out in one save. The join replaces any ids that row deletions had
                        // queued in deleteBookingDetailIds. With no students no request is sent
                        // and the dialog just closes.
                        for (int i = 0; i < list1.size(); i++) {
                            listdeles.add(""+list1.get(i).getBookingDetailId());
                        }
                        if (!list1.isEmpty()) {
                            deleteBookingDetailIds = StringUtils.join(listdeles.toArray(), ",");
                            requestAdd();
                        }
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                }).create().show();

    }


//    课程时间时长
    private void classtime(View view) {
        // Shows the length picker in a focusable popup near the bottom of the screen.
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_statetimeone, null);
        PopupWindow mPopWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopWindow.setContentView(contentView);
        mPopWindow.showAtLocation(contentView, Gravity.BOTTOM, 0, view.getHeight());

        mPopWindow.setOutsideTouchable(true);
        mPopWindow.setTouchable(true);
        // Below API 24 the popup is anchored under the tapped row with showAsDropDown. From API 24
        // on it is placed using the row's on-screen y, read with getLocationOnScreen, plus the
        // row's height.
        if (Build.VERSION.SDK_INT < 24) {
            mPopWindow.showAsDropDown(view);
        } else {
            int[] location = new int[2];
            view.getLocationOnScreen(location);
            int x = location[0];
            mPopWindow.showAtLocation(view, Gravity.BOTTOM, 0, location[1] + view.getHeight());
        }
        //当弹出Popupwindow时，背景变半透明
        final WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = 0.7f;
        getWindow().setAttributes(params);
        //设置Popupwindow关闭监听，当Popupwindow关闭，背景恢复1f
        mPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                WindowManager.LayoutParams params = getWindow().getAttributes();
                params.alpha = 1f;
                getWindow().setAttributes(params);
            }
        });

        ScrollPickerView scrollPickerView = contentView.findViewById(R.id.scroll_picker_view);

        TextView btn_ok = contentView.findViewById(R.id.btn_ok);
        TextView tv_cancle = contentView.findViewById(R.id.tv_cancle);

        scrollPickerView.setLayoutManager(new LinearLayoutManager(this));

        List<String> dataList = new ArrayList<>();
        // The choices run from 15 to 120 in steps of 5. The counter starts at 10 and each of the
        // 22 passes adds 5 before storing, so the first entry is 15 and the last is 10 + 22 × 5 =
        // 120.
        int valuetime = 10;
        for (int i = 0; i < 22; i++) {
            valuetime += 5;
            dataList.add(valuetime+"");
        }

        ScrollPickerAdapter adapter = new ScrollPickerAdapter.ScrollPickerAdapterBuilder<String>(this)
                .setDataList(dataList)
                .selectedItemOffset(0)
                .visibleItemNumber(3)
                .setDivideLineColor("#E5E5E5")
                .setItemViewProvider(null)
                .setOnScrolledListener(new ScrollPickerAdapter.OnScrollListener() {
                    @Override
                    public void onScrolled(View view) {
                        // The scrolled view's tag is the current choice; it is stored in text and
                        // used only when OK is tapped.
                        text = (String) view.getTag();
                    }
                }).build();

        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // OK copies the last scrolled value into classLengthTime, which the save sends,
                // and into the label; cancel leaves both unchanged.
                classLengthTime = text;
                courseonetimetext.setText(text);
                mPopWindow.dismiss();
            }
        });

        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopWindow.dismiss();
            }
        });


        scrollPickerView.setAdapter(adapter);
    }



//    保存
    private void  requestAdd() {
        // Sends every editable choice in one request. Each value is turned into a string with ""
        // +, so a field still at its empty default goes out empty. Id lists are comma-joined, for
        // example deleteBookingDetailIds "42,43". The last argument is the current time in
        // milliseconds times 1000.
        SaveRequest request = new SaveRequest(
                "" + ServerApi.USER_ID,
                ""+ courseCategoryId,
                "" + startTime,
                ""+ classroomId,
                ""+ classroomsId,
                "" + classTeacherId,
                "" + addStudentIds,
                ""+ bookingId,
                ""+ goSchool,
                ""+ deleteBookingDetailIds,
                ""+ goSchoolBookingDetailIds,
                ""+ classLengthTime,

                "" + (System.currentTimeMillis() * 1000));
        // On success the server's message is shown in a toast and the screen closes. On error
        // super.onErrors runs first, then the error is logged and the screen stays open with the
        // edits kept.
        mNetManager.getData(ServerApi.Api.SaveAddUpdateDele, request, new JsonCallback<SaveBean>(SaveBean.class) {
            @Override
            public void onSuccess(SaveBean saveBean, Call call, Response response) {
                Toast.makeText(CoursedetailsActivity.this, saveBean.getMessage(), Toast.LENGTH_SHORT).show();
                CoursedetailsActivity.this.finish();
            }

            @Override
            public void onErrors(String message, String error) {
                super.onErrors(message, error);
                Log.e("sss", error);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_coursedetails;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Resets the shared Constant.DetailsCourseid and Constant.DetailsClassroomid to -1 when
        // the screen goes away, and unregisters from EventBus to match the register call in
        // initView.
        Constant.DetailsCourseid = -1;
        Constant.DetailsClassroomid = -1;
        EventBus.getDefault().unregister(this);
    }

    /**
     * Formats to minute precision with no seconds; selectTime appends them.
     */
    private String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return format.format(date);
    }
}
