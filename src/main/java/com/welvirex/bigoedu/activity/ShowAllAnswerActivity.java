/*
 * Pages through every question of the paper held by PaperSession, one question per ViewPager page,
 * and lets the user mark questions as liked. selectQuestion maps each pager position back to a
 * question through the paper's per-type question lists. The like button is refreshed on every page
 * change. Likes are stored with LitePal: loadLikedQuestions copies the paper's liked rows into
 * likedQuestions, saveLike and removeLike update both the database and that list, and
 * isQuestionLiked reads the list.
 */
package com.welvirex.bigoedu.activity;

import android.content.ContentValues;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welvirex.bigoedu.R;
import com.welvirex.bigoedu.adapter.PaperPagerAdapter2;
import com.welvirex.bigoedu.bean.PaperBean;
import com.welvirex.bigoedu.bean.QuestionTypeListBean;
import com.welvirex.bigoedu.bean.SingleQuestionBean;
import com.welvirex.bigoedu.manager.PaperSession;
import com.welvirex.bigoedu.manager.UserSettings;
import com.welvirex.bigoedu.utils.LogUtils;
import com.welvirex.bigoedu.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.DataSupport;

public class ShowAllAnswerActivity extends FragmentActivity implements View.OnClickListener {

    private ImageView backImage;
    private TextView titleText;

    private ViewPager viewPager;
    private LinearLayout likeLayout;
    private ImageView likeImage;
    private TextView likeText;
    private ImageView preImage, nextImage;

    private PaperBean paper;
    /**
     * Parsed from the paper's count string in onCreate; passed to the adapter and used to bound
     * the next arrow.
     */
    private int pageCount;
    private String TAG = ShowAllAnswerActivity.class.getName();

    private List<QuestionTypeListBean> questionTypes;
    private List<SingleQuestionBean> allQuestions;
    private List<SingleQuestionBean> likedQuestions;
    private SingleQuestionBean currentQuestion;

    private PaperPagerAdapter2 adapter;
    private int currentPage;


    /**
     * Maps a flat page index to a question. allquestionCount starts at -1, so after each type's
     * size is added it holds the index of that type's last question. With type sizes [3, 2],
     * position 1 stops in type 0 and picks 1+3-2-1 = 1. Position 3 reaches type 1 with count 4 and
     * picks 3+2-4-1 = 0, while position 4 equals the count and takes the last question. Expects
     * position below the total question count.
     */
    private void selectQuestion(int position) {
        int allquestionCount = -1, questionCount = 0;
        int typeSize = questionTypes.size();
        int questionIndex = 0;
        for (int i = 0; i < typeSize; i++) {
            int size = questionTypes.get(i).getQuestion_list().size();
            allquestionCount += size;
            if (allquestionCount >= position) {
                questionIndex = i;
                break;
            }
        }
        questionCount = questionTypes.get(questionIndex).getQuestion_list().size();
        if (position == allquestionCount) {
            currentQuestion = questionTypes.get(questionIndex).getQuestion_list().get(questionCount - 1);
        } else {
            currentQuestion = questionTypes.get(questionIndex).getQuestion_list().get(position + questionCount - allquestionCount - 1);
        }
    }

    private boolean isQuestionLiked(SingleQuestionBean question) {
        int size = likedQuestions.size();
        if (size == 0) {
            return false;
        }
        for (int i = 0; i < size; i++) {
            // A question counts as liked only when both its question id and the current session
            // paper id match a cached entry. The same question id in another paper does not match.
            if (question.getQuestion_id().equals(likedQuestions.get(i).getQuestion_id()) && PaperSession.getInstance().getmPaperId().equals(likedQuestions.get(i).getPaperId())) {
                return true;
            }
        }
        return false;
    }


    private void initViews() {
        backImage = (ImageView) findViewById(R.id.id_title_back_image);
        titleText = (TextView) findViewById(R.id.id_title_center_text);
        titleText.setText("全部解析");
        backImage.setVisibility(View.VISIBLE);
        backImage.setOnClickListener(this);

        viewPager = (ViewPager) findViewById(R.id.id_paper_test_viewpager);
        viewPager.setOnPageChangeListener(new PageChangeListener());
        adapter = new PaperPagerAdapter2(getSupportFragmentManager(),paper.getQuestion(), pageCount);
        viewPager.setAdapter(adapter);

        preImage = (ImageView) findViewById(R.id.id_paper_bottom_menu_pre_text);
        nextImage = (ImageView) findViewById(R.id.id_paper_bottom_menu_mxt_text);
        preImage.setOnClickListener(this);
        nextImage.setOnClickListener(this);
        // The pager opens on page 0, so the previous arrow starts disabled; onPageSelected updates
        // both arrows after that.
        preImage.setEnabled(false);

        likeImage = (ImageView) findViewById(R.id.id_paper_bottom_menu_like_image);
        likeText = (TextView) findViewById(R.id.id_paper_bottom_menu_like_text);
        likeLayout = (LinearLayout) findViewById(R.id.id_paper_bottom_menu_like);
        likeLayout.setOnClickListener(this);
    }

