/*
 * Renders the article at a lazy-list index as an AskArticleCard. The click callback is wrapped so
 * that it receives that particular article. The index must lie within articles.
 */
package com.velvino.core.ask

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

class AskRelatedContentItem(
    private val articles: List<AskArticle>,
    private val colors: AskColors,
    private val onArticleClick: (AskArticle) -> Unit
) {
    @Composable
    public operator fun invoke(
        scope: LazyItemScope,
        index: Int
    ) {
        val article: AskArticle = articles[index]
        AskArticleCard(
            article,
            colors,
            { onArticleClick(article) }
        )
    }
}
