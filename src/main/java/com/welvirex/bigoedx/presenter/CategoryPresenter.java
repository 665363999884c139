/*
 * Builds a fixed three-level category tree in memory and drives a two-pane view: the top-level
 * list and the children of whichever top-level node is expanded. start installs the click
 * listener, shows loading, builds the tree, pre-expands one node and hides loading, all
 * synchronously. The click listener and loadCategories share items and selectedIndex, so at most
 * one top node is flagged expanded at a time. Each build makes new lists: 5 top nodes, each with 5
 * second-level nodes, each with 5 leaves, which is 155 nodes in all.
 */
package com.welvirex.bigoedx.presenter;

import android.view.View;
import android.widget.AdapterView;

import com.welvirex.bigoedx.contract.HistoryListContract;
import com.welvirex.bigoedx.entity.TreeNodeBean;

import java.util.ArrayList;
import java.util.List;

public class CategoryPresenter implements HistoryListContract.Presenter {
    private HistoryListContract.View2 view;
    /**
     * Top-level nodes shown in the first pane; null until loadCategories runs, which is why the
     * click listener checks it before indexing.
     */
    private List<TreeNodeBean> items;
    /**
     * Index into items of the expanded node, or -1 when none is; the listener reads it to collapse
     * the previous node before expanding the new one.
     */
    private int selectedIndex = -1;

    public CategoryPresenter(HistoryListContract.View2 view) {
        this.view = view;
        this.view.attachPresenter(this);
    }

    @Override
    public void start(String categoryId) {
        // The listener is set before loading, so a click on an empty list cannot reach items while
        // it is still null.
        this.view.setItemClickListener(new CategoryItemClickListener());
        this.view.showLoading();
        loadCategories(categoryId);
    }

    /**
     * Expands the clicked top-level node, collapses the previous one and refreshes both panes.
     */
    class CategoryItemClickListener implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if(items != null) {
                // Clicking the row that is already selected collapses it and at once expands it
                // again, so it stays expanded.
                if(selectedIndex != -1) {
                    items.get(selectedIndex).setExpanded(false);
                }
                items.get(position).setExpanded(true);
                // The whole top list is pushed again so the changed expanded flags redraw, then
                // the clicked node's children fill the second pane.
                CategoryPresenter.this.view.showCategories(items);
                CategoryPresenter.this.view.showSecondLevel(items.get(position).getChildren());
                selectedIndex = position;
            }
        }
    }

    /**
     * Builds the tree and pre-selects a node before hiding the loading indicator; hideLoading runs
     * even when items is null.
     */
    private void loadCategories(String sourceId) {
        items = buildTopLevelCategories();
        if(items != null) {
            // Index 2 is the third node; the built list holds five, so it is in range, and
            // selectedIndex must match the node flagged here.
            selectedIndex = 2;
            items.get(2).setExpanded(true);
            this.view.showCategories(items);
            this.view.showSecondLevel(items.get(selectedIndex).getChildren());
        }
        this.view.hideLoading();
    }

    /**
     * Each top node gets its own call to buildSecondLevelCategories, so no child list is shared
     * between nodes.
     */
    private List<TreeNodeBean> buildTopLevelCategories() {
        List<TreeNodeBean> top = new ArrayList<>();
        TreeNodeBean item1 = new TreeNodeBean();
        item1.setExpanded(false);
        item1.setId("分类1");
        item1.setName("1");
        item1.setChildren(buildSecondLevelCategories());
        top.add(item1);
        TreeNodeBean item2 = new TreeNodeBean();
        item2.setExpanded(false);
        item2.setId("分类2");
        item2.setName("2");
        item2.setChildren(buildSecondLevelCategories());
        top.add(item2);
        TreeNodeBean item3 = new TreeNodeBean();
        item3.setExpanded(false);
        item3.setId("分类3");
        item3.setName("3");
        item3.setChildren(buildSecondLevelCategories());
        top.add(item3);
        TreeNodeBean item4 = new TreeNodeBean();
        item4.setExpanded(false);
        item4.setId("分类4");
        item4.setName("1");
        item4.setChildren(buildSecondLevelCategories());
        top.add(item4);
        TreeNodeBean item5 = new TreeNodeBean();
        item5.setExpanded(false);
        item5.setId("分类5");
        item5.setName("5");
        item5.setChildren(buildSecondLevelCategories());
        top.add(item5);
        return top;
    }

    /**
     * Same pattern one level down: five nodes, each given a fresh list of five leaves.
     */
    private List<TreeNodeBean> buildSecondLevelCategories() {
        List<TreeNodeBean> second = new ArrayList<>();
        TreeNodeBean item1 = new TreeNodeBean();
        item1.setExpanded(false);
        item1.setId("二级分类1");
        item1.setName("1");
        item1.setChildren(buildThirdLevelCategories());
        second.add(item1);
        TreeNodeBean item2 = new TreeNodeBean();
        item2.setExpanded(false);
        item2.setId("二级分类2");
        item2.setName("2");
        item2.setChildren(buildThirdLevelCategories());
        second.add(item2);
        TreeNodeBean item3 = new TreeNodeBean();
        item3.setExpanded(false);
        item3.setId("二级分类3");
        item3.setName("3");
        item3.setChildren(buildThirdLevelCategories());
        second.add(item3);
        TreeNodeBean item4 = new TreeNodeBean();
        item4.setExpanded(false);
        item4.setId("二级分类4");
        item4.setName("1");
        item4.setChildren(buildThirdLevelCategories());
        second.add(item4);
        TreeNodeBean item5 = new TreeNodeBean();
        item5.setExpanded(false);
        item5.setId("二级分类5");
        item5.setName("5");
        item5.setChildren(buildThirdLevelCategories());
        second.add(item5);
        return second;
    }

    /**
     * Leaf level: the nodes get no children set; two ids are long strings, for checking how long
     * labels display.
     */
    private List<TreeNodeBean> buildThirdLevelCategories() {
        List<TreeNodeBean> third = new ArrayList<>();
        TreeNodeBean item1 = new TreeNodeBean();
        item1.setExpanded(false);
        item1.setId("三级分类1");
        item1.setName("1");
        third.add(item1);
        TreeNodeBean item2 = new TreeNodeBean();
        item2.setExpanded(false);
        item2.setId("三级分类2");
        item2.setName("2");
        third.add(item2);
        TreeNodeBean item3 = new TreeNodeBean();
        item3.setExpanded(false);
        item3.setId("三级分类3，如果很长会怎么显示，这里需要测试一下，呵呵呵呵");
        item3.setName("3");
        third.add(item3);
        TreeNodeBean item4 = new TreeNodeBean();
        item4.setExpanded(false);
        item4.setId("三级分类4");
        item4.setName("1");
        third.add(item4);
        TreeNodeBean item5 = new TreeNodeBean();
        item5.setExpanded(false);
        item5.setId("三级分类5，如果很长会怎么显示，这里需要测试一下，呵呵呵呵");
        item5.setName("5");
        third.add(item5);
        return third;
    }
}
