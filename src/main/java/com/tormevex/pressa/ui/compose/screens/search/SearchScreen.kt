/*
 * Builds a search screen where one text field drives two kinds of search on a shared view model.
 * Each keystroke asks for top-magazine suggestions, while the keyboard's search action or the
 * arrow icon runs a full search of articles and magazines. The model's initialization flag and
 * suggestion state are collected as Compose state, so changes to either recompose the layout. Once
 * initialized, a tumbler switches between magazine and article results, laid out one way for
 * compact windows and another for wider ones. Suggestions show in a card under the field only
 * while the keyboard is open and the query is non-empty.
 */
package com.tormevex.pressa.ui.compose.screens.search

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.adaptive.currentWindowAdaptiveInfo
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.window.core.layout.WindowWidthSizeClass
import com.tormevex.pressa.R
import com.tormevex.pressa.common.locale.Vocabulary
import com.tormevex.pressa.common.locale.search
import com.tormevex.pressa.common.locale.searchResults
import com.tormevex.pressa.common.utils.Helpers
import com.tormevex.pressa.data.local.states.SearchRecMagStates
import com.tormevex.pressa.ui.compose.components.Tumbler
import com.tormevex.pressa.ui.theme.AppTheme
import com.tormevex.pressa.viewModels.SearchViewModel
import org.koin.androidx.compose.koinViewModel
import com.tormevex.pressa.ui.theme.searchFieldShape

/**
 * The view model defaults to the instance Koin supplies, but a caller can pass its own.
 */
