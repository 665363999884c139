/*
 * Receives the hot-papers list for HomeController and passes it straight to the view without
 * storing it. On error the view gets null, so showHotPapers must accept null.
 */
package com.welvirex.bigoedu.presenter;

import com.welvirex.bigoedu.api.callback.ResultCallback;
import com.welvirex.bigoedu.entity.HotPaperBean;
import com.welvirex.bigoedu.entity.Result;

import java.util.List;

class HotPaperCallback implements ResultCallback {
    final HomeController presenter;

    HotPaperCallback(HomeController presenter) {
        this.presenter = presenter;
    }

    @Override
    public void success(Result result) {
        presenter.view.showHotPapers((List<HotPaperBean>) result.data);
    }

    @Override
    public void error(int code, String msg) {
        presenter.view.showHotPapers(null);
    }
}
