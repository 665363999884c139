/*
 * Gson TypeToken subclass whose getType() yields Result<List<BannerDetailBean>>, the type the
 * top-banner reply is parsed into.
 */
package com.welvirex.bigoedu.presenter;

import com.welvirex.bigoedu.entity.BannerDetailBean;
import com.welvirex.bigoedu.entity.Result;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class BannerListType extends TypeToken<Result<List<BannerDetailBean>>> {
	final CourseClassfyPresenter owner;

	BannerListType(CourseClassfyPresenter owner)
	{
		this.owner = owner;
	}
}
