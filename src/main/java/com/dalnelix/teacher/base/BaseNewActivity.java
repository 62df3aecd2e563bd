/*
 * Base activity that gives subclasses shared helpers: toasts, explicit navigation, a login gate,
 * runtime permission requests through EasyPermissions, text-input checks, local key-value storage
 * through SpUtil, logging, CommonDialog builders, a loading dialog and a transparent status bar.
 * Permissions follow one path: getPermission stores a listener, then either calls onSuccess at
 * once or asks EasyPermissions to request. The system result arrives in onRequestPermissionsResult
 * and is forwarded to EasyPermissions, which calls onPermissionsGranted or onPermissionsDenied;
 * those report to the stored listener. State shared across calls is the page-state helper, the
 * latest loading dialog and the latest permission listener. isLogin depends on getString reading
 * the stored user_id.
 */
package com.dalnelix.teacher.base;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.dalnelix.teacher.activity.LoginActivity;
import com.dalnelix.teacher.dialog.CommonDialog;
import com.dalnelix.teacher.dialog.LoadingDialog;
import com.dalnelix.teacher.utils.SpUtil;
import com.dalnelix.teacher.view.LoadViewHelper;

import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * base 基类activity
 */

public class BaseNewActivity extends AppCompatActivity implements EasyPermissions.PermissionCallbacks {
    /**
     * Request code handed to EasyPermissions. The grant and deny callbacks never check it, so
     * every request from this activity reports to the same stored listener.
     */
    private static final int PERMISSION_CODE = 1;
    /**
     * Null until setPageManage runs, so getPageManage returns null before the first call.
     */
    private LoadViewHelper mLoadViewHelper;
    /**
     * Latest loading dialog built by showNewLoading. It is kept after dismissal and replaced only
     * when a new one is built.
     */
    private LoadingDialog mLoadingDialog;
    /**
     * Listener from the most recent getPermission call. A later call overwrites it, even with
     * null.
     */
    private PermissionListener mPermissionListener;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * 设置页面状态快速实体
     *
     * @param view
     * @return
     */
    public LoadViewHelper setPageManage(View view) {
        // Each call wraps the given view in a new helper and replaces the previous one.
        mLoadViewHelper = new LoadViewHelper(view);
        return mLoadViewHelper;
    }

    /**
     * 获取当前页面状态快速实体
     *
     * @return
     */
    public LoadViewHelper getPageManage() {
        return mLoadViewHelper;
    }

