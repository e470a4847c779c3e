/*
 * A function object for the ID-filtered magazine reads. It stores the SQL text, the ID list and
 * the DAO, then on invoke hands them with the given connection to the static query picked by the
 * index.
 */
package com.tormevex.pressa.data.local.database;

import androidx.sqlite.SQLiteConnection;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Runs one of the filtered magazine queries on a connection, selected by caseIndex.
 */
public final class OfflineMagazinesDaoQueryCall implements Function1<Object, Object> {

    public final int caseIndex;
    /**
     * sql and ids are forwarded unchanged on every invoke; this class neither builds them nor
     * checks them against each other.
     */
    public final String sql;
    public final List ids;
    public final OfflineMagazinesDao_Impl dao;

    public OfflineMagazinesDaoQueryCall(String sql, List ids, OfflineMagazinesDao_Impl dao, int caseIndex) {
        this.caseIndex = caseIndex;
        this.sql = sql;
        this.ids = ids;
        this.dao = dao;
    }

    @Override
    public final Object invoke(Object p1) {
        SQLiteConnection _connection = (SQLiteConnection) p1;
        // 0 orders by publish date, 1 by created date, and any other index by name.
        switch (caseIndex) {
            case 0:
                return OfflineMagazinesDao_Impl.queryFilteredByPublishDate(
                        sql,
                        ids,
                        dao,
                        _connection
                );
            case 1:
                return OfflineMagazinesDao_Impl.queryFilteredByCreatedDate(
                        sql,
                        ids,
                        dao,
                        _connection
                );
            default:
                return OfflineMagazinesDao_Impl.queryFilteredByName(sql, ids, dao, _connection);
        }
    }

}
