/*
 * Keeps the ten views of the profile_info layout as final fields that a concrete subclass supplies
 * once through the protected constructor, so callers reach them directly without further lookups.
 * The static inflate creates that layout with the default binding component and returns the
 * resulting binding typed as this class.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.purpleiptv.R;

/**
 * Holds the views of the profile_info layout, the account panel of the profile dialog: a title and
 * four labelled values. TextRowBinding finds them.
 */
public abstract class RowBaseBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView expiryDateLabel;

    @NonNull
    public final AppCompatTextView maxConnectionLabel;

    @NonNull
    public final AppCompatTextView playlistNameLabel;

    @NonNull
    public final AppCompatTextView usernameLabel;

    /**
     * rootLayout is the only FrameLayout here; every other field is an AppCompatTextView.
     */
    @NonNull
    public final FrameLayout rootLayout;

    @NonNull
    public final AppCompatTextView txtUsername;

    @NonNull
    public final AppCompatTextView txtExpiryDate;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView txtMaxConnection;

    @NonNull
    public final AppCompatTextView txtPlaylistName;

    /**
     * Parameters follow the field order, and nine of them share the AppCompatTextView type, so a
     * subclass that passes two text views in swapped positions still compiles but binds the wrong
     * views.
     */
    protected RowBaseBinding(Object bindingComponent, View root, int localFieldCount,
            AppCompatTextView expiryDateLabel, AppCompatTextView maxConnectionLabel,
            AppCompatTextView playlistNameLabel, AppCompatTextView usernameLabel, FrameLayout rootLayout,
            AppCompatTextView txtUsername, AppCompatTextView txtExpiryDate, AppCompatTextView titleText,
            AppCompatTextView txtMaxConnection, AppCompatTextView txtPlaylistName) {
        // The base gets localFieldCount, the number of observable fields it tracks, before any
        // view field is set.
        super(bindingComponent, root, localFieldCount);
        this.expiryDateLabel = expiryDateLabel;
        this.maxConnectionLabel = maxConnectionLabel;
        this.playlistNameLabel = playlistNameLabel;
        this.usernameLabel = usernameLabel;
        this.rootLayout = rootLayout;
        this.txtUsername = txtUsername;
        this.txtExpiryDate = txtExpiryDate;
        this.titleText = titleText;
        this.txtMaxConnection = txtMaxConnection;
        this.txtPlaylistName = txtPlaylistName;
    }

    @NonNull
    public static RowBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // With attachToRoot false the new view is not added to root, and root may be null.
        return inflateInternal(inflater, R.layout.profile_info, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
