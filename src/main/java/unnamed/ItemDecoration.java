package unnamed;

import android.content.Context;

/** DividerDecoration under the name that some screens use. */
public class ItemDecoration extends DividerDecoration {

    public ItemDecoration(Context context) {
        super(context);
    }
}
