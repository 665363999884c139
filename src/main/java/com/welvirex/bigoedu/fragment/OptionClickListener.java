/*
 * Forwards a tap on one option row to the owner's onOptionClicked, passing that row's index and
 * title view. This happens only while owner.answered is false, so taps after disableOptions are
 * dropped.
 */
package com.welvirex.bigoedu.fragment;

import android.view.View;
import android.widget.TextView;

class OptionClickListener implements View.OnClickListener
{
    final BaseQuestionFragment owner;
    final int optionIndex;
    final TextView optionText;

    OptionClickListener(BaseQuestionFragment owner, int optionIndex, TextView optionText) {
        this.owner = owner;
        this.optionIndex = optionIndex;
        this.optionText = optionText;
    }

    public void onClick(View v) {
        if (!owner.answered) {
            owner.onOptionClicked(optionIndex, optionText);
        }
    }
}
