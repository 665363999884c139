/*
 * Lazily created singleton that keeps the active enterprise code and name in PreferenceStore under
 * fixed keys. Each setter commits at once, and each getter returns an empty string when nothing
 * has been saved.
 */
package com.welvirex.bigoedx.manager;

/**
 * 使用中的用户企业信息
 */
public class EnterpriseConfig
{
	private static EnterpriseConfig instance;

	public static EnterpriseConfig getInstance()
	{
		if (instance == null)
		{
			instance = new EnterpriseConfig();
		}
		return instance;
	}

	public void setEnterpriseCode(String enterCode)
	{
		PreferenceStore.getInstance().putString("enter_prise_code", enterCode).commit();
	}

	public String getEnterpriseCode()
	{
		return PreferenceStore.getInstance().getString("enter_prise_code");
	}

	public void setEnterpriseName(String enterPriseName)
	{
		PreferenceStore.getInstance().putString("enter_prise_name", enterPriseName).commit();
	}

	public String getEnterpriseName()
	{
		return PreferenceStore.getInstance().getString("enter_prise_name");
	}
}
