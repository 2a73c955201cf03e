package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/** Spacing between the items of a list or grid of the given span. */
public class ItemSpacingDecoration extends RecyclerView.ItemDecoration {

    public final int span;
    public final int spacing;
    public final boolean includeEdge;

    public ItemSpacingDecoration(int span, int spacing, boolean includeEdge) {
        this.span = Math.max(1, span);
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int column = position % span;
        if (includeEdge) {
            outRect.left = spacing - column * spacing / span;
            outRect.right = (column + 1) * spacing / span;
        } else {
            outRect.left = column * spacing / span;
            outRect.right = spacing - (column + 1) * spacing / span;
        }
        if (position >= span) {
            outRect.top = spacing;
        }
    }
}
