/*
 * Shows the result of one photo generation: a preview image, a three-slot list whose first slot
 * holds the generated result, and either an error banner or download and regenerate actions.
 * onCreateView reads the generated path from the PhotoManager singleton and the other values from
 * the arguments. setupViews then builds the list, and showResultContent picks the error, premium
 * or non-premium layout; for premium users, onResume repeats that choice through refreshState. The
 * selected path is kept in the activity-scoped view model's currentPath, which
 * loadBackgroundImages reads back. Button clicks and list events go to the host activity or to
 * listener, and the host updates list slots through the three public item methods.
 */
package com.elrino.artimindchatbox.classes.us.result.premium

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.billing.PremiumManager
import callback.PremiumResultListener
import com.elrino.artimindchatbox.classes.us.result.UsGenerateResultViewModel
import com.elrino.artimindchatbox.data.model.ItemPhotoResult
import com.elrino.artimindchatbox.utils.AnalyticsTracker
import com.elrino.artimindchatbox.utils.AppUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import app.di.StringRes as CommonStringRes
import app.ui.binding.ListItemBinding
import app.crop3.visible
import ui.grid.GridSpacingDecoration
import app.analytics2.PhotoManager
import app.di.StringRes as ErrorStringRes
import app.di.ColorRes
import app.ui.adapter.PhotoResultAdapter
import app.ui.adapter.PhotoResultListener
import app.image.RoundedCornersTransform

class PremiumResultFragment : Fragment() {

    private lateinit var binding: ListItemBinding
    /**
     * Set in onAttach and used for Glide loads and colors in setupViews and showResultImage, which
     * only run after attach.
     */
    private lateinit var attachContext: Context

    private val viewModel: UsGenerateResultViewModel by activityViewModels()

    /**
     * ConstraintLayout dimension-ratio string applied to both preview images; the leading W means
     * the width is derived from the height. Replaced by the ratio_size argument when present.
     */
    private var ratioSize: String = "W, 1:1"
    /**
     * Set by the host, which is notified of list selections and clicks; when left null, those
     * events only update this fragment.
     */
    var listener: PremiumResultListener? = null
    /**
     * Null until setupViews runs, so the public item methods do nothing before the view exists.
     */
    private var resultAdapter: PhotoResultAdapter? = null
    private var originalPath: String = ""
    private var generatedPath: String? = null
    /**
     * Null when no arguments bundle was given, and -1 when the bundle lacks the error key; only
     * 429, 503 and -1 change the error text.
     */
    private var errorCode: Int? = null

    companion object {
        /**
         * A null bundle leaves arguments unset, so readArguments falls back to its defaults and
         * errorCode stays null.
         */
        fun newInstance(bundle: Bundle?): PremiumResultFragment {
            return PremiumResultFragment().apply {
                bundle?.let {
                    arguments = bundle
                }
            }
        }
    }

    /**
     * Shows the download and regenerate buttons only for a premium user with at least three
     * generated photos; for example, a count of 2 hides both. A caller that sets iconImage before
     * this call can have that choice overridden.
     */
    private fun updateDownloadVisibility() {
        // May be called from the activity before the view has been created
        if (::binding.isInitialized && PremiumManager.getInstance().isPremium() && viewModel.uiState.value.countGeneratedPhoto >= 3) {
            binding.actionButton.visibility = View.VISIBLE
            binding.iconImage.visibility = View.VISIBLE
        } else {
            binding.actionButton.visibility = View.GONE
            binding.iconImage.visibility = View.GONE
        }
    }
    /**
     * Public entry point so the host can re-evaluate the buttons, for example after the premium
     * state or the generated count changes.
     */
    fun refreshDownloadButtons() {
        updateDownloadVisibility()
    }
    override fun onAttach(context: Context) {
        super.onAttach(context)
        attachContext = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Logged once per fragment creation, so it is logged again after the fragment is
        // recreated.
        trackSecretStyleEvent("secretstyle_result_photo_view")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = ListItemBinding.inflate(inflater, container, false)
        // Arguments must be read before setupViews, because the list items and ratio constraints
        // use the paths and ratio.
        readArguments()
        setupViews()
        return binding.root
    }

    private fun showErrorLayout() {
        binding.headerInclude.root.visibility = View.VISIBLE
        binding.secondaryCard.visibility = View.VISIBLE
        binding.footerLayout.visibility = View.INVISIBLE
        binding.iconImage.visibility = View.INVISIBLE
        // Runs after iconImage is set invisible, so a premium user with three or more photos still
        // gets the button back.
        updateDownloadVisibility()
        updateErrorMessage()
    }

