/*
 * A picker whose presenter picks either with no arguments or with a year and the TextView to fill,
 * and whose view can start picking and set the text.
 */
package com.welvirex.bigoedx.contract;

import android.widget.TextView;

public interface TextPickerContract {
    interface Presenter {
        void pick();

        void pick(int year, final TextView textView);
    }

    interface View2 extends BaseView<Presenter> {
        void pick();

        void setText(String value);
    }
}
