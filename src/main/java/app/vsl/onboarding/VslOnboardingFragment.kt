/*
 * Shows one onboarding page with a title, body text and a gradient call-to-action button over
 * either a background image or a video. The model arrives through fragment arguments, is read in
 * onCreate and bound in onViewCreated, where a non-empty video string selects video mode. In video
 * mode a first-frame image is shown until an ExoPlayer from the shared VslVideoPreload is
 * attached, either directly in initVideo or onResume, or later through the preload listener
 * registered between onStart and onStop. isResumed decides whether an attached player starts at
 * once; onPause and onStop pause it, and onDestroyView releases it.
 */
package app.vsl.onboarding

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.media3.exoplayer.ExoPlayer
import app.onboarding.preload.VslVideoPreload
import app.vsl.onboarding.databinding.FragmentVslOnboardingBinding
import com.elrino.onboarding.ui.VslOnboardingActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import kotlinx.coroutines.launch
import onboarding.OnboardingModel
import com.elrino.artimindchatbox.R as OnboardingR

class VslOnboardingFragment : Fragment() {

    private lateinit var binding: FragmentVslOnboardingBinding
    private var player: ExoPlayer? = null
    private var onboardingModel: OnboardingModel? = null
    private var isVideoPlaying = false
    /**
     * True only between onResume and onPause, so a player attached by initVideo or the listener
     * starts at once only while the page is visible.
     */
    private var isResumed = false

    // Player listener
    private val playerListener = object : VslVideoPreload.PreloadListener {
        override fun onPreloaded(playerId: String, exoPlayer: ExoPlayer) {
            // The callback can carry other ids, so matching keeps this page from taking another
            // page's player; isAdded and a non-null view ensure binding points at a live layout.
            if (playerId == onboardingModel?.id && isAdded && view != null) {
                player = exoPlayer
                binding.pvBackground.player = exoPlayer
                binding.pvBackground.visibility = View.VISIBLE
                binding.imgFirstVideoFrame.visibility = View.GONE
                Glide.with(requireContext()).clear(binding.imgFirstVideoFrame)

                // When not resumed the player stays attached but idle, and onResume starts it
                // later.
                if (isResumed) {
                    exoPlayer.playWhenReady = true
                    isVideoPlaying = true
                }
                Log.d("VslOnboardingFragment", "onPlayerLoaded: Player loaded for ${onboardingModel?.id}")
            }
        }
    }

