/*
 * Turns a tap on a question inside one section of the answer record into a paper-wide question
 * index. It posts that index on the default EventBus, then closes the activity with a slide-down
 * exit animation.
 */
package com.welvirex.bigoedx.viewimpl;

import android.view.View;
import android.widget.AdapterView;

import com.welvirex.bigoedu.R;
import com.welvirex.bigoedx.entity.QuestionSectionBean;
import org.greenrobot.eventbus.EventBus;

class AnswerRecordItemClickListener implements AdapterView.OnItemClickListener {

    final AnswerRecordActivity activity;
    final int position;

    AnswerRecordItemClickListener(AnswerRecordActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // questions in the sections before this one
        int total = 0;
        try {
            // The earlier section sizes add up to an offset. For example, with sections of 5 and 3
            // questions before this one, tapping item 2 posts 10.
            for (int m = 0; m < position; m++) {
                total += ((QuestionSectionBean) activity.paper.getSections().get(m)).getQuestions().size();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        EventBus.getDefault().post(total + i);
        activity.finish();
        activity.overridePendingTransition(R.anim.hold, R.anim.out_to_bottom);
    }
}
