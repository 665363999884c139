/*
 * Renders a review list of AnswerQuestion rows that shows only the correct answers, with no user
 * selection. Every row shares one analysis string. For question types "1", "2" and "4", getView
 * inflates one view per option and asks bindOptionView to highlight each option whose is_right is
 * "1". It gathers those indexes into a reused list and shows their letters as the answer line.
 * Other types hide the choice area and show the no-support text.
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
import com.welvirex.bigoedx.entity.AnswerQuestion;
import com.welvirex.bigoedx.util.CommonUtils;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

public class AnalysisErrorAdapter extends BaseListAdapter
{
    /**
     * Analysis text set on every row; its block is made visible only on the last row.
     */
    private String analysis = "";

    /**
     * Scratch list shared by all getView calls. It is cleared at the start of each option pass, so
     * it only ever holds the current row's correct indexes.
     */
    private List<Integer> rightIndexes = new ArrayList<>();
    public AnalysisErrorAdapter(Context context, List<AnswerQuestion> questions,String analysis)
    {
        super(context);
        items = questions;
        this.analysis = analysis;
    }

    /**
     * Sets the option letter and highlights it when is_right is "1". Types "1" and "4" use the
     * choice background and types "2" uses the check icon. Options that are not right get the
     * normal background.
     */
    private void bindOptionView(AnswerQuestion question, int position, TextView optionText)
    {
        switch (question.getTitleTypeId()) {
            case "1":
                optionText.setText(CommonUtils.toOptionLabel(position));
                if(question.getOptions().get(position).getIs_right().equals("1"))
                {
                    optionText.setBackgroundResource(R.mipmap.icon_paper_test_option_bg_choice);
                    optionText.setTextColor(MyApplication.getAppContext().getResources().getColor(R.color.white));
                }
                else {
                    optionText.setBackgroundResource(R.mipmap.icon_paper_test_option_bg_normal);
                }
                break;
            case "2":
                optionText.setText(CommonUtils.toOptionLabel(position));

                if (question.getOptions().get(position).getIs_right().equals("1")) {
                    optionText.setBackgroundResource(R.mipmap.icon_mul_check_right);
                    optionText.setTextColor(MyApplication.getAppContext().getResources().getColor(R.color.white));
                } else {
                    optionText.setBackgroundResource(R.mipmap.icon_mul_check_normal);
                }
                break;
            case "4":
                // Type "4" labels index 0 "A" and every later index "B".
                if (position == 0) {
                    optionText.setText("A");
                } else {
                    optionText.setText("B");
                }

                if(question.getOptions().get(position).getIs_right().equals("1"))
                {
                    optionText.setBackgroundResource(R.mipmap.icon_paper_test_option_bg_choice);
                    optionText.setTextColor(MyApplication.getAppContext().getResources().getColor(R.color.white));
                }
                else {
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
     * Types "1", "2" and "4" show options; every other id shows the no-support text.
     */
    boolean hasOptions(AnswerQuestion question) {
        boolean flag;
        switch (question.getTitleTypeId()) {
            case "1":
            case "4":
            case "2":
                flag = true;
                break;
            default:
                flag = false;
                break;
        }
        return flag;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        final AnswerQuestion question = (AnswerQuestion)items.get(position);

        ViewHolder holder;
        if(convertView == null)
        {

            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.analysis_error_question_item_layout,null);
            holder.titleText = (TextView)convertView.findViewById(R.id.id_paper_test_subject_title);
            holder.choiceLayout = (AutoLinearLayout)convertView.findViewById(R.id.id_paper_test_answer_choice_layout);
            holder.userChoiceLayout = (AutoRelativeLayout)convertView.findViewById(R.id.id_user_choice_layout);
            holder.answerText = (TextView)convertView.findViewById(R.id.id_paper_test_answer_text);
            holder.describeLayout = (AutoLinearLayout)convertView.findViewById(R.id.id_paper_test_answer_describe_layout);
            holder.describeText = (TextView)convertView.findViewById(R.id.id_paper_test_answer_describe_text);
            holder.noSupportText = (TextView)convertView.findViewById(R.id.id_no_support);
            holder.showAnswerText = (TextView)convertView.findViewById(R.id.id_show_answer);
            convertView.setTag(holder);
            // Scaling is applied once, when the row is inflated.
            AutoUtils.autoSize(convertView);
        }
        else
        {
            holder = (ViewHolder)convertView.getTag();
            // Old option views are removed because each bind inflates a fresh set.
            holder.choiceLayout.removeAllViews();
        }

        SpannableStringBuilder style = new SpannableStringBuilder("("+question.getTitleTypeName()+")"+question.getTitle());
        // The span length is the type name plus 2, so both brackets take the colour along with the
        // name.
        style.setSpan(new ForegroundColorSpan(0xff4ede91), 0, question.getTitleTypeName().length() + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        holder.titleText.setText(style);

        holder.describeText.setText(analysis);

        holder.showAnswerText.setVisibility(View.GONE);

        if(hasOptions(question))
        {
            holder.userChoiceLayout.setVisibility(View.VISIBLE);
            holder.noSupportText.setVisibility(View.GONE);
            // The list must be cleared here, or indexes from the previously bound row would appear
            // in this row's answer line.
            rightIndexes.clear();
            for(int i=0;i<question.getOptions().size();++i)
            {
                View optionView = LayoutInflater.from(context).inflate(R.layout.paper_test_view_pager_item_option_layout,null);
                TextView optionText = (TextView)optionView.findViewById(R.id.id_paper_test_option_text);
                TextView optionDetailText = (TextView)optionView.findViewById(R.id.id_paper_test_option_text_detail);
                optionDetailText.setText(question.getOptions().get(i).getDescription());

                if(question.getOptions().get(i).getIs_right().equals("1")){
                    rightIndexes.add(i);
                }

                bindOptionView(question,i,optionText);
                holder.userChoiceLayout.setVisibility(View.VISIBLE);

                holder.choiceLayout.addView(optionView);
            }
            // Shows the letters of the correct options, for example indexes [1, 3] give B and D.
            holder.answerText.setText(CommonUtils.toOptionLabels(rightIndexes));
        }
        else {
            holder.userChoiceLayout.setVisibility(View.GONE);
            holder.noSupportText.setVisibility(View.VISIBLE);
        }

        // Only the last row switches the analysis block visible.
        if(position == items.size()-1)
        {
            holder.describeLayout.setVisibility(View.VISIBLE);
        }

        return convertView;
    }

    class ViewHolder
    {
        TextView titleText;
        AutoLinearLayout choiceLayout;
        AutoRelativeLayout userChoiceLayout;
        TextView answerText;
        AutoLinearLayout describeLayout;
        TextView describeText;
        TextView noSupportText;
        TextView showAnswerText;
    }
}