    companion object {
        fun newInstance(onboardingModel: OnboardingModel): VslOnboardingFragment {
            val fragment = VslOnboardingFragment()
            // The key must match the one read in onCreate, and OnboardingModel is stored as a
            // Parcelable.
            val args = bundleOf("arg_onboarding_model" to onboardingModel)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // lifecycleScope dispatches on Dispatchers.Main.immediate, so on the main thread this
        // block finishes before onCreate returns and onViewCreated can see the model.
        lifecycleScope.launch {
            // API 33 added the typed getParcelable overload, and older versions use the deprecated
            // one; a missing key yields null, which leaves the page unbound.
            onboardingModel = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                requireArguments().getParcelable("arg_onboarding_model", OnboardingModel::class.java)
            } else {
                @Suppress("DEPRECATION")
                requireArguments().getParcelable("arg_onboarding_model")
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentVslOnboardingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no model nothing is bound, but the click listener below is still set.
        onboardingModel?.let { model ->
            bindContent(model)
        }
        binding.tvNext.setOnClickListener { onNextClicked(it) }
    }

    private fun bindContent(model: OnboardingModel) {
        binding.tvTitle.text = model.title
        binding.tvBody.text = model.bodyText
        binding.tvNext.text = model.ctaText

        binding.tvNext.isSelected = true
        // Color.parseColor throws IllegalArgumentException on a string it cannot parse, so both
        // model colours must be valid colour strings.
        applyGradientBackground(
            binding.tvNext, Color.parseColor(model.getCtaBackgroundLeftColor()), Color.parseColor(model.getCtaBackgroundRightColor())
        )

        if (model.video.isNotEmpty()) {
            // Video mode
            binding.pvBackground.visibility = View.GONE
            binding.imgBackground.visibility = View.GONE

            // Show first video frame immediately
            binding.imgFirstVideoFrame.visibility = View.VISIBLE
            if (model.videoFirstFrame.isNotEmpty()) {
                loadFirstFrame(model)
            }

            initVideo(model)

        } else {
            // Image mode
            binding.pvBackground.visibility = View.GONE
            binding.imgFirstVideoFrame.visibility = View.GONE
            binding.imgBackground.visibility = View.VISIBLE
            loadBackgroundImage(model)
        }
    }

    private fun applyGradientBackground(view: View, startColor: Int, endColor: Int) {
        val gradientDrawable = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, intArrayOf(startColor, endColor)
        ).apply {
            // Radius is in pixels, and GradientDrawable caps it at half the shorter side, so the
            // ends are fully round for views up to 198 px tall.
            cornerRadius = 99f
            gradientType = GradientDrawable.LINEAR_GRADIENT
        }
        view.background = gradientDrawable
    }

    private fun loadBackgroundImage(model: OnboardingModel) {
        // Paths under res/drawable/ map to bundled drawables: res/drawable/onboarding_2 gives
        // onboarding_2, while res/drawable/onboarding_9 falls back to onboarding_default. Any
        // other string goes to Glide unchanged, so imageResId is an Int or a String.
        val imageResId = if (model.image.startsWith("res/drawable/")) {
            when (model.image) {
                "res/drawable/onboarding_1" -> OnboardingR.drawable.onboarding_1
                "res/drawable/onboarding_2" -> OnboardingR.drawable.onboarding_2
                "res/drawable/onboarding_3" -> OnboardingR.drawable.onboarding_3
                else -> OnboardingR.drawable.onboarding_default
            }
        } else {
            model.image
        }

        Glide.with(this)
            .load(imageResId)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(binding.imgBackground)
    }

    private fun initVideo(model: OnboardingModel) {
        player = VslVideoPreload
            .getInstance(requireContext())
            .getPlayer(model.id)

        // A null result leaves the first frame showing; onPreloaded or onResume attaches the
        // player later.
        if (player != null) {
            binding.pvBackground.player = player
            binding.pvBackground.visibility = View.VISIBLE
            binding.imgFirstVideoFrame.visibility = View.GONE
            Glide.with(requireContext()).clear(binding.imgFirstVideoFrame)

            // On first creation onViewCreated runs before onResume, so isResumed is false here and
            // onResume starts playback instead.
            if (isResumed) {
                player?.playWhenReady = true
                isVideoPlaying = true
                Log.d("VslOnboardingFragment", "initVideo: Started playing immediately for ${model.id}")
            }
        } else {
            // Player not ready yet - first frame is already showing
            binding.imgFirstVideoFrame.visibility = View.VISIBLE
            // Player will be connected in onPlayerLoaded
        }
    }

    private fun loadFirstFrame(model: OnboardingModel) {
        Glide.with(this)
            .load(model.videoFirstFrame)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(binding.imgFirstVideoFrame)
    }

    /**
     * The cast throws ClassCastException if the fragment is hosted by any other activity.
     */
    private fun onNextClicked(view: View) {
        (requireActivity() as VslOnboardingActivity).moveToNextPage()
    }

    // Cleanup
    private fun pauseVideo() {
        try {
            player?.let {
                // isVideoPlaying is cleared only when a player set to play is actually paused.
                if (it.playWhenReady) {
                    it.pause()
                    isVideoPlaying = false
                }
            }
        } catch (e: IllegalStateException) {
            // The exception is logged and swallowed so the lifecycle callback that called this can
            // carry on.
            Log.e("VslOnboardingFragment", "Error pausing player: ${e.message}")
        }
    }

    private fun releasePlayer() {
        try {
            player?.let {
                it.stop()
                it.release()
                // Nulling the field makes later pause and release calls skip the player.
                player = null
            }
        } catch (e: IllegalStateException) {
            Log.e("VslOnboardingFragment", "Error pausing player: ${e.message}")
        }
    }

    override fun onResume() {
        super.onResume()
        isResumed = true

        // A player still null at resume time is requested again, which covers a preload that
        // finished while no listener was registered. If the id is null, the elvis return leaves
        // onResume early and skips the playback and final log below.
        if (player == null && onboardingModel?.video?.isNotEmpty() == true) {
            player = VslVideoPreload
                .getInstance(requireContext())
                .getPlayer(onboardingModel?.id ?: return)
            player?.let {
                binding.pvBackground.player = it
                Log.d("VslOnboardingFragment", "onResume: Reconnected player for ${onboardingModel?.id}")
            }
        }

        player?.let {
            // play() sets playWhenReady, so a later pauseVideo sees it true and pauses.
            it.play()
            isVideoPlaying = true
            Log.d("VslOnboardingFragment", "onResume: Started playing video for ${onboardingModel?.id}")
        }
        Log.d("VslOnboardingFragment", "onResume: Fragment resumed")
    }

    override fun onPause() {
        super.onPause()
        isResumed = false
        // pauseVideo runs again in onStop, where it does nothing because pausing already cleared
        // playWhenReady.
        pauseVideo()
        Log.d("VslOnboardingFragment", "onPause: Fragment paused")
    }

    override fun onStart() {
        super.onStart()
        // The listener is only registered when there is an id it could match, and onStop removes
        // it, so callbacks reach this fragment only while it is started.
        if (onboardingModel?.id != null) {
            VslVideoPreload
                .getInstance(requireContext())
                .addListener(playerListener)
        }
        Log.d("VslOnboardingFragment", "onStart: Fragment started")
    }

    override fun onStop() {
        super.onStop()
        VslVideoPreload
            .getInstance(requireContext())
            .removeListener(playerListener)
        pauseVideo()
        Log.d("VslOnboardingFragment", "onStop: Fragment stopped")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // binding still refers to the old layout here, so the pending frame request can be cleared
        // before the player is released.
        Glide.with(this).clear(binding.imgFirstVideoFrame)
        releasePlayer()
        Log.d("VslOnboardingFragment", "onDestroyView: Fragment view destroyed")
    }
}
