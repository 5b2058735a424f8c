/*
 * Binds one status list row from two ProgressInfo items and two counts. Each setter stores its
 * value, with the primary setters writing the secondary fields and vice versa. Each also sets one
 * dirty bit (items 4 and 8, counts 2 and 1) and requests a rebind, while invalidateAll sets bit
 * 16. executeBindings tests masks of those bits: the counts drive separator and bottom-view
 * visibility, secondaryItem drives the texts, colours, icons and check image, and primaryItem
 * drives only the bottom view's colour.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.belrator.android.base.ProgressInfo;
import com.belrator.android.base.view.textview.BaseTextViewBold;
import com.belrator.android.base.view.textview.BaseTextViewRegular;

public final class StatusItemBinding extends ListItemBinding {
    /**
     * -1 marks everything dirty until invalidateAll in the constructor sets it to 16.
     */
    public long dirtyFlags = -1L;

    public StatusItemBinding(View view, DataBindingComponent dataBindingComponent) {
        // No id table is passed; slot 0 is the root and slots 1 to 8 go to the superclass.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 9, null, null));
    }

    private StatusItemBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, (View) objArr[3], (BaseTextViewRegular) objArr[6], (ImageView) objArr[2], (ImageView) objArr[4], (BaseTextViewBold) objArr[5], (ImageView) objArr[7], (BaseTextViewRegular) objArr[8], (View) objArr[1]);
        this.separatorView.setTag((Object) null);
        this.titleView.setTag((Object) null);
        this.iconImage.setTag((Object) null);
        this.arrowImage.setTag((Object) null);
        this.priceView.setTag((Object) null);
        this.checkImage.setTag((Object) null);
        this.subtitleView.setTag((Object) null);
        ((ConstraintLayout) objArr[0]).setTag((Object) null);
        this.bottomView.setTag((Object) null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void setPrimaryItem(ProgressInfo progressInfo) {
        // Stores into secondaryItem, the field executeBindings reads for the row's texts, icons
        // and colours, and marks bit 4.
        this.secondaryItem = progressInfo;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public final void setPrimaryCount(int p_count) {
        // Stores into secondaryCount and marks bit 2, which only affects the separator comparison.
        this.secondaryCount = p_count;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    public final void setSecondaryItem(ProgressInfo progressInfo) {
        // Stores into primaryItem, which supplies only the bottom view's colour, and marks bit 8.
        this.primaryItem = progressInfo;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }

    @Override
    public final void setSecondaryCount(int secondaryCount) {
        // Stores into primaryCount and marks bit 1, feeding both the bottom-view visibility and
        // the separator comparison.
        this.primaryCount = secondaryCount;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            // Taking and clearing the flags under the lock keeps a concurrent setter's bit from
            // being lost; it is applied now or on the next pass.
            this.dirtyFlags = 0;
        }
        int primaryCount = this.primaryCount;
        int secondaryCount = this.secondaryCount;
        ProgressInfo progressInfo = this.secondaryItem;
        ProgressInfo bottomInfo = this.primaryItem;
        int separatorVisibility;
        int bottomVisibility;
        // 19 is bits 1, 2 and 16, so any count change or full rebind recomputes separator and
        // bottom visibility.
        if ((flags & 19) != 0) {
            // 17 is bits 1 and 16; the bottom view is GONE (8) when primaryCount is 0 and VISIBLE
            // (0) otherwise.
            long countFlags = flags & 17;
            if (countFlags != 0) {
                boolean noCount = primaryCount == 0;
                if (countFlags != 0) {
                    if (noCount) {
                        flags |= 16384;
                    } else {
                        flags |= 8192;
                    }
                }
                if (noCount) {
                    bottomVisibility = 8;
                } else {
                    bottomVisibility = 0;
                }
            } else {
                bottomVisibility = 0;
            }
            boolean countsEqual = secondaryCount == primaryCount;
            if ((flags & 19) != 0) {
                if (countsEqual) {
                    flags |= 64;
                } else {
                    flags |= 32;
                }
            }
            // The separator is GONE when both counts match; counts 3 and 3 hide it, counts 3 and 2
            // show it.
            separatorVisibility = countsEqual ? 8 : 0;
        } else {
            separatorVisibility = 0;
            bottomVisibility = 0;
        }
        // 20 is bit 4 plus bit 16; a null secondaryItem yields null texts and zero values below.
        long itemFlags = flags & 20;
        String actionText = null;
        String message;
        String title;
        int progressValue;
        int checkResource;
        int titleVisibility;
        boolean noCheckResource;
        int textColor;
        int subtitleVisibility;
        int iconResource;
        boolean noMessage;
        if (itemFlags != 0) {
            int progressType;
            if (progressInfo != null) {
                actionText = progressInfo.actionText;
                message = progressInfo.message;
                title = progressInfo.title;
                progressType = progressInfo.progressType;
                progressValue = progressInfo.progressValue;
            } else {
                progressValue = 0;
                progressType = 0;
                title = null;
                message = null;
            }
            boolean noActionText = actionText == null;
            noMessage = message == null;
            if (itemFlags != 0) {
                if (noActionText) {
                    flags |= 1024;
                } else {
                    flags |= 512;
                }
            }
            if ((flags & 20) != 0) {
                if (noMessage) {
                    flags |= 256;
                } else {
                    flags |= 128;
                }
            }
            int colorResource;
            // A progressType of 0 skips the Category2 lookups and leaves check, icon and colour
            // resources at 0.
            if (progressType != 0) {
                checkResource = app.enums.Category2.checkResource(progressType);
                iconResource = app.enums.Category2.iconResource(progressType);
                colorResource = app.enums.Category2.colorResource(progressType);
            } else {
                checkResource = 0;
                colorResource = 0;
                iconResource = 0;
            }
            // A missing actionText hides the title with GONE, freeing its space, while a missing
            // message only makes the subtitle INVISIBLE (4), keeping it.
            titleVisibility = noActionText ? 8 : 0;
            subtitleVisibility = noMessage ? 4 : 0;
            noCheckResource = checkResource == 0;
            // A colour resource of 0 is not resolved; the colour int stays 0, fully transparent,
            // for text and separator background.
            textColor = colorResource != 0 ? ContextCompat.getColor(getRoot().getContext(), colorResource) : 0;
            if ((flags & 20) != 0) {
                if (noCheckResource) {
                    flags |= 4096;
                } else {
                    flags |= 2048;
                }
            }
        } else {
            checkResource = 0;
            progressValue = 0;
            textColor = 0;
            subtitleVisibility = 0;
            titleVisibility = 0;
            noMessage = false;
            noCheckResource = false;
            iconResource = 0;
            actionText = null;
            title = null;
            message = null;
        }
        int bottomColor;
        // 24 is bit 8 plus bit 16; primaryItem's progressType picks the bottom colour the same
        // way, with type 0 or a null item giving 0.
        if ((flags & 24) != 0) {
            int bottomType;
            if (bottomInfo != null) {
                bottomType = bottomInfo.progressType;
            } else {
                bottomType = 0;
            }
            int bottomColorResource = bottomType != 0 ? app.enums.Category2.colorResource(bottomType) : 0;
            bottomColor = bottomColorResource != 0 ? ContextCompat.getColor(getRoot().getContext(), bottomColorResource) : 0;
        } else {
            bottomColor = 0;
        }
        long checkFlags = flags & 20;
        int checkVisibility;
        if (checkFlags != 0) {
            // the check image is hidden when there is no message or no check resource
            boolean hideCheck = noMessage || noCheckResource;
            if (checkFlags != 0) {
                if (hideCheck) {
                    flags |= 65536;
                } else {
                    flags |= 32768;
                }
            }
            // INVISIBLE keeps the check's space; a row with a message but progressType 0 has
            // checkResource 0, so the check hides.
            checkVisibility = hideCheck ? 4 : 0;
        } else {
            checkVisibility = 0;
        }
        if ((flags & 20) != 0) {
            // The separator's background comes from the item colour here, while its visibility
            // comes from the count comparison below.
            ViewBindingAdapter.setBackground(this.separatorView, Converters.convertColorToDrawable(textColor));
            TextViewBindingAdapter.setText(this.titleView, actionText);
            this.titleView.setTextColor(textColor);
            this.titleView.setVisibility(titleVisibility);
            this.iconImage.setImageResource(iconResource);
            // progressValue is passed straight through as the arrow image's drawable resource id.
            this.arrowImage.setImageResource(progressValue);
            TextViewBindingAdapter.setText(this.priceView, title);
            this.priceView.setTextColor(textColor);
            this.checkImage.setVisibility(checkVisibility);
            this.checkImage.setImageResource(checkResource);
            TextViewBindingAdapter.setText(this.subtitleView, message);
            this.subtitleView.setTextColor(textColor);
            this.subtitleView.setVisibility(subtitleVisibility);
        }
        // Written only on a count bit or bit 16, so an item-only change keeps the separator's last
        // visibility.
        if ((19 & flags) != 0) {
            this.separatorView.setVisibility(separatorVisibility);
        }
        if ((24 & flags) != 0) {
            ViewBindingAdapter.setBackground(this.bottomView, Converters.convertColorToDrawable(bottomColor));
        }
        // Written only on bits 1 or 16, so changing secondaryCount alone never alters the bottom
        // view's visibility.
        if ((flags & 17) != 0) {
            this.bottomView.setVisibility(bottomVisibility);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 16 alone satisfies every mask in executeBindings, so the next pass rewrites every
            // view.
            this.dirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        // 60 and 48 carry Integer counts, unboxed here, so null throws NullPointerException; 16
        // and 54 carry items; other ids return false.
        if (60 == i) {
            setSecondaryCount(((Integer) obj).intValue());
        } else if (48 == i) {
            setPrimaryCount(((Integer) obj).intValue());
        } else if (16 == i) {
            setPrimaryItem((ProgressInfo) obj);
        } else if (54 != i) {
            return false;
        } else {
            setSecondaryItem((ProgressInfo) obj);
        }
        return true;
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // Always false: no variable is observed, so only the setters mark bits dirty.
        return false;
    }
}
