/*
 * Shared path constants: two cache subdirectory names, each starting with the platform separator,
 * and the APK file path.
 */
package com.welvirex.bigoedx.manager;

import com.welvirex.bigoedx.util.FileUtils;

import java.io.File;

/**
 * 常用的文件路径抽取
 */
public class FilePaths
{

	public static final String imgCacheDir = File.separator + "imgcache";
	public static final String fileCacheDir = File.separator + "filecache";
	/**
	 * Resolved once when the class loads; the file name is appended directly to whatever getAppDir
	 * returns, with no separator added here.
	 */
	public static final String apkPath = FileUtils.getAppDir() + "biguo.apk";

}
