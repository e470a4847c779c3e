/*
 * Checks that the DTOs map to and from JSON with a Moshi built without extra adapters, so the
 * classes' generated adapters do the work. It covers nested lists, unknown keys, explicit nulls
 * and missing required keys.
 */
package com.tormevex.pressa.data

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import com.tormevex.pressa.data.remote.dto.FaqTermsItem
import com.tormevex.pressa.data.remote.dto.Issue
import com.tormevex.pressa.data.remote.dto.LastIssue
import com.tormevex.pressa.data.remote.dto.MagazineSmpl
import com.tormevex.pressa.data.remote.dto.Policy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class MoshiAdaptersTest {
    private val moshi = Moshi.Builder().build()

    @Test
    fun nestedListRoundTripsThroughGeneratedAdapters() {
        val adapter = moshi.adapter(Policy::class.java)
        // The second item's extra key is ignored on reading, so both items compare equal to plain
        // title and body pairs.
        val json = """{"privacypolicy-android":[{"title":"A","body":"a"},{"title":"B","body":"b","extra":1}]}"""
        val policy = adapter.fromJson(json)!!
        assertEquals(listOf(FaqTermsItem("A", "a"), FaqTermsItem("B", "b")), policy.terms)
        assertEquals(policy, adapter.fromJson(adapter.toJson(policy)))
    }

    @Test
    fun nullableFieldsAndRequiredKeys() {
        val lastIssue = moshi.adapter(LastIssue::class.java).fromJson(
            """{"id":1,"name":"N1","has_articles":true,"amount_of_pages":3,"year":2024,"release_date":"d",
               "released_at":"r","cover":"c","thumb_mobile":"t","cover_mobile":"m","journal_id":7,
               "in_bookmark":null,"free_issue":false}"""
        )!!
        assertNull(lastIssue.inBookmark)
        val issues = moshi.adapter(Issue::class.java)
        val issue = Issue(5, "May", 7, "t.jpg", "2024-05-01", true, MagazineSmpl(7, "Mag", null))
        assertEquals(issue, issues.fromJson(issues.toJson(issue)))
        try {
            // Only id and name are given, so the adapter must reject the object with
            // JsonDataException instead of filling in values.
            issues.fromJson("""{"id":5,"name":"May"}""")
            throw AssertionError("a missing key must fail")
        } catch (expected: JsonDataException) {
        }
    }
}
