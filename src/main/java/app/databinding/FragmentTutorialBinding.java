package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base of the binding TutorialFragmentBinding: its views with ids and its variables.
 */
public abstract class FragmentTutorialBinding extends ViewDataBinding {
    public final com.belrator.android.base.view.button.BaseMaterialButton btnNext;
    public final com.belrator.android.base.view.textview.BaseTextViewRegular contentTextView;
    public final com.belrator.android.base.view.textview.BaseTextView subTitleTextView;
    public final com.google.android.material.tabs.TabLayout tab_layout;
    public final com.belrator.android.base.view.textview.BaseTextViewBold titleTextView;
    public final androidx.viewpager2.widget.ViewPager2 viewPager;
    public final com.belrator.android.base.view.textview.BaseTextViewBold tvNext;

    public Object mViewModel;

    public FragmentTutorialBinding(Object bindingComponent, View root, com.belrator.android.base.view.button.BaseMaterialButton btnNext, com.belrator.android.base.view.textview.BaseTextViewRegular contentTextView, com.belrator.android.base.view.textview.BaseTextView subTitleTextView, com.google.android.material.tabs.TabLayout tab_layout, com.belrator.android.base.view.textview.BaseTextViewBold titleTextView, androidx.viewpager2.widget.ViewPager2 viewPager, com.belrator.android.base.view.textview.BaseTextViewBold tvNext) {
        super(bindingComponent, root, 0);
        this.btnNext = btnNext;
        this.contentTextView = contentTextView;
        this.subTitleTextView = subTitleTextView;
        this.tab_layout = tab_layout;
        this.titleTextView = titleTextView;
        this.viewPager = viewPager;
        this.tvNext = tvNext;
    }
}
