/*
 * Lets five two-argument drawing calls, whose captured values differ in type, share one class by
 * keeping those values in four Object slots plus an int flags word. Each invoke casts the slots
 * back to the types its chosen target needs. The specialized constructors fix the mode and put
 * each value in the slot its branch reads. Other callers must pass values to the generic
 * constructor in that same slot order.
 */
package com.tormevex.pressa.ui.compose.components;

import F.H_2;

import com.tormevex.pressa.common.utils.CoilNetwork;
import com.tormevex.pressa.data.local.states.SubStatus;
import com.tormevex.pressa.data.remote.dto.ABookDto;
import com.tormevex.pressa.ui.compose.screens.profile.ProfileStatusCardKt;

import java.util.List;

public final class ProfileStatusCardLambda implements v7.e_2 {
    public final int mode;
    // Captured values in the order of the generic constructor's arguments.
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final int flags;

    /**
     * Fixes mode 4. The status goes to first, the text to third, firstAction to second and
     * secondAction to fourth, matching the casts in the default branch.
     */
    public ProfileStatusCardLambda(SubStatus status, String text, v7.a_2 firstAction, v7.a_2 secondAction, int flags) {
        this.mode = 4;
        this.first = status;
        this.third = text;
        this.second = firstAction;
        this.fourth = secondAction;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Y.m_2 composer = (Y.m_2) composerArg;
        int intValue = ((Integer) changedArg).intValue();
        switch (this.mode) {
            case 0:
                // Each branch reads the slots in its own order. For example, mode 2 reads third,
                // second, first and fourth as the title, list state, items and callback.
                return BookInfoKt.recomposeBookInfo((List) this.first, (List) this.second, (String) this.third, (String) this.fourth, this.flags, composer, intValue);
            case 1:
                return BottomNavGraphKt.showBottomNavGraph((p3.o_2) this.second, (List) this.first, (v7.a_2) this.third, (v7.e_2) this.fourth, this.flags, composer, intValue);
            case 2:
                return CategoryRowKt.renderGenreRow((String) this.third, (H_2) this.second, (List) this.first, (v7.c_2) this.fourth, this.flags, composer, intValue);
            case 3:
                return MiniPlayerKt.miniPlayerContent((p2.s_2) this.first, (ABookDto) this.second, (CoilNetwork) this.third, (p3.o_2) this.fourth, this.flags, composer, intValue);
            // Mode 4 and any value outside 0 to 3 take this branch. A generic-constructor object
            // with an unlisted mode must therefore hold a SubStatus, a String and two v7.a_2
            // values in these slots, or the casts throw ClassCastException.
            default:
                return ProfileStatusCardKt.updateSubscriptionCard((SubStatus) this.first, (String) this.third, (v7.a_2) this.second, (v7.a_2) this.fourth, this.flags, composer, intValue);
        }
    }

    /**
     * Stores the values by position. This is the only way to build modes 0 and 3, which have no
     * dedicated constructor.
     */
    public ProfileStatusCardLambda(Object obj, Object obj2, Object obj3, Object obj4, int flags, int mode) {
        this.mode = mode;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
        this.flags = flags;
    }

    /**
     * Fixes mode 2, putting the title in third, the listState in second and the items in first, as
     * that branch expects.
     */
    public ProfileStatusCardLambda(String title, H_2 listState, List items, v7.c_2 callback, int flags) {
        this.mode = 2;
        this.third = title;
        this.second = listState;
        this.first = items;
        this.fourth = callback;
        this.flags = flags;
    }

    /**
     * Fixes mode 1, putting navController in second, the items in first, the block in third and
     * the content in fourth, matching the casts in that branch.
     */
    public ProfileStatusCardLambda(p3.o_2 navController, List items, v7.a_2 block, v7.e_2 content, int flags) {
        this.mode = 1;
        this.second = navController;
        this.first = items;
        this.third = block;
        this.fourth = content;
        this.flags = flags;
    }
}
