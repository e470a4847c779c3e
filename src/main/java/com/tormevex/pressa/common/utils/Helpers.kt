/*
 * Collects stateless helpers and small Compose utilities used across the app, grouped in one
 * object so callers import the extensions they need. Navigation builders share one pop-to-start
 * pattern; the file helpers build the offline magazine zip path and delete trees depth-first; the
 * Compose helpers turn view-tree callbacks, layout positions and scroll positions into state that
 * drives recomposition. Nothing here holds state between calls except what each composable keeps
 * through remember, which is keyed to its own state object or view.
 */
package com.tormevex.pressa.common.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Build
import android.os.Environment
import android.text.Html
import android.text.Spanned
import android.view.View
import android.view.ViewTreeObserver
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.material3.adaptive.currentWindowAdaptiveInfo
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.navigation.NavController
import androidx.navigation.NavOptionsBuilder
import androidx.window.core.layout.WindowWidthSizeClass
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.tormevex.pressa.data.local.states.UpdateFavStates
import com.tormevex.pressa.ui.navigation.NavigationItem
import com.tormevex.pressa.ui.theme.AppTheme
import java.io.File
import java.net.URLDecoder
import java.util.regex.Pattern
import kotlin.math.atan2
import kotlin.math.max
import kotlin.math.min

object Helpers {

    fun NavOptionsBuilder.mainScreenFixNav(
        navController: NavController,
        saveState: Boolean = true,
        restoreState: Boolean = true,
    ) {
        // If the graph has no start route, no popUpTo is added and only the single-top and restore
        // flags apply.
        navController.graph.startDestinationRoute?.let { route ->
            popUpTo(route) {
                this.saveState = saveState
            }
        }
        // Reusing an existing top entry stops repeated taps on a main tab from stacking copies of
        // it.
        launchSingleTop = true
        this.restoreState = restoreState
    }

    /**
     * Same pop-to-start pattern as mainScreenFixNav, but the popped stack's state is discarded and
     * nothing is restored, so the audio screen always opens fresh.
     */
    fun NavOptionsBuilder.audioScreenFixNav(navController: NavController) {
        navController.graph.startDestinationRoute?.let { route ->
            popUpTo(route) {
                saveState = false
            }
        }
        launchSingleTop = true
        restoreState = false
    }

