/*
 * Exercises the used-car tab, the filtered search screen and the car detail page under
 * Robolectric, against TestServer's canned data. The tab test checks what the tab loads, then uses
 * TestServer.click, which clicks a view and yields the started intent, to check the condition and
 * value extras each entry point passes on. The filter test builds the search screen from such an
 * intent, then narrows and widens the results. The detail test loads a page and exercises sharing.
 * Lookups go through child, which picks a view by a predicate, and names, which reads model names
 * from the adapter's data.
 */
package com.melvitro.car.secondhand;

import static com.melvitro.car.TestServer.click;
import static com.melvitro.car.TestServer.find;
import static com.melvitro.car.TestServer.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melvitro.car.MainActivity;
import com.melvitro.car.R;
import com.melvitro.car.TestServer;
import com.melvitro.car.bean.UsedCarBean;
import com.melvitro.car.components.quickrecyclerview.QuickGridView;
import com.melvitro.car.components.quickrecyclerview.QuickRecyclerView;
import com.melvitro.car.framework.MyRetrofit;
import com.melvitro.car.ui.secondhand.SecondHandCarDetailActivity;
import com.melvitro.car.ui.secondhand.SecondHandCarFragment;
import com.melvitro.car.ui.secondhand.SelectSecondCarActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

/** The used-car tab, the filtered search and the detail page with share. */
@RunWith(RobolectricTestRunner.class)
public class UsedCarTest {

    @Before
    public void setUp() {
        TestServer.start();
    }

    @Test
    public void usedCarTabOpensSearchAndDetail() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        ((ViewGroup) main.findViewById(R.id.navigation_bar)).getChildAt(3).performClick();
        View tab = SecondHandCarFragment.getInstance().getView();
        ViewGroup chips = tab.findViewById(R.id.price_container);
        ViewGroup brands = tab.findViewById(R.id.brand_container);
        RecyclerView list = ((QuickGridView) tab.findViewById(R.id.quick_recycler_view)).getRecyclerView();
        // The tab fills asynchronously, so the test waits for 8 price chips, 4 brands, a visible
        // banner and 4 listed cars before checking their order.
        assertTrue(TestServer.waitFor(() -> chips.getChildCount() == 8 && brands.getChildCount() == 4
                && tab.findViewById(R.id.advertisement).getVisibility() == View.VISIBLE && names(list).size() == 4));
        assertEquals(List.of("2021款 安途初见 两人版", "2022款 安途旅行家 标准版", "2020款 奔野荒原 两驱版", "2023款 途居轻旅 三人版"), names(list));

        // A price chip opens the search with condition 1 and the value stripped of its 万 suffix,
        // so 10-20万 gives 10-20. An age chip uses condition 2.
        Intent search = click(main, child(chips, v -> "10-20万".contentEquals(((TextView) v).getText())));
        assertEquals(SelectSecondCarActivity.class.getName(), search.getComponent().getClassName());
        assertEquals(1, search.getIntExtra("condition", -1));
        assertEquals("10-20", search.getStringExtra("value"));
        assertEquals(2, click(main, child(chips, v -> "1-3年".contentEquals(((TextView) v).getText()))).getIntExtra("condition", -1));
        // A brand uses condition 0 and passes its id as the value, 2 for 奔野 here. The fourth brand
        // entry passes no value.
        Intent brand = click(main, child(brands, v -> "奔野".contentEquals(((TextView) v.findViewById(R.id.txt_car_brand)).getText())));
        assertEquals(0, brand.getIntExtra("condition", -1));
        assertEquals("2", brand.getStringExtra("value"));
        assertNull(click(main, brands.getChildAt(3)).getStringExtra("value"));
        // The quasi-new entry's intent is actually started. Its result count is compared with what
        // the API returns directly for the same query with 0-1, so the check holds whatever the
        // canned data contains.
        Intent quasiNew = click(main, tab.findViewById(R.id.quasi_new_car));
        ActivityController<SelectSecondCarActivity> within = Robolectric.buildActivity(SelectSecondCarActivity.class, quasiNew).setup();
        int young = MyRetrofit.getWebApi().loadUsedcarListByCondition("loadUsedcarListByCondition", 1, 10, null, "0-1", null, "", "0", null)
                .toBlocking().first().getData().size();
        assertTrue(TestServer.waitFor(() -> ("共" + young + "款车系符合条件").contentEquals(((TextView) within.get().findViewById(R.id.btn_total_result)).getText())));
        within.destroy();

