/*
 * Binds a category screen's views to a Category, a Boolean showAll flag and a CategoryFragment,
 * and routes two click sources back to the fragment. Each setter stores its value, sets a bit in
 * mDirtyFlags and requests a rebind. Change events from the category and the two registered
 * subcategories reach onFieldChange and set bits the same way. executeBindings takes and clears
 * the bits under the lock, derives extra bits for the segmented and showAll branches, and writes
 * only the views whose bits are set. Click id 1 opens search and id 2 opens the full product list.
 */
package app.databinding;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.google.android.material.appbar.AppBarLayout;
import com.belrator.android.base.view.textview.BaseTextView;
import com.belrator.android.base.view.textview.BaseTextViewBold;
import com.belrator.android.network.model.category.Category;
import com.belrator.android.network.model.category.SubCategory;
import com.belrator.android.ui.category.CategoryFragment;
import com.belrator.android.ui.category.CategoryViewModel;

import java.util.List;

import ro.belrator.global.R;
import tracking.AdjustTracker;
import app.analytics.AnalyticsEvents;
import app.media.MediaUtils;
import app.util.BundleFactory;
import app.callbacks.HomeActions;
import app.databinding.ClickCallback;
import click.ClickListener;
import app.common.AppUtils;
import util.ViewUtils;
import kotlin.Pair;
import kotlin.Unit;

public final class CategoryFragmentBindingImpl extends CategoryBinding implements ClickCallback {
	/**
	 * Each id lands at its given slot in the 16-element array mapBindings fills; the private
	 * constructor casts slots by these same indices, so an entry and its cast must change
	 * together.
	 */
	public static final SparseIntArray VIEW_ID_TO_INDEX = new SparseIntArray();

	static {
		CategoryFragmentBindingImpl.VIEW_ID_TO_INDEX.put(R.id.toolbar_top, 7);
		CategoryFragmentBindingImpl.VIEW_ID_TO_INDEX.put(R.id.toolbarBack, 8);
		CategoryFragmentBindingImpl.VIEW_ID_TO_INDEX.put(R.id.toolbarTitle, 9);
		CategoryFragmentBindingImpl.VIEW_ID_TO_INDEX.put(R.id.recyclerCategoryBanner, 10);
		CategoryFragmentBindingImpl.VIEW_ID_TO_INDEX.put(R.id.categorySubFirst, 11);
		CategoryFragmentBindingImpl.VIEW_ID_TO_INDEX.put(R.id.guideline, 12);
		CategoryFragmentBindingImpl.VIEW_ID_TO_INDEX.put(R.id.categorySubSecond, 13);
		CategoryFragmentBindingImpl.VIEW_ID_TO_INDEX.put(R.id.recyclerMenuLayout, 14);
		CategoryFragmentBindingImpl.VIEW_ID_TO_INDEX.put(R.id.recyclerCategoryMenus, 15);
	}

	/**
	 * Pending-update bits, guarded by synchronized(this). They start as all ones so a fresh
	 * binding counts as pending. 0x1, 0x2 and 0x4 track the category and its first and second
	 * subcategory, 0x8 the fragment, 0x20 showAll and 0x40 listener setup. Higher bits are only
	 * derived inside executeBindings.
	 */
	public long mDirtyFlags = -1L;
	/**
	 * backClickListener carries source id 2 and searchClickListener id 1; _internalCallbackOnClick
	 * dispatches on these ids, not on which view was clicked.
	 */
	public final ClickListener backClickListener;
	public final ClickListener searchClickListener;

	public CategoryFragmentBindingImpl(@Nullable View view, @Nullable DataBindingComponent component) {
		// 16 is the slot count of the bindings array and must exceed every index used, the largest
		// being 15.
		this(view, component, ViewDataBinding.mapBindings(component, view, 16, null, CategoryFragmentBindingImpl.VIEW_ID_TO_INDEX));
	}

