package com.welvirex.bigoedu.paper;

import android.app.Activity;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.view.ViewGroup;

import com.welvirex.bigoedu.AppTestBase;
import com.welvirex.bigoedu.R;
import com.welvirex.bigoedu.StartProgram;
import com.welvirex.bigoedu.viewimpl.*;

import org.junit.Test;
import org.robolectric.annotation.Config;

@Config(qualifiers = "w400dp-h2000dp")
public class PaperBrowseTest extends AppTestBase {

    @Test
    public void home() {
        MainActivity main = StartProgram.startMain();
        main.findViewById(R.id.id_main_bottom_menu_exercise_layout).performClick();
        settle();
        System.out.println("DUMP\n" + texts(main.getWindow().getDecorView()));
        GridView grid = main.findViewById(R.id.id_grid_view);
        grid.performItemClick(grid.getChildAt(5), 5, 5);
        Activity all = follow(main, PaperAllClassfyActivity.class);
        settle();
        System.out.println("DUMP ALL\n" + texts(all.getWindow().getDecorView()));
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        Activity c = follow(main, PaperClassfyActivity.class);
        settle();
        System.out.println("DUMP C\n" + texts(c.getWindow().getDecorView()));
        ((ViewGroup) main.findViewById(R.id.id_hot_paper_layout)).getChildAt(0).performClick();
        Activity d = follow(main, PaperDetailActivity.class);
        settle();
        System.out.println("DUMP D\n" + texts(d.getWindow().getDecorView()));
    }
}
