/*
 * Pairs an Object target with an int index in a Function0, passing index second in both branches.
 * Kind 0 casts target to Category and calls FilterCardKt.isCategorySelected. Any other kind casts
 * it to C_2 and calls HomeMagazineContentKt.navigateToMagazinesCategory.
 */
package com.tormevex.pressa.ui.compose.components;

import com.tormevex.pressa.data.remote.dto.Category;
import com.tormevex.pressa.ui.compose.screens.home.HomeMagazineContentKt;

import p3.C_2;

import v7.Function0;

public final /* synthetic */ class FilterCardFunction0 implements Function0 {
    public final /* synthetic */ int kind;
    public final /* synthetic */ Object target;
    public final /* synthetic */ int index;

    public /* synthetic */ FilterCardFunction0(Object target, int index, int kind) {
        this.kind = kind;
        this.target = target;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return FilterCardKt.isCategorySelected((Category) this.target, this.index);
            default:
                return HomeMagazineContentKt.navigateToMagazinesCategory((C_2) this.target, this.index);
        }
    }
}
