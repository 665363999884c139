/*
 * Opens a screen for one hot course card, chosen by the card's BannerItem type. "1" opens a web
 * view, "2" opens course detail and "3" opens paper detail, each receiving the item's link as an
 * extra. Any other type does nothing.
 */
package com.welvirex.bigoedx.adapter;

import android.content.Intent;
import android.view.View;

import com.welvirex.bigoedx.entity.BannerItem;
import com.welvirex.bigoedx.viewimpl.CourseDetailActivity;
import com.welvirex.bigoedx.viewimpl.PaperDetailActivity;
import com.welvirex.bigoedx.viewimpl.WebViewActivity;

import java.util.List;

class HotCourseClickListener implements View.OnClickListener{
	final HomeCourseAdapter adapter;
	final List list;
	final int index;

	HotCourseClickListener(HomeCourseAdapter adapter, List list, int index){
		this.adapter = adapter;
		this.list = list;
		this.index = index;
	}

	@Override
	public void onClick(View v) {
		// The list and index are read when the click happens, so the entry used is whatever the
		// list holds at that index then. Each case puts getLink under a different extra key.
		switch (((BannerItem) list.get(index)).getType()) {
		case "1":
			adapter.context.startActivity(new Intent(adapter.context,
					WebViewActivity.class).putExtra(
					"webview_rul", ((BannerItem) list.get(index)).getLink()));
			break;
		case "2":
			adapter.context.startActivity(new Intent(adapter.context,
					CourseDetailActivity.class).putExtra(
					"course_id", ((BannerItem) list.get(index)).getLink()));
			break;
		case "3":
			adapter.context.startActivity(new Intent(adapter.context,
					PaperDetailActivity.class).putExtra(
					PaperDetailActivity.paperIdKey, ((BannerItem) list.get(index)).getLink()));
			break;
		default:
			break;
		}
	}
}