    /**
     * The extra modifier is applied before the drawBehind, so its effects wrap the shadow drawing
     * too.
     */
    fun Modifier.shadow(
        color: Color = Color.Black,
        cornerRadius: Dp = 0.dp,
        blurRadius: Dp = 0.dp,
        offsetY: Dp = 0.dp,
        offsetX: Dp = 0.dp,
        spread: Dp = 0.dp,
        modifier: Modifier = Modifier
    ) = this.then(
        modifier.drawBehind {
            // Below API 29 the block draws nothing, so the shadow is simply absent on older
            // devices.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val paint = Paint()
                val frameworkPaint = paint.asFrameworkPaint()
                val spreadPixel = spread.toPx()
                // The rectangle grows by spread on every side and then shifts by the offsets; for
                // a 100x50 px box with 4 px spread and 2 px offsetY it spans left -4, top -2,
                // right 104, bottom 56.
                val leftPixel = (0f - spreadPixel) + offsetX.toPx()
                val topPixel = (0f - spreadPixel) + offsetY.toPx()
                val rightPixel = (size.width + spreadPixel) + offsetX.toPx()
                val bottomPixel = (size.height + spreadPixel) + offsetY.toPx()

                // A zero blur leaves the mask filter unset, giving a hard-edged rounded rectangle.
                if (blurRadius != 0.dp) {
                    frameworkPaint.maskFilter =
                        (BlurMaskFilter(blurRadius.toPx(), BlurMaskFilter.Blur.NORMAL))
                }

                frameworkPaint.color = color.toArgb()
                drawContext.canvas.drawRoundRect(
                    left = leftPixel,
                    top = topPixel,
                    right = rightPixel,
                    bottom = bottomPixel,
                    radiusX = cornerRadius.toPx(),
                    radiusY = cornerRadius.toPx(),
                    paint = paint
                )
            }
        }
    )

    @SuppressLint("UseKtx")
    fun getBitmapFromVectorDrawable(context: Context, drawableId: Int): Bitmap {
        val drawable = context.getDrawable(drawableId)

        // Throws if the id resolves to no drawable; the drawable must also report a positive
        // intrinsic size, or createBitmap throws.
        val bitmap = Bitmap.createBitmap(drawable!!.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)

        return bitmap
    }

    fun swipeDirection(x: Float, y: Float): SwipeDirection {
        // Arguments are passed as atan2(x, y), so the angle is measured from the positive y axis
        // towards positive x: x=1, y=0 gives 90, and x=0, y=-1 gives 180.
        var angle = atan2(x.toDouble(), y.toDouble()) / Math.PI * 180
        // Adjust the range from [-180, 180] to [0, 360]
        if (angle < 0) {
            angle += 360
        }

        // Boundaries are inclusive and checked in order, so exactly 135 is RIGHT, 225 is TOP and
        // 315 is LEFT; anything from 315 through 360 or below 45 is BOTTOM, such as x=0, y=1 at 0
        // degrees.
        return if (angle in 45.0..135.0) {
            SwipeDirection.RIGHT
        } else if (angle in 135.0..225.0) {
            SwipeDirection.TOP
        } else if (angle in 225.0..315.0) {
            SwipeDirection.LEFT
        } else {
            SwipeDirection.BOTTOM
        }
    }

    /**
     * Keeps the count between 2 and 4: eight cores give min(7, 4) = 4, while two cores give min(1,
     * 4) = 1, raised to 2.
     */
    fun getMaxConcurrentWorkersCount() =
        max(2, min(Runtime.getRuntime().availableProcessors() - 1, 4))

    // Function to get a list of email addresses from a given text content(string)
    fun getEmailAddressesInString(text: String): List<String> {
        val regex = "[A-Z0-9a-z._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,6}"
        val pattern: Pattern = Pattern.compile(regex)
        val matcher = pattern.matcher(text)
        val emailList: MutableList<String> = ArrayList()
        // Matches are collected in text order; duplicates are kept and no match yields an empty
        // list.
        while (matcher.find()) emailList.add(matcher.group())
        return emailList
    }

    /**
     * Comparison is an exact string match against route templates, so a filled-in route such as
     * one with real ids does not match the magazine template.
     */
    fun isPaidItem(currentRoute: String): Boolean =
        currentRoute in listOf(
            NavigationItem.MagazineReader.route + "/{magId}/{issueId}/{startingPage}/{offlineMode}",
            NavigationItem.ArticleReader.route,
            NavigationItem.BookReader.route,
            NavigationItem.AudioBookReader.route,
        )

    /**
     * Any other status, including an empty or unknown string, counts as active.
     */
    fun isProfileActive(status: String): Boolean =
        status != "unactive" && status != "not-exist"

    fun String.replacerWithDecode(): String {
        val escaped = try {
            // A percent sign not followed by two hex digits is rewritten to "%25", so URLDecoder
            // receives only valid escapes: "50% off%20now" becomes "50%25 off%20now" and decodes
            // to "50% off now".
            Pattern.compile("%(?![0-9a-fA-F]{2})")
                .matcher(this).replaceAll("%25")
        } catch (e: Exception) {
            e.printStackTrace()
            return this
        }
        return try {
            // URLDecoder also turns every plus sign into a space; if decoding still fails, the
            // escaped but undecoded text is returned.
            URLDecoder.decode(escaped, "utf-8")
        } catch (e: Exception) {
            e.printStackTrace()
            escaped
        }
    }

    /**
     * The image getter resolves img tags; no tag handler is given, so tags Html does not know are
     * dropped.
     */
    fun getSpannedText(text: String, htmlImageGetter: HtmlImageGetter): Spanned =
        Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY, htmlImageGetter, null)

    /**
     * Any result other than SUCCESS, such as an update being required, counts as unavailable.
     */
    fun isGooglePlayServicesAvailable(activity: Activity) =
        GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(activity) == ConnectionResult.SUCCESS

    /**
     * Keeps only the part of the template before its first slash and appends real ids, e.g. ids 12
     * and 3 give "<prefix>/12/3".
     */
    fun getNewsReaderRoute(newsId: Int, categoryId: Int) =
        NavigationItem.NewsReader.route.substringBefore("/").plus("/$newsId/$categoryId")

    fun getArticleReaderRoute(catId: Int, issueId: Int, markCounter: Int, readerMode: Int) =
        NavigationItem.ArticleReader.route.substringBefore("/").let {
            "$it/$catId/$issueId/$markCounter/$readerMode"
        }

    /**
     * The issue id comes first: magId 7 and issueId 42 give "42_7.zip".
     */
    fun getOfflineMagFileName(magId: Int, issueId: Int): String {
        return "${issueId}_${magId}.zip"
    }

    fun getOfflineMagFilePath(context: Context, magId: Int, issueId: Int): String {
        val offlineMagFileName = getOfflineMagFileName(magId, issueId)
        return getOfflineMagFilesDir(context) + "/" + offlineMagFileName
    }

    fun getOfflineMagFilesDir(context: Context): String? =
        context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)?.absolutePath

    /**
     * Deletes depth-first and stops at the first child that cannot be removed, leaving the rest in
     * place and returning false.
     */
    fun deleteDir(dir: File): Boolean {
        if (dir.exists() && dir.isDirectory) {
            // A directory whose listing cannot be read counts as a failure rather than as empty.
            val files = dir.listFiles() ?: return false
            for (file in files) {
                val deleted = if (file.isDirectory) deleteDir(file) else deleteFile(file)
                if (!deleted) return false
            }
            // Also succeeds if the directory vanished in the meantime; a path that is missing or
            // not a directory returns true untouched.
            return dir.delete() || !dir.exists()
        }
        return true
    }

    fun deleteFile(file: File): Boolean {
        if (!file.exists()) return true
        // Non-regular entries are left alone and still reported as success.
        if (!file.isFile) return true
        return file.delete() || !file.exists()
    }

    @Composable
    fun keyboardAsState(): State<Boolean> {
        val view = LocalView.current
        val keyboardState = remember { mutableStateOf(false) }
        // Keyed on density, so the listener is re-registered when density changes and removed when
        // the composable leaves.
        DisposableEffect(LocalDensity.current) {
            // Runs before every frame and reads the IME inset visibility from the root insets;
            // returning true lets the frame draw.
            val listener = ViewTreeObserver.OnPreDrawListener {
                keyboardState.value = ViewCompat.getRootWindowInsets(view)
                    ?.isVisible(WindowInsetsCompat.Type.ime()) == true
                true
            }
            view.viewTreeObserver.addOnPreDrawListener(listener)
            onDispose {
                view.viewTreeObserver.removeOnPreDrawListener(listener)
            }
        }
        return rememberUpdatedState(keyboardState.value)
    }

    // Runs [onNotVisible] once the element lies completely within the view's visible area.
    fun Modifier.onNotVisible(
        onNotVisible: () -> Unit
    ): Modifier = composed {
        val view = LocalView.current
        // Null until the first layout pass, so nothing fires before the position is known.
        val isVisible = remember { mutableStateOf<Boolean?>(null) }

        if (isVisible.value == true) {
            // Keyed on the value, it fires once when it turns true; if it turns false and later
            // true again, the block re-enters composition and fires again.
            LaunchedEffect(isVisible.value) {
                onNotVisible()
            }
        }

        onGloballyPositioned { coordinates ->
            isVisible.value = isCompletelyVisible(coordinates, view)
        }
    }

    private fun isCompletelyVisible(coordinates: LayoutCoordinates, view: View): Boolean {
        // Detached layouts and views with no visible area count as not fully visible.
        if (!coordinates.isAttached) return false
        val screenRect = Rect()
        if (!view.getGlobalVisibleRect(screenRect)) return false
        val windowBounds = coordinates.boundsInWindow()
        // Every edge of the element's window bounds must lie inside the view's visible rectangle;
        // partly clipped elements return false.
        return windowBounds.top >= screenRect.top &&
            windowBounds.left >= screenRect.left &&
            windowBounds.right <= screenRect.right &&
            windowBounds.bottom <= screenRect.bottom
    }

    // True while the list is at rest or being scrolled towards its start.
    @Composable
    fun LazyListState.isListScrollingUp(): Boolean {
        var previousIndex by remember(this) { mutableIntStateOf(firstVisibleItemIndex) }
        var previousScrollOffset by remember(this) { mutableIntStateOf(firstVisibleItemScrollOffset) }
        // The derived state writes the current position back into the previous-value holders, so
        // each read compares against the last observed position.
        return remember(this) {
            derivedStateOf {
                // A changed first index decides by index alone: moving from item 3 to 2 gives
                // true; within the same item, offset 120 to 80 gives true, 80 to 120 false, and
                // equal offsets true.
                if (previousIndex != firstVisibleItemIndex) {
                    previousIndex > firstVisibleItemIndex
                } else {
                    previousScrollOffset >= firstVisibleItemScrollOffset
                }.also {
                    previousIndex = firstVisibleItemIndex
                    previousScrollOffset = firstVisibleItemScrollOffset
                }
            }
        }.value
    }

    // True while the grid is at rest or being scrolled towards its start.
    @Composable
    fun LazyGridState.isGridScrollingUp(): Boolean {
        var previousIndex by remember(this) { mutableIntStateOf(firstVisibleItemIndex) }
        var previousScrollOffset by remember(this) { mutableIntStateOf(firstVisibleItemScrollOffset) }
        // Same comparison as isListScrollingUp, applied to the grid's first visible item and its
        // offset.
        return remember(this) {
            derivedStateOf {
                if (previousIndex != firstVisibleItemIndex) {
                    previousIndex > firstVisibleItemIndex
                } else {
                    previousScrollOffset >= firstVisibleItemScrollOffset
                }.also {
                    previousIndex = firstVisibleItemIndex
                    previousScrollOffset = firstVisibleItemScrollOffset
                }
            }
        }.value
    }

    fun getCurrentFavState(magFavStates: UpdateFavStates, id: Int): UpdateFavStates =
        when {
            // A Loading state for a different magazine is shown as Updated, so only the item whose
            // id matches sees the loading state.
            magFavStates is UpdateFavStates.Loading && magFavStates.magId != id -> UpdateFavStates.Updated
            else -> magFavStates
        }

    /**
     * With all filters selected the result is "Sort. prefix"; otherwise filters are appended with
     * commas, e.g. "Sort, a, b", and an empty list leaves just sortStr.
     */
    fun filterFormatter(sortStr: String, filters: List<String>,
        isFilterAll: Boolean, prefix: String): String =
        if (isFilterAll) "$sortStr. $prefix" else filters.fold(sortStr) { acc, filter -> "$acc, $filter" }

    fun profileFormatHolder(string: String): String {
        val mts = if (BuilderHelpers.isMts()) 1 else 0
        // All non-digits are stripped before slicing; too few digits make substring throw.
        val digits = Regex("\\D").replace(string, "")
        // With the flag off, "79161234567" splits into 7, 916, 123, 45, 67 and formats as "+7
        // (916) 123-45-67"; with it on, the area code is one digit shorter and every later cut
        // shifts left by one.
        val country = digits.substring(0, 1)
        val code = digits.substring(1, 4 - mts)
        val first = digits.substring(4 - mts, 7 - mts)
        val second = digits.substring(7 - mts, 9 - mts)
        val rest = digits.substring(9 - mts)
        return "+$country ($code) $first-$second-$rest"
    }

    fun Activity.hideBarsByOrientation() {
        // Content is drawn edge to edge, and hidden bars reappear briefly on a swipe from the
        // screen edge.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        val insetsController = WindowCompat.getInsetsController(window, window.decorView)
        insetsController.systemBarsBehavior =
            WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        // Landscape hides both status and navigation bars; any other orientation shows them again,
        // so call this after each configuration change.
        if (this.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            insetsController.hide(WindowInsetsCompat.Type.statusBars())
            insetsController.hide(WindowInsetsCompat.Type.navigationBars())
        } else {
            insetsController.show(WindowInsetsCompat.Type.statusBars())
            insetsController.show(WindowInsetsCompat.Type.navigationBars())
        }
    }

    @Composable
    fun Modifier.getModifierForWidth(): Modifier {

        val windowSizeClass = currentWindowAdaptiveInfo().windowSizeClass.windowWidthSizeClass

        // Compact widths fill the available width; wider windows are set to 70% of the theme's
        // screen width.
        return when (windowSizeClass) {
            WindowWidthSizeClass.COMPACT -> this.fillMaxWidth()
            else -> this.width(AppTheme.screenWidth * 0.7f).fillMaxWidth()
        }
    }

    @Composable
    fun getButtonWidth(): Dp =
        when (currentWindowAdaptiveInfo().windowSizeClass.windowWidthSizeClass) {
            // Compact windows get the full theme screen width; all wider classes get a fixed 400
            // dp.
            WindowWidthSizeClass.COMPACT -> AppTheme.screenWidth
            else -> 400.dp
        }
}
