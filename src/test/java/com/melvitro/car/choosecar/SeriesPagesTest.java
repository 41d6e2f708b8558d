/*
 * Robolectric tests that drive the choose-car screens against TestServer: the brand page with its
 * on-sale and stopped tabs, series detail, the model list, the ask-price dialog and the brand
 * picker in its two pick modes. Each test builds an activity from the same intent its caller would
 * send, waits with TestServer.waitFor for server data to fill the views, then clicks and reads the
 * intent, dialog or toast that results. Clicks produce intents that are read with
 * getNextStartedActivity, which returns them oldest first, so each test reads them in the order it
 * clicks. Screen height is fixed by the qualifiers so lists lay out the same number of rows every
 * run.
 */
package com.melvitro.car.choosecar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.location.Location;
import android.location.LocationManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.melvitro.car.R;
import com.melvitro.car.TestServer;
import com.melvitro.car.bean.BrandBean;
import com.melvitro.car.components.SideBar;
import com.melvitro.car.components.quickrecyclerview.QuickRecyclerView;
import com.melvitro.car.dialog.AskPriceDialog;
import com.melvitro.car.repository.CurrentUserRepository;
import com.melvitro.car.ui.choosecar.CarModelActivity;
import com.melvitro.car.ui.choosecar.CarSeriesDetailActivity;
import com.melvitro.car.ui.choosecar.CarSeriesListActivity;
import com.melvitro.car.ui.choosecar.CarSeriesNoSaleListFragment;
import com.melvitro.car.ui.choosecar.CarSeriesSaleListFragment;
import com.melvitro.car.ui.choosecar.SelectBrandActivity;
import com.melvitro.car.ui.circleClub.CarClubDetailActivity;
import com.melvitro.car.ui.display.ZoomImageShowActivity;
import com.melvitro.car.ui.mine.SignUpActivity;
import com.melvitro.car.ui.web.NewsDetailActivity;
import com.melvitro.car.ui.web.WebViewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Brand page, series detail, models, the ask-price dialog and the brand picker. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h800dp")
public class SeriesPagesTest {

    /**
     * Runs before every test, so no sign-in from an earlier test carries over.
     */
    @Before
    public void signedOut() {
        TestServer.start();
        // A null user bean is stored so the test opens signed out; the first part of the favourite
        // test depends on this to get the sign-up redirect.
        CurrentUserRepository.saveUserBean(RuntimeEnvironment.getApplication(), null);
    }

    /**
     * The extras use the keys the brand page reads; the first test checks the header name against
     * BRAND_NAME.
     */
    private static Intent brandPage(String brandId, String brandName) {
        // as the choose-car brand list opens it
        return new Intent(RuntimeEnvironment.getApplication(), CarSeriesListActivity.class)
                .putExtra("BRAND_ID", brandId).putExtra("BRAND_NAME", brandName).putExtra("SHOW_360", true);
    }

    /**
     * ID and NAME are the same keys the brand page puts on the intent it starts when a series row
     * is tapped, as the first test checks.
     */
    private static Intent seriesPage(String id, String name) {
        return new Intent(RuntimeEnvironment.getApplication(), CarSeriesDetailActivity.class).putExtra("ID", id).putExtra("NAME", name);
    }

