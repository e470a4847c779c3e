/*
 * Captures an Activity in a one-argument callback that starts a magazine download through either
 * the home-screen handler or the magazines-list handler, depending on kind.
 */
package com.tormevex.pressa.ui.compose.screens.home;

import android.app.Activity;

import com.tormevex.pressa.data.remote.dto.Magazine;
import com.tormevex.pressa.ui.compose.screens.magazinesList.MagazinesListScreenKt;

import v7.c_2;

public final class MagazineClickLambda implements c_2 {
    public final int kind;
    public final Activity activity;

    public MagazineClickLambda(Activity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object value) {
        switch (kind) {
            case 0:
                // The argument must be a Magazine for either kind. Only the handler that receives
                // it changes.
                return HomeMagazineContentKt.startMagazineDownload(activity, (Magazine) value);
            default:
                return MagazinesListScreenKt.startMagazineDownload(activity, (Magazine) value);
        }
    }
}
