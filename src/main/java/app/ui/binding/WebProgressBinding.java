/*
 * Holds an AppCompatImageView, a ProgressBar, a TextView and a WebView as fixed public fields. A
 * subclass assigns them once through the protected constructor, passing each view in this order.
 */
package app.ui.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class WebProgressBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView iconView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView messageText;

    /**
     * Only a reference; nothing here loads content into the WebView or manages its lifecycle.
     */
    @NonNull
    public final WebView webView;

    /**
     * All four parameters have distinct types, so a misordered call would not compile.
     */
    protected WebProgressBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 @NonNull AppCompatImageView iconView,
                                 @NonNull ProgressBar progressBar, @NonNull TextView messageText,
                                 @NonNull WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.progressBar = progressBar;
        this.messageText = messageText;
        this.webView = webView;
    }
}
