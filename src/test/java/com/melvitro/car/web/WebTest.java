/*
 * Robolectric tests drive the app's web screens against TestServer: NewsDetailActivity,
 * WebViewActivity and WebVideoPlayerActivity. They reach into the WebView through ShadowWebView,
 * calling the installed clients' callbacks directly and reading back the loaded URLs, headers and
 * user agent. Page-to-native messages go through prompt, which calls onJsPrompt as a page's
 * prompt() would and returns the JsPromptResult. web and news build the Intents the screens take.
 * Each test starts signed out and destroys its own controllers.
 */
package com.melvitro.car.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JsPromptResult;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.melvitro.car.MyApplication;
import com.melvitro.car.R;
import com.melvitro.car.TestServer;
import com.melvitro.car.dialog.AskPriceDialog;
import com.melvitro.car.helper.LocationHelper;
import com.melvitro.car.repository.CurrentUserRepository;
import com.melvitro.car.ui.choosecar.CarSeriesDetailActivity;
import com.melvitro.car.ui.display.ZoomImageShowActivity;
import com.melvitro.car.ui.mine.SignUpActivity;
import com.melvitro.car.ui.web.NewsDetailActivity;
import com.melvitro.car.ui.web.WebVideoPlayerActivity;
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
import org.robolectric.shadows.ShadowWebView;

import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * Screens are built with Robolectric.buildActivity and destroyed at the end of each test by the
 * test itself.
 */
@RunWith(RobolectricTestRunner.class)
public class WebTest {

    @Before
    public void setUp() {
        // Started before any screen is built, since every screen loads its page or data from it.
        TestServer.start();
        // A null user signs out; tests that need a reader sign in through TestServer.signIn.
        CurrentUserRepository.saveUserBean(RuntimeEnvironment.getApplication(), null);
    }

