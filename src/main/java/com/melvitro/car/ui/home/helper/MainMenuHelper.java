/*
 * Lays out the main menu as a grid of equal-width tiles, five per row, inside a LinearLayout
 * passed in by the caller. setMenuItems clears the root, finds the row count by ceiling division
 * and adds one inflated row for each five-item slice of the list. Blank placeholders pad the last
 * row. Each real tile shows either a local drawable or a remote image and reports taps to the
 * listener set through setOnMenuClickListener.
 */
package com.melvitro.car.ui.home.helper;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.melvitro.car.R;
import com.melvitro.car.bean.MainMenuBean;
import com.melvitro.car.constant.WebUrl;
import com.melvitro.car.helper.ImageLoaderHelper;
import com.hanyousoft.hylibrary.util.Utils;

import java.util.ArrayList;

public class MainMenuHelper {
    private Activity activity;
    private LayoutInflater inflater;
    private final int columnCounts = 5;
    private OnMenuClickListener onMenuClickListener;

    public interface OnMenuClickListener {
        void onMenuClick(MainMenuBean menuBean);
    }

    public MainMenuHelper(Activity activity) {
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
    }

    public void setMenuItems(LinearLayout rootView, ArrayList<MainMenuBean> menuBeen) {
        rootView.removeAllViews();
        if (menuBeen == null) {
            return;
        }
        // Ceiling division: 12 items gives 12 / 5 = 2 with remainder 2, so 3 rows. An empty list
        // gives 0 rows and leaves the root empty.
        int rows = menuBeen.size() / columnCounts;
        if (menuBeen.size() % columnCounts != 0) {
            rows++;
        }
        for (int i = 0; i < rows; i++) {
            if (menuBeen.size() > i * columnCounts) {
                addRow(rootView, menuBeen, i);
            }
        }
    }

    /**
     * Appends a 1px full-width line, inset 10dp on each side and coloured with colorCommonDivider.
     */
    private void addDivider(LinearLayout rootView) {
        View view = new View(activity);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1);
        params.leftMargin = Utils.dip2px(activity, 10);
        params.rightMargin = Utils.dip2px(activity, 10);
        view.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorCommonDivider));
        view.setLayoutParams(params);
        rootView.addView(view);
    }

    private void addRow(LinearLayout rootView, ArrayList<MainMenuBean> menuBeen, int position) {
        LinearLayout rowView = (LinearLayout) inflater.inflate(R.layout.fragment_main_menu_row, rootView, false);
        rootView.addView(rowView);
        for (int i = 0; i < columnCounts; i++) {
            // For 12 items, row 2 covers indices 10 and 11, and columns 2 to 4 get null
            // placeholders, so every row keeps five slots.
            if (i + (position * columnCounts) < menuBeen.size()) {
                rowView.addView(inflateMenuItem(rowView, menuBeen.get(i + (position * columnCounts))));
            } else {
                rowView.addView(inflateMenuItem(rowView, null));
            }
        }
    }

    private View inflateMenuItem(LinearLayout rowView, final MainMenuBean menuEntity) {
        View view = inflater.inflate(R.layout.fragment_main_menu_item, rowView, false);
        ImageView iconView = (ImageView) view.findViewById(R.id.img_menu_icon);
        TextView titleView = (TextView) view.findViewById(R.id.txt_menu_title);
        // A zero width with weight 1 splits the row evenly among its five children, placeholders
        // included.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.weight = 1;
        view.setLayoutParams(params);
        if (menuEntity != null) {
            titleView.setText(menuEntity.getMenuName());
            // The icon is either a local resource id or an image path to load remotely
            try {
                // A value that parses as an int is used as a drawable resource id. Anything else,
                // null included, throws NumberFormatException and goes to the remote load below.
                int logoId = Integer.parseInt(menuEntity.getFullMenuIcon());
                iconView.setImageResource(logoId);
            } catch (Exception e) {
                // A non-numeric value is treated as an image path, turned into a full URL by
                // WebUrl.getImgUrl, with image_normal as the placeholder.
                ImageLoaderHelper.displayImage(WebUrl.getImgUrl(menuEntity.getFullMenuIcon()), iconView, R.mipmap.image_normal);
            }
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (onMenuClickListener != null) {
                        onMenuClickListener.onMenuClick(menuEntity);
                    }
                }
            });
        } else {
            // Only the icon and title are hidden, so the weighted slot remains. A short last row
            // therefore keeps its columns lined up with the rows above.
            iconView.setVisibility(View.GONE);
            titleView.setVisibility(View.GONE);
        }
        return view;
    }

    public void setOnMenuClickListener(OnMenuClickListener onMenuClickListener) {
        this.onMenuClickListener = onMenuClickListener;
    }
}
