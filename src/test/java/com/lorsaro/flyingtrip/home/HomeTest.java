/*
 * Checks the home tab of a logged-in user; each test gets there through home, which waits for the
 * station shortcut's text as the sign that the tab is shown. List item counts are awaited against
 * the stub HomeApi and CarApi data. pages walks a paged list by scrolling to its end, then
 * refreshes it with a pull, and drag sends its touch sequence straight to a view. Shortcuts are
 * checked by the screen they open or by the toast they show.
 */
package com.lorsaro.flyingtrip.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorsaro.flyingtrip.AppCase;
import com.lorsaro.flyingtrip.Host;
import com.lorsaro.flyingtrip.R;
import com.lorsaro.flyingtrip.activity.CarDetailActivity;
import com.lorsaro.flyingtrip.activity.HomeIndulgenceActivity;
import com.lorsaro.flyingtrip.activity.HomeNewsActivity;
import com.lorsaro.flyingtrip.activity.HomeNewsDetailActivity;
import com.lorsaro.flyingtrip.activity.HomePayActivity;
import com.lorsaro.flyingtrip.activity.HomePopularActivity;
import com.lorsaro.flyingtrip.activity.MainActivity;
import com.lorsaro.flyingtrip.activity.MainNewActivity;
import com.lorsaro.flyingtrip.activity.NameRenzhengActivity;
import com.lorsaro.flyingtrip.activity.OrderActity;
import com.lorsaro.flyingtrip.fragment.HomeFragment;
import com.lorsaro.flyingtrip.shared.activity.SharedCarActivity;
import com.lorsaro.flyingtrip.view.UPMarqueeView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import stubserver.CarApi;
import stubserver.HomeApi;

/** The home tab: weather, notice ticker, messages, popular rentals, offers, shortcuts, real-name banner. */
public class HomeTest extends AppCase {

    /** Logged in, on the home tab. */
    private static Host home(boolean verified) {
        // verified chooses a user with or without real-name verification.
        return login(verified).waitFor("服务站");
    }

