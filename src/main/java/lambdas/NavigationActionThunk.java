/*
 * Zero-argument callback that pairs density with a CollapsingAppBarNestedScrollConnection. When
 * invoked, it returns the result of one of nine offset functions, covering the list-screen
 * toolbars, the reader toolbars and the parts of the shared toolbar component.
 */
package lambdas;

import com.tormevex.pressa.common.utils.CollapsingAppBarNestedScrollConnection;
import com.tormevex.pressa.ui.compose.components.ToolbarKt;
import com.tormevex.pressa.ui.compose.screens.articleList.ArticlesListScreenKt;
import com.tormevex.pressa.ui.compose.screens.bookReader.BookReaderKt;
import com.tormevex.pressa.ui.compose.screens.magazinesList.MagazinesListScreenKt;
import com.tormevex.pressa.ui.compose.screens.newsList.NewsListScreenKt;
import com.tormevex.pressa.ui.compose.screens.newsReader.NewsReaderKt;

public final class NavigationActionThunk implements v7.a_2 {
    public final int variant;
    public final CollapsingAppBarNestedScrollConnection connection;
    public final g1.c_2 density;

    /**
     * Parameter order is density, connection, variant. Both captures go unchanged to every target,
     * so each toolbar element that needs an offset uses its own instance with its own variant.
     */
    public NavigationActionThunk(g1.c_2 density, CollapsingAppBarNestedScrollConnection connection, int variant) {
        this.variant = variant;
        this.density = density;
        this.connection = connection;
    }

    @Override // v7.a_2
    public final Object invoke() {
        // Variants 2 to 5 use the shared ToolbarKt functions for the toolbar, title, actions and
        // navigation parts. 8 and any unlisted value go to newsReaderToolbarOffset.
        switch (this.variant) {
            case 0:
                return ArticlesListScreenKt.articlesListToolbarOffset(this.density, this.connection);
            case 1:
                return NewsListScreenKt.newsListToolbarOffset(this.density, this.connection);
            case 2:
                return ToolbarKt.collapsingToolbarOffset(this.density, this.connection);
            case 3:
                return ToolbarKt.collapsingTitleOffset(this.density, this.connection);
            case 4:
                return ToolbarKt.collapsingActionsOffset(this.density, this.connection);
            case 5:
                return ToolbarKt.collapsingNavigationOffset(this.density, this.connection);
            case 6:
                return BookReaderKt.bookReaderToolbarOffset(this.density, this.connection);
            case 7:
                return MagazinesListScreenKt.magazinesListToolbarOffset(this.density, this.connection);
            default:
                return NewsReaderKt.newsReaderToolbarOffset(this.density, this.connection);
        }
    }
}
