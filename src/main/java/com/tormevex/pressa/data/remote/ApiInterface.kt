/*
 * Declares the Retrofit endpoints of the app as annotated methods whose paths resolve against the
 * base URL of the Retrofit instance that creates the proxy. Two styles coexist. Plain methods
 * return Flow<Resource<T>>, which Retrofit can only build through a call adapter for that type
 * registered on the builder. Suspend methods return the decoded body directly and throw on a
 * non-2xx reply, so their callers must catch errors themselves. Paged endpoints take offset and
 * limit, but in differing orders, so named arguments keep them from being swapped silently.
 */
package com.tormevex.pressa.data.remote

import com.tormevex.pressa.common.Constants
import okhttp3.RequestBody
import kotlinx.coroutines.flow.Flow
import com.tormevex.pressa.data.remote.adapter.Resource
import com.tormevex.pressa.data.remote.dto.Article
import com.tormevex.pressa.data.remote.dto.ArticleFilter
import com.tormevex.pressa.data.remote.dto.Authorization
import com.tormevex.pressa.data.remote.dto.AuthorizationBody
import com.tormevex.pressa.data.remote.dto.Banner
import com.tormevex.pressa.data.remote.dto.BaseArticle
import com.tormevex.pressa.data.remote.dto.BaseNews
import com.tormevex.pressa.data.remote.dto.BaseResponse
import com.tormevex.pressa.data.remote.dto.BookDto
import com.tormevex.pressa.data.remote.dto.Category
import com.tormevex.pressa.data.remote.dto.Contacts
import com.tormevex.pressa.data.remote.dto.CountDto
import com.tormevex.pressa.data.remote.dto.Faq
import com.tormevex.pressa.data.remote.dto.FeedBackBody
import com.tormevex.pressa.data.remote.dto.FeedBackResponse
import com.tormevex.pressa.data.remote.dto.FilterBookmarkBody
import com.tormevex.pressa.data.remote.dto.FilterHistoryBody
import com.tormevex.pressa.data.remote.dto.HashName
import com.tormevex.pressa.data.remote.dto.Interest
import com.tormevex.pressa.data.remote.dto.InterestsBody
import com.tormevex.pressa.data.remote.dto.Issue
import com.tormevex.pressa.data.remote.dto.Magazine
import com.tormevex.pressa.data.remote.dto.MagazineDetailsDto
import com.tormevex.pressa.data.remote.dto.MagazineFavoriteDto
import com.tormevex.pressa.data.remote.dto.MagazineFilter
import com.tormevex.pressa.data.remote.dto.MagazineHistoryDto
import com.tormevex.pressa.data.remote.dto.MagazinePages
import com.tormevex.pressa.data.remote.dto.MagazineReaderArticle
import com.tormevex.pressa.data.remote.dto.News
import com.tormevex.pressa.data.remote.dto.Policy
import com.tormevex.pressa.data.remote.dto.Profile
import com.tormevex.pressa.data.remote.dto.ProfileBookmarkMagazine
import com.tormevex.pressa.data.remote.dto.PushServiceBody
import com.tormevex.pressa.data.remote.dto.SearchArticle
import com.tormevex.pressa.data.remote.dto.SearchBook
import com.tormevex.pressa.data.remote.dto.SearchMagazine
import com.tormevex.pressa.data.remote.dto.SmsCode
import com.tormevex.pressa.data.remote.dto.SmsCodeBody
import com.tormevex.pressa.data.remote.dto.SubsStatus
import com.tormevex.pressa.data.remote.dto.Subscription
import com.tormevex.pressa.data.remote.dto.Terms
import com.tormevex.pressa.data.remote.dto.ToggleActionBody
import com.tormevex.pressa.data.remote.dto.TogglePageActionBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

interface ApiInterface {

    @GET("backinfo/agreement-android")
    fun terms(): Flow<Resource<Terms>>

    @GET("backinfo/faq-android")
    fun faq(): Flow<Resource<Faq>>

    @GET("backinfo/privacypolicy-android")
    fun policy(): Flow<Resource<Policy>>

    @GET("backinfo/contacts")
    fun contacts(): Flow<Resource<Contacts>>

    /**
     * The subscription calls take no parameters, so neither the request line nor a body names the
     * subscription being read or changed; subscribe and unsubscribe share the Subscription reply
     * type.
     */
    @GET("v2/profile/subscription")
    fun subStatus(): Flow<Resource<SubsStatus>>

    @POST(" v2/profile/subscribe")
    fun subscribe(): Flow<Resource<Subscription>>

    @POST("v2/profile/unsubscribe")
    fun unsubscribe(): Flow<Resource<Subscription>>

