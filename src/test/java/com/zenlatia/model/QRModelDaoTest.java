/*
 * Robolectric starts App, so the DAO comes from its real session over qr.db with the table already
 * created. One test round-trips every column through insert and load and then exercises update,
 * refresh and delete on the same row. The other checks that null strings and a null createType
 * come back as null.
 */
package com.zenlatia.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.zenlatia.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.CreateType;
import unnamed.QRModel;

@RunWith(RobolectricTestRunner.class)
public class QRModelDaoTest {
    /**
     * Taken from App, whose onCreate has already run under Robolectric.
     */
    private final QRModelDao dao = ((App) RuntimeEnvironment.getApplication()).getDaoSession().getQRModelDao();

    @Test
    public void recordIsInsertedReadUpdatedAndDeleted() {
        // Every value is distinct, so two columns swapped in the mapping would fail an assertion;
        // a null id lets insert assign one.
        QRModel model = new QRModel(null, CreateType.CREATED, "address", "QR_CODE", "description", "email", "endEvent", 7L,
                "fullName", true, 10.5, "location", 12.25, "message", "WPA", "password", "phone", "query", "ssId", "startEvent",
                20L, "subject", "text", "title", "createDatetime", "updatedDateTime", "url", "isbn", "productId", 29, true);
        // insert returns the id of the new row, which is then used to load it.
        long id = dao.insert(model);

        QRModel read = dao.load(id);
        assertEquals(CreateType.CREATED, read.getCreateType());
        String[] strings = {read.getAddress(), read.getBarcodeFormat(), read.getDescription(), read.getEmail(), read.getEndEvent(),
                read.getFullName(), read.getLocation(), read.getMessage(), read.getNetworkEncryption(), read.getPassword(),
                read.getPhone(), read.getQuery(), read.getSsId(), read.getStartEvent(), read.getSubject(), read.getText(),
                read.getTitle(), read.getCreateDatetime(), read.getUpdatedDateTime(), read.getUrl(), read.getISBN(), read.getProductId()};
        String[] expected = {"address", "QR_CODE", "description", "email", "endEvent", "fullName", "location", "message", "WPA",
                "password", "phone", "query", "ssId", "startEvent", "subject", "text", "title", "createDatetime",
                "updatedDateTime", "url", "isbn", "productId"};
        // Compared by position, so strings and expected must list the columns in the same order.
        for (int i = 0; i < expected.length; i++) {
            assertEquals(expected[i], strings[i]);
        }
        assertEquals(7L, read.getEndEventMilliseconds());
        assertEquals(20L, read.getStartEventMilliseconds());
        assertTrue(read.getHidden());
        // A delta of 0 demands exact equality, which holds because 10.5 and 12.25 are exact in
        // binary.
        assertEquals(10.5, read.getLat(), 0);
        assertEquals(12.25, read.getLon(), 0);
        // The int is stored unchanged; it is not checked against ParsedResultType here.
        assertEquals(29, read.getType());
        assertTrue(read.getIsFavorited());

        read.setIsFavorited(false);
        dao.update(read);
        // A fresh load shows that update wrote the false value to the table.
        assertFalse(dao.load(id).getIsFavorited());

        // refresh reads the stored row back into an entity changed only in memory.
        read.setIsFavorited(true);
        dao.refresh(read);
        assertFalse(read.getIsFavorited());
        assertEquals("productId", read.getProductId());

        // After delete, loading the id returns null.
        dao.delete(read);
        assertNull(dao.load(id));
    }

    @Test
    public void nullStringsReadBackAsNull() {
        // Every object argument is null and every number is zero, so only nulls are being tested.
        long id = dao.insert(new QRModel(null, null, null, null, null, null, null, 0L, null, false, 0, null, 0, null, null,
                null, null, null, null, null, 0L, null, null, null, null, null, null, null, null, 0, false));
        QRModel read = dao.load(id);
        // A null enum stays null when read back, rather than failing in valueOf.
        assertNull(read.getCreateType());
        assertNull(read.getText());
        assertNull(read.getISBN());
        assertNull(read.getCreateDatetime());
    }
}
