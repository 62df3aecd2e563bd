/*
 * Handles taps on push notifications by reading the JSON extras, picking a screen from the
 * msg_type field and starting it in a new task. Course types 100 to 103 and news type 200 are
 * parsed into beans. Those routes send a READ_MSG_RECORD request through readMsg, then replace any
 * open detail screen. Types 300, 400, 401 and 500 open the message centre. Course and
 * message-centre routes run only when ServerApi.USER_ID is non-empty. Missing or unparsable
 * extras, or an empty msg_type, fall back to MainActivity.
 */
package com.dalnelix.teacher.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.dashen.utils.GsonUtils;
import com.dashen.utils.LogUtils;
import com.dalnelix.teacher.activity.ClassDetailActivity;
import com.dalnelix.teacher.activity.MainActivity;
import com.dalnelix.teacher.activity.MsgCenterActivity;
import com.dalnelix.teacher.activity.NewsDetailsActivity;
import com.dalnelix.teacher.network.api.ServerApi;
import com.dalnelix.teacher.network.callback.JsonCallback;
import com.dalnelix.teacher.network.manager.NetManager;
import com.dalnelix.teacher.network.model.ClassNotificationBean;
import com.dalnelix.teacher.network.model.DeleteMsgRequest;
import com.dalnelix.teacher.network.model.NewsNotificationBean;
import com.dalnelix.teacher.utils.ActivityManagerUtils;
import com.dalnelix.teacher.utils.GsonUtil;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 极光自定义通知广播
 * @des 支持极光推送自定义字段
 */
public class JpushReceiver extends JPushMessageReceiver{
	@Override
	public void onNotifyMessageOpened(Context context, NotificationMessage message) {
		System.out.println("极光推送: "+message.toString());
		System.out.println("极光推送Json: "+message.notificationExtras);

		// A JSONException from the first parse or from the fallback getString calls lands in the
		// catch below, which opens MainActivity instead.
		try {
			String notificationExtras = message.notificationExtras;
			// Null extras become an empty string, which JSONObject rejects with a JSONException,
			// so such a notification ends at MainActivity through the catch.
			JSONObject json = new JSONObject(notificationExtras == null ? "" : notificationExtras);
			// optString gives an empty string when msg_type is absent, which routes to the else
			// branch and MainActivity.
			String msgType = json.optString("msg_type");
			if (!TextUtils.isEmpty(msgType)){
				switch (msgType) {
					case "100":
					case "101":
					case "102":
					case "103": {
						// 课程推送
						ClassNotificationBean classNotificationBean;
						// If Gson cannot read the whole extras, the catch parses msg_content on
						// its own into a MsgContentBean. It puts that bean into a map with the id
						// and type, then round-trips the map through JSON into the bean.
						try {
							classNotificationBean = GsonUtils.fromJson(notificationExtras,ClassNotificationBean.class);
						}catch (Exception e){
							JSONObject extrasJson = new JSONObject(notificationExtras);
							// getString throws JSONException when a key is missing, which skips
							// the rest of the switch and opens MainActivity.
							String msg_content = extrasJson.getString("msg_content");
							String msg_id = extrasJson.getString("msg_id");
							String msg_type = extrasJson.getString("msg_type");

							ClassNotificationBean.MsgContentBean msgContentBean = GsonUtils.fromJson(msg_content,ClassNotificationBean.MsgContentBean.class);

							Map map = new HashMap();
							map.put("msg_content",msgContentBean);
							map.put("msg_id",msg_id);
							map.put("msgType",msg_type);

							classNotificationBean = GsonUtils.fromJson(GsonUtil.parseMapToJson(map),ClassNotificationBean.class);
						}

						// With an empty ServerApi.USER_ID a course notification tap opens no
						// screen.
						if (classNotificationBean!=null&&!TextUtils.isEmpty(ServerApi.USER_ID)){
							toClassDetails(context,classNotificationBean.getMsg_id(),classNotificationBean.getMsg_content());
						}
						break;
					}
					case "200": {
						// 新闻推送
						NewsNotificationBean newsNotificationBean;
						try {
							newsNotificationBean = GsonUtils.fromJson(notificationExtras,NewsNotificationBean.class);
						}catch (Exception e){
							JSONObject extrasJson = new JSONObject(notificationExtras);
							String msg_content = extrasJson.getString("msg_content");
							String msg_id = extrasJson.getString("msg_id");
							String msg_type = extrasJson.getString("msg_type");

							NewsNotificationBean.MsgContentBean msgContentBean = GsonUtils.fromJson(msg_content,NewsNotificationBean.MsgContentBean.class);

							Map map = new HashMap();
							map.put("msg_content",msgContentBean);
							map.put("msg_id",msg_id);
							map.put("msgType",msg_type);

							newsNotificationBean = GsonUtils.fromJson(GsonUtil.parseMapToJson(map),NewsNotificationBean.class);
						}

						// Unlike the course branch, news opens without checking ServerApi.USER_ID.
						if (newsNotificationBean != null) {
							toNewDetails(context,newsNotificationBean.getMsg_id(),newsNotificationBean.getMsg_content());
						}
						break;
					}
					case "300":
					case "400":
					case "401":
					case "500":
						// 通用消息推送
						if (!TextUtils.isEmpty(ServerApi.USER_ID)){
							Intent intent = new Intent(context,MsgCenterActivity.class);
							// FLAG_ACTIVITY_NEW_TASK is required because the receiver's Context is
							// not an Activity.
							intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							context.startActivity(intent);
						}
						break;
					// Unknown msg_type values, for example "600", open no screen at all, not even
					// MainActivity.
					default:
						break;
				}
			}else {
				toMainActivity(context);
			}
		} catch (JSONException e) {
			e.printStackTrace();
			toMainActivity(context);
		}
	}

