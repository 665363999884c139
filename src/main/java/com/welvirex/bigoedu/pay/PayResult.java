/*
 * Wraps the map that Alipay's payV2 returns and extracts only resultStatus. getResultStatus stays
 * null when the map is null or lacks that key.
 */
package com.welvirex.bigoedu.pay;

import android.text.TextUtils;

import java.util.Map;

/**
 * Alipay's payV2 answer: a map with the keys resultStatus, result and memo. "9000" in resultStatus
 * means paid.
 */
public class PayResult {
    private Map<String, String> rawResult;
    private String resultStatus;

    public PayResult(Map<String, String> rawResult) {
        this.rawResult = rawResult;
    }

    /**
     * Reads resultStatus from the map; must be called before getResultStatus.
     */
    public void parse() {
        if (rawResult == null) {
            return;
        }
        // Scanning the keys gives the same result as rawResult.get("resultStatus") would.
        for (String key : rawResult.keySet()) {
            if (TextUtils.equals(key, "resultStatus")) {
                resultStatus = rawResult.get(key);
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
