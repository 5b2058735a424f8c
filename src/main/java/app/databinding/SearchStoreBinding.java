/*
 * Abstract binding base for a store search screen. It holds a title, two texts, an image, a Lottie
 * animation, three lists, two footers and a slide-down message view as final fields, plus a
 * mutable fragment reference. The 0 in the super call means no observable fields are tracked.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.belrator.android.base.view.textview.BaseTextView;
import com.belrator.android.base.view.textview.BaseTextViewBold;
import com.belrator.android.base.view.textview.BaseTextViewSemiBold;
import com.belrator.android.ui.component.SlideDownMessageView;
import com.belrator.android.ui.searchstore.SearchStoreFragment;

public abstract class SearchStoreBinding extends ViewDataBinding {
    public final BaseTextViewBold boldFooter;
    public final BaseTextViewBold boldTitle;
    public final ImageView imageView;
    public final RecyclerView firstList;
    public final LottieAnimationView lottieView;
    public final SlideDownMessageView messageView;
    public final BaseTextView regularText;
    public final BaseTextView secondaryText;
    public final RecyclerView secondList;
    public final BaseTextViewSemiBold semiBoldFooter;
    /**
     * Not final, and nothing in this class assigns it.
     */
    public SearchStoreFragment searchStoreFragment;
    public final RecyclerView thirdList;

    /**
     * Parameters arrive in a different order from the field declarations. The three RecyclerView
     * parameters map in order to firstList, secondList and thirdList, so swapping those arguments
     * would silently swap the lists.
     */
    public SearchStoreBinding(Object obj, View view, BaseTextViewBold boldTitle, BaseTextView regularText, BaseTextView secondaryText, ImageView imageView, LottieAnimationView lottieAnimationView, RecyclerView recyclerView, RecyclerView recyclerView2, RecyclerView recyclerView3, BaseTextViewBold boldFooter, SlideDownMessageView slideDownMessageView, BaseTextViewSemiBold semiBoldFooter) {
        super(obj, view, 0);
        this.boldTitle = boldTitle;
        this.regularText = regularText;
        this.secondaryText = secondaryText;
        this.imageView = imageView;
        this.lottieView = lottieAnimationView;
        this.firstList = recyclerView;
        this.secondList = recyclerView2;
        this.thirdList = recyclerView3;
        this.boldFooter = boldFooter;
        this.messageView = slideDownMessageView;
        this.semiBoldFooter = semiBoldFooter;
    }

    /**
     * Each subclass decides how the fragment variable is stored and rebound.
     */
    public abstract void setFragment(SearchStoreFragment searchStoreFragment);
}
