/*
 * Hosts the main screen: a title bar, a content frame and a four-entry bottom menu that switches
 * between the course list, my courses, papers and personal center fragments. A menu tap goes
 * through onClick, which calls showFragment to swap the visible fragment in one transaction. It
 * then calls resetBottomMenu and one select method to recolor the menu and set the title. onCreate
 * builds the views and opens the course tab, and back must be pressed twice within two seconds to
 * leave the app.
 */
package com.welvirex.bigoedx.viewimpl;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvirex.bigoedu.R;
import com.welvirex.bigoedx.base.BaseActivity;
import com.welvirex.bigoedx.contract.EmptyContract;
import com.welvirex.bigoedx.util.ToastUtils;
import com.zhy.autolayout.AutoLinearLayout;

public class MainActivity extends BaseActivity implements View.OnClickListener,EmptyContract.View2 {

    private AutoLinearLayout myCourseLayout, courseLayout, exerciseLayout, myCenterLayout;
    private TextView courseText, myCourseText, exerciseText, myCenterText;
    private ImageView courseImage, myCourseImage, exerciseImage, myCenterImage;
    private ImageView backImage;
    private TextView titleText;

    private View titleLayout;

    /**
     * These references are reloaded from the FragmentManager by tag on every showFragment call, so
     * after the activity is recreated they point at the restored fragments rather than at stale
     * objects.
     */
    private CourseRecycleFragment courseFragment;
    private MyCourseFragment myCourseFragment;
    private PaperFragment paperFragment;
    private PersonalCenterFragment myCenterFragment;
    private FrameLayout frameLayout;

    /**
     * Each fragment is added under one of these tags and found again by it; if a tag used for
     * lookup differed from the one used when adding, a second copy would be added.
     */
    private String myCourseTag = "mycourse";
    private String courseTag = "course";
    private String paperTag = "paper";
    private String myCenterTag = "mycenter";
    private EmptyContract.Presenter presenter;

    public static MainActivity instance;

    /**
     * Index picks the page: 1 my courses, 2 course list, 3 papers, 4 personal center; any other
     * value only hides the existing fragments. A fragment is created and added on first use and is
     * hidden rather than removed afterwards, so its state survives tab switches.
     */
    private void showFragment(int index) {
        FragmentManager fragmentManager = getFragmentManager();
        FragmentTransaction ft1 = fragmentManager.beginTransaction();
        //必须使用用一个FragmentTransaction
        //首先要按照tag去找出已有的Fragment
        courseFragment = (CourseRecycleFragment) fragmentManager.findFragmentByTag(courseTag);
        myCourseFragment = (MyCourseFragment) fragmentManager.findFragmentByTag(myCourseTag);
        paperFragment = (PaperFragment) fragmentManager.findFragmentByTag(paperTag);
        myCenterFragment = (PersonalCenterFragment) fragmentManager.findFragmentByTag(myCenterTag);

        // Hiding all four first makes sure only the requested fragment is visible once the
        // transaction commits.
        if(courseFragment != null) ft1.hide(courseFragment);
        if(paperFragment!=null) ft1.hide(paperFragment);
        if(myCenterFragment!=null)ft1.hide(myCenterFragment);
        if(myCourseFragment!=null)ft1.hide(myCourseFragment);

        switch (index){
            case 1:
                if(myCourseFragment == null){
                    myCourseFragment = new MyCourseFragment();
                    // The empty-state callback is attached only when the fragment is created here;
                    // an instance found by tag keeps whatever listener it already has.
                    myCourseFragment.setEmptyAddCourseListener(new MainActivityCallback(this));
                    ft1.add(R.id.id_main_framelayout,myCourseFragment,myCourseTag);
                }
                ft1.show(myCourseFragment);
                break;
            case 2:
                if(courseFragment == null){
                    courseFragment = new CourseRecycleFragment();
                    ft1.add(R.id.id_main_framelayout,courseFragment,courseTag);
                }
                ft1.show(courseFragment);
                break;
            case 3:
                // A fragment that was just added is visible by default, so show is only needed on
                // the reuse path after an earlier hide.
                if(paperFragment == null){
                    paperFragment = new PaperFragment();
                    ft1.add(R.id.id_main_framelayout,paperFragment,paperTag);
                }else{
                    ft1.show(paperFragment);
                }
                break;
            case 4:
                if(myCenterFragment == null){
                    myCenterFragment = new PersonalCenterFragment();
                    ft1.add(R.id.id_main_framelayout,myCenterFragment,myCenterTag);
                }else{
                    ft1.show(myCenterFragment);
                }
                break;
        }

        // commit schedules the transaction rather than running it at once, so the menu update in
        // onClick happens before the fragments actually change.
        ft1.commit();
    }

