/*
 * Chooses which screen draws a page column: the bookmark reader, the online magazine viewer or the
 * offline magazine viewer, by kind. target and data are held as Object and only cast when invoke
 * runs, so the creator must pair them with the kind: C_2 and BookmarkReaderStates for 0, Function0
 * and MagazinePages for 1, Function0 and OfflineMagEntity otherwise. padding and pagerState pass
 * through unchanged with the three call arguments.
 */
package com.tormevex.pressa.ui.compose.screens.bookmarkReader;

import Y.c0_2;

import androidx.compose.runtime.Composer;

import com.tormevex.pressa.data.local.database.OfflineMagEntity;
import com.tormevex.pressa.data.local.states.BookmarkReaderStates;
import com.tormevex.pressa.data.remote.dto.MagazinePages;
import com.tormevex.pressa.ui.compose.screens.magazineReader.MagazinePageViewerKt;
import com.tormevex.pressa.ui.compose.screens.magazineReader.MagazinePageViewerOfflineKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

import p3.C_2;

import s.u_2;

public final class BookmarkReaderPageRouter implements Function3 {
    public final Object data;
    public final Object target;
    public final c0_2 pagerState;
    public final float padding;
    // selects the screen and how target and data are interpreted
    public final int kind;

    public BookmarkReaderPageRouter(Object target, Object data, float padding, c0_2 pagerState, int kind) {
        this.kind = kind;
        this.target = target;
        this.data = data;
        this.padding = padding;
        this.pagerState = pagerState;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        // Any kind other than 0 or 1 takes the offline branch, so kind 2 and kind 7 behave alike.
        switch (kind) {
            case 0:
                // Whichever branch runs, the per-call arguments are cast to u_2, Composer and
                // Integer in that order.
                return BookmarkReaderKt.bookmarkPageColumn((C_2) this.target, (BookmarkReaderStates) data, this.padding, this.pagerState, (u_2) p1, (Composer) p2, (Integer) p3);
            case 1:
                return MagazinePageViewerKt.magazinePageColumn((Function0) this.target, (MagazinePages) data, this.padding, this.pagerState, (u_2) p1, (Composer) p2, (Integer) p3);
            default:
                return MagazinePageViewerOfflineKt.offlinePageColumn((Function0) this.target, (OfflineMagEntity) data, this.padding, this.pagerState, (u_2) p1, (Composer) p2, (Integer) p3);
        }
    }
}
