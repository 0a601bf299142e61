/*
 * A plain entity: the full constructor takes every column in field order, getters expose all
 * fields, and only id and isFavorited have setters. copyFrom overwrites every field from another
 * instance. CreateTypeConverter stores the enum as its name, and a null createType round-trips as
 * null, as the DAO test checks. ScanRecord reads a subset of these fields for display.
 */
package unnamed;

import org.greenrobot.greendao.converter.PropertyConverter;

/**
 * One saved scan, a row of table QRMODEL. The fields follow the columns of QRModelDao.createTable.
 */
public class QRModel {
    /**
     * Boxed, so null stands for a row not yet inserted; the DAO test passes null, and insert
     * returns the new id.
     */
    private Long id;
    /**
     * Stored as the constant's name through CreateTypeConverter.
     */
    private CreateType createType;
    private String address;
    private String barcodeFormat;
    private String description;
    private String email;
    private String endEvent;
    private long endEventMilliseconds;
    private String fullName;
    /**
     * Stored and read back as a boolean, as the DAO test checks with true.
     */
    private boolean hidden;
    /**
     * lat and lon are stored as doubles; ScanRecord reads them as latitude and longitude for geo:
     * links.
     */
    private double lat;
    private String location;
    private double lon;
    private String message;
    private String networkEncryption;
    private String password;
    private String phone;
    /**
     * ScanRecord shows this as the geo label.
     */
    private String query;
    /**
     * ScanRecord shows this as the wifi text.
     */
    private String ssId;
    private String startEvent;
    private long startEventMilliseconds;
    private String subject;
    private String text;
    /**
     * ScanRecord shows this as the calendar text.
     */
    private String title;
    /**
     * Kept as text, not a number; ScanRecord shows it as the row's time, and it fills the CSV time
     * column.
     */
    private String createDatetime;
    private String updatedDateTime;
    private String url;
    private String ISBN;
    private String productId;
    /**
     * Used by ScanRecord as an index into ParsedResultType.values(), so it must lie within that
     * array; for example, 0 picks the first constant.
     */
    private int type;
    /**
     * Besides id, this is the only field a setter can change; QRFragment follows a change with
     * dao.update to store it.
     */
    private boolean isFavorited;

    /**
     * Arguments follow the field order; the DAO test builds one with a distinct value for each.
     */
    public QRModel(Long id, CreateType createType, String address, String barcodeFormat, String description, String email, String endEvent, long endEventMilliseconds, String fullName, boolean hidden, double lat, String location, double lon, String message, String networkEncryption, String password, String phone, String query, String ssId, String startEvent, long startEventMilliseconds, String subject, String text, String title, String createDatetime, String updatedDateTime, String url, String ISBN, String productId, int type, boolean isFavorited) {
        this.id = id;
        this.createType = createType;
        this.address = address;
        this.barcodeFormat = barcodeFormat;
        this.description = description;
        this.email = email;
        this.endEvent = endEvent;
        this.endEventMilliseconds = endEventMilliseconds;
        this.fullName = fullName;
        this.hidden = hidden;
        this.lat = lat;
        this.location = location;
        this.lon = lon;
        this.message = message;
        this.networkEncryption = networkEncryption;
        this.password = password;
        this.phone = phone;
        this.query = query;
        this.ssId = ssId;
        this.startEvent = startEvent;
        this.startEventMilliseconds = startEventMilliseconds;
        this.subject = subject;
        this.text = text;
        this.title = title;
        this.createDatetime = createDatetime;
        this.updatedDateTime = updatedDateTime;
        this.url = url;
        this.ISBN = ISBN;
        this.productId = productId;
        this.type = type;
        this.isFavorited = isFavorited;
    }

    /**
     * Takes every field of other, as a row read again into this entity.
     */
    public void copyFrom(QRModel other) {
        // id is copied too, so afterwards this instance stands for the same row as other.
        id = other.id;
        createType = other.createType;
        address = other.address;
        barcodeFormat = other.barcodeFormat;
        description = other.description;
        email = other.email;
        endEvent = other.endEvent;
        endEventMilliseconds = other.endEventMilliseconds;
        fullName = other.fullName;
        hidden = other.hidden;
        lat = other.lat;
        location = other.location;
        lon = other.lon;
        message = other.message;
        networkEncryption = other.networkEncryption;
        password = other.password;
        phone = other.phone;
        query = other.query;
        ssId = other.ssId;
        startEvent = other.startEvent;
        startEventMilliseconds = other.startEventMilliseconds;
        subject = other.subject;
        text = other.text;
        title = other.title;
        createDatetime = other.createDatetime;
        updatedDateTime = other.updatedDateTime;
        url = other.url;
        ISBN = other.ISBN;
        productId = other.productId;
        type = other.type;
        isFavorited = other.isFavorited;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public CreateType getCreateType() {
        return createType;
    }

    public String getAddress() {
        return address;
    }

    public String getBarcodeFormat() {
        return barcodeFormat;
    }

    public String getDescription() {
        return description;
    }

    public String getEmail() {
        return email;
    }

    public String getEndEvent() {
        return endEvent;
    }

    public long getEndEventMilliseconds() {
        return endEventMilliseconds;
    }

    public String getFullName() {
        return fullName;
    }

    public boolean getHidden() {
        return hidden;
    }

    public double getLat() {
        return lat;
    }

    public String getLocation() {
        return location;
    }

    public double getLon() {
        return lon;
    }

    public String getMessage() {
        return message;
    }

    public String getNetworkEncryption() {
        return networkEncryption;
    }

    public String getPassword() {
        return password;
    }

    public String getPhone() {
        return phone;
    }

    public String getQuery() {
        return query;
    }

    public String getSsId() {
        return ssId;
    }

    public String getStartEvent() {
        return startEvent;
    }

    public long getStartEventMilliseconds() {
        return startEventMilliseconds;
    }

    public String getSubject() {
        return subject;
    }

    public String getText() {
        return text;
    }

    public String getTitle() {
        return title;
    }

    public String getCreateDatetime() {
        return createDatetime;
    }

    public String getUpdatedDateTime() {
        return updatedDateTime;
    }

    public String getUrl() {
        return url;
    }

    public String getISBN() {
        return ISBN;
    }

    public String getProductId() {
        return productId;
    }

    public int getType() {
        return type;
    }

    public boolean getIsFavorited() {
        return isFavorited;
    }

    /**
     * Changing this alone touches only memory; the row changes when the entity is passed to
     * update.
     */
    public void setIsFavorited(boolean isFavorited) {
        this.isFavorited = isFavorited;
    }

    /**
     * Stores a CreateType as its name and reads it back with valueOf.
     */
    public static class CreateTypeConverter implements PropertyConverter<CreateType, String> {
        @Override
        public CreateType convertToEntityProperty(String databaseValue) {
            // valueOf throws IllegalArgumentException for a stored name that is no longer a
            // constant.
            return CreateType.valueOf(databaseValue);
        }

        @Override
        public String convertToDatabaseValue(CreateType entityProperty) {
            // For example, CREATED is stored as the text CREATED.
            return entityProperty.name();
        }
    }
}
