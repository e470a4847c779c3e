/*
 * Declares the three interface locales, registers them through registerSupportedLocales, and
 * defines every user-facing string as a top-level Translatable. Each string comes from
 * getTranslatable, which takes Russian, English and Kazakh text in that order. It builds a
 * Translatable whose fallbackContent is the Russian text and whose set pairs each of the three
 * locales with its text. All values are created once, when the file's class is first initialized.
 * Reading any of them, or calling getTranslatable, also runs the locale registration, because
 * Kotlin initializes a file's top-level properties together and in declaration order.
 */
package com.tormevex.pressa.common.locale

import java.util.Locale

/************************************* Global variables ***********************************************/

val RUSSIAN = Locale("ru")
/**
 * Top-level properties of a Kotlin file are initialized in declaration order. RUSSIAN, ENGLISH and
 * KAZAKH must therefore stay above setSupportedLocalesNow and above every string below. A
 * getTranslatable call placed above them would read a locale that is not yet set and pair its text
 * with null.
 */
val ENGLISH = Locale("en")
/**
 * "kk" is the ISO 639-1 code for Kazakh, while getTranslatable names its Kazakh parameter kzText.
 * The link between the two is made only by the Pair(KAZAKH, kzText) entry inside getTranslatable,
 * not by the names.
 */
val KAZAKH = Locale("kk")

// Call the registerSupportedLocales method to initialize the supported locales.
val setSupportedLocalesNow = registerSupportedLocales(
    RUSSIAN, ENGLISH, KAZAKH
)



/************************************* Global strings **************************************************/

/****** Bottom Nav **********/
val home = getTranslatable("Главная", "Home", "Басты бет")
/**
 * Each val here is built once by getTranslatable from positional arguments: Russian first, which
 * also becomes the fallbackContent, then English, then Kazakh. Swapping two arguments would attach
 * the text to the wrong locale without any compile error, since all three parameters are plain
 * Strings.
 */
val magazines = getTranslatable("Журналы", "Magazines", "Журналдар")
val books = getTranslatable("Книги", "Books", "Кiтаптар")
val articles = getTranslatable("Статьи", "Articles", "Мақалалар")
val news = getTranslatable("Новости", "News", "Жаңалықтар")
val profile = getTranslatable("Профиль", "Profile", "Профиль")

/****** Magazine reader tools ******/
val search = getTranslatable("Поиск", "Search", "Табу")
val font = getTranslatable("Шрифт", "Font", "Қаріп")
/**
 * The Russian and Kazakh slots hold the same word here and in several entries below. Each is still
 * passed explicitly, because getTranslatable always builds one pair per locale.
 */
val mode = getTranslatable("Режим", "Mode", "Режим")
val bookmarks = getTranslatable("Закладки", "Bookmarks", "Бетбелгілер")

/****** Common ******/
val errorDefault = getTranslatable(
    "Ой, что-то пошло не так",
    "Oops, something went wrong",
    "Ой, бірдеңе дұрыс болмады"
)
val errorUnexpected = getTranslatable(
    "Возникла непредвиденная ошибка",
    "An unexpected error occurred",
    "Күтпеген қате орын алды"
)
val error401Title = getTranslatable(
    "Необходимо авторизоваться",
    "You must log in",
    "Жүйеге кіруіңіз керек"
)
/**
 * error402Title and error422Title hold identical text in all three languages. Each call still
 * builds its own Translatable, so editing one leaves the other unchanged.
 */
