/*
 * Builds a drop-down popup with one row for each entry in the home_tabs string array and reports
 * the index of the tapped row to a listener. The constructor does all the inflating and row
 * building once. showPopupWindow toggles the popup open and closed under an anchor view, and the
 * listener can be attached at any time afterwards.
 */
package com.melvitro.car.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.melvitro.car.R;
import com.hanyousoft.hylibrary.util.Utils;

public class TabMorePopWindow extends PopupWindow {

    private View conentView;
    OnClickTabListener onClickTabListener;

    public interface OnClickTabListener {
        void onClickTab(int pos);
    }


    /**
     * The popup is focusable and touchable from outside, so a touch outside it closes it. Its
     * background is a fully transparent ColorDrawable (alpha 0).
     */
    public TabMorePopWindow(final Activity context) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        conentView = inflater.inflate(R.layout.dialog_tab_more_menu, null);
        setContentView(conentView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        update();
        ColorDrawable dw = new ColorDrawable(0x00000000);
        setBackgroundDrawable(dw);
        setAnimationStyle(R.style.AnimationPreview);
        LinearLayout itemContainer = conentView.findViewById(R.id.item_container);
        // Clears any children from the inflated layout, so the container holds only the rows added
        // below, in array order.
        itemContainer.removeAllViews();
        String[] topMenus = context.getResources().getStringArray(R.array.home_tabs);
        for (int i = 0; i < topMenus.length; i++) {
            String menuName = topMenus[i];
            View menuItem = LayoutInflater.from(context).inflate(R.layout.dialog_tab_more_menu_item, itemContainer, false);
            TextView menuNameView = menuItem.findViewById(R.id.menu_item);
            menuNameView.setText(menuName);
            // Copies the loop index into a variable the click listener can capture. For example,
            // the third row reports 2.
            int finalI = i;
            menuItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // No listener is required, because the null check makes a tap with no listener
                    // do nothing. Tapping a row does not close the popup.
                    if (onClickTabListener != null) {
                        onClickTabListener.onClickTab(finalI);
                    }
                }
            });
            itemContainer.addView(menuItem);
        }
    }


    /**
     * Opens below the parent, moved 10 dp up after Utils.dip2px converts that amount to pixels. If
     * the popup is already showing, the same call closes it instead.
     */
    public void showPopupWindow(View parent) {
        if (!this.isShowing()) {
            showAsDropDown(parent, 0, Utils.dip2px(parent.getContext(), -10.0F));
        } else {
            this.dismiss();
        }
    }

    public void setOnClickTabListener(OnClickTabListener onClickTabListener) {
        this.onClickTabListener = onClickTabListener;
    }
}
