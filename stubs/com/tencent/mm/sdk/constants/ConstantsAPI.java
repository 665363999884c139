/*
 * Stand-in for the WeChat SDK (com.tencent.mm.sdk, not served); WeChat is not installed here, so
 * no login or payment ever happens.
 * This class: the SDK's command type numbers.
 */
package com.tencent.mm.sdk.constants;

public final class ConstantsAPI {
    public static final int COMMAND_SENDAUTH = 1;
    public static final int COMMAND_PAY_BY_WX = 5;

    private ConstantsAPI() {
    }
}
