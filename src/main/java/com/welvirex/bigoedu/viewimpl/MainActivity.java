/*
 * Hosts the main screen, where four bottom menu entries each swap one of four fragments into a
 * single frame container and recolor the menu to mark the active entry. A click goes through
 * onClick, which calls showFragment with a position from 1 to 4, then resetBottomMenu, then one
 * select method, which for most entries also sets the title text. Fragments are created lazily,
 * looked up by string tag on every switch, and hidden rather than removed, so each keeps its state
 * while another is shown. The back key needs two presses within two seconds to end the process.
 */
package com.welvirex.bigoedu.viewimpl;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.common.FeatureSwitch;
import com.welvirex.bigoedu.R;
import com.welvirex.bigoedu.base.BaseActivity;
import com.welvirex.bigoedu.contract.MainContract;
import com.welvirex.bigoedu.util.ToastUtil;
import com.zhy.autolayout.AutoLinearLayout;

public class MainActivity extends BaseActivity implements View.OnClickListener,MainContract.MainView{

    private MainContract.MainPresenter presenter;

    private View titleLayout;
    private ImageView titleBack;
    private TextView titleText;

    private FrameLayout frameLayout;
    private ImageView myCourseImage;
    private ImageView courseImage;
    private ImageView exerciseImage;
    private ImageView myCenterImage;
    private TextView myCourseText;
    private TextView courseText;
    private TextView exerciseText;
    private TextView myCenterText;
    private AutoLinearLayout myCourseMenu;
    private AutoLinearLayout courseMenu;
    private AutoLinearLayout exerciseMenu;
    private AutoLinearLayout myCenterMenu;

    private MyCourseFragment myCourseFragment;
    private CourseRecycleFragment courseFragment;
    private PaperFragment paperFragment;
    private PersonalCenterFragment myCenterFragment;

    /**
     * Each tag is used both to add a fragment and to find it again, so the four strings must stay
     * distinct; a duplicate would make findFragmentByTag return a fragment of another class and
     * the cast in showFragment would fail.
     */
    private String myCourseTag = "mycourse";
    private String courseTag = "course";
    private String paperTag = "paper";
    private String myCenterTag = "mycenter";

    /**
     * Assigned in onCreate before super.onCreate runs, so it holds the most recently created
     * MainActivity; nothing here resets it.
     */
    public static MainActivity instance;

    /**
     * Makes the fragment for postion visible in one transaction: 1 my course, 2 course, 3 paper, 4
     * personal center, matching the onClick branches. Any other value hides every existing
     * fragment and shows none.
     */
    void showFragment(int postion){
        FragmentManager fm = getFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();

        //find fragmet by tag
        courseFragment = (CourseRecycleFragment)fm.findFragmentByTag(courseTag);
        // The fields are refreshed from the FragmentManager on each call rather than trusted, so
        // fragments the framework restored after the activity was recreated are reused instead of
        // being added a second time.
        myCourseFragment = (MyCourseFragment)fm.findFragmentByTag(myCourseTag);
        paperFragment = (PaperFragment)fm.findFragmentByTag(paperTag);
        myCenterFragment = (PersonalCenterFragment)fm.findFragmentByTag(myCenterTag);

        // Hiding every existing fragment first leaves at most the chosen one visible after commit;
        // hide keeps each fragment's view and state, unlike remove.
        if (courseFragment != null)ft.hide(courseFragment);
        if (paperFragment != null)ft.hide(paperFragment);
        if (myCenterFragment != null)ft.hide(myCenterFragment);
        if (myCourseFragment != null)ft.hide(myCourseFragment);

        switch (postion){
            case 1:
                if (myCourseFragment == null){
                    // A new fragment is added under its tag so the next call finds it by lookup;
                    // MyCourseListener receives this activity.
                    myCourseFragment = new MyCourseFragment();
                    myCourseFragment.setActionListener(new MyCourseListener(this));
                    ft.add(R.id.id_main_framelayout,myCourseFragment,myCourseTag);
                }
                ft.show(myCourseFragment);
                break;
            case 2:
                if (courseFragment == null){
                    courseFragment = new CourseRecycleFragment();
                    ft.add(R.id.id_main_framelayout,courseFragment,courseTag);
                }
                ft.show(courseFragment);
                break;
            case 3:
                // For positions 3 and 4, show is called only on an existing fragment; a newly
                // added one is not hidden in this transaction, so it is visible once the commit
                // runs.
                if (paperFragment == null){
                    paperFragment = new PaperFragment();
                    ft.add(R.id.id_main_framelayout,paperFragment,paperTag);
                }else{
                    ft.show(paperFragment);
                }
                break;
            case 4:
                if (myCenterFragment == null){
                    myCenterFragment = new PersonalCenterFragment();
                    ft.add(R.id.id_main_framelayout,myCenterFragment,myCenterTag);
                }else{
                    ft.show(myCenterFragment);
                }
                break;

            default:
                break;
        }
        // commit schedules the transaction on the main thread, so the fragments are not yet
        // attached when this method returns.
        ft.commit();
    }

