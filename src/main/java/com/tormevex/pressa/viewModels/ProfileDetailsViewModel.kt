/*
 * Holds the profile screen's state as StateFlows and fills it from ProfileRepository calls, each
 * run in viewModelScope on getIoDispatchers(). loadProfile fetches the profile, publishes it in
 * profileDetails and derives subStatus from its lock, isSubscribing and subscription state, and
 * keeps polling while the account is locked. A photo upload goes through setUpFile, which stores
 * the file in the private file field, and then saveProfile, which builds a multipart form from the
 * cached Success profile. On success, subscribe, unsubscribe and saveProfile each call
 * loadProfile(true), so the screen always shows the server's latest profile.
 */
package com.tormevex.pressa.viewModels

import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import androidx.lifecycle.viewModelScope
import com.tormevex.pressa.common.utils.Helpers
import com.tormevex.pressa.core.base.BaseViewModel
import com.tormevex.pressa.data.local.states.ProfileDetailsStates
import com.tormevex.pressa.data.local.states.ProfilePhotoStates
import com.tormevex.pressa.data.local.states.SubStatus
import com.tormevex.pressa.data.remote.ApiException
import com.tormevex.pressa.data.remote.adapter.Resource
import com.tormevex.pressa.data.remote.adapter.handleState
import com.tormevex.pressa.data.remote.dto.BaseResponse
import com.tormevex.pressa.repository.profile.ProfileRepository
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File
import java.net.URLEncoder

class ProfileDetailsViewModel(val repository: ProfileRepository) : BaseViewModel() {

    /**
     * Starts as Initial. loadProfile skips the network only when this holds Success, and
     * saveProfile does nothing unless it does.
     */
    private val _profileDetails = MutableStateFlow<ProfileDetailsStates>(ProfileDetailsStates.Initial)
    val profileDetails = _profileDetails.asStateFlow()
    private val _profilePhoto = MutableStateFlow<ProfilePhotoStates>(ProfilePhotoStates.Initial)
    val profilePhoto = _profilePhoto.asStateFlow()
    /**
     * Stays Unidentified until a profile fetch succeeds.
     */
    private val _subStatus = MutableStateFlow<SubStatus>(SubStatus.Unidentified)
    val subStatus = _subStatus.asStateFlow()
    /**
     * imageFile and imageUri are set together by prepareImageFile and cleared together by
     * clearImage.
     */
    private val _imageFile = MutableStateFlow<File?>(null)
    val imageFile: StateFlow<File?> = _imageFile
    private val _imageUri = MutableStateFlow<Uri?>(null)
    val imageUri: StateFlow<Uri?> = _imageUri
    /**
     * The photo waiting to be uploaded. setUpFile sets it, and saveProfile reads it and resets it
     * to null before sending the request.
     */
    private var file: File? = null

    fun clearImage() {
        _imageFile.value = null
        _imageUri.value = null
    }

    fun isUserAuthorized() = repository.isUserAuthorized()

    fun loadProfile(forceRefresh:Boolean = false) {
        // The photo state is reset on every call, even when the fetch below is skipped.
        _profilePhoto.value = ProfilePhotoStates.Initial
        // Initial, Loading and Error all lead to a fetch. A cached Success is reused unless
        // forceRefresh is true.
        if (forceRefresh || profileDetails.value !is ProfileDetailsStates.Success) {
            viewModelScope.launch(getIoDispatchers()) {
                repository.fetchProfile().collect { result ->
                    when (result) {
                        is Resource.Success -> {
                            _profileDetails.value = ProfileDetailsStates.Success(result.data)
                            // For an unlocked profile, an active subscription state gives
                            // Subscribed and any other state gives UnSubscribed.
                            if (!result.data.lock) {
                                if (Helpers.isProfileActive(result.data.subStatus.state))
                                    _subStatus.value = SubStatus.Subscribed
                                else _subStatus.value = SubStatus.UnSubscribed
                            } else {
                                // User is locked: report the pending action, then poll the profile again.
                                result.data.isSubscribing?.let {
                                    if (it) _subStatus.value = SubStatus.LockedOnSubscribe
                                    else _subStatus.value = SubStatus.LockedOnUnsubscribe
                                    // if isSubscribing == null it has to mean that it is locked on error then.
                                } ?: run { _subStatus.value = SubStatus.LockedOnError }
                                // Waits 33,333 ms, about 33 seconds, and then fetches again with
                                // forceRefresh. Without the flag, the Success just stored would
                                // skip the fetch. Each round launches a new coroutine from inside
                                // this collector, and the cycle goes on for as long as the server
                                // reports lock as true.
                                delay(33_333L)
                                loadProfile(true)
                            }
                        }

                        is Resource.Error -> {
                            _profileDetails.value = ProfileDetailsStates.Error(result.error.message ?: "null")
                        }

                        else -> {}
                    }
                }
            }
        }
    }

    fun logout() {
        viewModelScope.launch(getIoDispatchers()) {
            // The first three lambdas each build a ProfileDetailsStates, for loading, for a
            // response and for a throwable. The last one stores whatever state it is given in
            // profileDetails.
            repository.logOut().handleState(
                { loadingState() },
                { handleLogoutResponse(it) },
                { toErrorState(it) },
                { applyDetailsState(it) }
            )
        }
    }
    private fun applyDetailsState(state: ProfileDetailsStates) {
        _profileDetails.value = state
    }

    /**
     * The token is cleared in a separate coroutine, so Initial is returned right away, without
     * waiting for the clear to finish.
     */
    private fun handleLogoutResponse(response: BaseResponse): ProfileDetailsStates {
        viewModelScope.launch {
            repository.clearAuthToken()
        }
        return ProfileDetailsStates.Initial
    }

