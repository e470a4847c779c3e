/*
 * Binds a DownloadWorker and a fixed index into a no-argument function. Each invoke calls the
 * chosen static reader again, so nothing is cached.
 */
package com.tormevex.pressa.core.base;

import kotlin.jvm.functions.Function0;

/**
 * Calls one of the worker's input accessors, selected by caseIndex.
 */
public final class DownloadWorkerCall implements Function0<Object> {

    /**
     * 0–7 select file path, file name, thumb URL, mag ID, created date, published date, issue name
     * and mag name; any other value, negatives included, reads the issue ID.
     */
    public final int caseIndex;
    public final DownloadWorker worker;

    public DownloadWorkerCall(DownloadWorker worker, int caseIndex) {
        this.caseIndex = caseIndex;
        this.worker = worker;
    }

    @Override
    public final Object invoke() {
        switch (caseIndex) {
            case 0:
                return DownloadWorker.readFilePath(worker);
            case 1:
                return DownloadWorker.readFileName(worker);
            case 2:
                return DownloadWorker.readThumbUrl(worker);
            case 3:
                return DownloadWorker.readMagId(worker);
            case 4:
                return DownloadWorker.readDateCreated(worker);
            case 5:
                return DownloadWorker.readDatePublished(worker);
            case 6:
                return DownloadWorker.readIssueName(worker);
            case 7:
                return DownloadWorker.readMagName(worker);
            default:
                return DownloadWorker.readIssueId(worker);
        }
    }

}
