/*
 * An immutable pair that ActionPopup.setItems turns into one tappable text row, with the icon left
 * of the title.
 */
package unnamed;

/**
 * One entry of an ActionPopup: an icon resource and a title.
 */
public class PopupItem {
    public final int icon;
    public final String title;

    public PopupItem(int icon, String title) {
        this.icon = icon;
        this.title = title;
    }
}
