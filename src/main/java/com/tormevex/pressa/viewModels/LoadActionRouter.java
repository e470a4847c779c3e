/*
 * Stateless no-argument factory that returns the loading state for one of many view-model loads,
 * chosen by the selector given at construction. Each case calls a static helper with no arguments,
 * so the result depends only on the selector.
 */
package com.tormevex.pressa.viewModels;

public final class LoadActionRouter implements v7.a_2 {
    public final int selector;

    public LoadActionRouter(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke() {
        // The numbering differs from ErrorAndResultRouter: here 3 gives the FAQ loading state,
        // while there 3 is the FAQ error mapper, so the two routers cannot share selector values.
        switch (selector) {
            case 0:
                return ArticleReaderViewModel$loadArticleData$1.loadingState();
            case 1:
                return ArticleReaderViewModel$loadArticlePreviewData$1.loadingState();
            case 2:
                return BookmarkReaderViewModel$loadBookmarks$1.loadingState();
            case 3:
                return FAQViewModel$loadFaq$1.loadingState();
            case 4:
                return HomeViewModel$loadMainPage$13.loadingContactsViewState();
            case 5:
                return MagazineDetailsViewModel$loadMagazineDetails$4.loadingMagDetails();
            case 6:
                return NewsReaderViewModel$loadNewsData$1.loadingState();
            case 7:
                return ProfileBookMarkViewModel$getBookMarkArticles$1.loadingArticlesState();
            case 8:
                return ProfileBookMarkViewModel$getBookMarkMagazines$1.loadingMagBookMarkState();
            case 9:
                return ProfileDetailsViewModel$logout$1.loadingState();
            case 10:
                return ProfileFavoritesViewModel$loadFavorites$1.loadingState();
            case 11:
                return ProfileInterestsViewModel$loadInterests$1.loadingInterestsState();
            case 12:
                return ProfileInterestsViewModel$save$2.loadingInterestSavingState();
            // Cases 13 to 15 give the loading states for the three search sections, in the same
            // book, magazine, article order as success mappers 20 to 22 in ErrorAndResultRouter.
            case 13:
                return SearchViewModel$loadTopContent$1.loadingBookStates();
            case 14:
                return SearchViewModel$loadTopContent$1.loadingMagazineStates();
            case 15:
                return SearchViewModel$loadTopContent$1.loadingArticleStates();
            case 16:
                return TermsViewModel$loadPolicy$1.loadingState();
            // Default returns the terms loading state for 17 and for any other unlisted value.
            default:
                return TermsViewModel$loadTerms$1.loadingState();
        }
    }
}
