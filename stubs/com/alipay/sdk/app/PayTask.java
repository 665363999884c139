/*
 * Stand-in for the Alipay SDK's com.alipay.sdk.app.PayTask (not served). It is no payment
 * service: no order is sent anywhere and every payment answers as failed (resultStatus "4000",
 * the SDK's "order payment failed"), never paid. Only a test may choose another answer, through
 * setResultStatusForTest.
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    /** The SDK's status for a failed order payment. */
    private static final String STATUS_FAILED = "4000";

    private static volatile String testResultStatus;

    /**
     * The activity is ignored in this stub, whereas the SDK's PayTask uses it to open Alipay's
     * payment screen.
     */
    public PayTask(Activity activity) {
    }

    /**
     * For tests only: the resultStatus every later payment answers ("9000" is paid); null goes
     * back to answering failed.
     */
    public static void setResultStatusForTest(String resultStatus) {
        testResultStatus = resultStatus;
    }

    /**
     * Answers with the keys the SDK's result map has: resultStatus, result and memo.
     */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        // isShowPayLoading is ignored here too; the SDK shows a loading view when it is true.
        String status = resultStatus();
        Map<String, String> result = new HashMap<String, String>();
        result.put("resultStatus", status);
        result.put("result", resultText(status));
        result.put("memo", memo(status));
        return result;
    }

    /**
     * Answers in the SDK's text form: resultStatus={..};memo={..};result={..}.
     */
    public String pay(String orderInfo, boolean isShowPayLoading) {
        String status = resultStatus();
        return "resultStatus={" + status + "};memo={" + memo(status) + "};result={" + resultText(status) + "}";
    }

    private static String resultStatus() {
        String status = testResultStatus;
        return status != null ? status : STATUS_FAILED;
    }

    private static String resultText(String status) {
        return "9000".equals(status) ? "success=\"true\"" : "";
    }

    private static String memo(String status) {
        return "9000".equals(status) ? "" : "Alipay is not available";
    }
}
