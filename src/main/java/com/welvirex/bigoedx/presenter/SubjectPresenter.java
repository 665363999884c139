/*
 * Loads three home lists through ExamApi and shows them: hot courses by loadGroups, groups by
 * loadItems and top categories by loadExtraItems, each through its own TypeToken and callback. The
 * callbacks write groups and items, which the two click listeners read. Without a network, init
 * shows an error and leaves loaded false, so resume retries later.
 */
package com.welvirex.bigoedx.presenter;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ExpandableListView;

import com.welvirex.bigoedx.api.ExamApi;
import com.welvirex.bigoedx.contract.ExpandableListContract;
import com.welvirex.bigoedx.entity.PaperClassifyGroupBean;
import com.welvirex.bigoedx.entity.PaperStatBean;
import com.welvirex.bigoedx.util.NetworkUtils;

import java.util.List;

public class SubjectPresenter implements ExpandableListContract.Presenter {
    ExpandableListContract.View2 view;
    List<PaperClassifyGroupBean> groups;
    List<PaperStatBean> items;
    /**
     * True once the three requests have been sent, not once they succeed; a failed response does
     * not clear it, so resume does not retry it.
     */
    private boolean loaded = false;

    public SubjectPresenter(ExpandableListContract.View2 view) {
        this.view = view;
        this.view.attachPresenter(this);
    }

    @Override
    public void init() {
        this.view.setGroupClickListener(new GroupClickListener());
        this.view.setItemClickListener(new SubjectItemClickListener());
        // Loading is hidden by GroupCallback, the response of loadItems; the other two callbacks
        // do not hide it.
        if(NetworkUtils.isNetworkAvailable()) {
            this.view.showLoading();
            loadGroups();
            loadExtraItems();
            loadItems();
            loaded = true;
        } else {
            loaded = false;
            this.view.showNetworkError();
        }
    }

    @Override
    public void resume() {
        // A retry shows no loading indicator, though GroupCallback still calls hideLoading when it
        // answers.
        if(!loaded && NetworkUtils.isNetworkAvailable()) {
            this.view.hideNetworkError();
            loadGroups();
            loadExtraItems();
            loadItems();
            loaded = true;
        }
    }

    public void loadGroups() {
        ExamApi.getInstance().getHotExamList(new CourseListTypeToken(this).getType(), new CourseListCallback(this));
    }

    public void loadItems() {
        ExamApi.getInstance().getHomeExam(new GroupTypeToken(this).getType(), new GroupCallback(this));
    }

    public void loadExtraItems() {
        // Asks for the top category list with the argument "7"; ItemCallback adds a "more" entry
        // when exactly seven come back.
        ExamApi.getInstance().getExamTopCatList("7", new ItemTypeToken(this).getType(), new ItemCallback(this));
    }

    class SubjectItemClickListener implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if(items != null) {
                // Position 5 is treated as "more" whenever there are six or more items, matching
                // the entry ItemCallback inserts at index 5.
                if(items.size() >= 6 && position == 5) {
                    SubjectPresenter.this.view.showMoreItems();
                } else {
                    SubjectPresenter.this.view.openItem(items.get(position).getId());
                }
            }
        }
    }

    class GroupClickListener implements ExpandableListView.OnGroupClickListener {

        @Override
        public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
            if(groups != null && groups.size() > groupPosition) {
                SubjectPresenter.this.view.selectGroup(groups.get(groupPosition).getId());
            }
            // Returning true consumes the click, so the list does not expand or collapse the group
            // itself.
            return true;
        }
    }
}
