/*
 * Builds the teacher's profile tab. It reads the stored role, school and user type to choose which
 * sections are shown, and when a user id is present it fetches profile data whose result, kept in
 * dataBean, drives the header, the QR card and the profile screens. The QR image comes from a
 * server URL, a cached URL, or is drawn locally with ZXing plus a centred logo, and a long press
 * in its dialog saves it to the gallery through SaveImageTask. JPush alias changes travel as
 * EventBus events that this fragment both posts and receives, so it is registered in initView and
 * unregistered in onDestroy.
 */
package com.dalnelix.teacher.fragment;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.android.library.YLCircleImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.dashen.utils.LogUtils;
import com.dashen.utils.ToastUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.dalnelix.teacher.R;
import com.dalnelix.teacher.activity.AssetsListActivity;
import com.dalnelix.teacher.activity.ClassHistoryActivity;
import com.dalnelix.teacher.activity.ClassListActivity;
import com.dalnelix.teacher.activity.MarkethistoryActivity;
import com.dalnelix.teacher.activity.MessageListActivity;
import com.dalnelix.teacher.activity.MineInfoActivity;
import com.dalnelix.teacher.activity.ReservePlaceActivity;
import com.dalnelix.teacher.activity.SafetyActivityActivity;
import com.dalnelix.teacher.activity.SettingActivity;
import com.dalnelix.teacher.activity.SuggestionFeedbackActivity;
import com.dalnelix.teacher.base.BaseFragment;
import com.dalnelix.teacher.constants.Constant;
import com.dalnelix.teacher.network.api.ServerApi;
import com.dalnelix.teacher.network.callback.JsonCallback;
import com.dalnelix.teacher.network.model.AliasSettingBean;
import com.dalnelix.teacher.network.model.DeleteMsgRequest;
import com.dalnelix.teacher.network.model.MessageEvent;
import com.dalnelix.teacher.network.model.MineInfoRequest;
import com.dalnelix.teacher.network.model.NewsNumBean;
import com.dalnelix.teacher.network.model.UserInfoBean;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.Date;
import java.util.Hashtable;
import java.util.Set;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Every bound row is routed to the single onClick switch below, keyed by view id.
 */
