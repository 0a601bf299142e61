/*
 * Looks up the views of a QRFragment layout by id, stores them in the fragment's fields, and sends
 * clicks on four of them to the fragment's single onClick(View) handler. The constructor binds
 * each view; the four clickable views are also kept in private fields so that unbind can detach
 * their listeners. unbind reverses this once: it nulls the fragment's fields, removes the
 * listeners, then lets the base binding clear its own fields, and a second call throws.
 */
package com.zenlatia.ui.save;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.jaychang.srv.SimpleRecyclerView;
import com.melnykov.fab.FloatingActionButton;
import com.zenlatia.R;
import com.zenlatia.base.BaseFragment_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class QRFragment_ViewBinding extends BaseFragment_ViewBinding {
    /**
     * Set to null by unbind, so a non-null value means the bindings are still live.
     */
    private QRFragment target;

    /**
     * Kept only so unbind can remove this view's click listener without looking the view up again.
     */
    private View arrowBackView;

    private View deleteView;

    private View selectAllView;

    private View csvView;

    public QRFragment_ViewBinding(final QRFragment target, View source) {
        // Runs first so the fields declared in the base fragment are bound before this class binds
        // its own.
        super(target, source);

        this.target = target;

        View view;
        // The description string is only used in the exception message when the layout has no view
        // with this id.
        view = Utils.findRequiredView(source, R.id.imgArrowBack, "field 'imgArrowBack' and method 'onClick'");
        target.imgArrowBack = Utils.castView(view, R.id.imgArrowBack, "field 'imgArrowBack'", ImageView.class);
        arrowBackView = view;
        // ButterKnife's debouncing listener ignores a click that arrives while an earlier one is
        // still being handled, so a double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.imgDelete, "field 'imgDelete' and method 'onClick'");
        target.imgDelete = Utils.castView(view, R.id.imgDelete, "field 'imgDelete'", ImageView.class);
        deleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.imgSelectAll, "field 'imgSelectAll' and method 'onClick'");
        target.imgSelectAll = Utils.castView(view, R.id.imgSelectAll, "field 'imgSelectAll'", ImageView.class);
        selectAllView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // These views get no listener, so unlike the clickable ones they are not kept for unbind.
        target.llAction = Utils.findRequiredViewAsType(source, R.id.llAction, "field 'llAction'", LinearLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", SimpleRecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tvCSV, "field 'tvCSV' and method 'onClick'");
        target.tvCSV = Utils.castView(view, R.id.tvCSV, "field 'tvCSV'", FloatingActionButton.class);
        csvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tvCount, "field 'tvCount'", TextView.class);
        // Bound as a plain View with no cast, so the fragment field can be of any View type.
        target.tvNotFoundItems = Utils.findRequiredView(source, R.id.tvNotFoundItems, "field 'tvNotFoundItems'");
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        QRFragment target = this.target;
        // Fails fast on a second unbind rather than silently clearing fields that are already
        // null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgArrowBack = null;
        target.imgDelete = null;
        target.imgSelectAll = null;
        target.llAction = null;
        target.recyclerView = null;
        target.tvCSV = null;
        target.tvCount = null;
        target.tvNotFoundItems = null;
        target.mToolbar = null;
        target.tvTitle = null;

        // Removing the listeners drops the anonymous listeners' references to the fragment, so the
        // views no longer hold it.
        arrowBackView.setOnClickListener(null);
        arrowBackView = null;
        deleteView.setOnClickListener(null);
        deleteView = null;
        selectAllView.setOnClickListener(null);
        selectAllView = null;
        csvView.setOnClickListener(null);
        csvView = null;

        // The base bindings are cleared last, after this class's own fields and listeners.
        super.unbind();
    }
}
