/*
 * Plain holder for one explanation video: its id, title, introduction and address, all strings;
 * the getters and setters read and write them with no checks.
 */
package com.welvirex.bigoedu.bean;

/**
 * 讲解视频信息Bean
 *
 */
public class VideoInfoBean {

	private String id;
	/**
	 * 视频的标题
	 */
	private String video_title;
	/**
	 * 视频介绍
	 */
	private String video_intro;
	/**
	 * 视频地址
	 */
	private String video_address;
	public String getId() {
		return id;
	}
	public String getVideo_address() {
		return video_address;
	}
	public String getVideo_intro() {
		return video_intro;
	}
	public String getVideo_title() {
		return video_title;
	}
	public void setId(String id) {
		this.id = id;
	}
	public void setVideo_address(String video_address) {
		this.video_address = video_address;
	}
	public void setVideo_intro(String video_intro) {
		this.video_intro = video_intro;
	}
	public void setVideo_title(String video_title) {
		this.video_title = video_title;
	}
	/**
	 * Lists all four fields with the string values wrapped in single quotes; null fields print as
	 * null.
	 */
	@Override
	public String toString() {
		return "VideoInfoBean{"+
"id='"+id+'\''+
", video_title='"+video_title+'\''+
", video_intro='"+video_intro+'\''+
", video_address='"+video_address+'\''+
'}';
	}
	
	
	
}
