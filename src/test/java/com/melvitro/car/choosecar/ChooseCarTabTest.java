/*
 * Each test starts from the same state. setUp builds MainActivity, clicks child 2 of the
 * navigation bar to open the choose-car tab, and takes the brand and condition pages from the
 * fragments' static getInstance. The tests then tap chips and shortcuts and wait on text or row
 * counts that depend on the test server's data. They check the intents the screens start;
 * activities opened that way are built by hand from those intents, since Robolectric does not
 * launch them.
 */
package com.melvitro.car.choosecar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hanyousoft.hylibrary.helper.AppFileHelper;
import com.melvitro.car.MainActivity;
import com.melvitro.car.R;
import com.melvitro.car.TestServer;
import com.melvitro.car.components.SideBar;
import com.melvitro.car.components.quickrecyclerview.QuickRecyclerView;
import com.melvitro.car.databinding.FragmentChooseCarBinding;
import com.melvitro.car.ui.choosecar.CarSeriesDetailActivity;
import com.melvitro.car.ui.choosecar.CarSeriesListActivity;
import com.melvitro.car.ui.choosecar.ChooseCarByBrandFragment;
import com.melvitro.car.ui.choosecar.ChooseCarByConditionFragment;
import com.melvitro.car.ui.choosecar.ChooseCarFragment;
import com.melvitro.car.ui.choosecar.SearchCarResultActivity;
import com.melvitro.car.ui.choosecar.SelectBrandActivity;
import com.melvitro.car.ui.mine.SignUpActivity;
import com.melvitro.car.ui.tradeshow.TradeShowActivity;
import com.melvitro.car.ui.web.WebViewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** The choose-car tab of the main screen and what it opens. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h800dp")
public class ChooseCarTabTest {
    private ActivityController<MainActivity> controller;
    private MainActivity main;
    /**
     * The ChooseCarFragment's binding: its viewpager holds the brand page at 0 and the condition
     * page at 1, and it owns btnReset and btnClose.
     */
    private FragmentChooseCarBinding host;
    private View brandPage;
    private View conditionPage;

    @Before
    public void openChooseCarTab() {
        TestServer.start();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        ((ViewGroup) main.findViewById(R.id.navigation_bar)).getChildAt(2).performClick();
        host = ChooseCarFragment.getInstance().binding;
        brandPage = ChooseCarByBrandFragment.getInstance().getView();
        conditionPage = ChooseCarByConditionFragment.getInstance().getView();
        // Six list rows, the price chip and some hot series together show that the brand page's
        // start-up requests have answered.
        assertTrue(TestServer.waitFor(() -> ((ListView) brandPage.findViewById(R.id.listView)).getCount() == 6
                && Ui.text(brandPage.findViewById(R.id.price_container), "20-40万") != null
                && ((ViewGroup) brandPage.findViewById(R.id.hot_series_container)).getChildCount() > 0));
        // both pages are shared fragments that keep their state: start at the top of the brand list
        // with no condition chosen
        ListView list = brandPage.findViewById(R.id.listView);
        list.setSelection(0);
        // setSelection may only apply on a later layout pass, so the looper is pumped until the
        // first row is at the top.
        assertTrue(TestServer.waitFor(() -> list.getFirstVisiblePosition() == 0));
        host.btnReset.performClick();
    }

    @After
    public void close() {
        controller.destroy();
    }

    @Test
    public void priceChipOnBrandPageOpensConditionPageWithThatPrice() {
        View nav = main.findViewById(R.id.navigation_bar);
        // The chip tapped on page 0 must come up selected on page 1, and the count is awaited
        // because it arrives from the server.
        Ui.tap(brandPage.findViewById(R.id.price_container), "20-40万");

        assertEquals(1, host.viewpager.getCurrentItem());
        assertEquals(View.GONE, nav.getVisibility());
        assertEquals(View.VISIBLE, host.btnClose.getVisibility());
        assertTrue(Ui.text(conditionPage.findViewById(R.id.price_container), "20-40万").isSelected());
        TextView total = conditionPage.findViewById(R.id.btn_total_result);
        assertTrue(TestServer.waitFor(() -> total.getText().toString().equals("共4款车系符合条件")));

        host.btnClose.performClick();
        assertEquals(0, host.viewpager.getCurrentItem());
        assertEquals(View.VISIBLE, nav.getVisibility());
        assertTrue(((ViewGroup) nav).getChildAt(2).isSelected());
    }