        // The fourth card may not be laid out yet, so the list is scrolled and its view holder
        // awaited before the click.
        list.scrollToPosition(3);
        assertTrue(TestServer.waitFor(() -> list.findViewHolderForAdapterPosition(3) != null));
        Intent detail = click(main, list.findViewHolderForAdapterPosition(3).itemView);
        assertEquals(SecondHandCarDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail intent carries a URL built from the server base and the car id, which is 203
        // for the fourth car.
        assertEquals(TestServer.server.baseUrl() + "/app/usedcar/details/203", detail.getStringExtra("URL"));
        controller.destroy();
    }

    @Test
    public void filteredSearchCombinesBrandPriceMileageAndLevel() {
        // Opens the search as if from the 10-20万 chip, with condition 1, the label as key and the
        // bare range as value.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectSecondCarActivity.class)
                .putExtra("condition", 1).putExtra("key", "10-20万").putExtra("value", "10-20");
        ActivityController<SelectSecondCarActivity> controller = Robolectric.buildActivity(SelectSecondCarActivity.class, intent).setup();
        SelectSecondCarActivity activity = controller.get();
        RecyclerView list = ((QuickRecyclerView) activity.findViewById(R.id.result_recycler_view)).getRecyclerView();
        TextView total = activity.findViewById(R.id.btn_total_result);
        ViewGroup labels = activity.findViewById(R.id.ll_checked_label);
        // Only one canned car falls within 10-20万. Its card shows mileage with displacement, and
        // the price in 万.
        assertTrue(TestServer.waitFor(() -> names(list).equals(List.of("2021款 安途初见 两人版"))));
        assertEquals("共1款车系符合条件", total.getText().toString());
        assertTrue(TestServer.waitFor(() -> list.getChildCount() == 1));
        assertEquals("3.2万公里/排量：2.0L", ((TextView) list.getChildAt(0).findViewById(R.id.txt_info)).getText().toString());
        assertEquals("18.5万", ((TextView) list.getChildAt(0).findViewById(R.id.txt_car_price)).getText().toString());
        assertEquals("10-20万", ((TextView) labels.getChildAt(0).findViewById(R.id.txt_name)).getText().toString());

        activity.findViewById(R.id.ll_brand).performClick();
        assertTrue(activity.findViewById(R.id.ll_brand).isSelected());
        ListView brandList = activity.findViewById(R.id.listView);
        // The brand list loads asynchronously, so both the adapter count of 5 and some laid-out
        // rows are awaited before a row is clicked.
        assertTrue(TestServer.waitFor(() -> brandList.getAdapter().getCount() == 5 && brandList.getChildCount() > 2));
        // Adding 奔野 on top of the price filter leaves no match, shown as a total of 0. Closing the
        // price label then leaves the brand alone: one label and one car.
        child(brandList, v -> "奔野".contentEquals(((TextView) v.findViewById(R.id.txt_car_brand)).getText())).performClick();
        assertTrue(TestServer.waitFor(() -> total.getText().toString().equals("共0款车系符合条件")));
        child(labels, v -> "10-20万".contentEquals(((TextView) v.findViewById(R.id.txt_name)).getText())).findViewById(R.id.btn_close).performClick();
        assertTrue(TestServer.waitFor(() -> names(list).equals(List.of("2020款 奔野荒原 两驱版"))));
        assertEquals(1, labels.getChildCount());

        activity.findViewById(R.id.ll_level).performClick();
        // Level and mileage options share the fl_condition container, which is refilled when each
        // header is clicked. Both headers offer 4 choices here.
        ViewGroup options = activity.findViewById(R.id.fl_condition);
        assertEquals(4, options.getChildCount());
        // Choosing the trailer level empties the results and marks that option selected. Choosing
        // 不限 restores the single car and drops the level label.
        pick(options, "拖挂房车");
        assertTrue(TestServer.waitFor(() -> names(list).isEmpty()));
        assertTrue(child(options, v -> "拖挂房车".contentEquals(((TextView) v).getText())).isSelected());
        pick(options, "不限");
        assertTrue(TestServer.waitFor(() -> names(list).size() == 1));
        activity.findViewById(R.id.ll_mills).performClick();
        // Mileage under 1万 excludes the car and over 5万 brings it back, so the labels end as brand
        // plus mileage, 2 in all.
        pick(options, "1万公里内");
        assertTrue(TestServer.waitFor(() -> names(list).isEmpty()));
        pick(options, "5万公里以上");
        assertTrue(TestServer.waitFor(() -> names(list).size() == 1));
        assertEquals(2, labels.getChildCount());

        // The save button clears every condition: all labels disappear and all 6 cars are listed.
        // Tapping the total hides the condition panel.
        activity.findViewById(R.id.save).performClick();
        assertTrue(TestServer.waitFor(() -> names(list).size() == 6));
        assertEquals(0, labels.getChildCount());
        total.performClick();
        assertEquals(View.GONE, activity.findViewById(R.id.condition_dialog).getVisibility());
        // The fifth result, id 205, opens the detail page with its URL and its model name as
        // TITLE.
        list.scrollToPosition(4);
        assertTrue(TestServer.waitFor(() -> list.findViewHolderForAdapterPosition(4) != null));
        Intent detail = click(activity, list.findViewHolderForAdapterPosition(4).itemView);
        assertEquals(TestServer.server.baseUrl() + "/app/usedcar/details/205", detail.getStringExtra("URL"));
        assertEquals("2019款 驰行领航 标准版", detail.getStringExtra("TITLE"));
        controller.destroy();
    }

