/*
 * Renders one row of recommended media as tiles in a LinearLayout passed in by the caller, then
 * adds a final tile that opens AllMediaListActivity. setMenuItems clears the root, inflates a row
 * layout and fills it with columnCounts item views, using blank placeholders where the list runs
 * short. It then appends the extra tile. Taps on real items go to the OnMenuClickListener from
 * setOnMenuClickListener, which is read only at tap time, so it may be set before or after
 * setMenuItems.
 */
package com.melvitro.car.ui.home.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.melvitro.car.R;
import com.melvitro.car.bean.RecommendMediaBean;
import com.melvitro.car.helper.ImageLoaderHelper;
import com.melvitro.car.ui.home.AllMediaListActivity;
import com.google.android.material.imageview.ShapeableImageView;
import com.hanyousoft.hylibrary.util.Utils;

import java.util.ArrayList;

public class AllMediaRecommendMediaHelper {
    private Activity activity;
    private LayoutInflater inflater;
    /**
     * Tiles per row before the extra tile. With a list of 6, items 0 to 3 are shown and items 4
     * and 5 never appear.
     */
    private final int columnCounts = 4;
    private OnMenuClickListener onMenuClickListener;

    public interface OnMenuClickListener {
        void onMenuClick(RecommendMediaBean menuBean);
    }

    public AllMediaRecommendMediaHelper(Activity activity) {
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
    }

    public void setMenuItems(LinearLayout rootView, ArrayList<RecommendMediaBean> menuBeen) {
        // The root is cleared first, so repeated calls replace the tiles instead of adding to
        // them, and a null list leaves the root empty.
        rootView.removeAllViews();
        if (menuBeen == null) {
            return;
        }
        // Only a single row is shown; the extra "more" item leads to the full list
        int rows = 1;
        for (int i = 0; i < rows; i++) {
            // An empty list fails this test (0 > 0 is false), so no row is added, not even the
            // extra tile.
            if (menuBeen.size() > i * columnCounts) {
                addRow(rootView, menuBeen, i);
            }
        }
    }

    private void addDivider(LinearLayout rootView) {
        View view = new View(activity);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1);
        params.leftMargin = Utils.dip2px(activity, 10);
        params.rightMargin = Utils.dip2px(activity, 10);
        view.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorCommonDivider));
        view.setLayoutParams(params);
        rootView.addView(view);
    }

    private void addRow(LinearLayout rootView, ArrayList<RecommendMediaBean> menuBeen, int position) {
        LinearLayout rowView = (LinearLayout) inflater.inflate(R.layout.fragment_main_menu_row, rootView, false);
        rootView.addView(rowView);
        for (int i = 0; i < columnCounts; i++) {
            // The index into the flat list is the column plus the row times columnCounts. For row
            // 0 with 2 items, columns 2 and 3 get null placeholders, so the row still ends with
            // five children once the extra tile is added.
            if (i + (position * columnCounts) < menuBeen.size()) {
                rowView.addView(inflateMenuItem(rowView, menuBeen.get(i + (position * columnCounts))));
            } else {
                rowView.addView(inflateMenuItem(rowView, null));
            }
        }
        // The extra tile is appended after the loop, so it always sits last, after any
        // placeholders.
        rowView.addView(inflateMoreMenuItem(rowView, menuBeen));
    }

    private View inflateMenuItem(LinearLayout rowView, final RecommendMediaBean menuEntity) {
        View view = inflater.inflate(R.layout.fragment_all_media_menu_item, rowView, false);
        ShapeableImageView iconView = (ShapeableImageView) view.findViewById(R.id.img_menu_icon);
        TextView titleView = (TextView) view.findViewById(R.id.txt_menu_title);
        if (menuEntity != null) {
            titleView.setText(menuEntity.getMediaName());
            ImageLoaderHelper.displayImage(menuEntity.getFullLogo(), iconView, R.mipmap.image_normal);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onMenuClickListener != null) {
                        onMenuClickListener.onMenuClick(menuEntity);
                    }
                }
            });
        } else {
            // Only the icon and title are hidden. The item view stays in the row, so a placeholder
            // still fills its slot but has no click listener.
            iconView.setVisibility(View.GONE);
            titleView.setVisibility(View.GONE);
        }
        return view;
    }

    private View inflateMoreMenuItem(LinearLayout rowView, ArrayList<RecommendMediaBean> menuBeen) {
        View view = inflater.inflate(R.layout.fragment_all_media_menu_item, rowView, false);
        ShapeableImageView iconView = (ShapeableImageView) view.findViewById(R.id.img_menu_icon);
        TextView titleView = (TextView) view.findViewById(R.id.txt_menu_title);
        // The title and local icon are fixed here, and the list argument is not read.
        titleView.setText("更多");
        iconView.setImageResource(R.mipmap.all_media_more_big);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Context context = v.getContext();
                Intent intent = new Intent();
                intent.setClass(context, AllMediaListActivity.class);
                // The activity is started from the tapped view's context, not from the stored
                // activity.
                context.startActivity(intent);
            }
        });
        return view;
    }

    public void setOnMenuClickListener(OnMenuClickListener onMenuClickListener) {
        this.onMenuClickListener = onMenuClickListener;
    }
}
