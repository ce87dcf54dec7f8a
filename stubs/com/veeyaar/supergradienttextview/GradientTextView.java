// Stand-in for the SuperGradientTextView library (com.veeyaar.supergradienttextview, JitPack only, not served here).
// The code uses GradientTextView only as a view type in bindings and layouts, so a plain TextView is enough.
package com.veeyaar.supergradienttextview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class GradientTextView extends TextView {
    public GradientTextView(Context context) {
        super(context);
    }

    public GradientTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GradientTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
