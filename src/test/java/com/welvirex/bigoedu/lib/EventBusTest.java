package com.welvirex.bigoedu.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.velmetia.EventBus;
import com.velmetia.Subscribe;
import com.welvirex.bigoedu.AppTestBase;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/** The app's own bus (com.velmetia), as its screens use it: states posted as Integer, taken on the main thread. */
public class EventBusTest extends AppTestBase {

    /** A subscriber of the kind the screens are (PaperTestActivity, CourseDetailActivity). */
    public static class Screen {
        final List<Integer> states = new ArrayList<>();
        final List<Thread> threads = new ArrayList<>();

        @Subscribe
        public void onEventMainThread(Integer state) {
            states.add(state);
            threads.add(Thread.currentThread());
        }
    }

    @Test
    public void deliversOnTheMainThreadUntilUnregistered() throws Exception {
        Screen screen = new Screen();
        EventBus.getDefault().register(screen);
        postFromWorker(-2);
        assertTrue(screen.states.isEmpty());
        settle();
        assertEquals(1, screen.states.size());
        assertEquals(Integer.valueOf(-2), screen.states.get(0));
        assertEquals(Looper.getMainLooper().getThread(), screen.threads.get(0));
        EventBus.getDefault().post("not an Integer");
        assertEquals(1, screen.states.size());

        // Queued before the screen went away, delivered after: dropped, as are later posts.
        postFromWorker(-1);
        EventBus.getDefault().unregister(screen);
        EventBus.getDefault().post(3);
        settle();
        assertEquals(1, screen.states.size());
    }

    private static void postFromWorker(Object event) throws InterruptedException {
        Thread worker = new Thread(() -> EventBus.getDefault().post(event));
        worker.start();
        worker.join();
    }
}
