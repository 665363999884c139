/*
 * Builds a device identifier once and caches it: a UUID string formed from hashes of the telephony
 * device id, the SIM serial number and the Android ID.
 */
package com.welvirex.bigoedu.util;

import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.welvirex.bigoedu.base.MyApplication;

import java.util.UUID;

/**
 * 获取手机的唯一标识
 */
public class DeviceIdUtil {

    /**
     * Empty until the first getDeviceId call; after that it holds the generated UUID for the rest
     * of the process.
     */
    private static String deviceId = "";

    // 获取手机的唯一标识
    public static String getDeviceId() {
        // Any value longer than one character counts as cached, and a generated UUID string is
        // always longer, so generation runs only on the first call.
        if (deviceId.length() > 1 && !deviceId.equals("")) {
            return deviceId;
        } else {  // 如果还没生成uuid，去生成uuid
            deviceId = generateDeviceId();
            return deviceId;
        }
    }

    public static String generateDeviceId() {
        String serial = "";
        TelephonyManager tm = (TelephonyManager) MyApplication.getContext().getSystemService(Context.TELEPHONY_SERVICE);
        // Concatenating with an empty string turns a null result into the text "null", so the
        // hashCode calls below never receive null.
        String tmDevice = "" + tm.getDeviceId();
        String tmSerial = "" + tm.getSimSerialNumber();
        String androidId = "" + android.provider.Settings.Secure.getString(
                MyApplication.getContext().getContentResolver(),
                android.provider.Settings.Secure.ANDROID_ID);
        // The high 64 bits come from the Android ID hash; the low 64 bits OR the device-id hash
        // shifted up 32 bits with the SIM-serial hash widened to long.
        UUID deviceUuid = new UUID(androidId.hashCode(),
                ((long) tmDevice.hashCode() << 32) | tmSerial.hashCode());
        serial = deviceUuid.toString();
        return serial;
    }
}
