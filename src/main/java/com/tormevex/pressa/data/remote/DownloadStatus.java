/*
 * The three states an item can be in: not downloaded, downloading or downloaded.
 */
package com.tormevex.pressa.data.remote;

public enum DownloadStatus {
    NOT_DOWNLOADED,
    DOWNLOADED,
    DOWNLOADING
}
