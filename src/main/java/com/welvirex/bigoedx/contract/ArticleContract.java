/*
 * Pairs an article presenter, which loads either a default article or one by id, with a view that
 * shows content or an empty state.
 */
package com.welvirex.bigoedx.contract;

public interface ArticleContract {
    interface Presenter {
        void loadArticle();
        void loadArticle(String articleId);
    }

    interface View2 extends BaseView<Presenter> {
        void showContent();
        void showEmpty();
    }
}
