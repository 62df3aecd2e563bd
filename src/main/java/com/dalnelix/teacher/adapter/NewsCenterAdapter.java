/*
 * Lists message-center entries for a BaseActivity and routes a tap on a row by the entry's
 * msg_type code. The caller hands in the list through notifyDataSetChanged(List). onBindViewHolder
 * fills each row and stores its position in the holder, and the holder's click listener later
 * reads listData at that stored position. Class notices (codes 100 to 103) and news notices (code
 * 200) show an arrow, plus an unread dot while msg_status is "0". On tap they send a read request
 * through readMsg, post an "UpdateMsgStatus" EventBus event, parse msg_content as JSON and open a
 * detail screen, while every other code only displays text.
 */
package com.dalnelix.teacher.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dashen.utils.GsonUtils;
import com.dashen.utils.LogUtils;
import com.dashen.utils.ToastUtils;
import com.dalnelix.teacher.R;
import com.dalnelix.teacher.TeacherApp;
import com.dalnelix.teacher.activity.ClassDetailActivity;
import com.dalnelix.teacher.activity.NewsDetailsActivity;
import com.dalnelix.teacher.base.BaseActivity;
import com.dalnelix.teacher.network.api.ServerApi;
import com.dalnelix.teacher.network.callback.JsonCallback;
import com.dalnelix.teacher.network.model.ClassNotificationBean;
import com.dalnelix.teacher.network.model.DeleteMsgRequest;
import com.dalnelix.teacher.network.model.MessageEvent;
import com.dalnelix.teacher.network.model.MsgBean;
import com.dalnelix.teacher.network.model.NewsNotificationBean;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class NewsCenterAdapter extends RecyclerView.Adapter<NewsCenterAdapter.ViewHolder> {

    /**
     * Must be a BaseActivity because it starts the detail activities and readMsg casts its
     * Application to TeacherApp.
     */
    private final BaseActivity context;
    /**
     * Held by reference, not copied, and stays null until notifyDataSetChanged(List) is first
     * called, so the adapter shows zero rows until then.
     */
    private List<MsgBean> listData;

    public NewsCenterAdapter(BaseActivity context) {
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent gives a detached view, so layout_ attributes on the item's
        // XML root are not applied and RecyclerView assigns default layout params when it adds the
        // row.
        View view = LayoutInflater.from(context).inflate(R.layout.item_news_center, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // The click listener uses this stored index, so it must be refreshed on every bind because
        // RecyclerView reuses a holder for other rows.
        holder.setPosition(position);
        // Guards against a null or empty list; getItemCount already returns 0 in that case, so
        // RecyclerView does not normally reach here then.
        if (null != listData && listData.size() > 0) {
            // The code is compared as a String: for example "101" takes the class-notice branch,
            // while "500" or an unknown code such as "999" falls to the default branch.
            switch (listData.get(position).getMsg_type()) {
                case "100": //班级资源提醒
                case "101":  //班级巡课提醒
                case "102":  //班级禁课提醒
                case "103":  //班级取消提醒
                    holder.iv_turn.setVisibility(View.VISIBLE);
                    holder.tv_msg_type.setText(listData.get(position).getMsg_type_text());
                    holder.tv_msg_time.setText(listData.get(position).getMsg_time());
                    holder.tv_msg_content.setText(listData.get(position).getMsg_title());
                    // Only the exact status "0" counts as unread and shows the dot; null or any
                    // other value hides it.
                    if ("0".equals(listData.get(position).getMsg_status())) {
                        holder.iv_msg_status.setVisibility(View.VISIBLE);
                    } else {
                        holder.iv_msg_status.setVisibility(View.GONE);
                    }
                    break;
                // News notices display exactly like class notices: the arrow is shown and the dot
                // appears only for unread entries.
                case "200": //资讯中心通知
                    holder.iv_turn.setVisibility(View.VISIBLE);
                    holder.tv_msg_type.setText(listData.get(position).getMsg_type_text());
                    holder.tv_msg_time.setText(listData.get(position).getMsg_time());
                    holder.tv_msg_content.setText(listData.get(position).getMsg_title());
                    if ("0".equals(listData.get(position).getMsg_status())) {
                        holder.iv_msg_status.setVisibility(View.VISIBLE);
                    } else {
                        holder.iv_msg_status.setVisibility(View.GONE);
                    }
                    break;
                case "300": //余额通知
                case "400":  //全局公告
                case "401":  //官方公告
                case "500":  //意见反馈回复
                // Codes 300, 400, 401, 500 and any other code hide the arrow and never show the
                // unread dot, whatever msg_status holds.
                default:
                    holder.iv_turn.setVisibility(View.GONE);
                    holder.tv_msg_type.setText(listData.get(position).getMsg_type_text());
                    holder.tv_msg_time.setText(listData.get(position).getMsg_time());
                    holder.tv_msg_content.setText(listData.get(position).getMsg_title());
                    holder.iv_msg_status.setVisibility(View.GONE);
                    break;
            }
        }

    }

    @Override
    public int getItemCount() {
        // Null and empty both give 0; otherwise the size is used, so 7 entries give 7 rows.
        int itemCount = 0;
        if (null == listData || listData.size() <= 0) {
            itemCount = 0;
        } else {
            itemCount = listData.size();
        }
        return itemCount;
    }

    /**
     * Replaces the list reference and redraws every row; later changes the caller makes to the
     * same list also show up the next time rows are bound.
     */
    public void notifyDataSetChanged(List<MsgBean> listData) {
        this.listData = listData;
        notifyDataSetChanged();
    }

    /**
     * Inner rather than static so the click listener can read the adapter's listData and context.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_msg_type;
        private TextView tv_msg_content;
        private TextView tv_msg_time;
        private ImageView iv_turn;
        private ImageView iv_msg_status;
        private LinearLayout ll_root;
        /**
         * Index of the row last bound, written by setPosition and read by the click listener.
         */
        private int position;
        public ViewHolder(View view) {
            super(view);
            tv_msg_type = view.findViewById(R.id.tv_msg_type);
            tv_msg_content = view.findViewById(R.id.tv_msg_content);
            tv_msg_time = view.findViewById(R.id.tv_msg_time);
            iv_turn = view.findViewById(R.id.iv_turn);
            iv_msg_status = view.findViewById(R.id.iv_msg_status);
            ll_root = view.findViewById(R.id.ll_root);
            // The listener is attached once per holder and looks the entry up at click time, so it
            // follows whichever row the holder currently shows.
            ll_root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String msg_content = listData.get(position).getMsg_content();
                    // An entry with a null or empty msg_content is ignored entirely: no read
                    // request, no event and no navigation.
                    if (!TextUtils.isEmpty(msg_content)) {
                        switch (listData.get(position).getMsg_type()) {
                            case "100": //班级资源提醒
                            case "101":  //班级巡课提醒
                            case "102":  //班级禁课提醒
                            case "103":  //班级取消提醒
                                //未读改为已读
                                readMsg(listData.get(position).getMsg_id());
                                //通知主页改状态
                                MessageEvent refreshEvent = new MessageEvent("UpdateMsgStatus", "");
                                // readMsg is asynchronous and only logs its result, so this event
                                // goes out right away, before the server has confirmed the read.
                                EventBus.getDefault().post(refreshEvent);

                                // The read request and the event have already been sent, so they
                                // happen even when this parse gives null or the booking id below
                                // is missing.
                                ClassNotificationBean.MsgContentBean msgcontentItemBean = GsonUtils.fromJson(msg_content, ClassNotificationBean.MsgContentBean.class);
                                // A null parse result skips navigation without any message.
                                if (null != msgcontentItemBean) {

                                    Intent intent = new Intent(context, ClassDetailActivity.class);
                                    intent.putExtra("turnTag", "normal");//跳转标记
                                    intent.putExtra("picUrl", msgcontentItemBean.getCourseFileUrl());//背景图片
                                    intent.putExtra("bgColor", msgcontentItemBean.getDetailBgColor());//背景颜色
                                    intent.putExtra("classStatus", msgcontentItemBean.getClassStatus());//班级状态
                                    intent.putExtra("classStatusText", msgcontentItemBean.getClassStatusText());//班级状态-文字描述

                                    // Without a booking id a toast is shown and the break leaves
                                    // the switch, so the activity is not started.
                                    if (!TextUtils.isEmpty(msgcontentItemBean.getBookingId())) {
                                        // The id string must be a plain decimal integer: for
                                        // example "57" becomes 57 and is sent under both extra
                                        // keys, while a non-numeric value makes Integer.parseInt
                                        // throw NumberFormatException.
                                        intent.putExtra("bookingDetailId", Integer.parseInt(msgcontentItemBean.getBookingId()));//课程预约ID
                                        intent.putExtra("bookingId", Integer.parseInt(msgcontentItemBean.getBookingId()));
                                    } else {
                                        ToastUtils.showToast(context, "数据异常");
                                        break;
                                    }
                                    context.startActivity(intent);
                                }
                                break;
                            // News notice: sends the same read request and event as above, then
                            // parses the content as a NewsNotificationBean content object.
                            case "200": //资讯中心通知
                                //未读改为已读
                                readMsg(listData.get(position).getMsg_id());
                                //通知主页改状态
                                MessageEvent refreshEvent2 = new MessageEvent("UpdateMsgStatus", "");
                                EventBus.getDefault().post(refreshEvent2);
                                NewsNotificationBean.MsgContentBean msgcontentItemBean2 = GsonUtils.fromJson(msg_content, NewsNotificationBean.MsgContentBean.class);
                                if (null != msgcontentItemBean2) {
                                    Intent intent2 = new Intent(context, NewsDetailsActivity.class);
                                    // The news fields travel in a Bundle and turnTag is set
                                    // directly on the Intent; both end up in the same extras.
                                    Bundle bundle = new Bundle();
                                    bundle.putString("newsUrl", msgcontentItemBean2.getNewsUrl());
                                    bundle.putString("newsShareUrl", msgcontentItemBean2.getNewsShareUrl());
                                    bundle.putString("title", msgcontentItemBean2.getTitle());
                                    bundle.putString("summary", msgcontentItemBean2.getSummary());
                                    bundle.putString("picUrl", msgcontentItemBean2.getFileUrl());
                                    intent2.putExtras(bundle);
                                    intent2.putExtra("turnTag", "normal");//跳转标记
                                    context.startActivity(intent2);
                                }
                                break;
                            case "300": //余额通知
                            case "400":  //全局公告
                            case "401":  //官方公告
                            case "500":  //意见反馈回复
                            // Codes 300, 400, 401, 500 and any unlisted code have no tap action.
                            default:
                                break;
                        }
                    }
                }
            });
        }

        /**
         * Called from onBindViewHolder on every bind.
         */
        public void setPosition(int position) {
            this.position = position;
        }

        /**
         * Marks msg_id as read through the READ_MSG_RECORD endpoint, sending ServerApi.USER_ID,
         * the constant 200, the id and the current time in whole seconds (1234567 ms gives
         * "1234"). Both callbacks only log, so a failed request is neither retried nor shown in
         * the UI.
         */
        private void readMsg(String msg_id) {
            // 标记消息已读
            DeleteMsgRequest getNewsRequest = new DeleteMsgRequest(ServerApi.USER_ID, 200, msg_id, String.valueOf(System.currentTimeMillis() / 1000));
            JsonCallback<Object> objectJsonCallback = new JsonCallback<Object>(Object.class) {
                @Override
                public void onSuccess(Object data, Call call, Response response) {
                    LogUtils.d("===onSuccess===");
                }
                @Override
                public void onErrors(String errorcode, String errorMsg) {
                    LogUtils.d("===error===" + errorMsg);
                }
            };
            ((TeacherApp) context.getApplication()).getNetManager().getData(ServerApi.Api.READ_MSG_RECORD, getNewsRequest, objectJsonCallback);
        }
    }
}
