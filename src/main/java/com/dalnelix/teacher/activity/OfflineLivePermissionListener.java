/*
 * Handles the result of the live-stream permission request for one offline booking in
 * ClassTableActivity. On denial it shows a toast and a dialog. On grant it calls the
 * createTimGroup endpoint for the booking and hands the response to PushLiveRequestCallback.
 */
package com.dalnelix.teacher.activity;

import com.dalnelix.teacher.base.BaseNewActivity;
import com.dalnelix.teacher.bean.ClassListOffBean;
import com.dalnelix.teacher.utils.OkGoUtil;

import java.util.List;

class OfflineLivePermissionListener implements BaseNewActivity.PermissionListener {
    final ClassTableActivity activity;
    /**
     * The booking whose id is sent as bookingId once the permissions are granted.
     */
    final ClassListOffBean.DataBean.BookingDetailListBean item;

    OfflineLivePermissionListener(ClassTableActivity classTableActivity, ClassListOffBean.DataBean.BookingDetailListBean bookingDetailListBean) {
        this.activity = classTableActivity;
        this.item = bookingDetailListBean;
    }

    @Override
    public void onFailed(List<String> list) {
        this.activity.showToast("请先允许直播需要的权限，才能进入直播");
        // On denial a toast is shown first, then a dialog whose button handling is in
        // AppSettingsClickListener.
        this.activity.showDialog("开启直播需要获取存储、相机、录音权限,请手动进入设置开启", "开启权限", "关闭", new AppSettingsClickListener(this));
    }

    @Override
    public void onSuccess() {
        // The request also carries the teacher id through addTeacherId, and
        // PushLiveRequestCallback receives this listener along with the response.
        OkGoUtil.getInstance().GET("app/online/tim/createTimGroup").addTeacherId().params("bookingId", String.valueOf(this.item.getBookingId())).request(true, new PushLiveRequestCallback(this));
    }
}
