/* Stand-in for PictureSelector 2.x (not served by any registry): the called members only; the picking is left to the host. */
package com.luck.picture.lib.config;

public final class PictureConfig {

    public static final int MULTIPLE = 2;

    /** Result extra holding the picked media as an ArrayList of LocalMedia. */
    public static final String EXTRA_RESULT_SELECTION = "extra_result_media";
}
