/*
 * Pager adapter that builds one fragment per ErrorPaperAlbumBean: a blank Fragment when the album
 * has no info, TestModeFragment in "error_mode" for title type id "6", and ErrorDetailFragment
 * otherwise. Both real pages get the album count and a one-based page number, so position 0 of 5
 * albums is told it is page 1 of 5.
 */
package com.welvirex.bigoedu.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.app.FragmentManager;

import com.welvirex.bigoedu.fragment.TestModeFragment;
import com.welvirex.bigoedu.entity.ErrorPaperAlbumBean;
import com.welvirex.bigoedu.viewimpl.ErrorDetailFragment;

import java.util.ArrayList;
import java.util.List;

public class ErrorPaperAlbumPagerAdapter extends FragmentStatePagerAdapter {

	List<ErrorPaperAlbumBean> albums = new ArrayList<ErrorPaperAlbumBean>();

	public ErrorPaperAlbumPagerAdapter(FragmentManager fm) {
		super(fm);
	}

	@Override
	public Fragment getItem(int position) {
		if(albums.get(position).getInfo() == null) {
			return new Fragment();
		}else{
			return albums.get(position).getInfo().getTitle_type_id().equals("6") ? 
					TestModeFragment.newInstance("error_mode", null, albums.get(position).getInfo(), albums.size(), (position + 1)) :
						ErrorDetailFragment.newInstance(albums.get(position).getInfo(), albums.size(), (position + 1));
		}
	}

	@Override
	public int getCount() {
		return albums.size();
	}

	@Override
	public int getItemPosition(Object object) {
		// Returning POSITION_NONE makes the pager drop every existing page on
		// notifyDataSetChanged, so all pages are rebuilt from the list set by setAlbums.
		return POSITION_NONE;
	}

	/**
	 * The list is held as given; notifyDataSetChanged() refreshes the pager after the swap.
	 */
	public void setAlbums(List<ErrorPaperAlbumBean> albums) {
		this.albums = albums;
		notifyDataSetChanged();
	}

}
