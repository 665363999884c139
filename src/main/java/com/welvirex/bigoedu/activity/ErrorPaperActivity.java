/*
 * Shows the current paper's wrong-answer questions one per page in a ViewPager and lets the user
 * mark or unmark each one as liked. onCreate takes the error list from PaperSession and makes its
 * first question the current one. It then builds the views, loads the current paper's liked
 * questions from the LitePal database, fills the pager and sets the like button for the first
 * page. Each page change updates currentBean, the prev/next buttons and the like button. The like
 * button changes the in-memory likedList and the database row together, and isLikedQuestion is
 * only right while the two agree.
 */
package com.welvirex.bigoedu.activity;

import android.content.ContentValues;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welvirex.bigoedu.R;
import com.welvirex.bigoedu.adapter.PaperPagerAdapter;
import com.welvirex.bigoedu.base.BaseFragmentActivity;
import com.welvirex.bigoedu.bean.SingleQuestionBean;
import com.welvirex.bigoedu.manager.PaperSession;
import com.welvirex.bigoedu.manager.UserSettings;
import com.welvirex.bigoedu.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.DataSupport;

/**
 * 错题解析Activity
 *
 */
public class ErrorPaperActivity extends BaseFragmentActivity implements View.OnClickListener {

    private String tag = PaperTestActivity.class.getName();

    private ViewPager viewPager;
    private PaperPagerAdapter adapter;
    private ImageView backImage, nextImage, prevImage;
    private TextView titleText, likeText, noDataText;
    /**
     * Raw error list from PaperSession; loadErrorList replaces it with a de-duplicated copy.
     */
    private List<SingleQuestionBean> errorList;
    /**
     * The list handed to the adapter; onPageSelected indexes into it by pager position.
     */
    private List<SingleQuestionBean> displayList;
    private RelativeLayout bottomMenu;
    private View noErrorLayout;
    /**
     * questionCount is taken from the error list in onCreate, before de-duplication, and bounds
     * next-button enabling and forward taps; currentIndex is only a scratch copy of the pager
     * position inside onClick.
     */
    private int questionCount, currentIndex;
    /**
     * The question on the visible page; stays null when the session's error list is empty at
     * onCreate.
     */
    private SingleQuestionBean currentBean;
    /**
     * Liked questions of the session's paper, filled by loadLikedList and changed alongside the
     * database by onClick and removeLike.
     */
    private List<SingleQuestionBean> likedList;
    private ImageView likeImage;
    private LinearLayout likeLayout;
    private List<SingleQuestionBean> allQuestions;

    /**
     * Linear scan of likedList. A question counts as liked only when an entry matches both its
     * question_id and the session's current paper id, so the same question id liked under another
     * paper does not count. An empty list gives false at once. E.g. with likedList holding (q7,
     * paper 3) and session paper 3, bean q7 gives true; with session paper 4 it gives false.
     */
    private boolean isLikedQuestion(SingleQuestionBean bean) {
        boolean isLiked = false;
        int size = likedList.size();
        if (size != 0) {
            for (int i = 0; i < size; i++) {
                if (bean.getQuestion_id().equals(likedList.get(i).getQuestion_id()) &&
                        PaperSession.getInstance().getmPaperId()
                                .equals(likedList.get(i).getPaperId())) {
                    isLiked = true;
                    return isLiked;
                }
            }

        }
        return isLiked;

    }

    private void initViews() {
        backImage = (ImageView) findViewById(R.id.id_title_back_image);
        titleText = (TextView) findViewById(R.id.id_title_center_text);
        titleText.setText(R.string.answer_report_error);
        backImage.setVisibility(View.VISIBLE);
        backImage.setOnClickListener(this);

        bottomMenu = (RelativeLayout) findViewById(R.id.id_paper_test_bottom_menu);
        viewPager = (ViewPager) findViewById(R.id.id_paper_test_viewpager);
        // The adapter is attached empty here; loadErrorList gives it its data later in onCreate.
        adapter = new PaperPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        viewPager.setOnPageChangeListener(new ErrorPageChangeListener());

        prevImage = (ImageView) findViewById(R.id.id_paper_bottom_menu_pre_text);
        nextImage = (ImageView) findViewById(R.id.id_paper_bottom_menu_mxt_text);
        prevImage.setOnClickListener(this);
        nextImage.setOnClickListener(this);
        // The pager opens at position 0, so prev starts disabled; ViewPager does not call
        // onPageSelected for the initial page, so these states and refreshLikeState hold until the
        // first page change.
        prevImage.setEnabled(false);

        noErrorLayout = findViewById(R.id.id_no_error_layout);
        noDataText = (TextView) findViewById(R.id.id_no_data_text);

        likeImage = (ImageView) findViewById(R.id.id_paper_bottom_menu_like_image);
        likeText = (TextView) findViewById(R.id.id_paper_bottom_menu_like_text);
        likeLayout = (LinearLayout) findViewById(R.id.id_paper_bottom_menu_like);
        likeLayout.setOnClickListener(this);

    }

    /**
     * Copies the de-duplicated error list into displayList. When nothing is left, it hides the
     * bottom menu and shows the no-error message. The adapter gets the list in both cases, so an
     * empty list yields an empty pager.
     */
    private void loadErrorList() {
        displayList = new ArrayList<SingleQuestionBean>();
        errorList = StringUtils.deleteDulList(errorList);
        int size = errorList.size();
        for (int i = 0; i < size; i++) {
            displayList.add(errorList.get(i));
        }

        if (displayList.size() == 0) {
            bottomMenu.setVisibility(View.GONE);
            noErrorLayout.setVisibility(View.VISIBLE);
            noDataText.setText(getResources().getString(R.string.has_no_error));
        }
        adapter.setData(displayList);
    }

