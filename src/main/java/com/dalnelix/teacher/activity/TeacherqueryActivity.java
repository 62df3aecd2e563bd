/*
 * Runs a staff attendance screen that checks whether the device is inside the allowed clock-in
 * range and then records going on duty, going off duty, or a corrected time for either. A location
 * fix is requested through the AMap client once GPS and permission allow it, and the connected
 * Wi-Fi BSSID is read. Each successful fix stores coordinates and an area name, then calls
 * VerificationApi, whose answer decides what the two sign buttons do. signinPage fills the on-duty
 * and off-duty cards from the returned attendance list and caches the ids and times that the two
 * correction popups submit. Every sign or correction request ends by calling signinPage again, so
 * the cards and that cached state follow the latest server data.
 */
package com.dalnelix.teacher.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.location.LocationManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.dashen.utils.ToastUtils;
import com.dalnelix.teacher.R;
import com.dalnelix.teacher.base.BaseActivity;
import com.dalnelix.teacher.network.api.ServerApi;
import com.dalnelix.teacher.network.callback.JsonCallback;
import com.dalnelix.teacher.network.model.ResignBean;
import com.dalnelix.teacher.network.model.ResignRequest;
import com.dalnelix.teacher.network.model.ShangbanSiginBean;
import com.dalnelix.teacher.network.model.ShangbanSiginRequest;
import com.dalnelix.teacher.network.model.SigninPageBean;
import com.dalnelix.teacher.network.model.SigninPageRequest;
import com.dalnelix.teacher.network.model.TimeBean;
import com.dalnelix.teacher.network.model.TimeRequest;
import com.dalnelix.teacher.network.model.VerifyBean;
import com.dalnelix.teacher.network.model.VerifyRequest;
import com.dalnelix.teacher.network.model.XiaBanBean;
import com.dalnelix.teacher.network.model.XiaBanRequest;
import com.dalnelix.teacher.utils.SystemUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import okhttp3.Call;
import okhttp3.Response;

