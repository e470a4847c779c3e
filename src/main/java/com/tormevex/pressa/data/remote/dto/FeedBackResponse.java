/*
 * Moshi-mapped reply carrying one boolean success field, read through getSuccess. Its JSON adapter
 * is generated because of the JsonClass annotation.
 */
package com.tormevex.pressa.data.remote.dto;

import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public final class FeedBackResponse {

    private final boolean success;

    public FeedBackResponse(boolean success) {
        this.success = success;
    }

    public boolean getSuccess() {
        return success;
    }
}
