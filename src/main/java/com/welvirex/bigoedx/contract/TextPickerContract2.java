/*
 * Repeats the members of TextPickerContract in a separate type: pick with or without a year and a
 * target TextView, and set the text.
 */
package com.welvirex.bigoedx.contract;

import android.widget.TextView;

public interface TextPickerContract2 {
    interface Presenter {
        void pick();

        void pick(int year, final TextView textView);
    }

    interface View2 extends BaseView<Presenter> {
        void pick();

        void setText(String value);
    }
}
