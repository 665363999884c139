/*
 * Forwards a tap on an option row to ChoiceAnalysisAdapter.onOptionChosen. It passes the option
 * index, the sub-question and the row's shared list of option text views, all captured when the
 * row was built.
 */
package com.welvirex.bigoedx.adapter;

import android.view.View;

import com.welvirex.bigoedx.entity.QuestionBean;

import java.util.List;

class PaperOptionClickListener implements View.OnClickListener {
    final ChoiceAnalysisAdapter owner;
    final int position;
    final QuestionBean bean;
    final List optionViews;

    PaperOptionClickListener(ChoiceAnalysisAdapter adapter, int pos, QuestionBean b, List optionViews) {
        owner = adapter;
        position = pos;
        bean = b;
        this.optionViews = optionViews;
    }

    @Override
    public void onClick(View v) {
        owner.onOptionChosen(position, bean, optionViews);
    }
}
