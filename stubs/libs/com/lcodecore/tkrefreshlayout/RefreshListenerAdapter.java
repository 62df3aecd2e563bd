/* Stand-in for TwinklingRefreshLayout 1.0.x (not served by any registry): the called members only. */
package com.lcodecore.tkrefreshlayout;

/** Callbacks of {@link TwinklingRefreshLayout}; override the ones needed. */
public abstract class RefreshListenerAdapter {
    public void onPullingDown(TwinklingRefreshLayout refreshLayout, float fraction) {
    }

    public void onPullDownReleasing(TwinklingRefreshLayout refreshLayout, float fraction) {
    }

    public void onRefresh(TwinklingRefreshLayout refreshLayout) {
    }

    public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
    }
}
