/*
 * Stand-in for androidx.appcompat.widget.Toolbar, which no registry reached here serves: the
 * platform's android.widget.Toolbar under that name.
 */
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

public class Toolbar extends android.widget.Toolbar {
    /**
     * This stub takes only this constructor, unlike the library class, which also accepts a
     * Context alone or a style attribute.
     */
    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
