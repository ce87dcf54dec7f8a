package app.styles.adapter

import android.animation.Animator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.billing.PremiumManager
import app.permissions.BindingViewHolder
import app.ui.binding.ItemTextImageBinding
import app.ui.binding.SliderCardBinding2
import com.elrino.artimindchatbox.utils.AppPreferences
import com.elrino.artimindchatbox.utils.ThumbnailSizes
import com.elrino.artimindchatbox.widget.SliderView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.main.coreai.model.StyleModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlin.coroutines.suspendCoroutine

class UsStylesAnimationAdapter(private val context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), CoroutineScope by MainScope() {

    companion object {
        const val SPAN_COUNT = 8
    }

    /**
     * Holds the items in adapter order; getItemViewType, onBindViewHolder and the click callbacks
     * all index into it by position.
     */
    private val styles = arrayListOf<StyleModel>()
    var listener: StyleListener? = null
    /**
     * Reassigned on every slider inflation, so it only ever refers to the most recently created
     * slider card.
     */
    private lateinit var bindingStyle: SliderCardBinding2
    /**
     * One animator is shared by every StyleViewHolder. Each attached holder listens to it and each
     * created holder restarts it, so all sliders follow the same progress.
     */
    val animator: ValueAnimator = ValueAnimator.ofFloat(0f, 100f)

    override fun getItemCount(): Int = styles.size

    /**
     * Chooses the layout per position: the style with the id checked here gets type 4 and a
     * placeholder card; otherwise every even position gets type 2 and every odd one type 1. For
     * example, positions 0 and 2 give 2, and 1 and 3 give 1.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            styles[position].id == "secret_style_id" -> 4
            (position + 2) % 4 == 0 || position % 4 == 0 -> 2
            else -> 1
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Skips any position outside the current list instead of throwing on the index.
        if (position >= 0 && position < styles.size) {
            // Only two holder kinds are created, so anything that is not a StyleViewHolder is the
            // placeholder for type 4.
            when (holder) {
                is StyleViewHolder -> holder.bind(styles[position], position)
                else -> (holder as PlaceholderViewHolder).bind(styles[position], position)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Type 4 gets the text and image card; types 1 and 2 get a slider card sized by
        // setupAnimation.
        return if (viewType == 4) {
            ItemTextImageBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            ).let { PlaceholderViewHolder(it) }
        } else {
            bindingStyle = SliderCardBinding2.inflate(
                LayoutInflater.from(context),
                parent,
                false
            )
            StyleViewHolder(bindingStyle).also {
                it.setupAnimation(viewType)
            }
        }
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        (holder as? StyleViewHolder)?.listen(true)
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        (holder as? StyleViewHolder)?.listen(false)
    }

    /**
     * Cancelling the MainScope stops every pending thumbnail load launched by the holders.
     * Cancelling the shared animator stops updates to all sliders.
     */
    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        cancel()
        animator.cancel()
        super.onDetachedFromRecyclerView(recyclerView)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setStyles(listStyles: ArrayList<StyleModel>) {
        // Fills the list only while it is empty, so any later call leaves the current items and
        // the display unchanged.
        if (styles.isEmpty()) {
            styles.clear()
            styles.addAll(listStyles)
            notifyDataSetChanged()
        }
    }

    inner class StyleViewHolder(val binding: SliderCardBinding2) :
        BindingViewHolder<SliderCardBinding2>(binding) {

            private var loadJob: Job? = null

            /**
             * Type 1 uses the portrait size when the home UI preference is "new" and the square
             * size otherwise. Type 2 always uses the tall size. Each call also reconfigures the
             * shared animator to a 5000 ms cycle from 0 to 100 that repeats forever from the
             * start.
             */
            fun setupAnimation(viewType: Int) {
                binding.slider.let {
                    if (viewType == 1) {
                        if (AppPreferences.getInstance().getHomeUi() == "new") {
                            it.layoutParams.width = ThumbnailSizes.getPortrait().width
                            it.layoutParams.height = ThumbnailSizes.getPortrait().height
                        } else {
                            it.layoutParams.width = ThumbnailSizes.getSquare().width
                            it.layoutParams.height = ThumbnailSizes.getSquare().height
                        }
                    } else {
                        it.layoutParams.width = ThumbnailSizes.getTall().width
                        it.layoutParams.height = ThumbnailSizes.getTall().height
                    }

                animator.duration = 5000
                animator.repeatCount = ValueAnimator.INFINITE
                animator.repeatMode = ValueAnimator.RESTART

                animator.start()
            }
            }

            // Added while the holder's view is attached, so discarded holders are not kept or updated.
            private val updateListener = ValueAnimator.AnimatorUpdateListener(this::onAnimationUpdate)
            /**
             * onAnimationStart runs on each start() call, not on repeats, so slider alpha is reset
             * whenever a new holder starts the animator.
             */
            private val startListener = object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    binding.slider.resetAlpha()
                }

                override fun onAnimationEnd(animation: Animator) {}