val error402Title = getTranslatable(
    "Ошибка с подпиской",
    "Subscription error",
    "Жазылым қатесі"
)
val error404500Title = getTranslatable(
    "Ошибка при загрузке контента",
    "Error loading content",
    "Мазмұнды жүктеу қатесі"
)
val error403409423Title = getTranslatable(
    "Нет активной подписки",
    "No active subscriptions",
    "Белсенді жазылым жоқ"
)
val error422Title = getTranslatable(
    "Ошибка с подпиской",
    "Subscription error",
    "Жазылым қатесі"
)
val errorBaseDesc = getTranslatable(
    "Чтобы воспользоваться всеми функциями приложения, нужно авторизоваться и оформить доступ к услуге",
    "To use application's all functions, you need to log in and subscribe to the service",
    "Қолданбаның барлық функцияларын пайдалану үшін сіз жүйеге кіріп, қызметке кіруіңіз керек"
)
val error423Desc = getTranslatable(
    "Услуга не активирована. Ваш запрос обрабатывается. Попробуйте позже.",
    "The service is not activated. Your request is being processed. Try later.",
    "Қызмет қосылмады. Сіздің сұранысыңыз өңделуде. Кейінірек көріңіз."
)
val getAccessDescription = getTranslatable(
    "Для чтения платных материалов необходимо оформить подписку.",
    "To read paid materials, you need to subscribe.",
    "Ақылы материалдарды оқу үшін қызметке жазылу қажет."
)
val getAccess = getTranslatable(
    "Получить доступ",
    "Get access",
    "Қол жеткізу"
)
val accessDecline = getTranslatable(
    "Нет",
    "No",
    "Жоқ"
)
val subscribe = getTranslatable(
    "Подписаться",
    "Subscribe",
    "Жазылу"
)
val phone = getTranslatable(
    "Номер телефона",
    "Phone number",
    "Телефон нөмірі"
)
val back = getTranslatable(
    "Назад",
    "Back",
    "Артқа"
)
val save = getTranslatable(
    "Сохранить",
    "Save",
    "Сақтау"
)
val more = getTranslatable(
    "Ещё",
    "More",
    "Тағы"
)
val hide = getTranslatable(
    "Скрыть",
    "Hide",
    "Жасыру"
)
val chooseAll = getTranslatable(
    "Выбрать всё",
    "Choose all",
    "Барлығын таңдау"
)
val signIn = getTranslatable(
    "Войти",
    "Sign in",
    "Кіру"
)
/**
 * The English text matches the English text of home, while the Russian and Kazakh texts differ
 * between the two vals. Two labels can therefore look alike only in English.
 */
val toMainScreen = getTranslatable(
    "На главную",
    "Home",
    "Басты бетке"
)
val toProfile = getTranslatable(
    "К профилю",
    "To profile",
    "Профильге"
)
/**
 * The text starts in lowercase in all three languages, unlike most entries here.
 */
val player = getTranslatable(
    "плеер",
    "player",
    "плеер"
)
val allMagazines = getTranslatable(
    "Все журналы",
    "All magazines",
    "Барлық журналдар"
)
val allBooks = getTranslatable(
    "Все книги",
    "All books",
    "Барлық кiтаптар"
)
val allArticles = getTranslatable(
    "Все статьи",
    "All articles",
    "Барлық мақалалар"
)
val allCategories = getTranslatable(
    "Все категории",
    "All categories",
    "Барлық санаттар"
)
val allPages = getTranslatable(
    "Все страницы",
    "All pages",
    "Барлық беттер"
)
val allResults = getTranslatable(
    "Все результаты",
    "All results",
    "Барлық нәтижелер"
)
val popular = getTranslatable(
    "Популярное",
    "Popular",
    "Танымал"
)
val new = getTranslatable(
    "Новое",
    "New",
    "Жаңа"
)
val details = getTranslatable(
    "Подробнее",
    "Details",
    "Толығырақ"
)
val popularWorldwide = getTranslatable(
    "Популярное в мире",
    "Popular Worldwide",
    "Әлемде танымал"
)
val recommended = getTranslatable(
    "Рекомендуем",
    "Recommended",
    "Ұсынамыз"
)
/**
 * This is a lowercase copy of recommended, with the same words in each language. Changing the
 * wording of one means changing the other by hand.
 */
