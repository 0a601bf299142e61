/*
 * This is the only method, so a lambda or a method reference such as a list's add fits.
 */
package unnamed;

/**
 * Told the argb value of each new selection in a LineColorPicker.
 */
public interface OnColorChangedListener {
    void onColorChanged(int color);
}
