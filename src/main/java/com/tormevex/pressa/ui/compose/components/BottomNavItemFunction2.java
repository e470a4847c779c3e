/*
 * Adapts a NavigationItem into a Function2 that takes a Composer and a boxed Integer and passes
 * them on, with the item first, to BottomNavGraphKt. Kind 0 goes to itemIcon and any other kind
 * goes to itemLabel.
 */
package com.tormevex.pressa.ui.compose.components;

import Y.Composer;

import com.tormevex.pressa.ui.navigation.NavigationItem;

import v7.Function2;

public final /* synthetic */ class BottomNavItemFunction2 implements Function2 {
    public final /* synthetic */ int kind;
    public final /* synthetic */ NavigationItem item;

    public /* synthetic */ BottomNavItemFunction2(NavigationItem item, int kind) {
        this.kind = kind;
        this.item = item;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                // intValue throws NullPointerException if the second argument is null, and the
                // cast throws ClassCastException if it is a non-Integer.
                int changed = ((Integer) obj2).intValue();
                return BottomNavGraphKt.itemIcon(this.item, composer, changed);
            default:
                Composer composer2 = (Composer) obj;
                int changed2 = ((Integer) obj2).intValue();
                return BottomNavGraphKt.itemLabel(this.item, composer2, changed2);
        }
    }
}
