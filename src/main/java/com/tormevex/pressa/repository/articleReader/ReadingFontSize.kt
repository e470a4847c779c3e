/*
 * Defines five reading sizes as zoom levels two apart around 16, with lookups by level or by
 * constant name that return null when nothing matches.
 */
package com.tormevex.pressa.repository.articleReader

enum class ReadingFontSize(val zoomLevel: Int = 16, val zoomStep: Int = 2) {
    /**
     * Declared first because the other constants read MEDIUM's level and step while the enum
     * initializes.
     */
    MEDIUM(),
    /**
     * 16 - 2 * 2 gives 12; likewise SMALL is 14, LARGE 18 and X_LARGE 20, each keeping the default
     * step of 2.
     */
    X_SMALL(MEDIUM.zoomLevel - 2 * MEDIUM.zoomStep),
    SMALL(MEDIUM.zoomLevel - 1 * MEDIUM.zoomStep),
    LARGE(MEDIUM.zoomLevel + 1 * MEDIUM.zoomStep),
    X_LARGE(MEDIUM.zoomLevel + 2 * MEDIUM.zoomStep);

    companion object {
        private val map = ReadingFontSize.entries.associateBy(ReadingFontSize::zoomLevel)
        private val mapName = ReadingFontSize.entries.associateBy(ReadingFontSize::name)
        /**
         * fromInt(15) gives null, since only 12, 14, 16, 18 and 20 are keys.
         */
        fun fromInt(type: Int) = map[type]
        fun fromName(name: String) = mapName[name]
    }
}
