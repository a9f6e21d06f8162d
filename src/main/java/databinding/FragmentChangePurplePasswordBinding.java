/*
 * Holds the password form's views. They are looked up once under a LinearLayout root, which
 * inflate creates and can attach to a parent.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.purpleiptv.R;

/** The views of the cloud-account password form (layout fragment_change_purple_password). */
public final class FragmentChangePurplePasswordBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;
  @NonNull public final EditText etCurrentPassword;
  @NonNull public final EditText etNewPassword;
  @NonNull public final EditText etConfirmPassword;
  @NonNull public final Button btnSubmit;

  private FragmentChangePurplePasswordBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    // Each lookup searches rootView's descendants by id, so the layout must contain all four ids.
    etCurrentPassword = rootView.findViewById(R.id.etCurrentPassword);
    etNewPassword = rootView.findViewById(R.id.etNewPassword);
    etConfirmPassword = rootView.findViewById(R.id.etConfirmPassword);
    btnSubmit = rootView.findViewById(R.id.btnSubmit);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangePurplePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout root itself, which is what the cast needs, while a non-null
    // parent still supplies its layout params. The root must be a LinearLayout or the cast throws.
    LinearLayout root = (LinearLayout) inflater.inflate(
        R.layout.fragment_change_purple_password, parent, false);
    // The root is added by hand only when both conditions hold; attachToParent true with a null
    // parent just returns the unattached root.
    if (attachToParent && parent != null) {
      parent.addView(root);
    }
    return new FragmentChangePurplePasswordBinding(root);
  }
}
