/*
 * Handles the category response for CourseFilterPresenter. It prepends an "All" entry with id "0"
 * to the page's categories, then marks the selection and refreshes the category bar and its
 * subcategories.
 */
package com.welvirex.bigoedx.presenter;

import com.welvirex.bigoedx.api2.ResultCallback;
import com.welvirex.bigoedx.entity.ApiResponse;
import com.welvirex.bigoedx.entity.Category;

import java.util.List;

// SectionListCallback -- 分类列表请求的回调：在列表头部插入“全部”分类后刷新分类栏。
class SectionListCallback implements ResultCallback {
    final CourseFilterPresenter page;

    SectionListCallback(CourseFilterPresenter page) {
        this.page = page;
    }

    @Override
    public void onFailure(int code, String msg) {
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onSuccess(ApiResponse response) {
        Category categoryAll = new Category();
        categoryAll.setId("0");
        categoryAll.setName("全部");
        // The list is appended to, not replaced, so the All entry sits at index 0 only when
        // categories was empty beforehand.
        page.categories.add(categoryAll);
        page.categories.addAll((List<Category>) response.data);
        page.markCategorySelected();

        page.view.showCategories(page.categories);
        // selectedCategory must index into the list; that entry's id picks the subcategories
        // shown.
        page.view.showSubCategories(((Category) page.categories.get(page.selectedCategory)).getId());
    }
}
