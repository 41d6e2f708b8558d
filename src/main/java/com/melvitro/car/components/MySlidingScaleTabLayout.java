/*
 * setViewPager builds one TextView tab per adapter page inside a single horizontal LinearLayout
 * and registers one page listener. Page scrolls update scrollPosition and scrollOffset and redraw,
 * so onDraw slides the indicator between tab centres. Selecting a page restyles every tab and
 * scrolls the strip to centre the chosen one. The pager must already have its adapter, because
 * tabs are built from it only in setViewPager and later adapter changes are not picked up.
 */
package com.melvitro.car.components;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.melvitro.car.R;

/**
 * Scrollable tab strip bound to a ViewPager: one tab per page titled by getPageTitle. The selected
 * title is larger and bold, and an indicator line under it follows the page scroll.
 */
public class MySlidingScaleTabLayout extends HorizontalScrollView {

    private static final float TEXT_SIZE_SP = 15;
    private static final float SELECTED_TEXT_SIZE_SP = 18;

    private final LinearLayout tabsContainer;
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Pixels per dp, used to turn the dp sizes below into pixels.
     */
    private final float density;

    private ViewPager viewPager;
    /**
     * Index of the tab the indicator starts from during a scroll.
     */
    private int scrollPosition;
    /**
     * Fraction from 0 to 1 of the way towards the next tab.
     */
    private float scrollOffset;

    private final ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            scrollPosition = position;
            scrollOffset = positionOffset;
            invalidate();
        }

        @Override
        public void onPageSelected(int position) {
            selectTab(position);
        }
    };

    public MySlidingScaleTabLayout(Context context) {
        this(context, null);
    }

    public MySlidingScaleTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        // Stretches the container to the strip width when the tabs are narrower than the view.
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        // HorizontalScrollView skips onDraw by default; the indicator is drawn there, so drawing
        // must be enabled.
        setWillNotDraw(false);
        tabsContainer = new LinearLayout(context);
        addView(tabsContainer, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        indicatorPaint.setColor(ContextCompat.getColor(context, R.color.brand));
    }

    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        // Removing first means calling setViewPager again with the same pager never registers the
        // listener twice.
        viewPager.removeOnPageChangeListener(pageChangeListener);
        viewPager.addOnPageChangeListener(pageChangeListener);
        tabsContainer.removeAllViews();
        PagerAdapter adapter = viewPager.getAdapter();
        // 12 dp of side padding per tab; for example, 36 px at a density of 3.
        int padding = (int) (12 * density);
        for (int i = 0; i < adapter.getCount(); i++) {
            // A final copy per loop pass, so each click listener keeps its own page index.
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine();
            tab.setPadding(padding, (int) (8 * density), padding, (int) (10 * density));
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The pager then calls onPageSelected, which restyles the tabs through
                    // selectTab.
                    MySlidingScaleTabLayout.this.viewPager.setCurrentItem(position);
                }
            });
            tabsContainer.addView(tab, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        // Clears any offset left from an earlier pager, so the indicator starts right under the
        // current tab.
        scrollOffset = 0;
        selectTab(viewPager.getCurrentItem());
    }

    public void setIndicatorColor(int color) {
        indicatorPaint.setColor(color);
        invalidate();
    }

    private void selectTab(int position) {
        scrollPosition = position;
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            TextView tab = (TextView) tabsContainer.getChildAt(i);
            boolean selected = i == position;
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, selected ? SELECTED_TEXT_SIZE_SP : TEXT_SIZE_SP);
            tab.setTypeface(null, selected ? Typeface.BOLD : Typeface.NORMAL);
            tab.setTextColor(selected ? 0xFF333333 : 0xFF999999);
        }
        final View tab = tabsContainer.getChildAt(position);
        if (tab != null) {
            // Posted so the scroll runs after layout, when the new tabs have real positions. For
            // example, with a 400 px strip and a tab at 500..600, the strip scrolls to 350 and the
            // tab shows at 150..250, centred.
            post(new Runnable() {
                @Override
                public void run() {
                    smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
                }
            });
        }
        // Redraws the indicator at the new scrollPosition.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Null when there are no tabs or the index is past the last tab; then no indicator is
        // drawn.
        View tab = tabsContainer.getChildAt(scrollPosition);
        if (tab == null) {
            return;
        }
        float center = (tab.getLeft() + tab.getRight()) / 2f;
        View next = tabsContainer.getChildAt(scrollPosition + 1);
        if (next != null && scrollOffset > 0) {
            // Moves the centre towards the next tab by the scroll fraction. For example, centres
            // at 50 and 150 with an offset of 0.4 give 90.
            center += ((next.getLeft() + next.getRight()) / 2f - center) * scrollOffset;
        }
        // The indicator is 20 dp wide and 3 dp tall, sits 4 dp above the bottom, and has a corner
        // radius of half its height, which rounds both ends.
        float halfWidth = 10 * density;
        float height = 3 * density;
        float bottom = getHeight() - 4 * density;
        canvas.drawRoundRect(center - halfWidth, bottom - height, center + halfWidth, bottom,
                height / 2, height / 2, indicatorPaint);
    }
}
