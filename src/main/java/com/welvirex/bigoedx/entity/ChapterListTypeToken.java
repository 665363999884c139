/*
 * Captures the generic type ApiResponse<SubtitleBean> so Gson can deserialize the reply with the
 * right payload class.
 */
package com.welvirex.bigoedx.entity;

import com.google.gson.reflect.TypeToken;

class ChapterListTypeToken extends TypeToken<ApiResponse<SubtitleBean>> {
    final PaperListAdapter chapterAdapter;

    ChapterListTypeToken(PaperListAdapter chapterAdapter) {
        super();
        this.chapterAdapter = chapterAdapter;
    }
}
