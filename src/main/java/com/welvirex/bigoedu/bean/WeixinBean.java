/*
 * Holds an OAuth token and token secret together with a nickname and head image URL; each getter
 * and setter just reads or writes its field, with no validation.
 */
package com.welvirex.bigoedu.bean;

public class WeixinBean {
	
	/**
	 * Both token fields stay null until they are set.
	 */
	private String oauth_token;
	private String oauth_token_secret;
	
	private String nickname;
	private String headimgurl;
	
	public String getHeadimgurl() {
		return headimgurl;
	}
	public String getNickname() {
		return nickname;
	}
	public String getOauth_token() {
		return oauth_token;
	}
	public String getOauth_token_secret() {
		return oauth_token_secret;
	}
	public void setHeadimgurl(String headimgurl) {
		this.headimgurl = headimgurl;
	}
	public void setNickname(String nickname) {
		this.nickname = nickname;
	}
	public void setOauth_token(String oauth_token) {
		this.oauth_token = oauth_token;
	}
	public void setOauth_token_secret(String oauth_token_secret) {
		this.oauth_token_secret = oauth_token_secret;
	}

	
}
