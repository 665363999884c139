/*
 * Shows the courses the user has bought as the view half of a presenter pair. onCreate builds a
 * HasBoughtCoursePresenter with this fragment, but the presenter field is only filled through
 * setPresenter. onCreateView binds the shared list layout, sets course-specific empty-state text
 * and image, and installs a CollectionAdapter. It then calls start and loadCourses on the
 * presenter. From there the presenter drives the screen through the loading, no-data, list-footer
 * and showCourses callbacks, and it supplies the list's item click listener and load callback.
 */
package com.welvirex.bigoedu.viewimpl;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvirex.bigoedu.R;
import com.welvirex.bigoedu.adapter.CollectionAdapter;
import com.welvirex.bigoedu.callback.DismissCallback;
import com.welvirex.bigoedu.contract.HasBuyCourseMvp.HasBoughtCourseContract;
import com.welvirex.bigoedu.contract.HasBuyCourseMvp.HasBuyCourseView;
import com.welvirex.bigoedu.entity.HasBuyBean;
import com.welvirex.bigoedu.presenter.HasBoughtCoursePresenter;
import com.welvirex.bigoedu.view.LoadingView;
import com.welvirex.bigoedu.view.MyListView;

import java.util.List;

public class HasBuyCourseFragment extends Fragment implements HasBuyCourseView {
    private MyListView listView;
    private CollectionAdapter adapter;
    private View rootView;
    private View loadImageLayout;
    private View noDataLayout;
    private LoadingView loadingView;
    private HasBoughtCourseContract presenter;

    /**
     * Reveals the empty placeholder that onCreateView filled with the course text and icon.
     * hideNoData hides it again.
     */
    @Override
    public void showNoData() {
        noDataLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void setItemClickListener(AdapterView.OnItemClickListener clickListener) {
        listView.setOnItemClickListener(clickListener);
    }

    /**
     * Passes the presenter's callback to MyListView, which uses it for its own list loading.
     */
    @Override
    public void setListLoadCallback(DismissCallback dismissCallback) {
        listView.setmListViewImpl(dismissCallback);
    }

    /**
     * Must run before onCreateView, which dereferences presenter without a check.
     */
    @Override
    public void setPresenter(HasBoughtCourseContract presenter) {
        this.presenter = presenter;
    }

    @Override
    public void openCourseDetail(String courseId) {
        // The course id travels under the "course_id" extra key.
        Intent intent = new Intent(getActivity(), CourseDetailActivity.class)
                .putExtra("course_id", courseId);
        startActivity(intent);
    }

    @Override
    public void showCourses(List<HasBuyBean> courses) {
        // A null or empty list returns early and leaves any rows already in the adapter. The empty
        // state is shown separately through showNoData.
        if (courses == null || courses.size() == 0) return;
        adapter.setData(courses);
    }

    @Override
    public void hideNoData() {
        noDataLayout.setVisibility(View.GONE);
    }

    @Override
    public void showLoading() {
        // Shows the overlay and starts the animation; hideLoading stops the animation before
        // hiding both views.
        loadImageLayout.setVisibility(View.VISIBLE);
        loadingView.setVisibility(View.VISIBLE);
        loadingView.start();
    }

    /**
     * List-footer handling is delegated to MyListView: hideFooter here, removeFooter in
     * hideListLoading.
     */
    @Override
    public void showListLoading() {
        listView.hideFooter();
    }

    @Override
    public void hideLoading() {
        loadingView.stop();
        loadImageLayout.setVisibility(View.GONE);
        loadingView.setVisibility(View.GONE);
    }

    @Override
    public void hideListLoading() {
        listView.removeFooter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new HasBoughtCoursePresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Uses the same layout as the bought-papers screen; only the empty text, the icon and the
        // adapter differ.
        rootView = inflater.inflate(R.layout.fragment_hasbuy_layout, null);
        loadImageLayout = rootView.findViewById(R.id.id_load_image_layout);
        loadingView = (LoadingView) rootView.findViewById(R.id.id_loading_image);
        listView = (MyListView) rootView.findViewById(R.id.id_has_buy_listview);
        noDataLayout = rootView.findViewById(R.id.id_no_data_layout);
        TextView noDataText = (TextView) rootView.findViewById(R.id.id_no_data_text);
        ImageView noDataImage = (ImageView) rootView.findViewById(R.id.id_list_no_data_image);
        noDataText.setText(R.string.activity_has_buy_course_empty);
        noDataImage.setImageResource(R.mipmap.icon_empty_course);
        // The adapter must exist before loadCourses, because showCourses writes into it.
        adapter = new CollectionAdapter(getActivity());
        listView.setAdapter(adapter);
        listView.setHeaderDividersEnabled(false);
        // Every bound field is set before the presenter starts, because each view callback
        // dereferences those fields without checks.
        presenter.start();
        presenter.loadCourses();
        return rootView;
    }
}
