/* Plain stand-in for the Tencent IM 4.x service (not served by any registry): the called members only, in-process loopback, no network. */
package com.tencent.imsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

public class TIMManager {
    private static final int STATUS_LOGINED = 1;
    private static final int STATUS_LOGOUT = 3;
    private static final int ERR_NOT_LOGGED_IN = 6014;
    private static final TIMManager INSTANCE = new TIMManager();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<TIMMessageListener> listeners = new ArrayList<>();
    private final AtomicLong nextMsgId = new AtomicLong();
    private volatile String loginUser;

    public static TIMManager getInstance() {
        return INSTANCE;
    }

    /**
     * The context and config are ignored here, and login never checks that init ran; the real SDK
     * must be initialized by this call before login can work.
     */
    public void init(Context context, TIMSdkConfig config) {
    }

    public void unInit() {
        loginUser = null;
    }

    public void setUserConfig(TIMUserConfig config) {
    }

    /**
     * Login here ignores the signature and always reports success; the real SDK verifies the user
     * signature with the server and can report onError instead.
     */
    public void login(String identifier, String userSig, final TIMCallBack callBack) {
        loginUser = identifier;
        if (callBack != null) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    callBack.onSuccess();
                }
            });
        }
    }

    public void logout(final TIMCallBack callBack) {
        loginUser = null;
        if (callBack != null) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    callBack.onSuccess();
                }
            });
        }
    }

    public int getLoginStatus() {
        return loginUser == null ? STATUS_LOGOUT : STATUS_LOGINED;
    }

    public String getLoginUser() {
        return loginUser;
    }

    public synchronized void addMessageListener(TIMMessageListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public synchronized void removeMessageListener(TIMMessageListener listener) {
        listeners.remove(listener);
    }

    public TIMConversation getConversation(TIMConversationType type, String peer) {
        return new TIMConversation(type, peer);
    }

    void send(TIMConversation conversation, final TIMMessage msg, final TIMValueCallBack<TIMMessage> callBack) {
        final String sender = loginUser;
        msg.conversation = conversation;
        msg.sender = sender;
        msg.msgId = String.valueOf(nextMsgId.incrementAndGet());
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (sender == null) {
                    if (callBack != null) {
                        callBack.onError(ERR_NOT_LOGGED_IN, "not logged in");
                    }
                    return;
                }
                if (callBack != null) {
                    callBack.onSuccess(msg);
                }
                List<TIMMessageListener> targets;
                synchronized (TIMManager.this) {
                    targets = new ArrayList<>(listeners);
                }
                for (TIMMessageListener listener : targets) {
                    if (listener.onNewMessages(Collections.singletonList(msg))) {
                        break;
                    }
                }
            }
        });
    }
}
