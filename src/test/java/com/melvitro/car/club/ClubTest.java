/*
 * Covers the club home, the club list used to join a club or to pick one for a post, and the video
 * tabs that open the short-video player. Each test signs in or clears the user first, then builds
 * screens with open() from ScreenTest and follows taps through the started-activity queue or
 * through results returned for a request code. Persistence is checked by opening a second copy of
 * a screen and reading the server's state back. The local open(Intent) and club() helpers build
 * the screen named by a launch Intent and the club home Intent.
 */
package com.melvitro.car.club;

import static com.melvitro.car.club.Views.page;
import static com.melvitro.car.club.Views.row;
import static com.melvitro.car.club.Views.texts;
import static com.melvitro.car.club.Views.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.melvitro.car.R;
import com.melvitro.car.TestServer;
import com.melvitro.car.bean.ThreadInfoBean;
import com.melvitro.car.repository.CurrentUserRepository;
import com.melvitro.car.ui.circle.PostDynamicActivity;
import com.melvitro.car.ui.circle.SmallVideoPlayActivity;
import com.melvitro.car.ui.circleClub.CarClubDetailActivity;
import com.melvitro.car.ui.circleClub.ClubDetailActivity;
import com.melvitro.car.ui.circleClub.ClubMembersActivity;
import com.melvitro.car.ui.circleClub.SelectThemeClubActivity;
import com.melvitro.car.ui.circleClub.ThemeClubActivity;
import com.melvitro.car.ui.mine.SignUpActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

