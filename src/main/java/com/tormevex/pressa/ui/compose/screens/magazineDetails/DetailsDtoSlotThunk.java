/*
 * Binds a magazine DTO to a one-argument v7.c_2 callback so that a no-argument invoke can later
 * toggle that magazine's favourite state through it.
 */
package com.tormevex.pressa.ui.compose.screens.magazineDetails;

import com.tormevex.pressa.data.remote.dto.MagazineDetailsDto;

public final class DetailsDtoSlotThunk implements v7.a_2 {
    public final int variant;
    public final MagazineDetailsDto magazineDetailsDto;
    public final v7.c_2 callback;

    public DetailsDtoSlotThunk(MagazineDetailsDto magazineDetailsDto, v7.c_2 callback, int variant) {
        this.variant = variant;
        this.magazineDetailsDto = magazineDetailsDto;
        this.callback = callback;
    }

    @Override // v7.a_2
    public final Object invoke() {
        int i = this.variant;
        MagazineDetailsDto magazineDetailsDto = this.magazineDetailsDto;
        v7.c_2 callback = this.callback;
        // Variant 0 runs the horizontal toggleFavorite and any other value runs the vertical one;
        // the callback is only passed on, never called here.
        switch (i) {
            case 0:
                return MagHorizontalContentKt.toggleFavorite(magazineDetailsDto, callback);
            default:
                return MagVerticalContentKt.toggleFavorite(magazineDetailsDto, callback);
        }
    }
}
