/*
 * Receives question types for MessageListPresenter and stores them on it. A failure, null data or
 * an empty list shows the empty state; otherwise the content is shown with the types.
 */
package com.welvirex.bigoedx.presenter;

import com.welvirex.bigoedx.api2.ResultCallback;
import com.welvirex.bigoedx.entity.ApiResponse;
import com.welvirex.bigoedx.entity.QuestionTypeBean;

import java.util.List;

class TypeListCallback implements ResultCallback {

    final MessageListPresenter outer;

    TypeListCallback(MessageListPresenter outer) {
        this.outer = outer;
    }

    @Override
    public void onFailure(int code, String msg) {
        outer.view.showEmpty();
    }

    @Override
    public void onSuccess(ApiResponse result) {
        outer.types = (List<QuestionTypeBean>) result.data;
        if (outer.types==null||outer.types.size()==0) {
            outer.view.showEmpty();
        } else {
            outer.view.showContent();
            outer.view.showTypes(outer.types);
        }
    }
}