	private CategoryFragmentBindingImpl(View view, DataBindingComponent component, Object[] map) {
		super(component, view, (AppCompatImageView) map[1], (ConstraintLayout) map[11], (ConstraintLayout) map[13],
				(RecyclerView) map[10], (RecyclerView) map[15], (BaseTextViewBold) map[6],
				(AppCompatImageButton) map[2], (AppCompatImageButton) map[4], (BaseTextView) map[3],
				(BaseTextView) map[5]);
		// These views are held only as locals; nothing after construction reaches them through
		// this binding.
		Guideline guideline = ((Guideline) map[12]);
		ConstraintLayout recyclerMenuLayout = ((ConstraintLayout) map[14]);
		AppCompatImageView toolbarBack = ((AppCompatImageView) map[8]);
		BaseTextViewBold toolbarTitle = ((BaseTextViewBold) map[9]);
		AppBarLayout toolbarTop = ((AppBarLayout) map[7]);
		// Clearing the tags removes the markers mapBindings used to locate these views.
		backImage.setTag(null);
		((ConstraintLayout) map[0]).setTag(null);
		titleText.setTag(null);
		closeButton.setTag(null);
		applyButton.setTag(null);
		countText.setTag(null);
		resetText.setTag(null);
		// Registers this binding on the root view so it can be looked up from that view later.
		setRootTag(view);
		backClickListener = new ClickListener(this, 2);
		searchClickListener = new ClickListener(this, 1);
		// Replaces the bits with 0x40 and schedules the first executeBindings, which is when the
		// click listeners get attached.
		invalidateAll();
	}

