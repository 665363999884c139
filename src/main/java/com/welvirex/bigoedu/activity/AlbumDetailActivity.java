/*
 * Shows one question taken from the intent as a read-only answer sheet. The question content is
 * rendered as HTML, each option is drawn with a label and its text, correct options are
 * highlighted, and the answer and explanation are shown below. onCreate closes the screen when no
 * question is passed, so the other methods may assume questionBean is non-null.
 */
package com.welvirex.bigoedu.activity;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welvirex.bigoedu.R;
import com.welvirex.bigoedu.base.BaseActivity;
import com.welvirex.bigoedu.bean.SingleQuestionBean;
import com.welvirex.bigoedu.util.HtmlImageGetter;
import com.welvirex.bigoedu.util.DensityUtils;

import java.util.HashMap;
import java.util.Map;

public class AlbumDetailActivity extends BaseActivity{

    private ImageView backImage;
    private TextView titleText;

    private LinearLayout answerLayout;
    private TextView subjectTitleText;
    private LinearLayout answerChoiceLayout;
    private TextView answerText;
    private TextView answerDescribeText;

    private SingleQuestionBean questionBean;
    private Map<Integer,TextView> optionViews = new HashMap<>();
    private int selectedIndex;

    private void initViews(){
        backImage = (ImageView) findViewById(R.id.id_title_back_image);
        titleText = (TextView) findViewById(R.id.id_title_center_text);
        titleText.setText(R.string.album_title_text);
        backImage.setVisibility(View.VISIBLE);
        backImage.setOnClickListener(this);

        answerLayout = (LinearLayout) findViewById(R.id.id_paper_test_answer_layout);
        subjectTitleText = (TextView) findViewById(R.id.id_paper_test_subject_title);
        answerChoiceLayout = (LinearLayout) findViewById(R.id.id_paper_test_answer_choice_layout);
        answerText = (TextView) findViewById(R.id.id_paper_test_answer_text);
        answerDescribeText = (TextView) findViewById(R.id.id_paper_test_answer_describe_text);
        // The answer section is always visible here, because this screen shows the solution and
        // does not quiz the user.
        answerLayout.setVisibility(View.VISIBLE);

        addOptions();

        // Html.fromHtml calls the image getter for each img tag, so the getter is passed only when
        // the content has images and plain conversion is used otherwise.
        if(questionBean.getQuestion_content().contains("<img")){
            subjectTitleText.setText(Html.fromHtml(questionBean.getQuestion_content(),new HtmlImageGetter(questionBean.getQuestion_content(),this,subjectTitleText),null));

        }else {
            subjectTitleText.setText(Html.fromHtml(questionBean.getQuestion_content()));
        }


        answerText.setText(questionBean.getQuestion_answer());
        // The explanation is rendered as HTML without an image getter.
        answerDescribeText.setText(Html.fromHtml(questionBean.getQuestion_qsn_guide()));

    }

    /**
     * Builds one row per option. Question type "4" labels the first option with a check mark and
     * every other with a cross; types "1" and "2" use DensityUtils.toOptionLetter(i). Other types
     * leave the label empty.
     */
    private void addOptions(){
        // getQuestion_type() and each option's getIs_right() are compared with equals, so neither
        // may return null.
        int optionNum = questionBean.getOption_list().size();
        for (int i = 0; i < optionNum; i++) {
            View view = LayoutInflater.from(this).inflate(R.layout.paper_test_view_pager_item_option_layout,null);
            TextView optionValue = (TextView) view.findViewById(R.id.id_paper_test_option_text);
            TextView optionDetail  = (TextView) view.findViewById(R.id.id_paper_test_option_text_detail);

            if(questionBean.getQuestion_type().equals("4")){//判断题
                if(i==0){
                    optionValue.setText("\u221A");
                }else{
                    optionValue.setText("\u2573");
                }
            }else if(questionBean.getQuestion_type().equals("1")){//单选题

                optionValue.setText(DensityUtils.toOptionLetter(i));
            } else if(questionBean.getQuestion_type().equals("2")){//多选题
                optionValue.setText(DensityUtils.toOptionLetter(i));
                optionValue.setBackgroundResource(R.mipmap.icon_mul_check_normal);
            }

            // Every option marked "1" is highlighted, and selectedIndex keeps the last one; with
            // is_right "0","1","1" rows 1 and 2 are highlighted and selectedIndex becomes 2.
            if(questionBean.getOption_list().get(i).getIs_right().equals("1")){
                selectedIndex = i;
                optionValue.setTextColor(getResources().getColor(R.color.text_color_white));
                // Multiple choice uses the checked-box image, and every other type uses the filled
                // option background.
                if(questionBean.getQuestion_type().equals("2")){
                    optionValue.setBackgroundResource(R.mipmap.icon_mul_check_right);
                }else{
                    optionValue.setBackgroundResource(R.mipmap.icon_paper_test_option_bg_choice);
                }

            }


            optionDetail.setText(questionBean.getOption_list().get(i).getOption_content());
            answerChoiceLayout.addView(view);

        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.id_title_back_image:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The question arrives as a Serializable extra under "album_bean".
        questionBean = (SingleQuestionBean) getIntent().getSerializableExtra("album_bean");
        // Without a question the activity finishes before setContentView, so initViews never runs
        // on a null bean.
        if(questionBean==null){
            finish();
            return;
        }
        setContentView(R.layout.activity_album_detail);
        initViews();
    }
}