    @Test
    public void detailPageLoadsAndShares() {
        String url = TestServer.server.baseUrl() + "/app/usedcar/details/201";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SecondHandCarDetailActivity.class)
                .putExtra("URL", url).putExtra("TITLE", "2021款 安途初见 两人版").putExtra("SHOW_TITLE", true);
        ActivityController<SecondHandCarDetailActivity> controller = Robolectric.buildActivity(SecondHandCarDetailActivity.class, intent).setup();
        SecondHandCarDetailActivity activity = controller.get();
        WebView web = find(activity.getWindow().getDecorView(), WebView.class);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        assertEquals("2021款 安途初见 两人版", ((TextView) activity.findViewById(R.id.txt_main_title)).getText().toString());

        // The save button opens the share dialog. The WeChat option ends in a not-installed toast,
        // and the copy option puts the page URL with ?fromapp=1 on the clipboard.
        activity.findViewById(R.id.save).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_wx_session).performClick();
        assertEquals("未安装微信客户端", ShadowToast.getTextOfLatestToast());
        activity.findViewById(R.id.save).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_copy).performClick();
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(url + "?fromapp=1", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        controller.destroy();
    }

    /**
     * Clicks the option whose text equals key. Every child of the container is cast to TextView,
     * so all of them must be TextViews.
     */
    private static void pick(ViewGroup options, String key) {
        child(options, v -> key.contentEquals(((TextView) v).getText())).performClick();
    }


    /**
     * Checks only direct children and returns the first match. It throws AssertionError instead of
     * returning null, so a missing view fails the test with a clear message.
     */
    private static View child(ViewGroup group, Predicate<View> test) {
        for (int i = 0; i < group.getChildCount(); i++) {
            if (test.test(group.getChildAt(i))) {
                return group.getChildAt(i);
            }
        }
        throw new AssertionError("no such child");
    }

    /**
     * Reads model names from the adapter's data in list order, so items that are not laid out yet
     * still count. The cast requires the list to use a BaseQuickAdapter of UsedCarBean.
     */
    @SuppressWarnings("unchecked")
    private static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (UsedCarBean car : ((BaseQuickAdapter<UsedCarBean, ?>) list.getAdapter()).getData()) {
            names.add(car.getModelName());
        }
        return names;
    }


}
