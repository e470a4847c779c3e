/*
 * Defers a download call for one magazine until invoke is called, holding the Activity and details
 * DTO captured at construction. The variant chosen at construction decides which content file's
 * download function runs.
 */
package com.tormevex.pressa.ui.compose.screens.magazineDetails;

import android.app.Activity;

import com.tormevex.pressa.data.remote.dto.MagazineDetailsDto;

public final class DetailsActivityThunk implements v7.a_2 {
    public final int variant;
    public final Activity activity;
    public final MagazineDetailsDto magazineDetailsDto;

    public DetailsActivityThunk(Activity activity, MagazineDetailsDto magazineDetailsDto, int variant) {
        this.variant = variant;
        this.activity = activity;
        this.magazineDetailsDto = magazineDetailsDto;
    }

    @Override // v7.a_2
    public final Object invoke() {
        int i = this.variant;
        Activity activity = this.activity;
        MagazineDetailsDto magazineDetailsDto = this.magazineDetailsDto;
        // Only 0 reaches the horizontal downloadIssue; any other variant, such as 1 or -5, falls
        // through to downloadMagazine.
        switch (i) {
            case 0:
                return MagHorizontalContentKt.downloadIssue(activity, magazineDetailsDto);
            default:
                return MagVerticalContentKt.downloadMagazine(activity, magazineDetailsDto);
        }
    }
}
