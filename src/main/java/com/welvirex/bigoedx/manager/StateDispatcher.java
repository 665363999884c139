/*
 * Static registry of StateCallback listeners with two notifications, each sent to every registered
 * non-null listener in registration order. Both notify methods catch and print any exception,
 * which also ends delivery to the listeners after the one that threw.
 */
package com.welvirex.bigoedx.manager;

import com.welvirex.bigoedx.listener.StateCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * 状态回调的分发，支持注册与移除监听者
 */
public class StateDispatcher
{

	private static List<StateCallback> listeners = new ArrayList<StateCallback>();

	public static void addListener(StateCallback listener)
	{
		listeners.add(listener);
	}

	public static void removeListener(StateCallback listener)
	{
		listeners.remove(listener);
	}

	public static void notifyPrimary()
	{
		try
		{
			for (StateCallback listener : listeners)
			{
				if (listener != null)
				{
					listener.onPrimaryNotify();
				}
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	public static void notifySecondary()
	{
		try
		{
			for (StateCallback listener : listeners)
			{
				if (listener != null)
				{
					listener.onSecondaryNotify();
				}
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

}
