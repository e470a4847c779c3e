/*
 * Holds everything needed to run one of two magazine detail content functions later with two
 * invoke arguments: the DTO, favourite states, image loader, callback and two int flag values
 * captured at construction. invoke casts its first argument to m_2 and unboxes the second Integer,
 * then passes all the captured values plus these two to the function the variant selects.
 */
package com.tormevex.pressa.ui.compose.screens.magazineDetails;

import Y.m_2;

import com.tormevex.pressa.common.utils.CoilNetwork;
import com.tormevex.pressa.data.local.states.UpdateFavStates;
import com.tormevex.pressa.data.remote.dto.MagazineDetailsDto;

public final class DetailsComposeLambda implements v7.e_2 {
    public final int variant;
    public final int changedFlags;
    public final CoilNetwork coilNetwork;
    public final int defaultFlags;
    public final v7.c_2 callback;
    public final UpdateFavStates updateFavStates;
    public final MagazineDetailsDto magazineDetailsDto;

    /**
     * changedFlags and defaultFlags are fixed for each instance and passed through unchanged as
     * the fifth and sixth arguments, while the int given to invoke can differ on each call.
     */
    public DetailsComposeLambda(MagazineDetailsDto magazineDetailsDto, UpdateFavStates updateFavStates, CoilNetwork coilNetwork, v7.c_2 callback, int changedFlags, int defaultFlags, int variant) {
        this.variant = variant;
        this.magazineDetailsDto = magazineDetailsDto;
        this.updateFavStates = updateFavStates;
        this.coilNetwork = coilNetwork;
        this.callback = callback;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override // v7.e_2
    public final Object invoke(Object composerObj, Object flagsObj) {
        int i = this.variant;
        MagazineDetailsDto magazineDetailsDto = this.magazineDetailsDto;
        UpdateFavStates updateFavStates = this.updateFavStates;
        v7.c_2 callback = this.callback;
        int changedFlags = this.changedFlags;
        int defaultFlags = this.defaultFlags;
        CoilNetwork coilNetwork = this.coilNetwork;
        m_2 composer = (m_2) composerObj;
        // A second argument that is not an Integer throws ClassCastException here, and a null one
        // throws NullPointerException on unboxing.
        int intValue = ((Integer) flagsObj).intValue();
        // Variant 0 routes to the horizontal entry and every other value routes to the vertical
        // one.
        switch (i) {
            case 0:
                return MagHorizontalContentKt.magHorizontalContentWithState(magazineDetailsDto, updateFavStates, coilNetwork, callback, changedFlags, defaultFlags, composer, intValue);
            default:
                return MagVerticalContentKt.magVerticalContentEntry(magazineDetailsDto, updateFavStates, coilNetwork, callback, changedFlags, defaultFlags, composer, intValue);
        }
    }
}
