/*
 * Continues the kind-to-function dispatch in a second Function2 whose numbering also starts at 0.
 * Kind 0 here calls MagazineCoverKt.favoriteButtonIcon, not the function kind 0 picks in the other
 * class. It casts the first argument to Composer and unboxes the second as an int before passing
 * them on.
 */
package com.tormevex.pressa.ui.compose.components;

import Y.Composer;

import v7.Function2;

public final class ComposableSingletonsFunction2Alt implements Function2 {
    public final /* synthetic */ int kind;

    public /* synthetic */ ComposableSingletonsFunction2Alt(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                return ComposableSingletons$MagazineCoverKt.favoriteButtonIcon((Composer) obj, ((Integer) obj2).intValue());
            case 1:
                return ComposableSingletons$MiniPlayerKt.miniCoverSpacer((Composer) obj, ((Integer) obj2).intValue());
            case 2:
                return ComposableSingletons$MiniPlayerKt.miniRewindBackIcon((Composer) obj, ((Integer) obj2).intValue());
            case 3:
                return ComposableSingletons$MiniPlayerKt.miniEmptyContent((Composer) obj, ((Integer) obj2).intValue());
        }
        // Any kind other than 0 to 3 ends here and calls NewsCoverKt.newsCoverSpacer.
        return ComposableSingletons$NewsCoverKt.newsCoverSpacer((Composer) obj, ((Integer) obj2).intValue());
    }
}
