/* Plain stand-in for the Tencent IM 4.x service (not served by any registry): the called members only, in-process loopback, no network. */
package com.tencent.imsdk;

import java.util.List;

public interface TIMMessageListener {
    /** Returning true stops the messages from reaching the listeners registered after this one. */
    boolean onNewMessages(List<TIMMessage> msgs);
}
