/*
 * Builds the report shown after a paper is handed in: answer grids for every question group, the
 * total score, the time taken, and buttons for error-only analysis, full analysis and a retake.
 * initViews binds the views, then calls showResults, which builds the grids, adds up totalScore
 * and saves or uploads wrong questions. The score view then gets that total and the paper's full
 * marks, and the formatted score is written to ErrorDbManager under the session's paper id. All of
 * this reads the paper in ExamSession, and both back and retake clear the session's question list
 * first.
 */
package com.welvirex.bigoedu.viewimpl;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvirex.bigoedu.R;
import com.welvirex.bigoedu.adapter.AnswerRecordAdapter;
import com.welvirex.bigoedu.base.BaseActivity;
import com.welvirex.bigoedu.bean.ExamBean;
import com.welvirex.bigoedu.common.ErrorDbManager;
import com.welvirex.bigoedu.common.ExamSession;
import com.welvirex.bigoedu.common.UserSession;
import com.welvirex.bigoedu.entity.PaperBean;
import com.welvirex.bigoedu.entity.QuestionBean;
import com.welvirex.bigoedu.entity.QuestionClassfyBean;
import com.welvirex.bigoedu.util.DensityUtils;
import com.welvirex.bigoedu.util.ErrorCollectionHelper;
import com.welvirex.bigoedu.util.ToastUtil;
import com.welvirex.bigoedu.view.FinalScoreView;
import com.welvirex.bigoedu.view.MyGridView;
import com.google.gson.Gson;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.List;

/**
 * @desc 答题报告[提交完试卷后的界面:统计分数、显示错题等情况]
 */
public class AnswerReportActivity extends BaseActivity {

    private FinalScoreView scoreView;
    private TextView costTimeText;
    private TextView titleText;
    private TextView rightButton;
    private TextView allDescribeText;
    private TextView errorDescribeText;
    private ImageView backButton;

    private AutoRelativeLayout scoreLayout;
    private AutoRelativeLayout bottomLayout;
    private AutoLinearLayout reportLayout;
    private AutoLinearLayout errorLayout;

    /**
     * Scratch variable for calculateScore's loop; no other method reads it.
     */
    private QuestionBean currentQuestion;
    private PaperBean paper;

