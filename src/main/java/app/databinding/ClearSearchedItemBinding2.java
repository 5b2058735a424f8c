/*
 * Abstract data-binding base that holds a public ClearSearchedItemClickListener for its layout and
 * passes 0 local observed fields to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.belrator.android.model.search.ClearSearchedItemClickListener;

public abstract class ClearSearchedItemBinding2 extends ViewDataBinding {
  public ClearSearchedItemClickListener clearListener;
  
  public ClearSearchedItemBinding2(Object bindingComponent, View view) {
    super(bindingComponent, view, 0);
  }
}
