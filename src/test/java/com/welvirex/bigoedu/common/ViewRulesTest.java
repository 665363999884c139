/*
 * Checks three of the app's own widgets inside bare or real activities. MyListView must ask its
 * listener for the next page once per shown footer, and never again once the footer is removed.
 * The tab row on the bought-items screen takes its titles from its pages and switches the pager
 * when tapped. RollPagerView, fed by BannerPagerAdapter, starts on the first banner and turns on
 * its own, wrapping from the last banner back to the first.
 */
package com.welvirex.bigoedu.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.welvirex.bigoedu.AppTestBase;
import com.welvirex.bigoedu.R;
import com.welvirex.bigoedu.adapter.BannerPagerAdapter;
import com.welvirex.bigoedu.entity.BannerDetailBean;
import com.welvirex.bigoedu.view.MyListView;
import com.welvirex.bigoedu.view.rollviewpager.RollPagerView;
import com.welvirex.bigoedu.viewimpl.HasBuyActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Rules of the app's own views (bigoedu/view): load-more footer, tab row, turning banner. */
public class ViewRulesTest extends AppTestBase {

    @Test
    public void listAsksForTheNextPageOnceUntilTheFooterIsHidden() {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        MyListView list = new MyListView(screen, null);
        list.setAdapter(new ArrayAdapter<>(screen, android.R.layout.simple_list_item_1, Arrays.asList("a", "b")));
        // A one-element array, so the lambda can change the count.
        int[] asked = {0};
        list.setmListViewImpl(() -> asked[0]++);
        screen.setContentView(list);
        // Idling the main looper lets the list lay out its rows and footer before any scroll
        // events are sent.
        shadowOf(screen.getMainLooper()).idle();

        list.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        // A second idle event while the first request is still pending must not ask again, so the
        // count stays at 1.
        list.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        assertEquals(1, asked[0]);
        list.hideFooter(); // the page arrived
        // Once the footer is hidden, reaching the end may ask again, so the count rises to 2.
        list.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        assertEquals(2, asked[0]);
        list.removeFooter(); // no more pages
        // The footer removal takes effect only after the looper runs.
        shadowOf(screen.getMainLooper()).idle();
        list.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        // With no footer left, scrolling to the end no longer asks, so the count stays at 2.
        assertEquals(2, asked[0]);
    }

    @Test
    public void tabsAreTitledByTheirPagesAndShowThemWhenTapped() {
        HasBuyActivity screen = Robolectric.buildActivity(HasBuyActivity.class).setup().get();
        // The tab views are the children of the first child of the smart tab layout.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) screen.findViewById(R.id.id_hasbuy_smarttab)).getChildAt(0);
        ViewPager pager = (ViewPager) screen.findViewById(R.id.id_hasbuy_viewpager);
        assertEquals(2, tabs.getChildCount());
        assertEquals(screen.getString(R.string.activity_has_buy_course), ((TextView) tabs.getChildAt(0)).getText().toString());
        assertEquals(screen.getString(R.string.activity_has_buy_exercise), ((TextView) tabs.getChildAt(1)).getText().toString());
        // The first tab starts out selected, matching the pager's first page.
        assertTrue(tabs.getChildAt(0).isSelected());

        tabs.getChildAt(1).performClick();
        assertEquals(1, pager.getCurrentItem());
        assertTrue(tabs.getChildAt(1).isSelected());
    }

    @Test
    public void bannerStartsOnTheFirstPageAndTurnsRoundByItself() {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        RollPagerView banner = new RollPagerView(screen);
        List<BannerDetailBean> banners = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            BannerDetailBean bean = new BannerDetailBean();
            // The banner addresses point at the test server, so images load from it.
            bean.setBanner(server.getBaseUrl() + "static/banner/" + i + ".png");
            banners.add(bean);
        }
        screen.setContentView(banner);
        // As the courses tab sets up its banner.
        banner.setPlayDelay(3000);
        banner.setAnimationDurtion(800);
        banner.setAdapter(new BannerPagerAdapter(banner, banners, screen));
        // The pager is the first child of RollPagerView.
        ViewPager pager = (ViewPager) banner.getChildAt(0);
        List<Integer> realPages = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            // The pager's position is reduced modulo the three banners to get the real page, since
            // a turning banner may sit at a large wrapped position.
            realPages.add(pager.getCurrentItem() % 3);
            // Idling for 3100 ms passes the 3000 ms play delay once, so each step turns exactly
            // one page. The four reads are therefore 0, 1, 2 and 0 again.
            shadowOf(screen.getMainLooper()).idleFor(Duration.ofMillis(3100));
        }
        assertEquals(Arrays.asList(0, 1, 2, 0), realPages);
    }
}
