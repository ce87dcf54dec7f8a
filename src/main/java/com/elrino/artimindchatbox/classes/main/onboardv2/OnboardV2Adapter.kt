/*
 * Renders three onboarding slides in a RecyclerView. Each slide pairs a background drawable, a
 * title string and a description string, all taken by position from three parallel lists. The host
 * registers a callback with setOnClickNextButton, and each slide's next button reports its own
 * position through it, so the host decides what advancing means.
 */
package com.elrino.artimindchatbox.classes.main.onboardv2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.elrino.artimindchatbox.R
import com.elrino.artimindchatbox.databinding.LayoutOnboardV2ItemBinding

class OnboardV2Adapter() :
    RecyclerView.Adapter<OnboardV2Adapter.ViewHolder>() {

    /**
     * Stays null until setOnClickNextButton is called, and the safe call in bindItem ignores
     * clicks before that.
     */
    private var onClickNextButton: ((position: Int) -> Unit)? = null

    /**
     * listTitle, listDescription and listBackground are read with the same index, so all three
     * must stay the same length and match getItemCount.
     */
    private val listTitle = listOf(
        R.string.onboard_title_slide_1_new,
        R.string.onboard_title_slide_2_new,
        R.string.onboard_title_slide_3_new
    )

    private val listDescription = listOf(
        R.string.onboard_description_slide_1_new,
        R.string.onboard_description_slide_2_new,
        R.string.onboard_description_slide_3_new
    )

    private val listBackground = listOf(
        R.drawable.img_bg_onboard_v2_slide_1_2x,
        R.drawable.img_bg_onboard_v2_slide_2_2x,
        R.drawable.img_bg_onboard_v2_slide_3_2x
    )

    fun setOnClickNextButton(onClickButton: ((position: Int) -> Unit)) {
        onClickNextButton = onClickButton
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = LayoutOnboardV2ItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindItem(position)
    }

    /**
     * Hard-coded to the length of the three slide lists; a larger count would throw
     * IndexOutOfBoundsException in bindItem.
     */
    override fun getItemCount() = 3

    inner class ViewHolder(private val binding: LayoutOnboardV2ItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindItem(position: Int) {
            binding.root.background = ContextCompat.getDrawable(
                binding.root.context,
                listBackground[position]
            )
            binding.txtTitle.text = binding.root.resources.getString(listTitle[position])
            binding.txtDescription.text =
                binding.root.resources.getString(listDescription[position])
            binding.btnNext.setOnClickListener {
                // position is captured at bind time, which stays correct because the slide list
                // never changes.
                onClickNextButton?.invoke(position)
            }
        }
    }
}
