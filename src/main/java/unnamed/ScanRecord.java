/*
 * Copies the fields a row needs out of a QRModel once, at construction, under display names; later
 * changes to the model do not show here. The model itself is kept so QRFragment can delete or
 * update the stored row.
 */
package unnamed;

import com.google.zxing.client.result.ParsedResultType;

/**
 * What one row of the saved-scan list shows of a QRModel, with the row's selection state.
 */
public class ScanRecord {
    public final QRModel model;
    public ParsedResultType type;
    /**
     * These are read from the model's email, message, query, title, fullName, phone, ssId, ISBN,
     * productId, url and text columns.
     */
    public String time, email, sms, geoLabel, calendar, addressBook, phone, wifi, isbn, product, url, text;
    public double latitude, longitude;
    /**
     * favorite mirrors the model and is updated alongside it; deleteMode and checked live only in
     * memory and are set by QRFragment.
     */
    public boolean favorite, deleteMode, checked;

    public ScanRecord(QRModel model) {
        this.model = model;
        // The stored int must be a valid index into ParsedResultType.values().
        type = ParsedResultType.values()[model.getType()];
        time = model.getCreateDatetime();
        email = model.getEmail();
        sms = model.getMessage();
        latitude = model.getLat();
        longitude = model.getLon();
        geoLabel = model.getQuery();
        calendar = model.getTitle();
        addressBook = model.getFullName();
        phone = model.getPhone();
        wifi = model.getSsId();
        isbn = model.getISBN();
        product = model.getProductId();
        url = model.getUrl();
        text = model.getText();
        favorite = model.getIsFavorited();
    }
}
