/*
 * Walks from the my-center tab through settings to the change-school screen, then picks a school
 * either from the search list or from a scanned code. Both paths end with the school screens
 * starting a new MainActivity, and its courses-tab title shows which school took effect. The
 * search test also checks the logout the change causes and the school saved through
 * ErrorDbManager. The scan test goes through the camera permission, refused once and then granted.
 */
package com.welvirex.bigoedu.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.qrcode.activity.CameraScanFragment;
import com.welvirex.bigoedu.AppTestBase;
import com.welvirex.bigoedu.R;
import com.welvirex.bigoedu.StartProgram;
import com.welvirex.bigoedu.common.ErrorDbManager;
import com.welvirex.bigoedu.common.UserSession;
import com.welvirex.bigoedu.entity.EnterPriseInfo;
import com.welvirex.bigoedu.viewimpl.ChangeSchoolActivity;
import com.welvirex.bigoedu.viewimpl.MainActivity;
import com.welvirex.bigoedu.viewimpl.QRCodeActivity;
import com.welvirex.bigoedu.viewimpl.SchoolSearchActivity;
import com.welvirex.bigoedu.viewimpl.SettingActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Changing the school: searching for it or scanning its code, from the settings screen. */
public class SchoolTest extends AppTestBase {

    /**
     * Settings is opened from the my-center tab, so the given main screen must already be started.
     */
    private static ChangeSchoolActivity openChangeSchool(MainActivity main) {
        Accounts.openMyCenter(main);
        main.findViewById(R.id.id_personal_center_setting_layout).performClick();
        SettingActivity setting = follow(main, SettingActivity.class);
        setting.findViewById(R.id.id_setting_change_school).performClick();
        return follow(setting, ChangeSchoolActivity.class);
    }

    /** The main screen the school screens start, with the courses tab's title. */
    private static String coursesTitleOfNextMain(Activity from) {
        // follow() takes the MainActivity the given screen started. settle() lets its course
        // fragment load before the title is read.
        MainActivity main = follow(from, MainActivity.class);
        settle();
        return ((TextView) main.getFragmentManager().findFragmentByTag("course").getView().findViewById(R.id.id_title_text)).getText().toString();
    }

    @Test
    public void aSearchedSchoolIsChosenAndLogsOut() {
        MainActivity main = Accounts.loggedInMain(server, "13800000201");
        ChangeSchoolActivity change = openChangeSchool(main);
        change.findViewById(R.id.id_net_school_url).performClick();
        SchoolSearchActivity search = follow(change, SchoolSearchActivity.class);
        // A term with no match must show the no-result text before the real search is tried.
        Accounts.type(search, R.id.id_search_edit_text, "无此学校");
        // Only the text change starts the search, with no button tap, and settle() lets its answer
        // arrive.
        settle();
        assertEquals(View.VISIBLE, search.findViewById(R.id.id_no_result_text).getVisibility());
        Accounts.type(search, R.id.id_search_edit_text, "华东");
        settle();
        ListView list = search.findViewById(R.id.id_search_list_view);
        // Exactly one school in the server's data matches the term.
        assertEquals(1, list.getAdapter().getCount());
        // performItemClick needs a row view, so one is made from the adapter for position 0, with
        // id 0.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        settle();
        assertTrue(server.getLog().contains("POST /user/logout -> 200"));
        assertFalse(UserSession.getInstance().isLoggedIn());
        // Choosing a school finishes both the old main screen and the change screen, so the next
        // MainActivity is started from the search screen.
        assertTrue(main.isFinishing() && change.isFinishing());
        assertEquals("华东师范学院", coursesTitleOfNextMain(search));
        List<EnterPriseInfo> saved = ErrorDbManager.getTopEnterprises();
        // The chosen school's code must be the first entry returned.
        assertEquals("hdsf", saved.get(0).getSys_code());
    }

    @Test
    public void aScannedSchoolCodeIsChosen() {
        ChangeSchoolActivity change = openChangeSchool(StartProgram.startMain());
        change.findViewById(R.id.id_net_school_change_image).performClick();
        // The first permission request is refused: a toast shows and no scanner starts, so the
        // second tap has to ask again.
        answerPermission(change, false);
        assertEquals(change.getString(R.string.camera_deny), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(change).getNextStartedActivity());
        change.findViewById(R.id.id_net_school_change_image).performClick();
        answerPermission(change, true);
        QRCodeActivity scan = follow(change, QRCodeActivity.class);
        ((CameraScanFragment) scan.getSupportFragmentManager().findFragmentById(R.id.id_qrcode_framelayout)).onCodeScanned("bjzy");
        settle();
        // The scanned string becomes the session's school code unchanged.
        assertEquals("bjzy", UserSession.getInstance().getSchool());
        assertEquals("北京职业技术学院", coursesTitleOfNextMain(scan));
    }
}
