/*
 * Pairs a holder object with a state holder in a one-argument callback that reacts to layout
 * results. Depending on kind, it records a measured width, a title width, or book or journal
 * progress.
 */
package com.tormevex.pressa.ui.compose.screens.home;

import H0.t_2;

import Y.c0_2;

import com.tormevex.pressa.ui.compose.screens.magazineDetails.MagHorizontalContentKt;
import com.tormevex.pressa.ui.compose.screens.player.PlayerKt;

import g1.l_2;

public final class HomeSectionLambda implements v7.c_2 {
    public final int kind;
    public final g1.c_2 source;
    public final c0_2 state;

    /**
     * Both captured values are fixed at construction and shared by every kind. Only the argument
     * type changes from one kind to another.
     */
    public HomeSectionLambda(g1.c_2 layoutCoordinatesHolder, c0_2 mutableState, int kind) {
        this.kind = kind;
        this.source = layoutCoordinatesHolder;
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object value) {
        switch (kind) {
            case 0:
                {
                    c0_2 mutableState = state;
                    t_2 coordinates = (t_2) value;
                    return HomeMagazineContentKt.onWidthMeasured(source, mutableState, coordinates);
                }
            // Kind 1 is the only branch that expects an `l_2` argument. Kinds 0, 2 and any other
            // value expect a `t_2`.
            case 1:
                {
                    c0_2 mutableState = state;
                    l_2 layout = (l_2) value;
                    return MagHorizontalContentKt.updateTitleWidth(source, mutableState, layout);
                }
            case 2:
                {
                    c0_2 mutableState = state;
                    t_2 coordinates = (t_2) value;
                    return PlayerKt.onBookProgressChanged(source, mutableState, coordinates);
                }
            default:
                {
                    c0_2 mutableState = state;
                    t_2 coordinates = (t_2) value;
                    return PlayerKt.onJournalProgressChanged(source, mutableState, coordinates);
                }
        }
    }
}
