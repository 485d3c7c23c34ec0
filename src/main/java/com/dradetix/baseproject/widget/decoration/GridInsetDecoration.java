/*
 * Sets RecyclerView grid item offsets so that every gap between columns and between rows equals
 * spacing, with an optional gap of the same size around the outside. The column is the adapter
 * position modulo spanCount. Left and right shares are split so that every cell gives up the same
 * total width.
 */
package com.dradetix.baseproject.widget.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 网格等间距：列与列、行与行之间都是 spacing；includeEdge 时四周边缘也留 spacing
 */
public class GridInsetDecoration extends RecyclerView.ItemDecoration {
    private final int spanCount;
    private final int spacing;
    private final boolean includeEdge;

    public GridInsetDecoration(int spanCount, int spacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Items without an adapter position, such as one being removed, get no offsets.
        if (position < 0) {
            return;
        }
        int column = position % spanCount;
        // Each cell gives up the same width: spacing * (spanCount + 1) / spanCount with edges,
        // spacing * (spanCount - 1) / spanCount without.
        if (includeEdge) {
            // E.g. spanCount 3 and spacing 30 give left/right of 30/10, 20/20 and 10/30, so each
            // inner gap is 10 + 20 = 30 and each outer edge is 30.
            outRect.left = spacing - column * spacing / spanCount;
            outRect.right = (column + 1) * spacing / spanCount;
            // Only the first row gets a top gap, while every row gets a bottom gap, so rows stay
            // spacing apart and the last row also has a gap below it.
            if (position < spanCount) {
                outRect.top = spacing;
            }
            outRect.bottom = spacing;
        } else {
            // E.g. spanCount 3 and spacing 30 give left/right of 0/20, 10/10 and 20/0, so each
            // inner gap is 20 + 10 = 30 and the outer edges get nothing.
            outRect.left = column * spacing / spanCount;
            outRect.right = spacing - (column + 1) * spacing / spanCount;
            if (position >= spanCount) {
                outRect.top = spacing;
            }
        }
    }
}
