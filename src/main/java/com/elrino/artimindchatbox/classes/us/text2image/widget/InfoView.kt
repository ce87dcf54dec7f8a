/*
 * Shows one help note next to a chosen view: showInfoFor picks a note by type from a lazily built
 * list, writes its text into the inflated header layout and moves the divider and item panel below
 * the target. Tapping outside the item panel hides the whole view, while taps on the panel are
 * swallowed. The gap used for placement is fixed once at construction.
 */
package com.elrino.artimindchatbox.classes.us.text2image.widget

import android.content.Context
import android.graphics.PointF
import android.util.AttributeSet
import android.util.Size
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.HeaderBinding
import app.di.DimenRes
import app.generate.InfoModel
import app.di.IdsMain

class InfoView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet
) : ConstraintLayout(context, attributeSet) {

    companion object {
        private const val HIDDEN_VISIBILITY = View.GONE
    }
    private var binding: HeaderBinding =
        HeaderBinding.inflate(LayoutInflater.from(context), this, true)
    private var anchorPoint: PointF = PointF(0f, 0f)
    /**
     * Built on the first showInfoFor call, so the strings are resolved then; every entry has the
     * same title and differs only in type and content.
     */
    private val listInfo: Lazy<ArrayList<InfoModel>> =
        lazy {
            arrayListOf(
                InfoModel(
                    type = "PROMPT_INFO",
                    title = context.getString(IdsMain.infoTitle),
                    content = context.getString(IdsMain.promptInfo),
                ),
                InfoModel(
                    type = "GUIDANCE_INFO",
                    title = context.getString(IdsMain.infoTitle),
                    content = context.getString(IdsMain.guidanceInfo),
                ),
                InfoModel(
                    type = "STEP_INFO",
                    title = context.getString(IdsMain.infoTitle),
                    content = context.getString(IdsMain.stepInfo),
                ),
                InfoModel(
                    type = "STRENGTH_INFO",
                    title = context.getString(IdsMain.infoTitle),
                    content = context.getString(IdsMain.strengthInfo),
                ),
                InfoModel(
                    type = "SEED_INFO",
                    title = context.getString(IdsMain.infoTitle),
                    content = context.getString(IdsMain.seedInfo),
                ),
            )
        }

    /**
     * Read once at construction; if the divider reports height 0 because it has not been measured
     * yet, the dimension resource is used instead, and later size changes are not picked up.
     */
    private var gapHeight: Int =
        if (binding.divider.height != 0) binding.divider.height else resources.getDimension(
            DimenRes.gapHeight
        ).toInt()

    init {
        setupListeners()
    }

    /**
     * Example: a target at (100, 200) sized 80x40 with gapHeight 16 puts the divider at x 132, y
     * 244 and the item panel at y 256, so the panel sits a full gap below the target.
     */
    private fun positionInfo(targetPoint: PointF, targetSize: Size) {
        binding.divider.apply {
            translationX = targetPoint.x + targetSize.width / 2f - gapHeight / 2f
            translationY = targetPoint.y + targetSize.height + 4
        }
        binding.items.apply {
            translationY = targetPoint.y + targetSize.height + gapHeight
        }
    }

    private fun setupListeners() {
        binding.root.setOnClickListener {
            visibility = HIDDEN_VISIBILITY
        }
        binding.items.setOnClickListener {
            // Ignore this click, prevent propagate to container when item info is clicked
        }
    }

    /**
     * The note's title goes into the subtitle view and its content goes into the title view.
     */
    private fun bindInfo(itemInfo: InfoModel) {
        binding.apply {
            subtitle.text = itemInfo.title
            title.text = itemInfo.content
        }
    }

    fun showInfoFor(targetView: View, type: String) {
        val point = PointF(targetView.x, targetView.y)
        val size = Size(targetView.width, targetView.height)
        // An unknown type falls back to the first entry, the prompt note; this method does not
        // change the view's visibility.
        val item = listInfo.value.firstOrNull { it.type == type } ?: listInfo.value.first()
        bindInfo(item)
        positionInfo(point, size)
    }
}
