/*
 * Shows a phone number grouped with brackets and spaces while the field keeps the raw value.
 * filter builds the formatted string once, and its OffsetMapping scans that string on each call,
 * using PhoneNumberUtils.isNonSeparator to tell digits from the added spaces and brackets, so the
 * cursor lands at the matching digit in either direction.
 */
package com.tormevex.pressa.ui.compose.components

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation
import android.telephony.PhoneNumberUtils
import com.tormevex.pressa.common.utils.BuilderHelpers

class PhoneNumberVisualTransformation : VisualTransformation {

    private fun formatHolder(str: String): String = str.let {
        // When BuilderHelpers.isMts() is true, every group boundary moves one digit earlier, so
        // the first group holds two digits instead of three.
        val offset = if (BuilderHelpers.isMts()) 1 else 0
        it.replace("\\D".toRegex(), "")
            .let { s ->
                if (s.length > 8 - offset)
                    // With nine or more digits and offset 0, 9161234567 becomes " (916) 123 45
                    // 67", including the leading space and bracket.
                    s.run {
                        " (${substring(0, 3 - offset)}) " +
                                "${substring(3 - offset, 6 - offset)} " +
                                "${substring(6 - offset, 8 - offset)} " +
                                substring(8 - offset)
                    }
                else if (s.length > 6 - offset)
                    s.run {
                        " (${substring(0, 3 - offset)}) " +
                                "${substring(3 - offset, 6 - offset)} " + substring(6 - offset)
                    }
                else if (s.length > 3 - offset)
                    s.run {
                        " (${substring(0, 3 - offset)}) " + substring(3 - offset)
                    }
                else if (s.isNotEmpty())
                    " (${s.substring(0)}"
                else
                    s
            }
    }

    override fun filter(text: AnnotatedString): TransformedText {
        val original = text.text
        val formatted = formatHolder(original)
        val numberOffset = object : OffsetMapping {
            override fun originalToTransformed(offset: Int): Int {
                val indexes = formatted
                    .mapIndexed { i, calc ->
                        if (PhoneNumberUtils.isNonSeparator(calc))
                            i
                        else
                            null
                    }
                    .filterNotNull()
                    .run {
                        // Each digit's index plus one is the transformed position just after it,
                        // with 0 for the start; for " (916) 1" this gives [0, 3, 4, 5, 8].
                        listOf(0) + map { it.inc() }
                    }

                return indexes[offset]
            }

            override fun transformedToOriginal(offset: Int): Int {
                // number of separator characters before the offset
                val indexes = formatted
                    .mapIndexed { i, c ->
                        if (!PhoneNumberUtils.isNonSeparator(c))
                            i
                        else
                            null
                    }
                    .filterNotNull()
                    .count { it < offset }
                // For " (916) 1" at transformed offset 8, four separators lie before it, which
                // gives original offset 4.
                val minusOffset = offset - indexes
                return minusOffset
            }
        }
        return TransformedText(AnnotatedString(formatted), numberOffset)

    }
}
