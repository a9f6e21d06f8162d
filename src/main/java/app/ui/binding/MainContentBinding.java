/*
 * Declares typed references for a large content screen: header, content and footer containers,
 * three groups, seven rows, eight images, ten text views, six dividers and an included header
 * binding. A concrete subclass passes every view through the constructor, which stores each one in
 * its final field. The static inflate overloads reach inflateInternal with the mainContent layout
 * id, and bindView wraps an existing root through ViewDataBinding.bind. Calls without a component
 * use DataBindingUtil's default component.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.purpleiptv.AppResources;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class MainContentBinding extends ViewDataBinding {

    /**
     * One of six plain View dividers. The constructor assigns them from its last six arguments.
     */
    @NonNull
    public final View dividerOne;

    /**
     * A ConstraintLayout Group: changing its visibility changes every view it references in one
     * call.
     */
    @NonNull
    public final Group firstGroup;

    @NonNull
    public final View dividerTwo;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final Group secondGroup;

    @NonNull
    public final View dividerThree;

    @NonNull
    public final ConstraintLayout footerLayout;

    @NonNull
    public final View dividerFour;

    @NonNull
    public final Group thirdGroup;

    @NonNull
    public final View dividerFive;

    @NonNull
    public final TextView captionText;

    @NonNull
    public final View dividerSix;

    @NonNull
    public final TextView descriptionText;

    @NonNull
    public final ConstraintLayout headerLayout;

    @NonNull
    public final TextView ratingText;

    @NonNull
    public final ImageView playImage;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final ImageView logoImage;

    @NonNull
    public final ImageView favoriteImage;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final TextView valueText;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final TextView genreText;

    @NonNull
    public final ImageView backgroundImage;

    @NonNull
    public final TextView durationText;

    /**
     * A binding of an included layout rather than a view. Reach the included views through this
     * binding's own fields.
     */
    @NonNull
    public final HeaderBinding toolbarInclude;

    @NonNull
    public final ImageView posterImage;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ImageView closeImage;

    @NonNull
    public final ImageView shareImage;

    /**
     * First of seven LinearLayout rows, passed in order from firstRow to seventhRow just before
     * the three text views.
     */
    @NonNull
    public final LinearLayout firstRow;

    @NonNull
    public final LinearLayout secondRow;

    @NonNull
    public final LinearLayout thirdRow;

    @NonNull
    public final LinearLayout fourthRow;

    @NonNull
    public final LinearLayout fifthRow;

    @NonNull
    public final LinearLayout sixthRow;

    @NonNull
    public final LinearLayout seventhRow;

    /**
     * Takes thirty-seven views after component, root and fields. Each is stored in the field with
     * the same name, and subclasses must follow this parameter order, not the field declaration
     * order.
     */
    public MainContentBinding(Object component, View root, int fields
        , TextView titleText
        , TextView subtitleText
        , TextView descriptionText
        , TextView durationText
        , TextView timeText
        , TextView ratingText
        , TextView genreText
        , ConstraintLayout headerLayout
        , ConstraintLayout contentLayout
        , ConstraintLayout footerLayout
        , Group firstGroup
        , Group secondGroup
        , Group thirdGroup
        , ImageView posterImage
        , ImageView logoImage
        , ImageView backgroundImage
        , ImageView playImage
        , ImageView favoriteImage
        , ImageView shareImage
        , ImageView closeImage
        , HeaderBinding toolbarInclude
        , LinearLayout firstRow
        , LinearLayout secondRow
        , LinearLayout thirdRow
        , LinearLayout fourthRow
        , LinearLayout fifthRow
        , LinearLayout sixthRow
        , LinearLayout seventhRow
        , TextView labelText
        , TextView valueText
        , TextView captionText
        , View dividerOne
        , View dividerTwo
        , View dividerThree
        , View dividerFour
        , View dividerFive
        , View dividerSix) {
        // fields tells ViewDataBinding how many observable fields this binding tracks.
        super(component, root, fields);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.descriptionText = descriptionText;
        this.durationText = durationText;
        this.timeText = timeText;
        this.ratingText = ratingText;
        this.genreText = genreText;
        this.headerLayout = headerLayout;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
        this.firstGroup = firstGroup;
        this.secondGroup = secondGroup;
        this.thirdGroup = thirdGroup;
        this.posterImage = posterImage;
        this.logoImage = logoImage;
        this.backgroundImage = backgroundImage;
        this.playImage = playImage;
        this.favoriteImage = favoriteImage;
        this.shareImage = shareImage;
        this.closeImage = closeImage;
        this.toolbarInclude = toolbarInclude;
        this.firstRow = firstRow;
        this.secondRow = secondRow;
        this.thirdRow = thirdRow;
        this.fourthRow = fourthRow;
        this.fifthRow = fifthRow;
        this.sixthRow = sixthRow;
        this.seventhRow = seventhRow;
        this.labelText = labelText;
        this.valueText = valueText;
        this.captionText = captionText;
        this.dividerOne = dividerOne;
        this.dividerTwo = dividerTwo;
        this.dividerThree = dividerThree;
        this.dividerFour = dividerFour;
        this.dividerFive = dividerFive;
        this.dividerSix = dividerSix;
    }

    @NonNull
    public static MainContentBinding inflate(@NonNull LayoutInflater inflater) {
        // Chains to the deprecated two-argument overload with the default component, which
        // inflates without a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MainContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters to the inflated view.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MainContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return inflate(inflater, null,false, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static MainContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates the mainContent layout. inflateInternal returns the binding made for it, typed
        // by this method's return type.
        return ViewDataBinding.inflateInternal(inflater, AppResources.LayoutIds.mainContent, root, attachToRoot,
                bindingComponent);
    }

    /**
     * Binds a view that is already inflated, using the default component.
     */
    public static MainContentBinding bindView(@NonNull View root) {
        return bindView(root, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MainContentBinding bindView(@NonNull View root, @Nullable Object bindingComponent) {
        // The cast relies on bind producing a binding for the mainContent layout id.
        return (MainContentBinding) ViewDataBinding.bind(bindingComponent, root, AppResources.LayoutIds.mainContent);
    }
}
