/*
 * Holds app-wide fixed values: the API base URL and a host override for it, HTTP header names,
 * language and phone codes, profile and content type strings, app ids and HTML styling snippets
 * for HTML content. Everything is static, and backend is the only method with logic.
 */
package com.tormevex.pressa.common;

public final class Constants {
    /**
     * Sole instance; it carries no state, as every field is static.
     */
    public static final Constants INSTANCE = new Constants();

    private Constants() {
    }


    public static final String BASE_URL = "https://portal.example/api/";

    /**
     * A backend URL as the app calls it. The system property "pressa.backend" (for example
     * http://127.0.0.1:8080), when set, replaces its scheme and host, so that a run talks to
     * another server; unset, the URL stays as given.
     */
    public static String backend(String url) {
        String host = System.getProperty("pressa.backend");
        return host == null ? url : url.replaceFirst("^https?://[^/]+", host);
    }

    public static final String API_HEADER_KEY_AUTH = "Authorization";
    public static final String API_HEADER_KEY_LANG = "Language";
    public static final String API_HEADER_KEY_ACCEPT = "Accept";
    public static final String API_HEADER_KEY_X_DEVICE_BY = "x-device-by";
    public static final String API_HEADER_KEY_PROJECT_ID = "Project-Id";

    public static final String API_GENERIC_ERROR ="Ой, что-то пошло не так, попробуйте еще раз!";


    public static final String LANG_KZ = "kk";
    public static final String LANG_RU = "ru";
    public static final String LANG_EN = "en";

    public static final String BEL_PHONE_CODE_NUM = "375";
    /**
     * Compile-time concatenation gives "+375".
     */
    public static final String BEL_PHONE_CODE = "+"+BEL_PHONE_CODE_NUM;
    public static final String KZ_PHONE_CODE = "+7";

    public static final int MAX_PHONE_NUMBER = 14;
    public static final int CODE_LENGTH = 4;
    public static final int PHONE_LENGTH = 9;
    public static final int PHONE_LENGTH_KZ = 10;

    /**
     * The values differ from the names, for example PROFILE_ACTIVE is "paid" and PROFILE_INACTIVE
     * is "unactive", so match on the constants rather than on the names.
     */
    public static final String PROFILE_TRIAL = "trial";
    public static final String PROFILE_ACTIVE = "paid";
    public static final String PROFILE_ACTIVE_MONTHLY = "monthly_paid";
    public static final String PROFILE_INACTIVE = "unactive";
    public static final String PROFILE_PARTIAL = "partial_paid";
    public static final String PROFILE_SUSPENDED = "is_suspended";
    public static final String PROFILE_NOT_EXIST = "not-exist";

    public static final String CONTENT_TYPE_NEWS = "news";
    public static final String CONTENT_TYPE_MAGAZINE = "journals";
    public static final String CONTENT_TYPE_MAG = "https://portal.example/journals/categories/0/detail/{magId}";

    public static final String CONTENT_TYPE_ARTICLE = "articles";
    public static final String CONTENT_TYPE_ISSUE = "issues";

    public static final String CONTENT_TYPE_OFFLINE = "content://com.immopressa.offline";

    public static final String SHARE_MAG = "https://catalog.example/journals/categories/0/detail/";
    public static final String HTML_MIME_TYPE = "text/html";
    public static final String HTML_UTF_TYPE = "UTF-8";
    public static final String DATE_SORTING = "created_at";
    public static final String NAME_SORTING = "-journal_name";

    // Build id logic --------
    public static final String BEELINE_APP_ID = "ru.beeline.journal";
    public static final String TELE2_APP_ID = "kz.tele2.kiozk.android";
    public static final String ALTEL_APP_ID = "kz.altel.kiozk.android";
    public static final String MTS_APP_ID = "by.mts.pressa";
    public static final String MOBIPRESS_APP_ID = "kz.mobipress";

    public static final String CSS_STYLE = "<style>body{width:100%; margin-left: 0px; margin-right: 0px} img{display: inline; height: auto; max-width: 100%;}</style>";
    /**
     * Unlike CSS_STYLE, this centres images as blocks and caps iframe size.
     */
    public static final String NEWS_CSS_STYLE = "<style>body{width:100%; margin-left: 0px; margin-right: 0px;} img{display:block; height: auto; max-width: 100%;margin-left: auto; margin-right: auto;} iframe{ display:block;  max-height: 70%; max-width: 100%;margin-left: auto; margin-right: auto;}</style>";
    /**
     * The second javascript: prefix sits inside the script, where JavaScript reads it as a label,
     * so both setProperty calls run.
     */
    public static final String NIGHT_MODE_CSS_STYLE = "javascript:document.body.style.setProperty(\"background-color\", \"#313031\");javascript:document.body.style.setProperty(\"color\", \"white\");";
    public static final String DAY_MODE_CSS_STYLE = "javascript:document.body.style.setProperty(\"background-color\", \"#F9F9F9\");javascript:document.body.style.setProperty(\"color\", \"#313031\");";

    // rewind time step
    public static final long REWIND_STEP = 15 * 1000L;
}
