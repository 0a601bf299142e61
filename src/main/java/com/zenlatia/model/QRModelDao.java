/*
 * Maps QRModel entities to rows of the QRMODEL SQLite table through greenDAO. createTable defines
 * the 31 columns, the two bindValues methods write an entity's fields into an insert or update
 * statement, and readEntity rebuilds an entity from a cursor row. All of these, plus the
 * Properties ordinals, rely on one shared column order, so adding, removing or moving a column
 * means changing every one of them together. Nullable object fields are stored as NULL when
 * absent, while primitive fields map to NOT NULL columns and are always written. The id column is
 * the key: inserts without an id get one from SQLite, and updateKeyAfterInsert copies it back into
 * the entity.
 */
package com.zenlatia.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import unnamed.CreateType;
import unnamed.DaoSession;
import unnamed.QRModel;

/**
 * Long is the key type, matching the nullable _id column, so a new entity can have no key until it
 * is inserted.
 */
public class QRModelDao extends AbstractDao<QRModel, Long> {

    /**
     * Must match the quoted table name in the CREATE TABLE statement below.
     */
    public static final String TABLENAME = "QRMODEL";

    /**
     * Converts CreateType to and from its TEXT column form; the same instance serves writes in
     * bindValues and reads in readEntity.
     */
    private final QRModel.CreateTypeConverter typeConverter = new QRModel.CreateTypeConverter();

