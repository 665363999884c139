/*
 * Binds each sub-question of one parent question into a list row, showing its title and tappable
 * options, and records the user's picks on the beans as they tap. getView inflates the option
 * views again on every bind and paints them from the bean's stored state with styleOption or
 * styleOptionState. onOptionSelected then changes both the views and the bean flags in place,
 * without asking the adapter to rebind. Type ids "1" and "4" act as single choice and "2" as
 * multiple choice; any other id, including "3" and "5", gets no options and shows the no-support
 * text. After each pick the parent's error flag is recomputed from its sub-questions.
 */
package com.welvirex.bigoedu.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welvirex.bigoedu.R;
import com.welvirex.bigoedu.entity.QuestionBean;
import com.welvirex.bigoedu.util.DensityUtils;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class AnalysisAdapter extends BaseListAdapter<QuestionBean> {

    /**
     * Parent question whose sub-title list supplies the rows; taps on any row update its
     * hasChoiced and error flags.
     */
    private QuestionBean question;

    public AnalysisAdapter(Context context, QuestionBean questionBean) {
        super(context);

        this.question = questionBean;
        // One row per sub-question, held in the mListData field inherited from BaseListAdapter.
        this.mListData = question.getSub_title();
    }

    /**
     * Removes every element equal to value, not just the first, and returns the same list it was
     * given. The cast unboxes each element, so values are compared rather than references; e.g.
     * value 2 on [2, 0, 2] leaves [0].
     */
    private ArrayList<Integer> removeValue(int value, ArrayList<Integer> list) {
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            if (((Integer) iterator.next()) == value) {
                iterator.remove();
            }
        }
        return list;
    }

    /**
     * Paints one option from a pick already stored on the bean, for rows rebound after a tap. For
     * "1" and "4" only the option equal to userChoice is highlighted; for "2" every index in the
     * chosen list is. Type "4" labels index 0 "A" and any other index "B".
     */
    private void styleOption(int index, QuestionBean bean, TextView optionText) {
        switch (bean.getTitle_type_id()) {
            case "1":
                optionText.setText(DensityUtils.getOptionLabel(index));
                if (bean.getUserChoice() == index) {
                    optionText.setBackgroundResource(R.mipmap.icon_paper_test_option_bg_choice);
                    optionText.setTextColor(mContext.getResources().getColor(R.color.white));
                } else {
                    optionText.setBackgroundResource(R.mipmap.icon_paper_test_option_bg_normal);
                    optionText.setTextColor(mContext.getResources().getColor(R.color.paper_test_option_color));
                }
                break;
            case "2":
                optionText.setText(DensityUtils.getOptionLabel(index));
                if (bean.getChoicedAnswerList().contains(index)) {
                    optionText.setBackgroundResource(R.mipmap.icon_mul_check_right);
                    optionText.setTextColor(mContext.getResources().getColor(R.color.white));
                } else {
                    optionText.setBackgroundResource(R.mipmap.icon_mul_check_normal);
                    optionText.setTextColor(mContext.getResources().getColor(R.color.paper_test_option_color));
                }
                break;
            case "4":
                if (index == 0) optionText.setText("A");
                else optionText.setText("B");
                if (bean.getUserChoice() == index) {
                    optionText.setBackgroundResource(R.mipmap.icon_paper_test_option_bg_choice);
                    optionText.setTextColor(mContext.getResources().getColor(R.color.white));
                } else {
                    optionText.setBackgroundResource(R.mipmap.icon_paper_test_option_bg_normal);
                    optionText.setTextColor(mContext.getResources().getColor(R.color.paper_test_option_color));
                }
                break;
            case "3":
            case "5":
                break;
        }
    }

    /**
     * Handles a tap on option index. For single choice it repaints every entry of optionList, so
     * that list must hold the row's option labels in option order. For multiple choice it toggles
     * only the tapped option.
     */
    private void onOptionSelected(int index, QuestionBean bean, List<TextView> optionList) {
        // Set before the type switch; the multiple-choice branch clears it again when the last
        // pick is removed.
        bean.setHasChoiced(true);

        switch (bean.getTitle_type_id()) {
            case "1":
            case "4":
                int len = optionList.size();
                for (int i = 0; i < len; i++) {
                    if (i == index) {
                        optionList.get(i).setTextColor(mContext.getResources().getColor(R.color.white));
                        optionList.get(i).setBackgroundResource(R.mipmap.icon_paper_test_option_bg_choice);
                    } else {
                        optionList.get(i).setTextColor(mContext.getResources().getColor(R.color.paper_test_option_color));
                        optionList.get(i).setBackgroundResource(R.mipmap.icon_paper_test_option_bg_normal);
                    }
                }
                question.setHasChoiced(true);
                bean.setHasChoiced(true);
                bean.setUserChoice(index);
                // The pick is correct only when it matches collectIndex, which getView fills from
                // the option marked is_right "1".
                if (index == bean.getCollectIndex()) {
                    bean.setError(false);
                } else {
                    bean.setError(true);
                }
                // The parent's error flag is recomputed from all sub-questions after each pick.
                question.setError(question.hasSubError());
                break;
            case "2":
                // Tapping a chosen index removes it and tapping any other index adds it, so taps
                // alone never put the same index in twice.
                if (bean.getChoicedAnswerList().contains(index)) {
                    bean.setChoicedAnswerList(removeValue(index, bean.getChoicedAnswerList()));
                    optionList.get(index).setTextColor(mContext.getResources().getColor(R.color.paper_test_option_color));
                    optionList.get(index).setBackgroundResource(R.mipmap.icon_mul_check_normal);
                } else {
                    bean.getChoicedAnswerList().add(index);
                    optionList.get(index).setTextColor(mContext.getResources().getColor(R.color.white));
                    optionList.get(index).setBackgroundResource(R.mipmap.icon_mul_check_right);
                }
                int len2 = bean.getChoicedAnswerList().size();
                // Emptying the list clears only the sub-question's flag; the parent's hasChoiced
                // stays as it was.
                if (len2 == 0) {
                    bean.setHasChoiced(false);
                } else {
                    question.setHasChoiced(true);
                }

                // A correct index left unchosen, or any chosen index outside the correct list,
                // marks an error. The flags are recomputed on every tap.
                bean.setError(!bean.getChoicedAnswerList().containsAll(bean.getCollectAnswerList()));
                // E.g. with correct [0, 2]: chosen [0] fails containsAll, chosen [0, 2, 3] passes
                // it but 3 is caught here, and chosen [2, 0] leaves no error.
                for (int i = 0; i < len2; i++) {
                    if (!bean.getCollectAnswerList().contains(bean.getChoicedAnswerList().get(i))) {
                        bean.setError(true);
                    }
                }
                question.setError(question.hasSubError());

                break;
            case "3":
            case "5":
                break;
        }
    }

    /**
     * Paints an option in its untouched state: neutral text color, its label, and the normal
     * background when the flag is false. With the flag true the background is left as inflated;
     * getView always passes false.
     */
    private void styleOptionState(boolean isPositionNotEqual, int index, QuestionBean bean, TextView optionText) {
        optionText.setTextColor(mContext.getResources().getColor(R.color.paper_test_option_color));
        switch (bean.getTitle_type_id()) {
            case "1":
                optionText.setText(DensityUtils.getOptionLabel(index));
                if (!isPositionNotEqual) {
                    optionText.setBackgroundResource(R.mipmap.icon_paper_test_option_bg_normal);
                }
                break;
            case "2":
                optionText.setText(DensityUtils.getOptionLabel(index));
                if (!isPositionNotEqual) {
                    optionText.setBackgroundResource(R.mipmap.icon_mul_check_normal);
                }
                break;
            case "4":
                if (index == 0) optionText.setText("A");
                else optionText.setText("B");
                if (!isPositionNotEqual) {
                    optionText.setBackgroundResource(R.mipmap.icon_paper_test_option_bg_normal);
                }
                break;
            case "3":
            case "5":
                break;
        }
    }

    /**
     * True only for ids "1", "2" and "4"; every other id gets the no-support text and no options.
     */
    boolean hasChoices(QuestionBean bean) {
        boolean has = false;
        switch (bean.getTitle_type_id()) {
            case "1":
            case "4":
            case "2":
                has = true;
                break;
        }
        return has;
    }

    /**
     * True for "1" and "4"; "2" and any other id count as not single choice.
     */
    boolean isSingleChoice(QuestionBean bean) {
        boolean answer = true;
        switch (bean.getTitle_type_id()) {
            case "1":
            case "4":
                answer = true;
                break;
            case "2":
                answer = false;
                break;
            default:
                answer = false;
                break;
        }
        return answer;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        final QuestionBean bean = mListData.get(position);

        // A new row inflates the layout and caches its views in a ViewHolder tag. A recycled row
        // reuses the holder but drops its old option views, because the options are inflated again
        // below on every bind.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.analysis_question_item_layout, null);
            holder.title = (TextView) convertView.findViewById(R.id.id_paper_test_subject_title);
            holder.choiceLayout = (AutoLinearLayout) convertView.findViewById(R.id.id_paper_test_answer_choice_layout);
            holder.userChoiceLayout = (AutoRelativeLayout) convertView.findViewById(R.id.id_user_choice_layout);
            holder.answerText = (TextView) convertView.findViewById(R.id.id_paper_test_answer_text);
            holder.yourAnswerText = (TextView) convertView.findViewById(R.id.id_your_answer_text);
            holder.describeLayout = (AutoLinearLayout) convertView.findViewById(R.id.id_paper_test_answer_describe_layout);
            holder.describeText = (TextView) convertView.findViewById(R.id.id_paper_test_answer_describe_text);
            holder.noSupportText = (TextView) convertView.findViewById(R.id.id_no_support);
            holder.showAnswerText = (TextView) convertView.findViewById(R.id.id_show_answer);
            convertView.setTag(holder);
            // Runs only when the row is first inflated, not when it is reused.
            com.zhy.autolayout.utils.AutoUtils.auto(convertView);
        } else {
            holder = (ViewHolder) convertView.getTag();
            holder.choiceLayout.removeAllViews();
        }

        // The type name is wrapped in brackets before the title and colored green_1. A span end of
        // name length plus 2 covers both brackets: e.g. a 6-letter name "Single" colors the 8
        // characters of "(Single)".
        SpannableStringBuilder builder = new SpannableStringBuilder("(" + bean.getTitle_type_name() + ")" + bean.getTitle());
        builder.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.green_1)), 0,
                bean.getTitle_type_name().length() + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.title.setText(builder);

        if (hasChoices(bean)) {
            // Filled in option order as the loop runs, so entry i is option i's label by the time
            // a tap reaches onOptionSelected; the listeners capture this list while it is still
            // being filled.
            final List<TextView> optionList = new ArrayList();
            holder.noSupportText.setVisibility(View.GONE);
            for (int i = 0, len = bean.getOptions().size(); i < len; i++) {
                // answer_list gathers the indices of options whose id is in right_answers; the
                // contains check stops repeated binds of the same row from adding an index twice.
                if (bean.getRight_answers().contains(bean.getOptions().get(i).getId()) && !bean.getAnswer_list().contains(i)) {
                    bean.getAnswer_list().add(i);
                }

                View optionView = LayoutInflater.from(mContext).inflate(R.layout.paper_test_view_pager_item_option_layout, null);
                final TextView optionText = (TextView) optionView.findViewById(R.id.id_paper_test_option_text);
                TextView detailText = (TextView) optionView.findViewById(R.id.id_paper_test_option_text_detail);
                detailText.setText(bean.getOptions().get(i).getDescription());

                // The correct answer is set again on every bind: single choice keeps the index of
                // the last option marked is_right "1", and multiple choice appends each such index
                // to the correct list.
                if (isSingleChoice(bean)) {
                    if (bean.getOptions().get(i).getIs_right().equals("1")) {
                        bean.setCollectIndex(i);
                    }
                } else if (bean.getOptions().get(i).getIs_right().equals("1")) {
                    bean.getCollectAnswerList().add(i);
                }

                // A bean that already has a pick is painted from it; otherwise every option is
                // drawn plain.
                if (bean.isHasChoiced()) {
                    styleOption(i, bean, optionText);
                } else {
                    styleOptionState(false, i, bean, optionText);
                }

                // The anonymous listener needs a final copy of the loop index.
                final int curIndex = i;
                optionView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onOptionSelected(curIndex, bean, optionList);
                    }
                });

                holder.choiceLayout.addView(optionView);
                optionList.add(optionText);
            }
        } else {
            holder.noSupportText.setVisibility(View.VISIBLE);
        }

        return convertView;
    }

    /**
     * Views looked up once per inflated row and stored as that row's tag.
     */
    class ViewHolder {
        TextView title;
        AutoLinearLayout choiceLayout;
        AutoRelativeLayout userChoiceLayout;
        TextView answerText;
        TextView yourAnswerText;
        AutoLinearLayout describeLayout;
        TextView describeText;
        TextView noSupportText;
        TextView showAnswerText;
    }
}
