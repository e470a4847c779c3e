/*
 * Holds three captured values and a kind tag in a v7.f_2 whose invoke renders a favourite or
 * offline magazine cover, an articles list item, or an SMS code field or resend item. The kind
 * decides the target and the casts. The covers take a y_2 as arg1 and the list items a G.l_2.
 */
package com.tormevex.pressa.ui.compose.components;

import D.y_2;

import Y.c0_2;

import com.tormevex.pressa.common.utils.CoilNetwork;
import com.tormevex.pressa.data.local.database.OfflineMagEntity;
import com.tormevex.pressa.data.local.states.ArticlesReaderState;
import com.tormevex.pressa.data.remote.dto.MagazineFavoriteDto;
import com.tormevex.pressa.ui.compose.screens.articleReader.ArticleReaderScreenKt;
import com.tormevex.pressa.ui.compose.screens.authorization.AuthorizationEnterSmsCodeKt;
import com.tormevex.pressa.viewModels.AuthorizationViewModel;

import p0.h_2;

public final class StateRenderLambda3 implements v7.f_2 {
    /**
     * 0 and 1 select covers, 2 the articles item, 3 the SMS field, and any other value the resend
     * item.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public StateRenderLambda3(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2, Object arg3) {
        // Unboxed before the switch, so a non-Number third argument throws ClassCastException for
        // every kind.
        int intValue = ((Number) arg3).intValue();
        switch (this.kind) {
            case 0:
                // Kinds 0 and 1 share one layout: network, item, then a v7.a_2 callback in third.
                return MagazineCoverKt.favoriteMagazineCover((CoilNetwork) this.first, (MagazineFavoriteDto) this.second, (v7.a_2) this.third, (y_2) arg1, (Y.m_2) arg2, intValue);
            case 1:
                return MagazineCoverKt.offlineMagazineCover((CoilNetwork) this.first, (OfflineMagEntity) this.second, (v7.a_2) this.third, (y_2) arg1, (Y.m_2) arg2, intValue);
            case 2:
                return ArticleReaderScreenKt.articlesItem((ArticlesReaderState) this.first, (c0_2) this.second, (c0_2) this.third, (G.l_2) arg1, (Y.m_2) arg2, intValue);
            case 3:
                // Here third is cast to h_2, the only kind that stores that type.
                return AuthorizationEnterSmsCodeKt.smsCodeFieldItem((c0_2) this.first, (c0_2) this.second, (h_2) this.third, (G.l_2) arg1, (Y.m_2) arg2, intValue);
            default:
                // Any kind above 3, or a negative one, ends here and expects an
                // AuthorizationViewModel in first.
                return AuthorizationEnterSmsCodeKt.smsCodeResendItem((AuthorizationViewModel) this.first, (c0_2) this.second, (c0_2) this.third, (G.l_2) arg1, (Y.m_2) arg2, intValue);
        }
    }
}
