/*
 * Shows the teacher's profile (avatar, nickname, gender text and phone) from a UserInfoBean passed
 * in the starting intent, and lets the user change the avatar and the nickname. Tapping the
 * portrait row opens a two-item sheet. Each choice first checks its permission; PhotoUtils then
 * takes or picks a picture, onActivityResult hands request codes 2 to 4 back to it, and its result
 * listener uploads the file and shows the returned avatar URL. Tapping the nickname row starts
 * EditNicknameActivity with request code 102, and the returned name is written into dataBean and
 * redrawn. Page analytics start in onResume and end in onPause.
 */
package com.dalnelix.teacher.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dashen.utils.ImageTools;
import com.dashen.utils.LogUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.dalnelix.teacher.R;
import com.dalnelix.teacher.base.BaseActivity;
import com.dalnelix.teacher.dialog.CommonDialog;
import com.dalnelix.teacher.network.api.ServerApi;
import com.dalnelix.teacher.network.callback.JsonCallback;
import com.dalnelix.teacher.network.model.UpdateUserLogoBean;
import com.dalnelix.teacher.network.model.UpdateUserLogoRequest;
import com.dalnelix.teacher.network.model.UserInfoBean;
import com.dalnelix.teacher.utils.PhotoUtils;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import pub.devrel.easypermissions.EasyPermissions;

public class MineInfoActivity extends BaseActivity {

    @BindView(R.id.iv_user_logo)
    SimpleDraweeView ivUserLogo;
    @BindView(R.id.rl_portrait)
    RelativeLayout rlPortrait;
    @BindView(R.id.tv_my_nickname)
    TextView tvMyNickname;
    @BindView(R.id.rl_nickname)
    RelativeLayout rlNickname;
    @BindView(R.id.tv_my_sex)
    TextView tvMySex;
    @BindView(R.id.rl_sex)
    RelativeLayout rlSex;
    @BindView(R.id.tv_phone_num)
    TextView tvPhoneNum;
    @BindView(R.id.rl_phone_num)
    RelativeLayout rlPhoneNum;
    @BindView(R.id.ll_mine_info)
    LinearLayout llMineInfo;

