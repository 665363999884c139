/*
 * The presenter loads paper history times, and the view shows them as a list of PaperHistoryTime.
 */
package com.welvirex.bigoedx.contract;

import com.welvirex.bigoedx.entity.PaperHistoryTime;

import java.util.List;

public interface HistoryTimeContract {
    interface Presenter {
        void loadTimes();
    }

    interface View2 extends BaseView<Presenter> {
        void showTimes(List<PaperHistoryTime> times);
    }
}
