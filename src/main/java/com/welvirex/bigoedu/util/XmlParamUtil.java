package com.welvirex.bigoedu.util;

import android.util.Log;
import android.util.Xml;

import java.io.StringReader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.xmlpull.v1.XmlPullParser;

/**
 * Converts flat string maps to and from a single <xml> wrapper element, and signs a map as an
 * uppercase MD5 digest over its key=value pairs sorted by key.
 */
public class XmlParamUtil {

	/**
	 * Keys become tag names and values are appended as given, in the map's key iteration order.
	 */
	public static String toXml(Map<String, String> params) {
		StringBuilder xml = new StringBuilder();
		xml.append("<xml>");
		Set<String> keys = params.keySet();
		for (String key : keys) {
			xml.append("<" + key + ">");
			xml.append(params.get(key));
			xml.append("</" + key + ">");
		}
		xml.append("</xml>");
		Log.e("orion", xml.toString());

		return xml.toString();
	}

	/**
	 * Each start tag except the root <xml> becomes an entry mapping its name to its text, and a
	 * repeated tag keeps its last value. Any parse failure returns null rather than a partial map.
	 */
	public static Map<String, String> parseXml(String xml) {
		Map<String, String> map = null;
		try {
			map = new HashMap<String, String>();
			XmlPullParser pullParser = Xml.newPullParser();
			pullParser.setInput(new StringReader(xml));
			int event = pullParser.getEventType();
			while (event != XmlPullParser.END_DOCUMENT) {
				String key = pullParser.getName();
				switch (event) {
				case XmlPullParser.START_DOCUMENT:
					break;
				case XmlPullParser.START_TAG:
					if (!"xml".equals(key)) {
						// nextText moves the parser to the element's end tag, so the next() call
						// below continues after the element.
						map.put(key, pullParser.nextText());
					}
					break;
				case XmlPullParser.END_TAG:
					break;
				}
				event = pullParser.next();
			}
		} catch (Exception e) {
			return null;
		}
		return map;
	}

	/**
	 * Sorts the keys in natural string order, joins them as key=value&, keeping the trailing &,
	 * and returns the MD5 of that string in uppercase. For example, {b=2, a=1} hashes "a=1&b=2&".
	 */
	public static String signParams(Map<String, String> params) {
		String[] keys = new String[params.size()];
		int i = 0;
		for (Iterator<String> iterator = params.keySet().iterator(); iterator
				.hasNext();) {
			keys[i++] = (String) iterator.next();
		}
		Arrays.sort(keys);

		StringBuilder sb = new StringBuilder();
		String[] sortedKeys = keys;
		int keyCount = keys.length;
		for (int index = 0; index < keyCount; ++index) {
			String key = sortedKeys[index];
			sb.append(key).append("=").append((String) params.get(key))
					.append("&");
		}

		sb.append("");
		return Md5Util.md5(sb.toString()).toUpperCase();
	}
}