                override fun onAnimationCancel(animation: Animator) {}

                override fun onAnimationRepeat(animation: Animator) {}
            }

            /**
             * RecyclerView alternates attach and detach calls, which keeps each holder registered
             * at most once. Adding the same listener twice would make it receive every frame
             * twice.
             */
            fun listen(attached: Boolean) {
                if (attached) {
                    animator.addUpdateListener(updateListener)
                    animator.addListener(startListener)
                } else {
                    animator.removeUpdateListener(updateListener)
                    animator.removeListener(startListener)
                }
            }

        /**
         * Runs on every bind, including when a recycled holder is reused, so every view state is
         * set again here rather than kept from the previous style.
         */
        fun bind(style: StyleModel, position: Int) {
            binding.label.text = style.name.toString()

            // The flag is true when the user has purchased or the style's type is not "premium".
            // The image view is shown only when it is false.
            val isPremium = (PremiumManager.getInstance().isPurchased() || style.type != "premium")
            if (!isPremium) binding.image.visibility =
                View.VISIBLE else binding.image.visibility =
                View.GONE

            // A missing "before" or "after" thumbnail becomes an empty URL and is still passed to
            // the loader.
            val beforeUrl = style.thumbnails["before"] ?: ""
            val afterUrl = style.thumbnails["after"] ?: ""

            binding.slider.let { slider ->
                loadThumbnails(beforeUrl, afterUrl, slider)
            }

            binding.root.setOnClickListener { onItemClick(style, position, it) }
        }

        /**
         * Fires on every animator frame while attached, passing the fraction (0 to 1) and the
         * value (0 to 100) of the current 5000 ms cycle.
         */
        private fun onAnimationUpdate(animator: ValueAnimator) {
            binding.slider.updateSlider(animator.animatedFraction, animator.animatedValue as Float)
        }

        private fun onItemClick(style: StyleModel, position: Int, view: View) {
            listener?.onStyleSelected(style, position)
        }

        private fun loadThumbnails(before: String, after: String, view: SliderView) {
            // Cancels the load from this holder's previous bind, so after recycling, the old
            // style's bitmaps cannot arrive later and overwrite the new ones.
            loadJob?.cancel()
            // Launched in the adapter's MainScope, so setBitmaps runs on the main thread once both
            // bitmaps have finished.
            loadJob = launch {
                // Use async to load bitmaps in parallel
                val beforeDeferred = async { loadBitmap(before) }
                val afterDeferred = async { loadBitmap(after) }

                // Await results
                val beforeBitmap = beforeDeferred.await()
                val afterBitmap = afterDeferred.await()

                // Either bitmap can be null if its load failed.
                view.setBitmaps(beforeBitmap, afterBitmap)
            }
        }

        /**
         * onResourceReady resumes the continuation with the bitmap. On a failed load it is resumed
         * with null, so the slider drops the previous style's image.
         */
        private suspend fun loadBitmap(url: String): Bitmap? = suspendCoroutine { continuation ->
            val closestWidth = if (binding.slider.width != 0) {
                // Uses the laid-out size when it is known. Before layout, width or height is 0,
                // and the tall thumbnail size is used in its place, even for square or portrait
                // cards.
                binding.slider.width
            } else {
                ThumbnailSizes.getTall().width
            }

            val closestHeight = if (binding.slider.height != 0) {
                binding.slider.height
            } else {
                ThumbnailSizes.getTall().height
            }

            // The request is bound to the card's root view, and the decoded bitmap is cropped to
            // fill exactly the requested size.
            Glide.with(binding.root)
                .asBitmap()
                .load(url)
                .override(closestWidth, closestHeight)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(object : CustomTarget<Bitmap>() {
                    // Glide retries a failed load when the screen starts again, so only the first
                    // result resumes.
                    private var resumed = false

                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?
                    ) {
                        if (!resumed) continuation.resumeWith(Result.success(resource))
                        resumed = true
                    }

                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        if (!resumed) continuation.resumeWith(Result.success(null))
                        resumed = true
                    }

                    // Nothing is released here, so the slider keeps whatever bitmap it was given.
                    override fun onLoadCleared(placeholder: Drawable?) {}
                })
        }
    }

    /**
     * Used for the type 4 item, which has no slider and does not take part in the shared
     * animation.
     */
    inner class PlaceholderViewHolder(
        private val binding: ItemTextImageBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Sets the icon to the square thumbnail size on every bind, then forwards clicks to the
         * same listener as the slider cards.
         */
        fun bind(style: StyleModel, position: Int) {
            binding.iconImage.let {
                it.layoutParams.width = ThumbnailSizes.getSquare().width
                it.layoutParams.height = ThumbnailSizes.getSquare().height
            }

            binding.root.setOnClickListener {
                onItemClick(style, position, it)
            }
        }

        private fun onItemClick(style: StyleModel, position: Int, view: View) {
            listener?.onStyleSelected(style, position)
        }
    }


}
