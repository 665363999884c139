/*
 * Binds a list of ErrorQuestionBean rows, each showing a titled question, its options with the
 * right ones highlighted, and the letters of the right answer. getView inflates a row or reuses
 * one, colours the bracketed type name at the start of the title, and then handles the options.
 * For types "1", "2" and "4" it inflates one option view per option, records the right indexes in
 * the shared rightOptionIndexes list and styles each option through setOptionView. Every other
 * type shows the no-support view instead. The analysis text given to the constructor is written
 * into every row, and its block is made visible on the last row.
 */
package com.welvirex.bigoedu.adapter;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welvirex.bigoedu.R;
import com.welvirex.bigoedu.base.MyApplication;
import com.welvirex.bigoedu.entity.ErrorQuestionBean;
import com.welvirex.bigoedu.entity.OptionBean;
import com.welvirex.bigoedu.util.DensityUtils;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 错题搜集
 */
public class ErrorQuestionAdapter extends BaseListAdapter {

    /**
     * Scratch list of right option indexes for the row being bound. It is shared across getView
     * calls, cleared before each option row fills it, and then turned into letters for answerText.
     */
    private List<Integer> rightOptionIndexes = new ArrayList<>();
    /**
     * Analysis text written into each row's describeText, whatever the row's question type.
     */
    private String analysisText = "";

    /**
     * The given list becomes mListData by reference, so the adapter reads the caller's list and
     * its later changes rather than a copy.
     */
    public ErrorQuestionAdapter(Context context, List<ErrorQuestionBean> data, String analysisText) {
        super(context);
        this.mListData = data;
        this.analysisText = analysisText;
    }


    /**
     * Sets the label and background of one option from its is_right flag. Types "1" and "2" label
     * it with DensityUtils.toOptionLetter(position) and use single-choice or multi-check
     * backgrounds, and type "4" uses fixed labels. Other types leave the view untouched. Only
     * right options get white text; the rest keep the colour of the freshly inflated option
     * layout, so no colour reset is needed.
     */
    private void setOptionView(ErrorQuestionBean bean, int position, TextView optionText) {

        switch (bean.getTitle_type_id()) {
            case "1":
                optionText.setText(DensityUtils.toOptionLetter(position));
                if (((OptionBean) bean.getOptions().get(position)).getIs_right().equals("1")) {
                    optionText.setBackgroundResource(R.mipmap.icon_paper_test_option_bg_choice);
                    optionText.setTextColor(MyApplication.getInstance().getResources().getColor(R.color.white));
                } else {
                    optionText.setBackgroundResource(R.mipmap.icon_paper_test_option_bg_normal);
                }
                break;
            case "2":
                optionText.setText(DensityUtils.toOptionLetter(position));
                if (((OptionBean) bean.getOptions().get(position)).getIs_right().equals("1")) {
                    optionText.setBackgroundResource(R.mipmap.icon_mul_check_right);
                    optionText.setTextColor(MyApplication.getInstance().getResources().getColor(R.color.white));
                } else {
                    optionText.setBackgroundResource(R.mipmap.icon_mul_check_normal);
                }
                break;
            case "4":
                // Type "4" has only two labels: position 0 reads A and any later position reads B.
                if (position == 0) {
                    optionText.setText("A");
                } else {
                    optionText.setText("B");
                }
                if (((OptionBean) bean.getOptions().get(position)).getIs_right().equals("1")) {
                    optionText.setBackgroundResource(R.mipmap.icon_paper_test_option_bg_choice);
                    optionText.setTextColor(MyApplication.getInstance().getResources().getColor(R.color.white));
                } else {
                    optionText.setBackgroundResource(R.mipmap.icon_paper_test_option_bg_normal);
                }
                break;
            case "3":
            case "5":
            default:
                break;

        }

    }

