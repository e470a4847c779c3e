/*
 * onCreate registers for update progress, sends the push token and any sid from the launching
 * link, mirrors the sign-in state, watches the network and connects to the playback session before
 * composing the UI. Screens call the public methods. A favourite or download made while signed out
 * is parked in MainViewModel until authLauncher reports the sign-in result. The state shared
 * between the composition and the callbacks is navController, isLoggedIn, mediaController and
 * currentABook. A push target is opened only once navController exists and its graph has a first
 * entry, both at launch and from onNewIntent.
 */
package com.tormevex.pressa.ui.activities

import android.app.Activity
import android.app.DownloadManager
import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.lifecycle.lifecycleScope
import androidx.media3.session.MediaController
import androidx.media3.session.SessionToken
import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.InstallStatus
import com.tormevex.pressa.common.utils.BottomMenuHelper
import com.tormevex.pressa.common.utils.CoilNetwork
import com.tormevex.pressa.common.utils.CollapsingAppBarNestedScrollConnection
import com.tormevex.pressa.common.utils.Helpers
import com.tormevex.pressa.common.utils.LanguageUtils
import com.tormevex.pressa.core.base.BaseActivity
import com.tormevex.pressa.core.base.DownloadWorker
import com.tormevex.pressa.core.base.ErrorEventsBus
import com.tormevex.pressa.core.base.EventsBus
import com.tormevex.pressa.core.base.PlayBackService
import com.tormevex.pressa.core.base.UpdateHelper
import com.tormevex.pressa.core.base.events.ErrorEvent
import com.tormevex.pressa.core.base.events.Event
import com.tormevex.pressa.data.local.SavedContentType
import com.tormevex.pressa.data.local.database.OfflineDownloadData
import com.tormevex.pressa.data.local.database.SavedContentEntity
import com.tormevex.pressa.data.remote.NetworkStatus
import com.tormevex.pressa.data.remote.dto.ABookDto
import com.tormevex.pressa.data.remote.dto.EBookDto
import com.tormevex.pressa.data.remote.dto.JournalDto
import com.tormevex.pressa.data.remote.dto.ToggleActionBody
import com.tormevex.pressa.ui.compose.components.BottomNavGraph
import com.tormevex.pressa.ui.compose.components.MiniPlayer
import com.tormevex.pressa.ui.compose.components.Toolbar
import com.tormevex.pressa.ui.compose.screens.DialogRenderScreen
import com.tormevex.pressa.ui.contracts.AuthorizationResultContract
import com.tormevex.pressa.ui.navigation.Navigation
import com.tormevex.pressa.ui.navigation.NavigationItem
import com.tormevex.pressa.ui.theme.AppTheme
import com.tormevex.pressa.viewModels.MainViewModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The launcher: hosts the toolbar, the navigation with its bottom menu, the error and update
 * dialogs and the mini player, and does the work screens hand to it: downloads, the resume point
 * of the last content, sign-in with what was pending before it, pushes and deep links.
 */
class MainActivity : BaseActivity() {

    private val viewModel by viewModel<MainViewModel>()
    private val eventsBus by inject<EventsBus>()
    private val errorEventsBus by inject<ErrorEventsBus>()
    /**
     * Handed to MiniPlayer.
     */
    private val coilNetwork by inject<CoilNetwork>()

    /**
     * Set first thing in onCreate. installListener, the install button and onDestroy all rely on
     * it.
     */
    private lateinit var appUpdateManager: AppUpdateManager
    /**
     * Null until setContent composes. Before then, openPushTarget returns and onNewIntent skips
     * deep-link handling.
     */
    private var navController: NavHostController? = null
    /**
     * Mirrors isUserAuthorized through a collector started in onCreate. It is false until the
     * first value arrives, so an earlier downloadMagazine goes through sign-in.
     */
    private var isLoggedIn = false
    /**
     * Observable state, so the composition recomposes and can show MiniPlayer once connectPlayer
     * delivers the controller.
     */
    private var mediaController by mutableStateOf<MediaController?>(null)
    /**
     * Set only by setABook. MiniPlayer needs it together with mediaController.
     */
    private var currentABook by mutableStateOf<ABookDto?>(null)