    @Test
    public void brandListByLetterIsCachedAndOpensTheBrandPage() throws Exception {
        ListView list = brandPage.findViewById(R.id.listView);
        SideBar sideBar = brandPage.findViewById(R.id.sidebar);
        assertEquals(List.of("#", "A", "B", "C", "T", "Y"), sideBar.b);
        File cache = new File(AppFileHelper.getCachePath(""), "BRAND_WITH_LETTER_DEF.cache");
        // The cache file is written in the background, so the test waits for it to exist before
        // reading it.
        assertTrue(TestServer.waitFor(cache::exists));
        assertTrue(new String(Files.readAllBytes(cache.toPath()), "UTF-8").contains("驰行"));

        // touching "C" on the letter bar ("#" and five letters centred in 26 slots: "C" is in slot
        // 13) brings the C brands into view
        assertFalse(Ui.texts(list, R.id.top_bar).contains("C"));
        // getHeight() / 26 is integer division. A 780 px bar gives a slot of 30, and y = 30 × 13.5
        // = 405 lands in the middle of slot 13. A 790 px bar also gives 30, since the remainder is
        // dropped.
        float slot = sideBar.getHeight() / 26;
        long now = SystemClock.uptimeMillis();
        // A single ACTION_DOWN, with no move or up, is enough for the letter to be handled.
        sideBar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, slot * 13.5f, 0));
        assertTrue(TestServer.waitFor(() -> Ui.texts(list, R.id.top_bar).contains("C")));

        // performItemClick with a null view calls the list's item-click listener for position 3
        // directly.
        list.performItemClick(null, 3, 3);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(CarSeriesListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("3", next.getStringExtra("BRAND_ID"));
        assertEquals("驰行", next.getStringExtra("BRAND_NAME"));
        assertTrue(next.getBooleanExtra("SHOW_360", false));
    }

    @Test
    public void headerHotBrandsHotSeriesAdAndShortcuts() {
        Ui.tap(brandPage.findViewById(R.id.hot_brand_container), "途居");
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(CarSeriesListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("4", next.getStringExtra("BRAND_ID"));

        // "换一换" shows the other batch of hot series, then the first again
        View series = brandPage.findViewById(R.id.hot_series_container);
        List<String> first = Ui.texts(series, R.id.txt_car_brand);
        brandPage.findViewById(R.id.change_car).performClick();
        assertTrue(TestServer.waitFor(() -> !Ui.texts(series, R.id.txt_car_brand).equals(first)));
        List<String> all = new ArrayList<>(first);
        all.addAll(Ui.texts(series, R.id.txt_car_brand));
        // Seven names from the two batches, all seven distinct, mean the batches split the series
        // with no overlap; a second press brings back the first batch.
        assertEquals(7, all.size());
        assertTrue(all.containsAll(List.of("安途 旅行家", "安途 星辰", "奔野 荒原", "驰行 领航", "途居 轻旅", "远方 家园", "远方 未来")));
        brandPage.findViewById(R.id.change_car).performClick();
        assertTrue(TestServer.waitFor(() -> Ui.texts(series, R.id.txt_car_brand).equals(first)));
        Ui.tap(series, first.get(0));
        next = shadowOf(main).getNextStartedActivity();
        assertEquals(CarSeriesDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(first.get(0), next.getStringExtra("NAME"));

        View ad = brandPage.findViewById(R.id.img_ad);
        assertEquals(View.VISIBLE, ad.getVisibility());
        ad.performClick();
        next = shadowOf(main).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(TestServer.server.baseUrl() + "/app/news/n6", next.getStringExtra("URL"));

        ViewGroup nav = main.findViewById(R.id.navigation_bar);
        // Shortcuts that lead to other tabs switch the navigation bar instead of starting an
        // activity, so the bar's selection is checked.
        Ui.tap(brandPage, "二手车");
        assertTrue(nav.getChildAt(3).isSelected());
        Ui.tap(brandPage, "车友圈");
        assertTrue(nav.getChildAt(1).isSelected());
        // This class never calls TestServer.signIn, so the collection shortcut opens
        // SignUpActivity.
        Ui.tap(brandPage, "我的收藏");
        assertEquals(SignUpActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        Ui.tap(brandPage, "条件选车");
        assertEquals(1, host.viewpager.getCurrentItem());
    }

    @Test
    public void conditionsCountMatchingSeriesAndResultsOpenASeries() {
        Ui.tap(brandPage, "条件选车");
        TextView total = conditionPage.findViewById(R.id.btn_total_result);
        // Every chip change brings a new count, so the test waits on the total's text after each
        // tap.
        Ui.tap(conditionPage.findViewById(R.id.level_container), "C型房车");
        assertTrue(TestServer.waitFor(() -> total.getText().toString().equals("共4款车系符合条件")));
        Ui.tap(conditionPage.findViewById(R.id.price_container), "40-60万");
        assertTrue(TestServer.waitFor(() -> total.getText().toString().equals("共3款车系符合条件")));
        TextView chosen = Ui.text(conditionPage.findViewById(R.id.price_container), "40-60万");
        assertTrue(chosen.isSelected());
        // Comparing the current drawable's constant state checks that a selected chip is actually
        // drawn differently, not just flagged.
        assertNotEquals(Ui.text(conditionPage.findViewById(R.id.price_container), "20-40万").getBackground().getCurrent().getConstantState(),
                chosen.getBackground().getCurrent().getConstantState());
        // a second tap on a chosen chip takes it off again
        Ui.tap(conditionPage.findViewById(R.id.price_container), "40-60万");
        assertTrue(TestServer.waitFor(() -> total.getText().toString().equals("共4款车系符合条件")));
        assertFalse(Ui.text(conditionPage.findViewById(R.id.price_container), "40-60万").isSelected());

        // the results list groups the series by brand, in pinyin order of the brand names
        total.performClick();
        Intent results = shadowOf(main).getNextStartedActivity();
        assertEquals(SearchCarResultActivity.class.getName(), results.getComponent().getClassName());
        // The started intent is built into a real activity by hand; with only the level chip
        // chosen, four rows are expected.
        SearchCarResultActivity resultPage = Robolectric.buildActivity(SearchCarResultActivity.class, results).setup().get();
        RecyclerView rows = resultPage.findViewById(R.id.rv_series);
        assertTrue(TestServer.waitFor(() -> rows.getChildCount() == 4));
        // Brand initials A, B, C and Y give this order.
        assertEquals(List.of("安途", "奔野", "驰行", "远方"), Ui.texts(rows, R.id.series_item_title));
        resultPage.finish();

        // a brand picked on the brand screen narrows the search
        Ui.tap(conditionPage, "选择品牌");
        // The screen is started for a result, so the picked brand comes back through main.
        ShadowActivity.IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(SelectBrandActivity.class.getName(), pick.intent.getComponent().getClassName());
        ActivityController<SelectBrandActivity> brands = Robolectric.buildActivity(SelectBrandActivity.class, pick.intent).setup();
        ListView brandList = brands.get().findViewById(R.id.listView);
        assertTrue(TestServer.waitFor(() -> brandList.getCount() == 5));
        // Position 4, the last of the five rows, picks the brand that the condition page then
        // shows.
        brandList.performItemClick(null, 4, 4);
        assertTrue(brands.get().isFinishing());
        // Robolectric does not pass a finished activity's result to its caller on its own, so the
        // result code and intent are handed to main here.
        shadowOf(main).receiveResult(pick.intent, shadowOf(brands.get()).getResultCode(), shadowOf(brands.get()).getResultIntent());
        brands.destroy();
        TextView brand = conditionPage.findViewById(R.id.txt_choose_brand);
        assertEquals("远方", brand.getText().toString());
        assertTrue(brand.isSelected());
        // The chosen brand together with the level chip leaves one series.
        assertTrue(TestServer.waitFor(() -> total.getText().toString().equals("共1款车系符合条件")));

        total.performClick();
        resultPage = Robolectric.buildActivity(SearchCarResultActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        RecyclerView one = resultPage.findViewById(R.id.rv_series);
        assertTrue(TestServer.waitFor(() -> one.getChildCount() == 1));
        assertEquals(List.of("未来"), Ui.texts(one, R.id.txt_car_name));
        // The row click starts the detail screen with the series id from the server's data.
        one.getChildAt(0).performClick();
        Intent detail = shadowOf(resultPage).getNextStartedActivity();
        assertEquals(CarSeriesDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("108", detail.getStringExtra("ID"));
    }

    @Test
    public void autoShowShortcutListsShowsAndOpensAShowPage() {
        Ui.tap(brandPage, "车展");
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(TradeShowActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<TradeShowActivity> shows = Robolectric.buildActivity(TradeShowActivity.class, intent).setup();
        // QuickRecyclerView wraps the RecyclerView that holds the rows.
        RecyclerView rows = ((QuickRecyclerView) shows.get().findViewById(R.id.quick_recycler_view)).getRecyclerView();
        // Three adapter items and more than one laid-out child mean the data has arrived and the
        // rows are drawn.
        assertTrue(TestServer.waitFor(() -> rows.getAdapter().getItemCount() == 3 && rows.getChildCount() > 1));
        assertEquals(List.of("2024夏季房车自驾节", "上海国际房车露营展"), Ui.texts(rows, R.id.txt_title).subList(0, 2));
        assertEquals("上海新国际博览中心", ((TextView) rows.getChildAt(1).findViewById(R.id.txt_address)).getText().toString());
        assertEquals("2024-09-20 - 2024-09-22", ((TextView) rows.getChildAt(1).findViewById(R.id.txt_date)).getText().toString());

        rows.getChildAt(1).performClick();
        Intent page = shadowOf(shows.get()).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        // The default of true means this passes only when the extra is present and set to false.
        assertFalse(page.getBooleanExtra("SHOW_TITLE", true));
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, page).setup().get();
        // The second row's page is the server's base URL plus its show path, read back from the
        // WebView's shadow.
        assertEquals(TestServer.server.baseUrl() + "/app/AutoShowView/a2", shadowOf(web.getWebView()).getLastLoadedUrl());
        // Only the show list built here is destroyed; close destroys main.
        shows.destroy();
    }
}
