/*
 * Declares both sides of the paper detail screen: View takes display calls for each field of the
 * paper and for which of two layouts to show, and PaperDetailActions carries user intents back.
 * Every value reaches View as a string, so any number formatting happens before these calls.
 */
package com.welvirex.bigoedu.contract;

/**
 * Paper detail. The screen implements PaperDetailView and keeps the presenter as
 * PaperDetailActions; PaperDetailPresenter implements Presenter and drives View.
 */
public interface PaperDetailContract {
    interface View {
        void setPresenter(PaperDetailActions presenter);

        void showLoading();

        void hideLoading();

        void setTitleText(String title);

        void setPaperName(String name);

        void setCompany(String company);

        /**
         * The paper count, total score, cost and last score all come in as text, not numbers.
         */
        void setPaperCount(String paperCount);

        void setTotalScore(String totalScore);

        void setCost(String cost);

        void setLastScore(String lastScore);

        void setDescribe(String describe);

        /**
         * Neither layout call takes an argument, so the caller decides whether the not-bought
         * layout or the start-test layout applies.
         */
        void showNotBuyLayout();

        void showStartTestLayout();

        void openLogin();

        /**
         * Opens the paper in exam mode.
         */
        void startTest();

        /**
         * Opens the paper in practice mode at the given question.
         */
        void openPaperTest(int index);

        void openOrder(String orderId);
    }

    interface PaperDetailView extends View {
    }

    interface PaperDetailActions {
        void loadDetail(String id);

        /**
         * These two take no argument, while the View's openPaperTest needs a question index, so
         * the implementation supplies that index itself.
         */
        void enterTestMode();

        void enterPaperMode();

        /**
         * Buys the paper with the given id; asks for login first.
         */
        void openClassfy(String classfyId);

        /**
         * These take no paper id, so they can act only on state the implementation already holds
         * from loadDetail.
         */
        void saveHistory();

        void saveErrorPaper();
    }

    /**
     * Adds no methods, and View.setPresenter accepts it through its parent type.
     */
    interface Presenter extends PaperDetailActions {
    }
}
