/*
 * An empty presenter and a view built on the raw, untyped BaseView, so its attachPresenter takes
 * an Object.
 */
package com.welvirex.bigoedx.contract;

public interface EmptyContract {
    interface Presenter {
    }

    interface View2 extends BaseView{
    }
}
