package com.dalnelix.teacher;

import android.app.Notification;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.support.multidex.MultiDex;
import android.support.multidex.MultiDexApplication;
import android.text.TextUtils;

import cn.jpush.android.api.BasicPushNotificationBuilder;
import cn.jpush.android.api.JPushInterface;

import com.dashen.utils.LogUtils;
import com.facebook.cache.disk.DiskCacheConfig;
import com.facebook.common.internal.Supplier;
import com.facebook.common.util.ByteConstants;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.cache.MemoryCacheParams;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.dalnelix.teacher.network.api.ServerApi;
import com.dalnelix.teacher.network.manager.NetManager;
import com.dalnelix.teacher.utils.OkGoUpdateHttpUtil;
import com.dalnelix.teacher.utils.OkGoUtil;
import com.dalnelix.teacher.utils.SharedPreferencesUtils;
import com.dalnelix.teacher.utils.SpUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.cookie.store.PersistentCookieStore;
import com.tencent.bugly.crashreport.CrashReport;
import com.testin.agent.Bugout;
import com.testin.agent.BugoutConfig;
import com.umeng.commonsdk.UMConfigure;
import com.xuexiang.xupdate.XUpdate;
import com.xuexiang.xupdate.entity.UpdateError;
import com.xuexiang.xupdate.listener.OnUpdateFailureListener;

import java.util.logging.Level;

/**
 * Configures the app's SDKs and network layer at process start and keeps login state for the rest
 * of the app. onCreate first restores the server host choice saved under "mStatus". It then
 * publishes the static context, creates the NetManager, and sets up image loading, HTTP, update
 * checks, push and crash reporting, and it finally restores login from stored preferences. Login
 * state lives in the isLogin field plus the static ServerApi.USER_ID and TOKEN; isLoginState fills
 * them, clearLogin empties them, and resetLogin re-reads them after stored values change.
 */
public class TeacherApp extends MultiDexApplication {

    /**
     * Set in onCreate; getContext returns null for any caller that runs before that.
     */
    private static Context context;
    private boolean isLogin;
    public NetManager mNetManager;
    /**
     * Handle to the private preferences file named after the package, the same file that
     * clearLogin wipes.
     */
    private SharedPreferences sp;

    @Override
    public void onCreate() {
        super.onCreate();
        /***** Bugly 崩溃信息上传  *****/
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
        /***** 本地sp持久化 *****/
        sp = getSharedPreferences("com.dalnelix.teacher", Context.MODE_PRIVATE);
        /***** 根据上次网络状态恢复 *****/
        String status = SpUtil.getString(this, "mStatus", "");
        // Only "0", "1" and "2" change the host; an empty or unrecognised saved value leaves
        // ServerApi on the host it already had.
        if (status != null && !status.isEmpty()) {
            switch (status) {
                case "0":
                    ServerApi.setIntranetTestHOST();
                    break;
                case "1":
                    ServerApi.setExtranetTestHOST();
                    break;
                case "2":
                    ServerApi.setOfficalHOST();
                    break;
            }
        }
        // Assigned before isLoginState runs, because that method reads preferences through
        // getContext().
        context = this;
        setNetManager();
        /***** 初始化网络图片库  *****/
        initFresco(this);
        /***** ok_go状态更新网络框架  *****/
        initOkGo();
        /***** 日志输出配置  *****/
        LogUtils.mDebuggable = 0;
        /***** XUpdate软件更新框架  *****/
        initXupdate();
        // 设置开启日志,发布时请关闭日志
        JPushInterface.setDebugMode(false);
        // 初始化 JPush
        JPushInterface.init(this);
        BasicPushNotificationBuilder builder = new BasicPushNotificationBuilder(getApplicationContext());
        builder.statusBarDrawable = R.mipmap.ic_logo;
        // 设置为点击后自动消失，并显示呼吸灯
        builder.notificationFlags = Notification.FLAG_AUTO_CANCEL | Notification.FLAG_SHOW_LIGHTS;
        // 设置为铃声、震动和呼吸灯
        builder.notificationDefaults = Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE | Notification.DEFAULT_LIGHTS;
        // 将Builder通过setPushNotificationBuilder方法设置到JPush SDK(注意，应该始终在init之后使用)
        JPushInterface.setPushNotificationBuilder(2, builder);

        Bugout.init(
                new BugoutConfig.Builder(context)
                        .withAppKey( "")
                        .withAppChannel("360")
                        .withUserInfo(ServerApi.USER_ID)
                        .withDebugModel(true)
                        .withErrorActivity(true)
                        .withCollectNDKCrash(true)
                        .withOpenCrash(true)
                        .withOpenEx(true)
                        .withReportOnlyWifi(true)
                        .withReportOnBack(true)
                        .withQAMaster(true)
                        .withCloseOption(false)
                        .withLogCat(true)
                        .build());
        Bugout.setShakeStatus(getApplicationContext(), false);
        /***** 判断登录状态 *****/
        isLoginState();
        UMConfigure.init(this, UMConfigure.DEVICE_TYPE_PHONE, null);

    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installs the secondary dex files before onCreate runs, so classes outside the primary
        // dex can load while the SDKs are set up.
        MultiDex.install(this);
    }