    public QRModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so calling it on
        // an existing table does nothing instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Column order here fixes cursor positions. Each trailing comment number is the zero-based
        // offset that readEntity adds to offset, and one less than the bind index in bindValues;
        // for example, ADDRESS is offset 2 and bind index 3. The NOT NULL columns are exactly
        // those backed by primitive fields: the two millisecond values, hidden, lat, lon, type and
        // isFavorited.
        db.execSQL("CREATE TABLE " + constraint + "\"QRMODEL\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"CREATE_TYPE\" TEXT," + // 1: createType
                "\"ADDRESS\" TEXT," + // 2: address
                "\"BARCODE_FORMAT\" TEXT," + // 3: barcodeFormat
                "\"DESCRIPTION\" TEXT," + // 4: description
                "\"EMAIL\" TEXT," + // 5: email
                "\"END_EVENT\" TEXT," + // 6: endEvent
                "\"END_EVENT_MILLISECONDS\" INTEGER NOT NULL ," + // 7: endEventMilliseconds
                "\"FULL_NAME\" TEXT," + // 8: fullName
                "\"HIDDEN\" INTEGER NOT NULL ," + // 9: hidden
                "\"LAT\" REAL NOT NULL ," + // 10: lat
                "\"LOCATION\" TEXT," + // 11: location
                "\"LON\" REAL NOT NULL ," + // 12: lon
                "\"MESSAGE\" TEXT," + // 13: message
                "\"NETWORK_ENCRYPTION\" TEXT," + // 14: networkEncryption
                "\"PASSWORD\" TEXT," + // 15: password
                "\"PHONE\" TEXT," + // 16: phone
                "\"QUERY\" TEXT," + // 17: query
                "\"SS_ID\" TEXT," + // 18: ssId
                "\"START_EVENT\" TEXT," + // 19: startEvent
                "\"START_EVENT_MILLISECONDS\" INTEGER NOT NULL ," + // 20: startEventMilliseconds
                "\"SUBJECT\" TEXT," + // 21: subject
                "\"TEXT\" TEXT," + // 22: text
                "\"TITLE\" TEXT," + // 23: title
                "\"CREATE_DATETIME\" TEXT," + // 24: createDatetime
                "\"UPDATED_DATE_TIME\" TEXT," + // 25: updatedDateTime
                "\"URL\" TEXT," + // 26: url
                "\"ISBN\" TEXT," + // 27: ISBN
                "\"PRODUCT_ID\" TEXT," + // 28: productId
                "\"TYPE\" INTEGER NOT NULL ," + // 29: type
                "\"IS_FAVORITED\" INTEGER NOT NULL );"); // 30: isFavorited
    }

    /**
     * Bind positions are one-based, so each one is the column's zero-based offset plus one. This
     * overload serves greenDAO's Database wrapper and must stay identical to the SQLiteStatement
     * overload below.
     */
    protected final void bindValues(DatabaseStatement stmt, QRModel entity) {
        // Statements are reused across entities, so old bindings are cleared first. Any parameter
        // skipped below is then NULL rather than the previous entity's value.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id leaves _id NULL, and the INTEGER PRIMARY KEY AUTOINCREMENT column then
        // receives a new row id from SQLite.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        CreateType createType = entity.getCreateType();
        if (createType != null) {
            // The enum goes through the converter to a string. A null createType stores NULL,
            // which readEntity turns back into null without calling the converter.
            stmt.bindString(2, typeConverter.convertToDatabaseValue(createType));
        }

        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(3, address);
        }

        String barcodeFormat = entity.getBarcodeFormat();
        if (barcodeFormat != null) {
            stmt.bindString(4, barcodeFormat);
        }

        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(5, description);
        }

        String email = entity.getEmail();
        if (email != null) {
            stmt.bindString(6, email);
        }

        String endEvent = entity.getEndEvent();
        if (endEvent != null) {
            stmt.bindString(7, endEvent);
        }
        // Primitive long, so it is always bound; 0 is stored rather than NULL, matching the NOT
        // NULL column.
        stmt.bindLong(8, entity.getEndEventMilliseconds());

        String fullName = entity.getFullName();
        if (fullName != null) {
            stmt.bindString(9, fullName);
        }
        // SQLite has no boolean type, so true is stored as 1 and false as 0; readEntity treats any
        // non-zero value as true.
        stmt.bindLong(10, entity.getHidden() ? 1L : 0L);
        // Primitive doubles are always bound as REAL, so the LAT and LON columns never hold NULL.
        stmt.bindDouble(11, entity.getLat());

        String location = entity.getLocation();
        if (location != null) {
            stmt.bindString(12, location);
        }
        stmt.bindDouble(13, entity.getLon());

        String message = entity.getMessage();
        if (message != null) {
            stmt.bindString(14, message);
        }

        String networkEncryption = entity.getNetworkEncryption();
        if (networkEncryption != null) {
            stmt.bindString(15, networkEncryption);
        }

        String password = entity.getPassword();
        if (password != null) {
            stmt.bindString(16, password);
        }

        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(17, phone);
        }

        String query = entity.getQuery();
        if (query != null) {
            stmt.bindString(18, query);
        }

        String ssId = entity.getSsId();
        if (ssId != null) {
            stmt.bindString(19, ssId);
        }

        String startEvent = entity.getStartEvent();
        if (startEvent != null) {
            stmt.bindString(20, startEvent);
        }
        stmt.bindLong(21, entity.getStartEventMilliseconds());

        String subject = entity.getSubject();
        if (subject != null) {
            stmt.bindString(22, subject);
        }

        String text = entity.getText();
        if (text != null) {
            stmt.bindString(23, text);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(24, title);
        }

        String createDatetime = entity.getCreateDatetime();
        if (createDatetime != null) {
            stmt.bindString(25, createDatetime);
        }

        String updatedDateTime = entity.getUpdatedDateTime();
        if (updatedDateTime != null) {
            stmt.bindString(26, updatedDateTime);
        }

        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(27, url);
        }

        String iSBN = entity.getISBN();
        if (iSBN != null) {
            stmt.bindString(28, iSBN);
        }

        String productId = entity.getProductId();
        if (productId != null) {
            stmt.bindString(29, productId);
        }
        // type is an int widened to long for binding and read back with getInt.
        stmt.bindLong(30, entity.getType());
        // Index 31 is the last of the 31 columns defined in createTable.
        stmt.bindLong(31, entity.getIsFavorited() ? 1L : 0L);
    }


    /**
     * Same bindings for Android's SQLiteStatement. The two overloads share no helper, so a column
     * change must be made in both.
     */
    protected final void bindValues(SQLiteStatement stmt, QRModel entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        CreateType createType = entity.getCreateType();
        if (createType != null) {
            stmt.bindString(2, typeConverter.convertToDatabaseValue(createType));
        }

        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(3, address);
        }

        String barcodeFormat = entity.getBarcodeFormat();
        if (barcodeFormat != null) {
            stmt.bindString(4, barcodeFormat);
        }

        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(5, description);
        }

        String email = entity.getEmail();
        if (email != null) {
            stmt.bindString(6, email);
        }

        String endEvent = entity.getEndEvent();
        if (endEvent != null) {
            stmt.bindString(7, endEvent);
        }
        stmt.bindLong(8, entity.getEndEventMilliseconds());

        String fullName = entity.getFullName();
        if (fullName != null) {
            stmt.bindString(9, fullName);
        }
        stmt.bindLong(10, entity.getHidden() ? 1L: 0L);
        stmt.bindDouble(11, entity.getLat());

        String location = entity.getLocation();
        if (location != null) {
            stmt.bindString(12, location);
        }
        stmt.bindDouble(13, entity.getLon());

        String message = entity.getMessage();
        if (message != null) {
            stmt.bindString(14, message);
        }

        String networkEncryption = entity.getNetworkEncryption();
        if (networkEncryption != null) {
            stmt.bindString(15, networkEncryption);
        }

        String password = entity.getPassword();
        if (password != null) {
            stmt.bindString(16, password);
        }

        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(17, phone);
        }

        String query = entity.getQuery();
        if (query != null) {
            stmt.bindString(18, query);
        }

        String ssId = entity.getSsId();
        if (ssId != null) {
            stmt.bindString(19, ssId);
        }

        String startEvent = entity.getStartEvent();
        if (startEvent != null) {
            stmt.bindString(20, startEvent);
        }
        stmt.bindLong(21, entity.getStartEventMilliseconds());

        String subject = entity.getSubject();
        if (subject != null) {
            stmt.bindString(22, subject);
        }

        String text = entity.getText();
        if (text != null) {
            stmt.bindString(23, text);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(24, title);
        }

        String createDatetime = entity.getCreateDatetime();
        if (createDatetime != null) {
            stmt.bindString(25, createDatetime);
        }

        String updatedDateTime = entity.getUpdatedDateTime();
        if (updatedDateTime != null) {
            stmt.bindString(26, updatedDateTime);
        }

        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(27, url);
        }

        String iSBN = entity.getISBN();
        if (iSBN != null) {
            stmt.bindString(28, iSBN);
        }

        String productId = entity.getProductId();
        if (productId != null) {
            stmt.bindString(29, productId);
        }
        stmt.bindLong(30, entity.getType());
        stmt.bindLong(31, entity.getIsFavorited() ? 1L : 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at offset, so a key can be taken from a row without building
        // the entity; a NULL _id yields null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * offset is the cursor index of the _id column, so the entity's columns need not start at 0.
     * With offset 5, createType is read from column 6 and isFavorited from column 35.
     */
    public QRModel readEntity(Cursor cursor, int offset) {
        // Arguments are positional and must follow QRModel's constructor order, which is also the
        // column order. Each nullable column is checked with isNull so it becomes Java null.
        // Primitive columns are read directly because they are declared NOT NULL, and boolean
        // columns count any non-zero short as true.
        QRModel entity = new QRModel( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : typeConverter.convertToEntityProperty(cursor.getString(offset + 1)), // createType
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // address
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // barcodeFormat
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // description
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // email
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // endEvent
                cursor.getLong(offset + 7), // endEventMilliseconds
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // fullName
                cursor.getShort(offset + 9) != 0, // hidden
                cursor.getDouble(offset + 10), // lat
                cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // location
                cursor.getDouble(offset + 12), // lon
                cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // message
                cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // networkEncryption
                cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // password
                cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // phone
                cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // query
                cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // ssId
                cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // startEvent
                cursor.getLong(offset + 20), // startEventMilliseconds
                cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // subject
                cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // text
                cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // title
                cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // createDatetime
                cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // updatedDateTime
                cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // url
                cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // iSBN
                cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // productId
                cursor.getInt(offset + 29), // type
                cursor.getShort(offset + 30) != 0 // isFavorited
        );
        return entity;
    }

    /**
     * Builds a fresh entity with the two-argument readEntity and passes it to copyFrom, so the
     * column mapping lives in one place.
     */
    @Override
    public void readEntity(Cursor cursor, QRModel entity, int offset) {
        // Fills an existing entity with the same columns that readEntity above reads.
        entity.copyFrom(readEntity(cursor, offset));
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells greenDAO that entities of this type may be updated in place by key.
        return true;
    }

    @Override
    protected final Long updateKeyAfterInsert(QRModel entity, long rowId) {
        // After an insert, SQLite's row id is the _id value. It is stored on the entity so that
        // later update or delete calls can find the row by key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(QRModel entity) {
        // A null entity yields a null key rather than an exception.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(QRModel entity) {
        // Unlike getKey, this requires a non-null entity and throws NullPointerException
        // otherwise. An entity not yet inserted has a null id and so reports no key.
        return entity.getId() != null;
    }

    /**
     * Column descriptors used to build queries: ordinal, Java type, field name, primary-key flag
     * and column name, in the same order as createTable.
     */
    public static class Properties {
        /**
         * Only Id is flagged as the primary key, and its column name is _id rather than ID.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Declared as String because the column stores the converted text, not the CreateType
         * enum; query conditions on it compare against the converter's string form.
         */
        public final static Property CreateType = new Property(1, String.class, "createType", false, "CREATE_TYPE");
        public final static Property Address = new Property(2, String.class, "address", false, "ADDRESS");
        public final static Property BarcodeFormat = new Property(3, String.class, "barcodeFormat", false, "BARCODE_FORMAT");
        public final static Property Description = new Property(4, String.class, "description", false, "DESCRIPTION");
        public final static Property Email = new Property(5, String.class, "email", false, "EMAIL");
        public final static Property EndEvent = new Property(6, String.class, "endEvent", false, "END_EVENT");
        public final static Property EndEventMilliseconds = new Property(7, long.class, "endEventMilliseconds", false, "END_EVENT_MILLISECONDS");
        public final static Property FullName = new Property(8, String.class, "fullName", false, "FULL_NAME");
        /**
         * Boolean properties map to INTEGER columns holding 0 or 1.
         */
        public final static Property Hidden = new Property(9, boolean.class, "hidden", false, "HIDDEN");
        public final static Property Lat = new Property(10, double.class, "lat", false, "LAT");
        public final static Property Location = new Property(11, String.class, "location", false, "LOCATION");
        public final static Property Lon = new Property(12, double.class, "lon", false, "LON");
        public final static Property Message = new Property(13, String.class, "message", false, "MESSAGE");
        public final static Property NetworkEncryption = new Property(14, String.class, "networkEncryption", false, "NETWORK_ENCRYPTION");
        public final static Property Password = new Property(15, String.class, "password", false, "PASSWORD");
        public final static Property Phone = new Property(16, String.class, "phone", false, "PHONE");
        public final static Property Query = new Property(17, String.class, "query", false, "QUERY");
        public final static Property SsId = new Property(18, String.class, "ssId", false, "SS_ID");
        public final static Property StartEvent = new Property(19, String.class, "startEvent", false, "START_EVENT");
        public final static Property StartEventMilliseconds = new Property(20, long.class, "startEventMilliseconds", false, "START_EVENT_MILLISECONDS");
        public final static Property Subject = new Property(21, String.class, "subject", false, "SUBJECT");
        public final static Property Text = new Property(22, String.class, "text", false, "TEXT");
        public final static Property Title = new Property(23, String.class, "title", false, "TITLE");
        public final static Property CreateDatetime = new Property(24, String.class, "createDatetime", false, "CREATE_DATETIME");
        public final static Property UpdatedDateTime = new Property(25, String.class, "updatedDateTime", false, "UPDATED_DATE_TIME");
        public final static Property Url = new Property(26, String.class, "url", false, "URL");
        /**
         * The Java field name is ISBN in upper case, unlike the camel-case names of the other
         * properties.
         */
        public final static Property ISBN = new Property(27, String.class, "ISBN", false, "ISBN");
        public final static Property ProductId = new Property(28, String.class, "productId", false, "PRODUCT_ID");
        /**
         * Ordinals run from 0 to 30 without gaps and equal the cursor offsets that readEntity adds
         * to offset.
         */
        public final static Property Type = new Property(29, int.class, "type", false, "TYPE");
        public final static Property IsFavorited = new Property(30, boolean.class, "isFavorited", false, "IS_FAVORITED");
    }

}
