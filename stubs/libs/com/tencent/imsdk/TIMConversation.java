/* Plain stand-in for the Tencent IM 4.x service (not served by any registry): the called members only, in-process loopback, no network. */
package com.tencent.imsdk;

public class TIMConversation {
    private final TIMConversationType type;
    private final String peer;

    TIMConversation(TIMConversationType type, String peer) {
        this.type = type;
        this.peer = peer;
    }

    public TIMConversationType getType() {
        return type;
    }

    public String getPeer() {
        return peer;
    }

    /**
     * Stamps the message and, on the main thread, reports success to the sender and then hands the
     * message to every registered message listener (the sender's onSuccess comes first, so the app
     * has recorded its own message id before the echo arrives).
     */
    public void sendOnlineMessage(TIMMessage msg, TIMValueCallBack<TIMMessage> callBack) {
        TIMManager.getInstance().send(this, msg, callBack);
    }
}
