/*
 * Lists the night and day reading modes; fromName returns null for any unknown name.
 */
package com.tormevex.pressa.repository.articleReader

enum class ReadingMode {
    NIGHT,
    DAY;

    companion object  {
        private val mapName = entries.associateBy { it.name }
        infix fun fromName(name: String): ReadingMode? = mapName[name]
    }
}
