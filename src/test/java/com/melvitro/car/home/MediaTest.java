/*
 * Robolectric tests for media accounts: the followed-media tab, the media tab, the all-media list
 * and a single-media channel tab, each checked against the stub server. Each test starts the
 * server and clears the saved user. The tests reuse HomeTest's startMain, showTab, rowAt, text and
 * click. Two local helpers add to them: mediaRow finds a list row by its shown name in an
 * activity, and texts gathers the shown text of every view with a given id, in tree order.
 */
package com.melvitro.car.home;

import static com.melvitro.car.home.HomeTest.click;
import static com.melvitro.car.home.HomeTest.collect;
import static com.melvitro.car.home.HomeTest.rowAt;
import static com.melvitro.car.home.HomeTest.showTab;
import static com.melvitro.car.home.HomeTest.startMain;
import static com.melvitro.car.home.HomeTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melvitro.car.MainActivity;
import com.melvitro.car.R;
import com.melvitro.car.TestServer;
import com.melvitro.car.components.quickrecyclerview.QuickRecyclerView;
import com.melvitro.car.constant.rxevent.LoginEvent;
import com.melvitro.car.framework.MyRetrofit;
import com.melvitro.car.repository.CurrentUserRepository;
import com.melvitro.car.ui.home.AllMediaListActivity;
import com.melvitro.car.ui.mine.SignUpActivity;
import com.melvitro.car.ui.web.NewsDetailActivity;
import com.melvitro.car.ui.web.WebViewActivity;
import com.hanyousoft.hylibrary.util.RxBus;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h3000dp")
public class MediaTest {
    /**
     * The media id expected at the end of the "营地生活" author page URL.
     */
    static final String CAMP = "bddb314351cf427da631361ac50ca300";

    @Before
    public void setUp() {
        TestServer.start();
        CurrentUserRepository.saveUserBean(RuntimeEnvironment.getApplication(), null);
    }

    /**
     * While no one is signed in, the followed tab (page 0) shows "暂无数据". Once signed in, the user
     * follows m5 through the API, and a LoginEvent makes the tab show that media's two news items.
     * The row at adapter position 1 opens n8.
     */
    @Test
    public void followedMediaFeedFillsWhenTheUserSignsIn() {
        ActivityController<MainActivity> controller = startMain();
        QuickRecyclerView focus = (QuickRecyclerView) showTab(0);
        assertTrue(TestServer.waitFor(() -> text(focus, "暂无数据") != null));

        String userId = TestServer.signIn("13700000731").getUserId();
        MyRetrofit.getWebApi().toggleMediaFollow("addMediaFollow", "m5", userId).toBlocking().first();
        // The tab reloads on the LoginEvent posted to RxBus; the test then waits for exactly two
        // titles.
        RxBus.getDefault().post(new LoginEvent());
        assertTrue(TestServer.waitFor(() -> texts(focus, R.id.txt_media_title).size() == 2));
        assertEquals(List.of("改装老司机", "改装老司机"), texts(focus, R.id.txt_media_title));
        rowAt(focus.getRecyclerView(), 1).performClick();
        Intent news = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(NewsDetailActivity.class.getName(), news.getComponent().getClassName());
        assertEquals(TestServer.server.baseUrl() + "/app/news/n8", news.getStringExtra("URL"));
        assertEquals("n8", news.getStringExtra("ID"));
        controller.destroy();
    }

