package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.purpleiptv.R;

import L3.b_2;
import L3.c_2;
import u.O_2;
import u.Q_2;

/**
 * Holds the views of R.layout.relative_row, looked up once in bind. After bind returns, every
 * field is non-null.
 */
public final class RelativeRowBinding implements b_2 {
  @O_2
  public final RelativeLayout root;

  @O_2
  public final RelativeLayout container;

  @O_2
  public final ImageView icon;

  @O_2
  public final LinearLayout progress;

  @O_2
  public final LinearLayout detailsPanel;

  @O_2
  public final LinearLayout graph;

  @O_2
  public final TextView startButton;

  @O_2
  public final ImageView logo;

  @O_2
  public final LinearLayout pingLayout;

  @O_2
  public final TextView pingTextView;

  @O_2
  public final TextView downloadTextView;

  @O_2
  public final TextView uploadTextView;

  @O_2
  public final TextView textView;

  @O_2
  public final TextView textView2;

  @O_2
  public final TextView textView3;

  public RelativeRowBinding(@O_2 RelativeLayout root, @O_2 RelativeLayout container,
      @O_2 ImageView icon, @O_2 LinearLayout leftPanel, @O_2 LinearLayout centerPanel,
      @O_2 LinearLayout rightPanel, @O_2 TextView title, @O_2 ImageView logo,
      @O_2 LinearLayout footer, @O_2 TextView subtitle, @O_2 TextView detail,
      @O_2 TextView status, @O_2 TextView badge, @O_2 TextView counter,
      @O_2 TextView extra) {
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
  @O_2
  public RelativeLayout getRoot() {
    return root;
  }

  @O_2
  public static RelativeRowBinding inflate(@O_2 LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @O_2
  public static RelativeRowBinding inflate(@O_2 LayoutInflater inflater,
      @Q_2 ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but not attaching lets the inflater build layout params from parent,
    // and the add happens in the next step. parent must be non-null when attachToParent is true,
    // or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.relative_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @O_2
  public static RelativeRowBinding bind(@O_2 View rootView) {
    // Breaks out of the block with the id of the first missing required view.
    int id;
    missingId: {
      // The root doubles as container. If it is not a RelativeLayout, this cast throws
      // ClassCastException before any lookup runs.
      RelativeLayout container = (RelativeLayout) rootView;

      // Lookups run in this order and the first null from c_2.a stops binding, so when several
      // views are missing only the earliest one is reported.
      id = R.id.icon;
      ImageView icon = (ImageView) c_2.a(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.leftPanel;
      LinearLayout leftPanel = (LinearLayout) c_2.a(rootView, id);
      if (leftPanel == null) {
        break missingId;
      }

      id = R.id.centerPanel;
      LinearLayout centerPanel = (LinearLayout) c_2.a(rootView, id);
      if (centerPanel == null) {
        break missingId;
      }

      id = R.id.rightPanel;
      LinearLayout rightPanel = (LinearLayout) c_2.a(rootView, id);
      if (rightPanel == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) c_2.a(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = (ImageView) c_2.a(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.footer;
      LinearLayout footer = (LinearLayout) c_2.a(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = (TextView) c_2.a(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.detail;
      TextView detail = (TextView) c_2.a(rootView, id);
      if (detail == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = (TextView) c_2.a(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.badge;
      TextView badge = (TextView) c_2.a(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = R.id.counter;
      TextView counter = (TextView) c_2.a(rootView, id);
      if (counter == null) {
        break missingId;
      }

      id = R.id.extra;
      TextView extra = (TextView) c_2.a(rootView, id);
      if (extra == null) {
        break missingId;
      }

      return new RelativeRowBinding((RelativeLayout) rootView, container, icon, leftPanel,
          centerPanel, rightPanel, title, logo, footer, subtitle, detail, status, badge, counter,
          extra);
    }
    // id still holds the id of the lookup that failed. getResourceName turns it into the
    // package:type/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