    private void loadLikedQuestions() {
        likedQuestions = new ArrayList<>();
        // Loads every stored question for the current paper id, liked or not. Only those with
        // isLiked set are copied into likedQuestions.
        allQuestions = DataSupport.where("paperId = ?", PaperSession.getInstance().getmPaperId()).find(SingleQuestionBean.class, true);
        int size = allQuestions.size();
        for (int i = 0; i < size; i++) {
            if (allQuestions.get(i).isLiked()) {
                likedQuestions.add(allQuestions.get(i));
            }
        }
        LogUtils.i("----","--------------------------------------------- 收藏数1 ： "+likedQuestions.size());
    }


    /**
     * Only switches the button to its liked look; for an unliked question the button keeps its
     * layout appearance.
     */
    private void refreshLikeState() {
        if (currentQuestion != null) {
            if (isQuestionLiked(currentQuestion)) {
                likeImage.setImageResource(R.mipmap.icon_paper_answer_liked);
                likeText.setText(R.string.paper_answer_like_before);
                return;
            }
        }
    }


    private void saveLike() {
        // The paper id is set so the row matches the paperId queries in loadLikedQuestions and
        // removeLike and the paper check in isQuestionLiked.
        currentQuestion.setPaperId(PaperSession.getInstance().getmPaperId());
        currentQuestion.setLiked(true);
        DataSupport.saveAll(currentQuestion.getOption_list());
        currentQuestion.save();
    }

    private void removeLike() {
        ContentValues values = new ContentValues();
        // Rather than deleting the row, sets its isLiked column to false for the current paper and
        // question id.
        values.put("isLiked", false);
        DataSupport.updateAll(SingleQuestionBean.class, values, "paperId = ? and question_id = ?",
                PaperSession.getInstance().getmPaperId(), currentQuestion.getQuestion_id());
        // Removes only the first cached entry with the same question and paper id.
        for (int i = 0; i < likedQuestions.size(); i++) {
            if (likedQuestions.get(i).getQuestion_id().equals(currentQuestion.getQuestion_id()) && likedQuestions.get(i).getPaperId().equals(PaperSession.getInstance().getmPaperId())) {
                likedQuestions.remove(i);
                break;
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.id_title_back_image:
                if (UserSettings.getInstance().getPaperMode().equals("test_mode")) {
                    finish();
                    break;
                }
                // outside test mode the back button moves to the previous page
            case R.id.id_paper_bottom_menu_pre_text:

                currentPage = viewPager.getCurrentItem();
                if (currentPage > 0) {
                    viewPager.setCurrentItem(currentPage - 1);
                }
                break;
            case R.id.id_paper_bottom_menu_mxt_text:

                currentPage = viewPager.getCurrentItem();
                // Moves forward only while a later page exists; with pageCount 5 the last index is
                // 4.
                if (currentPage < pageCount - 1) {
                    viewPager.setCurrentItem(currentPage + 1);
                }
                break;
            case R.id.id_paper_bottom_menu_like:
                // A liked question is unliked in the view, the bean and the database. Otherwise
                // the bean is added to likedQuestions before saveLike writes it, so the next
                // isQuestionLiked call sees it at once.
                if (isQuestionLiked(currentQuestion)) {
                    likeImage.setImageResource(R.mipmap.icon_paper_answer_like);
                    likeText.setText(R.string.paper_answer_like);
                    currentQuestion.setLiked(false);
                    removeLike();
                } else {
                    likeImage.setImageResource(R.mipmap.icon_paper_answer_liked);
                    likeText.setText(R.string.paper_answer_like_before);
                    currentQuestion.setLiked(true);
                    likedQuestions.add(currentQuestion);
                    saveLike();
                }
                break;

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        paper = PaperSession.getInstance().getmPaperBean();
        // With no paper in session the screen finishes before setContentView, so no views or lists
        // are touched.
        if (paper == null) {
            finish();
            return;
        }

        setContentView(R.layout.activity_all_answer_layout);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        questionTypes = paper.getQuestion();
        // An empty type list leaves currentQuestion null; otherwise the first type must hold at
        // least one question.
        if (questionTypes.size() > 0) {
            currentQuestion = questionTypes.get(0).getQuestion_list().get(0);
        }

        // Order matters: the adapter built in initViews needs pageCount, and refreshLikeState
        // needs both the likedQuestions cache and the like views.
        pageCount = StringUtils.stringTOint(paper.getCount());
        loadLikedQuestions();
        initViews();
        refreshLikeState();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    class PageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageSelected(int position) {
            // Resolves the question first, so the like state below matches the page now shown.
            selectQuestion(position);
            if (position <= 0) {
                preImage.setEnabled(false);
            } else {
                preImage.setEnabled(true);
            }
            // With pageCount 5, position 0 disables previous and position 4 disables next; pages
            // in between enable both.
            if (position >= (pageCount - 1)) {
                nextImage.setEnabled(false);
            } else {
                nextImage.setEnabled(true);
            }

            if (isQuestionLiked(currentQuestion)) {
                likeImage.setImageResource(R.mipmap.icon_paper_answer_liked);
                likeText.setText(R.string.paper_answer_like_before);
            } else {
                likeImage.setImageResource(R.mipmap.icon_paper_answer_like);
                likeText.setText(R.string.paper_answer_like);
            }
        }

        @Override
        public void onPageScrolled(int position, float positionOffset,
                                   int positionOffsetPixels) {
        }

        @Override
        public void onPageScrollStateChanged(int arg0) {
        }
    }
}
