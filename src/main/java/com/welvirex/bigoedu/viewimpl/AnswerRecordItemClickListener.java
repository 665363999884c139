/*
 * Turns a click on a question inside one class of the answer record into a question index across
 * the whole paper. It posts that index on the default EventBus, then closes the activity with a
 * slide-out animation.
 */
package com.welvirex.bigoedu.viewimpl;

import android.view.View;
import android.widget.AdapterView;

import com.welvirex.bigoedu.R;
import org.greenrobot.eventbus.EventBus;

class AnswerRecordItemClickListener implements AdapterView.OnItemClickListener {
    private final AnswerRecordActivity activity;
    private final int classIndex;

    AnswerRecordItemClickListener(AnswerRecordActivity activity, int classIndex) {
        this.activity = activity;
        this.classIndex = classIndex;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int item, long id) {
        int questionCount = 0;
        try {
            // Adds up the question counts of every class before classIndex, skipping classes whose
            // title list is null. For example, classes of 5 and 3 questions with classIndex 2 and
            // item 1 post 5 + 3 + 1 = 9.
            for (int i = 0; i < classIndex; i++) {
                if (activity.paper.getTitle_list().get(i).getTitle() != null) {
                    questionCount += activity.paper.getTitle_list().get(i).getTitle().size();
                }
            }
        } catch (Exception e) {
            // Any exception, such as a classIndex past the list, keeps the count summed so far and
            // still posts.
            e.printStackTrace();
        }
        EventBus.getDefault().post(questionCount + item);
        activity.finish();
        activity.overridePendingTransition(R.anim.hold, R.anim.out_to_bottom);
    }
}
