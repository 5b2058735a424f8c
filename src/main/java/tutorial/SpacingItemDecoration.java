package tutorial;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import ro.belrator.global.R;

/**
 * Keeps a horizontal margin on both sides of each tutorial page, so the neighbouring pages that
 * TutorialFragment's page transformer shifts in stay visible at the edges.
 */
public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    private final int horizontalMargin;

    public SpacingItemDecoration(Context context) {
        this.horizontalMargin = (int) context.getResources().getDimension(R.dimen.dp_70);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.right = horizontalMargin;
        outRect.left = horizontalMargin;
    }
}
