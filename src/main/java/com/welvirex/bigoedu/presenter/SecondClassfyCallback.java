/*
 * On success, builds the second-level category list as a leading entry with id "0" followed by the
 * server's entries. It then lets the presenter pick the selected index and shows the list plus the
 * children of the selected entry. Errors change nothing.
 */
package com.welvirex.bigoedu.presenter;

import com.welvirex.bigoedu.api.callback.ResultCallback;
import com.welvirex.bigoedu.entity.CourseClassfySecondBean;
import com.welvirex.bigoedu.entity.Result;

import java.util.List;

class SecondClassfyCallback implements ResultCallback {
	final CourseClassfyPresenter2 owner;

	SecondClassfyCallback(CourseClassfyPresenter2 owner)
	{
		this.owner = owner;
	}

	@Override
	public void error(int code, String message)
	{
	}

	@Override
	public void success(Result result)
	{
		CourseClassfySecondBean first = new CourseClassfySecondBean();
		first.setId("0");
		first.setTitle("全部");
		owner.secondLevelItems.add(first);
		owner.secondLevelItems.addAll((List)result.data);
		owner.selectSecondClassfy();
		owner.view.showFirstChildren(owner.secondLevelItems);
		// selectedSecondIndex must fall inside secondLevelItems, whose size is the server count
		// plus one.
		owner.view.showSecondChildren(((CourseClassfySecondBean)owner.secondLevelItems.get(owner.selectedSecondIndex)).getChild());
	}
}