public class TeacherqueryActivity extends BaseActivity {
    /**
     * Each label opens a correction popup; text_resign's popup submits against signinid and
     * signout_text_resign's against signoutid.
     */
    private TextView text_resign, signout_text_resign;//上班/下班重新签到
    /**
     * Requested as one group under BAIDU_READ_PHONE_STATE, but only ACCESS_FINE_LOCATION is
     * checked before asking.
     */
    static final String[] LOCATIONGPS = new String[]{Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE};
    private LinearLayout back, legwork_layout, record_layout;
    private Button btn_sign, btn_signout;
    private static final int BAIDU_READ_PHONE_STATE = 100;//定位权限请求
    private static final int PRIVATE_CODE = 1315;//开启GPS权限
    private AMapLocationClientOption mLocationOption;
    private AMapLocationClient mLocationClient = null;
    /**
     * Set only by a successful location fix and read by VerificationApi; both stay 0.0 until the
     * first fix arrives.
     */
    private double firstLatitude;
    private double firstLongitude;
    private int verify;//判断当前wifimac码是否在考勤范围内 1为在范围内 0为不在范围内
    /**
     * maccode is the BSSID of the connected Wi-Fi or null, and every "" + maccode sends the text
     * "null" in that case; address is the AOI name of the last fix, sent by GoonDuty and OffDuty.
     */
    private String maccode,address;
    /**
     * Updated only while Wi-Fi is enabled, so with Wi-Fi off it keeps the value from any earlier
     * read, or null on the first.
     */
    private WifiInfo wifiInfo;
    private ConstraintLayout signin_layout, signout_layout;
    private TextView ifplace_text, ifplace_tv, address_text, shangban_time, xiaban_time, signout_address;
    /**
     * Size of the last attendance list from signinPage; the off-duty button refuses to send while
     * it is 0, which is also its value before the first answer.
     */
    private int listsize;
    /**
     * Attendance sheet id of list entry 0, the on-duty record; null until signinPage sees a
     * non-empty list.
     */
    private Long signinid;
    /**
     * Latitude first, then longitude, joined by a comma; a fix at 30.5 and 114.3 gives
     * "30.5,114.3". Null until the first fix.
     */
    private String longitudeAndLatitude;
    /**
     * Attendance sheet id of list entry 1, the off-duty record; set only when the list has exactly
     * two entries.
     */
    private Long signoutid;
    /**
     * Server time string stored by the on-duty correction submit just before it builds its
     * request.
     */
    private String timese;
    /**
     * Times of entries 0 and 1 from signinPage, shown as the earlier time in the matching
     * correction popup; null until that entry has been seen.
     */
    private String beforesignintime;
    private String beforesignouttime;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_teacherquery;
    }

    /**
     * Binds every view first, because the GPS and Wi-Fi steps that follow can lead to callbacks
     * that touch these fields.
     */
    @Override
    protected void initView() {
        setImmerseLayout(this);
        back = (LinearLayout) findViewById(R.id.back);
        ifplace_tv = (TextView) findViewById(R.id.ifplace_tv);
        xiaban_time = (TextView) findViewById(R.id.xiaban_time);
        signout_address = (TextView) findViewById(R.id.signout_address);
        signout_text_resign = (TextView) findViewById(R.id.signout_text_resign);
        shangban_time = (TextView) findViewById(R.id.shangban_time);
        address_text = (TextView) findViewById(R.id.address);
        text_resign = (TextView) findViewById(R.id.text_resign);
        btn_sign = (Button) findViewById(R.id.btn_sign);
        btn_signout = (Button) findViewById(R.id.btn_signout);
        legwork_layout = (LinearLayout) findViewById(R.id.legwork_layout);
        record_layout = (LinearLayout) findViewById(R.id.record_layout);
        ifplace_text = (TextView) findViewById(R.id.ifplace_text);
        signin_layout = (ConstraintLayout) findViewById(R.id.sign_layout);
        signout_layout = (ConstraintLayout) findViewById(R.id.signout_layout);
        // 判断GPS是否开启，没开启跳转到开启界面
        showGPSContacts();
        // Reads the BSSID straight away; VerificationApi reads maccode only later, when the
        // location listener fires.
        wifimac();
    }

    /**
     * Starts a location fix when it can, or asks for permission instead; the permission path does
     * not call startLocaion. With GPS off, it opens the system location settings and still runs
     * the same permission check. The extra startLocaion call at the end of that branch tears down
     * the client just created and makes a new one.
     */
    public void showGPSContacts() {
        LocationManager lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        boolean ok = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
        if (ok) {
            // Runtime permissions exist from API 23; below that, location is started without
            // asking.
            if (Build.VERSION.SDK_INT >= 23) {
                if (ContextCompat.checkSelfPermission(TeacherqueryActivity.this, Manifest.permission.ACCESS_FINE_LOCATION)
                        != PackageManager.PERMISSION_GRANTED) {
                    //申请定位权限
                    ActivityCompat.requestPermissions(TeacherqueryActivity.this, LOCATIONGPS,
                            BAIDU_READ_PHONE_STATE);//自定义的code
                } else {
                    startLocaion();
                }
            } else {
                startLocaion();
            }
        } else {
            Toast.makeText(TeacherqueryActivity.this, "系统检测到未开启GPS定位服务,请开启", Toast.LENGTH_SHORT).show();
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            // The settings screen is opened for a result, and onResume starts a fresh fix when the
            // user comes back from it.
            startActivityForResult(intent, PRIVATE_CODE);
            if (Build.VERSION.SDK_INT >= 23) {
                if (ContextCompat.checkSelfPermission(TeacherqueryActivity.this, Manifest.permission.ACCESS_FINE_LOCATION)
                        != PackageManager.PERMISSION_GRANTED) {
                    //申请定位权限
                    ActivityCompat.requestPermissions(TeacherqueryActivity.this, LOCATIONGPS,
                            BAIDU_READ_PHONE_STATE);//自定义的code
                } else {
                    startLocaion();

                }
            } else {
                startLocaion();
            }
            startLocaion();
        }
    }

    /**
     * Reads the BSSID of the access point the device is connected to, used as maccode in range
     * checks and sign requests.
     */
    private void wifimac() {
        //getSystemService存在Context用于获得WifiManager
        WifiManager wifiManager = (WifiManager) getSystemService(Context.WIFI_SERVICE);
        if (wifiManager.isWifiEnabled()) {
            wifiInfo = wifiManager.getConnectionInfo();
        }
        //获得所连wifi的BSSID
        maccode = wifiInfo != null ? wifiInfo.getBSSID() : null;
        Log.e("css", "" + maccode);
    }

    /**
     * Builds a new client for every call, after stopping and destroying any earlier one, so only
     * one client feeds mLocationListener. It is set for a single high-accuracy fix, with the
     * address fields filled in and mock locations refused.
     */
    public void startLocaion() {

        // 初始化定位
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
        // The client is built on the application context, not on this activity.
        mLocationClient = new AMapLocationClient(getApplicationContext());
        // 设置定位回调监听
        mLocationClient.setLocationListener(mLocationListener);
        // 初始化AMapLocationClientOption对象

        mLocationOption = new AMapLocationClientOption();
        // 设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // 返回地址信息
        mLocationOption.setNeedAddress(true);
        // 只定位一次
        mLocationOption.setOnceLocation(true);
        // 设置是否允许模拟位置,默认为false，不允许模拟位置
        mLocationOption.setMockEnable(false);
        // 给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        // 启动定位
        mLocationClient.startLocation();

    }

    /**
     * Each successful fix updates the shared coordinates, address and "lat,lng" string and then
     * sends one range check. A null result or a non-zero error code is only logged, so the buttons
     * keep whatever handlers they had, or none at all before the first fix.
     */
    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            if (aMapLocation != null) {
                if (aMapLocation.getErrorCode() == 0) {
                    //可在其中解析amapLocation获取相应内容。
                    Log.e("1", "当前定位结果来源-----" + aMapLocation.getLocationType());//获取当前定位结果来源，如网络定位结果，详见定位类型表
                    Log.e("1", "纬度 ----------------" + aMapLocation.getLatitude());//获取纬度
                    Log.e("1", "经度-----------------" + aMapLocation.getLongitude());//获取经度

                    firstLatitude = aMapLocation.getLatitude();
                    firstLongitude = aMapLocation.getLongitude();

                    // The AOI name is filled because setNeedAddress(true) was set in startLocaion;
                    // it becomes the address sent with sign requests.
                    address = aMapLocation.getAoiName();


                    String latitude = String.valueOf(firstLatitude);
                    String longitude = String.valueOf(firstLongitude);
                    // Example: latitude 22.54 and longitude 113.95 become "22.54,113.95", sent
                    // later as the position of each sign request.
                    longitudeAndLatitude = latitude + "," + longitude;
                    Log.e("css", longitudeAndLatitude + "");
                    Log.e("css", latitude + "");
                    Log.e("css", longitude + "");

                    // Called after every field it reads has been set from this fix.
                    VerificationApi();

                    Log.e("1", "精度信息-------------" + aMapLocation.getAccuracy());//获取精度信息
                    Log.e("1", "地址-----------------" + aMapLocation.getAddress());//地址，如果option中设置isNeedAddress为false，则没有此结果
                    Log.e("1", "国家信息-------------" + aMapLocation.getCountry());//国家信息
                    Log.e("1", "省信息---------------" + aMapLocation.getProvince());//省信息
                    Log.e("1", "城市信息-------------" + aMapLocation.getCity());//城市信息
                    Log.e("1", "城区信息-------------" + aMapLocation.getDistrict());//城区信息
                    Log.e("1", "街道信息-------------" + aMapLocation.getStreet());//街道信息
                    Log.e("1", "街道门牌号信息-------" + aMapLocation.getStreetNum());//街道门牌号信息
                    Log.e("1", "城市编码-------------" + aMapLocation.getCityCode());//城市编码
                    Log.e("1", "地区编码-------------" + aMapLocation.getAdCode());//地区编码
                    Log.e("1", "当前定位点的信息-----" + aMapLocation.getAoiName());//获取当前定位点的AOI信息

                } else {
                    //显示错误信息ErrCode是错误码，errInfo是错误信息，详见错误码表。
                    Log.e("AmapError", "location Error, ErrCode:"
                            + aMapLocation.getErrorCode() + ", errInfo:"
                            + aMapLocation.getErrorInfo());
                }
            } else {
                Log.e("css", "null");
            }
        }
    };

    /**
     * 验证当前是否在考勤范围内
     */
    private void VerificationApi() {
        // Sends the user id, the BSSID text, and the raw coordinates as numbers instead of the
        // combined string, plus System.currentTimeMillis() multiplied by 1000 as text.
        VerifyRequest verifyRequest = new VerifyRequest("" + ServerApi.USER_ID, "" + maccode, firstLatitude, firstLongitude, "" + String.valueOf(System.currentTimeMillis() * 1000));
        mNetManager.getData(ServerApi.Api.ValidationRange, verifyRequest, new JsonCallback<VerifyBean.DataBean>(VerifyBean.DataBean.class) {

            @Override
            public void onSuccess(VerifyBean.DataBean verifyBean, Call call, Response response) {
                // Until the first range check answers, taps on the buttons do nothing on this
                // screen. Status 1 attaches the sign handlers, any other status the range notice.
                if (verifyBean != null) {
                    // Each answer replaces the handlers on both buttons, so the latest range check
                    // decides what a tap does; a null answer leaves the earlier handlers in place.
                    verify = verifyBean.getStatus();
                    // The two in-range labels appear only for status 1 and are hidden for any
                    // other status.
                    ifplace_text.setVisibility(1 == verify ? View.VISIBLE : View.GONE);
                    ifplace_tv.setVisibility(1 == verify ? View.VISIBLE : View.GONE);
                    if (1 == verify) {
                        btn_sign.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // signinPage() is sent once GoonDuty() gets its response, so the
                                // new record is included.
                                GoonDuty();
                            }
                        });
                        btn_signout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // listsize comes from the latest signinPage answer, so off duty is
                                // refused until at least one attendance record exists.
                                if (listsize == 0) {
                                    Toast.makeText(TeacherqueryActivity.this, "请先进行签到", Toast.LENGTH_SHORT).show();
                                } else {
                                    OffDuty();
                                }
                            }
                        });
                    } else {
                        btn_sign.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Toast.makeText(TeacherqueryActivity.this, "请检查是否进入打卡范围或者是否连接指定wifi", Toast.LENGTH_SHORT).show();
                            }
                        });
                        btn_signout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Toast.makeText(TeacherqueryActivity.this, "请检查是否进入打卡范围或者是否连接指定wifi", Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                }
            }
        });
    }

    /**
     * Loads the attendance cards first, then wires navigation and the two correction popups; those
     * popups read the ids and times that signinPage caches.
     */
    @Override
    protected void initData() {
        signinPage();
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Opens the off-duty correction popup. The anonymous listener's fields are overwritten on
        // every click, so they always point at the views of the most recent popup.
        signout_text_resign.setOnClickListener(new View.OnClickListener() {
            private TextView before_time;
            private TextView now_time;
            private EditText edit_reason;
            private Button btn_back;
            private Button btn_Anew;
            Date date;
            private String format;

            @Override
            public void onClick(View view) {
                View contentView = LayoutInflater.from(TeacherqueryActivity.this).inflate(R.layout.anwssigout_pop, null);
                // The popup is focusable so edit_reason can take keyboard input, and the keyboard
                // mode resizes the content instead of covering it.
                final PopupWindow mPopWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
                mPopWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
                mPopWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                mPopWindow.setTouchable(true);
                mPopWindow.setFocusable(true);
                // A fully transparent background drawable is set on the popup.
                mPopWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
                mPopWindow.showAtLocation(TeacherqueryActivity.this.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
                btn_Anew = (Button) contentView.findViewById(R.id.btn_Anew);
                btn_back = (Button) contentView.findViewById(R.id.back);
                edit_reason = (EditText) contentView.findViewById(R.id.edit_reason);
                before_time = (TextView) contentView.findViewById(R.id.before_time);
                now_time = (TextView) contentView.findViewById(R.id.now_time);
                // Shows the cached off-duty time, which is null until signinPage has seen a second
                // entry.
                before_time.setText(beforesignouttime);
                // Sends the current Unix time in seconds (milliseconds divided by 1000).
                TimeRequest timeRequest = new TimeRequest("" + String.valueOf(System.currentTimeMillis() / 1000));

                mNetManager.getData(ServerApi.Api.TIME, timeRequest, new JsonCallback<TimeBean.DataBean>(TimeBean.DataBean.class) {

                    @Override
                    public void onSuccess(TimeBean.DataBean timeBean, Call call, Response response) {
                        if (timeBean != null) {
                            Date date = null;
                            try {
                                // The server time must match "yyyy-MM-dd HH:mm:ss"; only its time
                                // part is shown, so 08:05:30 appears as "08:05". A parse failure
                                // is only printed, leaving now_time with its layout text.
                                date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(timeBean.getTime());
                                String time = new SimpleDateFormat("HH:mm").format(date);
                                Log.e("time", time);
                                now_time.setText(time);
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                        } else {
                            ToastUtils.showToast(TeacherqueryActivity.this,"网络异常");
                        }
                    }
                });
                btn_back.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mPopWindow.dismiss();

                    }
                });
                // Submitting asks the server for the time again, so the corrected time is taken
                // when the user confirms, not when the popup opened.
                btn_Anew.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        TimeRequest timeRequest = new TimeRequest("" + String.valueOf(System.currentTimeMillis() / 1000));
                        mNetManager.getData(ServerApi.Api.TIME, timeRequest, new JsonCallback<TimeBean.DataBean>(TimeBean.DataBean.class) {
                            @Override
                            public void onSuccess(TimeBean.DataBean timeBean, Call call, Response response) {
                                if (timeBean != null) {
                                    String time = timeBean.getTime();
                                    // Sends signoutid, the user id, the raw server time string and
                                    // the typed reason; signoutid is null if no off-duty record
                                    // has been loaded yet.
                                    ResignRequest resignRequest = new ResignRequest(signoutid, "" + ServerApi.USER_ID, time, "" + edit_reason.getText().toString(), "" + String.valueOf(System.currentTimeMillis() * 1000));
                                    mNetManager.getData(ServerApi.Api.ANewSign, resignRequest, new JsonCallback<ResignBean>(ResignBean.class) {
                                        @Override
                                        public void onSuccess(ResignBean resignBean, Call call, Response response) {
                                            // On a response the popup closes, which restores the
                                            // window alpha through the dismiss listener, and the
                                            // cards are reloaded.
                                            mPopWindow.dismiss();
                                            signinPage();
                                            Toast.makeText(TeacherqueryActivity.this, "" + resignBean.getMessage(), Toast.LENGTH_SHORT).show();
                                        }
                                    });
                                } else {
                                    ToastUtils.showToast(TeacherqueryActivity.this,"网络异常");
                                }
                            }
                        });
                    }
                });
                if (Build.VERSION.SDK_INT < 24) {
                    mPopWindow.showAsDropDown(view);
                } else {
                    int[] location = new int[2];
                    view.getLocationOnScreen(location);
                    int x = location[0];
                    mPopWindow.showAtLocation(view, Gravity.BOTTOM, 0, location[1] + view
                            .getHeight());
                }
                // Dims the activity window to 70% opacity while the popup is open.
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 0.7f;
                getWindow().setAttributes(lp);

                // Restores full opacity on any dismissal, whether by the back button, a touch
                // outside, or a completed submit.
                mPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        WindowManager.LayoutParams lp = getWindow().getAttributes();
                        lp.alpha = 1f;
                        getWindow().setAttributes(lp);
                    }
                });

            }
        });
        // Same flow as the off-duty popup, but with its own layout, the cached on-duty time, and
        // signinid as the record to correct.
        text_resign.setOnClickListener(new View.OnClickListener() {
            private TextView before_time;
            private TextView now_time;
            private EditText edit_reason;
            private Button btn_back;
            private Button btn_Anew;
            Date date;
            private String format;

            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View view) {
                View contentView = LayoutInflater.from(TeacherqueryActivity.this).inflate(R.layout.anewsign_pup, null);
                final PopupWindow mPopWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
                mPopWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
                mPopWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                mPopWindow.setTouchable(true);
                mPopWindow.setFocusable(true);
                mPopWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
                mPopWindow.showAtLocation(TeacherqueryActivity.this.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
                btn_Anew = (Button) contentView.findViewById(R.id.btn_Anew);
                btn_back = (Button) contentView.findViewById(R.id.back);
                edit_reason = (EditText) contentView.findViewById(R.id.edit_reason);
                before_time = (TextView) contentView.findViewById(R.id.before_time);
                now_time = (TextView) contentView.findViewById(R.id.now_time);
                // Shows the cached on-duty time from list entry 0, or nothing if the list was
                // empty.
                before_time.setText(beforesignintime);
                TimeRequest timeRequest = new TimeRequest("" + String.valueOf(System.currentTimeMillis() / 1000));

                mNetManager.getData(ServerApi.Api.TIME, timeRequest, new JsonCallback<TimeBean.DataBean>(TimeBean.DataBean.class) {

                    @Override
                    public void onSuccess(TimeBean.DataBean timeBean, Call call, Response response) {
                        if (timeBean != null) {
                            Date date = null;
                            try {
                                date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(timeBean.getTime());
                                String time = new SimpleDateFormat("HH:mm").format(date);
                                Log.e("time", time);
                                now_time.setText(time);
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                        } else {
                            ToastUtils.showToast(TeacherqueryActivity.this,"网络异常");
                        }
                    }
                });
                btn_back.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mPopWindow.dismiss();

                    }
                });
                btn_Anew.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        TimeRequest timeRequest = new TimeRequest("" + String.valueOf(System.currentTimeMillis() / 1000));
                        mNetManager.getData(ServerApi.Api.TIME, timeRequest, new JsonCallback<TimeBean.DataBean>(TimeBean.DataBean.class) {
                            @Override
                            public void onSuccess(TimeBean.DataBean timeBean, Call call, Response response) {
                                if (timeBean != null) {
                                    // Stored in the timese field, not a local, before being sent
                                    // as the corrected time.
                                    timese = timeBean.getTime();
                                    // Pairs signinid (entry 0) with the fresh server time and the
                                    // reason; signinid is null if signinPage has not seen any
                                    // entry yet.
                                    ResignRequest resignRequest = new ResignRequest(signinid, "" + ServerApi.USER_ID, "" + timese, "" + edit_reason.getText().toString(), "" + String.valueOf(System.currentTimeMillis() * 1000));
                                    mNetManager.getData(ServerApi.Api.ANewSign, resignRequest, new JsonCallback<ResignBean>(ResignBean.class) {
                                        @Override
                                        public void onSuccess(ResignBean resignBean, Call call, Response response) {
                                            mPopWindow.dismiss();
                                            signinPage();
                                            Toast.makeText(TeacherqueryActivity.this, "" + resignBean.getMessage(), Toast.LENGTH_SHORT).show();
                                        }
                                    });
                                } else {
                                    ToastUtils.showToast(TeacherqueryActivity.this,"网络异常");
                                }
                            }
                        });
                    }
                });
                if (Build.VERSION.SDK_INT < 24) {
                    mPopWindow.showAsDropDown(view);
                } else {
                    int[] location = new int[2];
                    view.getLocationOnScreen(location);
                    int x = location[0];
                    mPopWindow.showAtLocation(view, Gravity.BOTTOM, 0, location[1] + view
                            .getHeight());
                }
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 0.7f;
                getWindow().setAttributes(lp);

                //添加pop窗口关闭事件
                mPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        WindowManager.LayoutParams lp = getWindow().getAttributes();
                        lp.alpha = 1f;
                        getWindow().setAttributes(lp);
                    }
                });

            }
        });

        // Opens the attendance record list screen.
        record_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(TeacherqueryActivity.this, Checking_inRecordActivity.class));

            }
        });
        // Opens the field sign-in screen.
        legwork_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(TeacherqueryActivity.this, FieldsigninActivity.class));

            }
        });
    }

    /**
     * 下班签到
     */
    private void OffDuty() {

        // OffDuty is reachable only through a handler attached after a status-1 range check, which
        // in turn follows a successful fix, so address and longitudeAndLatitude are already set.
        // Along with them it sends the BSSID, the device IMEI, the model and the brand.
        XiaBanRequest xiaBanRequest = new XiaBanRequest("" + ServerApi.USER_ID, "" + address, "" + maccode, "" + longitudeAndLatitude, "" + String.valueOf(System.currentTimeMillis() * 1000), SystemUtil.getIMEI(getApplicationContext()), SystemUtil.getSystemModel(), SystemUtil.getDeviceBrand());
        mNetManager.getData(ServerApi.Api.XiaBanSignOut, xiaBanRequest, new JsonCallback<XiaBanBean>(XiaBanBean.class) {
            @Override
            public void onSuccess(XiaBanBean xiaBanBean, Call call, Response response) {
                // Shows whatever message the server returned, then reloads the cards so the new
                // off-duty record appears.
                ToastUtils.showToast(TeacherqueryActivity.this, "" + xiaBanBean.getMessage());
                signinPage();
            }
        });
    }

    /**
     * 考勤页面显示接口
     */
    private void signinPage() {
        // Sends the user id, the BSSID text and System.currentTimeMillis() multiplied by 1000 as
        // text.
        SigninPageRequest signinPageRequest = new SigninPageRequest("" + ServerApi.USER_ID, "" + maccode, "" + String.valueOf(System.currentTimeMillis() * 1000));
        mNetManager.getData(ServerApi.Api.SigninPage, signinPageRequest, new JsonCallback<SigninPageBean.DataBean>(SigninPageBean.DataBean.class) {

            @Override
            public void onSuccess(SigninPageBean.DataBean signinPageBean, Call call, Response response) {
                if (signinPageBean != null) {
                    // Entry 0 fills the on-duty card and entry 1 the off-duty card. An empty list
                    // hides both cards, and a null response changes nothing.
                    listsize = signinPageBean.getAttendanceList().size();
                    if (signinPageBean.getAttendanceList().size() > 0) {
                        if (signinPageBean.getAttendanceList().size() >= 1) {
                            // Cached for the on-duty correction popup's submit.
                            signinid = signinPageBean.getAttendanceList().get(0).getAttendanceSheetId();
                            signin_layout.setVisibility(View.VISIBLE);
                            if (signinPageBean.getAttendanceList().get(0) != null) {
                                signin_layout.setVisibility(View.VISIBLE);
                                beforesignintime = signinPageBean.getAttendanceList().get(0).getAttendanceTime();
                                address_text.setText(signinPageBean.getAttendanceList().get(0).getAddress());
                                shangban_time.setText(signinPageBean.getAttendanceList().get(0).getAttendanceTime());
                            } else {
                                signin_layout.setVisibility(View.INVISIBLE);
                            }
                        }
                        // The off-duty card is filled only when the list has exactly two entries.
                        // With one entry it keeps its previous visibility and text, and longer
                        // lists leave it as it was too.
                        if (signinPageBean.getAttendanceList().size() == 2) {
                            signin_layout.setVisibility(View.VISIBLE);
                            signout_layout.setVisibility(View.VISIBLE);
                            if (signinPageBean.getAttendanceList().get(1) != null) {
                                signout_layout.setVisibility(View.VISIBLE);
                                // Cached for the off-duty correction popup's submit.
                                signoutid = signinPageBean.getAttendanceList().get(1).getAttendanceSheetId();
                                beforesignouttime = signinPageBean.getAttendanceList().get(1).getAttendanceTime();
                                xiaban_time.setText(signinPageBean.getAttendanceList().get(1).getAttendanceTime());
                                signout_address.setText(signinPageBean.getAttendanceList().get(1).getAddress());
                            } else {
                                signout_layout.setVisibility(View.INVISIBLE);
                            }
                        }
                    } else {
                        signin_layout.setVisibility(View.INVISIBLE);
                        signout_layout.setVisibility(View.INVISIBLE);
                    }
                }
            }
        });
    }

    /**
     * 上班签到
     */
    private void GoonDuty() {
        // Carries the same data as the off-duty request, with the AOI address, BSSID, "lat,lng"
        // string and device details, sent to the on-duty endpoint.
        ShangbanSiginRequest shangbanSiginRequest = new ShangbanSiginRequest("" + ServerApi.USER_ID, "" + address, "" + maccode,
                "" + longitudeAndLatitude, "" + String.valueOf(System.currentTimeMillis() * 1000),
                SystemUtil.getIMEI(getApplicationContext()),
                SystemUtil.getSystemModel(),
                SystemUtil.getDeviceBrand());
        mNetManager.getData(ServerApi.Api.ShangbanSignIn, shangbanSiginRequest, new JsonCallback<ShangbanSiginBean>(ShangbanSiginBean.class) {
            @Override
            public void onSuccess(ShangbanSiginBean shangbanSiginBean, Call call, Response response) {
                // The server message is shown and the cards reloaded whatever the outcome; a
                // successful sign-in sets listsize above 0, which unlocks the off-duty button.
                ToastUtils.showToast(TeacherqueryActivity.this, "" + shangbanSiginBean.getMessage());
                signinPage();
                if (shangbanSiginBean.getErrcode() == 0) {
                    shangbanSiginBean.getRetcode();
                }

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every return to the screen gets a new fix, which repeats the range check and rewires the
        // buttons. This includes coming back from the GPS settings screen.
        startLocaion();

    }

    @Override
    protected void onDestroy() {
        // Releases the location client before the activity is torn down, and clears the field so
        // no stale client remains.
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
        super.onDestroy();
    }

    private void PupupwindowAnew() {
    }

}
