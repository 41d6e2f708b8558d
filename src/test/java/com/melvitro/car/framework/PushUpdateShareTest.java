/*
 * Robolectric tests of how the app reacts to JPush broadcasts, of the version check with its APK
 * download and install, and of the share dialog on the mine tab. Pushes and download completions
 * are delivered as broadcasts through send, which idles the main looper so receivers and the
 * activities they start have run before the checks. Started activities are read from the shadow
 * application or activity rather than launched. setUp starts TestServer, stores the agreement flag
 * and grants fine location. publishVersion changes what later version checks see, so the update
 * test runs its three phases in order.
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
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.hanyousoft.hylibrary.util.ConfigUtil;
import com.hanyousoft.hylibrary.util.RxBus;
import com.melvitro.car.MainActivity;
import com.melvitro.car.R;
import com.melvitro.car.TestServer;
import com.melvitro.car.WelcomeActivity;
import com.melvitro.car.constant.SharedPreferencesKey;
import com.melvitro.car.constant.WebUrl;
import com.melvitro.car.constant.rxevent.ChangeNavigationBarEvent;
import com.melvitro.car.helper.CheckVersionHelper;
import com.melvitro.car.ui.web.NewsDetailActivity;
import com.melvitro.car.ui.web.WebViewActivity;
import com.melvitro.car.wxapi.MyShareDialog;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

/** JPush, the app update and WeChat share. */
@RunWith(RobolectricTestRunner.class)
public class PushUpdateShareTest {
    /**
     * Set in setUp from Robolectric's application, and used to send broadcasts and to read started
     * activities and system services.
     */
    private Application app;

    @Before
    public void setUp() {
        TestServer.start();
        app = RuntimeEnvironment.getApplication();
        new ConfigUtil(app).put(SharedPreferencesKey.IS_AGREE, "1");
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    @Test
    public void openedPushWithoutRunningAppGoesThroughLauncherToNews() {
        String url = TestServer.server.baseUrl() + "/app/news/n1";
        // An opened notification with no screen running makes the receiver start WelcomeActivity,
        // which forwards to MainActivity, which then opens the news.
        send(push("cn.jpush.android.intent.NOTIFICATION_OPENED", "{\"NewsType\":\"1\",\"NewsUrl\":\"" + url + "\",\"Id\":\"n1\",\"IsVideo\":false}"));
        Intent launch = shadowOf(app).getNextStartedActivity();
        assertEquals(WelcomeActivity.class.getName(), launch.getComponent().getClassName());

        ActivityController<WelcomeActivity> welcome = Robolectric.buildActivity(WelcomeActivity.class, launch).setup();
        Intent[] next = new Intent[1];
        // WelcomeActivity moves on asynchronously, so its next intent is polled and then used to
        // build MainActivity.
        assertTrue(TestServer.waitFor(() -> (next[0] = shadowOf(welcome.get()).getNextStartedActivity()) != null));
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, next[0]).setup();
        Intent news = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(NewsDetailActivity.class.getName(), news.getComponent().getClassName());
        assertEquals(url, news.getStringExtra("URL"));
        assertEquals("n1", news.getStringExtra("ID"));
        // This payload has no title field, so TITLE comes from the push's own TITLE extra set in
        // push; TYPE is NewsType read as an int.
        assertEquals("房车新闻", news.getStringExtra("TITLE"));
        assertEquals(1, news.getIntExtra("TYPE", 0));
        main.destroy();
        welcome.destroy();
    }

    @Test
    public void openedPushInRunningAppOpensNewsVideoOrWebPageAndOthersNothing() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        String base = TestServer.server.baseUrl();
        // With MainActivity running, an opened push goes straight to news detail. Here the
        // payload's title wins over the push title, and NewsType 2 becomes TYPE 2.
        send(push("cn.jpush.android.intent.NOTIFICATION_OPENED", "{\"NewsType\":\"2\",\"NewsUrl\":\"" + base + "/app/news/n3\",\"Id\":\"n3\",\"title\":\"视频\",\"IsVideo\":true}"));
        Intent video = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(NewsDetailActivity.class.getName(), video.getComponent().getClassName());
        assertEquals(2, video.getIntExtra("TYPE", 0));
        assertEquals("视频", video.getStringExtra("TITLE"));

