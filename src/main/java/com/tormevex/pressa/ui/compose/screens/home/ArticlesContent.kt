/*
 * Builds the home feed's article block from two lists, popular first and then new, each under its
 * own heading. A section whose list is empty is skipped completely, heading included. Each card
 * navigates to the reader route built from that article's ids.
 */
package com.tormevex.pressa.ui.compose.screens.home

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.tormevex.pressa.common.utils.Helpers
import com.tormevex.pressa.data.remote.dto.Article
import com.tormevex.pressa.data.remote.dto.convertToBaseArticle
import com.tormevex.pressa.ui.compose.components.ArticleCoverBig
import com.tormevex.pressa.ui.compose.components.ArticleCoverSmall
import com.tormevex.pressa.ui.theme.AppTheme

/**
 * The home feed's articles: the popular and the new ones, each led by a large card with four small
 * ones below it; a card opens the article.
 */
@Composable
fun ArticleContent(topArticles: List<Article>, newArticles: List<Article>, navController: NavController) {
    Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp)) {
        // Pairs each heading with its list, so the order of sections is fixed here.
        listOf("Популярные статьи" to topArticles, "Новые статьи" to newArticles).forEach { (title, articles) ->
            if (articles.isNotEmpty()) {
                Text(text = title, modifier = Modifier.padding(vertical = 16.dp), style = AppTheme.typography.h2Bold)
                // The first article goes to the big card as it is, while the small cards below
                // receive the converted base form.
                ArticleCoverBig(articles.first()) { openArticleReader(navController, articles.first()) }
                // Shows at most four small cards. With 3 articles there is 1 big card and 2 small
                // ones; with 10 there is 1 big card and 4 small ones, and the other 5 are not
                // shown.
                articles.drop(1).take(4).forEach { article ->
                    ArticleCoverSmall(article.convertToBaseArticle()) { openArticleReader(navController, article) }
                }
            }
        }
    }
}

/**
 * The route carries the article, magazine, issue and category ids, in that order.
 */
private fun openArticleReader(navController: NavController, article: Article) {
    navController.navigate(
        Helpers.getArticleReaderRoute(article.id, article.magazineId, article.issueId, article.categoryId)
    )
}
