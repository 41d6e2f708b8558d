/*
 * Robolectric tests of two screens against TestServer. The first checks that a car series banner
 * opens the zoom image viewer, which pages between pictures and saves one. The second and third
 * check the short-video player's comment panel, which loads comments, follows the keyboard, posts,
 * and enforces sign-in and non-blank input. Asynchronous loads are polled with TestServer.waitFor,
 * while clicks are driven directly and toasts, started intents and server data are checked.
 * keyboard and the static screenHeight simulate the soft keyboard by shrinking the default display
 * and calling the HeightProvider's layout callback.
 */
package com.melvitro.car.display;

import static com.melvitro.car.TestServer.find;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.hanyousoft.hylibrary.customview.banner.MyBanner;
import com.melvitro.car.R;
import com.melvitro.car.TestServer;
import com.melvitro.car.bean.ThreadInfoBean;
import com.melvitro.car.framework.MyRetrofit;
import com.melvitro.car.repository.CurrentUserRepository;
import com.melvitro.car.ui.choosecar.CarSeriesDetailActivity;
import com.melvitro.car.ui.circle.SmallVideoPlayActivity;
import com.melvitro.car.ui.display.ZoomImageShowActivity;
import com.melvitro.car.ui.mine.SignUpActivity;
import com.melvitro.car.util.HeightProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDisplay;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;

/** The image viewer and the short-video comment panel. */
@RunWith(RobolectricTestRunner.class)
public class DisplayTest {
    /**
     * Holds the full display height, captured on the first keyboard call. Every later shrink is
     * measured from it, and being static it is kept across test instances.
     */
    private static int screenHeight;

    @Before
    public void setUp() {
        TestServer.start();
    }

