/*
 * A function object that asks MagazinesDB_Impl's static factory for a DAO of the given database:
 * index 0 yields the offline magazines DAO, and any other index the saved content DAO.
 */
package com.tormevex.pressa.data.local.database;

import kotlin.jvm.functions.Function0;

/**
 * Creates one of the database's DAOs, selected by caseIndex.
 */
public final class MagazinesDbCall implements Function0<Object> {

    public final int caseIndex;
    public final MagazinesDB_Impl db;

    public MagazinesDbCall(MagazinesDB_Impl db, int caseIndex) {
        this.caseIndex = caseIndex;
        this.db = db;
    }

    @Override
    public final Object invoke() {
        switch (caseIndex) {
            case 0:
                return MagazinesDB_Impl.createOfflineMagazinesDao(db);
            default:
                return MagazinesDB_Impl.createSavedContentDao(db);
        }
    }

}
