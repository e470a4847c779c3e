package com.tormevex.pressa.ui.compose.screens.bookDetails

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.layout
import androidx.compose.ui.unit.dp
import coil3.compose.rememberAsyncImagePainter
import com.tormevex.pressa.common.locale.Vocabulary
import com.tormevex.pressa.common.locale.copyright
import com.tormevex.pressa.common.locale.hours
import com.tormevex.pressa.common.locale.listen
import com.tormevex.pressa.common.locale.mayLike
import com.tormevex.pressa.common.locale.min
import com.tormevex.pressa.common.locale.read
import com.tormevex.pressa.common.utils.CoilNetwork
import com.tormevex.pressa.common.utils.CollapsingAppBarNestedScrollConnection
import com.tormevex.pressa.common.utils.DateUtils
import com.tormevex.pressa.common.utils.Helpers
import com.tormevex.pressa.data.local.states.BookDetailsStates
import com.tormevex.pressa.data.remote.dto.ABookDto
import com.tormevex.pressa.data.remote.dto.EBookDto
import com.tormevex.pressa.ui.compose.components.AnimatedLoader
import com.tormevex.pressa.ui.compose.components.BookInfo
import com.tormevex.pressa.ui.compose.components.GradientButton
import com.tormevex.pressa.ui.compose.components.ImageWithPlaceholder
import com.tormevex.pressa.ui.compose.screens.home.HomeBookContent
import com.tormevex.pressa.ui.navigation.NavigationItem
import com.tormevex.pressa.ui.theme.AppTheme
import com.tormevex.pressa.viewModels.BookDetailsViewModel
import com.squareup.moshi.Moshi
import java.net.URLEncoder
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject

/**
 * The view model and the image network helper come from Koin by default, so callers normally pass
 * only the book id and the app bar's scroll connection.
 */
