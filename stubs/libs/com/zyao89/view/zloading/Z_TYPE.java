/* Stand-in for ZLoading 1.2.x (not served by any registry): the called members only. */
package com.zyao89.view.zloading;

public enum Z_TYPE {
    STAR_LOADING
}
