package com.tormevex.pressa.common;

/**
 * The content lists a screen can open. catId is the category id the backend knows: NEW_MAG is
 * category 0 (v2/journal/categories/0, newest first) and FREE_MAG category 999. ALL and REC_MAG
 * are no category of their own: for magazines, ALL pages the top list (v2/journal/recommended) and
 * REC_MAG the editors' choice (v2/journal/topJournals/0); articles and news take ALL as "every
 * category". The themes are the catalog's own categories.
 */
public enum ContentCategory {
    ALL(-1),
    REC_MAG(-2),
    NEW_MAG(0),
    FREE_MAG(999),
    FOR_HIM(1),
    FOR_HER(2),
    HOBBIES(3),
    SCIENCE(4),
    BUSINESS(5),
    HOME_AND_FAMILY(6);

    private final int catId;

    ContentCategory(int catId) {
        this.catId = catId;
    }

    public int getCatId() {
        return catId;
    }
}
