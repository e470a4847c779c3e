/*
 * Holds four captured values and a kind tag in one v7.f_2, and invoke sends them with its three
 * arguments to an issue cover, a dialog shown through DialogRenderScreenKt, or an SMS code actions
 * item. The kind decides the target and how each field and argument is cast.
 */
package com.tormevex.pressa.ui.compose.components;

import D.y_2;

import Y.c0_2;

import com.tormevex.pressa.common.utils.CoilNetwork;
import com.tormevex.pressa.data.remote.DownloadStatus;
import com.tormevex.pressa.data.remote.dto.Issue;
import com.tormevex.pressa.ui.compose.screens.DialogRenderScreenKt;
import com.tormevex.pressa.ui.compose.screens.authorization.AuthorizationEnterSmsCodeKt;
import com.tormevex.pressa.viewModels.AuthorizationViewModel;

public final class CoverRenderLambda3 implements v7.f_2 {
    /**
     * 0 selects issueCoverContent, 1 selects showDialog, and any other value selects
     * smsCodeActionsItem.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public CoverRenderLambda3(Object first, Object second, Object third, Object fourth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2, Object arg3) {
        switch (this.kind) {
            case 0:
                return IssueCoverKt.issueCoverContent((CoilNetwork) this.first, (Issue) this.second, (DownloadStatus) this.third, (v7.a_2) this.fourth, (y_2) arg1, (Y.m_2) arg2, ((Number) arg3).intValue());
            case 1:
                // Unlike the other kinds, all three arguments are cast to String and nothing is
                // unboxed, so a caller must pass strings here.
                return DialogRenderScreenKt.showDialog((c0_2) this.first, (c0_2) this.second, (c0_2) this.third, (c0_2) this.fourth, (String) arg1, (String) arg2, (String) arg3);
            default:
                // A kind that matches no case ends here, and a field of the wrong type throws
                // ClassCastException.
                return AuthorizationEnterSmsCodeKt.smsCodeActionsItem((c0_2) this.first, (c0_2) this.second, (AuthorizationViewModel) this.third, (c0_2) this.fourth, (G.l_2) arg1, (Y.m_2) arg2, ((Number) arg3).intValue());
        }
    }
}
