/*
 * Stateless one-argument callback that serves many view models. The selector given at construction
 * picks one static mapper, and invoke casts its argument to the type that mapper takes and returns
 * the mapped state. Several loads use a success case followed by an error case, for example 2 and
 * 3 for the FAQ and 23 and 24 for the policy. No view model is held, so every case only turns its
 * input into a value and returns it.
 */
package com.tormevex.pressa.viewModels;

import com.tormevex.pressa.data.remote.dto.BaseResponse;
import com.tormevex.pressa.data.remote.dto.Contacts;
import com.tormevex.pressa.data.remote.dto.Faq;
import com.tormevex.pressa.data.remote.dto.FeedBackResponse;
import com.tormevex.pressa.data.remote.dto.MagazineDetailsDto;
import com.tormevex.pressa.data.remote.dto.Policy;
import com.tormevex.pressa.data.remote.dto.Terms;

import java.util.List;

public final class ErrorAndResultRouter implements v7.c_2 {
    /**
     * Chosen once per instance; 26, any larger value and any negative value all fall to the terms
     * error mapper.
     */
    public final int selector;

    public ErrorAndResultRouter(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke(Object obj) {
        // Each cast must match what the caller passes. Selector 2 needs a Faq and selector 9 a
        // MagazineDetailsDto, while 0, 1, 3 and the other error cases need a Throwable. Any other
        // type throws ClassCastException.
        switch (selector) {
            case 0:
                return ArticleReaderViewModel$loadArticleData$1.toErrorState((Throwable) obj);
            case 1:
                return ArticleReaderViewModel$loadArticlePreviewData$1.toErrorState((Throwable) obj);
            case 2:
                return FAQViewModel$loadFaq$1.toSuccessState((Faq) obj);
            case 3:
                return FAQViewModel$loadFaq$1.toErrorState((Throwable) obj);
            case 4:
                return FeedBackViewModel$postFeedBack$1.toSuccessState((FeedBackResponse) obj);
            case 5:
                return FeedBackViewModel$postFeedBack$1.toErrorState((Throwable) obj);
            case 6:
                return HomeViewModel$loadMainPage$13.toContactsViewState((Contacts) obj);
            case 7:
                return HomeViewModel$loadMainPage$13.errorContactsViewState((Throwable) obj);
            // Case 8 maps only a failure; this table has no success mapper for the home favorite
            // toggle.
            case 8:
                return HomeViewModel$toggleFavorite$1.updatedFavStateOnError((Throwable) obj);
            case 9:
                return MagazineDetailsViewModel$loadMagazineDetails$4.successMagDetails((MagazineDetailsDto) obj);
            case 10:
                return MagazineDetailsViewModel$toggleFavoriteStatus$1.toggleErrorState((Throwable) obj);
            case 11:
                return MagazineListViewModel$toggleFavoriteStatus$1.mapToggleError((Throwable) obj);
            case 12:
                return NewsReaderViewModel$loadNewsData$1.errorState((Throwable) obj);
            case 13:
                // Cases 13, 14, 16, 17 and 20 to 22 take a raw List, so nothing here checks the
                // element type.
                return ProfileBookMarkViewModel$getBookMarkArticles$1.toArticlesListState((List) obj);
            case 14:
                return ProfileBookMarkViewModel$getBookMarkMagazines$1.toMagBookMarkState((List) obj);
            case 15:
                return ProfileDetailsViewModel$logout$1.toErrorState((Throwable) obj);
            case 16:
                return ProfileFavoritesViewModel$loadFavorites$1.favStatesFrom((List) obj);
            case 17:
                return ProfileInterestsViewModel$loadInterests$1.interestsStateFromList((List) obj);
            case 18:
                return ProfileInterestsViewModel$loadInterests$1.emptyInterestsStateOnError((Throwable) obj);
            case 19:
                return ProfileInterestsViewModel$save$2.savedInterestSavingState((BaseResponse) obj);
            case 20:
                return SearchViewModel$loadTopContent$1.bookSuccessStates((List) obj);
            case 21:
                return SearchViewModel$loadTopContent$1.magazineSuccessStates((List) obj);
            case 22:
                return SearchViewModel$loadTopContent$1.articleSuccessStates((List) obj);
            case 23:
                return TermsViewModel$loadPolicy$1.toSuccessState((Policy) obj);
            case 24:
                return TermsViewModel$loadPolicy$1.toErrorState((Throwable) obj);
            case 25:
                return TermsViewModel$loadTerms$1.toSuccessState((Terms) obj);
            default:
                return TermsViewModel$loadTerms$1.toErrorState((Throwable) obj);
        }
    }
}