    /**
     * Summed across the calculateScore calls in showResults. initViews is called only from
     * onCreate, so the sum starts from 0 on each creation.
     */
    private double totalScore = 0;
    /**
     * Number of question groups, which bounds showResults and marks the last grid.
     */
    private int questionCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_answer_report);
        paper = ExamSession.getInstance().getFirstPaper();
        questionCount = paper.getTitle_list().size();
        initViews();
    }

    private void initViews() {
        backButton = (ImageView) findViewById(R.id.common_title_back);
        titleText = (TextView) findViewById(R.id.id_common_title_text_center);
        titleText.setVisibility(View.VISIBLE);
        rightButton = (TextView) findViewById(R.id.id_common_title_text_right);
        rightButton.setVisibility(View.VISIBLE);
        titleText.setText(R.string.paper_answer_report);
        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(this);

        rightButton.setText(R.string.paper_repaper);
        rightButton.setVisibility(View.VISIBLE);
        rightButton.setOnClickListener(this);
        scoreView = (FinalScoreView) findViewById(R.id.id_answer_record_score_view);
        scoreLayout = (AutoRelativeLayout) findViewById(R.id.id_answer_record_score_layout);
        bottomLayout = (AutoRelativeLayout) findViewById(R.id.id_answer_record_bottom_layout);
        reportLayout = (AutoLinearLayout) findViewById(R.id.id_answer_record_report_layout);
        errorLayout = (AutoLinearLayout) findViewById(R.id.id_answer_record_layout);
        errorDescribeText = (TextView) findViewById(R.id.id_answer_record_error_describe);
        allDescribeText = (TextView) findViewById(R.id.id_answer_record_all_describe);
        costTimeText = (TextView) findViewById(R.id.id_cost_time_total);
        // Elapsed time is UserSession's login time passed through DensityUtils.formatTime.
        costTimeText.setText(DensityUtils.formatTime(UserSession.getInstance().getLoginTime()));
        // For the user name "test_mode" the time label is hidden and this paper's stored progress
        // is reset.
        if(UserSession.getInstance().getUserName().equals("test_mode")){
            costTimeText.setVisibility(View.GONE);
            resetRecord();
        }
        errorDescribeText.setOnClickListener(this);
        allDescribeText.setOnClickListener(this);

        bottomLayout.setVisibility(View.VISIBLE);
        reportLayout.setVisibility(View.VISIBLE);
        scoreLayout.setVisibility(View.VISIBLE);
        // Must run before setScore, because it is what fills totalScore.
        showResults();
        // Full marks come from the paper's exam_points string, parsed by
        // DensityUtils.parseTotalScore.
        scoreView.setScore(totalScore,DensityUtils.parseTotalScore(paper.getExam_points()),true);
        String formatTotleScore = DensityUtils.formatScore(totalScore);
        // The score is stored as the formatted string, not the raw double.
        ErrorDbManager.getInstance().updateExamScore(ExamSession.getInstance().getPaperId(),formatTotleScore);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.common_title_back:
                ExamSession.getInstance().clearQuestions();
                finish();
                overridePendingTransition(R.anim.hold, R.anim.out_to_bottom);
                break;
            case R.id.id_common_title_text_right:
                ExamSession.getInstance().clearQuestions();
                // A retake reloads the paper from the JSON saved for this paper id, not the
                // answered copy held in the session. On success it becomes the session's first
                // paper and PaperTestActivity starts. If there is no record, or Gson returns null
                // for a null JSON string, a toast is shown instead.
                ExamBean examBean = ErrorDbManager.getInstance().findExamByPaperId(ExamSession.getInstance().getPaperId());
                PaperBean paperBean = null;
                if(examBean != null){
                    Gson gson = new Gson();
                    paperBean = gson.fromJson(examBean.getPaperBean(),PaperBean.class);
                }
                if(paperBean != null){
                    ExamSession.getInstance().setFirstPaper(paperBean);
                    startActivity(new Intent(this,PaperTestActivity.class));
                    overridePendingTransition(R.anim.hold, R.anim.out_to_bottom);
                    finish();
                }else{
                    ToastUtil.showToast("试题解析出错");
                }
                break;
            case R.id.id_answer_record_error_describe:
                startActivity(new Intent(this, ErrorAnalysisActivity.class));
                break;
            case R.id.id_answer_record_all_describe:
                startActivity(new Intent(this, AllAnalysisActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * Mode 3 is passed to the adapter, and no item click listener is set, so these grids only
     * display. A group with a null question list adds no view.
     */
    private void addReportItem(int questionTagIndex){
        View view = LayoutInflater.from(this).inflate(R.layout.answer_record_item_layout,null);
        TextView tagTitle = (TextView) view.findViewById(R.id.id_answer_record_title);
        MyGridView answerRecordGridView = (MyGridView) view.findViewById(R.id.id_answer_record_gridview);
        View splitView = view.findViewById(R.id.id_split_line);
        if(questionTagIndex == (questionCount - 1)){
            answerRecordGridView.setPadding(0,0,0, 30);
            splitView.setVisibility(View.GONE);
        }
        if(paper.getTitle_list().get(questionTagIndex).getTitle() != null){
            AnswerRecordAdapter adapter = new AnswerRecordAdapter(this,
                    paper.getTitle_list().get(questionTagIndex).getTitle(),3);
            answerRecordGridView.setAdapter(adapter);
            tagTitle.setText(ExamSession.getInstance().getFirstPaper().getTitle_list().get(questionTagIndex).getName());
            errorLayout.addView(view);
        }
    }

    /**
     * Adds the points of every question that was answered and not marked wrong; unanswered
     * questions add nothing. A question with type id "6" is instead scored per sub-question.
     * Example: a correct answered 2-point question, a wrong 2-point one, and a type "6" question
     * whose three 1-point sub-questions have two correct and answered add 2 + 1 + 1 = 4.
     */
    private void calculateScore(int groupIndex){
        if(paper.getTitle_list().get(groupIndex).getTitle() != null){
            int clssificationSize = paper.getTitle_list().get(groupIndex).getTitle().size();
            List<QuestionBean> questionBeans = paper.getTitle_list().get(groupIndex).getTitle();
            for(int i = 0; i < clssificationSize;i++){
                currentQuestion = questionBeans.get(i);
                if(!currentQuestion.getTitle_type_id().equals("6")){
                    // Both conditions are needed, so an unanswered question adds nothing even when
                    // its error flag is false.
                    if(!currentQuestion.isError() && currentQuestion.isHasChoiced()){
                        double points = DensityUtils.parseScore(currentQuestion.getPoints());
                        totalScore += points;
                    }
                } else {
                    int subSize = currentQuestion.getSub_title().size();
                    for(int j = 0; j < subSize;j++){
                        if(!currentQuestion.getSub_title().get(j).isError() && currentQuestion.getSub_title().get(j).isHasChoiced()){
                            double subPoints = DensityUtils.parseScore(currentQuestion.getSub_title().get(j).getPoints());
                            totalScore += subPoints;
                        }
                    }
                }
            }
        }
    }

    /**
     * Grids and scores are built group by group in one pass. When logged in, wrong questions are
     * uploaded only for the user name "paper_mode" with a non-empty list. When logged out, the
     * list goes to local storage.
     */
    private void showResults(){
        for(int i = 0; i < questionCount; i++){
            addReportItem(i);
            calculateScore(i);
        }
        //根据登录状态处理本次的错题,没有错题时不处理
        if(UserSession.getInstance().isLoggedIn()){
            if(UserSession.getInstance().getUserName().equals("paper_mode")
                    && ExamSession.getInstance().getQuestions().size() != 0){
                ErrorCollectionHelper.uploadErrorQuestions(ExamSession.getInstance().getQuestions());
            }
        }else{
            ErrorDbManager.getInstance();
            // saveErrorQuestions is a static method and receives the session's question list
            // whatever its size.
            ErrorDbManager.saveErrorQuestions(ExamSession.getInstance().getQuestions());
        }
    }

    /**
     * 重置做题的进度
     */
    private void resetRecord(){
        ErrorDbManager.getInstance().updateExamProgress(ExamSession.getInstance().getPaperId(),"",0);
    }
}
