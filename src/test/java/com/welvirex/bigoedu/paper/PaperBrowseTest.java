package com.welvirex.bigoedu.paper;

import com.welvirex.bigoedu.AppTestBase;
import com.welvirex.bigoedu.R;
import com.welvirex.bigoedu.StartProgram;
import com.welvirex.bigoedu.viewimpl.MainActivity;

import org.junit.Test;

public class PaperBrowseTest extends AppTestBase {

    @Test
    public void home() {
        MainActivity main = StartProgram.startMain();
        main.findViewById(R.id.id_main_bottom_menu_exercise_layout).performClick();
        settle();
        System.out.println("DUMP\n" + texts(main.getWindow().getDecorView()));
    }
}
