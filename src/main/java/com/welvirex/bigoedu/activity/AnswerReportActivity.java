/*
 * Shows the result screen after a paper is finished: it reads the current paper from PaperSession,
 * builds one question grid per question-type section, adds up the score, and saves both the score
 * and the wrongly answered questions. onCreate clears the stored paper record first, then
 * initViews calls loadAllQuestions. For each section, loadAllQuestions inflates its grid and adds
 * its points to the shared score field; only after that do the score view and ExamRepository
 * receive the total. Clicks open the error or full-answer review in test mode, leave the screen,
 * or reload the paper from its stored JSON to retake it.
 */
package com.welvirex.bigoedu.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.welvirex.bigoedu.R;
import com.welvirex.bigoedu.adapter.QuestionGridAdapter;
import com.welvirex.bigoedu.base.BaseActivity;
import com.welvirex.bigoedu.bean.ExamBean;
import com.welvirex.bigoedu.bean.PaperBean;
import com.welvirex.bigoedu.bean.SingleQuestionBean;
import com.welvirex.bigoedu.manager.ExamRepository;
import com.welvirex.bigoedu.manager.PaperSession;
import com.welvirex.bigoedu.manager.UserSettings;
import com.welvirex.bigoedu.util.StringUtils;
import com.welvirex.bigoedu.util.ToastUtils;
import com.welvirex.bigoedu.view.FinalScoreView;
import com.welvirex.bigoedu.view.MyGridView;

import java.util.List;

import org.litepal.crud.DataSupport;

public class AnswerReportActivity extends BaseActivity {

    private PaperBean paperBean;

    /**
     * Number of question-type sections in the paper; loadAllQuestions visits indices 0 to
     * typeCount - 1.
     */
    private int typeCount;
    private LinearLayout recordLayout, reportLayout;