val recommendedLow = getTranslatable(
    "рекомендуем",
    "recommended",
    "ұсынамыз"
)
val newReleases = getTranslatable(
    "Новинки",
    "New Releases",
    "Жаңа"
)
val forParents = getTranslatable(
    "Для родителей",
    "For parents",
    "Ата-аналар үшін"
)
val free = getTranslatable(
    "Бесплатно",
    "Free",
    "Тегін"
)
val editorsChoice = getTranslatable(
    "Выбор редакции",
    "Editor's Choice",
    "Редакция таңдауы"
)
val newMagazines = getTranslatable(
    "Новые журналы",
    "New magazines",
    "Жаңа журналдар"
)
val feelLucky = getTranslatable(
    "Мне повезёт",
    "I'm feeling lucky",
    "Жолым болады"
)
val listen = getTranslatable(
    "Слушать",
    "Listen",
    "Тыңдау"
)
val read = getTranslatable(
    "Читать",
    "Read",
    "Оқу"
)
val thematicSelections = getTranslatable(
    "Тематические подборки",
    "Thematic selections",
    "Тақырыптық таңдаулар"
)
val forHim = getTranslatable(
    "Для него",
    "For him",
    "Еркек үшін"
)
val forHer = getTranslatable(
    "Для неё",
    "For her",
    "Әйел үшін"
)
val hobbiesAndEntertainment = getTranslatable(
    "Хобби и увлечения",
    "Hobbies",
    "Хобби"
)
val science = getTranslatable(
    "Наука",
    "Science",
    "Ғылым"
)
val business = getTranslatable(
    "Бизнес и финансы",
    "Business and finance",
    "Бизнес және қаржы"
)
val homeAndFamily = getTranslatable(
    "Дом и семья",
    "Home and family",
    "Үй және отбасы"
)
val name = getTranslatable(
    "Имя",
    "Full name",
    "Аты-жөні"
)
val interests = getTranslatable(
    "Интересы",
    "Interests",
    "Қызығушылықтар"
)
val inFavorites = getTranslatable(
    "В избранном",
    "In favorites",
    "Таңдаулыларда"
)
val addToFavorites = getTranslatable(
    "В избранное",
    "To favorites",
    "Таңдаулыларға"
)
val download = getTranslatable(
    "Загрузить",
    "Download",
    "Жүктеу"
)
val downloading = getTranslatable(
    "Загружается",
    "Downloading",
    "Жүктелуде"
)
val downloaded = getTranslatable(
    "Загружено",
    "Downloaded",
    "Жүктелді"
)
val updating = getTranslatable(
    "Обновляется",
    "Updating",
    "Жаңартылған"
)
val audio = getTranslatable(
    "Аудио",
    "Audio",
    "Аудио"
)
val text = getTranslatable(
    "Текст",
    "Text",
    "Мәтін"
)
val mightBeInteresting = getTranslatable(
    "Может быть интересным",
    "Might interest you",
    "Қызықты болуы мүмкін"
)
val total = getTranslatable(
    "Всего",
    "Total",
    "Барлығы"
)
val close = getTranslatable(
    "Закрыть",
    "Close",
    "Жабық"
)
val speed = getTranslatable(
    "Скорость",
    "Speed",
    "Жылдамдық"
)
/**
 * min, hours, page and pcs are abbreviations whose punctuation differs by locale. The Russian and
 * Kazakh texts end with a period where the English min and pcs do not, so the period is part of
 * each translation.
 */
val min = getTranslatable(
    "мин.",
    "min",
    "мин."
)
val hours = getTranslatable(
    "ч.",
    "hrs.",
    "сағ."
)
val page = getTranslatable(
    "стр.",
    "p.",
    "б."
)
val pcs = getTranslatable(
    "шт.",
    "pcs",
    "дана"
)
val ofPageBookReader = getTranslatable(
    "из",
    "of",
    "беті"
)
val nothing = getTranslatable(
    "Здесь пока ничего нет",
    "There's nothing here yet",
    "Бұл жерде әлі ештеңе жоқ"
)
/**
 * Every string from here on still comes from getTranslatable. Nothing here formats numbers or
 * plural forms, so any count shown next to these words is joined outside this file.
 */
val retry = getTranslatable(
    "Повторить",
    "Retry",
    "Қайталап көріңіз"
)

/****** Magazine reader ********/
val continueReadingBookmark = getTranslatable(
    "Продолжить чтение с этой закладки",
    "Continue reading from this bookmark",
    "Осы бетбелгіден оқуды жалғастыру"
)
val continueReading = getTranslatable(
    "Продолжить читать",
    " Continue reading",
    "Оқуды жалғастырыңыз"
)
val continueWatching = getTranslatable(
    "Продолжить смотреть",
    "Continue watching",
    "Қарауды жалғастырыңыз "
)
/**
 * The parentheses belong to the text itself in every language.
 */
val clickOnPage = getTranslatable(
    "(кликнуть на страницу журнала)",
    "(click on the journal page)",
    "(журнал бетін басу)"
)

//**** TOOLS ****
val toBookmarks = getTranslatable(
    "В закладки",
    "Bookmark",
    "Бетбелгілерге"
)

