/*
 * Wraps one inflated row view so a RecyclerCell can bind its item into it.
 */
package unnamed;

import android.view.View;

/**
 * Holds the row view of one RecyclerCell.
 */
public class CellViewHolder {
    public final View itemView;

    public CellViewHolder(View itemView) {
        this.itemView = itemView;
    }
}
