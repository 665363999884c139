/*
 * Supplies a chapter list view with a fixed, locally built set of seven chapters, each carrying
 * five sub-sections, without any network request. The constructor registers the presenter with the
 * view. onLoad then runs synchronously on the calling thread: it shows loading, builds the data,
 * hands it to the view and hides loading.
 */
package com.welvirex.bigoedx.presenter;

import com.welvirex.bigoedx.contract.ListContract;
import com.welvirex.bigoedx.entity.NestedItemBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Chapter List Presenter
 */
public class ChapterListPresenter implements ListContract.Presenter {

    private ListContract.View2 view;

    /**
     * Attaches itself to the view during construction, so the view holds this presenter from the
     * moment the constructor returns.
     */
    public ChapterListPresenter(ListContract.View2 view) {
        this.view = view;
        view.attachPresenter(this);
    }

    /**
     * 生成数据集
     */
    private List<NestedItemBean> buildChapters() {
        List<NestedItemBean> list = new ArrayList<>();
        // Each chapter gets a fresh object even though the variable item is reused, so the seven
        // chapters are distinct; apart from the title, only the value passed to setUrl differs
        // between them.
        NestedItemBean item = new NestedItemBean();
        item.setExpanded(false);
        item.setName("1");
        item.setId("第1章，测试章节标题，当标题长度很长很长很长很长很长很长很长的时候会怎么显示呢");
        item.setUrl("100");
        // Every chapter calls buildSubChapters separately, so each chapter has its own ArrayList
        // even though the contents look alike.
        item.setChildren(buildSubChapters());
        list.add(item);
        item = new NestedItemBean();
        item.setExpanded(false);
        item.setName("1");
        item.setId("第2章，测试章节标题，当标题长度很长很长很长很长很长很长很长的时候会怎么显示呢");
        item.setUrl("200");
        item.setChildren(buildSubChapters());
        list.add(item);
        item = new NestedItemBean();
        item.setExpanded(false);
        item.setName("1");
        item.setId("第3章，测试章节标题，当标题长度很长很长很长很长很长很长很长的时候会怎么显示呢");
        item.setUrl("300");
        item.setChildren(buildSubChapters());
        list.add(item);
        item = new NestedItemBean();
        item.setExpanded(false);
        item.setName("1");
        item.setId("第4章，测试章节标题，当标题长度很长很长很长很长很长很长很长的时候会怎么显示呢");
        item.setUrl("400");
        item.setChildren(buildSubChapters());
        list.add(item);
        item = new NestedItemBean();
        item.setExpanded(false);
        item.setName("1");
        item.setId("第5章，测试章节标题，当标题长度很长很长很长很长很长很长很长的时候会怎么显示呢");
        item.setUrl("500");
        item.setChildren(buildSubChapters());
        list.add(item);
        item = new NestedItemBean();
        item.setExpanded(false);
        item.setName("1");
        item.setId("第6章，测试章节标题，当标题长度很长很长很长很长很长很长很长的时候会怎么显示呢");
        item.setUrl("600");
        item.setChildren(buildSubChapters());
        list.add(item);
        item = new NestedItemBean();
        item.setExpanded(false);
        item.setName("1");
        item.setId("第7章，测试章节标题，当标题长度很长很长很长很长很长很长很长的时候会怎么显示呢");
        item.setUrl("700");
        item.setChildren(buildSubChapters());
        list.add(item);

        return list;
    }

    /**
     * Builds five collapsed sub-section entries that all share one title.
     */
    private List<NestedItemBean> buildSubChapters() {
        List<NestedItemBean> list = new ArrayList<>();
        NestedItemBean item = new NestedItemBean();
        item.setExpanded(false);
        item.setName("1");
        item.setUrl("100");
        // Only one NestedItemBean is created before the loop, so the list holds five references to
        // the same object; changing expanded or the title on one entry changes all five.
        for (int i = 0; i < 5; i++){
            item.setId("节标题，当标题长度很长很长很长很长很长很长很长的时候会怎么显示呢");
            list.add(item);
        }
        return list;
    }


    /**
     * 展示数据集
     */
    private void showChapters(String key) {
        view.showChapterList(buildChapters());
        // hideLoading comes after showChapterList, so the loading indicator stays up until the
        // data has been passed to the view.
        view.hideLoading();
    }

    @Override
    public void onLoad(String key) {
        view.showLoading();
        showChapters(key);
    }

}
