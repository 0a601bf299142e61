/*
 * Draws a row or column of equal-size color stripes and lets the user pick one by touch. The
 * picked stripe is drawn at full thickness, while the others are inset. The constructor reads
 * orientation, a color array resource and an initial index from XML attributes. onSizeChanged and
 * setColors both recompute the shared stripeSize, which onDraw and colorAt use to map stripes to
 * pixels. Touch moves and releases pass through colorAt into setSelectedColor, which repaints and
 * notifies the registered listener. Saving and restoring view state keeps only the selected color
 * and the selection flag, not the color list.
 */
package com.zenlatia.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.zenlatia.R;

import unnamed.ColorPalette;
import unnamed.OnColorChangedListener;

public class LineColorPicker extends View {
   /**
    * ARGB colors drawn in array order; the array length sets how many stripes share the view's
    * length.
    */
   int[] colors;
   /**
    * False until a color is picked by touch, by the index attribute or by a setter; while false,
    * no stripe is drawn at full thickness.
    */
   boolean hasSelection;
   private Paint paint;
   /**
    * orientation 0 lays stripes left to right, and any other value lays them top to bottom. width
    * and height keep the last size from onSizeChanged, so stripeSize can be recomputed when colors
    * change.
    */
   private int selectedColor, orientation, stripeSize, width, height;
   /**
    * One Rect is reused for every stripe in onDraw, so no Rect is allocated per frame.
    */
   private Rect bounds;
   /**
    * Set on ACTION_DOWN and cleared on cancel or outside; ACTION_UP calls performClick only while
    * it is set.
    */
   private boolean pressed;
   private OnColorChangedListener colorChangedListener;

   public LineColorPicker(final Context context, final AttributeSet attrs) {
      super(context, attrs);
      // In the layout editor no resource array is loaded, so a default palette is shown. At
      // runtime a single entry of 0 keeps colors[0] valid until the attribute or setColors
      // supplies real colors.
      if (isInEditMode()) {
         colors = ColorPalette.DEFAULT_COLORS;
      } else {
         colors = new int[1];
      }
      bounds = new Rect();
      hasSelection = false;
      selectedColor = colors[0];
      orientation = 0;
      pressed = false;

      paint = new Paint();
      paint.setStyle(Paint.Style.FILL);

      // Styled attributes must be recycled, which is why the finally block runs even if a lookup
      // throws.
      final TypedArray types = context.getTheme().obtainStyledAttributes(attrs, R.styleable.LineColorPicker, 0, 0);
      try {
         orientation = types.getInteger(R.styleable.LineColorPicker_orientation, 0);

         if (!isInEditMode()) {
            final int colorsArrayId = types.getResourceId(R.styleable.LineColorPicker_colors, -1);
            // getResourceId returns the default -1 when the attribute is absent, so only a real
            // resource id replaces the colors.
            if (colorsArrayId > 0)
            {
               setColors(context.getResources().getIntArray(colorsArrayId));
            }
         }

         // -1 means no index attribute was given. An index equal to or past the array length is
         // ignored, for example index 5 with 5 colors.
         final int selectedPosition = types.getInteger(R.styleable.LineColorPicker_selectedColorIndex, -1);
         if (selectedPosition != -1)
         {
            final int[] colors = getColors();
            if (selectedPosition < (null != colors ? colors.length : 0))
            {
               // No listener can be registered yet during construction, so this selects the color
               // without notifying anyone.
               setSelectedColorPosition(selectedPosition);
            }
         }
      } finally {
         types.recycle(); //recycle the array describing the current state
      }
   }

   @Override
   protected void onDraw(Canvas canvas) {
      super.onDraw(canvas);
      if (orientation == 0)
      {
         drawHorizontal(canvas);
      }
      else
      {
         drawVertical(canvas);
      }
   }

