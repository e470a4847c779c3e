/*
 * One-argument callback bound to a ProfileBookMarkViewModel that passes the results of bookmark
 * loads and removals back into it. Selectors 0 to 3 handle the article and magazine filter lists
 * and the two bookmark list states. Selector 4 and any other value handle the BaseResponse from
 * removing an article or a page bookmark.
 */
package com.tormevex.pressa.viewModels;

import com.tormevex.pressa.data.local.states.ArticlesListState;
import com.tormevex.pressa.data.local.states.MagBookMarkState;
import com.tormevex.pressa.data.remote.dto.BaseResponse;

import java.util.List;

public final class ProfileBookMarkRouter implements v7.c_2 {
    public final int selector;
    public final com.tormevex.pressa.viewModels.ProfileBookMarkViewModel viewModel;

    public ProfileBookMarkRouter(com.tormevex.pressa.viewModels.ProfileBookMarkViewModel profileBookMarkViewModel, int selector) {
        this.selector = selector;
        this.viewModel = profileBookMarkViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        // Cases 0 and 3 both take a raw List, so the cast will not catch an article filter list
        // sent to a selector-3 router.
        switch (selector) {
            case 0:
                return ProfileBookMarkViewModel$getArticlesIds$1.onArticleFiltersLoaded(viewModel, (List) obj);
            case 1:
                return ProfileBookMarkViewModel$getBookMarkArticles$1.publishArticlesState(viewModel, (ArticlesListState) obj);
            case 2:
                return ProfileBookMarkViewModel$getBookMarkMagazines$1.publishMagBookMarkState(viewModel, (MagBookMarkState) obj);
            case 3:
                return ProfileBookMarkViewModel$getMagazinesIds$1.onMagazineFiltersLoaded(viewModel, (List) obj);
            case 4:
                return ProfileBookMarkViewModel$unBookmarkArticle$1.onArticleUnbookmarked(viewModel, (BaseResponse) obj);
            // Default handles page removals for 5 and for any unlisted selector.
            default:
                return ProfileBookMarkViewModel$unBookmarkPage$1.onPageUnbookmarked(viewModel, (BaseResponse) obj);
        }
    }
}
