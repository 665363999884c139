/*
 * Starts UpdateService under Robolectric, waits until the service stops itself, and then checks
 * that the downloaded file at CachePaths.apkPath is not empty. The old file is deleted first, so
 * only this run's download can pass the length check.
 */
package com.welvirex.bigoedu.common;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.welvirex.bigoedu.AppTestBase;
import com.welvirex.bigoedu.service.UpdateService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;

import java.io.File;

/** service/UpdateService: the new version's file, from the address the version check gives, to the path the settings screen installs from. */
public class UpdateServiceTest extends AppTestBase {

    @Test
    public void downloadsTheNewVersionToTheInstallPathAndStops() {
        File apk = new File(CachePaths.apkPath);
        // mkdirs does nothing when the folder already exists, so this is harmless if an earlier
        // test made it.
        apk.getParentFile().mkdirs(); // made at first use in a process; this test may not be the first
        apk.delete();
        ServiceController<UpdateService> service = Robolectric.buildService(UpdateService.class).create();
        service.startCommand(0, 1);
        // The service stopping itself is taken as the sign that the download has finished writing.
        waitFor(() -> shadowOf(service.get()).isStoppedBySelf());
        assertTrue(apk.length() > 0);
    }
}
