/*
 * Defers a share action for one magazine until invoke, keeping the DTO and Context given at
 * construction.
 */
package com.tormevex.pressa.ui.compose.screens.magazineDetails;

import android.content.Context;

import com.tormevex.pressa.data.remote.dto.MagazineDetailsDto;

public final class DetailsContextThunk implements v7.a_2 {
    public final int variant;
    public final Context context;
    public final MagazineDetailsDto magazineDetailsDto;

    public DetailsContextThunk(MagazineDetailsDto magazineDetailsDto, Context context, int variant) {
        this.variant = variant;
        this.magazineDetailsDto = magazineDetailsDto;
        this.context = context;
    }

    @Override // v7.a_2
    public final Object invoke() {
        int i = this.variant;
        Context context = this.context;
        MagazineDetailsDto magazineDetailsDto = this.magazineDetailsDto;
        // Both branches call a shareMagazine with the same (DTO, context) order: variant 0 uses
        // the horizontal content's version and any other value uses the vertical one.
        switch (i) {
            case 0:
                return MagHorizontalContentKt.shareMagazine(magazineDetailsDto, context);
            default:
                return MagVerticalContentKt.shareMagazine(magazineDetailsDto, context);
        }
    }
}
