/*
 * Stand-in for the WeChat SDK (com.tencent.mm.sdk, not served); WeChat is not installed here, so
 * no login or payment ever happens.
 * This class: the login (auth) request and its answer.
 */
package com.tencent.mm.sdk.modelmsg;

import com.tencent.mm.sdk.constants.ConstantsAPI;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;

public final class SendAuth {

    private SendAuth() {
    }

    public static class Req extends BaseReq {
        public String scope;
        public String state;

        @Override
        public int getType() {
            return ConstantsAPI.COMMAND_SENDAUTH;
        }
    }

    /**
     * Unlike the SDK's, code and state never pass through toBundle or fromBundle here.
     */
    public static class Resp extends BaseResp {
        /** The authorization code WeChat hands back on a granted login. */
        public String code;
        public String state;

        @Override
        public int getType() {
            return ConstantsAPI.COMMAND_SENDAUTH;
        }
    }
}
