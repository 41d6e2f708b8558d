/*
 * Drives the short-video grid on the circle tab and the vertical player it opens, under
 * Robolectric against TestServer. Before each test, the main screen is opened on the circle tab
 * and the video tab is tapped; after each test, both screens are torn down. play() finds a cover
 * by title, checks that the launch Intent carries the tapped index and the whole loaded list, then
 * builds the player and keeps it in player so close() can destroy it. Server-side state is read
 * back through thread(), which calls the web API directly. Every asynchronous load is awaited by
 * polling with TestServer.waitFor.
 */
package com.melvitro.car.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.melvitro.car.MainActivity;
import com.melvitro.car.R;
import com.melvitro.car.TestServer;
import com.melvitro.car.bean.CommentBean;
import com.melvitro.car.bean.ThreadInfoBean;
import com.melvitro.car.constant.rxevent.LoginEvent;
import com.hanyousoft.hylibrary.util.RxBus;
import com.melvitro.car.components.quickrecyclerview.QuickRecyclerView;
import com.melvitro.car.components.quickrecyclerview.QuickStaggeredGridView;
import com.melvitro.car.framework.MyRetrofit;
import com.melvitro.car.ui.circle.CircleFragment;
import com.melvitro.car.ui.circle.SmallVideoFragment;
import com.melvitro.car.wxapi.MyShareDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

/** Short videos: the grid on the circle tab, then the vertical player and its comment panel. */
@RunWith(RobolectricTestRunner.class)
public class SmallVideoTest {
    /**
     * Built in openVideoTab() before every test and destroyed last in close().
     */
    private ActivityController<MainActivity> main;
    /**
     * Set only by play(), so it stays null in any test that never reaches the player; close()
     * checks for that.
     */
    private ActivityController<?> player;

    @Before
    public void openVideoTab() {
        main = Ui.openCircleTab();
        // Ui.text polls until the tab label has been laid out, so the click never lands before the
        // tabs exist.
        Ui.text(CircleFragment.getInstance().getView().findViewById(R.id.tablayout), "小视频").performClick();
    }

    @After
    public void close() {
        // Destroying the player before the main screen it was opened from mirrors the order a user
        // would leave them in.
        if (player != null) {
            player.destroy();
        }
        main.destroy();
    }