/*********** Magazine *****************/
val noArticlesInIssue = getTranslatable(
    "Нет статей в этом выпуске",
    "No articles in this issue",
    "Бұл шығарылымда мақалалар жоқ"
)

/************************************** Profile *******************************************/
val KZ = getTranslatable(
    "КЗ",
    "КЗ",
    "КЗ"
)
/**
 * EN, and KZ and RU around it, hold the same text in all three slots, so the badge reads the same
 * whatever locale is active. KZ and RU are written in Cyrillic letters, not Latin, which matters
 * when comparing or searching for these texts.
 */
val EN = getTranslatable(
    "EN",
    "EN",
    "EN"
)
val RU = getTranslatable(
    "РУ",
    "РУ",
    "РУ"
)
/**
 * kazakh, russian and english each repeat the language's own name in every slot. Each name is
 * therefore shown in its own language regardless of the active locale.
 */
val kazakh = getTranslatable(
    "Қазақша",
    "Қазақша",
    "Қазақша"
)
val russian = getTranslatable(
    "Русский",
    "Русский",
    "Русский"
)
val english = getTranslatable(
    "English",
    "English",
    "English"
)
/**
 * The same Latin text is used for every locale.
 */
val faq = getTranslatable(
    "F.A.Q.",
    "F.A.Q.",
    "F.A.Q."
)
val dialog_delete_bookmark = getTranslatable(
    "Вы уверены, что хотите удалить закладку?",
    "Are you sure you want to delete this bookmark?",
    "Бетбелгіні шынымен жойғыңыз келе ме?"
)
val dialog_delete_favorite = getTranslatable(
    "Вы уверены, что хотите удалить журнал из избранного?",
    "Are you sure you want to remove the magazine from favorites?",
    "Журналды таңдаулылар тізімінен шынымен жойғыңыз келе ме?"
)
val dialog_unSub_title = getTranslatable(
    "Вы уверены, что хотите отключить доступ к услуге?",
    "Are you sure you want to disable access to the service?",
    "Қызметке қолжеткізуді өшіргіңіз келетініне сенімдісіз бе?"
)
/**
 * dialog_leave and dialog_delete are separate Translatables from the dialog titles above. Which
 * title they appear with is decided outside this file.
 */
val dialog_leave = getTranslatable(
    "Оставить",
    "Leave",
    "Қалдыру"
)
val dialog_delete = getTranslatable(
    "Удалить",
    "Delete",
    "Жою"
)
val dialog_logout_title = getTranslatable(
    "Вы уверены, что хотите выйти?",
    "Are you sure you want to log out?",
    "Шығатыңызда сенімдісіз бе?"
)
val dialog_logout_no = getTranslatable(
    "Остаться",
    "Stay",
    "Қалу"
)
/**
 * dialog_logout_yes and profile_logout carry identical texts in all three languages but are
 * separate objects, so each must be edited on its own.
 */
val dialog_logout_yes = getTranslatable(
    "Выйти",
    "Log out",
    "Шығу"
)
val profile_language = getTranslatable(
    "Язык:",
    "Language:",
    "Тілі:"
)
val profile_interface_language = getTranslatable(
    "Язык интерфейса",
    "Language",
    "Интерфейс тілі"
)
val profile_access_management = getTranslatable(
    "Управление доступом",
    "Access control",
    "Қолжеткізуді басқару"
)
val profileFavorites = getTranslatable(
    "Избранное",
    "Favorites",
    "Таңдамалы"
)
val profileHistory = getTranslatable(
    "История просмотров",
    "Browsing history",
    "Көру тарихы"
)
val profileOffline = getTranslatable(
    "Офлайн",
    "Offline",
    "Офлайн"
)
val profile_active_hint = getTranslatable(
    "Услуга доступна без ограничений",
    "The service is available without limitations",
    "Қызмет шектеусіз қолжетімді"
)
/**
 * The Russian text is two literals joined with + around a \n. Kotlin folds that into one constant,
 * so the Translatable holds a single string with an embedded line break, and the English text
 * carries its own \n. The quoted button name matches the texts of profile_get_subscription in each
 * language, so renaming that button means updating the quotes here too.
 */
