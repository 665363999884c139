package com.welvirex.bigoedu.service;

import com.google.gson.reflect.TypeToken;
import com.welvirex.bigoedu.entity.Result;
import com.welvirex.bigoedu.entity.VersionBean;

/**
 * Gson type token for parsing the version answer as Result<VersionBean>.
 */
class UpdateVersionType extends TypeToken<Result<VersionBean>> {
}
