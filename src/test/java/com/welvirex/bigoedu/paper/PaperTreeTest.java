package com.welvirex.bigoedu.paper;

import android.app.Activity;
import android.content.Intent;
import android.widget.GridView;
import android.widget.ListView;
import android.view.ViewGroup;

import com.welvirex.bigoedu.AppTestBase;
import com.welvirex.bigoedu.R;
import com.welvirex.bigoedu.viewimpl.*;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@Config(qualifiers = "w400dp-h2000dp")
public class PaperTreeTest extends AppTestBase {

    @Test
    public void tree() {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), PaperFirstClassfyActivity.class).putExtra("classfy_id", "100").putExtra("classfy_title", "财会类");
        Activity first = Robolectric.buildActivity(PaperFirstClassfyActivity.class, i).setup().get();
        settle();
        System.out.println("DUMP 1\n" + texts(first.getWindow().getDecorView()));
        ListView left = first.findViewById(R.id.id_paper_classfy_left);
        left.performItemClick(left.getChildAt(0), 0, 0);
        settle();
        System.out.println("DUMP 1b\n" + texts(first.getWindow().getDecorView()));
        ListView right = first.findViewById(R.id.id_paper_classfy_right);
        GridView g = right.getChildAt(1).findViewById(R.id.id_paper_classfy_right_gridview);
        g.performItemClick(g.getChildAt(2), 2, 2);
        Activity b = follow(first, PaperBottomLevelClassfyActivity.class);
        settle();
        System.out.println("DUMP 2\n" + texts(b.getWindow().getDecorView()));
    }
}
