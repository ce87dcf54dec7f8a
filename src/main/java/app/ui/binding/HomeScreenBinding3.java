/*
 * View binding for a layout with a LinearLayout root holding two image buttons, two image views, a
 * tab row, a toolbar, two RecyclerViews and three text views. inflate builds the layout from
 * LayoutIds.P2 and then calls bind. bind looks up each child by its ResourceIds entry in a fixed
 * order and constructs the binding only when all eleven are found. The first missing view ends the
 * lookup and raises a NullPointerException naming that view's resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.di.LayoutIds;
import app.di.ResourceIds;

public final class HomeScreenBinding3 implements androidx.viewbinding.ViewBinding {
    /**
     * Kept private, so callers reach the root only through getRoot from the ViewBinding interface.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageButton closeButton;

    @NonNull
    public final ImageButton sendButton;

    @NonNull
    public final ImageView avatarImage;

    @NonNull
    public final ImageView badgeImage;

    @NonNull
    public final LinearLayoutCompat tabLayout;

    @NonNull
    public final RelativeLayout toolbarLayout;

    @NonNull
    public final RecyclerView messageList;

    @NonNull
    public final RecyclerView historyList;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView emptyText;

    private HomeScreenBinding3(@NonNull LinearLayout rootView, @NonNull ImageButton closeButton,
            @NonNull ImageButton sendButton, @NonNull ImageView avatarImage,
            @NonNull ImageView badgeImage, @NonNull LinearLayoutCompat tabLayout,
            @NonNull RelativeLayout toolbarLayout, @NonNull RecyclerView messageList,
            @NonNull RecyclerView historyList, @NonNull TextView titleText,
            @NonNull TextView subtitleText, @NonNull TextView emptyText) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.sendButton = sendButton;
        this.avatarImage = avatarImage;
        this.badgeImage = badgeImage;
        this.tabLayout = tabLayout;
        this.toolbarLayout = toolbarLayout;
        this.messageList = messageList;
        this.historyList = historyList;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.emptyText = emptyText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Returns a binding for a freshly inflated layout. The parent only supplies layout parameters
     * during inflation and is attached separately below.
     */
    @NonNull
    public static HomeScreenBinding3 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout's own root rather than the parent,
        // which bind needs in order to cast it to LinearLayout.
        View root = inflater.inflate(LayoutIds.P2, parent, false);
        if (attachToParent) {
            // With attachToParent true the parent must be non-null despite the Nullable
            // annotation, otherwise this call throws a NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Fails fast rather than returning a partial binding, so every public view field is non-null
     * in any instance this method returns.
     */
    @NonNull
    public static HomeScreenBinding3 bind(@NonNull View rootView) {
        // Declared outside the labeled block so that, after a break, it still holds the id of the
        // view that could not be found.
        int id;
        // Each lookup below assigns id first and breaks out on null. The break skips the
        // constructor and lands on the error path after the block.
        missingId: {
            id = ResourceIds.U;
            ImageButton closeButton = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = ResourceIds.a0;
            ImageButton sendButton = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (sendButton == null) {
                break missingId;
            }

            id = ResourceIds.Q2;
            ImageView avatarImage = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (avatarImage == null) {
                break missingId;
            }

            id = ResourceIds.E3;
            ImageView badgeImage = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (badgeImage == null) {
                break missingId;
            }

            id = ResourceIds.G5;
            LinearLayoutCompat tabLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = ResourceIds.I5;
            RelativeLayout toolbarLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (toolbarLayout == null) {
                break missingId;
            }

            id = ResourceIds.c7;
            RecyclerView messageList = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (messageList == null) {
                break missingId;
            }

            id = ResourceIds.d7;
            RecyclerView historyList = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (historyList == null) {
                break missingId;
            }

            id = ResourceIds.C8;
            TextView titleText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = ResourceIds.a9;
            TextView subtitleText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = ResourceIds.t9;
            TextView emptyText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (emptyText == null) {
                break missingId;
            }

            // Reached only when all eleven lookups succeeded. The cast throws ClassCastException
            // if the given root is not a LinearLayout.
            return new HomeScreenBinding3((LinearLayout) rootView, closeButton, sendButton,
                    avatarImage, badgeImage, tabLayout, toolbarLayout, messageList, historyList,
                    titleText, subtitleText, emptyText);
        }
        // Turns the numeric id into its resource name for the message. For example, a null from
        // the sendButton lookup reports the name of ResourceIds.a0.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
