/* Plain stand-in for the JPush push service (not served by any registry): the called members only, no network. */
package cn.jpush.android.api;

import java.util.Set;

public interface TagAliasCallback {
    void gotResult(int code, String alias, Set<String> tags);
}
