/*
 * Applies a course-list reply to CourseClassfyPresenter2. The body becomes courseList, and its
 * items are appended to courseItems, which gathers items across replies. The view then shows the
 * whole gathered list. Loading is hidden on both success and error.
 */
package com.welvirex.bigoedu.presenter;

import com.welvirex.bigoedu.api.callback.ResultCallback;
import com.welvirex.bigoedu.entity.CourseListBean;
import com.welvirex.bigoedu.entity.Result;

class CourseListCallback implements ResultCallback {
	final CourseClassfyPresenter2 owner;

	CourseListCallback(CourseClassfyPresenter2 owner)
	{
		this.owner = owner;
	}

	@Override
	public void error(int code, String message)
	{
		this.owner.view.hideLoading();
	}

	@Override
	public void success(Result result)
	{
		this.owner.courseList = ((CourseListBean)result.data);
		// When the body is null, pendingItems is cleared to null.
		owner.pendingItems = owner.courseList != null ? owner.courseList.getList() : null;
		owner.updateLoadState(owner.pendingItems);
		// A null item list is passed to showCourses as it is, and courseItems stays unchanged.
		if (owner.pendingItems == null)
		{
			owner.view.showCourses(owner.pendingItems);
		}
		else
		{
			owner.courseItems.addAll(owner.pendingItems);
			owner.view.showCourses(owner.courseItems);
		}
		owner.view.hideLoading();
	}
}
