package com.welvirex.bigoedu.bean;

/**
 * 版本号实体类
 *
 */
public class VersionBean {
	/**
	 * 版本号
	 */
	private String version;

	/**
	 * Kept as a String, so comparing versions needs parsing rather than string order.
	 */
	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}
	
	
}
