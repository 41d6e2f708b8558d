/*
 * Starts the series car-circle home and several circle screens directly with their Intents and
 * extras, then checks what they list from TestServer and what each tap launches. open() and app
 * come from ScreenTest, and the page, row, texts and waitForText helpers come from Views.
 * assertOpens() reads the tapping screen's started-activity queue and checks both the target class
 * and one string extra. The tests run on a tall 360x1600dp configuration.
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
import com.melvitro.car.framework.MyRetrofit;
import com.melvitro.car.repository.CurrentUserRepository;
import com.melvitro.car.ui.circle.CircleDetailActivity;
import com.melvitro.car.ui.circle.CirclePostListActivity;
import com.melvitro.car.ui.circle.MyCarCircleListActivity;
import com.melvitro.car.ui.circle.PostDetailActivity;
import com.melvitro.car.ui.circle.PostDynamicActivity;
import com.melvitro.car.ui.circleClub.CarClubDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The series car-circle home and the screens nothing opens, started by their Intents. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class CircleScreensTest extends ScreenTest {
    /**
     * Takes the next started activity from the queue, so each call checks a different launch; it
     * fails if nothing was started.
     */
    private static void assertOpens(Activity from, Class<?> type, String key, String value) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        assertEquals(value, next.getStringExtra(key));
    }

    @Test
    public void seriesCircleShowsPostsByTypeSharesAndPosts() {
        // Signs in before the screen is built, so its first load already runs as a user.
        TestServer.signIn("13800000001");
        // As the series page's circle button opens it.
        CarClubDetailActivity a = open(CarClubDetailActivity.class,
                new Intent(app, CarClubDetailActivity.class).putExtra("ID", "101").putExtra("NAME", "安途 旅行家"));
        // Waits on the first tab, because the header counts below are only filled once data has
        // arrived.
        waitForText(page(a, 0), "给房车换了新轮胎");
        assertEquals("安途 旅行家", ((TextView) a.findViewById(R.id.txt_name)).getText().toString());
        assertEquals("4", ((TextView) a.findViewById(R.id.txt_thread_count)).getText().toString());
        // Tab 0 must show posts of every type for series 101.
        assertTrue(texts(page(a, 0)).containsAll(List.of("周末带家人去太湖边露营，天气太好了", "B型房车加装锂电全过程", "旅行家夜晚车内灯光")));
        waitForText(page(a, 1), "给房车换了新轮胎");
        // Tab 1 must leave out a post that tab 0 shows, so each tab filters by post type.
        assertFalse(texts(page(a, 1)).contains("B型房车加装锂电全过程"));
        waitForText(page(a, 2), "旅行家夜晚车内灯光");
        // Tapping a row on tab 3 must open that post's detail, with thread id t3 as the THREAD_ID
        // extra.
        row(page(a, 3), "B型房车加装锂电全过程").performClick();
        assertOpens(a, PostDetailActivity.class, "THREAD_ID", "t3");

        a.findViewById(R.id.btn_share).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_wx_timeline).performClick();
        // Sharing to the WeChat timeline must show the not-installed toast here, because no WeChat
        // client is present.
        assertEquals("未安装微信客户端", ShadowToast.getTextOfLatestToast());

        a.findViewById(R.id.btn_add).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_dynamic).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        // Posting from the series circle passes the series id on as SERIES_ID.
        assertEquals("101", next.getStringExtra("SERIES_ID"));
        PostDynamicActivity post = open(PostDynamicActivity.class, next);
        // The post screen must prefill its car choice with the series name.
        assertEquals("安途 旅行家", ((TextView) post.findViewById(R.id.chooseCarContent)).getText().toString());
    }

    @Test
    public void circleDetailShowsNewHotAndEssenceTabsAndJoins() {
        TestServer.signIn("13900000331");
        Intent intent = new Intent(app, CircleDetailActivity.class).putExtra("CLUB_ID", "club3").putExtra("CLUB_NAME", "拖挂房车之家");
        CircleDetailActivity a = open(CircleDetailActivity.class, intent);
        waitForText(a.getWindow().getDecorView(), "拖挂房车玩家交流");
        // 最新 by time; 最热 by likes and comments; 精华 shows the newest too.
        List<String> titles = List.of("拖挂房车第一次倒车入库", "第一次住房车营地，体验很棒", "拖挂房车选购指南");
        // Waits on all three tabs first, so the order checks below never run against a tab that is
        // only partly loaded.
        for (int i = 0; i < 3; i++) {
            waitForText(page(a, i), "拖挂房车选购指南");
        }
        assertTrue(texts(page(a, 0)).containsAll(titles));
        List<String> hot = texts(page(a, 1));
        // On the hot tab, the guide must come before the campsite post.
        assertTrue(hot.indexOf("拖挂房车选购指南") < hot.indexOf("第一次住房车营地，体验很棒"));
        List<String> fresh = texts(page(a, 2));
        // On tab 2, the order of those two posts is reversed.
        assertTrue(fresh.indexOf("第一次住房车营地，体验很棒") < fresh.indexOf("拖挂房车选购指南"));
        row(page(a, 1), "拖挂房车选购指南").performClick();
        // The guide is thread t13.
        assertOpens(a, PostDetailActivity.class, "THREAD_ID", "t13");

        a.findViewById(R.id.btn_join).performClick();
        // Joining is asynchronous; the button hides once it has finished.
        assertTrue(TestServer.waitFor(() -> a.findViewById(R.id.btn_join).getVisibility() == View.GONE));
        CircleDetailActivity again = open(CircleDetailActivity.class, intent);
        waitForText(again.getWindow().getDecorView(), "拖挂房车玩家交流");
        // A fresh copy of the screen keeps the button hidden, so membership is read from the
        // server, not kept in the first screen.
        assertEquals(View.GONE, again.findViewById(R.id.btn_join).getVisibility());
    }

    @Test
    public void circlePostListShowsOneSeriesPosts() {
        CirclePostListActivity a = open(CirclePostListActivity.class, new Intent(app, CirclePostListActivity.class).putExtra("ID", "104"));
        View root = a.getWindow().getDecorView();
        // Waits for this series post to be bound before reading the rest of the list.
        row(root, "318川藏线房车自驾全攻略");
        waitForText(root, "有没有人知道荒原的油耗？");
        // A post from another series must not appear.
        assertFalse(texts(root).contains("周末带家人去太湖边露营，天气太好了"));
        row(root, "有没有人知道荒原的油耗？").performClick();
        assertOpens(a, PostDetailActivity.class, "THREAD_ID", "t6");
    }

    @Test
    public void myCarCircleListReturnsAJoinedClubAndNeedsSignIn() {
        String me = TestServer.signIn("13900000332").getUserId();
        // Joins club2 directly through the API, so the list has exactly one joined club to show.
        MyRetrofit.getWebApi().insertRVCircleClubMember("insertRVCircleClubMember", me, "club2").toBlocking().first();
        MyCarCircleListActivity a = open(MyCarCircleListActivity.class, new Intent(app, MyCarCircleListActivity.class));
        View row = row(a.getWindow().getDecorView(), "川藏线自驾团");
        // A club this user never joined must be missing from the list.
        assertFalse(texts(a).contains("长三角房车俱乐部"));
        row.performClick();
        // Picking a club closes the screen and returns result code 2002, with the club's id as
        // CLUB_ID.
        assertTrue(a.isFinishing());
        assertEquals(2002, shadowOf(a).getResultCode());
        assertEquals("club2", shadowOf(a).getResultIntent().getStringExtra("CLUB_ID"));

        // Clears the stored user, so the next screen opens signed out.
        CurrentUserRepository.saveUserBean(app, null);
        MyCarCircleListActivity signedOut = open(MyCarCircleListActivity.class, new Intent(app, MyCarCircleListActivity.class));
        // A signed-out open must show a toast and an empty-list placeholder instead of loading.
        assertEquals("未登录！", ShadowToast.getTextOfLatestToast());
        assertTrue(texts(signedOut).contains("暂无数据"));
    }
}
