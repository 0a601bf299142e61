/*
 * Binds the four child views of one saved-record row into a SaveCell.ViewHolder by id and clears
 * them again on unbind. No click listeners are set here; SaveCell adds them on each bind. unbind
 * may run once only.
 */
package com.zenlatia.ui.save;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenlatia.R;

public class SaveCell$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which is how a repeated call is detected.
     */
    private SaveCell.ViewHolder target;

    public SaveCell$ViewHolder_ViewBinding(SaveCell.ViewHolder target, View source) {
        this.target = target;

        // Each lookup fails with an exception naming the field if the row layout lacks the id.
        target.ckDelete = Utils.findRequiredViewAsType(source, R.id.ckDelete, "field 'ckDelete'", CheckBox.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
        target.imgShare = Utils.findRequiredViewAsType(source, R.id.imgShare, "field 'imgShare'", ImageView.class);
    }

    @Override
    public void unbind() {
        SaveCell.ViewHolder target = this.target;
        // A second unbind throws instead of clearing the holder twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ckDelete = null;
        target.tvContent = null;
        target.tvTime = null;
        target.imgShare = null;
    }
}
