package com.dalnelix.teacher.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public class GlideUtil {

    /**
     * Loads a url or a drawable resource id as a circle.
     */
    public static void loadCircleImage(Context context, Object model, ImageView imageView) {
        Glide.with(context).load(model).apply(RequestOptions.circleCropTransform()).into(imageView);
    }
}
