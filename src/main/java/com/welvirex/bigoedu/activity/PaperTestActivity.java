/*
 * Runs a paper exam. onCreate takes the paper from ExamSession and builds a ViewPager of question
 * pages through QuestionPagerAdapter2, and in "paper_mode" it starts a one-second clock driven by
 * TimerHandler. PageChangeListener keeps the previous/next buttons and the current question in
 * step with the page, and Integer events from EventBus move pages or close the screen. The session
 * user name picks the mode: "test_mode" saves progress as JSON to ErrorDbManager when leaving,
 * while "paper_mode" confirms through dialogs whose callbacks finish the screen or open the
 * report. elapsedMillis, timerText, paper and timerHandler are package-visible so those helpers
 * can reach them.
 */
package com.welvirex.bigoedu.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welvirex.bigoedu.R;
import com.welvirex.bigoedu.adapter.QuestionPagerAdapter2;
import com.welvirex.bigoedu.common.ErrorDbManager;
import com.welvirex.bigoedu.common.ExamSession;
import com.welvirex.bigoedu.common.UserSession;
import com.welvirex.bigoedu.entity.PaperBean;
import com.welvirex.bigoedu.entity.QuestionBean;
import com.welvirex.bigoedu.entity.QuestionClassfyBean;
import com.welvirex.bigoedu.util.DensityUtils;
import com.welvirex.bigoedu.util.DialogUtil;
import com.welvirex.bigoedu.util.ErrorCollectionHelper;
import com.welvirex.bigoedu.util.PaperUtil;
import com.welvirex.bigoedu.util.ToastUtil;
import com.welvirex.bigoedu.viewimpl.AnswerRecordActivity;
import com.welvirex.bigoedu.viewimpl.AnswerReportActivity;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import com.google.gson.Gson;

import java.util.List;

