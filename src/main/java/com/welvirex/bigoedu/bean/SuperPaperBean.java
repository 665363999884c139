/*
 * Plain holder for one list entry: text, description, image and cost as strings, plus an int type.
 */
package com.welvirex.bigoedu.bean;

/**
 * 讲解和试卷中每项类
 *
 */
public class SuperPaperBean {
	/**
	 * 每项文字
	 */
	private String text;
	/**
	 * 每项描述
	 */
	private String context;
	/**
	 * 每项图片
	 */
	private String image;
	
	/**
	 * Kept as a String and not parsed into a number here.
	 */
	private String cost;
	
	
	
	/**
	 * Defaults to 0 until setType is called.
	 */
	private int type;

	public String getContext() {
		return context;
	}

	public void setContext(String context) {
		this.context = context;
	}

	public String getCost() {
		return cost;
	}

	public void setCost(String cost) {
		this.cost = cost;
	}

	public String getImage() {
		return image;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}
	
	
	
}
