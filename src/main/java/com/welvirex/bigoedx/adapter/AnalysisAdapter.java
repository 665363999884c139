/*
 * Renders a read-only review list of questions, one row per QuestionBean, with all rows sharing
 * one analysis string. Each row shows a title prefixed by the coloured type name, the user's
 * answer, one inflated option view per option, and a line of answer labels. Title type ids "1" and
 * "4" are treated as single choice and "2" as multiple choice, and these three are the only types
 * that show options. Any other type shows the no-support text instead. While binding a row,
 * getView writes the correct indexes back into the bean, and bindOptionStyle then reads them to
 * pick each option's background.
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
import com.welvirex.bigoedx.base.MyApplication;
import com.welvirex.bigoedx.entity.QuestionBean;
import com.welvirex.bigoedx.util.CommonUtils;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class AnalysisAdapter extends BaseListAdapter {
    /**
     * Analysis text shared by every row; it is set on each bound row, but only the last row turns
     * its block visible.
     */
    private String analysis = "";

    public AnalysisAdapter(Context context, List<QuestionBean> questions, String analysis) {
        super(context);
        this.items = questions;
        this.analysis = analysis;
    }

    /**
     * Sets only the option letter. Types "1" and "2" take CommonUtils.toOptionLabel(position),
     * type "4" is fixed to A/B, and other types leave the text unchanged.
     */
    private void bindOptionLabel(QuestionBean question, int position, TextView optionText) {
        switch (question.getTitle_type_id()) {
            case "1":
                optionText.setText(CommonUtils.toOptionLabel(position));
                break;
            case "2":
                optionText.setText(CommonUtils.toOptionLabel(position));
                break;
            case "4":
                // Type "4" has two options: index 0 becomes "A" and every other index becomes "B".
                if (position == 0) {
                    optionText.setText("A");
                } else {
                    optionText.setText("B");
                }
                break;
            case "3":
            case "5":
            default:
                break;
        }
    }

    /**
     * Sets the letter again, then picks a background and text colour from state that getView has
     * already written into the bean. The correct index or list must be filled before this runs for
     * the matching option.
     */
    private void bindOptionStyle(QuestionBean question, int position, TextView optionText) {
        switch (question.getTitle_type_id()) {
            case "1":
                optionText.setText(CommonUtils.toOptionLabel(position));

                // The correct option is checked first, so when the user chose the correct option
                // it gets the choice background, not the user-choice one.
                if (position == question.getCollectIndex()) {
                    optionText.setBackgroundResource(R.mipmap.icon_paper_test_option_bg_choice);
                    optionText.setTextColor(MyApplication.getAppContext().getResources().getColor(R.color.white));
                } else if (position == question.getUserChoice()) {
                    optionText.setBackgroundResource(R.mipmap.icon_paper_test_option_bg_right);
                    optionText.setTextColor(MyApplication.getAppContext().getResources().getColor(R.color.white));
                } else {
                    optionText.setBackgroundResource(R.mipmap.icon_paper_test_option_bg_normal);
                    optionText.setTextColor(MyApplication.getAppContext().getResources().getColor(R.color.text_option_color));
                }
                break;
            case "2":
                optionText.setText(CommonUtils.toOptionLabel(position));

                // Multiple choice checks membership in the correct list before the user's chosen
                // list, so an option in both lists gets the "right" icon.
                if (question.getCollectAnswerList().contains(position)) {
                    optionText.setBackgroundResource(R.mipmap.icon_mul_check_right);
                    optionText.setTextColor(MyApplication.getAppContext().getResources().getColor(R.color.white));
                } else if (question.getChoicedAnswerList().contains(position)) {
                    optionText.setBackgroundResource(R.mipmap.icon_mul_check_wrong);
                    optionText.setTextColor(MyApplication.getAppContext().getResources().getColor(R.color.white));
                } else {
                    optionText.setBackgroundResource(R.mipmap.icon_mul_check_normal);
                    optionText.setTextColor(MyApplication.getAppContext().getResources().getColor(R.color.text_option_color));
                }

                break;
            case "4":
                if (position == 0) {
                    optionText.setText("A");
                } else {
                    optionText.setText("B");
                }

                if (position == question.getCollectIndex()) {
                    optionText.setBackgroundResource(R.mipmap.icon_paper_test_option_bg_choice);
                    optionText.setTextColor(MyApplication.getAppContext().getResources().getColor(R.color.white));
                } else if (position == question.getUserChoice()) {
                    optionText.setBackgroundResource(R.mipmap.icon_paper_test_option_bg_right);
                    optionText.setTextColor(MyApplication.getAppContext().getResources().getColor(R.color.white));
                } else {
                    optionText.setBackgroundResource(R.mipmap.icon_paper_test_option_bg_normal);
                    optionText.setTextColor(MyApplication.getAppContext().getResources().getColor(R.color.text_option_color));
                }
                break;
            case "3":
            case "5":
            default:
                break;
        }
    }

    /**
     * Builds the "your answer" text: a single letter from getUserChoice for types "1" and "4",
     * letters from the chosen list for type "2", and an empty string for every other type.
     */
    String getUserAnswerText(QuestionBean question) {
        String answerText = "";
        switch (question.getTitle_type_id()) {
            case "1":
            case "4":
                answerText = CommonUtils.toOptionLabel(question.getUserChoice());
                break;
            case "2":
                answerText = CommonUtils.encodeOptionLetters(question.getChoicedAnswerList());
                break;
            case "3":
            case "5":
            default:
                break;
        }
        return answerText;
    }

    /**
     * True only for types "1" and "4". It decides whether getView records the correct option as
     * one index (collectIndex) or as a list (collectAnswerList).
     */
    boolean isSingleChoice(QuestionBean question) {
        boolean flag;
        switch (question.getTitle_type_id()) {
            case "1":
            case "4":
                flag = true;
                break;
            case "2":
                flag = false;
                break;
            case "3":
            case "5":
            default:
                flag = false;
                break;
        }
        return flag;
    }

    /**
     * True for types "1", "2" and "4". Every other id, including unknown ones, shows the
     * no-support text.
     */
    boolean hasOptions(QuestionBean question) {
        boolean flag;
        switch (question.getTitle_type_id()) {
            case "1":
            case "4":
            case "2":
                flag = true;
                break;
            case "3":
            case "5":
            default:
                flag = false;
                break;
        }
        return flag;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final QuestionBean question = (QuestionBean) items.get(position);

        ViewHolder holder;
        if (convertView == null) {

            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.analysis_question_item_layout, null);
            holder.titleText = (TextView) convertView.findViewById(R.id.id_paper_test_subject_title);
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
            // Scaling runs only on a freshly inflated row, because a recycled row was already
            // scaled when it was first created.
            AutoUtils.autoSize(convertView);
        } else {
            holder = (ViewHolder) convertView.getTag();
            // Option views are re-added on every bind, so a recycled row must drop its old ones or
            // the options would pile up.
            holder.choiceLayout.removeAllViews();
        }

        holder.splitLine.setVisibility(View.VISIBLE);

        SpannableStringBuilder style = new SpannableStringBuilder("(" + question.getTitle_type_name() + ")" + question.getTitle());
        // The span covers the type name plus the two brackets. For example, a 3-character name
        // colours characters 0 to 4, and the question text after it keeps the default colour.
        style.setSpan(new ForegroundColorSpan(0xff4ede91), 0, question.getTitle_type_name().length() + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        holder.titleText.setText(style);

        holder.describeText.setText(analysis);

        holder.showAnswerText.setVisibility(View.GONE);

        if (hasOptions(question)) {
            holder.userChoiceLayout.setVisibility(View.VISIBLE);
            holder.noSupportText.setVisibility(View.GONE);
            // The answer text is red when the bean is flagged as an error and green otherwise.
            if (question.isError())
                holder.yourAnswerText.setTextColor(context.getResources().getColor(R.color.red_0));
            else
                holder.yourAnswerText.setTextColor(context.getResources().getColor(R.color.green_1));
            // Answer text is only filled when the user chose something, and cleared otherwise.
            if (question.isHasChoiced()) {
                holder.yourAnswerText.setText(getUserAnswerText(question));
            } else {
                holder.yourAnswerText.setText("");
            }
            for (int i = 0; i < question.getOptions().size(); ++i) {
                // Index i is added to answer_list when the option's id is among the right answers.
                // The contains check keeps a rebound row from adding the same index again.
                if (question.getRight_answers().contains(question.getOptions().get(i).getId()) && !question.getAnswer_list().contains(i)) {
                    question.getAnswer_list().add(i);
                }
                View optionView = LayoutInflater.from(context).inflate(R.layout.paper_test_view_pager_item_option_layout, null);
                TextView optionText = (TextView) optionView.findViewById(R.id.id_paper_test_option_text);
                TextView optionDetailText = (TextView) optionView.findViewById(R.id.id_paper_test_option_text_detail);
                optionDetailText.setText(question.getOptions().get(i).getDescription());

                // collectIndex is set before option i is styled, so the correct option is
                // highlighted in the same pass that creates it.
                if (isSingleChoice(question)) {
                    if (question.getOptions().get(i).getIs_right().equals("1")) {
                        question.setCollectIndex(i);
                    }
                } else {
                    if (question.getOptions().get(i).getIs_right().equals("1")) {
                        question.getCollectAnswerList().add(i);
                    }
                }

                bindOptionLabel(question, i, optionText);
                holder.userChoiceLayout.setVisibility(View.VISIBLE);
                bindOptionStyle(question, i, optionText);

                holder.choiceLayout.addView(optionView);
            }
            // Shows the letters for every index gathered in answer_list, for example indexes [0,
            // 2] give the labels for options A and C.
            holder.answerText.setText(CommonUtils.toOptionLabels(question.getAnswer_list()));
        } else {
            holder.userChoiceLayout.setVisibility(View.GONE);
            holder.noSupportText.setVisibility(View.VISIBLE);
        }

        // Only the last row switches the analysis block visible.
        if (position == items.size() - 1) {
            holder.describeLayout.setVisibility(View.VISIBLE);
        }

        return convertView;
    }

    /**
     * Caches the row's child views so that a recycled row skips findViewById.
     */
    class ViewHolder {
        TextView titleText;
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
