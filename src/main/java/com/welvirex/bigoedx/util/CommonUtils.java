/*
 * Static helpers that share no state: unit and number conversion, time and duration text, mapping
 * option indexes to letters or labels, a phone pattern check, app version lookup, hex digest,
 * lenient number parsing, question de-duplication and launching the package installer. The version
 * lookups and installApk reach the package manager, resources and activity start through
 * MyApplication.getInstance().
 */
package com.welvirex.bigoedx.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;

import com.welvirex.bigoedu.R;
import com.welvirex.bigoedx.base.MyApplication;
import com.welvirex.bigoedx.manager.FilePaths;
import com.welvirex.bigoedx.entity.QuestionBean;

import java.io.File;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Formatter;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.Set;
import java.util.regex.Pattern;

public class CommonUtils {
    // \u5c06dp\u8f6c\u6362\u6210px
    public static int dpToPx(Context context, float dp) {
        // Adding 0.5 before the int cast rounds to the nearest pixel, e.g. 10 dp at density 2.75
        // gives 27.5 + 0.5 = 28 px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    //\u83b7\u53d6\u5f53\u524d\u65f6\u95f4
    public static String getCurrentTimeText() {
        String timeText = null;
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(System.currentTimeMillis());
        // HOUR is the 12-hour field, so noon reads 0, and neither value is zero-padded, so 14:05
        // gives 2 and 5 joined as 2:5 after the AM/PM prefix.
        int h=c.get(Calendar.HOUR);
        int m=c.get(Calendar.MINUTE);

        int ap=c.get(Calendar.AM_PM);
        if(ap==Calendar.AM){
            timeText = "";
        } else if(ap==Calendar.PM) {
            timeText = "";
        }
        timeText += h +":"+m;
        return timeText;
    }

    //\u5f53\u67d0\u4e2a\u6570\u662f\u6574\u6570\uff0c\u5c31\u53bb\u6389\u5c0f\u6570\u70b9
    public static String formatNumber(double number) {
        // Whole values drop the decimal part, e.g. 3.0 gives 3 while 3.5 stays 3.5; values beyond
        // int range fail the test because the cast clamps them, so 1e10 comes out as 1.0E10.
        if((int)number == number) {
            return (int) number +"";
        } else {
            return number+"";
        }
    }

    //\u968f\u673a\u5b57\u7b26\u4e32
    public static String randomString(int length) {
        String str="abcdefghijklmnopqrstuvwxyz0123456789";
        Random random=new Random();
        StringBuffer sb=new StringBuffer();
        // Each of the length characters is drawn from the 36 lowercase letters and digits; a zero
        // or negative length gives an empty string.
        for(int i=0;i<length;i++){
            int number=random.nextInt(str.length());
            sb.append(str.charAt(number));
        }
        return sb.toString();
    }

    //\u683c\u5f0f\u5316\u65f6\u957f
    public static String formatDuration(long idle) {

        StringBuilder formatBuilder = new StringBuilder();
        Formatter formatter = new Formatter(formatBuilder, Locale.getDefault());

        idle = idle / 1000;
        // idle now holds whole seconds, and minutes are not capped at 60, e.g. 3,725,000 ms gives
        // 62 minutes and 5 seconds.
        int seconds = (int) idle % 60;
        int minutes = (int) idle / 60;
        formatBuilder.setLength(0);
        return formatter.format("", minutes, seconds).toString();
    }

    //\u8f6c\u6362\u6210\u9009\u9879\u5b57\u6bcd\u5e76\u62fc\u63a5\u5728\u4e00\u8d77
    public static String encodeOptionLetters(List<Integer> integers) {
        // Each index maps to A through H via toOptionLetter, and the letters are sorted, so [2, 0]
        // gives AC; any other index becomes a space, which sorts first.
        int size = integers.size();
        char[] letters = new char[size];
        for(int i=0; i<size; i++) {
            letters[i] = toOptionLetter(integers.get(i));
        }
        Arrays.sort(letters);
        return new String(letters);
    }

    private static char toOptionLetter(int idx) {
        switch (idx) {
            case 0:
                return 'A';
            case 1:
                return 'B';
            case 2:
                return 'C';
            case 3:
                return 'D';
            case 4:
                return 'E';
            case 5:
                return 'F';
            case 6:
                return 'G';
            case 7:
                return 'H';
            default:
                return ' ';
        }
    }

    //\u5224\u65ad\u5b57\u7b26\u4e32\u662f\u5426\u5339\u914d\u6b63\u5219
    public static boolean isMobileNumber(String phone) {
        // The whole string must be 1 followed by exactly ten digits; a null phone throws from
        // matcher.
        String matchStr = "1\\d{10}";
        Pattern pattern = Pattern.compile(matchStr);
        return pattern.matcher(phone).matches();
    }

    //\u83b7\u53d6\u7248\u672c\u53f7
    public static String getVersionText() {
        String version_txt="";
        try {
            /*获取packagemanager的实例 */
            PackageManager packageManager = MyApplication.getInstance().getPackageManager();
            /*getPackageName()是当前应用的包名 */
            PackageInfo packInfo = packageManager.getPackageInfo(MyApplication.getInstance().getPackageName(),0);
            String version = packInfo.versionName;
            version_txt=MyApplication.getInstance().getString(R.string.version_name) + version;
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure, including a missing package entry, yields the not-found string instead
            // of throwing.
            version_txt=MyApplication.getInstance().getString(R.string.version_can_not_find);
        }
        return version_txt;
    }

    /**
     * Indexes 0 to 7 map to fixed labels; any other index builds its label from the number itself.
     */
    public static String toOptionLabel(int index)
    {
        switch (index)
        {
            case 0:
                return "";
            case 1:
                return "";
            case 2:
                return "";
            case 3:
                return "";
            case 4:
                return "";
            case 5:
                return "";
            case 6:
                return "";
            case 7:
                return "";
            default:
                return (index+"")+"";
        }
    }

    public static String toOptionLabels(List<Integer> choiceList) {
        int size = choiceList.size();
        String names = "";
        // Labels are joined in list order with no separator and no sorting, unlike
        // encodeOptionLetters.
        for(int i=0; i<size; i++) {
            String label = toOptionLabel(choiceList.get(i));
            names += label;
        }
        return names;
    }

    public static String formatDurationHours(long duration) {
        StringBuilder formatBuilder = new StringBuilder();
        Formatter formatter = new Formatter(formatBuilder, Locale.getDefault());
        // The same seconds value is split three ways, e.g. 3,725,000 ms is 3725 s, giving 1 hour,
        // 2 minutes and 5 seconds; hours are not capped at 24.
        int seconds = (int) (duration / 1000) % 60;
        int minutes = (int) (duration / 1000) / 60 % 60;
        int hours = (int) (duration / 1000) / 3600;
        formatBuilder.setLength(0);
        return formatter.format("", hours, minutes, seconds).toString();
    }

    public static int getVersionCode() {
        int versionCode=0;
        try {
            /*获取packagemanager的实例 */
            PackageManager packageManager = MyApplication.getInstance().getPackageManager();
            /*getPackageName()是当前应用的包名 */
            PackageInfo packInfo = packageManager.getPackageInfo(MyApplication.getInstance().getPackageName(),0);
            // Stays 0 when the lookup throws, so 0 also signals failure.
            versionCode = packInfo.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    public static final String hexDigest(String s) {
        final char hexDigits[] = { '0', '1', '2', '3', '4', '5', '6', '7',
                '8', '9', 'a', 'b', 'c', 'd', 'e', 'f' };
        try {
            // getBytes uses the platform default charset, so the digest depends on that charset
            // for non-ASCII text.
            byte[] strTemp = s.getBytes();
            MessageDigest mdTemp = MessageDigest.getInstance("");
            mdTemp.update(strTemp);
            byte[] md = mdTemp.digest();
            int j = md.length;
            char str[] = new char[j * 2];
            int k = 0;
            for (int i = 0; i < j; i++) {
                byte byte0 = md[i];
                // Each digest byte becomes two hex characters, high nibble first; masking with 0xf
                // after the shift drops the sign bits, e.g. byte 0xA3 gives a then 3.
                str[k++] = hexDigits[byte0 >>> 4 & 0xf];
                str[k++] = hexDigits[byte0 & 0xf];
            }
            return new String(str);
        } catch (Exception e) {
            // Any exception, including an unknown algorithm name, returns null.
            return null;
        }
    }

    /**
     * Returns 0 on any failure, such as null or text like 12a, after logging the stack trace, so a
     * real 0 and a failure look the same.
     */
    public static int parseIntSafe(String string) {
        int ret = 0;
        try {
            ret = Integer.parseInt(string);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * Same rule as parseIntSafe, but the failure is swallowed without logging.
     */
    public static float parseFloatSafe(String string) {
        float ret = 0.0f;
        try {
            ret = Float.parseFloat(string);
        } catch (Exception e) {

        }
        return ret;
    }

    public static double parseDoubleSafe(String string) {
        double ret = 0.0;
        try {
            ret = Double.parseDouble(string);
        } catch (Exception e) {

        }
        return ret;
    }

    public static String getCurrentDateKey() {
        Calendar cal = Calendar.getInstance();

        // Calendar.MONTH is zero-based, so one is added; the key is built from month and day only,
        // so the same date in different years gives the same key.
        int month = cal.get(Calendar.MONTH) + 1;
        int day = cal.get(Calendar.DAY_OF_MONTH);
        String date = month + ""+ day+"";
        return date;
    }

    public static List<QuestionBean> distinctQuestions(List<QuestionBean> savedQuestions) {
        Set<String> questionIds = new HashSet<String>();
        List<QuestionBean> ret = new ArrayList<>();
        for(QuestionBean question : savedQuestions) {
            // The key joins paper id and question id, so the same question id in two papers is
            // kept twice; the first occurrence wins and input order is kept.
            String key = question.getPaperId() + question.getId();
            boolean added = questionIds.add(key);
            if(added) {
                ret.add(question);
            }
        }
        return ret;
    }

    //\u5b89\u88c5apk
    public static void installApk() {
        File file=new File(FilePaths.apkPath);
        // A missing APK file shows the install-failed toast and nothing is launched.
        if(!file.exists()){
            ToastUtils.showToast(MyApplication.getInstance().getResources().getString(R.string.install_failed));
            return;
        }

        Intent intent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK is required because the installer is started from the application context
        // rather than from an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri = Uri.parse("file://" + file.toString());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // From Android 7 a file address can't leave the app; the installer gets a content address.
            uri = FileProvider.getUriForFile(MyApplication.getInstance(), MyApplication.getInstance().getPackageName() + ".fileprovider", file);
            // Without this grant the installer could not open the content address.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        MyApplication.getInstance().startActivity(intent);
    }
}
