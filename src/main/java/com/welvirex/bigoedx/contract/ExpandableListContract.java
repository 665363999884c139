/*
 * Drives an expandable list: the presenter loads or refreshes groups, and the view takes group and
 * item click listeners. The view can render courses as groups, paper statistics as children, or a
 * whole classified tree at once, along with a title and an empty state.
 */
package com.welvirex.bigoedx.contract;

import android.widget.AdapterView;
import android.widget.ExpandableListView;

import com.welvirex.bigoedx.entity.Course;
import com.welvirex.bigoedx.entity.PaperClassifyGroupBean;
import com.welvirex.bigoedx.entity.PaperStatBean;

import java.util.List;

public interface ExpandableListContract {
    interface Presenter {
        void loadGroups();

        void refresh();
    }

    interface View2 extends BaseView<Presenter> {
        void setOnItemClickListener(AdapterView.OnItemClickListener listener);

        void setOnGroupClickListener(ExpandableListView.OnGroupClickListener listener);

        void setTitle(String title);

        void showGroups(List<Course> list);

        void showChildren(List<PaperStatBean> papers);

        void showTree(List<PaperClassifyGroupBean> beans);

        void showEmpty();

        void hideEmpty();

        void showList();
    }
}