    /**
     * Needs setContentView to have run, since every lookup reads the inflated layout; the four
     * menu layouts send their clicks to onClick.
     */
    private void initViews() {
        titleLayout = findViewById(R.id.id_main_title_layout);
        titleText = (TextView) findViewById(R.id.id_common_title_text_center);
        titleText.setVisibility(View.VISIBLE);
        backImage = (ImageView) findViewById(R.id.common_title_back);
        backImage.setVisibility(View.GONE);
        frameLayout = (FrameLayout) findViewById(R.id.id_main_framelayout);
        //以下为底部菜单
        myCourseLayout = (AutoLinearLayout) findViewById(R.id.id_main_bottom_menu_mycourse_layout);
        courseLayout = (AutoLinearLayout) findViewById(R.id.id_main_bottom_menu_course_layout);
        exerciseLayout = (AutoLinearLayout) findViewById(R.id.id_main_bottom_menu_exercise_layout);
        myCenterLayout = (AutoLinearLayout) findViewById(R.id.id_main_bottom_menu_my_center_layout);
        myCourseLayout.setOnClickListener(this);
        courseLayout.setOnClickListener(this);
        exerciseLayout.setOnClickListener(this);
        myCenterLayout.setOnClickListener(this);
        courseImage = (ImageView) findViewById(R.id.id_main_bottom_menu_course_image);
        myCourseImage = (ImageView) findViewById(R.id.id_main_bottom_menu_mycourse_image);
        exerciseImage = (ImageView) findViewById(R.id.id_main_bottom_menu_exercise_image);
        myCenterImage = (ImageView) findViewById(R.id.id_main_bottom_menu_mycenter_image);
        courseText = (TextView) findViewById(R.id.id_main_bottom_menu_course_text);
        myCourseText = (TextView) findViewById(R.id.id_main_bottom_menu_mycourse_text);
        exerciseText = (TextView) findViewById(R.id.id_main_bottom_menu_exercise_text);
        myCenterText = (TextView) findViewById(R.id.id_main_bottom_menu_mycenter_text);
    }

    @Override
    public void setPresenter(EmptyContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onClick(View v) {
        // Each branch swaps the fragment, clears every menu highlight, then highlights the tapped
        // entry; resetBottomMenu must come before the select call or it would wipe the new
        // highlight.
        switch (v.getId()) {
            case R.id.id_main_bottom_menu_mycourse_layout:
                showFragment(1);
                resetBottomMenu();
                selectMyCourse();
                break;
            case R.id.id_main_bottom_menu_course_layout:
                showFragment(2);
                resetBottomMenu();
                selectCourse();
                break;
            case R.id.id_main_bottom_menu_exercise_layout:
                showFragment(3);
                resetBottomMenu();
                selectExercise();
                break;
            case R.id.id_main_bottom_menu_my_center_layout:
                showFragment(4);
                resetBottomMenu();
                selectMyCenter();
                break;

            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        instance = this;

        com.d.a.b.enableEncrypt(true);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_layout);

        initViews();

        // The course list is the start page, matching the highlight and title that selectCourse
        // applies right after.
        showFragment(2);
        resetBottomMenu();
        selectCourse();
    }

    /**
     * 连续点击两次退出应用程序
     */
    private long lastBackTime = 0;

    /**
     * A first press, or one more than 2000 ms after the last, shows a hint and records the time; a
     * press within 2000 ms exits. Example: a press at 10000 ms shows the hint, and a press at
     * 11500 ms gives 1500 ≤ 2000 and exits. Because lastBackTime starts at 0, the very first press
     * always shows the hint.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {// 重写返回键响应
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (System.currentTimeMillis() - lastBackTime > 2000) {
                ToastUtils.showToast(getResources().getString(R.string.exit_text));
                lastBackTime = System.currentTimeMillis();
                return true;
            } else {
                // finish and closeActivity run before System.exit(0) ends the process; the return
                // after it is never reached and only satisfies the signature.
                finish();
                closeActivity();
                System.exit(0);
                return true;
            }
        }
        return super.onKeyUp(keyCode, event);
    }


    /**
     * Sets all four entries back to the normal icon and plain text color, but leaves the title
     * text alone.
     */
    public void resetBottomMenu(){
        courseText.setTextColor(getResources().getColor(R.color.import_text_color));
        myCourseText.setTextColor(getResources().getColor(R.color.import_text_color));
        exerciseText.setTextColor(getResources().getColor(R.color.import_text_color));
        myCenterText.setTextColor(getResources().getColor(R.color.import_text_color));
        courseImage.setImageResource(R.mipmap.icon_course_normal);
        exerciseImage.setImageResource(R.mipmap.icon_exercise_normal);
        myCenterImage.setImageResource(R.mipmap.icon_mycenter_normal);
        myCourseImage.setImageResource(R.mipmap.icon_mycourse_normal);
    }

    /**
     * Unlike the other select methods, this one does not set the title, so the title keeps its
     * previous text.
     */
    public void selectMyCourse(){
        myCourseImage.setImageResource(R.mipmap.icon_mycourse_pressed);
        myCourseText.setTextColor(getResources().getColor(R.color.bottom_menu_text_color_select));
    }

    /**
     * Each select method sets the page title, switches its entry to the pressed icon and colors
     * its label; it assumes resetBottomMenu has already cleared the other entries.
     */
    public void selectCourse(){
        titleText.setText(R.string.activity_main_bottom_course);
        courseImage.setImageResource(R.mipmap.icon_course_pressed);
        courseText.setTextColor(getResources().getColor(R.color.bottom_menu_text_color_select));
    }

    public void selectExercise(){
        titleText.setText(R.string.activity_main_title_paper);
        exerciseImage.setImageResource(R.mipmap.icon_exercise_pressed);
        exerciseText.setTextColor(getResources().getColor(R.color.bottom_menu_text_color_select));
    }

    public void selectMyCenter(){
        titleText.setText(R.string.activity_main_bottom_mycenter);
        myCenterImage.setImageResource(R.mipmap.icon_mycenter_pressed);
        myCenterText.setTextColor(getResources().getColor(R.color.bottom_menu_text_color_select));
    }

}
