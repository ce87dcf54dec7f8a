/*
 * Shows a grid of styles, each as a looping before/after slider card or, for the one secret style,
 * a fixed placeholder card. submitStyles fills the list, getItemViewType picks the card type, and
 * onCreateViewHolder sizes the card for that type. Binding loads both thumbnails through Glide
 * inside coroutines on the main thread, turning Glide's callbacks into suspend calls with
 * BitmapTarget. One shared ValueAnimator drives every visible slider: holders add their listeners
 * on attach and remove them on detach. Detaching the adapter cancels all thumbnail jobs and the
 * animator.
 */
package app.styles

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
import app.permissions.BindingViewHolder
import app.billing.PremiumManager
import com.elrino.artimindchatbox.utils.AppPreferences
import com.elrino.artimindchatbox.utils.ThumbnailSizes
import com.elrino.artimindchatbox.widget.SliderView
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.main.coreai.model.StyleModel
import androidx.core.content.ContextCompat
import app.ui.binding.ItemTextImageBinding
import app.ui.binding.SliderCardBinding2
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import app.di.DrawableRes
import app.di.IdsMain

class StylesAdapter(private val context: Context, private val glide: RequestManager) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    CoroutineScope {

    /**
     * Launched work runs on the main thread; the adapter exposes this scope's context so holders
     * can call launch and async directly.
     */
    private val scope = MainScope()
    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext


    /**
     * One animator for all holders, counting from 0 to 100; each attached StyleViewHolder reads
     * its ticks.
     */
    private var animator: ValueAnimator = ValueAnimator.ofFloat(0f, 100f)

    private lateinit var styleBinding: SliderCardBinding2
    var listener: OnStyleClickListener? = null
    /**
     * This list is cleared and refilled in place, never replaced.
     */
    private var styles: ArrayList<StyleModel> = ArrayList()

    @SuppressLint("NotifyDataSetChanged")
    fun submitStyles(listStyles: List<StyleModel>) {
        styles.clear()
        styles.addAll(listStyles)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = styles.size

    // The secret style gets its own view type; other items alternate between types 2 and 1
    override fun getItemViewType(position: Int): Int {

        // The id check runs before the position rule, so the secret style gets type 4 even at an
        // even position.
        val style = styles[position]
        if (style.id == "secret_style_id") {
            return 4
        }
        // Position 2 gives (2+2)%4 == 0, so type 2. Position 3 gives 5%4 and 3%4, neither zero, so
        // type 1. In effect even positions are type 2 and odd positions are type 1.
        return if ((position + 2) % 4 == 0 || position % 4 == 0) 2 else 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // If the position is outside the list, the holder keeps whatever it showed before.
        if(position in styles.indices){
            when (holder) {
                is StyleViewHolder -> holder.bind(styles[position], position)
                else -> (holder as PlaceholderViewHolder).bind(styles[position], position)
            }
        }

    }

    /**
     * The card size depends on the view type, so it is set once at creation through startAnimation
     * and not again at each bind.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == 4) {
            val binding = ItemTextImageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return PlaceholderViewHolder(binding)
        }

        styleBinding = SliderCardBinding2.inflate(LayoutInflater.from(context), parent, false)
        val styleViewHolder = StyleViewHolder(styleBinding)
        styleViewHolder.startAnimation(viewType)
        return styleViewHolder
    }

    /**
     * Bridges a Glide load into a suspended coroutine. The coroutine stays suspended until the
     * load succeeds or fails.
     */
    class BitmapTarget(private var continuation: Continuation<Bitmap>?) :
        CustomTarget<Bitmap>() {

        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
            finish(resource)
        }

        /**
         * The bitmap is passed straight to the continuation and not kept here, so nothing is
         * released.
         */
        override fun onLoadCleared(placeholder: Drawable?) {
        }

        // Glide retries a failed load when the screen starts again, so only the first result resumes.
        override fun onLoadFailed(errorDrawable: Drawable?) {
            // A 1x1 transparent bitmap still resumes the waiting coroutine, so the slider receives
            // a pair of bitmaps even when a load fails.
            finish(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888))
        }

