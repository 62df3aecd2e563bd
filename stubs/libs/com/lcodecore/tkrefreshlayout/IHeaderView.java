/* Stand-in for TwinklingRefreshLayout 1.0.x (not served by any registry): the called members only. */
package com.lcodecore.tkrefreshlayout;

import android.view.View;

/** A refresh header; {@link #onFinish} must call the listener's onAnimEnd() when done. */
public interface IHeaderView {
    View getView();

    void onPullingDown(float fraction, float maxHeadHeight, float headHeight);

    void onPullReleasing(float fraction, float maxHeadHeight, float headHeight);

    void startAnim(float maxHeadHeight, float headHeight);

    void onFinish(OnAnimEndListener animEndListener);

    void reset();
}
