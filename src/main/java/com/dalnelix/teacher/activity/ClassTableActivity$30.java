package com.dalnelix.teacher.activity;

import com.dalnelix.teacher.base.BaseNewActivity;
import com.dalnelix.teacher.bean.ClassListOffBean;
import com.dalnelix.teacher.utils.OkGoUtil;

import java.util.List;

/**
 * Permission callback for one booking item. The item is captured so that onSuccess can send its
 * booking id.
 */
class ClassTableActivity$30 implements BaseNewActivity.PermissionListener {
    final ClassTableActivity this$0;
    final ClassListOffBean.DataBean.BookingDetailListBean val$item;

    ClassTableActivity$30(ClassTableActivity classTableActivity, ClassListOffBean.DataBean.BookingDetailListBean bookingDetailListBean) {
        this.this$0 = classTableActivity;
        this.val$item = bookingDetailListBean;
    }

    @Override // com.dalnelix.teacher.base.BaseNewActivity.PermissionListener
    public void onFailed(List<String> list) {
        this.this$0.showToast("请先允许直播需要的权限，才能进入直播");
        // On denial a toast is shown first, then a dialog whose button handling is in
        // ClassTableActivity$30$2.
        this.this$0.showDialog("开启直播需要获取存储、相机、录音权限,请手动进入设置开启", "开启权限", "关闭", new ClassTableActivity$30$2(this));
    }

    @Override // com.dalnelix.teacher.base.BaseNewActivity.PermissionListener
    public void onSuccess() {
        // The group-creation request is sent only after every permission is granted. It carries
        // this item's booking id plus the teacher id.
        OkGoUtil.getInstance().GET("app/online/tim/createTimGroup").addTeacherId().params("bookingId", String.valueOf(this.val$item.getBookingId())).request(true, new ClassTableActivity$30$1(this));
    }
}
