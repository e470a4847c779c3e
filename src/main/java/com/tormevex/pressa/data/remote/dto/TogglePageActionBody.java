/*
 * JSON request body that names an issue page by its id, serialized as issue_page_id, plus an int
 * add flag. convertToBaseBody turns it into a ToggleActionBody with a boolean flag.
 */
package com.tormevex.pressa.data.remote.dto;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public final class TogglePageActionBody {

    @Json(name = "issue_page_id")
    private final int id;

    private final int add;

    public TogglePageActionBody(int id, int add) {
        this.id = id;
        this.add = add;
    }

    public int getId() {
        return id;
    }

    public int getAdd() {
        return add;
    }

    /**
     * Only the value 1 counts as adding. An add of 1 gives true, while 0, 2 or -1 all give false.
     */
    public final ToggleActionBody convertToBaseBody() {
        return new ToggleActionBody(id, add == 1);
    }
}
