/*
 * Declares what the category screen shows: a two-level category panel fed with
 * CourseClassfySecondBean and CourseClassfyThirdBean lists, a paged CourseItemBean course list,
 * and sort and filter panels. The controller installs the click listeners and the DismissCallback,
 * then pushes data and selection state; setController links the two sides.
 */
package com.welvirex.bigoedu.contract.classfy;

import android.widget.AdapterView;

import com.welvirex.bigoedu.callback.DismissCallback;
import com.welvirex.bigoedu.entity.CourseClassfySecondBean;
import com.welvirex.bigoedu.entity.CourseClassfyThirdBean;
import com.welvirex.bigoedu.entity.CourseItemBean;

import java.util.List;

public interface CourseClassfyView {
    void setController(CourseClassfyController controller);

    void showLoading();

    void hideLoading();

    /**
     * The title arrives as a ready string. setSortText below likewise shows the chosen sort as
     * text.
     */
    void setClassfyTitle(String title);

    void showFirstChildren(List<CourseClassfySecondBean> children);

    void showSecondChildren(List<CourseClassfyThirdBean> children);

    void setFirstChildItemClickListener(AdapterView.OnItemClickListener onItemClickListener);

    void setSecondChildItemClickListener(AdapterView.OnItemClickListener onItemClickListener);

    void showCourses(List<CourseItemBean> courses);

    void setCourseListItemClickListener(AdapterView.OnItemClickListener onItemClickListener);

    /**
     * The callback runs when the list asks for the next page.
     */
    void setCourseListImpl(DismissCallback dismissCallback);

    /**
     * Called when a page was full, so more may follow.
     */
    void startRefreshing();

    /**
     * Called when the last page has been loaded.
     */
    void stopRefreshing();

    void openCourseDetail(String courseId);

    void setSortText(String text);

    /**
     * The select methods take no argument: there is one per sort choice and one per filter option,
     * matching the controller's choice methods.
     */
    void selectSortTime();

    void selectSortPriceUp();

    void selectSortPriceDown();

    void selectPriceAll();

    void selectPriceCost();

    void selectPriceFree();

    void selectStyleAll();

    void selectStyleOnline();

    void selectStyleOffline();

    /**
     * Each of the three panels has its own show and hide pair, which the controller's three
     * toggles can drive.
     */
    void showClassfyPanel();

    void hideClassfyPanel();

    void showSortPanel();

    void hideSortPanel();

    void showFilterPanel();

    void hideFilterPanel();
}
