/*
 * Handles the top-banner reply for CourseClassfyPresenter. A failure still counts as one finished
 * section, so the combined list can still appear. A null body is counted as empty before the
 * banner row is added.
 */
package com.welvirex.bigoedu.presenter;

import com.welvirex.bigoedu.api.callback.ResultCallback;
import com.welvirex.bigoedu.entity.Result;

import java.util.List;

class BannerCallback implements ResultCallback
{
	final CourseClassfyPresenter owner;

	BannerCallback(CourseClassfyPresenter owner)
	{
		this.owner = owner;
	}

	@Override
	public void error(int code, String message)
	{
		owner.loadedCount = (1 + owner.loadedCount);
		owner.publishIfComplete(owner.loadedCount);
	}

	@Override
	public void success(Result result)
	{
		if (result.data == null)
		{
			owner.emptyBannerCount = (1 + owner.emptyBannerCount);
			owner.showState(owner.emptyBannerCount);
		}
		owner.addTopBanner((List)result.data);
	}
}
