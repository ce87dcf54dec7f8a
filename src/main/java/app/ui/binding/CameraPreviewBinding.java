/*
 * Exposes the views of a camera preview screen as public final fields that a subclass constructor
 * fills once. These include a nested LabelRowBinding for the countdown banner.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class CameraPreviewBinding extends ViewDataBinding {

	@NonNull
	public final LabelRowBinding bannerCountdown;

	@NonNull
	public final ImageButton backButton;

	@NonNull
	public final ConstraintLayout topBar;

	@NonNull
	public final ImageButton shutterButton;

	@NonNull
	public final ConstraintLayout bottomBar;

	@NonNull
	public final TextView timerText;

	@NonNull
	public final PreviewView previewView;

	/**
	 * The parameter order differs from the field order, and the nested banner binding comes last.
	 * Subclasses must keep this order exactly, because the two ImageButtons and the two
	 * ConstraintLayouts could be swapped without any type error.
	 */
	protected CameraPreviewBinding(Object bindingComponent, View root, int localFieldCount, ImageButton backButton, ConstraintLayout topBar, ImageButton shutterButton, ConstraintLayout bottomBar, TextView timerText, PreviewView previewView, LabelRowBinding bannerCountdown) {
		super(bindingComponent, root, localFieldCount);
		this.backButton = backButton;
		this.topBar = topBar;
		this.shutterButton = shutterButton;
		this.bottomBar = bottomBar;
		this.timerText = timerText;
		this.previewView = previewView;
		this.bannerCountdown = bannerCountdown;
	}
}
