/*
 * Groups one issue's magazine, naming, thumbnail and publication fields together.
 */
package com.tormevex.pressa.data.local.database

data class OfflineDownloadData (
    var magazineId :Int,
    var issueId :Int,
    var magName :String,
    var issueName :String,
    var thumbUrl :String,
    var datePublished :String,
)