val profile_not_active_hint = getTranslatable(
    "Нажмите “Оформить подписку”,\n" +
            "чтобы читать журналы и пользоваться расширенным функционалом",
    "Click «Subscribe to service»\n to read magazines and use advanced functions",
    "Журналдарды оқу және кеңейтілген функцияларды пайдалану үшін «Қызметті қосу» түймесін басыңыз"
)
/**
 * Brand and service names such as Orbicom/flex are kept unchanged in every language. Only the
 * surrounding words are translated.
 */
val profile_no_money_hint = getTranslatable(
    "Доступен только раздел бесплатно, чтобы снять ограничения пополните баланс Orbicom/flex",
    "Only the  «Free»  section is available, to remove the restrictions, top-up the Orbicom/flex balance",
    "Тек тегін бөлім қолжетімді, шектеуді алып тастау үшін Orbicom/flex балансын толтырыңыз"

)
/**
 * profile_subscription, profile_subscription_tele2 and profile_subscription_altel differ only in
 * the account name they mention: Orbicom/flex, Mobiq and Netra. The matching lock texts and share
 * texts below follow the same naming pattern.
 */
val profile_subscription = getTranslatable(
    "Подписка со счёта Orbicom/flex",
    "Subscription from Orbicom/flex account",
    "Orbicom/flex шотынан жазылу"
)
val profile_subscription_tele2 = getTranslatable(
    "Подписка со счёта Mobiq",
    "Subscription from Mobiq account",
    "Mobiq шотынан жазылу"
)
val profile_subscription_altel = getTranslatable(
    "Подписка со счёта Netra",
    "Subscription from Netra account",
    "Netra шотынан жазылу"
)
val profile_subscription_info = getTranslatable(
    "Ежедневные списания с вашего номера.",
    "Daily charges from your number.",
    "Сіздің нөміріңізден күнделікті төлемдер."
)
/**
 * The Kazakh price text already includes the words for per day, while the Kazakh currency text
 * below is just the currency. The English and Russian texts put per day in the currency part
 * instead. Rewording one of the pair means checking how it reads next to the other in each
 * language.
 */
val profile_subscription_price = getTranslatable(
    "Стоимость",
    "The cost is",
    "Бағасы - күніне"
)
val profile_subscription_price_currency = getTranslatable(
    "тенге в день.",
    "tenge per day.",
    "теңге."
)
/**
 * All three slots hold the same Russian text. Choosing a locale makes no visible difference for
 * this string.
 */
val profile_subscription_price_currency_mts = getTranslatable(
    "рублей в день.",
    "рублей в день.",
    "рублей в день."
)
/**
 * Each lock text exists once per service name: Pagewave here, Mobiq in the _tele2 pair and Netra
 * in the _altel pair. The subscribing and unsubscribing wording is repeated in each.
 */
val profile_on_subscribe_lock = getTranslatable(
    "Подписка на Pagewave оформляется",
    "Pagewave subscription is being arranged",
    "Pagewave жазылуда"
)
val profile_on_unSubscribe_lock = getTranslatable(
    "Подписка на Pagewave отменяется",
    "Pagewave subscription is being canceled",
    "Pagewave жазылымы тоқтатылуда"
)
val profile_on_subscribe_lock_tele2 = getTranslatable(
    "Подписка на Newsstand.Mobiq оформляется",
    "Mobiq subscription is being arranged",
    "Mobiq жазылуда"
)
val profile_on_unSubscribe_lock_tele2 = getTranslatable(
    "Подписка на Newsstand.Mobiq отменяется",
    "Mobiq subscription is being canceled",
    "Mobiq жазылымы тоқтатылуда"
)
/**
 * This is the only lock text that does not name a service, and it is shared as one Translatable.
 */
val profile_on_error_lock = getTranslatable(
    "Произошла ошибка, пожалуйста, подождите",
    "An error occurred, please wait",
    "Қате орын алды, күте тұрыңыз"
)
val profile_on_subscribe_lock_altel = getTranslatable(
    "Подписка на Newsstand.Netra оформляется",
    "Netra subscription is being arranged",
    "Netra жазылуда"
)
val profile_on_unSubscribe_lock_altel = getTranslatable(
    "Подписка на Newsstand.Netra отменяется",
    "Netra subscription is being canceled",
    "Netra жазылымы тоқтатылуда"
)
/**
 * This button text is quoted inside profile_not_active_hint, once per language.
 */
