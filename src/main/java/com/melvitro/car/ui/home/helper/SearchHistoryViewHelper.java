/*
 * Shows search-history keys as tappable chips in a FlexboxLayout, where they wrap across lines.
 * refreshView rebuilds the chips from a list, and a tap passes that entry's key to the listener
 * given to the constructor.
 */
package com.melvitro.car.ui.home.helper;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.melvitro.car.R;
import com.melvitro.car.db.entity.SearchHistoryEntity;
import com.google.android.flexbox.FlexboxLayout;

import java.util.List;

public class SearchHistoryViewHelper {

    private FlexboxLayout itemContainer;
    private Context context;
    private OnClickHistoryKeyListener onClickHistoryKeyListener;

    public interface OnClickHistoryKeyListener {
        void onClickHistoryKey(String key);

        void onClickClearBtn();
    }

    /**
     * 构造函数
     *
     * @param flexboxLayout 历史记录的布局
     */
    public SearchHistoryViewHelper(FlexboxLayout flexboxLayout, OnClickHistoryKeyListener onClickHistoryKeyListener) {
        this.itemContainer = flexboxLayout;
        this.onClickHistoryKeyListener = onClickHistoryKeyListener;
        // The context used for inflating comes from the container, so the helper needs no
        // Activity.
        this.context = flexboxLayout.getContext();
    }

    public void refreshView(List<SearchHistoryEntity> searchHistoryEntities) {
        // The container is cleared before the empty check, so a null or empty list leaves no chips
        // behind.
        itemContainer.removeAllViews();
        if (searchHistoryEntities == null || searchHistoryEntities.size() <= 0) {
            return;
        }
        for (final SearchHistoryEntity historyEntity : searchHistoryEntities) {
            View itemView = LayoutInflater.from(context).inflate(R.layout.activity_search_history_item, itemContainer, false);
            TextView keyTextView = itemView.findViewById(R.id.txt_history_search);
            keyTextView.setText(historyEntity.getSearchKey());
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is called without a null check, so the constructor must receive
                    // a non-null listener for taps to work.
                    onClickHistoryKeyListener.onClickHistoryKey(historyEntity.getSearchKey());
                }
            });
            // The chips keep the order of the list.
            itemContainer.addView(itemView);
        }
    }
}
