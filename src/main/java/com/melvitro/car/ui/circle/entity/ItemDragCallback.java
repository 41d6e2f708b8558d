/*
 * Drives item reordering for a RecyclerView through ItemTouchHelper. getMovementFlags allows only
 * vertical drags and no swipe. Each onMove step swaps the dragged entry with the target's entry in
 * the adapter's backing list, then tells the adapter so the rows animate. The list and the view
 * stay in step because both are updated in the same call.
 */
package com.melvitro.car.ui.circle.entity;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.melvitro.car.ui.circle.adapter.PostArticleAdapter;

import java.util.Collections;

/**
 * Long-press drag up or down reorders the article blocks in the adapter's list. Swiping is off.
 */
public class ItemDragCallback extends ItemTouchHelper.Callback {

    private final PostArticleAdapter adapter;

    public ItemDragCallback(PostArticleAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
        int from = viewHolder.getAdapterPosition();
        int to = target.getAdapterPosition();
        // NO_POSITION marks a holder whose position is pending or removed; refusing the move
        // leaves the list untouched.
        if (from == RecyclerView.NO_POSITION || to == RecyclerView.NO_POSITION) {
            return false;
        }
        Collections.swap(adapter.getData(), from, to);
        adapter.notifyItemMoved(from, to);
        return true;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
    }
}
