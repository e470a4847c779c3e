/*
 * Bundles an Object, an int and a second Object into a Function0 that serves four unrelated
 * targets picked by kind. Kind 0 calls CategoryRowKt.isGenreSelected, kind 1
 * HomeBookContentKt.navigateToBookDetails, and kind 2 NewsReaderKt.openAnotherNewsReader. Any
 * other kind treats first as an Http2Connection and calls rstStream on its writer. Kinds 1 and 2
 * each have their own three-argument constructor that fixes the kind, while kind 0 and kinds 3 and
 * up use the general one.
 */
package com.tormevex.pressa.ui.compose.components;

import com.tormevex.pressa.data.local.states.NewsReaderState;
import com.tormevex.pressa.ui.compose.screens.home.HomeBookContentKt;
import com.tormevex.pressa.ui.compose.screens.newsReader.NewsReaderKt;

import e8.ErrorCode;
import e8.Http2Connection;

import g7.Unit;

import p3.C_2;
import p3.o_2;

import java.io.IOException;
import java.util.List;

import v7.Function0;

public final /* synthetic */ class MixedContentFunction0 implements Function0 {
    public final /* synthetic */ int kind;
    public final /* synthetic */ Object first;
    public final /* synthetic */ int index;
    public final /* synthetic */ Object second;

    public /* synthetic */ MixedContentFunction0(Object first, int index, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.index = index;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                List genres = (List) this.first;
                String category;
                // The call order is index, then second cast to String, then first cast to List,
                // which is the reverse of the field order.
                return CategoryRowKt.isGenreSelected(this.index, category = (String) this.second, genres);
            }
            case 1: {
                // Passes second before first, following the parameter order of the kind-1
                // constructor, which stores its o_2 in second and its List in first.
                return HomeBookContentKt.navigateToBookDetails((o_2) this.second, (List) this.first, this.index);
            }
            case 2: {
                return NewsReaderKt.openAnotherNewsReader((C_2) this.first, (NewsReaderState) this.second, this.index);
            }
            default: {
                Http2Connection connection = (Http2Connection) this.first;
                int streamId = this.index;
                ErrorCode errorCode = (ErrorCode) this.second;
                try {
                    // keeps the IOException catch valid for a callee without a throws clause
                    if (false) {
                        throw (IOException) null;
                    }
                    // If rstStream throws IOException, the connection is closed with
                    // PROTOCOL_ERROR as both codes, along with the exception. The error is not
                    // rethrown, and Unit.INSTANCE is returned.
                    connection.writer.rstStream(streamId, errorCode);
                }
                catch (IOException e) {
                    ErrorCode errorCode2 = ErrorCode.PROTOCOL_ERROR;
                    connection.close(errorCode2, errorCode2, e);
                }
                return Unit.INSTANCE;
            }
        }
    }

    public /* synthetic */ MixedContentFunction0(o_2 second, List first, int index) {
        this.kind = 1;
        this.second = second;
        this.first = first;
        this.index = index;
    }

    public /* synthetic */ MixedContentFunction0(C_2 first, NewsReaderState second, int index) {
        this.kind = 2;
        this.first = first;
        this.second = second;
        this.index = index;
    }
}
