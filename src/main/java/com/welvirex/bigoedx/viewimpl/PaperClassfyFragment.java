/*
 * Shows one classification's papers as a paged list, using a classification id passed in through
 * the fragment arguments and a PagedListPresenter for the loading. onCreateView either hands the
 * presenter the page and items saved by onSaveInstanceState, or asks it to load from scratch. The
 * presenter answers through the View2 methods to fill the adapter, toggle the list footer, show
 * the loading or no-data layouts, and open a paper's detail screen.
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
import com.welvirex.bigoedx.adapter.PaperClassfyAdapter;
import com.welvirex.bigoedx.contract.PaperHistoryContract;
import com.welvirex.bigoedx.entity.PaperClassfyDetailBean;
import com.welvirex.bigoedx.callback.ListViewImpl;
import com.welvirex.bigoedx.presenter.PagedListPresenter;
import com.welvirex.bigoedu.view.LoadingView;
import com.welvirex.bigoedu.view.MyListView;

import java.util.ArrayList;
import java.util.List;

public class PaperClassfyFragment extends Fragment implements PaperHistoryContract.View2 {

    private PaperHistoryContract.Presenter presenter;
    private PaperClassfyAdapter classfyAdapter;
    /**
     * Argument key shared by newInstance and onCreateView.
     */
    private static String CLASSFY_ID_KEY="classfy_id";
    /**
     * Stays empty when the fragment has no arguments. If arguments exist without this key,
     * getString returns null, and null is then passed to the presenter.
     */
    private String classfyId="";
    private View rootView;
    private  MyListView classfyListView;

    // 无数据布局
    private View noDataLayout;
    private ImageView noDataImage;
    private TextView noDataText;
    //---加载页面的一些组件
    private View loadImageLayout;
    private LoadingView loadingView;
    public PaperClassfyFragment(){
         //---创建Presenter---
        new PagedListPresenter(this);
    }
    /**
     * Builds the fragment with the id placed in its arguments bundle, which is where onCreateView
     * reads it back.
     */
    public static PaperClassfyFragment newInstance(String params1){
        Bundle args=new Bundle();
        args.putString(CLASSFY_ID_KEY,params1);
        PaperClassfyFragment fragment=new PaperClassfyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public  void refreshList(){
        classfyListView.hideFooter();
    }
    @Override
    public void setOnItemClickListener(AdapterView.OnItemClickListener listener){
        classfyListView.setOnItemClickListener(listener);
     }



    @Override
    public void setListViewImpl(ListViewImpl listViewImpl){
        classfyListView.setmListViewImpl(listViewImpl);
    }

    @Override
    public void setPresenter(PaperHistoryContract.Presenter presenter) {
        this.presenter=presenter;
     }

    @Override
    public void showPapers(List<PaperClassfyDetailBean> paperClassfyBeans){
        classfyAdapter.setItems(paperClassfyBeans);
    }
    @Override
    public void showLoadMoreEnd(){
                // Removes the footer for good once loading has ended, whereas refreshList only
                // hides it.
                classfyListView.removeFooter();
    }
    @Override
    public void openPaperDetail(String paperId){
        getActivity().startActivity(new Intent(getActivity(),PaperDetailActivity.class)
                .putExtra(PaperDetailActivity.paperIdKey,paperId));
    }
    @Override
    public void showNoData(){
        noDataLayout.setVisibility(View.VISIBLE);
    }
    @Override
    public void showLoading(){
        // The layout and the loading view are made visible before the animation starts.
        // hideLoading stops the animation first and then hides both.
        loadImageLayout.setVisibility(View.VISIBLE);
        loadingView.setVisibility(View.VISIBLE);
        loadingView.start();
    }
    @Override
    public void hideLoading(){
        loadingView.stop();
        loadImageLayout.setVisibility(View.GONE);
        loadingView.setVisibility(View.GONE);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // The arguments are read here rather than in the constructor, because newInstance calls
        // setArguments only after construction.
        Bundle arguments=getArguments();
        if(arguments!=null){
        classfyId = arguments.getString(CLASSFY_ID_KEY);
          }
        rootView = inflater.inflate(R.layout.fragment_paper_classfy_layout,null);
        noDataLayout=rootView.findViewById(R.id.id_no_data_layout);
        //---NoData Layout---
        noDataImage=(ImageView)rootView.findViewById(R.id.id_list_no_data_image);
        noDataText=(TextView)rootView.findViewById(R.id.id_no_data_text);
        noDataImage.setImageResource(R.mipmap.icon_empty_paper);
        noDataText.setText(R.string.no_paper_classfy_data);

        loadImageLayout=rootView.findViewById(R.id.id_load_image_layout);
        loadingView=(LoadingView)rootView.findViewById(R.id.id_loading_view);
        classfyListView = (MyListView)rootView.findViewById(R.id.id_paper_classfy_listview);
       classfyAdapter = new PaperClassfyAdapter(getActivity());
        classfyListView.setAdapter(classfyAdapter);
        // A non-null bundle means the fragment is being recreated, so the saved page number and
        // items are handed back instead of starting a fresh load.
        if(savedInstanceState!=null){
            ArrayList<PaperClassfyDetailBean> data=savedInstanceState.getParcelableArrayList("save_data");
            int page=savedInstanceState.getInt("save_page");
            presenter.restoreState(classfyId,page,data);
        }
        else{
            presenter.loadPage(classfyId);
        }
        return rootView;
    }

    @Override
    public  void onSaveInstanceState(Bundle outState){
            // Saves the presenter's current page and items under the keys that onCreateView reads
            // back, so the presenter must already be set by then.
            outState.putInt("save_page",presenter.getPage());
            outState.putParcelableArrayList("save_data",presenter.getItems());
            super.onSaveInstanceState(outState);
    }
}