    private fun toErrorState(throwable: Throwable): ProfileDetailsStates {
        return ProfileDetailsStates.Error(throwable.message ?: "null")
    }

    private fun loadingState(): ProfileDetailsStates = ProfileDetailsStates.Loading
    // -------------------------------------------------PROFILE PHOTO-------------------------------------------------
    fun prepareImageFile(context: Context) {
        // The timestamp in the name gives each call a new file in the app cache directory.
        val directory = context.cacheDir
        val imageFile = File(directory, "photo_${System.currentTimeMillis()}.jpg")
        _imageFile.value = imageFile
        // The authority must match a FileProvider declared as packageName plus ".provider".
        // getUriForFile throws IllegalArgumentException if the cache directory is not among that
        // provider's configured paths.
        _imageUri.value = FileProvider.getUriForFile(
            context,
            "${context.packageName}.provider",
            imageFile
        )
    }

    fun saveProfile(isAvatarToDelete: Boolean) {
        // Returns silently when no profile is loaded, because the form needs the current name and
        // msisdn.
        if (profileDetails.value !is ProfileDetailsStates.Success) return
        _profilePhoto.value = ProfilePhotoStates.Initial

        // Name and msisdn come from the cached profile, so only the avatar changes. A null name is
        // sent as an empty string.
        val me = (_profileDetails.value as ProfileDetailsStates.Success).profile

        val resultFilePart =
        if (file != null) {
            // This Part is built only so its body can be reused below under the "avatar" field.
            // The file name is URL-encoded as UTF-8, so "my photo.jpg" becomes "my+photo.jpg".
            val requestFile = file!!.asRequestBody("image/*".toMediaTypeOrNull())
            val resultFilePart =
                MultipartBody.Part.createFormData("FILES", URLEncoder.encode(file?.name, "utf-8"), requestFile)
            resultFilePart
        } else {
            null
        }
        val requestBody = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart("name", me.name?: "")
            .addFormDataPart("msisdn", me.msisdn)
            .apply {
                // Deleting sends an empty avatar field. Otherwise, the avatar is added only when a
                // file is pending. With neither, the form carries just name and msisdn.
                if (isAvatarToDelete) {
                    addFormDataPart("avatar", "")
                } else {
                    resultFilePart?.let {
                        addFormDataPart("avatar", URLEncoder.encode(file?.name, "utf-8"), resultFilePart.body)
                    }
                }
            }
            .build()

        // Cleared before the request, so after a failed upload the file has to be passed to
        // setUpFile again.
        file = null
        viewModelScope.launch(getIoDispatchers()) {
            repository.setProfile(requestBody).collect {result ->
                when (result) {
                    is Resource.Success -> {
                        loadProfile(true)
                    }
                    is Resource.Error -> {
                        _profileDetails.value = ProfileDetailsStates.Error(result.error.message ?: "null")
                        // profileDetails now holds Error, so this call fetches even without
                        // forceRefresh.
                        loadProfile()
                    }
                    else -> _profileDetails.value = ProfileDetailsStates.Loading
                }
            }
        }
    }

    /**
     * Runs the call without waiting for it and publishes no state for its result.
     */
    fun setLang(lang: String) {
        viewModelScope.launch(getIoDispatchers()) {
            repository.setLang(lang)
        }
    }

    fun setUpFile(file: File) {
        // Integer division rounds down. 10,485,759 bytes gives 9 and is accepted, while 10,485,760
        // bytes gives 10 and is rejected.
        val fileSizeInMB = file.length() /1024/1024
        if (fileSizeInMB < 10) {
            this.file = file
            saveProfile(false)
        } else {
            // The file is not stored and no request is sent. Only the photo error state is set,
            // with a fixed message.
            _profilePhoto.value = ProfilePhotoStates.Error("Выберите файл меньшего размера, максимально допустимый размер 10MB")
        }
    }
// -------------------------------------------------SUBSCRIPTION-------------------------------------------------
    fun subscribe() {
        viewModelScope.launch(getIoDispatchers()) {
            repository.subscribe().collect { result ->
                when (result) {
                    is Resource.Success -> {
                        loadProfile(true)
                    }
                    is Resource.Error -> {
                        val error = result.error
                        when {
                            // return@collect ends only the handling of this emission, and
                            // collection continues. On a 422, the server's expMessage goes into a
                            // dedicated state.
                            error is ApiException && error.code == 422 -> {
                                _profileDetails.value = ProfileDetailsStates.Subscribe422Error(error.expMessage)
                                return@collect
                            }

                            // On a 402, profileDetails keeps whatever it last held, which may be
                            // Loading from an earlier emission.
                            error is ApiException && error.code == 402 -> {
                                return@collect
                            }
                        }
                        _profileDetails.value = ProfileDetailsStates.Error(error.message ?: "null")
                    }
                    else -> _profileDetails.value = ProfileDetailsStates.Loading
                }
            }
        }
    }

    fun unsubscribe() {
        viewModelScope.launch(getIoDispatchers()) {
            repository.unsubscribe().collect { result ->
                when (result) {
                    is Resource.Success -> {
                        loadProfile(true)
                    }

                    is Resource.Error -> {
                        // Unlike subscribe, every error code here ends in the generic Error state.
                        _profileDetails.value = ProfileDetailsStates.Error(result.error.message ?: "null")
                    }

                    else -> _profileDetails.value = ProfileDetailsStates.Loading
                }
            }
        }
    }
}
