package unnamed;

/**
 * Palettes for LineColorPicker.
 */
public class ColorPalette {
    /**
     * Shown in a layout editor, where the palette from the attributes is not read.
     */
    public static final int[] DEFAULT_COLORS = {0xFFF44336, 0xFFFF9800, 0xFFFFEB3B, 0xFF4CAF50, 0xFF2196F3, 0xFF9C27B0};
}
