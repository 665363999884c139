/*
 * Replacement for LitePal's org.litepal.LitePal (library not served), written for this app: it
 * holds the Context the model database (see crud.DataSupport) opens with.
 */
package org.litepal;

import android.content.Context;

public class LitePal {

    private static volatile Context context;

    /**
     * Called once by the application at start-up.
     */
    public static void initialize(Context context) {
        Context application = context.getApplicationContext();
        LitePal.context = application != null ? application : context;
    }

    /**
     * The context given to initialize; before that, the running application, so the database also
     * opens when nothing initialized it.
     */
    public static Context getContext() {
        // LitePal itself throws when initialize was never called; falling back to the running
        // application is this stub's own.
        Context current = context;
        if (current == null) {
            try {
                current = (Context) Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null);
            } catch (Exception e) {
                throw new IllegalStateException("LitePal.initialize(Context) was not called", e);
            }
            if (current == null) {
                throw new IllegalStateException("LitePal.initialize(Context) was not called");
            }
            context = current;
        }
        return current;
    }
}
