/*
 * Lists the API paths the app calls, grouped by feature. Every path except PUSH_API is relative
 * with no leading slash, so it fits after a base ending in "/" such as Constants.BASE_URL;
 * PUSH_API is a full URL. Names in braces, such as {id} or {query}, are placeholders that must be
 * replaced before a request, and several constants share one path under different names.
 */
package com.tormevex.pressa.common;

public final class EndPoints {
    /**
     * Sole instance; it holds no state, as every path is static.
     */
    public static final EndPoints INSTANCE = new EndPoints();

    // AUTH
    public static final String AUTHORIZE          = "v2/auth/sign-in";
    public static final String AUTH_BY_SID        = "v2/auth/by-sid";
    public static final String AUTH_BY_HEADERS    = "v2/auth/by-header";
    public static final String GET_SMS_CODE       = "v2/auth/get-code";
    public static final String PROFILE_LOGOUT     = "v2/auth/logout";

    // PROFILE
    public static final String PROFILE            = "v2/profile";
    public static final String INTERESTS          = "v2/profile/interests";
    public static final String FAVORITE_MAGAZINES = "v2/profile/favorite";
    /**
     * Same string as FAVORITE_MAGAZINES, so both names reach one path.
     */
    public static final String TOGGLE_MAGAZINE_FAVOURITE_STATUS = "v2/profile/favorite";
    public static final String SUBSCRIPTION_STATUS= "v2/profile/subscription";
    public static final String UNSUBSCRIBE        = "v2/profile/unsubscribe";
    public static final String SUBSCRIBE          = " v2/profile/subscribe";

    // BACK-INFO
    public static final String CONTACTS           = "backinfo/contacts";
    public static final String TERMS              = "backinfo/agreement-android";
    public static final String FAQ                = "backinfo/faq-android";
    public static final String POLICY             = "backinfo/privacypolicy-android";

    // CATEGORIES
    public static final String CATEGORIES         = "v2/journal/categories";

    // NEWS CATEGORIES
    public static final String NEWS_CATEGORIES    = "v2/news/categories/";

    // BANNER
    public static final String BANNER             = "banner";

    // MAGAZINES
    public static final String NEW_MAGAZINES      = "v2/journal/categories/0";
    /**
     * Names and paths do not line up here: REC_MAGAZINES is topJournals and TOP_MAGAZINES is
     * recommended, so choose by path.
     */
    public static final String REC_MAGAZINES      = "v2/journal/topJournals/0";
    /**
     * 999 is a literal category segment in the path, not a placeholder.
     */
    public static final String FREE_MAGAZINES     = "v2/journal/categories/999";
    public static final String TOP_MAGAZINES      = "v2/journal/recommended";
    /**
     * Equal to MAGAZINE_PAGE; both end in "/", so further segments are appended to them.
     */
    public static final String DOWNLOAD_JOURNALS  = "v2/journal/categories/0/";
    public static final String MAGAZINE_PAGE      = "v2/journal/categories/0/";

    /**
     * {category} fills the segment that NEW_MAGAZINES and FREE_MAGAZINES fix as 0 and 999.
     */
    public static final String MAGAZINES          = "v2/journal/categories/{category}";
    public static final String MAGAZINE_ISSUES    = "v2/journal/categories/0/{id}/list";
    public static final String MAGAZINE_DETAILS   = "v2/journal/categories/0/{id}/get";
    /**
     * All three placeholders must be filled: categoryId 0, magazineId 12 and issueId 34 give
     * v2/journal/categories/0/12/34/read.
     */
    public static final String MAGAZINE_PAGES     = "v2/journal/categories/{categoryId}/{magazineId}/{issueId}/read";
    public static final String MAGAZINE_ARTICLES  = "v2/journal/categories/{categoryId}/{magazineId}/{issueId}/articles";

    public static final String ARTICLES           = "v2/articles/{category}";
    public static final String NEW_ARTICLES       = "v2/articles";
    public static final String GET_LUCKY          = "v2/articles/get-lucky";
    public static final String TOP_ARTICLES       = "v2/topArticles";
    public static final String ARTICLE            =
        "v2/journal/categories/{categoryId}/{magazineId}/{issueId}/article/{articleId}";
    /**
     * ARTICLE with /preview added, taking the same four placeholders.
     */
    public static final String ARTICLE_PREVIEW    =
            "v2/journal/categories/{categoryId}/{magazineId}/{issueId}/article/{articleId}/preview";