    @Test
    public void seriesBannerOpensViewerAtTappedPictureAndSavesIt() throws Exception {
        Intent intent = new Intent().putExtra("ID", "101").putExtra("NAME", "安途 旅行家");
        ActivityController<CarSeriesDetailActivity> series = Robolectric.buildActivity(CarSeriesDetailActivity.class, intent).setup();
        MyBanner<?>[] banner = new MyBanner<?>[1];
        // Waits for the banner to be attached and to hold more than one picture, since the test
        // taps the second one.
        assertTrue(TestServer.waitFor(() -> (banner[0] = find(series.get().getWindow().getDecorView(), MyBanner.class)) != null
                && banner[0].getBannerBeen().size() > 1));
        // Auto-sliding is stopped so the page cannot change between selecting item 1 and clicking
        // it.
        banner[0].stopSlide();
        ViewPager pager = find(banner[0], ViewPager.class);
        pager.setCurrentItem(1, false);
        // Item 1 sits one page width in, so for a width of 1080 this waits for scrollX 1080. shown
        // then picks the child whose left edge is at that offset.
        TestServer.waitFor(() -> pager.getScrollX() == pager.getWidth());
        shown(pager).performClick();

        // The viewer is built from the intent the banner click would start, and its picture list
        // is kept for the byte comparison below.
        Intent viewer = shadowOf(series.get()).getNextStartedActivity();
        ArrayList<String> pictures = viewer.getStringArrayListExtra("pic_array");
        ActivityController<ZoomImageShowActivity> zoom = Robolectric.buildActivity(ZoomImageShowActivity.class, viewer).setup();
        TextView page = zoom.get().findViewById(R.id.currentPage);
        ViewPager photos = zoom.get().findViewById(R.id.viewpager);
        // The counter is one-based: index 1 of two pictures shows 2/2, and moving to index 0
        // updates it to 1/2.
        assertEquals("2/2", page.getText().toString());
        assertEquals(1, photos.getCurrentItem());
        photos.setCurrentItem(0);
        assertEquals("1/2", page.getText().toString());

        zoom.get().findViewById(R.id.download_btn).performClick();
        // Saving is asynchronous, so the toast is polled; afterwards exactly one file must exist
        // in the public Pictures directory.
        assertTrue(TestServer.waitFor(() -> ShadowToast.showedToast("图片已保存到相册")));
        File[] saved = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).listFiles();
        assertEquals(1, saved.length);
        // The viewer is on index 0 when saving, so the saved bytes must equal the first picture
        // fetched again from its URL.
        try (InputStream in = new URL(pictures.get(0)).openStream()) {
            assertArrayEquals(in.readAllBytes(), Files.readAllBytes(saved[0].toPath()));
        }
        zoom.destroy();
        series.destroy();
    }

    @Test
    public void commentPanelListsPostsAndRidesAboveKeyboard() {
        TestServer.signIn("13900001201");
        ActivityController<SmallVideoPlayActivity> play = Robolectric.buildActivity(SmallVideoPlayActivity.class, videos()).setup();
        View[] page = new View[1];
        // Pages are found by the tag item plus their position; item0 appears once the pager has
        // bound the first video.
        assertTrue(TestServer.waitFor(() -> (page[0] = play.get().findViewById(R.id.viewpager).findViewWithTag("item0")) != null));
        assertEquals("拖挂房车第一次倒车入库", ((TextView) page[0].findViewById(R.id.txt_video_title)).getText().toString());
        page[0].findViewById(R.id.img_comment).performClick();

        View panel = play.get().findViewById(R.id.tiktok_comment);
        TextView title = panel.findViewById(R.id.txt_title);
        // The comment count and the list arrive from the server asynchronously, so both the title
        // and the list text are polled.
        assertTrue(TestServer.waitFor(() -> "1条评论".equals(title.getText().toString())));
        assertTrue(panel.isShown());
        assertTrue(TestServer.waitFor(() -> texts(panel.findViewById(R.id.comment_quick_recycler_view)).contains("多练几次就熟了")));

        View bar = panel.findViewById(R.id.fl_comment);
        panel.findViewById(R.id.edit_fl).performClick();
        assertTrue(bar.isShown());
        // Tapping the input area opened the HeightProvider popup, which the shadow application
        // reports as its latest popup window.
        HeightProvider keyboard = (HeightProvider) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // A 600 pixel keyboard shrinks the display by 600, and the bar must move up by exactly
        // -600. A height of 0 restores the display, and the bar hides.
        keyboard(keyboard, 600);
        assertEquals(-600f, bar.getTranslationY(), 0f);
        keyboard(keyboard, 0);
        assertFalse(bar.isShown());

        panel.findViewById(R.id.edit_fl).performClick();
        ((TextView) panel.findViewById(R.id.edit_comment)).setText("倒车多看后视镜");
        // A successful submit hides the bar and raises the server's comment total for thread t2
        // from 1 to 2.
        panel.findViewById(R.id.txt_submit_comment).performClick();
        assertTrue(TestServer.waitFor(() -> ShadowToast.showedToast("提交成功")));
        assertFalse(bar.isShown());
        // Queried directly through the web API rather than the screen, so this checks what the
        // server stored.
        assertEquals(2, MyRetrofit.getWebApi().loadCommentList("loadCommentList", "t2", 1, 10).toBlocking().first().getData().getTotalCount());
        play.destroy();
    }

    @Test
    public void commentPanelAsksSignInOpensInputForNoCommentsAndRefusesBlank() {
        // Clearing the saved user makes the comment tap start SignUpActivity and leave the panel
        // hidden.
        CurrentUserRepository.saveUserBean(RuntimeEnvironment.getApplication(), null);
        // current 1 starts the player on the second video, whose page is tagged item1.
        ActivityController<SmallVideoPlayActivity> play = Robolectric.buildActivity(SmallVideoPlayActivity.class,
                videos().putExtra("current", 1)).setup();
        View[] page = new View[1];
        assertTrue(TestServer.waitFor(() -> (page[0] = play.get().findViewById(R.id.viewpager).findViewWithTag("item1")) != null));
        page[0].findViewById(R.id.img_comment).performClick();
        assertEquals(SignUpActivity.class.getName(), shadowOf(play.get()).getNextStartedActivity().getComponent().getClassName());
        View panel = play.get().findViewById(R.id.tiktok_comment);
        assertFalse(panel.isShown());

        TestServer.signIn("13900001202");
        page[0].findViewById(R.id.img_comment).performClick();
        TextView title = panel.findViewById(R.id.txt_title);
        // With zero comments, the panel opens with the input bar already shown instead of waiting
        // for a tap.
        assertTrue(TestServer.waitFor(() -> "0条评论".equals(title.getText().toString())));
        assertTrue(panel.findViewById(R.id.fl_comment).isShown());
        ((TextView) panel.findViewById(R.id.edit_comment)).setText("   ");
        panel.findViewById(R.id.txt_submit_comment).performClick();
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());
        assertTrue(panel.findViewById(R.id.fl_comment).isShown());
        play.destroy();
    }

    private static Intent videos() {
        // Loads page 1 of ten videos from the server and hands the list to the player, with
        // pageNum set to 2 because page 1 is already loaded here.
        ArrayList<ThreadInfoBean> threads = new ArrayList<>(MyRetrofit.getWebApi()
                .loadThreadVideoList("loadThreadVideoList", "", 1, 10).toBlocking().first().getData().getThreads());
        return new Intent().putParcelableArrayListExtra("threads", threads).putExtra("pageNum", 2).putExtra("current", 0);
    }

    /** The soft keyboard of the given height coming up (0: going away): the window's visible frame shrinks by it. */
    private static void keyboard(HeightProvider provider, int height) {
        Display display = ShadowDisplay.getDefaultDisplay();
        // Zero means the height has not been read yet. Reading it only once keeps an already
        // shrunk height from being taken as the full one.
        if (screenHeight == 0) {
            screenHeight = display.getHeight();
        }
        shadowOf(display).setHeight(screenHeight - height);
        // The provider is driven directly, without waiting for a layout pass, so it reads the new
        // display height at once.
        provider.onGlobalLayout();
    }

    private static String texts(View view) {
        // Each TextView adds its text and a newline, even when empty, and its subtree stops there.
        // Visibility is not checked here.
        if (view instanceof TextView) {
            return ((TextView) view).getText() + "\n";
        }
        StringBuilder out = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }

    private static View shown(ViewGroup pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            // The child whose left edge equals the current scroll is the page in view; the result
            // is null when no child lines up.
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                return pager.getChildAt(i);
            }
        }
        return null;
    }

}
