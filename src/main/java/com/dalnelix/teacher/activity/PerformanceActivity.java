/*
 * Loads and shows monthly figures from the ACHIEVEMENT endpoint. initView sets the shared time
 * field to the current month and calls startPerformance. Its response fills list and the calendar,
 * calendar1 and calendar2 fields, then chains to getPerformance, which writes the amounts and
 * class counts into the text views. Pull-to-refresh, the school picker and the month picker all
 * reload through getPerformance, which reads the school and time fields, so each picker sets those
 * fields before calling it. Both pickers depend on that first response: the school picker refuses
 * to open while list is null, and the month picker's range comes from the parsed start and end
 * times.
 */
package com.dalnelix.teacher.activity;

import android.app.ActionBar;
import android.graphics.Color;
import android.os.Build;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.dashen.utils.ToastUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.dalnelix.teacher.R;
import com.dalnelix.teacher.adapter.MoneyStatisticsAdapter;
import com.dalnelix.teacher.adapter.ScrollPickerAdapter;
import com.dalnelix.teacher.base.BaseActivity;
import com.dalnelix.teacher.network.api.ServerApi;
import com.dalnelix.teacher.network.callback.JsonCallback;
import com.dalnelix.teacher.network.model.PerformanceBean;
import com.dalnelix.teacher.network.model.PerformanceRequest;
import com.dalnelix.teacher.view.IViewProvider;
import com.dalnelix.teacher.view.ScrollPickerView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.TwoLevelHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Shows the teacher's performance for one month. The first request loads the school list and the
 * allowed month range, then has the amounts loaded; refresh, school changes and month changes
 * reload the amounts.
 */
public class PerformanceActivity extends BaseActivity {

    private RefreshLayout refreshLayout;
    private ImageView back;
    private TextView text_school;
    private TextView text_time;
    /**
     * This section is shown only when the first response's type is 1. getPerformance never changes
     * its visibility.
     */
    private ConstraintLayout layout;
    private TextView tv_sum_time;
    private TextView tv_sum_class;
    private TextView tv_mytime;
    private TextView tv_one_time;
    private TextView tv_one_class;
    private TextView tv_two_time;
    private TextView tv_two_class;
    private TextView tv_three_time;
    private TextView tv_three_class;
    private TextView tv_boutique_time;
    private TextView tv_boutique_class;
    private TextView tv_team_time;
    private TextView tv_team_class;
    private TextView tv_other_time;
    private TextView tv_other_class;
    /**
     * Each money category has a value view and a key view. getPerformance puts the Money getter's
     * text in the first and the MoneyKey getter's text in the second, and the kb, sk, xzzjs and
     * xzfzjs pairs below follow the same rule.
     */
    private TextView sbMoney;
    private TextView sbMoneyKey;
    private TextView kbMoney;
    private TextView kbMoneyKey;
    private TextView skMoney;
    private TextView skMoneyKey;
    private TextView xzzjsMoney;
    private TextView xzzjsMoneyKey;
    private TextView xzfzjsMoney;
    private TextView xzfzjsMoneyKey;
    private TextView tv_total;
    /**
     * Shows getSumMoneyKey's text, while tv_total shows getSumMoney's.
     */
    private TextView text_total_null;
    //    selectedOptionIndex 选中的item位置
    private int selectedOptionIndex = 0;


