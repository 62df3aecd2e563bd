/* Stand-in for HBDialog's DensityUtils (not served by any registry): the called members only. */
package com.hb.dialog.utils;

import android.content.Context;

public class DensityUtils {

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
