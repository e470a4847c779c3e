package ru.tormevex.datingapp.common.locale

/**
 * Defines plural selection rules for a locale.
 * Each rule receives the number and its operands and tells whether
 * the category applies; by default no category matches.
 */
class PluralRule(
    val zero: (n: Double, i:  Long, v: Long, w: Int, f: Int) -> Boolean = { _, _, _, _, _ -> false },
    val one: (n: Double, i:  Long, v: Long, w: Int, f: Int) -> Boolean = { _, _, _, _, _ -> false },
    val two: (n: Double, i:  Long, v: Long, w: Int, f: Int) -> Boolean = { _, _, _, _, _ -> false },
    val few: (n: Double, i:  Long, v: Long, w: Int, f: Int) -> Boolean = { _, _, v, w, _ -> false },
    val many: (n: Double, i:  Long, v: Long, w: Int, f: Int) -> Boolean = { _, _, v, w, _ -> false },
)
