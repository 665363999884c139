/*
 * Holds fixed cache locations: two directory names that start with the platform separator, and an
 * apk path.
 */
package com.welvirex.bigoedu.common;

import com.welvirex.bigoedu.util.FileUtil;

import java.io.File;

public class CachePaths {

    public static final String imgCacheDir = File.separator + "imgcache";

    public static final String fileCacheDir = File.separator + "filecache";

    /**
     * Built once when the class loads, and no separator is added between the directory and the
     * file name.
     */
    public static final String apkPath = FileUtil.getAppDataDirectory() +
            "biguo.apk";

}
