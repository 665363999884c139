/*
 * handleEntry is the single entry point, chosen by the string the screen was opened with, and
 * EnterpriseSelectView adds no methods to enterprise.EnterpriseSelectView.
 */
package com.welvirex.bigoedu.contract;

/**
 * School search and selection (SchoolSearchActivity). The screen is driven by
 * EnterpriseSelectPresenter through enterprise.EnterpriseSelectView.
 */
public interface EnterpriseSelectContract {
    interface EnterpriseSelectActions {
        /**
         * "first_setting" starts in search mode, "type_setting" shows the recent schools.
         */
        void handleEntry(String type);
    }

    interface EnterpriseSelectView extends com.welvirex.bigoedu.contract.enterprise.EnterpriseSelectView {
    }
}
