/*
 * Carries an untyped owner and an index and, depending on kind, passes them with the composer and
 * flags to either SimpleExposedDropdownKt.toggleExpanded or
 * ProfileOfflineKt.reinvokeProfileOffline.
 */
package com.tormevex.pressa.ui.compose.components;

import com.tormevex.pressa.ui.compose.screens.profile.ProfileOfflineKt;
import com.tormevex.pressa.viewModels.ProfileOfflineViewModel;

public final class ProfileOfflineLambda implements v7.e_2 {
    public final int index;

    public final int kind;

    /**
     * Typed as Object because its real type depends on kind: a v7.c_2 callback for kind 0 and a
     * ProfileOfflineViewModel otherwise; any other pairing fails with ClassCastException at
     * invoke.
     */
    public final Object owner;

    public ProfileOfflineLambda(Object owner, int index, int kind) {
        super();
        this.kind = kind;
        this.owner = owner;
        this.index = index;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        switch(this.kind) {
            case 0:
                return SimpleExposedDropdownKt.toggleExpanded((v7.c_2) this.owner, this.index, (Y.m_2) composer, (Integer) flags);
            default:
                return ProfileOfflineKt.reinvokeProfileOffline((ProfileOfflineViewModel) this.owner, this.index, (Y.m_2) composer, (Integer) flags);
        }
    }
}
