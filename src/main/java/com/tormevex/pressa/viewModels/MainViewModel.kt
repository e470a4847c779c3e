/*
 * Serves the main screen: it passes auth, first-launch and download queries to the repository,
 * exposes connectivity as a StateFlow, and holds a pending favourite toggle and a pending offline
 * download in memory. Push registration reads the stored token and phone number, asks Firebase
 * Messaging for a token, sends it, and stores it only once the server confirms. Session-id login
 * stores the API token it gets back. Network calls run on ioDispatchers in viewModelScope, so they
 * are cancelled when the view model is cleared.
 */
package com.tormevex.pressa.viewModels

import android.util.Log
import androidx.lifecycle.viewModelScope
import com.google.firebase.messaging.FirebaseMessaging
import com.tormevex.pressa.core.base.BaseViewModel
import com.tormevex.pressa.data.local.database.OfflineDownloadData
import com.tormevex.pressa.data.local.database.SavedContentEntity
import com.tormevex.pressa.data.remote.NetworkStatus
import com.tormevex.pressa.data.remote.NetworkStatusTracker
import com.tormevex.pressa.data.remote.adapter.Resource
import com.tormevex.pressa.data.remote.adapter.handleState
import com.tormevex.pressa.data.remote.dto.PushServiceBody
import com.tormevex.pressa.data.remote.dto.ToggleActionBody
import com.tormevex.pressa.repository.main.MainRepository
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class MainViewModel(
    private val repository: MainRepository,
    networkStatusTracker: NetworkStatusTracker
) : BaseViewModel() {

    fun isUserAuthorized() = repository.isUserAuthorized()
    fun isFirstLaunch() = repository.isFirstLaunch()
    val authToken get() = repository.getAuthToken()


    /**
     * These are held only in memory and are lost with the view model; callers set them and read
     * them back through the accessors below.
     */
    private var savedToggleData: ToggleActionBody? = null
    private var savedDownloadData: OfflineDownloadData? = null

    val downloadingMagCount get() = repository.getDownloadingMagCount()

    fun clearDb() {
        viewModelScope.launch {
            repository.clearDb()
        }
    }

    /**
     * WhileSubscribed(5000) keeps the tracker collected for 5 seconds after the last subscriber
     * leaves, so a quick configuration change does not restart it; Unknown holds until the tracker
     * emits.
     */
    val networkStatus: StateFlow<NetworkStatus> = networkStatusTracker.networkStatus
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), NetworkStatus.Unknown)

    fun sendNewToken() {
        //sendToken
        viewModelScope.launch(ioDispatchers) {
            // Register the device only when no token has been stored yet
            val currentFcmToken = repository.getToken().first()
            if (currentFcmToken.isNotEmpty()) return@launch

            // The phone number is read here because the Firebase listener below is not a coroutine
            // and cannot suspend on first().
            val phoneNumber = repository.getPhoneNumber().first()

            FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
                if (!task.isSuccessful) {
                    // A failed fetch stores nothing, so the stored token stays empty and the next
                    // call tries again.
                    return@addOnCompleteListener
                }
                val newToken = task.result

                // A phone number that does not parse as a Long is sent as null instead of failing.
                val body = PushServiceBody(phoneNumber.toLongOrNull(), null, newToken)

                viewModelScope.launch(ioDispatchers) {
                    repository.sendToken(body).collect {
                        when (it) {
                            is Resource.Success -> {
                                Log.d("firebaseSent", "stats ${it.data.result}")

                                // The token is stored only on a true result, so a rejected send
                                // leaves room for a retry.
                                if (it.data.result) {
                                    repository.setToken(newToken)
                                }
                            }

                            is Resource.Error -> {
                                Log.d("firebaseSent", "stats ${it.error}")
                            }
                            else -> {}
                        }
                    }
                }
            }
        }
    }

    fun sendSidForAuth(sid: String) {
        viewModelScope.launch(ioDispatchers) {
            repository.sendSidForAuth(sid).handleState { authorization ->
                viewModelScope.launch(ioDispatchers) {
                    repository.setAuthToken(authorization.apiToken)
                }
            }
        }
    }

    /**
     * Deleting first makes the new entity replace the existing saved content instead of adding to
     * it.
     */
    fun setNewSavedData(savedContentEntity: SavedContentEntity) {
        repository.deleteSavedContent()
        repository.insertSavedContent(savedContentEntity)
    }

    fun setFavouriteData(data: ToggleActionBody?) {
        savedToggleData = data
    }

    fun getSavedToggleData() = savedToggleData

    fun setDownloadData(data: OfflineDownloadData?) {
        savedDownloadData = data
    }

    fun getSavedDownloadData() = savedDownloadData

}
