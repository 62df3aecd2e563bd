/* Stand-in for OkGo 2.x (not served by any registry): the called members only, over OkHttp. */
package com.lzy.okgo.cache;

public enum CacheMode {
    NO_CACHE
}