@Composable
fun SearchScreen(
    model: SearchViewModel = koinViewModel()
) {
    val navController = AppTheme.navController
    // Shared with Tumbler through isLeft: true shows magazine results and false shows article
    // results. rememberSaveable keeps the choice across configuration changes such as rotation.
    val isActive = rememberSaveable { mutableStateOf(true) }
    // The field's text lives here, not in the model; the model sees it only through the search
    // calls. Its lastQuery is compared against this value to pick the trailing icon.
    val query = rememberSaveable { mutableStateOf("") }
    // Keyboard visibility drives three things below: the Box alignment, whether wide-window
    // results show, and whether the suggestion card shows.
    val keyboardVisible = Helpers.keyboardAsState().value
    val focusManager = LocalFocusManager.current
    val isInitialize = model.isInitialize.collectAsState().value
    val topMags = model.topMagRes.collectAsState().value
    // COMPACT selects the stacked layout, and every other width class falls through to the row
    // layout.
    val windowSize = currentWindowAdaptiveInfo().windowSizeClass.windowWidthSizeClass

    // Before initialization, on a compact window with the keyboard hidden, the field is centered.
    // Otherwise it is pinned to the top, so results and suggestions sit beneath it.
    Box(modifier = Modifier
        .fillMaxSize()
        // Tapping anywhere outside the field hides the keyboard
        .pointerInput(Unit) {
            // Keyed on Unit, so the detector starts once and is not restarted on recomposition.
            detectTapGestures(onTap = {
                focusManager.clearFocus()
            })
        }
        .padding(horizontal = 15.dp),
        contentAlignment = if(!isInitialize && !keyboardVisible && windowSize == WindowWidthSizeClass.COMPACT) Alignment.Center else Alignment.TopCenter
    ) {
        // Box children overlap. The results column is drawn first, and the field and suggestion
        // card declared after it are drawn over it.
        if (isInitialize) {
            when (windowSize) {
                WindowWidthSizeClass.COMPACT -> {
                    // The 50dp top padding keeps this column's content below the text field, which
                    // is drawn over it at the top of the Box.
                    Column(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(top = 50.dp),
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        Text(
                            text = searchResults(Vocabulary.localization),
                            modifier = Modifier.padding(vertical = 40.dp),
                            style = AppTheme.typography.h1
                        )
                        Tumbler(isLeft = isActive)
                        if (isActive.value) {
                            // Both content composables receive the same navController and model,
                            // so result taps can navigate and read the model's results.
                            MagazineContent(navController, model)
                        } else {
                            ArticleContent(navController, model)
                        }
                    }
                }

                else -> {
                    // On medium and expanded widths the title and tumbler share a row instead of
                    // stacking.
                    Column(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(top = 50.dp),
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        Row(
                            modifier = Modifier.padding(top = 20.dp),
                            horizontalArrangement = Arrangement.spacedBy(10.dp),
                        ) {
                            Text(
                                text = searchResults(Vocabulary.localization),
                                style = AppTheme.typography.h1
                            )
                            Tumbler(isLeft = isActive)
                        }
                        // While the keyboard is open, this layout drops the result list and keeps
                        // only the header row.
                        if (!keyboardVisible) {
                            if (isActive.value) {
                                MagazineHorizontalContent(navController, model)
                            } else {
                                ArticleHorizontalContent(navController, model)
                            }
                        }
                    }
                }
            }
        }
        // Every edit, including deleting the last character, stores the text and immediately
        // requests suggestions for it, one call per change.
        OutlinedTextField(value = query.value, onValueChange = {
            query.value = it
            model.searchInTopMagazinesAndPost(it)
        }, modifier = Modifier.fillMaxWidth(),
            textStyle = TextStyle(color = AppTheme.colors.text, fontSize = 18.sp),
            placeholder = { Text(text = search(Vocabulary.localization)) },
            leadingIcon = { Icon(imageVector = Icons.Default.Search, contentDescription = null) },
            trailingIcon = {
                if (model.lastQuery.value == query.value && query.value.isNotEmpty()) {
                    // Shown only when the model's lastQuery equals the field text and the text is
                    // non-empty. For example, if lastQuery is "art" and the field reads "art",
                    // this icon appears; typing "arts" makes them differ, and the arrow returns.
                    // Tapping it empties the field locally without calling the model.
                    Image(
                        painter = painterResource(R.drawable.ic_delete_favor_but),
                        contentDescription = "",
                        modifier = Modifier
                            .clickable { query.value = "" }
                            .size(20.dp),
                    )
                } else {
                    // Follows the same path as the IME search action: focus is cleared first, then
                    // a full search runs on the current text, even when it is empty.
                    Icon(
                        painter = painterResource(R.drawable.ic_home_arrow),
                        contentDescription = "",
                        modifier = Modifier
                           .clickable {
                                focusManager.clearFocus()
                                model.searchArticleAndMagazines(query.value)
                            },
                        tint = AppTheme.colors.silver
                    )
                }
            },
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Text,
                imeAction = ImeAction.Search
            ),
            keyboardActions = KeyboardActions(onSearch = {
                focusManager.clearFocus()
                model.searchArticleAndMagazines(query.value)
            }),
            singleLine = true,
            shape = AppTheme.searchFieldShape(),
            colors = OutlinedTextFieldDefaults.colors(focusedContainerColor = Color.White,
                unfocusedContainerColor = Color.White,
                disabledContainerColor = Color.White,
                cursorColor = AppTheme.colors.text,
                focusedBorderColor = AppTheme.colors.text,
                unfocusedBorderColor = AppTheme.colors.silver,
                disabledLabelColor = Color.White)
        )
        // Only a Success state can show suggestions; every other state draws nothing here.
        when(topMags) {
            is SearchRecMagStates.Success -> {
                // All three conditions must hold. Clearing the field, or closing the keyboard
                // (which both search triggers do by clearing focus), hides the card even though
                // Success still holds magazines.
                if(topMags.magazines.isNotEmpty() && query.value.isNotEmpty() && keyboardVisible) {
                    // The 50dp top padding puts the card just below the field. Because it is
                    // declared last, it draws over the results column.
                    Card(
                        modifier = Modifier.fillMaxWidth().padding(start = 2.dp, top = 50.dp, end = 2.dp, bottom = 5.dp),
                        shape = RoundedCornerShape(bottomStart = 10.dp, bottomEnd = 10.dp),
                        colors = CardDefaults.cardColors(containerColor = Color.White),
                        elevation = CardDefaults.cardElevation(defaultElevation = 2.dp)
                    ) {
                        LazyColumn(
                            modifier = Modifier.fillMaxWidth().padding(10.dp),
                            contentPadding = PaddingValues(top = 5.dp),
                            verticalArrangement = Arrangement.spacedBy(12.dp)
                        ) {
                            // Items are keyed only by position, so a new suggestion list reuses
                            // slots by index.
                            items(topMags.magazines.size) { index ->
                                val magazine = topMags.magazines[index]
                                MagSearchItem(navController = navController, magazine = magazine)
                            }
                        }
                    }
                }
            }
            else -> {}
        }
    }
}
