/*
 * Zero-argument callback that holds only a navigation controller. When invoked, it runs one of
 * nine back, close or navigate actions, picked by variant. These come from the articles, news,
 * bookmark reader, home, magazine details, magazine reader and magazines list screens.
 */
package lambdas;

import com.tormevex.pressa.ui.compose.screens.articleList.ArticlesListScreenKt;
import com.tormevex.pressa.ui.compose.screens.bookmarkReader.BookmarkReaderKt;
import com.tormevex.pressa.ui.compose.screens.home.HomeScreenKt;
import com.tormevex.pressa.ui.compose.screens.magazineDetails.MagazineDetailsKt;
import com.tormevex.pressa.ui.compose.screens.magazineReader.MagazineReaderKt;
import com.tormevex.pressa.ui.compose.screens.magazinesList.MagazinesListScreenKt;
import com.tormevex.pressa.ui.compose.screens.newsList.NewsListScreenKt;

import p3.C_2;

public final class NavigationThunk implements v7.a_2 {
    /**
     * 0 to 7 each select a named action. 8 and every other value, including negatives, select
     * onMagazinesListBack.
     */
    public final int variant;
    public final C_2 navController;

    public NavigationThunk(C_2 navController, int variant) {
        this.variant = variant;
        this.navController = navController;
    }

    @Override // v7.a_2
    public final Object invoke() {
        // Home uses two variants, 3 for profile and 4 for search. The magazine reader also uses
        // two, 6 for back and 7 for close.
        switch (this.variant) {
            case 0:
                return ArticlesListScreenKt.onArticlesBack(this.navController);
            case 1:
                return NewsListScreenKt.onNewsBack(this.navController);
            case 2:
                return BookmarkReaderKt.onBookmarkReaderBack(this.navController);
            case 3:
                return HomeScreenKt.navigateToProfile(this.navController);
            case 4:
                return HomeScreenKt.navigateToSearch(this.navController);
            case 5:
                return MagazineDetailsKt.onMagazineDetailsBack(this.navController);
            case 6:
                return MagazineReaderKt.onMagazineReaderBack(this.navController);
            case 7:
                return MagazineReaderKt.onMagazineReaderClose(this.navController);
            default:
                return MagazinesListScreenKt.onMagazinesListBack(this.navController);
        }
    }
}
