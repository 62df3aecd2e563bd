/*
 * Builds the PushLiveActivity launch once the live-teacher request succeeds. permissionListener's
 * activity and item are read only inside success, so they must be set by the time the callback
 * runs; the JSON is parsed with GsonUtil into a LiveTeacherBean and passed whole as the
 * "liveteacherbean" extra.
 */
package com.dalnelix.teacher.activity;

import android.content.Intent;

import com.dalnelix.teacher.interfaces.RequestCallback;
import com.dalnelix.teacher.mvp.view.ui.PushLiveActivity;
import com.dalnelix.teacher.network.model.LiveTeacherBean;
import com.dalnelix.teacher.utils.GsonUtil;

/**
 * On success, opens PushLiveActivity for the item held by permissionListener, marked as an offline class.
 */
class PushLiveRequestCallback extends RequestCallback {
    final OfflineLivePermissionListener permissionListener;

    PushLiveRequestCallback(OfflineLivePermissionListener permissionListener) {
        this.permissionListener = permissionListener;
    }

    public void success(String json) {
        LiveTeacherBean bean = GsonUtil.parseJsonToBean(json, LiveTeacherBean.class);
        Intent intent = new Intent(this.permissionListener.activity, PushLiveActivity.class);
        // courseName joins name and site with "-", e.g. "Math" and "A1" give "Math-A1"; bookingId
        // is sent as a string.
        intent.putExtra("courseName", this.permissionListener.item.getCourseName() + "-" + this.permissionListener.item.getSite());
        intent.putExtra("liveteacherbean", bean);
        intent.putExtra("bookingId", String.valueOf(this.permissionListener.item.getBookingId()));
        intent.putExtra("type", "offline");
        this.permissionListener.activity.startActivity(intent);
    }
}
