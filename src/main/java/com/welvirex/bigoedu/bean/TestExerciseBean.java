/*
 * Pairs a screen title with its list of SuperPaperBean entries. dataList stays null until
 * setDataList is called, and the getter returns the stored list itself.
 */
package com.welvirex.bigoedu.bean;

import java.util.List;

/**
 * 试卷、练习导航界面数据实体类
 *
 */
public class TestExerciseBean {
	/**
	 * 界面标题
	 */
	private String title;
	/**
	 * 讲解或试卷列表
	 */
	private List<SuperPaperBean> dataList;

	public List<SuperPaperBean> getDataList() {
		return dataList;
	}

	public String getTitle() {
		return title;
	}

	public void setDataList(List<SuperPaperBean> dataList) {
		this.dataList = dataList;
	}

	public void setTitle(String title) {
		this.title = title;
	}
	
	
	
}
