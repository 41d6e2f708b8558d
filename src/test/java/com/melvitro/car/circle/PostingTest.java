/*
 * Robolectric tests post from the circle tab of MainActivity against TestServer. They cover the
 * sign-in and real-name gates, a dynamic with photos, a short video and an article made of blocks.
 * Setup seeds the emulated gallery with two PNGs and a movie file, grants location, feeds one GPS
 * fix, then opens the circle tab. compose opens a posting screen from the add dialog. choose runs
 * a picker and carries its result back by hand. send submits and waits for the screen to close.
 * Each test then reads the stored thread back from the server or the square feed.
 */
package com.melvitro.car.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.melvitro.car.MainActivity;
import com.melvitro.car.R;
import com.melvitro.car.TestServer;
import com.melvitro.car.bean.DetailsListBean;
import com.melvitro.car.bean.LocationBean;
import com.melvitro.car.bean.PostArticleBean;
import com.melvitro.car.bean.ThreadInfoBean;
import com.melvitro.car.bean.entity.CircleItemEntity;
import com.melvitro.car.components.quickrecyclerview.QuickRecyclerView;
import com.melvitro.car.dialog.ChoosePostTypeDialog;
import com.melvitro.car.dialog.PostDialog;
import com.melvitro.car.framework.MyRetrofit;
import com.melvitro.car.repository.CurrentUserRepository;
import com.melvitro.car.ui.circle.CircleFragment;
import com.melvitro.car.ui.circle.SquareFragment;
import com.melvitro.car.ui.circle.SubjectTalkDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import android.os.Looper;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