	/**
	 * Fallback destination for extras that are missing, unparsable or lack msg_type.
	 */
	private void toMainActivity(Context context){
		Intent intent = new Intent(context,MainActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	/**
	 * msgContent must be non-null, since its getters are called directly to fill the intent
	 * extras.
	 */
	private void toClassDetails(Context context,String msgId,ClassNotificationBean.MsgContentBean msgContent){
		Intent intent = new Intent(context, ClassDetailActivity.class);

		intent.putExtra("turnTag", "notification");
		intent.putExtra("picUrl",msgContent.getCourseFileUrl());
		// Integer.parseInt needs bookingDetailId to be a decimal integer string such as "42". Both
		// the bookingDetailId and bookingId extras carry this same value.
		intent.putExtra("bookingDetailId",Integer.parseInt(msgContent.getBookingDetailId()));
		intent.putExtra("bookingId",Integer.parseInt(msgContent.getBookingDetailId()));
		intent.putExtra("bgColor", msgContent.getDetailBgColor());
		intent.putExtra("classStatus", msgContent.getClassStatus());
		intent.putExtra("classStatusText", msgContent.getClassStatusText());

		// NEW_TASK lets a non-Activity context start the screen; CLEAR_TOP drops activities above
		// an existing instance in its task.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP);
		// The read request is started before navigation. Its outcome is only logged and never
		// changes which screen opens.
		readMsg(context,msgId);
		ActivityManagerUtils.getInstance().killActivity(ClassDetailActivity.class);
		context.startActivity(intent);
	}

	/**
	 * Packs the news fields into a Bundle plus a turnTag extra, then follows the same read-request
	 * and replace sequence as toClassDetails.
	 */
	private void toNewDetails(Context context,String msgId,NewsNotificationBean.MsgContentBean msgContent){
		Intent intent = new Intent(context,NewsDetailsActivity.class);

		Bundle bundle = new Bundle();

		bundle.putString("newsUrl",msgContent.getNewsUrl());
		bundle.putString("newsShareUrl",msgContent.getNewsShareUrl());
		bundle.putString("summary",msgContent.getSummary());
		bundle.putString("title",msgContent.getTitle());
		bundle.putString("picUrl",msgContent.getFileUrl());
		intent.putExtras(bundle);
		intent.putExtra("turnTag","notification");

		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP);
		readMsg(context,msgId);
		ActivityManagerUtils.getInstance().killActivity(NewsDetailsActivity.class);
		context.startActivity(intent);
	}

	/**
	 * Sends READ_MSG_RECORD with the user id, the fixed value 200, the message id and the current
	 * Unix time in whole seconds. For example, 1700000000123 ms becomes "1700000000".
	 */
	private void readMsg(Context context,String msgId){
		DeleteMsgRequest request = new DeleteMsgRequest(ServerApi.USER_ID, 200, msgId,String.valueOf(System.currentTimeMillis()/1000));
		new NetManager(context).getData(ServerApi.Api.READ_MSG_RECORD, request, new JsonCallback<Object>(Object.class) {
			@Override
			public void onSuccess(Object o, Call call, Response response) {
				LogUtils.d("===onSuccess===");
			}

			@Override
			public void onErrors(String code, String msg) {
				LogUtils.d("===error==="+msg);
			}
		});
	}
}
