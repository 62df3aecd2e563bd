package com.dalnelix.teacher.activity;

import android.content.Intent;

import com.dalnelix.teacher.interfaces.RequestCallback;
import com.dalnelix.teacher.mvp.view.ui.PushLiveActivity;
import com.dalnelix.teacher.network.model.LiveTeacherBean;
import com.dalnelix.teacher.utils.GsonUtil;

/**
 * On success, opens PushLiveActivity for the item held by outer, marked as an offline class.
 */
class PushLiveRequestCallback extends RequestCallback {
    final OfflineLivePermissionListener outer;

    PushLiveRequestCallback(OfflineLivePermissionListener outer) {
        this.outer = outer;
    }

    public void success(String json) {
        LiveTeacherBean bean = GsonUtil.parseJsonToBean(json, LiveTeacherBean.class);
        Intent intent = new Intent(this.outer.activity, PushLiveActivity.class);
        // For example, course "Math" at site "A1" gives "Math-A1".
        intent.putExtra("courseName", this.outer.item.getCourseName() + "-" + this.outer.item.getSite());
        intent.putExtra("liveteacherbean", bean);
        // bookingId is passed as a String, as PushLiveActivity receives it here.
        intent.putExtra("bookingId", String.valueOf(this.outer.item.getBookingId()));
        intent.putExtra("type", "offline");
        this.outer.activity.startActivity(intent);
    }
}
