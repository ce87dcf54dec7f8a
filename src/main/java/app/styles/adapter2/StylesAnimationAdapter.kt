/*
 * Shows a grid of style cards, each with a before/after slider driven by one shared looping
 * animator, a name label and a premium badge. submitStyles copies the list and forces a full
 * rebind. onCreateViewHolder sizes each slider by view type and starts the shared animator.
 * onBindViewHolder sets the label, badge and click handler, and loads both thumbnails on the
 * adapter's main-thread scope. Holders subscribe to the animator only while attached, and
 * detaching the adapter cancels both the scope and the animator.
 */
package app.styles.adapter2

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.billing.PremiumManager
import app.permissions.BindingViewHolder
import app.ui.binding.SliderCardBinding2
import com.elrino.artimindchatbox.widget.SliderView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.main.coreai.model.StyleModel
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class StylesAnimationAdapter(
    private val context: Context,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), CoroutineScope by MainScope() {
    private val screenWidth = Resources.getSystem().displayMetrics.widthPixels

    private val styles = arrayListOf<StyleModel>()
    /**
     * Cards are 45% of the system display width wide, and tall cards are 1.5 times that high: on a
     * 1080-pixel-wide display the width is 486 and the tall height 729.
     */
    private val itemSmallSize = screenWidth * 0.45f
    private val itemLargeSize = (screenWidth * 0.45f) * 1.5f

    var listener : StyleClickListener? = null
    /**
     * One animator is shared by every holder. Each attached holder listens to it and each new
     * holder calls start(), so all sliders move in step.
     */
    private val animator  = ValueAnimator.ofFloat(0f, 100f)

    override fun getItemCount() = styles.size

    /**
     * Every even position gets type 2 (tall) and every odd one type 1 (square): position 2 matches
     * (2+2)%4 == 0, position 4 matches 4%4 == 0, and position 3 matches neither.
     */
    override fun getItemViewType(position: Int): Int {
        return if ((position + 2) % 4 == 0 || position % 4 == 0 ) 2 else 1
    }

    /**
     * Items are copied into the adapter's own list, so later changes to the caller's list are not
     * seen, and notifyDataSetChanged rebinds every visible card.
     */
    fun submitStyles(styles: List<StyleModel>) {
        this.styles.clear()
        this.styles.addAll(styles)
        notifyDataSetChanged()
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Positions outside the list, or holders of another type, are left unbound.
        if (position in 0 until styles.size && holder is StyleViewHolder) {
            holder.apply {
                bind(styles[position], position)
            }
        }
    }


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        bindingStyle = SliderCardBinding2.inflate(
            LayoutInflater.from(context),
            parent,
            false
        )

        val holder = StyleViewHolder(bindingStyle)
        // Sizing happens here because the view type is known only at creation, and setupAnimation
        // also calls start() on the shared animator.
        holder.setupAnimation(viewType)

        return holder
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        (holder as? StyleViewHolder)?.listen(true)
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        (holder as? StyleViewHolder)?.listen(false)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        // Cancelling the scope stops in-flight thumbnail loads; afterwards any launch from
        // animateThumbnails starts already cancelled and sets no bitmaps.
        cancel()
        animator.cancel()
        super.onDetachedFromRecyclerView(recyclerView)
    }

    private lateinit var bindingStyle: SliderCardBinding2

    inner class StyleViewHolder(
        val binding: SliderCardBinding2,
    ) : BindingViewHolder<SliderCardBinding2>(binding) {

        private var thumbnailJob: Job? = null

        private fun animateThumbnails(beforeUrl: String, afterUrl: String, slider: SliderView) {
            // A recycled holder may still be loading the previous style's pair, and cancelling
            // that job keeps its result off the new style's slider.
            thumbnailJob?.cancel()
            thumbnailJob = this@StylesAnimationAdapter.launch {
                // Both loads run at once as children of the job, so cancelling the job cancels
                // both.
                val beforeBitmapDeferred = async { loadBitmap(beforeUrl) }
                val afterBitmapDeferred = async { loadBitmap(afterUrl) }

                val beforeBitmap = beforeBitmapDeferred.await()
                val afterBitmap = afterBitmapDeferred.await()

                // Both bitmaps are set together only after both loads finish, and MainScope runs
                // this on the main thread, so the view can be touched directly.
                slider.setBitmaps(beforeBitmap, afterBitmap)
            }
        }

        // A failed load gives null, so the slider drops the previous style's image.
        private suspend fun loadBitmap(url: String): Bitmap? = suspendCoroutine { continuation ->
            Glide.with(context)
                .asBitmap()
                .load(url)
                .override(itemSmallSize.toInt(), itemLargeSize.toInt())
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(object : CustomTarget<Bitmap>() {
                    // Glide retries a failed load when the screen starts again, so only the first
                    // result resumes.
                    private var resumed = false
                    // Each bitmap is requested at itemSmallSize by itemLargeSize, centre-cropped,
                    // for square and tall cards alike, and the flag is needed because resuming the
                    // same continuation twice throws.
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        if (!resumed) continuation.resume(resource)
                        resumed = true
                    }
                    override fun onLoadCleared(placeholder: Drawable?) {}
                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        if (!resumed) continuation.resume(null)
                        resumed = true
                    }
                })
        }

        fun setupAnimation(viewType: Int) {
            val slider = binding.slider

            // Type 1 gives a square slider, while any other type keeps the same width with 1.5
            // times the height.
            if (viewType == 1) {
                slider.layoutParams.width = itemSmallSize.toInt()
                slider.layoutParams.height = (itemSmallSize.toInt())
            } else {
                slider.layoutParams.width = itemSmallSize.toInt()
                slider.layoutParams.height = (itemLargeSize).toInt()
            }

            // Calling start() on a running animator restarts it from 0, so each new holder sends
            // all attached sliders back to the start of the 5-second loop.
            animator.apply {
                duration = 5000
                repeatCount = ValueAnimator.INFINITE
                repeatMode = ValueAnimator.RESTART
                start()
            }
        }

        // Added while the holder's view is attached, so discarded holders are not kept or updated.
        private val updateListener = ValueAnimator.AnimatorUpdateListener { animation ->
            val fraction = animation.animatedFraction
            // animatedValue is 100 times the interpolated fraction, so a fraction of 0.25 gives
            // 25.
            val percent = animation.animatedValue as Float

            binding.slider.updateSlider(fraction, percent)
        }
        private val startListener = object : Animator.AnimatorListener{
            // In RESTART mode this fires only when start() is called, not on each repeat, so alpha
            // resets whenever a new holder is created.
            override fun onAnimationStart(animation: Animator) {
                binding.slider.resetAlpha()
            }

            override fun onAnimationEnd(animation: Animator) {
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }

        }

        /**
         * The listener objects are holder fields, so the same instances that were added are the
         * ones removed.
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

        fun bind(style: StyleModel, position: Int) {
            binding.label.text = style.name.toString()
            // The badge shows only for styles typed "premium" while no purchase is recorded.
            if (!PremiumManager.getInstance().isPurchased() && style.type == "premium") {
                binding.image.visibility = View.VISIBLE
            } else {
                binding.image.visibility = View.GONE
            }

            val before = style.thumbnails["before"] ?: ""
            val after = style.thumbnails["after"] ?: ""
            val slider = binding.slider
            animateThumbnails(before, after, slider)

            binding.root.setOnClickListener {
                // position is the value passed at bind time, and the full rebind after
                // submitStyles keeps it in step with the list.
                listener?.onStyleSelected(style, position)
            }
        }
    }

    companion object{
         const val SPAN_COUNT = 8
    }
}
