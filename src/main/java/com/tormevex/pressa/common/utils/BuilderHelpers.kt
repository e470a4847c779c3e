/*
 * Fixed flags pick the build; only isMts returns true, so isNotAltel and isNotTele2OrAltel hold
 * while isTele2OrAltel, isBeelineOrTele2 and isKZregion are false.
 */
package com.tormevex.pressa.common.utils

object BuilderHelpers {
    fun isTele2OrAltel(): Boolean {
        return isTele2() || isAltel()
    }

    fun isNotTele2OrAltel(): Boolean {
        return !isTele2() && !isAltel()
    }

    /**
     * Not the negation of isAltel: with only isMobipress true it is false.
     */
    fun isNotAltel(): Boolean {
        return isBeeline() || isTele2() || isMts()
    }

    fun isBeelineOrTele2(): Boolean {
        return isBeeline() || isTele2()
    }

    fun isKZregion(): Boolean {
        return isTele2() || isAltel() || isMobipress()
    }

    fun isBeeline(): Boolean {
        return false
    }

    fun isTele2(): Boolean {
        return false
    }

    fun isAltel(): Boolean {
        return false
    }

    fun isMobipress(): Boolean {
        return false
    }

    fun isMts(): Boolean {
        return true
    }
}
