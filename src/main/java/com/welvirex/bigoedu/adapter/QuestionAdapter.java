/*
 * Binds a list of QuestionBean rows for answer analysis, showing each question's options, the
 * right answer and the user's own answer. getView inflates a row or reuses one, then walks the
 * options for types "1", "2" and "4". On the bean itself it records answer_list from the
 * right_answers ids and collectIndex or collectAnswerList from is_right. It then labels each
 * option with setOptionLabel and colours it with styleOption, which reads those same bean fields.
 * Beans keep these fields between binds, and other types show the no-support view.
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
import com.welvirex.bigoedu.entity.OptionBean;
import com.welvirex.bigoedu.entity.QuestionBean;
import com.welvirex.bigoedu.util.DensityUtils;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.List;

/**
 * 试题解析
 */
public class QuestionAdapter extends BaseListAdapter {

    /**
     * Analysis text written into each row; its block is shown only on the last row.
     */
    private String analysisText = "";

    public QuestionAdapter(Context context, List<QuestionBean> data, String analysisText) {
        super(context);
        this.mListData = data;
        this.analysisText = analysisText;
    }


    /**
     * Sets only the label text: an option letter from DensityUtils for types "1" and "2", A or B
     * for type "4", and nothing for any other type.
     */
    private void setOptionLabel(QuestionBean bean, int position, TextView optionText) {

        switch (bean.getTitle_type_id()) {
            case "1":
                optionText.setText(DensityUtils.toOptionLetter(position));
                break;
            case "2":
                optionText.setText(DensityUtils.toOptionLetter(position));
                break;
            case "4":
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
     * Colours one option against the bean's recorded right answer and the user's answer. For types
     * "1" and "4", collectIndex wins first, then userChoice gets its own background, else the
     * normal look. Type "2" checks collectAnswerList first, then choicedAnswerList for the
     * wrong-check resource. Because the right answer is tested first, a correct user choice is
     * drawn as the right option; every branch sets the text colour.
     */
    private void styleOption(QuestionBean bean, int position, TextView optionText) {

        switch (bean.getTitle_type_id()) {
            case "1":
                optionText.setText(DensityUtils.toOptionLetter(position));
                if (position == bean.getCollectIndex()) {
                    optionText.setBackgroundResource(R.mipmap.icon_paper_test_option_bg_choice);
                    optionText.setTextColor(MyApplication.getInstance().getResources().getColor(R.color.white));
                } else {
                    if (position == bean.getUserChoice()) {
                        optionText.setBackgroundResource(R.mipmap.icon_paper_test_option_bg_right);
                        optionText.setTextColor(MyApplication.getInstance().getResources().getColor(R.color.white));
                    } else {
                        optionText.setBackgroundResource(R.mipmap.icon_paper_test_option_bg_normal);
                        optionText.setTextColor(MyApplication.getInstance().getResources().getColor(R.color.text_option_color));
                    }

                }
                break;
            case "2":
                optionText.setText(DensityUtils.toOptionLetter(position));
                if (bean.getCollectAnswerList().contains(position)) {
                    optionText.setBackgroundResource(R.mipmap.icon_mul_check_right);
                    optionText.setTextColor(MyApplication.getInstance().getResources().getColor(R.color.white));
                } else {
                    if (bean.getChoicedAnswerList().contains(position)) {
                        optionText.setBackgroundResource(R.mipmap.icon_mul_check_wrong);
                        optionText.setTextColor(MyApplication.getInstance().getResources().getColor(R.color.white));
                    } else {
                        optionText.setBackgroundResource(R.mipmap.icon_mul_check_normal);
                        optionText.setTextColor(MyApplication.getInstance().getResources().getColor(R.color.text_option_color));
                    }

                }
                break;
            case "4":
                if (position == 0) {
                    optionText.setText("A");
                } else {
                    optionText.setText("B");
                }
                if (position == bean.getCollectIndex()) {
                    optionText.setBackgroundResource(R.mipmap.icon_paper_test_option_bg_choice);
                    optionText.setTextColor(MyApplication.getInstance().getResources().getColor(R.color.white));
                } else {
                    if (position == bean.getUserChoice()) {
                        optionText.setBackgroundResource(R.mipmap.icon_paper_test_option_bg_right);
                        optionText.setTextColor(MyApplication.getInstance().getResources().getColor(R.color.white));
                    } else {
                        optionText.setBackgroundResource(R.mipmap.icon_paper_test_option_bg_normal);
                        optionText.setTextColor(MyApplication.getInstance().getResources().getColor(R.color.text_option_color));
                    }
                }
                break;
            case "3":
            case "5":
            default:
                break;

        }

    }

    /**
     * Letters for the user's answer: one letter from userChoice for types "1" and "4", the letters
     * of choicedAnswerList for type "2", and an empty string for any other type.
     */
    String getUserAnswerText(QuestionBean bean) {

        String yourAnswerText = "";
        switch (bean.getTitle_type_id()) {

            case "1":
            case "4":
                yourAnswerText = DensityUtils.toOptionLetter(bean.getUserChoice());
                break;
            case "2":
                yourAnswerText = DensityUtils.toChoiceLetters(bean.getChoicedAnswerList());
                break;
            default:
                break;

        }
        return yourAnswerText;
    }

    /**
     * True only for types "1" and "4". In getView only option types reach it, so there false means
     * type "2" and right indexes go to collectAnswerList.
     */
    boolean isSingleChoice(QuestionBean bean) {
        switch (bean.getTitle_type_id()) {

            case "1":
            case "4":
                return true;
            case "2":
            default:
                return false;

        }
    }

    /**
     * Types "1", "2" and "4" have options; "3", "5" and every other type fall to false and show
     * the no-support view.
     */
    boolean hasOptions(QuestionBean bean) {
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


        QuestionHolder holder = null;
        QuestionBean bean = (QuestionBean) mListData.get(position);

        if (convertView == null) {
            holder = new QuestionHolder();

            convertView = LayoutInflater.from(mContext).inflate(R.layout.analysis_question_item_layout, null);

            holder.titleView = (TextView) convertView.findViewById(R.id.id_paper_test_subject_title);
            holder.choiceLayout = (AutoLinearLayout) convertView.findViewById(R.id.id_paper_test_answer_choice_layout);
            holder.userChoiceLayout = (AutoRelativeLayout) convertView.findViewById(R.id.id_user_choice_layout);
            holder.answerText = (TextView) convertView.findViewById(R.id.id_paper_test_answer_text);
            holder.yourAnswerText = (TextView) convertView.findViewById(R.id.id_your_answer_text);
            holder.describeLayout = (AutoLinearLayout) convertView.findViewById(R.id.id_paper_test_answer_describe_layout);
            holder.describeText = (TextView) convertView.findViewById(R.id.id_paper_test_answer_describe_text);
            holder.noSupportView = (TextView) convertView.findViewById(R.id.id_no_support);
            holder.showAnswerView = (TextView) convertView.findViewById(R.id.id_show_answer);
            holder.splitLine = convertView.findViewById(R.id.id_split_line);

            convertView.setTag(holder);

            //AutoLayout 适配
            com.zhy.autolayout.utils.AutoUtils.auto(convertView);
        } else {
            holder = (QuestionHolder) convertView.getTag();
            // A recycled row still holds the previous question's option views, which must go
            // before this row's options are added.
            holder.choiceLayout.removeAllViews();
        }

        // Set visible on every bind, and nothing in this adapter hides it.
        holder.splitLine.setVisibility(View.VISIBLE);

        SpannableStringBuilder choice = new SpannableStringBuilder("(" + bean.getTitle_type_name() + ")" + bean.getTitle());
        ForegroundColorSpan blueSpan = new ForegroundColorSpan(mContext.getResources().getColor(R.color.green_1));
        // The span is the type-name length plus 2, covering the opening bracket, the name and the
        // closing bracket.
        choice.setSpan(blueSpan, 0, bean.getTitle_type_name().length() + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        holder.titleView.setText(choice);
        holder.describeText.setText(analysisText);
        holder.showAnswerView.setVisibility(View.GONE);

        //是否有选项存在
        if (hasOptions(bean)) {
            holder.userChoiceLayout.setVisibility(View.VISIBLE);
            holder.noSupportView.setVisibility(View.GONE);

            // The colour is set even when no choice was made; the text is cleared when
            // isHasChoiced is false.
            if (bean.isError()) {
                holder.yourAnswerText.setTextColor(mContext.getResources().getColor(R.color.red_0));
            } else {
                holder.yourAnswerText.setTextColor(mContext.getResources().getColor(R.color.green_1));
            }

            if (bean.isHasChoiced()) {
                holder.yourAnswerText.setText(getUserAnswerText(bean));
            } else {
                holder.yourAnswerText.setText("");
            }

            // The loop below writes into the bean's own lists, so the same bean carries its
            // recorded answers into later binds.
            int optionSize = bean.getOptions().size();
            for (int i = 0; i < optionSize; i++) {

                // answer_list lives on the bean and survives rebinds. The contains check keeps
                // each right index once when the same row is bound again.
                if (bean.getRight_answers().contains(((OptionBean) bean.getOptions().get(i)).getId())) {
                    if (!bean.getAnswer_list().contains(i)) {
                        bean.getAnswer_list().add(i);
                    }
                }

                // A fresh option view per option, so no styling is carried over from earlier
                // binds.
                View choiceView = LayoutInflater.from(mContext).inflate(R.layout.paper_test_view_pager_item_option_layout, null);
                TextView optionText = (TextView) choiceView.findViewById(R.id.id_paper_test_option_text);
                TextView optionDetailText = (TextView) choiceView.findViewById(R.id.id_paper_test_option_text_detail);
                optionDetailText.setText(((OptionBean) bean.getOptions().get(i)).getDescription());

                //记录正确选项
                if (isSingleChoice(bean)) {
                    if (((OptionBean) bean.getOptions().get(i)).getIs_right().equals("1")) {
                        bean.setCollectIndex(i);
                    }
                } else {
                    // Here the bean's collectAnswerList gains every is_right index; styleOption
                    // only tests membership with contains.
                    if (((OptionBean) bean.getOptions().get(i)).getIs_right().equals("1")) {
                        bean.getCollectAnswerList().add(i);
                    }
                }


                //设置选项标签
                setOptionLabel(bean, i, optionText);

                holder.userChoiceLayout.setVisibility(View.VISIBLE);

                //设置样式
                styleOption(bean, i, optionText);

                holder.choiceLayout.addView(choiceView);
            }

            // Built from answer_list, which matches option ids against right_answers, not from the
            // is_right flags used for styling.
            holder.answerText.setText(DensityUtils.toOptionLetters(bean.getAnswer_list()));

        } else {
            holder.userChoiceLayout.setVisibility(View.GONE);
            holder.noSupportView.setVisibility(View.VISIBLE);
        }

        // The analysis block shows on the last row only.
        if (position == mListData.size() - 1) {
            holder.describeLayout.setVisibility(View.VISIBLE);
        } else {
            holder.describeLayout.setVisibility(View.GONE);
        }

        return convertView;
    }

    /**
     * Caches the row's child views on the row's tag, including the split line and the user-answer
     * text used only by this adapter.
     */
    class QuestionHolder {
        TextView titleView;
        AutoLinearLayout choiceLayout;
        AutoRelativeLayout userChoiceLayout;
        private TextView answerText;
        private TextView yourAnswerText;
        private AutoLinearLayout describeLayout;
        private TextView describeText;
        TextView noSupportView;
        TextView showAnswerView;
        View splitLine;
    }
}
