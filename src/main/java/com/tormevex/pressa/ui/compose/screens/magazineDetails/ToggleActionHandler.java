/*
 * Turns a one-argument v7.c_2 call carrying a ToggleActionBody into a favourite toggle on the
 * magazine details screen, using the Activity and MagazineDetailsViewModel captured at
 * construction. The variant picks one of three MagazineDetailsKt handlers, and each takes the same
 * three arguments.
 */
package com.tormevex.pressa.ui.compose.screens.magazineDetails;

import android.app.Activity;

import com.tormevex.pressa.data.remote.dto.ToggleActionBody;
import com.tormevex.pressa.viewModels.MagazineDetailsViewModel;

public final class ToggleActionHandler implements v7.c_2 {
    public final int variant;
    public final Activity activity;
    public final MagazineDetailsViewModel magazineDetailsViewModel;

    public ToggleActionHandler(Activity activity, MagazineDetailsViewModel magazineDetailsViewModel, int variant) {
        this.variant = variant;
        this.activity = activity;
        this.magazineDetailsViewModel = magazineDetailsViewModel;
    }

    @Override // v7.c_2
    public final Object invoke(Object obj) {
        int i = this.variant;
        Activity activity = this.activity;
        MagazineDetailsViewModel magazineDetailsViewModel = this.magazineDetailsViewModel;
        // A non-null argument that is not a ToggleActionBody throws ClassCastException before any
        // handler runs.
        ToggleActionBody payload = (ToggleActionBody) obj;
        // 0 selects the details handler, 1 selects the vertical one, and any other value selects
        // the recommended one.
        switch (i) {
            case 0:
                return MagazineDetailsKt.toggleFavouriteFromDetails(activity, magazineDetailsViewModel, payload);
            case 1:
                return MagazineDetailsKt.toggleFavouriteFromVertical(activity, magazineDetailsViewModel, payload);
            default:
                return MagazineDetailsKt.toggleFavouriteFromRecommended(activity, magazineDetailsViewModel, payload);
        }
    }
}
