/*
 * Pager adapter that builds one fragment per ErrorPaperAlbumBean. An album with no info gets a
 * plain empty Fragment. Title type "6" opens QuestionAnalysisFragment in error_mode, and any other
 * type opens ErrorDetailFragment. Each page gets the album count and its 1-based position, so
 * position 0 of 5 is page 1 of 5.
 */
package com.welvirex.bigoedx.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.app.FragmentManager;

import com.welvirex.bigoedx.entity.ErrorPaperAlbumBean;
import com.welvirex.bigoedx.question.QuestionAnalysisFragment;
import com.welvirex.bigoedx.viewimpl.ErrorDetailFragment;

import java.util.ArrayList;
import java.util.List;

public class ErrorPaperAlbumFragmentAdapter extends FragmentStatePagerAdapter {

	List<ErrorPaperAlbumBean> albums = new ArrayList<ErrorPaperAlbumBean>();

	public ErrorPaperAlbumFragmentAdapter(FragmentManager fm) {
		super(fm);
	}
	
	@Override
	public Fragment getItem(int position) {
		// The null check comes first because the type-id comparison below reads getInfo() again.
		if (null == albums.get(position).getInfo()) {
			return new Fragment();
		}
		if (albums.get(position).getInfo().getTitleTypeId().equals("6")) {
			return QuestionAnalysisFragment.newInstance("error_mode", null,
					albums.get(position).getInfo(), albums.size(),
					position + 1);
		}
		return ErrorDetailFragment
				.newInstance(albums.get(position).getInfo(),
						albums.size(), position + 1);
	}

	@Override
	public int getCount() {
		return albums.size();
	}

	public void setAlbums(List<ErrorPaperAlbumBean> albums) {
		this.albums = albums;
		// The list is stored by reference. notifyDataSetChanged() refreshes the pager.
		notifyDataSetChanged();
	}

}
