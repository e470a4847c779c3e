/*
 * Pages issues by passing the paging offset and limit straight to fetchIssues.
 */
package com.tormevex.pressa.ui.sources

import com.tormevex.pressa.data.remote.dto.Issue

class IssuesSource(
    val fetchIssues: suspend (offset: Int, limit: Int) -> List<Issue>
) : OffsetSource<Issue>() {
    override suspend fun fetch(offset: Int, limit: Int) = fetchIssues(offset, limit)
}
