/*
 * Abstract binding for an outlet screen layout. It holds final references to twelve views, passed
 * in once through the constructor, and declares three variable fields. The three abstract setters
 * are left to a concrete subclass, which is expected to store the values and schedule the rebinds.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Cannot be created directly; a subclass must map the views and implement the three setters.
 */
public abstract class OutletFragmentBinding extends ViewDataBinding {
	@NonNull
	public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
	@NonNull
	public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
	@NonNull
	public final com.belrator.android.base.view.textview.BaseTextViewBold titleText;
	@NonNull
	public final com.belrator.android.base.view.textview.BaseTextViewBold subtitleText;
	@NonNull
	public final androidx.appcompat.widget.AppCompatImageView imageView;
	@NonNull
	public final androidx.recyclerview.widget.RecyclerView categoryRecycler;
	@NonNull
	public final androidx.recyclerview.widget.RecyclerView subCategoryRecycler;
	@NonNull
	public final com.belrator.android.base.view.textview.BaseTextViewBold countText;
	@NonNull
	public final androidx.appcompat.widget.AppCompatImageButton backButton;
	@NonNull
	public final androidx.appcompat.widget.AppCompatImageButton filterButton;
	@NonNull
	public final com.belrator.android.base.view.textview.BaseTextViewBold clearText;
	@NonNull
	public final com.belrator.android.base.view.textview.BaseTextViewBold applyText;
	// variables
	public com.belrator.android.ui.outlet.OutletFragment outletFragment;
	public com.belrator.android.network.model.category.SubCategory subCategory;
	/**
	 * Boxed Boolean, so it can also be null besides true and false.
	 */
	public Boolean enabled;
	
	public OutletFragmentBinding(Object bindingComponent, View root, androidx.constraintlayout.widget.ConstraintLayout rootLayout,
			  androidx.constraintlayout.widget.ConstraintLayout contentLayout,
			  com.belrator.android.base.view.textview.BaseTextViewBold titleText,
			  com.belrator.android.base.view.textview.BaseTextViewBold subtitleText,
			  androidx.appcompat.widget.AppCompatImageView imageView,
			  androidx.recyclerview.widget.RecyclerView categoryRecycler,
			  androidx.recyclerview.widget.RecyclerView subCategoryRecycler,
			  com.belrator.android.base.view.textview.BaseTextViewBold countText,
			  androidx.appcompat.widget.AppCompatImageButton backButton,
			  androidx.appcompat.widget.AppCompatImageButton filterButton,
			  com.belrator.android.base.view.textview.BaseTextViewBold clearText,
			  com.belrator.android.base.view.textview.BaseTextViewBold applyText) {
		// 4 is the number of local observed-field slots given to ViewDataBinding, meaning the slot
		// ids a subclass may pass to updateRegistration.
		super(bindingComponent, root, 4);
		// Each view reference is assigned once here and marked non-null, so callers may use these
		// fields without null checks.
		this.rootLayout = rootLayout;
		this.contentLayout = contentLayout;
		this.titleText = titleText;
		this.subtitleText = subtitleText;
		this.imageView = imageView;
		this.categoryRecycler = categoryRecycler;
		this.subCategoryRecycler = subCategoryRecycler;
		this.countText = countText;
		this.backButton = backButton;
		this.filterButton = filterButton;
		this.clearText = clearText;
		this.applyText = applyText;
	}

	public abstract void setFragment(@Nullable com.belrator.android.ui.outlet.OutletFragment outletFragment);

	public abstract void setSubCategory(@Nullable com.belrator.android.network.model.category.SubCategory subCategory);

	/**
	 * Takes a nullable Boolean, so an implementation has to handle null as well as true and false.
	 */
	public abstract void setEnabled(@Nullable Boolean enabled);

}
