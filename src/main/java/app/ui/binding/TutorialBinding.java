/*
 * Holds the views of a screen with a bottom navigation bar, a logo, a fragment host and a tutorial
 * view, plus an included banner layout held as an AbstractCardInfoBinding rather than as a view.
 * All fields are final and set once by the protected constructor, which a subclass calls. No
 * inflate method is offered.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.elrino.artimindchatbox.widget.TutorialFashionView;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public abstract class TutorialBinding extends ViewDataBinding {

    @NonNull
    public final BottomNavigationView navigationView;

    @NonNull
    public final ImageView logoView;

    @NonNull
    public final AbstractCardInfoBinding bannerInclude;

    @NonNull
    public final ConstraintLayout containerLayout;

    @NonNull
    public final FragmentContainerView fragmentHost;

    @NonNull
    public final TutorialFashionView tutorialView;

    /**
     * bannerInclude is stored the same way as the views, as a reference to another binding.
     * Nothing here checks any argument for null.
     */
    protected TutorialBinding(Object _bindingComponent, View _root, int _localFieldCount,
            BottomNavigationView navigationView, ImageView logoView,
            AbstractCardInfoBinding bannerInclude, ConstraintLayout containerLayout,
            FragmentContainerView fragmentHost, TutorialFashionView tutorialView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.navigationView = navigationView;
        this.logoView = logoView;
        this.bannerInclude = bannerInclude;
        this.containerLayout = containerLayout;
        this.fragmentHost = fragmentHost;
        this.tutorialView = tutorialView;
    }
}