   private void drawVertical(Canvas canvas) {
      bounds.left = 0;
      bounds.top = 0;
      bounds.right = canvas.getWidth();
      bounds.bottom = 0;

      float leftOffsetRatio = 0.08f;
      // With a 50 pixel wide canvas, round(50 * 0.08) = 4, so unselected stripes span x 4 to 46
      // while the selected one spans 0 to 50.
      int leftOffset = Math.round(canvas.getWidth() * leftOffsetRatio);

      for(int i=0; i<colors.length; i++)
      {
         paint.setColor(colors[i]);

         // Each stripe starts where the previous one ended, so the stripes are laid end to end
         // from the top.
         bounds.top = bounds.bottom;
         bounds.bottom += stripeSize;

         // Selection is matched by color value, not by position, so if the array holds the same
         // color twice, both stripes are drawn at full width.
         if (hasSelection && colors[i]==selectedColor)
         {
            bounds.left = 0;
            bounds.right = canvas.getWidth();
         }
         else
         {
            bounds.left = leftOffset;
            bounds.right = canvas.getWidth()-leftOffset;
         }

         canvas.drawRect(bounds, paint);
      }
   }

   private void drawHorizontal(Canvas canvas) {
      bounds.left = 0;
      bounds.top = 0;
      bounds.right = 0;
      bounds.bottom = canvas.getHeight();

      float topOffsetRatio = 0.08f;
      int topOffset = Math.round(canvas.getHeight() * topOffsetRatio);

      for(int i=0; i<colors.length; i++)
      {
         paint.setColor(colors[i]);

         // Same end-to-end layout as drawVertical, running from the left edge, with the 8% inset
         // applied to top and bottom instead.
         bounds.left = bounds.right;
         bounds.right += stripeSize;

         if (hasSelection && colors[i]==selectedColor)
         {
            bounds.top = 0;
            bounds.bottom = canvas.getHeight();
         }
         else
         {
            bounds.top = topOffset;
            bounds.bottom = canvas.getHeight()-topOffset;
         }

         canvas.drawRect(bounds, paint);
      }
   }

   /**
    * If the instance has a valid color listener the new color set argument is sent.
    *
    * @param color The argb value of the color set
    */
   private void notifyColorChanged(final int color) {
      if (colorChangedListener != null)
         colorChangedListener.onColorChanged(color);
   }

   @Override
   public boolean onTouchEvent(MotionEvent event) {
      // Returning true for every action keeps this view receiving the MOVE and UP events of a
      // gesture it started.
      switch (event.getAction())
      {
         case MotionEvent.ACTION_DOWN:
         pressed = true;
         break;

         case MotionEvent.ACTION_CANCEL:
         pressed = false;
         break;

         case MotionEvent.ACTION_OUTSIDE:
         pressed = false;
         break;

         case MotionEvent.ACTION_MOVE:
         // Dragging updates the selection continuously. setSelectedColor ignores repeats, so the
         // listener fires only when the stripe under the finger changes.
         setSelectedColor(colorAt(event.getX(), event.getY()));
         break;

         case MotionEvent.ACTION_UP:
         setSelectedColor(colorAt(event.getX(), event.getY()));
         if (pressed)
            performClick();
         break;
      }

      return true;
   }

   // Returns the color of the stripe under the given point, or the selected color if none matches.
   private int colorAt(float x, float y) {
      int tmpSum;
      if (orientation == 0)
      {
         tmpSum = 0;
         for(int i=0; i<colors.length; i++)
         {
            // Both bounds are inclusive, so a point exactly on a shared edge belongs to the
            // earlier stripe. For example, x = 40 with stripeSize 40 returns colors[0].
            if (tmpSum<=x && (tmpSum+stripeSize)>=x)
               return colors[i];
            tmpSum += stripeSize;
         }
      }
      else
      {
         tmpSum = 0;
         for(int i=0; i<colors.length; i++)
         {
            if (y>=tmpSum && y<=(tmpSum+stripeSize))
               return colors[i];
            tmpSum += stripeSize;
         }
      }

      // A point past the last stripe returns the current color. If nothing was selected yet,
      // setSelectedColor then marks that color as selected.
      return selectedColor;
   }

   @Override
   protected Parcelable onSaveInstanceState() {
      // The parent state is wrapped so that the view's base state is restored too.
      final Parcelable superState = super.onSaveInstanceState();
      SavedState ss = new SavedState(superState);
      ss.selectedColor = selectedColor;
      ss.hasSelection = hasSelection;
      return ss;
   }

