package com.tormevex.pressa.data.local.database;

import com.tormevex.pressa.data.remote.DownloadStatus;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

/**
 * Data Access Object (DAO) for managing offline magazines.
 *
 * This interface provides the methods to query, insert, update and delete offline magazine records.
 * Queries return data as a {@link Flow}.
 */
public interface OfflineMagazinesDao {

    /**
     * Retrieves all offline magazines as a flow of {@link OfflineMagEntity} objects.
     *
     * @return A {@link Flow} that emits a list of all offline magazines in the database.
     */
    Flow<List<OfflineMagEntity>> getMagazineFlowData();

    /**
     * Retrieves a magazine by its issue ID.
     *
     * @param issueId The issue ID of the magazine.
     * @return A {@link Flow} that emits the matching {@link OfflineMagEntity}.
     */
    Flow<OfflineMagEntity> getMagazineByIssueId(int issueId);


    /**
     * Retrieves a list of downloaded magazines sorted by their publish date.
     *
     * @return A {@link Flow} that emits a list of downloaded {@link OfflineMagEntity} objects sorted by publish date.
     */
    Flow<List<OfflineMagEntity>> getDownloadedMagsByPublishDate();

    /**
     * Retrieves a list of downloaded magazines sorted by the date they were created.
     *
     * @return A {@link Flow} that emits a list of downloaded {@link OfflineMagEntity} objects sorted by created date.
     */
    Flow<List<OfflineMagEntity>> getDownloadedMagsByCreatedDate();

    /**
     * Retrieves a list of downloaded magazines sorted by their name.
     *
     * @return A {@link Flow} that emits a list of downloaded {@link OfflineMagEntity} objects sorted by name.
     */
    Flow<List<OfflineMagEntity>> getDownloadedMagsByName();

    /**
     * Retrieves a list of downloaded magazines filtered by specific IDs and sorted by publish date.
     *
     * @param ids A list of IDs to filter by.
     * @return A {@link Flow} that emits a list of downloaded {@link OfflineMagEntity} objects that match the given IDs, sorted by publish date.
     */
    Flow<List<OfflineMagEntity>> getDownloadedMagsWithFiltrationByPublishDate(List<Integer> ids);

    /**
     * Retrieves a list of downloaded magazines filtered by specific IDs and sorted by the date they were created.
     *
     * @param ids A list of IDs to filter by.
     * @return A {@link Flow} that emits a list of downloaded {@link OfflineMagEntity} objects that match the given IDs, sorted by created date.
     */
    Flow<List<OfflineMagEntity>> getDownloadedMagsWithFiltrationByCreatedDate(List<Integer> ids);

    /**
     * Retrieves a list of downloaded magazines filtered by specific IDs and sorted by their name.
     *
     * @param ids A list of IDs to filter by.
     * @return A {@link Flow} that emits a list of downloaded {@link OfflineMagEntity} objects that match the given IDs, sorted by name.
     */
    Flow<List<OfflineMagEntity>> getDownloadedMagsWithFiltrationByName(List<Integer> ids);

    /**
     * Counts the number of magazines that are currently being downloaded.
     *
     * @return A {@link Flow} that emits the count of downloading magazines.
     */
    Flow<Integer> getDownloadingMagCount();

    /**
     * Retrieves names and IDs of magazines for filtering purposes.
     *
     * @return A {@link Flow} that emits a list of {@link OfflineMagazineFilter} objects.
     */
    Flow<List<OfflineMagazineFilter>> getNamesAndIds();

    /**
     * Inserts a new magazine into the database.
     *
     * @param data The {@link OfflineMagEntity} object to be inserted.
     * @return The row ID of the inserted magazine.
     */
    long insertMagazine(OfflineMagEntity data);

    /**
     * Updates the download status of a magazine.
     *
     * @param magId The ID of the magazine to be updated.
     * @param status The new {@link DownloadStatus} for the magazine.
     * @return The number of rows that were updated.
     */
    int updateMagazine(int magId, DownloadStatus status);

    /**
     * Deletes a magazine by its ID.
     *
     * @param issueID The ID of the magazine to be deleted.
     * @return The number of rows that were deleted.
     */
    int deleteByMagazineId(int issueID);

    /**
     * Deletes magazines that have not been downloaded.
     *
     * @return The number of rows that were deleted.
     */
    int deleteNotDownloadedMags();

    /**
     * Deletes all offline magazine records.
     */
    void emptyDatabase();

}
