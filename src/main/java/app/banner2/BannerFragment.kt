/*
 * Shows a banner for one style taken from the fragment arguments, or a placeholder when none was
 * given, and on tap passes the style to a listener. newInstance puts the style into the arguments,
 * and onViewCreated reads it back to fill the icon and label. onViewCreated also wires the click
 * and follows an alpha value from the activity-scoped view model. A tap logs an analytics event,
 * fetches the style by id when it has one, then calls listener.onStyleChanged; if listener is
 * unset, the result is dropped.
 */
package app.banner2

import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.di.DrawableRes
import app.di.IdsMain
import app.ui.binding.ToolbarItemBinding
import app.style2.StyleCallback
import com.elrino.artimindchatbox.classes.us.home.UsStyleViewModel
import com.elrino.artimindchatbox.utils.AnalyticsTracker
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.main.coreai.model.StyleModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import ads.AdViewModel

@AndroidEntryPoint
class BannerFragment : BaseFragment() {
    private lateinit var binding: ToolbarItemBinding
    private var style: StyleModel? = null
    var listener: StyleCallback? = null

    /**
     * Scoped to the activity, so alpha changes posted from elsewhere in that activity reach this
     * banner, while homeViewModel belongs to this fragment alone.
     */
    private val styleViewModel: AdViewModel by activityViewModels()
    private val homeViewModel: UsStyleViewModel by viewModels()

    /**
     * Only meaningful after onViewCreated has run; before that it reads false.
     */
    private var showingPlaceholder = false

    val isPlaceholder: Boolean
        get() = showingPlaceholder

    companion object {
        private const val ARG_STYLE = "ARG_STYLE"
        fun newInstance(style: StyleModel? = null): BannerFragment {
            val fragment = BannerFragment()
            // A null style is stored as well, and reading it back gives null, which leads to the
            // placeholder path.
            val args = Bundle().apply { putParcelable(ARG_STYLE, style) }
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = ToolbarItemBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        arguments?.let {
            style =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.getParcelable(ARG_STYLE, StyleModel::class.java)
                } else {
                    @Suppress("DEPRECATION") it.getParcelable(ARG_STYLE)
                }
        }

        // Without a style the banner shows a placeholder
        if (style != null) {
            showingPlaceholder = false
            try {
                binding.label.text = getString(IdsMain.banner_style_label)
                // The thumbnail is looked up under the "key" entry; exceptions thrown while
                // setting the label or building the request are logged here instead of
                // propagating.
                Glide.with(requireContext()).load(style!!.thumbnails["key"]).centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.ALL).into(binding.icon)
            } catch (e: Exception) {
                Log.e("BannerFragment", "catch: ${e.message}")
            }
        } else {
            // Placeholder banner
            showingPlaceholder = true
            binding.icon.setImageResource(DrawableRes.banner_placeholder)
            binding.label.text = getString(IdsMain.banner_placeholder_label)
        }

        binding.container.setOnClickListener {
            onTryNowClicked(it)
        }

        // Tied to viewLifecycleOwner, so updates stop once the view is destroyed and the binding
        // is not touched afterwards.
        styleViewModel.alpha.observe(viewLifecycleOwner) { value ->
            onAlphaChanged(value)
        }
    }


    private fun trackTryNowClick() {
        AnalyticsTracker.logEventWithBundle(
            "banner_home_try_now_click", bundleOf("style_name" to style?.name)
        )
    }

    private fun onTryNowClicked(view: View) {
        trackTryNowClick()
        viewLifecycleOwner.lifecycleScope.launch {
            // With no id, including a null style, the stored style is passed on unchanged,
            // possibly null.
            val loadedStyle = if (style?.id == null) {
                style
            } else {
                async {
                    homeViewModel.getStyleById(style?.id!!)
                }.await()
            }
            // Runs in the view's lifecycle scope, so if the view is destroyed before the lookup
            // finishes, the listener is never called.
            listener?.onStyleChanged(loadedStyle)
        }
    }

    private fun onAlphaChanged(alpha: Float) {
        binding.pinging.alpha = alpha
    }
}
