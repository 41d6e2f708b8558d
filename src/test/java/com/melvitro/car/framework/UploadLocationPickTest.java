/*
 * Robolectric tests of picking pictures and a video from device storage, of uploading picked
 * pictures before a post is published, and of a location fix flowing to an RxBus event and to the
 * recommend feed query. setUp starts TestServer, stores the agreement flag and empties the public
 * Pictures directory, so each test sees only the images it writes with image. Published posts are
 * checked through the web API. Feed queries are checked through TestServer.server.lastQuery, which
 * pullFeed compares before and after a pull refresh.
 */
package com.melvitro.car.framework;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hanyousoft.hylibrary.util.ConfigUtil;
import com.hanyousoft.hylibrary.util.RxBus;
import com.melvitro.car.MainActivity;
import com.melvitro.car.R;
import com.melvitro.car.TestServer;
import com.melvitro.car.bean.DetailsListBean;
import com.melvitro.car.bean.LoginResultBean;
import com.melvitro.car.bean.PostDynamicBean;
import com.melvitro.car.bean.ThreadInfoBean;
import com.melvitro.car.components.quickrecyclerview.QuickRecyclerView;
import com.melvitro.car.constant.SharedPreferencesKey;
import com.melvitro.car.constant.rxevent.OnGetLocationEvent;
import com.melvitro.car.helper.LocationHelper;
import com.melvitro.car.ui.circle.PostDynamicActivity;
import com.melvitro.car.ui.circle.PostVideoActivity;
import com.melvitro.car.ui.circle.adapter.PostDynamicAdapter;
import com.melvitro.car.ui.home.dataprovider.RecommendDataProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import rx.Subscription;

/** QiNiu upload, location and picture picking. */
@RunWith(RobolectricTestRunner.class)
public class UploadLocationPickTest {
    private Application app;
    /**
     * The public Pictures directory, created and emptied before every test so file counts and
     * order depend only on the current test.
     */
    private File pictures;

    @Before
    public void setUp() {
        TestServer.start();
        app = RuntimeEnvironment.getApplication();
        new ConfigUtil(app).put(SharedPreferencesKey.IS_AGREE, "1");
        pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        for (File f : pictures.listFiles()) {
            f.delete();
        }
    }

