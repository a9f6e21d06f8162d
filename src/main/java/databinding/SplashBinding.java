/*
 * Holds the splash layout's views for the splash screen. inflate builds the ConstraintLayout root
 * with no parent, and the constructor then finds each view under it by id once, so the fields stay
 * fixed for the binding's lifetime.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.example.purpleiptv.R;

/** The views of the splash screen (layout splash): intro video, loader and the terms agreement. */
public final class SplashBinding implements ViewBinding {
  /**
   * This is the view returned by getRoot, and every field below was found among its descendants.
   */
  @NonNull private final ConstraintLayout rootView;
  @NonNull public final VideoView videoView;
  @NonNull public final ProgressBar splashLoader;
  @NonNull public final ImageView splashImage;
  @NonNull public final ImageView appLogo;
  /**
   * A ConstraintLayout Group: changing its visibility shows or hides all the views it references
   * together.
   */
  @NonNull public final Group grpIAgree;
  @NonNull public final ImageView headerLogo;
  @NonNull public final ImageView headerIcon;
  @NonNull public final TextView txtHeaderLayoutTitle;
  @NonNull public final CheckBox chkAgree;
  @NonNull public final TextView agreeLabel;
  @NonNull public final Button btnPrivacy;
  @NonNull public final Button btnTerms;
  @NonNull public final Button btnAgree;
  @NonNull public final Button btnClose;
  @NonNull public final TextView txtLegalMsg;
  @NonNull public final TextView txtVpnConnectMsg;

  /**
   * Called only from inflate, which passes the freshly inflated root; each lookup searches that
   * root's descendants by id.
   */
  private SplashBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
    videoView = rootView.findViewById(R.id.videoView);
    splashLoader = rootView.findViewById(R.id.splashLoader);
    splashImage = rootView.findViewById(R.id.splashImage);
    appLogo = rootView.findViewById(R.id.appLogo);
    grpIAgree = rootView.findViewById(R.id.grpIAgree);
    headerLogo = rootView.findViewById(R.id.headerLogo);
    headerIcon = rootView.findViewById(R.id.headerIcon);
    txtHeaderLayoutTitle = rootView.findViewById(R.id.txtHeaderLayoutTitle);
    chkAgree = rootView.findViewById(R.id.chkAgree);
    agreeLabel = rootView.findViewById(R.id.agreeLabel);
    btnPrivacy = rootView.findViewById(R.id.btnPrivacy);
    btnTerms = rootView.findViewById(R.id.btnTerms);
    btnAgree = rootView.findViewById(R.id.btnAgree);
    btnClose = rootView.findViewById(R.id.btnClose);
    txtLegalMsg = rootView.findViewById(R.id.txtLegalMsg);
    txtVpnConnectMsg = rootView.findViewById(R.id.txtVpnConnectMsg);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SplashBinding inflate(@NonNull LayoutInflater inflater) {
    // The layout's root must be a ConstraintLayout or the cast throws. With no parent, its layout_
    // attributes yield no layout params until it is added to one.
    return new SplashBinding((ConstraintLayout) inflater.inflate(R.layout.splash, null, false));
  }
}
