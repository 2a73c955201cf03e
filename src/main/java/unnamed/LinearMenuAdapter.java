package unnamed;

import android.content.Context;

import java.util.ArrayList;

/** The menu entries as rows. */
public class LinearMenuAdapter extends GridMenuAdapter {

    public LinearMenuAdapter(ArrayList<MenuItem3> items, boolean highlight, Context context) {
        super(items, true, highlight, 1, context);
    }
}
