/*
 * Opens the SQLite file qr.db once when the process starts and wraps its writable database in a
 * single DaoSession, which screens fetch through getDaoSession. The QRMODEL table is created only
 * when the file is first made at version 1.
 */
package com.zenlatia;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.zenlatia.model.QRModelDao;

import org.greenrobot.greendao.database.StandardDatabase;

import unnamed.DaoSession;

/**
 * Opens the app's one database when the app starts and hands its DaoSession to the screens.
 */
public class App extends Application {
    private DaoSession daoSession;

    @Override
    public void onCreate() {
        super.onCreate();
        // The version stays 1, so onCreate runs just once, when qr.db does not exist yet.
        SQLiteOpenHelper helper = new SQLiteOpenHelper(this, "qr.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                // The false flag asks for a plain CREATE TABLE, since this hook only ever sees a
                // new, empty file.
                QRModelDao.createTable(new StandardDatabase(db), false);
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        // Opening the writable database here creates the file on first run, before any screen asks
        // for the session.
        daoSession = new DaoSession(new StandardDatabase(helper.getWritableDatabase()));
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }
}
