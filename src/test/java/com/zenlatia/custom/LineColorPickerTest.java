/*
 * Robolectric tests build a LineColorPicker from attributes that give a colour array, an
 * orientation and a selected index of 2, and record every reported colour in a shared list. They
 * check that the attributes are read, that touches select along the orientation, that colours
 * outside the palette are ignored, that the selection survives saved state, and that drawing gives
 * one stripe per colour with the selected one at full height.
 */
package com.zenlatia.custom;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Parcelable;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.zenlatia.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LineColorPickerTest {
    /**
     * The palette expected from the line_colors array the attributes point to.
     */
    private static final int[] COLORS = {0xFFF44336, 0xFFFFEB3B, 0xFF4CAF50, 0xFF2196F3};

    /**
     * This list is shared by every picker made in one test, so the vertical picker's reports
     * follow the horizontal one's.
     */
    private final List<Integer> reported = new ArrayList<>();

    private LineColorPicker picker(String orientation) {
        // A selectedColorIndex of 2 means each new picker starts on COLORS[2].
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.colors, "@com.zenlatia:array/line_colors")
                .addAttribute(R.attr.orientation, orientation)
                .addAttribute(R.attr.selectedColorIndex, "2")
                .build();
        LineColorPicker picker = new LineColorPicker(RuntimeEnvironment.getApplication(), attrs);
        // Each reported colour is appended to reported.
        picker.setOnColorChangedListener(reported::add);
        return picker;
    }

    private static void touch(LineColorPicker picker, int action, float x, float y) {
        // Down time and event time are both now, with no meta state.
        picker.onTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, x, y, 0));
    }

    @Test
    public void paletteAndSelectionComeFromTheAttributes() {
        LineColorPicker picker = picker("vertical");
        assertArrayEquals(COLORS, picker.getColors());
        assertEquals(COLORS[2], picker.getColor());
    }

    @Test
    public void tapAndDragSelectAlongTheOrientation() {
        LineColorPicker horizontal = picker("horizontal");
        // A width of 400 with four colours gives 100 px a stripe, so x=10 falls in stripe 0 and
        // x=390 in stripe 3.
        horizontal.layout(0, 0, 400, 40);
        touch(horizontal, MotionEvent.ACTION_DOWN, 10, 20);
        touch(horizontal, MotionEvent.ACTION_UP, 10, 20);
        // The second press lands on the colour already chosen, then the move to 390 selects
        // COLORS[3].
        touch(horizontal, MotionEvent.ACTION_DOWN, 10, 20);
        touch(horizontal, MotionEvent.ACTION_MOVE, 390, 20);
        assertEquals(COLORS[3], horizontal.getColor());

        LineColorPicker vertical = picker("vertical");
        // Vertically the height is split the same way, so y=390 falls in stripe 3.
        vertical.layout(0, 0, 40, 400);
        touch(vertical, MotionEvent.ACTION_DOWN, 20, 390);
        touch(vertical, MotionEvent.ACTION_UP, 20, 390);
        assertEquals(COLORS[3], vertical.getColor());
        // Three reports: COLORS[0] from the first tap, COLORS[3] from the drag, and COLORS[3] from
        // the vertical picker; the press that repeated COLORS[0] and the extra up events add none.
        assertEquals(List.of(COLORS[0], COLORS[3], COLORS[3]), reported);
    }

    @Test
    public void colorOutsideThePaletteIsIgnored() {
        LineColorPicker picker = picker("horizontal");
        // Black is not in the palette, so the selection stays at index 2.
        picker.setSelectedColor(0xFF000000);
        assertEquals(COLORS[2], picker.getColor());
        picker.setSelectedColor(COLORS[1]);
        assertEquals(COLORS[1], picker.getColor());
    }

    @Test
    public void selectionSurvivesSaveAndRestore() {
        LineColorPicker picker = picker("horizontal");
        picker.setSelectedColor(COLORS[3]);
        // The state is saved after COLORS[3] is chosen.
        Parcelable state = picker.onSaveInstanceState();

        // A fresh picker starts at index 2, so a COLORS[3] after restoring can only come from the
        // state.
        LineColorPicker restored = picker("horizontal");
        restored.onRestoreInstanceState(state);
        assertEquals(COLORS[3], restored.getColor());
    }

    @Test
    public void drawsOneStripePerColorWithTheSelectedOneFull() {
        LineColorPicker picker = picker("horizontal");
        picker.layout(0, 0, 400, 50);
        final List<String> stripes = new ArrayList<>();
        // The canvas records each rectangle as its paint colour and its corners.
        picker.draw(new Canvas() {
            @Override
            public int getWidth() {
                return 400;
            }

            @Override
            public int getHeight() {
                return 50;
            }

            @Override
            public void drawRect(Rect rect, Paint paint) {
                stripes.add(Integer.toHexString(paint.getColor()) + " " + rect.toShortString());
            }
        });
        // Stripes are 100 px wide; the unselected ones are inset 4 px top and bottom of the 50 px
        // height, and the selected index 2 fills it.
        assertEquals(List.of("fff44336 [0,4][100,46]", "ffffeb3b [100,4][200,46]", "ff4caf50 [200,0][300,50]",
                "ff2196f3 [300,4][400,46]"), stripes);
    }
}
