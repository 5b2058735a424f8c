/*
 * Binds a stock-message panel. setStockMessage stores the message, marks bit 1 and requests a
 * rebind. executeBindings copies the message's header, header-detail and info texts into the
 * title, description and footer views. It upper-cases the action button text only on a full bind
 * (bit 2, set by invalidateAll). onFieldChange returns false for every change.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.belrator.android.base.view.button.BaseButton;
import com.belrator.android.base.view.textview.BaseTextViewBold;
import com.belrator.android.base.view.textview.BaseTextViewRegular;
import com.belrator.android.network.model.basket.StockMessage;

import app.media.MediaUtils;
import ro.belrator.global.R;

public final class NoStockBasketBinding extends StockMessageBinding
{

  public static final SparseIntArray sViewIds = new SparseIntArray();
  public long mDirtyFlags = -1L;

  public NoStockBasketBinding(View view, DataBindingComponent bindingComponent)
  {
    // Eleven slots: 0 to 4 are the views handed to the superclass and root, and 5 to 10 come from
    // sViewIds.
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 11, null, sViewIds));
  }

  private NoStockBasketBinding(DataBindingComponent bindingComponent, View view, Object[] bindings)
  {
    super(bindingComponent, view, (BaseButton) bindings[3], (BaseTextViewBold) bindings[1], (ImageView) bindings[5], (RecyclerView) bindings[8], (BaseTextViewRegular) bindings[2], (BaseTextViewRegular) bindings[4]);
    actionButton.setTag(null);
    titleText.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    descriptionText.setTag(null);
    footerText.setTag(null);
    setRootTag(view);
    invalidateAll();
  }

  @Override
  public final void setStockMessage(StockMessage stockMessage)
  {
    this.stockMessage = stockMessage;
    synchronized (this)
    {
      mDirtyFlags = mDirtyFlags | 0x1L;
    }
    notifyPropertyChanged(16);
    super.requestRebind();
  }

  @Override
  public final void executeBindings()
  {
    long l;
    synchronized (this)
    {
      l = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    StockMessage stockMessage = this.stockMessage;
    String s = null;
    String s1 = null;
    String s2 = null;
    // 0x3 is a message change or a full bind. A null message sets all three texts to null.
    if ((l & 0x3L) != 0L)
      if (stockMessage != null)
      {
        s = stockMessage.getHeaderDetailText();
        s2 = stockMessage.getInfoText();
        s1 = stockMessage.getHeaderText();
      } else
      {
        s = null;
        s1 = null;
        s2 = null;
      }
    // Bit 2 comes only from invalidateAll, so setting a new message does not re-apply the
    // upper-casing.
    if ((2L & l) != 0L)
      MediaUtils.setButtonTextUpperCase(actionButton);
    if ((l & 0x3L) != 0L)
    {
      TextViewBindingAdapter.setText(titleText, s1);
      TextViewBindingAdapter.setText(descriptionText, s);
      TextViewBindingAdapter.setText(footerText, s2);
    }
  }

  @Override
  public final boolean hasPendingBindings()
  {
    synchronized (this)
    {
      if (mDirtyFlags != 0L)
        return true;
    }
    return false;
  }

  @Override
  public final void invalidateAll()
  {
    synchronized (this)
    {
      // The constructor's call replaces the initial -1 with 2. The first pass then sees l = 2,
      // which passes both masks.
      mDirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int i, Object obj, int j)
  {
    return false;
  }

  @Override
  public final boolean setVariable(int i, Object obj)
  {
    boolean flag;
    // Id 16 matches the id setStockMessage sends through notifyPropertyChanged.
    if (16 == i)
    {
      setStockMessage((StockMessage)obj);
      flag = true;
    } else
    {
      flag = false;
    }
    return flag;
  }

  /**
   * This block runs after sViewIds is initialized, since it is declared above. That is why the
   * puts find a live array.
   */
  static
  {
    sViewIds.put(R.id.imageViewClose, 5);
    sViewIds.put(R.id.noStockImage, 6);
    sViewIds.put(R.id.rlImgProduct, 7);
    sViewIds.put(R.id.rvNoStockBasket, 8);
    sViewIds.put(R.id.rlTextViewMessage2, 9);
    sViewIds.put(R.id.infoImg, 10);
  }
}
