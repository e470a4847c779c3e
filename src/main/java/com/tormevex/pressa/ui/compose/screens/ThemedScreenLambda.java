/*
 * Two-argument callback shared by two unrelated screens, where each constructor fixes variant: one
 * captures an error bus and six callbacks for the dialog screen, the other captures theme,
 * dimensions, shapes, locale, navigation controller and state for the app theme. Captured values
 * sit in generic slots first to seventh, and invoke casts them back according to variant before
 * forwarding them with content and the two int values to DialogRenderScreenKt or AppTheme. The
 * first argument is cast to m_2 and the second unboxed as an int.
 */
package com.tormevex.pressa.ui.compose.screens;

import Y.c0_2;
import Y.m_2;

import com.tormevex.pressa.core.base.ErrorEventsBus;
import com.tormevex.pressa.ui.theme.AppDimensions;
import com.tormevex.pressa.ui.theme.AppShapes;
import com.tormevex.pressa.ui.theme.AppTheme;

import g7.c_2;

import java.util.Locale;

import p3.C_2;

import v7.a_2;
import v7.e_2;

public final class ThemedScreenLambda implements e_2 {
    // 0 renders the dialog screen, 1 applies the app theme.
    public final int variant;
    public final e_2 content;
    public final int changed;
    public final int extraChanged;
    /**
     * Slot meaning depends on variant: for 0, first is the error bus and second to sixth are
     * callbacks; for 1, first to fourth are theme, dimensions, shapes and locale, fifth the
     * navigation controller and sixth the mutable state.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;
    /**
     * Set to the last a_2 callback in variant 0 and to the second e_2 content in variant 1, and
     * cast back to that type in invoke.
     */
    public final c_2 seventh;

    public ThemedScreenLambda(ErrorEventsBus errors, a_2 onErrorClick, a_2 isFullscreen, a_2 shouldShowHeader, a_2 shouldSwipe, a_2 screenKey, a_2 isAnonymousSessionIssue, e_2 content, int i, int i2) {
        this.variant = 0;
        this.first = errors;
        this.second = onErrorClick;
        this.third = isFullscreen;
        this.fourth = shouldShowHeader;
        this.fifth = shouldSwipe;
        this.sixth = screenKey;
        this.seventh = isAnonymousSessionIssue;
        this.content = content;
        this.changed = i;
        this.extraChanged = i2;
    }

    public ThemedScreenLambda(AppTheme appTheme, AppDimensions appDimensions, AppShapes appShapes, Locale locale, e_2 composableContent, C_2 navHostController, c0_2 mutableState, e_2 composableContent2, int i, int i2) {
        this.variant = 1;
        this.first = appTheme;
        this.second = appDimensions;
        this.third = appShapes;
        this.fourth = locale;
        this.content = composableContent;
        this.fifth = navHostController;
        this.sixth = mutableState;
        this.seventh = composableContent2;
        this.changed = i;
        this.extraChanged = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each cast must agree with the constructor that set variant; variant is only ever set to
        // 0 or 1, so the default branch is the theme case.
        switch (this.variant) {
            case 0:
                ErrorEventsBus errorEventsBus = (ErrorEventsBus) this.first;
                a_2 block = (a_2) this.second;
                a_2 block2 = (a_2) this.third;
                a_2 block3 = (a_2) this.fourth;
                a_2 block4 = (a_2) this.fifth;
                a_2 block5 = (a_2) this.sixth;
                a_2 block6 = (a_2) this.seventh;
                m_2 composer = (m_2) obj;
                return DialogRenderScreenKt.recomposeDialogRenderScreen(errorEventsBus, block, block2, block3, block4, block5, block6, this.content, this.changed, this.extraChanged, composer, ((Integer) obj2).intValue());
            default:
                AppTheme appTheme = (AppTheme) this.first;
                AppDimensions appDimensions = (AppDimensions) this.second;
                AppShapes appShapes = (AppShapes) this.third;
                Locale locale = (Locale) this.fourth;
                C_2 navHostController = (C_2) this.fifth;
                c0_2 mutableState = (c0_2) this.sixth;
                e_2 composableContent = (e_2) this.seventh;
                m_2 composer2 = (m_2) obj;
                return AppTheme.invokeAppTheme(appTheme, appDimensions, appShapes, locale, this.content, navHostController, mutableState, composableContent, this.changed, this.extraChanged, composer2, ((Integer) obj2).intValue());
        }
    }
}