    private fun showResultImage() {
        // Decodes into a 200-pixel target with rounded corners. The bitmap is set only when the
        // load succeeds, while the visibility lines below run at once.
        Glide.with(attachContext).asBitmap().load(generatedPath)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .transform(RoundedCornersTransform(20)).override(200)
            .into(object : CustomTarget<Bitmap?>() {
                override fun onResourceReady(
                    resource: Bitmap, transition: Transition<in Bitmap?>?
                ) {
                    binding.avatarImage.visible()
                    binding.avatarImage.setImageBitmap(resource)
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                }
            })
        binding.primaryCard.visibility = View.VISIBLE
        binding.footerLayout.visibility = View.INVISIBLE
        if (!PremiumManager.getInstance().isPremium()) {
            binding.subtitleView.visibility = View.GONE
            binding.titleView.visibility = View.GONE
        }
        updateDownloadVisibility()
        // Forced invisible after updateDownloadVisibility, so on this path only actionButton keeps
        // its computed state.
        binding.iconImage.visibility = View.INVISIBLE
        binding.avatarImage.visibility = View.VISIBLE
    }

    private fun readArguments() {
        // The generated path comes from the PhotoManager singleton, not the arguments; a null
        // value there leads showResultContent to the error layout.
        generatedPath = PhotoManager.getInstance().resultPath
        // Keeps the existing empty default when the argument or the bundle is missing.
        originalPath = arguments?.getString("ORIGINAL_PATH") ?: originalPath
        errorCode = arguments?.getInt("key_error_code_generate", -1)
        ratioSize = arguments?.getString("ratio_size")
            ?: "W, 1:1"
    }

    private fun setupViews() {
        binding.avatarImage.visibility = View.GONE
        binding.coverImage.visibility = View.VISIBLE
        binding.contentLayout.setBackgroundColor(
            ContextCompat.getColor(
                attachContext, ColorRes.DEFAULT
            )
        )
        binding.secondaryCard.setBackgroundColor(
            ContextCompat.getColor(
                attachContext, ColorRes.DEFAULT
            )
        )
        binding.itemList.addItemDecoration(
            GridSpacingDecoration(
                3, 10, false
            )
        )
        val adapter = PhotoResultAdapter()
        resultAdapter = adapter
        // Three slots: the first carries the finished result with status 1, and the other two only
        // the original photo with status 0, to be filled later through updateItemPath.
        val items = buildList(3) {
            add(
                ItemPhotoResult(
                    generatePath = generatedPath,
                    originalPath = originalPath,
                    status = 1,
                    ratioSizeInString = ratioSize
                )
            )
            add(
                ItemPhotoResult(
                    originalPath = originalPath,
                    status = 0,
                    ratioSizeInString = ratioSize
                )
            )
            add(
                ItemPhotoResult(
                    originalPath = originalPath,
                    status = 0,
                    ratioSizeInString = ratioSize
                )
            )
        }
        adapter.submitItems(items)
        adapter.setListener(object : PhotoResultListener {
            override fun onItemSelected(item: ItemPhotoResult, position: Int) {
                // Premium users get the full-size bitmap and others get the 200-pixel rounded
                // preview. In both cases currentPath is stored before the listener hears about the
                // selection.
                if (PremiumManager.getInstance().isPremium()) {
                    Glide.with(attachContext).asBitmap().load(item.generatePath)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(object : CustomTarget<Bitmap?>() {
                            override fun onResourceReady(
                                resource: Bitmap,
                                transition: Transition<in Bitmap?>?
                            ) {
                                binding.avatarImage.setImageBitmap(resource)
                            }

                            override fun onLoadCleared(placeholder: Drawable?) {
                            }
                        })
                } else {
                    Glide.with(attachContext).asBitmap().load(item.generatePath)
                        .transform(RoundedCornersTransform(20)).override(200)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(object : CustomTarget<Bitmap?>() {
                            override fun onResourceReady(
                                resource: Bitmap,
                                transition: Transition<in Bitmap?>?
                            ) {
                                binding.avatarImage.setImageBitmap(resource)
                            }

                            override fun onLoadCleared(placeholder: Drawable?) {
                            }
                        })
                }
                // Shared through the activity-scoped view model, so loadBackgroundImages shows
                // this pick on the next refresh.
                viewModel.currentPath = item.generatePath
                listener?.onItemSelected(item)
            }

            override fun onItemClick(item: ItemPhotoResult, position: Int) {
                listener?.onPositionClick(position)
            }
        })
        binding.itemList.adapter = adapter
        // The adapter is attached before showResultContent chooses the layout, and the ratio
        // constraints are applied after the visibility choices.
        showResultContent()
        applyImageRatioConstraints()
        setupClickListeners()
    }

    private fun applyImageRatioConstraints() {
        // Each ConstraintSet clones the current layout, so the second clone already contains the
        // avatar ratio applied by the first and only adds the cover ratio. Example: the ratio "W,
        // 1:1" makes both images square.
        val constraintSet = ConstraintSet()
        constraintSet.clone(binding.contentLayout)
        constraintSet.setDimensionRatio(binding.avatarImage.id, ratioSize)
        constraintSet.applyTo(binding.contentLayout)
        val constraintSetAvatar = ConstraintSet()
        constraintSetAvatar.clone(binding.contentLayout)
        constraintSetAvatar.setDimensionRatio(binding.coverImage.id, ratioSize)
        constraintSetAvatar.applyTo(binding.contentLayout)
    }

