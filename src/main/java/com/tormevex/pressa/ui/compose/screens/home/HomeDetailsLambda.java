/*
 * Captures a host controller in a three-argument callback that draws a magazines button, either
 * the home-screen version or the magazine-details version.
 */
package com.tormevex.pressa.ui.compose.screens.home;

import D.y_2;

import Y.m_2;

import com.tormevex.pressa.ui.compose.screens.magazineDetails.MagazineDetailsKt;

import p3.C_2;

import v7.f_2;

public final class HomeDetailsLambda implements f_2 {
    public final int kind;
    public final C_2 host;

    public HomeDetailsLambda(C_2 hostController, int kind) {
        this.kind = kind;
        this.host = hostController;
    }

    @Override
    public final Object invoke(Object value, Object value1, Object value2) {
        // All three arguments are cast before the switch, so a wrong argument type fails for
        // either kind. A null third argument throws NullPointerException when it is unboxed to
        // `int`.
        int kind = this.kind;
        y_2 scope = (y_2) value;
        m_2 composer = (m_2) value1;
        int intValue = (Integer) value2;
        switch (kind) {
            case 0:
                return HomeScreenKt.showMagazinesButton(host, scope, composer, intValue);
            default:
                return MagazineDetailsKt.MagazinesButton(host, scope, composer, intValue);
        }
    }
}
