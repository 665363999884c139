/*
 * Click handler for the right image of a group row in PaperTestExpandableAdapter. It stores the
 * adapter and group position, and on click it only logs that position.
 */
package com.welvirex.bigoedx.adapter;

import android.view.View;

import com.welvirex.bigoedx.util.Logger;

class GroupClickListener implements View.OnClickListener {

	final PaperTestExpandableAdapter adapter;
	final int groupPosition;

	GroupClickListener(PaperTestExpandableAdapter _adapter, int _groupPosition) {
		adapter = _adapter;
		groupPosition = _groupPosition;
	}

	@Override
	public void onClick(View v) {

		Logger.log("----", "---------------------------------------------- 选中父view 位置 " + groupPosition);
	}
	
}
