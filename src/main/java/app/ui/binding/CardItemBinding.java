/*
 * Abstract data-binding base for the card layout (AppResources.LayoutIds.cardScreen). It holds
 * final references to the card's three images, three overlays, three text views, root
 * ConstraintLayout and rounded-corner layout, which a subclass resolves and passes in. Every
 * static bindView and inflate overload ends in ViewDataBinding.bind or
 * ViewDataBinding.inflateInternal with that layout id and casts the result. Overloads that take no
 * component fill in DataBindingUtil.getDefaultComponent(). The cast holds only when the
 * data-binding framework maps that layout to a subclass of this type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alletec.player.presentation.customviews.SkyRoundCornerLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.purpleiptv.AppResources;

public abstract class CardItemBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imageFirst;
    @NonNull
    public final ImageView imageSecond;
    @NonNull
    public final ImageView imageThird;
    @NonNull
    public final ConstraintLayout card;
    @NonNull
    public final SkyRoundCornerLayout cornerLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView durationText;
    @NonNull
    public final View overlayFirst;
    @NonNull
    public final View overlaySecond;
    @NonNull
    public final View overlayThird;

    /**
     * The super call stores the component and root, and localFieldCount sets how many observable
     * local fields the binding tracks. Each view argument is stored as given, with no null check,
     * so a subclass must pass views in exactly this parameter order.
     */
    public CardItemBinding(Object bindingComponent, View root, int localFieldCount,
                              ImageView imageFirst,
                              ImageView imageSecond,
                              ImageView imageThird,
                              ConstraintLayout card,
                              SkyRoundCornerLayout cornerLayout,
                              TextView titleText,
                              TextView subtitleText,
                              TextView durationText,
                              View overlayFirst,
                              View overlaySecond,
                              View overlayThird) {
        super(bindingComponent, root, localFieldCount);
        this.imageFirst = imageFirst;
        this.imageSecond = imageSecond;
        this.imageThird = imageThird;
        this.card = card;
        this.cornerLayout = cornerLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.durationText = durationText;
        this.overlayFirst = overlayFirst;
        this.overlaySecond = overlaySecond;
        this.overlayThird = overlayThird;
    }

    /**
     * Use this for a view that is already inflated from the card layout. It delegates with the
     * default binding component.
     */
    public static CardItemBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CardItemBinding bindView(@NonNull View view, @Nullable Object bindingComponent) {
        return (CardItemBinding) ViewDataBinding.bind(bindingComponent, view, AppResources.LayoutIds.cardScreen);
    }

    @NonNull
    public static CardItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CardItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CardItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (CardItemBinding) ViewDataBinding.inflateInternal(inflater, AppResources.LayoutIds.cardScreen, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static CardItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With no parent, the inflated card has no parent layout params until a caller adds it
        // somewhere.
        return (CardItemBinding) ViewDataBinding.inflateInternal(inflater, AppResources.LayoutIds.cardScreen, null, false, bindingComponent);
    }
}
