/*
 * Abstract holder for a web page screen: a close icon, a progress bar, a message text and the
 * WebView. A subclass passes the four views in this order, and the constructor stores each in a
 * final field after ViewDataBinding receives the root.
 */
package app.ui.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class WebViewBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView closeIcon;
    @NonNull
    public final ProgressBar loadingIndicator;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final WebView webView;

    protected WebViewBinding(Object bindingComponent, View root, int localFieldCount
            , AppCompatImageView closeIcon
            , ProgressBar loadingIndicator
            , TextView messageText
            , WebView webView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.closeIcon = closeIcon;
        this.loadingIndicator = loadingIndicator;
        this.messageText = messageText;
        this.webView = webView;
    }
}
