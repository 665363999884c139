/*
 * Adds only onLoadData, which takes no argument, to courseclassfy.CourseClassfyView.
 */
package com.welvirex.bigoedu.contract.classfy;

import com.welvirex.bigoedu.contract.courseclassfy.CourseClassfyView;

/**
 * Driven by CourseClassfyPresenter through courseclassfy.CourseClassfyView.
 */
public interface CourseRecycleView extends CourseClassfyView {
    void onLoadData();
}
