/*
 * Two-argument callback that holds one c0_2 state. On invoke it forwards that state, together with
 * the composer and change flags, to one of seven screen content functions picked by
 * switching_field.
 */
package lambdas;

import Y.c0_2;
import Y.m_2;

import com.tormevex.pressa.ui.compose.screens.articleList.ArticlesListScreenKt;
import com.tormevex.pressa.ui.compose.screens.magazineReader.MagazinePageViewerKt;
import com.tormevex.pressa.ui.compose.screens.magazineReader.MagazinePageViewerOfflineKt;
import com.tormevex.pressa.ui.compose.screens.newsList.NewsListScreenKt;
import com.tormevex.pressa.ui.compose.screens.profile.ProfileDetailsKt;

public final class ContentLambda implements v7.e_2 {
    public final c0_2 state;
    /**
     * Fixed at construction. Values 0 to 5 pick a specific function, and any other value falls
     * through to profileDialogContent.
     */
    public final int switching_field;

    public ContentLambda(c0_2 state, int i) {
        this.switching_field = i;
        this.state = state;
    }

    @Override // v7.e_2
    public final Object invoke(Object composer, Object changed) {
        switch (this.switching_field) {
            case 0:
                return ArticlesListScreenKt.articlesFilterContent(this.state, (m_2) composer, ((Integer) changed).intValue());
            case 1:
                return ArticlesListScreenKt.articlesSortContent(this.state, (m_2) composer, ((Integer) changed).intValue());
            case 2:
                return NewsListScreenKt.newsFilterContent(this.state, (m_2) composer, ((Integer) changed).intValue());
            case 3:
                return MagazinePageViewerKt.pageControlsContent(this.state, (m_2) composer, ((Integer) changed).intValue());
            case 4:
                return MagazinePageViewerKt.pageThumbnailsContent(this.state, (m_2) composer, ((Integer) changed).intValue());
            case 5:
                return MagazinePageViewerOfflineKt.offlinePageControlsContent(this.state, (m_2) composer, ((Integer) changed).intValue());
            default:
                return ProfileDetailsKt.profileDialogContent(this.state, (m_2) composer, ((Integer) changed).intValue());
        }
    }
}
