/*
 * Static broadcast of a text message to every registered non-null CourseRelateViewContract
 * listener, in registration order. The listener list is shared process-wide; an exception from any
 * listener is printed and stops delivery to the listeners after it.
 */
package com.welvirex.bigoedx.manager;

import com.welvirex.bigoedx.listener.CourseRelateViewContract;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息分发
 */
public class MessageDispatcher
{
	private static List<CourseRelateViewContract> listeners = new ArrayList<CourseRelateViewContract>();

	public static void addListener(CourseRelateViewContract listener)
	{
		listeners.add(listener);
	}

	public static void removeListener(CourseRelateViewContract listener)
	{
		listeners.remove(listener);
	}

	public static void notifyMessage(String message)
	{
		try
		{
			for (CourseRelateViewContract listener : listeners)
			{
				if (listener != null)
				{
					listener.onMessage(message);
				}
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
}
