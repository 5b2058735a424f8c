/*
 * Abstract binding base that exposes two regular text views and a RecyclerView from its layout as
 * final fields set once in the constructor.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belrator.android.base.view.textview.BaseTextViewRegular;

public abstract class RegularTextListBinding extends ViewDataBinding {
  public final BaseTextViewRegular primaryText;
  
  public final RecyclerView recyclerView;
  
  public final BaseTextViewRegular secondaryText;
  
  public RegularTextListBinding(Object bindingComponent, View view, BaseTextViewRegular primaryText, BaseTextViewRegular secondaryText, RecyclerView recyclerView) {
    // Passing 0 tells ViewDataBinding that this layout tracks no local observable fields.
    super(bindingComponent, view, 0);
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.recyclerView = recyclerView;
  }
}
