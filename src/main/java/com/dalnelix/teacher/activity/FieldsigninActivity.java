/*
 * Lets a teacher record an out-of-office sign-in. It shows the date from the server's time reply,
 * gets a single location fix from the AMap client, collects up to three photos with
 * PictureSelector and uploads the typed reason, coordinates, address and photos in one request.
 * selectList and fileList are parallel lists: onActivityResult appends to both and the delete
 * listener removes the same index from both. The submit handler chooses uploadFile1, 2 or 3 by
 * selectList's size and reads fileList at those positions. EventBus registration in initView is
 * paired with unregistration in onDestroy, which also stops and frees the location client.
 */
package com.dalnelix.teacher.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.dashen.utils.LogUtils;
import com.dashen.utils.ToastUtils;
import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.dalnelix.teacher.R;
import com.dalnelix.teacher.adapter.GridImageAdapter;
import com.dalnelix.teacher.base.BaseActivity;
import com.dalnelix.teacher.dialog.CommonDialog;
import com.dalnelix.teacher.network.api.ServerApi;
import com.dalnelix.teacher.network.callback.JsonCallback;
import com.dalnelix.teacher.network.model.FieldSingInBean;
import com.dalnelix.teacher.network.model.FieldSingInRequest;
import com.dalnelix.teacher.network.model.TimeBean;
import com.dalnelix.teacher.network.model.TimeRequest;
import com.dalnelix.teacher.utils.FullyGridLayoutManager;
import com.dalnelix.teacher.utils.PhotoUtils;
import com.dalnelix.teacher.utils.SystemUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.zyao89.view.zloading.ZLoadingDialog;
import com.zyao89.view.zloading.Z_TYPE;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.EasyPermissions;

public class FieldsigninActivity extends BaseActivity {
    private ImageView back;//返回
    private TextView text_sign, tv_address, time;//打卡
    private EditText edit_reason;//打卡原因
    private ConstraintLayout layout;//跳转外出打卡，回调地址显示

    private RecyclerView recyclerView;
    /**
     * Limit passed both to the adapter and to the gallery picker. openFile lowers it for one
     * launch and then sets it back to 3.
     */
    private int maxSelectNum = 3;// 图片最大可选择数量
    /**
     * Entry i of fileList is the compressed file of entry i of selectList, because both lists are
     * only changed together, by append or by removal at the same index.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    private List<File> fileList = new ArrayList<>();


    private GridImageAdapter adapter;
    private Uri uri;//uri
    private PhotoUtils photoUtils;
    /**
     * editTextContent is the typed reason, checked to be non-empty and sent as the request's content.
     */
    private String editTextContent, content = "外勤打卡";
    private double firstLatitude;
    private double firstLongitude;
    private String address;
    /**
     * Built as latitude then longitude, for example 31.2 and 121.4 give "31.2,121.4". It stays
     * null until a fix succeeds, which the submit handler checks before uploading.
     */
    private String longitudeAndLatitude;
    /**
     * Request code used when opening the system location settings. onActivityResult only acts on
     * 188, so coming back from settings does not trigger anything there.
     */
    private static final int PRIVATE_CODE = 1315;//开启GPS权限

