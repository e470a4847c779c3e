/*
 * Routes one callback argument to one of six functions across the book details, home and magazine
 * reader screens, chosen by kind. Each target gets the captured C_2 value plus the argument cast
 * to the type it expects: G_2 for kinds 0 to 3, Integer for kind 4 and BaseArticle otherwise.
 */
package com.tormevex.pressa.ui.compose.screens.bookDetails;

import com.tormevex.pressa.data.remote.dto.BaseArticle;
import com.tormevex.pressa.ui.compose.screens.home.HomeMagazineContentKt;
import com.tormevex.pressa.ui.compose.screens.home.HomeScreenKt;
import com.tormevex.pressa.ui.compose.screens.magazineReader.MagazineReaderKt;

import kotlin.jvm.functions.Function1;

import p3.C_2;
import p3.G_2;

public final class BookDetailsRouter implements Function1 {
    // selects which screen's callback this instance forwards to
    public final int kind;
    public final C_2 scope;

    public BookDetailsRouter(C_2 $navigator, int kind) {
        this.kind = kind;
        this.scope = $navigator;
    }

    @Override
    public final Object invoke(Object p) {
        // Any kind other than 0 to 4 reaches the default, so callers using such a kind must pass a
        // BaseArticle, or the cast throws ClassCastException.
        switch (kind) {
            case 0:
                return BookDeatilsScreenKt.configureDetailsNavOptions(this.scope, (G_2) p);
            case 1:
                return HomeMagazineContentKt.configureMagazineNavOptions(this.scope, (G_2) p);
            case 2:
                return HomeScreenKt.configureHomeNavOptions(this.scope, (G_2) p);
            case 3:
                return HomeScreenKt.configureTabNavOptions(this.scope, (G_2) p);
            case 4:
                {
                    // Unboxing happens here, so a null argument throws NullPointerException before
                    // navigateToIndex runs; for example, p = 3 gives index 3.
                    int index = (Integer) p;
                    return HomeScreenKt.navigateToIndex(this.scope, index);
                }
            default:
                return MagazineReaderKt.openArticle(this.scope, (BaseArticle) p);
        }
    }
}
