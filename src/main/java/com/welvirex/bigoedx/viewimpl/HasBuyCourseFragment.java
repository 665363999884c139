/*
 * Lists the courses the user has bought. onCreate builds an ErrorPaperListPresenter from this
 * view, and onCreateView inflates the shared bought-items layout, sets the course-specific empty
 * text and image, attaches a CollectionAdapter and then calls init and loadData on the presenter.
 * The remaining contract methods toggle the loading overlay, the empty layout, the list footer and
 * the list items, and open a course detail screen. setPresenter must have been called before
 * onCreateView, since presenter is used there without a null check.
 */
package com.welvirex.bigoedx.viewimpl;

import android.content.Intent;
import android.os.Bundle;
import android.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvirex.bigoedu.R;
import com.welvirex.bigoedx.adapter.CollectionAdapter;
import com.welvirex.bigoedx.contract.ExamListContract;
import com.welvirex.bigoedx.entity.CollectionItem;
import com.welvirex.bigoedx.listener.ListViewImpl;
import com.welvirex.bigoedx.presenter.ErrorPaperListPresenter;
import com.welvirex.bigoedu.view.LoadingView;
import com.welvirex.bigoedu.view.MyListView;

import java.util.List;

//已经购买的课程碎片
public class HasBuyCourseFragment extends Fragment implements ExamListContract.View2 {
    private View rootView;
    //列表适配器
    private CollectionAdapter adapter;
    //無數據的情況
    private View noDataLayout;
    //加载图片
    private LoadingView loadingView;
    private View loadImageLayout;
    //自定义的listView
    private MyListView listView;
    /**
     * Assigned only in setPresenter.
     */
    private ExamListContract.Presenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter object is not kept here; this class uses it only through the presenter
        // field once setPresenter has filled it.
        new ErrorPaperListPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //创建视图
        rootView = inflater.inflate(R.layout.fragment_hasbuy_layout, null);
        //加载组件
        loadImageLayout = rootView.findViewById(R.id.id_load_image_layout);
        loadingView = (LoadingView) rootView.findViewById(R.id.id_loading_image);
        listView = (MyListView) rootView.findViewById(R.id.id_has_buy_listview);
        noDataLayout = rootView.findViewById(R.id.id_no_data_layout);
        //绑定控件
        TextView textView = (TextView) rootView.findViewById(R.id.id_no_data_text);
        ImageView imageView = (ImageView) rootView.findViewById(R.id.id_list_no_data_image);
        textView.setText(R.string.activity_has_buy_course_empty);
        imageView.setImageResource(R.mipmap.icon_empty_course);
        //创建适配器，并且设置
        adapter = new CollectionAdapter(getActivity());
        listView.setAdapter(adapter);
        listView.setHeaderDividersEnabled(false);
        // init runs before loadData, and both run again each time the view is created.
        presenter.init();
        presenter.loadData();
        return rootView;
    }

    @Override
    public void setItemClickListener(AdapterView.OnItemClickListener listener) {
        listView.setOnItemClickListener(listener);
    }

    @Override
    public void setListViewImpl(ListViewImpl listener) {
        listView.setmListViewImpl(listener);

    }

    @Override
    public void setPresenter(ExamListContract.Presenter presenter) {
        this.presenter = presenter;
    }

    /**
     * loadImageLayout is the container and loadingView the animated image inside it; both are made
     * visible before the animation starts, and hideLoading stops the animation before hiding them.
     */
    @Override
    public void showLoading() {
        loadImageLayout.setVisibility(View.VISIBLE);
        loadingView.setVisibility(View.VISIBLE);
        loadingView.start();
    }

    @Override
    public void hideLoading() {
        loadingView.stop();
        loadImageLayout.setVisibility(View.GONE);
        loadingView.setVisibility(View.GONE);
    }

    @Override
    public void openCourseDetail(String courseId) {
        // The course id is passed to CourseDetailActivity under the "course_id" extra.
        startActivity(new Intent(getActivity(), CourseDetailActivity.class).putExtra("course_id", courseId));
    }

    /**
     * A null or empty list leaves the adapter unchanged, so items already shown stay; the empty
     * layout is shown only through showEmpty.
     */
    @Override
    public void showCourses(List<CollectionItem> items) {
        //判断数据
        if (items == null || items.size() == 0) {
            //无数据的情况下
        } else {
            adapter.setItems(items);
        }
    }

    @Override
    public void showEmpty() {
        noDataLayout.setVisibility(View.VISIBLE);

    }

    @Override
    public void hideEmpty() {
        noDataLayout.setVisibility(View.GONE);
    }

    /**
     * Both list-loading calls act only on the MyListView footer: starting hides it and stopping
     * removes it.
     */
    @Override
    public void startListLoading() {
        listView.hideFooter();
    }

    @Override
    public void stopListLoading() {
        listView.removeFooter();
    }
}
