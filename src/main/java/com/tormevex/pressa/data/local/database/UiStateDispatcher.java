/*
 * Packs an int, a target object and an index so that one one-argument function type serves three
 * callers: an issue lookup, a book reader page factory and a theme orientation effect. invoke
 * casts the target and its argument to the types the chosen case needs.
 */
package com.tormevex.pressa.data.local.database;

import android.app.Activity;
import android.content.Context;

import androidx.compose.runtime.DisposableEffectScope;
import androidx.sqlite.SQLiteConnection;

import com.tormevex.pressa.data.local.states.BookReaderStates;
import com.tormevex.pressa.ui.compose.screens.bookReader.BookReaderKt;
import com.tormevex.pressa.ui.theme.AppThemeKt;

import kotlin.jvm.functions.Function1;

/**
 * Dispatches, based on the given case index, to an offline magazine query by ID, the book reader's
 * page view factory, or the theme's screen orientation effect.
 */
public final class UiStateDispatcher implements Function1<Object, Object> {

    public final int caseIndex;
    public final int value;
    public final Object target;

    /**
     * Always selects case 0: value is the issue ID, and invoke's argument must be an
     * SQLiteConnection.
     */
    public UiStateDispatcher(int value, OfflineMagazinesDao_Impl dao) {
        this.caseIndex = 0;
        this.value = value;
        this.target = dao;
    }

    /**
     * The target must match the index: a DAO for 0, BookReaderStates for 1 and an Activity
     * otherwise. A mismatch only surfaces at invoke, as a ClassCastException.
     */
    public UiStateDispatcher(Object target, int value, int caseIndex) {
        this.caseIndex = caseIndex;
        this.target = target;
        this.value = value;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (caseIndex) {
            case 0:
                return OfflineMagazinesDao_Impl.queryMagazineByIssueId(
                        value,
                        (OfflineMagazinesDao_Impl) target,
                        (SQLiteConnection) p1
                );
            case 1:
                return BookReaderKt.createPageView(
                        (BookReaderStates) target,
                        value,
                        (Context) p1
                );
            default:
                return AppThemeKt.lockScreenOrientationEffect(
                        (Activity) target,
                        value,
                        (DisposableEffectScope) p1
                );
        }
    }

}
