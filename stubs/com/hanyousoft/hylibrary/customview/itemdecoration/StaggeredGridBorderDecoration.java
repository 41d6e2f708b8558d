// Stand-in for the hylibrary StaggeredGridBorderDecoration (the maker's own library, not published): even borders around staggered grid cells.
package com.hanyousoft.hylibrary.customview.itemdecoration;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class StaggeredGridBorderDecoration extends RecyclerView.ItemDecoration {
    private final int space;
    private final Drawable drawable;
    private final Rect bounds = new Rect();

    public StaggeredGridBorderDecoration(int space, Drawable drawable) {
        this.space = space;
        this.drawable = drawable;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (!(view.getLayoutParams() instanceof StaggeredGridLayoutManager.LayoutParams)
                || !(parent.getLayoutManager() instanceof StaggeredGridLayoutManager)) {
            return;
        }
        StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
        int spanCount = ((StaggeredGridLayoutManager) parent.getLayoutManager()).getSpanCount();
        if (params.isFullSpan()) {
            return;
        }
        int spanIndex = params.getSpanIndex();
        outRect.left = space - spanIndex * space / spanCount;
        outRect.right = (spanIndex + 1) * space / spanCount;
        outRect.top = parent.getChildAdapterPosition(view) < spanCount ? space : 0;
        outRect.bottom = space;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager == null) {
            return;
        }
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            layoutManager.getDecoratedBoundsWithMargins(child, bounds);
            drawStrip(c, bounds.left, bounds.top, bounds.right, child.getTop());
            drawStrip(c, bounds.left, child.getBottom(), bounds.right, bounds.bottom);
            drawStrip(c, bounds.left, child.getTop(), child.getLeft(), child.getBottom());
            drawStrip(c, child.getRight(), child.getTop(), bounds.right, child.getBottom());
        }
    }

    private void drawStrip(Canvas c, int left, int top, int right, int bottom) {
        if (right > left && bottom > top) {
            drawable.setBounds(left, top, right, bottom);
            drawable.draw(c);
        }
    }
}
