/*
 * Supplies the chapter list screen with a fixed, in-memory set of chapters, each holding a list of
 * sections. onChapterListLoaded shows loading, builds the data, passes it to the view and hides
 * loading, all synchronously on the calling thread with no request made. Chapters and sections
 * share the PaperTestBean type, with sections attached through setChild.
 */
package com.welvirex.bigoedu.presenter;

import com.welvirex.bigoedu.contract.chapterlist.ChapterListPresenterApi;
import com.welvirex.bigoedu.contract.chapterlist.ChapterListViewApi;
import com.welvirex.bigoedu.entity.PaperTestBean;

import java.util.ArrayList;
import java.util.List;

public class ChapterListPresenter implements ChapterListPresenterApi {
    private ChapterListViewApi view;

    public ChapterListPresenter(ChapterListViewApi view) {
        this.view = view;
        this.view.setPresenter(this);
    }

    /**
     * mock数据
     */
    private List<PaperTestBean> createChapters() {
        List<PaperTestBean> list = new ArrayList<>();

        // Seven chapters are built by the same steps; only the name text and the total differ,
        // with totals "100" through "700" in steps of 100. Each starts with open false and id "1",
        // so ids do not tell chapters apart.
        PaperTestBean paperTestBean = new PaperTestBean();
        paperTestBean.setOpen(false);
        paperTestBean.setId("1");
        paperTestBean.setName("\u7b2c1\u7ae0\uff0c\u6d4b\u8bd5\u7ae0\u8282\u6807\u9898\uff0c\u5f53\u6807\u9898\u957f\u5ea6\u5f88\u957f\u5f88\u957f\u5f88\u957f\u5f88\u957f\u5f88\u957f\u5f88\u957f\u5f88\u957f\u7684\u65f6\u5019\u4f1a\u600e\u4e48\u663e\u793a\u5462");
        paperTestBean.setTotal("100");
        // Each chapter calls createSections again, so the seven section lists are separate list
        // objects.
        paperTestBean.setChild(createSections());
        list.add(paperTestBean);

        paperTestBean = new PaperTestBean();
        paperTestBean.setOpen(false);
        paperTestBean.setId("1");
        paperTestBean.setName("\u7b2c2\u7ae0\uff0c\u6d4b\u8bd5\u7ae0\u8282\u6807\u9898\uff0c\u5f53\u6807\u9898\u957f\u5ea6\u5f88\u957f\u5f88\u957f\u5f88\u957f\u5f88\u957f\u5f88\u957f\u5f88\u957f\u5f88\u957f\u7684\u65f6\u5019\u4f1a\u600e\u4e48\u663e\u793a\u5462");
        paperTestBean.setTotal("200");
        paperTestBean.setChild(createSections());
        list.add(paperTestBean);

        paperTestBean = new PaperTestBean();
        paperTestBean.setOpen(false);
        paperTestBean.setId("1");
        paperTestBean.setName("\u7b2c3\u7ae0\uff0c\u6d4b\u8bd5\u7ae0\u8282\u6807\u9898\uff0c\u5f53\u6807\u9898\u957f\u5ea6\u5f88\u957f\u5f88\u957f\u5f88\u957f\u5f88\u957f\u5f88\u957f\u5f88\u957f\u5f88\u957f\u7684\u65f6\u5019\u4f1a\u600e\u4e48\u663e\u793a\u5462");
        paperTestBean.setTotal("300");
        paperTestBean.setChild(createSections());
        list.add(paperTestBean);

        paperTestBean = new PaperTestBean();
        paperTestBean.setOpen(false);
        paperTestBean.setId("1");
        paperTestBean.setName("\u7b2c4\u7ae0\uff0c\u6d4b\u8bd5\u7ae0\u8282\u6807\u9898\uff0c\u5f53\u6807\u9898\u957f\u5ea6\u5f88\u957f\u5f88\u957f\u5f88\u957f\u5f88\u957f\u5f88\u957f\u5f88\u957f\u5f88\u957f\u7684\u65f6\u5019\u4f1a\u600e\u4e48\u663e\u793a\u5462");
        paperTestBean.setTotal("400");
        paperTestBean.setChild(createSections());
        list.add(paperTestBean);

        paperTestBean = new PaperTestBean();
        paperTestBean.setOpen(false);
        paperTestBean.setId("1");
        paperTestBean.setName("\u7b2c5\u7ae0\uff0c\u6d4b\u8bd5\u7ae0\u8282\u6807\u9898\uff0c\u5f53\u6807\u9898\u957f\u5ea6\u5f88\u957f\u5f88\u957f\u5f88\u957f\u5f88\u957f\u5f88\u957f\u5f88\u957f\u5f88\u957f\u7684\u65f6\u5019\u4f1a\u600e\u4e48\u663e\u793a\u5462");
        paperTestBean.setTotal("500");
        paperTestBean.setChild(createSections());
        list.add(paperTestBean);

        paperTestBean = new PaperTestBean();
        paperTestBean.setOpen(false);
        paperTestBean.setId("1");
        paperTestBean.setName("\u7b2c6\u7ae0\uff0c\u6d4b\u8bd5\u7ae0\u8282\u6807\u9898\uff0c\u5f53\u6807\u9898\u957f\u5ea6\u5f88\u957f\u5f88\u957f\u5f88\u957f\u5f88\u957f\u5f88\u957f\u5f88\u957f\u5f88\u957f\u7684\u65f6\u5019\u4f1a\u600e\u4e48\u663e\u793a\u5462");
        paperTestBean.setTotal("600");
        paperTestBean.setChild(createSections());
        list.add(paperTestBean);

        paperTestBean = new PaperTestBean();
        paperTestBean.setOpen(false);
        paperTestBean.setId("1");
        paperTestBean.setName("\u7b2c7\u7ae0\uff0c\u6d4b\u8bd5\u7ae0\u8282\u6807\u9898\uff0c\u5f53\u6807\u9898\u957f\u5ea6\u5f88\u957f\u5f88\u957f\u5f88\u957f\u5f88\u957f\u5f88\u957f\u5f88\u957f\u5f88\u957f\u7684\u65f6\u5019\u4f1a\u600e\u4e48\u663e\u793a\u5462");
        paperTestBean.setTotal("700");
        paperTestBean.setChild(createSections());
        list.add(paperTestBean);

        return list;
    }

