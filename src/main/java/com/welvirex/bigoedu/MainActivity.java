/*
 * Runs the main screen: three bottom tabs (course, exercise, my center), each backed by a fragment
 * in one frame layout, plus a title bar whose category dropdown is enabled only on the course tab.
 * switchTab finds the fragments by tag, hides all of them, then adds or shows the chosen one, and
 * updateBottomMenu repaints the menu icons and title bar. onCreate inflates the views, opens the
 * course tab and asks CourseApi for course categories. The dropdown popup is built from
 * courseClassfyData, and highlightClassfy bolds the chosen row and records whether a real category
 * is chosen. The back key first closes an open popup and otherwise needs two presses within 2000
 * ms to exit.
 */
package com.welvirex.bigoedu;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welvirex.bigoedu.base.BaseActivity;
import com.welvirex.bigoedu.bean.CourseClassfy;
import com.welvirex.bigoedu.network.api.CourseApi;
import com.welvirex.bigoedu.fragment.CourseFragment;
import com.welvirex.bigoedu.fragment.ExerciseFragment;
import com.welvirex.bigoedu.fragment.MyCenterFragment;
import com.welvirex.bigoedu.util.ToastUtils;
import com.d.a.b;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity {

    private String className = MainActivity.class.getName();

    /**
     * Tags are how FragmentManager finds each tab's fragment again, including instances it
     * restored after the activity was recreated.
     */
    private String courseTag = "course";
    private String exerciseTag = "exercise";
    private String myCenterTag = "mycenter";


    /**
     * Holds the last tab passed to switchTab; onRestoreInstanceState reads it to decide which
     * fragments stay visible.
     */
    private int currentTab = 0;
    private final int TAB_COURSE = 0;
    private final int TAB_EXERCISE = 1;
    private final int TAB_MY_CENTER = 2;

    //主页
    private View titleLayout;
    private RelativeLayout courseClassfyLayout;
    private TextView titleText;
    private ImageView courseMenuImage;
    private ImageView exerciseMenuImage;
    private ImageView myCenterMenuImage;
    private TextView courseMenuText;
    private TextView exerciseMenuText;
    private TextView myCenterMenuText;
    private LinearLayout courseMenuLayout;
    private LinearLayout exerciseMenuLayout;
    private LinearLayout myCenterMenuLayout;

    CourseFragment courseFragment;
    private ExerciseFragment exerciseFragment;
    private MyCenterFragment myCenterFragment;

    //popupWindow
    private ImageView classfyMoreImage;
    CourseClassfy courseClassfyData;
    private PopupWindow classfyPopup;

    //分类标题 TextView
    List<View> classfyTitleViews = new ArrayList<>();

    /**
     * True once a row other than index 0 has been highlighted; the course tab then shows
     * classfyTitle instead of the default course title.
     */
    private boolean classfySelected = false;
    String classfyTitle = "";

    /**
     * Time of the last back press that showed the exit toast; starting at 0 means the first press
     * always shows the toast.
     */
    private long lastBackTime = 0;

    /**
     * Must run after setContentView and before switchTab, because switchTab writes to
     * classfyMoreImage, courseClassfyLayout and the menu views bound here.
     */
    private void initViews() {
        titleLayout = findViewById(R.id.id_main_title_layout);
        titleText = (TextView) findViewById(R.id.id_title_center_text);
        classfyMoreImage = (ImageView) findViewById(R.id.id_course_classfy_more_image);
        titleText.setText(R.string.main_bottom_menu_course);
        // The dropdown arrow starts hidden and its layout disabled; switchTab(TAB_COURSE) turns
        // both on.
        classfyMoreImage.setVisibility(View.GONE);

        courseClassfyLayout = (RelativeLayout) findViewById(R.id.id_couser_classfy_layout);
        courseClassfyLayout.setEnabled(false);
        //popwindow 相关控件
        courseClassfyLayout.setOnClickListener(this);

        courseMenuImage = (ImageView) findViewById(R.id.id_main_bottom_menu_course_image);
        exerciseMenuImage = (ImageView) findViewById(R.id.id_main_bottom_menu_exercise_image);
        myCenterMenuImage = (ImageView) findViewById(R.id.id_main_bottom_menu_mycenter_image);

        courseMenuText = (TextView) findViewById(R.id.id_main_bottom_menu_course_text);
        exerciseMenuText = (TextView) findViewById(R.id.id_main_bottom_menu_exercise_text);
        myCenterMenuText = (TextView) findViewById(R.id.id_main_bottom_menu_mycenter_text);


        courseMenuLayout = (LinearLayout) findViewById(R.id.id_main_bottom_menu_course_layout);
        exerciseMenuLayout = (LinearLayout) findViewById(R.id.id_main_bottom_menu_exercise_layout);
        myCenterMenuLayout = (LinearLayout) findViewById(R.id.id_main_bottom_menu_my_center_layout);

        courseMenuLayout.setOnClickListener(this);
        exerciseMenuLayout.setOnClickListener(this);
        myCenterMenuLayout.setOnClickListener(this);

    }


    /**
     * Fragments are looked up by tag on every call rather than taken from the fields, so after
     * recreation the restored instances are reused instead of duplicates being added.
     */
    private void switchTab(int tab) {
        currentTab = tab;
        FragmentManager fm = getFragmentManager();
        FragmentTransaction fragmentTransaction = fm.beginTransaction();

        courseFragment = (CourseFragment) fm.findFragmentByTag(courseTag);
        exerciseFragment = (ExerciseFragment) fm.findFragmentByTag(exerciseTag);
        myCenterFragment = (MyCenterFragment) fm.findFragmentByTag(myCenterTag);

        // Every existing tab fragment is hidden first, so after the switch only the chosen one is
        // visible.
        if (courseFragment != null) {
            fragmentTransaction.hide(courseFragment);
        }
        if (exerciseFragment != null) {
            fragmentTransaction.hide(exerciseFragment);
        }
        if (myCenterFragment != null) {
            fragmentTransaction.hide(myCenterFragment);
        }

        updateBottomMenu(tab);

        switch (tab) {
            case TAB_COURSE:
                classfyMoreImage.setVisibility(View.VISIBLE);
                courseClassfyLayout.setEnabled(true);
                // A fragment that is added in a transaction is visible by default, so show() here
                // does no harm; the other two tabs call show() only when the fragment already
                // existed.
                if (courseFragment == null) {
                    courseFragment = new CourseFragment();
                    fragmentTransaction.add(R.id.id_main_framelayout, courseFragment, courseTag);
                }
                fragmentTransaction.show(courseFragment);
                break;
            case TAB_EXERCISE:
                // Opening exercise for the first time adds a new ExerciseFragment under its tag
                // and hides the course fragment in the same commit.
                classfyMoreImage.setVisibility(View.GONE);
                courseClassfyLayout.setEnabled(false);
                if (exerciseFragment == null) {
                    exerciseFragment = new ExerciseFragment();
                    fragmentTransaction.add(R.id.id_main_framelayout, exerciseFragment, exerciseTag);
                } else {
                    fragmentTransaction.show(exerciseFragment);
                }
                break;
            case TAB_MY_CENTER:
                classfyMoreImage.setVisibility(View.GONE);
                courseClassfyLayout.setEnabled(false);
                if (myCenterFragment == null) {
                    myCenterFragment = new MyCenterFragment();
                    fragmentTransaction.add(R.id.id_main_framelayout, myCenterFragment, myCenterTag);
                } else {
                    fragmentTransaction.show(myCenterFragment);
                }
                break;
        }

        // One commit applies all the hides, the add and the show together.
        fragmentTransaction.commit();
    }

    private void setCenterTitle(String text) {
        titleText.setText(text);
    }

    private void loadCourseClassfy() {
        // Passes this activity to ClassfyLoadCallback, which receives the category response.
        CourseApi.getInstance().courseClassfy(new ClassfyLoadCallback(this));
    }

    //刷新底部菜单状态
    private void updateBottomMenu(int tab) {

        // Resets all three tabs to the normal icon and default text colour before highlighting
        // one, so exactly one tab looks selected.
        courseMenuImage.setImageResource(R.mipmap.icon_course_normal);
        exerciseMenuImage.setImageResource(R.mipmap.icon_exercise_normal);
        myCenterMenuImage.setImageResource(R.mipmap.icon_mycenter_normal);

        courseMenuText.setTextColor(getResources().getColor(R.color.bottom_menu_text_color_default));
        exerciseMenuText.setTextColor(getResources().getColor(R.color.bottom_menu_text_color_default));
        myCenterMenuText.setTextColor(getResources().getColor(R.color.bottom_menu_text_color_default));


        switch (tab) {
            case TAB_COURSE:
                titleLayout.setVisibility(View.VISIBLE);
                courseMenuImage.setImageResource(R.mipmap.icon_course_pressed);
                courseMenuText.setTextColor(getResources().getColor(R.color.bottom_menu_text_color_select));
                break;
            case TAB_EXERCISE:
                titleLayout.setVisibility(View.VISIBLE);
                exerciseMenuImage.setImageResource(R.mipmap.icon_exercise_pressed);
                exerciseMenuText.setTextColor(getResources().getColor(R.color.bottom_menu_text_color_select));
                break;
            case TAB_MY_CENTER:
                // The my center tab hides the whole title bar; the other two show it again.
                titleLayout.setVisibility(View.GONE);
                myCenterMenuImage.setImageResource(R.mipmap.icon_mycenter_pressed);
                myCenterMenuText.setTextColor(getResources().getColor(R.color.bottom_menu_text_color_select));
                break;
        }

    }

    //下拉
    final void initClassfyPopup() {
        // Builds the popup only once and reads courseClassfyData, so courseClassfyData must be
        // loaded before the first call.
        if (classfyPopup == null) {
            View view = LayoutInflater.from(MainActivity.this).inflate(R.layout.main_popuwindow_layout, null);

            LinearLayout parentView = (LinearLayout) view.findViewById(R.id.id_popwindow_view);
            view.setOnClickListener(new PopupDismissListener(this));
            // Row 0 is the course-wide entry and row i shows category i - 1; with 3 categories
            // there are 4 rows and row 2 shows getData().get(1).
            int itemCount = 1;
            itemCount += courseClassfyData.getData().size();
            for (int i = 0; i < itemCount; i++) {
                View itemView = LayoutInflater.from(MainActivity.this).inflate(R.layout.course_classfy_item_layout, null);
                View splitView = itemView.findViewById(R.id.id_split_line);
                TextView classfyText = (TextView) itemView.findViewById(R.id.id_classfy_title_text);
                // The first row has no split line above it.
                if (i == 0) {
                    splitView.setVisibility(View.GONE);
                }
                if (i == 0) {
                    classfyText.setText(getResources().getString(R.string.main_bottom_menu_course));
                } else {
                    classfyText.setText(courseClassfyData.getData().get(i - 1).getTitle());
                }
                // The listener is given the row index, so index 0 means the course-wide entry and
                // not a category.
                itemView.setOnClickListener(new ClassfyItemClickListener(this, i));
                parentView.addView(itemView);
                // The title views are kept in row order, so a list index matches the index that
                // highlightClassfy takes.
                classfyTitleViews.add(classfyText);
                highlightClassfy(0);
            }
            // The popup fills the window, and its background is black at alpha 0x66 (about 40%
            // opacity) behind the rows.
            classfyPopup = new PopupWindow(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            classfyPopup.setContentView(view);
            ColorDrawable colorDrawable = new ColorDrawable(0x66000000);
            classfyPopup.setBackgroundDrawable(colorDrawable);
        }

    }


    //高亮显示分类
    final void highlightClassfy(int index) {
        // Uses fake bold on the TextView's paint, so exactly the row at index is bold; an index
        // outside the list leaves every row normal.
        for (int i = 0; i < classfyTitleViews.size(); i++) {
            if (i == index) {
                ((TextView) classfyTitleViews.get(i)).getPaint().setFakeBoldText(true);
            } else {
                ((TextView) classfyTitleViews.get(i)).getPaint().setFakeBoldText(false);
            }
        }
        // Index 0 is the course-wide entry, so it counts as no category chosen.
        if (index == 0) {
            classfySelected = false;
        } else {
            classfySelected = true;
        }
    }

    private void showClassfyPopup() {
        if (classfyPopup != null) {
            // Drops the popup below the category layout and switches the arrow to its "less" icon;
            // dismissClassfyPopup switches it back. Both do nothing until the popup has been
            // built.
            classfyPopup.showAsDropDown(courseClassfyLayout);
            classfyMoreImage.setImageResource(R.mipmap.icon_course_classfy_less);
        }
    }

    final void dismissClassfyPopup() {
        if (classfyPopup != null) {
            classfyPopup.dismiss();
            classfyMoreImage.setImageResource(R.mipmap.icon_course_classfy_more);
        }

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The category layout toggles the popup, but only once initClassfyPopup has created
            // it.
            case R.id.id_couser_classfy_layout:
                if (classfyPopup != null) {
                    if (classfyPopup.isShowing()) {
                        dismissClassfyPopup();
                    } else {
                        showClassfyPopup();
                    }
                }
                break;

            case R.id.id_main_bottom_menu_course_layout:
                // Returning to the course tab restores the chosen category title if one is
                // selected, otherwise the default course title.
                if (!classfySelected) {
                    titleText.setText(R.string.main_bottom_menu_course);
                } else {
                    titleText.setText(classfyTitle);
                }
                switchTab(TAB_COURSE);
                break;
            case R.id.id_main_bottom_menu_exercise_layout:
                titleText.setText(R.string.main_bottom_menu_exercise);
                switchTab(TAB_EXERCISE);
                break;
            case R.id.id_main_bottom_menu_my_center_layout:
                // The my center tab sets no title text, because updateBottomMenu hides the title
                // bar for it.
                switchTab(TAB_MY_CENTER);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        b.enableEncrypt(true);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Views are bound before switchTab(TAB_COURSE) needs them, and categories are requested
        // only after the first tab is shown.
        initViews();
        switchTab(TAB_COURSE);
        loadCourseClassfy();
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // The back key is always reported as handled; other keys go to the superclass.
        boolean handed = true;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (classfyPopup != null && classfyPopup.isShowing()) {
                dismissClassfyPopup();
            } else {
                // Example: a press at 10000 ms shows the toast and stores 10000; a press at 11500
                // ms (gap 1500) finishes the activity and exits; a press at 12500 ms (gap 2500)
                // shows the toast again.
                if ((System.currentTimeMillis() - lastBackTime) > 2000) {
                    ToastUtils.showToast(getResources().getString(R.string.exit_text));
                    lastBackTime = System.currentTimeMillis();
                } else {
                    finish();
                    System.exit(0);
                }
            }

        } else {
            handed = super.onKeyUp(keyCode, event);
        }
        return handed;
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Brings back the fragments that FragmentManager restored and hides every one except the
        // current tab's; onCreate has already run switchTab(TAB_COURSE), so currentTab is
        // TAB_COURSE here.
        FragmentManager fm = getFragmentManager();
        FragmentTransaction fragmentTransaction = fm.beginTransaction();

        Fragment courseTemp = fm.findFragmentByTag(courseTag);
        Fragment exerciseTemp = fm.findFragmentByTag(exerciseTag);
        Fragment myCenterTemp = fm.findFragmentByTag(myCenterTag);
        //隐藏当前页以外的 Fragment
        switch (currentTab) {
            case TAB_COURSE:
                if (exerciseTemp != null) {
                    fragmentTransaction.hide(exerciseTemp);
                }
                if (myCenterTemp != null) {
                    fragmentTransaction.hide(myCenterTemp);
                }
                break;
            case TAB_EXERCISE:
                if (courseTemp != null) {
                    fragmentTransaction.hide(courseTemp);
                }
                if (myCenterTemp != null) {
                    fragmentTransaction.hide(myCenterTemp);
                }
                break;
            case TAB_MY_CENTER:
                if (exerciseTemp != null) {
                    fragmentTransaction.hide(exerciseTemp);
                }
                if (courseTemp != null) {
                    fragmentTransaction.hide(courseTemp);
                }
                break;
        }
        fragmentTransaction.commit();
    }
}
