/* Stand-in for PictureSelector 2.x (not served by any registry): the called members only; the picking is left to the host. */
package com.luck.picture.lib.entity;

import java.io.Serializable;

/** One picked file: its path, the compressed copy's path and its mime type (e.g. "image/jpeg"). */
public class LocalMedia implements Serializable {

    private final String mPath;
    private final String mCompressPath;
    private final String mPictureType;

    public LocalMedia(String path, String compressPath, String pictureType) {
        mPath = path;
        mCompressPath = compressPath;
        mPictureType = pictureType;
    }

    public String getPath() {
        return mPath;
    }

    public String getCompressPath() {
        return mCompressPath;
    }

    public String getPictureType() {
        return mPictureType;
    }
}
