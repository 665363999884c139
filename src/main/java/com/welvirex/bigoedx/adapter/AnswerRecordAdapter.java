/*
 * Draws a grid of numbered answer-sheet cells, one for each QuestionBean, through the BaseAdapter
 * contract. Each cell shows its 1-based position. Its background and text color come from the
 * bean's hasChoiced and error flags. The mode passed to the constructor decides whether wrong
 * answers get the error background. When the mode is 3, the constructor also hands every bean
 * whose error flag is set to the PaperSession singleton, before any cell is drawn.
 */
package com.welvirex.bigoedx.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welvirex.bigoedu.R;
import com.welvirex.bigoedx.manager.PaperSession;
import com.welvirex.bigoedx.entity.QuestionBean;

import java.util.List;

public class AnswerRecordAdapter extends BaseAdapter {
    private Context context;
    /**
     * Held by reference, not copied; getCount and getView read it live, so outside changes show
     * only after notifyDataSetChanged.
     */
    private List<QuestionBean> items;

    public AnswerRecordAdapter(Context context, List<QuestionBean> items, int playMode) {
        this.context = context;
        this.items = items;
        mode = playMode;
        // Collection happens once per construction; building a second mode-3 adapter over the same
        // list calls addQuestion again for each wrong bean.
        if (playMode == 3) {
            markErrors(items);
        }
    }

    /**
     * Walks the list in order and passes each bean with isError true to PaperSession; the
     * hasChoiced flag is not consulted here.
     */
    private void markErrors(List<QuestionBean> bean) {
        int size = bean.size();
        for (int i = 0; i < size; i++) {
            if (bean.get(i).isError()) {
                PaperSession.getInstance().addQuestion(bean.get(i));
            }
        }
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids are not stable if the list is reordered.
        return position;
    }

    /**
     * Read by getView for wrong answers: with modes 0 and 2 they use the right background, and
     * with any other value the error background.
     */
    private int mode;

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        QuestionBean item = items.get(position);
        AnswerRecordViewHolder answerRecordViewHolder;
        // A null convertView means no recycled cell is available, so the cell is inflated and its
        // holder cached in the tag; recycled cells reuse the holder and skip findViewById.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.answer_record_item_textview, null);
            answerRecordViewHolder = new AnswerRecordViewHolder();
            answerRecordViewHolder.numberView = (TextView) convertView.findViewById(R.id.id_answer_record_item_textview);
            convertView.setTag(answerRecordViewHolder);
        } else {
            answerRecordViewHolder = (AnswerRecordViewHolder) convertView.getTag();
        }
        // The label is 1-based, so position 0 shows "1".
        answerRecordViewHolder.numberView.setText("" + (position + 1));
        // There are three states: unanswered gets the normal background; answered and correct gets
        // the right background; answered and wrong depends on mode.
        if (!item.isHasChoiced()) {// 未做
            answerRecordViewHolder.numberView.setBackgroundResource(R.mipmap.icon_answer_record_item_normal);
            answerRecordViewHolder.numberView.setTextColor(0xff626972);
        } else {
            if (!item.isError()) {//答对
                answerRecordViewHolder.numberView.setTextColor(0xffffffff);
                answerRecordViewHolder.numberView.setBackgroundResource(R.mipmap.icon_answer_record_item_right);
            } else {
                if (item.isError()) {// 答错
                    answerRecordViewHolder.numberView.setTextColor(0xffffffff);
                    // 模式 2 和 0 下错题也使用正确背景
                    if (mode == 2 || mode == 0) {
                        answerRecordViewHolder.numberView.setBackgroundResource(R.mipmap.icon_answer_record_item_right);
                    } else {
                        answerRecordViewHolder.numberView.setBackgroundResource(R.mipmap.icon_answer_record_item_error);
                    }
                }
            }
        }
        return convertView;
    }

    class AnswerRecordViewHolder {
        TextView numberView;
    }
}