    @GET("v2/journal/categories")
    fun categoriesList(): Flow<Resource<List<Category>>>

    /**
     * Both query values go into the URL as given, for example offset=20, limit=10 asks for
     * ?offset=20&limit=10; nothing here checks for negative or zero values.
     */
    @GET("v2/articles")
    fun newArticlesList(
        @Query("offset") offset: Int,
        @Query("limit") limit: Int
    ): Flow<Resource<List<Article>>>

    @GET("v2/topArticles")
    fun topArticlesList(
        @Query("offset") offset: Int,
        @Query("limit") limit: Int
    ): Flow<Resource<List<Article>>>

    /**
     * Suspend variant: a failed response surfaces as an exception from this call rather than as a
     * Resource value.
     */
    @GET("v2/articles/{category}")
    suspend fun articles(
        @Path("category") category: Int,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int
    ): List<Article>

    @GET("v2/articles/get-lucky")
    fun getLucky(): Flow<Resource<BaseArticle>>

    @GET("v2/profile/favorite")
    fun favoriteMagazinesList(): Flow<Resource<List<MagazineFavoriteDto>>>

    /**
     * When exclude is null Retrofit leaves the parameter out entirely, so offset=0, limit=10,
     * exclude=null sends only ?offset=0&limit=10.
     */
    @GET("v2/journal/categories/999")
    fun freeMagazinesList(
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
        @Query("exclude") exclude: Int?
    ): Flow<Resource<List<Magazine>>>

    @GET("v2/journal/categories/0")
    fun newMagazinesList(
        @Query("offset") offset: Int,
        @Query("limit") limit: Int
    ): Flow<Resource<List<Magazine>>>

    /**
     * Despite the name, this requests the topJournals path, while pagedTopMagazinesList and
     * topMagazinesList below share the recommended path.
     */
    @GET("v2/journal/topJournals/0")
    suspend fun recommendedMagazinesList(
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
        @Query("exclude") exclude: Int?
    ): List<Magazine>

    /**
     * Same URL as topMagazinesList, but as a suspend call returning the bare list, so errors
     * arrive as exceptions instead of Resource values.
     */
    @GET("v2/journal/recommended")
    suspend fun pagedTopMagazinesList(
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
    ): List<Magazine>

    @GET("v2/journal/recommended")
    fun topMagazinesList(
        @Query("offset") offset: Int,
        @Query("limit") limit: Int
    ): Flow<Resource<List<Magazine>>>

    @GET("v2/search/popular/journal")
    fun topSearchMagazinesList(
        @Query("offset") offset: Int,
        @Query("limit") limit: Int
    ): Flow<Resource<List<Magazine>>>

    /**
     * Kotlin defaults make a bare mainPageNews() request category 0 with ?limit=21&offset=0; note
     * limit comes before offset here, unlike most list calls.
     */
    @GET("v2/news/categories/{id}/")
    fun mainPageNews(
        @Path("id") id: Int = 0,
        @Query("limit") limit: Int = 21,
        @Query("offset") offset: Int = 0
    ): Flow<Resource<List<BaseNews>>>

    @GET("v2/news/categories/")
    fun newsCategoriesList(): Flow<Resource<List<Category>>>

    /**
     * Same URL as mainPageNews without defaults; limit precedes offset, so positional callers
     * copying other list calls would swap them.
     */
    @GET("v2/news/categories/{id}/")
    suspend fun news(
        @Path("id") id: Int,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int
    ): List<BaseNews>

    /**
     * Both ids fill path segments, so the news item is addressed through its category as well as
     * its own id.
     */
    @GET("v2/news/categories/{categoryId}/{newsId}/")
    fun newsSingle(
        @Path("categoryId") categoryId: Int,
        @Path("newsId") newsId: Int,
    ): Flow<Resource<News>>

    @GET("v2/journal/categories/0/{id}/get")
    fun magazineDetails(@Path("id") id: Int): Flow<Resource<MagazineDetailsDto>>

    @GET("v2/journal/categories/0/{id}/list")
    suspend fun magazineIssues(
        @Path("id") id: Int,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int
    ): List<Issue>

    /**
     * The three ids fill the path in the order category, magazine, issue; issue pages and issue
     * articles share this prefix and differ only in the last segment.
     */
    @GET("v2/journal/categories/{categoryId}/{magazineId}/{issueId}/read")
    fun getMagazinePages(
        @Path("categoryId") categoryId: Int,
        @Path("magazineId") magazineId: Int,
        @Path("issueId") issueId: Int
    ): Flow<Resource<MagazinePages>>

