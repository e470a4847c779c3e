/*
 * Zero-argument callback that carries a navigation controller and an article. When invoked, it
 * calls one of two ArticlesListScreenKt navigation functions chosen by variant.
 */
package lambdas;

import com.tormevex.pressa.data.remote.dto.Article;
import com.tormevex.pressa.ui.compose.screens.articleList.ArticlesListScreenKt;

import p3.C_2;

public final class ArticleActionThunk implements v7.a_2 {
    public final int variant;
    public final Article article;
    public final C_2 navController;

    public ArticleActionThunk(C_2 navController, Article article, int variant) {
        this.variant = variant;
        this.navController = navController;
        this.article = article;
    }

    @Override // v7.a_2
    public final Object invoke() {
        // Only 0 selects navigateToArticle. Every other value, not just 1, goes to
        // navigateToArticleReader.
        switch (this.variant) {
            case 0:
                return ArticlesListScreenKt.navigateToArticle(this.navController, this.article);
            default:
                return ArticlesListScreenKt.navigateToArticleReader(this.navController, this.article);
        }
    }
}