    private AMapLocationClient mLocationClient = null;
    private AMapLocationClientOption mLocationOption = null;
    /**
     * These permissions are requested together under code 100, which onPermissionsGranted maps to
     * startLocaion.
     */
    static final String[] LOCATIONGPS = new String[]
            {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE
            };
    private final static int BAIDU_READ_PHONE_STATE = 100;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fieldsignin;
    }

    @Override
    protected void initView() {
        // EventBus must be registered before any address event can reach onGetAddress; onDestroy
        // undoes this registration.
        setImmerseLayout(this);
        EventBus.getDefault().register(this);
        back = findViewById(R.id.image_back);
        text_sign = findViewById(R.id.text_sign);
        edit_reason = findViewById(R.id.edit_reason);

        recyclerView = findViewById(R.id.recycle_image);

        layout = findViewById(R.id.layout_address);

        tv_address = findViewById(R.id.tv_address);
        time=findViewById(R.id.time);//时间戳
        // initWidget, called next, replaces this 7-column manager with a 3-column
        // FullyGridLayoutManager, so the 3-column layout is the one that takes effect.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 7);
        recyclerView.setLayoutManager(gridLayoutManager);
        initWidget();
        // Location is started before the time request is sent, so the two run independently and
        // either reply may arrive first.
        showGPSContacts();

        //返回当前的时间戳
        TimeRequest timeRequest = new TimeRequest("" + String.valueOf(System.currentTimeMillis() / 1000));//传当前的时间戳
        mNetManager.getData(ServerApi.Api.TIME, timeRequest, new JsonCallback<TimeBean.DataBean>(TimeBean.DataBean.class) {
            @Override
            public void onSuccess(TimeBean.DataBean dataBean, Call call, Response response) {
                // A null reply shows a network-error toast. Otherwise the "yyyy-MM-dd HH:mm:ss"
                // text is parsed and only its date part is shown. A parse failure is only printed,
                // so the date view keeps its previous text.
                if (dataBean!=null){
                    String str = dataBean.getTime();
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    Date date = null;
                    try {
                        date = sdf.parse(str);
                        final String s = new SimpleDateFormat("yyyy-MM-dd").format(date);
                        Log.e("time", s);
                        time.setText(s);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }else {
                    ToastUtils.showToast(FieldsigninActivity.this,"网络异常");
                }

            }
        });

    }

    /**
     * Only the GPS provider is checked. If it is on, the location permission is requested on API
     * 23 and above when fine location is missing; otherwise locating starts at once. If it is off,
     * the settings screen is opened and the same permission check follows straight away, without
     * waiting for the user to return.
     */
    public void showGPSContacts() {

        LocationManager lm = (LocationManager) this.getSystemService(Context.LOCATION_SERVICE);
        boolean ok = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);

        if (ok) {//开了定位服务
            if (Build.VERSION.SDK_INT >= 23) {//判断是否为android6.0系统版本，如果是，需要动态添加权限
                if (ContextCompat.checkSelfPermission(this,
                        Manifest.permission.ACCESS_FINE_LOCATION)
                        != PackageManager.PERMISSION_GRANTED) {// 没有权限，申请权限。
                    ActivityCompat.requestPermissions(this,
                            LOCATIONGPS,
                            BAIDU_READ_PHONE_STATE);

                } else {
                    startLocaion();

                }
            } else {
                startLocaion();
            }


        } else {

            Toast.makeText(this, "系统检测到未开启GPS定位服务,请开启", Toast.LENGTH_SHORT).show();
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            // startActivityForResult returns immediately, so the lines below run while the
            // settings screen is still being shown.
            startActivityForResult(intent, PRIVATE_CODE);
            if (Build.VERSION.SDK_INT >= 23) {//判断是否为android6.0系统版本，如果是，需要动态添加权限
                if (ContextCompat.checkSelfPermission(this,
                        Manifest.permission.ACCESS_FINE_LOCATION)
                        != PackageManager.PERMISSION_GRANTED) {// 没有权限，申请权限。
                    ActivityCompat.requestPermissions(this,
                            LOCATIONGPS,
                            BAIDU_READ_PHONE_STATE);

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
     * Configures a one-shot, high-accuracy fix that includes address data and refuses mock
     * locations. The result arrives once in mLocationListener.
     */
    private void startLocaion() {
        //初始化定位
        if (mLocationClient != null) {
            // A repeated call, for example from showGPSContacts and then from a granted
            // permission, stops and frees the previous client before a new one is made, so only
            // one client is active.
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
        // The client gets the application context rather than the activity.
        mLocationClient = new AMapLocationClient(getApplicationContext());

        //设置定位回调监听
        mLocationClient.setLocationListener(mLocationListener);
        //初始化定位参数
        mLocationOption = new AMapLocationClientOption();
        //设置定位模式为Hight_Accuracy高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置是否返回地址信息（默认返回地址信息）
        mLocationOption.setNeedAddress(true);
        //设置是否只定位一次,默认为false
        mLocationOption.setOnceLocation(true);
        //设置是否允许模拟位置,默认为false，不允许模拟位置
        mLocationOption.setMockEnable(false);

        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);

        //启动定位
        mLocationClient.startLocation();
    }

    /**
     * Sets up the photo grid with three columns. The adapter shows at most maxSelectNum items and
     * calls onAddPicClickListener when its add tile is tapped.
     */
    private void initWidget() {
        FullyGridLayoutManager manager = new FullyGridLayoutManager(FieldsigninActivity.this,
                3, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        adapter = new GridImageAdapter(FieldsigninActivity.this, onAddPicClickListener);
        adapter.setList(selectList);
        adapter.setSelectMax(maxSelectNum);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // The size check keeps an empty list from being indexed. Only images are picked in
                // this screen (ofImage in both pickers), so case 1, the image preview, is the
                // usual path.
                if (selectList.size() > 0) {
                    LocalMedia media = selectList.get(position);
                    String pictureType = media.getPictureType();
                    int mediaType = PictureMimeType.pictureToVideo(pictureType);
                    switch (mediaType) {
                        case 1:
                            // 预览图片
                            PictureSelector.create(FieldsigninActivity.this).externalPicturePreview(position, selectList);
                            break;
                        case 2:
                            // 预览视频
                            PictureSelector.create(FieldsigninActivity.this).externalPictureVideo(media.getPath());
                            break;
                        case 3:
                            // 预览音频
                            PictureSelector.create(FieldsigninActivity.this).externalPictureAudio(media.getPath());
                            break;
                    }
                }
            }
        });
        adapter.setOnItemDelClickListener(new GridImageAdapter.OnItemDelClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // Removing the same position from both lists keeps fileList aligned with
                // selectList for the upload.
                selectList.remove(position);
                fileList.remove(position);
                adapter.setList(selectList);
                adapter.notifyDataSetChanged();
            }
        });

    }

    /**
     * The sheet holds only the take-photo item, so position 0, the camera, is the only item a user
     * can tap. The gallery branch at position 1 is reached only if a second item is added to
     * strings.
     */
    private void showPop() {
        setPortraitChangeListener();
        ArrayList<String> strings = new ArrayList<>();
        strings.add(getString(R.string.take_photo));
        // The array is sized to the list so that toArray fills it in place.
        final String[] names = new String[strings.size()];
        final ActionSheetDialog dialog = new ActionSheetDialog(FieldsigninActivity.this, strings.toArray(names), null);
        dialog.title("请上传图片").lvBgColor(getResources().getColor(R.color.color_white))
                .titleTextColor(getResources().getColor(R.color.color_text_content))
                .itemTextColor(getResources().getColor(R.color.color_text_important))
                .titleBgColor(getResources().getColor(R.color.color_white))
                .cancelText(getResources().getColor(R.color.color_text_important))
                .titleTextSize_SP(16.0f)
                .layoutAnimation(null)
                .cancelText(getString(R.string.cancel))

                .show();
        dialog.setCanceledOnTouchOutside(true);
        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    case 0://camera
                        // The sheet is closed before the permission check, so the permission
                        // dialog or the camera appears on its own.
                        dialog.superDismiss();
                        checkPermissionCamera();
                        break;
                    case 1://文件
                        dialog.superDismiss();
                        checkPermissionFile();
                        break;
                }
            }
        });

    }

    /**
     * If storage access is missing, request code 1 leads back to openFile through
     * onPermissionsGranted, or to the denied dialog through onPermissionsDenied.
     */
    private void checkPermissionFile() {
        String fileManage[] = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(FieldsigninActivity.this, fileManage)) {
            openFile();
        } else {
            EasyPermissions.requestPermissions(this, getString(R.string.need_request), 1, fileManage);
        }
    }

    //调用文件管理
    private void openFile() {

        // The limit is lowered to the free slots for this launch only. For example, with 1 photo
        // already chosen the picker allows 2. With 3 chosen, 3 - 3 is not above 0, so the limit
        // stays 3.
        if (selectList.size() >= 0 && selectList.size() <= 3)
            if (maxSelectNum - selectList.size() > 0)
                maxSelectNum = maxSelectNum - selectList.size();
        PictureSelector.create(this)
                // 进入相册
                .openGallery(PictureMimeType.ofImage())// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .maxSelectNum(maxSelectNum)// 最大图片选择数量 int
                .minSelectNum(1)// 最小选择数量 int
                .imageSpanCount(4)// 每行显示个数 int
                .compress(true)// 是否压缩 true or false
                .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选 PictureConfig.MULTIPLE or PictureConfig.SINGLE
                .forResult(188);//结果回调 code
        // The builder has already taken the lowered number, so the field can be set back to the
        // full limit right after the launch.
        maxSelectNum = 3;
    }


    //调用相机拍照
    private void checkPermissionCamera() {
        // Without camera access, an explanation dialog comes first. Only its positive button
        // requests the permission, under code 0; the negative button does nothing.
        String perms[] = {Manifest.permission.CAMERA};
        if (EasyPermissions.hasPermissions(FieldsigninActivity.this, perms)) {
            openCamera();
        } else {
            showDialog("为方便拍照上传头像,我们需要申请您的相机权限",
                    "确定", "取消", new CommonDialog.OnClickBottomListener() {
                        @Override
                        public void onPositiveClick(String msg) {
                            EasyPermissions.requestPermissions(FieldsigninActivity.this, "为方便拍照上传头像,我们需要申请您的相机权限", 0, perms);
                        }

                        @Override
                        public void onNegtiveClick() {
                        }
                    });
        }
    }

    /**
     * compress(true) is needed because onActivityResult builds each File from getCompressPath.
     */
    private void openCamera() {
        PictureSelector.create(this)
                // 打开相机
                .openCamera(PictureMimeType.ofImage())
                .compress(true)// 是否压缩 true or false
                .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选 PictureConfig.MULTIPLE or PictureConfig.SINGLE
                .forResult(188);
    }

    /**
     * This listener only logs the uri it receives. Chosen photos are collected in
     * onActivityResult, not here.
     */
    private void setPortraitChangeListener() {
        photoUtils = new PhotoUtils(new PhotoUtils.OnPhotoResultListener() {

            @Override
            public void onPhotoResult(Uri c) {
                if (c != null && !TextUtils.isEmpty(c.getPath())) {
                    LogUtils.d("===========头像uri========uri==" + c + ",path:" + c.getPath());
                }

            }

            @Override
            public void onPhotoCancel() {

            }
        });
    }

    //事件总线替代回调
    @Subscribe(priority = 0, threadMode = ThreadMode.MAIN) //在ui线程执行
    public void onGetAddress(String address) {
        this.address = address;
        tv_address.setText(this.address);
    }

    //定位回调
    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            if (amapLocation != null) {
                // Error code 0 is a successful fix. On failure only the error is logged, and the
                // coordinates and address keep their earlier values, null if no fix has succeeded
                // yet.
                if (amapLocation.getErrorCode() == 0) {
                    Log.e("1", "当前定位结果来源-----" + amapLocation.getLocationType());
                    Log.e("1", "纬度 ----------------" + amapLocation.getLatitude());//获取纬度
                    Log.e("1", "经度-----------------" + amapLocation.getLongitude());//获取经度
                    firstLatitude = amapLocation.getLatitude();//获取纬度
                    firstLongitude = amapLocation.getLongitude();//获取经度
                    // The area-of-interest name is what gets shown and sent as the address, not
                    // the full getAddress text logged below. A later address event can still
                    // replace it.
                    address = amapLocation.getAoiName();//获取当前定位点的信息

                    longitudeAndLatitude = String.valueOf(firstLatitude) + "," + String.valueOf(firstLongitude);
                    tv_address.setText(address);
                    Log.e("css", "" + longitudeAndLatitude + "");
                    Log.e("css", "" + firstLatitude + "");
                    Log.e("css", "" + firstLongitude + "");

                    Log.e("1", "精度信息-------------" + amapLocation.getAccuracy());
                    Log.e("1", "地址-----------------" + amapLocation.getAddress());
                    Log.e("1", "国家信息-------------" + amapLocation.getCountry());
                    Log.e("1", "省信息---------------" + amapLocation.getProvince());
                    Log.e("1", "城市信息-------------" + amapLocation.getCity());
                    Log.e("1", "城区信息-------------" + amapLocation.getDistrict());
                    Log.e("1", "街道信息-------------" + amapLocation.getStreet());
                    Log.e("1", "街道门牌号信息-------" + amapLocation.getStreetNum());
                    Log.e("1", "城市编码-------------" + amapLocation.getCityCode());
                    Log.e("1", "地区编码-------------" + amapLocation.getAdCode());
                    Log.e("1", "当前定位点的信息-----" + amapLocation.getAoiName());


                } else {
                    //定位失败时，可通过ErrCode（错误码）信息来确定失败的原因，errInfo是错误信息
                    Log.e("AmapError", "location Error, ErrCode:"
                            + amapLocation.getErrorCode() + ", errInfo:"
                            + amapLocation.getErrorInfo());

                }
            } else {
                Log.e("css", "null");

            }
        }
    };

    /**
     * The add tile in the grid opens the photo source sheet.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            showPop();
        }
    };

    @Override
    protected void initData() {
        // Tapping the address row opens LocationActivity.
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(FieldsigninActivity.this, LocationActivity.class));


            }
        });
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // One dialog is created here and shared by all three upload branches; it can't be
        // cancelled by an outside touch.
        final ZLoadingDialog dialog = new ZLoadingDialog(this);
        dialog.setLoadingBuilder(Z_TYPE.STAR_LOADING)//设置类型
                .setLoadingColor(Color.BLACK)//颜色
                .setCanceledOnTouchOutside(false)
                .setHintText("上传中...")
                .setHintTextSize(15);

        text_sign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.e("提交集合：", "onClick: " + fileList + "++++++" + "\n" + selectList);

                // Only an exactly empty reason is refused; a reason of spaces passes this check.
                editTextContent = edit_reason.getText().toString();
                if ("".equals(editTextContent)) {
                    ToastUtils.showToast(FieldsigninActivity.this, "请输入打卡内容");
                } else {

                    // Concatenating with "" turns a null value into the text "null", so the
                    // request is sent only once a fix has set the coordinates and the address
                    // (below). The timestamp is in seconds, as in the time request.
                    FieldSingInRequest fieldSingInRequest = new FieldSingInRequest("" + ServerApi.USER_ID, "" + address + "", "" + editTextContent + "",
                            "" + longitudeAndLatitude + "", String.valueOf(System.currentTimeMillis() / 1000),
                            SystemUtil.getIMEI(getApplicationContext()), SystemUtil.getSystemModel(), SystemUtil.getDeviceBrand());


                    // The checks run in order: at least one photo, then a location fix, then a
                    // branch by photo count. The counts 1 to 3 match the adapter's limit, so these
                    // three branches cover every count that passes the first check.
                    if (selectList.size() == 0) {
                        ToastUtils.showToast(FieldsigninActivity.this, "请选择图片");

                    } else if (longitudeAndLatitude == null) {
                        // No fix has succeeded yet, so there are no coordinates to send.
                        ToastUtils.showToast(FieldsigninActivity.this, "未获取到定位信息，请稍后再试");

                    } else if (selectList.size() == 1) {
                        // The loading dialog can't be closed by touching outside it. Here it is
                        // dismissed in onSuccess, which also closes the screen, and in onError.
                        dialog.show();
                        // Each file is passed only if it still exists on disk; otherwise null is
                        // passed in its place.
                        mNetManager.uploadFile1(ServerApi.Api.FieldSignIn, fieldSingInRequest, fileList.get(0).exists() ? fileList.get(0) : null, "1", new JsonCallback<FieldSingInBean>(FieldSingInBean.class) {
                            @Override
                            public void onSuccess(FieldSingInBean fieldSingInBean, Call call, Response response) {
                                dialog.dismiss();
                                // Closing the screen after success ends the sign-in flow. On error
                                // the screen stays open with its inputs, so the user can submit
                                // again.
                                finish();

                            }

                            @Override
                            public void onError(Call call, Response response, Exception e) {
                                super.onError(call, response, e);
                                dialog.dismiss();
                                ToastUtils.showToast(FieldsigninActivity.this, "上传失败");
                            }
                        });

                    } else if (selectList.size() == 2) {
                        dialog.show();
                        // Same as the single-photo branch, with two files taken from fileList
                        // positions 0 and 1.
                        mNetManager.uploadFile2(ServerApi.Api.FieldSignIn, fieldSingInRequest, fileList.get(0).exists() ? fileList.get(0) : null, fileList.get(1).exists() ? fileList.get(1) : null, "1", "2", new JsonCallback<FieldSingInBean>(FieldSingInBean.class) {


                            @Override
                            public void onSuccess(FieldSingInBean fieldSingInBean, Call call, Response response) {
                                LogUtils.d("===error===");
                                dialog.dismiss();
                                finish();
                            }

                            @Override
                            public void onError(Call call, Response response, Exception e) {
                                super.onError(call, response, e);
                                dialog.dismiss();
                                ToastUtils.showToast(FieldsigninActivity.this, "上传失败");
                            }
                        });
                    } else if (selectList.size() == 3) {
                        dialog.show();
                        // Three files are taken from fileList positions 0 to 2, which match the
                        // order of the photos in selectList.
                        mNetManager.uploadFile3(ServerApi.Api.FieldSignIn, fieldSingInRequest, fileList.get(0).exists() ? fileList.get(0) : null, fileList.get(1).exists() ? fileList.get(1) : null, fileList.get(2).exists() ? fileList.get(2) : null,
                                "1", "2", "3", new JsonCallback<FieldSingInBean>(FieldSingInBean.class) {
                                    @Override
                                    public void onSuccess(FieldSingInBean fieldSingInBean, Call call, Response response) {
                                        dialog.dismiss();
                                        finish();
                                    }

                                    @Override
                                    public void onError(Call call, Response response, Exception e) {
                                        super.onError(call, response, e);
                                        dialog.dismiss();
                                        ToastUtils.showToast(FieldsigninActivity.this, "上传失败");
                                    }
                                });

                    }
                }

            }
        });
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // These codes match the requests: 0 is the camera, 1 is the file picker, 100 is location.
        switch (requestCode) {
            case 0://相机
                openCamera();
                break;
            case BAIDU_READ_PHONE_STATE:
                startLocaion();
                break;
            case 1://文件
                openFile();
                break;
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // Only the camera (0) and storage (1) codes show a denied dialog; a denied location
        // request (100) produces no message.
        switch (requestCode) {
            case 0:
                deniedDialog(perms, getString(R.string.request_camera_pession));
                break;
            case 1:
                deniedDialog(perms, getString(R.string.need_request));
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and any other request code, including the settings screen's, leave both
        // lists unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == 188) {
                uri = data.getData();
                // 图片选择结果回调
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                // The local selectList holds only the newly picked items, while this.selectList is
                // the field that also keeps earlier picks.
                this.selectList.addAll(selectList);

                // 只为新选的图片添加文件，保持与 selectList 一一对应
                for (LocalMedia media : selectList) {

                    // getCompressPath is used because both pickers enable compression; these files
                    // are the ones that get uploaded.
                    fileList.add(new File(media.getCompressPath()));

                }
                // The adapter is given the full field list again so the grid shows both earlier
                // and new photos.
                adapter.setList(this.selectList);
                adapter.notifyDataSetChanged();

            }
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering matches the registration in initView. Freeing the client stops any fix
        // that is still running.
        super.onDestroy();
        //注销EventBus
        EventBus.getDefault().unregister(this);
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
    }
}