    /**
     * XUpdate软件更新框架
     */
    private void initXupdate() {
        // Update checks may run over any network, use GET requests and are not started
        // automatically; silent install is allowed, and requests go through OkGoUpdateHttpUtil.
        XUpdate.get()
                .debug(false)
                .isWifiOnly(false)                                               //不限于wifi下检查版本更新
                .isGet(true)                                                    //默认设置使用get请求检查版本
                .isAutoMode(false)                                              //默认设置非自动模式，可根据具体使用配置
                .setOnUpdateFailureListener(new OnUpdateFailureListener() {     //设置版本更新出错的监听
                    @Override
                    public void onFailure(UpdateError error) {
                        error.getCode();
                    }
                })
                .supportSilentInstall(true)                                     //设置是否支持静默安装，默认是true
                .setIUpdateHttpService(new OkGoUpdateHttpUtil(this))                //这个必须设置！实现网络请求功能。
                .init(this);
    }

    /**
     * 判断当前登录状态
     */
    private void isLoginState() {
        // A missing or empty teacherId means logged out and leaves ServerApi untouched. Otherwise
        // the stored id and token are copied into ServerApi's static fields, and the token falls
        // back to an empty string if it is absent.
        String teacherId = (String) SharedPreferencesUtils.get(getContext(), "teacherId", "");
        if (TextUtils.isEmpty(teacherId)) {
            isLogin = false;
        } else {
            ServerApi.USER_ID = teacherId;
            ServerApi.TOKEN = (String) SharedPreferencesUtils.get(getContext(), "token", "");
            isLogin = true;
        }
    }

    /**
     * Call this after login data has been saved, so the in-memory flag and the ServerApi fields
     * match storage again.
     */
    public void resetLogin() {
        isLoginState();
    }

    /**
     * 清除当前登录状态
     */
    public void clearLogin() {
        // commit writes synchronously and removes every key in this preferences file, including
        // anything stored through sp; first_open is then set to true again, and the in-memory
        // login is reset.
        getSharedPreferences("com.dalnelix.teacher", MODE_PRIVATE).edit().clear().commit();
        SharedPreferencesUtils.put(TeacherApp.this, "first_open", true);
        ServerApi.USER_ID = null;
        ServerApi.TOKEN = null;
        isLogin = false;
    }

    public boolean isLogin() {
        return isLogin;
    }

    /**
     * 获取全局Context
     * @return
     */
    public static Context getContext() {
        return context;
    }

    private void initOkGo() {
        OkGo.init(this);
        OkGoUtil.init(this);
        // Errors during client configuration are printed and swallowed, so a failure here does not
        // stop the rest of onCreate.
        try {
            //log打印级别，决定了log显示的详细程度
            OkGo.getInstance().debug("OkGo", Level.SEVERE, true)
                    .setConnectTimeout(60000)               //全局的连接超时时间
                    .setReadTimeOut(60000)                  //全局的读取超时时间
                    .setWriteTimeOut(60000)                 //全局的写入超时时间
                    .setCacheMode(CacheMode.NO_CACHE)     //不使用缓存
                    .setCacheTime(-1)
                    .setCookieStore(new PersistentCookieStore());   //Cookie持久化存储
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 初始化网络图片框架 Fresco
     * @param context
     */
    private void initFresco(Context context) {
        ImagePipelineConfig.Builder imagePipelineConfig = ImagePipelineConfig.newBuilder(context);
        /**
         * 改变默认内存配置
         */
        final MemoryCacheParams bitmapCacheParams =
                new MemoryCacheParams((int) Runtime.getRuntime().maxMemory() / 3,// 内存缓存中总图片的最大大小,以字节为单位。
                        Integer.MAX_VALUE, // 内存缓存中图片的最大数量。
                        (int) Runtime.getRuntime().maxMemory() / 3,// 内存缓存中准备清除但尚未被删除的总图片的最大大小,以字节为单位。
                        Integer.MAX_VALUE, // 内存缓存中准备清除的总图片的最大数量。
                        Integer.MAX_VALUE); // 内存缓存中单个图片的最大大小。

        // 修改内存图片缓存数量，空间策略
        Supplier<MemoryCacheParams> mSupplierMemoryCacheParams = new Supplier<MemoryCacheParams>() {
            @Override
            public MemoryCacheParams get() {
                return bitmapCacheParams;
            }
        };
        // 本地文件缓存
        DiskCacheConfig diskCache = DiskCacheConfig.newBuilder(context)
                .setBaseDirectoryPath(context.getExternalCacheDir())//缓存图片基路径
                .setBaseDirectoryName("imagecache")//文件夹名
                .setMaxCacheSize(300 * ByteConstants.MB)//默认缓存的最大大小。
                .build();
        // RGB_565 stores 2 bytes per pixel against 4 for ARGB_8888, which halves decoded bitmap
        // memory but drops alpha.
        imagePipelineConfig.setBitmapMemoryCacheParamsSupplier(mSupplierMemoryCacheParams)
                .setMainDiskCacheConfig(diskCache)
                //RGB_565 内存占用少，默认是 ARGB_8888.
                .setBitmapsConfig(Bitmap.Config.RGB_565)
                /**
                 * 是否降低分辨率
                 * 这是一级参数.这个不开启，其他都不会生效
                 * 开启了之前，先在 ImageRequestBuilder 通过 setResizeOptions 设置
                 */
                .setDownsampleEnabled(true)
        ;
        // Fresco has to be initialized before any Drawee view is inflated, which is why this runs
        // in Application.onCreate.
        Fresco.initialize(this, imagePipelineConfig.build());
    }

    /**
     * 创建网络管理器
     */
    private void setNetManager() {
        // Created in onCreate, so getNetManager returns null until then.
        mNetManager = new NetManager(this);
    }

    /**
     * getNetManager
     *
     * @return 网络管理器
     */
    public NetManager getNetManager() {
        return mNetManager;
    }

    /**
     * Returns the handle opened in onCreate; it is null if called earlier.
     */
    public SharedPreferences getSharedPreferences() {
        return sp;
    }

}
