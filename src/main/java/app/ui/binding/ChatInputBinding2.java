/*
 * Abstract data-binding holder with three public final views: a close ImageButton, a RecyclerView
 * message list and a title TextView. A subclass supplies them through the protected constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ChatInputBinding2 extends ViewDataBinding {

    @NonNull
    public final ImageButton closeButton;

    @NonNull
    public final RecyclerView messageList;

    @NonNull
    public final TextView titleText;

    /**
     * ViewDataBinding receives the component, root and local field count first. Each view is then
     * stored once in its final field.
     */
    protected ChatInputBinding2(Object component, View root, int localFieldCount, ImageButton closeButton, RecyclerView messageList, TextView titleText) {
        super(component, root, localFieldCount);
        this.closeButton = closeButton;
        this.messageList = messageList;
        this.titleText = titleText;
    }

}