    /**
     * Only switches the first page's button to the liked look; when the question is not liked, the
     * look stays as the layout defines it.
     */
    private void refreshLikeState() {
        if (currentBean != null) {
            if (isLikedQuestion(currentBean)) {
                likeImage.setImageResource(R.mipmap.icon_paper_answer_liked);
                likeText.setText(R.string.paper_answer_like_before);
            }
        }
    }

    /**
     * Queries every SingleQuestionBean stored for the session's paper id, with eager loading of
     * associated rows, and keeps those flagged liked. It must run before refreshLikeState or any
     * isLikedQuestion call, since likedList is null until then.
     */
    private void loadLikedList() {
        likedList = new ArrayList<SingleQuestionBean>();
        allQuestions = DataSupport.where("paperId = ?",
                PaperSession.getInstance().getmPaperId()).find(SingleQuestionBean.class, true);
        int size = allQuestions.size();
        for (int i = 0; i < size; i++) {
            if (allQuestions.get(i).isLiked()) {
                likedList.add(allQuestions.get(i));
            }
        }
    }

    /**
     * Keeps currentBean, the prev/next buttons and the like button matched to the visible page.
     */
    class ErrorPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            currentBean = displayList.get(position);
            if (position <= 0) {
                prevImage.setEnabled(false);
            } else {
                prevImage.setEnabled(true);
            }

            // With questionCount 5, positions 0 to 3 enable next and position 4 disables it.
            if (position >= questionCount - 1) {
                nextImage.setEnabled(false);
            } else {
                nextImage.setEnabled(true);
            }

            if (isLikedQuestion(currentBean)) {
                likeImage.setImageResource(R.mipmap.icon_paper_answer_liked);
                likeText.setText(R.string.paper_answer_like_before);
            } else {
                likeImage.setImageResource(R.mipmap.icon_paper_answer_like);
                likeText.setText(R.string.paper_answer_like);
            }

        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }

    }

    /**
     * Stamps the session's paper id and the liked flag on the question, then persists its option
     * list and after that the question row.
     */
    private void saveLike() {
        currentBean.setPaperId(PaperSession.getInstance().getmPaperId());
        currentBean.setLiked(true);
        DataSupport.saveAll(currentBean.getOption_list());
        currentBean.save();
    }

    /**
     * Clears isLiked on every row matching the session paper id and this question id rather than
     * deleting rows, then drops the first matching entry from likedList so isLikedQuestion reports
     * false afterwards.
     */
    private void removeLike() {
        ContentValues values = new ContentValues();
        values.put("isLiked", false);
        DataSupport.updateAll(SingleQuestionBean.class, values, "paperId = ? and question_id = ?",
                PaperSession.getInstance().getmPaperId(), currentBean.getQuestion_id());

        for (int i = 0; i < likedList.size(); i++) {
            if (likedList.get(i).getQuestion_id().equals(currentBean.getQuestion_id()) &&
                    likedList.get(i).getPaperId()
                            .equals(PaperSession.getInstance().getmPaperId())) {
                likedList.remove(i);
                break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.id_title_back_image:
                finish();
                break;
            case R.id.id_paper_bottom_menu_pre_text:
                // Reads the pager's own position rather than a tracked index, so button taps
                // follow swipes; the bounds checks make a tap at either end do nothing.
                currentIndex = viewPager.getCurrentItem();
                if (currentIndex > 0) {
                    viewPager.setCurrentItem(currentIndex - 1);
                }
                break;

            case R.id.id_paper_bottom_menu_mxt_text:
                currentIndex = viewPager.getCurrentItem();
                if (currentIndex < (questionCount - 1)) {
                    viewPager.setCurrentItem(currentIndex + 1);
                }
                break;
            // Toggles the like state: the button look and the bean's flag change first, then the
            // database and likedList. The bean object itself is added to likedList before saveLike
            // stamps its paper id, so the next isLikedQuestion call finds it.
            case R.id.id_paper_bottom_menu_like:
                if (isLikedQuestion(currentBean)) {
                    likeImage.setImageResource(R.mipmap.icon_paper_answer_like);
                    likeText.setText(R.string.paper_answer_like);
                    currentBean.setLiked(false);
                    removeLike();
                } else {
                    likeImage.setImageResource(R.mipmap.icon_paper_answer_liked);
                    likeText.setText(R.string.paper_answer_like_before);
                    currentBean.setLiked(true);
                    likedList.add(currentBean);
                    saveLike();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters here: currentBean and questionCount come from the session list, initViews
        // must run before loadErrorList and refreshLikeState touch views, and loadLikedList must
        // run before refreshLikeState.
        errorList = PaperSession.getInstance().getErrorList();
        questionCount = errorList.size();
        if (questionCount > 0) {
            currentBean = errorList.get(0);
        }
        // Puts the global paper mode into test mode for screens that read UserSettings.
        UserSettings.getInstance().setPaperMode("test_mode");//设置为考试模式
        setContentView(R.layout.activity_paper_error);
        initViews();
        loadLikedList();
        loadErrorList();
        refreshLikeState();
    }

}
