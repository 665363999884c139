package com.welvirex.bigoedu.course;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.welvirex.bigoedu.AppTestBase;
import com.welvirex.bigoedu.R;
import com.welvirex.bigoedu.StartProgram;
import com.welvirex.bigoedu.viewimpl.CourseDetailActivity;
import com.welvirex.bigoedu.viewimpl.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class ScratchCourseTest extends AppTestBase {
    @Test
    public void detail() {
        CourseLogin.logIn(server, "13800002222");
        MainActivity main = StartProgram.startMain();
        RecyclerView list = main.findViewById(R.id.id_course_recycleview);
        View item = null;
        for (int i = 0; i < list.getAdapter().getItemCount() && item == null; i++) {
            if (list.getAdapter().getItemViewType(i) == 2) {
                list.scrollToPosition(i);
                settle();
                item = list.findViewHolderForAdapterPosition(i).itemView;
            }
        }
        System.out.println("ITEM\n" + texts(item));
        item.performClick();
        CourseDetailActivity detail = follow(main, CourseDetailActivity.class);
        settle();
        System.out.println("DETAIL\n" + texts(detail.getWindow().getDecorView()));
        detail.findViewById(R.id.id_start_learn).performClick();
        settle();
        System.out.println("TOAST " + ShadowToast.getTextOfLatestToast());
        System.out.println("AFTER\n" + texts(detail.getWindow().getDecorView()));
        System.out.println("LOG " + server.getLog());
    }
}
