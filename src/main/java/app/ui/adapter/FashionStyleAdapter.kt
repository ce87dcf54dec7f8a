/*
 * Builds a list whose optional first row is a swipeable pager of the selected category's styles,
 * followed by one row per category, each with its own nested style list. setCategory loads the
 * selection, gender and categories. The header row exists only while the selected category has
 * female or male styles, and it shifts every category row down by one. Both holder kinds read the
 * adapter's shared selection, gender and pageIndex when bound, and pass taps, page swaps and
 * layout sizes to the one FashionStyleListener.
 */
package app.ui.adapter

import android.annotation.SuppressLint
import android.content.res.Resources
import android.graphics.PointF
import android.util.Size
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.core.view.GestureDetectorCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.di.IdsMain
import app.fashion.ui.FashionCategoryAdapter
import app.fashion.ui.FashionStyleAdapter2
import app.fashion2.FashionStyleListener
import app.ui.binding.ListItemBinding2
import app.ui.binding.PagerScreenBinding
import com.elrino.artimindchatbox.utils.AppPreferences
import com.main.coreai.model.FashionCategory
import com.main.coreai.model.FashionStyle

class FashionStyleAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var styleListener: FashionStyleListener? = null
    private var selectedCategory: FashionCategory? = null
    private var gender = "female"
    private val categories = ArrayList<FashionCategory>()
    /**
     * Last page selected in the header pager. PageChangeCallback writes it and bindCategory
     * restores it, so the page survives a rebind; it starts at 1, the page the initial scroll
     * targets.
     */
    private var pageIndex = 1

    private val hasStyles: Boolean
        get() {
            val category = selectedCategory ?: return false
            return !category.femaleStyles.isNullOrEmpty() || !category.maleStyles.isNullOrEmpty()
        }

    private val isFemale: Boolean get() = gender == "female"

    override fun getItemCount(): Int = if (hasStyles) categories.size + 1 else categories.size

    /**
     * Type 0 is the header, type 2 marks every third category and type 1 the rest. Without a
     * header, adding 1 makes n equal the category index plus one in both layouts. So category
     * indices 2, 5 and 8 get type 2 either way: with a header, position 3 is index 2 and n=3;
     * without one, position 2 gives n=3.
     */
    override fun getItemViewType(position: Int): Int {
        val n = if (hasStyles) position else position + 1
        return when {
            hasStyles && position == 0 -> 0
            n % 3 == 0 -> 2
            else -> 1
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is StylePagerHolder) {
            holder.bindCategory()
        } else if (holder is CategoryHolder) {
            holder.bind(categories[if (hasStyles) position - 1 else position], gender)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> StylePagerHolder(PagerScreenBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            else -> CategoryHolder(ListItemBinding2.inflate(LayoutInflater.from(parent.context), parent, false), viewType)
        }
    }

    /**
     * Replaces all the state the rows read and rebinds everything. Call it before the list shows,
     * since creating a header holder dereferences selectedCategory.
     */
    fun setCategory(fashionCategory: FashionCategory, gender: String, categories: List<FashionCategory>) {
        this.gender = gender
        selectedCategory = fashionCategory
        this.categories.clear()
        this.categories.addAll(categories)
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setGender(gender: String) {
        this.gender = gender
        for (i in 0 until itemCount) {
            notifyItemChanged(i)
        }
    }

    fun setStyleListener(listener: FashionStyleListener) {
        styleListener = listener
    }

    /**
     * Holds the preference flag as last applied by StylePagerHolder.applyTexts, so it stays false
     * until a header row is bound.
     */
    var isProMode: Boolean = false
        private set
    val sidePadding: Int
    private val cardWidth: Int
    val itemDecoration: FashionCategoryAdapter.SpaceItemDecoration
    private val screenWidth = Resources.getSystem().displayMetrics.widthPixels
    private val viewPool = RecyclerView.RecycledViewPool()

    /**
     * This block must stay below screenWidth, because Kotlin runs initializers in source order. On
     * a 1080 px screen it gives side padding 216, item spacing 32 (32.4 truncated) and card width
     * 432.
     */
    init {
        sidePadding = (screenWidth * 0.2).toInt()
        itemDecoration = FashionCategoryAdapter.SpaceItemDecoration((screenWidth * 0.03).toInt())
        cardWidth = (Resources.getSystem().displayMetrics.widthPixels * 0.4).toInt()
    }

    inner class StylePagerHolder(private val binding: PagerScreenBinding) :
        RecyclerView.ViewHolder(binding.root) {

        private val pagerAdapter = FashionCategoryAdapter { style, styles ->
            styleListener?.onStyleSwapped(style, styles)
        }

        private val gestureDetector =
            GestureDetectorCompat(binding.root.context, TapGestureListener())
        private var layoutDone = false
        private var shownCategory: FashionCategory? = null

        init {
            binding.pager.setPageTransformer(FashionPageTransformer())
            // ViewPager2's first child is its internal RecyclerView. Padding it on both sides with
            // clipping turned off narrows each page and lets the neighbouring pages show at the
            // edges.
            val rv = binding.pager.getChildAt(0) as RecyclerView
            rv.setPadding(sidePadding, 0, sidePadding, 0)
            rv.setClipToPadding(false)
            binding.footerText.setMaxWidth(cardWidth)
            binding.pager.addItemDecoration(itemDecoration)
            if (binding.pager.adapter == null) {
                binding.pager.setAdapter(pagerAdapter)
            }
            setupListeners()
            // The assertion relies on this holder being created only for type 0, which requires a
            // selected category with styles.
            pagerAdapter.setCategory(selectedCategory!!)
            scheduleInitialScroll()
        }

        private fun setupListeners() {
            binding.pager.registerOnPageChangeCallback(PageChangeCallback())
            // Returning false lets the pager still receive the events and swipe, while the
            // detector only watches for single taps.
            binding.pager.getChildAt(0).setOnTouchListener { v, event ->
                v.performClick()
                gestureDetector.onTouchEvent(event)
                false
            }
            binding.dividerFirst.setOnClickListener { openSelectedStyle() }
        }

        private fun scheduleInitialScroll() {
            val category = selectedCategory!!
            val count = if (isFemale) category.femaleStyles.size else category.maleStyles.size
            // With two or more styles, the pager starts on the second page; posting defers the
            // jump until after the pending layout.
            if (count > 1) {
                binding.pager.post { binding.pager.setCurrentItem(1, false) }
            }
        }

        fun refreshGender() {
            val male = gender == "male"
            pagerAdapter.setMale(male)
        }

        fun bindCategory() {
            if (selectedCategory == null) return
            // The pager data is reloaded only when it is empty or a different category object was
            // selected (an identity comparison), so an unchanged selection keeps its pages.
            if (!pagerAdapter.hasStyles() || shownCategory !== selectedCategory) {
                pagerAdapter.setCategory(selectedCategory!!)
                shownCategory = selectedCategory
            }
            pagerAdapter.setMale(gender == "male")
            // This post is queued after the one made in init, so the jump to the saved pageIndex
            // runs last and wins.
            binding.pager.post { binding.pager.setCurrentItem(pageIndex, false) }
            applyTexts()
            // layoutDone turns true only once a non-zero size has been reported, so a zero-size
            // pass makes the next bind register the listener again.
            if (!layoutDone) {
                waitForLayout(binding.root)
            }
        }

        /**
         * Chooses the pro or basic title, subtitle and footer from the preference flag and records
         * the choice in isProMode for callers of the adapter.
         */
        fun applyTexts() {
            if (AppPreferences.getInstance().isPreGenerateConceptFree) {
                isProMode = true
                binding.footerText.setText(binding.root.context.getString(IdsMain.proFooter))
                binding.titleText.setText(binding.root.context.getString(IdsMain.proTitle))
                binding.subtitleText.setText(binding.root.context.getString(IdsMain.proSubtitle))
            } else {
                isProMode = false
                binding.footerText.setText(binding.root.context.getString(IdsMain.basicFooter))
                binding.titleText.setText(binding.root.context.getString(IdsMain.basicTitle))
                binding.subtitleText.setText(binding.root.context.getString(IdsMain.basicSubtitle))
            }
        }

        /**
         * Reports the style on the pager's current page together with the whole list for that
         * gender. It does nothing when there is no selection or when that gender's list is null.
         */
        private fun openSelectedStyle() {
            val category = selectedCategory ?: return
            val styles = if (isFemale) category.femaleStyles else category.maleStyles
            if (styles != null) {
                styleListener?.onStyleReplaced(styles[binding.pager.currentItem], styles)
            }
        }

        private fun waitForLayout(view: View) {
            view.viewTreeObserver.addOnGlobalLayoutListener(LayoutCallback(view))
        }

        inner class TapGestureListener : GestureDetector.SimpleOnGestureListener() {
            override fun onSingleTapUp(e: MotionEvent): Boolean {
                openSelectedStyle()
                return true
            }
        }

        inner class PageChangeCallback : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                pageIndex = position
            }
        }

        inner class LayoutCallback(private val view: View) :
            ViewTreeObserver.OnGlobalLayoutListener {
            /**
             * Reads the view's on-screen top-left corner and size after layout. The listener
             * removes itself after the first callback whether or not it reported a size.
             */
            override fun onGlobalLayout() {
                val loc = IntArray(2)
                view.getLocationOnScreen(loc)
                val x = loc[0].toFloat()
                val y = loc[1].toFloat()
                val w = view.width
                val h = view.height
                if (w > 0 && h > 0) {
                    styleListener?.onImageSizeChanged(PointF(x, y), Size(w, h))
                    layoutDone = true
                }
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        }
    }

    /**
     * In a category row, viewType 1 hides the category content text and viewType 2 shows it; the
     * same type is passed to the nested FashionStyleAdapter2.
     */
    inner class CategoryHolder(private val binding: ListItemBinding2, private val viewType: Int) :
        RecyclerView.ViewHolder(binding.root) {

        private val styleAdapter = FashionStyleAdapter2(StyleClickListener(), viewType)

        /**
         * Each bind reattaches the holder's own nested adapter and rebuilds the click handler, so
         * a recycled holder shows the new category and gender.
         */
        fun bind(category: FashionCategory, genderSelected: String) {
            binding.recyclerView.adapter = styleAdapter
            binding.subtitleText.setText(category.name)
            binding.txtCategoryContent.visibility = if (viewType == 1) View.GONE else View.VISIBLE
            // Tapping the row reports the category's whole list for the chosen gender.
            binding.rootLayout.setOnClickListener {
                if (genderSelected == "male") {
                    styleListener?.onCategoryStylesLoaded(category.name, category.maleStyles)
                } else {
                    styleListener?.onCategoryStylesLoaded(category.name, category.femaleStyles)
                }
            }
            if (genderSelected == "male") {
                styleAdapter.updateData(category.name, category.maleStyles, "male")
            } else {
                styleAdapter.updateData(category.name, category.femaleStyles, "female")
            }
        }

        /**
         * Passes the nested adapter's events on to styleListener; while that listener is null, the
         * events are dropped.
         */
        inner class StyleClickListener : app.fashion.ui.FashionStyleListener {
            override fun onStyleSelected(style: FashionStyle) {
                styleListener?.onStyleSelected(style)
            }
            override fun onStylesLoaded(categoryName: String, styles: ArrayList<FashionStyle>) {
                styleListener?.onStylesLoaded(categoryName, styles)
            }
        }
    }
}
