/*
 * Wraps Glide loading into an ImageView and skips the request when the view's activity has been
 * destroyed. The round variant applies the caller's scaling transform, then rounded corners.
 */
package com.library.utils.glide;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

/**
 * Glide 图片加载
 */
public class GlideUtil {

    /**
     * 加载网络/本地图片，model 可以是地址、文件或资源 id
     */
    public static void loadPicture(Object model, ImageView imageView) {
        if (isDestroyed(imageView)) {
            return;
        }
        Glide.with(imageView.getContext()).load(model).into(imageView);
    }

    /**
     * 加载图片，加载中和失败时显示 placeholder
     */
    public static void loadPicture(Object model, ImageView imageView, int placeholder) {
        if (isDestroyed(imageView)) {
            return;
        }
        Glide.with(imageView.getContext()).load(model)
                .placeholder(placeholder)
                .error(placeholder)
                .into(imageView);
    }

    /**
     * 圆角图片：先按 scale 缩放裁剪，再切 radius 像素圆角
     */
    public static void loadRoundPicture(Object model, ImageView imageView, int radius,
                                        BitmapTransformation scale, int placeholder) {
        if (isDestroyed(imageView)) {
            return;
        }
        Glide.with(imageView.getContext()).load(model)
                .transform(scale, new RoundedCorners(Math.max(radius, 1)))
                .placeholder(placeholder)
                .error(placeholder)
                .into(imageView);
    }

    /**
     * 视图所在的 Activity 已销毁（如回复到达前页面已关闭）时不再加载
     */
    private static boolean isDestroyed(ImageView imageView) {
        Context context = imageView.getContext();
        // Unwraps ContextWrappers until it finds an Activity or a non-wrapper. A view holding an
        // application context is never treated as destroyed.
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity && ((Activity) context).isDestroyed();
    }
}
