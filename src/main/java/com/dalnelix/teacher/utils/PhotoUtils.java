/*
 * Each PhotoUtils object holds the media-store uris it created between the launch calls and the
 * forwarded results, so the same object must receive onActivityResult. The camera uri feeds the
 * crop step, and the crop uri is the one delivered.
 */
package com.dalnelix.teacher.utils;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * Takes a photo (request code 2) or picks one from the gallery (3), then offers a square crop
 * (4), and hands the resulting uri to the listener. The caller forwards codes 2 to 4 from
 * onActivityResult. Without a crop activity on the device the uncropped image is delivered.
 */
public class PhotoUtils {

    private static final int TAKE_PICTURE = 2;
    private static final int SELECT_PICTURE = 3;
    private static final int CROP_PICTURE = 4;

    private final OnPhotoResultListener mListener;
    /**
     * Camera output made by takePicture; it is read on the camera's result and deleted if that is
     * cancelled.
     */
    private Uri mCameraUri;
    /**
     * Crop output made in crop; it is delivered on a successful crop and deleted on a cancelled
     * one.
     */
    private Uri mCropUri;

    public PhotoUtils(OnPhotoResultListener listener) {
        mListener = listener;
    }

    public void takePicture(Activity activity) {
        mCameraUri = newImageUri(activity);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, mCameraUri);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        // Lets the camera app write into the media-store entry.
        activity.startActivityForResult(intent, TAKE_PICTURE);
    }

    public void selectPicture(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        activity.startActivityForResult(intent, SELECT_PICTURE);
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK) {
            // A cancelled camera or crop leaves an empty media-store entry behind, so it is
            // removed; a cancelled gallery pick created none.
            Uri unused = requestCode == TAKE_PICTURE ? mCameraUri
                    : requestCode == CROP_PICTURE ? mCropUri : null;
            if (unused != null) {
                activity.getContentResolver().delete(unused, null, null);
            }
            mListener.onPhotoCancel();
            return;
        }
        switch (requestCode) {
            case TAKE_PICTURE:
                crop(activity, mCameraUri);
                break;
            case SELECT_PICTURE:
                // The gallery returns the chosen image's uri in the result intent; a missing one
                // is treated as a cancel inside crop.
                crop(activity, data == null ? null : data.getData());
                break;
            case CROP_PICTURE:
                mListener.onPhotoResult(mCropUri);
                break;
            default:
                break;
        }
    }

    private void crop(Activity activity, Uri source) {
        if (source == null) {
            mListener.onPhotoCancel();
            return;
        }
        // Insert can return null, which the check below turns into delivering the source
        // uncropped.
        mCropUri = newImageUri(activity);
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(source, "image/*");
        intent.putExtra("crop", "true");
        // Equal aspect values and a 300 by 300 output make the crop square.
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 300);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, mCropUri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        // Without an output entry or an app that answers the crop action, the taken or picked
        // image goes straight to the listener.
        if (mCropUri != null && intent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivityForResult(intent, CROP_PICTURE);
        } else {
            mListener.onPhotoResult(source);
        }
    }

    /**
     * A new empty image entry in the media store, used as the camera's and the crop's output.
     */
    private Uri newImageUri(Activity activity) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        return activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }

    public interface OnPhotoResultListener {
        void onPhotoResult(Uri uri);

        void onPhotoCancel();
    }
}
