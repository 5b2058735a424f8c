/*
 * Declares the abstract data-binding holder for a category screen. The constructor receives the
 * inflated root plus each child view already found. It passes the root to ViewDataBinding and
 * keeps each view in a public final field, so callers reach them without lookups. Two bindable
 * variables, a visibility flag and a view model, are plain fields. Their setters are left to a
 * concrete subclass, which must also do the rebinding.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belrator.android.base.view.edittext.BaseEditText;
import com.belrator.android.base.view.textview.BaseTextViewBold;

import search.SearchFragment2;

public abstract class CategoryFragmentBinding extends ViewDataBinding {
	@NonNull
	public final AppCompatImageView toolbarBack;
	@NonNull
	public final FrameLayout contentFrame;
	@NonNull
	public final BaseTextViewBold toolbarTitle;
	@NonNull
	public final LinearLayout subFirstLayout;
	@NonNull
	public final LinearLayout subSecondLayout;
	@NonNull
	public final RecyclerView menuRecycler;
	@NonNull
	public final RecyclerView subFirstRecycler;
	@NonNull
	public final RecyclerView subSecondRecycler;
	@NonNull
	public final AppCompatImageView searchButton;
	@NonNull
	public final BaseEditText searchInput;
	@NonNull
	public final BaseTextViewBold toolbarSubtitle;
	/**
	 * Both values may be null, as the setter annotations allow; nothing in this class reads them,
	 * so their meaning comes entirely from the subclass that implements the setters.
	 */
	public Boolean visible;
	public SearchFragment2 viewModel;

	public CategoryFragmentBinding(Object _bindingComponent, View _root,
	                               AppCompatImageView toolbarBack, FrameLayout contentFrame,
	                               BaseTextViewBold toolbarTitle, LinearLayout subFirstLayout,
	                               LinearLayout subSecondLayout, RecyclerView menuRecycler,
	                               RecyclerView subFirstRecycler, RecyclerView subSecondRecycler,
	                               AppCompatImageView searchButton, BaseEditText searchInput,
	                               BaseTextViewBold toolbarSubtitle) {
		// The 0 tells ViewDataBinding that this layout observes no local fields, so no observer
		// slots are reserved at construction.
		super(_bindingComponent, _root, 0);
		this.toolbarBack = toolbarBack;
		this.contentFrame = contentFrame;
		this.toolbarTitle = toolbarTitle;
		this.subFirstLayout = subFirstLayout;
		this.subSecondLayout = subSecondLayout;
		this.menuRecycler = menuRecycler;
		this.subFirstRecycler = subFirstRecycler;
		this.subSecondRecycler = subSecondRecycler;
		this.searchButton = searchButton;
		this.searchInput = searchInput;
		this.toolbarSubtitle = toolbarSubtitle;
	}

	public abstract void setVisible(@Nullable Boolean visible);

	public abstract void setViewModel(@Nullable SearchFragment2 viewModel);
}