   @Override
   protected void onRestoreInstanceState(Parcelable state) {
      // States this view did not create are passed straight to the parent.
      if(!(state instanceof SavedState)) {
         super.onRestoreInstanceState(state);
         return;
      }

      SavedState ss = (SavedState)state;
      super.onRestoreInstanceState(ss.getSuperState());
      // Only the color and the flag come back; colors comes again from attributes or setColors. If
      // the restored color is not in that array, no stripe is drawn at full size.
      selectedColor = ss.selectedColor;
      hasSelection = ss.hasSelection;
   }

   @Override
   public boolean performClick() {
      return super.performClick();
   }

   @Override
   protected void onSizeChanged(int w, int h, int oldw, int oldh) {
      this.width = w;
      this.height = h;
      // Stripe size depends on the new length, so it is recomputed before the next draw.
      computeStripeSize();
      super.onSizeChanged(w, h, oldw, oldh);
   }

   /**
    * Gets the color of the currently selected color in the picker.
    */
   public int getColor() {
      return selectedColor;
   }

   /**
    * Sets the color of the currently selected color in the picker.
    * @param color The selected color. The color must be in the list of colors
    * currently used by the component.
    */
   public void setSelectedColor(int color) {
      if (!containsColor(colors, color))
         return;

      // Setting the already selected color again does nothing. The first selection of the default
      // color still counts as a change and notifies the listener.
      if (!hasSelection || selectedColor!=color)
      {
         selectedColor = color;
         hasSelection = true;
         invalidate();
         notifyColorChanged(color);
      }
   }

   public void setSelectedColorPosition(int position)
   {
      // position must lie within colors; an out-of-range value throws
      // ArrayIndexOutOfBoundsException from the array access.
      setSelectedColor(colors[position]);
   }

   /**
    * Updates the colors used by the picker.
    */
   public void setColors(int[] colors) {
      // The caller's array is kept by reference, so later changes to it show on the next draw. An
      // empty array makes colors[0] below throw.
      this.colors = colors;
      // The current color is kept if the new array still offers it; otherwise it falls back to the
      // first entry, and hasSelection is left unchanged.
      if (!containsColor(colors, selectedColor))
         selectedColor = colors[0];
      computeStripeSize();
      invalidate();
   }

   // Splits the view's length along the current orientation evenly among the colors.
   private int computeStripeSize()
   {
      if (orientation==0)
      {
         float wFactor = 1.0f;

         // Example: width 300 and 7 colors give round(42.86) = 43, so seven stripes cover 301
         // pixels and the last one runs one pixel past the edge. Rounding down can likewise leave
         // a gap at the end.
         stripeSize = Math.round(width/(colors.length*wFactor));
      }
      else
      {
         float hFactor = 1.0f;

         stripeSize = Math.round(height/(colors.length*hFactor));
      }
      return stripeSize;
   }

   /**
    * @return Returns the current set of colors used by the picker.
    */
   public int[] getColors() {
      return colors;
   }

   private boolean containsColor(int[] colorArray, int color) {
      // Linear scan that stops at the first match.
      for(int i=0; i<colorArray.length; i++)
         if (colorArray[i]==color)
            return true;
      return false;
   }

   /**
    * Register a callback to be invoked when a new color is selected.
    *
    * @param listener The callback that will run
    */
   public void setOnColorChangedListener(OnColorChangedListener listener) {
      colorChangedListener = listener;
   }

   /**
    * Parcelable holder that carries the selection through configuration changes and process
    * recreation.
    */
   static class SavedState extends BaseSavedState {
      int selectedColor;
      boolean hasSelection;

      SavedState(Parcelable superState) {
         super(superState);
      }

      private SavedState(Parcel in) {
         super(in);
         selectedColor = in.readInt();
         // Fields are read after the parent's state, in the same order writeToParcel writes them.
         // The flag travels as an int, 1 or 0.
         hasSelection = in.readInt() == 1;
      }

      @Override
      public void writeToParcel(Parcel out, int flags) {
         super.writeToParcel(out, flags);
         out.writeInt(selectedColor);
         out.writeInt(hasSelection?1:0);
      }

      /**
       * CREATOR is the static field the Parcelable framework looks up to rebuild SavedState from a
       * parcel.
       */
      public static final Parcelable.Creator<SavedState> CREATOR = new Parcelable.Creator<SavedState>() {
         public SavedState createFromParcel(Parcel in) {
            return new SavedState(in);
         }

         public SavedState[] newArray(int size) {
            return new SavedState[size];
         }
      };
   }
}
