/*
 * Drives the main screen's circle tab under Robolectric and checks its tabs, feeds, row actions
 * and club list against what the test server returns. Setup keeps the controller from
 * Ui.openCircleTab in main, and teardown destroys it. The fragments are reached through their
 * getInstance or newInstance accessors, and their lists through feed(), which unwraps the
 * QuickRecyclerView root. Each tap is made with performClick, and the intent it starts is read
 * back from the activity that started it, so one test can check several destinations in turn.
 * Tests that change server state sign in with distinct numbers, and TestServer.waitFor polls until
 * loads or writes become visible.
 */
package com.melvitro.car.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.melvitro.car.MainActivity;
import com.melvitro.car.R;
import com.melvitro.car.TestServer;
import com.melvitro.car.bean.ClubBean;
import com.melvitro.car.bean.HotSeriesBean;
import com.melvitro.car.bean.ThreadInfoBean;
import com.melvitro.car.bean.entity.CircleItemEntity;
import com.melvitro.car.components.quickrecyclerview.QuickRecyclerView;
import com.melvitro.car.framework.MyRetrofit;
import com.melvitro.car.ui.circle.CircleFragment;
import com.melvitro.car.ui.circle.FocusCircleFragment;
import com.melvitro.car.ui.circle.PickCarFragment;
import com.melvitro.car.ui.circle.SquareFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.stream.Collectors;