    /**
     * Types "1", "2" and "4" have options. Every other type, "3" and "5" included, returns false,
     * and the row shows the no-support view instead.
     */
    boolean hasOptions(ErrorQuestionBean bean) {
        switch (bean.getTitle_type_id()) {
            case "1":
            case "4":
            case "2":
                return true;
            default:
                return false;
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ErrorQuestionHolder holder = null;
        // The row's bean is looked up by position in mListData, so position must be below the list
        // size.
        ErrorQuestionBean bean = (ErrorQuestionBean) mListData.get(position);

        if (convertView == null) {
            holder = new ErrorQuestionHolder();

            convertView = LayoutInflater.from(mContext).inflate(R.layout.analysis_error_question_item_layout, null);

            holder.titleView = (TextView) convertView.findViewById(R.id.id_paper_test_subject_title);
            holder.choiceLayout = (AutoLinearLayout) convertView.findViewById(R.id.id_paper_test_answer_choice_layout);
            holder.userChoiceLayout = (AutoRelativeLayout) convertView.findViewById(R.id.id_user_choice_layout);
            holder.answerText = (TextView) convertView.findViewById(R.id.id_paper_test_answer_text);
            holder.describeLayout = (AutoLinearLayout) convertView.findViewById(R.id.id_paper_test_answer_describe_layout);
            holder.describeText = (TextView) convertView.findViewById(R.id.id_paper_test_answer_describe_text);
            holder.noSupportView = (TextView) convertView.findViewById(R.id.id_no_support);
            holder.showAnswerView = (TextView) convertView.findViewById(R.id.id_show_answer);

            convertView.setTag(holder);

            //AutoLayout 适配
            com.zhy.autolayout.utils.AutoUtils.auto(convertView);
        } else {
            holder = (ErrorQuestionHolder) convertView.getTag();
            // A recycled row still holds the previous row's option views. Without clearing them,
            // options would pile up across binds.
            holder.choiceLayout.removeAllViews();
        }

        SpannableStringBuilder choice = new SpannableStringBuilder("(" + bean.getTitle_type_name() + ")" + bean.getTitle());
        ForegroundColorSpan blueSpan = new ForegroundColorSpan(mContext.getResources().getColor(R.color.green_1));
        // The span covers the type name plus its two brackets. For a type name of length 6 the
        // span runs from 0 to 8, colouring "(" + name + ")" but none of the title after it.
        choice.setSpan(blueSpan, 0, bean.getTitle_type_name().length() + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        holder.titleView.setText(choice);
        holder.describeText.setText(analysisText);
        holder.showAnswerView.setVisibility(View.GONE);

        //是否有选项存在
        if (hasOptions(bean)) {
            holder.userChoiceLayout.setVisibility(View.VISIBLE);
            holder.noSupportView.setVisibility(View.GONE);
            // Cleared here so that right indexes from a previously bound row do not leak into this
            // row's answer letters.
            rightOptionIndexes.clear();


            int optionSize = bean.getOptions().size();
            for (int i = 0; i < optionSize; i++) {

                View choiceView = LayoutInflater.from(mContext).inflate(R.layout.paper_test_view_pager_item_option_layout, null);
                TextView optionText = (TextView) choiceView.findViewById(R.id.id_paper_test_option_text);
                TextView optionDetailText = (TextView) choiceView.findViewById(R.id.id_paper_test_option_text_detail);
                optionDetailText.setText(((OptionBean) bean.getOptions().get(i)).getDescription());

                // An index is recorded only when the option's is_right is exactly "1".
                if (((OptionBean) bean.getOptions().get(i)).getIs_right().equals("1")) {
                    rightOptionIndexes.add(i);
                }

                //设置样式
                setOptionView(bean, i, optionText);

                holder.userChoiceLayout.setVisibility(View.VISIBLE);
                holder.choiceLayout.addView(choiceView);
            }

            // Built after the loop, so the text covers every right option of this row in index
            // order.
            holder.answerText.setText(DensityUtils.toOptionLetters(rightOptionIndexes));

        } else {
            holder.userChoiceLayout.setVisibility(View.GONE);
            holder.noSupportView.setVisibility(View.VISIBLE);
        }

        // Only the last position makes the analysis block visible; this method sets no other
        // visibility for it.
        if (position == mListData.size() - 1) {
            holder.describeLayout.setVisibility(View.VISIBLE);
        }

        return convertView;
    }

    /**
     * Caches the row's child views on the row's tag, so recycled rows skip the findViewById
     * lookups.
     */
    class ErrorQuestionHolder {
        TextView titleView;
        AutoLinearLayout choiceLayout;
        AutoRelativeLayout userChoiceLayout;
        private TextView answerText;
        private AutoLinearLayout describeLayout;
        private TextView describeText;
        TextView noSupportView;
        TextView showAnswerView;
    }
}
