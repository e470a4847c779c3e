/*
 * Moshi-mapped reply body carrying only a boolean result. The JsonClass annotation makes Moshi's
 * code generator build its adapter.
 */
package com.tormevex.pressa.data.remote.dto;

import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public final class BaseResponse     {

    private final boolean result;

    public BaseResponse(boolean result) {
        this.result = result;
    }

    public boolean getResult() {
        return result;
    }
}