        private fun finish(bitmap: Bitmap) {
            continuation?.resume(bitmap)
            // Clearing the continuation makes later callbacks do nothing; resuming a continuation
            // twice throws IllegalStateException.
            continuation = null
        }
    }


    inner class StyleViewHolder(val binding: SliderCardBinding2) :
        BindingViewHolder<SliderCardBinding2>(binding) {
        private var thumbnailJob: Job? = null

        fun bind(style: StyleModel, position: Int) {
            binding.label.text = style.name.toString()
            binding.image.setImageDrawable(ContextCompat.getDrawable(context, DrawableRes.premiumBadge))
            // The badge shows only for a premium style when nothing is purchased. After a purchase
            // it is hidden for every style.
            if (PremiumManager.getInstance().isPurchased() || style.type != "premium") {
                binding.image.visibility = View.GONE
            } else {
                binding.image.visibility = View.VISIBLE
            }

            // A missing thumbnail key becomes an empty string, which keeps the URL parameter
            // non-null.
            val beforeUrl = style.thumbnails["before"] ?: ""
            val afterUrl = style.thumbnails["after"] ?: ""
            loadThumbnails(beforeUrl, afterUrl, binding.slider)

            binding.root.setOnClickListener {
                // Reports the position captured at bind time, not the holder's current adapter
                // position.
                listener?.onStyleClick(style, position)
            }
        }


        private fun loadThumbnails(beforeUrl: String, afterUrl: String, sliderView: SliderView) {
            // A recycled holder may still have a load running for its previous style. Cancelling
            // it stops that style's bitmaps from landing on the new one.
            thumbnailJob?.cancel()
            thumbnailJob = launch {
                // Both fetches start before either await, so the two images load together and the
                // wait is set by the slower one.
                val beforeDeferred =
                    async { fetchBitmap(beforeUrl) }
                val afterDeferred =
                    async { fetchBitmap(afterUrl) }

                val beforeBitmap = beforeDeferred.await()
                // await can be cancelled, so a cancelled job never reaches setBitmaps, even if
                // Glide resumes a fetch later.
                val afterBitmap = afterDeferred.await()
                sliderView.setBitmaps(beforeBitmap, afterBitmap)
            }
        }

        private suspend fun fetchBitmap(url: String): Bitmap = suspendCoroutine { continuation ->
            val thumbnailWidth =
                if (binding.slider.width != 0) binding.slider.width else ThumbnailSizes.getTall().width
            val thumbnailHeight =
                if (binding.slider.height != 0) binding.slider.height else ThumbnailSizes.getTall().height

            // Glide's into must run on the main thread; MainScope ensures this here.
            glide.asBitmap().load(url)
                .override(thumbnailWidth, thumbnailHeight)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(BitmapTarget(continuation))
        }

        /**
         * Type 1 gets portrait size when the home UI preference is "new" and square size
         * otherwise. Every other type gets tall size. The method then sets up and starts the
         * shared animator.
         */
        fun startAnimation(viewType: Int) {
            if (viewType == 1) {
                if (AppPreferences.instance.getHomeUi() == "new") {
                    binding.slider.layoutParams.width = ThumbnailSizes.getPortrait().width
                    binding.slider.layoutParams.height = ThumbnailSizes.getPortrait().height
                } else {
                    binding.slider.layoutParams.width = ThumbnailSizes.getSquare().width
                    binding.slider.layoutParams.height = ThumbnailSizes.getSquare().height
                }
            } else {
                binding.slider.layoutParams.width = ThumbnailSizes.getTall().width
                binding.slider.layoutParams.height = ThumbnailSizes.getTall().height
            }




            animator.duration = 5000 // 5 seconds
            // With INFINITE and RESTART the value jumps back to 0 after reaching 100, every 5000
            // ms, for as long as the animator runs.
            animator.repeatCount = ValueAnimator.INFINITE
            animator.repeatMode = ValueAnimator.RESTART
            animator.start()

        }

        // Added while the holder's view is attached, so discarded holders are not kept or updated.
        private val updateListener = ValueAnimator.AnimatorUpdateListener {
            // Passes both the fraction, from 0 to 1, and the value, from 0 to 100, of the same
            // tick.
            binding.slider.updateSlider(
                it.animatedFraction,
                it.animatedValue as Float
            )
        }
        private val startListener = object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                // onAnimationStart fires only when the animator starts, not on each repeat.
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
         * Called from onViewAttachedToWindow with true and from onViewDetachedFromWindow with
         * false. Each add is matched by a remove of the same listener objects.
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
    }

    /**
     * Shows a fixed icon and label instead of loaded thumbnails, but reports clicks through the
     * same listener.
     */
    inner class PlaceholderViewHolder(private val binding: ItemTextImageBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(style: StyleModel, position: Int) {
            binding.iconImage.setImageResource(DrawableRes.secretStyle)
            // params is the same object as binding.iconImage.layoutParams, so both assignments
            // below change one LayoutParams.
            val params = binding.iconImage.layoutParams
            params.width = ThumbnailSizes.getTall().width
            binding.iconImage.layoutParams.height = ThumbnailSizes.getTall().height
            binding.labelText.text = context.getString(IdsMain.secretStyleLabel)
            binding.root.setOnClickListener {
                listener?.onStyleClick(style, position)
            }
        }
    }


    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        (holder as? StyleViewHolder)?.listen(true)
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        (holder as? StyleViewHolder)?.listen(false)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        // Cancelling the scope also cancels every thumbnail job launched by the holders.
        cancel() // Cancel the coroutines started by this adapter
        // Stop the shared animator
        animator.cancel()
        super.onDetachedFromRecyclerView(recyclerView)

    }

    companion object
}
