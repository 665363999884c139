/*
 * Static helpers shared by the app: dp-to-pixel conversion, option letters, time and score text,
 * lenient number parsing, phone checks, question de-duplication, and reading or installing the app
 * package. Most public methods are one-line aliases that forward unchanged to a single
 * implementation, so a change to indexToLetter, formatAnswers, toInt, parseNumber or isMobile
 * changes every alias with it. The parsers catch every exception and fall back to zero instead of
 * throwing.
 */
package com.welvirex.bigoedu.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;

import com.welvirex.bigoedu.R;
import com.welvirex.bigoedu.common.CachePaths;
import com.welvirex.bigoedu.base.MyApplication;
import com.welvirex.bigoedu.entity.QuestionBean;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.Set;
import java.util.regex.Pattern;

/**
 * 尺寸转换、格式化和解析的工具类
 */
public class DensityUtils {

    /**
     * 11 digits starting with 1.
     */
    private static final Pattern PHONE_PATTERN = Pattern.compile("1\\d{10}");

    // 将dp转换成px
    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before the int cast rounds a positive result to the nearest pixel instead of
        // down: 3dp at density 1.5 is 4.5, plus 0.5 gives 5.0, so 5.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dpToPx(Context context, float dp) {
        return dp2px(context, dp);
    }

    /**
     * 选项序号转换成字母，0 为 A；H 之后的序号原样返回
     */
    public static String indexToLetter(int index) {
        // Only 0 to 7 become the letters A to H; 8 and above, and negative indexes, come back as
        // their digits, so 9 gives "9" and -1 gives "-1".
        if (index >= 0 && index < 8) {
            return String.valueOf((char) ('A' + index));
        }
        return index + "";
    }

    public static String toLetter(int index) {
        return indexToLetter(index);
    }

    public static String toOptionLetter(int index) {
        return indexToLetter(index);
    }

    public static String getOptionLabel(int index) {
        return indexToLetter(index);
    }

    /**
     * 选项序号转换成字母并按字母顺序拼接在一起，[2, 0] 为 "AC"
     */
    public static String formatAnswers(List<Integer> indexes) {
        // Sorting a copy leaves the caller's list in its order; duplicates are kept, so [1, 1]
        // gives "BB", and an empty list gives an empty string.
        List<Integer> sorted = new ArrayList<>(indexes);
        Collections.sort(sorted);
        StringBuilder sb = new StringBuilder();
        for (Integer index : sorted) {
            sb.append(indexToLetter(index));
        }
        return sb.toString();
    }

    /**
     * Alias of formatAnswers, as are the six methods after it.
     */
    public static String toLetters(List<Integer> indexes) {
        return formatAnswers(indexes);
    }

    public static String toChoiceLetters(List<Integer> indexes) {
        return formatAnswers(indexes);
    }

    public static String toOptionLetters(List<Integer> indexes) {
        return formatAnswers(indexes);
    }

    public static String getOptionLabels(List<Integer> indexes) {
        return formatAnswers(indexes);
    }

    public static String formatOptionLabels(List<Integer> indexes) {
        return formatAnswers(indexes);
    }

    public static String toAnswerString(List<Integer> indexes) {
        return formatAnswers(indexes);
    }

    public static String joinAnswers(List<Integer> indexes) {
        return formatAnswers(indexes);
    }

    // 格式化时长（毫秒）为 分:秒
    public static String formatTime(long millis) {
        // Integer division drops the milliseconds: 125999 ms is 125 s, shown as "02:05". Minutes
        // are not capped at 59 or at two digits, so 6000000 ms gives "100:00".
        long seconds = millis / 1000;
        return String.format(Locale.getDefault(), "%02d:%02d", seconds / 60, seconds % 60);
    }

    public static String formatElapsed(long millis) {
        return formatTime(millis);
    }

    // 当分数是整数，就去掉小数点
    public static String formatScore(double score) {
        // The cast truncates, so it equals the score only when there is no fraction: 3.0 gives
        // "3", 2.5 gives "2.5"; a value beyond the int range saturates, fails the test and keeps
        // Double's text, such as "1.0E10".
        if ((int) score == score) {
            return (int) score + "";
        }
        return score + "";
    }

    // 随机字符串
    public static String createNonceStr(int length) {
        // Each character is drawn uniformly from these 36 letters and digits; a length of zero or
        // less gives an empty string.
        String str = "abcdefghijklmnopqrstuvwxyz0123456789";
        Random random = new Random();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < length; i++) {
            sb.append(str.charAt(random.nextInt(str.length())));
        }
        return sb.toString();
    }

    /**
     * 当前日期，同一天的记录文本相同
     */
    public static String getCurrentTimeString() {
        // Only the date, in the default time zone, is formatted, so every call on the same day
        // returns the same text.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
    }

    public static boolean isMobile(String phone) {
        // Null gives false; matches() needs the whole string to fit, so spaces, a leading plus or
        // a country code make it false.
        return phone != null && PHONE_PATTERN.matcher(phone).matches();
    }

    public static boolean isPhoneNumber(String phone) {
        return isMobile(phone);
    }

    public static boolean isValidPhone(String phone) {
        return isMobile(phone);
    }

    // 解析失败时返回0
    public static int toInt(String text) {
        // Null, empty, spaced or out-of-range text makes parseInt throw; the trace is printed and
        // 0 returned, so a failed parse looks the same as "0".
        int ret = 0;
        try {
            ret = Integer.parseInt(text);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * Alias of toInt, as are the three methods after it.
     */
    public static int parseCount(String text) {
        return toInt(text);
    }

    public static int parseVersionCode(String text) {
        return toInt(text);
    }

    public static int getPageSize(String titleCount) {
        return toInt(titleCount);
    }

    public static int calculatePageCount(String titleCount) {
        return toInt(titleCount);
    }

    public static double parseNumber(String text) {
        // Failures are swallowed without a trace; parseDouble trims surrounding whitespace, so "
        // 2.5 " gives 2.5, while null or "abc" give 0.0.
        double ret = 0.0;
        try {
            ret = Double.parseDouble(text);
        } catch (Exception e) {
        }
        return ret;
    }

    public static double parseScore(String text) {
        return parseNumber(text);
    }

    public static float parseTotalScore(String text) {
        return (float) parseNumber(text);
    }

    /**
     * 去掉重复的试题，试卷id和试题id都相同的只保留第一个
     */
    public static List<QuestionBean> processQuestions(List<QuestionBean> questions) {
        // The key joins paper id and question id as text; HashSet.add returns false for a key
        // already seen, so the first question wins, later ones are dropped and input order is
        // kept.
        Set<String> keys = new HashSet<String>();
        List<QuestionBean> ret = new ArrayList<>();
        for (QuestionBean question : questions) {
            if (keys.add(question.getPaperId() + question.getId())) {
                ret.add(question);
            }
        }
        return ret;
    }

    //获取版本号
    public static int getVersionCode() {
        // Stays 0 when the package lookup throws.
        int versionCode = 0;
        try {
            PackageManager packageManager = MyApplication.getInstance().getPackageManager();
            PackageInfo packInfo = packageManager.getPackageInfo(MyApplication.getInstance().getPackageName(), 0);
            versionCode = packInfo.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    //获取版本名称
    public static String getVersionName() {
        String versionText;
        try {
            PackageManager packageManager = MyApplication.getInstance().getPackageManager();
            PackageInfo packInfo = packageManager.getPackageInfo(MyApplication.getInstance().getPackageName(), 0);
            // The localized prefix is followed directly by the version name; if the lookup throws,
            // the version_can_not_find text is returned instead.
            versionText = MyApplication.getInstance().getString(R.string.version_name) + packInfo.versionName;
        } catch (Exception e) {
            e.printStackTrace();
            versionText = MyApplication.getInstance().getString(R.string.version_can_not_find);
        }
        return versionText;
    }

    //\u5b89\u88c5apk
    public static void installApk() {
        File file=new File(CachePaths.apkPath);
        // Without the downloaded file nothing is sent to the installer; only a failure toast is
        // shown.
        if(!file.exists()){
            ToastUtil.showToast(MyApplication.getInstance().getResources().getString(R.string.install_failed));
            return;
        }

        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Starting an activity from the application context rather than an activity needs
        // FLAG_ACTIVITY_NEW_TASK.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri = Uri.parse("file://" + file.toString());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // From Android 7 a file address can't leave the app; the installer gets a content address.
            uri = FileProvider.getUriForFile(MyApplication.getInstance(), MyApplication.getInstance().getPackageName() + ".fileprovider", file);
            // Lets the installer read through the content address; on older systems the file
            // address built above is used and needs no grant.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        MyApplication.getInstance().startActivity(intent);
    }
}