    @Test
    public void weatherShowsTextAndItsIcon() {
        Host host = home(true).waitFor("多云");
        ImageView icon = (ImageView) host.find("fragment_home_weather_icon");
        // Cloudy weather uses this icon resource; the shadow drawable keeps the resource it was
        // created from.
        assertEquals(R.mipmap.fragment_home_weather_icon6, shadowOf(icon.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void noticeTickerHasOneRowPerNoticeAndOpensIt() {
        Host host = home(true);
        UPMarqueeView ticker = (UPMarqueeView) host.find("fragment_home_UPMarqueeView");
        host.waitFor(() -> ticker.getChildCount() == 3, "three notices");
        for (int i = 0; i < 3; i++) {
            assertEquals(HomeApi.notices.get(i).get("noticeTitle").getAsString(),
                    ((TextView) ticker.getChildAt(i).findViewById(R.id.item_home_upmarqueeview_textView)).getText().toString());
        }
        // the home tab's view made again: its ticker has the same three rows
        FragmentManager fm = ((FragmentActivity) host.top()).getSupportFragmentManager();
        HomeFragment fragment = (HomeFragment) fm.getFragments().stream().filter(f -> f instanceof HomeFragment).findFirst().get();
        // Detaching and attaching the fragment destroys and recreates its view, so the ticker is
        // filled again; the wait expects three rows, not six.
        fm.beginTransaction().detach(fragment).commitNow();
        fm.beginTransaction().attach(fragment).commitNow();
        UPMarqueeView again = (UPMarqueeView) host.settle().find("fragment_home_UPMarqueeView");
        host.waitFor(() -> again.getChildCount() == 3, "three notices again");
        host.clickText("端午节期间门店营业时间调整").waitFor(HomeNewsDetailActivity.class);
        assertEquals("端午节期间门店营业时间调整", host.text("toolber_color_title"));
        // The detail screen uses the notice's title as its heading and shows the notice text.
        assertTrue(host.text("activity_home_news_detail_textView").startsWith("端午节期间（6月10日至12日）"));
    }

    @Test
    public void messagesOfTheCityOpenOneOrShowServerMsgWhenNone() {
        Host host = home(true);
        host.click("fragment_home_news").waitFor(HomeNewsActivity.class);
        host.waitFor("沈阳市电动车上牌须知").waitFor("2024-05-20 14:00");
        host.clickText("沈阳市电动车上牌须知").waitFor(HomeNewsDetailActivity.class);
        host.waitFor("请携带身份证和购车凭证").back().back();
        // With no messages left on the server, the message screen shows its empty text.
        HomeApi.messages.clear();
        host.click("fragment_home_news").waitFor(HomeNewsActivity.class);
        host.waitFor("暂无消息");
    }

    @Test
    public void popularRentalsThreeOnHomeThenPagesOfTen() {
        Host host = home(true);
        RecyclerView home = (RecyclerView) host.find("fragment_home_recyclerView");
        // The home list holds three cars, and each card shows a price per 30 days.
        host.waitFor(() -> home.getAdapter().getItemCount() == 3, "three popular rentals").waitFor("¥159/30天");
        host.clickText("飞行者 F2 灰色");
        // The car's id reaches the detail screen as the "id" extra.
        assertEquals("1020", host.waitFor(CarDetailActivity.class).getIntent().getStringExtra("id"));
        host.waitFor("立即租车").back().click("fragment_home_more1").waitFor(HomePopularActivity.class);
        // Pages of ten: 10, then 20, then 23, where the last page holds 3 cars and no further load
        // starts.
        pages(host, "activity_home_popular", 10, 20, 23);
        host.clickText("飞行者 S3 蓝色");
        assertEquals("1009", host.waitFor(CarDetailActivity.class).getIntent().getStringExtra("id"));
    }

    @Test
    public void offersTwoOnHomeThenPaged() {
        Host host = home(true);
        RecyclerView home = (RecyclerView) host.find("fragment_home_recyclerView1");
        // Two offers are shown on the home tab; the more-offers screen pages through 10 and then
        // 12.
        host.waitFor(() -> home.getAdapter().getItemCount() == 2, "two offers").waitFor("¥1599.5");
        host.click("fragment_home_more2").waitFor(HomeIndulgenceActivity.class);
        pages(host, "activity_home_indulgence", 10, 12);
        host.clickText("飞行者 S3 红色");
        assertEquals("2003", host.waitFor(CarDetailActivity.class).getIntent().getStringExtra("id"));
    }

    @Test
    public void aFailedRefreshOfTheOffersLeavesNoRowsBehind() {
        Host host = home(true);
        host.click("fragment_home_more2").waitFor(HomeIndulgenceActivity.class);
        host.waitFor("飞行者 F1 红色");
        // The next offers request fails with a server message, so the pull's refresh gets an error
        // reply.
        CarApi.failNext("fiveoffbicycleinfo", "系统繁忙");
        drag(host.find("activity_home_indulgence_smartRefreshLayout"), 300);
        host.waitFor(() -> !host.texts().contains("正在刷新…"), "the refresh to stop");
        // After the failed refresh, the old rows are gone as well.
        assertFalse("rows of the emptied list", host.texts().contains("飞行者 F1 红色"));
    }

    /** Pages of ten, each loaded by scrolling to the end, none past the last; a pull at the top refreshes. */
    private static void pages(Host host, String screen, int... counts) {
        RecyclerView list = (RecyclerView) host.find(screen + "_recyclerView");
        for (int count : counts) {
            // Each count must be reached before scrolling, because the scroll to the end starts
            // the next page's load.
            host.waitFor(() -> list.getAdapter().getItemCount() == count, count + " cars");
            list.scrollBy(0, 100000);
            // The loading footer shows after every scroll except the one at the last count; for
            // counts 10, 20, 23 it shows twice.
            assertEquals(count != counts[counts.length - 1], host.texts().contains("正在加载…"));
        }
        // Back at the top, the drag is read as a pull-down and refreshes the list to its first
        // page.
        list.scrollBy(0, -100000);
        drag(host.find(screen + "_smartRefreshLayout"), 300);
        host.waitFor(() -> list.getAdapter().getItemCount() == 10, "first page again");
    }

    private static void drag(View view, float dy) {
        long t = SystemClock.uptimeMillis();
        // Down at y 100, a move halfway and an up at 100 + dy, 50 ms apart; for example, dy 300
        // ends at y 400.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 100 + dy / 2, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, 100 + dy, 0));
    }

    @Test
    public void verifiedUserShortcutsOpenTheirScreensOrSayNotReady() {
        Host host = home(true);
        // A verified user's real-name banner is hidden.
        assertFalse(host.top().findViewById(R.id.fragment_home_realName).isShown());
        host.click("fragment_home_type1");
        // The station shortcut passes siteType "1" to the map screen.
        assertEquals("1", host.waitFor(MainActivity.class).getIntent().getStringExtra("siteType"));
        host.back().click("fragment_home_type5").waitFor(OrderActity.class);
        host.back().click("fragment_home_type6").waitFor(HomePayActivity.class);
        host.back().click("fragment_home_type2").waitFor(SharedCarActivity.class);
        host.back().click("fragment_home_type8").waitFor(SharedCarActivity.class);
        host.back().waitFor(MainNewActivity.class);
        for (String id : new String[] {"fragment_home_zxing", "fragment_home_type3", "fragment_home_type4",
                "fragment_home_type7", "fragment_home_type9", "fragment_home_type10"}) {
            // Clearing toasts on each pass makes each shortcut's own toast the one read, and the
            // id serves as the assertion message.
            ShadowToast.reset();
            host.click(id);
            assertEquals(id, "待开发，敬请期待！", host.toast());
        }
    }

    @Test
    public void unverifiedUserSeesBannerAndNoScooters() {
        Host host = home(false);
        // For an unverified user the banner shows, and both scooter shortcuts refuse with the
        // verification toast.
        host.waitFor("您还未实名认证，点击去认证");
        for (String id : new String[] {"fragment_home_type2", "fragment_home_type8"}) {
            ShadowToast.reset();
            host.click(id);
            assertEquals("请先实名认证！", host.toast());
        }
        host.click("fragment_home_realName").waitFor(NameRenzhengActivity.class);
    }
}
