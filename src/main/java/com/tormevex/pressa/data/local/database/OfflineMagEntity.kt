/*
 * Pairs an issue id and download status with magazine, issue names, thumbnail URL, dates and file
 * name.
 */
package com.tormevex.pressa.data.local.database

import com.tormevex.pressa.data.remote.DownloadStatus

data class OfflineMagEntity(
    val issueId: Int,
    val downloadingStatus: DownloadStatus,
    val magId: Int,
    val name: String,
    val issueName: String,
    val thumbUrl: String,
    val datePublished: String,
    val dateCreated: String,
    val fileName: String
)
