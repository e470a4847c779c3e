/*
 * Zero-argument callback holding one c0_2 state. Invoking it runs one of 23 screen actions (open,
 * close, dismiss, show, hide, toggle or confirm), selected by switching_field. The actions span
 * the articles, news, bookmark reader, home, magazine viewer, magazines list and profile screens.
 * The same state object goes to whichever action runs, and its result is returned unchanged as an
 * Object.
 */
package lambdas;

import Y.c0_2;

import com.tormevex.pressa.ui.compose.screens.articleList.ArticlesListScreenKt;
import com.tormevex.pressa.ui.compose.screens.bookmarkReader.BookmarkReaderKt;
import com.tormevex.pressa.ui.compose.screens.home.HomeMagazineContentKt;
import com.tormevex.pressa.ui.compose.screens.magazineReader.MagazinePageViewerKt;
import com.tormevex.pressa.ui.compose.screens.magazineReader.MagazinePageViewerOfflineKt;
import com.tormevex.pressa.ui.compose.screens.magazinesList.MagazinesListScreenKt;
import com.tormevex.pressa.ui.compose.screens.newsList.NewsListScreenKt;
import com.tormevex.pressa.ui.compose.screens.profile.ProfileBookMarksKt;
import com.tormevex.pressa.ui.compose.screens.profile.ProfileDetailsKt;
import com.tormevex.pressa.ui.compose.screens.profile.ProfileFavoritesKt;

public final class ContentThunk implements v7.a_2 {
    public final c0_2 state;
    /**
     * Values 0 to 21 map to named actions. 22 and any other value, including negatives, run
     * dismissFavoriteDialog.
     */
    public final int switching_field;

    public ContentThunk(c0_2 state, int i) {
        this.switching_field = i;
        this.state = state;
    }

    @Override // v7.a_2
    public final Object invoke() {
        // Cases are grouped by screen: 0 and 1 for the article filter sheet, 5 to 9 for the online
        // magazine page viewer, 10 to 12 for the offline viewer, 14 to 16 for profile bookmarks
        // and 17 to 21 for profile details.
        switch (this.switching_field) {
            case 0:
                return ArticlesListScreenKt.openFilterSheet(this.state);
            case 1:
                return ArticlesListScreenKt.closeFilterSheet(this.state);
            case 2:
                return NewsListScreenKt.dismissNewsDialog(this.state);
            case 3:
                return BookmarkReaderKt.dismissReaderDialog(this.state);
            case 4:
                return HomeMagazineContentKt.dismissMagazineDialog(this.state);
            case 5:
                // Show, hide and toggle each have their own case, so the caller must pick the
                // matching index. For example, 7 toggles while 5 only shows.
                return MagazinePageViewerKt.showPageControls(this.state);
            case 6:
                return MagazinePageViewerKt.hidePageControls(this.state);
            case 7:
                return MagazinePageViewerKt.togglePageControls(this.state);
            case 8:
                return MagazinePageViewerKt.openPageThumbnails(this.state);
            case 9:
                return MagazinePageViewerKt.closePageThumbnails(this.state);
            case 10:
                // The offline viewer actions mirror 5 to 7 at 10 to 12.
                return MagazinePageViewerOfflineKt.showOfflinePageControls(this.state);
            case 11:
                return MagazinePageViewerOfflineKt.hideOfflinePageControls(this.state);
            case 12:
                return MagazinePageViewerOfflineKt.toggleOfflinePageControls(this.state);
            case 13:
                return MagazinesListScreenKt.dismissMagazinesDialog(this.state);
            case 14:
                return ProfileBookMarksKt.openBookmarkDialog(this.state);
            case 15:
                return ProfileBookMarksKt.dismissBookmarkDialog(this.state);
            case 16:
                return ProfileBookMarksKt.confirmBookmarkDialog(this.state);
            case 17:
                // Edit name, delete account and logout each have an open case, but only the first
                // two have a dismiss case here.
                return ProfileDetailsKt.openEditName(this.state);
            case 18:
                return ProfileDetailsKt.dismissEditName(this.state);
            case 19:
                return ProfileDetailsKt.openDeleteAccount(this.state);
            case 20:
                return ProfileDetailsKt.dismissDeleteAccount(this.state);
            case 21:
                return ProfileDetailsKt.openLogout(this.state);
            default:
                return ProfileFavoritesKt.dismissFavoriteDialog(this.state);
        }
    }
}
