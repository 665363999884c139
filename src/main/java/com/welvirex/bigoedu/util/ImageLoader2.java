/*
 * Keeps one DisplayImageOptions, built once in the private constructor, and passes it with every
 * request to the library's ImageLoader; getInstance creates the holder on its first call.
 */
package com.welvirex.bigoedu.util;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.welvirex.bigoedu.R;

/**
 * Loads remote icons through the shared ImageLoader (set up in MyApplication), with the classify
 * placeholder while loading, for an empty url and on failure.
 */
public class ImageLoader2 {

    private static ImageLoader2 instance;
    private DisplayImageOptions options;

    public static ImageLoader2 getInstance() {
        if (instance == null) {
            instance = new ImageLoader2();
        }
        return instance;
    }

    private ImageLoader2() {
        // Images are cached in memory and on disk, decoded scaled down by powers of two and stored
        // as RGB_565, which takes two bytes per pixel instead of four and has no alpha.
        options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.mipmap.icon_classfy_80)
                .showImageForEmptyUri(R.mipmap.icon_classfy_80)
                .showImageOnFail(R.mipmap.icon_classfy_80)
                .resetViewBeforeLoading(false)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
    }

    /**
     * 加载图片
     *
     * @param url       远程图片url
     * @param imageView 用于显示图片的ImageView控件
     */
    public void displayImage(String url, ImageView imageView) {
        // The view's previous image is not cleared before loading, because resetViewBeforeLoading
        // is false.
        ImageLoader.getInstance().displayImage(url, imageView, options);
    }

    public void display(String url, ImageView imageView) {
        displayImage(url, imageView);
    }
}
