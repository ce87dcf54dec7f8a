/*
 * Drives the splash screen by starting background syncs and preloading onboarding media before the
 * next screen is chosen. The init method resets one repository, copies a sample photo and starts
 * category and style fetches. Each fetch callback records that a status arrived and writes that
 * TaskStatus to the task-status store on the application scope. The prepareOnboardingVideos method
 * loads onboarding items under a configured timeout and preloads their media in parallel child
 * coroutines. It counts the items handled and publishes LOADING, SUCCESS, FAILED or TIMEOUT
 * through status, while loadingFlow exposes the app-wide loading LiveData as a StateFlow.
 */
package com.elrino.artimindchatbox.classes.main.splash

import android.content.Context
import android.util.Log
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import com.elrino.artimindchatbox.App
import com.elrino.artimindchatbox.utils.AppPreferences
import com.elrino.artimindchatbox.utils.AppUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy
import com.bumptech.glide.request.RequestOptions
import com.main.coreai.model.TaskStatus
import app.onboarding.preload.VslVideoPreload
import source.OnboardingItemSource
import source.OnboardingItemSourceImpl
import app.prefs.PrefsStore
import app.repository.AiFashionRepository
import app.repository.ResettableRepository
import app.repository.StyleRepository
import app.repository.TextToImageRepository
import app.taskstatus.TaskStatusStore
import app.ui.base.DefaultViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import onboarding.LoadState
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Hilt supplies every dependency, and the context is the application context, so keeping it here
 * does not hold on to an Activity.
 */
