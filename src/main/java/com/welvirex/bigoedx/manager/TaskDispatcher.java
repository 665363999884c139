/*
 * Static list of TaskCallback listeners that notifyListeners calls in registration order. Null
 * entries are skipped, and an exception from one listener is printed and stops the rest.
 */
package com.welvirex.bigoedx.manager;

import com.welvirex.bigoedx.listener.TaskCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * 任务回调的分发
 */
public class TaskDispatcher
{

	private static List<TaskCallback> listeners = new ArrayList<TaskCallback>();

	public static void addListener(TaskCallback listener)
	{
		listeners.add(listener);
	}

	public static void removeListener(TaskCallback listener)
	{
		listeners.remove(listener);
	}

	public static void notifyListeners()
	{
		try
		{
			for (TaskCallback listener : listeners)
			{
				if (listener != null)
				{
					listener.onNotify();
				}
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

	}
}
