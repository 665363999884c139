/*
 * The presenter loads comments and submits new content, and the view fills title, subtitle, hint
 * and text, renders each comment by name and content, and toggles the list, the empty state and a
 * like control.
 */
package com.welvirex.bigoedx.contract;

public interface CommentContract {
    interface Presenter {
        void loadComments();

        void submitComment(String content);
    }

    interface View2 extends BaseView<Presenter> {
        void setTitle(String subtitle);

        void setContent(String content);

        void setHint(String hint);

        void setSubtitle(String subtitle);

        void setText(String text);

        void showComment(String name, String content);

        void showEmpty();

        void hideEmpty();

        void showList();

        void hideList();

        void showLike();

        void hideLike();
    }
}
