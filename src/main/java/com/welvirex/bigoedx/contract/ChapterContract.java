/*
 * Chapter screen contract: the presenter loads chapters by id or by name under a parent, and the
 * view renders either flat classify items or grouped beans.
 */
package com.welvirex.bigoedx.contract;

import com.welvirex.bigoedx.entity.ClassifyGroupBean;
import com.welvirex.bigoedx.entity.ClassifyItem;

import java.util.List;

public interface ChapterContract {
    interface Presenter {
        void loadChapter(String id);

        void loadChapter(String name, String parent);
    }

    interface View2 extends BaseView<Presenter> {
        void showClassify(List<ClassifyItem> items);

        void showGroups(List<ClassifyGroupBean> list);
    }
}
