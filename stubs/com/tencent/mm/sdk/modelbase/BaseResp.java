/*
 * Stand-in for the WeChat SDK (com.tencent.mm.sdk, not served); WeChat is not installed here, so
 * no login or payment ever happens.
 * This class: WeChat's answer to a request, with the SDK's error codes.
 */
package com.tencent.mm.sdk.modelbase;

public abstract class BaseResp {
    public int errCode;
    public String errStr;
    public String transaction;
    public String openId;

    /** The command answered, one of ConstantsAPI's COMMAND_ numbers. */
    public abstract int getType();

    public interface ErrCode {
        int ERR_OK = 0;
        int ERR_COMM = -1;
        int ERR_USER_CANCEL = -2;
        int ERR_SENT_FAILED = -3;
        int ERR_AUTH_DENIED = -4;
        int ERR_UNSUPPORT = -5;
    }
}