    // BOOKMARKS
    public static final String BOOKMARK_ARTICLE_LIST       = "v2/profile/bookmark/article-list";
    public static final String BOOKMARK_MAGAZINE_PAGE      = "v2/profile/bookmark/journal-page/tree-struct";
    public static final String BOOKMARK_ARTICLE            = "v2/profile/bookmark/article";
    public static final String BOOKMARK_MAGAZINE           = "v2/profile/bookmark/journal";
    public static final String BOOKMARK_MAGAZINE_ACTION    = "v2/profile/bookmark/journal-page";
    // filters
    public static final String BOOKMARK_ARTICLE_FILTERS    = "v2/profile/bookmark/all-user-articles";
    /**
     * Extends BOOKMARK_MAGAZINE_ACTION by /journal.
     */
    public static final String BOOKMARK_MAGAZINE_FILTERS   = "v2/profile/bookmark/journal-page/journal";

    /**
     * Both news paths end in "/"; NEWS_SINGLE adds {newsId} after the category, which NEWS takes
     * as {id}.
     */
    public static final String NEWS_SINGLE        = "v2/news/categories/{categoryId}/{newsId}/";
    public static final String NEWS               = "v2/news/categories/{id}/";

    // HISTORY
    public static final String HISTORY_MAGAZINE_FILTERS    = "v2/profile/journal-history/journal";
    /**
     * The same /journal suffix scheme as the bookmark filters, applied under the history paths.
     */
    public static final String HISTORY_ARTICLE_FILTERS     = "v2/profile/article-history/journal";
    public static final String MAGAZINE_VIEW_HISTORY       = "v2/profile/journal-history ";
    public static final String ARTICLE_VIEW_HISTORY        = "v2/profile/article-history ";

    // SEARCH
    public static final String SEARCH_ARTICLES            = "v2/search/articles/{query}";
    public static final String TOP_SEARCH_MAGAZINES       = "v2/search/popular/journal";
    public static final String SEARCH_MAGAZINES           = "v2/search/journal/{query}";
    /**
     * Each count path appends /get-count to its search path and keeps the same {query}.
     */
    public static final String SEARCH_ARTICLES_COUNT      = "v2/search/articles/{query}/get-count";
    public static final String SEARCH_MAGAZINES_COUNT     = "v2/search/journal/{query}/get-count";

    // SUPPORT
    public static final String FEEDBACK                  = "v2/support/feedback";

    // BOOKS
    public static final String BOOK_BY_ID        = "book/{book_id}";

    /**
     * The long hex segments are fixed parts of each path and are used as given.
     */
    public static final String REC_BOOKS         = "book/top/a2d067bae66a41616b405a46a7f342f9";
    public static final String NEW_BOOKS         = "book/top/6df99700f6f7d5d9e0f2091067e4688f";
    public static final String POPULAR_BOOKS     = "book/top/033b8ceb062ab536ffb30b37f37478f9";
    public static final String PARENTS_BOOKS     = "book/top/eea5e3c20b3302c9b05a1ee8ee6e29b0";

    public static final String GENRES            = "book/genres";
    public static final String BOOKS_BY_GENRE    = "book/genres/{hash}";
    public static final String REC_BOOKS_BY_ID   = "book/{book_id}/recommended";
    /**
     * Book search sits under v2, while the other book paths carry no version prefix.
     */
    public static final String SEARCH_BOOKS      = "v2/search/book/ebook/{query}";
    public static final String SEARCH_BOOKS_COUNT= "v2/search/book/ebook/{query}/get-count";
    public static final String FILTER_BOOKS      = "book/genres/filter";

    /**
     * A full URL rather than a relative path, so joining it to a base would repeat a host;
     * Constants.backend can swap its host like any other absolute URL.
     */
    public static final String PUSH_API = "https://portal.example/firebase/token";

    private EndPoints() {
    }
}
