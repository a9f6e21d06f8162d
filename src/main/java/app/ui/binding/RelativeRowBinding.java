/*
 * Binds the relative_row layout, a RelativeLayout with thirteen required children: two ImageViews,
 * four LinearLayouts and seven TextViews. inflate creates the tree, optionally attaches it, and
 * hands it to bind. bind resolves each id in turn and either builds the binding or throws a
 * NullPointerException naming the first missing id. Arguments are kept positionally, so several
 * fields hold views whose ids differ from the field names. When built through bind, root and
 * container are the same RelativeLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.purpleiptv.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class RelativeRowBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout progress;

  @NonNull
  public final LinearLayout detailsPanel;

  @NonNull
  public final LinearLayout graph;

  @NonNull
  public final TextView startButton;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final LinearLayout pingLayout;

  @NonNull
  public final TextView pingTextView;

  @NonNull
  public final TextView downloadTextView;

  @NonNull
  public final TextView uploadTextView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  /**
   * Mapping from lookup id to field: leftPanel to progress, centerPanel to detailsPanel,
   * rightPanel to graph, title to startButton, footer to pingLayout, subtitle to pingTextView,
   * detail to downloadTextView, status to uploadTextView, badge to textView, counter to textView2
   * and extra to textView3.
   */
  public RelativeRowBinding(@NonNull RelativeLayout root, @NonNull RelativeLayout container,
      @NonNull ImageView icon, @NonNull LinearLayout leftPanel, @NonNull LinearLayout centerPanel,
      @NonNull LinearLayout rightPanel, @NonNull TextView title, @NonNull ImageView logo,
      @NonNull LinearLayout footer, @NonNull TextView subtitle, @NonNull TextView detail,
      @NonNull TextView status, @NonNull TextView badge, @NonNull TextView counter,
      @NonNull TextView extra) {
    this.root = root;
    this.container = container;
    this.icon = icon;
    this.progress = leftPanel;
    this.detailsPanel = centerPanel;
    this.graph = rightPanel;
    this.startButton = title;
    this.logo = logo;
    this.pingLayout = footer;
    this.pingTextView = subtitle;
    this.downloadTextView = detail;
    this.uploadTextView = status;
    this.textView = badge;
    this.textView2 = counter;
    this.textView3 = extra;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static RelativeRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RelativeRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params during inflation. When attachToParent is true it must be
    // non-null, because addView is invoked on it.
    View root = inflater.inflate(R.layout.relative_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RelativeRowBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing required view.
    int id;
    missingId: {
      // Casting before any lookup means a root of another type fails with ClassCastException
      // before any child id is checked.
      RelativeLayout container = (RelativeLayout) rootView;

      // Lookups run in this order and the first null from findChildViewById stops binding, so when several
      // views are missing only the earliest one is reported.
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.leftPanel;
      LinearLayout leftPanel = ViewBindings.findChildViewById(rootView, id);
      if (leftPanel == null) {
        break missingId;
      }

      id = R.id.centerPanel;
      LinearLayout centerPanel = ViewBindings.findChildViewById(rootView, id);
      if (centerPanel == null) {
        break missingId;
      }

      id = R.id.rightPanel;
      LinearLayout rightPanel = ViewBindings.findChildViewById(rootView, id);
      if (rightPanel == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.footer;
      LinearLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.detail;
      TextView detail = ViewBindings.findChildViewById(rootView, id);
      if (detail == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.badge;
      TextView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = R.id.counter;
      TextView counter = ViewBindings.findChildViewById(rootView, id);
      if (counter == null) {
        break missingId;
      }

      id = R.id.extra;
      TextView extra = ViewBindings.findChildViewById(rootView, id);
      if (extra == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned non-null, so every view passed here
      // satisfies its @NonNull annotation.
      return new RelativeRowBinding((RelativeLayout) rootView, container, icon, leftPanel,
          centerPanel, rightPanel, title, logo, footer, subtitle, detail, status, badge, counter,
          extra);
    }
    // Resolving the failing id to its package:type/entry name gives a readable message instead of
    // a raw integer, e.g. one ending in id/footer when footer is the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