    private fun loadBackgroundImages() {
        // Without a context no images are loaded, yet the visibility changes at the end still run.
        context?.let { ctx ->
            Glide.with(this).asBitmap().load(viewModel.currentPath)
                .transform(RoundedCorners(AppUtils.dpToPx(ctx, 16)))
                .into(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?
                    ) {
                        binding.avatarImage.setImageBitmap(resource)
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {
                    }
                })

            // The cover shows the bitmap held by PhotoManager; when it is null, the cover keeps
            // its earlier content.
            val bitmap = PhotoManager.getInstance().bitmap
            bitmap?.let {
                Glide.with(this).load(it).transform(
                    RoundedCorners(AppUtils.dpToPx(ctx, 16))
                ).into(binding.coverImage)
            }
        }
        binding.coverImage.visibility = View.INVISIBLE
        binding.primaryCard.visibility = View.GONE
    }

    private fun updateErrorMessage() {
        // Codes other than 429, 503 and -1, as well as a null code, leave the label text and the
        // two views as they were.
        when (errorCode) {
            429 -> {
                binding.headerInclude.labelText.setText(getString(CommonStringRes.RES_STRING_N2U_ERROR_TOO_MANY_REQUESTS))
                binding.subtitleView.visibility = View.VISIBLE
                binding.titleView.visibility = View.INVISIBLE
            }

            503 -> {
                binding.headerInclude.labelText.setText(getString(CommonStringRes.RES_STRING_N2U_ERROR_SERVER_BUSY))
                binding.subtitleView.visibility = View.INVISIBLE
                binding.titleView.visibility = View.VISIBLE
            }

            -1 -> {
                binding.headerInclude.labelText.setText(getString(ErrorStringRes.RES_STRING_ERROR_GENERIC))
                binding.subtitleView.visibility = View.VISIBLE
                binding.titleView.visibility = View.INVISIBLE
            }
        }

    }

    private fun showResultContent() {
        // Chooses one of three layouts: a null generatedPath gives the error layout; otherwise
        // premium users get loadBackgroundImages and others get showResultImage. Runs from
        // setupViews and again from refreshState.
        if (generatedPath == null) {
            binding.avatarImage.visibility = View.VISIBLE
            binding.coverImage.visibility = View.INVISIBLE
            showErrorLayout()
        } else {
            if (PremiumManager.getInstance().isPremium()) {
                loadBackgroundImages()
            } else {
                showResultImage()
            }
        }
    }

    private fun setupClickListeners() {
        binding.headerInclude.rootLayout.setOnClickListener {

        }
        // These casts require the host activity to be UsGeneratePremiumResultActivity; when the
        // fragment is detached and activity is null, the call is skipped.
        binding.actionButton.setOnClickListener {
            trackSecretStyleEvent("secretstyle_photo_down_bestquality_click")
            (activity as UsGeneratePremiumResultActivity?)?.downloadFullHd(true)
        }
        binding.iconImage.setOnClickListener {
            (activity as UsGeneratePremiumResultActivity?)?.showRegenerateDialog()
        }
        binding.subtitleView.setOnClickListener {
            (activity as UsGeneratePremiumResultActivity?)?.onTryFreeResultClick()
        }
        binding.footerInclude.button.setOnClickListener {
            (activity as UsGeneratePremiumResultActivity?)?.onChangePhotoClick()
        }
    }

    /**
     * Logs when the style is secret or when there is no style model at all, in which case
     * style_name is null; only a known non-secret style skips logging.
     */
    private fun trackSecretStyleEvent(eventName: String) {
        val styleModel = PhotoManager.getInstance().styleModel
        if (styleModel != null && !styleModel.isSecretStyle) return
        AnalyticsTracker.logEventWithBundle(
            eventName, bundleOf("style_name" to styleModel?.name)
        )
    }

    /**
     * Each of these three methods forwards the slot position to the adapter and does nothing
     * before setupViews has created it.
     */
    fun updateItemProgress(position: Int) {
        resultAdapter?.markItemFailed(position)
    }

    fun removeItem(position: Int) {
        resultAdapter?.markItemProcessing(position)
    }

    fun updateItemPath(generatePath: String, position: Int) {
        resultAdapter?.markItemDone(generatePath, position)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so a premium state gained while the fragment was paused is applied
        // on return.
        refreshState()
    }

    fun refreshState() {
        // Does nothing for non-premium users or before the view exists. The footer shown here is
        // set invisible again by showErrorLayout when generatedPath is null.
        if (PremiumManager.getInstance().isPremium() && ::binding.isInitialized) {
            binding.footerLayout.visibility = View.VISIBLE
            binding.subtitleView.visibility = View.GONE
            binding.titleView.visibility = View.GONE
            binding.iconImage.visibility = View.VISIBLE
            binding.avatarImage.visibility = View.VISIBLE
            updateDownloadVisibility()
            showResultContent()
        }
    }
}
