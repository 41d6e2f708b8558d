/*
 * Builds a horizontal row of tab views, one inflated per registered item, and marks the one at
 * selectedPosition as selected with its selected icon. Calls follow an order: addItem collects
 * items, setSelectedPosition may store the starting index before items exist, and initialise
 * inflates the children and applies that index. After that, taps and setSelectedPosition go
 * through onItemClick, which deselects the old tab, selects the new one and notifies the listener.
 * Child indices match item list indices, and selectedPosition ties the two together; red dot
 * badges are toggled by the same index.
 */
package com.melvitro.car.components.navigationbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melvitro.car.R;

import java.util.ArrayList;
import java.util.List;

public class BottomNavigationBar extends LinearLayout {

    private LayoutInflater inflater;
    /**
     * Index of the selected tab, valid for both mBottomNavigationItems and the child views; starts
     * at the first tab.
     */
    private int selectedPosition = 0;
    private List<BottomNavigationBarItem> mBottomNavigationItems;

    private OnTabSelectedListener onTabSelectedListener;

    public BottomNavigationBar(Context context) {
        super(context);
        init();
    }

    public BottomNavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BottomNavigationBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public BottomNavigationBar(Context context, AttributeSet attrs, int defStyleAttr,
                               int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        this.inflater = LayoutInflater.from(getContext());
        setOrientation(HORIZONTAL);
        mBottomNavigationItems = new ArrayList<>();
    }

    /**
     * 设置默认选中的条目
     *
     * @param selectedPosition 需要选中的条目下标
     */
    public void setSelectedPosition(int selectedPosition) {
        // With no items yet, the index is only stored and later applied by initialise without any
        // listener callback; once items exist it is applied only if child views have been created,
        // and is otherwise ignored.
        if (mBottomNavigationItems.size() == 0) {
            /*数据还没有添加，所以先设置成这个数值，*/
            this.selectedPosition = selectedPosition;
        } else {
            if (selectedPosition < getChildCount()) {
                onItemClick(selectedPosition, getChildAt(selectedPosition));
            }
        }
    }

    /**
     * 设置条目
     *
     * @param item 条目实体
     */
    public BottomNavigationBar addItem(BottomNavigationBarItem item) {
        // Returns this so calls can be chained; the item only appears on screen after initialise.
        mBottomNavigationItems.add(item);
        return this;
    }

    public void setOnTabSelectedListener(OnTabSelectedListener onTabSelectedListener) {
        this.onTabSelectedListener = onTabSelectedListener;
    }

    /**
     * 填充底部导航栏视图
     */
    public void initialise() {
        // Each item's child position equals its list index, which onItemClick, showDot and hideDot
        // rely on.
        for (int i = 0; i < mBottomNavigationItems.size(); i++) {
            final BottomNavigationBarItem item = mBottomNavigationItems.get(i);
            final int itemViewPosition = i;

            View itemView = inflater.inflate(R.layout.widget_bottom_navigation_bar_item, this, false);
            final ImageView icon = itemView.findViewById(R.id.navigation_item_icon);
            TextView name = itemView.findViewById(R.id.navigation_item_name);
            name.setText(item.getName());
            itemView.setTag(i);

            // 设置默认的选中条目
            if (i == selectedPosition) {
                itemView.setSelected(true);
                icon.setImageResource(item.getDrawableResourceSelected());
            } else {
                icon.setImageResource(item.getDrawableResource());
            }

            itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClick(itemViewPosition, itemView);
                }
            });

            addView(itemView);
        }
    }

    /**
     * 显示小红点
     */
    public void showDot(int position) {
        // A position with no child makes the lookup throw, and the exception is only logged, so
        // nothing visible happens.
        try {
            View childAt = getChildAt(position);
            View dotView = childAt.findViewById(R.id.red_point);
            dotView.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 隐藏小红点
     */
    public void hideDot(int position) {
        try {
            View childAt = getChildAt(position);
            View dotView = childAt.findViewById(R.id.red_point);
            dotView.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onItemClick(int itemViewPosition, final View itemView) {
        // On a change the listener gets onTabUnselected(old) then onTabSelected(new); tapping the
        // current tab gives only onTabReselected. Example: tab 0 selected, tap tab 2 gives
        // unselected(0), then selected(2).
        if (selectedPosition != itemViewPosition) {
            unSelectLastItem();
            // Assigned between the two calls because unSelectLastItem must still read the old
            // index.
            selectedPosition = itemViewPosition;
            selectItem(itemViewPosition, itemView);
        } else {
            if (null != onTabSelectedListener) {
                onTabSelectedListener.onTabReselected(itemViewPosition);
            }
        }
    }

    private void selectItem(int itemViewPosition, View itemView) {
        itemView.setSelected(true);
        BottomNavigationBarItem item = mBottomNavigationItems.get(itemViewPosition);
        ImageView icon = itemView.findViewById(R.id.navigation_item_icon);
        icon.setImageResource(item.getDrawableResourceSelected());
        if (null != onTabSelectedListener) {
            onTabSelectedListener.onTabSelected(itemViewPosition);
        }
    }

    /**
     * Needs selectedPosition to point at an existing child and item, which holds once initialise
     * has run.
     */
    private void unSelectLastItem() {
        BottomNavigationBarItem item = mBottomNavigationItems.get(selectedPosition);
        View childAt = getChildAt(selectedPosition);
        childAt.setSelected(false);
        ImageView icon = childAt.findViewById(R.id.navigation_item_icon);
        icon.setImageResource(item.getDrawableResource());
        if (null != onTabSelectedListener) {
            onTabSelectedListener.onTabUnselected(selectedPosition);
        }
    }

}
