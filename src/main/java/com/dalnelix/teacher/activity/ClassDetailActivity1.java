/*
 * Shows the details of one booked class, loaded by its booking id, and lets the teacher who owns
 * the class upload or view a teaching-plan image. initView reads the intent extras and styles the
 * toolbar, then initData calls getData; its success callback stores the DataBean, enables the
 * right-hand button and shows fragment 0. That button opens a popup whose items depend on whether
 * a plan is uploaded and on the fee type. A chosen plan travels through an action sheet, a
 * permission check, the camera or gallery, onActivityResult, Luban compression on an IO thread and
 * finally upload on the main thread. mFlag and isFirst together choose the fragment transition
 * animations.
 */
package com.dalnelix.teacher.activity;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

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
import com.dalnelix.teacher.network.api.ServerApi;
import com.dalnelix.teacher.network.callback.JsonCallback;
import com.dalnelix.teacher.network.model.ClassDetailBean;
import com.dalnelix.teacher.network.model.ClassDetailBeanRequest;
import com.dalnelix.teacher.network.model.MessageEvent;
import com.dalnelix.teacher.network.model.UpdateUserLogoBean;
import com.dalnelix.teacher.network.model.UploadTeachPlanRequest;
import com.dalnelix.teacher.utils.FilePathUtils;
import com.dalnelix.teacher.utils.StringUtils;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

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

public class ClassDetailActivity1 extends BaseActivity {

    @BindView(R.id.iv_bg)
    SimpleDraweeView mIvBg;
    @BindView(R.id.tv_class_status)
    TextView tvClassStatus;
    @BindView(R.id.tv_class_name)
    TextView mTvClassName;
    /**
     * Loading overlay shown once a picture is chosen; every upload callback and the compression
     * error handler set it back to GONE.
     */
    @BindView(R.id.layout_ll_loading_no_text)
    LinearLayout mLayoutLlLoadingNoText;
    /**
     * 用来展示 Fragment
     */
    @BindView(R.id.vp_content)
    FrameLayout vpContent;
    /**
     * Root layout painted with the bgColor extra in initView.
     */
    @BindView(R.id.rl_root)
    RelativeLayout mRlRoot;

    private String picUrl;//图片Url
    private String bgColor;//颜色值
    /**
     * Compared with ServerApi.USER_ID so that only the class's own teacher sees the menu button.
     */
    private String teacherId;


    private FragmentManager fragmentManager;

    /**
     * Which fragment is showing, 0 or 1. showCurrentFragment writes it only after showFragment
     * returns, so showFragment always reads the flag of the fragment being left.
     */
    private int mFlag = 0;
    /**
     * Null until getData succeeds. onClick checks it before filling the popup, and the popup is
     * the only route to an upload, whose success callback writes into it.
     */
    private ClassDetailBean.DataBean mClassDetailBean;
    /**
     * Defaults to -1 when the intent has no extra; sent unchanged in both the detail request and
     * the upload request.
     */
    private int mBookingDetailId = -1;

