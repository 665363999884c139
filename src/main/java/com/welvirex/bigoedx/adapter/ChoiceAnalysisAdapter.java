/*
 * Renders each sub-question of one parent QuestionBean as a list row and records the answer when
 * an option is tapped. Each row has a colored, type-prefixed title and one tappable row per
 * option. getView derives the correct answers from the options, as collectIndex for single choice
 * or collectAnswerList for multiple choice, and styles each option from the saved choice.
 * PaperOptionClickListener sends taps to onOptionChosen. That method updates the sub-question's
 * and the parent's hasChoiced and error flags and restyles that row's option views directly,
 * without notifyDataSetChanged. Type ids "1" and "4" are single choice and "2" is multiple choice;
 * any other id shows only the no-support text. Because the correct answers are computed in
 * getView, a row must be drawn before taps on it can be judged.
 */
package com.welvirex.bigoedx.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welvirex.bigoedu.R;
import com.welvirex.bigoedx.entity.QuestionBean;
import com.welvirex.bigoedx.util.CommonUtils;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ChoiceAnalysisAdapter extends BaseListAdapter {
    /**
     * This is the parent whose sub_title list is the data. onOptionChosen sets its hasChoiced and
     * error flags, so one wrong sub-answer marks the parent wrong; this class only ever sets its
     * error flag to true.
     */
    private QuestionBean question;

    public ChoiceAnalysisAdapter(Context context, QuestionBean question) {
        super(context);
        this.question = question;
        // items is the list inherited from BaseListAdapter; getView indexes into it by row
        // position.
        items = question.getSub_title();
    }

    /**
     * Used for sub-questions that are already answered. Single-choice types highlight only
     * userChoice. Type "2" highlights every index in choicedAnswerList. Types "3", "5" and unknown
     * ids leave the view untouched.
     */
    private void styleOption(int position, QuestionBean bean, TextView tvOption) {
        switch (bean.getTitle_type_id()) {
            case "1":
                tvOption.setText(CommonUtils.toOptionLabel(position));
                if (bean.getUserChoice() == position) {
                    tvOption.setBackgroundResource(R.mipmap.icon_paper_test_option_bg_choice);
                    tvOption.setTextColor(context.getResources().getColor(R.color.white));
                } else {
                    tvOption.setBackgroundResource(R.mipmap.icon_paper_test_option_bg_normal);
                    tvOption.setTextColor(context.getResources().getColor(R.color.paper_test_option_color));
                }

                break;
            case "4":
                // Type "4" has two labels: index 0 is "A" and every other index is "B".
                if (position == 0) {
                    tvOption.setText("A");
                } else {
                    tvOption.setText("B");
                }
                if (bean.getUserChoice() == position) {
                    tvOption.setBackgroundResource(R.mipmap.icon_paper_test_option_bg_choice);
                    tvOption.setTextColor(context.getResources().getColor(R.color.white));
                } else {
                    tvOption.setBackgroundResource(R.mipmap.icon_paper_test_option_bg_normal);
                    tvOption.setTextColor(context.getResources().getColor(R.color.paper_test_option_color));
                }
                break;
            case "2":
                tvOption.setText(CommonUtils.toOptionLabel(position));
                // The int position is autoboxed, so contains compares by Integer equality rather
                // than by reference.
                if (bean.getChoicedAnswerList().contains(position)) {
                    tvOption.setBackgroundResource(R.mipmap.icon_mul_check_right);
                    tvOption.setTextColor(context.getResources().getColor(R.color.white));
                } else {
                    tvOption.setBackgroundResource(R.mipmap.icon_mul_check_normal);
                    tvOption.setTextColor(context.getResources().getColor(R.color.paper_test_option_color));
                }
                break;

            case "3":
            case "5":
                break;
        }
    }

    /**
     * Text color is reset before the switch, so even types "3" and "5" get it. The background is
     * set only when isChosen is false, and getView always passes false.
     */
    private void styleUnchosenOption(boolean isChosen, int position, QuestionBean bean,
                                     TextView tvOption) {
        tvOption.setTextColor(context.getResources().getColor(R.color.paper_test_option_color));
        switch (bean.getTitle_type_id()) {
            case "1":
                tvOption.setText(CommonUtils.toOptionLabel(position));
                if (!isChosen) {
                    tvOption.setBackgroundResource(R.mipmap.icon_paper_test_option_bg_normal);
                }
                break;
            case "4":
                if (position == 0) {
                    tvOption.setText("A");
                } else {
                    tvOption.setText("B");
                }
                if (!isChosen) {
                    tvOption.setBackgroundResource(R.mipmap.icon_paper_test_option_bg_normal);
                }
                break;
            case "2":
                tvOption.setText(CommonUtils.toOptionLabel(position));
                if (!isChosen) {
                    tvOption.setBackgroundResource(R.mipmap.icon_mul_check_normal);
                }
                break;
            case "3":
            case "5":
                break;
        }
    }

    /**
     * 是否是支持的选择题类型
     */
    boolean isChoiceQuestion(QuestionBean bean) {
        // Switching on a String throws NullPointerException if getTitle_type_id returns null, so
        // every bean must carry a type id.
        switch (bean.getTitle_type_id()) {
            case "1":
            case "4":
            case "2":
                return true;

            default:
                return false;
        }
    }

    /**
     * Removes every copy of pos through the iterator, which avoids
     * ConcurrentModificationException. It mutates the list in place and returns that same list;
     * for example, [0, 2, 0] with pos 0 becomes [2]. p == pos unboxes p, so it compares values.
     */
    private ArrayList<Integer> removeChoice(int pos, ArrayList<Integer> choicedAnswerList) {
        for (Iterator<Integer> iter = choicedAnswerList.iterator(); iter.hasNext(); ) {
            Integer p = iter.next();
            if (p == pos) {
                iter.remove();
            }
        }
        return choicedAnswerList;
    }

    /**
     * Only "1" and "4" count as single choice; "2" and every other id return false.
     */
    boolean isSingleChoice(QuestionBean bean) {
        switch (bean.getTitle_type_id()) {
            case "1":
            case "4":
                return true;

            case "2":
                return false;
        }
        return false;
    }

    /**
     * Called by PaperOptionClickListener with the tapped option index and the row's option text
     * views. For single choice, it restyles all options and judges the tap against collectIndex.
     * For type "2", it toggles the index in choicedAnswerList and judges the whole selection.
     */
    void onOptionChosen(int position, QuestionBean bean, List<TextView> optionViews) {
        /**
         * 标示已经选择过答案
         */
        bean.setHasChoiced(true);
        switch (bean.getTitle_type_id()) {
            case "1":
            case "4":
                // By tap time this list holds one text view per option, because getView finishes
                // filling it before any click can arrive.
                int length = optionViews.size();
                for (int i = 0; i < length; i++) {
                    if (i == position) {
                        optionViews.get(i).setTextColor(context.getResources().getColor(R.color.white));
                        optionViews.get(i).setBackgroundResource(R.mipmap.icon_paper_test_option_bg_choice);
                    } else {
                        optionViews.get(i).setTextColor(context.getResources().getColor(R.color.paper_test_option_color));
                        optionViews.get(i).setBackgroundResource(R.mipmap.icon_paper_test_option_bg_normal);
                    }
                }
                question.setHasChoiced(true);
                bean.setHasChoiced(true);
                /**
                 * 记录用户选择的答案
                 */
                bean.setUserChoice(position);
                /**
                 * 确定本题是否出错
                 */
                if (position == bean.getCollectIndex()) {
                    bean.setError(false);
                } else {
                    bean.setError(true);
                    question.setError(true);
                }

                break;
            case "2":
                // A tap on an already chosen index deselects it and restores the normal check
                // icon; otherwise the index is appended and the right check icon is shown.
                if (bean.getChoicedAnswerList().contains(position)) {
                    bean.setChoicedAnswerList(removeChoice(position, bean.getChoicedAnswerList()));
                    optionViews.get(position).setTextColor(context.getResources().getColor(R.color.paper_test_option_color));
                    optionViews.get(position).setBackgroundResource(R.mipmap.icon_mul_check_normal);
                } else {
                    bean.getChoicedAnswerList().add(position);
                    optionViews.get(position).setTextColor(context.getResources().getColor(R.color.white));
                    optionViews.get(position).setBackgroundResource(R.mipmap.icon_mul_check_right);
                }

                /**
                 * 确定本题是否出错
                 */
                int size = bean.getChoicedAnswerList().size();
                // An empty selection puts the sub-question back to unanswered, but the parent's
                // hasChoiced is left as it was.
                if (size == 0) {
                    bean.setHasChoiced(false);
                } else {
                    question.setHasChoiced(true);
                }
                // Any selected index missing from the correct list, or any correct index left
                // unselected, marks it wrong. The sub-question's error flag is re-evaluated on each tap.
                bean.setError(false);
                for (int i = 0; i < size; i++) {
                    if (!bean.getCollectAnswerList().contains(bean.getChoicedAnswerList().get(i))) {
                        bean.setError(true);
                        question.setError(true);

                    }
                }
                // Example with correct indices [0, 2]: choosing [0] passes the loop but fails
                // containsAll, so it is wrong. [2, 0] passes both checks, since order is ignored.
                // [0, 1] already failed in the loop. Duplicate entries in either list don't change
                // the outcome.
                if (size > 0 && !bean.getChoicedAnswerList().containsAll(bean.getCollectAnswerList())) {
                    bean.setError(true);
                    question.setError(true);
                }
                break;
            case "3":
            case "5":

                break;
        }
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // The whole option block is rebuilt on every call, so the rows always reflect the bean's
        // current flags.
        final QuestionBean bean = items.get(position);
        ChoiceViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ChoiceViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.analysis_question_item_layout, null);
            viewHolder.title = (TextView) convertView.findViewById(R.id.id_paper_test_subject_title);
            viewHolder.answerLayout = (AutoLinearLayout) convertView.findViewById(R.id.id_paper_test_answer_choice_layout);
            viewHolder.userChoiceLayout = (AutoRelativeLayout) convertView.findViewById(R.id.id_user_choice_layout);
            viewHolder.answerText = (TextView) convertView.findViewById(R.id.id_paper_test_answer_text);
            viewHolder.yourAnswerText = (TextView) convertView.findViewById(R.id.id_your_answer_text);
            viewHolder.describeLayout = (AutoLinearLayout) convertView.findViewById(R.id.id_paper_test_answer_describe_layout);
            viewHolder.describeText = (TextView) convertView.findViewById(R.id.id_paper_test_answer_describe_text);
            viewHolder.noSupportText = (TextView) convertView.findViewById(R.id.id_no_support);
            viewHolder.showAnswerText = (TextView) convertView.findViewById(R.id.id_show_answer);
            convertView.setTag(viewHolder);
            com.zhy.autolayout.utils.AutoUtils.auto(convertView);
        } else {
            viewHolder = (ChoiceViewHolder) convertView.getTag();
            // Recycled rows still hold the previous option views, so they are removed before this
            // row's options are added again; without this, options would pile up.
            viewHolder.answerLayout.removeAllViews();
        }
        SpannableStringBuilder builder = new SpannableStringBuilder("(" + bean.getTitle_type_name() + ")" + bean.getTitle());
        ForegroundColorSpan greenSpan = new ForegroundColorSpan(0xff4ede91);
        // The span length is the type name's length plus 2, which covers both parentheses.
        // Example: with the name "abc", the span [0, 5) colors "(abc)" and leaves the title plain.
        builder.setSpan(greenSpan, 0, bean.getTitle_type_name().length() + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        viewHolder.title.setText(builder);

        if (isChoiceQuestion(bean)) {
            final List<TextView> optionViews = new ArrayList<>();

            viewHolder.noSupportText.setVisibility(View.GONE);
            int optionSize = bean.getOptions().size();
            for (int i = 0; i < optionSize; i++) {
                /**
                 * 设置正确答案集合，按照顺序添加
                 */
                if (bean.getRight_answers().contains(bean.getOptions().get(i).getId())) {
                    if (!bean.getAnswer_list().contains(i)) {
                        bean.getAnswer_list().add(i);
                    }
                }
                View optionView = LayoutInflater.from(context).inflate(R.layout.paper_test_view_pager_item_option_layout, null);
                final TextView optionText = (TextView) optionView.findViewById(R.id.id_paper_test_option_text);
                TextView optionTextDetail = (TextView) optionView.findViewById(R.id.id_paper_test_option_text_detail);
                optionTextDetail.setText(bean.getOptions().get(i).getDescription());


                /**
                 * 记录正确答案
                 */
                if (isSingleChoice(bean)) {
                    if (bean.getOptions().get(i).getIs_right().equals("1")) {
                        bean.setCollectIndex(i);
                    }
                } else {
                    if (bean.getOptions().get(i).getIs_right().equals("1")) {
                        bean.getCollectAnswerList().add(i);
                    }

                }
                /**
                 * 如果已经选择过答案
                 */
                if (bean.isHasChoiced()) {
                    styleOption(i, bean, optionText);

                } else {
                    styleUnchosenOption(false, i, bean, optionText);
                }


                // The listener shares optionViews, which fills up as the loop runs. Because the
                // loop ends before any click can arrive, the listener later sees every option's
                // text view.
                optionView.setOnClickListener(new PaperOptionClickListener(this, i, bean, optionViews));
                viewHolder.answerLayout.addView(optionView);
                // Views are added in loop order, so index i in optionViews is option i, which
                // onOptionChosen relies on when it calls get(position).
                optionViews.add(optionText);
            }
        } else {
            // Non-choice types get no option rows. The GONE in the other branch resets this text
            // when a row is recycled for a choice question.
            viewHolder.noSupportText.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    /**
     * Caches the row's child views so recycled rows skip findViewById.
     */
    class ChoiceViewHolder {
        TextView title;
        TextView answerText;
        AutoLinearLayout answerLayout;
        AutoLinearLayout describeLayout;
        AutoRelativeLayout userChoiceLayout;
        TextView describeText;
        TextView yourAnswerText;
        TextView showAnswerText;
        TextView noSupportText;
    }

}