    /**
     * Profile shown on screen. It is set from the intent in initData and updated in place when a
     * new nickname comes back.
     */
    private UserInfoBean dataBean;
    private Uri imageUri;
    /**
     * Created in initView; it must exist before any camera, gallery or result callback uses it.
     */
    private PhotoUtils photoUtils;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_info;
    }

    @Override
    protected void initView() {
        setStatusBarColor(getResources().getColor(R.color.color_white), 0x42);
        initToolBar(getString(R.string.user_info));
        initListener();
        setPortraitChangeListener();
    }

    private void initListener() {
        // Both rows route to this activity's onClick, which switches on the view id.
        rlPortrait.setOnClickListener(this);
        rlNickname.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // The starting intent must carry extras, because getExtras() returns null otherwise. A
        // missing "UserInfoBean" entry gives null, which showView skips.
        dataBean = getIntent().getExtras().getParcelable("UserInfoBean");
        showView(dataBean);
    }

    private void setPortraitChangeListener() {
        photoUtils = new PhotoUtils(new PhotoUtils.OnPhotoResultListener() {
            @Override
            public void onPhotoResult(Uri uri) {
                // Only a URI with a non-empty path is uploaded; a null or empty result is dropped
                // without notice.
                if (uri != null && !TextUtils.isEmpty(uri.getPath())) {
                    upLoadPic(uri);
                    LogUtils.d("===========头像uri========uri==" + uri + ",path:" + uri.getPath());
                }
            }

            @Override
            public void onPhotoCancel() {
            }
        });
    }

    /**
     * 上传头像
     */
    private void upLoadPic(Uri uri) {
        File file = new File(ImageTools.uri2File(uri, MineInfoActivity.this));
        // The request carries the user id and the current time in whole seconds; for example,
        // 12,345 ms since the epoch gives "12".
        UpdateUserLogoRequest requestParams = new UpdateUserLogoRequest(ServerApi.USER_ID,
                String.valueOf(System.currentTimeMillis() / 1000));

        mNetManager.upload(ServerApi.Api.UPDATE_USER_LOGO, requestParams, file,
                new JsonCallback<UpdateUserLogoBean>(UpdateUserLogoBean.class) {
                    @Override
                    public void onSuccess(UpdateUserLogoBean updateUserLogoBean, Call call, Response response) {
                        LogUtils.d("===error===");
                        // On success only the image view changes, and dataBean keeps its old
                        // avatar URL.
                        if (updateUserLogoBean != null) {
                            ivUserLogo.setImageURI(updateUserLogoBean.getAvatar_img_url());
                        }

                    }

                    @Override
                    public void onErrors(String errorCode, String msg) {
                        // Upload errors are only logged, so the previous avatar stays visible.
                        LogUtils.d("===error===" + msg);
                    }

                    @Override
                    public void onMessage(String message, String msg) {

                    }
                });
    }

    /**
     * 显示用户信息
     */
    private void showView(UserInfoBean dataBean) {
        if (dataBean != null) {
            // Without an avatar URL, a bundled placeholder is chosen by gender: 0 gets one image
            // and any other value gets the other.
            if (!TextUtils.isEmpty(dataBean.getAvatarUrl())) {
                ivUserLogo.setImageURI(dataBean.getAvatarUrl());
            } else {
                if (dataBean.getGender() == 0) {
                    ivUserLogo.setImageURI("res:///2131558426");
                } else {
                    ivUserLogo.setImageURI("res:///2131558423");
                }
            }
            //昵称
            if (!TextUtils.isEmpty(dataBean.getNickName())) {
                // An empty nickname shows the tap-to-edit prompt in yellow instead, so the row
                // always has text.
                tvMyNickname.setText(dataBean.getNickName());
                tvMyNickname.setTextColor(getResources().getColor(R.color.color_text_unimportant));
            } else {
                tvMyNickname.setText(R.string.click_modify);
                tvMyNickname.setTextColor(getResources().getColor(R.color.base_yellow));
            }
            tvMySex.setText(dataBean.getGenderText());
            tvPhoneNum.setText(dataBean.getMobile());
        }
    }

    @Override
    public void onClick(View v) {
        // Calls the base handler first, then handles the back button and the two rows registered
        // in initListener.
        super.onClick(v);
        Bundle bundle;
        switch (v.getId()) {

            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_portrait:
                uploadPortrait();
                break;
            case R.id.rl_nickname:
                // Does nothing until profile data is present. It passes the current nickname as
                // "nickName", and the result returns to onActivityResult under code 102.
                if (dataBean != null) {
                    bundle = new Bundle();
                    bundle.putString("nickName", dataBean.getNickName());
                    startActivityForResult(EditNicknameActivity.class, bundle, 102);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 上传头像
     */
    private void uploadPortrait() {
        List<String> list = new ArrayList<>();
        list.add(getString(R.string.take_photo));
        list.add(getString(R.string.select_file));
        // The array is sized to the list so that toArray fills it. The item order fixes the
        // positions used below: 0 takes a photo and 1 chooses a file.
        String[] sgList = new String[list.size()];
        final ActionSheetDialog dialog = new ActionSheetDialog(this, list.toArray(sgList), null);
        dialog.title(getString(R.string.please_update))
                .lvBgColor(getResources().getColor(R.color.color_white))
                .titleTextColor(getResources().getColor(R.color.color_text_content))
                .itemTextColor(getResources().getColor(R.color.color_text_important))
                .titleBgColor(getResources().getColor(R.color.color_white))
                .cancelText(getResources().getColor(R.color.color_text_important))
                .titleTextSize_SP(16f)
                .layoutAnimation(null)
                .cancelText(getString(R.string.cancel))
                .show();
        dialog.setCanceledOnTouchOutside(true);

        // Each choice dismisses the sheet before checking its permission.
        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    case 0:
                        //拍照
                        dialog.superDismiss();
                        checkPermissionCamera();
                        break;
                    case 1:
                        //选照片
                        dialog.superDismiss();
                        checkPermissionFile();
                        break;
                }

            }
        });
    }

    /**
     * 打开相机
     */
    private void openCamera() {
        photoUtils.takePicture(MineInfoActivity.this);
    }

    /**
     * 打开相册
     */
    private void openFile() {
        photoUtils.selectPicture(MineInfoActivity.this);
    }


    /**
     * 拍照、打开相册及修改昵称的回调函数
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Other results are ignored, but for a cancelled photo or crop (2 to 4): PhotoUtils then
        // deletes the empty image entry it made for it.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 2:
                case 3:
                case 4:
                    photoUtils.onActivityResult(MineInfoActivity.this, requestCode, resultCode, data);
                    break;
                case 102://修改昵称
                    // A nickname result with no data leaves dataBean unchanged.
                    if (data != null) {
                        String nick = data.getStringExtra("nickName");
                        dataBean.setNickName(nick);
                        showView(dataBean);
                    }

                    break;

            }
        } else if (requestCode >= 2 && requestCode <= 4) {
            photoUtils.onActivityResult(MineInfoActivity.this, requestCode, resultCode, data);
        }

    }

    /**
     * 请求相机权限
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private void checkPermissionCamera() {
        String[] perms = {Manifest.permission.CAMERA};
        String des = "为方便拍照上传头像,我们需要申请您的相机权限";
        // If camera access is already granted, the camera opens at once. Otherwise an explanation
        // dialog comes first, and only its positive button requests the permission under code 0,
        // which onPermissionsGranted and onPermissionsDenied switch on.
        if (EasyPermissions.hasPermissions(this, perms)) {
            openCamera();
        } else {
            showDialog(des, "确定", "取消",
                    new CommonDialog.OnClickBottomListener() {
                        @Override
                        public void onPositiveClick(String text) {
                            EasyPermissions.requestPermissions(
                                    MineInfoActivity.this,
                                    des,
                                    0, perms);
                        }

                        @Override
                        public void onNegtiveClick() {

                        }
                    });

        }
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private void checkPermissionFile() {
        String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // Read and write storage access are requested directly under code 1, with no explanation
        // dialog.
        if (EasyPermissions.hasPermissions(this, perms)) {
            openFile();
        } else {
            EasyPermissions.requestPermissions(
                    MineInfoActivity.this,
                    getString(R.string.need_request),
                    1, perms);
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // The codes match the requests: 0 continues the camera path and 1 the gallery path; other
        // codes are ignored.
        switch (requestCode) {
            case 0:
                openCamera();
                break;
            case 1:
                openFile();
                break;
        }

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Each denial shows a dialog with the message that matches the refused request.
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
    public void onResume() {
        // Page start and page end use the same name, so the time spent on this screen is recorded
        // between resume and pause.
        MobclickAgent.onPageStart("MineInfoActivity"); //统计页面
        MobclickAgent.onResume(this);
        super.onResume();

    }

    @Override
    public void onPause() {
        MobclickAgent.onPageEnd("MineInfoActivity");
        MobclickAgent.onPause(this);
        super.onPause();
    }

}
