/*
 * Restarts the course page: finishes the running CourseDetailActivity through its static instance,
 * opens a new one with the same course_id, then closes itself.
 */
package com.welvirex.bigoedu.activity;

import android.content.Intent;
import android.os.Bundle;

import com.welvirex.bigoedu.base.BaseActivity;
import com.welvirex.bigoedu.viewimpl.CourseDetailActivity;

public class EmptyActivity extends BaseActivity {

	private String courseId = "";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		courseId = getIntent().getStringExtra("course_id");
		CourseDetailActivity.instance.finish();
		startActivity(new Intent(this, CourseDetailActivity.class).putExtra("course_id", courseId));
		finish();
	}
}
