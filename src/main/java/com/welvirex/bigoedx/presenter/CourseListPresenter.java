/*
 * Feeds a paper list view with thirty copies of one locally built PaperInfoBean and opens the
 * tapped entry by its name. onSearch installs the item click listener, shows loading, builds the
 * list into the courses field and hides loading. The click listener reads that same field by
 * position, so taps only work after onSearch has run.
 */
package com.welvirex.bigoedx.presenter;

import android.view.View;
import android.widget.AdapterView;

import com.welvirex.bigoedx.contract.TagListContract;
import com.welvirex.bigoedx.entity.PaperInfoBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Course List Presenter
 */
public class CourseListPresenter implements TagListContract.Presenter {

    private TagListContract.View2 view;

    private List<PaperInfoBean> courses;

    public CourseListPresenter(TagListContract.View2 view) {
        this.view = view;
        view.attachPresenter(this);
    }

    /**
     * 生成数据集
     */
    private List<PaperInfoBean> buildCourses() {
        List<PaperInfoBean> list = new ArrayList<>();
        PaperInfoBean item = new PaperInfoBean();
        item.setName("1");
        item.setContent("会计");
        item.setId("\u6d4b\u8bd5\u8bd5\u5377\u6807\u9898\uff0c\u5f53\u6807\u9898\u5f88\u957f\u5f88\u957f\u5f88\u957f\u5f88\u957f\u5f88\u957f\u5f88\u957f\u5f88\u957f\u5f88\u957f\u5f88\u957f\u5f88\u957f\u5f88\u957f\u5f88\u957f\u5f88\u957f\u5f88\u957f\u5f88\u957f\u5f88\u957f\u5f88\u957f\u5f88\u957f\u5f88\u957f\u5f88\u957f\u5f88\u957f\u5f88\u957f\u5f88\u957f\u5f88\u957f\u5f88\u957f\u5f88\u957f\u5f88\u957f\u5f88\u957f\u5f88\u957f\u5f88\u957f\u4f1a\u600e\u4e48\u663e\u793a\u5462");
        for (int i =0 ;i < 30;i++){
            // The same object is added thirty times, so every row shows and opens the same item.
            list.add(item);
        }
        return list;
    }

    /**
     * 展示数据集
     */
    private void showCourses(String key) {
        // Kept in a field because CourseClickListener later looks items up by adapter position.
        courses = buildCourses();
        view.showPapers(courses);
        view.hideLoading();
    }




    @Override
    public void onSearch(String key) {
        view.setItemClickListener(new CourseClickListener());
        view.showLoading();
        showCourses(key);
    }

    /**
     * 点击事件
     */
    class CourseClickListener implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The presenter's view must be qualified with CourseListPresenter.this because the
            // parameter named view shadows it; position must be below courses.size() or get
            // throws.
            CourseListPresenter.this.view.openPaper(courses.get(position).getName());
        }
    }

}