public class MineFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.assets)
    LinearLayout mAssets;
    @BindView(R.id.collection)
    LinearLayout mCollection;
    @BindView(R.id.collection_history)
    LinearLayout mCollection_history;
    @BindView(R.id.my_courses)
    LinearLayout mMy_courses;
    @BindView(R.id.course_history)
    LinearLayout mCourse_history;
    @BindView(R.id.setup)
    LinearLayout mSetup;
    @BindView(R.id.feedback)
    LinearLayout mFeedback;
    @BindView(R.id.personal)
    LinearLayout mPersonal;
    private AlertDialog builder;
    //消息
    @BindView(R.id.news)
    LinearLayout mNews;
    //我的资料
    @BindView(R.id.ll_to_login)
    LinearLayout llToLogin;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_school)
    TextView tvSchool;
    @BindView(R.id.sdv_user_pic)
    YLCircleImageView sdvUserPic;
    //    二维码
    @BindView(R.id.imageCode)
    ImageView mImageCode;
    @BindView(R.id.features)
    LinearLayout mFeatures;
    @BindView(R.id.hhh)
    LinearLayout mHHH;
    @BindView(R.id.collection_lin)
    LinearLayout mCollection_lin;
    @BindView(R.id.my_job)
    LinearLayout mMy_job;
    //头像
    @BindView(R.id.simpleDraweeView)
    SimpleDraweeView simpleDraweeView;

    @BindView(R.id.my_jobs)
    LinearLayout mMy_jobs;
    @BindView(R.id.Safety)
    LinearLayout mSafety;
    /**
     * Read from stored preferences again in initView, onResume and onHiddenChanged; "7"/"12",
     * "13"/"52"/"53" and all other values each select a different set of visible sections.
     */
    private String userType;
    /**
     * Image view inside the most recently opened QR dialog; it is replaced each time the dialog is
     * built.
     */
    private ImageView immc;
    /**
     * Assigned in initView only after the click listeners are set, which works because those
     * lambdas read this field when a dialog opens rather than when they are created.
     */
    private View.OnLongClickListener qrSaveListener;
    private int man;
    private Animation animation;
    /**
     * Locally generated QR code with the logo drawn in; it is shown in the card and dialog and is
     * what gets saved when no QR URL is available.
     */
    Bitmap bitmap1;
    /**
     * A new dialog is created on every tap of the QR card, and its dismiss listener closes
     * whichever one is current.
     */
    AlertDialog dialog;
    /**
     * Last successful user-info response. It stays null until getUserInfo succeeds, and while null
     * the QR branches skip all work and the profile rows cannot open MineInfoActivity.
     */
    UserInfoBean dataBean;
    /**
     * Set in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    //    保存图片到本地的path
    private String path;
    //    二维码bitmap
    private Bitmap bt;
    private String TAG = "MineFragment";


    @Override
    public Integer getLayoutView() {
        // Layout resource the base fragment inflates for this tab.
        return R.layout.my_switch;
    }

    @Override
    protected void initView() {
        // Both @Subscribe methods receive every MessageEvent from now until onDestroy unregisters,
        // including the events this fragment posts itself.
        EventBus.getDefault().register(this);
        activity.setStatusBarFull(this, 0, null);
        llToLogin.setOnClickListener(this);
        mMy_courses.setOnClickListener(this);
        mCourse_history.setOnClickListener(this);
        mCollection.setOnClickListener(this);
        mAssets.setOnClickListener(this);
        mCollection_history.setOnClickListener(this);
        mNews.setOnClickListener(this);
        mSetup.setOnClickListener(this);
        mPersonal.setOnClickListener(this);
        mFeedback.setOnClickListener(this);
        mSafety.setOnClickListener(this);
        // Role and school text come from stored preferences, with a fallback label for the role
        // and an empty school when nothing is stored.
        tvType.setText(getString("rolename", "未登录"));
        tvSchool.setText(getString("schoolname", ""));


        // User type picks the sections: "7" and "12" hide the collection block; "13", "52" and
        // "53" hide my_jobs and show the collection block and QR card; any other value hides
        // my_job.
        userType = getString("usertype", "");
        if (userType != null) {
            switch (userType) {
                case "7":
                case "12":
                    mCollection_lin.setVisibility(View.GONE);
                    break;
                case "13":
                case "52":
                case "53":
                    mMy_jobs.setVisibility(View.GONE);
                    mCollection_lin.setVisibility(View.VISIBLE);
                    mImageCode.setVisibility(View.VISIBLE);
                    // On the first pass dataBean is usually still null because getUserInfo has not
                    // yet answered, so no QR image or listener is set here.
                    if (dataBean!=null){
                        // Local generation is used only when both the server URL and the cached
                        // "qr_code_url" are empty; for example an empty server URL with a cached
                        // URL falls through to the else branch and loads the cached one.
                        if ((dataBean.getQrCodeUrl()==null||dataBean.getQrCodeUrl().isEmpty())&&TextUtils.isEmpty(getString("qr_code_url"))){
                            //二维码
                            bt = generateBitmap("https://cms.teacher-app.example/Market.html?teacherId=" + ServerApi.USER_ID, 550, 550);
                            // Logo bitmap that addLogo scales down and draws in the centre of the
                            // code.
                            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.asdkkk);
                            if (null != bt) {
                                //若果不为空则在二维码里面加logo
                                bitmap1 = addLogo(bt, bitmap);
                            }
                            //显示二维码的imageview
                            mImageCode.setImageBitmap(bitmap1);
                            // Tapping the card opens a dialog that shows the same bitmap larger,
                            // with a toast prompting a long press to save.
                            mImageCode.setOnClickListener(view -> {
                                dialog = new AlertDialog.Builder(getContext()).create();
                                View v = LayoutInflater.from(getContext()).inflate(R.layout.dialog_signin, null);
                                immc = v.findViewById(R.id.immc);
                                immc.setImageBitmap(bitmap1);
                                dialog.setView(v);
                                dialog.show();
                                ToastUtils.showToast(getContext(), "长按图片进行保存");
                                immc.setOnClickListener(view1 -> dialog.dismiss());
                                // qrSaveListener is read here at tap time, by which point the
                                // assignment further down has already run.
                                immc.setOnLongClickListener(qrSaveListener);
                            });
                        }else{
                            // Loads the server URL when it is non-empty, otherwise the cached one;
                            // the same choice is repeated for the dialog and for saving.
                            Glide.with(getActivity()).load(((dataBean.getQrCodeUrl()==null||dataBean.getQrCodeUrl().isEmpty())?getString("qr_code_url"):dataBean.getQrCodeUrl())).into(mImageCode);
                            if (dataBean.getQrCodeUrl()!=null&&!dataBean.getQrCodeUrl().isEmpty()){
                                // Only a non-empty server URL is cached, so an empty response
                                // never wipes an earlier stored URL.
                                saveString("qr_code_url",dataBean.getQrCodeUrl());
                            }
                            mImageCode .setOnClickListener(view -> {
                                dialog = new AlertDialog.Builder(getContext()).create();
                                View v = LayoutInflater.from(getContext()).inflate(R.layout.dialog_signin, null);
                                immc = v.findViewById(R.id.immc);
                                Glide.with(getActivity()).load(((dataBean.getQrCodeUrl()==null||dataBean.getQrCodeUrl().isEmpty())?getString("qr_code_url"):dataBean.getQrCodeUrl())).into(immc);
                                dialog.setView(v);
                                dialog.show();
                                ToastUtils.showToast(getContext(), "长按图片进行保存");
                                immc.setOnClickListener(view1 -> dialog.dismiss());
                                immc.setOnLongClickListener(qrSaveListener);
                            });
                        }
                        // Shared long-press handler for both dialog variants above; it decides
                        // between downloading a URL and saving bitmap1 when the long press
                        // happens.
                        qrSaveListener = new View.OnLongClickListener() {
                            @Override
                            public boolean onLongClick(View view) {
                                SaveImageTask saveImageTask = new SaveImageTask();
                                // A server or cached URL is loaded again as a bitmap before saving;
                                // otherwise the locally generated bitmap1 is saved.
                                String qrUrl = (dataBean.getQrCodeUrl()==null||dataBean.getQrCodeUrl().isEmpty())?getString("qr_code_url"):dataBean.getQrCodeUrl();
                                if (!TextUtils.isEmpty(qrUrl)){
                                    Glide.with(getActivity()).asBitmap().load(qrUrl).into(new SimpleTarget<Bitmap>() {
                                        @Override
                                        public void onResourceReady(@NonNull Bitmap bitmap1, @Nullable Transition<? super Bitmap> transition) {
                                            saveImageTask.execute(bitmap1);
                                        }
                                    });
                                }else{
                                    saveImageTask.execute(bitmap1);
                                }
                                // Returning false leaves the long press unconsumed, so lifting the
                                // finger can also fire the dialog's dismiss click listener.
                                return false;
                            }

                        };
                    }
                    break;
                default:
                    // For types outside the listed ones, only the my_job row is hidden.
                    mMy_job.setVisibility(View.GONE);
                    break;
            }
        }
        Log.e(TAG, "initView: ");
        // Replaces the fragment listener set earlier for this row, so Safety taps open the
        // activity directly and never reach onClick.
        mSafety.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                startActivity(SafetyActivityActivity.class);
            }
        });
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ButterKnife binds the annotated fields to the view returned by the base class before the
        // view is handed back.
        View view = super.onCreateView(inflater,container,savedInstanceState);
        unbinder= ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bindings when the view goes away; bound fields must not be touched after
        // this.
        unbinder.unbind();
    }

    //    生成二维码
    private Bitmap generateBitmap(String content, int width, int height) {
        // Encodes content as a width by height QR matrix and copies it pixel by pixel into a
        // bitmap; returns null when ZXing throws.
        QRCodeWriter qrCodeWriter = new QRCodeWriter();
        Hashtable hints = new Hashtable();
        // Level H is the highest QR error correction, which keeps the code readable when the logo
        // covers its middle.
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
        BitMatrix encode = null;
        try {
            encode = qrCodeWriter.encode(content, BarcodeFormat.QR_CODE, width, height, hints);
            int[] pixels = new int[width * height];
            for (int i = 0; i < height; i++) {
                for (int j = 0; j < width; j++) {
                    // The matrix is read as (x, y) = (j, i) and stored row-major, so pixel (j, i)
                    // lands at i * width + j; for 550 wide, (3, 2) is index 1103.
                    if (encode.get(j, i)) {
                        // RGB_565 has no alpha channel, so this zero value renders as black and
                        // 0xffffffff as white.
                        pixels[i * width + j] = 0x00000000;

                    } else {
                        pixels[i * width + j] = 0xffffffff;
                    }
                }
            }

            // Builds the bitmap straight from the pixel array with stride equal to width.
            return Bitmap.createBitmap(pixels, 0, width, width, height, Bitmap.Config.RGB_565);
        } catch (WriterException e) {
            e.printStackTrace();
        }
        // Reached only after a WriterException, so callers must handle null.
        return null;
    }
    /**
     * Encodes str as a 550 by 550 QR code with default hints; returns null if encoding fails.
     */
    public static Bitmap Create2DCode(String str){
        MultiFormatWriter mfw = new MultiFormatWriter();
        Bitmap mBitmap = null;
        try {
            // 生成二维矩阵,编码时指定大小,不要生成了图片以后再进行缩放,这样会模糊导致识别失败
            BitMatrix encode = mfw.encode(str, BarcodeFormat.QR_CODE,
                    550, 550);
            // Size is taken from the matrix itself rather than assumed to be the requested 550.
            int mWidth = encode.getWidth();
            int mHeight = encode.getHeight();
            int [] pixels = new int[mWidth * mHeight];//二维码的像素点
            for (int y = 0; y < mHeight; y++) {
                for (int x = 0; x<mWidth; x++)
                {
                    if(encode.get(x, y))
                    {
                        // Only dark modules are written; light ones stay 0, which is fully
                        // transparent in ARGB_8888, so the code has a transparent background.
                        pixels[y*mWidth + x] = 0xff000000;
                    }
                }
            }
            mBitmap = Bitmap.createBitmap(mWidth,mHeight, Bitmap.Config.ARGB_8888);
            mBitmap.setPixels(pixels,0, mWidth, 0, 0, mWidth,mHeight);

            return mBitmap;

        } catch (WriterException e) {
            e.printStackTrace();
        }
        return null;
    }
    /**
     * Builds the market QR off the main thread, then adds the logo on the main thread and stores
     * the result in bitmap1.
     */
    public class BitmapTodo extends AsyncTask<Void,Void,Void> {

        private Bitmap mBt;
        @Override
        protected Void doInBackground(Void... params) {
            // The link is built from ServerApi.USER_ID as it is when the task runs.
            mBt = Create2DCode("https://cms.teacher-app.example/Market.html?teacherId=" +   ServerApi.USER_ID);
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            final Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.asdkkk);
            // onPostExecute runs on the main thread, where resources are read and bitmap1 is
            // written.
            bitmap1 =  addLogo(mBt,bitmap);
        }
    }
    /**
     * Encodes content as UTF-8 into a 550 by 550 black-on-white QR code, adds the logo and shows
     * it directly in mImageCode.
     */
    public void createQRImage(String content) {
        Bitmap qrBitmap = null;
        // Null or empty content returns before anything is encoded or drawn.
        if (content == null || "".equals(content) || content.length() < 1) {
            return;
        }
        //加logo 参数配置
        Hashtable<EncodeHintType, String> hst = new Hashtable<>();
        // A UTF-8 character set lets content with non-ASCII text be encoded.
        hst.put(EncodeHintType.CHARACTER_SET, "utf-8");
        BitMatrix bitMatrix = null;
        try {
            QRCodeWriter writer = new QRCodeWriter();
            //参数顺序分别为：编码内容，编码类型，生成图片宽度，生成图片高度，设置参数
            bitMatrix = writer.encode(content, BarcodeFormat.QR_CODE, 550, 550, hst);
        } catch (WriterException e) {
            e.printStackTrace();
        }
        // Size is fixed at 550 in both directions, matching the encode request, and pixels are
        // stored row-major at y * 550 + x.
        int[] pixels = new int[550 * 550];
        //下面这里按照二维码的算法，逐个生成二维码的图片，
        //两个for循环是图片横列扫描的结果
        for (int y = 0; y < 550; y++) {
            for (int x = 0; x < 550; x++) {
                if (bitMatrix.get(x, y)) {
                    pixels[y * 550 + x] = 0xff000000;
                } else {
                    pixels[y * 550 + x] = 0xffffffff;
                }

            }
        }
        //生成二维码图片的格式，使用ARGB_8888
        qrBitmap = Bitmap.createBitmap(550, 550, Bitmap.Config.ARGB_8888);
        // Copies the full 550 by 550 array into the new bitmap with a stride of 550.
        qrBitmap.setPixels(pixels, 0, 550, 0, 0, 550, 550);
        final Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.asdkkk);
        // The logo result replaces bitmap1, so a later save writes this code.
        bitmap1 = addLogo(qrBitmap, bitmap);
        mImageCode.setImageBitmap(bitmap1);
    }

    /**
     * 在二维码中间添加Logo图案
     */
    private Bitmap addLogo(Bitmap src, Bitmap logo) {
        // Returns a new ARGB_8888 copy of src with the logo drawn at its centre, shrunk by powers
        // of two until it fits within a fifth of each side.
        int srcWidth = src.getWidth();
        int srcHeight = src.getHeight();
        int logoWidth = logo.getWidth();
        int logoHeight = logo.getHeight();

        Bitmap bitmap = Bitmap.createBitmap(srcWidth, srcHeight,
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawBitmap(src, 0, 0, null);
        canvas.save();
        float scale = 1.0f;
        // Sides use integer division; for a 550 square with a 300 by 200 logo the limit is 110,
        // scale goes 1, 2, 4 and stops at 75 by 50.
        while (logoWidth / scale > srcWidth / 5
                || logoHeight / scale > srcHeight / 5) {
            scale *= 2;
        }
        // Scaling about the centre keeps the logo centred: it is positioned as if full size around
        // the middle, then shrunk toward that point.
        canvas.scale(1 / scale, 1 / scale, srcWidth / 2, srcHeight / 2);
        canvas.drawBitmap(logo, (srcWidth - logoWidth) / 2,
                (srcHeight - logoHeight) / 2, null);
        // Restoring pops the scale so the canvas ends in the state saved before the logo was
        // drawn.
        canvas.restore();
        return bitmap;
    }

    /**
     * Runs every time the fragment starts: with no user id it shows the logged-out header and
     * hides the QR card, otherwise it refreshes profile data from the server.
     */
    @Override
    public void onStart() {
        super.onStart();
        Log.e(TAG, "onStart:");
        // An empty or null user id counts as logged out.
        if (TextUtils.isEmpty(ServerApi.USER_ID)) {
            tvUserName.setText("点击登录");
            sdvUserPic.setImageResource(R.mipmap.bg_boy_profile);
            mImageCode.setVisibility(View.GONE);
        } else {
            getUserInfo();
        }
    }

    /**
     * 请求用户个人信息
     */
    private void getUserInfo() {
        // The request carries the user id and the current time in whole seconds.
        MineInfoRequest infoRequest = new MineInfoRequest(ServerApi.USER_ID, String.valueOf(System.currentTimeMillis() / 1000));
        mNetManager.getData(ServerApi.Api.USER_INFO, infoRequest, new JsonCallback<UserInfoBean>(UserInfoBean.class) {
            @Override
            public void onSuccess(UserInfoBean responseInfo, Call call, Response response) {
                LogUtils.d("===onSuccess===");
                if (responseInfo != null) {
                    // Teacher type is stored as a string before any view work, so it is saved even
                    // when the view is gone.
                    saveString("TeacherType",String.valueOf(responseInfo.getTeacherType()));
                    // The response can arrive after the view is destroyed; skipping showView then
                    // avoids touching unbound views.
                    if (getView() != null) {
                        showView(responseInfo);
                    }
                    getNewsNum();
                    // An empty qrCodeText is replaced by the default market link for this user id,
                    // so "qrCodeText" always ends up with some link stored.
                    if (responseInfo.getQrCodeText().equals("")){
                        saveString("qrCodeText","https://cms.teacher-app.example/Market.html?teacherId=" + ServerApi.USER_ID);
                    }else{
                        saveString("qrCodeText",responseInfo.getQrCodeText());
                    }
                    // dataBean is set last, so the QR branches in onResume and onHiddenChanged see
                    // the new data only on their next run.
                    dataBean=responseInfo;

                }

            }

            @Override
            public void onErrors(String errorCode, String errMessage) {
                LogUtils.d("===error===" + errMessage);
                // Error code "14" logs the user out: the alias is cleared, stored login is
                // cleared, a logout event is posted, and onStart is run again to redraw the
                // header.
                if ("14".equals(errorCode)) {
                    setAlias("");
                    mStudentApp.clearLogin();
                    EventBus.getDefault().post(new MessageEvent("SettingActivity_logout", "1"));
                    onStart();
                } else {
                    ToastUtils.showToast(activity, errMessage);
                }
            }
        });
    }

    /**
     * 获取消息数量
     */
    private void getNewsNum() {
        // Asks the server for the notification count for this user, with 200 and an empty string
        // as the other request fields and a seconds timestamp.
        DeleteMsgRequest request = new DeleteMsgRequest(ServerApi.USER_ID, 200, "",
                String.valueOf(System.currentTimeMillis() / 1000));
        mNetManager.getData(ServerApi.Api.GET_NOTIFICATION_NUM, request, new JsonCallback<NewsNumBean>(NewsNumBean.class) {
            @Override
            public void onSuccess(NewsNumBean responseInfo, Call call, Response response) {
                if (responseInfo != null) {
                    // The unread count is read from the response, and errors are only logged.
                    responseInfo.getNotRead();
                }
            }

            @Override
            public void onErrors(String errorCode, String errMessage) {
                LogUtils.d("=getTelephoneNumbers==erro===" + errMessage);
            }
        });
    }

    private void showView(UserInfoBean serverUserInfo) {
        // A non-empty avatar URL is loaded with Glide; otherwise a default picture is chosen by
        // gender.
        if (!TextUtils.isEmpty(serverUserInfo.getAvatarUrl())) {
            Glide.with(this).load(serverUserInfo.getAvatarUrl()).into(sdvUserPic);
        } else {
            // Gender 0 selects the girl picture; every other value, including unknown ones,
            // selects the boy picture.
            if (serverUserInfo.getGender() == 0) {
                sdvUserPic.setImageResource(R.mipmap.bg_girl_profile);
            } else {
                sdvUserPic.setImageResource(R.mipmap.bg_boy_profile);
            }
        }

        // Falls back to the mobile number when the teacher name is empty.
        if (!TextUtils.isEmpty(serverUserInfo.getTeacherName())) {
            tvUserName.setText(serverUserInfo.getTeacherName());
        } else {
            tvUserName.setText(serverUserInfo.getMobile());
        }
    }

    @Override
    public void onClick(View v) {
        // The base class sees every click first, then the id switch picks the screen.
        super.onClick(v);
        switch (v.getId()) {
//            教学计划
            case R.id.my_courses:
                startActivity(ClassListActivity.class);
                break;
//           课程历史
            case R.id.course_history:
                startActivity(ClassHistoryActivity.class);
                break;
//            选课市场
            case R.id.collection:
                    startActivity(ReservePlaceActivity.class);
                break;
//            选课历史
            case R.id.collection_history:
                startActivity(MarkethistoryActivity.class);
                break;
//            工资历史
            case R.id.assets:
                // Wage history, messages and feedback need a user id; without one the login flow
                // starts instead.
                if(!TextUtils.isEmpty(ServerApi.USER_ID)){
                    startActivity(AssetsListActivity.class);
                }else{
                    initOneLogin();
                }
                break;
//            我的资料
            case R.id.ll_to_login:
                // When logged in but dataBean has not arrived yet, this tap does nothing.
                if (TextUtils.isEmpty(ServerApi.USER_ID)) {
                    initOneLogin();
                } else {
                    if (dataBean != null) {
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("UserInfoBean", dataBean);
                        startActivity(MineInfoActivity.class, bundle);
                    }
                }
                break;
//            消息列表
            case R.id.news:
                if(!TextUtils.isEmpty(ServerApi.USER_ID)){
                    startActivity(MessageListActivity.class);
                }else{
                    initOneLogin();
                }
                break;
//            设置界面
            case R.id.setup:
                startActivity(SettingActivity.class);
                break;
//            个人资料界面
            case R.id.personal:
                // Unlike the header row, this checks only dataBean, so any missing profile data
                // sends the user to login.
                if (dataBean != null) {
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("UserInfoBean", dataBean);
                    startActivity(MineInfoActivity.class, bundle);
                }else{
                    initOneLogin();
                }
                break;
//            建议反馈界面
            case R.id.feedback:
                if(!TextUtils.isEmpty(ServerApi.USER_ID)){
                    startActivity(SuggestionFeedbackActivity.class);
                }else{
                    initOneLogin();
                }
                break;
//            个人详细资料界面
            case R.id.ll_mine_info:
                // Same handling as the header row: login when there is no user id, otherwise open
                // profile details once dataBean exists.
                if (TextUtils.isEmpty(ServerApi.USER_ID)) {
                    initOneLogin();
                } else {
                    if (dataBean != null) {
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("UserInfoBean", dataBean);
                        startActivity(MineInfoActivity.class, bundle);
                    }
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateMsg(MessageEvent event) {
        // Only "UpdateMsgStatus" is handled here; dealWithMsg gets the same events and handles
        // "setAlias".
        switch (event.getTag()) {
            case "UpdateMsgStatus":
                LogUtils.d("----------更细未读消息数量----------");
                getNewsNum();
                break;
        }
    }

    /**
     * JPush 设置别名
     *
     * @param alias 传入的别名
     */
    private void setAlias(String alias) {
        // The alias goes out as an event tagged "setAlias" with message code MSG_SET_ALIAS; dealWithMsg
        // acts only on that code and logs any other.
        AliasSettingBean bean = new AliasSettingBean(Constant.MSG_SET_ALIAS, alias);
        //发送设置别名的事件
        MessageEvent event = new MessageEvent("setAlias", bean);
        EventBus.getDefault().post(event);
    }

    /**
     * Result handler for JPush alias calls: code 0 is logged as success, 6002 schedules a retry,
     * and anything else is logged with its code.
     */
    private final TagAliasCallback mAliasCallback = new TagAliasCallback() {

        @Override
        public void gotResult(int code, String alias, Set<String> tags) {

            switch (code) {
                case 0:
                    Log.e("TAG", "Set tag and alias success");
                    break;
                case 6002:
                    Log.e("TAG", "Failed to set alias and tags due to timeout. Try again after 60s.");
                    //60秒后重新发送设置别名的事件
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // After 60 seconds (1000 * 60 ms) the same alias is posted again as an
                            // event, which sends it back through dealWithMsg to JPush.
                            AliasSettingBean bean = new AliasSettingBean(Constant.MSG_SET_ALIAS, alias);
                            MessageEvent event = new MessageEvent("setAlias", bean);
                            EventBus.getDefault().post(event);
                        }
                    }, 1000 * 60);
                    break;
                default:
                    String logs = "Failed with errorCode = " + code;
                    Log.e("TAG", logs);
                    break;
            }

        }

    };

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void dealWithMsg(MessageEvent event) {
        // Events with other tags are ignored; only "setAlias" events are cast, so those must carry
        // an AliasSettingBean.
        if ("setAlias".equals(event.getTag())) {
            AliasSettingBean t = (AliasSettingBean) event.getT();
            switch (t.getMsgWhat()) {
                case Constant.MSG_SET_ALIAS:
                    LogUtils.e("Set alias in handler.");
                    // Passes null tags with the alias and uses the application context, so the
                    // call does not hold the activity.
                    JPushInterface.setAliasAndTags(activity.getApplicationContext(), t.getAlias(), null, mAliasCallback);
                    LogUtils.e("setAlias--------》alias：" + t.getAlias());
                    break;
                default:
                    LogUtils.e("Unhandled msg - " + t.getMsgWhat());
            }
        }
    }

    //    隐藏界面回调
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Runs whenever the tab is shown again: refreshes profile data when logged in, reloads the
        // stored texts and redoes the section and QR setup.
        if (!hidden) {
            if (!TextUtils.isEmpty(ServerApi.USER_ID)) {
                getUserInfo();
            }
            tvType.setText(getString("rolename", "未登录"));
            tvSchool.setText(getString("schoolname", ""));
            userType = getString("usertype", "");
            activity.setStatusBarFull(this, 0, null);
            Log.d("我走了", "显示");
            // my_job is made visible first so that only the default branch hides it again.
            mMy_job.setVisibility(View.VISIBLE);
            userType = getString("usertype", "");
            if (userType != null) {
                switch (userType) {
                    case "7":
                    case "12":
                        mCollection_lin.setVisibility(View.GONE);
                        // Unlike initView, this branch also restores my_jobs for types "7" and
                        // "12".
                        mMy_jobs.setVisibility(View.VISIBLE);
                        break;
                    case "13":
                    case "52":
                    case "53":
                        mMy_jobs.setVisibility(View.GONE);
                        mCollection_lin.setVisibility(View.VISIBLE);
                        mImageCode.setVisibility(View.VISIBLE);
                        if (dataBean!=null) {
                            // Only the server URL is checked here, not the cached "qr_code_url";
                            // an empty server URL always generates the code locally.
                            if ((dataBean.getQrCodeUrl()==null||dataBean.getQrCodeUrl().isEmpty())) {
                                //二维码
                                bt = generateBitmap("https://cms.teacher-app.example/Market.html?teacherId=" + ServerApi.USER_ID, 550, 550);
                                Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.asdkkk);
                                if (null != bt) {
                                    //若果不为空则在二维码里面加logo
                                    bitmap1 = addLogo(bt, bitmap);
                                }
                                //显示二维码的imageview
                                mImageCode.setImageBitmap(bitmap1);
                                mImageCode.setOnClickListener(view -> {
                                        dialog = new AlertDialog.Builder(getContext()).create();
                                        View v = LayoutInflater.from(getContext()).inflate(R.layout.dialog_signin, null);
                                        immc = v.findViewById(R.id.immc);
                                        immc.setImageBitmap(bitmap1);
                                        dialog.setView(v);
                                        dialog.show();
                                        ToastUtils.showToast(getContext(), "长按图片进行保存");
                                        immc.setOnClickListener(view1 -> dialog.dismiss());
                                        // The long press here saves bitmap1 directly instead of
                                        // going through qrSaveListener.
                                        immc.setOnLongClickListener((View view1) -> {
                                            SaveImageTask saveImageTask = new SaveImageTask();
                                            saveImageTask.execute(bitmap1);
                                            return false;
                                        });
                                });
                            } else {
                                // The server URL is used for the card, the dialog and the save,
                                // each loading it separately through Glide.
                                Glide.with(getActivity()).load(dataBean.getQrCodeUrl()).into(mImageCode);
                                mImageCode.setOnClickListener(view -> {
                                    dialog = new AlertDialog.Builder(getContext()).create();
                                    View v = LayoutInflater.from(getContext()).inflate(R.layout.dialog_signin, null);
                                    immc = v.findViewById(R.id.immc);
                                    Glide.with(getActivity()).load(dataBean.getQrCodeUrl()).into(immc);
                                    dialog.setView(v);
                                    dialog.show();
                                    ToastUtils.showToast(getContext(), "长按图片进行保存");
                                    immc.setOnClickListener(view1 -> dialog.dismiss());
                                    immc.setOnLongClickListener(new View.OnLongClickListener() {
                                        @Override
                                        public boolean onLongClick(View view) {
                                            SaveImageTask saveImageTask = new SaveImageTask();
                                            Glide.with(getActivity()).asBitmap().load(dataBean.getQrCodeUrl()).into(new SimpleTarget<Bitmap>() {
                                                @Override
                                                public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                                                    saveImageTask.execute(bitmap);
                                                }
                                            });
                                            return false;
                                        }
                                    });
                                });
                            }
                        }
                        break;
                    default:
                        mMy_job.setVisibility(View.GONE);
                        break;
                }
            }
        }
    }
    @Override
    public void onResume() {
        Log.d("我执行了", "onResume: 低调低调");
        // The page starts here and ends in onPause, then the session resume is recorded.
        MobclickAgent.onPageStart("MineFragment"); //统计页面
        // Page start and session resume are both recorded before the base class resumes.
        MobclickAgent.onResume(getActivity());
        super.onResume();
            // The stored role and school are read again on every resume, so values changed on
            // other screens appear when returning.
            tvType.setText(getString("rolename", "未登录"));//恢复的时候重新获取-重要
        tvSchool.setText(getString("schoolname", ""));
        userType = getString("usertype", "");
        if (userType != null) {
            switch (userType) {
                case "7":
                case "12":
                    mCollection_lin.setVisibility(View.GONE);
                    break;
                case "13":
                case "52":
                case "53":
                    mMy_jobs.setVisibility(View.GONE);
                    mCollection_lin.setVisibility(View.VISIBLE);
                    mImageCode.setVisibility(View.VISIBLE);
                    if (dataBean!=null) {
                        // This branch uses only dataBean's URL: non-empty loads it, empty
                        // generates a code locally.
                        if (!TextUtils.isEmpty(dataBean.getQrCodeUrl())) {//不为空
                            Glide.with(getActivity()).load(dataBean.getQrCodeUrl()).into(mImageCode);
                            mImageCode.setOnClickListener(view -> {
                                dialog = new AlertDialog.Builder(getContext()).create();
                                View v = LayoutInflater.from(getContext()).inflate(R.layout.dialog_signin, null);
                                immc = v.findViewById(R.id.immc);
                                Glide.with(getActivity()).load(dataBean.getQrCodeUrl()).into(immc);
                                dialog.setView(v);
                                dialog.show();
                                ToastUtils.showToast(getContext(), "长按图片进行保存");
                                immc.setOnClickListener(view1 -> dialog.dismiss());
                                immc.setOnLongClickListener(new View.OnLongClickListener() {
                                    @Override
                                    public boolean onLongClick(View view) {

                                        SaveImageTask saveImageTask = new SaveImageTask();
                                        Glide.with(getActivity()).asBitmap().load(dataBean.getQrCodeUrl()).into(new SimpleTarget<Bitmap>() {
                                            @Override
                                            public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                                                saveImageTask.execute(bitmap);
                                            }
                                        });
                                        return false;
                                    }

                                });
                            });
                        } else {
                            //二维码
                            bt = generateBitmap("https://cms.teacher-app.example/Market.html?teacherId=" + ServerApi.USER_ID, 550, 550);
                            // Same local generation as initView: a 550 by 550 code with the logo,
                            // shown in the card and saved as bitmap1.
                            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.asdkkk);
                            if (null != bt) {
                                //若果不为空则在二维码里面加logo
                                bitmap1 = addLogo(bt, bitmap);
                            }
                            //显示二维码的imageview
                            mImageCode.setImageBitmap(bitmap1);
                            mImageCode.setOnClickListener(view -> {
                                dialog = new AlertDialog.Builder(getContext()).create();
                                View v = LayoutInflater.from(getContext()).inflate(R.layout.dialog_signin, null);
                                immc = v.findViewById(R.id.immc);
                                immc.setImageBitmap(bitmap1);
                                dialog.setView(v);
                                dialog.show();
                                ToastUtils.showToast(getContext(), "长按图片进行保存");
                                immc.setOnClickListener(view1 -> dialog.dismiss());
                                immc.setOnLongClickListener((View view1) -> {
                                    SaveImageTask saveImageTask = new SaveImageTask();
                                    saveImageTask.execute(bitmap1);
                                    return false;
                                });
                            });
                        }

                    }
                    break;
                default:
                    mMy_job.setVisibility(View.GONE);
                    break;
            }
        }

    }

    @Override
    public void onPause() {

        // Ends the page and session started in onResume, before the base class pauses.
        MobclickAgent.onPageEnd("MineFragment");
        MobclickAgent.onPause(getActivity());
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in initView, so events stop arriving only when the fragment
        // itself is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initData() {

    }

