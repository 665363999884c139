/*
 * The presenter loads items for an id, and the view shows them as NestedItemBean entries.
 */
package com.welvirex.bigoedx.contract;

import com.welvirex.bigoedx.entity.NestedItemBean;

import java.util.List;

public interface ListContract {
    interface Presenter {
        void loadItems(String id);
    }

    interface View2 extends BaseView<Presenter> {
        void showItems(List<NestedItemBean> module);
    }
}
