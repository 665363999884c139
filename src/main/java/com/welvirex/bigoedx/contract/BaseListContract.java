/*
 * Declares an empty presenter and a view that adds nothing to the shared presenter and loading
 * hooks.
 */
package com.welvirex.bigoedx.contract;

public interface BaseListContract {
    interface Presenter {
    }

    interface View2 extends BaseView<Presenter> {
    }
}