    /**
     * toast提示
     *
     * @param msg
     */
    public  void showToast(String msg) {
        Toast.makeText(BaseNewActivity.this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * 切换Activity
     *
     * @param cls
     */
    public void go2Activity(Class<?> cls, Bundle bundle) {
        // Explicit intent to cls. Extras are copied only when a bundle is given; with null the
        // activity starts with no extras.
        Intent intent = new Intent();
        intent.setClass(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /**
     * 判断是否登录，登录谅不需要跳到登录页面
     *
     * @return
     */
    public boolean isLogin() {
        // A missing key yields the default, so an absent user_id and an empty one both count as
        // logged out. In that case the login screen is started and false is returned, but the
        // caller's own code keeps running after the call.
        if (TextUtils.isEmpty(getString("user_id", ""))) {
            go2Activity(LoginActivity.class, null);
            return false;
        } else {
            return true;
        }
    }

    /**
     * 判断是否 有权限
     *
     * @param perm
     * @return
     */

    public boolean isPermission(String perm) {
        // Only checks; it never shows a request. The result is true only when this single
        // permission is already granted.
        return EasyPermissions.hasPermissions(this, perm);
    }

    /**
     * 获取权限
     *
     * @param perms
     */
    public void getPermission(String[] perms, PermissionListener listener) {
        // The listener is stored before the check so the later, asynchronous grant and deny
        // callbacks can reach it.
        mPermissionListener = listener;
        // If every permission is already granted, onSuccess runs synchronously and no dialog
        // appears. Otherwise EasyPermissions shows the rationale text and requests the permissions
        // under PERMISSION_CODE.
        if (EasyPermissions.hasPermissions(this, perms)) {
            if (listener != null)
                listener.onSuccess();
        } else {
            EasyPermissions.requestPermissions(this, "正在申请权限,请点击允许,否则可能导致应用无法使用", PERMISSION_CODE, perms);
        }
    }

    /**
     * Requests with no listener. This also clears any listener left by an earlier request, so both
     * callbacks then do nothing.
     */
    public void getPermission(String[] perms) {
        getPermission(perms, null);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // perms holds the granted subset. With a partial grant EasyPermissions reports both the
        // granted and the denied lists, so one request can reach both onSuccess and onFailed.
        if (mPermissionListener != null)
            mPermissionListener.onSuccess();
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // perms holds the permissions that were refused.
        if (mPermissionListener != null)
            mPermissionListener.onFailed(perms);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Super runs first so the framework's own dispatch is kept. EasyPermissions then splits
        // the results into granted and denied lists and calls back into this activity as the
        // PermissionCallbacks receiver.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }


    /**
     * 切换Activity
     *
     * @param cls
     */
    public void go2Activity(Class<?> cls) {
        // Same as go2Activity with a null bundle: a plain explicit intent with no extras.
        go2Activity(cls, null);
    }

    /**
     * 校验输入文本
     *
     * @param tv      要检查的文本
     * @param length  要求长度
     * @param content 文本的输入内容
     * @return
     */
    public boolean checkTextEmpty(TextView tv, int length, String content) {
        // Returns true when the input fails, after showing a toast built from content. Emptiness
        // is tested on the untrimmed text and length on the trimmed text, and a length of 0 turns
        // the length rule off. Example: length 4 and text " ab " is not empty, trims to 2
        // characters, and 2 != 4, so the "correct" toast shows and true is returned. The same text
        // with length 0 returns false.
        if (TextUtils.isEmpty(tv.getText().toString())) {
            showToast(content + "不能为空");
            return true;
        } else {
            // Whitespace-only text passes the emptiness test because it is not trimmed there. It
            // then trims to 0, so it fails only when a non-zero length is required.
            if (length != 0 && tv.getText().toString().trim().length() != length) {
                showToast("请输入正确的" + content);
                return true;
            }
        }
        return false;
    }

    /**
     * 检查字符串
     *
     * @param s
     * @param length
     * @param content
     * @return
     */
    public boolean checkTextEmpty(String s, int length, String content) {
        // Same rules as the TextView version, applied to a plain string. TextUtils.isEmpty treats
        // null as empty, so null returns true with the empty toast.
        if (TextUtils.isEmpty(s)) {
            showToast(content + "不能为空");
            return true;
        } else {
            if (length != 0 && s.trim().length() != length) {
                showToast("请输入正确的" + content);
                return true;
            }
        }
        return false;
    }

    /**
     * 获取输入文本的内容
     *
     * @param tv
     * @return
     */
    public String getText(TextView tv) {
        // Trimmed, unlike the untrimmed emptiness test in checkTextEmpty. tv must not be null.
        return tv.getText().toString().trim();
    }

    /**
     * 获取本地数据
     *
     * @param key
     * @param defaultValue
     * @return
     */
    public String getString(String key, String defaultValue) {
        // Thin pass-through to SpUtil with this activity as the context. isLogin reads user_id
        // through this method.
        return SpUtil.getString(this, key, defaultValue);
    }

    /**
     * 保存本地数据
     *
     * @param key
     * @param value
     */
    public void saveString(String key, String value) {
        // Writes through SpUtil under key. getString with the same key reads it back.
        SpUtil.saveString(this, key, value);
    }

    /**
     * 获取boolean数据
     *
     * @param key
     * @param defaultValue
     * @return
     */
    public boolean getBoolean(String key, boolean defaultValue) {
        // Boolean read through SpUtil. defaultValue is what SpUtil returns for a key it has no
        // value for.
        return SpUtil.getBoolean(this, key, defaultValue);
    }

    /**
     * 保存本地数据
     *
     * @param key
     * @param value
     */
    public void saveBoolean(String key, boolean value) {
        // Boolean counterpart of saveString, also written through SpUtil.
        SpUtil.saveBoolean(this, key, value);
    }

    /**
     * 显示log
     *
     * @param msg
     */
    public void showLog(String msg) {
        // Info-level log under the fixed tag okkk. Use the two-argument form to choose a tag.
        Log.i("okkk", msg);
    }

    /**
     * 显示log
     *
     * @param tag
     * @param msg
     */
    public void showLog(String tag, String msg) {
        Log.i(tag, msg);
    }

    /**
     * 通用的dialog
     *
     * @param message
     * @param listener
     */
    public void showDialog(String message, CommonDialog.OnClickBottomListener listener) {
        // Builds and shows a fresh dialog on each call with setSingle(false) and
        // setConfirm(false). No reference is returned, so the caller can react only through the
        // listener.
        new CommonDialog(BaseNewActivity.this).setMessage(message).setSingle(false)
                .setConfirm(false).setOnClickBottomListener(listener).show();
    }

    /**
     * 通用的dialog
     *
     * @param message
     * @param listener
     */
    public void showDialog(String message, CommonDialog.OnClickBottomListener listener, CommonDialog dialog) {
        // Reuses a dialog the caller owns and overwrites its message, flags and listener before
        // showing it. dialog must not be null.
        dialog.setMessage(message).setConfirm(false).setSingle(false).setOnClickBottomListener(listener).show();
    }


    /**
     * 通用的dialog
     *
     * @param message
     * @param positive
     * @param negative
     * @param listener
     */
    public CommonDialog showDialog(String message, String positive, String negative, CommonDialog.OnClickBottomListener listener) {
        // Builds a new dialog with custom button texts and returns it so the caller can keep a
        // reference and dismiss it later.
        CommonDialog dialog = new CommonDialog(BaseNewActivity.this);
        dialog.setMessage(message).setConfirm(false).setNegtive(negative)
                .setPositive(positive).setSingle(false).setOnClickBottomListener(listener).show();
        return dialog;
    }

    /**
     * 显示网络请求progressdialog
     */
    public void showNewLoading() {
        // Delegates with a null message. What LoadingDialog displays for null is decided inside
        // that class.
        showNewLoading(null);
    }

    /**
     * 显示网络请求progressdialog
     *
     * @param msg
     */
    public void showNewLoading(String msg) {

        // Guards against stacking. While the current dialog is showing, a second call changes
        // nothing, not even the message.
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            return;
        }
        // Replaces the field, so hideNewLoading acts on this newest dialog.
        mLoadingDialog = new LoadingDialog(this, msg);
    }

    /**
     * 关闭网络请求progressdialog
     */
    public void hideNewLoading() {
        if (mLoadingDialog != null) {
            // Dismisses the field's dialog but leaves it set. A no-op only when no loading dialog
            // was ever created.
            mLoadingDialog.dismiss();
        }
    }

    public static void setImmerseLayout(Activity context) {
        // Runs only on API 21 and up, where Window.setStatusBarColor exists. Older versions are
        // left unchanged.
        if (Build.VERSION.SDK_INT >= 21) {
            context.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            context.getWindow().setStatusBarColor(Color.TRANSPARENT);
            // This call replaces the flags set two lines above. The final state is
            // layout-fullscreen plus light status bar, without LAYOUT_STABLE.
            context.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }


    /**
     * Callback for getPermission. onFailed receives the list of refused permissions.
     */
    public interface PermissionListener {
        void onSuccess();

        void onFailed(List<String> perms);
    }
}
