/*
 * Stores the arguments of one of five compositions in loosely typed fields and, on each invoke
 * with a composer and flags, casts them back and calls the target for its kind. Kinds 0 and 1
 * rebuild a favourite or an offline magazine cover, kind 2 the authorization screen, kind 3 the
 * book reader, and kind 4 calls q4.k.b directly. The changed and mask values captured at
 * construction go with every call.
 */
package com.tormevex.pressa.ui.compose.components;

import com.tormevex.pressa.common.utils.CoilNetwork;
import com.tormevex.pressa.common.utils.CollapsingAppBarNestedScrollConnection;
import com.tormevex.pressa.core.base.ErrorEventsBus;
import com.tormevex.pressa.core.base.EventsBus;
import com.tormevex.pressa.data.local.database.OfflineMagEntity;
import com.tormevex.pressa.data.remote.dto.EBookDto;
import com.tormevex.pressa.data.remote.dto.MagazineFavoriteDto;
import com.tormevex.pressa.ui.compose.screens.authorization.AuthorizationScreenKt;
import com.tormevex.pressa.ui.compose.screens.bookReader.BookReaderKt;
import com.tormevex.pressa.viewModels.AuthorizationViewModel;
import com.tormevex.pressa.viewModels.BookReaderViewModel;

import k0.r_2;

import n3.w_2;

public final class ScreenContentLambda implements v7.e_2 {
    /**
     * Every target receives this value; only the kind 4 branch adds bit 0 and passes it through
     * Y.c_2.B itself.
     */
    public final int changed;

    public final Object item;

    public final int kind;

    public final int mask;

    public final Object owner;

    /**
     * The field names do not fix their roles. In kind 3 primaryCallback holds a
     * BookReaderViewModel and secondaryCallback an EventsBus, and in kind 4 they hold the
     * alignment and the scale, so read them through the casts in invoke.
     */
    public final Object primaryCallback;

    public final Object secondaryCallback;

    public final Object bus;

    /**
     * Fixes kind 2, so the authorization screen is the only target this constructor can reach.
     */
    public ScreenContentLambda(AuthorizationViewModel owner, v7.a_2 primaryCallback, v7.a_2 secondaryCallback, v7.a_2 item, ErrorEventsBus bus, int changed, int mask) {
        super();
        this.kind = 2;
        this.owner = owner;
        this.primaryCallback = primaryCallback;
        this.secondaryCallback = secondaryCallback;
        this.item = item;
        this.bus = bus;
        this.changed = changed;
        this.mask = mask;
    }

    /**
     * Leaves the kind to the caller, who must supply values whose runtime types match the casts in
     * that kind's branch of invoke.
     */
    public ScreenContentLambda(Object owner, Object item, Object bus, Object primaryCallback, Object secondaryCallback, int changed, int mask, int kind) {
        super();
        this.kind = kind;
        this.owner = owner;
        this.item = item;
        this.bus = bus;
        this.primaryCallback = primaryCallback;
        this.secondaryCallback = secondaryCallback;
        this.changed = changed;
        this.mask = mask;
    }

    /**
     * Fixes kind 4 and files the image arguments under the generic field names that invoke later
     * unpacks.
     */
    public ScreenContentLambda(r4.a_2 item, r_2 owner, v7.c_2 bus, k0.e_2 primaryCallback, H0.j_2 secondaryCallback, int changed, int mask) {
        super();
        this.kind = 4;
        this.item = item;
        this.owner = owner;
        this.bus = bus;
        this.primaryCallback = primaryCallback;
        this.secondaryCallback = secondaryCallback;
        this.changed = changed;
        this.mask = mask;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        switch(this.kind) {
            case 0:
                return MagazineCoverKt.recomposeFavoriteMagazineCover((r_2) this.owner, (MagazineFavoriteDto) this.item, (CoilNetwork) this.bus, (v7.a_2) this.primaryCallback, (v7.a_2) this.secondaryCallback, this.changed, this.mask, (Y.m_2) composer, (Integer) flags);
            case 1:
                return MagazineCoverKt.recomposeOfflineMagazineCover((r_2) this.owner, (OfflineMagEntity) this.item, (CoilNetwork) this.bus, (v7.a_2) this.primaryCallback, (v7.a_2) this.secondaryCallback, this.changed, this.mask, (Y.m_2) composer, (Integer) flags);
            case 2:
                return AuthorizationScreenKt.recomposeAuthorizationScreen((AuthorizationViewModel) this.owner, (v7.a_2) this.primaryCallback, (v7.a_2) this.secondaryCallback, (v7.a_2) this.item, (ErrorEventsBus) this.bus, this.changed, this.mask, (Y.m_2) composer, (Integer) flags);
            case 3:
                return BookReaderKt.renderBookReader((w_2) this.owner, (EBookDto) this.item, (CollapsingAppBarNestedScrollConnection) this.bus, (BookReaderViewModel) this.primaryCallback, (EventsBus) this.secondaryCallback, this.changed, this.mask, (Y.m_2) composer, (Integer) flags);
            // Kind 4 unpacks the fields into locals named for their roles, calls q4.k.b itself,
            // and returns g7.q_2.a instead of a delegate's result.
            default:
                r4.a_2 source = (r4.a_2) this.item;
                r_2 modifier = (r_2) this.owner;
                v7.c_2 callback = (v7.c_2) this.bus;
                k0.e_2 alignment = (k0.e_2) this.primaryCallback;
                H0.j_2 scale = (H0.j_2) this.secondaryCallback;
                ((Integer) flags).intValue();
                q4.k.b(source, modifier, callback, alignment, scale, (Y.m_2) composer, Y.c_2.B(this.changed | 1), Y.c_2.B(this.mask));
                return g7.q_2.a;
        }
    }
}
