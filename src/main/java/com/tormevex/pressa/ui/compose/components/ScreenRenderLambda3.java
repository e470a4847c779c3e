/*
 * Packs two captured values and a kind tag into a v7.f_2 whose invoke forwards them, with the
 * caller's three arguments, to one of fourteen item or content functions across dialogs, magazine
 * covers, article reader, authorization, book details, FAQ, page viewer, player, profile lists and
 * search. The kind alone picks the target and the casts of both fields and of arg1, which is y_2
 * for most kinds and G.l_2 for list items. The third argument is always unboxed as a Number and
 * passed last.
 */
package com.tormevex.pressa.ui.compose.components;

import D.y_2;

import Y.c0_2;

import com.tormevex.pressa.common.locale.Localization;
import com.tormevex.pressa.common.utils.CoilNetwork;
import com.tormevex.pressa.data.local.states.BookDetailsStates;
import com.tormevex.pressa.data.local.states.ProfileDetailsStates;
import com.tormevex.pressa.data.local.states.SearchRecMagStates;
import com.tormevex.pressa.data.remote.dto.EBookDto;
import com.tormevex.pressa.data.remote.dto.FaqTermsItem;
import com.tormevex.pressa.data.remote.dto.Magazine;
import com.tormevex.pressa.data.remote.dto.MagazineHistoryDto;
import com.tormevex.pressa.data.remote.dto.SearchMagazine;
import com.tormevex.pressa.ui.compose.screens.articleReader.ArticleReaderScreenKt;
import com.tormevex.pressa.ui.compose.screens.authorization.AuthorizationSubscribeKt;
import com.tormevex.pressa.ui.compose.screens.bookDetails.BookDeatilsScreenKt;
import com.tormevex.pressa.ui.compose.screens.faq.FAQScreenKt;
import com.tormevex.pressa.ui.compose.screens.magazineReader.MagazinePageViewerKt;
import com.tormevex.pressa.ui.compose.screens.player.PlayerKt;
import com.tormevex.pressa.ui.compose.screens.profile.ProfileBookMarksKt;
import com.tormevex.pressa.ui.compose.screens.profile.ProfileDetailsKt;
import com.tormevex.pressa.ui.compose.screens.profile.ProfileHistoryKt;
import com.tormevex.pressa.ui.compose.screens.search.SearchScreenKt;
import com.tormevex.pressa.viewModels.AuthorizationViewModel;
import com.tormevex.pressa.viewModels.ProfileBookMarkViewModel;
import com.tormevex.pressa.viewModels.ProfileDetailsViewModel;
import com.tormevex.pressa.viewModels.ProfileHistoryViewModel;

import java.util.List;

public final class ScreenRenderLambda3 implements v7.f_2 {
    /**
     * 0 to 12 pick a specific target; any other value, including negatives, falls to the
     * recommended magazines column.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * General constructor for every kind; the caller must order first and second as the chosen
     * case casts them.
     */
    public ScreenRenderLambda3(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * FAQ constructor: the state goes into second and the FaqTermsItem into first, which is the
     * reverse of its parameter order and matches the casts in case 7.
     */
    public ScreenRenderLambda3(c0_2 mutableState, FaqTermsItem faqTermsItem) {
        this.kind = 7;
        this.second = mutableState;
        this.first = faqTermsItem;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2, Object arg3) {
        // Unboxed before the switch, so a third argument that is not a Number throws
        // ClassCastException for every kind.
        int intValue = ((Number) arg3).intValue();
        switch (this.kind) {
            case 0:
                // Kind 0 renders the dialog button column from a v7.a_2 callback and a c0_2.
                return CustomDialogsKt.dialogButtonsColumn((v7.a_2) this.first, (c0_2) this.second, (y_2) arg1, (Y.m_2) arg2, intValue);
            case 1:
                return MagazineCoverKt.searchMagazineCover((CoilNetwork) this.first, (SearchMagazine) this.second, (y_2) arg1, (Y.m_2) arg2, intValue);
            case 2:
                return MagazineCoverKt.magazineCover((CoilNetwork) this.first, (Magazine) this.second, (y_2) arg1, (Y.m_2) arg2, intValue);
            case 3:
                return MagazineCoverKt.historyMagazineCover((CoilNetwork) this.first, (MagazineHistoryDto) this.second, (y_2) arg1, (Y.m_2) arg2, intValue);
            case 4:
                // Kinds 4, 10, 11 and 12 render list items and so cast arg1 to G.l_2 instead of
                // y_2.
                return ArticleReaderScreenKt.readerHeaderItem((Localization) this.first, (c0_2) this.second, (G.l_2) arg1, (Y.m_2) arg2, intValue);
            case 5:
                return AuthorizationSubscribeKt.subscribeContent((String) this.first, (AuthorizationViewModel) this.second, (y_2) arg1, (Y.m_2) arg2, intValue);
            case 6:
                return BookDeatilsScreenKt.bookDetailsContent((CoilNetwork) this.first, (BookDetailsStates) this.second, (y_2) arg1, (Y.m_2) arg2, intValue);
            case 7:
                return FAQScreenKt.faqItemContent((c0_2) this.second, (FaqTermsItem) this.first, (y_2) arg1, (Y.m_2) arg2, intValue);
            case 8:
                // The List is passed uncast by element type, so a wrong element type surfaces only
                // inside pagesContent.
                return MagazinePageViewerKt.pagesContent((List) this.first, (v7.c_2) this.second, (y_2) arg1, (Y.m_2) arg2, intValue);
            case 9:
                return PlayerKt.playerContent((EBookDto) this.first, (p3.o_2) this.second, (y_2) arg1, (Y.m_2) arg2, intValue);
            case 10:
                // Kinds 10 and 12 share the shape view model plus Y.Z0_2 value, for bookmarks and
                // history respectively.
                return ProfileBookMarksKt.bookMarksItem((ProfileBookMarkViewModel) this.first, (Y.Z0_2) this.second, (G.l_2) arg1, (Y.m_2) arg2, intValue);
            case 11:
                return ProfileDetailsKt.profileFieldsItem((ProfileDetailsStates) this.first, (ProfileDetailsViewModel) this.second, (G.l_2) arg1, (Y.m_2) arg2, intValue);
            case 12:
                return ProfileHistoryKt.historyItem((ProfileHistoryViewModel) this.first, (Y.Z0_2) this.second, (G.l_2) arg1, (Y.m_2) arg2, intValue);
            default:
                // Reached by every unmatched kind, so a mistyped kind surfaces here as a
                // ClassCastException on SearchRecMagStates.
                return SearchScreenKt.recommendedMagazinesColumn((SearchRecMagStates) this.first, (p3.C_2) this.second, (y_2) arg1, (Y.m_2) arg2, intValue);
        }
    }
}
