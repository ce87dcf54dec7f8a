/*
 * View binding for R.layout.activity_iap_countdown. Its FrameLayout root holds back and purchase
 * buttons, a CountdownView, and the original-price, price, privacy and terms texts. inflate always
 * inflates detached and adds the view to the parent itself when asked, then hands the root to
 * bind. bind looks up the seven children by id in a fixed order and builds the binding only when
 * all are found. The first one missing ends the search and is reported by resource name in a
 * NullPointerException. The binding only holds the view references.
 */
package c6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.di.ResourceIds;

import com.elrino.artimindchatbox.R;

public final class IapCountdownBinding implements ViewBinding {
  @NonNull
  private final android.widget.FrameLayout rootView;

  @NonNull
  public final android.widget.TextView btnBack;

  @NonNull
  public final android.widget.TextView btnPurchase;

  @NonNull
  public final com.elrino.artimindchatbox.widget.CountdownView countdownView;

  @NonNull
  public final android.widget.TextView txtOriginalPrice;

  @NonNull
  public final android.widget.TextView txtPrice;

  @NonNull
  public final android.widget.TextView txtPrivacy;

  @NonNull
  public final android.widget.TextView txtTerms;

  /**
   * Private, so instances come only from bind, which passes non-null views for every field.
   */
  private IapCountdownBinding(@NonNull android.widget.FrameLayout rootView, @NonNull android.widget.TextView btnBack, @NonNull android.widget.TextView btnPurchase, @NonNull com.elrino.artimindchatbox.widget.CountdownView countdownView, @NonNull android.widget.TextView txtOriginalPrice, @NonNull android.widget.TextView txtPrice, @NonNull android.widget.TextView txtPrivacy, @NonNull android.widget.TextView txtTerms) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnPurchase = btnPurchase;
    this.countdownView = countdownView;
    this.txtOriginalPrice = txtOriginalPrice;
    this.txtPrice = txtPrice;
    this.txtPrivacy = txtPrivacy;
    this.txtTerms = txtTerms;
  }

  @Override
  @NonNull
  public android.widget.FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IapCountdownBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IapCountdownBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach is false even when a parent is given: the parent still supplies layout params, and
    // adding by hand keeps root as the layout's own root, which bind needs.
    View root = inflater.inflate(R.layout.activity_iap_countdown, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IapCountdownBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labeled block lets each failed lookup break out while id still holds the id not found.
    // For example, if countdownView is absent, the block exits with id equal to
    // ResourceIds.countdownView.
    missingId: {
      id = ResourceIds.btnBack;
      android.widget.TextView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = ResourceIds.btnPurchase;
      android.widget.TextView btnPurchase = ViewBindings.findChildViewById(rootView, id);
      if (btnPurchase == null) {
        break missingId;
      }

      id = ResourceIds.countdownView;
      com.elrino.artimindchatbox.widget.CountdownView countdownView = ViewBindings.findChildViewById(rootView, id);
      if (countdownView == null) {
        break missingId;
      }

      id = ResourceIds.txtOriginalPrice;
      android.widget.TextView txtOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtOriginalPrice == null) {
        break missingId;
      }

      id = ResourceIds.txtPrice;
      android.widget.TextView txtPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtPrice == null) {
        break missingId;
      }

      id = ResourceIds.txtPrivacy;
      android.widget.TextView txtPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (txtPrivacy == null) {
        break missingId;
      }

      id = ResourceIds.txtTerms;
      android.widget.TextView txtTerms = ViewBindings.findChildViewById(rootView, id);
      if (txtTerms == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout; any other root type throws
      // ClassCastException.
      return new IapCountdownBinding((android.widget.FrameLayout) rootView, btnBack, btnPurchase, countdownView, txtOriginalPrice, txtPrice, txtPrivacy, txtTerms);
    }
    // The id is turned into its resource name for the message; getResourceName throws
    // Resources.NotFoundException for an id with no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
