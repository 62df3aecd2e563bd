/*
 * Shows a teacher's daily list of student records, fetched page by page from the server and
 * filtered by up to three source codes chosen with check boxes. It also lets the user refresh,
 * load more, set a collection place, add a record, download a template spreadsheet or import
 * records from a picked xls/xlsx file. Every list request goes through getSczyList, which reads
 * the shared accessSources array and page counter; the check box listeners rebuild accessSources
 * from checkin before asking for page 0 again. The collection place is kept in the "user_info"
 * preferences with the day it was saved, and initData drops it once that day has passed. Imports
 * flow from onActivityResult through readExcel, which parses the first sheet into rows of strings,
 * to importStatement, which uploads them and reloads the list while a loading dialog stays up.
 */
package com.dalnelix.teacher.activity;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.RequiresApi;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.dashen.utils.LogUtils;
import com.dashen.utils.ToastUtils;
import com.dalnelix.teacher.R;
import com.dalnelix.teacher.adapter.Myadapter;
import com.dalnelix.teacher.base.BaseActivity;
import com.dalnelix.teacher.bean.ImportReport.EventPlaceBean;
import com.dalnelix.teacher.bean.ImportReport.ImportEntity;
import com.dalnelix.teacher.bean.ImportReport.ImportRequest;
import com.dalnelix.teacher.network.api.ServerApi;
import com.dalnelix.teacher.network.callback.JsonCallback;
import com.dalnelix.teacher.network.model.AddressBean;
import com.dalnelix.teacher.network.model.AddressRequest;
import com.dalnelix.teacher.network.model.SczyBean;
import com.dalnelix.teacher.network.model.SczyListRequest;
import com.dalnelix.teacher.utils.FilePathUtils;
import com.dalnelix.teacher.utils.PermissionsActivity;
import com.dalnelix.teacher.utils.PermissionsChecker;
import com.dalnelix.teacher.view.BottomRefreshView;
import com.dalnelix.teacher.view.HeadRefreshView;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.zyao89.view.zloading.ZLoadingDialog;
import com.zyao89.view.zloading.Z_TYPE;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;
import okhttp3.Response;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellType;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 日常录入
 */
public class TodayDataActivity extends BaseActivity {
    /**
     * Gatheringplace shows the collection place returned with each list page, or a placeholder
     * prompt when the server sends none; menus compares the label against that same placeholder to
     * decide whether a place is set.
     */
    private TextView Gatheringplace, location, totalCount,screen,teacherName, mFpMain;
    private RecyclerView recyclerView;
    /**
     * Holds only the students of the most recent successful response; getSczyList replaces it on
     * each success, and the adapter is what collects rows across pages.
     */
    private List<SczyBean.DataBean.StudentsBean> sczyBeanList;
    private ImageView  add_btn;
    /**
     * userInfo and editor share the "user_info" preferences, where "usesite" holds the collection
     * place and "time" holds the yyyy-MM-dd day it was saved.
     */
    SharedPreferences userInfo;
    private CheckBox checkone, checktwo, checkthree, tv_gather, tv_scan, tv_normalentry;
    private Button btn;
    private RelativeLayout mRlNoData;
    private Myadapter myadapter;
    /**
     * Page of the last list request: getSczyList overwrites it, onLoadMore increments it before
     * asking, and a failed load-more steps it back.
     */
    private int page = 0;//加载页数
    SharedPreferences.Editor editor;
    /**
     * 0 while the filter panel is hidden and 1 while it is shown; the screen label flips between
     * the two.
     */
    int screenState = 0;
    /**
     * Scratch list used to compact checkin into accessSources; each user clears it right after
     * copying, so it is empty between calls.
     */
    List<String> list = new ArrayList<>();
    private ConstraintLayout select_layout;

