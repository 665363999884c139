/*
 * Watches an EditText: it shows the clear button while the text is non-empty and hides it when the
 * text is empty. When grouping is enabled, it also rewrites the text into groups of 3, 4 and 4
 * characters separated by spaces and moves the cursor to match.
 */
package com.welvirex.bigoedx.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ImageView;

public class CardNumberWatcher
  implements TextWatcher
{
  private ImageView clearButton;
  private EditText editText;
  private StringBuilder groupBuffer;
  private boolean groupingEnabled;

  public CardNumberWatcher(EditText editText, ImageView clearButton, boolean groupingEnabled){
    this.editText = editText;
    this.clearButton = clearButton;
    this.groupingEnabled = groupingEnabled;
    if (groupingEnabled)
      this.groupBuffer = new StringBuilder(13);
  }

  // Keeps spaces only at positions 3 and 8 (3-4-4 grouping) and moves the cursor past inserted or removed spaces.
  private void formatGroups(CharSequence text, int start, int before){
    if ((text != null) && (text.length() != 0)){
      StringBuilder formatted = new StringBuilder();
      for (int index = 0; index < text.length(); index++){
        // Spaces are dropped except at indexes 3 and 8, where the separators belong.
        if ((index == 3) || (index == 8) || (text.charAt(index) != ' ')){
          formatted.append(text.charAt(index));
          // When the output reaches length 4 or 9 without a trailing space, a space goes in before
          // the last character, so typing 1234 becomes "123 4".
          if (((formatted.length() == 4) || (formatted.length() == 9)) && (formatted.charAt(formatted.length() - 1) != ' '))
            formatted.insert(formatted.length() - 1, ' ');
        }
      }
      // Rewriting only on a change ends the loop: setText fires onTextChanged again, and the
      // second pass finds nothing to change.
      if (!formatted.toString().equals(text.toString())){
        // Example: typing 4 after "123" gives start 3 and before 0; position 3 of "123 4" is a
        // space, so the cursor lands at 5, after the 4.
        int selection = start + 1;
        if (formatted.charAt(start) == ' '){
          if (before == 0)
            selection++;
          else
            selection--;
        }
        else if (before == 1)
          selection--;
        this.editText.setText(formatted.toString());
        this.editText.setSelection(selection);
      }
    }
  }

  @Override
  public void afterTextChanged(Editable editable){
  }

  @Override
  public void beforeTextChanged(CharSequence text, int start, int count, int after){
  }

  @Override
  public void onTextChanged(CharSequence text, int start, int before, int count){
    if (text.toString().length() > 0)
      this.clearButton.setVisibility(0);
    else if (text.toString().length() == 0)
      this.clearButton.setVisibility(8);
    if (this.groupingEnabled)
      formatGroups(text, start, before);
  }
}
