/*
 * Loads one news article for the reader screen and exposes it as NewsReaderState through
 * readingData. loadNewsData first reads the stored font size and reading mode, then fetches the
 * article. handleState maps the loading, success and error outcomes into states, which stateSetter
 * pushes. On success, embedded iframes in the body HTML are rewritten into links labelled with
 * showVideo, and the body is turned into spanned text using htmlImageGetter. saveReadingSettings
 * writes the chosen mode and font size back through the repository.
 */
package com.tormevex.pressa.viewModels

import androidx.lifecycle.viewModelScope
import com.tormevex.pressa.common.utils.Helpers
import com.tormevex.pressa.common.utils.HtmlImageGetter
import com.tormevex.pressa.core.base.BaseViewModel
import com.tormevex.pressa.data.local.states.NewsReaderState
import com.tormevex.pressa.data.remote.adapter.handleState
import com.tormevex.pressa.repository.articleReader.ReadingFontSize
import com.tormevex.pressa.repository.articleReader.ReadingMode
import com.tormevex.pressa.repository.newsReader.NewsReaderRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import java.util.regex.Pattern

class NewsReaderViewModel(
    private val repository: NewsReaderRepository,
    private val htmlImageGetter: HtmlImageGetter
) : BaseViewModel() {
    /**
     * These defaults stay in place when fromName does not recognise a stored name.
     */
    private var readingMode = ReadingMode.DAY
    private var readingFontSize = ReadingFontSize.MEDIUM

    private val _readingData = MutableStateFlow<NewsReaderState>(NewsReaderState.Initial)
    val readingData: StateFlow<NewsReaderState> = _readingData.asStateFlow()

    fun loadNewsData(newsId: Int, categoryId: Int, showVideo: String) {

        viewModelScope.launch(getIoDispatchers()) {
            // first() takes only the current stored value instead of collecting the flow, so the
            // fetch below does not wait on later updates.
            ReadingFontSize.fromName(repository.getReadingFontSize().first())?.let { readingFontSize = it }
            ReadingMode.fromName(repository.getReadingMode().first())?.let { readingMode = it }

            handleState(
                repository.fetchNews(newsId = newsId, categoryId = categoryId),
                loading = { NewsReaderState.Loading },
                success = { news ->
                    //search iframe tags, and change its text
                    Pattern.compile("<iframe src").matcher(news.body).apply {
                        // replaceAll substitutes every match in one pass, so for example <iframe
                        // src="u" frameborder="0"></iframe> becomes <a href="u"
                        // frameborder="0"></iframe>.
                        while (find()) {
                            news.body = replaceAll("<a href")
                        }
                    }
                    //search frameborder tags and change its content
                    Pattern.compile("frameborder=.*?</iframe>").matcher(news.body).apply {
                        // Continuing the example, the text from frameborder through the closing
                        // tag is replaced, giving <a href="u" >label</a> with showVideo as the
                        // label. The lazy .*? stops at the first closing tag, so neighbouring
                        // iframes are matched separately. Without DOTALL, a match cannot span a
                        // line break.
                        while (find())
                            news.body = replaceAll(">$showVideo</a>")
                    }

                    NewsReaderState.Success(
                        news,
                        readingFontSize,
                        readingMode,
                        Helpers.getSpannedText(news.body, htmlImageGetter)
                    )
                },
                error = { _ -> NewsReaderState.Error },
                stateSetter = { _readingData.value = it }
            )
        }
    }

    fun saveReadingSettings(readingMode: ReadingMode, readingFS: ReadingFontSize) {
        viewModelScope.launch(getIoDispatchers()) {
            // Both writes run in order in one coroutine on the IO dispatcher, so the font size is
            // written only after the mode write returns.
            repository.saveReadingMode(readingMode)
            repository.saveReadingFontSize(readingFS)
        }
    }
}
