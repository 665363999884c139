/*
 * Checks the database layer through ErrorDbManager. Paper history keeps one row per paper id and
 * is queried by day string in time order. Enterprise rows return the newest four distinct codes.
 * forgetSingletons between writing and reading makes the values come from the stored file, not
 * from objects kept in memory.
 */
package com.welvirex.bigoedu.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.welvirex.bigoedu.AppTestBase;
import com.welvirex.bigoedu.common.ErrorDbManager;
import com.welvirex.bigoedu.entity.EnterPriseInfo;
import com.welvirex.bigoedu.entity.PaperHistory;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The LitePal replacement (stubs/org/litepal) as the app calls it, through common/ErrorDbManager. */
public class DataSupportTest extends AppTestBase {

    @Test
    public void paperHistoryKeepsOneRowPerPaperFoundByDayInTimeOrder() throws Exception {
        // The paper id contains a quote character, and both saving and lookup by id must cope with
        // it.
        saveHistory("it's 1", 300, "2024-05-01", "3");
        saveHistory("p2", 100, "2024-05-01", "1");
        saveHistory("p3", 200, "2024-05-02", "1");
        // A second save for the same paper replaces the first, so its time moves from 300 to 400
        // and its finish from "3" to "7".
        saveHistory("it's 1", 400, "2024-05-01", "7");
        forgetSingletons(); // the rows are read back from the database file, as after a restart

        List<String> day = new ArrayList<>();
        for (PaperHistory history : ErrorDbManager.getPaperHistoriesByTime("2024-05-01")) {
            day.add(history.getPaperId() + "@" + history.getTime());
        }
        // The day's rows are p2 at time 100 and "it's 1" at time 400, sorted ascending. p3 belongs
        // to another day and is left out.
        assertEquals(Arrays.asList("p2@100", "it's 1@400"), day);
        assertEquals("7", ErrorDbManager.getPaperHistoryByPaperId("it's 1").getFinish());
        // An unknown paper id gives null rather than an exception.
        assertNull(ErrorDbManager.getPaperHistoryByPaperId("p9"));
    }

    @Test
    public void recentSchoolsAreTheNewestFourOncePerCode() {
        // s2 comes twice, and delete-then-save makes its second save the newest row.
        for (String code : new String[]{"s1", "s2", "s3", "s4", "s5", "s2"}) {
            // As the school screens do: the earlier row of the code goes, the new one is saved.
            ErrorDbManager.deleteEnterPriseInfo(code);
            EnterPriseInfo info = new EnterPriseInfo();
            info.setSys_code(code);
            info.setCode(code);
            info.setName("School " + code);
            assertTrue(info.save());
        }
        List<String> codes = new ArrayList<>();
        for (EnterPriseInfo info : ErrorDbManager.getTopEnterprises()) {
            codes.add(info.getCode() + ":" + info.getName());
        }
        // Newest first: s2 saved last, then s5, s4 and s3. s1 is the oldest and falls outside the
        // four.
        assertEquals(Arrays.asList("s2:School s2", "s5:School s5", "s4:School s4", "s3:School s3"), codes);
    }

    private static void saveHistory(String paperId, long time, String day, String finish) {
        PaperHistory history = new PaperHistory();
        history.setPaperId(paperId);
        history.setTime(time);
        history.setTimestr(day);
        history.setFinish(finish);
        ErrorDbManager.savePaperHistory(history);
    }
}