    private List<PaperTestBean> createSections() {
        List<PaperTestBean> list = new ArrayList<>();

        // A single bean is created once, outside the loop.
        PaperTestBean paperTestBean = new PaperTestBean();
        paperTestBean.setOpen(false);
        paperTestBean.setId("1");
        paperTestBean.setTotal("100");

        // The loop sets the same name five times and adds the same reference five times, so the
        // list has size 5 but holds one object; changing one entry, such as its open flag, changes
        // all five. Across seven chapters that is 35 rows backed by 7 section objects.
        for (int i = 0; i < 5; i++) {
            paperTestBean.setName("\u8282\u6807\u9898\uff0c\u5f53\u6807\u9898\u957f\u5ea6\u5f88\u957f\u5f88\u957f\u5f88\u957f\u5f88\u957f\u5f88\u957f\u5f88\u957f\u5f88\u957f\u7684\u65f6\u5019\u4f1a\u600e\u4e48\u663e\u793a\u5462");
            list.add(paperTestBean);
        }

        return list;
    }

    /**
     * The list is rebuilt from scratch on each call, and the result does not depend on examId.
     */
    private void loadChapters(String examId) {
        // showTests runs before hideLoading, so the data is in place when the indicator goes away.
        view.showTests(createChapters());
        view.hideLoading();
    }


    @Override
    public void onChapterListLoaded(String examId) {
        // Loading is shown before loadChapters, which hides it again before this method returns.
        view.showLoading();
        loadChapters(examId);
    }

}
