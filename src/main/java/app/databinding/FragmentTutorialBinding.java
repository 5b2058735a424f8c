/*
 * Stores seven views of a tutorial screen as final fields, among them a TabLayout and a
 * ViewPager2, plus one binding variable of type TutorialViewModel. A concrete subclass fills the
 * view fields through the constructor, in the order they are declared. The constructor does not
 * touch the view model field, so it starts null and is assigned later.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base of the binding TutorialFragmentBinding: its views with ids and its variables.
 */
public abstract class FragmentTutorialBinding extends ViewDataBinding {
    public final com.belrator.android.base.view.button.BaseMaterialButton nextButton;
    public final com.belrator.android.base.view.textview.BaseTextViewRegular contentText;
    public final com.belrator.android.base.view.textview.BaseTextView subtitleText;
    public final com.google.android.material.tabs.TabLayout tab_layout;
    public final com.belrator.android.base.view.textview.BaseTextViewBold titleText;
    public final androidx.viewpager2.widget.ViewPager2 tutorialViewPager;
    public final com.belrator.android.base.view.textview.BaseTextViewBold skipButton;

    /**
     * This field is neither final nor set in the constructor, so it stays null until something
     * assigns it. This class declares no setter for it.
     */
    public com.belrator.android.ui.tutorial.TutorialViewModel mViewModel;

    public FragmentTutorialBinding(Object bindingComponent, View root, com.belrator.android.base.view.button.BaseMaterialButton nextButton, com.belrator.android.base.view.textview.BaseTextViewRegular contentText, com.belrator.android.base.view.textview.BaseTextView subtitleText, com.google.android.material.tabs.TabLayout tab_layout, com.belrator.android.base.view.textview.BaseTextViewBold titleText, androidx.viewpager2.widget.ViewPager2 tutorialViewPager, com.belrator.android.base.view.textview.BaseTextViewBold skipButton) {
        // Passing 0 tells ViewDataBinding that there are no observable local fields to track.
        super(bindingComponent, root, 0);
        this.nextButton = nextButton;
        this.contentText = contentText;
        this.subtitleText = subtitleText;
        this.tab_layout = tab_layout;
        this.titleText = titleText;
        this.tutorialViewPager = tutorialViewPager;
        this.skipButton = skipButton;
    }
}