    /**
     * Must run after setContentView, since findViewById returns null before the layout is set.
     * Each menu entry is an AutoLinearLayout whose click goes to onClick, with its own ImageView
     * and TextView recolored by the reset and select methods.
     */
    private void initViews(){
        titleLayout = findViewById(R.id.id_main_title_layout);
        titleText = (TextView)findViewById(R.id.id_common_title_text_center);
        // The centered title is made visible and the back arrow hidden; the title text itself is
        // filled in later by the select methods.
        titleText.setVisibility(View.VISIBLE);
        titleBack = (ImageView)findViewById(R.id.common_title_back);
        titleBack.setVisibility(View.GONE);

        frameLayout = (FrameLayout) findViewById(R.id.id_main_framelayout);
        myCourseMenu = (AutoLinearLayout)findViewById(R.id.id_main_bottom_menu_mycourse_layout);
        courseMenu = (AutoLinearLayout)findViewById(R.id.id_main_bottom_menu_course_layout);
        exerciseMenu = (AutoLinearLayout)findViewById(R.id.id_main_bottom_menu_exercise_layout);
        myCenterMenu = (AutoLinearLayout)findViewById(R.id.id_main_bottom_menu_my_center_layout);

        myCourseMenu.setOnClickListener(this);
        courseMenu.setOnClickListener(this);
        exerciseMenu.setOnClickListener(this);
        myCenterMenu.setOnClickListener(this);

        courseImage = (ImageView)findViewById(R.id.id_main_bottom_menu_course_image);
        myCourseImage =(ImageView)findViewById(R.id.id_main_bottom_menu_mycourse_image);
        exerciseImage = (ImageView)findViewById(R.id.id_main_bottom_menu_exercise_image);
        myCenterImage = (ImageView)findViewById(R.id.id_main_bottom_menu_mycenter_image);

        courseText = (TextView) findViewById(R.id.id_main_bottom_menu_course_text);
        myCourseText = (TextView)findViewById(R.id.id_main_bottom_menu_mycourse_text);
        exerciseText = (TextView) findViewById(R.id.id_main_bottom_menu_exercise_text);
        myCenterText = (TextView) findViewById(R.id.id_main_bottom_menu_mycenter_text);
    }

    /**
     * Empty: this screen shows no loading indicator of its own.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void setPresenter(MainContract.MainPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View v) {
        // Every branch uses the same order: switch the fragment, paint all four entries normal,
        // then highlight one. Swapping the last two calls would leave no entry highlighted.
        // Clicking the entry already shown rebuilds the same state.
        switch (v.getId()){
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
        // Both static assignments happen before super.onCreate, so they are already in place while
        // BaseActivity's onCreate runs.
        instance = this;
        FeatureSwitch.setEnabled(true);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_layout);

        initViews();

        // The course tab, position 2, is the starting screen; the same three calls as its onClick
        // branch keep the fragment, the menu and the title in step.
        showFragment(2);
        resetBottomMenu();
        selectCourse();
    }

    /**
     * Milliseconds of the last back press that only showed the exit hint; starting at 0 makes the
     * first press always show the hint, since the current time minus 0 is far above 2000.
     */
    private long lastBackPressTime = 0;
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK){
            // a second back press within 2 seconds exits the app
            if (System.currentTimeMillis()  - lastBackPressTime > 2000L){
                ToastUtil.showToast(getResources().getString(R.string.exit_text));
                lastBackPressTime = System.currentTimeMillis();
                return true;
            }else{
                // System.exit(0) ends the whole process after finish and onAppExit, so later
                // lifecycle callbacks of this activity may never run.
                finish();
                onAppExit();
                System.exit(0);
                return true;
            }
        } else {
            // Keys other than back keep the default handling.
            return super.onKeyUp(keyCode, event);
        }
    }

    /**
     * Paints all four entries with the normal icon and text color; the title is left unchanged.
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
     * Each select method recolors only its own entry, so it relies on resetBottomMenu having run
     * just before.
     */
    public void selectMyCourse(){
        myCourseImage.setImageResource(R.mipmap.icon_mycourse_pressed);
        myCourseText.setTextColor(getResources().getColor(R.color.bottom_menu_text_color_select));
    }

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
