/*
 * Converts the spacing from dp to pixels once, in the constructor, and gives every cell half of it
 * on all four sides. Two neighbours together therefore leave the full spacing, while the outer
 * edges get half. For example, 8 dp at density 2 is 16 px, so each side gets 8 px.
 */
package com.ixlerel.dev637521.app847529;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;

/**
 * Keeps the given spacing, in dp, between grid cells: half of it on each side of every cell.
 */
final class SpacingDecoration extends RecyclerView.ItemDecoration {
    private final int halfSpacing;

    SpacingDecoration(Context context, float spacingDp) {
        float spacing = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, spacingDp, context.getResources().getDisplayMetrics());
        this.halfSpacing = Math.round(spacing / 2);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(halfSpacing, halfSpacing, halfSpacing, halfSpacing);
    }
}
