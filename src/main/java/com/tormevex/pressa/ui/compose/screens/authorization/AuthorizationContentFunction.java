/*
 * One three-argument content callback shared by the SMS-code form and the online and offline
 * magazine page viewers. Two constructors fill the same generic fields with different kinds of
 * objects. The variant selects the set of casts invoke applies before forwarding to
 * codeColumnContent, pageBoxContent or offlinePageBoxContent. In every branch the caller's
 * composer and Integer change flags come last.
 */
package com.tormevex.pressa.ui.compose.screens.authorization;

import F.H_2;

import H7.y_2;

import I.J_2;

import Y.c0_2;
import Y.m_2;

import com.tormevex.pressa.common.utils.CoilNetwork;
import com.tormevex.pressa.data.remote.dto.MagazinePages;
import com.tormevex.pressa.ui.compose.screens.magazineReader.MagazinePageViewerKt;
import com.tormevex.pressa.ui.compose.screens.magazineReader.MagazinePageViewerOfflineKt;
import com.tormevex.pressa.viewModels.AuthorizationViewModel;

import java.util.List;

import p0.h_2;

import s.u_2;

import v7.f_2;

public final class AuthorizationContentFunction implements f_2 {
    public final int variant;
    /**
     * These fields are untyped slots whose meaning depends on the variant: scrollState holds an
     * H_2 for variants 1 and 2 but a c0_2 for variant 0.
     */
    public final Object scrollState;
    public final Object pages;
    public final Object scope;
    public final Object pagerState;
    public final boolean enabled;
    public final Object dependency;

    /**
     * This constructor fills the slots with the viewer objects that case 1 and the default branch
     * cast back out. pages must be a MagazinePages when the variant is 1 and a List otherwise.
     */
    public AuthorizationContentFunction(H_2 scrollState, Object pages, y_2 scope, J_2 pagerState, boolean enabled, CoilNetwork network, int variant) {
        this.variant = variant;
        this.scrollState = scrollState;
        this.pages = pages;
        this.scope = scope;
        this.pagerState = pagerState;
        this.enabled = enabled;
        this.dependency = network;
    }

    /**
     * Always sets variant 0 and stores the form values crosswise: requester goes into pagerState
     * and state3 into scope, which is where case 0 reads them back.
     */
    public AuthorizationContentFunction(boolean enabled, c0_2 state, c0_2 state2, h_2 requester, c0_2 state3, AuthorizationViewModel viewModel) {
        this.variant = 0;
        this.enabled = enabled;
        this.scrollState = state;
        this.pages = state2;
        this.pagerState = requester;
        this.scope = state3;
        this.dependency = viewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.variant) {
            case 0:
                // These reads undo the crosswise storage of the second constructor, so reordering
                // either side alone breaks the casts.
                c0_2 state = (c0_2) this.scrollState;
                Object pagesState = this.pages;
                h_2 requester = (h_2) this.pagerState;
                c0_2 state2 = (c0_2) this.scope;
                AuthorizationViewModel viewModel = (AuthorizationViewModel) this.dependency;
                // The first argument here is cast to D.y_2, while both viewer branches cast it to
                // u_2.
                return AuthorizationEnterSmsCodeKt.codeColumnContent(this.enabled, state, (c0_2) pagesState, requester, state2, viewModel, (D.y_2) obj, (m_2) obj2, ((Integer) obj3).intValue());
            case 1:
                H_2 scrollState = (H_2) this.scrollState;
                MagazinePages magazinePages = (MagazinePages) this.pages;
                y_2 scope = (y_2) this.scope;
                J_2 pagerState = (J_2) this.pagerState;
                CoilNetwork network = (CoilNetwork) this.dependency;
                return MagazinePageViewerKt.pageBoxContent(scrollState, magazinePages, scope, pagerState, this.enabled, network, (u_2) obj, (m_2) obj2, ((Integer) obj3).intValue());
            // Same as case 1, except that pages is read as a plain List and the offline viewer
            // builds the content.
            default:
                H_2 scrollState2 = (H_2) this.scrollState;
                List list = (List) this.pages;
                y_2 scope2 = (y_2) this.scope;
                J_2 pagerState2 = (J_2) this.pagerState;
                CoilNetwork network2 = (CoilNetwork) this.dependency;
                return MagazinePageViewerOfflineKt.offlinePageBoxContent(scrollState2, list, scope2, pagerState2, this.enabled, network2, (u_2) obj, (m_2) obj2, ((Integer) obj3).intValue());
        }
    }
}
