/* Stand-in for PictureSelector 2.x (not served by any registry): the called members only; the picking is left to the host. */
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;

import com.luck.picture.lib.config.PictureConfig;

/**
 * Options for one pick. The host's picker has no counts, grid or compression settings, so those
 * are accepted and not acted on.
 */
public class PictureSelectionModel {

    private final Activity mActivity;
    private final Intent mIntent;

    PictureSelectionModel(Activity activity, Intent intent) {
        mActivity = activity;
        mIntent = intent;
    }

    public PictureSelectionModel maxSelectNum(int maxSelectNum) {
        return this;
    }

    public PictureSelectionModel minSelectNum(int minSelectNum) {
        return this;
    }

    public PictureSelectionModel imageSpanCount(int imageSpanCount) {
        return this;
    }

    public PictureSelectionModel compress(boolean compress) {
        return this;
    }

    public PictureSelectionModel selectionMode(int selectionMode) {
        mIntent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, selectionMode == PictureConfig.MULTIPLE);
        return this;
    }

    /** Starts the host's picker; its answer comes to the activity's onActivityResult. */
    public void forResult(int requestCode) {
        try {
            mActivity.startActivityForResult(mIntent, requestCode);
        } catch (ActivityNotFoundException e) {
            // no picker on the device
        }
    }
}
