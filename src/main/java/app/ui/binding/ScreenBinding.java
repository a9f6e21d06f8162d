/*
 * Abstract data-binding base for the screen layout, exposing its views, two nested bindings and a
 * BindingUtils-typed member as final fields. The constructor receives everything by position and
 * stores it. The static inflate and bind overloads all end in ViewDataBinding calls for
 * R.layout.screen, which return the binding for that layout. Overloads without a component
 * argument supply DataBindingUtil.getDefaultComponent().
 */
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

public abstract class ScreenBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imgFavoriteMovie;
    @NonNull
    public final SkyRoundCornerLayout iconCard;
    @NonNull
    public final View topDivider;
    @NonNull
    public final View bottomDivider;
    @NonNull
    public final ImageView imgPoster;
    @NonNull
    public final ImageView btnNext;
    @NonNull
    public final ImageView btnPrevious;
    @NonNull
    public final ImageView btnClearSearch;
    @NonNull
    public final TextView txtCategoryType;
    @NonNull
    public final EditText edtSearch;
    @NonNull
    public final Group titleGroup;
    @NonNull
    public final HorizontalGridView hgvSeasons;
    @NonNull
    public final HorizontalGridView hgvEpisodes;
    @NonNull
    public final ImageView imgFavoriteSeries;
    @NonNull
    public final ImageView imgBackdrop;
    /**
     * A nested binding rather than a view; its views are reached through it.
     */
    @NonNull
    public final ToolbarBinding layoutHeader;
    @NonNull
    public final ContentCardBinding layoutTopBar;
    @NonNull
    public final View screenOverlay;
    @NonNull
    public final LinearLayout layoutInfo;
    @NonNull
    public final LinearLayout btnWatchNowSD;
    /**
     * Typed BindingUtils, not a view, and filled from the ratingText argument.
     */
    @NonNull
    public final BindingUtils layoutShimmer;
    @NonNull
    public final ConstraintLayout layoutTop;
    @NonNull
    public final View bgHeader;
    @NonNull
    public final ImageView backIcon;
    @NonNull
    public final SkyRoundCornerLayout container;
    @NonNull
    public final ProgressBar progressLoad;
    @NonNull
    public final LottieAnimationView progressLoadSeriesEpisode;
    @NonNull
    public final SvgRatingBar ratingBarDetails;
    @NonNull
    public final LinearLayout layoutDetails;
    @NonNull
    public final TextView txtTitle;
    @NonNull
    public final TextView txtPlot;
    @NonNull
    public final TextView txtDuration;
    @NonNull
    public final TextView btnWatchTrailerSD;
    @NonNull
    public final TextView txtNoDataforChannelVgv;
    @NonNull
    public final TextView txtNoDataforSeriesEpisodes;
    @NonNull
    public final TextView txtReleaseDate;
    @NonNull
    public final TextView txtGenre;
    @NonNull
    public final TextView txtRating;
    @NonNull
    public final Guideline separator;
    @NonNull
    public final VerticalGridView vgvChannelList;

    /**
     * Parameters are stored by position into fields with different names: actionIcon goes into
     * imgFavoriteMovie, iconView into imgPoster, ageRating into txtNoDataforChannelVgv and imdb
     * into txtNoDataforSeriesEpisodes. A subclass must pass views in exactly this order, since a
     * swap of same-typed arguments still compiles.
     */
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
        // Passes the component, root and count of observed local fields to ViewDataBinding before
        // any field is set.
        super(_bindingComponent, _root, _localFieldCount);
        this.imgFavoriteMovie = actionIcon;
        this.iconCard = iconCard;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
        this.imgPoster = iconView;
        this.btnNext = actionButton;
        this.btnPrevious = backButton;
        this.btnClearSearch = closeButton;
        this.txtCategoryType = titleView;
        this.edtSearch = searchInput;
        this.titleGroup = titleGroup;
        // categoryRecycler and contentRecycler become hgvSeasons and hgvEpisodes, so the two
        // HorizontalGridViews depend on argument order alone.
        this.hgvSeasons = categoryRecycler;
        this.hgvEpisodes = contentRecycler;
        this.imgFavoriteSeries = startIcon;
        this.imgBackdrop = logo;
        this.layoutHeader = toolbar;
        this.layoutTopBar = progressContainer;
        this.screenOverlay = screenOverlay;
        this.layoutInfo = accessoryContainer;
        // playerContainer is stored in btnWatchNowSD.
        this.btnWatchNowSD = playerContainer;
        this.layoutShimmer = ratingText;
        this.layoutTop = mainLayout;
        this.bgHeader = backView;
        this.backIcon = backIcon;
        this.container = container;
        this.progressLoad = progressBar;
        this.progressLoadSeriesEpisode = loadingView;
        // ratingView arrives as an SvgRatingBar and is stored in ratingBarDetails.
        this.ratingBarDetails = ratingView;
        this.layoutDetails = detailsContainer;
        this.txtTitle = infoText;
        this.txtPlot = description;
        this.txtDuration = timeYear;
        // ageRestriction, a TextView, is stored in btnWatchTrailerSD.
        this.btnWatchTrailerSD = ageRestriction;
        this.txtNoDataforChannelVgv = ageRating;
        this.txtNoDataforSeriesEpisodes = imdb;
        this.txtReleaseDate = actors;
        this.txtGenre = characters;
        this.txtRating = rating;
        this.separator = separator;
        this.vgvChannelList = rvTVChannels;
    }

    @NonNull
    public static ScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Uses the global default component, which may be null when none was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.screen into root, attaching it when attachToRoot is
        // true, and returns that layout's binding typed as ScreenBinding.
        return ViewDataBinding.<ScreenBinding>inflateInternal(inflater, R.layout.screen, root, attachToRoot, component);
    }

    @NonNull
    public static ScreenBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, using the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attachToRoot false, the caller must add getRoot() to a hierarchy
        // itself.
        return ViewDataBinding.<ScreenBinding>inflateInternal(inflater, R.layout.screen, null, false, component);
    }

    /**
     * Binds an already inflated screen view, using the default component.
     */
    public static ScreenBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ScreenBinding bind(@NonNull View view, @Nullable Object component) {
        // Resolves the binding for view as R.layout.screen through ViewDataBinding; the cast
        // assumes that layout's binding is a ScreenBinding.
        return (ScreenBinding)bind(component, view, R.layout.screen);
    }
}
