package com.welvirex.bigoedu.entity;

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
	 * Where the new version's file is downloaded from.
	 */
	private String download_url;

	public String getDownload_url() {
		return download_url;
	}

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
