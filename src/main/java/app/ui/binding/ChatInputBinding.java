/*
 * Gives typed access to a chat input layout under a ConstraintLayout root: three image buttons, a
 * text field, a toolbar row, a suggestion row, a message list and three text views. bind looks up
 * each view by id under the root in a fixed order and builds the binding only when all ten are
 * found. Otherwise it throws a NullPointerException naming the first id that was missing. inflate
 * creates the layout from LayoutIds.chat_input, optionally adds it to the parent and then calls
 * bind, so both paths end in the same checks.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.di.LayoutIds;
import app.di.ResourceIds;

public final class ChatInputBinding implements ViewBinding {

    /**
     * The root passed to bind, cast to ConstraintLayout; it is private and reached only through
     * getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageButton sendButton;

    @NonNull
    public final AppCompatImageButton attachButton;

    @NonNull
    public final AppCompatImageButton micButton;

    @NonNull
    public final EditText inputField;

    @NonNull
    public final LinearLayoutCompat toolbarLayout;

    @NonNull
    public final LinearLayout suggestionLayout;

    @NonNull
    public final RecyclerView messageList;

    @NonNull
    public final TextView emptyText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView hintText;

    /**
     * Private, so bind is the only way to build an instance, and every field it sets has passed a
     * null check.
     */
    private ChatInputBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageButton sendButton,
            @NonNull AppCompatImageButton attachButton,
            @NonNull AppCompatImageButton micButton,
            @NonNull EditText inputField,
            @NonNull LinearLayoutCompat toolbarLayout,
            @NonNull LinearLayout suggestionLayout,
            @NonNull RecyclerView messageList,
            @NonNull TextView emptyText,
            @NonNull TextView titleText,
            @NonNull TextView hintText
    ) {
        this.rootView = rootView;
        this.sendButton = sendButton;
        this.attachButton = attachButton;
        this.micButton = micButton;
        this.inputField = inputField;
        this.toolbarLayout = toolbarLayout;
        this.suggestionLayout = suggestionLayout;
        this.messageList = messageList;
        this.emptyText = emptyText;
        this.titleText = titleText;
        this.hintText = hintText;
    }

    @NonNull
    public static ChatInputBinding bind(@NonNull View root) {
        // Holds the id being looked up. When the chain of checks stops early, it still names the
        // view that was not found, and the error message below reports it. For example, if the
        // three buttons are found but input_field is not, id is ResourceIds.input_field when
        // control reaches the throw.
        int id;
        id = ResourceIds.send_button;
        // ViewBindings.findChildViewById searches the child views of root and returns null when
        // none has the id.
        AppCompatImageButton sendButton = ViewBindings.findChildViewById(root, id);
        if (sendButton != null) {
            id = ResourceIds.attach_button;
            AppCompatImageButton attachButton = ViewBindings.findChildViewById(root, id);
            if (attachButton != null) {
                id = ResourceIds.mic_button;
                AppCompatImageButton micButton = ViewBindings.findChildViewById(root, id);
                if (micButton != null) {
                    id = ResourceIds.input_field;
                    EditText inputField = ViewBindings.findChildViewById(root, id);
                    if (inputField != null) {
                        id = ResourceIds.toolbar_layout;
                        LinearLayoutCompat toolbarLayout = ViewBindings.findChildViewById(root, id);
                        if (toolbarLayout != null) {
                            id = ResourceIds.suggestion_layout;
                            LinearLayout suggestionLayout = ViewBindings.findChildViewById(root, id);
                            if (suggestionLayout != null) {
                                id = ResourceIds.message_list;
                                RecyclerView messageList = ViewBindings.findChildViewById(root, id);
                                if (messageList != null) {
                                    id = ResourceIds.empty_text;
                                    TextView emptyText = ViewBindings.findChildViewById(root, id);
                                    if (emptyText != null) {
                                        // The id here is input_title_text, not title_text, though
                                        // the field is named titleText.
                                        id = ResourceIds.input_title_text;
                                        TextView titleText = ViewBindings.findChildViewById(root, id);
                                        if (titleText != null) {
                                            id = ResourceIds.hint_text;
                                            TextView hintText = ViewBindings.findChildViewById(root, id);
                                            if (hintText != null) {
                                                // Casting root to ConstraintLayout throws
                                                // ClassCastException if the layout's root is some
                                                // other view type.
                                                return new ChatInputBinding((ConstraintLayout) root, sendButton, attachButton, micButton, inputField, toolbarLayout, suggestionLayout, messageList, emptyText, titleText, hintText);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its package:type/name form. It throws
        // Resources.NotFoundException for an id that has no resource.
        String message = "Missing required view with ID: ".concat(root.getResources()
                .getResourceName(id));
        throw new NullPointerException(message);
    }

    @NonNull
    public static ChatInputBinding inflate(@NonNull LayoutInflater inflater,
                                           @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflating with attachToRoot false lets the parent supply layout params without adding
        // the view, which is added by hand only when asked. A true attachToRoot needs a non-null
        // root, because addView is called on it.
        View view = inflater.inflate(LayoutIds.chat_input, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
