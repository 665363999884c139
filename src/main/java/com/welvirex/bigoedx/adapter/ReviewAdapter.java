/*
 * Shows the sub-questions of one parent QuestionBean for review. Each row has a colored,
 * type-prefixed title, option rows, the correct-answer labels, and the user's own answer in a
 * color chosen by the error flag. Until the sub-question or the parent counts as answered, options
 * look neutral and are tappable through OptionClickListener. After that, applyResultStyle marks
 * the correct and chosen options and no listeners are attached. The last row carries a show-answer
 * button; its ShowAnswerClickListener marks the parent answered and calls refresh, which also
 * reveals the analysis text. getView derives collectIndex, collectAnswerList and answer_list from
 * the options, so a row must be drawn before taps on it are judged.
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

public class ReviewAdapter extends BaseListAdapter {
    /**
     * Package-private so that OptionClickListener and ShowAnswerClickListener can read and set the
     * parent's flags.
     */
    QuestionBean question;
    /**
     * Put into describeText once the parent counts as answered; only the last row makes its
     * describe layout visible.
     */
    private String analysisText = "";

    public ReviewAdapter(Context context, QuestionBean question, String analysisText) {
        super(context);
        this.question = question;
        items = question.getSub_title();
        this.analysisText = analysisText;
    }

    /**
     * Redraws the visible rows so they pick up flags changed by ShowAnswerClickListener.
     */
    void refresh() {
        notifyDataSetChanged();
    }

    /**
     * For single choice, the correct index gets the choice background, a different user pick gets
     * bg_right, and every other option gets normal. Example: with collectIndex 1 and userChoice 3,
     * option 1 is choice, option 3 is bg_right, and the rest are normal. For type "2", correct
     * indices get the right check, chosen wrong ones get the wrong check, and the rest get the
     * normal check.
     */
    private void applyResultStyle(QuestionBean bean, int position, TextView tvOption) {
        switch (bean.getTitle_type_id()) {
            case "1":
                tvOption.setText(CommonUtils.toOptionLabel(position));
                if (position == bean.getCollectIndex()) {
                    tvOption.setTextColor(context.getResources().getColor(R.color.white));
                    tvOption.setBackgroundResource(R.mipmap.icon_paper_test_option_bg_choice);
                } else {
                    if (position == bean.getUserChoice()) {
                        tvOption.setBackgroundResource(R.mipmap.icon_paper_test_option_bg_right);
                        tvOption.setTextColor(context.getResources().getColor(R.color.white));
                    } else {
                        tvOption.setBackgroundResource(R.mipmap.icon_paper_test_option_bg_normal);
                    }
                }


                break;
            case "4":
                if (position == 0) {
                    tvOption.setText("A");
                } else {
                    tvOption.setText("B");
                }
                if (position == bean.getCollectIndex()) {
                    tvOption.setBackgroundResource(R.mipmap.icon_paper_test_option_bg_choice);
                    tvOption.setTextColor(context.getResources().getColor(R.color.white));
                } else {
                    if (position == bean.getUserChoice()) {
                        tvOption.setBackgroundResource(R.mipmap.icon_paper_test_option_bg_right);
                        tvOption.setTextColor(context.getResources().getColor(R.color.white));
                    } else {
                        tvOption.setBackgroundResource(R.mipmap.icon_paper_test_option_bg_normal);
                    }
                }

                break;
            case "2":
                tvOption.setText(CommonUtils.toOptionLabel(position));
                if (bean.getCollectAnswerList().contains(position)) {
                    tvOption.setBackgroundResource(R.mipmap.icon_mul_check_right);
                    tvOption.setTextColor(context.getResources().getColor(R.color.white));
                } else {
                    if (bean.getChoicedAnswerList().contains(position)) {
                        tvOption.setBackgroundResource(R.mipmap.icon_mul_check_wrong);
                        tvOption.setTextColor(context.getResources().getColor(R.color.white));
                    } else {
                        tvOption.setBackgroundResource(R.mipmap.icon_mul_check_normal);
                    }
                }
                break;
            case "3":
            case "5":
                break;
        }
    }

    /**
     * Gives every option the neutral background and option text color, and sets the label for its
     * type.
     */
    private void applyUnchosenStyle(QuestionBean bean, int position, TextView tvOption) {
        tvOption.setTextColor(context.getResources().getColor(R.color.paper_test_option_color));
        switch (bean.getTitle_type_id()) {
            case "1":
                tvOption.setText(CommonUtils.toOptionLabel(position));
                tvOption.setBackgroundResource(R.mipmap.icon_paper_test_option_bg_normal);
                break;
            case "4":
                if (position == 0) {
                    tvOption.setText("A");
                } else {
                    tvOption.setText("B");
                }
                tvOption.setBackgroundResource(R.mipmap.icon_paper_test_option_bg_normal);
                break;
            case "2":
                tvOption.setText(CommonUtils.toOptionLabel(position));
                tvOption.setBackgroundResource(R.mipmap.icon_mul_check_normal);
                break;
            case "3":
            case "5":
                break;
        }
    }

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
     * 是否是支持的选择题类型
     */
    boolean isChoiceQuestion(QuestionBean bean) {
        switch (bean.getTitle_type_id()) {
            case "1":
            case "4":
            case "2":
                return true;
        }
        return false;
    }

    /**
     * Package-private for OptionClickListener. It removes every copy of pos in place and returns
     * the same list; the == unboxes p.
     */
    ArrayList<Integer> removeChoice(int pos, ArrayList<Integer> choicedAnswerList) {
        for (Iterator<Integer> iter = choicedAnswerList.iterator(); iter.hasNext(); ) {
            Integer p = iter.next();
            if (p == pos) {
                iter.remove();
            }
        }
        return choicedAnswerList;
    }

    /**
     * Records a single-choice tap. After notifyDataSetChanged, getView sees hasChoiced on this
     * bean, so the row switches to result style and no longer attaches option listeners.
     */
    void selectOption(int position, QuestionBean bean, TextView tvOption) {
        /**
         * 标注已经选择过答案
         */
        bean.setHasChoiced(true);
        /**
         * 记录用户选择的答案
         */
        bean.setUserChoice(position);
        bean.setNeedShowAnswer(true);

        /**
         * 确定本题是否出错
         */
        if (bean.getCollectIndex() == position) {
            bean.setError(false);
        } else {
            bean.setError(true);
            question.setError(true);
        }

        notifyDataSetChanged();
    }

    /**
     * 回顾操作后用户所选择的答案
     */
    String getAnswerText(QuestionBean bean) {
        String userChoiceAnswerText = "";
        switch (bean.getTitle_type_id()) {
            case "1":
            case "4":
                userChoiceAnswerText = CommonUtils.toOptionLabel(bean.getUserChoice());
                break;

            case "2":
                userChoiceAnswerText = CommonUtils.encodeOptionLetters(bean.getChoicedAnswerList());
                break;
        }
        return userChoiceAnswerText;
    }

    @Override
    public View getView(int position, View convertViews, ViewGroup parent) {
        final QuestionBean bean = items.get(position);

        ReviewViewHolder reviewViewHolder;
        if (convertViews == null) {
            reviewViewHolder = new ReviewViewHolder();
            convertViews = LayoutInflater.from(context).inflate(R.layout.analysis_question_item_layout, null);
            reviewViewHolder.title = (TextView) convertViews.findViewById(R.id.id_paper_test_subject_title);
            reviewViewHolder.answerLayout = (AutoLinearLayout) convertViews
                    .findViewById(R.id.id_paper_test_answer_choice_layout);
            reviewViewHolder.userChoiceLayout = (AutoRelativeLayout) convertViews
                    .findViewById(R.id.id_user_choice_layout);
            reviewViewHolder.answerText = (TextView) convertViews.findViewById(R.id.id_paper_test_answer_text);
            reviewViewHolder.yourAnswerText = (TextView) convertViews.findViewById(R.id.id_your_answer_text);
            reviewViewHolder.describeLayout = (AutoLinearLayout) convertViews
                    .findViewById(R.id.id_paper_test_answer_describe_layout);
            reviewViewHolder.describeText = (TextView) convertViews
                    .findViewById(R.id.id_paper_test_answer_describe_text);
            reviewViewHolder.noSupportText = (TextView) convertViews.findViewById(R.id.id_no_support);
            reviewViewHolder.showAnswerText = (TextView) convertViews.findViewById(R.id.id_show_answer);
            reviewViewHolder.splitLine = convertViews.findViewById(R.id.id_split_line);
            convertViews.setTag(reviewViewHolder);
            com.zhy.autolayout.utils.AutoUtils.auto(convertViews);
        } else {
            reviewViewHolder = (ReviewViewHolder) convertViews.getTag();
            // The option views are rebuilt below, so a recycled row must drop the old ones first
            // or options would stack.
            reviewViewHolder.answerLayout.removeAllViews();
        }
        SpannableStringBuilder builder = new SpannableStringBuilder(
                "(" + bean.getTitle_type_name() + ")" + bean.getTitle());
        ForegroundColorSpan greenSpan = new ForegroundColorSpan(0xff4ede91);
        // The span covers the type name plus both parentheses. Example: with the name "abc", [0,
        // 5) colors "(abc)".
        builder.setSpan(greenSpan, 0, bean.getTitle_type_name().length() + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        reviewViewHolder.title.setText(builder);

        // The text is written into every row, but only the last row makes its describe layout
        // visible.
        if (question.isHasChoiced()) {
            reviewViewHolder.describeText.setText(analysisText);
            if (position == items.size() - 1) {
                reviewViewHolder.describeLayout.setVisibility(View.VISIBLE);
            }
        }
        // The show-answer button appears only on the last row and only while the parent is
        // unanswered; once it is tapped, refresh hides it.
        if (position == items.size() - 1 && !question.isHasChoiced()) {
            reviewViewHolder.showAnswerText.setVisibility(View.VISIBLE);
        } else {
            reviewViewHolder.showAnswerText.setVisibility(View.GONE);
        }
        // A listener is attached on every row, even where the button is hidden.
        reviewViewHolder.showAnswerText.setOnClickListener(new ShowAnswerClickListener(this));
        if (isChoiceQuestion(bean)) {
            reviewViewHolder.userChoiceLayout.setVisibility(View.VISIBLE);
            reviewViewHolder.splitLine.setVisibility(View.VISIBLE);

            reviewViewHolder.noSupportText.setVisibility(View.GONE);
            // 根据对错设置用户答案颜色
            if (bean.isError()) {
                reviewViewHolder.yourAnswerText
                        .setTextColor(context.getResources().getColor(R.color.red_0));
            } else {
                reviewViewHolder.yourAnswerText
                        .setTextColor(context.getResources().getColor(R.color.green_1));
            }
            // When the parent was revealed by show-answer but this sub-question was never
            // answered, the answer text stays empty.
            if (bean.isHasChoiced()) {
                // 显示用户选择的所有答案
                reviewViewHolder.yourAnswerText.setText(getAnswerText(bean));
            } else {
                reviewViewHolder.yourAnswerText.setText("");
            }

            int optionSize = bean.getOptions().size();
            for (int i = 0; i < optionSize; i++) {
                /**
                 * 设置正确答案集合，按照顺序添加,判断重复添加
                 */
                if (bean.getRight_answers().contains(bean.getOptions().get(i).getId())) {
                    if (!bean.getAnswer_list().contains(i)) {
                        bean.getAnswer_list().add(i);
                    }
                }
                View optionView = LayoutInflater.from(context).inflate(
                        R.layout.paper_test_view_pager_item_option_layout, null);
                final TextView optionText = (TextView) optionView
                        .findViewById(R.id.id_paper_test_option_text);
                TextView optionTextDetail = (TextView) optionView
                        .findViewById(R.id.id_paper_test_option_text_detail);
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
                        if (!bean.getCollectAnswerList().contains(i)) {
                            bean.getCollectAnswerList().add(i);
                        }
                    }
                }

                /**
                 * 如果已经选择过答案
                 */
                if (question.isHasChoiced() || bean.isHasChoiced()) {
                    reviewViewHolder.userChoiceLayout.setVisibility(View.VISIBLE);
                    reviewViewHolder.splitLine.setVisibility(View.VISIBLE);
                    applyResultStyle(bean, i, optionText);
                } else {
                    reviewViewHolder.userChoiceLayout.setVisibility(View.GONE);
                    reviewViewHolder.splitLine.setVisibility(View.GONE);
                    applyUnchosenStyle(bean, i, optionText);
                    // The listener captures this option's own text view, so a multiple-choice tap
                    // restyles only that view.
                    optionView.setOnClickListener(new OptionClickListener(this, bean, i, optionText));
                }

                reviewViewHolder.answerLayout.addView(optionView);
            }
            /**
             * 正确答案列表
             */
            reviewViewHolder.answerText.setText(CommonUtils.toOptionLabels(bean.getAnswer_list()));
        } else {
            // For non-choice types, the user-answer area and divider are hidden and only the
            // no-support text is shown.
            reviewViewHolder.userChoiceLayout.setVisibility(View.GONE);
            reviewViewHolder.splitLine.setVisibility(View.GONE);
            reviewViewHolder.noSupportText.setVisibility(View.VISIBLE);
        }
        return convertViews;
    }

    /**
     * Caches the row's child views so recycled rows skip findViewById.
     */
    class ReviewViewHolder {
        TextView title;
        TextView answerText;
        AutoLinearLayout answerLayout;
        AutoLinearLayout describeLayout;
        AutoRelativeLayout userChoiceLayout;
        TextView describeText;
        TextView yourAnswerText;
        TextView showAnswerText;
        TextView noSupportText;
        View splitLine;
    }

}