@Composable
fun BookDetailsScreen(
    bookId:String,
    connection: CollapsingAppBarNestedScrollConnection,
    model: BookDetailsViewModel = koinViewModel(),
    network: CoilNetwork = koinInject()
) {
    // The click lambdas below capture this controller to navigate to the reader screens.
    val navController = AppTheme.navController

    // The key is Unit, so loading runs once when the screen enters composition; a different bookId
    // passed while the screen stays composed does not start another load.
    LaunchedEffect(Unit) {
        model.loadBookContent(bookId)
    }
    // Reading value here makes every new emission of detailBook recompose the screen, which
    // switches between the loader and the content.
    val state = model.detailBook.collectAsState().value
    if (state is BookDetailsStates.Success) {

            // nestedScroll sits before verticalScroll, so it is an ancestor of the scroll node and
            // the connection receives the scroll events this column dispatches.
            Column(
                modifier = Modifier
                    .nestedScroll(connection)
                    .padding(horizontal = 24.dp)
                    .verticalScroll(rememberScrollState())
            ) {
                Card(
                    modifier = Modifier.padding(
                        top = 6.dp,
                        bottom = 24.dp),
                    shape =  CardDefaults.shape,
                    elevation = CardDefaults.cardElevation(defaultElevation = 12.dp),
                ) {
                    // The image URL comes from network.getUrlBuilder applied to the preview field;
                    // fillMaxWidth with aspectRatio(1f) makes the cover a square as wide as the
                    // padded column.
                    ImageWithPlaceholder(
                        rememberAsyncImagePainter(network.getUrlBuilder(state.bookDetails.preview)),
                        {},
                        contentDescription = "",

                        modifier = Modifier
                            .fillMaxWidth()
                            .aspectRatio(1f)
                    )
                }

                BookInfo(
                    authors = state.bookDetails.authors,
                    genres = state.bookDetails.genres,
                    bookName = state.bookDetails.name,
                    annotation = state.bookDetails.annotation

                )

                Column(
                    modifier = Modifier
                        .fillMaxWidth(),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Row(
                        modifier = Modifier
                            .padding(vertical = 24.dp)
                            .fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(12.dp)
                    ) {
                        // With no duration no listen button is composed, so the read button is the
                        // only weighted child in the row and its 0.4 weight takes all of the row's
                        // width.
                        if(state.bookDetails.duration == null){

                        }else{
                            val listenUrl = listen(Vocabulary.localization)
                            // The duration is formatted with the localized hour and minute labels,
                            // and the result is appended to the localized listen label to form the
                            // button text.
                            val durationStr = DateUtils.getHoursAndMinutes(
                                state.bookDetails.duration,
                                hours(Vocabulary.localization),
                                min(Vocabulary.localization)
                            )
                            val buttonName = "$listenUrl $durationStr"
                            // The click converts the details to an ABookDto, serializes it to JSON
                            // and URL-encodes it so the JSON fits in one route segment, then puts
                            // the result in place of the {aBookDto} placeholder.
                            GradientButton(
                                onClick = {
                                    val bookUrls = Moshi.Builder()
                                        .build()
                                        .adapter(ABookDto::class.java)
                                        .lenient()
                                        .toJson(state.bookDetails.convertToABookDto())
                                    val json = URLEncoder.encode(bookUrls, "UTF-8")
                                    val url = NavigationItem.AudioBookReader.route.replace(
                                        oldValue = "{aBookDto}", newValue =
                                            json
                                    )
                                    navController.navigate(url){
                                        // This runs with Helpers as receiver inside the navigate
                                        // options block, so whatever options audioScreenFixNav
                                        // sets apply to this navigation.
                                        with(Helpers) { audioScreenFixNav(navController) }
                                    }
                                },
                                containerColor = Color(0xFF922790),
                                contentColor = Color(0xFFCE138C),
                                text = buttonName,
                                modifier = Modifier
                                    .height(50.dp)
                                    .weight(0.6f)

                            )
                        }
                        val readText = read(Vocabulary.localization)
                        // The read click uses only the first e-file whose type is exactly "epub";
                        // with no such file the value handed to toJson is null. A book with no
                        // authors gets an empty author name.
                        GradientButton(
                            onClick = {
                                val bookUrls = Moshi.Builder()
                                    .build()
                                    .adapter(EBookDto::class.java)
                                    .lenient()
                                    .toJson(
                                        state.bookDetails.eFiles.firstOrNull {
                                            it.type == "epub"
                                        }?.let { eFile ->
                                            EBookDto(
                                                imageUrl = state.bookDetails.eBookPreview,
                                                efile = eFile,
                                                authorName = state.bookDetails.authors.firstOrNull()?.name ?: "",
                                                bookName = state.bookDetails.name
                                            )
                                        })
                                val json = URLEncoder.encode(bookUrls, "UTF-8")
                                val url = NavigationItem.BookReader.route.replace(
                                    oldValue = "{bookUrls}", newValue =
                                    json
                                )
                                navController.navigate(url)
                            },
                            containerColor = Color(0xFF2E2E8D),
                            contentColor = Color(0xFF6E2F92),
                            text = readText,
                            modifier = Modifier
                                .height(50.dp)
                                .weight(0.4f)
                        )
                    }
                    Text(
                        text = "${copyright(Vocabulary.localization)} Smart Reading",
                        color = Color(0xFF6F6F6F)
                    )


                    // Example at density 1 with maxWidth 312: the child is measured with up to 360
                    // and reports 360. The parent coerces that to 312 and centers the child, so 24
                    // spills out on each side. The gradient and fillMaxWidth come after layout, so
                    // they apply to the widened width.
                    Column(
                        modifier =  Modifier
                            // Lets the content span past the 24.dp horizontal padding on both sides
                            .layout { measurable, constraints ->
                                val placeable = measurable.measure(
                                    constraints.copy(maxWidth = 48.dp.roundToPx() + constraints.maxWidth)
                                )
                                layout(placeable.width, placeable.height) {
                                    placeable.placeRelative(0, 0)
                                }
                            }
                            .background(Brush.verticalGradient(listOf(Color.Transparent, Color.White)))
                            .fillMaxWidth()
                    ) {
                        // The related books come from the same Success state and use the localized
                        // "may like" header.
                        HomeBookContent(
                            books = state.books,
                            navController = navController,
                            headerText = mayLike(Vocabulary.localization)
                        )
                        // The spacer adds room at the bottom, inside the gradient, below the last
                        // related book.
                        Spacer(modifier = Modifier.height(24.dp))
                    }
                }
            }

    }else{
        // Every state other than Success, such as loading or failure, shows the same loader.
        AnimatedLoader()
    }
}
