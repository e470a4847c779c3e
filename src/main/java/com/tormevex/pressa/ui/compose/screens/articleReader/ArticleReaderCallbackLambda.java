/*
 * One-argument callback shared by three screens that passes two captured mutable states and its
 * argument to a handler picked by variant: text view binding for the article or news reader, or
 * one of four SMS code handlers for authorization.
 */
package com.tormevex.pressa.ui.compose.screens.articleReader;

import Y.c0_2;

import android.widget.TextView;

import com.tormevex.pressa.ui.compose.screens.authorization.AuthorizationEnterSmsCodeKt;
import com.tormevex.pressa.ui.compose.screens.newsReader.NewsReaderKt;

import v7.c_2;

public final class ArticleReaderCallbackLambda implements c_2 {
    // Selects which screen callback receives the argument.
    public final int variant;
    public final c0_2 firstState;
    public final c0_2 secondState;

    public ArticleReaderCallbackLambda(c0_2 mutableState, c0_2 mutableState2, int i) {
        this.variant = i;
        this.firstState = mutableState;
        this.secondState = mutableState2;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument cast depends on variant: 0 and any value outside 0 to 4 expect a TextView,
        // 1 to 4 a String, and a mismatch throws ClassCastException.
        switch (this.variant) {
            case 0:
                return ArticleReaderScreenKt.bindArticleTextView(this.firstState, this.secondState, (TextView) obj);
            case 1:
                return AuthorizationEnterSmsCodeKt.onCodeValueChange(this.firstState, this.secondState, (String) obj);
            case 2:
                return AuthorizationEnterSmsCodeKt.onCodeTextChange(this.firstState, this.secondState, (String) obj);
            case 3:
                return AuthorizationEnterSmsCodeKt.onCodeFieldChange(this.firstState, this.secondState, (String) obj);
            case 4:
                return AuthorizationEnterSmsCodeKt.onSmsCodeChange(this.firstState, this.secondState, (String) obj);
            default:
                return NewsReaderKt.bindNewsTextView(this.firstState, this.secondState, (TextView) obj);
        }
    }
}
