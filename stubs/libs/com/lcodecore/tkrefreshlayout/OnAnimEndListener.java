/* Stand-in for TwinklingRefreshLayout 1.0.x (not served by any registry): the called members only. */
package com.lcodecore.tkrefreshlayout;

public interface OnAnimEndListener {
    void onAnimEnd();
}
