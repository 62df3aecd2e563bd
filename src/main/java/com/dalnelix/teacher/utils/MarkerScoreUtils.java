package com.dalnelix.teacher.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class MarkerScoreUtils {
    /**
     * 应用商店,检查APP是否已安装
     * @param context
     * @param appPackage
     * @return
     */
    public static boolean InstalledAPPs(Context context, String appPackage) {
        // A null context gives false without any lookup.
        if(context != null){
            List<ResolveInfo> resInfoList = null;
            Intent intent = new Intent();
            intent.setAction("android.intent.action.MAIN");
            intent.addCategory("android.intent.category.APP_MARKET");
            resInfoList = context.getPackageManager().queryIntentActivities(intent, 0);//<li>获取指定 Intent 可以启动的 Activity 组件列表
            if (resInfoList != null && resInfoList.size() > 0) {
                int size = resInfoList.size();
                for (int i = 0; i < size; i++) {
                    String pkgName="";
                    try{
                        // If reading the package name throws, pkgName stays empty and this entry
                        // is skipped.
                        pkgName=resInfoList.get(i).activityInfo.packageName;
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    // appPackage must not be null, because equals is called on it once a market
                    // entry with a name is found.
                    if (!TextUtils.isEmpty(pkgName) && appPackage.equals(pkgName)) {
                        return true;
                    }
                }
            }
            return false;
        }
        return false;
    }

    /**
     * 查询手机内已安装的应用商店
     *
     * @return 手机内已安装的应用商店
     */
    public static ArrayList<String> InstalledAPPs(Context context) {
        // An empty list, not null, is returned for a null context or when no market is found.
        ArrayList<String> ary = new ArrayList<String>();
        if(context == null){
            return ary;
        }
        Intent intent = new Intent();
        intent.setAction("android.intent.action.MAIN");
        intent.addCategory("android.intent.category.APP_MARKET");
        List<ResolveInfo> resInfoList = context.getPackageManager().queryIntentActivities(intent, 0);//<li>获取指定 Intent 可以启动的 Activity 组件列表
        if (resInfoList == null || resInfoList.size() == 0) return ary;
        int size = resInfoList.size();
        for (int i = 0; i < size; i++) {
            String pkgName="";
            try{
                pkgName=resInfoList.get(i).activityInfo.packageName;
            }catch (Exception e){
                e.printStackTrace();
            }
            // Entries whose package name could not be read are left out, so the list can be
            // shorter than resInfoList.
            if (!TextUtils.isEmpty(pkgName))
                ary.add(pkgName);
        }
        return ary;
    }

    /**
     * Returns the requested packages that are installed, in appNames order. Example: for appNames
     * [b, a, x] with only a and b installed, the result is [b, a].
     */
    public static ArrayList<String> SelectedInstalledAPPs(Context mContext, ArrayList<String> appNames) {
        ArrayList<String> ary = new ArrayList<String>();
        if (mContext == null || appNames == null || appNames.size() == 0) return ary;
        //getInstalledPackages(int flags) 查找或者返回已安装的Package
        List<PackageInfo> resInfoList = mContext.getPackageManager().getInstalledPackages(0);
        int size = resInfoList.size();
        int size2 = appNames.size();
        for (int j = 0; j < size2; j++) {
            for (int i = 0; i < size; i++) {
                String pkgName="";
                String appName=appNames.get(j);
                try {
                    pkgName= resInfoList.get(i).applicationInfo.packageName;
                }catch (Exception e){
                    e.printStackTrace();
                }
                if(!TextUtils.isEmpty(pkgName))
                {
                    if (pkgName.equals(appName)) {
                        ary.add(pkgName);
                        // Stops at the first installed match for this name. A name listed twice in
                        // appNames is still added twice.
                        break;
                    }
                }
            }
        }
        return ary;
    }


    public static void launchAppDetail(Context mContext, String appPkg, String marketPkg) {
        try {
            // An empty appPkg returns without starting anything.
            if (TextUtils.isEmpty(appPkg)) return;

            Uri uri = Uri.parse("market://details?id=" + appPkg);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            // With marketPkg set, only that market app may handle the intent. Otherwise the system
            // chooses the handler.
            if (!TextUtils.isEmpty(marketPkg))
                intent.setPackage(marketPkg);
            // NEW_TASK lets the activity start from a context that is not an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