/** The circle tab: its four tabs, the followed, square and picked feeds, row actions and clubs. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class CircleFeedTest {
    /**
     * Set before every test and destroyed after it, so no activity outlives its test.
     */
    private ActivityController<MainActivity> main;

    @Before
    public void openCircleTab() {
        main = Ui.openCircleTab();
    }

    @After
    public void close() {
        main.destroy();
    }

    private View circle() {
        // Goes through the CircleFragment singleton, so this returns the view of the fragment
        // attached to the current main activity.
        return CircleFragment.getInstance().getView();
    }

    private RecyclerView feed(Object fragmentView) {
        // The cast requires the fragment's root view to be a QuickRecyclerView; any other root
        // fails here with a ClassCastException rather than in the assertion.
        return ((QuickRecyclerView) fragmentView).getRecyclerView();
    }

    private static List<String> ids(List<CircleItemEntity> rows) {
        // Reduces rows to their thread ids so a whole feed order can be compared in one
        // assertEquals, e.g. [t1, t5, t8, t12].
        return rows.stream().map(r -> r.getData().getThreadId()).collect(Collectors.toList());
    }

    @Test
    public void circleTabOpensOnTheSquareAmongItsFourTabs() {
        ViewPager pager = circle().findViewById(R.id.viewpager);
        // Index 1 is the second of the four tabs, so the tab opens on the square rather than the
        // first tab.
        assertEquals(1, pager.getCurrentItem());
        // The tab layout holds one strip as its child 0, and the tab views sit inside that strip.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) circle().findViewById(R.id.tablayout)).getChildAt(0);
        // Only TextViews are kept, so icons or other children of a tab do not add entries to the
        // title list.
        List<String> titles = Ui.all(tabs, v -> v instanceof TextView).stream()
                .map(v -> ((TextView) v).getText().toString()).collect(Collectors.toList());
        assertEquals(List.of("关注", "广场", "精选", "小视频"), titles);
        // The square feed is already loaded by the time setup finishes, with t1 as its first row.
        assertEquals("t1", ids(Ui.rows(feed(SquareFragment.getInstance().getView()))).get(0));

        Ui.text(tabs, "精选").performClick();
        // Tapping the third title moves the pager to index 2, which proves that the titles and
        // pages line up in order.
        assertEquals(2, pager.getCurrentItem());
        circle().findViewById(R.id.home_top_search_bar).performClick();
        assertTrue(Ui.nextClass(main.get()).endsWith("SearchActivity"));
        circle().findViewById(R.id.btn_add).performClick();
        // No account is signed in at this point, so the add button leads to sign-up instead of the
        // post dialog.
        assertTrue("posting asks a signed-out user to sign in", Ui.nextClass(main.get()).endsWith("SignUpActivity"));
    }

    @Test
    public void followedUsersPostsShowAfterSignIn() {
        Ui.text(circle().findViewById(R.id.tablayout), "关注").performClick();
        RecyclerView list = feed(FocusCircleFragment.newInstance().getView());
        // While signed out, the followed feed shows only its empty-state text.
        assertTrue(TestServer.waitFor(() -> Ui.shows(list, "暂无数据")));

        // Signing in reloads the same list view in place; list is not looked up again.
        Ui.signIn("13800000002");
        List<CircleItemEntity> rows = Ui.rows(list);
        // All four rows come from one author, so the feed holds only posts of followed users, in
        // server order.
        assertTrue(rows.stream().allMatch(r -> r.getData().getUserName().equals("房车老张")));
        assertEquals(List.of("t1", "t5", "t8", "t12"), ids(rows));
        Ui.row(list, 0).performClick();
        Intent detail = Ui.next(main.get());
        assertTrue(detail.getComponent().getClassName().endsWith("PostDetailActivity"));
        // The detail page receives the tapped row's thread id under the THREAD_ID extra.
        assertEquals("t1", detail.getStringExtra("THREAD_ID"));
    }

    @Test
    public void squareHeaderLeadsToSeriesCirclesClubsAndSubjects() {
        View square = SquareFragment.getInstance().getView();
        RecyclerView hot = square.findViewById(R.id.headRecyclerView);
        List<HotSeriesBean> series = Ui.rows(hot);
        assertEquals(4, series.size());
        Ui.row(hot, 0).performClick();
        Intent club = Ui.next(main.get());
        assertTrue(club.getComponent().getClassName().endsWith("CarClubDetailActivity"));
        // ID and NAME are taken from the tapped HotSeriesBean, so the club page opens on that same
        // series.
        assertEquals(series.get(0).getSeriesId(), club.getStringExtra("ID"));
        assertEquals(series.get(0).getSeriesName(), club.getStringExtra("NAME"));

        square.findViewById(R.id.moreClub).performClick();
        assertTrue(Ui.nextClass(main.get()).endsWith("HotCarCircleListActivity"));
        square.findViewById(R.id.forum).performClick();
        // The forum button opens a brand list. Choosing a brand opens a series list, and choosing
        // a series opens the club page; each screen is started from the one before it.
        ActivityController<?> brands = Ui.open(Ui.next(main.get()));
        Ui.tapBrand(brands.get(), "安途");
        ActivityController<?> seriesList = Ui.open(Ui.next(brands.get()));
        Ui.row(Ui.list(seriesList.get()), 0).performClick();
        Intent forum = Ui.next(seriesList.get());
        assertTrue(forum.getComponent().getClassName().endsWith("CarClubDetailActivity"));
        assertEquals("101", forum.getStringExtra("ID"));
        // The two nested screens are destroyed in reverse order of opening, before the square is
        // used again.
        seriesList.destroy();
        brands.destroy();
        square.findViewById(R.id.subject_talk).performClick();
        assertTrue(Ui.nextClass(main.get()).endsWith("ThemeClubActivity"));
        square.findViewById(R.id.mine_rl).performClick();
        assertTrue(Ui.nextClass(main.get()).endsWith("SubjectTalkListActivity"));

        RecyclerView list = feed(square);
        List<CircleItemEntity> rows = Ui.rows(list);
        Ui.row(list, 1).performClick();
        // The expected id is read from the loaded rows instead of being hard-coded, so the check
        // holds whatever order the square feed has.
        assertEquals(rows.get(1).getData().getThreadId(), Ui.next(main.get()).getStringExtra("THREAD_ID"));
    }

    @Test
    public void pickedTabShowsOnlyRecommendedPosts() {
        Ui.text(circle().findViewById(R.id.tablayout), "精选").performClick();
        RecyclerView list = feed(PickCarFragment.newInstance().getView());
        // Only six of the seeded threads appear here, in this order.
        assertEquals(List.of("t1", "t2", "t3", "t7", "t8", "t13"), ids(Ui.rows(list)));
        // Row 2 is the third entry, t3, which the detail intent carries back.
        Ui.row(list, 2).performClick();
        assertEquals("t3", Ui.next(main.get()).getStringExtra("THREAD_ID"));
    }

    @Test
    public void rowActionsLikeFollowAndOpenTheAuthor() {
        RecyclerView list = feed(SquareFragment.getInstance().getView());
        // Kept as a reference so the reload can be detected later by identity.
        List<CircleItemEntity> before = Ui.rows(list);
        View row = Ui.row(list, 0);
        row.findViewById(R.id.txt_praise).performClick();
        // Liking while signed out goes to sign-up and leaves the count unchanged.
        assertTrue("liking asks a signed-out user to sign in", Ui.nextClass(main.get()).endsWith("SignUpActivity"));

        String me = Ui.signIn("13900000022");
        // The comparison uses !=, so it waits until Ui.rows returns a different list object, that
        // is, until the adapter data is replaced, even if the contents are equal.
        assertTrue("the feed reloads on sign-in", TestServer.waitFor(() -> Ui.<CircleItemEntity>rows(list) != before));
        // The row view is fetched again because the one read before the reload may have been
        // rebound.
        row = Ui.row(list, 0);
        TextView praise = row.findViewById(R.id.txt_praise);
        praise.performClick();
        // t1 starts at 12 likes. The first tap shows 13 and selects the view, and the second tap
        // below returns it to 12 and clears the server flag.
        assertEquals("13", praise.getText().toString());
        assertTrue(praise.isSelected());
        // The server state is read per user, so me must be passed in for isLike to reflect this
        // account.
        assertTrue(TestServer.waitFor(() -> thread("t1", me).getIsLike() == 1));
        praise.performClick();
        assertEquals("12", praise.getText().toString());
        assertTrue(TestServer.waitFor(() -> thread("t1", me).getIsLike() == 0));

        TextView care = row.findViewById(R.id.care_tv);
        care.performClick();
        // Following updates the label at once, and the server flag is then polled until it is set.
        assertEquals("已关注", care.getText().toString());
        assertTrue(TestServer.waitFor(() -> thread("t1", me).getIsFollow() == 1));

        row.findViewById(R.id.avatar_author).performClick();
        Intent author = Ui.next(main.get());
        assertTrue(author.getComponent().getClassName().endsWith("UserCenterActivity"));
        assertEquals("u1", author.getStringExtra("USER_ID"));
        assertEquals("房车老张", author.getStringExtra("USER_NAME"));
        // USER_CARE is true because the author was followed just above; this step depends on the
        // follow coming first.
        assertTrue(author.getBooleanExtra("USER_CARE", false));
    }

    private static ThreadInfoBean thread(String id, String userId) {
        // Blocks on the first emission of the web API call and unwraps its data, so the per-user
        // flags can be polled inside waitFor.
        return MyRetrofit.getWebApi().loadThreadInfo("loadThreadInfo", id, userId).toBlocking().first().getData();
    }

    @Test
    public void clubsNotJoinedCanBeJoined() {
        // The square header rows are read and discarded before moreClub is tapped, which puts the
        // header's loading ahead of that tap.
        Ui.rows((RecyclerView) SquareFragment.getInstance().getView().findViewById(R.id.headRecyclerView));
        SquareFragment.getInstance().getView().findViewById(R.id.moreClub).performClick();
        // Kept so the same club list can be opened a second time after joining.
        Intent open = Ui.next(main.get());
        ActivityController<?> clubs = Ui.open(open);
        RecyclerView list = Ui.list(clubs.get());
        List<ClubBean> rows = Ui.rows(list);
        // Only three clubs are listed for a signed-out reader.
        assertEquals(3, rows.size());
        TextView join = Ui.row(list, 0).findViewById(R.id.btn_join);
        assertEquals("加入", join.getText().toString());
        join.performClick();
        assertTrue(Ui.nextClass(clubs.get()).endsWith("SignUpActivity"));
        Ui.signIn("13900000026");
        // The join view captured before signing in is reused. The wait below looks up row 0 again
        // on each poll, because the list may rebind it.
        join.performClick();
        assertTrue(TestServer.waitFor(() -> "已加入".equals(((TextView) Ui.row(list, 0).findViewById(R.id.btn_join)).getText().toString())));
        Ui.row(list, 0).findViewById(R.id.btn_join).performClick();
        // Tapping join on a club already joined shows a toast instead of sending another join.
        assertEquals("已加入该车友圈", ShadowToast.getTextOfLatestToast());
        Ui.row(list, 1).performClick();
        Intent detail = Ui.next(clubs.get());
        assertTrue(detail.getComponent().getClassName().endsWith("ClubDetailActivity"));
        // Row 1 opens the club detail page with that row's CLUB_ID and CLUB_NAME.
        assertEquals(rows.get(1).getClubId(), detail.getStringExtra("CLUB_ID"));
        assertEquals(rows.get(1).getClubName(), detail.getStringExtra("CLUB_NAME"));
        clubs.destroy();

        ActivityController<?> again = Ui.open(open);
        List<ClubBean> left = Ui.rows(Ui.list(again.get()));
        // Reopening with the same intent lists only clubs not yet joined, so the club joined at
        // row 0 is gone.
        assertFalse(left.stream().anyMatch(c -> c.getClubId().equals(rows.get(0).getClubId())));
        again.destroy();
    }
}
