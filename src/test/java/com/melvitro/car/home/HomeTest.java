/*
 * Robolectric tests that drive MainActivity's home screen and SearchActivity against the stub
 * server, checking which screens open and what the tapped views show. TestServer.start runs before
 * each test, and the saved user is cleared so every test begins signed out. A test builds an
 * activity, taps views and reads each intent it started from the shadow's started-activity queue.
 * Lists and headers load asynchronously, so the tests poll with TestServer.waitFor before they
 * touch rows. The static helpers at the end are shared with MediaTest: startMain empties the
 * launch queue, showTab finds a page fragment by its pager tag, and find/collect walk the view
 * tree.
 */
package com.melvitro.car.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.melvitro.car.MainActivity;
import com.melvitro.car.R;
import com.melvitro.car.TestServer;
import com.melvitro.car.components.quickrecyclerview.QuickRecyclerView;
import com.melvitro.car.dialog.AskPriceDialog;
import com.melvitro.car.framework.MyRetrofit;
import com.melvitro.car.repository.CurrentUserRepository;
import com.melvitro.car.ui.choosecar.BrandListActivity;
import com.melvitro.car.ui.choosecar.CarSeriesDetailActivity;
import com.melvitro.car.ui.choosecar.CarSeriesListActivity;
import com.melvitro.car.ui.circle.SmallVideoActivity;
import com.melvitro.car.ui.circle.SmallVideoPlayActivity;
import com.melvitro.car.ui.home.HomeFragment;
import com.melvitro.car.ui.home.SearchActivity;
import com.melvitro.car.ui.home.adapter.RecommendNewsAdapter;
import com.melvitro.car.ui.mine.SignUpActivity;
import com.melvitro.car.ui.secondhand.SecondHandCarDetailActivity;
import com.melvitro.car.ui.tradeshow.TradeShowActivity;
import com.melvitro.car.ui.web.NewsDetailActivity;
import com.melvitro.car.ui.web.WebViewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import stubserver.StubServer;

