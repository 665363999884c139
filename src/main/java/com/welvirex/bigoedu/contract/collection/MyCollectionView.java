/*
 * Declares the collection list: click and long-click listeners, a DismissCallback for paging, an
 * empty view, and a delete layout shown and hidden apart from the list. Items arrive as
 * CollectionBean lists, and gotoCourseDetail takes a course id.
 */
package com.welvirex.bigoedu.contract.collection;

import android.widget.AdapterView;

import com.welvirex.bigoedu.callback.DismissCallback;
import com.welvirex.bigoedu.contract.MyCollectionContract;
import com.welvirex.bigoedu.entity.CollectionBean;

import java.util.List;

public interface MyCollectionView {
    void setPresenter(MyCollectionContract.CollectionContract presenter);

    void setOnItemClickListener(AdapterView.OnItemClickListener listener);

    void setOnItemLongClickListener(AdapterView.OnItemLongClickListener listener);

    /**
     * The callback runs when the list asks for the next page.
     */
    void setListViewImpl(DismissCallback listViewImpl);

    void gotoCourseDetail(String courseId);

    void showData(List<CollectionBean> datas);

    void showLoading();

    void hideLoading();

    /**
     * This paging indicator is separate from showLoading and hideLoading, so either can be toggled
     * alone.
     */
    void startListLoading();

    void stopListLoading();

    void showEmptyView();

    void hideEmptyView();

    void showDeleteLayout();

    void hideDeleteLayout();
}
