/*
 * Declares the category screen's controller as one method per user action, so the view never
 * passes state: each toggle opens or closes one panel, and each sort or filter choice is its own
 * method without arguments. Only initialize takes input, the category id. Every later call relies
 * on state the implementation keeps.
 */
package com.welvirex.bigoedu.contract.classfy;

/**
 * Courses of one category with sort and filter panels (CourseClassfyActivity), implemented by
 * CourseClassfyPresenter2.
 */
public interface CourseClassfyController {
    /**
     * Keeps the category id, attaches the list listeners and loads the first page.
     */
    void initialize(String classfyId);

    /**
     * Loads the second- and third-level categories.
     */
    void loadClassfies();

    /**
     * The category panel.
     */
    void toggleFirstPopup();

    /**
     * The sort panel.
     */
    void toggleSecondPopup();

    /**
     * The filter panel.
     */
    void toggleThirdPopup();

    /**
     * Each sort choice has a matching select method on CourseClassfyView.
     */
    void onSortTimeSelected();

    void onSortPriceUpSelected();

    void onSortPriceDownSelected();

    /**
     * Price filter: all.
     */
    void onFilterOneOptionZero();

    /**
     * Price filter: paid.
     */
    void onFilterOneOptionOne();

    /**
     * Price filter: free.
     */
    void onFilterOneOptionTwo();

    /**
     * Style filter: all.
     */
    void onFilterTwoOptionZero();

    /**
     * Style filter: online.
     */
    void onFilterTwoOptionOne();

    /**
     * Style filter: offline.
     */
    void onFilterTwoOptionTwo();
}
