// Stand-in for RoundCornerProgressBar (com.akexorcist:round-corner-progress-bar), which no registry here serves: the
// view the core-AI loading dialog shows, with the progress-change listener it sets. Nothing sets its progress.
package com.akexorcist.roundcornerprogressbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class RoundCornerProgressBar extends LinearLayout {

    public interface OnProgressChangedListener {
        void onProgressChanged(View view, float progress, boolean isPrimaryProgress, boolean isSecondaryProgress);
    }

    private OnProgressChangedListener onProgressChangedListener;

    public RoundCornerProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnProgressChangedListener(OnProgressChangedListener listener) {
        onProgressChangedListener = listener;
    }
}
