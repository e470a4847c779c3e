/*
 * Renders issue-level cards and the small icons and spinners they use. IssueBookMarkCover shows a
 * bookmarked issue's cover with the page number and a delete button. IssueCover shows an issue's
 * thumbnail, a free badge when Issue.isFree() holds, the issue name and a control chosen by
 * DownloadStatus. Both split a fixed 130 × 210 dp card 0.8 to 0.2 between image and bottom row.
 * Both load images through the injected CoilNetwork's URL builder and leave every action to the
 * caller's Block callbacks.
 */
package com.tormevex.pressa.ui.compose.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.tormevex.pressa.R
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalMinimumInteractiveComponentSize
import androidx.compose.material3.Text
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import coil3.compose.rememberAsyncImagePainter
import com.tormevex.pressa.common.locale.Vocabulary
import com.tormevex.pressa.common.utils.CoilNetwork
import com.tormevex.pressa.data.remote.DownloadStatus
import com.tormevex.pressa.data.remote.dto.Issue
import com.tormevex.pressa.ui.compose.screens.profile.Block
import com.tormevex.pressa.ui.theme.AppTheme
import org.koin.compose.koinInject

/**
 * A 15 dp downloaded mark, which IssueCover shows when the status is DOWNLOADED.
 */
@Composable
fun downloadedIcon() {
    Image(
        modifier = Modifier.size(15.dp),
        painter = painterResource(id = R.drawable.ic_downloaded),
        contentDescription = ""
    )
}

/**
 * Drawn at the drawable's own size, since no size modifier is given.
 */
@Composable
fun deleteFavoriteIcon() {
    Image(
        painter = painterResource(R.drawable.ic_delete_favor_but),
        contentDescription = ""
    )
}

/**
 * The spinner sits inside an IconButton with a no-op click. It is laid out like the clickable
 * controls it replaces, but a tap does nothing.
 */
@Composable
fun loaderDialog() {
    IconButton(
        onClick = {}
    ) {
        SimpleLoader(modifier = Modifier.size(15.dp))
    }
}

/**
 * issueCoverPreview and issueCoverSpacer draw the same 20 dp black spinner with a 2 dp stroke.
 */
@Composable
fun issueCoverPreview() {
    CircularProgressIndicator(modifier = Modifier.size(20.dp), color = Color.Black, strokeWidth = 2.dp)
}

/**
 * A 15 dp SimpleLoader, the same size loaderDialog uses.
 */
@Composable
fun simpleLoaderPreview() {
    SimpleLoader(
        modifier = Modifier.size(15.dp),
    )
}

/**
 * The same no-op IconButton wrapper, around downloadedIcon instead of a spinner.
 */
@Composable
fun dialogHostPreview(){
    IconButton(
        onClick = {}
    ) {
        downloadedIcon()
    }
}

@Composable
fun issueCoverSpacer() {
    CircularProgressIndicator(modifier = Modifier.size(20.dp), color = Color.Black, strokeWidth = 2.dp)
}

@Composable
fun downloadIcon(){
    Image(
        modifier = Modifier.size(15.dp),
        painter = painterResource(id = R.drawable.ic_download_grey),
        contentDescription = ""
    )
}

/**
 * The cover image and the label row share the card's height 0.8 to 0.2, so a 210 dp card gives 168
 * dp to the image and 42 dp to the row.
 */
