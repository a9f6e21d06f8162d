/*
 * Binds the inflated details layout to typed fields for its text views, three icons, a constraint
 * Group, a divider and the root. bindView looks up sixteen children by id in a set order, casting
 * each, and builds the binding only when every lookup finds its view; the first null ends the
 * chain with a NullPointerException naming that id. inflate creates the tree and feeds it to
 * bindView. The root view is stored twice, as rootLayout and as contentLayout, so both fields
 * refer to the same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.purpleiptv.AppResources;

public final class DetailsBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final View dividerView;
    /**
     * Holds the Group found under detailsSectionGroup; the constructor stores its sectionGroup2
     * argument here.
     */
    @NonNull
    public final Group loginGroup;
    @NonNull
    public final AppCompatTextView actionText;
    @NonNull
    public final AppCompatTextView addressText;
    /**
     * Holds the view found under the shared secondaryInfoText id, not under a details-specific id.
     */
    @NonNull
    public final AppCompatTextView cityText;
    @NonNull
    public final AppCompatTextView emailText;
    @NonNull
    public final AppCompatImageView iconBadge;
    @NonNull
    public final AppCompatImageView iconEnd;
    @NonNull
    public final AppCompatImageView iconStart;
    @NonNull
    public final AppCompatTextView labelText;
    @NonNull
    public final AppCompatTextView nameText;
    @NonNull
    public final AppCompatTextView phoneText;
    /**
     * subtitleText and valueText are typed as plain TextView while the other text fields are
     * AppCompatTextView, so bindView casts those two only to TextView.
     */
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final TextView valueText;
    @NonNull
    public final AppCompatTextView zipText;

    /**
     * Arguments arrive in bindView's lookup order, with rootLayout2 and contentLayout2 both given
     * the cast root; each is stored without checks.
     */
    public DetailsBinding(@NonNull ConstraintLayout rootLayout2, @NonNull AppCompatTextView titleText2, @NonNull TextView subtitleText2, @NonNull AppCompatTextView labelText2, @NonNull TextView valueText2, @NonNull AppCompatTextView actionText2, @NonNull AppCompatImageView iconStart2, @NonNull AppCompatImageView iconEnd2, @NonNull AppCompatImageView iconBadge2, @NonNull Group sectionGroup2, @NonNull ConstraintLayout contentLayout2, @NonNull AppCompatTextView nameText2, @NonNull AppCompatTextView emailText2, @NonNull AppCompatTextView phoneText2, @NonNull AppCompatTextView addressText2, @NonNull AppCompatTextView cityText2, @NonNull AppCompatTextView zipText2, @NonNull View dividerView2) {
        this.rootLayout = rootLayout2;
        this.titleText = titleText2;
        this.subtitleText = subtitleText2;
        this.labelText = labelText2;
        this.valueText = valueText2;
        this.actionText = actionText2;
        this.iconStart = iconStart2;
        this.iconEnd = iconEnd2;
        this.iconBadge = iconBadge2;
        this.loginGroup = sectionGroup2;
        this.contentLayout = contentLayout2;
        this.nameText = nameText2;
        this.emailText = emailText2;
        this.phoneText = phoneText2;
        this.addressText = addressText2;
        this.cityText = cityText2;
        this.zipText = zipText2;
        this.dividerView = dividerView2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public static DetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attachment, so the root is detached and has no
        // container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // When a parent is given, it only shapes the root's layout params here; attaching happens
        // in the addView call below, and attachToParent true with a null parent makes that call
        // throw NullPointerException.
        View root = inflater.inflate(AppResources.LayoutIds.detailsLayout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs on the inflated root whether or not it was attached.
        return bindView(root);
    }

    @NonNull
    public static DetailsBinding bindView(@NonNull View rootView) {
        // id tracks the view being looked up, so the final throw names whichever lookup failed
        // first; with the title and subtitle present but detailsLabelText absent, the message
        // reports detailsLabelText and the remaining views are never searched.
        int id = AppResources.ViewIds.detailsTitleText;
        // findChildViewById looks below rootView, not at the root itself; a view found under an id
        // but of another class fails its cast with ClassCastException.
        AppCompatTextView titleText2 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
        if (titleText2 != null) {
            id = AppResources.ViewIds.detailsSubtitleText;
            TextView subtitleText2 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitleText2 != null) {
                id = AppResources.ViewIds.detailsLabelText;
                AppCompatTextView labelText2 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                if (labelText2 != null) {
                    id = AppResources.ViewIds.detailsValueText;
                    TextView valueText2 = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (valueText2 != null) {
                        id = AppResources.ViewIds.detailsActionText;
                        AppCompatTextView actionText2 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                        if (actionText2 != null) {
                            id = AppResources.ViewIds.detailsIconStart;
                            AppCompatImageView iconStart2 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                            if (iconStart2 != null) {
                                id = AppResources.ViewIds.detailsIconEnd;
                                AppCompatImageView iconEnd2 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                                if (iconEnd2 != null) {
                                    id = AppResources.ViewIds.detailsIconBadge;
                                    AppCompatImageView iconBadge2 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                                    if (iconBadge2 != null) {
                                        id = AppResources.ViewIds.detailsSectionGroup;
                                        // A ConstraintLayout Group is itself a View, so it is
                                        // found the same way as the visible children.
                                        Group sectionGroup2 = (Group) ViewBindings.findChildViewById(rootView, id);
                                        if (sectionGroup2 != null) {
                                            // This is a cast of the root, not a lookup; a root
                                            // that is not a ConstraintLayout throws
                                            // ClassCastException here, while id still names
                                            // detailsSectionGroup.
                                            ConstraintLayout contentLayout2 = (ConstraintLayout) rootView;
                                            id = AppResources.ViewIds.detailsNameText;
                                            AppCompatTextView nameText2 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                            if (nameText2 != null) {
                                                id = AppResources.ViewIds.detailsEmailText;
                                                AppCompatTextView emailText2 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                if (emailText2 != null) {
                                                    id = AppResources.ViewIds.detailsPhoneText;
                                                    AppCompatTextView phoneText2 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                    if (phoneText2 != null) {
                                                        id = AppResources.ViewIds.detailsAddressText;
                                                        AppCompatTextView addressText2 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                        if (addressText2 != null) {
                                                            // The playback controls binding maps this same id,
                                                            // and each binding resolves it within its own root.
                                                            id = AppResources.ViewIds.secondaryInfoText;
                                                            AppCompatTextView cityText2 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                            if (cityText2 != null) {
                                                                id = AppResources.ViewIds.detailsZipText;
                                                                AppCompatTextView zipText2 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                                if (zipText2 != null) {
                                                                    id = AppResources.ViewIds.detailsDividerView;
                                                                    View dividerView2 = ViewBindings.findChildViewById(rootView, id);
                                                                    if (dividerView2 != null) {
                                                                        // rootLayout and contentLayout both receive
                                                                        // contentLayout2, the cast root.
                                                                        DetailsBinding detailsBinding = new DetailsBinding(contentLayout2, titleText2, subtitleText2, labelText2, valueText2, actionText2, iconStart2, iconEnd2, iconBadge2, sectionGroup2, contentLayout2, nameText2, emailText2, phoneText2, addressText2, cityText2, zipText2, dividerView2);
                                                                        return detailsBinding;
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a null lookup; getResourceName turns the stored id into its resource
        // name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
