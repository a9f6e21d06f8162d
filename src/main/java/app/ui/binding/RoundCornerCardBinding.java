/*
 * Declares typed references for a rounded-corner card layout: a frame root, two images, a content
 * container, the rounded-corner layout and three divider views. A concrete subclass passes the
 * views through the constructor, which assigns them by position even where parameter and field
 * names differ. Static inflate overloads reach inflateInternal with the roundCornerCard layout id.
 * bindView wraps an already inflated root through ViewDataBinding.bind. Overloads without a
 * component use DataBindingUtil's default component.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.purpleiptv.AppResources;
import com.alletec.player.presentation.customviews.SkyRoundCornerLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class RoundCornerCardBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ImageView secondImage;

    /**
     * Set from the constructor's firstImage argument.
     */
    @NonNull
    public final ImageView imgFavoriteHomeMovie;

    @NonNull
    public final FrameLayout frameRoot;

    @NonNull
    public final View middleDivider;

    /**
     * A custom rounded-corner container from the player presentation package, held like any other
     * view.
     */
    @NonNull
    public final SkyRoundCornerLayout roundCornerLayout;

    /**
     * Receives topDivider, and viewRightMovie receives bottomDivider, so left and right here map
     * to top and bottom in the constructor.
     */
    @NonNull
    public final View viewLeftMovie;

    @NonNull
    public final View viewRightMovie;

    /**
     * Arguments are matched by position, so a subclass must pass the frame, the two images, the
     * container, the rounded-corner layout and the three dividers in this order.
     */
    public RoundCornerCardBinding(Object component, View root, int fields
        , FrameLayout frameRoot
        , ImageView firstImage
        , ImageView secondImage
        , ConstraintLayout contentLayout
        , SkyRoundCornerLayout roundCornerLayout
        , View topDivider
        , View middleDivider
        , View bottomDivider) {
        super(component, root, fields);
        this.frameRoot = frameRoot;
        this.imgFavoriteHomeMovie = firstImage;
        this.secondImage = secondImage;
        this.contentLayout = contentLayout;
        this.roundCornerLayout = roundCornerLayout;
        this.viewLeftMovie = topDivider;
        this.middleDivider = middleDivider;
        this.viewRightMovie = bottomDivider;
    }

    @NonNull
    public static RoundCornerCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RoundCornerCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RoundCornerCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passes a null parent and attachToRoot false, so the card view comes back unattached.
        return inflate(inflater, null,false, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static RoundCornerCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates the roundCornerCard layout and returns its binding. With a non-null root and
        // attachToRoot true, the card is added to root.
        return ViewDataBinding.inflateInternal(inflater, AppResources.LayoutIds.roundCornerCard, root, attachToRoot,
                bindingComponent);
    }

    public static RoundCornerCardBinding bindView(@NonNull View root) {
        return bindView(root, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RoundCornerCardBinding bindView(@NonNull View root, @Nullable Object bindingComponent) {
        // The cast relies on bind, given the roundCornerCard layout id, returning a binding of
        // this type.
        return (RoundCornerCardBinding) ViewDataBinding.bind(bindingComponent, root, AppResources.LayoutIds.roundCornerCard);
    }
}
