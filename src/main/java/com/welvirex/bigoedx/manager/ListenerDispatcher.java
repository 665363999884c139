/*
 * Static, process-wide registry of LoadingDisplay listeners that sends three kinds of notification
 * to every registered non-null listener, in registration order. A listener stays registered until
 * removeListener is called with the same object.
 */
package com.welvirex.bigoedx.manager;

import com.welvirex.bigoedx.listener.LoadingDisplay;

import java.util.ArrayList;
import java.util.List;

/**
 * 回调分发，通知所有已注册的监听者
 */
public class ListenerDispatcher
{

	private static List<LoadingDisplay> listeners = new ArrayList<>();

	public static void addListener(LoadingDisplay listener)
	{
		// Duplicates are allowed: a listener added twice is notified twice, and each
		// removeListener call drops one copy.
		listeners.add(listener);
	}

	public static void removeListener(LoadingDisplay listener)
	{
		listeners.remove(listener);
	}

	public static void notifyPrimary()
	{
		// An exception from any listener ends the loop and is only printed, so later listeners are
		// skipped. This includes a ConcurrentModificationException when a listener adds or removes
		// itself during the loop.
		try
		{
			for (LoadingDisplay listener : listeners)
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
		// Unlike notifyPrimary, an exception thrown by a listener here propagates to the caller.
		for (LoadingDisplay listener : listeners)
		{
			if (listener != null)
			{
				listener.onSecondaryNotify();
			}
		}
	}

	public static void notifyTertiary()
	{
		for (LoadingDisplay listener : listeners)
		{
			if (listener != null)
			{
				listener.onTertiaryNotify();
			}
		}
	}
}
