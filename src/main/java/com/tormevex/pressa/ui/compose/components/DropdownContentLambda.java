/*
 * Supplies dropdown content from an option list and two c0_2 slots: kind 0 renders the menu items,
 * and kind 1 renders the surrounding exposed box content.
 */
package com.tormevex.pressa.ui.compose.components;

import D.y_2;

import Y.c0_2;

import java.util.List;

public final class DropdownContentLambda implements v7.f_2 {
    public final int kind;

    public final c0_2 leadingSlot;

    public final List options;

    public final c0_2 trailingSlot;

    /**
     * Only the argument order separates the two constructors, and it alone sets the kind; putting
     * the list first gives kind 0.
     */
    public DropdownContentLambda(List options, c0_2 leadingSlot, c0_2 trailingSlot) {
        super();
        this.kind = 0;
        this.options = options;
        this.leadingSlot = leadingSlot;
        this.trailingSlot = trailingSlot;
    }

    public DropdownContentLambda(c0_2 leadingSlot, c0_2 trailingSlot, List options) {
        super();
        this.kind = 1;
        this.leadingSlot = leadingSlot;
        this.trailingSlot = trailingSlot;
        this.options = options;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object flags) {
        switch(this.kind) {
            case 0:
                return SimpleExposedDropdownKt.DropdownMenuItems(this.options, this.leadingSlot, this.trailingSlot, (y_2) scope, (Y.m_2) composer, (Integer) flags);
            // Kind 1 casts the scope to T.Q_2 rather than y_2, so the caller must pass the scope
            // type that matches the constructor it used.
            default:
                return SimpleExposedDropdownKt.ExposedMenuBoxContent(this.leadingSlot, this.trailingSlot, this.options, (T.Q_2) scope, (Y.m_2) composer, (Integer) flags);
        }
    }
}
