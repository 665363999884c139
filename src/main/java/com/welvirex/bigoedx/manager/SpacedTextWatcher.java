/*
 * TextWatcher for an EditText that shows a clear button whenever there is text. When grouping is
 * on, it also rewrites the text into a 3-4-4 pattern such as 138 0013 8000 and moves the cursor.
 * The rewrite calls setText from inside onTextChanged, which fires the watcher again; the second
 * pass finds the text already formatted and stops.
 */
package com.welvirex.bigoedx.manager;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

public class SpacedTextWatcher implements TextWatcher
{
	private EditText editText;
	private ImageView cancleImg;
	private StringBuilder sb;
	private boolean needSpace;

	public SpacedTextWatcher(EditText view, ImageView clearButton, boolean group)
	{
		this.editText = view;
		this.cancleImg = clearButton;
		this.needSpace = group;
		if (group)
		{
			// Capacity 13 fits 11 characters plus two spaces. sb stays null when grouping is off,
			// and formatSpacing runs only when needSpace is true.
			sb = new StringBuilder(13);
		}
	}
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after)
	{

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count)
	{
		if (s.toString().length() > 0)
		{
			cancleImg.setVisibility(View.VISIBLE);
		}
		else if (s.toString().length() == 0)
		{
			cancleImg.setVisibility(View.GONE);
		}

		if (needSpace)
		{
			formatSpacing(s, start, before);
		}
	}

	// 按 3-4-4 分组插入空格，并修正光标位置
	private void formatSpacing(CharSequence s, int start, int before)
	{
		if (s != null && s.length() != 0)
		{
			sb.delete(0, sb.length());
			for (int i = 0; i < s.length(); i++)
			{
				// A space the user typed at position 3 or 8 is kept, since separators belong
				// there; spaces anywhere else are dropped and rebuilt.
				if (i == 3 || i == 8)
				{
					if (s.charAt(i) != ' ')
					{
						sb.append(s.charAt(i));
						// When a non-space character becomes the 4th or 9th character, a space is
						// inserted before it, so 1380 becomes 138 0.
						if ((sb.length() == 4 || sb.length() == 9) && sb.charAt(sb.length() - 1) != ' ')
						{
							sb.insert(sb.length() - 1, ' ');
						}
					}
					else
					{
						sb.append(s.charAt(i));
					}
				}
				else
				{
					if (s.charAt(i) != ' ')
					{
						sb.append(s.charAt(i));
						if ((sb.length() == 4 || sb.length() == 9) && sb.charAt(sb.length() - 1) != ' ')
						{
							sb.insert(sb.length() - 1, ' ');
						}
					}
				}
			}
			// Rewriting only when the result differs is what ends the re-entry from setText.
			if (!sb.toString().equals(s.toString()))
			{
				// Example: typing the fourth digit after 138 gives start 3 and before 0. sb has a
				// space at index 3, so the cursor goes to 5, just after the new digit.
				int index = start + 1;
				if (sb.charAt(start) == ' ')
				{
					if (before == 0)
					{
						index++;
					}
					else
					{
						index--;
					}
				}
				else
				{
					if (before == 1)
					{
						index--;
					}
				}
				editText.setText(sb.toString());
				editText.setSelection(index);
			}
		}
	}
	@Override
	public void afterTextChanged(Editable s)
	{

	}

}
