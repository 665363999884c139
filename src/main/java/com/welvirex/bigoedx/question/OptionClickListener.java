/*
 * Forwards a click on one option row to the fragment's onOptionClicked with that row's index and
 * label view, but only while the fragment's answered flag is still false.
 */
package com.welvirex.bigoedx.question;

import android.view.View;
import android.widget.TextView;

  class OptionClickListener
    implements View.OnClickListener
{
  final int index;
  final TextView optionText;
  final BaseQuestionFragment fragment;

  OptionClickListener(BaseQuestionFragment fragment, int index, TextView optionText)
  {
    this.fragment = fragment;
    this.index = index;
    this.optionText = optionText;
  }

  @Override
  public void onClick(View view)
  {
    if (!this.fragment.answered)
      this.fragment.onOptionClicked(this.index, this.optionText);
  }
}
