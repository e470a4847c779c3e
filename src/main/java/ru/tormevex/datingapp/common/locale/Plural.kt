package ru.tormevex.datingapp.common.locale

/**
 * Holds plural variations for different plural categories.
 *
 * @property other Form that is always present
 */
class Plural(
    val zero: CharSequence? = null,
    val one: CharSequence? = null,
    val two: CharSequence? = null,
    val few: CharSequence? = null,
    val many: CharSequence? = null,
    val other: CharSequence,
)
