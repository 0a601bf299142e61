/*
 * Shows one stored scan record as a list row and turns taps on it into calls on an
 * ItemActionListener. bindViewHolder reads the record from getItem, switches between the delete
 * checkbox and the share icon according to the record's deleteMode, fills the text through
 * contentOf, and sets listeners for the checkbox, row tap, long press and the share icon's popup
 * menu. The popup's items and the mapping of a selected index back to an action both depend on
 * whether the record is ISBN or PRODUCT, so the two must change together. Every callback reports
 * the position captured when the row was bound.
 */
package com.zenlatia.ui.save;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.zxing.client.result.ParsedResultType;
import com.zenlatia.R;

import java.util.ArrayList;

import unnamed.ActionPopup;
import unnamed.CellViewHolder;
import unnamed.PopupItem;
import unnamed.RecyclerCell;
import unnamed.ScanRecord;

public class SaveCell extends RecyclerCell<SaveCell.ViewHolder> {
    /**
     * May be null; the checkbox, row and long-press handlers then do nothing.
     */
    private ItemActionListener listener;

    public SaveCell(ScanRecord model, ItemActionListener listener) {
        super(model);
        this.listener = listener;
    }

    @Override
    protected ViewHolder createViewHolder(ViewGroup parent, View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void bindViewHolder(final ViewHolder holder, final int position, Context context, Object payload) {
        // The cast relies on the model given to the constructor, which is always a ScanRecord.
        final ScanRecord item = (ScanRecord) getItem();
        // INVISIBLE rather than GONE leaves the hidden view's space in the layout.
        if (item.deleteMode) {
            holder.ckDelete.setVisibility(View.VISIBLE);
            holder.imgShare.setVisibility(View.INVISIBLE);
        } else {
            holder.ckDelete.setVisibility(View.INVISIBLE);
            holder.imgShare.setVisibility(View.VISIBLE);
        }
        // Set from the record on every bind because a recycled row still shows the previous
        // record's check state.
        holder.ckDelete.setChecked(item.checked);
        holder.ckDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    // The box is set to the opposite of the record's stored flag, and the same
                    // value is reported; for example checked false ticks the box and calls
                    // onItemCheckChanged(position, true). The record itself is not changed here.
                    holder.ckDelete.setChecked(!item.checked);
                    listener.onItemCheckChanged(position, !item.checked);
                }
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener == null) return;
                // Asked on every tap, so a row's tap behaviour follows the current selection mode
                // without a rebind.
                if (listener.isSelectionMode()) {
                    holder.ckDelete.setChecked(!item.checked);
                    listener.onItemCheckChanged(position, !item.checked);
                } else {
                    // Outside selection mode a tap opens the item and leaves the check state
                    // alone.
                    listener.onItemClick(position);
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (listener != null) {
                    listener.onItemLongClick(position);
                }
                // Consumed, so the release does not also click the row and undo the check that
                // the long press has just set.
                return true;
            }
        });
        holder.tvTime.setText(item.time);
        // The visible text depends on the record's type; see contentOf.
        holder.tvContent.setText(contentOf(item));
        holder.imgShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The view's context is cast to Activity, so the row must be shown inside an
                // Activity.
                new ActionPopup((Activity) view.getContext())
                        .setBackgroundAlpha(0.8f)
                        .setPadding(0, 0, 40, 0)
                        .setItems(new ArrayList<PopupItem>() {
                            {
                                // ISBN and PRODUCT records get no Open or Search entries, so their
                                // menu has three items (Copy, Favorite, Delete) while others have
                                // five.
                                if (item.type != ParsedResultType.ISBN && item.type != ParsedResultType.PRODUCT) {
                                    add(new PopupItem(R.drawable.ic_open, context.getString(R.string.open)));
                                }
                                add(new PopupItem(R.drawable.ic_copy, context.getString(R.string.copy)));
                                // Icon and label show the current favorite state; choosing the
                                // entry asks for the opposite state.
                                add(new PopupItem(item.favorite ? R.drawable.ic_unfavorite : R.drawable.ic_favorite, item.favorite ? "UnFavorite" : "Favorite"));
                                if (item.type != ParsedResultType.ISBN && item.type != ParsedResultType.PRODUCT) {
                                    add(new PopupItem(R.drawable.ic_search, context.getString(R.string.search)));
                                }
                                add(new PopupItem(R.drawable.ic_delete, context.getString(R.string.delete)));
                            }
                        })
                        .setOnItemSelectedListener(new ActionPopup.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(int index) {
                                // Indices follow the items added above, which differ for ISBN and product entries
                                if (item.type != ParsedResultType.ISBN && item.type != ParsedResultType.PRODUCT) {
                                    // For the five-item menu index 3 is Search and index 4 falls
                                    // to default, Delete.
                                    switch (index) {
                                        case 0:
                                            listener.onOpenItem(position);
                                            break;
                                        case 1:
                                            listener.onCopyItem(position);
                                            break;
                                        case 2:
                                            // Passes the new favorite state, not the current one.
                                            listener.onFavoriteToggled(position, !item.favorite);
                                            break;
                                        case 3:
                                            listener.onSearchItem(position);
                                            break;
                                        default:
                                            listener.onDeleteItem(position);
                                            break;
                                    }
                                } else {
                                    // For ISBN and PRODUCT records index 2 falls to default and
                                    // deletes, matching the three-item list.
                                    switch (index) {
                                        case 0:
                                            listener.onCopyItem(position);
                                            break;
                                        case 1:
                                            listener.onFavoriteToggled(position, !item.favorite);
                                            break;
                                        default:
                                            listener.onDeleteItem(position);
                                            break;
                                    }
                                }
                            }
                        }).setFocusable(false)
                        .show(view);
            }
        });
    }

    /**
     * Picks the record field that holds the readable payload for its type. A GEO record with
     * latitude 48.85, longitude 2.35 and label Home gives "48.85,2.35(Home)"; a null label appears
     * as the text null.
     */
    static String contentOf(ScanRecord item) {
        if (item.type == ParsedResultType.EMAIL_ADDRESS) {
            return item.email;
        } else if (item.type == ParsedResultType.SMS) {
            return item.sms;
        } else if (item.type == ParsedResultType.GEO) {
            return item.latitude + "," + item.longitude + "(" + item.geoLabel + ")";
        } else if (item.type == ParsedResultType.CALENDAR) {
            return item.calendar;
        } else if (item.type == ParsedResultType.ADDRESSBOOK) {
            return item.addressBook;
        } else if (item.type == ParsedResultType.TEL) {
            return item.phone;
        } else if (item.type == ParsedResultType.WIFI) {
            return item.wifi;
        } else if (item.type == ParsedResultType.ISBN) {
            return item.isbn;
        } else if (item.type == ParsedResultType.PRODUCT) {
            return item.product;
        } else if (item.type == ParsedResultType.URI) {
            return item.url;
        } else {
            // Any type not listed above, plain text included, falls back to the text field.
            return item.text;
        }
    }

    @Override
    public int getLayoutRes() {
        // The row layout; it must contain every id that ViewHolder binds.
        return R.layout.item_save;
    }

    /**
     * Holds the row's child views so bindViewHolder can reach them without a lookup on each bind.
     */
    static class ViewHolder extends CellViewHolder {
        @BindView(R.id.ckDelete)
        CheckBox ckDelete;
        @BindView(R.id.tvContent)
        TextView tvContent;
        @BindView(R.id.tvTime)
        TextView tvTime;
        @BindView(R.id.imgShare)
        ImageView imgShare;

        ViewHolder(View view) {
            super(view);
            // Fills the annotated fields from the row view; if the row layout lacks one of the
            // ids, this fails with an exception.
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Receives row actions by adapter position, as captured when the row was last bound.
     */
    public interface ItemActionListener {
        void onItemClick(int position);

        void onSearchItem(int position);

        void onDeleteItem(int position);

        void onItemLongClick(int position);

        /**
         * Decides whether a row tap toggles the check or opens the item.
         */
        boolean isSelectionMode();

        void onItemCheckChanged(int position, boolean checked);

        void onOpenItem(int position);

        void onCopyItem(int position);

        /**
         * favorite is the requested new state.
         */
        void onFavoriteToggled(int position, boolean favorite);
    }
}