/** The club home, the club list (join, or pick for a post) and the video tabs that open the player. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class ClubTest extends ScreenTest {
    /**
     * Resolves the activity class named in the Intent; asSubclass throws ClassCastException if
     * that class is not an Activity.
     */
    private Activity open(Intent intent) throws Exception {
        return open(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
    }

    private Intent club(String id, String name) {
        // The club home needs both extras; an empty CLUB_ID makes it close, as the last test
        // shows.
        return new Intent(app, ClubDetailActivity.class).putExtra("CLUB_ID", id).putExtra("CLUB_NAME", name);
    }

    @Test
    public void clubHomeShowsItsTabsJoinsListsMembersSharesAndPosts() throws Exception {
        TestServer.signIn("13800000004");
        ClubDetailActivity a = open(ClubDetailActivity.class, club("club1", "长三角房车俱乐部"));
        View root = a.getWindow().getDecorView();
        // The member-count line doubles as the signal that the club header has loaded.
        waitForText(root, "共2位活跃车友");
        assertEquals("3", ((TextView) a.findViewById(R.id.txt_thread_count)).getText().toString());
        // 全部 / 动态 (type 1) / 小视频 (type 2) / 文章 (type 3)
        waitForText(page(a, 0), "房车里做一顿火锅");
        waitForText(page(a, 0), "周末带家人去太湖边露营，天气太好了");
        waitForText(page(a, 1), "周末带家人去太湖边露营，天气太好了");
        assertFalse(texts(page(a, 1)).contains("房车里做一顿火锅"));
        waitForText(page(a, 2), "旅行家夜晚车内灯光");
        // The article tab is empty for this club, so it shows the placeholder.
        waitForText(page(a, 3), "暂无数据");

        a.findViewById(R.id.btn_join).performClick();
        // Joining must raise the active count from 2 to 3, while the thread count stays at 3.
        waitForText(root, "共3位活跃车友");
        assertEquals(View.GONE, a.findViewById(R.id.btn_join).getVisibility());
        assertEquals("3", ((TextView) a.findViewById(R.id.txt_thread_count)).getText().toString());
        assertEquals("加入成功", ShadowToast.getTextOfLatestToast());

        a.findViewById(R.id.txt_active_count).performClick();
        // Tapping the active count opens the member list for this club.
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(ClubMembersActivity.class.getName(), next.getComponent().getClassName());
        Activity members = open(next);
        waitForText(members.getWindow().getDecorView(), "改装达人阿杰");
        waitForText(members.getWindow().getDecorView(), "房车老张");

        a.findViewById(R.id.btn_share).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_wx_session).performClick();
        // Sharing to a WeChat chat must show the not-installed toast, because no WeChat client is
        // present.
        assertEquals("未安装微信客户端", ShadowToast.getTextOfLatestToast());

        a.findViewById(R.id.btn_add).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_dynamic).performClick();
        next = shadowOf(a).getNextStartedActivity();
        assertEquals(PostDynamicActivity.class.getName(), next.getComponent().getClassName());
        // A post started from the club home passes the club's id as THEME_ID, and the post screen
        // shows the club's name.
        assertEquals("club1", next.getStringExtra("THEME_ID"));
        Activity post = open(next);
        assertEquals("长三角房车俱乐部", ((TextView) post.findViewById(R.id.chooseThemeContent)).getText().toString());
    }

    @Test
    public void clubListJoinsAClubAndOpensOne() throws Exception {
        TestServer.signIn("13900000341");
        ThemeClubActivity list = open(ThemeClubActivity.class, new Intent(app, ThemeClubActivity.class));
        View root = list.getWindow().getDecorView();
        View row = row(root, "川藏线自驾团");
        // A club that has not been joined yet shows the join label on its row.
        assertEquals("加入", ((TextView) row.findViewById(R.id.btn_join)).getText().toString());
        row.findViewById(R.id.btn_join).performClick();
        // The label changes to the joined text once the join request has finished.
        assertTrue(TestServer.waitFor(() -> texts(root).contains("已加入")));
        // The row is looked up again, since the list may have rebound it. A second tap must only
        // show the already-joined toast.
        row(root, "川藏线自驾团").findViewById(R.id.btn_join).performClick();
        assertEquals("已加入该车友圈", ShadowToast.getTextOfLatestToast());

        // The list holds the clubs not joined yet: opened again, it leaves the joined one out.
        ThemeClubActivity again = open(ThemeClubActivity.class, new Intent(app, ThemeClubActivity.class));
        View other = row(again.getWindow().getDecorView(), "长三角房车俱乐部");
        assertFalse(texts(again).contains("川藏线自驾团"));
        other.performClick();
        // Tapping a list row opens that club's home, with CLUB_ID club1.
        Intent next = shadowOf(again).getNextStartedActivity();
        assertEquals(ClubDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("club1", next.getStringExtra("CLUB_ID"));
        waitForText(open(next).getWindow().getDecorView(), "长三角房车俱乐部");
    }

    @Test
    public void aPostPicksItsClubFromTheList() {
        TestServer.signIn("13800000002");
        PostDynamicActivity post = open(PostDynamicActivity.class, new Intent(app, PostDynamicActivity.class));
        post.findViewById(R.id.tvChooseTheme).performClick();
        // Picking a club is started for a result with request code 113.
        ShadowActivity.IntentForResult pick = shadowOf(post).getNextStartedActivityForResult();
        assertEquals(113, pick.requestCode);
        SelectThemeClubActivity select = open(SelectThemeClubActivity.class, pick.intent);
        row(select.getWindow().getDecorView(), "川藏线自驾团").performClick();

        assertTrue(select.isFinishing());
        // The picker returns result code 116 and puts the chosen club's id in ID.
        assertEquals(116, shadowOf(select).getResultCode());
        Intent result = shadowOf(select).getResultIntent();
        assertEquals("club2", result.getStringExtra("ID"));
        // Hands the result to the post screen by hand, which then must show the chosen club's
        // name.
        shadowOf(post).receiveResult(pick.intent, 116, result);
        assertEquals("川藏线自驾团", ((TextView) post.findViewById(R.id.chooseThemeContent)).getText().toString());
    }

    @Test
    public void clubVideoTabsLikeAndOpenThePlayer() throws Exception {
        TestServer.signIn("13900000351");
        ClubDetailActivity a = open(ClubDetailActivity.class, club("club1", "长三角房车俱乐部"));
        // Tab 2 is the video tab; its cells carry their own like count.
        View cell = row(page(a, 2), "房车里做一顿火锅");
        TextView praise = cell.findViewById(R.id.txt_praise);
        assertEquals("70", praise.getText().toString());
        praise.performClick();
        // The like count must move from 70 to 71, and the cell must then be shown as selected.
        assertTrue(TestServer.waitFor(() -> "71".contentEquals(praise.getText())));
        assertTrue(praise.isSelected());
        // A fresh copy of the club home must read back 71 and the selected state, so the like was
        // stored on the server.
        ClubDetailActivity again = open(ClubDetailActivity.class, club("club1", "长三角房车俱乐部"));
        TextView stored = row(page(again, 2), "房车里做一顿火锅").findViewById(R.id.txt_praise);
        assertEquals("71", stored.getText().toString());
        assertTrue(stored.isSelected());

        // The original cell is tapped, so the launch is taken from the first screen's queue, not
        // from the reopened one.
        cell.performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(SmallVideoPlayActivity.class.getName(), next.getComponent().getClassName());
        ArrayList<ThreadInfoBean> threads = next.getParcelableArrayListExtra("threads");
        // The player receives the tab's videos (two here) and the index of the tapped one as
        // current.
        assertEquals("房车里做一顿火锅", threads.get(next.getIntExtra("current", -1)).getTitle());
        assertEquals(2, threads.size());
        waitForText(open(next).getWindow().getDecorView(), "房车里做一顿火锅");

        // The series circle's video tab, as the series page opens it.
        CarClubDetailActivity car = open(CarClubDetailActivity.class,
                new Intent(app, CarClubDetailActivity.class).putExtra("ID", "106").putExtra("NAME", "途居 轻旅"));
        row(page(car, 2), "拖挂房车第一次倒车入库").performClick();
        next = shadowOf(car).getNextStartedActivity();
        assertEquals(SmallVideoPlayActivity.class.getName(), next.getComponent().getClassName());
        waitForText(open(next).getWindow().getDecorView(), "拖挂房车第一次倒车入库");
    }

    @Test
    public void signedOutJoinOpensSignUpAndAScreenWithoutIdCloses() {
        // Clears the stored user, so both join buttons below act signed out.
        CurrentUserRepository.saveUserBean(app, null);
        ClubDetailActivity a = open(ClubDetailActivity.class, club("club2", "川藏线自驾团"));
        waitForText(a.getWindow().getDecorView(), "川藏线自驾团");
        a.findViewById(R.id.btn_join).performClick();
        // A signed-out join on the club home must open sign-up instead of joining.
        assertEquals(SignUpActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        ThemeClubActivity list = open(ThemeClubActivity.class, new Intent(app, ThemeClubActivity.class));
        View row = row(list.getWindow().getDecorView(), "川藏线自驾团");
        row.findViewById(R.id.btn_join).performClick();
        // A join from the club list must behave the same way.
        assertEquals(SignUpActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());

        // An empty CLUB_ID closes the club home at once, with an error toast.
        assertTrue(open(ClubDetailActivity.class, club("", "x")).isFinishing());
        assertTrue(ShadowToast.showedToast("数据异常！"));
        // The series circle home started with no extras must also close at once.
        assertTrue(open(CarClubDetailActivity.class, new Intent(app, CarClubDetailActivity.class)).isFinishing());
    }
}
