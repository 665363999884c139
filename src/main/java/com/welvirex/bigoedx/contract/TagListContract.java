/*
 * The presenter selects a tag by id, and the view sets the current tag, shows TagBean items and
 * takes an item click listener.
 */
package com.welvirex.bigoedx.contract;

import android.widget.AdapterView;

import com.welvirex.bigoedx.entity.TagBean;

import java.util.List;

public interface TagListContract {
    interface Presenter {
        void selectTag(String id);
    }

    interface View2 extends BaseView<Presenter> {
        void setOnItemClickListener(AdapterView.OnItemClickListener listener);

        void setTag(String tag);

        void showItems(List<TagBean> list);
    }
}