    private TextView titleText, errorDescribeText, allDescribeText, totalTimeText, retryText;
    private ImageView backImage;
    private FinalScoreView scoreView;
    private RelativeLayout scoreLayout, bottomLayout;
    /**
     * Question being examined in the current scoring loop iteration; it is only assigned in paper
     * mode.
     */
    private SingleQuestionBean currentQuestion;
    /**
     * Running total built by scoreQuestionType across all sections; it starts at 0 and is read
     * only after loadAllQuestions has finished.
     */
    private double score = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The saved paper record is cleared as soon as the report opens, before the paper is read
        // from the session.
        UserSettings.getInstance().clearPaperRecord();
        setContentView(R.layout.activity_answer_report);
        paperBean = PaperSession.getInstance().getmPaperBean();
        // The session must already hold a paper here, since the section count is read straight
        // from it.
        typeCount = paperBean.getQuestion().size();
        initViews();
    }

    private void initViews() {
        backImage = (ImageView) findViewById(R.id.id_title_back_image);
        titleText = (TextView) findViewById(R.id.id_title_center_text);
        retryText = (TextView) findViewById(R.id.id_title_right_text_retry);
        titleText.setText(R.string.paper_answer_report);
        backImage.setImageResource(R.drawable.icon_error_back_selecter);
        backImage.setVisibility(View.VISIBLE);
        backImage.setOnClickListener(this);
        retryText.setText(R.string.paper_repaper);
        retryText.setVisibility(View.VISIBLE);
        retryText.setOnClickListener(this);

        scoreView = (FinalScoreView) findViewById(R.id.id_answer_record_score_view);
        scoreLayout = (RelativeLayout) findViewById(R.id.id_answer_record_score_layout);
        bottomLayout = (RelativeLayout) findViewById(R.id.id_answer_record_bottom_layout);
        reportLayout = (LinearLayout) findViewById(R.id.id_answer_record_report_layout);
        recordLayout = (LinearLayout) findViewById(R.id.id_answer_record_layout);
        errorDescribeText = (TextView) findViewById(R.id.id_answer_record_error_describe);
        allDescribeText = (TextView) findViewById(R.id.id_answer_record_all_describe);
        totalTimeText = (TextView) findViewById(R.id.id_cost_time_total);
        totalTimeText.setText(getResources().getString(R.string.time_cost) + StringUtils.stringForTime(UserSettings.getInstance().getTotalTime()));
        // Elapsed time is hidden in test mode, the mode that the review buttons below switch to.
        if (UserSettings.getInstance().getPaperMode().equals("test_mode")) {
            totalTimeText.setVisibility(View.GONE);
        }
        errorDescribeText.setOnClickListener(this);
        allDescribeText.setOnClickListener(this);

        bottomLayout.setVisibility(View.VISIBLE);
        reportLayout.setVisibility(View.VISIBLE);
        scoreLayout.setVisibility(View.VISIBLE);

        // This must run before setProgress because it is what fills score; running it a second
        // time would add every section again and double the total.
        loadAllQuestions();
        // Draws the earned score against the paper's total score, which is parsed from its string
        // form.
        scoreView.setProgress(score, StringUtils.stringTOfloat(paperBean.getScore()), true);

        //总成绩存入数据库
        String scoreStr = StringUtils.changeFloatTOInt(score);

        // The total is stored under the session's paper id after conversion by changeFloatTOInt.
        ExamRepository.getInstance().updatExamScore(PaperSession.getInstance().getmPaperId(), scoreStr);
    }

    private void addQuestionTypeView(int index) {
        View recordItemView = LayoutInflater.from(this).inflate(R.layout.answer_record_item_layout, null);
        TextView titleText = (TextView) recordItemView.findViewById(R.id.id_answer_record_title);
        MyGridView myGridView = (MyGridView) recordItemView.findViewById(R.id.id_answer_record_gridview);
        // Each section gets its own grid adapter over that section's question list.
        QuestionGridAdapter gridAdapter = new QuestionGridAdapter(this, paperBean.getQuestion().get(index).getQuestion_list(), 3);
        myGridView.setAdapter(gridAdapter);
        titleText.setText(PaperSession.getInstance().getmPaperBean().getQuestion().get(index).getQuestion_type_title());
        recordLayout.addView(recordItemView);
    }

    private void loadAllQuestions() {
        for (int i = 0; i < typeCount; i++) {
            addQuestionTypeView(i);
            scoreQuestionType(i);
        }
    }

    /**
     * Walks one section's questions. In paper mode, a wrong but answered question is saved to the
     * database together with its options and the paper id. In any mode, a question that was
     * answered and not wrong adds its point value to score. For example, three questions worth "2"
     * each, with two answered correctly and one left blank, add 4; unanswered questions add
     * nothing whether or not they are marked wrong.
     */
    private void scoreQuestionType(int index) {
        int tq = paperBean.getQuestion().get(index).getQuestion_list().size();
        List<SingleQuestionBean> singleQuestionBeans = paperBean.getQuestion().get(index).getQuestion_list();
        for (int j = 0; j < tq; j++) {
            if (UserSettings.getInstance().getPaperMode().equals("paper_mode")) {
                currentQuestion = singleQuestionBeans.get(j);
                if (currentQuestion.isError() && currentQuestion.isHasChoiced()) {
                    currentQuestion.setPaperId(PaperSession.getInstance().getmPaperId());
                    // The question's options are saved before the question itself.
                    DataSupport.saveAll(currentQuestion.getOption_list());
                    currentQuestion.save();
                }
            }
            if (!paperBean.getQuestion().get(index).getQuestion_list().get(j).isError()
                    && paperBean.getQuestion().get(index).getQuestion_list().get(j).isHasChoiced()) {
                score = score + StringUtils.stringTOdouble(paperBean.getQuestion().get(index).getQuestion_list().get(j).getPaper_content_point());
            }

        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.id_answer_record_error_describe:
                UserSettings.getInstance().setPaperMode("test_mode");
                Intent intent = new Intent(this, ErrorPaperActivity.class);
                startActivity(intent);
                break;
            case R.id.id_answer_record_all_describe:
                UserSettings.getInstance().setPaperMode("test_mode");
                startActivity(new Intent(this, ShowAllAnswerActivity.class));
                break;
            case R.id.id_title_back_image:
                // Error records held by the session are dropped before the screen closes.
                PaperSession.getInstance().removeAllError();
                finish();
                overridePendingTransition(R.anim.hold, R.anim.out_to_bottom);
                break;
            case R.id.id_title_right_text_retry:
                // Retaking reloads the paper from its stored JSON by the session's paper id, so
                // the new attempt starts from the stored data rather than from paperBean, which
                // carries this attempt's answers.
                ExamBean examBean = ExamRepository.getInstance().getPaper(PaperSession.getInstance().getmPaperId());
                PaperBean bean = null;
                if (examBean != null) {
                    bean = JSON.parseObject(examBean.getData(), PaperBean.class);
                }
                if (bean != null) {
                    PaperSession.getInstance().setmPaperBean(bean);
                    Intent intent2 = new Intent(this, PaperTestActivity.class);
                    startActivity(intent2);
                    // Errors are cleared after the test screen is started but before this screen
                    // finishes.
                    PaperSession.getInstance().removeAllError();
                    finish();
                } else {
                    // A missing record, or a parse that yields null, ends here with a toast, and
                    // the report stays open.
                    ToastUtils.showToast("试题解析出错");
                }
                break;
        }
    }
}
