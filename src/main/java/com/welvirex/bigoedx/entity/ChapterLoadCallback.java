/*
 * Receives a lesson's reply, replaces its subtitle with the text decrypted by the owning adapter,
 * and posts the resulting SubtitleBean on the default EventBus for subscribers.
 */
package com.welvirex.bigoedx.entity;

import com.welvirex.bigoedx.api2.ResultCallback;
import com.welvirex.bigoedx.manager.TaskDispatcher;
import org.greenrobot.eventbus.EventBus;

class ChapterLoadCallback implements ResultCallback {
    final PaperListAdapter chapterAdapter;

    ChapterLoadCallback(PaperListAdapter chapterAdapter) {
        this.chapterAdapter = chapterAdapter;
    }

    @Override
    public void onSuccess(ApiResponse response) {
        TaskDispatcher.notifyListeners();
        SubtitleBean noteBean = ((SubtitleBean) response.data);
        noteBean.setSubtitle(chapterAdapter.parseContent(noteBean.getSubtitle()));
        EventBus.getDefault().post(noteBean);
    }

    @Override
    public void onFailure(int code, String msg) {

    }
}
