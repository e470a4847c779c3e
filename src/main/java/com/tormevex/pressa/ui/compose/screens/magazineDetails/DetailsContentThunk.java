/*
 * Captures a C_2 controller and a magazine DTO so that a no-argument invoke can later open the
 * reader for that magazine. Both captured values are passed straight through, and nothing is read
 * from them here.
 */
package com.tormevex.pressa.ui.compose.screens.magazineDetails;

import com.tormevex.pressa.data.remote.dto.MagazineDetailsDto;

import p3.C_2;

public final class DetailsContentThunk implements v7.a_2 {
    public final int variant;
    public final MagazineDetailsDto magazineDetailsDto;
    public final C_2 navHostController;

    public DetailsContentThunk(C_2 navHostController, MagazineDetailsDto magazineDetailsDto, int variant) {
        this.variant = variant;
        this.navHostController = navHostController;
        this.magazineDetailsDto = magazineDetailsDto;
    }

    @Override // v7.a_2
    public final Object invoke() {
        int i = this.variant;
        C_2 navHostController = this.navHostController;
        MagazineDetailsDto magazineDetailsDto = this.magazineDetailsDto;
        // 0 selects navigateToReader from the horizontal content, and every other variant selects
        // openMagazineReader from the vertical one.
        switch (i) {
            case 0:
                return MagHorizontalContentKt.navigateToReader(navHostController, magazineDetailsDto);
            default:
                return MagVerticalContentKt.openMagazineReader(navHostController, magazineDetailsDto);
        }
    }
}