	/**
	 * With id 2, a null fragment makes the click do nothing, and a null category shows a short
	 * toast instead of navigating.
	 */
	@Override
	public void _internalCallbackOnClick(int sourceId, @NonNull View view) {
		if (sourceId != 1) {
			if (sourceId == 2) {
				CategoryFragment fragment = this.fragment;
				Category category = this.category;
				boolean fragmentFlag = fragment != null;
				if (fragmentFlag) {
					Unit kotlinFlag;
					if (category != null) {
						fragment.resetSelection(category);

						CategoryViewModel accessExternalMethodFlag = fragment.getCategoryViewModel();
						Context contextFlag = fragment.getContext();

						// Fallback title and group id, used when neither the category nor the
						// chosen subcategory supplies them.
						Integer selectedSubCategorySearchValue = 0;
						String selectedSubCategorySearchKey = "";
						Pair selectedSubCategorySearchFlag;

						// Without a context the pair keeps its fallbacks, so navigation still
						// happens with group id 0.
						if (contextFlag != null) {
							boolean kotlinBooleanFlag = category.isSegmented();
							if (kotlinBooleanFlag) {
								// For segmented categories a stored int picks the source: 1 uses
								// subcategory 0, 2 uses subcategory 1, and anything else,
								// including the default 0, uses the category itself. For example,
								// stored 2 with subcategory 1 titled Kids and group 7 gives the
								// pair (Kids, 7).
								SharedPreferences sharedPref = contextFlag.getSharedPreferences("", Context.MODE_PRIVATE);
								int savedClickVersionFlag = sharedPref.getInt("SLIDING_ClICK", selectedSubCategorySearchValue);
								if (savedClickVersionFlag != 1) {
									if (savedClickVersionFlag != 2) {
										String title = category.getTitle();
										Integer productGroupId = category.getProductGroupId();
										selectedSubCategorySearchFlag = new Pair(
												title != null ? title : selectedSubCategorySearchKey,
												productGroupId != null ? productGroupId.intValue() : 0
										);
									} else {
										List<SubCategory> subCategoriesFlag = category.getSubCategories();
										if (subCategoriesFlag != null) {
											SubCategory flag = subCategoriesFlag.get(1);
											if (flag != null) {
												String title = flag.getTitle();
												if (title != null) {
													selectedSubCategorySearchKey = title;
												}
											}
										}
										List<SubCategory> selectedSubCategoryFlag = category.getSubCategories();
										SubCategory selectedFlag;
										Integer productGroupId;
										int groupId;
										// A missing list, subcategory or group id each fall back
										// to group id 0 while any title already found is kept.
										if (selectedSubCategoryFlag != null &&
												(selectedFlag = selectedSubCategoryFlag.get(1)) != null &&
												(productGroupId = selectedFlag.getProductGroupId()) != null) {
											groupId = productGroupId;
										} else {
											groupId = 0;
										}
										selectedSubCategorySearchFlag = new Pair(selectedSubCategorySearchKey, groupId);
									}
								} else {
									List<SubCategory> subCategoriesFlag = category.getSubCategories();
									if (subCategoriesFlag != null) {
										SubCategory flag = subCategoriesFlag.get(0);
										if (flag != null) {
											String title = flag.getTitle();
											if (title != null) {
												selectedSubCategorySearchKey = title;
											}
										}
									}
									List<SubCategory> selectedSubCategoryFlag = category.getSubCategories();
									SubCategory selectedFlag;
									Integer productGroupId;
									int groupId;
									if (selectedSubCategoryFlag != null &&
											(selectedFlag = selectedSubCategoryFlag.get(0)) != null &&
											(productGroupId = selectedFlag.getProductGroupId()) != null) {
										groupId = productGroupId;
									} else {
										groupId = 0;
									}
									selectedSubCategorySearchFlag = new Pair(selectedSubCategorySearchKey, groupId);
								}
							} else {
								String title = category.getTitle();
								Integer productGroupId = category.getProductGroupId();
								selectedSubCategorySearchFlag = new Pair(
										title != null ? title : selectedSubCategorySearchKey,
										productGroupId != null ? productGroupId.intValue() : 0
								);
							}
						} else {
							selectedSubCategorySearchFlag = new Pair("", selectedSubCategorySearchValue);
						}

						// Every path that reaches here has a non-null category, so the product
						// list always opens in show-all mode.
						Bundle bundle = new Bundle();
						bundle.putBoolean("SHOW_ALL_PRODUCTS", true);
						// The second value holds the group id, written under both keys. The first is the
						// title formatted into allxProducts.
						Number groupId = (Number) selectedSubCategorySearchFlag.getSecond();
						bundle.putInt("ProductKeyWord_PRODUCT_GENDER_ID_FOR_FREQUENT_SEARCH", groupId.intValue());
						bundle.putInt("CATEGORY_PRODUCT_GROUP_ID_KEY", groupId.intValue());
						bundle.putString("CATEGORY_TITLE", AppUtils.getLocalizedStringFromFragment(fragment, R.string.allxProducts, selectedSubCategorySearchFlag.getFirst()));
						fragment.navigateToProductList(bundle);

						// Raised only on the path that navigated; the null-category path leaves it
						// untouched.
						fragment.pendingMenuRefresh = true;
						// A non-null Unit marks success; a null kotlinFlag is what selects the
						// toast below.
						kotlinFlag = Unit.INSTANCE;
					} else {
						kotlinFlag = null;
					}

					if (kotlinFlag == null) {
						Toast.makeText(
								fragment.getContext(),
								AppUtils.getLocalizedStringFromFragment(fragment, R.string.allProductsCouldNotFetched),
								Toast.LENGTH_SHORT
						).show();
					}
				}
			}
		} else {
			CategoryFragment fragment = this.fragment;
			if (fragment != null) {
				// Blocks a repeat click on the same view within 1000 ms, before any tracking or
				// navigation runs.
				ViewUtils.preventDoubleClick(view, 1000L);
				Context context = fragment.getContext();
				if (context != null) {
					// The analytics event and the Adjust event carry the same action and label,
					// and each is skipped on its own when the fragment has no context.
					AnalyticsEvents.logEvent(context, "search_click",
							androidx.core.os.BundleKt.bundleOf(new kotlin.Pair("Event_Action", "text"), new kotlin.Pair("Event_Label", "category | icon_top_category")));
				}
				Context trackingContext = fragment.getContext();
				if (trackingContext != null) {
					AdjustEvent event = new AdjustEvent("ADJUST_EVENT_TOKEN");
					AdjustTracker.addSessionParameters(trackingContext, event, "user_id", trackingContext, "session_id",
							trackingContext, "guest_session_id");
					event.addCallbackParameter("event_action", "text");
					event.addCallbackParameter("event_label", "category | icon_top_category");
					Adjust.trackEvent(event);
				}
				// Navigation goes through the activity's nav host with a global action;
				// requireActivity throws if the fragment is not attached.
				Bundle bundle = BundleFactory.create("PREVIOUS_SCREEN", "CATEGORY");
				FragmentActivity activity = fragment.requireActivity();
				Navigation.findNavController(activity, R.id.navHostFragment)
						.navigate(R.id.action_global_searchFragment, bundle);
			}
		}
	}

