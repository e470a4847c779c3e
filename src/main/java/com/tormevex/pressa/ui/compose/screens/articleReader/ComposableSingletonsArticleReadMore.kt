/*
 * Shows a Text with the readMore string for the current Vocabulary.localization. Because it is a
 * RowScope extension, it can only be called inside Row-scoped content, such as a Button's content
 * lambda.
 */
package com.tormevex.pressa.ui.compose.screens.articleReader

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.tormevex.pressa.common.locale.Vocabulary
import com.tormevex.pressa.common.locale.readMore

@Composable
internal fun RowScope.invokeArticleReadMore() {
    Text(
        text = readMore(Vocabulary.localization)
    )
}