    @GET("v2/journal/categories/{categoryId}/{magazineId}/{issueId}/articles")
    fun getMagazineArticles(
        @Path("categoryId") categoryId: Int,
        @Path("magazineId") magazineId: Int,
        @Path("issueId") issueId: Int,
    ): Flow<Resource<List<MagazineReaderArticle>>>

    /**
     * Retrofit binds path values by name, not position, so the signature order (article, magazine,
     * issue, category) differs from the URL order without harm, but positional callers must follow
     * the signature.
     */
    @GET("v2/journal/categories/{categoryId}/{magazineId}/{issueId}/article/{articleId}")
    fun article(
        @Path("articleId") articleId: Int,
        @Path("magazineId") magazineId: Int,
        @Path("issueId") issueId: Int,
        @Path("categoryId") categoryId: Int,
    ): Flow<Resource<Article>>

    /**
     * Same parameters and binding as article, with the preview segment appended.
     */
    @GET("v2/journal/categories/{categoryId}/{magazineId}/{issueId}/article/{articleId}/preview")
    fun articlePreview(
        @Path("articleId") articleId: Int,
        @Path("magazineId") magazineId: Int,
        @Path("issueId") issueId: Int,
        @Path("categoryId") categoryId: Int,
    ): Flow<Resource<Article>>

    @GET("v2/journal/categories/{category}")
    suspend fun magazinesList(
        @Path("category") category: Int,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int
    ): List<Magazine>

    @GET("book/genres")
    fun genres(): Flow<Resource<List<HashName>>>

    /**
     * POST with only query parameters: Retrofit sends an empty request body here.
     */
    @POST("book/genres/filter")
    suspend fun getAllBooks(
        @Query("offset") offset: Int,
        @Query("limit") limit: Int
    ): List<BookDto>


    /**
     * The argument named categoryId fills the {book_id} segment, so callers pass a book id string
     * here.
     */
    @GET("book/{book_id}")
    fun getBookByID(@Path("book_id") categoryId: String): Flow<Resource<BookDto>>

    /**
     * Same {book_id} binding as getBookByID, plus offset and limit queries for paging the
     * recommended books.
     */
    @GET("book/{book_id}/recommended")
    fun getRecBooksById(
        @Path("book_id") categoryId: String,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int
    ): Flow<Resource<List<BookDto>>>


    @GET("book/genres/{hash}")
    suspend fun getBooksByGenre(
        @Path("hash") categoryId: String,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int
    ): List<BookDto>


    /**
     * The three count calls put the raw search text into the path, where Retrofit percent-encodes
     * it; a null query makes Retrofit throw before any request is sent.
     */
    @GET("v2/search/journal/{query}/get-count")
    fun countMagazines(
        @Path("query") query: String
    ): Flow<Resource<CountDto>>

    @GET("v2/search/articles/{query}/get-count")
    fun countArticles(
        @Path("query") query: String
    ): Flow<Resource<CountDto>>

    @GET("v2/search/book/ebook/{query}/get-count")
    fun countBooks(
        @Path("query") query: String
    ): Flow<Resource<CountDto>>

    /**
     * The search list calls mirror the count calls by path but page their results, returning the
     * bare list or throwing on failure.
     */
    @GET("v2/search/articles/{query}")
    suspend fun searchArticle(
        @Path("query") query: String,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
    ): List<SearchArticle>

    @GET("v2/search/book/ebook/{query}")
    suspend fun searchBook(
        @Path("query") query: String,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
    ): List<SearchBook>

    @GET("v2/search/journal/{query}")
    suspend fun searchMagazine(
        @Path("query") query: String,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
    ): List<SearchMagazine>

    /**
     * The four book top lists differ only in the fixed segment after book/top and share the type,
     * offset and limit queries.
     */
    @GET("book/top/033b8ceb062ab536ffb30b37f37478f9")
    fun popularBookList(
        @Query("type") type: String,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int
    ): Flow<Resource<List<BookDto>>>


    @GET("book/top/eea5e3c20b3302c9b05a1ee8ee6e29b0")
    fun parentBookList(
        @Query("type") type: String,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int
    ): Flow<Resource<List<BookDto>>>

    @GET("book/top/6df99700f6f7d5d9e0f2091067e4688f")
    fun newBookList(
        @Query("type") type: String,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int
    ): Flow<Resource<List<BookDto>>>


    @GET("book/top/a2d067bae66a41616b405a46a7f342f9")
    fun recommendedBookList(
        @Query("type") type: String,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int
    ): Flow<Resource<List<BookDto>>>


    @POST("v2/auth/get-code")
    fun getSmsCode(@Body body: SmsCodeBody): Flow<Resource<SmsCode>>

