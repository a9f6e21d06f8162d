/*
 * Inflates the login_fragment layout and collects two text input fields and three TextView
 * controls into an immutable binding whose root is a ConstraintLayout. inflate inflates
 * unattached, attaches on request, then resolves the five children in declaration order and throws
 * at the first absent one. Callers therefore get either a binding with every view non-null or no
 * binding at all.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.purpleiptv.R;

/**
 * View binding of the login_fragment layout: the user-id and PIN login form.
 */
public final class LoginFragmentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextInputEditText edtLoginId;

    @NonNull
    public final TextInputEditText edtLoginPwd;

    @NonNull
    public final TextView btnCustomLogin;

    @NonNull
    public final TextView btnBack;

    @NonNull
    public final TextView btnShowLogin;

    /**
     * Private, so inflate is the only entry point, and every view passed here has already been
     * checked for null.
     */
    private LoginFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull TextInputEditText edtLoginId, @NonNull TextInputEditText edtLoginPwd, @NonNull TextView btnCustomLogin, @NonNull TextView btnBack, @NonNull TextView btnShowLogin) {
        this.rootView = rootView;
        this.edtLoginId = edtLoginId;
        this.edtLoginPwd = edtLoginPwd;
        this.btnCustomLogin = btnCustomLogin;
        this.btnBack = btnBack;
        this.btnShowLogin = btnShowLogin;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LoginFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used only for layout params here. attachToParent true with a null parent fails
        // at addView.
        View rootView = inflater.inflate(R.layout.login_fragment, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        // The shared id variable holds whichever ID is being looked up, so missing names exactly
        // that view.
        int id;
        id = R.id.edtLoginId;
        TextInputEditText edtLoginId = ViewBindings.findChildViewById(rootView, id);
        if (edtLoginId == null) {
            throw missing(rootView, id);
        }
        id = R.id.edtLoginPwd;
        TextInputEditText edtLoginPwd = ViewBindings.findChildViewById(rootView, id);
        if (edtLoginPwd == null) {
            throw missing(rootView, id);
        }
        // The three buttons are bound as TextView. If one of these IDs sits on a view of another
        // type, the generic lookup's implicit cast throws ClassCastException.
        id = R.id.btnCustomLogin;
        TextView btnCustomLogin = ViewBindings.findChildViewById(rootView, id);
        if (btnCustomLogin == null) {
            throw missing(rootView, id);
        }
        id = R.id.btnBack;
        TextView btnBack = ViewBindings.findChildViewById(rootView, id);
        if (btnBack == null) {
            throw missing(rootView, id);
        }
        id = R.id.btnShowLogin;
        TextView btnShowLogin = ViewBindings.findChildViewById(rootView, id);
        if (btnShowLogin == null) {
            throw missing(rootView, id);
        }
        // Casting the root here requires the layout's top element to be a ConstraintLayout.
        return new LoginFragmentBinding((ConstraintLayout) rootView, edtLoginId, edtLoginPwd, btnCustomLogin, btnBack, btnShowLogin);
    }

    private static NullPointerException missing(View rootView, int id) {
        // getResourceName throws Resources.NotFoundException for an ID with no resource entry, and
        // that exception would be thrown in place of this NullPointerException.
        return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
