/*
 * Lists the exam papers the user has bought, built the same way as the bought-course list but on
 * the support-library Fragment. onCreate builds a WrongQuestionListPresenter from this view.
 * onCreateView inflates the shared bought-items layout, sets the paper-specific empty text and
 * image, attaches a CourseRelateAdapter and calls init and then loadData. The other contract
 * methods switch the loading overlay, the empty layout and the list footer, fill the adapter, and
 * open the paper detail screen. setPresenter has to run before onCreateView, because init and
 * loadData are called on the field without a null check.
 */
package com.welvirex.bigoedx.viewimpl;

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
import com.welvirex.bigoedx.adapter.CourseRelateAdapter;
import com.welvirex.bigoedx.contract.ClassifyListContract;
import com.welvirex.bigoedx.entity.QuestionTypeBean;
import com.welvirex.bigoedx.listener.ListViewImpl;
import com.welvirex.bigoedx.presenter.WrongQuestionListPresenter;
import com.welvirex.bigoedu.view.LoadingView;
import com.welvirex.bigoedu.view.MyListView;

import java.util.List;

//已经购买了的组卷
public class HasBuyPaperFragment extends Fragment implements ClassifyListContract.View2 {
    private View rootView;
    //列表适配器
    private CourseRelateAdapter adapter;
    //無數據的情況
    private View noDataLayout;
    //加载图片
    private View loadImageLayout;
    private LoadingView loadingView;
    //自定义的listView
    private MyListView listView;
    /**
     * Filled only by setPresenter.
     */
    private ClassifyListContract.Presenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only constructed here; the reference used later is the one passed to setPresenter.
        new WrongQuestionListPresenter(this);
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
        textView.setText(R.string.activity_has_buy_paper_empty);
        imageView.setImageResource(R.mipmap.icon_empty_paper);

        //创建适配器，并且设置
        adapter = new CourseRelateAdapter(getActivity());
        // The adapter is in place before loadData, so papers delivered to showPapers have an
        // adapter to go into.
        listView.setAdapter(adapter);
        listView.setHeaderDividersEnabled(false);
        // init precedes loadData, and both run on every view creation.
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
    public void setPresenter(ClassifyListContract.Presenter presenter) {
        this.presenter = presenter;
    }

    /**
     * The container is shown before the loading animation starts; hideLoading stops the animation
     * first and then hides both views.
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
    public void openPaperDetail(String paperId) {
        // The paper id is passed under the key published as PaperDetailActivity.paperIdKey, so
        // both screens use the same extra name.
        startActivity(new Intent(getActivity(), PaperDetailActivity.class).putExtra(PaperDetailActivity.paperIdKey,paperId));
    }

    /**
     * For a null or empty list the adapter keeps its current papers; the empty state is handled
     * separately by showEmpty.
     */
    @Override
    public void showPapers(List<QuestionTypeBean> items) {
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
     * Starting list loading hides the MyListView footer, and stopping removes it.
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
