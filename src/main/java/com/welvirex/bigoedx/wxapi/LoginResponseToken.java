/*
 * Subclassing TypeToken captures ApiResponse<UserInfo> as a runtime Type, which WXEntryActivity
 * passes to the login request so the reply parses into UserInfo.
 */
package com.welvirex.bigoedx.wxapi;

import com.welvirex.bigoedx.entity.ApiResponse;
import com.welvirex.bigoedx.entity.UserInfo;
import com.google.gson.reflect.TypeToken;

class LoginResponseToken extends TypeToken<ApiResponse<UserInfo>> {

        LoginResponseToken(WXEntryActivity activity) {
            this.activity = activity;
        }

        final WXEntryActivity activity;

    }