    private RecyclerView grid() {
        // The grid is whichever child fragment of the circle screen is a SmallVideoFragment;
        // Optional.get throws if the video tab has not added it yet.
        Fragment grid = CircleFragment.getInstance().getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof SmallVideoFragment).findFirst().get();
        // The fragment's root view is cast to a QuickStaggeredGridView, and the inner RecyclerView
        // is what the Ui helpers work on.
        return ((QuickStaggeredGridView) grid.getView()).getRecyclerView();
    }

    /** Taps the grid's cover of the video with this title and follows on to the player. */
    private ViewPager2 play(String title) {
        RecyclerView list = grid();
        List<ThreadInfoBean> videos = Ui.rows(list);
        // The position is the first index in the adapter data whose title matches, so it is a data
        // index, not a laid-out child index.
        int position = videos.stream().map(ThreadInfoBean::getTitle).collect(Collectors.toList()).indexOf(title);
        // Ui.row adds any header offset and scrolls to the cover before tapping it, as a user
        // would.
        Ui.row(list, position).performClick();
        Intent intent = Ui.next(main.get());
        // The tapped index must travel as the "current" extra; the default of -1 makes a missing
        // extra fail instead of matching position 0.
        assertEquals(position, intent.getIntExtra("current", -1));
        ArrayList<ThreadInfoBean> passed = intent.getParcelableArrayListExtra("threads");
        // Checks that the player receives every loaded video, not just the tapped one, so paging
        // in the player follows the grid order.
        assertEquals(videos.size(), passed.size());
        // Kept in the field so that close() destroys it even when an assertion later in the test
        // fails.
        player = Ui.open(intent);
        return player.get().findViewById(R.id.viewpager);
    }

    private static View page(ViewPager2 pager, int position) {
        View[] page = new View[1];
        // Player pages are found by the tag "item" plus their index, for example "item3" for index
        // 3. The one-slot array lets the polling lambda hand back the view it found.
        assertTrue(TestServer.waitFor(() -> (page[0] = pager.findViewWithTag("item" + position)) != null));
        return page[0];
    }

    private static ThreadInfoBean thread(String id, String userId) {
        // Blocks on the first emission of the request, so the test reads the server's view of the
        // thread as that user would see it, without involving the UI.
        return MyRetrofit.getWebApi().loadThreadInfo("loadThreadInfo", id, userId).toBlocking().first().getData();
    }

    @Test
    public void playerPagesLikesSharesAndReports() {
        List<ThreadInfoBean> videos = Ui.rows(grid());
        // The video tab must hold only threads of type 2.
        assertTrue(videos.stream().allMatch(v -> v.getThreadType() == 2));
        ViewPager2 pager = play("旅行家夜晚车内灯光");
        // The pager opens on the index of the tapped cover, which play() already checked against
        // the Intent.
        int shown = pager.getCurrentItem();
        assertEquals("旅行家夜晚车内灯光", ((TextView) page(pager, shown).findViewById(R.id.txt_video_title)).getText().toString());
        // Passing false switches pages without animation, so the next page can be bound without
        // waiting for a scroll to settle.
        pager.setCurrentItem(shown + 1, false);
        View page = page(pager, shown + 1);
        assertEquals("改装太阳能板一分钟看完", ((TextView) page.findViewById(R.id.txt_video_title)).getText().toString());
        assertEquals("@改装达人阿杰", ((TextView) page.findViewById(R.id.txt_video_author)).getText().toString());

        // This first tap happens while signed out, so it must open SignUpActivity instead of
        // liking the video.
        page.findViewById(R.id.img_zan).performClick();
        assertTrue(Ui.nextClass(player.get()).endsWith("SignUpActivity"));
        // Ui.signIn also posts LoginEvent, so the open player picks up the new user before the
        // second tap.
        String me = Ui.signIn("13900000023");
        TextView likes = page.findViewById(R.id.txt_zan);
        String before = likes.getText().toString();
        page.findViewById(R.id.img_zan).performClick();
        // The like request is asynchronous; the selected state is the signal that it has
        // completed.
        assertTrue(TestServer.waitFor(() -> page.findViewById(R.id.img_zan).isSelected()));
        // The count is parsed as a number, so "12" before the tap must read "13" after it.
        assertEquals(Integer.parseInt(before) + 1, Integer.parseInt(likes.getText().toString()));
        // The like must also be stored on the server for this user; "t7" is the thread on the page
        // that was liked.
        assertEquals(1, thread("t7", me).getIsLike());

        page.findViewById(R.id.img_share).performClick();
        Dialog share = ShadowDialog.getLatestDialog();
        assertTrue(share instanceof MyShareDialog && share.isShowing());
        // Copying the link puts on the clipboard a post URL built from the server base URL and the
        // thread id.
        share.findViewById(R.id.ll_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(TestServer.server.baseUrl() + "/app/club/postdetails/t7?fromapp=1", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // Reporting opens a web page for the same thread, with its URL passed in the "URL" extra.
        page.findViewById(R.id.txt_report).performClick();
        Intent report = Ui.next(player.get());
        assertTrue(report.getComponent().getClassName().endsWith("WebViewActivity"));
        assertEquals(TestServer.server.baseUrl() + "/app/complain/t7", report.getStringExtra("URL"));
    }

    @Test
    public void commentPanelListsAndTakesComments() {
        ViewPager2 pager = play("拖挂房车第一次倒车入库");
        View page = page(pager, pager.getCurrentItem());
        // Signs in after the page is shown, so the comment panel opens as a signed-in user.
        Ui.signIn("13900000123");
        page.findViewById(R.id.img_comment).performClick();
        View panel = player.get().findViewById(R.id.tiktok_comment);
        assertEquals(View.VISIBLE, panel.getVisibility());
        // Waits for the count header, which proves the panel's comment list has loaded.
        Ui.text(panel, "1条评论");
        List<CommentBean> comments = Ui.rows(((QuickRecyclerView) panel.findViewById(R.id.comment_quick_recycler_view)).getRecyclerView());
        assertEquals("多练几次就熟了", comments.get(0).getPostMessage());

        // Tapping the input strip must reveal the editing frame fl_comment.
        panel.findViewById(R.id.edit_fl).performClick();
        assertEquals(View.VISIBLE, panel.findViewById(R.id.fl_comment).getVisibility());
        ((TextView) panel.findViewById(R.id.edit_comment)).setText("   ");
        panel.findViewById(R.id.txt_submit_comment).performClick();
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());
        ((TextView) panel.findViewById(R.id.edit_comment)).setText("倒车要慢");
        panel.findViewById(R.id.txt_submit_comment).performClick();
        // Submission is asynchronous, so the test polls for the success toast.
        assertTrue(TestServer.waitFor(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast())));
        // After a successful submit the editing frame hides again, and the count header moves from
        // 1 to 2.
        assertEquals(View.GONE, panel.findViewById(R.id.fl_comment).getVisibility());
        Ui.text(panel, "2条评论");
        Ui.text(panel, "倒车要慢");
        // Expects the new comment's author to show as 车友0123, matching the last four digits of the
        // signed-in phone number.
        Ui.text(panel, "车友0123");
    }

    @Test
    public void playerLoadsTheNextPageNearTheEnd() {
        // Captures the current data list so the reload can be detected further down.
        List<ThreadInfoBean> before = Ui.rows(grid());
        String me = TestServer.signIn("13800000001").getUserId();
        // Adds seven type-2 threads titled 短片1 to 短片7 as the signed-in user, straight through the
        // API.
        for (int i = 1; i <= 7; i++) {
            MyRetrofit.getWebApi().addThread("addThread", "", "", "[{\"type\":\"video\",\"desc\":\"\",\"value\":\"v" + i + ".mp4\"}]",
                    "", "", "", "", "2", "短片" + i, me).toBlocking().first();
        }
        // Posting LoginEvent is what makes the grid reload, so the new videos appear without
        // reopening the screen.
        RxBus.getDefault().post(new LoginEvent());
        // The != compares object identity, so this waits for the adapter to hold a different list
        // from the one captured before the reload, and for that list to have 10 rows.
        assertTrue(TestServer.waitFor(() -> Ui.<ThreadInfoBean>rows(grid()) != before && Ui.rows(grid()).size() == 10));
        // 短片1 is one of the threads added above.
        ViewPager2 pager = play("短片1");
        // Index 9 is the last of the 10 rows the grid passed to the player; reaching it must make
        // the player load the next page.
        pager.setCurrentItem(9, false);
        page(pager, 9);
        // The adapter must then grow from 10 to 11 items, and the added item must be the next
        // video from the server.
        assertTrue(TestServer.waitFor(() -> pager.getAdapter().getItemCount() == 11));
        pager.setCurrentItem(10, false);
        assertEquals("房车里做一顿火锅", ((TextView) page(pager, 10).findViewById(R.id.txt_video_title)).getText().toString());
    }
}
