/*
 * Handles broadcasts from the JPush push SDK by branching on the intent action in onReceive.
 * Registration, custom-message, rich-push and connection events are only logged. A received
 * notification posts an EventBus refresh, and a tapped notification is routed by the msg_type
 * field of its JSON extra. Class notices open the class detail screen and news notices open the
 * news detail screen, each after readMsg sends a read-marker request; the remaining listed types
 * open the message center. The class and message-center routes run only when ServerApi.USER_ID is
 * non-empty.
 */
package com.dalnelix.teacher.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.dashen.utils.GsonUtils;
import com.dashen.utils.LogUtils;
import com.dashen.utils.ToastUtils;
import com.dalnelix.teacher.activity.ClassDetailActivity;
import com.dalnelix.teacher.activity.MsgCenterActivity;
import com.dalnelix.teacher.activity.NewsDetailsActivity;
import com.dalnelix.teacher.network.api.ServerApi;
import com.dalnelix.teacher.network.callback.JsonCallback;
import com.dalnelix.teacher.network.manager.NetManager;
import com.dalnelix.teacher.network.model.ClassNotificationBean;
import com.dalnelix.teacher.network.model.DeleteMsgRequest;
import com.dalnelix.teacher.network.model.MessageEvent;
import com.dalnelix.teacher.network.model.NewsNotificationBean;

import java.util.Iterator;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义接收器
 */