@Composable
fun IssueBookMarkCover(
    modifier: Modifier = Modifier,
    issueImage: String,
    page : Int,
    network: CoilNetwork = koinInject(),
    onIssueClick: Block,
    onDeleteClick: Block
) {
    Card(
        onClick = onIssueClick, modifier = modifier
            .padding(bottom = 30.dp)
            .size(width = 130.dp, height = 210.dp),
        shape = AppTheme.shapes.medium,
        colors = CardDefaults.cardColors(containerColor = Color.White),
        elevation = CardDefaults.cardElevation(defaultElevation = 0.dp)
    ) {
        // A plain light grey box fills the image's slot while it loads, so the layout does not
        // jump.
        ImageWithPlaceholder(
            painter = rememberAsyncImagePainter(network.getUrlBuilder(issueImage)),
            placeholder = { Box(modifier = Modifier.fillMaxSize().background(Color.LightGray)) },
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .weight(0.8f),
            contentScale = ContentScale.Crop
        )
        // Both children align independently in this Box. The label is centered across the full row
        // and the delete button is end-aligned on a white background, so a long label runs under
        // the button instead of pushing it.
        Box(modifier = Modifier
            .weight(0.2f)
            .fillMaxWidth()) {
            // The parameter `page` shadows the localized label, so the label is referenced by its full name.
            Text(
                text = "$page ${com.tormevex.pressa.common.locale.page(Vocabulary.localization)}",
                modifier = Modifier.align(Alignment.Center),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = AppTheme.typography.subHeading2
            )
            // The button consumes the tap, so only onDeleteClick runs and the card's onIssueClick
            // does not fire.
            IconButton(
                onClick = { onDeleteClick() },
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .background(Color.White)
            ) {
                Icon(imageVector = Icons.Filled.Close, contentDescription = null)
            }
        }
    }
}


/**
 * The modifier has no default, so callers must pass one. The card is sized 130 × 210 dp after the
 * caller's modifier and a 30 dp bottom padding.
 */
@Composable
fun IssueCover(
    modifier: Modifier,
    issue: Issue,
    downloadStatus: DownloadStatus,
    network: CoilNetwork = koinInject(),
    onDownloadClick: Block,
    onIssueClick: Block
) {
    Card(
        onClick = onIssueClick, modifier = modifier
            .padding(bottom = 30.dp)
            .size(width = 130.dp, height = 210.dp),
        shape = AppTheme.shapes.medium,
        colors = CardDefaults.cardColors(containerColor = Color.White),
        elevation = CardDefaults.cardElevation(defaultElevation = 0.dp)
    ) {
        // The image fills this Box via matchParentSize, so the free badge can be overlaid at its
        // bottom-start corner.
        Box(modifier = Modifier
            .fillMaxWidth()
            .weight(0.8f), contentAlignment = Alignment.TopStart) {
            ImageWithPlaceholder(
                painter = rememberAsyncImagePainter(network.getUrlBuilder(issue.thumbMobile)),
                placeholder = { Box(modifier = Modifier.fillMaxSize().background(Color.LightGray)) },
                contentDescription = null,
                modifier = Modifier.matchParentSize(),
                contentScale = ContentScale.Crop
            )
            if(issue.isFree()) {
                Image(
                    painter = painterResource(R.drawable.ic_free),
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.BottomStart)
                        .padding(12.dp)
                )
            }
        }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 10.dp)
                .weight(0.2f),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The issue name gets a leading #, and SpaceBetween pushes the status control to the
            // end of the row.
            Text(text = "#${issue.name}", overflow = TextOverflow.Ellipsis, style = AppTheme.typography.subHeading2)
            // The status controls are laid out without the default minimum touch target size.
            when (downloadStatus) {
                // DOWNLOADING shows a spinner that does nothing when tapped, and DOWNLOADED shows
                // a static mark. Every other status shows the tappable arrow that calls
                // onDownloadClick, so a download can only be started from those states.
                DownloadStatus.DOWNLOADING -> CompositionLocalProvider(LocalMinimumInteractiveComponentSize provides Dp.Unspecified) {
                    loaderDialog()
                }
                DownloadStatus.DOWNLOADED -> CompositionLocalProvider(LocalMinimumInteractiveComponentSize provides Dp.Unspecified) {
                    downloadedIcon()
                }
                else -> CompositionLocalProvider(LocalMinimumInteractiveComponentSize provides Dp.Unspecified) {
                    IconButton(onClick = { onDownloadClick() }) {
                        Icon(imageVector = Icons.Filled.KeyboardArrowDown, contentDescription = null)
                    }
                }
            }
        }
    }
}
