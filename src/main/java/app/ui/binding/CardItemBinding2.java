/*
 * Holds direct references to the views of the card_item layout so callers can reach them without
 * repeated lookups. Both inflate overloads build the view tree from the layout resource and pass
 * its root to bind. Bind finds each required child by ID and hands them to the constructor, which
 * only stores them. If any child is absent, bind throws a NullPointerException naming the missing
 * ID instead of returning a partial binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.example.purpleiptv.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for the {@code @layout/card_item} layout.
 */
public final class CardItemBinding2 implements ViewBinding {
  /**
   * Layout root, which getRoot also returns; bind casts the given view to ConstraintLayout, so the
   * layout's root must be one.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View cardDivider;

  @NonNull
  public final ImageView cardLeadingIcon;

  @NonNull
  public final ImageView cardTrailingIcon;

  @NonNull
  public final TextView cardSubtitleText;

  @NonNull
  public final TextView cardTitleText;

  @NonNull
  public final TextView cardValueText;

  public CardItemBinding2(@NonNull ConstraintLayout rootView, @NonNull View cardDivider,
      @NonNull ImageView cardLeadingIcon, @NonNull ImageView cardTrailingIcon,
      @NonNull TextView cardSubtitleText, @NonNull TextView cardTitleText,
      @NonNull TextView cardValueText) {
    this.rootView = rootView;
    this.cardDivider = cardDivider;
    this.cardLeadingIcon = cardLeadingIcon;
    this.cardTrailingIcon = cardTrailingIcon;
    this.cardSubtitleText = cardSubtitleText;
    this.cardTitleText = cardTitleText;
    this.cardValueText = cardValueText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardItemBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add getRoot() to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardItemBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the returned view is the layout's own root and
    // not the parent; the parent is still passed so layout params are generated for the root. When
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardItemBinding2 bind(@NonNull View rootView) {
    // id is set before each lookup, so a missing view breaks out with its own ID.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below, so the return is
    // reached only when all six children were found.
    missingId: {
      id = R.id.cardDivider;
      View cardDivider = ViewBindings.findChildViewById(rootView, id);
      if (cardDivider == null) {
        break missingId;
      }

      id = R.id.cardLeadingIcon;
      ImageView cardLeadingIcon = ViewBindings.findChildViewById(rootView, id);
      if (cardLeadingIcon == null) {
        break missingId;
      }

      id = R.id.cardTrailingIcon;
      ImageView cardTrailingIcon = ViewBindings.findChildViewById(rootView, id);
      if (cardTrailingIcon == null) {
        break missingId;
      }

      id = R.id.cardSubtitleText;
      TextView cardSubtitleText = ViewBindings.findChildViewById(rootView, id);
      if (cardSubtitleText == null) {
        break missingId;
      }

      id = R.id.cardTitleText;
      TextView cardTitleText = ViewBindings.findChildViewById(rootView, id);
      if (cardTitleText == null) {
        break missingId;
      }

      id = R.id.cardValueText;
      TextView cardValueText = ViewBindings.findChildViewById(rootView, id);
      if (cardValueText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view is not a ConstraintLayout.
      return new CardItemBinding2((ConstraintLayout) rootView, cardDivider, cardLeadingIcon,
          cardTrailingIcon, cardSubtitleText, cardTitleText, cardValueText);
    }
    // Turns the numeric ID left in id into its resource name, of the form
    // package:id/cardTitleText, for a readable error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
