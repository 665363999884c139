/*
 * Draws a numbered answer-sheet cell for each question, and colours it by whether the question was
 * answered and whether the answer was wrong. The mode passed in at construction decides two
 * things. Mode 3 sends the wrong questions to the shared ExamSession singleton once, when the
 * adapter is built. Modes 0 and 2 draw wrong answers with the same background as right ones. The
 * adapter keeps the caller's list reference, so the count and the cells follow that list's current
 * contents.
 */
package com.welvirex.bigoedu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welvirex.bigoedu.R;
import com.welvirex.bigoedu.common.ExamSession;
import com.welvirex.bigoedu.entity.QuestionBean;

import java.util.List;

public class AnswerRecordAdapter extends BaseAdapter {

    private Context context;
    private List<QuestionBean> questions;
    private int mode;

    public AnswerRecordAdapter(Context context, List<QuestionBean> questions, int mode) {
        this.context = context;
        this.questions = questions;
        this.mode = mode;
        // This runs only in the constructor, so the session gets the questions that are wrong at
        // that moment; a question marked wrong later is not added by this adapter.
        if (mode == 3) {
            recordErrors(questions);
        }
    }

    /**
     * Walks the list by index and passes each question whose isError() is true to ExamSession; an
     * empty list adds nothing.
     */
    private void recordErrors(List<QuestionBean> questions) {
        int size = questions.size();
        for (int i = 0; i < size; i++) {
            if (questions.get(i).isError())
                ExamSession.getInstance().addQuestion(questions.get(i));
        }
    }

    @Override
    public int getCount() {
        return questions.size();
    }

    @Override
    public Object getItem(int position) {
        return questions.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is also the id, so an id names the same question only while the list order
        // is unchanged.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        QuestionBean question = questions.get(position);
        AnswerRecordViewHolder viewHolder = null;
        // A new cell is inflated only when no recycled view is offered; the holder is stored in
        // the view's tag so that recycled views skip findViewById.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.answer_record_item_textview,null);
            viewHolder = new AnswerRecordViewHolder();
            viewHolder.numberText = (TextView) convertView.findViewById(R.id.id_answer_record_item_textview);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (AnswerRecordViewHolder) convertView.getTag();
        }
        // Labels count from 1, and the addition runs left to right before the empty string turns
        // the sum into text: position 4 shows "5", not "41".
        viewHolder.numberText.setText(position + 1 + "");

        // Every branch sets both background and text colour, so a recycled cell never keeps the
        // previous question's look.
        if (!question.isHasChoiced()) {
            //未做题
            viewHolder.numberText.setBackgroundResource(R.mipmap.icon_answer_record_item_normal);
            viewHolder.numberText.setTextColor(0xFF626972);
        } else {
            if (!question.isError()) {
                //做对了
                viewHolder.numberText.setTextColor(0xFFFFFFFF);
                viewHolder.numberText.setBackgroundResource(R.mipmap.icon_answer_record_item_right);
            } else if (question.isError()){
                //做错了
                viewHolder.numberText.setTextColor(0xFFFFFFFF);
                // In modes 0 and 2 a wrong answer gets the right-answer background; any other mode
                // shows the error background.
                if(mode == 2 || mode == 0)
                    viewHolder.numberText.setBackgroundResource(R.mipmap.icon_answer_record_item_right);
                else
                    viewHolder.numberText.setBackgroundResource(R.mipmap.icon_answer_record_item_error);

            }
        }
        return convertView;
    }

    /**
     * Caches the cell's only TextView, the question number.
     */
    class AnswerRecordViewHolder {
        TextView numberText;
    }
}