public class PaperTestActivity extends FragmentActivity implements
		View.OnClickListener {

	/**
	 * Question groups; each group's getTitle list holds its questions, and page numbers run across
	 * all groups in order.
	 */
	private List<QuestionClassfyBean> questionClassifyList;
	private QuestionPagerAdapter2 paperAdapter;
	private String paperTitle;
	/**
	 * The question that the like menu toggles. It starts as the first question of the first group
	 * and is updated on every page selection.
	 */
	private QuestionBean currentQuestion;

	private ImageView backButton;
	private ImageView prevButton;
	private ImageView nextButton;
	private ImageView likeImage;

	private TextView titleText;
	private TextView likeText;
	TextView timerText;

	private ViewPager viewPager;
	private LinearLayout recordMenu;
	private LinearLayout submitMenu;
	private LinearLayout likeMenu;
	/**
	 * Total page count, parsed from the paper's title count; it bounds forward navigation and the
	 * last-page checks.
	 */
	private int pageCount;
	private int currentIndex;
	/**
	 * Page to reopen, taken from the "last_index" extra; 0 or less means start at the first page.
	 */
	private int lastIndex;
	PaperBean paper;

	/**
	 * 初始化view
	 */
	private void initViews() {
		backButton = (ImageView) findViewById(R.id.common_title_back);
		titleText = (TextView) findViewById(R.id.id_common_title_text_center);
		titleText.setVisibility(View.VISIBLE);
		timerText = (TextView) findViewById(R.id.id_common_title_text_right);
		timerText.setVisibility(View.VISIBLE);
		titleText.setText(paperTitle);
		backButton.setVisibility(View.VISIBLE);
		backButton.setOnClickListener(this);

		recordMenu = (LinearLayout) findViewById(R.id.id_paper_bottom_menu_record);
		submitMenu = (LinearLayout) findViewById(R.id.id_paper_bottom_menu_submit);
		likeMenu = (LinearLayout) findViewById(R.id.id_paper_bottom_menu_like);
		recordMenu.setOnClickListener(this);
		submitMenu.setOnClickListener(this);
		likeMenu.setOnClickListener(this);

		likeImage = (ImageView) findViewById(R.id.id_paper_bottom_menu_like_image);
		likeText = (TextView) findViewById(R.id.id_paper_bottom_menu_like_text);

		prevButton = (ImageView) findViewById(R.id.id_paper_bottom_menu_pre_text);
		nextButton = (ImageView) findViewById(R.id.id_paper_bottom_menu_mxt_text);
		prevButton.setOnClickListener(this);
		nextButton.setOnClickListener(this);
		prevButton.setEnabled(false);

		viewPager = (ViewPager) findViewById(R.id.id_paper_test_viewpager);
		viewPager.setOnPageChangeListener(new PageChangeListener());
		// The adapter gets the same parsed title count as pageCount, so the number of pages and
		// the navigation bounds agree.
		paperAdapter = new QuestionPagerAdapter2(getSupportFragmentManager(), questionClassifyList, DensityUtils.parseInt(paper.getTitle_count()));
		viewPager.setAdapter(paperAdapter);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.common_title_back:
			// With no question groups, onCreate is already finishing, so the back button does
			// nothing.
			if (questionClassifyList.size() == 0) {
				return;
			}
			// In test mode the whole paper is serialized with Gson and stored together with the
			// current page under the paper id, then the screen closes without asking.
			if (UserSession.getInstance().getUserName().equals("test_mode")) {
				Gson gs = new Gson();
				String json = gs.toJson(paper);
			
				ErrorDbManager.getInstance()
				.updateExamProgress(
						ExamSession.getInstance()
						.getPaperId(),
						json,
						viewPager
						.getCurrentItem());
				finish();
				return;
			}
			// In other modes a confirmation dialog is shown; QuitCallback finishes the screen when
			// the dialog calls its onLoadStart.
			DialogUtil.showTwoButtonDialog(true, this, getResources()
					.getString(R.string.dialog_quit_sure), getResources()
					.getString(R.string.dialog_continue_paper), getResources()
					.getString(R.string.dialog_message),
					new QuitCallback(this));
			break;
		case R.id.id_paper_bottom_menu_record:
			// Test mode opens the answer record in mode 0. Paper mode first stores the elapsed
			// time in UserSession and then opens it in mode 2.
			if (UserSession.getInstance().getUserName().equals("test_mode")) {
				Intent testIntent = new Intent(PaperTestActivity.this,
						AnswerRecordActivity.class);
				testIntent.putExtra("answer_record_mode", 0);
				startActivity(testIntent);

			} else if (UserSession.getInstance().getUserName()
					.equals("paper_mode")) {
				UserSession.getInstance().setLoginTime(elapsedMillis);
				Intent intent = new Intent(PaperTestActivity.this,
						AnswerRecordActivity.class);
				intent.putExtra("answer_record_mode", 2);
				
				startActivity(intent);

			}
			overridePendingTransition(R.anim.in_from_bottom, R.anim.hold);
			break;
		case R.id.id_paper_bottom_menu_submit:

			// When every question is answered, the paper is submitted directly. These steps are
			// the same ones SubmitPaperCallback runs after the dialog in the else branch. Posting
			// -2 reaches this activity's own subscriber, which finishes it.
			if (PaperUtil.isAllAnswered(ExamSession.getInstance()
					.getFirstPaper())) {
				UserSession.getInstance().setLoginTime(elapsedMillis);
				EventBus.getDefault().post(-2);
				ExamSession.getInstance().setCurrentPaper(paper);
				Intent intent = new Intent(PaperTestActivity.this,
						AnswerReportActivity.class);
				startActivity(intent);
				overridePendingTransition(R.anim.in_from_bottom, R.anim.hold);
			} else {

				DialogUtil.showTwoButtonDialog(true, this, getResources()
						.getString(R.string.dialog_hand_paper), getResources()
						.getString(R.string.dialog_continue_paper),
						getResources().getString(R.string.dialog_message_1),
						new SubmitPaperCallback(this));
			}
			break;
		case R.id.id_paper_bottom_menu_like:
			// Toggles the collected state of whichever question the last page selection recorded.
			ErrorCollectionHelper.toggleCollect(true, currentQuestion);
			break;
		case R.id.id_paper_bottom_menu_pre_text:
			currentIndex = viewPager.getCurrentItem();
			// Previous stops at page 0 and next stops at pageCount - 1, so neither button can move
			// the pager out of range.
			if (currentIndex > 0) {
				viewPager.setCurrentItem(currentIndex - 1);
			}
			break;
		case R.id.id_paper_bottom_menu_mxt_text:
			currentIndex = viewPager.getCurrentItem();

			if (currentIndex < pageCount - 1) {
				viewPager.setCurrentItem(currentIndex + 1);
			}
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Registration happens before the early returns below; onDestroy unregisters on every
		// path.
		EventBus.getDefault().register(this);
		paper = ExamSession.getInstance().getFirstPaper();
		paperTitle = ExamSession.getInstance().getPaperName();
		lastIndex = getIntent().getIntExtra("last_index", 0);
		// A missing paper ends the screen before any layout is set, so initViews never runs.
		if (paper == null) {
			finish();
			return;
		}
		// Stored questions are cleared before the new pages are built.
		ExamSession.getInstance().clearQuestions();
		setContentView(R.layout.activity_paper_test);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		questionClassifyList = paper.getTitle_list();
		// An empty group list shows a toast and finishes without building views, which is why
		// onClick and onKeyUp check the size first.
		if (questionClassifyList.size() == 0) {
			ToastUtil.show(R.string.paper_has_no_album);
			finish();
		} else {
			
			pageCount = DensityUtils.parseInt(paper.getTitle_count());
			// Requires the first group to hold at least one question.
			currentQuestion = questionClassifyList.get(0).getTitle().get(0);
			initViews();
			// Jumping to a saved page fires onPageSelected, which sets both buttons and
			// currentQuestion for that page.
			if (lastIndex > 0) {
				viewPager.setCurrentItem(lastIndex);
			} else {
				prevButton.setEnabled(false);
				prevButton
				.setImageResource(R.mipmap.icon_paper_bottom_image_pre_pressed);
				if (questionClassifyList.size() < 1) {
					nextButton.setEnabled(false);
					nextButton
					.setImageResource(R.mipmap.icon_paper_bottom_image_nxt_pressed);
				}
			}

			// The clock runs only in paper mode; the first message with what 1 starts
			// TimerHandler's self-rescheduling loop.
			if (UserSession.getInstance().getUserName()
					.equals("paper_mode")) {
				timerHandler.sendEmptyMessage(1);
			}
		}
	}

	class PageChangeListener implements ViewPager.OnPageChangeListener {
		@Override
		public void onPageScrollStateChanged(int arg0) {
		}

		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {
		}

		@Override
		public void onPageSelected(int index) {
			// The buttons are disabled and shown with the pressed image at the two ends, and
			// re-enabled with their normal background elsewhere.
			if (index <= 0) {
				prevButton.setEnabled(false);
				prevButton
				.setImageResource(R.mipmap.icon_paper_bottom_image_pre_pressed);
			} else {
				prevButton.setEnabled(true);
				prevButton.setImageResource(R.drawable.v_pre_page_bg);
			}
	
			if (index >= pageCount - 1) {
				nextButton.setEnabled(false);
				nextButton
				.setImageResource(R.mipmap.icon_paper_bottom_image_nxt_pressed);
			} else {
				nextButton.setEnabled(true);
				nextButton.setImageResource(R.drawable.v_next_page_bg);
			}
			// find the question group that holds the selected page
			int position = 0;
			// total starts at -1, so after adding a group's size it holds that group's last global
			// page index. With group sizes 3 and 2, total becomes 2 and then 4. For index 3, group
			// 0 is skipped because 2 < 3, and group 1 is chosen.
			int total = -1;
			for (int i = 0; i < questionClassifyList.size(); i++) {
				total += questionClassifyList.get(i).getTitle().size();
				if (total < index) {
					continue;
				} else {
					position = i;
					break;
				}
			}
			int subListTotal = questionClassifyList.get(position).getTitle()
					.size();

			if (index == total) {
				currentQuestion = questionClassifyList.get(position).getTitle()
						.get(subListTotal - 1);
			} else {
				// Converts the global index into a position inside the group. For the example, 2 -
				// (4 - 3) - 1 = 0 gives the first question of the second group; the equal case
				// above yields the same last element.
				int subListIndex = subListTotal - (total - index) - 1;
				currentQuestion = questionClassifyList.get(position).getTitle()
						.get(subListIndex);
			}
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	@Subscribe
	public void onEventMainThread(Integer i) {
		// -1 advances one page but stops with a toast on the last page, -2 closes the screen, and
		// any other value is used directly as a page index.
		switch (i) {
		case -1:
			if (viewPager.getCurrentItem() == (pageCount - 1)) {
				ToastUtil.show("当前已经是最后一题，请交卷");
				return;
			}
			viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
			break;
		case -2:
			finish();
			break;
		default:
			viewPager.setCurrentItem(i);
			break;
		}
	}

	/**
	 * Exam time in milliseconds. TimerHandler adds 1000 on each tick, and it is copied into
	 * UserSession before the report opens.
	 */
	long elapsedMillis = 0;
	/**
	 * Created when the activity is constructed, so it is bound to the looper of the constructing
	 * thread.
	 */
	Handler timerHandler = new TimerHandler(this);

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		// When there are no question groups, any key release finishes the screen.
		if (questionClassifyList.size() == 0) {
			finish();
			return true;
		}

		if (keyCode == KeyEvent.KEYCODE_BACK) {
			
			// Back in test mode saves progress exactly like the title back button and closes
			// without a dialog.
			if (UserSession.getInstance().getUserName().equals("test_mode")) {
				Gson gs = new Gson();
				String json = gs.toJson(paper);
				
				ErrorDbManager.getInstance().updateExamProgress(
						ExamSession.getInstance().getPaperId(), json,
						viewPager.getCurrentItem());
				finish();
				return true;
			}

			// Back in paper mode asks for confirmation through ExitCallback; any other mode gets
			// the default back handling.
			if (UserSession.getInstance().getUserName()
					.equals("paper_mode")) {
				DialogUtil.showTwoButtonDialog(true, this, getResources()
						.getString(R.string.dialog_quit_sure), getResources()
						.getString(R.string.dialog_continue_paper),
						getResources().getString(R.string.dialog_message),
						new ExitCallback(this));
				return true;
			}
			return super.onKeyUp(keyCode, event);
		} else {
			return super.onKeyUp(keyCode, event);
		}
	}
}
