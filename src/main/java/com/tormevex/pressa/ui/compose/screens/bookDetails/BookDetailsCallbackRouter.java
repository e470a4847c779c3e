/*
 * Adapts one captured handler into a one-argument callback whose behaviour is fixed by kind. Each
 * invoke casts its argument to Y_2 and passes it with the handler either to one of four screen
 * functions (kinds 0 to 3) or to Y_2.d or Y_2.f.
 */
package com.tormevex.pressa.ui.compose.screens.bookDetails;

import H0.Y_2;
import H0.Z_2;

import com.tormevex.pressa.ui.compose.screens.home.ArticlesContentKt;
import com.tormevex.pressa.ui.compose.screens.newsReader.NewsReaderKt;
import com.tormevex.pressa.ui.compose.screens.profile.ProfileBookMarksKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BookDetailsCallbackRouter implements Function1 {
    // selects which placement callback this instance runs
    public final int kind;
    public final Z_2 handler;

    public BookDetailsCallbackRouter(Z_2 $placeable, int kind) {
        this.kind = kind;
        this.handler = $placeable;
    }

    @Override
    public final Object invoke(Object p) {
        // kind never changes after construction, so one instance always takes the same branch; any
        // value outside 0 to 4, such as 5 or -1, reaches the Y_2.f call.
        switch (kind) {
            case 0:
                return BookDeatilsScreenKt.placeDetailsContent(this.handler, (Y_2) p);
            case 1:
                return ArticlesContentKt.placeArticlesContent(this.handler, (Y_2) p);
            case 2:
                return NewsReaderKt.placeNewsContent(this.handler, (Y_2) p);
            case 3:
                return ProfileBookMarksKt.placeBookmarksContent(this.handler, (Y_2) p);
            case 4:
                // The value of Y_2.d or Y_2.f is not passed back; Unit is returned instead.
                Y_2.d((Y_2) p, this.handler, 0, 0);
                return Unit.INSTANCE;
            default:
                Y_2.f((Y_2) p, this.handler, 0, 0);
                return Unit.INSTANCE;
        }
    }
}