    /**
     * One slot per source code at a fixed position: index 0 holds "1", index 1 holds "2" and index
     * 2 holds "3" when that source is selected, and "" when it is not.
     */
    String[] checkin = new String[]{"", "", ""};
    /**
     * Source codes actually sent with each list request, with unselected codes removed; for
     * example, only gather and normal entry selected gives {"2", "3"}, and nothing selected gives
     * an empty array.
     */
    private String[] accessSources;
    /**
     * Temporary marks set to i + 1 for each non-empty checkin slot, used to re-check boxes and
     * then replaced with a fresh all-zero array.
     */
    int[] checked = new int[3];
    /**
     * Day format shared by the stored "time" value and the daily reset check; date is taken once
     * when the activity object is created, so the reset compares against that day.
     */
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
    Date date = new Date(System.currentTimeMillis());
    @BindView(R.id.trl_refresh)
    TwinklingRefreshLayout trlRefresh;
    private PermissionsChecker mPermissionsChecker;
    /**
     * Storage permissions checked on every resume; if any is missing the permission screen is
     * opened with REQUEST_CODE.
     */
    static final String[] PERMISSIONS = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE
    };
    private static final int REQUEST_CODE = 0; // 请求码
    /**
     * Path of the last picked import file, resolved from the returned Intent.
     */
    String path;
    /**
     * Loading dialog shown while a picked spreadsheet is parsed and uploaded; touching outside
     * does not cancel it, so every outcome of readExcel and importStatement has to dismiss it.
     */
    private ZLoadingDialog dialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_today_data;
    }

    @Override
    protected void initView() {
        // initData relies on what is set here: EventBus registration so place events reach
        // setvents, the preferences and editor, the views, and accessSources seeded with all three
        // codes so the first request and the boxes start with every source selected.
        setImmerseLayout(this);
        EventBus.getDefault().register(this);
        accessSources = new String[3];
        accessSources[0] = "1";
        accessSources[1] = "2";
        accessSources[2] = "3";
        mPermissionsChecker = new PermissionsChecker(this);
        userInfo = getSharedPreferences("user_info", MODE_PRIVATE);
        editor = userInfo.edit();
        Gatheringplace = (TextView) findViewById(R.id.Gatheringplace);
        totalCount = (TextView) findViewById(R.id.totalCount);
        recyclerView = (RecyclerView) findViewById(R.id.sczy_lv);
        add_btn = (ImageView) findViewById(R.id.add_btn);
        tv_gather = (CheckBox) findViewById(R.id.tv_gather);
        tv_normalentry = (CheckBox) findViewById(R.id.tv_normalentry);
        select_layout = (ConstraintLayout) findViewById(R.id.select_layout);
        mRlNoData = (RelativeLayout) findViewById(R.id.rl_no_data);
        screen = (TextView)findViewById(R.id.screen);
        tv_scan = (CheckBox) findViewById(R.id.tv_scan);
        // One adapter instance serves every page; getSczyList chooses between setData for page 0
        // and addData for later pages.
        myadapter = new Myadapter(this);
        /* 设置RecyclerView 布局方式为竖向的ListView方式 */
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        HeadRefreshView headerView = new HeadRefreshView(this);
        trlRefresh.setHeaderView(headerView);
        BottomRefreshView bottomRefreshView = new BottomRefreshView(this);
        trlRefresh.setBottomView(bottomRefreshView);
        trlRefresh.setOverScrollRefreshShow(false);
        trlRefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // Clears the previous page list, restarts from page 0 and closes the header
                // spinner right away without waiting for the response; the response replaces the
                // adapter data because addPage is 0.
                if (sczyBeanList != null) {
                    sczyBeanList.clear();
                }
                page = 0;
                getSczyList(0);
                trlRefresh.finishRefreshing();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // The page is advanced before asking; if that request fails, onErrors in
                // getSczyList moves page back so the same page is requested next time.
                page++;
                getSczyList(page);
                trlRefresh.finishLoadmore();
            }
        });
    }

    @Override
    protected void initData() {
        // Requests page 0 with every source selected, since accessSources still holds all three
        // codes from initView.
        getSczyList(0);
        // Turns the checkin slots and accessSources into check box states; on first run checkin is
        // all empty, so only accessSources checks the boxes.
        for (int i = 0; i < checkin.length; i++) {
            if (!"".equals(checkin[i])) {
                checked[i] = i + 1;
            }
        }
        for (int i = 0; i < accessSources.length; i++) {
            if ("1".equals(accessSources[i])) {
                tv_scan.setChecked(true);
            }
            if ("2".equals(accessSources[i])) {
                tv_gather.setChecked(true);
            }

            if ("3".equals(accessSources[i])) {
                tv_normalentry.setChecked(true);
            }
        }
        for (int i = 0; i < checked.length; i++) {
            if (checked[i] == 1) {
                tv_scan.setChecked(true);
            }
            if (checked[i] == 2) {
                tv_gather.setChecked(true);
            }
            if (checked[i] == 3) {
                tv_normalentry.setChecked(true);
            }
        }
        // Resets the marks and rebuilds checkin from what the boxes now show, so checkin and the
        // boxes agree before any listener is attached.
        checked = new int[3];
        if (tv_scan.isChecked()) {
            checkin[0] = "1";
        } else {
            checkin[0] = "";
        }
        if (tv_gather.isChecked()) {
            checkin[1] = "2";
        } else {
            checkin[1] = "";
        }
        if (tv_normalentry.isChecked()) {
            checkin[2] = "3";
        } else {
            checkin[2] = "";
        }
        // Listeners are attached only after the initial setChecked calls, so setting up the boxes
        // sends no extra list requests. Each toggle updates its own checkin slot, compacts checkin
        // into accessSources through list, and reloads page 0 with the new filter.
        tv_scan.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Activated state is set to the inverse of checked, so an unchecked box is
                // activated and a checked one is not.
                tv_scan.setActivated(!isChecked);
                if (isChecked) {
                    checkin[0] = "1";
                } else {
                    checkin[0] = "";
                }
                // Compacting keeps code order: with scan unchecked and the other two checked,
                // checkin is {"", "2", "3"} and accessSources becomes {"2", "3"}.
                for (int i = 0; i < checkin.length; i++) {
                    if (!"".equals(checkin[i])) {
                        list.add(checkin[i]);
                    }
                }
                accessSources = new String[list.size()];

                for (int i = 0; i < list.size(); i++) {
                    accessSources[i] = list.get(i);
                    Log.e("TAG", "getSczyList: " + accessSources[i]);
                }
                list.clear();
                getSczyList(0);
            }
        });
        // Same steps as the scan box, for slot 1 and code "2".
        tv_gather.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                tv_gather.setActivated(!isChecked);
                if (isChecked) {
                    checkin[1] = "2";
                } else {
                    checkin[1] = "";
                }
                for (int i = 0; i < checkin.length; i++) {
                    if (!"".equals(checkin[i])) {
                        list.add(checkin[i]);
                    }
                }
                accessSources = new String[list.size()];
                for (int i = 0; i < list.size(); i++) {
                    accessSources[i] = list.get(i);
                    Log.e("TAG", "getSczyList: " + accessSources[i]);
                }
                list.clear();
                getSczyList(0);
            }
        });
        // Same steps as the scan box, for slot 2 and code "3".
        tv_normalentry.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                tv_normalentry.setActivated(!isChecked);
                if (isChecked) {
                    checkin[2] = "3";
                } else {
                    checkin[2] = "";
                }
                for (int i = 0; i < checkin.length; i++) {
                    if (!"".equals(checkin[i])) {
                        list.add(checkin[i]);
                    }
                }
                accessSources = new String[list.size()];

                for (int i = 0; i < list.size(); i++) {
                    accessSources[i] = list.get(i);
                    Log.e("TAG", "getSczyList: " + accessSources[i]);
                }
                list.clear();
                getSczyList(0);
            }
        });

        add_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                menus(v);
            }
        });


        screen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the filter panel; screenState records which state is showing so the next
                // tap does the opposite.
                if (screenState == 0) {
                    select_layout.setVisibility(View.VISIBLE);
                    screenState =1;
                }else if (screenState ==1){
                    select_layout.setVisibility(View.GONE);
                    screenState =0;
                }


            }
        });

        Gatheringplace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // startActivity returns no result here; a place chosen elsewhere is stored only
                // when an EventPlaceBean reaches setvents.
                Intent intent = new Intent(TodayDataActivity.this, GatheringplaceActivity.class);
                intent.putExtra("Preset", Gatheringplace.getText().toString().isEmpty() ? "" : Gatheringplace.getText().toString());
                startActivity(intent);
            }
        });

        // The saved place counts only for the day it was stored: when the stored "time" differs
        // from today's formatted date, both keys are removed, and with no stored time nothing is
        // removed.
        String time = userInfo.getString("time", "");

        if (time.length() != 0) {
            if (!simpleDateFormat.format(date).equals(time)) {
                editor.remove("usesite");
                editor.remove("time");
                editor.commit();
            }
        }
    }

    private void menus(View v) {

        // Builds the bottom menu popup; the window is dimmed to 0.7 alpha while it is open and the
        // dismiss listener restores full opacity, so every exit path goes through dismiss.
        View mView = LayoutInflater.from(this).inflate(R.layout.menus_popup, null);

        final PopupWindow mPopWindow = new PopupWindow(mView, ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT, true);

        mPopWindow.setClippingEnabled(false);
        mPopWindow.setContentView(mView);
        mPopWindow.setTouchable(true);
        mPopWindow.setOutsideTouchable(true);
        mPopWindow.setFocusable(true);

        ConstraintLayout tv_add_data = (ConstraintLayout) mView.findViewById(R.id.tv_add_data);
        ConstraintLayout tv_import_data = (ConstraintLayout) mView.findViewById(R.id.tv_import_data);
        ConstraintLayout tv_export_template = (ConstraintLayout) mView.findViewById(R.id.tv_export_template);
        ImageView close = (ImageView) mView.findViewById(R.id.close);

        mPopWindow.showAtLocation(mView, Gravity.BOTTOM, 0, 0);

        if (Build.VERSION.SDK_INT < 24) {
            mPopWindow.showAsDropDown(v);
        } else {
            int[] location = new int[2];
            v.getLocationOnScreen(location);
            int left =location[0];
            mPopWindow.showAtLocation(v, Gravity.BOTTOM,0,location[1]+v.getHeight());
        }
        final WindowManager.LayoutParams lp = getWindow().getAttributes();

        lp.alpha = 0.7f;
        getWindow().setAttributes(lp);
        mPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });


        tv_add_data.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle data = new Bundle();
                // Sends an empty MarketLocation when the label shows the placeholder, so
                // AddDataActivity never receives the prompt text as a place.
                if (Gatheringplace.getText().toString().equals("请填写采集地点")) {
                    data.putString("MarketLocation", "");
                } else {
                    data.putString("MarketLocation", Gatheringplace.getText().toString());
                }
                startActivity(AddDataActivity.class, data);
                mPopWindow.dismiss();
            }
        });
        tv_export_template.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // download does blocking network and file I/O, so it runs on a new thread; Android
                // rejects network calls on the main thread.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        download();
                    }
                }).start();
                mPopWindow.dismiss();
            }
        });
        tv_import_data.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Lets the user pick any file; readExcel later rejects files whose extension is
                // not xls or xlsx.
                Intent intent = new Intent("android.intent.action.GET_CONTENT");
                intent.setType("*/*");
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                startActivityForResult(intent, 1);
                mPopWindow.dismiss();
            }
        });

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopWindow.dismiss();
            }
        });
    }

    /**
     * Runs on the main thread for each EventPlaceBean posted on the default bus; only when both
     * place and time are present does it store them as "usesite" and "time" and report the place
     * through GetAddress.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setvents(EventPlaceBean dao) {
        if (dao.place != null && dao.time != null) {
            editor.putString("usesite", dao.place);
            editor.putString("time", dao.time);
            editor.commit();
            GetAddress();
        }
    }


    /**
     * Copies the template spreadsheet to export_information.xlsx at the external storage root in 1
     * KB chunks. If that file already exists it only shows a toast and returns, keeping the
     * existing copy. Toasts go through runOnUiThread because this runs on a worker thread. Any
     * exception is printed and swallowed, so a failed download shows no message, and the caller
     * discards the returned value.
     */
    private boolean download() {
        try {
            URL url = new URL("https://cms-bucket.oss.example/app/docfiles/gather.xlsx");
            URLConnection connection = url.openConnection();
            InputStream inputStream = connection.getInputStream();
            int fileSize = connection.getContentLength();
            Log.e("", "文件长度 = " + fileSize);
            String path = Environment.getExternalStorageDirectory() + "/";
            String fileName = "export_information.xlsx";
            File file = new File(path + fileName);
            if (file.exists()) {
                Log.e("文件-----", "文件已经存在！");
                runOnUiThread(new Runnable() {
                    public void run() {
                        Toast.makeText(TodayDataActivity.this, "文件已经存在，可以在文件管理器中好好找找哦~~", Toast.LENGTH_SHORT).show();
                    }
                });

                return fileIsExists(path + fileName);
            }
            byte[] buffer = new byte[1024];
            int length = 0;
            OutputStream os = new FileOutputStream(path + fileName);
            // read returns -1 at end of stream, and each pass writes only the bytes actually read,
            // so a last chunk of 300 bytes is written as 300, not 1024.
            while ((length = inputStream.read(buffer)) != -1) {
                os.write(buffer, 0, length);
            }
            Log.e("文件不存在", "下载成功！");
            runOnUiThread(new Runnable() {
                public void run() {
                    Toast.makeText(TodayDataActivity.this, "下载成功,文件在内部存储的根目录下！", Toast.LENGTH_SHORT).show();
                }
            });
            os.close();
            inputStream.close();
            return false;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Returns true only when a file exists at strFile; a missing file or any exception while
     * checking gives false.
     */
    public boolean fileIsExists(String strFile) {
        try {
            File f = new File(strFile);
            if (!f.exists()) {
                return false;
            }
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    /**
     * Popup for typing the collection place, prefilled with the saved "usesite" value.
     */
    private void sitepop(View v) {

        View mView = LayoutInflater.from(this).inflate(R.layout.site_popup, null);
        final PopupWindow mPopWindow = new PopupWindow(mView, ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT, true);

        mPopWindow.setClippingEnabled(false);
        mPopWindow.setContentView(mView);
        mPopWindow.setTouchable(true);
        mPopWindow.setOutsideTouchable(true);

        TextView tv_cancle = (TextView) mView.findViewById(R.id.tv_cancle);
        TextView tv_ok = (TextView) mView.findViewById(R.id.tv_ok);
        EditText edit_site = (EditText) mView.findViewById(R.id.edit_site);


        mPopWindow.showAtLocation(mView, Gravity.TOP, 0, 0);
        if (Build.VERSION.SDK_INT < 24) {
            mPopWindow.showAsDropDown(v);
        } else {
            int[] location = new int[2];
            v.getLocationOnScreen(location);
            int left =location[0];
            mPopWindow.showAtLocation(v, Gravity.BOTTOM,0,location[1]+v.getHeight());
        }
        final WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.7f;
        getWindow().setAttributes(lp);
        mPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });
        edit_site.setText(userInfo.getString("usesite", ""));

        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopWindow.dismiss();
            }
        });

        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String site = edit_site.getText().toString().trim();
                // Input that is blank after trimming only shows a toast and leaves the popup open;
                // otherwise the place is saved with today's date, shown in the label, reported
                // through GetAddress and the popup closes.
                if (site.length() == 0) {
                    Toast.makeText(TodayDataActivity.this, "请输入采集地点", Toast.LENGTH_LONG).show();
                } else {
                    editor.putString("usesite", site);
                    editor.putString("time", simpleDateFormat.format(date));
                    editor.commit();
                    Gatheringplace.setText(userInfo.getString("usesite", ""));
                    GetAddress();
                    mPopWindow.dismiss();
                }
            }
        });
    }

    private void GetAddress() {
        // Sends the saved "usesite" value (an empty string when none is saved), the user id and
        // the current time in milliseconds times 1000 as a string; the outcome is only reported
        // with a toast.
        AddressRequest addressRequest = new AddressRequest("" + ServerApi.USER_ID, userInfo.getString("usesite", ""), "" + String.valueOf(System.currentTimeMillis() * 1000));
        mNetManager.getData(ServerApi.Api.Address, addressRequest, new JsonCallback<AddressBean>(AddressBean.class) {
            @Override
            public void onSuccess(AddressBean data, Call call, Response response) {
                Toast.makeText(TodayDataActivity.this, "保存地址成功", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onErrors(String errorCode, String msg) {
                super.onErrors(errorCode, msg);
                Toast.makeText(TodayDataActivity.this, "保存地址失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Filter popup with three check boxes for codes "1", "2" and "3". It loads the boxes from
     * checkin and accessSources the same way initData does, but its box listeners only update
     * checkin; the new filter is sent only when btn is pressed.
     */
    private void alert(View v) {
        View mView = LayoutInflater.from(this).inflate(R.layout.dioing, null);
        final PopupWindow window = new PopupWindow(mView, ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT, false);
        window.setBackgroundDrawable(new ColorDrawable(0));

        window.setOutsideTouchable(true);
        window.setTouchable(true);
        if (Build.VERSION.SDK_INT < 24) {
            window.showAsDropDown(v);
        } else {
            int[] location = new int[2];
            v.getLocationOnScreen(location);
            int left =location[0];
            window.showAtLocation(v, Gravity.NO_GRAVITY,770,location[1]+v.getHeight());
        }

        final WindowManager.LayoutParams lp = getWindow().getAttributes();

        lp.alpha = 0.7f;
        getWindow().setAttributes(lp);
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });
        checkone = (CheckBox) mView.findViewById(R.id.checkone);
        checktwo = (CheckBox) mView.findViewById(R.id.checktwo);
        checkthree = (CheckBox) mView.findViewById(R.id.checkthree);
        btn = (Button) mView.findViewById(R.id.btn);

        for (int i = 0; i < checkin.length; i++) {
            if (!"".equals(checkin[i])) {
                checked[i] = i + 1;
            }
        }
        for (int i = 0; i < accessSources.length; i++) {
            if ("1".equals(accessSources[i])) {
                checkone.setChecked(true);
            }
            if ("2".equals(accessSources[i])) {
                checktwo.setChecked(true);
            }

            if ("3".equals(accessSources[i])) {
                checkthree.setChecked(true);
            }
        }
        for (int i = 0; i < checked.length; i++) {
            if (checked[i] == 1) {
                checkone.setChecked(true);
            }
            if (checked[i] == 2) {
                checktwo.setChecked(true);
            }
            if (checked[i] == 3) {
                checkthree.setChecked(true);
            }
        }
        checked = new int[3];
        if (checkone.isChecked()) {
            checkin[0] = "1";
        } else {
            checkin[0] = "";
        }
        if (checktwo.isChecked()) {
            checkin[1] = "2";
        } else {
            checkin[1] = "";
        }
        if (checkthree.isChecked()) {
            checkin[2] = "3";
        } else {
            checkin[2] = "";
        }
        checkone.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    checkin[0] = "1";
                } else {
                    checkin[0] = "";
                }
            }
        });
        checktwo.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    checkin[1] = "2";
                } else {
                    checkin[1] = "";
                }
            }
        });
        checkthree.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    checkin[2] = "3";
                } else {
                    checkin[2] = "";
                }
            }
        });
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Compacts checkin into accessSources, reloads page 0 with that filter and closes
                // the popup.
                for (int i = 0; i < checkin.length; i++) {
                    if (!"".equals(checkin[i])) {
                        list.add(checkin[i]);
                    }
                }

                accessSources = new String[list.size()];

                for (int i = 0; i < list.size(); i++) {
                    accessSources[i] = list.get(i);
                    Log.e("TAG", "getSczyList: " + accessSources[i]);
                }
                list.clear();
                getSczyList(0);
                window.dismiss();
            }
        });
    }

    /**
     * Requests one page of students for the current accessSources filter, writing addPage into
     * page first. The callback keeps addPage, so it can tell a first page (replace adapter data)
     * from a later one (append). A response with no students is treated as the end: on page 0 the
     * list is hidden and the count set to "0", and in every case a no-more-data toast appears.
     */
    private void getSczyList(int addPage) {
        page = addPage;
        SczyListRequest listRequest = new SczyListRequest("" + ServerApi.USER_ID, "" + addPage, "" + String.valueOf(System.currentTimeMillis() * 1000), accessSources);
        mNetManager.getData(ServerApi.Api.MARKETING_COURSE_LIST, listRequest, new JsonCallback<SczyBean.DataBean>(SczyBean.DataBean.class) {
            @Override
            public void onSuccess(SczyBean.DataBean data, Call call, Response response) {
                // A null or empty location shows the placeholder prompt, which menus later
                // recognises and sends as an empty place.
                if (data.getMarketLocation() == null || data.getMarketLocation().isEmpty()) {
                    Gatheringplace.setText("请填写采集地点");
                } else {
                    Gatheringplace.setText(data.getMarketLocation());
                }
                if (data.getStudents() != null) {
                    sczyBeanList = new ArrayList<>();
                    recyclerView.setVisibility(View.VISIBLE);
                    totalCount.setText(data.getTotalCount());
                    sczyBeanList.addAll(data.getStudents());
                    if (addPage == 0) {
                        myadapter.setData(sczyBeanList);
                    } else {
                        myadapter.addData(sczyBeanList);
                    }
                    recyclerView.setAdapter(myadapter);
                } else {
                    if (data.getStudents() == null) {
                        if (addPage == 0) {
                            recyclerView.setVisibility(View.GONE);
                            totalCount.setText("0");
                        }
                        ToastUtils.showToast(TodayDataActivity.this, "没有更多数据了");
                    }
                }
            }

            @Override
            public void onErrors(String errorCode, String msg) {
                Log.e("---数据请求error---", msg);
                LogUtils.d("===erro===" + msg);
                // A failed load-more rolls page back only if no newer request has changed it
                // meanwhile; for example, page 3 fails while page is still 3, so page becomes 2
                // and the next load-more asks for 3 again.
                if (addPage > 0 && page == addPage) {
                    page--;
                }
                // Both refresh indicators are closed on errors too; the refresh listener also
                // closes them right after sending.
                trlRefresh.finishRefreshing();
                trlRefresh.finishLoadmore();
            }
        });
    }

    @Override
    public void onResume() {
        // Page 0 is requested on every resume, so returning from AddDataActivity or the permission
        // screen shows fresh data; storage permissions are re-checked each time as well.
        super.onResume();
        Log.e("--生命周期--", "onRestart");
        if (mPermissionsChecker.lacksPermissions(PERMISSIONS)) {
            startPermissionsActivity();
        }
        getSczyList(0);
    }

    /**
     * Acts on any OK result without checking requestCode; a null path ends with a read-failure
     * toast before readExcel creates its dialog.
     */
    @Override
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The returned Intent is turned into a file path before parsing.
        if (resultCode == RESULT_OK) {
            path = FilePathUtils.getPath(this, data);
            if (path == null) {
                Toast.makeText(this, "文件读取失败", Toast.LENGTH_SHORT).show();
                return;
            }
            readExcel(path);
        }

    }

    /**
     * Parses the first sheet of an xls (HSSF) or xlsx (XSSF) file into rows of exactly nine
     * strings, drops rows where no cell produced a value, removes the first kept row as the
     * header, and uploads the rest through importStatement. It returns null for an unsupported
     * type and otherwise the parsed rows, though the caller in this class ignores the value.
     */
    public List<List<String>> readExcel(String path) {

        // This dialog is closed by the callbacks in importStatement, or below when nothing is
        // uploaded.
        dialog = new ZLoadingDialog(this);
        dialog.setLoadingBuilder(Z_TYPE.STAR_LOADING)//设置类型
                .setLoadingColor(Color.BLACK)//颜色
                .setHintText("上传中...")
                .setCanceledOnTouchOutside(false)
                .setHintTextSize(15);
        dialog.show();

        List<List<String>> list = new ArrayList<List<String>>();
        Workbook wb = null;
        // The type is the text after the last dot and is compared case-sensitively, so
        // "report.XLSX" is rejected; a path with no dot gives lastIndexOf -1, making the whole
        // path the type.
        String fileType = path.substring(path.lastIndexOf(".") + 1);
        InputStream is = null;
        try {
            try {
                is = new FileInputStream(path);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                // FileNotFoundException is an IOException, so rethrowing it reaches the outer
                // catch, which dismisses the dialog and shows the read-failure toast.
                throw e;
            }
            if (fileType.equals("xls")) {
                try {
                    wb = new HSSFWorkbook(is);

                } catch (IOException e) {
                    e.printStackTrace();
                    throw e;
                }

            } else if (fileType.equals("xlsx")) {

                wb = new XSSFWorkbook(is);
            } else {

                // Dismissed here before returning, since no upload will follow to close it.
                dialog.dismiss();
                Toast.makeText(this, "请选择xls或xlsx格式的文件", Toast.LENGTH_SHORT).show();
                return null;
            }
            // rowsRead counts every row the sheet iterator returns, including dropped ones. It is only
            // logged.
            int rowsRead = 0;
            Sheet sheet = wb.getSheetAt(0);
            Iterator<Row> rows = sheet.iterator();
            while (rows.hasNext()) {
                Row row = rows.next();
                rowsRead++;
                Log.d("===iiiii=====", "readExcel: " + rowsRead);
                List<String> cellList = new ArrayList<String>();
                Iterator<Cell> cells = row.iterator();
                boolean rowIsEmpty = true;
                // Only columns 0 to 8 are read, and every row gets exactly nine entries, with ""
                // for missing cells, so columns keep their positions in the upload.
                for (int i = 0; i < 9; i++) {

                    Cell cell = row.getCell(i);
                    if (cell == null) {
                        cellList.add("");
                    } else {
                        String cellValue = null;
                        CellType cellType = cell.getCellTypeEnum();

                        // BLANK, ERROR and other types leave cellValue null, so they add "" and do
                        // not mark the row as non-empty; a STRING cell with empty text does mark
                        // it.
                        switch (cellType) {
                            case STRING:
                                cellValue = cell.getStringCellValue();

                                break;
                            case NUMERIC:

                                // Pattern "#" drops the fraction with half-even rounding and never
                                // uses scientific notation: 13800138000.0 becomes "13800138000",
                                // 3.7 becomes "4" and 2.5 becomes "2".
                                DecimalFormat df = new DecimalFormat("#");

                                cellValue = df.format(cell.getNumericCellValue());
                                break;
                            case BOOLEAN:
                                cellValue = String.valueOf(cell.getBooleanCellValue());

                                break;

                            case FORMULA:
                                // The formula text is kept, not its computed result; a cell
                                // holding =A1+B1 yields "A1+B1".
                                cellValue = cell.getCellFormula();
                                break;
                        }
                        if (cellValue != null) {
                            rowIsEmpty = false;
                            cellList.add(cellValue);
                        } else {
                            cellList.add("");
                        }
                    }
                }

                // A row whose read columns hold only missing, blank or error cells is dropped; for
                // example, a row with text only in column 12 is dropped, since columns past 8 are
                // never read.
                if (rowIsEmpty == false) {
                    list.add(cellList);
                }

            }
            // 去掉表头行
            if (!list.isEmpty()) {
                // The first non-empty row is taken as the header, so a file with data but no
                // header row loses its first record.
                list.remove(0);
            }
            Log.d("========", "readExcel: " + rowsRead);

            // Only a non-empty list is uploaded, and importStatement's callbacks then dismiss the
            // dialog.
            if (list.size() > 0) {
                importStatement(ServerApi.USER_ID, list, false);

            } else {
                dialog.dismiss();
                Toast.makeText(this, "表格中没有可导入的数据", Toast.LENGTH_SHORT).show();
            }

        } catch (IOException | IllegalArgumentException e) {
            // POI reports a file that is not a workbook of its type with an IOException, or with an
            // IllegalArgumentException (for example a non-zip or empty .xlsx).
            e.printStackTrace();
            dialog.dismiss();
            Toast.makeText(this, "文件读取失败", Toast.LENGTH_SHORT).show();
        } finally {
            // Closes the stream on every exit, including the early return for an unsupported type
            // and the error path.
            try {
                if (null != is) {
                    is.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return list;
    }

    //浮层方式填充的toast会停留3s左右，这里采用定时器来动态显示自定义的toast
    public void showMyToast(final Toast toast, final int cnt) {
        // With cnt 10000 the toast is shown at 0, 3000, 6000 and 9000 ms, and at 10000 ms the
        // second timer cancels both the toast and the repeating timer; both timers run on their
        // own background threads.
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                toast.show();
            }
        }, 0, 3000);
        new Timer().schedule(new TimerTask() {
            @Override
            public void run() {
                toast.cancel();
                timer.cancel();
            }
        }, cnt);
    }

    /**
     * Uploads the parsed rows with the user id and the current time in milliseconds times 1000 as
     * a string. Both callbacks dismiss the dialog created in readExcel, so that dialog must exist
     * before this is called. The server's message or error text stays on screen for 10 seconds
     * through showMyToast, and a successful import reloads page 0.
     */
    private void importStatement(String userId, List<List<String>> excelDatas, boolean isConfirmed) {
        ImportRequest importRequest = new ImportRequest(userId, excelDatas, "" + String.valueOf(System.currentTimeMillis() * 1000));
        mNetManager.uploadFile(ServerApi.Api.IMPORT_STATEMENTS, importRequest, new JsonCallback<ImportEntity.DataBean>(ImportEntity.DataBean.class) {
            @Override
            public void onSuccess(ImportEntity.DataBean data, Call call, Response response) {
                dialog.dismiss();

                Log.e("--------success", "导入成功");
                Toast toast = Toast.makeText(TodayDataActivity.this, "" + data.getDataMessage(), Toast.LENGTH_LONG);
                showMyToast(toast, 10000);
                getSczyList(0);


                runOnUiThread(new Runnable() {
                    public void run() {
                    }
                });
            }

            @Override
            public void onErrors(String errorCode, String msg) {
                dialog.dismiss();

                LogUtils.d("===error===" + msg);
                Toast toast = Toast.makeText(TodayDataActivity.this, msg, Toast.LENGTH_LONG);
                showMyToast(toast, 10000);
            }
        });
    }

    /**
     * 启动权限申请页面
     */
    private void startPermissionsActivity() {
        // Called from onResume whenever a storage permission is missing, passing the permission
        // list and REQUEST_CODE 0.
        PermissionsActivity.startActivityForResult(this, REQUEST_CODE, PERMISSIONS);
    }


}
