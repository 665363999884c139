/*
 * Shows the answer sheet for the paper in ExamSession: one section per question group, each with a
 * title and a grid of that group's questions, plus a hand-in button. The caller passes an int
 * extra "answer_record_mode", which is handed to every AnswerRecordAdapter. Grid taps go to an
 * AnswerRecordItemClickListener that knows its group index. Hand-in goes straight through when
 * every question is answered; otherwise a two-button dialog asks first, and its choice goes to
 * AnswerRecordCallback.
 */
package com.welvirex.bigoedu.viewimpl;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welvirex.bigoedu.R;
import com.welvirex.bigoedu.adapter.AnswerRecordAdapter;
import com.welvirex.bigoedu.base.BaseActivity;
import com.welvirex.bigoedu.common.ExamSession;
import com.welvirex.bigoedu.entity.PaperBean;
import com.welvirex.bigoedu.entity.QuestionClassfyBean;
import com.welvirex.bigoedu.util.DialogUtil;
import com.welvirex.bigoedu.util.PaperUtil;
import com.welvirex.bigoedu.view.MyGridView;
import org.greenrobot.eventbus.EventBus;

/**
 * @desc 答题卡
 */
public class AnswerRecordActivity extends BaseActivity {

    private ImageView backButton;
    private TextView titleText;
    private TextView handInButton;
    private LinearLayout answerContainer;

    /**
     * Counts question groups, not individual questions. It bounds the loop in addAllQuestionViews
     * and marks which group is last.
     */
    private int questionCount;
    private int answerMode;

    /**
     * The paper held by ExamSession when the screen was created. Every section is built from it.
     */
    PaperBean paper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // -1 is the default when the caller gave no mode extra, and that case finishes the screen.
        answerMode = getIntent().getIntExtra("answer_record_mode", -1);
        if (answerMode == -1) {
            finish();
        }
        setContentView(R.layout.activity_answer_record);
        paper = ExamSession.getInstance().getFirstPaper();
        questionCount = paper.getTitle_list().size();
        initViews();
    }

    private void initViews() {
        backButton = (ImageView) findViewById(R.id.common_title_back);
        titleText = (TextView) findViewById(R.id.id_common_title_text_center);
        titleText.setText(R.string.paper_answer_record);
        titleText.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(this);
        handInButton = (TextView) findViewById(R.id.id_answer_record_hand_in);
        answerContainer = (LinearLayout) findViewById(R.id.id_answer_record_layout);
        handInButton.setOnClickListener(this);
        addAllQuestionViews();
    }

    private void addAllQuestionViews() {
        for (int i = 0; i < questionCount; i++) {
            addQuestionView(i);
        }
    }

    /**
     * The listener receives the group index; AdapterView itself supplies the tapped position
     * within the grid. A group whose question list is null is inflated but never added, so it
     * shows no section.
     */
    private void addQuestionView(final int questionTagIndex){
        final QuestionClassfyBean questionClassfyBean = paper.getTitle_list().get(questionTagIndex);
        View view = LayoutInflater.from(this).inflate(R.layout.answer_record_item_layout,null);
        TextView tagTitle = (TextView) view.findViewById(R.id.id_answer_record_title);
        MyGridView answerRecordGridView = (MyGridView) view.findViewById(R.id.id_answer_record_gridview);
        View splitView = view.findViewById(R.id.id_split_line);
        // The last group gets 30px of bottom padding and no split line, so the sheet ends without
        // a trailing divider.
        if(questionTagIndex == (questionCount - 1)){
            answerRecordGridView.setPadding(0,0,0, 30);
            splitView.setVisibility(View.GONE);
        }
        if(questionClassfyBean.getTitle() != null){
            AnswerRecordAdapter adapter = new AnswerRecordAdapter(this,
                    questionClassfyBean.getTitle(),answerMode);
            answerRecordGridView.setAdapter(adapter);
            answerRecordGridView.setOnItemClickListener(new AnswerRecordItemClickListener(this,questionTagIndex));
            tagTitle.setText(questionClassfyBean.getName());
            answerContainer.addView(view);
        }
    }

    /**
     * Closes with the same hold and slide-to-bottom animation as the back button.
     * overridePendingTransition follows finish so that this transition is the one used.
     */
    final void handInPaper(){
        // Posts -2 on the event bus; the paper screen subscribed to it opens the report and closes.
        EventBus.getDefault().post(-2);
        finish();
        overridePendingTransition(R.anim.hold,R.anim.out_to_bottom);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.common_title_back:
                finish();
                overridePendingTransition(R.anim.hold, R.anim.out_to_bottom);
                break;
            case R.id.id_answer_record_hand_in:
                // The all-answered check reads ExamSession's paper at tap time. The dialog's
                // callback receives this activity so it can act on the choice.
                if(PaperUtil.isAllAnswered(ExamSession.getInstance().getFirstPaper())){
                    handInPaper();
                } else {
                    DialogUtil.showTwoButtonDialog(true, this,
                            getResources().getString(R.string.dialog_hand_paper),
                            getResources().getString(R.string.dialog_continue_paper),
                            getResources().getString(R.string.dialog_message_1),
                            new AnswerRecordCallback(this));
                }
            default:
                break;
        }
    }
}
