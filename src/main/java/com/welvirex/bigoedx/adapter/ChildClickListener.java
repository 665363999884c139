/*
 * Click handler for the right image of a child row in PaperTestExpandableAdapter. It stores the
 * adapter and the row's group and child positions, and on click it only logs those two positions.
 */
package com.welvirex.bigoedx.adapter;

import android.view.View;

import com.welvirex.bigoedx.util.Logger;

class ChildClickListener implements View.OnClickListener {

	final PaperTestExpandableAdapter adapter;
	final int groupPosition;
	final int childPosition;

	ChildClickListener(PaperTestExpandableAdapter _adapter,
			int _groupPosition, int _childPosition) {
		adapter = _adapter;
		groupPosition = _groupPosition;
		childPosition = _childPosition;
	}
	
	@Override
	public void onClick(View v) {
		
		Logger.log("----", "---------------------------------------------- 选中子view 位置 " + groupPosition + " , " + childPosition);
		
	}
	
}
