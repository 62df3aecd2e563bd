/*
 * Shared base for the screens. In onCreate it registers the activity with ActivityManagerUtils and
 * caches the application, its NetManager, a private SharedPreferences file and a hardware address
 * before the layout hooks run, so subclasses can use all of these in initView and initData;
 * onDestroy unregisters it. The class is its own click listener: views wired by initToolBar report
 * to onClick, which closes the screen on the back arrow, and subclasses extend it by calling
 * super. The remaining methods are helpers for the status bar, navigation, dialogs, login,
 * connectivity, the keyboard, preferences and password strength.
 */
package com.dalnelix.teacher.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalnelix.teacher.R;
import com.dalnelix.teacher.TeacherApp;
import com.dalnelix.teacher.activity.LoginNewActivity;
import com.dalnelix.teacher.dialog.CommonDialog;
import com.dalnelix.teacher.listener.OnKeyBoardChangeListener;
import com.dalnelix.teacher.network.manager.NetManager;
import com.dalnelix.teacher.utils.ActivityManagerUtils;
import com.dalnelix.teacher.utils.SpUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jaeger.library.StatusBarUtil;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.TokenResultListener;

import java.net.NetworkInterface;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import butterknife.ButterKnife;

/**
 * Base screen: sets getLayoutId()'s layout, binds ButterKnife, then runs initView() and initData().
 * It also holds the toolbar views of initToolBar and the shared helpers the screens call.
 */
public abstract class BaseActivity extends BaseNewActivity implements View.OnClickListener {

    /**
     * Taken from the application in onCreate, so it is null before that.
     */
    public NetManager mNetManager;
    protected TeacherApp mTeacherApp;
    protected SharedPreferences sp;
    protected Context mContext;
    protected boolean isFirst = true;
    /**
     * Filled in onCreate by getMachineHardwareAddress, and null when no interface reports an
     * address.
     */
    protected String macCode;