    @Test
    public void newsPageShowsItsInfoAndAsksForSignInBeforeFavouriteOrComment() {
        ActivityController<NewsDetailActivity> controller = Robolectric.buildActivity(NewsDetailActivity.class, news("n1", 1)).setup();
        NewsDetailActivity page = controller.get();
        // A news screen loads baseUrl/app/news/ followed by its ID.
        assertEquals(TestServer.server.baseUrl() + "/app/news/n1", shadowOf(page.getWebView()).getLastLoadedUrl());
        // The comment count appears once the news info arrives from the server, 3 for n1.
        assertTrue(TestServer.waitFor(() -> "3".contentEquals(count(page))));
        page.findViewById(R.id.ll_favorite).performClick();
        assertEquals(SignUpActivity.class.getName(), next(page));
        page.findViewById(R.id.txt_comment_bar).performClick();
        assertEquals(SignUpActivity.class.getName(), next(page));
        // While signed out, the comment panel never opens; both taps lead to SignUpActivity.
        assertEquals(View.GONE, page.findViewById(R.id.fl_comment).getVisibility());

        page.findViewById(R.id.ll_share).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof MyShareDialog);
        // ll_copy in the share dialog copies the page URL with ?fromapp=1 added and shows a toast.
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_copy).performClick();
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        ClipboardManager clipboard = (ClipboardManager) page.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(TestServer.server.baseUrl() + "/app/news/n1?fromapp=1", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        controller.destroy();

        // a news the server no longer has: its info never comes, and share does nothing
        controller = Robolectric.buildActivity(NewsDetailActivity.class, news("n404", 1)).setup();
        NewsDetailActivity gone = controller.get();
        // For an ID the server lacks, a toast is all that arrives.
        assertTrue(TestServer.waitFor(() -> "文章不存在".equals(ShadowToast.getTextOfLatestToast())));
        // Cleared so a null latest dialog proves the share tap showed nothing, not that an earlier
        // dialog was missed.
        ShadowDialog.reset();
        gone.findViewById(R.id.ll_share).performClick();
        assertNull(ShadowDialog.getLatestDialog());
        controller.destroy();
    }

    @Test
    public void signedInReaderFavouritesAndCommentsAndBothStay() {
        TestServer.signIn("13700000781");
        ActivityController<NewsDetailActivity> controller = Robolectric.buildActivity(NewsDetailActivity.class, news("n9", 2)).setup();
        NewsDetailActivity page = controller.get();
        // n9 starts with 9 comments, so one more makes 10 below.
        assertTrue(TestServer.waitFor(() -> "9".contentEquals(count(page))));
        View favourite = page.findViewById(R.id.img_favorite);
        assertFalse(favourite.isSelected());
        page.findViewById(R.id.ll_favorite).performClick();
        assertTrue(TestServer.waitFor(favourite::isSelected));

        page.findViewById(R.id.txt_comment_bar).performClick();
        assertEquals(View.VISIBLE, page.findViewById(R.id.fl_comment).getVisibility());
        EditText edit = page.findViewById(R.id.edit_comment);
        // A comment of only spaces counts as empty and is refused with a toast.
        edit.setText("   ");
        page.findViewById(R.id.txt_submit_comment).performClick();
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());
        edit.setText("这款车的床很宽");
        page.findViewById(R.id.txt_submit_comment).performClick();
        assertTrue(TestServer.waitFor(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast())));
        // 9 + 1 = 10: the count goes up by one as soon as the comment is accepted.
        assertEquals("10", count(page));
        assertEquals(View.GONE, page.findViewById(R.id.fl_comment).getVisibility());
        // The page is told to refresh its comments by loading this javascript: URL into the
        // WebView.
        assertEquals("javascript:ReloadComment()", shadowOf(page.getWebView()).getLastLoadedUrl());
        controller.destroy();

        controller = Robolectric.buildActivity(NewsDetailActivity.class, news("n9", 2)).setup();
        NewsDetailActivity again = controller.get();
        // A fresh screen reads both the count and the favourite back from the server, showing they
        // were stored.
        assertTrue(TestServer.waitFor(() -> "10".contentEquals(count(again)) && again.findViewById(R.id.img_favorite).isSelected()));
        again.findViewById(R.id.ll_favorite).performClick();
        // Tapping favourite again removes it.
        assertTrue(TestServer.waitFor(() -> !again.findViewById(R.id.img_favorite).isSelected()));
        controller.destroy();
    }

    @Test
    public void webPageLoadsWithTheAppsHeadersAndFollowsTitleProgressErrorAndHistory() {
        String userId = TestServer.signIn("13700000783").getUserId();
        String url = TestServer.server.baseUrl() + "/app/media/authors/m5";
        // SHOW_SHARE puts a share button, id save, into the title bar.
        ActivityController<WebViewActivity> controller = Robolectric.buildActivity(WebViewActivity.class,
                web("改装老司机", url).putExtra("SHOW_SHARE", true)).setup();
        WebViewActivity page = controller.get();
        ShadowWebView web = shadowOf(page.getWebView());
        assertEquals(url, web.getLastLoadedUrl());
        // The page is loaded with extra HTTP headers carrying the user id, the system type and the
        // app name.
        assertEquals(userId, web.getLastAdditionalHttpHeaders().get("userId"));
        assertEquals("android", web.getLastAdditionalHttpHeaders().get("sysType"));
        assertEquals(MyApplication.APP_NAME, web.getLastAdditionalHttpHeaders().get("appName"));
        assertTrue(page.getWebView().getSettings().getUserAgentString().contains(" njcw/"));
        TextView title = page.findViewById(R.id.txt_main_title);
        assertEquals("改装老司机", title.getText().toString());
        // Called directly on the installed WebChromeClient; a page title replaces the one from the
        // Intent.
        web.getWebChromeClient().onReceivedTitle(page.getWebView(), "改装老司机的主页");
        assertEquals("改装老司机的主页", title.getText().toString());
        page.findViewById(R.id.save).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof MyShareDialog);
        ShadowDialog.getLatestDialog().dismiss();

        ProgressBar progress = page.findViewById(R.id.progress_bar);
        // The bar shows below 100 with the progress value and hides at 100.
        web.getWebChromeClient().onProgressChanged(page.getWebView(), 40);
        assertEquals(View.VISIBLE, progress.getVisibility());
        assertEquals(40, progress.getProgress());
        web.getWebChromeClient().onProgressChanged(page.getWebView(), 100);
        assertEquals(View.GONE, progress.getVisibility());

        // The same client as WebViewHelper's: links under the test server keep the app session in
        // the user agent, other sites drop it.
        assertFalse(web.getWebViewClient().shouldOverrideUrlLoading(page.getWebView(), TestServer.server.baseUrl() + "/app/news/n8"));
        assertTrue(page.getWebView().getSettings().getUserAgentString().contains(" appSession/"));
        assertFalse(web.getWebViewClient().shouldOverrideUrlLoading(page.getWebView(), "https://example.com/"));
        assertFalse(page.getWebView().getSettings().getUserAgentString().contains(" appSession/"));
        // tel: links are handed to the system as an ACTION_VIEW Intent, and the WebView doesn't
        // load them.
        assertTrue(web.getWebViewClient().shouldOverrideUrlLoading(page.getWebView(), "tel:4008001234"));
        Intent dial = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, dial.getAction());
        assertEquals("tel:4008001234", dial.getDataString());

        web.pushEntryToHistory(url);
        web.pushEntryToHistory(TestServer.server.baseUrl() + "/app/news/n8");
        // With two history entries, back steps the WebView back once and the screen stays open.
        page.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertEquals(1, web.getGoBackInvocations());
        assertFalse(page.isFinishing());

        // A load error shows the blank status view; after that, back closes the screen even with
        // history left.
        web.getWebViewClient().onReceivedError(page.getWebView(), -2, "net::ERR_NAME_NOT_RESOLVED", url);
        assertTrue(page.findViewById(R.id.txt_blank_view_status).isShown());
        page.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(page.isFinishing());
        controller.destroy();
    }

    @Test
    public void webPageWithoutANetworkSaysSoAndClosesOnOk() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the screen opens an alert instead of the page.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        ActivityController<WebViewActivity> controller = Robolectric.buildActivity(WebViewActivity.class,
                web("联系我们", TestServer.server.baseUrl() + "/app/contact/")).setup();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("网络不可用，请检查网络设置", ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The screen finishes from a posted message, so the looper is run before checking.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(controller.get().isFinishing());
        controller.destroy();
    }

    @Test
    public void videoPlayerPageLoadsTheBundledPlayerWithoutTitleAndGoesFullScreen() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebVideoPlayerActivity.class);
        intent.putExtra("VIDEO_URL", TestServer.server.baseUrl() + "/files/t9.mp4");
        ActivityController<WebVideoPlayerActivity> controller = Robolectric.buildActivity(WebVideoPlayerActivity.class, intent).setup();
        WebVideoPlayerActivity page = controller.get();
        String url = shadowOf(page.getWebView()).getLastLoadedUrl();
        // The player is a bundled HTML page opened with the video URL, autoplay=false and
        // poster=null in its query.
        assertEquals("file:///android_asset/videoPlayerHtml/index.html?videourl=" + TestServer.server.baseUrl()
                + "/files/t9.mp4&autoplay=false&poster=null", url);
        // Throws if the bundled page is missing, so this line checks the asset ships with the app.
        page.getAssets().open("videoPlayerHtml/index.html").close();
        assertEquals(View.GONE, page.findViewById(R.id.title_main).getVisibility());

        View video = new View(page);
        boolean[] hidden = new boolean[1];
        // Going full screen hides the normal layout, puts the video view into video_container and
        // turns to landscape.
        shadowOf(page.getWebView()).getWebChromeClient().onShowCustomView(video, () -> hidden[0] = true);
        assertEquals(View.GONE, page.findViewById(R.id.ll_root).getVisibility());
        assertEquals(video, ((ViewGroup) page.findViewById(R.id.video_container)).getChildAt(0));
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, page.getRequestedOrientation());
        // Back while full screen ends it through the callback and returns to portrait instead of
        // closing the screen.
        page.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(hidden[0]);
        assertEquals(View.VISIBLE, page.findViewById(R.id.ll_root).getVisibility());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, page.getRequestedOrientation());
        assertFalse(page.isFinishing());
        controller.destroy();
    }

    @Test
    public void jsBridgeOpensTheNativePagesAPageAsksFor() throws Exception {
        ActivityController<WebViewActivity> controller = Robolectric.buildActivity(WebViewActivity.class,
                web("营地", TestServer.server.baseUrl() + "/app/news/n5")).setup();
        WebViewActivity page = controller.get();
        // WEB_PAGE opens another WebViewActivity with the given title and no title bar; the prompt
        // result is not confirmed.
        JsPromptResult result = prompt(page, "NJCW_OPEN_PAGE", "{\"pageName\":\"WEB_PAGE\",\"data\":{\"title\":\"报名\",\"url\":\"" + TestServer.server.baseUrl()
                + "/app/AutoShowView/a1\",\"statusBarStyle\":1}}");
        assertFalse(result.getResult());
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("报名", next.getStringExtra("TITLE"));
        assertFalse(next.getBooleanExtra("SHOW_TITLE", true));
        // CAR_NEWS opens NewsDetailActivity with its type parsed to an int, 1 here, 2 for the next
        // message.
        prompt(page, "NJCW_OPEN_PAGE", "{\"pageName\":\"CAR_NEWS\",\"data\":{\"title\":\"防冻\",\"url\":\"u\",\"id\":\"n10\",\"type\":\"1\",\"isVideo\":\"0\"}}");
        next = shadowOf(page).getNextStartedActivity();
        assertEquals(NewsDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("TYPE", 0));
        assertEquals("n10", next.getStringExtra("ID"));
        prompt(page, "NJCW_OPEN_PAGE", "{\"pageName\":\"CAR_NEWS\",\"data\":{\"title\":\"布局\",\"url\":\"u\",\"id\":\"n3\",\"type\":\"2\",\"isVideo\":\"1\"}}");
        assertEquals(2, shadowOf(page).getNextStartedActivity().getIntExtra("TYPE", 0));
        // With an empty id and type 6, the same message opens the URL in WebViewActivity instead.
        prompt(page, "NJCW_OPEN_PAGE", "{\"pageName\":\"CAR_NEWS\",\"data\":{\"title\":\"外链\",\"url\":\"u\",\"id\":\"\",\"type\":\"6\",\"isVideo\":\"0\"}}");
        assertEquals(WebViewActivity.class.getName(), next(page));
        prompt(page, "NJCW_OPEN_PAGE", "{\"pageName\":\"CAR_SERIES\",\"data\":{\"seriesId\":\"104\"}}");
        next = shadowOf(page).getNextStartedActivity();
        assertEquals(CarSeriesDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("104", next.getStringExtra("ID"));
        // CAR_INQUIRY opens AskPriceDialog, not a new screen.
        prompt(page, "NJCW_OPEN_PAGE", "{\"pageName\":\"CAR_INQUIRY\",\"data\":{\"logoUrl\":\"\",\"seriesId\":\"104\",\"modelName\":\"荒原四驱版\",\"dealerId\":\"d1\"}}");
        assertTrue(ShadowDialog.getLatestDialog() instanceof AskPriceDialog && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();
        // Data that isn't JSON ends in a toast.
        prompt(page, "NJCW_OPEN_PAGE", "not json");
        assertEquals("数据处理失败", ShadowToast.getTextOfLatestToast());

        prompt(page, "NJCW_OPEN_IMAGE", "{\"imgUrl\":\"a.jpg\"}");
        next = shadowOf(page).getNextStartedActivity();
        assertEquals(ZoomImageShowActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(List.of("a.jpg"), next.getStringArrayListExtra("pic_array"));
        // Empty URLs are dropped, so ["a.jpg", "", "c.jpg"] becomes ["a.jpg", "c.jpg"] and c.jpg
        // sits at index 1, not 2.
        prompt(page, "NJCW_OPEN_IMAGE_LIST", "{\"currImgUrl\":\"c.jpg\",\"data\":[\"a.jpg\",\"\",\"c.jpg\"]}");
        next = shadowOf(page).getNextStartedActivity();
        assertEquals(List.of("a.jpg", "c.jpg"), next.getStringArrayListExtra("pic_array"));
        assertEquals(1, next.getIntExtra("pic_cur", 0));
        // NJCW_OPEN_WEBPAGE with empty data starts nothing.
        prompt(page, "NJCW_OPEN_WEBPAGE", "{}");
        assertNull(next(page));
        controller.destroy();
    }

    @Test
    public void jsBridgeAnswersThePageAndDrivesTheWindow() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // Cleared so the first NJCW_LOCATION answer is the one given before any fix.
        LocationHelper.location = null;
        ActivityController<WebViewActivity> controller = Robolectric.buildActivity(WebViewActivity.class,
                web("认证", TestServer.server.baseUrl() + "/app/user/auth")).setup();
        WebViewActivity page = controller.get();
        JsPromptResult user = prompt(page, "NJCW_GET_USER_INFO", "");
        // Signed out, the user-info answer is confirmed with an empty string.
        assertTrue(TestServer.waitFor(user::getResult));
        assertEquals("", user.getStringResult());
        String userId = TestServer.signIn("13700000784").getUserId();
        JsPromptResult signedIn = prompt(page, "NJCW_GET_USER_INFO", "");
        assertTrue(TestServer.waitFor(signedIn::getResult));
        // Signed in, it is JSON holding the reader's id under UserId.
        assertEquals(userId, new JSONObject(signedIn.getStringResult()).getString("UserId"));
        assertTrue(new JSONObject(prompt(page, "NJCW_NET_STATE", "").getStringResult()).has("netInfo"));

        // Before any fix the location answer is empty; once LocationHelper.location is set, it
        // carries lng and lat as strings.
        assertEquals("", prompt(page, "NJCW_LOCATION", "").getStringResult());
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLongitude(121.5);
        fix.setLatitude(31.25);
        LocationManager locations = (LocationManager) page.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(locations).simulateLocation(fix);
        assertTrue(TestServer.waitFor(() -> LocationHelper.location != null));
        JSONObject where = new JSONObject(prompt(page, "NJCW_LOCATION", "").getStringResult());
        assertEquals("121.5", where.getString("lng"));
        assertEquals("31.25", where.getString("lat"));

        prompt(page, "NJCW_OPEN_LOADING", "");
        // NJCW_OPEN_LOADING shows a ProgressDialog and NJCW_CLOSE_LOADING hides it.
        assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog && ShadowDialog.getLatestDialog().isShowing());
        prompt(page, "NJCW_CLOSE_LOADING", "");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // With share data, even an empty title, the share dialog opens at once.
        prompt(page, "NJCW_SHARE", "{\"title\":\"\",\"desc\":\"实名认证\",\"url\":\"" + TestServer.server.baseUrl() + "/app/user/auth\"}");
        assertTrue(ShadowDialog.getLatestDialog() instanceof MyShareDialog);
        ShadowDialog.getLatestDialog().dismiss();
        // Without data, the screen asks the page for its share info by loading JavaScript that
        // calls window.mobile.onShareHtml.
        prompt(page, "NJCW_SHARE", "");
        assertTrue(shadowOf(page.getWebView()).getLastLoadedUrl().contains("window.mobile.onShareHtml("));
        // The page's reply is played by calling the registered interface directly.
        Object mobile = shadowOf(page.getWebView()).getJavascriptInterface("mobile");
        Method onShareHtml = mobile.getClass().getMethod("onShareHtml", String.class);
        // Needed because the interface object's class is private, which blocks reflective calls
        // from this package.
        onShareHtml.setAccessible(true);
        onShareHtml.invoke(mobile, "{\"title\":\"实名认证\",\"image\":\"\",\"content\":\"上传身份证\"}");
        assertTrue(ShadowDialog.getLatestDialog() instanceof MyShareDialog && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();

        // NJCW_HIDE_TITLE_BAR hides the title bar; going back a page shows it again.
        prompt(page, "NJCW_HIDE_TITLE_BAR", "");
        assertEquals(View.GONE, page.findViewById(R.id.title_main).getVisibility());
        shadowOf(page.getWebView()).pushEntryToHistory(TestServer.server.baseUrl() + "/app/user/auth");
        shadowOf(page.getWebView()).pushEntryToHistory(TestServer.server.baseUrl() + "/app/user/auth/2");
        page.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertEquals(View.VISIBLE, page.findViewById(R.id.title_main).getVisibility());
        // NJCW_CLOSE_WINDOW finishes the screen.
        prompt(page, "NJCW_CLOSE_WINDOW", "");
        assertTrue(page.isFinishing());
        controller.destroy();
    }

    @Test
    public void jsCommentReplySetsTheTargetOfTheNextCommentOnly() throws Exception {
        TestServer.signIn("13700000785");
        ActivityController<NewsDetailActivity> controller = Robolectric.buildActivity(NewsDetailActivity.class, news("n14", 1)).setup();
        NewsDetailActivity page = controller.get();
        assertTrue(TestServer.waitFor(() -> "5".contentEquals(count(page))));
        // CAR_COMMENT opens the comment panel aimed at another news item, n6, and comment c1.
        prompt(page, "NJCW_OPEN_PAGE", "{\"pageName\":\"CAR_COMMENT\",\"data\":{\"newsId\":\"n6\",\"commentId\":\"c1\",\"type\":1}}");
        assertEquals(View.VISIBLE, page.findViewById(R.id.fl_comment).getVisibility());
        ((EditText) page.findViewById(R.id.edit_comment)).setText("同意楼上");
        page.findViewById(R.id.txt_submit_comment).performClick();
        assertTrue(TestServer.waitFor(() -> page.findViewById(R.id.fl_comment).getVisibility() == View.GONE));
        page.findViewById(R.id.txt_comment_bar).performClick();
        ((EditText) page.findViewById(R.id.edit_comment)).setText("第一次开房车很紧张");
        // The next comment, from the comment bar, goes to the screen's own news n14 again.
        page.findViewById(R.id.txt_submit_comment).performClick();
        assertTrue(TestServer.waitFor(() -> page.findViewById(R.id.fl_comment).getVisibility() == View.GONE));
        // The pages served by the test server show where each comment landed: only the reply on
        // n6.
        assertTrue(html("/app/news/n6").contains("同意楼上"));
        assertTrue(html("/app/news/n14").contains("第一次开房车很紧张"));
        assertFalse(html("/app/news/n14").contains("同意楼上"));
        controller.destroy();
    }

    static JsPromptResult prompt(WebViewActivity page, String message, String data) {
        // The result's receiver ignores answers; callers read getResult and getStringResult from
        // it.
        JsPromptResult result = new JsPromptResult(done -> {
        });
        // Fails unless the chrome client claims the prompt; the page's current URL is passed as
        // the prompt's origin.
        assertTrue(shadowOf(page.getWebView()).getWebChromeClient().onJsPrompt(page.getWebView(), page.getWebView().getUrl(), message, data, result));
        return result;
    }

    static String html(String path) throws Exception {
        // Fetches a test-server page and returns its body as UTF-8.
        try (InputStream in = new URL(TestServer.server.baseUrl() + path).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** The Intent that WebOpenPageHelper.goWebPage(context, title, url) puts together. */
    static Intent web(String title, String url) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class);
        intent.putExtra("URL", url);
        intent.putExtra("TITLE", title);
        intent.putExtra("SHOW_TITLE", true);
        return intent;
    }

    /** The Intent that WebOpenPageHelper.goNewsDetailPage / goVideoDetailPage put together. */
    static Intent news(String id, int type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewsDetailActivity.class);
        intent.putExtra("URL", TestServer.server.baseUrl() + "/app/news/" + id);
        intent.putExtra("TITLE", "资讯");
        intent.putExtra("ID", id);
        intent.putExtra("TYPE", type);
        intent.putExtra("SHOW_TITLE", false);
        intent.putExtra("BLACK_STATUS_BAR", false);
        return intent;
    }

    static CharSequence count(Activity page) {
        // The news screen's comment counter, read as shown.
        return ((TextView) page.findViewById(R.id.txt_comment_counts)).getText();
    }

    static String next(Activity activity) {
        // Class name of the next started screen, or null when none was started.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }
}
