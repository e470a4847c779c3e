/*
 * Wraps a magazine details DTO so that a two-argument invoke can draw its favourite icon later,
 * passing along the m_2 argument and the unboxed int.
 */
package com.tormevex.pressa.ui.compose.screens.magazineDetails;

import Y.m_2;

import com.tormevex.pressa.data.remote.dto.MagazineDetailsDto;

public final class DetailsContentComposable implements v7.e_2 {
    public final int variant;
    public final MagazineDetailsDto magazineDetailsDto;

    public DetailsContentComposable(MagazineDetailsDto magazineDetailsDto, int variant) {
        this.variant = variant;
        this.magazineDetailsDto = magazineDetailsDto;
    }

    @Override // v7.e_2
    public final Object invoke(Object composerObj, Object flagsObj) {
        int i = this.variant;
        m_2 composer = (m_2) composerObj;
        int intValue = ((Integer) flagsObj).intValue();
        MagazineDetailsDto magazineDetailsDto = this.magazineDetailsDto;
        // Variant 0 uses the horizontal content's favoriteIcon and any other value uses the
        // vertical renderFavoriteIcon, with identical arguments.
        switch (i) {
            case 0:
                return MagHorizontalContentKt.favoriteIcon(magazineDetailsDto, composer, intValue);
            default:
                return MagVerticalContentKt.renderFavoriteIcon(magazineDetailsDto, composer, intValue);
        }
    }
}
