/*
 * Binds the main_fragment layout, whose root is a ConstraintLayout holding a divider, a fragment
 * container, two side panels and a title. inflate creates the root without attaching it, adds it
 * to the parent if asked, then calls bind. bind looks up each child by id in a fixed order and
 * stops at the first missing one with a NullPointerException naming it. The root view is exposed
 * twice, as rootLayout and as contentLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.example.purpleiptv.R;

public final class MainFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final LinearLayoutCompat llLogin;

  @NonNull
  public final LinearLayoutCompat llRegister;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * leftPanel is stored as llLogin and rightPanel as llRegister; arguments are matched by
   * position, so swapping the two panel views here swaps those fields.
   */
  public MainFragmentBinding(@NonNull ConstraintLayout rootLayout, @NonNull View divider,
      @NonNull FragmentContainerView fragmentContainer, @NonNull LinearLayoutCompat leftPanel,
      @NonNull LinearLayoutCompat rightPanel, @NonNull ConstraintLayout contentLayout,
      @NonNull AppCompatTextView titleText) {
    this.rootLayout = rootLayout;
    this.divider = divider;
    this.fragmentContainer = fragmentContainer;
    this.llLogin = leftPanel;
    this.llRegister = rightPanel;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static MainFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets the parent supply layout params for the root
    // while the add is deferred. When attachToParent is true, parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.main_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainFragmentBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its id.
    int id;
    missingId: {
      // Lookups run in this order, so if several ids are absent the message names the first
      // missing one, starting with divider.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.fragmentContainer;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.leftPanel;
      LinearLayoutCompat leftPanel = ViewBindings.findChildViewById(rootView, id);
      if (leftPanel == null) {
        break missingId;
      }

      id = R.id.rightPanel;
      LinearLayoutCompat rightPanel = ViewBindings.findChildViewById(rootView, id);
      if (rightPanel == null) {
        break missingId;
      }

      // No lookup here: contentLayout is the root itself cast to ConstraintLayout, so a root of
      // another type fails with a ClassCastException rather than the missing-id error.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.title_text;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new MainFragmentBinding((ConstraintLayout) rootView, divider, fragmentContainer,
          leftPanel, rightPanel, contentLayout, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
