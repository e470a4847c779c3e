/*
 * One-argument callback that carries an ArticleReaderViewModel and a selector fixed at
 * construction. invoke casts its argument and hands it, together with the view model, to a helper
 * of either the full article load or the preview load.
 */
package com.tormevex.pressa.viewModels;

import com.tormevex.pressa.data.local.states.ArticlesReaderState;
import com.tormevex.pressa.data.remote.dto.Article;

public final class ArticleReaderCallbackRouter implements v7.c_2 {
    public final int selector;
    public final ArticleReaderViewModel viewModel;

    public ArticleReaderCallbackRouter(ArticleReaderViewModel articleReaderViewModel, int selector) {
        this.selector = selector;
        this.viewModel = articleReaderViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        // Selectors 0 and 2 expect an Article, while 1 and any other value expect an
        // ArticlesReaderState; an argument of the wrong type throws ClassCastException.
        switch (selector) {
            case 0:
                return ArticleReaderViewModel$loadArticleData$1.toSuccessState(viewModel, (Article) obj);
            case 1:
                return ArticleReaderViewModel$loadArticleData$1.storeReadingState(viewModel, (ArticlesReaderState) obj);
            case 2:
                return ArticleReaderViewModel$loadArticlePreviewData$1.toSuccessState(viewModel, (Article) obj);
            default:
                return ArticleReaderViewModel$loadArticlePreviewData$1.storeReadingState(viewModel, (ArticlesReaderState) obj);
        }
    }
}
