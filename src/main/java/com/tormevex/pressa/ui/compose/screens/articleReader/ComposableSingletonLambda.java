/*
 * Stateless two-argument callback that routes to one of thirty composable bodies spread over
 * several screens' singleton holders, chosen purely by variant. It casts the first argument to
 * m_2, unboxes the second as an int and passes both through. Nothing else is captured, so the
 * variant number is the only link between a caller and the body it draws.
 */
package com.tormevex.pressa.ui.compose.screens.articleReader;

import Y.m_2;

import com.tormevex.pressa.ui.compose.screens.audioPlayerScreen.ComposableSingletons$AudioPlayerScreenKt;
import com.tormevex.pressa.ui.compose.screens.bookDetails.ComposableSingletons$BookDeatilsScreenKt;
import com.tormevex.pressa.ui.compose.screens.bookReader.ComposableSingletons$BookReaderKt;
import com.tormevex.pressa.ui.compose.screens.bookmarkReader.ComposableSingletons$BookmarkReaderKt;
import com.tormevex.pressa.ui.compose.screens.magazineDetails.ComposableSingletons$MagHorizontalContentKt;
import com.tormevex.pressa.ui.compose.screens.magazineDetails.ComposableSingletons$MagVerticalContentKt;
import com.tormevex.pressa.ui.compose.screens.magazineReader.ComposableSingletons$MagazinePageViewerKt;
import com.tormevex.pressa.ui.compose.screens.magazineReader.ComposableSingletons$MagazinePageViewerOfflineKt;

import v7.e_2;

public final class ComposableSingletonLambda implements e_2 {
    // Selects which singleton composable body is invoked.
    public final int variant;

    /**
     * Variant is the whole state, so two instances built with the same number behave identically.
     */
    public ComposableSingletonLambda(int i) {
        this.variant = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Both arguments are converted before the switch, so a non-Integer second argument throws
        // ClassCastException for any variant.
        m_2 composer = (m_2) obj;
        int intValue = ((Integer) obj2).intValue();
        // Cases are grouped by holder: 0 and 1 for the article reader, 2 to 5 audio player, 6 book
        // details, 7 to 10 book reader, 11 and 12 bookmark reader, 13 to 15 horizontal magazine
        // details, 16 to 18 vertical magazine details, 19 to 26 the page viewer, and 27, 28 and
        // default the offline page viewer.
        switch (this.variant) {
            case 0:
                return ComposableSingletons$ArticleMenuKt.firstContent(composer, intValue);
            case 1:
                return ComposableSingletons$ArticleReaderScreenKt.firstContent(composer, intValue);
            case 2:
                // Within a holder the case order does not follow the content numbering, for
                // example 2 maps to thirdContent and 5 to firstContent, so inserting or reordering
                // cases changes what later callers draw.
                return ComposableSingletons$AudioPlayerScreenKt.thirdContent(composer, intValue);
            case 3:
                return ComposableSingletons$AudioPlayerScreenKt.fourthContent(composer, intValue);
            case 4:
                return ComposableSingletons$AudioPlayerScreenKt.secondContent(composer, intValue);
            case 5:
                return ComposableSingletons$AudioPlayerScreenKt.firstContent(composer, intValue);
            case 6:
                return ComposableSingletons$BookDeatilsScreenKt.firstContent(composer, intValue);
            case 7:
                return ComposableSingletons$BookReaderKt.firstContent(composer, intValue);
            case 8:
                return ComposableSingletons$BookReaderKt.secondContent(composer, intValue);
            case 9:
                return ComposableSingletons$BookReaderKt.thirdContent(composer, intValue);
            case 10:
                return ComposableSingletons$BookReaderKt.fourthContent(composer, intValue);
            case 11:
                return ComposableSingletons$BookmarkReaderKt.secondContent(composer, intValue);
            case 12:
                return ComposableSingletons$BookmarkReaderKt.firstContent(composer, intValue);
            case 13:
                return ComposableSingletons$MagHorizontalContentKt.thirdContent(composer, intValue);
            case 14:
                return ComposableSingletons$MagHorizontalContentKt.secondContent(composer, intValue);
            case 15:
                return ComposableSingletons$MagHorizontalContentKt.firstContent(composer, intValue);
            case 16:
                return ComposableSingletons$MagVerticalContentKt.fourthContent(composer, intValue);
            case 17:
                return ComposableSingletons$MagVerticalContentKt.thirdContent(composer, intValue);
            case 18:
                return ComposableSingletons$MagVerticalContentKt.secondContent(composer, intValue);
            case 19:
                // Cases 19 to 26 call the page viewer's fifth, first, sixth, tenth, second, ninth,
                // third and seventh content in turn.
                return ComposableSingletons$MagazinePageViewerKt.fifthContent(composer, intValue);
            case 20:
                return ComposableSingletons$MagazinePageViewerKt.firstContent(composer, intValue);
            case 21:
                return ComposableSingletons$MagazinePageViewerKt.sixthContent(composer, intValue);
            case 22:
                return ComposableSingletons$MagazinePageViewerKt.tenthContent(composer, intValue);
            case 23:
                return ComposableSingletons$MagazinePageViewerKt.secondContent(composer, intValue);
            case 24:
                return ComposableSingletons$MagazinePageViewerKt.ninthContent(composer, intValue);
            case 25:
                return ComposableSingletons$MagazinePageViewerKt.thirdContent(composer, intValue);
            case 26:
                return ComposableSingletons$MagazinePageViewerKt.seventhContent(composer, intValue);
            case 27:
                return ComposableSingletons$MagazinePageViewerOfflineKt.sixthContent(composer, intValue);
            case 28:
                return ComposableSingletons$MagazinePageViewerOfflineKt.fifthContent(composer, intValue);
            // Every value outside 0 to 28, negative ones included, lands here and draws the
            // offline viewer's firstContent rather than failing.
            default:
                return ComposableSingletons$MagazinePageViewerOfflineKt.firstContent(composer, intValue);
        }
    }
}
