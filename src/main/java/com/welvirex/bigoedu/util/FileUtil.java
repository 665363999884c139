/*
 * File helpers: one builds, and creates if needed, a directory path on external storage; the other
 * reads a whole text file into a string.
 */
package com.welvirex.bigoedu.util;

import android.os.Environment;
import android.util.Log;

import com.welvirex.bigoedu.common.CachePaths;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class FileUtil {

    public static String getAppDataDirectory() {
        // The value of imgCacheDir is appended directly after "studyapp" with no separator added,
        // and the trailing separator lets callers append a file name.
        String fullPath = Environment.getExternalStorageDirectory().getPath() + File.separator + "studyapp"
                + CachePaths.imgCacheDir + File.separator;
        File dir = new File(fullPath);
        // The result of mkdirs is not checked, so the path is returned even if it could not be
        // created.
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return fullPath;
    }

    /**
     * 读取文件 file name 是文件的路径
     * */
    public static String readFileText(String fileName) {
        // Returns an empty string for a directory, a missing file or a read error. Otherwise it
        // returns every line followed by a newline, so a file without a final newline gains one;
        // for example, "a\nb" becomes "a\nb\n".
        String res = "";
        File file = new File(fileName);
        if (file.isDirectory()) {
            Log.d("TestFile", "The File doesn't not exist.");
        } else {
            try {
                InputStream fis = new FileInputStream(file);
                if (fis != null) {
                    // The reader is built without a charset argument, so it uses the platform
                    // default charset.
                    InputStreamReader isr = new InputStreamReader(fis);
                    BufferedReader br = new BufferedReader(isr);
                    String line = null;
                    while ((line = br.readLine()) != null) {
                        res += line + "\n";
                    }
                }
                fis.close();
            } catch (FileNotFoundException e) {
                Log.d("TestFile", "The File doesn't not exist.");
            } catch (IOException e) {
                Log.d("TestFile", e.getMessage());
            }
        }
        return res;
    }

}
