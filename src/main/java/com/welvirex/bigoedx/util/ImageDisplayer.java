/*
 * Loads remote images into ImageView controls through the Universal Image Loader, with a separate
 * default placeholder for each display method. A single shared instance keeps two option sets, one
 * for classification images and one for history images, and builds each on first use. Both display
 * methods pass the same kind of completion listener, which puts the loaded bitmap into the view or
 * falls back to that method's placeholder when no bitmap arrives.
 */
package com.welvirex.bigoedx.util;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.welvirex.bigoedu.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

public class ImageDisplayer {

    /**
     * Created on the first getInstance call and reused after that.
     */
    private static ImageDisplayer instance;
    /**
     * Null until displayHistoryImage first runs initHistoryOptions.
     */
    private DisplayImageOptions historyOptions;

    /**
     * Null until displayImage2 first runs initClassifyOptions.
     */
    private  DisplayImageOptions classifyOptions;
    public static ImageDisplayer getInstance() {
        return instance == null ? instance = new ImageDisplayer() : instance;
    }

    /**
     * Uses one placeholder for loading, an empty url and failure, and keeps the old image in the
     * view while loading because resetViewBeforeLoading is false. Images are cached in memory and
     * on disk, downsampled by powers of two, and decoded as RGB_565, which uses two bytes per
     * pixel instead of four.
     */
    private void initClassifyOptions() {
        classifyOptions = new DisplayImageOptions.Builder()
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
     * Same settings as the classification options, differing only in the history placeholder.
     */
    private void initHistoryOptions() {
        historyOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.mipmap.icon_history_default)
                .showImageForEmptyUri(R.mipmap.icon_history_default)
                .showImageOnFail(R.mipmap.icon_history_default)
                .resetViewBeforeLoading(false)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
    }
    /**
     * 加载图片，使用分类默认图
     *
     * @param url       远程图片url
     * @param imageView 用于显示图片的ImageView控件
     */
    public void displayImage2(String url, ImageView imageView) {
        // Lazy init means the options are built once and then shared by all later calls.
        if (classifyOptions == null) {
            initClassifyOptions();
        }
        ImageLoader.getInstance().displayImage(url, imageView, classifyOptions,
                new ImageLoadingListener() {
                    @Override
                    public void onLoadingStarted(String s, View view) {
                    }

                    @Override
                    public void onLoadingFailed(String s, View view, FailReason failReason) {
                    }

                    @Override
                    public void onLoadingComplete(String s, View view, Bitmap bitmap) {
                        if (null != view) {
                            // A null bitmap would leave the view empty, so the classification
                            // placeholder is set instead; the return skips that fallback once a
                            // real bitmap is shown.
                            if (null != bitmap) {
                                ((ImageView) view).setImageBitmap(bitmap);
                                return ;
                            }
                            ((ImageView) view).setImageResource(R.mipmap.icon_classfy_80);
                        }
                    }

                    @Override
                    public void onLoadingCancelled(String s, View view) {
                    }
                });
    }

    /**
     * 加载图片，使用历史记录默认图
     *
     * @param url       远程图片url
     * @param imageView 用于显示图片的ImageView控件
     */
    public void displayHistoryImage(String url, ImageView imageView) {
        if (historyOptions == null) {
            initHistoryOptions();
        }
        ImageLoader.getInstance().displayImage(url, imageView, historyOptions,
                new ImageLoadingListener() {
                    @Override
                    public void onLoadingStarted(String s, View view) {
                    }

                    @Override
                    public void onLoadingFailed(String s, View view, FailReason failReason) {
                    }

                    @Override
                    public void onLoadingComplete(String s, View view, Bitmap bitmap) {
                        if (null != view) {
                            // Mirrors the classification listener but falls back to the history
                            // placeholder.
                            if (null != bitmap) {
                                ((ImageView) view).setImageBitmap(bitmap);
                                return ;
                            }
                            ((ImageView) view).setImageResource(R.mipmap.icon_history_default);
                        }
                    }

                    @Override
                    public void onLoadingCancelled(String s, View view) {
                    }
                });

    }
}
