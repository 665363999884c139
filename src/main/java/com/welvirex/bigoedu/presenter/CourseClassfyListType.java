/*
 * Gson TypeToken whose getType() yields Result<List<CourseClassfy>>, the parsed form of the
 * category list that CourseClassfyPresenter requests.
 */
package com.welvirex.bigoedu.presenter;

import com.welvirex.bigoedu.entity.CourseClassfy;
import com.welvirex.bigoedu.entity.Result;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class CourseClassfyListType extends TypeToken<Result<List<CourseClassfy>>> {
	final CourseClassfyPresenter owner;

	CourseClassfyListType(CourseClassfyPresenter owner)
	{
		this.owner = owner;
	}
}
