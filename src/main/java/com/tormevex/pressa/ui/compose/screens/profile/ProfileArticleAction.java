/*
 * Binds a NavigationHelper and an Article into a no-argument action that opens the article reader.
 * It goes through ProfileBookMarksKt when the selector is 0 and through ProfileHistoryKt
 * otherwise.
 */
package com.tormevex.pressa.ui.compose.screens.profile;

import com.tormevex.pressa.data.remote.dto.Article;

import functions.Block;

import navigation.NavigationHelper;

public final class ProfileArticleAction implements Block {
    public final int i;
    public final NavigationHelper holder;
    public final Article article;

    public ProfileArticleAction(NavigationHelper navigationHelper, Article article, int i) {
        this.i = i;
        this.holder = navigationHelper;
        this.article = article;
    }

    @Override
    public final Object invoke() {
        // Both branches receive the same helper and article; only the screen helper handling them
        // differs.
        switch (this.i) {
            case 0:
                return ProfileBookMarksKt.openArticleReader(this.holder, this.article);
            default:
                return ProfileHistoryKt.openArticleReader(this.holder, this.article);
        }
    }
}
