/* Stand-in for SmartRefreshLayout 1.1.x (not served by any registry): the called members only. */
package com.scwang.smartrefresh.layout.api;

import android.view.View;

public interface RefreshFooter {
    View getView();
}
