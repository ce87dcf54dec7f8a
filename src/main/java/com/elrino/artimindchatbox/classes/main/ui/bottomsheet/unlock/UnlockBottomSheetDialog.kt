/*
 * A bottom sheet that shows the picked photo and offers two buttons. Each button closes the sheet
 * and then runs its own callback from the caller. The dialog itself only displays the photo and
 * dispatches the choice.
 */
package com.elrino.artimindchatbox.classes.main.ui.bottomsheet.unlock

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Window
import com.elrino.artimindchatbox.R
import com.elrino.artimindchatbox.databinding.DialogBottomSheetUnlockBinding
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.main.coreai.manager.PhotoManager

@Suppress("DEPRECATION")
class UnlockBottomSheetDialog(
    private val myContext: Context,
    private val onLostIt: () -> Unit,
    private val onUnlock: () -> Unit,
) : BottomSheetDialog(myContext, R.style.DialogBottomSheetTheme) {

    private lateinit var binding: DialogBottomSheetUnlockBinding

    @SuppressLint("CheckResult")
    override fun onCreate(savedInstanceState: Bundle?) {
        binding = DialogBottomSheetUnlockBinding.inflate(layoutInflater)
        super.onCreate(savedInstanceState)
        // This must run before setContentView, as window feature requests require.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window!!.setBackgroundDrawable(
            ColorDrawable(Color.TRANSPARENT)
        )
        setContentView(binding.root)
        setCanceledOnTouchOutside(true)
        // A photo must already be picked in PhotoManager; otherwise the !! throws while the dialog
        // is being created.
        Glide.with(myContext).load(PhotoManager.shared.getPhotoPicked()!!.picturePath)
            .into(binding.imgOriginal)
        binding.btnLoseIt.setOnClickListener {
            // The sheet is dismissed before the callback runs, so it is already closing when the
            // caller acts.
            dismiss()
            onLostIt()
        }
        binding.btnUnLock.setOnClickListener {
            dismiss()
            onUnlock()
        }
    }
}
