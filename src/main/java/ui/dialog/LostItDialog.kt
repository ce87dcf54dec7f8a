/*
 * Bottom-sheet dialog that shows a preview built from originPath and the given texts, with two
 * buttons. Each button runs its own callback and then dismisses the dialog, and tapping outside
 * the sheet also closes it.
 */
package ui.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Window
import app.di.IdsExtra
import app.ui.binding.LostItBinding
import com.google.android.material.bottomsheet.BottomSheetDialog

class LostItDialog(
    private val context: Context,
    private val originPath: String,
    private val title: String?,
    private val description: String?,
    private val buttonText: String?,
    private val onLostIt: () -> Unit,
    private val onUnlock: () -> Unit
) : BottomSheetDialog(context, IdsExtra.dialogTheme) {
    /**
     * This is lateinit, so any access before onCreate runs throws.
     */
    private lateinit var binding: LostItBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        binding = LostItBinding.inflate(layoutInflater)
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        // The transparent window background lets the layout's own background show through.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setContentView(binding.root)
        setCanceledOnTouchOutside(true)
        binding.previewView.setImageOrigin(originPath)
        // The three paths are the first result, the second result and the chosen one (left, right, centre).
        binding.previewView.loadBitmaps(title, description, buttonText)
        binding.btnLostIt.setOnClickListener {
            // The callback runs before dismiss, so it fires while the dialog is still showing.
            onLostIt()
            dismiss()
        }
        binding.btnUnlock.setOnClickListener {
            onUnlock()
            dismiss()
        }
    }
}
