/*
 * Main tabbed screen. initData and onNewIntent both pick which bottom tabs are visible from the
 * stored "usertype" string and ServerApi.USER_ID, check the default rb_find tab, and route each
 * tab change through showFragment. showFragment hides every visible fragment from
 * FragmentFactory's list before showing or adding the chosen one in fl_content, so that list is
 * the state it shares with the factory. On first start initData also asks for the privacy dialog
 * and runtime permissions. Both entry points start two update checks: a plain version-code fetch
 * and an XUpdate check whose parser turns the server JSON into an UpdateEntity. A back press
 * within two seconds of the previous one exits the whole app.
 */
package com.dalnelix.teacher.activity;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.dashen.utils.ToastUtils;
import com.jaeger.library.StatusBarUtil;
import com.dalnelix.teacher.R;
import com.dalnelix.teacher.base.BaseActivity;
import com.dalnelix.teacher.base.BaseFragment;
import com.dalnelix.teacher.base.BaseNewActivity;
import com.dalnelix.teacher.bean.RequestUrlBean;
import com.dalnelix.teacher.constants.Constant;
import com.dalnelix.teacher.dialog.PrivacyDialog;
import com.dalnelix.teacher.factory.FragmentFactory;
import com.dalnelix.teacher.network.api.ServerApi;
import com.dalnelix.teacher.network.model.Bean;
import com.dalnelix.teacher.network.model.UpdateApkBean;
import com.dalnelix.teacher.network.okhttp.GsonObjectCallback;
import com.dalnelix.teacher.network.okhttp.OkHttp3Utils;
import com.dalnelix.teacher.utils.ActivityManagerUtils;
import com.dalnelix.teacher.utils.GsonUtil;
import com.dalnelix.teacher.utils.OtherUtil;
import com.dalnelix.teacher.utils.SharedPreferencesUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.umeng.analytics.MobclickAgent;
import com.xuexiang.xupdate.XUpdate;
import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.proxy.IUpdateParser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class MainActivity extends BaseActivity {

    @BindView(R.id.main_radiogroup)
    RadioGroup main_radiogroup;
    private FragmentManager fragmentManager;
    /**
     * Time of the last back press that showed the toast; starting at 0 makes the first press
     * always count as more than 2000 ms ago.
     */
    private long exitTime = 0;
    @BindView(R.id.rb_classs)
    RadioButton rb_classs;
    @BindView(R.id.rb_markeclass)
    RadioButton rb_markeclass;
    @BindView(R.id.rb_educationclass)
    RadioButton rb_educationclass;
    @BindView(R.id.rb_business)
    RadioButton mRb_business;
    @BindView(R.id.rb_administrative)
    RadioButton mRb_administrative;
    @BindView(R.id.rb_work)
    RadioButton rb_work;
    private RelativeLayout mImgUp;
    private RelativeLayout mImgDn;
    private SoundPool sndPool;

    private Vibrator mVibrator;

    private final int DURATION_TIME = 600;

    private HashMap<Integer, Integer> soundPoolMap = new HashMap<Integer, Integer>();

    public static void goToMarket(Context context, String packageName) {
        Uri uri = Uri.parse("market://details?id=" + packageName);
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        try {
            context.startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    public static int getVersionCode(Context mContext) {
        // Compares against the installed package's versionCode, which the update check in initData
        // uses as the local side.
        return getPackageInfo(mContext).versionCode;
    }

    private static PackageInfo getPackageInfo(Context mContext) {
        // Stays null when the package lookup throws, and that null is returned.
        PackageInfo pi = null;
        try {
            PackageManager pm = mContext.getPackageManager();
            pi = pm.getPackageInfo(mContext.getPackageName(),
                    PackageManager.GET_CONFIGURATIONS);
            return pi;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return pi;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }


    @Override
    protected void initView() {
        StatusBarUtil.setTranslucentForImageViewInFragment(this, null);
    }

    @Override
    protected void initData() {
        // first_open is set once the privacy policy is accepted; refusing closes the app.
        if (!(Boolean) SharedPreferencesUtils.get(this, Constant.FIRST_OPEN, false)) {
            new PrivacyDialog(this, "https://app.example/market/privacy.html", new PrivacyDialog.IDialogClickCallBack() {
                @Override
                public void submit() {
                    SharedPreferencesUtils.put(MainActivity.this, Constant.FIRST_OPEN, true);
                }

                @Override
                public void cancel() {
                    finish();
                }
            });
        }
        // The outcome is stored as "Authority": "0" when all permissions are granted, "1" when any
        // is denied.
        getPermission(new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission
                .WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission
                .MOUNT_UNMOUNT_FILESYSTEMS}, new BaseNewActivity.PermissionListener() {
            @Override
            public void onSuccess() {
                saveString("Authority", "0");

            }

            @Override
            public void onFailed(List<String> deniedList) {
                saveString("Authority", "1");
            }
        });
        String usertype = getString("usertype", "");
        fragmentManager = getSupportFragmentManager();
        // The default tab is checked before the listener below is attached, so only the explicit
        // showFragment call displays the first fragment here.
        main_radiogroup.check(R.id.rb_find);
        //设置默认fragment
        showFragment(FragmentFactory.createFragment(R.id.rb_find));
        // Each branch leaves at most one of the five role tabs visible. rb_educationclass is set
        // after them, for the two roles its list serves.
        if (usertype.equals("52") || usertype.equals("13") && (ServerApi.USER_ID != null && !ServerApi
                .USER_ID
                .equals(""))) {
            Log.e("zhuangtai", usertype);
            rb_markeclass.setVisibility(View.VISIBLE);
            rb_classs.setVisibility(View.GONE);
            rb_work.setVisibility(View.GONE);
            mRb_business.setVisibility(View.GONE);
            mRb_administrative.setVisibility(View.GONE);

        } else if (usertype.equals("15") || usertype.equals("32") || usertype
                .equals("33") || usertype.equals("14") || usertype
                .equals("42") || usertype.equals("11") ||
                usertype.equals("20") || (usertype.equals("10")
                && (ServerApi.USER_ID != null && !ServerApi.USER_ID.equals("")))) {
            rb_markeclass.setVisibility(View.GONE);
            rb_classs.setVisibility(View.GONE);
            rb_work.setVisibility(View.VISIBLE);
            mRb_business.setVisibility(View.GONE);
            mRb_administrative.setVisibility(View.GONE);

        } else if (usertype.equals("54")) {
            mRb_business.setVisibility(View.VISIBLE);
            rb_markeclass.setVisibility(View.GONE);
            rb_classs.setVisibility(View.GONE);
            rb_work.setVisibility(View.GONE);
            mRb_administrative.setVisibility(View.GONE);
        } else if (usertype.equals("0")) {
            rb_markeclass.setVisibility(View.GONE);
            rb_classs.setVisibility(View.GONE);
            rb_work.setVisibility(View.GONE);
            mRb_business.setVisibility(View.GONE);
            mRb_administrative.setVisibility(View.GONE);
        } else if (usertype.equals("-1")) {
            rb_markeclass.setVisibility(View.GONE);
            rb_classs.setVisibility(View.GONE);
            rb_work.setVisibility(View.GONE);
            mRb_business.setVisibility(View.GONE);
            mRb_administrative.setVisibility(View.VISIBLE);
        } else {
            rb_markeclass.setVisibility(View.GONE);
            rb_classs.setVisibility(View.VISIBLE);
            rb_work.setVisibility(View.GONE);
            mRb_business.setVisibility(View.GONE);
            mRb_administrative.setVisibility(View.GONE);

        }

        // Applied after the role branches: "15" also takes the work branch, so it shows rb_work
        // and rb_educationclass together; "7" falls to the final else and shows rb_classs plus
        // rb_educationclass.
        rb_educationclass.setVisibility("15".equals(usertype) || "7".equals(usertype) ? View.VISIBLE : View.GONE);
        //监听器
        main_radiogroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {

                Log.e("--radiobutton--", i + "");
                // Each checked-button id goes to FragmentFactory, which must map it to a fragment;
                // showFragment then hides the others.
                showFragment(FragmentFactory.createFragment(i));
            }
        });
        // 版本更新
        OkHttp3Utils.doGet(path, new GsonObjectCallback<Bean>() {
            @Override
            public void onUi(Bean result) {
                latestVersionCode = result.getData().getVersionCode();
                // parseInt throws on a non-numeric code. With a server code of "12" and an
                // installed versionCode of 11, 12 > 11 and createTip runs.
                if (Integer.parseInt(latestVersionCode) > getVersionCode(MainActivity.this)) {
                    createTip();
                }
            }

            @Override
            public void onFailed(Call call, IOException e) {
            }

        });
        initUpdate();
    }

    String path = "https://www.zhaoapi.cn/quarter/getVersion";
    String latestVersionCode;

    // 更新版本
    private void createTip() {

    }

    /**
     * 获取服务器域名
     */
    private void getRequestUrl() {
        OkGo.get(ServerApi.BASE_TEST_URL + "app/url/getUrl.do").execute(new StringCallback() {
            @Override
            public void onSuccess(String response, Call call, Response response2) {
                RequestUrlBean requestUrlBean = GsonUtil.parseJsonToBean(response,
                        RequestUrlBean.class);
                String data = requestUrlBean.getData();
                ServerApi.HOST = data == null ? "" : data;
                if (data.contains("tapi")) {
                    Constant.PARTNER_KEY = "YOUR_TEST_PARTNER_KEY";
                } else {
                    Constant.PARTNER_KEY = "YOUR_PARTNER_KEY";
                }
                saveString("HostUrl", data);
            }

        });
    }

    private void initUpdate() {
        // The relative URL is resolved by XUpdate's configured base; update() runs the request and
        // the parser below maps its JSON.
        XUpdate.newBuild(this).updateUrl("app/version/getVersion")
                .updateParser(new IUpdateParser() {
                    @Override
                    public UpdateEntity parseJson(String json) throws Exception {
                        UpdateApkBean updateApkBean = GsonUtil.parseJsonToBean(json, UpdateApkBean.class);
                        UpdateApkBean.DataBean data = updateApkBean.getData();
                        UpdateEntity updateEntity = new UpdateEntity()
                                .setHasUpdate(OtherUtil.contrastVersion(OtherUtil.getVersionName(), data
                                        .getLatestVersion()))
                                .setForce(data.getIsUpdate().equals("1") ? true : false)
                                .setVersionName(data.getLatestVersion())
                                .setUpdateContent(data.getUpdateContent())
                                .setDownloadUrl(data.getLatestLink());
                        return updateEntity;
                    }
                }).update();
    }

    private void showFragment(BaseFragment fragment) {
        try {
            // fragmentManager must already be set, as it is in initData and onNewIntent; otherwise
            // the call throws and the catch below only prints the error.
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            //隐藏当前显示的fragment
            hideFragment(transaction);
            if (fragment.isAdded()) {
                //有show,没有add
                transaction.show(fragment);
                Log.e("---getName11--", fragment.getClass().getName());
            } else {
                Log.e("---getName--", fragment.getClass().getName());
                // The fragment is tagged with its class name, so each fragment class is expected
                // to appear once in fl_content.
                transaction.add(R.id.fl_content, fragment, fragment.getClass().getName());
            }

            transaction.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void hideFragment(FragmentTransaction transaction) {
        // Only fragments in FragmentFactory's list are hidden. A fragment added by other means
        // would stay visible under the new one.
        ArrayList<BaseFragment> fragmentList = FragmentFactory.getFragmentList();
        for (int i = 0; i < fragmentList.size(); i++) {
            BaseFragment baseFragment = fragmentList.get(i);
            if (baseFragment.isVisible()) {
                transaction.hide(fragmentList.get(i));
            }
        }

    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Example: a press at t=10000 ms with exitTime 0 gives 10000 > 2000, so the toast
            // shows and exitTime becomes 10000. A second press at 11500 gives 1500, which is not
            // over 2000, so the app exits.
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                ToastUtils.showToast(getApplicationContext(), R.string.main_text_twice);
                exitTime = System.currentTimeMillis();
            } else {
                ActivityManagerUtils.getInstance().AppExit(this);
            }
            // Returning true consumes every back key-down, so the default finish-on-back never
            // runs.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Nothing is written to the bundle, not even the superclass's state, so a recreated activity
     * restores no saved fragments or views from it.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        FragmentFactory.remove();
    }

    @Override
    public void onResume() {

        // With no USER_ID, four role tabs are hidden on every resume. mRb_administrative and
        // rb_educationclass keep whatever visibility initData or onNewIntent gave them.
        if (TextUtils.isEmpty(ServerApi.USER_ID)) {
            rb_markeclass.setVisibility(View.GONE);
            rb_classs.setVisibility(View.GONE);
            rb_work.setVisibility(View.GONE);
            mRb_business.setVisibility(View.GONE);
        }
        // Page tracking starts before super.onResume and ends in onPause, pairing each resume with
        // one pause.
        MobclickAgent.onPageStart("MainActivity");
        MobclickAgent.onResume(this);
        super.onResume();
    }

    @Override
    public void onPause() {
        MobclickAgent.onPageEnd("MainActivity");
        MobclickAgent.onPause(this);
        super.onPause();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        fragmentManager = getSupportFragmentManager();
        // The listener from initData is already attached here, so if another tab was checked, this
        // check fires it and showFragment runs for rb_find before the explicit call below.
        main_radiogroup.check(R.id.rb_find);
        //设置默认fragment
        showFragment(FragmentFactory.createFragment(R.id.rb_find));
        // Repeats initData's tab setup without the privacy dialog or the permission request, so a
        // new intent re-applies the current usertype.
        String usertype = getString("usertype", "");

        if (usertype.equals("52") || usertype.equals("13") && (ServerApi.USER_ID != null && !ServerApi.USER_ID
                .equals(""))) {
            Log.e("zhuangtai", usertype);
            rb_markeclass.setVisibility(View.VISIBLE);
            rb_classs.setVisibility(View.GONE);
            rb_work.setVisibility(View.GONE);
            mRb_business.setVisibility(View.GONE);
            mRb_administrative.setVisibility(View.GONE);

        } else if (usertype.equals("15") || usertype.equals("32")
                || usertype.equals("33") || usertype.equals("14") ||
                usertype.equals("42") || usertype.equals("11")
                || usertype.equals("20") || (usertype.equals("10")
                && (ServerApi.USER_ID != null && !ServerApi.USER_ID.equals("")))) {
            rb_markeclass.setVisibility(View.GONE);
            rb_classs.setVisibility(View.GONE);
            rb_work.setVisibility(View.VISIBLE);
            mRb_business.setVisibility(View.GONE);
            mRb_administrative.setVisibility(View.GONE);

        } else if (usertype.equals("54")) {
            mRb_business.setVisibility(View.VISIBLE);
            rb_markeclass.setVisibility(View.GONE);
            rb_classs.setVisibility(View.GONE);
            rb_work.setVisibility(View.GONE);
            mRb_administrative.setVisibility(View.GONE);
        } else if (usertype.equals("0")) {
            rb_markeclass.setVisibility(View.GONE);
            rb_classs.setVisibility(View.GONE);
            rb_work.setVisibility(View.GONE);
            mRb_business.setVisibility(View.GONE);
            mRb_administrative.setVisibility(View.GONE);
        } else if (usertype.equals("-1")) {
            rb_markeclass.setVisibility(View.GONE);
            rb_classs.setVisibility(View.GONE);
            rb_work.setVisibility(View.GONE);
            mRb_business.setVisibility(View.GONE);
            mRb_administrative.setVisibility(View.VISIBLE);
        } else {
            rb_markeclass.setVisibility(View.GONE);
            rb_classs.setVisibility(View.VISIBLE);
            rb_work.setVisibility(View.GONE);
            mRb_business.setVisibility(View.GONE);
            mRb_administrative.setVisibility(View.GONE);
        }

        rb_educationclass.setVisibility("15".equals(usertype) || "7".equals(usertype) ? View.VISIBLE : View.GONE);
        //监听器
        main_radiogroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {

                Log.e("--radiobutton--", i + "");
                showFragment(FragmentFactory.createFragment(i));
            }
        });
        // 版本更新
        OkHttp3Utils.doGet(path, new GsonObjectCallback<Bean>() {
            @Override
            public void onUi(Bean result) {
                latestVersionCode = result.getData().getVersionCode();
                if (Integer.parseInt(latestVersionCode) > getVersionCode(MainActivity.this)) {
                    createTip();
                }
            }

            @Override
            public void onFailed(Call call, IOException e) {
            }

        });
        // Each new intent starts another XUpdate check as well as another version-code fetch.
        initUpdate();
    }


}
