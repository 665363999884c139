/*
 * Marks the parent question answered and redraws every row in result style. If any sub-answer was
 * wrong, it passes the parent to QuestionUtils.collectQuestion with false.
 */
package com.welvirex.bigoedx.adapter;

import android.view.View;

import com.welvirex.bigoedx.util.QuestionUtils;

class ShowAnswerClickListener implements View.OnClickListener {
    final ReviewAdapter owner;


    ShowAnswerClickListener(ReviewAdapter adapter) {
        owner = adapter;
    }

    @Override
    public void onClick(View view) {
        owner.question.setHasChoiced(true);
        owner.refresh();
        // The parent's error flag is only ever set to true by the adapter and OptionClickListener,
        // so one wrong sub-answer is enough to trigger collection here.
        if (owner.question.isError()) {
            QuestionUtils.collectQuestion(false, owner.question);
        }
    }
}
