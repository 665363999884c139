/*
 * Shows the paper home screen: an expandable list of paper classifications whose header holds a
 * row of hot papers and a grid of subject statistics, plus a network-error layout and the loading
 * views from LoadingFragment. A SubjectPresenter created in the constructor drives the screen
 * through the View2 methods, and onCreateView calls init on it only if setPresenter has already
 * supplied one. showClassfyList and showGridPapers both expand every classification group, so the
 * groups end up open whichever data arrives last. Clicks on hot papers, grid items and groups go
 * to listeners the presenter installs, and the presenter can open the classification screen or the
 * all-classification screen.
 */
package com.welvirex.bigoedx.viewimpl;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welvirex.bigoedu.R;
import com.welvirex.bigoedx.adapter.PaperClassfyExpandAdapter;
import com.welvirex.bigoedx.adapter.PaperClassfyIconAdapter;
import com.welvirex.bigoedx.base.MyApplication;
import com.welvirex.bigoedx.contract.ExpandableListContract;
import com.welvirex.bigoedx.entity.Course;
import com.welvirex.bigoedx.entity.PaperClassifyGroupBean;
import com.welvirex.bigoedx.entity.PaperStatBean;
import com.welvirex.bigoedx.presenter.SubjectPresenter;
import com.welvirex.bigoedx.question.LoadingFragment;
import com.welvirex.bigoedx.util.CommonUtils;
import com.welvirex.bigoedu.view.LoadingView;
import com.welvirex.bigoedu.view.MyGridView;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.List;

public class PaperFragment extends LoadingFragment implements ExpandableListContract.View2{
    private View rootView;
    private ExpandableListView classfyExpandableList;
    //---无网络要显示的布局---
    private View networkErrorLayout;
    //---常规热门试题显示布局---
    private AutoLinearLayout hotPaperLayout;
    //---常规热门试题无数据显示布局
    private AutoLinearLayout hotPaperNoDataLayout;
    /**
     * Reused for each item inflated in showHotPapers, so after a call it refers to the last item.
     */
    private View hotPaperItemView;
    private TextView hotPaperTitle;
    private ExpandableListContract.Presenter presenter;
    private PaperClassfyExpandAdapter classfyAdapter;
    private View headView;
    private TextView titleText;
    private TextView hotPaperClassfyText;
    private MyGridView hotPaperGrid;
    private PaperClassfyIconAdapter hotPaperAdapter;
    /**
     * Set by showClassfyList so that showGridPapers knows the classification adapter exists and
     * its groups can be expanded again.
     */
    private boolean hasClassfyData=false;
    public PaperFragment(){
        //--Presenter----
        new SubjectPresenter(this);


    }
    @Override
    public void setOnItemClickListener(AdapterView.OnItemClickListener listener){
        hotPaperGrid.setOnItemClickListener(listener);
    }

    @Override
    public void setOnGroupClickListener(ExpandableListView.OnGroupClickListener listener){
        classfyExpandableList.setOnGroupClickListener(listener);
    }
    @Override
    public void setPresenter(ExpandableListContract.Presenter presenter){
        this.presenter=presenter;
    }

    @Override
    public void openClassfy(String classfyId){
        startActivity(new Intent(getActivity(), PaperClassfyActivity.class)
                .putExtra("classfy_id", classfyId));
    }

