/*
 * Bundles six captured values and a kind tag into one v7.f_2 whose three-argument invoke passes
 * them, with the caller's arguments, to one of four content functions: custom dialog body, text
 * dialog body, magazine menu content or profile details item. The kind fixed at construction picks
 * the target and decides how each untyped field is cast, so a field's meaning changes with the
 * kind. The third argument is always unboxed as a Number and passed last.
 */
package com.tormevex.pressa.ui.compose.components;

import D.y_2;

import Y.c0_2;

import com.tormevex.pressa.common.utils.CoilNetwork;
import com.tormevex.pressa.data.local.states.ProfileDetailsStates;
import com.tormevex.pressa.data.local.states.UpdateFavStates;
import com.tormevex.pressa.data.remote.DownloadStatus;
import com.tormevex.pressa.data.remote.dto.Magazine;
import com.tormevex.pressa.ui.compose.screens.profile.ProfileDetailsKt;
import com.tormevex.pressa.viewModels.ProfileDetailsViewModel;

public final class ComposeDialogLambda3 implements v7.f_2 {
    /**
     * Selects the target: 0 and 1 for the two dialog bodies, 2 for the magazine menu, and any
     * other value for the profile details item.
     */
    public final int kind;
    public final Object composer;
    public final Object title;
    public final Object onConfirm;
    public final Object onDismiss;
    public final Object subtitle;
    public final Object message;

    public ComposeDialogLambda3(c0_2 composer, String title, v7.a_2 onConfirm, v7.a_2 onDismiss, String subtitle, String message) {
        this.kind = 0;
        this.composer = composer;
        this.title = title;
        this.onConfirm = onConfirm;
        this.onDismiss = onDismiss;
        this.subtitle = subtitle;
        this.message = message;
    }

    /**
     * General constructor for kinds 2 and above; its parameter order differs from the field order,
     * so the fifth and sixth arguments land in onConfirm and onDismiss, which kind 2 reads as a
     * DownloadStatus and a v7.c_2.
     */
    public ComposeDialogLambda3(Object composer, Object title, Object subtitle, Object message, Object onConfirm, Object onDismiss, int kind) {
        this.kind = kind;
        this.composer = composer;
        this.title = title;
        this.subtitle = subtitle;
        this.message = message;
        this.onConfirm = onConfirm;
        this.onDismiss = onDismiss;
    }

    /**
     * Kind 1 keeps the trailing text in the composer field, and case 1 passes it as the sixth
     * argument of textDialogBody.
     */
    public ComposeDialogLambda3(String title, String subtitle, String message, v7.a_2 onConfirm, v7.a_2 onDismiss, String text) {
        this.kind = 1;
        this.title = title;
        this.subtitle = subtitle;
        this.message = message;
        this.onConfirm = onConfirm;
        this.onDismiss = onDismiss;
        this.composer = text;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2, Object arg3) {
        // Unboxed before the switch, so a non-Number third argument throws ClassCastException for
        // every kind.
        int intValue = ((Number) arg3).intValue();
        switch (this.kind) {
            case 0:
                return CustomDialogsKt.customDialogBody((c0_2) this.composer, (String) this.title, (v7.a_2) this.onConfirm, (v7.a_2) this.onDismiss, (String) this.subtitle, (String) this.message, (y_2) arg1, (Y.m_2) arg2, intValue);
            case 1:
                return CustomDialogsKt.textDialogBody((String) this.title, (String) this.subtitle, (String) this.message, (v7.a_2) this.onConfirm, (v7.a_2) this.onDismiss, (String) this.composer, (y_2) arg1, (Y.m_2) arg2, intValue);
            case 2:
                return MagazineCoverMenuKt.magazineMenuContent((UpdateFavStates) this.composer, (B.l_2) this.title, (v7.c_2) this.subtitle, (Magazine) this.message, (DownloadStatus) this.onConfirm, (v7.c_2) this.onDismiss, (y_2) arg1, (Y.m_2) arg2, intValue);
            // Any unmatched kind ends here and casts arg1 to G.l_2 rather than y_2; fields built
            // for another kind fail at these casts.
            default:
                return ProfileDetailsKt.profileDetailsItem((c0_2) this.composer, (ProfileDetailsStates) this.title, (CoilNetwork) this.subtitle, (ProfileDetailsViewModel) this.message, (c0_2) this.onConfirm, (c0_2) this.onDismiss, (G.l_2) arg1, (Y.m_2) arg2, intValue);
        }
    }
}
