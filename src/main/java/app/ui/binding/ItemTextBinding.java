/*
 * Binds a LinearLayout-rooted layout with four TextViews through view binding rather than data
 * binding. inflate builds the view tree and delegates to bind. bind looks up each required child
 * and either returns a binding holding all four or throws naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.di.LayoutIds;
import app.di.ResourceIds;

public final class ItemTextBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    @NonNull
    public final TextView thirdText;

    @NonNull
    public final TextView fourthText;

    private ItemTextBinding(@NonNull LinearLayout rootView,
                            @NonNull TextView firstText, @NonNull TextView secondText, @NonNull TextView thirdText,
                            @NonNull TextView fourthText) {
        this.rootView = rootView;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                          boolean attachToParent) {
        // Passes parent even when not attaching, so the inflater can build the root's layout
        // params from it, then adds the view manually if asked. attachToParent true therefore
        // needs a non-null parent.
        View root = inflater.inflate(LayoutIds.item_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTextBinding bind(@NonNull View rootView) {
        // id is overwritten before each lookup, so when a lookup returns null it still holds that
        // view's id for the error message.
        int id;
        id = ResourceIds.first_text;
        TextView firstText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (firstText != null) {
            id = ResourceIds.second_text;
            TextView secondText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (secondText != null) {
                // The third and fourth fields are found by the header_text and card_text ids.
                id = ResourceIds.header_text;
                TextView thirdText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                if (thirdText != null) {
                    id = ResourceIds.card_text;
                    TextView fourthText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                    if (fourthText != null) {
                        return new ItemTextBinding((LinearLayout) rootView, firstText, secondText, thirdText, fourthText);
                    }
                }
            }
        }
        // Example: if first_text and second_text are found but header_text is not, id equals
        // header_text here. The message then ends with its full resource name in
        // package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
