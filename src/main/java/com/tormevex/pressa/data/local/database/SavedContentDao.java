package com.tormevex.pressa.data.local.database;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

/**
 * Data Access Object (DAO) for managing saved content in the database.
 *
 * This interface defines the operations that can be performed on saved content, including
 * inserting new records, retrieving saved content, and clearing the database.
 * Saved content is queried as a {@link Flow}.
 */
public interface SavedContentDao {

    /**
     * Inserts a new saved content record into the database.
     *
     * @param data The {@link SavedContentEntity} object to be inserted.
     * @return The ID of the inserted record.
     */
    long insertSavedContent(SavedContentEntity data);

    /**
     * Retrieves all saved content.
     *
     * @return A {@link Flow} that emits a list of all saved content records.
     */
    Flow<List<SavedContentEntity>> getSavedFlowData();

    /**
     * Deletes all saved content records.
     */
    void emptyDatabase();

}
