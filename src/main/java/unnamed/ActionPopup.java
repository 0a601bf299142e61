/*
 * Wraps a PopupWindow holding a vertical list of icon and title entries, built through setters
 * that return this so calls can be chained. Call setItems and setOnItemSelectedListener before
 * show. show dims the activity window to the chosen alpha and drops the list below the anchor. Any
 * dismissal, whether from a tap on an entry or a touch outside, restores full alpha through the
 * dismiss listener.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.List;

/**
 * A menu of icon and title entries in a popup window under an anchor view. While it is up the
 * activity's window is dimmed to the background alpha.
 */
public class ActionPopup {
    private final Activity activity;
    private final LinearLayout list;
    private final PopupWindow window;
    /**
     * At 1, show leaves the window undimmed unless setBackgroundAlpha is called.
     */
    private float backgroundAlpha = 1f;
    private OnItemSelectedListener listener;

    public ActionPopup(Activity activity) {
        this.activity = activity;
        list = new LinearLayout(activity);
        list.setOrientation(LinearLayout.VERTICAL);
        window = new PopupWindow(list, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A white background is set behind the list.
        window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        window.setOutsideTouchable(true);
        // This single listener undoes the dim for every way the popup can close.
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                dim(1f);
            }
        });
    }

    public ActionPopup setBackgroundAlpha(float alpha) {
        backgroundAlpha = alpha;
        return this;
    }

    public ActionPopup setPadding(int left, int top, int right, int bottom) {
        list.setPadding(left, top, right, bottom);
        return this;
    }

    public ActionPopup setItems(List<PopupItem> items) {
        // Earlier entries are dropped, so a second call replaces the menu rather than adding to
        // it.
        list.removeAllViews();
        for (int i = 0; i < items.size(); i++) {
            // Each entry captures its own index, so the third entry reports 2.
            final int index = i;
            TextView entry = new TextView(activity);
            entry.setText(items.get(i).title);
            entry.setTextColor(Color.BLACK);
            entry.setGravity(Gravity.CENTER_VERTICAL);
            // These paddings are in pixels, not dp.
            entry.setPadding(24, 16, 24, 16);
            entry.setCompoundDrawablePadding(16);
            // The icon is a drawable resource id shown left of the title, and 0 shows none.
            entry.setCompoundDrawablesWithIntrinsicBounds(items.get(i).icon, 0, 0, 0);
            entry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The popup is dismissed first, so the window is already back at full alpha
                    // when the listener runs.
                    window.dismiss();
                    // listener is read at tap time, so it may be set before or after setItems, as
                    // long as that is before a tap.
                    listener.onItemSelected(index);
                }
            });
            list.addView(entry);
        }
        return this;
    }

    public ActionPopup setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
        return this;
    }

    public ActionPopup setFocusable(boolean focusable) {
        window.setFocusable(focusable);
        return this;
    }

    public void show(View anchor) {
        // The window is dimmed before the popup appears.
        dim(backgroundAlpha);
        window.showAsDropDown(anchor);
    }

    private void dim(float alpha) {
        // Alpha is changed on the whole activity window's layout params; 1 is fully opaque.
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = alpha;
        activity.getWindow().setAttributes(params);
    }

    /**
     * Told the index of the tapped entry, in the order of setItems.
     */
    public interface OnItemSelectedListener {
        void onItemSelected(int index);
    }
}
