/*
 * Lets one class stand for four unfiltered magazine reads: invoke takes an SQLite connection and
 * passes it with the stored DAO to the static query chosen by the index.
 */
package com.tormevex.pressa.data.local.database;

import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

/**
 * Runs one of the DAO's queries on a connection, selected by caseIndex.
 */
public final class OfflineMagazinesDaoCall implements Function1<Object, Object> {

    public final int caseIndex;
    public final OfflineMagazinesDao_Impl dao;

    public OfflineMagazinesDaoCall(int caseIndex, OfflineMagazinesDao_Impl dao) {
        this.caseIndex = caseIndex;
        this.dao = dao;
    }

    @Override
    public final Object invoke(Object p1) {
        SQLiteConnection _connection = (SQLiteConnection) p1;
        // 0 reads all magazines, 1 and 2 read downloaded ones by publish or created date, and any
        // other index reads downloaded ones by name. An argument that is not a connection fails at
        // the cast above.
        switch (caseIndex) {
            case 0:
                return OfflineMagazinesDao_Impl.queryMagazineFlowData(dao, _connection);
            case 1:
                return OfflineMagazinesDao_Impl.queryDownloadedMagsByPublishDate(dao, _connection);
            case 2:
                return OfflineMagazinesDao_Impl.queryDownloadedMagsByCreatedDate(dao, _connection);
            default:
                return OfflineMagazinesDao_Impl.queryDownloadedMagsByName(dao, _connection);
        }
    }

}
