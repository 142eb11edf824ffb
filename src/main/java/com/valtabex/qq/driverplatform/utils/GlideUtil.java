/*
 * Loads images into the ImageView set by attach, so attach has to be called first. A null or empty
 * url shows the placeholder at once. Otherwise Glide shows the placeholder while it loads and
 * again if the load fails.
 */
package com.valtabex.qq.driverplatform.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.valtabex.qq.driverplatform.R;

/**
 * 图片加载：先attach目标ImageView，地址为空时显示占位图
 */
public class GlideUtil {

    private ImageView imageView;

    public GlideUtil attach(ImageView imageView) {
        this.imageView = imageView;
        return this;
    }

    //头像（CircleImageView），不做渐变动画
    public void injectImageWithNull(String url) {
        if (TextUtils.isEmpty(url)) {
            imageView.setImageResource(R.drawable.placeholder_image);
            return;
        }
        Glide.with(imageView.getContext()).load(url).placeholder(R.drawable.placeholder_image)
                .error(R.drawable.placeholder_image).dontAnimate().into(imageView);
    }

    /**
     * Unlike the other method, this one gives Glide the context that is passed in and center-crops
     * the image.
     */
    public void loadRectangleWithNull(String url, Context context) {
        if (TextUtils.isEmpty(url)) {
            imageView.setImageResource(R.drawable.placeholder_image);
            return;
        }
        Glide.with(context).load(url).placeholder(R.drawable.placeholder_image)
                .error(R.drawable.placeholder_image).centerCrop().into(imageView);
    }
}
