/*
 * Presents the exam home screen. start wires the group and item click listeners. If the network is
 * up, it fires three independent ExamApi requests for hot papers, top classifications and
 * home-page sections. Sibling callback classes store the results in the package-visible fields and
 * update the view. The loaded flag records whether the requests were sent, so onResume sends them
 * only after a start that found no network.
 */
package com.welvirex.bigoedu.presenter;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ExpandableListView;

import com.welvirex.bigoedu.api.ExamApi;
import com.welvirex.bigoedu.contract.PaperContract;
import com.welvirex.bigoedu.entity.PaperHomePageBean;
import com.welvirex.bigoedu.entity.TopClassfyBean;
import com.welvirex.bigoedu.util.NetworkUtil;

import java.util.List;

public class HomeController implements PaperContract.HomePresenter {
    PaperContract.HomeView view;

    /**
     * Set by HomePageCallback; its indexes line up with the expandable list's groups for the group
     * click listener.
     */
    List<PaperHomePageBean> homePages;
    /**
     * Set by TopClassifyCallback, possibly with a "more" entry inserted at index 5; null until
     * that callback succeeds.
     */
    List<TopClassfyBean> topClassifies;

    private boolean loaded = false;

    public HomeController(PaperContract.HomeView view) {
        this.view = view;
        this.view.setPresenter(this);
    }

    @Override
    public void start() {
        view.setOnGroupClickListener(new HomeGroupClickListener());
        view.setOnItemClickListener(new TopClassifyItemClickListener());
        if (NetworkUtil.isNetworkAvailable()) {
            view.showLoading();
            loadHotPapers();
            loadTopClassifies();
            loadHomePages();
            loaded = true;
        } else {
            loaded = false;
            view.showNetworkError();
        }
    }

    @Override
    public void onResume() {
        // Retries only after a start that had no network. A start that sent the requests is not
        // repeated, even if they failed.
        if(!loaded && NetworkUtil.isNetworkAvailable()) {
            view.showLoading();
            loadHotPapers();
            loadTopClassifies();
            loadHomePages();
            loaded = true;
        }
    }

    /**
     * 加载试题分类列表
     */
    public void loadTopClassifies() {
        ExamApi.getInstance().getExamTopCatList("7", new TopClassifyTypeToken(this).getType(), new TopClassifyCallback(this));
    }

    /**
     * 加载试题首页配置
     */
    public void loadHomePages() {
        ExamApi.getInstance().getHomeExam(new HomePageTypeToken(this).getType(), new HomePageCallback(this));
    }

    /**
     * 加载热门试题
     */
    public void loadHotPapers() {
        ExamApi.getInstance().getHotExamList(new HotPaperTypeToken(this).getType(), new HotPaperCallback(this));
    }

    class HomeGroupClickListener implements ExpandableListView.OnGroupClickListener {
        @Override
        public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
            // Opens the classification named by the clicked section's top id. The size check skips
            // positions beyond the loaded list, and returning true consumes the click, so the
            // group does not expand or collapse.
            if (homePages != null && homePages.size() > groupPosition) {
                view.openClassfy(homePages.get(groupPosition).getTop_id());
            }
            return true;
        }
    }

    class TopClassifyItemClickListener implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if (topClassifies != null) {
                // TopClassifyCallback inserts a placeholder at index 5 when seven items arrive.
                // With six or more items, position 5 therefore opens the full list instead of a
                // single classification.
                if (topClassifies.size() >= 6 && position == 5) {
                    HomeController.this.view.openAllClassfy();
                } else {
                    HomeController.this.view.openClassfy(topClassifies.get(position).getId());
                }
            }
        }
    }
}
