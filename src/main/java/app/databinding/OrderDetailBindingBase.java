/*
 * Declares the common shape of an order-detail screen binding: thirty-seven final view references
 * plus a field for the bound order detail, with all binding logic left to a subclass. The
 * constructor only stores the views it is given, so a subclass must supply every view in parameter
 * order and implement setOrderDetail. It tells ViewDataBinding to track no observable fields at
 * this level.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belrator.android.base.view.textview.BaseTextView;
import com.belrator.android.base.view.textview.BaseTextViewBold;
import com.belrator.android.base.view.textview.BaseTextViewRegular;
import com.belrator.android.base.view.textview.BaseTextViewSemiBold;
import com.belrator.android.network.model.order.OrderDetail;
import com.belrator.android.ui.component.SlideDownMessageView;

public abstract class OrderDetailBindingBase extends ViewDataBinding {
	/**
	 * View fields are final and assigned only in the constructor, so each reference is fixed for
	 * the binding's lifetime; a null argument is stored as is.
	 */
	public final BaseTextViewRegular regularTextLabel;
	public final BaseTextViewBold boldTextTitle;
	public final BaseTextViewBold boldTextValue;
	public final ConstraintLayout contentLayout;
	public final ConstraintLayout footerLayout;
	public final Guideline guideline;
	public final ImageView imageView;
	public final BaseTextViewBold boldTextOne;
	public final BaseTextViewBold boldTextTwo;
	public final BaseTextViewBold boldTextThree;
	public final BaseTextViewBold boldTextFour;
	public final BaseTextViewRegular regularTextNote;
	public final NestedScrollView scrollView;
	public final BaseTextViewBold boldTextFive;
	public final RecyclerView itemsRecycler;
	public final RecyclerView detailsRecycler;
	public final RecyclerView actionsRecycler;
	public final SlideDownMessageView messageView;
	public final AppCompatImageView iconImage;
	public final BaseTextView baseText;
	public final BaseTextViewBold boldTextSix;
	public final BaseTextViewBold boldTextSeven;
	public final BaseTextViewRegular regularTextTwo;
	public final BaseTextViewRegular regularTextThree;
	public final BaseTextViewRegular regularTextFour;
	public final AppCompatButton actionButton;
	public final BaseTextViewRegular regularTextFive;
	public final BaseTextViewBold boldTextEight;
	public final BaseTextViewRegular regularTextSix;
	public final BaseTextViewRegular regularTextSeven;
	public final BaseTextViewBold boldTextNine;
	public final BaseTextViewBold boldTextTen;
	public final BaseTextViewRegular regularTextEight;
	public final BaseTextViewRegular regularTextNine;
	public final BaseTextViewRegular regularTextTen;
	public final BaseTextViewSemiBold semiBoldText;
	public final View dividerView;

	/**
	 * This class never assigns mOrderDetail, and it is public and non-final, so its value depends
	 * entirely on subclasses or outside callers.
	 */
	public OrderDetail mOrderDetail;

	/**
	 * Many parameters share a type (twelve BaseTextViewBold, eleven BaseTextViewRegular), so
	 * passing two of them swapped still compiles and silently binds the wrong views; call sites
	 * must follow this exact order.
	 */
	public OrderDetailBindingBase(Object _bindingComponent, View _root,
			BaseTextViewRegular regularTextLabel, BaseTextViewBold boldTextTitle, BaseTextViewBold boldTextValue,
			ConstraintLayout contentLayout, ConstraintLayout footerLayout, Guideline guideline, ImageView imageView,
			BaseTextViewBold boldTextOne, BaseTextViewBold boldTextTwo, BaseTextViewBold boldTextThree,
			BaseTextViewBold boldTextFour, BaseTextViewRegular regularTextNote, NestedScrollView scrollView,
			BaseTextViewBold boldTextFive, RecyclerView itemsRecycler, RecyclerView detailsRecycler,
			RecyclerView actionsRecycler, SlideDownMessageView messageView, AppCompatImageView iconImage,
			BaseTextView baseText, BaseTextViewBold boldTextSix, BaseTextViewBold boldTextSeven,
			BaseTextViewRegular regularTextTwo, BaseTextViewRegular regularTextThree,
			BaseTextViewRegular regularTextFour, AppCompatButton actionButton, BaseTextViewRegular regularTextFive,
			BaseTextViewBold boldTextEight, BaseTextViewRegular regularTextSix, BaseTextViewRegular regularTextSeven,
			BaseTextViewBold boldTextNine, BaseTextViewBold boldTextTen, BaseTextViewRegular regularTextEight,
			BaseTextViewRegular regularTextNine, BaseTextViewRegular regularTextTen, BaseTextViewSemiBold semiBoldText,
			View dividerView) {
		// The trailing 0 is the local observable field count, so this level reserves no ids for
		// updateRegistration.
		super(_bindingComponent, _root, 0);
		this.regularTextLabel = regularTextLabel;
		this.boldTextTitle = boldTextTitle;
		this.boldTextValue = boldTextValue;
		this.contentLayout = contentLayout;
		this.footerLayout = footerLayout;
		this.guideline = guideline;
		this.imageView = imageView;
		this.boldTextOne = boldTextOne;
		this.boldTextTwo = boldTextTwo;
		this.boldTextThree = boldTextThree;
		this.boldTextFour = boldTextFour;
		this.regularTextNote = regularTextNote;
		this.scrollView = scrollView;
		this.boldTextFive = boldTextFive;
		this.itemsRecycler = itemsRecycler;
		this.detailsRecycler = detailsRecycler;
		this.actionsRecycler = actionsRecycler;
		this.messageView = messageView;
		this.iconImage = iconImage;
		this.baseText = baseText;
		this.boldTextSix = boldTextSix;
		this.boldTextSeven = boldTextSeven;
		this.regularTextTwo = regularTextTwo;
		this.regularTextThree = regularTextThree;
		this.regularTextFour = regularTextFour;
		this.actionButton = actionButton;
		this.regularTextFive = regularTextFive;
		this.boldTextEight = boldTextEight;
		this.regularTextSix = regularTextSix;
		this.regularTextSeven = regularTextSeven;
		this.boldTextNine = boldTextNine;
		this.boldTextTen = boldTextTen;
		this.regularTextEight = regularTextEight;
		this.regularTextNine = regularTextNine;
		this.regularTextTen = regularTextTen;
		this.semiBoldText = semiBoldText;
		this.dividerView = dividerView;
	}

	/**
	 * Subclasses decide what a new order detail does; nothing in this class calls it.
	 */
	public abstract void setOrderDetail(OrderDetail orderDetail);

}
