package unnamed;

import android.content.Context;

/** RecyclerTouchListener under the name that some screens use. */
public class ItemTouchHelper extends RecyclerTouchListener {

    public ItemTouchHelper(Context context, ItemClickCallback callback) {
        super(context, callback);
    }
}