val profile_get_subscription = getTranslatable(
    "Оформить подписку",
    "Subscribe to service",
    "Қызметті қосу"
)
val profile_cancel_subscription = getTranslatable(
    "Отменить подписку",
    "Unsubscribe",
    "Жазылымды тоқтату"
)
val terms_title = getTranslatable(
    "Оферта",
    "Offer",
    "Оферта"
)
val policy_title = getTranslatable(
    "Политика в отношении обработки персональных данных",
    "",
    ""
)
val profile_logout = getTranslatable(
    "Выйти",
    "Log out",
    "Шығу"
)

/************************************* Favorites *********************************************/
val profile_order_by_name = getTranslatable(
    "По алфавиту",
    "Alphabetically",
    "Алфавит бойынша"
)
/**
 * The three ordering labels are independent Translatables. The sort they describe is not defined
 * here.
 */
val profile_order_by_date = getTranslatable(
    "По дате добавления",
    "By date added",
    "Қосылған күні бойынш"
)
val profile_order_by_publication = getTranslatable(
    "По дате публикации",
    "By publication date",
    "Жариялау күні бойынша"
)

/********************************* Authorization ********************************************/
val profileLoginMessage = getTranslatable(
    "Для доступа к профилю, войдите",
    "To access your profile, please login",
    "Профильді көру үшін кіріңіз"
)
val auth_receive_code = getTranslatable(
    "Получить код",
    "Get the code",
    "Кодты алу"
)
val auth_terms = getTranslatable(
    "Регистрируясь, я принимаю условия использования",
    "I agree with the terms of use by registering",
    "Тіркелу арқылы мен пайдалану шарттарын қабылдаймын"
)
val auth_code_hint = getTranslatable(
    "Введите код из СМС",
    "Enter the code from SMS",
    "SMS-тегі кодты енгізіңіз"
)

/********************************* Search results ********************************************/
val searchResults = getTranslatable(
    "Результаты поиска",
    "Searching results",
    "Іздеу нәтижесі"
)
/**
 * searchOnRequest and searchNothingFound start in lowercase in every language, unlike the
 * surrounding headings.
 */
val searchOnRequest = getTranslatable(
    "По запросу",
    "On request",
    "Сұраныс бойынша"
)
val searchNothingFound = getTranslatable(
    "ничего не найдено",
    "nothing found",
    "ештеңе табылмады"
)
val searchAssumption = getTranslatable(
    "Возможно вы имели в виду:",
    "Maybe you meant:",
    "Мүмкін сіздің айтқыңыз келгені:"
)

/***************************** Product screen ************************************************/
val mayLike = getTranslatable(
    "Вам может понравиться",
    "You may like",
    "Сізге ұнауы мүмкін"
)
/**
 * The Kazakh slot repeats the Russian word.
 */
val copyright = getTranslatable(
    "Правообладатель",
    "Copyright holder",
    "Правообладатель"
)

/***************************** COMMON STRINGS ************************************************/

/* Offline screens */
val errorTitle = getTranslatable(
    "Ошибка",
    "Error",
    "Қате"
)
/**
 * The text refers to airplane mode in every language. Nothing in this file checks the connection
 * or the airplane-mode state.
 */
val errorDesc = getTranslatable(
    "Проблемы с Internet соединением. Возможно у вас включен авиарежим. Отключите авиарежим или попробуйте позже",
    "Internet connection problems. Perhaps you turned the airplane mode on. Disable airplane mode or try again later.",
    "Интернетке қосылу проблемалары. Сізде ұшақ режимі қосылғаны мүмкін. Ұшақ режимін өшіріңіз немесе кейінірек қайталап көріңіз"
)
val errorButtonText = getTranslatable(
    "Перейти в раздел офлайн",
    "Go to the offline section",
    "Офлайн бөліміне өту"
)

/* Share content */
val share_desc = getTranslatable(
    "читайте в сервисе Pagewave.",
    "read in the Pagewave",
    "Pagewave-да оқыңыз"
)
/**
 * share_desc_tele2 and share_desc_altel mirror share_desc with the Mobiq and Netra service names.
 * The Russian texts keep the lowercase opening, and in the Kazakh texts the service name takes a
 * case suffix.
 */
