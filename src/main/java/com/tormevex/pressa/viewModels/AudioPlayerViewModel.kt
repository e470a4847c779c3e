/*
 * A Hilt-injected view model that keeps a file repository and an error event bus, and declares no
 * members beyond what BaseViewModel provides.
 */
package com.tormevex.pressa.viewModels

import com.tormevex.pressa.core.base.BaseViewModel
import com.tormevex.pressa.core.base.EventsBus
import com.tormevex.pressa.repository.bookReader.FileRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class AudioPlayerViewModel @Inject constructor(
    private val fileRepository: FileRepository,
    private val errorEvents: EventsBus
) : BaseViewModel() {

}