    @Test
    public void galleryOffersImagesUpToNineForPostAndOneVideoForVideoPost() throws Exception {
        TestServer.signIn("13800000003");
        List<File> images = new ArrayList<>();
        // Eleven images, IMG_100 to IMG_110, are created from IMG_110 down to IMG_100, while each
        // is inserted at the front of the list. The list therefore holds IMG_100 first, and the
        // nine expected tiles are IMG_100 to IMG_108, the last ones created.
        for (int i = 10; i >= 0; i--) {
            images.add(0, image(pictures, "IMG_" + (100 + i) + ".jpg", i));
        }
        // A file in Pictures that is not an image; it must not become a tile.
        Files.write(new File(pictures, "notes.txt").toPath(), "x".getBytes());
        File movies = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES);
        movies.mkdirs();
        // The only file in Movies, which the video picker is expected to choose.
        File video = new File(movies, "trip.mp4");
        Files.write(video.toPath(), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});

        ActivityController<PostDynamicActivity> post = Robolectric.buildActivity(PostDynamicActivity.class).setup();
        RecyclerView grid = post.get().findViewById(R.id.recyclerView);
        // Before picking, the grid holds a single tile, and clicking it fills the grid with the
        // picked pictures.
        assertEquals(1, grid.getChildCount());
        grid.getChildAt(0).performClick();
        List<PostDynamicBean> tiles = ((PostDynamicAdapter) grid.getAdapter()).getData();
        // Eleven images exist, but only nine tiles appear, all of type img and in the order of
        // images.
        assertEquals(9, tiles.size());
        for (int i = 0; i < 9; i++) {
            assertEquals("img", tiles.get(i).getType());
            assertEquals(images.get(i).getAbsolutePath(), tiles.get(i).getUrl());
        }
        post.destroy();

        ActivityController<PostVideoActivity> postVideo = Robolectric.buildActivity(PostVideoActivity.class).setup();
        postVideo.get().findViewById(R.id.chooseVideo).performClick();
        // Choosing a video hides the chooser and shows the video view.
        assertTrue(postVideo.get().findViewById(R.id.video).isShown());
        assertFalse(postVideo.get().findViewById(R.id.chooseVideo).isShown());
        postVideo.destroy();
    }

    @Test
    public void postUploadsPicturesInOrderThenPublishes() throws Exception {
        LoginResultBean user = TestServer.signIn("13800000001");
        List<File> images = new ArrayList<>();
        // Three PNGs with shades 0, 40 and 80, so their bytes differ and the pick-order check
        // means something.
        for (int i = 0; i < 3; i++) {
            images.add(image(pictures, "P" + i + ".png", i * 40));
        }
        ActivityController<PostDynamicActivity> post = pickAll();
        ((TextView) post.get().findViewById(R.id.postContent)).setText("三张营地照片");
        post.get().findViewById(R.id.post).performClick();
        // Publishing waits on uploads and the server, so the success toast is polled; the screen
        // must then be finishing.
        assertTrue(TestServer.waitFor(() -> ShadowToast.showedToast("发布成功！")));
        assertTrue(post.get().isFinishing());

        // The user's first listed thread is read back from the server and must carry the text and
        // three details whose files match the images in pick order.
        ThreadInfoBean thread = MyRetrofit.getWebApi().loadUserThreadList("loadUserThreadList", 1, 10, "1", user.getUserId())
                .toBlocking().first().getData().getThreads().get(0);
        assertEquals("三张营地照片", thread.getTitle());
        List<DetailsListBean> details = thread.getDetailsList();
        assertEquals(3, details.size());
        for (int i = 0; i < 3; i++) {
            try (InputStream in = new URL(details.get(i).getFullFileUrl()).openStream()) {
                assertArrayEquals(Files.readAllBytes(images.get(i).toPath()), in.readAllBytes());
            }
        }
        post.destroy();
    }

    @Test
    public void failedUploadStopsAndTellsWithoutPublishing() throws Exception {
        LoginResultBean user = TestServer.signIn("13800000002");
        // The thread count before posting, used afterwards to show that nothing was published.
        int before = threadCount(user);
        File gone = null;
        for (int i = 0; i < 3; i++) {
            File f = image(pictures, "Q" + i + ".png", i * 50);
            // Keeps the second of the three images; it is deleted after picking, so its upload
            // fails partway through.
            gone = i == 1 ? f : gone;
        }
        ActivityController<PostDynamicActivity> post = pickAll();
        assertTrue(gone.delete());
        ((TextView) post.get().findViewById(R.id.postContent)).setText("上传会失败");
        post.get().findViewById(R.id.post).performClick();
        // On failure the toast shows, the screen stays open, and the user's thread count is
        // unchanged.
        assertTrue(TestServer.waitFor(() -> ShadowToast.showedToast("图片上传失败！")));
        assertFalse(post.get().isFinishing());
        assertEquals(before, threadCount(user));
        post.destroy();
    }

    @Test
    public void locationFixIsAnnouncedAndSentWithFeed() {
        List<OnGetLocationEvent> events = new ArrayList<>();
        // Subscribed before MainActivity starts so the first location event is not missed; it is
        // unsubscribed at the end of the test.
        Subscription sb = RxBus.getDefault().toObserverable(OnGetLocationEvent.class).subscribe(events::add);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(31.23);
        fix.setLongitude(121.47);
        fix.setTime(System.currentTimeMillis());
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // GPS is enabled and a fix at 31.23, 121.47 is simulated before MainActivity is built.
        shadowOf(lm).simulateLocation(fix);

        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        assertTrue(TestServer.waitFor(() -> !events.isEmpty()));
        // The event carries the coordinates as strings, and the feed query sends the same values
        // as lng and lat.
        assertEquals("121.47", events.get(0).getLng());
        assertEquals("31.23", events.get(0).getLat());
        Map<String, String> feed = pullFeed(main);
        assertEquals("121.47", feed.get("lng"));
        assertEquals("31.23", feed.get("lat"));
        main.destroy();

        events.clear();
        // Second phase: the cached location is cleared and both providers are disabled. The event
        // then reports "0" for both values, the cache stays null, and the feed sends empty lng and
        // lat.
        LocationHelper.location = null;
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        main = Robolectric.buildActivity(MainActivity.class).setup();
        assertTrue(TestServer.waitFor(() -> !events.isEmpty()));
        assertEquals("0", events.get(0).getLng());
        assertEquals("0", events.get(0).getLat());
        assertNull(LocationHelper.location);
        feed = pullFeed(main);
        assertEquals("", feed.get("lng"));
        assertEquals("", feed.get("lat"));
        main.destroy();
        sb.unsubscribe();
    }

    private Map<String, String> pullFeed(ActivityController<MainActivity> main) {
        QuickRecyclerView[] feed = new QuickRecyclerView[1];
        // Waits until the recommend feed is in the tree and its first load has reached the server.
        assertTrue(TestServer.waitFor(() -> (feed[0] = recommendFeed(main.get().getWindow().getDecorView())) != null
                && TestServer.server.lastQuery("loadAppRecommendNews") != null));
        Map<String, String> before = TestServer.server.lastQuery("loadAppRecommendNews");
        feed[0].pullRefresh();
        // The comparison is by reference, so any query recorded after the refresh ends the wait
        // even if it carries the same values.
        assertTrue(TestServer.waitFor(() -> TestServer.server.lastQuery("loadAppRecommendNews") != before));
        return TestServer.server.lastQuery("loadAppRecommendNews");
    }

    private static QuickRecyclerView recommendFeed(View view) {
        // The recommend feed is recognised by its data provider type, not by an id.
        if (view instanceof QuickRecyclerView && ((QuickRecyclerView) view).getDataProvider() instanceof RecommendDataProvider) {
            return (QuickRecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                QuickRecyclerView found = recommendFeed(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Builds the post screen and clicks its single tile, the same picking step the gallery test
     * checks.
     */
    private static ActivityController<PostDynamicActivity> pickAll() {
        ActivityController<PostDynamicActivity> post = Robolectric.buildActivity(PostDynamicActivity.class).setup();
        ((RecyclerView) post.get().findViewById(R.id.recyclerView)).getChildAt(0).performClick();
        return post;
    }

    private static int threadCount(LoginResultBean user) {
        // totalCount of the user's thread list, queried with type 1, read straight from the
        // server.
        return MyRetrofit.getWebApi().loadUserThreadList("loadUserThreadList", 1, 10, "1", user.getUserId())
                .toBlocking().first().getData().getTotalCount();
    }

    private static File image(File dir, String name, int shade) throws Exception {
        // An 8 by 6 RGB image with only pixel (0,0) set to a gray of the given shade; shade 40
        // gives 0x282828, so different shades give different bytes.
        BufferedImage img = new BufferedImage(8, 6, BufferedImage.TYPE_INT_RGB);
        img.setRGB(0, 0, shade * 0x010101);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Always encoded as PNG whatever the file name says, so the IMG_*.jpg files hold PNG data.
        ImageIO.write(img, "png", out);
        File file = new File(dir, name);
        Files.write(file.toPath(), out.toByteArray());
        return file;
    }
}
