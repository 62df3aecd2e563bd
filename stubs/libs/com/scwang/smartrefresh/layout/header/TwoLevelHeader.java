/* Stand-in for SmartRefreshLayout 1.1.x (not served by any registry): the called members only. */
package com.scwang.smartrefresh.layout.header;

import android.content.Context;

/** The classic header; there is no second floor to open here. */
public class TwoLevelHeader extends ClassicsHeader {
    public TwoLevelHeader(Context context) {
        super(context);
    }

    public TwoLevelHeader setEnableTwoLevel(boolean enabled) {
        return this;
    }
}
