/*
 * Stand-in for com.jaychang.srv.SimpleRecyclerView, which no registry reached here serves: a
 * vertical list that inflates each cell's layout, makes its holder and binds it at its position.
 * Only the members that the app calls.
 */
package com.jaychang.srv;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.List;

import unnamed.RecyclerCell;

public class SimpleRecyclerView extends LinearLayout {
    public SimpleRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /**
     * Every cell's view is built at once and added as a direct child, so child index equals cell
     * position. The library's list is a RecyclerView, which builds rows through an adapter only as
     * they come into view.
     */
    public void addCells(List<? extends RecyclerCell> cells) {
        for (RecyclerCell cell : cells) {
            addView(cell.createView(this, getChildCount()));
        }
    }

    public void removeAllCells() {
        removeAllViews();
    }
}
