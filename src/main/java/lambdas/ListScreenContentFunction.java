/*
 * Three-argument callback that captures a list index, a view model and a c0_2 state. On invoke it
 * forwards them, plus the invoke arguments, to the animated content function of the articles, news
 * or magazines list screen.
 */
package lambdas;

import Y.c0_2;
import Y.m_2;

import com.tormevex.pressa.core.base.BaseViewModel;
import com.tormevex.pressa.ui.compose.screens.articleList.ArticlesListScreenKt;
import com.tormevex.pressa.ui.compose.screens.magazinesList.MagazinesListScreenKt;
import com.tormevex.pressa.ui.compose.screens.newsList.NewsListScreenKt;
import com.tormevex.pressa.viewModels.ArticlesListViewModel;
import com.tormevex.pressa.viewModels.MagazineListViewModel;
import com.tormevex.pressa.viewModels.NewsListViewModel;

import s.u_2;

public final class ListScreenContentFunction implements v7.f_2 {
    public final int variant;
    /**
     * Held as BaseViewModel and cast per variant, so its concrete type must match the variant or
     * invoke throws ClassCastException.
     */
    public final BaseViewModel viewModel;
    public final c0_2 state;
    public final int index;

    /**
     * The constructor takes index, viewModel, state, variant, in that order, with variant last.
     */
    public ListScreenContentFunction(int index, BaseViewModel viewModel, c0_2 state, int variant) {
        this.variant = variant;
        this.index = index;
        this.viewModel = viewModel;
        this.state = state;
    }

    @Override // v7.f_2
    public final Object invoke(Object scope, Object composer, Object changed) {
        // 0 means articles, 1 news and any other value magazines. scope must be a u_2, composer an
        // m_2 and changed a non-null Integer.
        switch (this.variant) {
            case 0:
                return ArticlesListScreenKt.articlesAnimatedContent(this.index, (ArticlesListViewModel) this.viewModel, this.state, (u_2) scope, (m_2) composer, ((Integer) changed).intValue());
            case 1:
                return NewsListScreenKt.newsAnimatedContent(this.index, (NewsListViewModel) this.viewModel, this.state, (u_2) scope, (m_2) composer, ((Integer) changed).intValue());
            default:
                return MagazinesListScreenKt.magazinesAnimatedContent(this.index, (MagazineListViewModel) this.viewModel, this.state, (u_2) scope, (m_2) composer, ((Integer) changed).intValue());
        }
    }
}
