/*
 * Gson TypeToken whose getType() yields Result<List<CourseClassfySecondBean>>, a list of
 * second-level category entries, for CourseClassfyPresenter2.
 */
package com.welvirex.bigoedu.presenter;

import com.welvirex.bigoedu.entity.CourseClassfySecondBean;
import com.welvirex.bigoedu.entity.Result;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class CourseClassfySecondListType extends TypeToken<Result<List<CourseClassfySecondBean>>> {
	final CourseClassfyPresenter2 owner;

	CourseClassfySecondListType(CourseClassfyPresenter2 owner)
	{
		this.owner = owner;
	}
}
