/* Plain stand-in for the Tencent IM 4.x service (not served by any registry): the called members only, in-process loopback, no network. */
package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.List;

public class TIMMessage {
    private final List<TIMElem> elements = new ArrayList<>();
    TIMConversation conversation;
    String sender;
    String msgId;

    public void setOfflinePushSettings(TIMMessageOfflinePushSettings settings) {
    }

    /** @return 0 when the element was added */
    public int addElement(TIMElem elem) {
        if (elem == null) {
            return 1;
        }
        elements.add(elem);
        return 0;
    }

    public TIMElem getElement(int i) {
        return elements.get(i);
    }

    public long getElementCount() {
        return elements.size();
    }

    public TIMConversation getConversation() {
        return conversation;
    }

    public String getSender() {
        return sender;
    }

    public String getMsgId() {
        return msgId;
    }
}
