/*
 * Two file helpers that share no state: one builds and creates an app cache directory under
 * external storage, the other reads a whole text file into one string.
 */
package com.welvirex.bigoedx.util;

import android.os.Environment;
import android.util.Log;

import com.welvirex.bigoedx.manager.FilePaths;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class FileUtils {

    public static String getAppDir() {
        // The path always ends with a separator so callers can append a file name directly.
        String dir = Environment.getExternalStorageDirectory().getPath() + File.separator
                + "juyuanedu" + FilePaths.imgCacheDir + File.separator;
        File dirFile = new File(dir);
        if (!dirFile.exists()) {
            // The result of mkdirs is not checked, so the path is returned whether or not creation
            // succeeded.
            dirFile.mkdirs();
        }
        return dir;
    }

    public static String readFile(String filePath) {
        String str = "";
        String strFilePath = filePath;
        // \u6bcf\u6b21\u8bfb\u53d6\u6587\u4ef6\u65f6\uff0c\u5bf9\u9700\u8981\u7684\u6570\u636e\u521d\u59cb\u5316
        File file = new File(strFilePath);
        // A directory path yields the empty string, as does a missing file through the
        // FileNotFoundException branch.
        if (file.isDirectory()) {
            Log.d("TestFile", "The File doesn't not exist.");
        } else {
            try {
                InputStream instream = new FileInputStream(file);
                if (instream != null) {
                    // The reader decodes with the platform default charset.
                    InputStreamReader inputreader = new InputStreamReader(instream);
                    BufferedReader buffreader = new BufferedReader(inputreader);
                    String line;
                    // \u5206\u884c\u8bfb\u53d6
                    while ((line = buffreader.readLine()) != null) {
                        // Every line gets a newline appended, including the last, so a two-line
                        // file holding a and b returns a and b each followed by a newline.
                        str += line + "\n";
                    }
                    instream.close();
                }
            } catch (FileNotFoundException e) {
                Log.d("TestFile", "The File doesn't not exist.");
            } catch (IOException e) {
                Log.d("TestFile", e.getMessage());
            }
        }
        return str;
    }
}