//    保存二维码到本地相册

    class SaveImageTask extends AsyncTask<Bitmap, Void, String> {

        @Override

        protected String doInBackground(Bitmap... bitmaps) {

            // Writes the first bitmap as a JPEG in the background and returns a message for the
            // toast, which begins as the failure text and changes only if writing completes.
            String result = getResources().getString(R.string.save_picture_failed);

            // Files go into a "ttys" folder at the top of external storage, which is created when
            // missing.
            File dir = new File(Environment.getExternalStorageDirectory(), "ttys");

            if (!dir.exists()) {
                dir.mkdirs();

            }

            // The name is the current time in milliseconds, so each save creates a new file.
            File file = new File(dir.getAbsolutePath(), new Date().getTime() + ".jpg");

            FileOutputStream fos = null;

            try {

                fos = new FileOutputStream(file);

                // Quality 100 is the highest JPEG setting.
                bitmaps[0].compress(Bitmap.CompressFormat.JPEG, 100, fos);

                fos.flush();

                fos.close();

                // The success text takes the folder path as a format argument.
                result = getResources().getString(R.string.save_picture_success, dir.getAbsolutePath());

            } catch (Exception e) {
                e.printStackTrace();

            }


            try {

                // Also registers the file with the media store, so a copy appears in the gallery;
                // a missing file is only logged.
                MediaStore.Images.Media.insertImage(getContext().getContentResolver(),

                        file.getAbsolutePath(), file.getName(), null);

            } catch (FileNotFoundException e) {
                e.printStackTrace();

            }

            // The scan broadcast asks the media scanner to index the new file by its path.
            getContext().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + file.getAbsolutePath())));
            return result;

        }

        @Override
        protected void onPostExecute(String result) {

            // Runs on the main thread, where the message from doInBackground is shown as a short
            // toast.
            Toast.makeText(getContext(), result, Toast.LENGTH_SHORT).show();
        }
    }

}
