/*
 * Gson TypeToken whose getType() yields Result<CourseListBean>, a single object body rather than a
 * list, for CourseClassfyPresenter2.
 */
package com.welvirex.bigoedu.presenter;

import com.welvirex.bigoedu.entity.CourseListBean;
import com.welvirex.bigoedu.entity.Result;
import com.google.gson.reflect.TypeToken;

class CourseListType extends TypeToken<Result<CourseListBean>> {
	final CourseClassfyPresenter2 owner;

	CourseListType(CourseClassfyPresenter2 owner)
	{
		this.owner = owner;
	}
}
