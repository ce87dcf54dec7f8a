/*
 * Shows one fashion-style result as an image card. A finished result shows its generated image
 * with a visible report badge, while a loading or failed one shows the source photo with rounded
 * corners and hides the badge. The result comes in through the arguments bundle from newInstance,
 * or later through setFashionStyle. onCreateView reads the bundle back, and bindResult draws the
 * result once the view exists. Tapping the badge emails the generated file through EmailReporter.
 */
package com.elrino.artimindchatbox.classes.us.fashion.ui.result

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.elrino.artimindchatbox.classes.us.fashion.model.FashionStyleResult
import com.bumptech.glide.Glide
import app.ui.binding.ImageCardItemBinding
import app.image.RoundedCornersTransform
import ui.report.EmailReporter
import app.di.IdsMain

class UsFashionResultFragment() : Fragment() {

    private lateinit var binding: ImageCardItemBinding
    private var styleResult: FashionStyleResult? = null

    /**
     * The helper is built on first use, because requireContext throws before the fragment is
     * attached; in practice the first badge tap creates it.
     */
    private val shareHelperLazy = lazy { createShareHelper() }

    private fun createShareHelper(): EmailReporter {
        val ctx = requireContext()
        return EmailReporter(ctx, this)
    }


    private val shareHelper: EmailReporter
        get() = shareHelperLazy.value

    private fun bindResult() {
        styleResult?.let { result ->
            // Loading and failed results show the original photo without the report button
            if (result.status != FashionStyleResult.LOADING && result.status != FashionStyleResult.FAILED) {
                binding.badgeImage.isVisible = true
                // generatePath is preferred, and generateUri is used only when no file path is
                // set.
                Glide.with(binding.root)
                    .load(result.generatePath ?: result.generateUri)
                    .into(binding.avatarImage)
            } else {
                binding.badgeImage.isVisible = false
                Glide.with(binding.root).load(result.originalPath)
                    .transform(RoundedCornersTransform(60))
                    .into(binding.avatarImage)
            }
        }
        // The listener is set again on every bind, replacing the old one. The handler rereads
        // styleResult on each tap, so it always acts on the latest result.
        binding.badgeImage.setOnClickListener {
            onShareClicked(it)
        }
    }

    private fun onShareClicked(view: View) {
        // Sharing needs a saved file, so a result with only generateUri, or no result at all,
        // makes the tap do nothing.
        val result = styleResult ?: return
        val imagePath = result.generatePath ?: return
        // The subject joins the app name and the style name, e.g. "AppName - Casual", and uses
        // "Fashion" when styleName is null.
        shareHelper.sendReport(
            requireContext(),
            recipient = "report@support.example",
            filePath = imagePath,
            subject = "${getString(IdsMain.appName)} - ${styleResult?.styleName ?: "Fashion"}"
        )
    }

    /**
     * Before onCreateView the style is kept in the arguments, which onCreateView reads back.
     */
    fun setFashionStyle(result: FashionStyleResult) {
        styleResult = result
        // The value is stored only when an arguments bundle already exists, as with newInstance; a
        // fragment built with the bare constructor keeps it in styleResult alone.
        arguments?.putParcelable(ARG_FASHION_STYLE, result)
        // Before the view exists, drawing is left to onViewCreated.
        if (::binding.isInitialized) bindResult()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = ImageCardItemBinding.inflate(inflater, container, false)
        // When arguments exist, styleResult is overwritten from them, even with null if the key is
        // absent; without arguments the field keeps what setFashionStyle set.
        arguments?.let { args ->
            styleResult = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                args.getParcelable(ARG_FASHION_STYLE, FashionStyleResult::class.java)
            } else {
                args.getParcelable(ARG_FASHION_STYLE)
            }
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindResult()
    }

    companion object {
        private const val ARG_FASHION_STYLE = "arg_fashion_style"

        fun newInstance(fashionStyle: FashionStyleResult): UsFashionResultFragment {
            val fragment = UsFashionResultFragment()
            val args = Bundle()
            args.putParcelable(ARG_FASHION_STYLE, fashionStyle)
            fragment.arguments = args
            return fragment
        }
    }

}