/** Posting from the circle tab: the gates, a dynamic, a short video and an article, and their pickers. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class PostingTest {
    /**
     * The circle tab's host, opened in setup and destroyed after every picker and posting screen.
     */
    private ActivityController<MainActivity> main;
    /**
     * Every screen opened through open, destroyed in order in close before main.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void galleryPlaceAndCircleTab() throws Exception {
        TestServer.start();
        // Robolectric's emulated external storage; the folders must exist before files can be
        // written into them.
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        File movies = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES);
        pictures.mkdirs();
        movies.mkdirs();
        // Two pictures, 40x30 and 30x40, so the widths stored with a post reveal which pictures
        // were sent and in what order.
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", new File(pictures, "a.png"));
        ImageIO.write(new BufferedImage(30, 40, BufferedImage.TYPE_INT_RGB), "png", new File(pictures, "b.png"));
        // A small file is enough for the movie folder to hold something named clip.mp4 for the
        // video pickers.
        try (OutputStream out = new FileOutputStream(new File(movies, "clip.mp4"))) {
            out.write(new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p', 'm', 'p', '4', '2'});
        }
        // Both location permissions and an enabled GPS provider with one fix are needed before any
        // screen asks for a place.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager locations = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(31.3);
        fix.setLongitude(120.6);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(locations).simulateLocation(fix);
        main = Ui.openCircleTab();
    }

    @After
    public void close() {
        opened.forEach(ActivityController::destroy);
        main.destroy();
    }

    private Activity open(Intent intent) {
        ActivityController<?> screen = Ui.open(intent);
        opened.add(screen);
        return screen.get();
    }

    /** The circle tab's add button, then the post type in the dialog it shows. */
    private Activity compose(int type) {
        // The add button lives in the CircleFragment's own view, reached through its getInstance.
        CircleFragment.getInstance().getView().findViewById(R.id.btn_add).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The add button shows PostDialog only for a signed-in, verified reader; the gate test
        // shows the AlertDialog it shows otherwise.
        assertTrue(dialog instanceof PostDialog && dialog.isShowing());
        // type is a view id inside PostDialog, such as R.id.ll_dynamic, and picks the kind of
        // post.
        dialog.findViewById(type).performClick();
        return open(Ui.next(main.get()));
    }

    /** Taps what opens a picker, chooses in the picker, and hands its result back as Android does. */
    private Activity choose(Activity from, Runnable tap, Consumer<Activity> inPicker) {
        // Requests started for a result don't run under Robolectric, so the picker is opened by
        // hand from the recorded Intent.
        tap.run();
        ShadowActivity.IntentForResult request = shadowOf(from).getNextStartedActivityForResult();
        Activity picker = open(request.intent);
        inPicker.accept(picker);
        // The picker must have finished by now, which also means its result code and Intent are
        // set before they are passed back.
        assertTrue(picker.isFinishing());
        // Hands the picker's result to from's onActivityResult, as the framework would once the
        // picker closes.
        shadowOf(from).receiveResult(request.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        return picker;
    }

    /**
     * Sets a TextView's text as typing would, without a keyboard.
     */
    private static void text(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    private static String shown(Activity screen, int id) {
        // Reads what a TextView currently shows, for labels that pickers fill in.
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static void send(Activity post) {
        // Tapping the post button uploads and then closes the screen on success.
        post.findViewById(R.id.post).performClick();
        // The toast is checked only after the screen has finished, because both appear once the
        // server has answered.
        assertTrue(TestServer.waitFor(post::isFinishing));
        assertEquals("发布成功！", ShadowToast.getTextOfLatestToast());
    }

    private static ThreadInfoBean newest(String userId) {
        // Asks the server for the user's thread list and takes the first entry as the newest post.
        ThreadInfoBean t = MyRetrofit.getWebApi().loadThreadList("loadThreadList", userId, null, null, 1, 10).toBlocking().first()
                .getData().getThreads().get(0);
        // Fails here, rather than in a later field check, if the first thread belongs to someone
        // else.
        assertEquals(userId, t.getUserId());
        return t;
    }

    @Test
    public void postingAsksToSignInThenToVerifyThenOffersThreeTypes() throws Exception {
        View add = CircleFragment.getInstance().getView().findViewById(R.id.btn_add);
        String me = Ui.signIn("13900000027");
        // A signed-in but unverified reader gets this gate instead of PostDialog.
        add.performClick();
        AlertDialog gate = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("您暂未获得发布信息权限，请先在个人中心完成实名认证。", ((TextView) gate.findViewById(android.R.id.message)).getText().toString());
        // The positive button opens the real-name page in WebViewActivity; its URL is read from
        // the Intent's URL extra.
        gate.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent page = Ui.next(main.get());
        assertTrue(page.getComponent().getClassName().endsWith("WebViewActivity"));

        // The stand-in page's form, submitted as the page would (a WebView can't submit it here).
        assertTrue(submit(page.getStringExtra("URL"), me, "").contains("请填写真实姓名"));
        assertTrue(submit(page.getStringExtra("URL"), me, "张三").contains("您已通过实名认证"));
        // The wait below expects the stored user's authStatus to become 1 only after the main
        // screen resumes.
        main.pause().resume();
        assertTrue(TestServer.waitFor(() -> CurrentUserRepository.getUserBean(main.get()).getAuthStatus() == 1));

        // Once verified, each of the three PostDialog entries opens its own posting screen.
        assertTrue(compose(R.id.ll_dynamic).getClass().getName().endsWith("PostDynamicActivity"));
        assertTrue(compose(R.id.ll_small_video).getClass().getName().endsWith("PostVideoActivity"));
        assertTrue(compose(R.id.ll_article).getClass().getName().endsWith("PostArticleActivity"));
    }

    private static String submit(String url, String userId, String name) throws Exception {
        // Posts the same form fields the page sends, as an urlencoded body.
        HttpURLConnection post = (HttpURLConnection) new URL(url).openConnection();
        post.setDoOutput(true);
        post.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        // The name is URL-encoded as UTF-8; an empty name becomes an empty realName field.
        post.getOutputStream().write(("userId=" + userId + "&realName=" + URLEncoder.encode(name, "UTF-8")
                + "&idNumber=11010119900101123X").getBytes(StandardCharsets.UTF_8));
        // The response body is returned whole so callers can search it for the page's message.
        return new String(post.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    @Test
    public void dynamicWithPhotosSubjectAndPlaceShowsInTheSquare() {
        String me = Ui.signIn("13800000001");
        Activity post = compose(R.id.ll_dynamic);
        // Posting with no text is refused first, then with text but no pictures, each with its own
        // toast.
        post.findViewById(R.id.post).performClick();
        assertEquals("不说点什么?", ShadowToast.getTextOfLatestToast());
        text(post, R.id.postContent, "太湖边的第二天");
        post.findViewById(R.id.post).performClick();
        assertEquals("请选择图片！", ShadowToast.getTextOfLatestToast());
        RecyclerView grid = post.findViewById(R.id.recyclerView);
        Ui.rows(grid);
        // Tapping the first grid cell leaves the grid with three items.
        Ui.row(grid, 0).performClick();
        assertEquals(3, grid.getAdapter().getItemCount());

        // Row 1 of the subject picker is chosen, and its name fills chooseTalkContent.
        choose(post, post.findViewById(R.id.tvChooseTalk)::performClick, subjects -> Ui.row(Ui.list(subjects), 1).performClick());
        assertEquals("房车改装心得", shown(post, R.id.chooseTalkContent));
        choose(post, post.findViewById(R.id.tvCurrentPlace)::performClick, places -> {
            RecyclerView list = Ui.list(places);
            // With setup's GPS fix, the camp named here heads the place list before any search.
            assertEquals("苏州太湖房车营地", Ui.<LocationBean>rows(list).get(0).getTitle());
            TextView search = places.findViewById(R.id.txt_search_suggest);
            InputMethodManager keyboard = (InputMethodManager) places.getSystemService(Context.INPUT_METHOD_SERVICE);
            // The keyboard is shown first so that cancel can be checked for hiding it.
            keyboard.showSoftInput(search, 0);
            places.findViewById(R.id.cancel).performClick();
            assertFalse(shadowOf(keyboard).isSoftInputVisible());
            search.setText("千岛湖");
            // The Done action runs the search; the wait then needs exactly one result row, laid
            // out and tappable.
            search.onEditorAction(EditorInfo.IME_ACTION_DONE);
            assertTrue(TestServer.waitFor(() -> Ui.<LocationBean>rows(list).size() == 1 && Ui.row(list, 0) != null));
            Ui.row(list, 0).performClick();
        });
        assertEquals("杭州·千岛湖房车营地", shown(post, R.id.tvCurrentPlace));
        send(post);

        QuickRecyclerView square = (QuickRecyclerView) SquareFragment.getInstance().getView();
        // The square only shows the new post after a pull to refresh; waitFor polls until it heads
        // the list.
        square.pullRefresh();
        assertTrue(TestServer.waitFor(() -> Ui.<CircleItemEntity>rows(square.getRecyclerView()).get(0).getData().getTitle().equals("太湖边的第二天")));
        ThreadInfoBean posted = Ui.<CircleItemEntity>rows(square.getRecyclerView()).get(0).getData();
        assertEquals(me, posted.getUserId());
        assertEquals("房车改装心得", posted.getSubjectName());
        assertEquals("杭州·千岛湖房车营地", posted.getAddress());
        // Widths 40 then 30 match a.png and b.png from setup, so both pictures were uploaded in
        // that order.
        assertEquals(List.of(40, 30), posted.getDetailsList().stream().map(DetailsListBean::getWidth).collect(Collectors.toList()));
        // The square row shows the chosen place after the text in its label.
        assertTrue(Ui.shows(Ui.row(square.getRecyclerView(), 0), "我在：杭州·千岛湖房车营地"));
    }

    @Test
    public void shortVideoFromASubjectPageWithoutItsSubjectWithAClubAndNoPlace() {
        String me = Ui.signIn("13800000004");
        // Opening from a subject's page prefills that subject into the video post.
        Activity subject = open(new Intent(RuntimeEnvironment.getApplication(), SubjectTalkDetailActivity.class).putExtra("SUBJECT_ID", "s2"));
        Ui.text(subject.findViewById(R.id.talk_title), "房车改装心得");
        subject.findViewById(R.id.btn_add).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_small_video).performClick();
        Activity post = open(Ui.next(subject));
        assertEquals("房车改装心得", shown(post, R.id.chooseTalkContent));
        // Tapping the prefilled subject removes it; the stored post below has an empty subjectId.
        post.findViewById(R.id.chooseTalkContent).performClick();
        text(post, R.id.postContent, "营地的清晨");
        post.findViewById(R.id.post).performClick();
        // Video posts require a video before anything is sent.
        assertEquals("请选择视频！", ShadowToast.getTextOfLatestToast());
        post.findViewById(R.id.chooseVideo).performClick();
        // Choosing a video shows the video preview.
        assertEquals(View.VISIBLE, post.findViewById(R.id.video).getVisibility());

        // The club picker's first row supplies the club shown here and stored as club1.
        choose(post, post.findViewById(R.id.tvChooseTheme)::performClick, clubs -> Ui.row(Ui.list(clubs), 0).performClick());
        assertEquals("长三角房车俱乐部", shown(post, R.id.chooseThemeContent));
        choose(post, post.findViewById(R.id.tvCurrentPlace)::performClick, places -> {
            Ui.rows(Ui.list(places));
            // no_place clears the place, putting the label back to its default and storing an
            // empty address.
            places.findViewById(R.id.no_place).performClick();
        });
        assertEquals("所在位置", shown(post, R.id.tvCurrentPlace));
        send(post);

        ThreadInfoBean posted = newest(me);
        // The stored post has threadType 2 here, against 3 for the article below.
        assertEquals(2, posted.getThreadType());
        assertEquals("club1", posted.getClubId());
        assertEquals("", posted.getSubjectId());
        assertEquals("", posted.getAddress());
        assertEquals("video", posted.getDetailsList().get(0).getType());
        // The uploaded video's stored URL ends in .mp4, like clip.mp4 from setup.
        assertTrue(posted.getDetailsList().get(0).getFullFileUrl().endsWith(".mp4"));
    }

    @Test
    public void articleBlocksKeepTheOrderTheyAreDraggedTo() {
        String me = Ui.signIn("13800000002");
        Activity post = compose(R.id.ll_article);
        // The article's title is written in its own editor screen and comes back as that screen's
        // result.
        choose(post, post.findViewById(R.id.postContent)::performClick, editor -> {
            text(editor, R.id.content, "营地选择心得");
            editor.findViewById(R.id.save).performClick();
        });
        assertEquals("营地选择心得", shown(post, R.id.postContent));
        // Choosing a car nests two pickers: the brand screen opens a series screen for a result,
        // and the series it returns goes back to the post.
        choose(post, post.findViewById(R.id.tvChooseCar)::performClick, brands -> choose(brands, () -> Ui.tapBrand(brands, "安途"),
                series -> Ui.row(Ui.list(series), 1).performClick()));
        assertEquals("星辰", shown(post, R.id.chooseCarContent));
        RecyclerView blocks = post.findViewById(R.id.recyclerView);
        // An article with no blocks is refused with the same toast the video screen uses.
        post.findViewById(R.id.post).performClick();
        assertEquals("请选择视频！", ShadowToast.getTextOfLatestToast());
        // The first save in the word editor, with no text, is refused and leaves it open;
        // addBlock's own save then succeeds.
        addBlock(post, post.findViewById(R.id.add), R.id.ll_word, editor -> {
            editor.findViewById(R.id.save).performClick();
            assertEquals("请输入文字!", ShadowToast.getTextOfLatestToast());
            text(editor, R.id.content, "先看水电");
        });
        // add_item on a block inserts the new block after it: after row 0 here, after row 1 next,
        // giving text, photo, video.
        addBlock(post, Ui.row(blocks, 0).findViewById(R.id.add_item), R.id.ll_image, editor -> {
            editor.findViewById(R.id.chooseVideo).performClick();
            text(editor, R.id.content, "营地全景");
        });
        addBlock(post, Ui.row(blocks, 1).findViewById(R.id.add_item), R.id.ll_video, editor -> editor.findViewById(R.id.chooseVideo).performClick());
        assertEquals(List.of("text", "photo", "video"), types(blocks));

        // Dragging the last block, index 2, onto index 1 swaps the photo and video.
        drag(blocks, 2, 1);
        assertEquals(List.of("text", "video", "photo"), types(blocks));
        send(post);

        ThreadInfoBean posted = newest(me);
        assertEquals(3, posted.getThreadType());
        assertEquals("营地选择心得", posted.getTitle());
        assertEquals("星辰", posted.getSeriesName());
        // The server keeps the dragged order, so the stored details list is text, video, photo
        // too.
        assertEquals(List.of("text", "video", "photo"), posted.getDetailsList().stream().map(DetailsListBean::getType).collect(Collectors.toList()));
        assertEquals("先看水电", posted.getDetailsList().get(0).getValue());
        // The photo's caption is stored as desc on the block at index 2, where the drag put it.
        assertEquals("营地全景", posted.getDetailsList().get(2).getDesc());
    }

    private void addBlock(Activity post, View add, int type, Consumer<Activity> edit) {
        // add opens ChoosePostTypeDialog; type is the id of the block kind chosen in it.
        add.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ChoosePostTypeDialog);
        // edit runs before the final save, so it can first try saves that must fail and then fill
        // in the block.
        choose(post, dialog.findViewById(type)::performClick, editor -> {
            edit.accept(editor);
            editor.findViewById(R.id.save).performClick();
        });
    }

    private static List<String> types(RecyclerView blocks) {
        // Block types read from the block list's PostArticleBean rows, in display order.
        return Ui.<PostArticleBean>rows(blocks).stream().map(PostArticleBean::getType).collect(Collectors.toList());
    }

    /** A long press on one block, then a finger move until its top passes the top of another. */
    private static void drag(RecyclerView list, int from, int to) {
        // The drag starts from the centre of the row at from.
        View row = Ui.row(list, from);
        float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        // Moves the centre up by the gap between the two rows' tops plus one pixel, so the dragged
        // top just passes the other's. With tops at 200 and 100 and a centre at 250, end is 250 -
        // 100 - 1 = 149.
        float end = y - (row.getTop() - Ui.row(list, to).getTop()) - 1;
        long down = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // Holding still for 800 ms lets the long press fire before the finger moves.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
        for (int i = 1; i <= 20; i++) {
            // Twenty equal steps; with y 250 and end 149, step 10 is at 250 + (149 - 250) * 10 /
            // 20 = 199.5.
            list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x, y + (end - y) * i / 20, 0));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, end, 0));
        // The idle after release lets the drop finish before the order is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }
}
