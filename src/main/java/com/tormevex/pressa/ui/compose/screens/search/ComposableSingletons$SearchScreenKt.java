/*
 * Keeps two static v7.e_2 objects, each built once from a MagazinePageOfflineLambda with its own
 * kind code (12 and 13), plus two static entry points that run the private bodies for the search
 * label and icon. Both bodies follow one pattern. Each derives a run flag from changed, asks the
 * composer whether to draw, and draws in the theme's silver color when it should. Otherwise it
 * takes the else branch, and either way it returns q_2.a.
 */
package com.tormevex.pressa.ui.compose.screens.search;

import T.X2_2;
import T.q0_2;

import Y.m_2;

import com.tormevex.pressa.R;
import com.tormevex.pressa.common.locale.LocalizedStringsKt;
import com.tormevex.pressa.common.locale.Vocabulary;
import com.tormevex.pressa.ui.compose.screens.magazineReader.MagazinePageOfflineLambda;
import com.tormevex.pressa.ui.theme.AppTheme;

import g7.q_2;

public final class ComposableSingletons$SearchScreenKt {
    public static final ComposableSingletons$SearchScreenKt INSTANCE = new ComposableSingletons$SearchScreenKt();
    private static v7.e_2 _lambda$_650639797 = new g0.d_2(new MagazinePageOfflineLambda(12), false, -650639797);

    private static v7.e_2 _lambda$_640869236 = new g0.d_2(new MagazinePageOfflineLambda(13), false, -640869236);

    public static q_2 searchLabelContent(m_2 composer, int changed) {
        return lambda__650639797$lambda$0(composer, changed);
    }

    public static q_2 searchIconContent(m_2 composer, int changed) {
        return lambda__640869236$lambda$1(composer, changed);
    }

    private static final q_2 lambda__640869236$lambda$1(m_2 composer, int changed) {
        // As a worked example, changed 10 gives 10 & 3 = 2, so shouldRun is false, while changed 4
        // gives 0, so shouldRun is true.
        boolean shouldRun = (changed & 3) != 2;
        int skipFlag = changed & 1;
        Y.q_2 composerImpl = (Y.q_2) composer;
        // Skips the body when nothing changed since the last composition.
        if (composerImpl.O(skipFlag, shouldRun)) {
            // Loads the ic_search_menu drawable through the composer and passes an empty string as
            // the second argument.
            q0_2.a(Q8.e_2.j(composerImpl, R.drawable.ic_search_menu), "", null,
                    AppTheme.INSTANCE.getColors(composerImpl, 6).getSilver_0d7_KjU(), composerImpl, 48, 4);
        } else {
            composerImpl.R();
        }
        return q_2.a;
    }

    private static final q_2 lambda__650639797$lambda$0(m_2 composer, int changed) {
        // Uses the same flag arithmetic as the icon body above.
        boolean shouldRun = (changed & 3) != 2;
        int skipFlag = changed & 1;
        Y.q_2 composerImpl = (Y.q_2) composer;
        // Skips the body when nothing changed since the last composition.
        if (composerImpl.O(skipFlag, shouldRun)) {
            // The text comes from applying the getSearch function to the localization read from
            // the composer, so it follows the current locale. The result is cast to String, and a
            // non-String result throws ClassCastException.
            X2_2.b((String) LocalizedStringsKt.getSearch().invoke(Vocabulary.INSTANCE.getLocalization(composerImpl, 6)), null,
                    AppTheme.INSTANCE.getColors(composerImpl, 6).getSilver_0d7_KjU(), 0L, null, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, null, composerImpl, 0, 0, 131066);
        } else {
            composerImpl.R();
        }
        return q_2.a;
    }

    /**
     * Returns the field built with kind 13; nothing in this class reassigns it, so every call gets
     * the same object.
     */
    public final v7.e_2 getLambda$_640869236$app_mtsRelease() {
        return _lambda$_640869236;
    }

    /**
     * Returns the field built with kind 12, likewise never reassigned here.
     */
    public final v7.e_2 getLambda$_650639797$app_mtsRelease() {
        return _lambda$_650639797;
    }
}
