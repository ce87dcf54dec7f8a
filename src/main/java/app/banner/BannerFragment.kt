/*
 * Shows one style card as a banner and, when asked, a native ad in the same card. newInstance
 * packs the style, a native-ad flag and a position into arguments. onCreate reads the position,
 * and onViewCreated reads the rest, fills the title and avatar, and chooses which ad feed to
 * watch. Ads and an alpha value come from the activity-scoped AdViewModel, so the card and its ad
 * fade together. Tapping the footer reloads the style by id and hands it to styleCallback.
 */
package app.banner

import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.di.IdsMain
import ads.AdViewModel
import app.style.StyleViewModel
import app.ui.binding.HomeCardBinding
import ads.AdConfigManager
import com.google.android.gms.ads.nativead.NativeAd
import com.elrino.artimindchatbox.utils.ImageLoader
import com.main.coreai.model.StyleModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

@AndroidEntryPoint
class BannerFragment : BaseFragment() {
    private lateinit var binding: HomeCardBinding
    private var style: StyleModel? = null
    /**
     * Set by the host after creation and not stored in arguments, so a recreated fragment has it
     * null until the host sets it again, and taps then do nothing.
     */
    var styleCallback: ((StyleModel?) -> Unit)? = null
    private var isNativeView = false
    private var nativeViewPos = 0
    /**
     * Scoped to the activity, so every card in that activity shares the same loaded ads and alpha.
     */
    val adViewModel: AdViewModel by activityViewModels()
    private val styleViewModel: StyleViewModel by viewModels()

    companion object {
        private const val ARG_STYLE = "ARG_STYLE"
        private const val IS_NATIVE_VIEW = "IS_NATIVE_VIEW"
        private const val NATIVE_VIEW_POS = "NATIVE_VIEW_POS"

        fun newInstance(
            style: StyleModel? = null,
            isNativeView: Boolean = false,
            nativeViewPos: Int = 0
        ): BannerFragment {
            return BannerFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(Companion.ARG_STYLE, style)
                    putBoolean(Companion.IS_NATIVE_VIEW, isNativeView)
                    putInt(Companion.NATIVE_VIEW_POS, nativeViewPos)
                }
            }
        }


    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Grab arguments
        nativeViewPos = arguments?.getInt(NATIVE_VIEW_POS, 0) ?: 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = HomeCardBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        arguments?.let {
            // From API 33 the typed getParcelable is used; older versions fall back to the
            // deprecated untyped call.
            style = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable(ARG_STYLE, StyleModel::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelable(ARG_STYLE)
            }
            isNativeView = it.getBoolean(IS_NATIVE_VIEW)

        }

        style?.let {
            // Any exception from the title or image setup is logged, and the rest of onViewCreated
            // still runs.
            try {
                binding.titleView.setText(getString(IdsMain.bannerTitle))
                binding.imageView.visibility = View.GONE
                // Only the thumbnail stored under "key" is loaded. Without it, the avatar keeps
                // its layout default.
                val imageUrl = it.thumbnails["key"]
                if (imageUrl != null) {
                    ImageLoader.loadUrl(binding.avatarView, imageUrl)
                }
            } catch (e: Exception) {
                Log.e("BannerFragment", "catch: ${e.message}")
            }

        }

        // For example, position 3 watches primaryAd and position 1 watches secondaryAd. Position 2
        // binds no ad, and frameLayout keeps its layout visibility.
        if (isNativeView) {
            when (nativeViewPos) {
                1 -> observeSecondaryAd()
                3 -> observePrimaryAd()
            }
        } else {
            binding.frameLayout.visibility = View.GONE
        }
        binding.footerLayout.setOnClickListener {
            onRefreshClick(it)
        }

        adViewModel.alpha.observe(viewLifecycleOwner) {
            onAlphaChanged(it)
        }
    }

    private fun onRefreshClick(view: View?) {
        viewLifecycleOwner.lifecycleScope.launch {
            // Reload the style by id before handing it to the callback
            val data = if (style?.id == null) style else
                async { styleViewModel.getStyleById(style?.id!!) }.await()
            styleCallback?.invoke(data)
        }
    }

    private fun onAlphaChanged(alpha: Float) {
        binding.rootLayout.alpha = alpha
        binding.frameLayout.alpha = alpha
        binding.content.shimmerContainerNative.alpha = alpha
    }

    private fun bindNativeAd(nativeAd: NativeAd?) {
        // Returns early when the fragment is detached or there is no ad. Otherwise it hides group
        // and shows the frame and shimmer before showNativeAd fills them.
        if (activity == null || nativeAd == null) return
        binding.group.visibility = View.GONE
        binding.frameLayout.visibility = View.VISIBLE
        binding.content.shimmerContainerNative.visibility = View.VISIBLE
        AdConfigManager.getInstance().showNativeAd(
            activity,
            nativeAd,
            binding.frameLayout,
            binding.content.shimmerContainerNative
        )
    }

    private fun observePrimaryAd() {
        // An ad that is already loaded is bound once and no observer is added. Otherwise, each
        // later value is bound, and a null value is ignored by bindNativeAd.
        adViewModel.primaryAd.value?.let {
            bindNativeAd(it)
        } ?: adViewModel.primaryAd.observe(viewLifecycleOwner) {
            onPrimaryAdChanged(it)
        }
    }

    private fun onPrimaryAdChanged(nativeAd: NativeAd?) {
        bindNativeAd(nativeAd)
    }

    private fun observeSecondaryAd() {
        // Same pattern as observePrimaryAd, but for the secondary ad feed.
        adViewModel.secondaryAd.value?.let {
            bindNativeAd(it)
        } ?: adViewModel.secondaryAd.observe(viewLifecycleOwner) {
            onSecondaryAdChanged(it)
        }
    }

    private fun onSecondaryAdChanged(nativeAd: NativeAd?) {
        bindNativeAd(nativeAd)
    }
}
