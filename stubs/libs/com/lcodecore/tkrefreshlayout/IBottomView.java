/* Stand-in for TwinklingRefreshLayout 1.0.x (not served by any registry): the called members only. */
package com.lcodecore.tkrefreshlayout;

import android.view.View;

/** A load-more footer. */
public interface IBottomView {
    View getView();

    void onPullingUp(float fraction, float maxBottomHeight, float bottomHeight);

    void startAnim(float maxBottomHeight, float bottomHeight);

    void onPullReleasing(float fraction, float maxBottomHeight, float bottomHeight);

    void onFinish();

    void reset();
}