    /**
     * Makes only the very first fragment commit run without animation.
     */
    private boolean isFirst = true;
    private String mClassStatusText = "";
    /**
     * Rebuilt on every click of ivRight; each item handler dismisses it before acting.
     */
    private PopupWindow mMCustomPopup;//自定义弹窗
    private TranslateAnimation mExitTranslateAnimation;
    private TranslateAnimation translateAnimation;
    private int mInt;
    private int mOffsetInt;
    /**
     * URL of the plan image. It starts as the booking's plan URL from getData, is replaced by the
     * URL returned after an upload, and is what TeachPlanActivity is given.
     */
    private String mAvatar_img_url;
    private Uri imageUri;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_class_detail;
    }

    @Override
    protected void initView() {
        // Empty toolbar title; the course name is shown in mTvClassName once the details arrive.
        initToolBar("");
        //设置透明
        rlToolbar.setBackgroundColor(getResources().getColor(R.color.base_transparent));
        lineHor.setVisibility(View.GONE);
        // 16 dp in pixels; at a density of 2.0 this gives 32 px of padding on each side of the
        // back button.
        int dip2px = ScreenUtils.dip2px(this, 16);
        ivBack.setPadding(dip2px, dip2px, dip2px, dip2px);
        ivBack.setImageURI("res:///2131558480");

        ivRight.setImageURI("res:///2131558482");
        ivBack.setPadding(dip2px, dip2px, dip2px, dip2px);
        ivRight.setVisibility(View.VISIBLE);
        ivRight.setOnClickListener(this);
        // Must follow setOnClickListener, because setting a listener makes a view clickable again.
        // The button stays inert until getData succeeds.
        ivRight.setClickable(false);

        setStatusBarBgFull();

        Intent intent = getIntent();
        mBookingDetailId = intent.getIntExtra("bookingDetailId", -1);
        picUrl = intent.getStringExtra("picUrl");
        bgColor = intent.getStringExtra("bgColor");
        mClassStatusText = intent.getStringExtra("classStatusText");
        teacherId=intent.getStringExtra("teacherId");
        // Overrides the VISIBLE set above: any other teacher id, or none at all, hides the menu
        // button.
        if (teacherId!=null&&ServerApi.USER_ID.equals(teacherId)){
            ivRight.setVisibility(View.VISIBLE);
        }else {
            ivRight.setVisibility(View.GONE);
        }


        tvClassStatus.setText(mClassStatusText);
        // Color.parseColor throws on a null or unparseable string, so the caller must pass a
        // colour such as "#FF8800".
        mRlRoot.setBackgroundColor(Color.parseColor(bgColor));
        mIvBg.setImageURI(picUrl);
        LogUtils.d("--picUrl-->" + picUrl);


        // Used by showFragment for every replace into vp_content.
        fragmentManager = this.getSupportFragmentManager();
    }


    @Override
    protected void initData() {
        mInt = StringUtils.dip2px(this, 7);
        mOffsetInt = StringUtils.dip2px(this, 80);

        /**
         * 获取详情对象
         */
        getData();
    }


    private void getData() {
        // Timestamp is milliseconds times 1000 as a string; 1,234 ms gives "1234000".
        ClassDetailBeanRequest requestBean = new ClassDetailBeanRequest(mBookingDetailId, System.currentTimeMillis() * 1000 + "");
        mNetManager.getData(ServerApi.Api.GET_BOOKING_DETAIL_BY_ID, requestBean, new JsonCallback<ClassDetailBean.DataBean>(ClassDetailBean.DataBean.class) {

            @Override
            public void onSuccess(ClassDetailBean.DataBean data, Call call, Response response) {
                // Enables the menu button only now, so it cannot open before the details exist.
                ivRight.setClickable(true);
                mClassDetailBean = data;
                mAvatar_img_url = mClassDetailBean.getBookingPlanUrl();
                mTvClassName.setText(data.getCourseName());
                // Shows the detail fragment. On the first success isFirst makes this commit
                // unanimated.
                showCurrentFragment(0);

            }


            @Override
            public void onErrors(String code, String error) {
                // A failed load disables the menu button again and shows the server's error text.
                ivRight.setClickable(false);
                LogUtils.d("===erro===" + error);
                ToastUtils.showToast(ClassDetailActivity1.this, error);
            }
        });

    }

    /**
     * 按 flag 展示对应的 Fragment
     */
    private void showCurrentFragment(int flag) {
        // Any flag other than 0 or 1 builds no fragment, but mFlag is still set to it below.
        if (flag == 0) {
            BaseFragment fragment = ClassDetailsFactory.createFragment(0, bgColor, mBookingDetailId, mClassDetailBean, -1);
            showFragment(fragment);
        } else if (flag == 1) {
            BaseFragment fragment = ClassDetailsFactory.createFragment(1, bgColor, mBookingDetailId, mClassDetailBean, -1);
            showFragment(fragment);
        }
        // Set after the transaction. Going back from 1 to 0 still sees mFlag 1, so the new
        // fragment slides in from the left.
        mFlag = flag;
    }

    private void showFragment(BaseFragment fragment) {
        // Leaving fragment 0 (or first showing it) slides the new one in from the right; leaving
        // fragment 1 slides it in from the left.
        if (mFlag == 0) {
            if (isFirst) {
                // First commit is plain; later commits while on fragment 0, such as a repeated
                // successful load, animate.
                fragmentManager.beginTransaction().replace(R.id.vp_content, fragment).commit();
                isFirst = false;
            } else {
                fragmentManager.beginTransaction().
                        setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left).
                        replace(R.id.vp_content,
                                fragment).commit();
            }
        } else {
            fragmentManager.beginTransaction().
                    setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_right).
                    replace(R.id.vp_content,
                            fragment).commit();
        }


    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.iv_back:
                onBackPressed();
                break;

            case R.id.iv_right://弹出窗
                // Inflated fresh with no parent on every click, so the item handlers below are
                // bound to this new view each time.
                View inflate = LayoutInflater.from(this).inflate(R.layout.popup_custom, null);
                mMCustomPopup = new PopupWindow(inflate, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // 55 dp shift to the left and 10 px upward relative to the button's bottom-left
                // corner.
                int dip2px =StringUtils.dip2px(this,55);

                // Focusable and outside-touchable with a non-null background, so a tap outside or
                // the back key dismisses the popup.
                mMCustomPopup.setFocusable(true);
                mMCustomPopup.setOutsideTouchable(true);
                mMCustomPopup.setBackgroundDrawable(new ColorDrawable(0));
                /**
                 * 添加阴影效果
                 */
                if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.M){
                    mMCustomPopup.setElevation(20);
                }
                mMCustomPopup.showAsDropDown(ivRight, -dip2px , -10);
                // Items are configured only once details exist; otherwise the popup shows the
                // layout as inflated.
                if (mClassDetailBean!=null){
                    onShowUiShow(inflate);

                }

                break;

        }
    }

    private void startShowAnim() {
        // Moves ivRight's translationY from wherever it is back to 0 over 300 ms; used when
        // returning to fragment 0.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(ivRight, "translationY", ivRight.getTranslationY(), 0);
        objectAnimator.setDuration(300);
        objectAnimator.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ClassDetailsFactory.remove();
    }

    @Override
    public void onBackPressed() {
        // Back from fragment 1 returns to the detail fragment and restores the course title
        // instead of leaving the activity.
        if (mFlag == 1) {
            showCurrentFragment(0);
            mTvClassName.setText(mClassDetailBean != null ? mClassDetailBean.getCourseName() : "");
            startShowAnim();
        } else {
            // Opened from a notification: goes to the message centre when a user id is set, then
            // finishes either way.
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

    private class SaveThread implements Runnable {
        private String imgName;
        private String path;

        public SaveThread(String path,String imgName) {
            this.path = path;
            this.imgName = imgName;
        }

        @Override
        public void run() {
            if (TextUtils.isEmpty(path)) {
                return;
            }
            BitmapFactory.Options opts = new BitmapFactory.Options();
            Bitmap bm = BitmapFactory.decodeFile(path,opts);
            if (bm != null) {
                try {
                    int byteCount = bm.getByteCount();
                       imageUri=Uri.fromFile(FileUtil.saveBitmap(bm,imgName));
                    File smallPic = new File(ImageTools.uri2File(imageUri, ClassDetailActivity1.this));
                    BitmapFactory.Options opts1 = new BitmapFactory.Options();
                    opts1.inJustDecodeBounds = true;
                    BitmapFactory.decodeFile(smallPic.getAbsolutePath(), opts1);

                    UploadTeachPlanRequest requestBean = new UploadTeachPlanRequest(mBookingDetailId, ServerApi.USER_ID, String.valueOf(System.currentTimeMillis() / 1000));
                    mNetManager.upload(ServerApi.Api.UPLOAD_TEACHING_PLAN, requestBean, smallPic, new JsonCallback<UpdateUserLogoBean>(UpdateUserLogoBean.class) {

                        @Override
                        public void onSuccess(UpdateUserLogoBean userLogoBean, Call call, Response response) {
                            LogUtils.d("===teach_plan_success===");
                            mClassDetailBean.setIsUploadPlan(1);
                            EventBus.getDefault().post(new MessageEvent("ClassDetailActivity_upload_plan", "1"));
                            mAvatar_img_url = userLogoBean.getAvatar_img_url();
                            mLayoutLlLoadingNoText.setVisibility(View.GONE);
                        }

                        @Override
                        public void onErrors(String code, String error) {
                            mLayoutLlLoadingNoText.setVisibility(View.GONE);
                            LogUtils.d("===error===" + error);
                        }

                        @Override
                        public void onMessage(String code, String message) {
                            mLayoutLlLoadingNoText.setVisibility(View.GONE);
                            ToastUtils.showToast(ClassDetailActivity1.this, message);
                        }
                    });

                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    bm.recycle();
                }
            }
        }
    }

    /**
     * Fills the popup from the loaded bean. isUploadPlan 0 shows one upload item; 1 shows view and
     * re-upload. Any fee type other than 100 adds student-remark and test-sheet items. Other
     * isUploadPlan values leave items 1 and 2 as inflated.
     */
    public void onShowUiShow(View view) {
        TextView tvItem1 = view.findViewById(R.id.tv_item_1);
        TextView tvItem2 = view.findViewById(R.id.tv_item_2);
        TextView tvItem3 = view.findViewById(R.id.tv_item_3);
        TextView tvItem4 = view.findViewById(R.id.tv_item_4);
        View view2 = view.findViewById(R.id.view2);
        View view3 = view.findViewById(R.id.view3);
        View view4 = view.findViewById(R.id.view4);
        int feeType = mClassDetailBean.getFeeType();

        switch (mClassDetailBean.getIsUploadPlan()) {
            case 0://未上传
                tvItem1.setText("教学计划");
                tvItem1.setVisibility(View.VISIBLE);
                tvItem2.setVisibility(View.GONE);
                tvItem3.setVisibility(View.GONE);
                tvItem4.setVisibility(View.GONE);
                view2.setVisibility(View.GONE);
                view3.setVisibility(View.GONE);
                view4.setVisibility(View.GONE);
                tvItem1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Dismissed first so the popup does not stay above the action sheet or the
                        // next screen.
                        if (mMCustomPopup != null) {
                            mMCustomPopup.dismiss();
                        }
                        upLoadTeachPlan();
                    }
                });
                break;
            case 1://已上传

                tvItem1.setText("查看计划");
                tvItem2.setText("重新上传");
                tvItem1.setVisibility(View.VISIBLE);
                tvItem2.setVisibility(View.VISIBLE);
                tvItem3.setVisibility(View.GONE);
                tvItem4.setVisibility(View.GONE);
                view2.setVisibility(View.VISIBLE);
                view3.setVisibility(View.GONE);
                view4.setVisibility(View.GONE);

                tvItem1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mMCustomPopup != null) {
                            mMCustomPopup.dismiss();
                        }
                        //查看计划
                        Bundle bundle = new Bundle();
                        // Passes the URL current at click time, which includes one returned by an
                        // upload in this session.
                        bundle.putString("avatar_img_url", mAvatar_img_url);
                        startActivity(TeachPlanActivity.class, bundle);
                    }
                });

                tvItem2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mMCustomPopup != null) {
                            mMCustomPopup.dismiss();
                        }
                        //上传计划
                        upLoadTeachPlan();
                    }
                });
                break;
            default:
                break;
        }

        // For fee type 100, items 3 and 4 keep the GONE state set by the switch, when isUploadPlan
        // is 0 or 1.
        if (feeType == 100) {


        } else {
            tvItem3.setText("学员备注");
            tvItem4.setText("测试单");
            tvItem3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mMCustomPopup != null) {
                        mMCustomPopup.dismiss();
                    }
                    //学员备注
                    Bundle bundle = new Bundle();
                    bundle.putString("title", "学员备注");
                    // URLs are read from the bean when the item is clicked, not when the popup is
                    // built.
                    bundle.putString("url", mClassDetailBean.getRemarkUrl());
                    startActivity(WebViewActivity.class, bundle);
                }
            });

            tvItem4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mMCustomPopup != null) {
                        mMCustomPopup.dismiss();
                    }
                    //测试单

                    Bundle bundle = new Bundle();
                    bundle.putString("title", "测试单");
                    bundle.putString("url", mClassDetailBean.getTestUrl());
                    startActivity(WebViewActivity.class, bundle);
                }
            });

            tvItem3.setVisibility(View.VISIBLE);
            tvItem4.setVisibility(View.VISIBLE);
            view3.setVisibility(View.VISIBLE);
            view4.setVisibility(View.VISIBLE);
        }


    }

    /**
     * 上传 教学计划
     */

    private void upLoadTeachPlan() {
        // Order matters: position 0 is the camera and position 1 is the gallery, matched by the
        // switch below.
        List<String> mDataList = new ArrayList<>();
        mDataList.add(getString(R.string.take_photo));
        mDataList.add(getString(R.string.select_file));

        // Sized to the list, so toArray fills this array rather than allocating another.
        final String[] stringItems = new String[mDataList.size()];
        final ActionSheetDialog dialog = new ActionSheetDialog(ClassDetailActivity1.this, mDataList.toArray(stringItems), null);
        dialog.title(getString(R.string.please_update_teach_plan)).lvBgColor(getResources().getColor(R.color.color_white))
                .titleTextColor(getResources().getColor(R.color.color_text_content))
                .itemTextColor(getResources().getColor(R.color.color_text_important))
                .titleBgColor(getResources().getColor(R.color.color_white))
                .cancelText(getResources().getColor(R.color.color_text_important)).titleTextSize_SP(16)
                .layoutAnimation(null).cancelText(getString(R.string.cancel))
                .show();
        dialog.setCanceledOnTouchOutside(true);

        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {

                switch (position) {

                    case 0:
                        // The sheet is closed before the permission check, which may open its own
                        // dialog.
                        dialog.superDismiss();
                        checkPermission();
                        break;

                    case 1:
                        dialog.superDismiss();
                        checkExternalStoragePermission();
                        break;
                }

            }
        });

    }

    /**
     * 申请权限
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private void checkPermission() {
        // When the camera permission is granted the camera opens at once. Otherwise an explanatory
        // dialog comes first, and the system request with code 0 is made only on confirm.
        String[] perms = {Manifest.permission.CAMERA};

        if (EasyPermissions.hasPermissions(this, perms)) {
            openCamera();
            //拍照
        } else {
            showDialog("为方便拍照上传教学计划,我们需要申请您的相机权限", "确定", "取消", new CommonDialog.OnClickBottomListener() {
                @Override
                public void onPositiveClick(String time) {
                    EasyPermissions.requestPermissions(ClassDetailActivity1.this, getString(R.string.request_camera_permission_plan), 0, perms);
                }

                @Override
                public void onNegtiveClick() {

                }
            });
        }
    }

    /**
     * 检测是否 允许读存储卡
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private void checkExternalStoragePermission() {
        // Both storage permissions are needed before the gallery picker opens. The 0x65 request
        // code is matched in onActivityResult.
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(this, perms)) {
            //读取相册
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            startActivityForResult(intent, 0x65);
        } else {
            EasyPermissions.requestPermissions(this, getString(R.string.request_store_permission_plan), 0, perms);
        }
    }

    private void openCamera() {

        //删除原来的图片
        FilePathUtils.deleteFile(new File(Environment.getExternalStorageDirectory(), getString(R.string.teach_plan)));

        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        Uri uri = Uri.fromFile(new File(Environment.getExternalStorageDirectory(), getString(R.string.teach_plan)));

        //支持 android N 及以上
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(this, "com.dalnelix.teacher.fileprovider", new File(Environment.getExternalStorageDirectory(), getString(R.string.teach_plan)));
            takePictureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        } else {
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        }
        // Code 0x64 routes the result to the camera branch in onActivityResult.
        startActivityForResult(takePictureIntent, 0x64);
    }

    @SuppressLint("NewApi")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results do nothing, so the overlay is never shown for them.
        if (resultCode == Activity.RESULT_OK) {
            File imgFile;
            switch (requestCode) {


                case 0x64://拍照
                    imgFile = new File(Environment.getExternalStorageDirectory(), getString(R.string.teach_plan));
                    // The camera app writes to the same fixed path given as EXTRA_OUTPUT. If no
                    // file exists there, nothing is uploaded.
                    if (imgFile.exists()) {
                        String path = imgFile.getPath();
                        // The loading overlay is shown before compression starts. The upload
                        // callbacks or a compression error hide it again.
                        mLayoutLlLoadingNoText.setVisibility(View.VISIBLE);
                        compressPic(imgFile);

                    }
                    break;
                case 0x65://读相册
                    if (data != null) {
                        // Resolves a file path from the gallery result, which is compressed the
                        // same way as a camera shot.
                        String path1 = FilePathUtils.getPath(this, data);
                        imgFile = new File(path1);

                        String name = getString(R.string.teach_plan);

                        mLayoutLlLoadingNoText.setVisibility(View.VISIBLE);

                        compressPic(imgFile);

                    }
                    break;
            }
        }

    }

    /**
     * 压缩图片
     */
    private void compressPic(final File file) {
        // Luban compresses at THIRD_GEAR into a file named after the teach_plan string. Work runs
        // on the IO scheduler and results arrive on the main thread, so upload and the view
        // changes run on the UI thread.
        Luban.get(this)
                .load(file)                     //传入要压缩的图片
                .putGear(Luban.THIRD_GEAR)      //设定压缩档次
                .setFilename(getString(R.string.teach_plan))   //设定文件名

                .launch()       //启动压缩

                .asObservable().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                        mLayoutLlLoadingNoText.setVisibility(View.GONE);
                    }
                }).onErrorResumeNext(new Func1<Throwable, Observable<? extends File>>() {
            @Override
            public Observable<? extends File> call(Throwable throwable) {
                return Observable.empty();
            }
        })
                .subscribe(new Action1<File>() {
                    @Override
                    public void call(File file) {
                        // Each compressed file emitted is uploaded.
                        upload(file);
                    }
                });
    }

    /**
     * 上传 教学计划
     */

    private void upload(File smallPic) {
        // Timestamp here is whole seconds; 12,345,678 ms gives "12345".
        UploadTeachPlanRequest requestBean = new UploadTeachPlanRequest(mBookingDetailId, ServerApi.USER_ID, String.valueOf(System.currentTimeMillis() / 1000));
        mNetManager.upload(ServerApi.Api.UPLOAD_TEACHING_PLAN, requestBean, smallPic, new JsonCallback<UpdateUserLogoBean>(UpdateUserLogoBean.class) {

            @Override
            public void onSuccess(UpdateUserLogoBean userLogoBean, Call call, Response response) {
                LogUtils.d("===teach_plan_success===");
                // Marks the plan as uploaded, so the next popup offers view and re-upload. The
                // EventBus event tells other subscribers about the upload.
                mClassDetailBean.setIsUploadPlan(1);
                EventBus.getDefault().post(new MessageEvent("ClassDetailActivity_upload_plan", "1"));
                mAvatar_img_url = userLogoBean.getAvatar_img_url();
                LogUtils.d("--mAvatar_img_url-->" + mAvatar_img_url);
                mLayoutLlLoadingNoText.setVisibility(View.GONE);
            }

            @Override
            public void onErrors(String code, String error) {
                // Each callback hides the overlay, so it never stays up after a response.
                mLayoutLlLoadingNoText.setVisibility(View.GONE);
                LogUtils.d("===error===" + error);
            }

            @Override
            public void onMessage(String code, String message) {
                mLayoutLlLoadingNoText.setVisibility(View.GONE);
                // Code "0" shows a fixed success text; any other code shows the server's message.
                if (code.equals("0")) {
                    ToastUtils.showToast(ClassDetailActivity1.this, "上传成功");
                } else {
                    ToastUtils.showToast(ClassDetailActivity1.this, message);
                }
            }
        });
    }

    @Override
    public void onResume() {
        // The page name must match the one given to onPageEnd in onPause, so both calls count the
        // same page.
        MobclickAgent.onPageStart("ClassDetailActivity"); //统计页面
        MobclickAgent.onResume(this);
        super.onResume();
    }

    @Override
    public void onPause() {
        MobclickAgent.onPageEnd("ClassDetailActivity"); // 保证 onPageEnd 在onPause 之前调用
        MobclickAgent.onPause(this);
        super.onPause();
    }


}
