package app.widget;

import android.content.Context;

import androidx.recyclerview.widget.DividerItemDecoration;

/**
 * A divider between the rows of a list, drawn with the theme's list divider.
 */
public class ListDividerDecoration extends DividerItemDecoration {

    // the flag is given as false by every caller and changes nothing here
    public ListDividerDecoration(Context context, int orientation, boolean flag) {
        super(context, orientation);
    }
}