    private val installListener = InstallStateUpdatedListener { state ->
        if (state.installStatus() == InstallStatus.DOWNLOADED) {
            // DOWNLOADED means the update is fetched but not installed. The event carries the
            // manager, which the dialog's install action completes with completeUpdate.
            errorEventsBus.sendErrorEvent(ErrorEvent.HandleRestartNeeded(appUpdateManager))
        }
    }

    /**
     * The result is not read. The update flow only needs a registered launcher to start from.
     */
    private val updateLauncher = registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) {}

    /**
     * RESULT_OK and RESULT_FIRST_USER are a sign-in: screens reload, and a favourite or download
     * that waited for it goes ahead. RESULT_CANCELED drops them.
     */
    private val authLauncher = registerForActivityResult(AuthorizationResultContract()) { result ->
        if (result == Activity.RESULT_OK || result == Activity.RESULT_FIRST_USER) {
            eventsBus.sendEvent(Event.UpdateContent)
            // The pending favourite is replayed as UpdateFav with true, and the pending download
            // starts right away.
            viewModel.getSavedToggleData()?.let { eventsBus.sendEvent(Event.UpdateFav(it, true)) }
            viewModel.getSavedDownloadData()?.let { startDownload(it) }
        }
        // Both pending items are cleared after they were read, whatever the result, so a later
        // sign-in can't replay them.
        viewModel.setFavouriteData(null)
        viewModel.setDownloadData(null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()

        appUpdateManager = AppUpdateManagerFactory.create(this)
        // The listener is registered before the update check runs.
        appUpdateManager.registerListener(installListener)
        UpdateHelper.checkUpdate(appUpdateManager, updateLauncher, this, Helpers.isGooglePlayServicesAvailable(this))

        viewModel.sendNewToken()
        // A launching link carrying a sid query parameter hands it to the view model for sign-in.
        intent?.data?.getQueryParameter("sid")?.let { viewModel.sendSidForAuth(it) }
        // Runs in lifecycleScope, so it stops when the activity is destroyed.
        lifecycleScope.launch { viewModel.isUserAuthorized().collect { isLoggedIn = it } }
        watchNetwork()
        connectPlayer()

        setContent {
            // Kept in the field as well, for use by callbacks outside the composition.
            val navController = rememberNavController().also { this.navController = it }
            val loggedIn by viewModel.isUserAuthorized().collectAsState(false)
            val isDarkTheme = remember { mutableStateOf(false) }
            val density = LocalDensity.current
            // The pixel heights are recomputed only when density changes. At density 2.0, the 75dp
            // app bar is 150px and the 60dp category bar is 120px.
            val connection = remember(density) {
                with(density) {
                    CollapsingAppBarNestedScrollConnection(75.dp.roundToPx(), 60.dp.roundToPx())
                }
            }
            val isRu = remember { LanguageUtils.getCurrentLocale(this).language == "ru" }

            AppTheme.AppTheme(
                navController = navController,
                areSystemBarsShown = isDarkTheme,
                topBar = { Toolbar(loggedIn, isDarkTheme, connection) { launchAuthorization() } },
            ) {
                DialogRenderScreen(
                    onAuthClick = { launchAuthorization() },
                    onHomeClick = { navController.navigate(NavigationItem.Home.route) { navigateToHome(this) } },
                    onFaqClick = { navController.navigate(NavigationItem.Faq.route) },
                    onProfileClick = { navController.navigate(NavigationItem.Profile.route) },
                    onOfflineClick = { navController.navigate(NavigationItem.Offline.route) },
                    onInstallClick = { appUpdateManager.completeUpdate() },
                ) {
                    BottomNavGraph(navController, BottomMenuHelper.getBottomMenuItems(), onDoubleClick = {}) {
                        // The current route is read so the mini player can be hidden on the
                        // audiobook reader.
                        val route = navController.currentBackStackEntryAsState().value?.destination?.route
                        Column(Modifier.fillMaxSize()) {
                            Box(Modifier.weight(1f)) { Navigation(mediaController, connection, isRu) }
                            val player = mediaController
                            val book = currentABook
                            // The player shows only with a connected controller, a set audiobook,
                            // at least one queued item, and a screen other than the audiobook
                            // reader.
                            if (player != null && book != null && player.mediaItemCount > 0 &&
                                route != NavigationItem.AudioBookReader.route
                            ) {
                                MiniPlayer(player, book, coilNetwork, navController)
                            }
                        }
                    }
                }
            }
            // The graph is set once the screens' content is composed; its first entry marks that.
            LaunchedEffect(navController) {
                // Suspends until the graph's first back-stack entry exists, so the push navigation
                // below has a graph to navigate in.
                navController.currentBackStackEntryFlow.first()
                openPushTarget(intent)
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent replaces the stored intent, so later reads of intent see this one.
        setIntent(intent)
        // The deep link and any push extras of the same intent are both acted on.
        navController?.handleDeepLink(intent)
        openPushTarget(intent)
    }

    override fun onDestroy() {
        // The controller is released here. connectPlayer releases one that connects after this
        // point.
        appUpdateManager.unregisterListener(installListener)
        mediaController?.release()
        super.onDestroy()
    }

    fun launchAuthorization() = authLauncher.launch(Unit)

    /**
     * Kept until the next sign-in result, so a favourite tapped while signed out is applied after
     * signing in.
     */
    fun toggleFavourite(body: ToggleActionBody) = viewModel.setFavouriteData(body)

    /**
     * Signed out, the download waits for sign-in; signed in, the worker fetches the issue and
     * each change of its state reaches the screens as UpdateDownloadContentStatus.
     */
    fun downloadMagazine(model: OfflineDownloadData) {
        // Signed out, the download is parked in the view model and sign-in starts. authLauncher
        // starts it after a successful result.
        if (isLoggedIn) startDownload(model) else {
            viewModel.setDownloadData(model)
            launchAuthorization()
        }
    }

    private fun startDownload(model: OfflineDownloadData) {
        // DATE_CREATED is formatted with Locale.US, so its digits stay ASCII whatever the app
        // language.
        val request = OneTimeWorkRequestBuilder<DownloadWorker>()
            .setInputData(
                workDataOf(
                    DownloadWorker.MAG_ID to model.magazineId,
                    DownloadWorker.ISSUE_ID to model.issueId,
                    DownloadWorker.MAG_NAME to model.magName,
                    DownloadWorker.ISSUE_NAME to model.issueName,
                    DownloadWorker.THUMB_URL to model.thumbUrl,
                    DownloadWorker.DATE_PUBLISHED to model.datePublished,
                    DownloadWorker.DATE_CREATED to SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(Date()),
                )
            )
            .build()
        val workManager = WorkManager.getInstance(this)
        // The unique name is per issue. With KEEP, a request for an issue that already has
        // unfinished work under that name is dropped and the existing work continues.
        workManager.enqueueUniqueWork("download_${model.issueId}", ExistingWorkPolicy.KEEP, request)
        // Observed with the activity as lifecycle owner, so updates stop once it is destroyed.
        workManager.getWorkInfoByIdLiveData(request.id).observe(this) { info ->
            if (info != null) onDownloadWorkChanged(info)
        }
    }

    private fun onDownloadWorkChanged(info: WorkInfo) {
        // Every state change sends the event, not only the final one.
        eventsBus.sendEvent(Event.UpdateDownloadContentStatus)
        // Only error code -2 gets the toast. Other failures, or a missing code read as 0, send
        // just the event.
        if (info.state == WorkInfo.State.FAILED && info.outputData.getInt(DownloadWorker.ERROR_CODE, 0) == -2) {
            showToast("Недостаточно памяти")
        }
    }

    /**
     * Saves a file (an audiobook's text, say) to the device's Downloads through the system
     * download manager.
     */
    fun downloadContent(url: String, name: String) {
        // name serves both as the notification title and as the file name in Downloads.
        val request = DownloadManager.Request(Uri.parse(url))
            .setTitle(name)
            .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, name)
        (getSystemService(DOWNLOAD_SERVICE) as DownloadManager).enqueue(request)
    }

    fun setJournal(journalDto: JournalDto) =
        viewModel.setNewSavedData(SavedContentEntity(SavedContentType.JOURNAL, journalDto = journalDto))

    fun setEBook(eBookDto: EBookDto) =
        viewModel.setNewSavedData(SavedContentEntity(SavedContentType.EBOOK, eBookDto = eBookDto))

    fun setABook(aBookDto: ABookDto) {
        currentABook = aBookDto
        viewModel.setNewSavedData(SavedContentEntity(SavedContentType.ABOOK, aBookDto = aBookDto))
    }

    /**
     * The tracker's loss of the network shows the no-internet dialog; its return hides it and
     * lets the screens reload.
     */
    private fun watchNetwork() = lifecycleScope.launch {
        // A first Available with no loss of network before it does nothing, so a normal start
        // doesn't reload the screens.
        var wasOffline = false
        viewModel.networkStatus.collect { status ->
            when (status) {
                NetworkStatus.Unavailable -> {
                    wasOffline = true
                    errorEventsBus.sendErrorEvent(ErrorEvent.HandleNoInternet)
                }
                NetworkStatus.Available -> if (wasOffline) {
                    wasOffline = false
                    errorEventsBus.sendErrorEvent(ErrorEvent.HandleInternet)
                    eventsBus.sendEvent(Event.UpdateContent)
                }
                NetworkStatus.Unknown -> {}
            }
        }
    }

    private fun connectPlayer() {
        // Targets the PlayBackService session inside this app.
        val token = SessionToken(this, ComponentName(this, PlayBackService::class.java))
        val future = MediaController.Builder(this, token).buildAsync()
        future.addListener({
            // If connecting fails, mediaController stays null and the mini player never shows.
            runCatching {
                val controller = future.get()
                // A controller that arrives after onDestroy has run is released at once, since
                // onDestroy can no longer release it.
                if (isDestroyed) controller.release() else mediaController = controller
            }
        }, mainExecutor)
    }

    /**
     * A push notification names its content in the extras type, magOrNewsId, issueId and
     * articleId; each type opens its screen.
     */
    private fun openPushTarget(intent: Intent?) {
        // An intent with no type extra isn't a push and is ignored.
        val type = intent?.getStringExtra("type") ?: return
        // This returns before removing type, so a call made too early leaves the extra for the
        // call after the graph is ready.
        val navController = navController ?: return
        // A missing or non-numeric id becomes 0. Each route below is built with whatever ids it
        // needs.
        val id = intent.getStringExtra("magOrNewsId")?.toIntOrNull() ?: 0
        val issueId = intent.getStringExtra("issueId")?.toIntOrNull() ?: 0
        val articleId = intent.getStringExtra("articleId")?.toIntOrNull() ?: 0
        // Removing type makes sure the same intent opens its target only once.
        intent.removeExtra("type")
        // The "issues" route is MagazineReader plus "/id/issueId/0/false". Any other type opens
        // nothing.
        when (type) {
            "journals" -> navController.navigate(NavigationItem.MagazineDetails.route + "/$id")
            "issues" -> navController.navigate(NavigationItem.MagazineReader.route + "/$id/$issueId/0/false")
            "articles" -> navController.navigate(Helpers.getArticleReaderRoute(articleId, id, issueId, 0))
            "news" -> navController.navigate(Helpers.getNewsReaderRoute(id, 0))
        }
    }

    companion object {
        /**
         * Home opens as the only screen on the stack.
         */
        fun navigateToHome(builder: NavOptionsBuilder) {
            // Home is popped inclusively and then pushed as a single top, so a stack of Home,
            // Magazines and Details becomes Home alone.
            builder.popUpTo(NavigationItem.Home.route) { setPopUpToInclusive(this) }
            builder.launchSingleTop = true
        }

        fun setPopUpToInclusive(builder: PopUpToBuilder) {
            builder.inclusive = true
        }
    }
}