    /**
     * The media tab (page 2) has a menu row whose grandparent holds three media entries. The
     * middle entry opens that author's page with sharing shown, and "更多" opens the full list. The
     * news below opens NewsDetailActivity.
     */
    @Test
    public void allMediaPageShowsRecommendedMediaThenTheirNews() {
        ActivityController<MainActivity> controller = startMain();
        MainActivity main = controller.get();
        QuickRecyclerView media = (QuickRecyclerView) showTab(2);
        assertTrue(TestServer.waitFor(() -> text(media, "更多") != null && media.getRecyclerView().getChildCount() > 3));
        // The row holding the menu entries is the grandparent of the "更多" label, so its children 0
        // to 2 are the entries.
        ViewGroup row = (ViewGroup) text(media, "更多").getParent().getParent();
        assertEquals("房车评测室", ((TextView) row.getChildAt(0).findViewById(R.id.txt_menu_title)).getText().toString());
        assertEquals("自驾去远方", ((TextView) row.getChildAt(2).findViewById(R.id.txt_menu_title)).getText().toString());

        row.getChildAt(1).performClick();
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(TestServer.server.baseUrl() + "/app/media/authors/9974dd9d91c54034b4bdc345dd04c24d", web.getStringExtra("URL"));
        assertTrue(web.getBooleanExtra("SHOW_SHARE", false));
        click(text(media, "更多"));
        assertEquals(AllMediaListActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // The media titles shown in the news rows must not include "房车报价大全".
        assertFalse(texts(media, R.id.txt_media_title).contains("房车报价大全"));
        rowAt(media.getRecyclerView(), 1).performClick();
        Intent news = shadowOf(main).getNextStartedActivity();
        assertEquals(NewsDetailActivity.class.getName(), news.getComponent().getClassName());
        assertEquals(TestServer.server.baseUrl() + "/app/news/" + news.getStringExtra("ID"), news.getStringExtra("URL"));
        controller.destroy();
    }

    /**
     * In the all-media list, following while signed out goes to sign-up. After signing in, the
     * same row follows. A new list instance shows the followed state and the fan count "541", and
     * tapping the row opens the author page titled with the media's name.
     */
    @Test
    public void mediaAccountsFollowAfterSignInAndOpenTheirPage() {
        ActivityController<AllMediaListActivity> controller = Robolectric.buildActivity(AllMediaListActivity.class).setup();
        Activity list = controller.get();
        assertTrue(TestServer.waitFor(() -> texts(list.getWindow().getDecorView(), R.id.txt_title).size() == 5));
        // The row is found once and reused after sign-in, so the second tap is on the same view.
        View camp = mediaRow(list, "营地生活");
        camp.findViewById(R.id.txt_focus).performClick();
        assertEquals(SignUpActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());

        // No LoginEvent is posted here; the second follow tap works once a user is saved.
        TestServer.signIn("13700000732");
        camp.findViewById(R.id.txt_focus).performClick();
        assertTrue(TestServer.waitFor(() -> "已关注".contentEquals(((TextView) camp.findViewById(R.id.txt_focus)).getText())));
        controller.destroy();

        controller = Robolectric.buildActivity(AllMediaListActivity.class).setup();
        Activity again = controller.get();
        assertTrue(TestServer.waitFor(() -> mediaRow(again, "营地生活") != null));
        assertEquals("已关注", ((TextView) mediaRow(again, "营地生活").findViewById(R.id.txt_focus)).getText().toString());
        assertEquals("粉丝数 541", ((TextView) mediaRow(again, "营地生活").findViewById(R.id.txt_fans)).getText().toString());
        mediaRow(again, "营地生活").performClick();
        Intent web = shadowOf(again).getNextStartedActivity();
        assertEquals(TestServer.server.baseUrl() + "/app/media/authors/" + CAMP, web.getStringExtra("URL"));
        assertEquals("营地生活", web.getStringExtra("TITLE"));
        controller.destroy();
    }

    /**
     * Page 7 is a channel for one media account and lists only its two news items. The row at
     * position 1 opens n13.
     */
    @Test
    public void mediaChannelTabShowsThatMediasNewsOnly() {
        ActivityController<MainActivity> controller = startMain();
        View channel = showTab(7);
        assertTrue(TestServer.waitFor(() -> texts(channel, R.id.txt_media_title).size() == 2));
        assertEquals(List.of("营地生活", "营地生活"), texts(channel, R.id.txt_media_title));
        RecyclerView rows = ((QuickRecyclerView) channel).getRecyclerView();
        rowAt(rows, 1).performClick();
        Intent news = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(NewsDetailActivity.class.getName(), news.getComponent().getClassName());
        assertEquals("n13", news.getStringExtra("ID"));
        controller.destroy();
    }

    /**
     * Finds the shown text with this name, then climbs to the view whose parent is the
     * RecyclerView, which is the row itself. Returns null while no such text is shown.
     */
    static View mediaRow(Activity list, String name) {
        View title = text(list.getWindow().getDecorView(), name);
        if (title == null) {
            return null;
        }
        View row = title;
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        return row;
    }

    /**
     * Collects in pre-order and keeps only shown views with this id. Each match is cast to
     * TextView, so the id must belong to a TextView.
     */
    static List<String> texts(View root, int id) {
        List<View> views = new ArrayList<>();
        collect(root, v -> v.getId() == id && v.isShown(), views);
        List<String> texts = new ArrayList<>();
        for (View v : views) {
            texts.add(((TextView) v).getText().toString());
        }
        return texts;
    }
}
