/*
 * Binds a magazine to a callback so a menu entry can fire with no arguments: kind 0 runs the
 * favourite toggle handler, and any other kind runs the download handler, each receiving the
 * callback and the magazine.
 */
package com.tormevex.pressa.ui.compose.components;

import com.tormevex.pressa.data.remote.dto.Magazine;

public final class MagazineMenuLambda implements v7.a_2 {
    public final v7.c_2 callback;

    public final int kind;

    public final Magazine magazine;

    public MagazineMenuLambda(v7.c_2 callback, Magazine magazine, int kind) {
        super();
        this.kind = kind;
        this.callback = callback;
        this.magazine = magazine;
    }

    @Override
    public final Object invoke() {
        switch(this.kind) {
            case 0:
                return MagazineCoverMenuKt.toggleFavouriteClickHandler(this.callback, this.magazine);
            default:
                return MagazineCoverMenuKt.downloadClickHandler(this.callback, this.magazine);
        }
    }
}
