/*
 * Watches an EditText: it shows the clear icon while there is text, hides it when the text is
 * empty, and, when formatting is on, rewrites the text into space-separated groups. onTextChanged
 * passes the count of replaced characters to formatText. formatText rebuilds the string and, only
 * if it changed, sets it back and moves the cursor. Setting the text fires onTextChanged again,
 * but the rebuilt text then equals the input, so the loop stops after one extra pass.
 */
package com.welvirex.bigoedu.common;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

public class GroupingTextWatcher implements TextWatcher {
    private EditText editText;
    private ImageView clearIcon;

    private boolean formatEnabled;
    private StringBuilder formatBuffer;

    public GroupingTextWatcher(EditText editText, ImageView clearIcon, boolean formatEnabled){
        this.editText = editText;
        this.clearIcon = clearIcon;
        this.formatEnabled = formatEnabled;
        if(this.formatEnabled){
            formatBuffer = new StringBuilder(13);
        }
    }

    // Groups the text as "xxx xxxx xxxx" and keeps the cursor next to the edited character.
    private void formatText(CharSequence s, int start, int count) {

        if (s == null || s.length() == 0) return;


        StringBuilder formatText = new StringBuilder();

        // Spaces survive only at indexes 3 and 8, and a space is inserted before the 4th and 9th
        // kept characters. "12345" becomes "123 45", and "12345678901" becomes "123 4567 8901";
        // characters after that get no more spaces.
        for (int i = 0; i < s.length(); i++) {
            if (i == 3 || i == 8 || s.charAt(i) != ' ') {
                formatText.append(s.charAt(i));
                if (formatText.length() == 4 || formatText.length() == 9) {
                    if (formatText.charAt(formatText.length() - 1) != ' ') {
                        formatText.insert(formatText.length() - 1, ' ');
                    }
                }
            }
        }
        if (!formatText.toString().equals(s.toString())) {
            // Typing "4" after "123" gives start 3 and count 0. The rebuilt "123 4" has a space at
            // index 3, so index goes from 4 to 5 and the cursor lands after the "4".
            int index = start + 1;
            if (start < formatText.length() && formatText.charAt(start) == ' ') {
                if (count == 0) {
                    index++;
                } else {
                    index--;
                }
            } else {
                if (count == 1) {
                    index--;
                }
            }

            editText.setText(formatText.toString());
            editText.setSelection(Math.min(index, formatText.length()));
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (s.toString().length() > 0) {
            clearIcon.setVisibility(View.VISIBLE);
        } else if (s.toString().length() == 0) {
            clearIcon.setVisibility(View.GONE);
        }
        if(this.formatEnabled) {
            formatText(s, start, before);
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }
}
