package unnamed;

import android.view.View;

/**
 * A click listener that hands each click to onViewClick.
 */
public abstract class ViewClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View v) {
        onViewClick(v);
    }

    public abstract void onViewClick(View v);
}
