/*
 * Binds each sub-question of one parent question into a practice row where the user answers first
 * and sees the answers later. Before the reveal, a single-choice tap goes through recordAnswer,
 * which stores the pick and rebinds the whole list, while a multiple-choice tap toggles its option
 * in place. A row is drawn in answer mode, with no tap listeners, once its bean or the parent has
 * hasChoiced set. The last row's show-answer text sets the parent flag, rebinds every row into
 * answer mode, shows the summary on that row and, if the parent is in error, passes the parent to
 * ErrorCollectionHelper. Type ids "1" and "4" act as single choice, "2" as multiple choice, and
 * every other id shows the no-support text.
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
import com.welvirex.bigoedu.util.ErrorCollectionHelper;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.Iterator;

public class PaperTestAdapter2 extends BaseListAdapter<QuestionBean> {

    /**
     * Text shown in the last row's describe block once the parent is marked as chosen.
     */
    private String summary = "";
    /**
     * Parent question; its hasChoiced flag switches every row to answer mode, and its error flag
     * decides whether show-answer saves it.
     */
    QuestionBean question;

    public PaperTestAdapter2(Context context, QuestionBean bean, String description) {
        super(context);
        this.question = bean;
        this.mListData = bean.getSub_title();
        this.summary = description;
    }

    /**
     * Removes every element equal to value and returns the same list; e.g. value 1 on [1, 3, 1]
     * leaves [3].
     */
    final ArrayList<Integer> removeValue(int value, ArrayList<Integer> list) {
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            if (((Integer) iterator.next()) == value) {
                iterator.remove();
            }
        }
        return list;
    }

    /**
     * Lets the show-answer listener rebind the whole list.
     */
    final void refresh() {
        notifyDataSetChanged();
    }

    /**
     * Stores a single-choice pick and rebinds the list, so the tapped row is redrawn in answer
     * mode and its options lose their listeners; one tap locks the row. A wrong pick also flags
     * the parent as in error, and nothing here sets the parent's flag back to false.
     */
    private void recordAnswer(int index, QuestionBean bean, TextView optionText) {
        bean.setHasChoiced(true);
        bean.setUserChoice(index);
        bean.setNeedShowAnswer(true);

        // E.g. with collectIndex 2, a tap on 2 clears the row's error, while a tap on 0 sets both
        // the row's and the parent's flags.
        if (bean.getCollectIndex() == index) {
            bean.setError(false);
        } else {
            bean.setError(true);
            question.setError(true);
        }
        notifyDataSetChanged();
        return;
    }

    /**
     * Paints an option for answering: neutral text color, its label and the unselected background
     * for its type. Type "4" labels index 0 "A" and any other index "B".
     */
    private void styleOption(QuestionBean bean, int index, TextView optionText) {
        optionText.setTextColor(mContext.getResources().getColor(R.color.paper_test_option_color));
        switch (bean.getTitle_type_id()) {
            case "1":
                optionText.setText(DensityUtils.getOptionLabel(index));
                optionText.setBackgroundResource(R.mipmap.icon_paper_test_option_bg_normal);
                break;
            case "2":
                optionText.setText(DensityUtils.getOptionLabel(index));
                optionText.setBackgroundResource(R.mipmap.icon_mul_check_normal);
                break;
            case "4":
                if (index == 0) optionText.setText("A");
                else optionText.setText("B");
                optionText.setBackgroundResource(R.mipmap.icon_paper_test_option_bg_normal);
                break;
            case "3":
            case "5":
                break;
        }
    }

    /**
     * Paints an option after the reveal. For "1" and "4" the correct index gets the choice
     * background, and the user's pick, when it is not the correct one, gets
     * icon_paper_test_option_bg_right. For "2", correct indices get the right check and chosen
     * indices outside the correct list get the wrong check. Options in neither group keep the
     * layout's text color, since option views are inflated fresh on each bind.
     */
    private void styleAnswerOption(QuestionBean bean, int index, TextView optionText) {
        switch (bean.getTitle_type_id()) {
            case "1":
                optionText.setText(DensityUtils.getOptionLabel(index));
                // The correct-index test comes first, so a correct pick is drawn only as the
                // correct option.
                if (index == bean.getCollectIndex()) {
                    optionText.setTextColor(mContext.getResources().getColor(R.color.white));
                    optionText.setBackgroundResource(R.mipmap.icon_paper_test_option_bg_choice);
                } else if (index == bean.getUserChoice()) {
                    optionText.setBackgroundResource(R.mipmap.icon_paper_test_option_bg_right);
                    optionText.setTextColor(mContext.getResources().getColor(R.color.white));
                } else {
                    optionText.setBackgroundResource(R.mipmap.icon_paper_test_option_bg_normal);
                }
                break;
            case "2":
                optionText.setText(DensityUtils.getOptionLabel(index));
                if (bean.getCollectAnswerList().contains(index)) {
                    optionText.setBackgroundResource(R.mipmap.icon_mul_check_right);
                    optionText.setTextColor(mContext.getResources().getColor(R.color.white));
                } else if (bean.getChoicedAnswerList().contains(index)) {
                    optionText.setBackgroundResource(R.mipmap.icon_mul_check_wrong);
                    optionText.setTextColor(mContext.getResources().getColor(R.color.white));
                } else {
                    optionText.setBackgroundResource(R.mipmap.icon_mul_check_normal);
                }
                break;
            case "4":
                if (index == 0) optionText.setText("A");
                else optionText.setText("B");
                if (index == bean.getCollectIndex()) {
                    optionText.setBackgroundResource(R.mipmap.icon_paper_test_option_bg_choice);
                    optionText.setTextColor(mContext.getResources().getColor(R.color.white));
                } else if (index == bean.getUserChoice()) {
                    optionText.setBackgroundResource(R.mipmap.icon_paper_test_option_bg_right);
                    optionText.setTextColor(mContext.getResources().getColor(R.color.white));
                } else {
                    optionText.setBackgroundResource(R.mipmap.icon_paper_test_option_bg_normal);
                }
                break;
            case "3":
            case "5":
                break;
        }
    }

    /**
     * Label text for the user's answer: one label for single choice, the formatted chosen list for
     * multiple choice, and empty for any other type.
     */
    String formatUserAnswer(QuestionBean bean) {
        String result = "";
        switch (bean.getTitle_type_id()) {
            case "1":
            case "4":
                result = DensityUtils.getOptionLabel(bean.getUserChoice());
                break;
            case "2":
                result = DensityUtils.formatOptionLabels(bean.getChoicedAnswerList());
                break;
        }
        return result;
    }

    /**
     * True for "1" and "4" only; every other id counts as not single choice.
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

    /**
     * True only for "1", "2" and "4", the types that have options to draw.
     */
    boolean hasChoices(QuestionBean bean) {
        boolean hasExists = false;
        switch (bean.getTitle_type_id()) {
            case "1":
            case "4":
            case "2":
                hasExists = true;
                break;
        }
        return hasExists;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        final QuestionBean bean = mListData.get(position);

        // A new row inflates its layout and caches its views in the tag; a recycled row clears its
        // old option views, because options are rebuilt below on every bind.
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
            holder.splitLine = (View) convertView.findViewById(R.id.id_split_line);
            convertView.setTag(holder);
            com.zhy.autolayout.utils.AutoUtils.auto(convertView);
        } else {
            holder = (ViewHolder) convertView.getTag();
            holder.choiceLayout.removeAllViews();
        }

        // The span end of the type name's length plus 2 colors the name together with its two
        // brackets.
        SpannableStringBuilder builder = new SpannableStringBuilder("(" + bean.getTitle_type_name() + ")" + bean.getTitle());
        builder.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.green_1)), 0,
                bean.getTitle_type_name().length() + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.title.setText(builder);

        // Only the last row shows the describe block; recycled rows are hidden again here.
        holder.describeLayout.setVisibility(View.GONE);
        if (question.isHasChoiced()) {
            holder.describeText.setText(summary);
            if (position == mListData.size()-1) {
                holder.describeLayout.setVisibility(View.VISIBLE);
            }
        }

        // Show-answer appears only on the last row and only until the parent is marked as chosen;
        // every other row hides it.
        if (position == mListData.size()-1 && !question.isHasChoiced()) {
            holder.showAnswerText.setVisibility(View.VISIBLE);
        } else {
            holder.showAnswerText.setVisibility(View.GONE);
        }

        // A listener is set on every bind even though the text is visible only on the last row.
        // The parent flag is set before refresh, so the rebind draws every row in answer mode and
        // shows the summary.
        holder.showAnswerText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                question.setHasChoiced(true);
                refresh();
                // Only a parent already flagged in error by earlier picks is passed on.
                if (question.isError()) {
                    ErrorCollectionHelper.saveErrorQuestion(false, question);
                }
            }
        });

        // Rows with options show the user's-answer area; the loop below hides it again while the
        // row is still unanswered.
        if (hasChoices(bean)) {
            holder.userChoiceLayout.setVisibility(View.VISIBLE);
            holder.splitLine.setVisibility(View.VISIBLE);
            holder.noSupportText.setVisibility(View.GONE);
            // Red for a wrong sub-answer and green otherwise, based on the flag left by the last
            // tap.
            if (bean.isError()) {
                holder.yourAnswerText.setTextColor(mContext.getResources().getColor(R.color.red_0));
            } else {
                holder.yourAnswerText.setTextColor(mContext.getResources().getColor(R.color.green_1));
            }
            // If nothing was chosen, the text left over from a recycled row is cleared.
            if (bean.isHasChoiced()) {
                holder.yourAnswerText.setText(formatUserAnswer(bean));
            } else {
                holder.yourAnswerText.setText("");
            }
            for (int i = 0, len = bean.getOptions().size(); i < len; i++) {
                // answer_list gathers the indices of options whose id is in right_answers; the
                // contains check keeps repeated binds from adding an index twice.
                if (bean.getRight_answers().contains(bean.getOptions().get(i).getId()) && !bean.getAnswer_list().contains(i)) {
                    bean.getAnswer_list().add(i);
                }

                View optionView = LayoutInflater.from(mContext).inflate(R.layout.paper_test_view_pager_item_option_layout, null);
                final TextView optionText = (TextView) optionView.findViewById(R.id.id_paper_test_option_text);
                TextView detailText = (TextView) optionView.findViewById(R.id.id_paper_test_option_text_detail);
                detailText.setText(bean.getOptions().get(i).getDescription());

                // Recomputed on every bind; for multiple choice the contains check keeps repeated
                // binds from appending the same correct index again.
                if (isSingleChoice(bean)) {
                    if (bean.getOptions().get(i).getIs_right().equals("1")) {
                        bean.setCollectIndex(i);
                    }
                } else if (bean.getOptions().get(i).getIs_right().equals("1") && !bean.getCollectAnswerList().contains(i)) {
                    bean.getCollectAnswerList().add(i);
                }

                // Answer mode applies once either the row or the parent has a pick; these options
                // get no listener, so the row can no longer change. The visibility calls repeat
                // for each option with the same result, and with no options the area stays visible
                // from above.
                if (question.isHasChoiced() || bean.isHasChoiced()) {
                    holder.userChoiceLayout.setVisibility(View.VISIBLE);
                    holder.splitLine.setVisibility(View.VISIBLE);
                    styleAnswerOption(bean, i, optionText);
                } else {
                    holder.userChoiceLayout.setVisibility(View.GONE);
                    holder.splitLine.setVisibility(View.GONE);
                    styleOption(bean, i, optionText);

                    // The anonymous listener needs a final copy of the loop index.
                    final int curIndex = i;
                    optionView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (isSingleChoice(bean)) {
                                recordAnswer(curIndex, bean, optionText);
                            } else {
                                // A multiple-choice tap changes only this option's view and the
                                // bean, without a rebind, so the row stays tappable until
                                // something else rebinds the list. A rebind with at least one pick
                                // then draws the row in answer mode.
                                optionText.setText(DensityUtils.getOptionLabel(curIndex));
                                bean.setHasChoiced(true);
                                if (bean.getChoicedAnswerList().contains(curIndex)) {
                                    optionText.setTextColor(mContext.getResources().getColor(R.color.paper_test_option_color));
                                    optionText.setBackgroundResource(R.mipmap.icon_mul_check_normal);
                                    bean.setChoicedAnswerList(removeValue(curIndex, bean.getChoicedAnswerList()));
                                } else {
                                    optionText.setTextColor(mContext.getResources().getColor(R.color.white));
                                    optionText.setBackgroundResource(R.mipmap.icon_mul_check_right);
                                    bean.getChoicedAnswerList().add(curIndex);
                                }
                                int count = bean.getChoicedAnswerList().size();
                                if (count == 0) {
                                    bean.setHasChoiced(false);
                                } else {
                                    bean.setHasChoiced(true);
                                }

                                // The error flags are recomputed from the current picks: a
                                // correct option left out or a wrong one picked marks an error.
                                bean.setError(!bean.getChoicedAnswerList().containsAll(bean.getCollectAnswerList()));
                                // E.g. with correct [1, 3]: chosen [1] fails containsAll, chosen
                                // [1, 3, 0] passes it but 0 is caught here, and chosen [3, 1]
                                // leaves no error.
                                for (int i = 0; i < count; i++) {
                                    if (!bean.getCollectAnswerList().contains(bean.getChoicedAnswerList().get(i))) {
                                        bean.setError(true);
                                    }
                                }
                                // Here the parent's flag follows all of its sub-questions, whereas
                                // recordAnswer only ever sets it to true.
                                question.setError(question.hasSubError());
                            }
                        }
                    });
                }

                holder.choiceLayout.addView(optionView);
            }
            // The shown correct answer comes from answer_list, built from right_answers, not from
            // the is_right flags used for grading.
            holder.answerText.setText(DensityUtils.getOptionLabels(bean.getAnswer_list()));
        } else {
            holder.userChoiceLayout.setVisibility(View.GONE);
            holder.splitLine.setVisibility(View.GONE);
            holder.noSupportText.setVisibility(View.VISIBLE);
        }

        return convertView;
    }

    /**
     * Views looked up once per inflated row and stored as that row's tag, including the split line
     * that is shown and hidden with the user's-answer area.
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
        View splitLine;
    }
}