    /**
     * Holds the tag of the item last reported by the scroll listener in selectButtonSchool. It
     * changes as the picker scrolls, not only on confirm.
     */
    String text;
    private MoneyStatisticsAdapter adapter;
    private RecyclerView recycler_vertical;
    private ConstraintLayout layout_school, layout_time;
    /**
     * Earliest month the month picker allows, parsed from the first response's start time. It
     * stays null if that text does not parse.
     */
    private Calendar calendar;
    /**
     * Latest month the month picker allows, parsed from the end time.
     */
    private Calendar calendar1;
    /**
     * Month the picker opens on. It starts at the end month, and each pick replaces it.
     */
    private Calendar calendar2;
    /**
     * Month text in the yyyy年MM月 form. It is shown in text_time and sent as the time parameter of
     * every request.
     */
    private String time;
    private SimpleDraweeView simpleDraweeView;
    private String schoolid;
    /**
     * School entries from the first successful response. It is null before that, and the school
     * row's click handler checks for this.
     */
    private List<PerformanceBean.DataBean.SchoolListBean> list;
    private IViewProvider viewProvider;
    /**
     * Id string chosen in selectSchool, or "" when the placeholder row is picked. It is null until
     * a pick is made, and getPerformance sends it.
     */
    private String school;
    private View view1 = null;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_performance;
    }

    @Override
    protected void initView() {
        setImmerseLayout(PerformanceActivity.this);

        refreshLayout = (RefreshLayout) findViewById(R.id.refreshLayout);
        text_school = (TextView) findViewById(R.id.text_school);
        back = (ImageView) findViewById(R.id.back);
        layout = (ConstraintLayout) findViewById(R.id.layout4);
        tv_sum_time = (TextView) findViewById(R.id.tv_sum_time);
        tv_sum_class = (TextView) findViewById(R.id.tv_sum_class);
        text_time = (TextView) findViewById(R.id.text_time);
        tv_mytime = (TextView) findViewById(R.id.tv_mytime);
        tv_one_time = (TextView) findViewById(R.id.tv_one_time);
        tv_one_class = (TextView) findViewById(R.id.tv_one_class);
        tv_two_time = (TextView) findViewById(R.id.tv_two_time);
        tv_two_class = (TextView) findViewById(R.id.tv_two_class);
        tv_three_time = (TextView) findViewById(R.id.tv_three_time);
        tv_three_class = (TextView) findViewById(R.id.tv_three_class);
        tv_boutique_time = (TextView) findViewById(R.id.tv_boutique_time);
        tv_boutique_class = (TextView) findViewById(R.id.tv_boutique_class);
        tv_team_time = (TextView) findViewById(R.id.tv_team_time);
        tv_team_class = (TextView) findViewById(R.id.tv_team_class);
        tv_other_time = (TextView) findViewById(R.id.tv_other_time);
        tv_other_class = (TextView) findViewById(R.id.tv_other_class);
        sbMoney = (TextView) findViewById(R.id.sbMoney);
        sbMoneyKey = (TextView) findViewById(R.id.sbMoneyKey);
        kbMoney = (TextView) findViewById(R.id.kbMoney);
        kbMoneyKey = (TextView) findViewById(R.id.kbMoneyKey);
        skMoney = (TextView) findViewById(R.id.skMoney);
        skMoneyKey = (TextView) findViewById(R.id.skMoneyKey);
        xzzjsMoney = (TextView) findViewById(R.id.xzzjsMoney);
        xzzjsMoneyKey = (TextView) findViewById(R.id.xzzjsMoneyKey);
        xzfzjsMoney = (TextView) findViewById(R.id.xzfzjsMoney);
        xzfzjsMoneyKey = (TextView) findViewById(R.id.xzfzjsMoneyKey);
        text_total_null = (TextView) findViewById(R.id.text_total_null);
        tv_total = (TextView) findViewById(R.id.tv_total);
        layout_school = (ConstraintLayout) findViewById(R.id.layout1);
        layout_time = (ConstraintLayout) findViewById(R.id.layout2);
        adapter = new MoneyStatisticsAdapter(PerformanceActivity.this);


        // The same pattern parses the server's start and end times and backs getTime, so time
        // keeps one form whichever path set it.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月");
        Date date = new Date(System.currentTimeMillis()); //获取当前时间
        time = sdf.format(date);
        tv_mytime.setText(time + "我的业绩");
        text_time.setText(time);

        // Called after every view is looked up, because its callback writes into them through
        // getPerformance.
        startPerformance();
    }

    /**
     * First load. It sends schoolid, and only this callback sets list and the month bounds. On
     * error only a toast is shown, so those fields keep their earlier values.
     */
    private void startPerformance() {
        // The last argument is the current time in whole seconds as text; for example, 12345 ms
        // gives "12".
        PerformanceRequest performanceRequest = new PerformanceRequest(ServerApi.USER_ID + "", schoolid, time, System.currentTimeMillis() / 1000 + "");
        mNetManager.getData(ServerApi.Api.ACHIEVEMENT, performanceRequest, new JsonCallback<PerformanceBean.DataBean>(PerformanceBean.DataBean.class) {
            @Override
            public void onSuccess(PerformanceBean.DataBean response, Call request, Response raw) {
                // A fresh list replaces any earlier one rather than appending to it.
                list = new ArrayList<>();
                list.addAll(response.getSchoolList());
                // Any type other than 1 hides the layout4 section.
                if (response.getType() != 1) {
                    layout.setVisibility(View.GONE);
                } else {
                    layout.setVisibility(View.VISIBLE);
                }
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月");
                try {
                    // If the start text fails to parse, only the stack trace is printed and
                    // calendar keeps its earlier value, which is null on the first load.
                    Date date = simpleDateFormat.parse(response.getStartTime());
                    calendar = Calendar.getInstance();
                    calendar.setTime(date);
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("yyyy年MM月");
                try {
                    // calendar1 and calendar2 both start at the end month. calendar1 bounds the
                    // picker, and calendar2 is where it opens. A parse failure skips both.
                    Date date1 = simpleDateFormat1.parse(response.getEndTime());
                    calendar1 = Calendar.getInstance();
                    calendar1.setTime(date1);

                    SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("yyyy年MM月");
                    Date date2 = simpleDateFormat2.parse(response.getEndTime());
                    calendar2 = Calendar.getInstance();
                    calendar2.setTime(date2);

                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // The amounts and counts are shown by getPerformance, as on refresh.
                getPerformance();
            }

            @Override
            public void onErrors(String errorCode, String errorMsg) {
                // The base handler runs first, and then the server's message is shown. list is not
                // set, so the school row keeps refusing to open.
                super.onErrors(errorCode, errorMsg);
                ToastUtils.showToast(PerformanceActivity.this, errorMsg);
            }
        });
    }

    @Override
    protected void initData() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getPerformance();
                // finishRefresh(2000) ends the refresh animation after 2000 ms, whatever happens
                // to the request. It does not wait for getPerformance's callback.
                refreshlayout.finishRefresh(2000);
            }
        });
        refreshLayout.setRefreshHeader(new TwoLevelHeader(this).setEnableTwoLevel(true));
        layout_school.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only startPerformance's success sets list, so until then a toast is shown in
                // place of the picker.
                if (list != null) {
                    selectSchool();
                } else {
                    ToastUtils.showToast(PerformanceActivity.this, "请检查网络");
                }
            }
        });
        layout_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomtime();
            }
        });
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }

    /**
     * Builds parallel name and id lists from list, index for index, shows the names in a one-level
     * picker and reloads on confirm. When there are no schools, each list gets a single "" entry,
     * so the picker still has a row and ids.get(i) lines up with data.get(i).
     */
    private void selectSchool() {
        final List<String> data = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            data.add(list.get(i).getSchoolName());
        }
        if (data.size() == 0) {
            data.add("");
        }
        final List<String> ids = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            ids.add(list.get(i).getSchoolId() + "");
        }
        if (ids.size() == 0) {
            ids.add("");
        }
        // setSelectOptions reopens the picker on the row chosen last time, and
        // setOutSideCancelable(false) stops a tap outside from closing it.
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(PerformanceActivity.this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = data.get(options1);//通过位置获取String值
                // Every row whose name equals the chosen one is visited, and the last match wins.
                // With names A, B, A and row 0 chosen, i ends at 2, so selectedOptionIndex becomes
                // 2 and school becomes the third id.
                for (int i = 0; i < data.size(); i++) {//遍历data，判断String是否是被选中的String
                    if (data.get(i).equals(tx)) {
                        selectedOptionIndex = i;//i即要找的
                        school = ids.get(i);
                        // Picking the "" placeholder sets school to "" but leaves the shown school
                        // name unchanged.
                        if (!data.get(i).equals("")) {
                            text_school.setText(data.get(i));
                        }
                    }

                }
                // Reloads even when the chosen school is the same as before.
                getPerformance();
            }
        })
                .setTitleText("选择校区")
                .setSelectOptions(selectedOptionIndex)//选中的item
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .setOutSideCancelable(false)
                .build();
        pvOptions.setPicker(data);//添加数据
        pvOptions.show();
    }

    /**
     * Year-and-month picker that opens on calendar2 and is limited to the calendar to calendar1
     * range. All three come from the first response, apart from calendar2 after a pick.
     */
    private void bottomtime() {
        TimePickerView pwTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // getTime keeps only the year and month, so time stays in the form the server
                // range was parsed with.
                time = getTime(date);
                Log.e("time", time);
                text_time.setText(time);
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月");
                try {
                    // Parsing the month text yields the first day of that month, so calendar2
                    // holds just the picked month, and the picker reopens there next time.
                    Date date1 = simpleDateFormat.parse(time);
                    calendar2 = Calendar.getInstance();
                    calendar2.setTime(date1);
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                getPerformance();

            }
        }).setType(new boolean[]{true, true, false, false, false, false})// 只显示年和月
                .setSubmitText("确定")//确认按钮文字
                .setTitleText("选择日期")//标题文字
                .setDate(calendar2)
                .setRangDate(calendar, calendar1)//起始终止年月日设定
                .isCenterLabel(false)
                .build();
        pwTime.show();


    }

    /**
     * Bottom popup holding a ScrollPickerView whose item views come from viewProvider. Both
     * buttons only dismiss it, and the last scrolled item's tag is left in text.
     */
    private void selectButtonSchool(View anchor) {
        View view = LayoutInflater.from(PerformanceActivity.this).inflate(R.layout.dialog_school_select, null);
        PopupWindow mPopWindow = new PopupWindow(view, ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT, true);
        mPopWindow.setContentView(view);

        mPopWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        //设置是否允许点击PopWindow之外的地方将其关闭
        mPopWindow.setOutsideTouchable(true);
        //设置可触摸
        mPopWindow.setTouchable(true);
        //需要对手机版本进行判定
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            //7.0 以下的展示方法

            mPopWindow.showAsDropDown(anchor);
        } else {
            //使用showAtLocation
            int[] location = new int[2];
            anchor.getLocationOnScreen(location);   //获取在整个屏幕内的绝对坐标
            int x = location[0];
            // From Android 7.0 on, the y offset is the anchor's screen top plus its height,
            // applied with Gravity.BOTTOM; for example, a top of 300 and a height of 48 give 348.
            mPopWindow.showAtLocation(anchor, Gravity.BOTTOM, 0, location[1] + anchor.getHeight());
        }

        final WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Dims the whole activity window to 0.7 opacity while the popup is open. The dismiss
        // listener sets it back to 1.0 however the popup closes.
        lp.alpha = 0.7f;
        getWindow().setAttributes(lp);

        // 设置mPopWindow关闭监听，用于恢复屏幕alpha透明度；
        mPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1.0f;
                getWindow().setAttributes(lp);

            }
        });
        ScrollPickerView picker = view.findViewById(R.id.scroll_picker_view);

        TextView btn_ok = view.findViewById(R.id.btn_ok);
        TextView tv_cancle = view.findViewById(R.id.tv_cancle);

        picker.setLayoutManager(new LinearLayoutManager(this));
        ScrollPickerAdapter adapter = new ScrollPickerAdapter.ScrollPickerAdapterBuilder(this)
                .selectedItemOffset(1)
                .setDivideLineColor("#E5E5E5")
                .setItemViewProvider(viewProvider)
                .setOnScrolledListener(new ScrollPickerAdapter.OnScrollListener() {
                    @Override
                    public void onScrolled(View view) {
                        // The tag is cast to String, so each item view must carry a String tag, or
                        // this throws ClassCastException.
                        text = (String) view.getTag();
                    }
                })
                .build();
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopWindow.dismiss();
            }
        });
        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopWindow.dismiss();
            }
        });
        picker.setAdapter(adapter);
    }

    /**
     * Reloads only the figures, not the school list or the month range, using school and time as
     * last set. No onErrors override is given here, so a failure gets only JsonCallback's own
     * handling.
     */
    private void getPerformance() {
        // school is null until the school picker sets it, and time is the current month until the
        // month picker sets it.
        PerformanceRequest performanceRequest = new PerformanceRequest(ServerApi.USER_ID + "", school, time, System.currentTimeMillis() / 1000 + "");
        mNetManager.getData(ServerApi.Api.ACHIEVEMENT, performanceRequest, new JsonCallback<PerformanceBean.DataBean>(PerformanceBean.DataBean.class) {
            @Override
            public void onSuccess(PerformanceBean.DataBean response, Call request, Response raw) {
                sbMoney.setText(response.getSbMoney());
                sbMoneyKey.setText(response.getSbMoneyKey());
                kbMoney.setText(response.getKbMoney());
                kbMoneyKey.setText(response.getKbMoneyKey());
                skMoney.setText(response.getSkMoney());
                skMoneyKey.setText(response.getSkMoneyKey());
                xzzjsMoney.setText(response.getXzzjsMoney());
                xzzjsMoneyKey.setText(response.getXzzjsMoneyKey());
                xzfzjsMoney.setText(response.getXzfzjsMoney());
                xzfzjsMoneyKey.setText(response.getXzfzjsMoneyKey());
                // The total's key text and amount go to two separate views.
                text_total_null.setText(response.getSumMoneyKey());
                tv_total.setText(response.getSumMoney());
                //授课次数
                tv_one_time.setText(response.getClassCountOne());
                tv_two_time.setText(response.getClassCountTwo());
                tv_three_time.setText(response.getClassCountThree());
                tv_team_time.setText(response.getClassCountJT());
                tv_boutique_time.setText(response.getClassCountJP());
                tv_other_time.setText(response.getClassCountOthers());
                //授课人次
                tv_one_class.setText(response.getPersonTimeOne());
                tv_two_class.setText(response.getPersonTimeTwo());
                tv_three_class.setText(response.getPersonTimeThree());
                tv_team_class.setText(response.getPersonTimeJT());
                tv_boutique_class.setText(response.getPersonTimeJP());
                tv_other_class.setText(response.getPersonTimeOthers());
                tv_sum_time.setText(response.getSumClassCount());
                tv_sum_class.setText(response.getSumPersonTime());
            }
        });
    }

    /**
     * Formats a picked date as year and zero-padded month with 年 and 月, so any day in March gives
     * the year then 年03月. A new formatter is built on each call.
     */
    private String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月");
        return format.format(date);
    }


}
