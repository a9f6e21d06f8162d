package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.leanback.widget.HorizontalGridView;
import androidx.leanback.widget.VerticalGridView;

import com.airbnb.lottie.LottieAnimationView;
import com.alletec.player.presentation.customviews.SkyRoundCornerLayout;
import com.alletec.player.presentation.customviews.SvgRatingBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.example.purpleiptv.R;

/**
 * The class is abstract, so inflate and bind always return a subclass instance. The fields are set
 * once in the constructor and never reassigned.
 */
public abstract class ScreenBinding extends ViewDataBinding {
    @NonNull
    public final ImageView actionIcon;
    @NonNull
    public final SkyRoundCornerLayout iconCard;
    @NonNull
    public final View topDivider;
    @NonNull
    public final View bottomDivider;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final ImageView actionButton;
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final ImageView closeButton;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final EditText searchInput;
    @NonNull
    public final Group titleGroup;
    @NonNull
    public final HorizontalGridView categoryRecycler;
    @NonNull
    public final HorizontalGridView contentRecycler;
    @NonNull
    public final ImageView startIcon;
    @NonNull
    public final ImageView logo;
    /**
     * toolbar and progressContainer are bindings of included layouts, not views. Their views are
     * reached through those bindings.
     */
    @NonNull
    public final ToolbarBinding toolbar;
    @NonNull
    public final ContentCardBinding progressContainer;
    @NonNull
    public final View screenOverlay;
    @NonNull
    public final LinearLayout accessoryContainer;
    @NonNull
    public final LinearLayout playerContainer;
    /**
     * This is typed as BindingUtils rather than a View, like the included bindings above it.
     */
    @NonNull
    public final BindingUtils ratingText;
    @NonNull
    public final ConstraintLayout mainLayout;
    @NonNull
    public final View backView;
    @NonNull
    public final ImageView backIcon;
    @NonNull
    public final SkyRoundCornerLayout container;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final LottieAnimationView loadingView;
    @NonNull
    public final SvgRatingBar ratingView;
    @NonNull
    public final LinearLayout detailsContainer;
    @NonNull
    public final TextView infoText;
    @NonNull
    public final TextView description;
    @NonNull
    public final TextView timeYear;
    @NonNull
    public final TextView ageRestriction;
    @NonNull
    public final TextView ageRating;
    @NonNull
    public final TextView imdb;
    @NonNull
    public final TextView actors;
    @NonNull
    public final TextView characters;
    @NonNull
    public final TextView rating;
    @NonNull
    public final Guideline separator;
    @NonNull
    public final VerticalGridView rvTVChannels;

    public ScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView actionIcon, SkyRoundCornerLayout iconCard, View topDivider, View bottomDivider,
        ImageView iconView, ImageView actionButton, ImageView backButton, ImageView closeButton,
        TextView titleView, EditText searchInput, Group titleGroup, HorizontalGridView categoryRecycler,
        HorizontalGridView contentRecycler, ImageView startIcon, ImageView logo,
        ToolbarBinding toolbar, ContentCardBinding progressContainer, View screenOverlay,
        LinearLayout accessoryContainer, LinearLayout playerContainer, BindingUtils ratingText,
        ConstraintLayout mainLayout, View backView, ImageView backIcon, SkyRoundCornerLayout container,
        ProgressBar progressBar, LottieAnimationView loadingView, SvgRatingBar ratingView,
        LinearLayout detailsContainer, TextView infoText, TextView description, TextView timeYear,
        TextView ageRestriction, TextView ageRating, TextView imdb, TextView actors,
        TextView characters, TextView rating, Guideline separator, VerticalGridView rvTVChannels) {
        // _localFieldCount is the number of observable fields the subclass tracks; ViewDataBinding
        // receives it unchanged.
        super(_bindingComponent, _root, _localFieldCount);
        this.actionIcon = actionIcon;
        this.iconCard = iconCard;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
        this.iconView = iconView;
        this.actionButton = actionButton;
        this.backButton = backButton;
        this.closeButton = closeButton;
        this.titleView = titleView;
        this.searchInput = searchInput;
        this.titleGroup = titleGroup;
        this.categoryRecycler = categoryRecycler;
        this.contentRecycler = contentRecycler;
        this.startIcon = startIcon;
        this.logo = logo;
        this.toolbar = toolbar;
        this.progressContainer = progressContainer;
        this.screenOverlay = screenOverlay;
        this.accessoryContainer = accessoryContainer;
        this.playerContainer = playerContainer;
        this.ratingText = ratingText;
        this.mainLayout = mainLayout;
        this.backView = backView;
        this.backIcon = backIcon;
        this.container = container;
        this.progressBar = progressBar;
        this.loadingView = loadingView;
        this.ratingView = ratingView;
        this.detailsContainer = detailsContainer;
        this.infoText = infoText;
        this.description = description;
        this.timeYear = timeYear;
        this.ageRestriction = ageRestriction;
        this.ageRating = ageRating;
        this.imdb = imdb;
        this.actors = actors;
        this.characters = characters;
        this.rating = rating;
        this.separator = separator;
        this.rvTVChannels = rvTVChannels;
    }

    @NonNull
    public static ScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // This uses whatever default component DataBindingUtil holds, which may be null when none
        // has been set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The component is typed Object. The non-deprecated overloads pass the default component
     * instead.
     */
    @Deprecated
    @NonNull
    public static ScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // attachToRoot follows the usual LayoutInflater rule: when it is true, root must be
        // non-null and receives the inflated view.
        return ViewDataBinding.<ScreenBinding>inflateInternal(inflater, R.layout.screen, root, attachToRoot, component);
    }

    @NonNull
    public static ScreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the root gets no layout params until the caller attaches it.
        return ViewDataBinding.<ScreenBinding>inflateInternal(inflater, R.layout.screen, null, false, component);
    }

    public static ScreenBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ScreenBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must have been inflated from R.layout.screen. The cast relies on the binding
        // made for that layout being a ScreenBinding.
        return (ScreenBinding)bind(component, view, R.layout.screen);
    }
}
