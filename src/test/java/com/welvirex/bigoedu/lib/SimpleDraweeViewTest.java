/*
 * Shows that a SimpleDraweeView given a URI from the test server ends up with the decoded image,
 * and that a null URI clears it.
 */
package com.welvirex.bigoedu.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.facebook.drawee.view.SimpleDraweeView;
import com.welvirex.bigoedu.AppTestBase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The Fresco replacement: a SimpleDraweeView shows the image its URI names, as the adapters set it. */
public class SimpleDraweeViewTest extends AppTestBase {

    @Test
    public void showsTheServedImageAndClearsOnNull() {
        SimpleDraweeView cover = new SimpleDraweeView(RuntimeEnvironment.getApplication());
        cover.setImageURI(server.getBaseUrl() + "static/cover/1.png");
        // The image loads asynchronously, so waitFor polls until a drawable appears.
        waitFor(() -> cover.getDrawable() != null);
        Bitmap image = ((BitmapDrawable) cover.getDrawable()).getBitmap();
        // The served cover is 160 by 100 pixels, and it arrives at that size unscaled.
        assertEquals(160, image.getWidth());
        assertEquals(100, image.getHeight());

        // The String cast picks that setImageURI overload. Clearing takes effect at once, with no
        // wait.
        cover.setImageURI((String) null);
        assertNull(cover.getDrawable());
    }
}