val share_desc_tele2 = getTranslatable(
    "читайте в сервисе Newsstand.Mobiq",
    "read in the Newsstand.Mobiq",
    "Newsstand.Mobiq-да оқыңыз"
)
val share_desc_altel = getTranslatable(
    "читайте в сервисе Newsstand.Netra",
    "read in the Newsstand.Netra",
    "Newsstand.Netra-да оқыңыз"
)

/* Buttons */
val send_sms_again = getTranslatable(
    "Выслать код ещё раз",
    "Send code again",
    "Кодты қайтадан жіберу"
)
/**
 * The Kazakh text is the same word as the Kazakh text of search, while the Russian and English
 * texts of the two differ.
 */
val find = getTranslatable(
    "Найти",
    "Find",
    "Табу"
)
val closeSearch = getTranslatable(
    "Закрыть поиск",
    "Close search",
    "Іздеуді жабыңыз"
)

/* Fields and other TextViews */
val fullName = getTranslatable(
    "Ф.И.О",
    "Full name",
    "Аты-жөн"
)
/**
 * uploadPhoto and photo are separate from the photo size message at the end, which holds its own
 * wording.
 */
val uploadPhoto = getTranslatable(
    "Загрузить фото",
    "Upload a photo",
    "Фото жүктеу"
)
val photo = getTranslatable(
    "Фото",
    "Photo",
    "Фото"
)
val access_lvl = getTranslatable(
    "Ваш уровень доступа",
    "Your access level",
    "Сіздің қолжеткізу деңгейіңіз"
)
/**
 * This entry uses the same three-argument order as every other call; only the fallbackContent, the
 * Russian text, is used when no locale pair applies.
 */
val show_video = getTranslatable(
    "Смотреть видео",
    "Watch the video",
    "Бейнені қараңыз"
)
val fullVersion = getTranslatable(
    "Полная версия доступна только подписчикам",
    "Full version available to subscribers only",
    "Толық нұсқасы тек жазылушыларға қолжетімді"
)
val subscribeNow = getTranslatable(
    "Подпишитесь прямо сейчас",
    "Subscribe now",
    "Дәл қазір жазылыңыз"
)
val readMore = getTranslatable(
    "Читать далее",
    "Read more",
    "Ары қарай оқу"
)

/**
 * The trailing underscore is needed because continue is a hard keyword in Kotlin and cannot be
 * used as a plain identifier.
 */
val continue_ = getTranslatable(
    "Продолжить",
    "Continue",
    "Жалғастыру"
)
val continue_without_paying = getTranslatable(
    "Продолжить без оплаты",
    "Continue without paying",
    "Төлемсіз жалғастыру"
)

/* AppUpdate */
val updateDownloaded = getTranslatable(
    "Обновление загружено",
    "Update downloaded",
    "Жаңарту жүктелді"
)
/**
 * This and the other update texts are plain strings. Whether and when the prompt appears is
 * decided outside this file.
 */
val updateDownloadedDescription = getTranslatable(
    "Для комфортного использования функций приложения рекомендуем установить обновление",
    "For comfortable use of the application functions, we recommend installing the update",
    "Қолданба функцияларын ыңғайлы пайдалану үшін жаңартуды орнатуды ұсынамыз"
)
val installUpdate = getTranslatable(
    "Установить обновление",
    "Install update",
    "Жаңартуды орнату"
)
val updateLater = getTranslatable(
    "Обновить позже",
    "Update later",
    "Кейінірек жаңартыңыз"
)
/**
 * The 10MB limit exists here only as text in all three languages, and nothing in this file
 * enforces it. Changing the actual size limit elsewhere leaves these messages as they are until
 * they are edited by hand.
 */
val photo_too_large = getTranslatable(
    "Выберите файл меньшего размера, максимально допустимый размер 10MB",
    "Please select a smaller file size, the maximum allowed size is 10MB",
    "Кішірек файл өлшемін таңдаңыз, рұқсат етілген ең үлкен өлшем - 10 МБ"
)


/************************************* Global functions ***********************************************/
fun getTranslatable(
    ruText: String,
    enText: String,
    kzText: String
): Translatable = Translatable(
    fallbackContent = ruText,
    setOf(
        // Default Locale
        Pair(RUSSIAN, ruText),
        // Additional Locale(s) - supported languages
        Pair(ENGLISH, enText),
        Pair(KAZAKH, kzText),
    ),
)
