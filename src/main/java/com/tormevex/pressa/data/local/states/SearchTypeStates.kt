/*
 * Gives four search type choices as singleton objects: All plus books, magazines and articles.
 */
package com.tormevex.pressa.data.local.states

sealed class SearchTypeStates {
    data object All : SearchTypeStates()
    data object Books : SearchTypeStates()
    data object Magazines : SearchTypeStates()
    data object Articles : SearchTypeStates()
}