    protected View rlToolbar;
    protected View lineHor;
    protected SimpleDraweeView ivBack;
    protected SimpleDraweeView ivRight;
    protected TextView tvTitle;
    protected TextView tvRight;
    protected TextView tvRight1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // Registered before any view work and removed in onDestroy, so the manager tracks the
        // screen for its whole life.
        ActivityManagerUtils.getInstance().addActivity(this);
        mTeacherApp = (TeacherApp) getApplication();
        mNetManager = mTeacherApp.getNetManager();
        sp = getSharedPreferences("com.dalnelix.teacher", MODE_PRIVATE);
        macCode = getMachineHardwareAddress();
        // The layout must be set before ButterKnife.bind, which looks up views in it and throws
        // for any required view that is missing.
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        // initView runs before initData, so data code can rely on the views set up there.
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityManagerUtils.getInstance().removeActivity(this);
    }

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initData();

    @Override
    public void onClick(View v) {
        // Only the back arrow is handled here, and subclasses call super and then handle their own
        // ids.
        if (v.getId() == R.id.iv_back) {
            finish();
        }
    }

    /**
     * Title bar of the layouts that hold rl_toolbar: back closes the screen, the right-hand views
     * report to onClick.
     */
    public void initToolBar(String title) {
        // iv_back, iv_right, tv_title, tv_right and tv_right1 are used straight away, so the
        // layout must contain them or a NullPointerException follows; rl_toolbar and line_hor are
        // only stored.
        rlToolbar = findViewById(R.id.rl_toolbar);
        lineHor = findViewById(R.id.line_hor);
        ivBack = findViewById(R.id.iv_back);
        ivRight = findViewById(R.id.iv_right);
        tvTitle = findViewById(R.id.tv_title);
        tvRight = findViewById(R.id.tv_right);
        tvRight1 = findViewById(R.id.tv_right1);
        tvTitle.setText(title);
        ivBack.setOnClickListener(this);
        ivRight.setOnClickListener(this);
        tvRight.setOnClickListener(this);
        tvRight1.setOnClickListener(this);
    }

    /**
     * Fills a screen's own title bar with a back button and the title.
     */
    public void setToolbar(final Activity activity, RelativeLayout toolbar, String title) {
        ImageView back = new ImageView(activity);
        back.setImageResource(R.mipmap.class_title_icon_back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });
        RelativeLayout.LayoutParams backParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The arrow sits at the start, centred vertically, while the title is centred in the whole
        // bar rather than in the space after the arrow.
        backParams.addRule(RelativeLayout.CENTER_VERTICAL);
        toolbar.addView(back, backParams);
        TextView titleView = new TextView(activity);
        titleView.setText(title);
        titleView.setGravity(Gravity.CENTER);
        RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        titleParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        toolbar.addView(titleView, titleParams);
    }

    public void setStatusBarColor(int color, int alpha) {
        StatusBarUtil.setColor(this, color, alpha);
    }

    public void setStatusBarFull(Activity activity, int alpha, View needOffsetView) {
        StatusBarUtil.setTranslucentForImageView(activity, alpha, needOffsetView);
    }

    public void setStatusBarFull(Fragment fragment, int alpha, View needOffsetView) {
        // Works on the hosting activity, so the fragment must be attached; getActivity returns
        // null otherwise.
        StatusBarUtil.setTranslucentForImageView(fragment.getActivity(), alpha, needOffsetView);
    }

    public void setStatusBarBgFull() {
        // Fully transparent status bar (alpha 0) with no view offset below it.
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
    }

    public void startActivity(Class<?> cls) {
        startActivity(cls, null);
    }

    public void startActivity(Class<?> cls, Bundle extras) {
        // Both overloads go through go2Activity, and a null bundle is passed when there are no
        // extras.
        go2Activity(cls, extras);
    }

    public void startActivityForResult(Class<?> cls, Bundle extras) {
        // Request code 0 is used when none is given, so results from such calls cannot be told
        // apart by their code.
        startActivityForResult(cls, extras, 0);
    }

    public void startActivityForResult(Class<?> cls, Bundle extras, int requestCode) {
        Intent intent = new Intent(this, cls);
        // Null extras are skipped instead of being passed to putExtras.
        if (extras != null) {
            intent.putExtras(extras);
        }
        startActivityForResult(intent, requestCode);
    }

    /**
     * The confirm dialog; with withInput the positive button hands over the typed text.
     */
    public CommonDialog showDialog(boolean withInput, String message, String positive, String negative,
                                   CommonDialog.OnClickBottomListener listener) {
        CommonDialog dialog = new CommonDialog(this);
        dialog.setMessage(message).setConfirm(withInput).setNegtive(negative)
                .setPositive(positive).setSingle(false).setOnClickBottomListener(listener).show();
        return dialog;
    }

    /**
     * Two digits, zero-padded: 3 gives "03".
     */
    public String formatNum(int n) {
        // Numbers of 10 or more keep all their digits, so 123 gives "123".
        return n < 10 ? "0" + n : String.valueOf(n);
    }

    /**
     * After a refusal: says why the permissions are needed and offers the app's settings page.
     */
    public void deniedDialog(List<String> perms, String message) {
        // The positive button opens this app's page in system settings, and the negative button
        // adds no action of its own.
        showDialog(message, "去设置", "取消", new CommonDialog.OnClickBottomListener() {
            @Override
            public void onPositiveClick(String text) {
                go2AppDetailSettingIntent();
            }

            @Override
            public void onNegtiveClick() {
            }
        });
    }

    public void go2AppDetailSettingIntent() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package URI selects this app's own details page.
        intent.setData(Uri.fromParts("package", getPackageName(), null));
        startActivity(intent);
    }

    /**
     * Lets subclasses that override onBackPressed still reach the platform's default handling.
     */
    public void onSuperBackPressed() {
        super.onBackPressed();
    }

    /**
     * One-click login through the number-auth service; where it can't be had the user goes on in
     * LoginNewActivity.
     */
    public void initOneLogin() {
        // Waits up to 5000 ms for a token, and success needs no action here. On failure, other
        // screens open LoginNewActivity, while LoginNewActivity itself only shows a toast so it
        // does not open on top of itself.
        PhoneNumberAuthHelper.getInstance(this, new TokenResultListener() {
            @Override
            public void onTokenSuccess(String result) {
            }

            @Override
            public void onTokenFailed(String result) {
                if (!(BaseActivity.this instanceof LoginNewActivity)) {
                    startActivity(LoginNewActivity.class);
                } else {
                    showToast("一键登录不可用，请用验证码或密码登录");
                }
            }
        }).getLoginToken(this, 5000);
    }

    public boolean isNetConnect() {
        ConnectivityManager manager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when no network is active, and that counts as not
        // connected.
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public void saveLogInfo(String tag, String message, String[] params) {
        // Only writes an info line to logcat, with params joined by Arrays.toString, e.g. "[a,
        // b]".
        Log.i(tag, message + " " + Arrays.toString(params));
    }

    /**
     * Reports the soft keyboard showing and hiding, from the visible part of the window.
     */
    public void setOnOnKeyBoardChangeListener(final OnKeyBoardChangeListener listener) {
        final View root = getWindow().getDecorView();
        root.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            // Remembers the last reported state, so each change is reported once rather than on
            // every layout pass.
            private boolean shown;

            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();
                root.getWindowVisibleDisplayFrame(rect);
                // The keyboard counts as shown when more than a quarter of the root's height lies
                // below the visible frame. Example: root 2000 px and visible bottom 1200 give 800
                // > 500, so shown.
                boolean nowShown = root.getHeight() - rect.bottom > root.getHeight() / 4;
                if (nowShown != shown) {
                    shown = nowShown;
                    if (shown) {
                        listener.onKeyboardShow(rect);
                    } else {
                        listener.onKeyboardHide();
                    }
                }
            }
        });
    }

    public String getString(String key) {
        // A missing key gives an empty string. This overload takes a String key, unlike the
        // platform's getString(int).
        return SpUtil.getString(this, key, "");
    }

    /**
     * Password strength on the indicator: red for one kind of character, yellow for two, green
     * for letters, digits and others together.
     */
    public void checkPassword(Context context, String password, ImageView strengthView) {
        int kinds = 0;
        // Counts character kinds: letters, digits and anything else. Example: "abc123" has two
        // kinds and shows yellow, and "a1!" has three and shows green.
        if (password.matches(".*[a-zA-Z].*")) kinds++;
        if (password.matches(".*[0-9].*")) kinds++;
        if (password.matches(".*[^a-zA-Z0-9].*")) kinds++;
        // Index 0 (an empty password) and index 1 are both red.
        int[] colors = {Color.RED, Color.RED, Color.YELLOW, Color.GREEN};
        strengthView.setBackgroundColor(colors[kinds]);
    }

    /**
     * The first non-empty hardware address, as colon-separated hex, or null.
     */
    public String getMachineHardwareAddress() {
        try {
            // Walks the interfaces in enumeration order and returns on the first one with a
            // non-empty address.
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                byte[] mac = nif.getHardwareAddress();
                if (mac == null || mac.length == 0) continue;
                StringBuilder sb = new StringBuilder();
                for (byte b : mac) {
                    // Writes each byte as two upper-case hex digits plus a colon, and the trailing
                    // colon is cut off below.
                    sb.append(String.format("%02X:", b));
                }
                return sb.substring(0, sb.length() - 1);
            }
        } catch (Exception e) {
            // Any failure, such as a SocketException from getNetworkInterfaces, is only logged,
            // and the method then returns null.
            Log.i("BaseActivity", "no hardware address: " + e);
        }
        return null;
    }
}