public class MyReceiver extends BroadcastReceiver {
    private static final String TAG = "JPush";

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        // printBundle runs before the action is checked, so the extras of every broadcast type are
        // formatted into this log line.
        LogUtils.d("JPush[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + printBundle(bundle));

        if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
            String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
            LogUtils.d("JPush[MyReceiver] 接收Registration Id : " + regId);

        } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
            LogUtils.d("JPush[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString("cn.jpush.android.MESSAGE"));
        } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
            LogUtils.d("JPush[MyReceiver] 接收到推送下来的通知");
            // The notification id is read with getInt, matching the typed read used for the same
            // key in printBundle.
            int notifactionId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
            LogUtils.d("JPush[MyReceiver] 接收到推送下来的通知的ID: " + notifactionId);
            LogUtils.d("推送的通知--EXTRA_EXTRA------>" + bundle.getString("cn.jpush.android.EXTRA"));
            //更新消息列表
            MessageEvent messageEvent = new MessageEvent("UpdateMsgStatus", "");
            // Any subscriber to MessageEvent receives "UpdateMsgStatus" with an empty payload and
            // can refresh its message list when a notification arrives, before the user taps it.
            EventBus.getDefault().post(messageEvent);

        } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
            LogUtils.d("JPush[MyReceiver] 用户点击打开了通知");
            String content = bundle.getString("cn.jpush.android.EXTRA");
            LogUtils.d("推送的通知-------->" + content);

            try {
                // A null extra becomes an empty string, and the JSONObject constructor throws
                // JSONException on it, so a missing extra ends in the same data-error toast as
                // malformed JSON.
                JSONObject jsonObject = new JSONObject(content == null ? "" : content);
                // optString returns an empty string when msg_type is absent, which the following
                // check sends to the error toast instead of the switch.
                String msgType = jsonObject.optString("msg_type");
                if (!TextUtils.isEmpty(msgType)) {
                    // Types are compared as strings, so a value that no case lists, such as "600",
                    // falls through and the tap only produces the log lines above.
                    switch (msgType) {
                        case "100":
                        case "101":
                        case "102":
                        case "103":
                            //点击跳转到课程详情页
                            ClassNotificationBean classNotificationBean = GsonUtils.fromJson(content, ClassNotificationBean.class);
                            if (classNotificationBean != null) {
                                // A tap with no user id is ignored, because the read marker sent
                                // from toClassDetails carries ServerApi.USER_ID.
                                if (!TextUtils.isEmpty(ServerApi.USER_ID)) {
                                    toClassDetails(context, classNotificationBean.getMsg_id(), classNotificationBean.getMsg_content());
                                }
                            }
                            break;
                        case "200":
                            //新闻消息
                            NewsNotificationBean newsNotificationBean = GsonUtils.fromJson(content, NewsNotificationBean.class);
                            if (newsNotificationBean != null) {
                                // News notices open without the user-id check that guards the
                                // class and message-center routes.
                                toNewDetails(context, newsNotificationBean.getMsg_id(), newsNotificationBean.getMsg_content());
                            }
                            break;
                        case "400":
                        case "401":
                        case "300":
                        case "500":
                            //其他消息(点击跳转到消息中心)
                            if (!TextUtils.isEmpty(ServerApi.USER_ID)) {
                                Intent intent1 = new Intent(context, MsgCenterActivity.class);
                                // FLAG_ACTIVITY_NEW_TASK is needed because the receiver's context
                                // is not an Activity.
                                intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                context.startActivity(intent1);
                            }
                            break;
                    }
                } else {
                    ToastUtils.showToast(context,"数据异常!");
                }

            } catch (JSONException e) {
                e.printStackTrace();
                ToastUtils.showToast(context,"数据异常!");
            }

        } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
            LogUtils.d("JPush[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));

        } else if ("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
            // The flag falls back to false when the broadcast carries no connection extra.
            boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
            LogUtils.w("JPush[MyReceiver]" + intent.getAction() + " connected state change to " + connected);
        } else {
            LogUtils.d("JPush[MyReceiver] Unhandled intent - " + intent.getAction());
        }
    }

    // 打印所有的 intent extra 数据
    private static String printBundle(Bundle bundle) {
        // Builds one "key/value" line per extra. The notification id and connection flag use their
        // typed getters, and the JSON extra is expanded to one line per top-level key; for
        // example, {"msg_type":"200","msg_id":"7"} yields two lines, both labelled with the EXTRA
        // key.
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else if (key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else if (key.equals("cn.jpush.android.EXTRA")) {
                // An empty or absent JSON extra appends nothing and only logs a note.
                if (TextUtils.isEmpty(bundle.getString("cn.jpush.android.EXTRA"))) {
                    LogUtils.i("JPushThis message has no Extra data");
                    continue;
                }

                try {
                    JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                    Iterator<String> it = json.keys();

                    while (it.hasNext()) {
                        String myKey = it.next().toString();
                        sb.append("\nkey:" + key + ", value: [" +
                                myKey + " - " + json.optString(myKey) + "]");
                    }
                } catch (JSONException e) {
                    // On malformed JSON, lines already appended stay in the result and the loop
                    // goes on to the remaining keys.
                    LogUtils.e("JPushGet message extra JSON error!");
                }

            } else {
                // Other keys go through getString, which gives null for values stored with another
                // type, so those print as "null".
                sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
            }
        }
        return sb.toString();
    }

    /**
     * 跳转到课程详情页
     */
    private void toClassDetails(Context context, String msgId, ClassNotificationBean.MsgContentBean msgContentBean) {
        // bookingId is converted with Integer.parseInt, so a non-numeric id throws
        // NumberFormatException before the read marker is sent or the screen starts.
        Intent intent1 = new Intent(context, ClassDetailActivity.class);
        intent1.putExtra("turnTag", "notification");
        intent1.putExtra("picUrl", msgContentBean.getCourseFileUrl());
        intent1.putExtra("bookingDetailId", Integer.parseInt(msgContentBean.getBookingId()));
        intent1.putExtra("bgColor", msgContentBean.getDetailBgColor());
        intent1.putExtra("classStatus", msgContentBean.getClassStatus());
        intent1.putExtra("classStatusText", msgContentBean.getClassStatusText());
        // NEW_TASK lets the receiver's context start the screen, and CLEAR_TOP clears activities
        // above an existing ClassDetailActivity in that task.
        intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        //标记已读
        readMsg(context, msgId);
        context.startActivity(intent1);
    }


    /**
     * 跳转到新闻详情页
     */
    private void toNewDetails(Context context, String msgId, NewsNotificationBean.MsgContentBean msgContentBean) {
        Intent intent1 = new Intent(context, NewsDetailsActivity.class);
        // News fields are packed into a separate Bundle and merged with putExtras, and turnTag is
        // added to the intent afterwards.
        Bundle bundle = new Bundle();
        bundle.putString("newsUrl", msgContentBean.getNewsUrl());
        bundle.putString("newsShareUrl", msgContentBean.getNewsShareUrl());
        bundle.putString("summary", msgContentBean.getSummary());
        bundle.putString("title", msgContentBean.getTitle());
        bundle.putString("picUrl", msgContentBean.getFileUrl());
        intent1.putExtras(bundle);
        intent1.putExtra("turnTag", "notification");
        intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

        readMsg(context, msgId);
        context.startActivity(intent1);
    }

    /**
     * 标记已读
     */
    private void readMsg(Context context, String msgId) {
        // The request carries the current user id, the fixed value 200, the message id and the
        // current time in whole seconds; for example, 12345678 ms becomes "12345".
        DeleteMsgRequest deleteMsgRequest = new DeleteMsgRequest(ServerApi.USER_ID, 200, msgId, String.valueOf(System.currentTimeMillis() / 1000));
        NetManager netManager = new NetManager(context);
        // Both callbacks only log, so neither a successful nor a failed marker affects the caller.
        netManager.getData(ServerApi.Api.READ_MSG_RECORD, deleteMsgRequest, new JsonCallback<Object>(Object.class) {
            @Override
            public void onSuccess(Object object, Call call, Response response) {
                LogUtils.d("===onSuccess===");
            }

            @Override
            public void onErrors(String errorCode, String errorEntity) {
                LogUtils.d("===error===" + errorEntity);
            }
        });

    }
}
