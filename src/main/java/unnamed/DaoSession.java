/*
 * Builds the one QRModelDao over the given database, registered with this session, and hands it
 * out. App makes a single session at start that every screen shares.
 */
package unnamed;

import com.zenlatia.model.QRModelDao;

import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * The DAOs over one open database.
 */
public class DaoSession extends AbstractDaoSession {
    private final QRModelDao qrModelDao;

    public DaoSession(Database db) {
        super(db);
        qrModelDao = new QRModelDao(new DaoConfig(db, QRModelDao.class), this);
    }

    public QRModelDao getQRModelDao() {
        return qrModelDao;
    }
}
