/*
 * Shows a single fashion style's thumbnail inside a card layout. newInstance stores the style in
 * the fragment's arguments as a Serializable, and onCreateView inflates the binding and reads that
 * style back. onViewCreated then loads the thumbnail into the card's image view. The binding is
 * lateinit, so loadThumbnail must only run after onCreateView has inflated it.
 */
package com.elrino.artimindchatbox.classes.us.fashion.ui.preview

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.media.loadImageInto
import com.main.coreai.model.FashionStyle
import app.ui.binding.DraweeCardBinding

class FashionPreviewFragment : Fragment() {

    private var style: FashionStyle? = null
    /**
     * Assigned in onCreateView; any access before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: DraweeCardBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DraweeCardBinding.inflate(inflater, container, false)

        // Get style from arguments
        arguments?.let {
            // On API 33 and above the typed getSerializable overload is used. Older versions use
            // the deprecated untyped call and cast the result, which leaves style null when the
            // argument is absent.
            style = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializable(
                    ARG_FASHION_PREVIEW_STYLE,
                    FashionStyle::class.java
                )
            } else {
                @Suppress("DEPRECATION")
                it.getSerializable(ARG_FASHION_PREVIEW_STYLE) as FashionStyle?
            }
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadThumbnail()
    }

    private fun loadThumbnail() {
        // Returns without loading when there is no style, no thumbnail map, or no entry under
        // "key".
        val thumbnailUrl = style?.thumbnails?.get("key") ?: return
        binding.imageView.loadImageInto(thumbnailUrl)
    }

    companion object {
        private const val ARG_FASHION_PREVIEW_STYLE = "arg_fashion_preview_style"

        /**
         * Create a new instance of FashionPreviewFragment with the given style
         *
         * @param fashionPreviewStyle The fashion style to preview
         * @return A new instance of FashionPreviewFragment
         */
        fun newInstance(fashionPreviewStyle: FashionStyle): FashionPreviewFragment {
            val fragment = FashionPreviewFragment()
            val args = Bundle()
            // Arguments are kept across fragment re-creation, so the style is restored without any
            // extra state saving.
            args.putSerializable(ARG_FASHION_PREVIEW_STYLE, fashionPreviewStyle)
            fragment.setArguments(args)
            return fragment
        }
    }
}