    @POST("v2/auth/sign-in")
    fun authorize(@Body body: AuthorizationBody): Flow<Resource<Authorization>>

    @POST("v2/auth/by-header")
    fun authorizeByHeaders(): Flow<Resource<Authorization>>

    /**
     * The sid goes into the query string of a POST that has no body, so it appears in the request
     * URL.
     */
    @POST("v2/auth/by-sid")
    fun authBySid(@Query("sid") sid: String): Flow<Resource<Authorization>>

    @GET("v2/profile")
    fun profile(): Flow<Resource<Profile>>

    /**
     * The body is passed as a raw OkHttp RequestBody, bypassing the converter, so the caller
     * chooses its content and media type.
     */
    @POST("v2/profile")
    fun setProfile(@Body body: RequestBody): Flow<Resource<BaseResponse>>

    @GET("v2/auth/logout")
    fun profileLogOut(): Flow<Resource<BaseResponse>>

    /**
     * The sort string is sent verbatim as a query value; the article and magazine bookmark filter
     * lists use the same scheme.
     */
    @GET("v2/profile/bookmark/all-user-articles")
    fun articleBookmarkFiltration(
        @Query("sort") sort: String
    ): Flow<Resource<List<ArticleFilter>>>

    @GET("v2/profile/bookmark/journal-page/journal")
    fun magazineBookmarkFiltration(
        @Query("sort") sort: String
    ): Flow<Resource<List<MagazineFilter>>>


    /**
     * Both bookmark list calls post a FilterBookmarkBody; only the path and the reply type differ.
     */
    @POST("v2/profile/bookmark/article-list")
    fun articleProfileBookmarks(
        @Body body: FilterBookmarkBody
    ): Flow<Resource<List<Article>>>

    @POST("v2/profile/bookmark/journal-page/tree-struct")
    fun magazineProfileBookmarks(
        @Body body: FilterBookmarkBody
    ): Flow<Resource<List<ProfileBookmarkMagazine>>>


    /**
     * Combines paging in the query with a FilterHistoryBody as the POST body.
     */
    @POST("v2/profile/article-history ")
    suspend fun articleHistoryList(
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
        @Body body: FilterHistoryBody
    ): List<Article>

    /**
     * Returns MagazineFilter entries for the article history, paged like articleHistoryList.
     */
    @GET("v2/profile/article-history/journal")
    suspend fun articleHistoryFiltration(
        @Query("offset") offset: Int,
        @Query("limit") limit: Int
    ): List<MagazineFilter>

    @POST("v2/profile/journal-history ")
    suspend fun magazineHistoryList(
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
        @Body body: FilterHistoryBody
    ): List<MagazineHistoryDto>


    @GET("v2/profile/journal-history/journal")
    suspend fun magazineHistoryFiltration(
        @Query("offset") offset: Int,
        @Query("limit") limit: Int
    ): List<MagazineFilter>


    /**
     * Posts to the same path that favoriteMagazinesList reads with GET; the ToggleActionBody names
     * the magazine to change.
     */
    @POST("v2/profile/favorite")
    fun toggleMagFavoriteStatus(@Body body: ToggleActionBody): Flow<Resource<BaseResponse>>

    /**
     * Page bookmarks take a TogglePageActionBody, while article bookmarks and favourites use
     * ToggleActionBody.
     */
    @POST("v2/profile/bookmark/journal-page")
    fun bookmarkPage(@Body body: TogglePageActionBody): Flow<Resource<BaseResponse>>

    @POST("v2/profile/bookmark/article")
    fun bookmarkArticle(@Body body: ToggleActionBody): Flow<Resource<BaseResponse>>

    @POST
    fun sendToken(
        @Url url: String = Constants.backend("http://news-app.example/firebase/token"),
        @Header("Project-Token") projectToken: String = "",
        @Body body: PushServiceBody
    ): Flow<Resource<BaseResponse>>

    /**
     * The relative path has no v2 prefix, unlike most endpoints here.
     */
    @GET("banner")
    fun getBanners(): Flow<Resource<List<Banner>>>

    @POST("v2/support/feedback")
    fun postFeed(
        @Body body: FeedBackBody
    ): Flow<Resource<FeedBackResponse>>

    /**
     * Interests are read with GET and written with POST to the same path, the new set travelling
     * in the InterestsBody.
     */
    @GET("v2/profile/interests")
    fun interests(): Flow<Resource<List<Interest>>>

    @POST("v2/profile/interests")
    fun setInterests(
        @Body body: InterestsBody
    ): Flow<Resource<BaseResponse>>
}
