/*
 * Packs an Object target and two ints into a Function0 with two unrelated uses picked by kind.
 * Kind 0 treats target as a List and passes it, then first, then second, to
 * CategoryRowKt.isCategorySelected. Any other kind treats target as an Http2Connection and makes
 * one call on its writer with the two ints and true, then returns Unit either way.
 */
package com.tormevex.pressa.ui.compose.components;

import e8.ErrorCode;
import e8.Http2Connection;

import g7.Unit;

import java.io.IOException;
import java.util.List;

import v7.Function0;

public final /* synthetic */ class CategoryRowStreamFunction0 implements Function0 {
    public final /* synthetic */ int kind;
    public final /* synthetic */ Object target;
    public final /* synthetic */ int first;
    public final /* synthetic */ int second;

    public /* synthetic */ CategoryRowStreamFunction0(Object target, int first, int second, int kind) {
        this.kind = kind;
        this.target = target;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                int catId = this.first;
                List items = (List) this.target;
                int magId = this.second;
                return CategoryRowKt.isCategorySelected(items, catId, magId);
            }
            default: {
                Http2Connection connection = (Http2Connection) this.target;
                int payload1 = this.first;
                int payload2 = this.second;
                try {
                    connection.writer.A(payload1, payload2, true);
                }
                catch (IOException e) {
                    // An IOException from the writer closes the whole connection, passing
                    // PROTOCOL_ERROR as both error codes along with the exception. The exception
                    // is not rethrown, so invoke still returns Unit.INSTANCE.
                    ErrorCode errorCode = ErrorCode.PROTOCOL_ERROR;
                    connection.close(errorCode, errorCode, e);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
