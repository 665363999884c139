/*
 * Process-wide user state. The login flag, names, department, student number, login time and head
 * image live only in memory, while the token, token secret and learn times are read and written
 * through PreferenceStore. logout clears the login flag and the stored credentials, then deletes
 * all local error data; it leaves the in-memory name, department and image fields unchanged.
 */
package com.welvirex.bigoedx.manager;

/**
 * 用户信息
 */
public class UserSession
{
	private static UserSession instance;
	private boolean loggedIn = false;
	private String userName;
	private String realName;// 真实姓名
	private String department = "";// 部门
	private long loginTime;
	private String headImage;
	private String studentNumber = "";// 学号

	public static UserSession getInstance()
	{
		if (instance == null)
		{
			instance = new UserSession();
		}
		return instance;
	}

	/**
	 * logout runs first, so listeners reached by notifySecondary already see the user logged out
	 * and an empty stored token.
	 */
	public static void logoutAndReset()
	{
		getInstance().logout();
		ListenerDispatcher.notifySecondary();
		PaperRepository.getInstance().deleteAllErrorData();
	}

	public void setHeadImage(String headImage)
	{
		this.headImage = headImage;
	}

	public void setLoginTime(long loginTime)
	{
		this.loginTime = loginTime;
	}

	public void setUserName(String userName)
	{
		this.userName = userName;
	}

	public void setLoggedIn(boolean loggedIn)
	{
		this.loggedIn = loggedIn;
	}

	public void setLastLearnTime(String lastLearnTime)
	{
		// Learn times are kept only in preferences, not in fields; getLastLearnTime returns an
		// empty string until one is set.
		PreferenceStore.getInstance().putString("last_learn_time", lastLearnTime).commit();
	}

	public void setRealName(String realName)
	{
		this.realName = realName;
	}
	public boolean isLoggedIn()
	{
		return loggedIn;
	}

	public String getUserName()
	{
		return userName;
	}
	public void setTotalLearnTime(String totalLearnTime)
	{
		PreferenceStore.getInstance().putString("total_learn_time", totalLearnTime).commit();
	}
	public String getTotalLearnTime()
	{
		return PreferenceStore.getInstance().getString("total_learn_time");
	}

	public long getLoginTime()
	{
		return loginTime;
	}

	/**
	 * Returns an empty string, not null, when no token is stored and after logout.
	 */
	public String getToken()
	{
		return PreferenceStore.getInstance().getString("token");
	}

	public String getHeadImage()
	{
		return headImage;
	}

	public String getOatchTokenSecret()
	{
		return PreferenceStore.getInstance().getString("oatch_token_secret");
	}
	public String getRealName()
	{
		return realName;
	}
	public void logout()
	{
		loggedIn = false;
		// Each put is committed separately. After logout, login_time reads 0 rather than the -1
		// default, and last_learn_time reads "0" rather than an empty string.
		PreferenceStore.getInstance().putString("oatch_token_secret", "").commit();
		PreferenceStore.getInstance().putString("token", "").commit();
		PreferenceStore.getInstance().putString("user_name", "").commit();
		PreferenceStore.getInstance().putLong("login_time", 0l).commit();
		PreferenceStore.getInstance().putString("head_image", "").commit();
		PreferenceStore.getInstance().putString("last_learn_time", "0").commit();
		PaperRepository.getInstance().deleteAllErrorData();
	}
	public String getDepartment()
	{
		return department;
	}

	public void setDepartment(String department)
	{
		this.department = department;
	}

	public String getLastLearnTime()
	{
		return PreferenceStore.getInstance().getString("last_learn_time");
	}

	public String getStudentNumber()
	{
		return studentNumber;
	}

	public void setStudentNumber(String studentNumber)
	{
		this.studentNumber = studentNumber;
	}

}
