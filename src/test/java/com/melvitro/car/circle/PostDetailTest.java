/*
 * Robolectric tests drive PostDetailActivity, SubjectTalkDetailActivity and
 * SubjectTalkListActivity against TestServer, read their list rows and check the Intents that taps
 * start. Each test starts signed out with the server running. Every screen a test opens through
 * open is kept in opened and destroyed afterwards. Steps that change server state wait on
 * TestServer.waitFor, since the screen only updates once the server answers. Stored thread flags
 * are then read back through MyRetrofit to confirm what the screen shows.
 */
package com.melvitro.car.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.JzvdStd;

import com.google.android.flexbox.FlexboxLayout;
import com.melvitro.car.R;
import com.melvitro.car.TestServer;
import com.melvitro.car.bean.CommentBean;
import com.melvitro.car.bean.DetailsListBean;
import com.melvitro.car.bean.ThreadInfoBean;
import com.melvitro.car.bean.ThreadSubjectBean;
import com.melvitro.car.bean.entity.CircleItemEntity;
import com.melvitro.car.framework.MyRetrofit;
import com.melvitro.car.repository.CurrentUserRepository;
import com.melvitro.car.ui.circle.PostDetailActivity;
import com.melvitro.car.ui.circle.SubjectTalkListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

/** A post's detail page (each post type, comments, like, favourite, follow, links) and the subjects. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class PostDetailTest {
    /**
     * Controllers in the order they were opened, so close can destroy each one even when a test
     * fails midway.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void signedOut() {
        // The server must be up before any screen is built, since screens load from it as soon as
        // they open.
        TestServer.start();
        // Saving a null user signs out, so a test that needs a reader signs in itself.
        CurrentUserRepository.saveUserBean(RuntimeEnvironment.getApplication(), null);
    }

    @After
    public void close() {
        opened.forEach(ActivityController::destroy);
    }

    /** Opens a post as every list does, with its THREAD_ID, once its header has loaded. */
    private Activity post(String threadId) {
        // THREAD_ID is the only extra the detail screen gets here; everything else comes from the
        // server.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PostDetailActivity.class).putExtra("THREAD_ID", threadId);
        return open(intent);
    }

    private Activity open(Intent intent) {
        ActivityController<?> screen = Ui.open(intent);
        opened.add(screen);
        return screen.get();
    }

    /**
     * The post header is row 0 of headRecyclerView; title, author, likes, place, photos and links
     * are all read from that one row.
     */
    private static View head(Activity detail) {
        RecyclerView head = detail.findViewById(R.id.headRecyclerView);
        Ui.rows(head);
        return Ui.row(head, 0);
    }

    @Test
    public void dynamicPostShowsItsContentAndLinks() {
        Activity detail = post("t1");
        View head = head(detail);
        assertEquals("周末带家人去太湖边露营，天气太好了", ((TextView) head.findViewById(R.id.itemTitle)).getText().toString());
        assertEquals("房车老张", ((TextView) head.findViewById(R.id.txt_author)).getText().toString());
        // The like button shows the server's like count in its label, 12 for t1.
        assertEquals("赞 (12)", ((TextView) head.findViewById(R.id.supportBtn)).getText().toString());
        assertEquals("苏州太湖房车营地", ((TextView) head.findViewById(R.id.location_tv)).getText().toString());
        Ui.text(detail.findViewById(R.id.commentCount), "全部评论（2）");
        List<CommentBean> comments = Ui.rows(Ui.list(detail));
        assertEquals("请问营地要提前预约吗？", comments.get(0).getPostMessage());

        FlexboxLayout photos = head.findViewById(R.id.flexBox);
        assertEquals(3, photos.getChildCount());
        // Tapping the second of three photos opens the viewer with all three and pic_cur 1, the
        // tapped photo's index.
        photos.getChildAt(1).performClick();
        Intent viewer = Ui.next(detail);
        assertTrue(viewer.getComponent().getClassName().endsWith("ZoomImageShowActivity"));
        assertEquals(3, ((ArrayList<?>) viewer.getSerializableExtra("pic_array")).size());
        assertEquals(1, viewer.getIntExtra("pic_cur", -1));

        ((View) Ui.text(head, "旅行家").getParent()).performClick();
        // The series link is found by its text and its parent row is clicked, since that row is
        // what handles the tap.
        Intent series = Ui.next(detail);
        assertTrue(series.getComponent().getClassName().endsWith("CarClubDetailActivity"));
        // The series link opens the club screen with the series ID, 101 for t1.
        assertEquals("101", series.getStringExtra("ID"));
        ((View) Ui.text(head, "我的第一次房车旅行").getParent()).performClick();
        Intent subject = Ui.next(detail);
        assertTrue(subject.getComponent().getClassName().endsWith("SubjectTalkDetailActivity"));
        assertEquals("s1", subject.getStringExtra("SUBJECT_ID"));
        head.findViewById(R.id.avatar_author).performClick();
        assertEquals("u1", Ui.next(detail).getStringExtra("USER_ID"));
    }

    @Test
    public void articleAndVideoPostsShowTheirBlocks() {
        Activity article = post("t13");
        RecyclerView blocks = head(article).findViewById(R.id.recyclerView);
        // An article's body is a list of blocks whose types come from the server in order: text,
        // then video for t13.
        List<String> types = Ui.<DetailsListBean>rows(blocks).stream().map(DetailsListBean::getType).collect(Collectors.toList());
        assertEquals(List.of("text", "video"), types);
        // Tapping the video block, row 1, plays it in WebVideoPlayerActivity rather than inline.
        Ui.row(blocks, 1).performClick();
        Intent player = Ui.next(article);
        assertTrue(player.getComponent().getClassName().endsWith("WebVideoPlayerActivity"));
        assertTrue(player.getStringExtra("VIDEO_URL").endsWith("/files/seed/t13.mp4"));

        Activity photos = post("t3");
        RecyclerView t3 = head(photos).findViewById(R.id.recyclerView);
        Ui.rows(t3);
        assertEquals("原车铅酸电池只有100Ah，这次换成400Ah锂电。", ((TextView) Ui.row(t3, 0).findViewById(R.id.title)).getText().toString());
        // Row 3 of t3's blocks opens the viewer at pic_cur 1, not 3, so the index passed differs
        // from the row position.
        Ui.row(t3, 3).performClick();
        assertEquals(1, Ui.next(photos).getIntExtra("pic_cur", -1));

        Activity video = post("t2");
        // A short-video post plays in a JzvdStd player in the header instead of a block list.
        JzvdStd player2 = head(video).findViewById(R.id.videoplayer);
        assertTrue(player2.jzDataSource.getCurrentUrl().toString().endsWith("/files/seed/t2.mp4"));
    }

    @Test
    public void signedInReaderLikesFavouritesFollowsAndComments() {
        Activity detail = post("t6");
        View head = head(detail);
        // While signed out, the comment bar leads to SignUpActivity rather than the comment panel.
        detail.findViewById(R.id.txt_comment_bar).performClick();
        assertTrue(Ui.nextClass(detail).endsWith("SignUpActivity"));
        String me = Ui.signIn("13900000024");

        detail.findViewById(R.id.ll_support).performClick();
        TextView support = head.findViewById(R.id.supportBtn);
        // The like reaches the server before the label changes to 4; waitFor polls until it does.
        assertTrue(TestServer.waitFor(() -> support.getText().toString().equals("赞 (4)")));
        detail.findViewById(R.id.ll_favorite).performClick();
        TextView care = head.findViewById(R.id.careBtn);
        // careBtn is the follow button; its label changes once the server accepts the follow.
        care.performClick();
        assertTrue(TestServer.waitFor(() -> care.getText().toString().equals("已关注")));
        // Read straight from the server with the reader's id, so these flags prove the three taps
        // were stored, not only drawn.
        ThreadInfoBean stored = MyRetrofit.getWebApi().loadThreadInfo("loadThreadInfo", "t6", me).toBlocking().first().getData();
        assertEquals(1, stored.getIsLike());
        assertEquals(1, stored.getIsFavorite());
        assertEquals(1, stored.getIsFollow());

        detail.findViewById(R.id.txt_comment_bar).performClick();
        assertEquals(View.VISIBLE, detail.findViewById(R.id.fl_comment).getVisibility());
        // An empty comment is refused with a toast, and the panel stays open.
        detail.findViewById(R.id.txt_submit_comment).performClick();
        assertEquals("不说点啥?", ShadowToast.getTextOfLatestToast());
        ((TextView) detail.findViewById(R.id.edit_comment)).setText("荒原百公里12个油");
        detail.findViewById(R.id.txt_submit_comment).performClick();
        // After a successful comment the count reads 1, the panel closes and the new comment heads
        // the list.
        Ui.text(detail.findViewById(R.id.commentCount), "全部评论（1）");
        assertEquals(View.GONE, detail.findViewById(R.id.fl_comment).getVisibility());
        assertEquals("荒原百公里12个油", Ui.<CommentBean>rows(Ui.list(detail)).get(0).getPostMessage());
        // Past one page of 10 comments, the header still counts them all.
        for (int i = 0; i < 10; i++) {
            // These ten comments go straight to the server, bypassing the screen, so only the next
            // on-screen comment refreshes the count.
            MyRetrofit.getWebApi().comment("comment", "t6", me, "跟帖" + i, "").toBlocking().first();
        }
        detail.findViewById(R.id.txt_comment_bar).performClick();
        ((TextView) detail.findViewById(R.id.edit_comment)).setText("荒原冬天好开吗");
        detail.findViewById(R.id.txt_submit_comment).performClick();
        // One comment from the screen, ten through the API and one more from the screen make 12.
        Ui.text(detail.findViewById(R.id.commentCount), "全部评论（12）");
    }

    @Test
    public void subjectsListOpensASubjectWithItsPosts() {
        Activity list = open(new Intent(RuntimeEnvironment.getApplication(), SubjectTalkListActivity.class));
        // The subjects list shows three subjects in the server's order.
        List<ThreadSubjectBean> subjects = Ui.rows(Ui.list(list));
        assertEquals(List.of("我的第一次房车旅行", "房车改装心得", "营地打卡"),
                subjects.stream().map(ThreadSubjectBean::getSubjectName).collect(Collectors.toList()));
        // Tapping the first subject starts its detail screen with SUBJECT_ID s1.
        Ui.row(Ui.list(list), 0).performClick();
        Intent opens = Ui.next(list);
        assertEquals("s1", opens.getStringExtra("SUBJECT_ID"));

        Activity subject = open(opens);
        Ui.text(subject.findViewById(R.id.talk_title), "我的第一次房车旅行");
        // main_info is visible for s1 and hidden for s3 below, so whether it shows depends on the
        // subject.
        assertEquals(View.VISIBLE, subject.findViewById(R.id.main_info).getVisibility());
        List<CircleItemEntity> posts = Ui.rows(Ui.list(subject));
        // The subject's posts appear in server order as t1, t8, t9; tapping row 1 opens t8.
        assertEquals(List.of("t1", "t8", "t9"), posts.stream().map(p -> p.getData().getThreadId()).collect(Collectors.toList()));
        Ui.row(Ui.list(subject), 1).performClick();
        assertEquals("t8", Ui.next(subject).getStringExtra("THREAD_ID"));
        subject.findViewById(R.id.more_talk).performClick();
        assertTrue(Ui.nextClass(subject).endsWith("SubjectTalkListActivity"));

        // A copy of the same Intent with SUBJECT_ID replaced opens s3, which shares everything
        // else with s1.
        Activity custom = open(new Intent(opens).putExtra("SUBJECT_ID", "s3"));
        Ui.text(custom.findViewById(R.id.talk_title), "营地打卡");
        assertEquals(View.GONE, custom.findViewById(R.id.main_info).getVisibility());
    }
}