	/**
	 * Every setter follows the same order: store the value, set its dirty bit under the lock,
	 * notify observers with its BR id, then request a rebind so executeBindings runs later.
	 */
	@Override
	public void setShowAll(@Nullable Boolean showAll) {
		this.showAll = showAll;
		synchronized (this) {
			mDirtyFlags |= 0x20L;
		}
		notifyPropertyChanged(2);
		super.requestRebind();
	}

	@Override
	public void setCategory(@Nullable Category category) {
		// Registering slot 0 routes observable changes of the new category to onFieldChange with
		// localFieldId 0 and drops the listener on any previous category.
		updateRegistration(0, category);
		this.category = category;
		synchronized (this) {
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(16);
		super.requestRebind();
	}

	/**
	 * The fragment is only stored, not registered for change events; executeBindings does not read
	 * it, and click handling reads it at click time.
	 */
	@Override
	public void setFragment(@Nullable CategoryFragment fragment) {
		this.fragment = fragment;
		synchronized (this) {
			mDirtyFlags |= 0x8L;
		}
		notifyPropertyChanged(31);
		super.requestRebind();
	}

	/**
	 * Handles events from the subcategory registered in slot 1; only fieldId 0, a whole-object
	 * change, marks 0x2, and other field ids are ignored.
	 */
	public boolean onFirstSubCategoryChange(int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x2L;
				return true;
			}
		}
		return false;
	}

	@Override
	public void executeBindings() {
		long dirtyFlags;
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0L;
		}
		Category category = this.category;
		Boolean showAll = this.showAll;
		// 0x67 covers the category, both subcategories, showAll and setup, so any of them
		// recomputes the segmented flag; derived bit 0x100 then means segmented and 0x80 not
		// segmented.
		long categorySetFlag = dirtyFlags & 0x67L;
		boolean categorySegmented;
		if (categorySetFlag != 0L) {
			if (category != null) {
				categorySegmented = category.isSegmented();
			} else {
				categorySegmented = false;
			}
			if (categorySetFlag != 0L) {
				if (categorySegmented) {
					dirtyFlags |= 0x100L;
				} else {
					dirtyFlags |= 0x80L;
				}
			}
		} else {
			categorySegmented = false;
		}
		boolean CategoryFlag;
		int applyButtonVectorBackViewText;
		int countTextViewTextColor;
		Drawable closeButtonViewVectorCategory;
		Drawable applyButtonVectorBack;
		int showVisibility;
		// 0x61 means category, showAll or setup changed; 0x60 narrows that to showAll or setup,
		// which alone restyle the four color and background views.
		if ((dirtyFlags & 0x61L) != 0L) {
			long showAllFlag = dirtyFlags & 0x60L;
			if (showAllFlag != 0L) {
				CategoryFlag = ViewDataBinding.safeUnbox(showAll);
				if (showAllFlag != 0L) {
					if (CategoryFlag) {
						// showAll true sets one group of derived bits and false the other; when
						// segmented (0x100) it also picks 0x10000 to read subcategory 0 or 0x8000
						// to read subcategory 1.
						dirtyFlags |= 0x400L | 0x1000L | 0x40000L | 0x100000L;
					} else {
						dirtyFlags |= 0x200L | 0x800L | 0x20000L | 0x80000L;
					}
				}
				if ((dirtyFlags & 0x100L) != 0L) {
					if (CategoryFlag) {
						dirtyFlags |= 0x10000L;
					} else {
						dirtyFlags |= 0x8000L;
					}
				}

				// Styling swaps with showAll. True gives resetText aqua blue, countText white,
				// closeButton a blue background and applyButton a white one; false gives the
				// reverse.
				applyButtonVectorBackViewText = getColorFromResource(resetText,
						CategoryFlag ? R.color.lcwAquaBlue : R.color.white
				);
				countTextViewTextColor = getColorFromResource(countText,
						CategoryFlag ? R.color.white : R.color.lcwAquaBlue
				);
				closeButtonViewVectorCategory = CategoryFlag ?
						AppCompatResources.getDrawable(closeButton.getContext(), R.drawable.bg_category_child_blue) :
						AppCompatResources.getDrawable(closeButton.getContext(), R.drawable.bg_category_child_white);
				applyButtonVectorBack = CategoryFlag ?
						AppCompatResources.getDrawable(applyButton.getContext(), R.drawable.bg_category_child_white) :
						AppCompatResources.getDrawable(applyButton.getContext(), R.drawable.bg_category_child_blue);

			} else {
				applyButtonVectorBack = null;
				applyButtonVectorBackViewText = 0;
				countTextViewTextColor = 0;
				CategoryFlag = false;
				closeButtonViewVectorCategory = null;
			}
			// The category's own rule decides titleText visibility for the current showAll; a null
			// category hides it.
			boolean CategorySegFlag = category != null && category.showingAllProductsButtonVisibility(showAll);
			if ((dirtyFlags & 0x61L) != 0L) {
				dirtyFlags |= CategorySegFlag ? 0x4000L : 0x2000L;
			}
			// View.VISIBLE : View.GONE
			showVisibility = CategorySegFlag ? 0 : 8;
		} else {
			applyButtonVectorBack = null;
			applyButtonVectorBackViewText = 0;
			countTextViewTextColor = 0;
			CategoryFlag = false;
			closeButtonViewVectorCategory = null;
			showVisibility = 0;
		}
		// Non-segmented categories keep their own title; for segmented ones this is replaced below
		// by a subcategory title.
		String categoryTitle = (dirtyFlags & 0x80L) != 0L && category != null ? category.getTitle() : null;

		// Repeated so that a pass dirtied only by a subcategory change, which skips the block
		// above, still chooses which subcategory title to read.
		if ((dirtyFlags & 0x100L) != 0L) {
			CategoryFlag = ViewDataBinding.safeUnbox(showAll);
			if ((dirtyFlags & 0x60L) != 0L) {
				if (CategoryFlag) {
					dirtyFlags |= 0x400L | 0x1000L | 0x40000L | 0x100000L;
				} else {
					dirtyFlags |= 0x200L | 0x800L | 0x20000L | 0x80000L;
				}
			}
			if ((dirtyFlags & 0x100L) != 0L) {
				if (CategoryFlag) {
					dirtyFlags |= 0x10000L;
				} else {
					dirtyFlags |= 0x8000L;
				}
			}
		}
		String categorySeg0;
		String categorySeg1;
		// Only the subcategory chosen by 0x10000 or 0x8000 is read and registered in slot 1 or 2
		// for change events.
		if ((dirtyFlags & 0x18000L) != 0L) {
			List<SubCategory> categoryFlag;
			if (category != null) {
				categoryFlag = category.getSubCategories();
			} else {
				categoryFlag = null;
			}
			if ((dirtyFlags & 0x10000L) != 0L) {
				SubCategory subCategory0;
				if (categoryFlag != null) {
					subCategory0 = categoryFlag.get(0);
				} else {
					subCategory0 = null;
				}
				updateRegistration(1, subCategory0);
				if (subCategory0 != null) {
					categorySeg0 = subCategory0.getTitle();
				} else {
					categorySeg0 = null;
				}
			} else {
				categorySeg0 = null;
			}
			if ((dirtyFlags & 0x8000L) != 0L) {
				SubCategory subCategory1;
				if (categoryFlag != null) {
					subCategory1 = categoryFlag.get(1);
				} else {
					subCategory1 = null;
				}
				updateRegistration(2, subCategory1);
				if (subCategory1 != null) {
					categorySeg1 = subCategory1.getTitle();
				} else {
					categorySeg1 = null;
				}
			} else {
				categorySeg1 = null;
			}
		} else {
			categorySeg1 = null;
			categorySeg0 = null;
		}
		// Example: a segmented category with subcategories Men and Women. showAll true sets
		// 0x10000, so Men becomes the title; false sets 0x8000, so Women is used.
		if ((dirtyFlags & 0x100L) != 0L) {
			if (CategoryFlag) {
				categorySeg1 = categorySeg0;
			}
		} else {
			categorySeg1 = null;
		}

		long titleFlag = dirtyFlags & 0x67L;
		if (titleFlag != 0L) {
			if (categorySegmented) {
				categoryTitle = categorySeg1;
			}
		} else {
			categoryTitle = null;
		}
		// Listeners are attached only on passes that include 0x40, set initially and by
		// invalidateAll, not on every rebind.
		if ((dirtyFlags & 0x40L) != 0L) {
			// backImage triggers id 1, which leads to search; titleText triggers id 2, which leads
			// to the product list.
			this.backImage.setOnClickListener(this.searchClickListener);
			this.titleText.setOnClickListener(this.backClickListener);
		}
		if ((dirtyFlags & 0x61L) != 0L) {
			this.titleText.setVisibility(showVisibility);
		}
		if (titleFlag != 0L) {
			// Passes the resolved title, which may be null, together with the format key.
			MediaUtils.setFormattedText(this.titleText, "seeAllxProducts", categoryTitle, null);
		}
		if ((dirtyFlags & 0x60L) != 0L) {
			ViewBindingAdapter.setBackground(this.closeButton, closeButtonViewVectorCategory);
			ViewBindingAdapter.setBackground(this.applyButton, applyButtonVectorBack);
			this.countText.setTextColor(countTextViewTextColor);
			this.resetText.setTextColor(applyButtonVectorBackViewText);
		}
	}

	public boolean onSecondSubCategoryChange(int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x4L;
				return true;
			}
		}
		return false;
	}

	/**
	 * Any nonzero bit counts as pending, including the all-ones starting value before the first
	 * pass.
	 */
	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Overwrites rather than ORs, so pending bits are replaced by 0x40 alone; every mask
	 * executeBindings tests for view updates includes 0x40, so one pass still refreshes
	 * everything.
	 */
	@Override
	public void invalidateAll() {
		synchronized (this) {
			mDirtyFlags = 0x40L;
		}
		requestRebind();
	}

	/**
	 * localFieldId is the slot passed to updateRegistration: 0 is the category, 1 the first
	 * subcategory and 2 the second; true tells the framework a rebind is needed.
	 */
	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0: {
				Category category = (Category) object;
				boolean result = false;
				if (fieldId == 0) {
					synchronized (this) {
						mDirtyFlags |= 0x1L;
						result = true;
					}
				}
				return result;
			}
			case 1: {
				SubCategory subCategory = (SubCategory) object;
				return onFirstSubCategoryChange(fieldId);
			}
			case 2: {
				SubCategory subCategory = (SubCategory) object;
				return onSecondSubCategoryChange(fieldId);
			}
		}
		return false;
	}

	/**
	 * BR ids map to setters: 31 is the fragment, 16 the category and 2 showAll; unknown ids return
	 * false.
	 */
	@Override
	public boolean setVariable(int variableId, @Nullable Object value) {
		boolean variableSet = true;
		if (31 == variableId) {
			setFragment((CategoryFragment) value);
		} else if (8 == variableId) {
			HomeActions handler = (HomeActions) value;
		} else if (16 == variableId) {
			setCategory((Category) value);
		} else if (2 == variableId) {
			setShowAll((Boolean) value);
		} else {
			variableSet = false;
		}
		return variableSet;
	}
}
