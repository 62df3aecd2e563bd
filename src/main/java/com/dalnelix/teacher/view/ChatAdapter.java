package com.dalnelix.teacher.view;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalnelix.teacher.R;
import com.dalnelix.teacher.bean.MsgBean;
import com.dalnelix.teacher.utils.GlideUtil;

import java.util.List;

/**
 * Chat bubbles: received messages in layout_c2cget, sent ones in layout_c2csend (the rows
 * adapter.C2cAdapter uses), each with the avatar as a circle and the text.
 */
public class ChatAdapter extends BaseMultiItemQuickAdapter<MsgBean, BaseViewHolder> {

    public ChatAdapter(List<MsgBean> data) {
        super(data);
        addItemType(MsgBean.RECEIVE_TXT, R.layout.layout_c2cget);
        addItemType(MsgBean.SEND_TXT, R.layout.layout_c2csend);
    }

    @Override
    protected void convert(BaseViewHolder helper, MsgBean item) {
        helper.setText(R.id.tv_location, item.msg);
        GlideUtil.loadCircleImage(mContext, TextUtils.isEmpty(item.headImage) ? R.drawable.head_image : item.headImage,
                (ImageView) helper.getView(R.id.teacher_image));
    }
}