    @Override
    public void showHotPapers(final List<Course> courseItems){
        // Null or empty input shows the no-data layout and returns without adding any items.
        if(courseItems==null||courseItems.size()==0){
            hotPaperNoDataLayout.setVisibility(View.VISIBLE);
            return;
        }
        hotPaperNoDataLayout.setVisibility(View.GONE);
        // Spacing between hot paper items, taken from CommonUtils.dpToPx for 19.
        int padding=CommonUtils.dpToPx(MyApplication.getAppContext(),19);
        int size=courseItems.size();
        for(int i=0;i<size;i++){

            LinearLayout.LayoutParams listParam=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT);
            // Every item gets a left margin and only the last also gets a right one. With three
            // items, the first two get margins of (19,0,0,0) in converted units and the third gets
            // (19,0,19,0), so both ends and every gap get the same spacing.
            if(i<size-1){
                listParam.setMargins(padding,0,0,0);
            }
            else {
                listParam.setMargins(padding, 0, padding, 0);
            }
            // A fresh item view is inflated for each course and appended. hotPaperLayout is not
            // cleared, so a second call adds to the items already there.
            hotPaperItemView = LayoutInflater.from(getActivity()).inflate(R.layout.hot_paper_item_layout,null);
            hotPaperTitle=(TextView)hotPaperItemView.findViewById(R.id.id_hot_paper_title);
            //---分类---
            hotPaperClassfyText=(TextView)hotPaperItemView.findViewById(R.id.id_hot_paper_classfy_text);
            hotPaperTitle.setText(courseItems.get(i).getName());
            hotPaperClassfyText.setText(courseItems.get(i).getClassfyName());
            // Java requires a captured index to be effectively final. Each listener keeps its own
            // position and reads courseItems only when it is clicked.
            final int position=i;
            hotPaperItemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    presenter.onHotPaperClick(courseItems.get(position).getCourseId());
                }
            });
            hotPaperLayout.addView(hotPaperItemView, listParam);
        }

    }

    @Override
    public void showGridPapers(List<PaperStatBean> subjectItems){
        // Lists of six or more are cut to subList(0,5), which is the first five items. Shorter
        // lists are shown whole, and null returns at once without touching the classification
        // list.
        if(subjectItems!=null&&subjectItems.size()>=6){
            hotPaperAdapter.setItems(subjectItems.subList(0,5));
        }
        else{
            if(subjectItems==null){
                return;
            }
            hotPaperAdapter.setItems(subjectItems);
        }
        // Notifying the adapter and expanding again here keeps the classification groups open
        // after the grid above them changes. Before showClassfyList has run there is nothing to
        // expand.
        if(hasClassfyData&&classfyAdapter!=null){
            classfyAdapter.notifyDataSetChanged();
            int count=classfyAdapter.getGroupCount();
            for(int i=0;i<count;i++){
                classfyExpandableList.expandGroup(i);
            }
        }
    }
    @Override
    public void showClassfyList(List<PaperClassifyGroupBean> classfyBeans){
        // Each call replaces any earlier adapter with a new one, and every group is then expanded.
        classfyAdapter=new PaperClassfyExpandAdapter(getActivity(),classfyBeans);
         classfyExpandableList.setAdapter(classfyAdapter);
        hasClassfyData=true;
         //---然后所有的都展开---
        int count=classfyAdapter.getGroupCount();
        for(int i=0;i<count;i++){
            classfyExpandableList.expandGroup(i);
        }
    }
    @Override
    public void openAllClassfy(){
        startActivity(new Intent(getActivity(), PaperAllClassfyActivity.class));
    }
    @Override
    public void showNetworkError(){
        networkErrorLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideNetworkError(){
        networkErrorLayout.setVisibility(View.GONE);
    }


    @Override
    public void showLoading() {

        showLoading4();


    }



    @Override
    public void hideLoading() {

        showContent();
    }

    @Override
    public void onRetry() {

        presenter.reload();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_paper_layout,null);
        titleText=(TextView)rootView.findViewById(R.id.id_title_text);
        titleText.setText(R.string.activity_main_title_paper);
        // The head view holds the hot paper row and the grid, and it is added to the expandable
        // list as a header below.
        headView=inflater.inflate(R.layout.fragment_paper_head_view,null);
        loadingView=(LoadingView)rootView.findViewById(R.id.id_loading_view);
        contentView=(rootView.findViewById(R.id.id_load_image_layout));
        networkErrorLayout=rootView.findViewById(R.id.id_network_error);
        hotPaperLayout=(AutoLinearLayout) headView.findViewById(R.id.id_hot_paper_layout);
        hotPaperNoDataLayout=(AutoLinearLayout)headView.findViewById(R.id.id_hot_paper_no_data);
        classfyExpandableList=(ExpandableListView)rootView.findViewById(R.id.id_paper_listview);
        hotPaperGrid=(MyGridView)headView.findViewById(R.id.id_grid_view);
        hotPaperAdapter=new PaperClassfyIconAdapter(getActivity());
        hotPaperGrid.setAdapter(hotPaperAdapter);
        classfyExpandableList.addHeaderView(headView);
        // Guarded because presenter is set only through setPresenter. Without a presenter, nothing
        // is loaded at this point.
        if(presenter!=null){
            presenter.init();
        }
        return rootView;
    }
}