    /** The rows of the series list on one tab of the brand page. */
    private static RecyclerView seriesRows(FragmentActivity activity, Class<? extends Fragment> tab) {
        // Takes the first fragment of the requested class; its root view is cast to
        // QuickRecyclerView, so this only works after setup() has created the fragment views.
        for (Fragment page : activity.getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(page)) {
                return ((QuickRecyclerView) page.getView()).getRecyclerView();
            }
        }
        // Failing with the class name makes a missing tab obvious here, rather than returning null
        // and failing later on a list call.
        throw new AssertionError(tab);
    }

    /** Waits for the series header to show the loaded details. */
    private static void loaded(Activity activity) {
        // The price view may be absent or empty until the details response arrives, so both checks
        // are needed; the result of waitFor is asserted, so the test fails here if details never
        // load.
        assertTrue(TestServer.waitFor(() -> activity.findViewById(R.id.txt_price) != null
                && ((TextView) activity.findViewById(R.id.txt_price)).getText().length() > 0));
    }

    private static WebViewActivity openWeb(Intent intent) {
        // Checking the target class first means a click that opens the wrong screen fails on a
        // clear name mismatch; the returned activity has run setup(), so its WebView already holds
        // the loaded URL.
        assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
    }

    /**
     * Opens brand "1", expects two series on sale and one stopped, then uses the header's dial,
     * save and introduction actions and finally a series row.
     */
    @Test
    public void brandPageShowsSeriesOnSaleAndStoppedAndOpensOne() {
        ActivityController<CarSeriesListActivity> controller = Robolectric.buildActivity(CarSeriesListActivity.class, brandPage("1", "安途")).setup();
        CarSeriesListActivity activity = controller.get();
        assertEquals("安途", ((TextView) activity.findViewById(R.id.name)).getText().toString());
        RecyclerView onSale = seriesRows(activity, CarSeriesSaleListFragment.class);
        RecyclerView stopped = seriesRows(activity, CarSeriesNoSaleListFragment.class);
        // Both tabs fill from the server separately, so both counts are awaited together before
        // any row is read; reading earlier would see empty lists.
        assertTrue(TestServer.waitFor(() -> Ui.texts(onSale, R.id.txt_car_name).size() == 2 && Ui.texts(stopped, R.id.txt_car_name).size() == 1));
        assertEquals(List.of("旅行家", "星辰"), Ui.texts(onSale, R.id.txt_car_name));
        assertEquals(List.of("初见"), Ui.texts(stopped, R.id.txt_car_name));
        // Child 0 is the first laid-out row, which is adapter position 0 only because the list
        // still sits at its top.
        assertEquals("32.8 - 45.8 万", ((TextView) onSale.getChildAt(0).findViewById(R.id.txt_car_price)).getText().toString());

        // the brand's first dealer phone opens the dialer
        View dial = activity.findViewById(R.id.ll_ask_price);
        // The dial row is only made visible once dealer data has arrived, so clicking it earlier
        // could start nothing.
        assertTrue(TestServer.waitFor(() -> dial.getVisibility() == View.VISIBLE));
        dial.performClick();
        Intent call = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:025-51234567", call.getDataString());

        // The dialog is dismissed before the next click so it does not stay open over the rest of
        // the test.
        activity.findViewById(R.id.save).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();

        activity.findViewById(R.id.introduce).performClick();
        WebViewActivity intro = openWeb(shadowOf(activity).getNextStartedActivity());
        // The introduction URL is the server base URL plus the brand id "1" given in brandPage.
        assertEquals(TestServer.server.baseUrl() + "/app/brand/introduction/1", shadowOf(intro.getWebView()).getLastLoadedUrl());

        // Child 1 is the second on-sale series; the detail intent must carry its id and name under
        // ID and NAME.
        onSale.getChildAt(1).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(CarSeriesDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("102", detail.getStringExtra("ID"));
        assertEquals("星辰", detail.getStringExtra("NAME"));
        controller.destroy();
    }

    /**
     * The permission is granted, the GPS provider enabled and a fix simulated before setup(), so
     * the page already has a location when it asks for dealers; the expected dealer order puts the
     * Shanghai hall first.
     */
    @Test
    public void seriesDetailShowsHeaderDealersNewsAndLinks() {
        // the user is in Shanghai
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager locations = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(31.23);
        here.setLongitude(121.47);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(locations).simulateLocation(here);
        ActivityController<CarSeriesDetailActivity> controller = Robolectric.buildActivity(CarSeriesDetailActivity.class, seriesPage("101", "安途 旅行家")).setup();
        CarSeriesDetailActivity activity = controller.get();
        // Everything below reads the header, so it waits for the details first.
        loaded(activity);
        assertEquals("32.8", ((TextView) activity.findViewById(R.id.txt_price)).getText().toString());
        assertTrue(((TextView) activity.findViewById(R.id.txt_series_name)).getText().toString().endsWith("旅行家"));
        // The count matches the two models series 101 lists in the model test.
        assertEquals("2款在售车型", ((TextView) activity.findViewById(R.id.txt_car_types_count)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btn_see_image).getVisibility());

        // dealers of the series, nearest first, and its news
        View dealers = activity.findViewById(R.id.dealers_container);
        assertTrue(TestServer.waitFor(() -> Ui.texts(dealers, R.id.txt_dealer_name).size() == 2));
        assertEquals(List.of("上海安途房车展厅", "南京安途房车旗舰店"), Ui.texts(dealers, R.id.txt_dealer_name));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.txt_news).getVisibility());
        // A RecyclerView only creates views for positions in its laid-out range, so it is scrolled
        // to position 1 before the news title can be found by text.
        RecyclerView list = activity.<QuickRecyclerView>findViewById(R.id.quick_recycler_view).getRecyclerView();
        list.scrollToPosition(1);
        assertTrue(TestServer.waitFor(() -> Ui.text(list, "2024款安途旅行家上市，售价32.8万起") != null));
        // The title itself may not be clickable; Ui.tap climbs to the nearest parent with a click
        // listener.
        Ui.tap(list, "2024款安途旅行家上市，售价32.8万起");
        Intent news = shadowOf(activity).getNextStartedActivity();
        assertEquals(NewsDetailActivity.class.getName(), news.getComponent().getClassName());
        assertEquals("n1", news.getStringExtra("ID"));

        // the VR view loads the series' VR page; the banner opens the pictures
        assertEquals(TestServer.server.baseUrl() + "/app/series/vr/101",
                shadowOf((android.webkit.WebView) activity.findViewById(R.id.car_series_vr)).getLastLoadedUrl());
        // The banner tap should hand the series' two pictures to the zoom viewer under pic_array.
        Ui.tap(activity.findViewById(R.id.banner_container).findViewById(R.id.img_banner));
        Intent pictures = shadowOf(activity).getNextStartedActivity();
        assertEquals(ZoomImageShowActivity.class.getName(), pictures.getComponent().getClassName());
        assertEquals(2, pictures.getStringArrayListExtra("pic_array").size());

        activity.findViewById(R.id.ll_circle).performClick();
        Intent circle = shadowOf(activity).getNextStartedActivity();
        assertEquals(CarClubDetailActivity.class.getName(), circle.getComponent().getClassName());
        assertEquals("101", circle.getStringExtra("ID"));

        // The Nanjing store is listed second yet its page is /app/dealer/d1, so ids are not in
        // display order and the tap goes by name.
        Ui.tap(dealers, "南京安途房车旗舰店");
        WebViewActivity dealer = openWeb(shadowOf(activity).getNextStartedActivity());
        assertEquals(TestServer.server.baseUrl() + "/app/dealer/d1", shadowOf(dealer.getWebView()).getLastLoadedUrl());
        controller.destroy();
    }

    /**
     * Opens series 104 three times: signed out the favourite click sends the user to sign-up and
     * stays unselected; signed in it toggles on; a fresh page then shows it selected, so the state
     * comes from the server and not from the closed activity.
     */
    @Test
    public void favouriteNeedsSignInAndIsKeptByTheServer() {
        ActivityController<CarSeriesDetailActivity> first = Robolectric.buildActivity(CarSeriesDetailActivity.class, seriesPage("104", "奔野 荒原")).setup();
        TextView favourite = first.get().findViewById(R.id.txt_favorite);
        favourite.performClick();
        assertEquals(SignUpActivity.class.getName(), shadowOf(first.get()).getNextStartedActivity().getComponent().getClassName());
        assertFalse(favourite.isSelected());
        first.destroy();

        // From here the requests are made as the user signed in with this number, who has not yet
        // favourited series 104.
        TestServer.signIn("13800000801");
        ActivityController<CarSeriesDetailActivity> second = Robolectric.buildActivity(CarSeriesDetailActivity.class, seriesPage("104", "奔野 荒原")).setup();
        TextView again = second.get().findViewById(R.id.txt_favorite);
        loaded(second.get());
        // the dealers load after the details: by then the favourite state has come back too
        assertTrue(TestServer.waitFor(() -> Ui.texts(second.get().findViewById(R.id.dealers_container), R.id.txt_dealer_name).size() > 0));
        // Checked only after the dealers have loaded, so a false value is the server's answer and
        // not a state still loading.
        assertFalse(again.isSelected());
        again.performClick();
        assertTrue(again.isSelected());
        // The favourite shows in two views, and both must follow the click.
        assertTrue(second.get().findViewById(R.id.btn_favorite).isSelected());
        second.destroy();

        ActivityController<CarSeriesDetailActivity> third = Robolectric.buildActivity(CarSeriesDetailActivity.class, seriesPage("104", "奔野 荒原")).setup();
        // The new activity gets the favourite state from the server some time after setup, so the
        // selected state is awaited rather than read once.
        assertTrue(TestServer.waitFor(() -> third.get().findViewById(R.id.btn_favorite) != null
                && third.get().findViewById(R.id.btn_favorite).isSelected()));
        third.destroy();
    }

    @Test
    public void modelsByYearOpenTheModelPageAndItsInquiry() {
        ActivityController<CarSeriesDetailActivity> series = Robolectric.buildActivity(CarSeriesDetailActivity.class, seriesPage("101", "安途 旅行家")).setup();
        loaded(series.get());
        // The model page is built from the intent the detail page actually sends, so it gets
        // whatever extras that page passes.
        series.get().findViewById(R.id.ll_car_types).performClick();
        Intent intent = shadowOf(series.get()).getNextStartedActivity();
        assertEquals(CarModelActivity.class.getName(), intent.getComponent().getClassName());

        ActivityController<CarModelActivity> controller = Robolectric.buildActivity(CarModelActivity.class, intent).setup();
        CarModelActivity models = controller.get();
        RecyclerView rows = models.<QuickRecyclerView>findViewById(R.id.quick_recycler_view).getRecyclerView();
        assertTrue(TestServer.waitFor(() -> Ui.texts(rows, R.id.txt_model).size() == 2));
        assertEquals(List.of("2024款 旅行家 标准版", "2024款 旅行家 豪华版"), Ui.texts(rows, R.id.txt_model));
        // The guide price is shown with two decimals: the 45.8 upper bound of the brand page range
        // appears here as 45.80.
        assertEquals("45.80", ((TextView) rows.getChildAt(1).findViewById(R.id.txt_guide_price)).getText().toString());

        // Tapping the row itself opens a web page, while only the inner ask button opens the
        // inquiry dialog.
        rows.getChildAt(1).performClick();
        WebViewActivity page = openWeb(shadowOf(models).getNextStartedActivity());
        assertEquals(TestServer.server.baseUrl() + "/comparedata_1012,", shadowOf(page.getWebView()).getLastLoadedUrl());

        rows.getChildAt(1).findViewById(R.id.txt_ask).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof AskPriceDialog && dialog.isShowing());
        // The dialog shows the row's model name without its first space-separated word: "2024款 旅行家
        // 豪华版" becomes "旅行家 豪华版".
        assertEquals("旅行家 豪华版", ((TextView) dialog.findViewById(R.id.txt_model_name)).getText().toString());
        controller.destroy();
        series.destroy();
    }

    /**
     * Sends the lead with each field wrong in turn, checking the order of checks: agreement first,
     * then name, then phone, then the server's own phone check.
     */
    @Test
    public void askPriceChecksAgreementNameAndPhoneThenTheServerKeepsTheLead() {
        ActivityController<CarSeriesDetailActivity> controller = Robolectric.buildActivity(CarSeriesDetailActivity.class, seriesPage("105", "驰行 领航")).setup();
        controller.get().findViewById(R.id.txt_ask).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        View check = dialog.findViewById(R.id.img_check);
        EditText name = dialog.findViewById(R.id.edit_name);
        EditText phone = dialog.findViewById(R.id.edit_phone);
        View send = dialog.findViewById(R.id.btn_get_price);
        View done = dialog.findViewById(R.id.result_area);
        // The lead count is taken before any send, so later checks compare against it whatever
        // leads are already stored.
        int inquiries = TestServer.server.inquiries().size();

        // The agreement box starts ticked; one click must untick it, seen as a different current
        // drawable, compared by identity.
        assertTrue(check.isSelected());
        Drawable ticked = ((ImageView) check).getDrawable().getCurrent();
        check.performClick();
        assertNotSame(ticked, ((ImageView) check).getDrawable().getCurrent());
        name.setText("李明");
        phone.setText("13900001234");
        // Name and phone are both valid here, so the only reason to refuse is the unticked
        // agreement.
        send.performClick();
        assertEquals("请先阅读并同意《隐私协议》", ShadowToast.getTextOfLatestToast());
        // The box is ticked again so that the next send reaches the name check.
        check.performClick();
        name.setText("");
        send.performClick();
        assertEquals("请输入您的姓名", ShadowToast.getTextOfLatestToast());
        name.setText("李明");
        phone.setText("");
        send.performClick();
        assertEquals("请输入您的手机号码", ShadowToast.getTextOfLatestToast());
        // the server turns down a number that is not a mobile number
        phone.setText("12345");
        send.performClick();
        // This toast comes from the server reply, so it is awaited; the refused lead must leave
        // the result area hidden and the stored leads unchanged.
        assertTrue(TestServer.waitFor(() -> "请填写姓名和正确的手机号".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(View.GONE, done.getVisibility());
        assertEquals(inquiries, TestServer.server.inquiries().size());

        phone.setText("13900001234");
        send.performClick();
        assertTrue(TestServer.waitFor(() -> done.getVisibility() == View.VISIBLE));
        // The new lead is at index inquiries, the first one added after the count was taken;
        // SeriesId is the 105 given to the page.
        JsonObject lead = TestServer.server.inquiries().get(inquiries);
        assertEquals("李明", lead.get("Name").getAsString());
        assertEquals("13900001234", lead.get("PhoneNumber").getAsString());
        assertEquals("105", lead.get("SeriesId").getAsString());
        controller.destroy();
    }

    @Test
    public void brandPickerReturnsABrandOrASeriesOrOpensACarCircle() {
        // as the post screens open it: brand, then series, handed back
        Intent forSeries = new Intent(RuntimeEnvironment.getApplication(), SelectBrandActivity.class)
                .putExtra("isChooseChild", true).putExtra("isChooseSecondChild", true);
        // With both flags true a picked series is handed back as a result instead of opening
        // anything.
        ActivityController<SelectBrandActivity> picker = Robolectric.buildActivity(SelectBrandActivity.class, forSeries).setup();
        ListView brands = picker.get().findViewById(R.id.listView);
        // Five brands must load before rows can be clicked by position.
        assertTrue(TestServer.waitFor(() -> brands.getCount() == 5));
        // the list opens at its first row, and the floating header shows that row's letter
        TextView letter = picker.get().findViewById(R.id.mSuspensionBar);
        assertTrue(TestServer.waitFor(() -> letter.isShown()));
        assertEquals(((BrandBean) brands.getItemAtPosition(0)).getFirstLetter(), letter.getText().toString());
        // Clicks brand row 1 with id 1; the picker must start the brand page for a result with
        // request code 112 and CHOOSE_MODE set, and that intent builds the next activity.
        brands.performItemClick(null, 1, 1);
        ShadowActivity.IntentForResult open = shadowOf(picker.get()).getNextStartedActivityForResult();
        assertEquals(112, open.requestCode);
        assertTrue(open.intent.getBooleanExtra("CHOOSE_MODE", false));
        ActivityController<CarSeriesListActivity> list = Robolectric.buildActivity(CarSeriesListActivity.class, open.intent).setup();
        RecyclerView rows = seriesRows(list.get(), CarSeriesSaleListFragment.class);
        assertTrue(TestServer.waitFor(() -> Ui.texts(rows, R.id.txt_car_name).size() == 1));
        assertEquals(List.of("荒原"), Ui.texts(rows, R.id.txt_car_name));
        // In choose mode a series tap finishes the brand page rather than opening the series.
        rows.getChildAt(0).performClick();
        assertTrue(list.get().isFinishing());
        // The brand page's result is fed back to the picker by hand, as Robolectric would not
        // deliver it between separate controllers; the picker then finishes with result code 115
        // and the series id and name.
        shadowOf(picker.get()).receiveResult(open.intent, shadowOf(list.get()).getResultCode(), shadowOf(list.get()).getResultIntent());
        assertTrue(picker.get().isFinishing());
        assertEquals(115, shadowOf(picker.get()).getResultCode());
        assertEquals("104", shadowOf(picker.get()).getResultIntent().getStringExtra("SERIES_ID"));
        assertEquals("荒原", shadowOf(picker.get()).getResultIntent().getStringExtra("SERIES_NAME"));
        list.destroy();
        picker.destroy();

        // as the forum square opens it: a series opens its car circle
        Intent forCircle = new Intent(RuntimeEnvironment.getApplication(), SelectBrandActivity.class)
                .putExtra("isChooseChild", true).putExtra("isChooseSecondChild", false);
        // The same variable is reused for a second picker, now with isChooseSecondChild false, so
        // a series tap opens its car circle.
        picker = Robolectric.buildActivity(SelectBrandActivity.class, forCircle).setup();
        ListView again = picker.get().findViewById(R.id.listView);
        assertTrue(TestServer.waitFor(() -> again.getCount() == 5));
        // Row 3 is a different brand; its only on-sale series is 106.
        again.performItemClick(null, 3, 3);
        open = shadowOf(picker.get()).getNextStartedActivityForResult();
        list = Robolectric.buildActivity(CarSeriesListActivity.class, open.intent).setup();
        RecyclerView towed = seriesRows(list.get(), CarSeriesSaleListFragment.class);
        assertTrue(TestServer.waitFor(() -> Ui.texts(towed, R.id.txt_car_name).size() == 1));
        towed.getChildAt(0).performClick();
        Intent circle = shadowOf(list.get()).getNextStartedActivity();
        assertEquals(CarClubDetailActivity.class.getName(), circle.getComponent().getClassName());
        assertEquals("106", circle.getStringExtra("ID"));
        // Opening the circle leaves the brand page running and the picker without a result, unlike
        // the first mode.
        assertFalse(list.get().isFinishing());
        assertNull(shadowOf(picker.get()).getResultIntent());
        list.destroy();
        picker.destroy();
    }

    /**
     * The shorter screen cannot show all five brands, so the list has room to scroll a later
     * letter to the top.
     */
    @Test
    @Config(qualifiers = "h300dp")
    public void letterBarOfTheBrandPickerBringsThatLetterToTheTop() {
        ActivityController<SelectBrandActivity> picker = Robolectric.buildActivity(SelectBrandActivity.class).setup();
        ListView brands = picker.get().findViewById(R.id.listView);
        SideBar sideBar = picker.get().findViewById(R.id.sidebar);
        assertTrue(TestServer.waitFor(() -> brands.getCount() == 5 && brands.getChildCount() > 0));
        assertEquals(List.of("A", "B", "C", "T", "Y"), sideBar.b);
        // the five letters sit centred in 26 slots, so "B" is in slot 11
        float slot = sideBar.getHeight() / 26;
        long now = SystemClock.uptimeMillis();
        sideBar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, slot * 11.5f, 0));
        assertTrue(TestServer.waitFor(() -> brands.getFirstVisiblePosition() != 0));
        // Position 1 at the top is the brand under the touched letter, as the row text then
        // confirms.
        assertEquals(1, brands.getFirstVisiblePosition());
        assertEquals("奔野", ((TextView) brands.getChildAt(0).findViewById(R.id.txt_car_brand)).getText().toString());
        picker.destroy();
    }
}