        // A payload with only a URL, and no NewsType or Id, opens the generic web page with that
        // URL.
        send(push("cn.jpush.android.intent.NOTIFICATION_OPENED", "{\"NewsUrl\":\"" + base + "/app/suggest\"}"));
        Intent web = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(base + "/app/suggest", web.getStringExtra("URL"));

        // Neither a received-but-not-opened push nor an opened push whose data is not JSON may
        // start anything from the activity or the application.
        send(push("cn.jpush.android.intent.NOTIFICATION_RECEIVED", "{\"NewsType\":\"1\"}"));
        send(push("cn.jpush.android.intent.NOTIFICATION_OPENED", "not json"));
        assertNull(shadowOf(main.get()).getNextStartedActivity());
        assertNull(shadowOf(app).getNextStartedActivity());
        main.destroy();
    }

    @Test
    public void noNewVersionThenPublishedOneIsOfferedDownloadedAndInstalled() throws Exception {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        String[] message = new String[1];
        // First phase: nothing newer has been published, so the callback gets the no-new-version
        // text and no alert appears.
        CheckVersionHelper check = new CheckVersionHelper(main.get());
        check.setCallback(new NoNewVersion(message));
        check.checkVersion();
        assertTrue(TestServer.waitFor(() -> message[0] != null));
        assertEquals("已是最新版本", message[0]);
        assertNull(latestAlert());
        main.destroy();

        // Arbitrary bytes that act as the APK; only byte equality with the installed file is
        // checked.
        byte[] apk = "PK release 2".getBytes();
        // Publishing version 2 with a second argument of 0 makes the next launch show an alert
        // with the notes and a visible negative button. In the third phase that argument is 1, and
        // the button is hidden.
        TestServer.server.publishVersion(2, 0, "1. 新增房车营地频道", apk);
        main = Robolectric.buildActivity(MainActivity.class).setup();
        AlertDialog[] dialog = new AlertDialog[1];
        assertTrue(TestServer.waitFor(() -> (dialog[0] = latestAlert()) != null));
        assertEquals("1. 新增房车营地频道", ((TextView) dialog[0].findViewById(android.R.id.message)).getText().toString());
        assertTrue(dialog[0].getButton(DialogInterface.BUTTON_NEGATIVE).isShown());
        dialog[0].getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idles the main looper so the click handler's download start and its toast have run
        // before the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowToast.showedToast("开始下载，请稍候"));

        // The download id is read back from preferences and used to find the request queued with
        // the shadow DownloadManager.
        long id = new ConfigUtil(app).getLong(SharedPreferencesKey.DOWNLOAD_ID);
        DownloadManager.Request request = shadowOf((DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE)).getRequest(id);
        File file = new File(shadowOf(request).getDestination().getPath());
        assertEquals(CheckVersionHelper.getDownloadAppPath(), file.getPath());
        // The shadow manager transfers nothing, so the test fetches the request's URL itself and
        // writes the bytes to the request's destination.
        try (InputStream in = new URL(shadowOf(request).getUri().toString()).openStream()) {
            Files.write(file.toPath(), in.readAllBytes());
        }
        // A completion for another id (id + 1) must be ignored; only the stored id triggers the
        // install intent.
        send(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id + 1));
        assertNull(shadowOf(app).getNextStartedActivity());
        send(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The install intent's data must point at the written file, checked by comparing its bytes
        // with the published APK.
        assertArrayEquals(apk, Files.readAllBytes(new File(install.getData().getPath()).toPath()));
        main.destroy();

        TestServer.server.publishVersion(3, 1, "必须更新", apk);
        main = Robolectric.buildActivity(MainActivity.class).setup();
        // Third phase: the wait requires the negative button to be hidden, and pressing back must
        // leave the alert showing.
        assertTrue(TestServer.waitFor(() -> (dialog[0] = latestAlert()) != null && !dialog[0].getButton(DialogInterface.BUTTON_NEGATIVE).isShown()));
        assertEquals("必须更新", ((TextView) dialog[0].findViewById(android.R.id.message)).getText().toString());
        dialog[0].onBackPressed();
        assertTrue(dialog[0].isShowing());
        main.destroy();
    }

    @Test
    public void mineShareOffersWeChatWhichIsMissingAndCopiesLink() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // Event 4 switches the bottom navigation to the mine tab; idling lets the RxBus delivery
        // run.
        RxBus.getDefault().post(new ChangeNavigationBarEvent(4));
        shadowOf(Looper.getMainLooper()).idle();
        View share = main.get().findViewById(R.id.btn_share);
        assertTrue(share.isShown());
        // Each WeChat target is tried on a freshly opened dialog. Each click must close the dialog
        // and toast that the client is not installed.
        for (int option : new int[]{R.id.ll_wx_session, R.id.ll_wx_timeline}) {
            share.performClick();
            MyShareDialog dialog = shareDialog();
            // Clears earlier toasts so that the latest toast read below belongs to this click.
            ShadowToast.reset();
            dialog.findViewById(option).performClick();
            assertFalse(dialog.isShowing());
            assertEquals("未安装微信客户端", ShadowToast.getTextOfLatestToast());
        }
        share.performClick();
        shareDialog().findViewById(R.id.ll_copy).performClick();
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied link is the download URL with fromapp=1 appended.
        assertEquals(WebUrl.APP_DOWNLOAD + "?fromapp=1", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        main.destroy();
    }

    private static MyShareDialog shareDialog() {
        // Searches all shown dialogs, not only the latest, and returns the first MyShareDialog
        // still showing, or null if there is none.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof MyShareDialog && d.isShowing()) {
                return (MyShareDialog) d;
            }
        }
        return null;
    }

    /**
     * Records only the no-new-version text, into the caller's one-element array; the other
     * callbacks do nothing.
     */
    private static class NoNewVersion implements CheckVersionHelper.CheckVersionCallback {
        private final String[] message;

        NoNewVersion(String[] message) {
            this.message = message;
        }

        @Override
        public void onCheckNoNewVersion(String text) {
            message[0] = text;
        }

        @Override
        public void onCheckStart() {
        }

        @Override
        public void onCheckError(String msg) {
        }

        @Override
        public void onShowDialog() {
        }

        @Override
        public void onCheckFinish() {
        }
    }

    private void send(Intent intent) {
        // Broadcast delivery and anything it posts run on the main looper, which must be idled
        // before the checks.
        app.sendBroadcast(intent);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private AlertDialog latestAlert() {
        Dialog d = ShadowDialog.getLatestDialog();
        // Returns null unless the latest dialog is an AlertDialog that is still showing, so a
        // dismissed alert or a share dialog counts as no alert.
        return d instanceof AlertDialog && d.isShowing() ? (AlertDialog) d : null;
    }

    private static Intent push(String action, String data) {
        try {
            // Builds the broadcast for the app's package and category, with the title in the TITLE
            // extra and the payload wrapped as the data field of a JSON object in EXTRA.
            return new Intent(action).addCategory("com.melvitro.car").setPackage("com.melvitro.car")
                    .putExtra("cn.jpush.android.TITLE", "房车新闻")
                    .putExtra("cn.jpush.android.EXTRA", new JSONObject().put("data", data).toString());
        } catch (Exception e) {
            // JSONObject.put declares the checked JSONException, which is rethrown unchecked so
            // callers need no throws clause.
            throw new IllegalStateException(e);
        }
    }
}
