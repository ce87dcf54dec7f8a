/*
 * Supplies ViewPager pages, each inflated with one image showing a fashion result. setData
 * replaces every page. Because getItemPosition always returns POSITION_NONE, each
 * notifyDataSetChanged destroys and rebuilds every live page, so changed statuses and paths are
 * drawn again. The inflated root view is itself the page key, and it is cast to ConstraintLayout
 * when compared and removed.
 */
package app.fashion.ui

import jp.wasabeef.glide.transformations.BlurTransformation
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.PagerAdapter
import app.di.LayoutIds
import app.di.ResourceIds
import com.elrino.artimindchatbox.classes.us.fashion.model.FashionStyleResult
import com.bumptech.glide.Glide

class ResultPagerAdapter(private var context: Context) : PagerAdapter() {
    private var pages: ArrayList<FashionStyleResult> = arrayListOf()
    private var inflater: LayoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    fun setData(data: List<FashionStyleResult>) {
        pages.clear()
        pages.addAll(data)
        notifyDataSetChanged()
    }

    override fun destroyItem(
        container: ViewGroup,
        position: Int,
        obj: Any,
    ) {
        // The layout root must be a ConstraintLayout, or this cast throws.
        container.removeView(obj as ConstraintLayout)
    }

    override fun getCount(): Int {
        return pages.size
    }

    override fun getItemPosition(obj: Any): Int {
        // Reporting every page as gone forces each one to be reinflated after a data change.
        return POSITION_NONE
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // The view is inflated without attaching so it can be added once, below, and then returned
        // as the page key.
        val view = inflater.inflate(LayoutIds.itemFashionResult, container, false).apply {
            with(findViewById<ImageView>(ResourceIds.imgResult)){
                // Status 0 and -1 show the original photo with BlurTransformation(60). Any other
                // status shows generatePath, or generateUri when that is null.
                if(pages[position].status == 0 || pages[position].status == -1){
                    Glide.with(this@ResultPagerAdapter.context).load(pages[position].originalPath)
                        .transform(BlurTransformation(60))
                        .into(this)
                }else{
                    Glide.with(this@ResultPagerAdapter.context)
                        .load(pages[position].generatePath?:pages[position].generateUri)
                        .into(this)
                }

            }
        }
        container.addView(view)
        return view
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        // A page matches only its own root view, so any other object fails the cast.
        return view == obj as ConstraintLayout
    }

}
