package com.tormevex.pressa.common.locale

import androidx.compose.runtime.Composable

object Vocabulary {

     /**
      * Reads the Localization stored under localLocalization in the current composition.
      */
     val localization: Localization
        @Composable get() = localLocalization.current
}
