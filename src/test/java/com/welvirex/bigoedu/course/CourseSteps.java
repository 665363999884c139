package com.welvirex.bigoedu.course;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;

import com.welvirex.bigoedu.AppTestBase;
import com.welvirex.bigoedu.R;
import com.welvirex.bigoedu.viewimpl.CourseDetailActivity;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSurfaceView;

import java.util.ArrayList;
import java.util.List;

/** Steps the course tests share: the home list's rows, the player's surface, list paging. */
public final class CourseSteps {

    private CourseSteps() {
    }

    /** The texts of every row of the course home list, each row bound in turn by scrolling to it. */
    static String homeTexts(Activity main) {
        StringBuilder texts = new StringBuilder();
        View row;
        for (int i = 0; (row = homeRow(main, i)) != null; i++) {
            texts.append(AppTestBase.texts(row));
        }
        return texts.toString();
    }

    /** Taps the first home row that shows the text, as a user would. */
    static void tapHomeRow(Activity main, String text) {
        View row;
        for (int i = 0; (row = homeRow(main, i)) != null; i++) {
            if (AppTestBase.texts(row).contains(text)) {
                row.performClick();
                return;
            }
        }
        throw new AssertionError("no home row shows " + text);
    }

    private static View homeRow(Activity main, int position) {
        RecyclerView list = main.findViewById(R.id.id_course_recycleview);
        if (position >= list.getAdapter().getItemCount()) {
            return null;
        }
        list.scrollToPosition(position);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Starts the course detail screen that the given one asked for, keeping its controller. */
    static ActivityController<CourseDetailActivity> followDetail(Activity from) {
        Intent next = Shadows.shadowOf(from).getNextStartedActivity();
        ActivityController<CourseDetailActivity> detail = Robolectric.buildActivity(CourseDetailActivity.class, next).setup();
        AppTestBase.settle();
        return detail;
    }

    static ActivityController<CourseDetailActivity> openDetail(String courseId) {
        ActivityController<CourseDetailActivity> detail = Robolectric.buildActivity(CourseDetailActivity.class,
                new Intent().putExtra("course_id", courseId)).setup();
        AppTestBase.settle();
        return detail;
    }

    /** Gives the video view its surface, as the window does once the view is shown. */
    static void createSurface(Activity detail) {
        ViewGroup frame = detail.findViewById(R.id.id_video_frame_layout);
        for (int i = 0; i < frame.getChildCount(); i++) {
            if (frame.getChildAt(i) instanceof SurfaceView) {
                ShadowSurfaceView.FakeSurfaceHolder holder =
                        ((ShadowSurfaceView) Shadows.shadowOf((SurfaceView) frame.getChildAt(i))).getFakeSurfaceHolder();
                for (SurfaceHolder.Callback callback : new ArrayList<>(holder.getCallbacks())) {
                    callback.surfaceCreated(holder);
                }
            }
        }
    }

    /** Scrolls the list to its last row and lets the scroll come to rest there. */
    public static void scrollToEnd(ListView list) {
        list.setSelection(list.getAdapter().getCount() - 1);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        ((AbsListView.OnScrollListener) list).onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        AppTestBase.settle();
    }

    /** The texts of a list's rows, one string per row. */
    static List<String> rows(ListView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            String row = AppTestBase.texts(list.getChildAt(i)).trim();
            if (row.length() > 0) {
                rows.add(row.replace('\n', ' '));
            }
        }
        return rows;
    }
}