/**
 * The 3000dp-tall screen lets lists lay out many rows at once; row, rowAt and mediaRow only see
 * rows that are attached, so rows lower down would otherwise stay out of reach.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h3000dp")
public class HomeTest {

    /**
     * Runs before each test: starts the stub server and saves a null user, so no test inherits a
     * session. Tests that need a user call TestServer.signIn themselves.
     */
    @Before
    public void setUp() {
        TestServer.start();
        CurrentUserRepository.saveUserBean(RuntimeEnvironment.getApplication(), null);
    }

    /**
     * The home pager holds eight pages and opens on page 1. The "more" popup jumps to the page
     * whose label is tapped and closes itself. The search bar opens SearchActivity, and the add
     * button goes to sign-up because no one is signed in.
     */
    @Test
    public void homePagerShowsEightTabsAndItsBarsOpenTheirScreens() {
        ActivityController<MainActivity> controller = startMain();
        MainActivity main = controller.get();
        View home = HomeFragment.getInstance().getView();
        ViewPager pager = home.findViewById(R.id.viewpager);
        assertEquals(8, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        // The tab layout's first child is the strip holding one view per tab, so child 7 is the
        // eighth and last tab.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) home.findViewById(R.id.tablayout)).getChildAt(0);
        assertEquals("用车", ((TextView) tabs.getChildAt(7)).getText().toString());

        home.findViewById(R.id.img_tab_more).performClick();
        // The popup is not in the activity's view tree, so it is taken from the application's
        // shadow as the most recently shown one.
        PopupWindow popup = shadowOf(main.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        // The label may carry no click listener of its own; click climbs to the nearest parent
        // that has one, as a real tap would.
        click(find(popup.getContentView(), v -> v instanceof TextView && "评测".contentEquals(((TextView) v).getText())));
        assertEquals(5, pager.getCurrentItem());
        assertFalse(popup.isShowing());

        home.findViewById(R.id.home_top_search_bar).performClick();
        // getNextStartedActivity removes the intent it returns, so each check sees only the intent
        // from the click just before it.
        assertEquals(SearchActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        home.findViewById(R.id.btn_add).performClick();
        assertEquals(SignUpActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        controller.destroy();
    }

    /**
     * An empty query shows a toast and starts nothing. A keyword opens WebViewActivity at base URL
     * + "/app/search/" + keyword. History survives into new SearchActivity instances, newest
     * first, and a cleared history stays empty in later instances.
     */
    @Test
    public void siteSearchOpensTheResultPageAndKeepsItsHistoryUntilCleared() {
        ActivityController<SearchActivity> controller = Robolectric.buildActivity(SearchActivity.class).setup();
        SearchActivity search = controller.get();
        // History loads asynchronously, so the test waits for the empty-history view before it
        // types anything.
        assertTrue(TestServer.waitFor(() -> search.findViewById(R.id.no_history).isShown()));
        EditText edit = search.findViewById(R.id.edit_search);
        // Calling onEditorAction with IME_ACTION_SEARCH stands for the keyboard's search key.
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入关键字", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(search).getNextStartedActivity());
        edit.setText("旅行家");
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Intent web = shadowOf(search).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("搜索综合", web.getStringExtra("TITLE"));
        assertEquals(TestServer.server.baseUrl() + "/app/search/旅行家", web.getStringExtra("URL"));
        edit.setText("营地");
        // The Enter key is a second way to search; a full down/up pair is sent, as a keyboard
        // would send it.
        edit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        edit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        assertNotNull(shadowOf(search).getNextStartedActivity());
        // The second poll is null, so the down/up pair started exactly one activity.
        assertNull(shadowOf(search).getNextStartedActivity());
        controller.destroy();

        // A fresh instance reads the saved history back. It should hold two chips, with the later
        // search "营地" first.
        controller = Robolectric.buildActivity(SearchActivity.class).setup();
        SearchActivity again = controller.get();
        ViewGroup chips = again.findViewById(R.id.history_container);
        assertTrue(TestServer.waitFor(() -> chips.getChildCount() == 2));
        assertFalse(again.findViewById(R.id.no_history).isShown());
        assertEquals("营地", ((TextView) chips.getChildAt(0).findViewById(R.id.txt_history_search)).getText().toString());
        // Tapping the second chip fills the field with its keyword and searches at once, with no
        // separate search action.
        chips.getChildAt(1).performClick();
        assertEquals("旅行家", ((EditText) again.findViewById(R.id.edit_search)).getText().toString());
        assertEquals(TestServer.server.baseUrl() + "/app/search/旅行家", shadowOf(again).getNextStartedActivity().getStringExtra("URL"));
        // The search just made moves its keyword to the front, so chip 0 changes from "营地" to
        // "旅行家".
        assertTrue(TestServer.waitFor(() -> "旅行家".contentEquals(((TextView) chips.getChildAt(0).findViewById(R.id.txt_history_search)).getText())));
        // Clearing takes effect at once, with no server round trip to wait for, so the checks that
        // follow need no waitFor.
        again.findViewById(R.id.img_clear_history).performClick();
        assertEquals(0, chips.getChildCount());
        assertTrue(again.findViewById(R.id.no_history).isShown());
        controller.destroy();

        // A third instance shows whether the clear was saved and not just applied to the screen.
        controller = Robolectric.buildActivity(SearchActivity.class).setup();
        SearchActivity cleared = controller.get();
        assertTrue(TestServer.waitFor(() -> cleared.findViewById(R.id.no_history).isShown()));
        assertEquals(0, ((ViewGroup) cleared.findViewById(R.id.history_container)).getChildCount());
        controller.destroy();
    }

    /**
     * Waits until the recommend header has loaded its menus, three hot series, the ad and a
     * banner. It then checks that menu items either open web pages or switch pager pages, and that
     * the banner, ad, brands and series start their screens with the matching extras.
     */
    @Test
    public void recommendHeaderMenusBannerBrandsSeriesAndAdOpenTheirTargets() {
        ActivityController<MainActivity> controller = startMain();
        MainActivity main = controller.get();
        // The first ViewPager with this id in the activity; header menu taps are checked against
        // its current page.
        ViewPager tabs = main.findViewById(R.id.viewpager);
        // Page 1's root view contains the list header, so header views can be searched from it.
        View header = showTab(1);
        // The header parts arrive from separate loads, so one wait covers all of them before any
        // tap.
        assertTrue(TestServer.waitFor(() -> text(header, "联系我们") != null && text(header, "更多") != null
                && ((ViewGroup) header.findViewById(R.id.hot_series_container)).getChildCount() == 3
                && header.findViewById(R.id.img_ad).getVisibility() == View.VISIBLE
                && find(header, v -> v.getId() == R.id.img_banner) != null));

        click(text(header, "新车资讯"));
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(TestServer.server.baseUrl() + "/app/news/n1", web.getStringExtra("URL"));
        assertEquals("新车资讯", web.getStringExtra("TITLE"));
        // Each of these menu items moves the pager to a fixed page: "选房车" goes to 2, "车圈" to 1 and
        // "二手房车" to 3.
        click(text(header, "选房车"));
        assertEquals(2, tabs.getCurrentItem());
        click(text(header, "车圈"));
        assertEquals(1, tabs.getCurrentItem());
        click(text(header, "二手房车"));
        assertEquals(3, tabs.getCurrentItem());
        // "展会" both moves the pager to page 4 and starts TradeShowActivity.
        click(text(header, "展会"));
        assertEquals(4, tabs.getCurrentItem());
        assertEquals(TradeShowActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        click(text(header, "车展列表"));
        assertEquals(TradeShowActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        ((View) find(header, v -> v.getId() == R.id.img_banner).getParent()).performClick();
        // The banner image's parent holds the click listener. The banner opens a page under /app/
        // with SHOW_TITLE false, while the ad opens news n6 with the ad's own title.
        web = shadowOf(main).getNextStartedActivity();
        assertTrue(web.getStringExtra("URL").startsWith(TestServer.server.baseUrl() + "/app/"));
        assertFalse(web.getBooleanExtra("SHOW_TITLE", true));
        header.findViewById(R.id.img_ad).performClick();
        web = shadowOf(main).getNextStartedActivity();
        assertEquals(TestServer.server.baseUrl() + "/app/news/n6", web.getStringExtra("URL"));
        assertEquals("驰行领航限时优惠", web.getStringExtra("TITLE"));

        // There are five hot brands. The first one opens its series list with its shown name and
        // an id from 1 to 5, and "更多" inside the same container opens the full brand list.
        ViewGroup brands = header.findViewById(R.id.hot_brand_container);
        assertEquals(5, brands.getChildCount());
        String brand = ((TextView) brands.getChildAt(0).findViewById(R.id.txt_car_brand)).getText().toString();
        brands.getChildAt(0).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(CarSeriesListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(brand, next.getStringExtra("BRAND_NAME"));
        assertTrue(next.getStringExtra("BRAND_ID").matches("[1-5]"));
        click(text(brands, "更多"));
        assertEquals(BrandListActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // The first hot series opens its detail page with its shown name and an id matching "10"
        // followed by one digit.
        View series = ((ViewGroup) header.findViewById(R.id.hot_series_container)).getChildAt(0);
        series.performClick();
        next = shadowOf(main).getNextStartedActivity();
        assertEquals(CarSeriesDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(((TextView) series.findViewById(R.id.txt_car_brand)).getText().toString(), next.getStringExtra("NAME"));
        assertTrue(next.getStringExtra("ID").matches("10[0-9]"));
        controller.destroy();
    }

    /**
     * Checks each recommend row type the test relies on: type 1 small news, type 2 video, type 3
     * three-image, type 4 video strip and type 5 used-car strip. It then makes the next page fail
     * and loads it again through the footer's retry.
     */
    @Test
    public void recommendRowsOfEachModeAndTheVideoAndUsedCarStripsOpenTheirPages() {
        ActivityController<MainActivity> controller = startMain();
        MainActivity main = controller.get();
        RecyclerView list = ((QuickRecyclerView) showTab(1)).getRecyclerView();
        // Rows of types 4 and 5 sit lower in the list, so the wait ends only when both are
        // attached.
        assertTrue(TestServer.waitFor(() -> row(list, 5) != null && row(list, 3) != null));

        RecommendNewsAdapter adapter = (RecommendNewsAdapter) list.getAdapter();
        View small = row(list, 1);
        // Child adapter positions count the header views, so the header count is subtracted to
        // index the adapter's data list.
        String title = adapter.getItem(list.getChildAdapterPosition(small) - adapter.getHeaderLayoutCount()).getData().getNewsTitle();
        assertFalse(title.isEmpty());
        assertEquals(title, ((TextView) small.findViewById(R.id.txt_title)).getText().toString());
        small.performClick();
        Intent news = shadowOf(main).getNextStartedActivity();
        assertEquals(NewsDetailActivity.class.getName(), news.getComponent().getClassName());
        // Small news opens NewsDetailActivity with TYPE 1, while the video row gives TYPE 2. The
        // URL is always the base URL + "/app/news/" + the ID extra.
        assertEquals(1, news.getIntExtra("TYPE", 0));
        assertEquals(TestServer.server.baseUrl() + "/app/news/" + news.getStringExtra("ID"), news.getStringExtra("URL"));
        View multi = row(list, 3);
        assertEquals(View.VISIBLE, multi.findViewById(R.id.img3).getVisibility());
        multi.performClick();
        assertEquals("n2", shadowOf(main).getNextStartedActivity().getStringExtra("ID"));
        View video = row(list, 2);
        assertEquals(View.VISIBLE, video.findViewById(R.id.videoplayer).getVisibility());
        video.performClick();
        news = shadowOf(main).getNextStartedActivity();
        assertEquals(2, news.getIntExtra("TYPE", 0));

        RecyclerView videos = ((QuickRecyclerView) row(list, 4).findViewById(R.id.video_container)).getRecyclerView();
        assertTrue(videos.getChildCount() > 1);
        rowAt(videos, 0).performClick();
        // The player starts asynchronously, so the wait polls the queue itself. The one-element
        // array keeps the polled intent, since a lambda cannot assign a local variable, and each
        // poll removes what it returns.
        Intent[] player = new Intent[1];
        assertTrue(TestServer.waitFor(() -> (player[0] = shadowOf(main).getNextStartedActivity()) != null));
        assertEquals(SmallVideoPlayActivity.class.getName(), player[0].getComponent().getClassName());
        assertNotNull(player[0].getParcelableExtra("thread"));
        row(list, 4).findViewById(R.id.txt_more).performClick();
        assertEquals(SmallVideoActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        RecyclerView cars = ((QuickRecyclerView) row(list, 5).findViewById(R.id.car_container)).getRecyclerView();
        View car = rowAt(cars, 0);
        String model = ((TextView) car.findViewById(R.id.txt_name)).getText().toString();
        car.performClick();
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(SecondHandCarDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(model, detail.getStringExtra("TITLE"));
        assertTrue(detail.getStringExtra("URL").startsWith(TestServer.server.baseUrl() + "/app/usedcar/details/"));
        // Ask-price opens AskPriceDialog. It is dismissed so it does not stay the latest dialog.
        car.findViewById(R.id.txt_ask_price).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof AskPriceDialog);
        ShadowDialog.getLatestDialog().dismiss();
        // "More" on the used-car strip switches the pager to page 3 and starts no activity.
        row(list, 5).findViewById(R.id.txt_more).performClick();
        assertEquals(3, ((ViewPager) main.findViewById(R.id.viewpager)).getCurrentItem());

        // The first load fills 12 items.
        assertEquals(12, adapter.getData().size());
        // the network drops as the next page is asked for: the footer offers a retry, which loads it
        int port = TestServer.server.port();
        // The port is kept so a new StubServer can come back on the same address the app's client
        // is still using.
        TestServer.server.stop();
        list.scrollToPosition(adapter.getItemCount() - 1);
        // The result is kept and asserted only after the restart, so the server is running again
        // before an assertion can end the test.
        boolean retry = TestServer.waitFor(() -> adapter.getLoadMoreModule().getLoadMoreStatus() == LoadMoreStatus.Fail);
        TestServer.server = StubServer.start(port);
        assertTrue(retry);
        list.scrollToPosition(adapter.getItemCount() - 1);
        assertTrue(TestServer.waitFor(() -> list.findViewHolderForAdapterPosition(adapter.getItemCount() - 1) != null));
        // The last adapter position is the load-more footer; tapping it in the Fail state retries.
        // The next page brings 12 → 16 items, ending with n14.
        rowAt(list, adapter.getItemCount() - 1).performClick();
        assertTrue(TestServer.waitFor(() -> adapter.getData().size() == 16));
        assertEquals("n14", adapter.getData().get(15).getData().getNewsId());
        controller.destroy();
    }

    /**
     * Signed out, like and follow on the n4 row both go to sign-up. Signed in, like adds one to
     * the count and marks the row, follow changes its label, and both remain after a
     * pull-to-refresh.
     */
    @Test
    public void likeAndFollowOnARowAskForSignInThenStayAfterRefresh() {
        ActivityController<MainActivity> controller = startMain();
        RecyclerView list = ((QuickRecyclerView) showTab(1)).getRecyclerView();
        assertTrue(TestServer.waitFor(() -> mediaRow(list, "n4") != null));
        mediaRow(list, "n4").findViewById(R.id.txt_praise).performClick();
        assertEquals(SignUpActivity.class.getName(), shadowOf(controller.get()).getNextStartedActivity().getComponent().getClassName());
        mediaRow(list, "n4").findViewById(R.id.btn_media_focus).performClick();
        assertEquals(SignUpActivity.class.getName(), shadowOf(controller.get()).getNextStartedActivity().getComponent().getClassName());
        controller.destroy();

        String userId = TestServer.signIn("13700000702").getUserId();
        controller = startMain();
        QuickRecyclerView feed = (QuickRecyclerView) showTab(1);
        RecyclerView rows = feed.getRecyclerView();
        assertTrue(TestServer.waitFor(() -> mediaRow(rows, "n4") != null));
        TextView praise = mediaRow(rows, "n4").findViewById(R.id.txt_praise);
        // The count is read from the screen so the check does not depend on what the server starts
        // with. For example, 7 must become 8.
        int likes = Integer.parseInt(praise.getText().toString());
        praise.performClick();
        assertEquals("" + (likes + 1), praise.getText().toString());
        assertTrue(praise.isSelected());
        TextView follow = mediaRow(rows, "n4").findViewById(R.id.btn_media_focus);
        follow.performClick();
        assertEquals("已关注", follow.getText().toString());

        // Polls the recommend API directly as this user until the server reports n4 as both liked
        // and followed. This way the refresh below cannot read data from before the change.
        assertTrue(TestServer.waitFor(() -> MyRetrofit.getWebApi().loadRecommendNews("loadAppRecommendNews", 1, 10, "", "", userId, 0)
                .toBlocking().first().getData().getNews().stream().anyMatch(n -> "n4".equals(n.getNewsId()) && n.getLike() && n.getFollow())));
        feed.pullRefresh();
        // Rows are rebound on refresh, so the n4 row is looked up again rather than reusing the
        // earlier views.
        assertTrue(TestServer.waitFor(() -> !feed.getSwipeRefreshLayout().isRefreshing() && mediaRow(rows, "n4") != null));
        praise = mediaRow(rows, "n4").findViewById(R.id.txt_praise);
        assertEquals("" + (likes + 1), praise.getText().toString());
        assertTrue(praise.isSelected());
        assertEquals("已关注", ((TextView) mediaRow(rows, "n4").findViewById(R.id.btn_media_focus)).getText().toString());
        controller.destroy();
    }

    /**
     * Returns the attached row whose news item has this id, or null when no such row is on screen,
     * so callers wrap it in waitFor. Header views give negative positions once the header count is
     * subtracted and are skipped. Rows of view type 4 and above are strips, not single news items,
     * and are skipped too.
     */
    static View mediaRow(RecyclerView list, String newsId) {
        for (int i = 0; i < list.getChildCount(); i++) {
            RecyclerView.ViewHolder holder = list.getChildViewHolder(list.getChildAt(i));
            int at = holder.getAdapterPosition() - ((RecommendNewsAdapter) list.getAdapter()).getHeaderLayoutCount();
            if (holder.getItemViewType() < 4 && at >= 0
                    && newsId.equals(((RecommendNewsAdapter) list.getAdapter()).getItem(at).getData().getNewsId())) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** The home tab as the launcher leaves it, with the location permission request set aside. */
    static ActivityController<MainActivity> startMain() {
        // setup() runs the whole lifecycle through resume.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Empties every intent queued during launch, so later getNextStartedActivity calls see
        // only what the test triggers. The loop body is empty because the condition itself removes
        // each intent.
        while (shadowOf(controller.get()).getNextStartedActivity() != null) {
        }
        return controller;
    }

    /**
     * Returns the first attached row of this view type, in child order, or null. Rows not laid out
     * are never found.
     */
    static View row(RecyclerView list, int type) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildViewHolder(list.getChildAt(i)).getItemViewType() == type) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    static View rowAt(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition gives null for a position that is not laid out, so
        // callers wait for the list first.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps the home pager's tab at this position and gives the page it shows. */
    static View showTab(int position) {
        View home = HomeFragment.getInstance().getView();
        ViewPager pager = home.findViewById(R.id.viewpager);
        ((ViewGroup) ((ViewGroup) home.findViewById(R.id.tablayout)).getChildAt(0)).getChildAt(position).performClick();
        // A FragmentPagerAdapter tags each page fragment "android:switcher:<pager id>:<position>",
        // so the page is read from the home fragment's child manager by that tag.
        return HomeFragment.getInstance().getChildFragmentManager()
                .findFragmentByTag("android:switcher:" + pager.getId() + ":" + position).getView();
    }

    static View text(View root, String text) {
        // Matches only shown TextViews whose text equals exactly; the first match in tree order
        // wins.
        return find(root, v -> v instanceof TextView && v.isShown() && text.contentEquals(((TextView) v).getText()));
    }

    /** Clicks the nearest clickable view holding this one, as a tap on it would. */
    static void click(View view) {
        // Climbs from the view through its parents until it reaches one with a click listener.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /**
     * Returns the first match in pre-order, where a parent comes before its children, or null when
     * nothing matches.
     */
    static View find(View root, Predicate<View> test) {
        List<View> all = new ArrayList<>();
        collect(root, test, all);
        return all.isEmpty() ? null : all.get(0);
    }

    /**
     * Depth-first and pre-order, testing the root itself too. Hidden views are included unless the
     * predicate checks isShown.
     */
    static void collect(View view, Predicate<View> test, List<View> into) {
        if (test.test(view)) {
            into.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), test, into);
            }
        }
    }
}