@HiltViewModel
class SplashViewModel @Inject constructor(
    private val aiFashionRepository: AiFashionRepository,
    private val alleDorRepository: StyleRepository,
    private val textToImageRepo: TextToImageRepository,
    private val dataStore: TaskStatusStore,
    private val sharedPrefsApi: PrefsStore,
    private val splashRepository: ResettableRepository,
    @ApplicationContext private val context: Context,
) : DefaultViewModel() {

    /**
     * Each of these three flags is set to true once its repository's callback delivers a status,
     * and no code here sets it back to false.
     */
    private var isInspirationReceived = false
    private var isAlleDorReceived = false
    private var isFashionReceived = false
    /**
     * This is set from outside through setVideosPrepared, and the finally block of
     * prepareOnboardingVideos also forces it to true whatever the outcome.
     */
    private var videosPrepared = false

    /**
     * The key must be spelled exactly as isOnboardingSelected reads it; when the stored value is
     * true, prepareOnboardingVideos skips loading and reports FAILED at once.
     */
    fun setFirstSelectOnBoarding(value: Boolean) {
        sharedPrefsApi.putBoolean("FIST_SELECT_ON_BOARDING", value)
    }

    fun setVideosPrepared(value: Boolean) {
        videosPrepared = value
    }

    /**
     * The AI fashion categories are fetched only when AppPreferences reports the US region, while
     * the style sync and the inspiration fetch always run.
     */
    fun init() {
        splashRepository.reset()
        AppUtils.copySamplePhotoToFiles(context)
        fetchAlleDorData()
        if (AppPreferences.getInstance().isUsRegion) {
            fetchFashionCategories()
        }
        fetchInspirationCategories()
    }


    fun fetchAlleDorData() {
        alleDorRepository.syncStyles { status ->
            onAlleDorStatus(status)
        }
    }

    private fun onAlleDorStatus(status: TaskStatus) {
        isAlleDorReceived = true
        // The write runs on the application scope rather than viewModelScope, so it is not
        // cancelled when this ViewModel is cleared before the store finishes.
        App.applicationScope().launch(Dispatchers.IO) {
            dataStore.setStatusFetchingAlleDor(status)
        }
    }

    fun fetchFashionCategories() {
        aiFashionRepository.fetchCategories { sta ->
            onFashionStatus(sta)
        }
    }

    private fun onFashionStatus(status: TaskStatus) {
        isFashionReceived = true
        App.applicationScope().launch(Dispatchers.IO) {
            dataStore.setStatusFetchingAiFashion(status)
        }
    }

    fun fetchInspirationCategories() {
        textToImageRepo.fetchCategoriesAndStyles { status ->
            onInspirationStatus(status)
        }
    }

    private fun onInspirationStatus(status: TaskStatus) {
        isInspirationReceived = true
        App.applicationScope().launch(Dispatchers.IO) {
            dataStore.setStatusFetchingT2m(status)
        }
    }

    fun isOnboardingSelected(): Boolean {
        return sharedPrefsApi.getBoolean("FIST_SELECT_ON_BOARDING", false)
    }

    fun isFirstLogin(): Boolean {
        // The default of true means a device with no stored value counts as a first login.
        return sharedPrefsApi.getBoolean("FIST_LOGIN", true)
    }

    fun isSubscribed(): Boolean {
        return AppPreferences.getInstance().isTurnOffOnboardingUs()
    }


    /**
     * WhileSubscribed(5000) keeps the LiveData source collected for 5 seconds after the last
     * collector leaves, so a quick resubscribe, such as after rotation, does not restart it;
     * repeated equal values are dropped, and the flow reads false until the first emission.
     */
    val loadingFlow: StateFlow<Boolean> = App.loadingState()
        .asFlow()
        .distinctUntilChanged()
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5000),
            initialValue = false
        )

    private val onboardingItemSource: OnboardingItemSource = OnboardingItemSourceImpl()

    /**
     * The flow starts as LOADING, so anyone collecting before prepareOnboardingVideos runs sees
     * loading rather than a result.
     */
    private val mutableStatus = MutableStateFlow(LoadState.LOADING)

    internal val status: StateFlow<LoadState> = mutableStatus

    fun prepareOnboardingVideos() {
        if (isOnboardingSelected()) {
            mutableStatus.value = LoadState.FAILED
            return
        }
        
        viewModelScope.launch {
            try {
                mutableStatus.value = LoadState.LOADING
                
                // Load onboarding items with timeout from config
                withTimeout(AppPreferences.getInstance().splashTimeout.toDuration(DurationUnit.SECONDS)) {
                    val onboardingItems = onboardingItemSource.loadItems(context.applicationContext)
                    
                    // Release existing video players
                    VslVideoPreload.getInstance(context).release()
                    
                    // Track loaded items
                    var loadedCount = 0
                    val totalItems = onboardingItems.size
                    
                    // Load items in parallel
                    val loadingJobs = onboardingItems.map { item ->
                        launch {
                            try {
                                when {
                                    // Load video
                                    item.video.length > 0 -> {
                                        VslVideoPreload.getInstance(context).preloadVideo(item)
                                        loadedCount++
                                        Log.d("SplashViewModel", "Video loaded for ${item.id}: $loadedCount/$totalItems")
                                    }
                                    // Start downloading the image into the cache
                                    item.image.length > 0 -> {
                                        try {
                                            // submit() starts the Glide request and returns
                                            // without waiting, so the count goes up once the
                                            // download is queued, not when it finishes.
                                            Glide.with(context.applicationContext)
                                                .load(item.image)
                                                .apply(
                                                    RequestOptions()
                                                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                                                        .downsample(DownsampleStrategy.CENTER_INSIDE)
                                                )
                                                .submit()
                                            loadedCount++
                                            Log.d("SplashViewModel", "Image loaded for ${item.id}: $loadedCount/$totalItems")
                                        } catch (e: Exception) {
                                            Log.e("SplashViewModel", "Failed to load image for ${item.id}: ${e.message}")
                                        }
                                    }
                                    else -> {
                                        loadedCount++ // Items without media need no loading
                                        Log.d("SplashViewModel", "No media for ${item.id}: $loadedCount/$totalItems")
                                    }
                                }
                            } catch (e: Exception) {
                                Log.e("SplashViewModel", "Error loading media for ${item.id}: ${e.message}")
                            }
                        }
                    }
                    
                    // Wait for all items to complete
                    loadingJobs.forEach { it.join() }
                    
                    Log.d("SplashViewModel", "Loaded $loadedCount/$totalItems onboarding items")
                    
                    // For example, with 5 items where one video preload throws, the count is 4/5,
                    // so the players are released and the result is FAILED. An empty item list
                    // gives 0 == 0 and the result is SUCCESS.
                    if (loadedCount == totalItems) {
                        Log.d("SplashViewModel", "All onboarding items loaded successfully")
                        mutableStatus.value = LoadState.SUCCESS
                    } else {
                        Log.e("SplashViewModel", "Some onboarding items failed to load: $loadedCount/$totalItems")
                        // Release all players on failure
                        VslVideoPreload.getInstance(context).release()
                        mutableStatus.value = LoadState.FAILED
                    }
                }
                
            } catch (e: TimeoutCancellationException) {
                Log.e("SplashViewModel", "Error preparing onboarding videos: ${e.message}")
                // Release all players on timeout
                VslVideoPreload.getInstance(context).release()
                mutableStatus.value = LoadState.TIMEOUT
            } catch (e: Exception) {
                Log.e("SplashViewModel", "Error preparing onboarding videos: ${e.message}")
                // Release all players on failure
                VslVideoPreload.getInstance(context).release()
                mutableStatus.value = LoadState.FAILED
            } finally {
                // This runs after success, failure and timeout alike, so videosPrepared only means
                // that the attempt has ended, not that it succeeded.
                videosPrepared = true
            }
        }
    }
}
