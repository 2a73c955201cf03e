package unnamed;

import android.content.Context;

/** The same offset round every item of a list. */
public class ItemOffsetDecoration extends GridItemOffsetDecoration {

    public ItemOffsetDecoration(Context context, int dimenId) {
        super(context, dimenId);
    }
}
