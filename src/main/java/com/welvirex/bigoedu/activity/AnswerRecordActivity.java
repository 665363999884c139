/*
 * Shows the answer sheet for the paper held in PaperSession, with one grid of questions per
 * question-type group, displayed in the mode passed in the intent. Tapping a grid cell goes to
 * AnswerItemClickListener along with the group index. Handing in broadcasts -2 on EventBus and
 * opens AnswerReportActivity; if UserSettings reports the paper unfinished, a confirmation dialog
 * is shown first.
 */
package com.welvirex.bigoedu.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welvirex.bigoedu.R;
import com.welvirex.bigoedu.adapter.QuestionGridAdapter;
import com.welvirex.bigoedu.base.BaseActivity;
import com.welvirex.bigoedu.bean.PaperBean;
import com.welvirex.bigoedu.data.PaperSession;
import com.welvirex.bigoedu.data.UserSettings;
import com.welvirex.bigoedu.util.DialogUtils;
import com.welvirex.bigoedu.view.MyGridView;

public class AnswerRecordActivity extends BaseActivity {
  private ImageView backImage;
  PaperBean paperBean;
  private TextView titleText;
  private LinearLayout recordLayout;
  private TextView handInButton;
  private int recordMode ;
  private int questionCount;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // A value of -1 means the extra is missing. finish only schedules closing, so the rest of
    // onCreate still runs.
    recordMode = getIntent().getIntExtra("answer_record_mode", -1);
    if (recordMode == -1)
      finish();
    setContentView(R.layout.activity_answer_record);
    paperBean = PaperSession.getInstance().getmPaperBean();
    // Counts question-type groups, not individual questions, and sets how many sections
    // addAllQuestionTypes builds.
    questionCount = paperBean.getQuestion().size();
    initViews();
  }

  private void initViews() {
    backImage = (ImageView) findViewById(R.id.id_title_back_image);
    titleText = (TextView) findViewById(R.id.id_title_center_text);
    titleText.setText(R.string.paper_answer_record);
    backImage.setImageResource(R.drawable.icon_error_back_selecter);
    backImage.setVisibility(View.VISIBLE);
    backImage.setOnClickListener(this);

    handInButton = (TextView) findViewById(R.id.id_answer_record_hand_in);
    recordLayout = (LinearLayout) findViewById(R.id.id_answer_record_layout);

    handInButton.setOnClickListener(this);
    addAllQuestionTypes();
  }

  private void addQuestionTypeView(int index){
    View recordItemLayout = LayoutInflater.from(this).inflate(R.layout.answer_record_item_layout, null);
    TextView title = (TextView) recordItemLayout.findViewById(R.id.id_answer_record_title);
    MyGridView gridView = (MyGridView) recordItemLayout.findViewById(R.id.id_answer_record_gridview);
    // Each grid gets its own group's question list plus the display mode; the listener keeps the
    // group index so a tapped cell can be traced back to its group.
    gridView.setAdapter(new QuestionGridAdapter(this, paperBean.getQuestion().get(index).getQuestion_list(), recordMode));
    gridView.setOnItemClickListener(new AnswerItemClickListener(this, index));
    title.setText(PaperSession.getInstance().getmPaperBean().getQuestion().get(index).getQuestion_type_title());
    recordLayout.addView(recordItemLayout);
  }

  private void addAllQuestionTypes(){
    for (int i =0; i< questionCount; i++)
      addQuestionTypeView(i);
  }

  final void handInPaper(){
    // Posts the boxed Integer -2 to the default EventBus before the report screen opens, so
    // subscribers see it first.
    org.greenrobot.eventbus.EventBus.getDefault().post(-2);
    startActivity(new Intent(this, AnswerReportActivity.class));
    finish();
    // Set after finish, so the slide-to-bottom animation applies to this screen closing.
    overridePendingTransition(R.anim.hold, R.anim.out_to_bottom);
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()){
      case R.id.id_title_back_image:
        finish();
        overridePendingTransition(R.anim.hold, R.anim.out_to_bottom);
        break;
      case R.id.id_answer_record_hand_in:
        // 用户是否已完成答卷
        if (UserSettings.getInstance().isFinishPaper()) {
          handInPaper();
        } else {
          // The dialog's listener holds this activity; handInPaper is not private, so it can be
          // called from outside this class within the package.
          DialogUtils.showMessageDialog(this,
                  getResources().getString(R.string.dialog_message_1),
                  new HandInDialogListener(this));
        }
        break;
    }
  }
}
