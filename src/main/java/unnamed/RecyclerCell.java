/*
 * Subclasses give a layout id, a holder factory and a bind step, and createView runs them in that
 * order for one position. The item is held as a plain Object, so subclasses cast it back when
 * binding.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * One item of a list: its layout, the holder made from that layout, and how the item is bound
 * into the holder.
 */
public abstract class RecyclerCell<VH extends CellViewHolder> {
    /**
     * Set once in the constructor, so a cell always binds the same item.
     */
    private final Object item;

    public RecyclerCell(Object item) {
        this.item = item;
    }

    public Object getItem() {
        return item;
    }

    public abstract int getLayoutRes();

    protected abstract VH createViewHolder(ViewGroup parent, View view);

    protected abstract void bindViewHolder(VH holder, int position, Context context, Object payload);

    /**
     * Inflates the layout into parent, makes its holder and binds it at position.
     */
    public View createView(ViewGroup parent, int position) {
        View view = LayoutInflater.from(parent.getContext()).inflate(getLayoutRes(), parent, false);
        // The holder made here is not stored, and bindViewHolder is always called with a null
        // payload; only the view is returned.
        bindViewHolder(createViewHolder(parent, view), position, parent.getContext(), null);
        return view;
    }
}
