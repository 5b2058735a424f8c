/*
 * Binds a CommentItem to a comment row. The setters and setVariable store the item, a
 * CommentMoreHandler, a CommentVoteHandler or selectedIndex, set a bit in mDirtyFlags and request
 * a rebind. Later, executeBindings reads and clears those bits under the object lock to choose
 * which views to refresh. The item supplies the like and dislike counts, author, title, five
 * rating stars and the comment text, and missing parts get View.GONE; selectedIndex hides a
 * divider view. Both read-more actions are wired through CommentBindingAdapters, and a collapsed
 * expandable text becomes a clickable span built with the vote handler. Bit 1 is the index, 2 the
 * item, 4 the more handler, 8 the vote handler and 16 a full invalidation.
 */
package app.databinding;

import java.util.Collections;

import java.util.Arrays;

import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.belrator.android.base.view.textview.BaseTextViewRegular;

import app.binding.CommentBindingAdapters;
import app.comments.CommentItem;
import app.comments.CommentMoreHandler;
import app.comments.CommentVoteHandler;
import logging.CommentLinkSpan;
import app.common.CommonViewUtils;
import app.spans.ClickableTextBuilder;
import text.StringUtils;
import kotlin.jvm.internal.Intrinsics;

import ro.belrator.global.R;

public final class ProductLabelBinding extends ProductCardBinding15 {
   /**
    * -1 sets every bit, so a bind is pending from construction until the first executeBindings.
    */
   public long mDirtyFlags = -1L;
   public final View mboundView1;
   public final BaseTextViewRegular descriptionText;
   public final ConstraintLayout bottomLayout;
   public final AppCompatImageView ratingStar1;
   public final AppCompatImageView ratingStar2;
   public final AppCompatImageView ratingStar3;
   public final AppCompatImageView ratingStar4;
   public final AppCompatImageView ratingStar5;
   public final BaseTextViewRegular mboundView8;

   public ProductLabelBinding(View view, DataBindingComponent component) {
      // With no id map, all 16 slots, including the root at slot 0, are found through the layout's
      // binding tags.
      this(view, component, ViewDataBinding.mapBindings(component, view, 16, null, null));
   }

   private ProductLabelBinding(View view, DataBindingComponent component, Object[] bindings) {
      // Each cast must match the view type the layout holds at that slot, or construction throws
      // ClassCastException.
      super(component, view, (BaseTextViewRegular) bindings[14], (AppCompatImageView) bindings[12],
            (BaseTextViewRegular) bindings[15], (AppCompatImageView) bindings[13], (LinearLayout) bindings[2],
            (BaseTextViewRegular) bindings[9]);
      ((BaseTextViewRegular) titleView).setTag(null);
      imageView.setTag(null);
      ((BaseTextViewRegular) footerView).setTag(null);
      ((AppCompatImageView) actionView).setTag(null);
      ((ConstraintLayout) bindings[0]).setTag(null);
      mboundView1 = (View) bindings[1];
      mboundView1.setTag(null);
      descriptionText = (BaseTextViewRegular) bindings[10];
      descriptionText.setTag(null);
      bottomLayout = (ConstraintLayout) bindings[11];
      bottomLayout.setTag(null);
      ratingStar1 = (AppCompatImageView) bindings[3];
      ratingStar1.setTag(null);
      ratingStar2 = (AppCompatImageView) bindings[4];
      ratingStar2.setTag(null);
      ratingStar3 = (AppCompatImageView) bindings[5];
      ratingStar3.setTag(null);
      ratingStar4 = (AppCompatImageView) bindings[6];
      ratingStar4.setTag(null);
      ratingStar5 = (AppCompatImageView) bindings[7];
      ratingStar5.setTag(null);
      mboundView8 = (BaseTextViewRegular) bindings[8];
      mboundView8.setTag(null);
      ((LinearLayout) container).setTag(null);
      ((BaseTextViewRegular) badgeView).setTag(null);
      setRootTag(view);
      invalidateAll();
   }

   /**
    * This stores a CommentItem in serializedData, and executeBindings casts it back, so only a
    * CommentItem may be stored there.
    */
   public final void setProductLabel(CommentItem item) {
      this.serializedData = item;
      synchronized (this) {
         mDirtyFlags |= 2L;
      }
      notifyPropertyChanged(16);
      super.requestRebind();
   }

   /**
    * This stores the more handler in dataExtra, using bit 4 and variable id 49.
    */
   public final void setPriceInfo(CommentMoreHandler moreHandler) {
      this.dataExtra = moreHandler;
      synchronized (this) {
         mDirtyFlags |= 4L;
      }
      notifyPropertyChanged(49);
      super.requestRebind();
   }

   /**
    * This stores the vote handler in dataItem, using bit 8 and id 53; only the description text
    * (mask 0x1a) reads it.
    */
   public final void setCallbacks(CommentVoteHandler voteHandler) {
      this.dataItem = voteHandler;
      synchronized (this) {
         mDirtyFlags |= 8L;
      }
      notifyPropertyChanged(53);
      super.requestRebind();
   }

   @Override
   public final void executeBindings() {
      long dirtyFlags;
      // The flags are snapshotted and cleared under the lock, so bits set by a setter during this
      // pass are kept for the next one.
      synchronized (this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }
      int selectedIndex = this.selectedIndex;
      CommentItem item = (CommentItem) this.serializedData;
      CommentMoreHandler moreHandler = (CommentMoreHandler) this.dataExtra;
      CommentVoteHandler voteHandler = (CommentVoteHandler) this.dataItem;
      int dividerVisibility;
      long indexFlags;
      // Under mask 0x11 the divider depends only on selectedIndex or a full invalidation. A
      // selectedIndex of 1 gives 8 (View.GONE), and any other value gives 0 (visible).
      if ((dirtyFlags & 0x17L) != 0L && (indexFlags = dirtyFlags & 0x11L) != 0L) {
         int isSelected;
         if (selectedIndex == 1) {
            isSelected = 1;
         } else {
            isSelected = 0;
         }
         if (indexFlags != 0L) {
            // The bits 32 to 4096 set on the local copy only record which branch was taken, and
            // nothing later in this method reads them.
            dirtyFlags |= isSelected != 0 ? 256L : 128L;
         }
         dividerVisibility = isSelected != 0 ? 8 : 0;
      } else {
         dividerVisibility = 0;
      }
      Float rating;
      String authorName;
      String subtitle;
      String likeCountString;
      int textVisibility;
      int bottomVisibility;
      String dislikeCountString;
      int ratingVisibility;
      if ((dirtyFlags & 0x1fL) != 0L) {
         // Under mask 0x12, item values are computed only when the item changed or everything was
         // invalidated; otherwise they stay null or 0 and are never applied.
         long itemFlags = dirtyFlags & 0x12L;
         if (itemFlags != 0L) {
            Integer likeCount;
            int hasText;
            Integer dislikeCount;
            int hasRating;
            int hasItem;
            if (item != null) {
               likeCount = item.likeCount;
               rating = item.rating;
               authorName = item.authorName;
               String text = item.text;
               // Text counts only when it is non-null and non-empty, so "" hides the description
               // view just as null does.
               hasText = text != null && text.length() != 0 ? 1 : 0;
               subtitle = item.title;
               dislikeCount = item.dislikeCount;
               Float itemRating = item.rating;
               // The rating must be above zero for the container to show: 4.5F shows it, while
               // 0.0F or null hides it.
               if (itemRating != null && itemRating > 0.0F) {
                  hasRating = 1;
               } else {
                  hasRating = 0;
               }
               // Any non-null item shows the bottom layout, and a null item hides it.
               hasItem = 1;
            } else {
               dislikeCount = null;
               authorName = null;
               likeCount = null;
               rating = null;
               subtitle = null;
               hasRating = 0;
               hasText = 0;
               hasItem = 0;
            }
            if (itemFlags != 0L) {
               dirtyFlags |= hasText != 0 ? 1024L : 512L;
            }
            if ((dirtyFlags & 0x12L) != 0L) {
               dirtyFlags |= hasItem != 0 ? 4096L : 2048L;
            }
            if ((dirtyFlags & 0x12L) != 0L) {
               dirtyFlags |= hasRating != 0 ? 64L : 32L;
            }
            // A count becomes a string only when it is present, so a null count stays null instead
            // of becoming "null".
            likeCountString = likeCount != null ? likeCount.toString() : null;
            textVisibility = hasText != 0 ? 0 : 8;
            bottomVisibility = hasItem != 0 ? 0 : 8;
            ratingVisibility = hasRating != 0 ? 0 : 8;
            dislikeCountString = dislikeCount != null ? dislikeCount.toString() : null;
         } else {
            dislikeCountString = null;
            authorName = null;
            likeCountString = null;
            rating = null;
            subtitle = null;
            textVisibility = 0;
            bottomVisibility = 0;
            ratingVisibility = 0;
         }
      } else {
         dislikeCountString = null;
         authorName = null;
         likeCountString = null;
         rating = null;
         subtitle = null;
         ratingVisibility = 0;
         textVisibility = 0;
         bottomVisibility = 0;
      }
      long textFlags = dirtyFlags & 0x1aL;
      if ((dirtyFlags & 0x12L) != 0L) {
         // The like count goes to titleView, the dislike count to footerView, the title to
         // mboundView8 and the author to badgeView.
         TextViewBindingAdapter.setText((BaseTextViewRegular) this.titleView, likeCountString);
         TextViewBindingAdapter.setText((BaseTextViewRegular) this.footerView, dislikeCountString);
         this.descriptionText.setVisibility(textVisibility);
         bottomLayout.setVisibility(bottomVisibility);
         // Each star gets its position from 1 to 5 and the same rating.
         CommonViewUtils.setRatingStar(ratingStar1, rating, 1);
         CommonViewUtils.setRatingStar(ratingStar2, rating, 2);
         CommonViewUtils.setRatingStar(ratingStar3, rating, 3);
         CommonViewUtils.setRatingStar(ratingStar4, rating, 4);
         CommonViewUtils.setRatingStar(ratingStar5, rating, 5);
         TextViewBindingAdapter.setText(this.mboundView8, subtitle);
         ((LinearLayout) this.container).setVisibility(ratingVisibility);
         TextViewBindingAdapter.setText((BaseTextViewRegular) this.badgeView, authorName);
      }
      // Mask 0x17 reruns this on a change to the index, the item, the more handler or everything.
      // imageView gets false and actionView gets true as the third argument, and both act on
      // titleView and footerView.
      if ((0x17L & dirtyFlags) != 0L) {
         CommentBindingAdapters.setReadMoreAction(imageView, item, false, moreHandler, selectedIndex,
               (BaseTextViewRegular) this.titleView, (BaseTextViewRegular) this.footerView);
         CommentBindingAdapters.setReadMoreAction((AppCompatImageView) this.actionView, item, true, moreHandler,
               selectedIndex, (BaseTextViewRegular) this.titleView, (BaseTextViewRegular) this.footerView);
      }
      // This applies the divider visibility worked out above.
      if ((dirtyFlags & 0x11L) != 0L) {
         mboundView1.setVisibility(dividerVisibility);
      }
      // Under mask 0x1a the description is rebuilt when the item, the vote handler or everything
      // changes, because the clickable span holds the vote handler.
      if (textFlags != 0L) {
         BaseTextViewRegular textView = this.descriptionText;
         Intrinsics.checkNotNullParameter(textView, "view");
         // Only an expandable item whose verified is exactly FALSE takes the span path; null or
         // TRUE falls through to plain text.
         if (item != null && item.isExpandable()) {
            Boolean expanded = item.verified;
            if (expanded != null && !expanded.booleanValue()) {
               // Collapsed long text: shortened text plus a clickable read-more part
               String[] parts = new String[2];
               String text = item.text;
               boolean textEmpty = text == null || text.length() == 0;
               String readMoreText = item.readMoreLabel;
               // Starting empty means an item with null or empty text gets an empty first part,
               // followed by the label.
               String shortText = "";
               build: {
                  if (!textEmpty) {
                     if (item.isExpandable()) {
                        Boolean stillCollapsed = item.verified;
                        if (stillCollapsed != null && !stillCollapsed.booleanValue()) {
                           Intrinsics.checkNotNull(text);
                           // The head is the first 100 characters, so a 250-character text becomes
                           // those 100 characters, then "... ", then readMoreLabel.
                           String head = text.substring(0, 100);
                           Intrinsics.checkNotNullExpressionValue(head, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                           shortText = head + "... " + readMoreText;
                           break build;
                        }
                     }
                     StringBuilder builder = new StringBuilder(text);
                     Intrinsics.checkNotNull(text);
                     builder.replace(StringUtils.indexOf(text, "... " + readMoreText, 6),
                           StringUtils.indexOf(text, "... " + readMoreText, 6) + 1, "");
                     shortText = builder.toString();
                     Intrinsics.checkNotNullExpressionValue(shortText, "{\n          val b =  Str\u2026   b.toString()\n        }");
                  }
               }
               parts[0] = shortText;
               parts[1] = readMoreText;
               // The two parts, the shortened text and the label, are passed with black and a
               // single CommentLinkSpan made from the vote handler and the item, and
               // BufferType.SPANNABLE stores the text as a Spannable.
               textView.setText(ClickableTextBuilder.build(Arrays.asList(parts),
                     ContextCompat.getColor(textView.getContext(), R.color.black),
                     Collections.singletonList(new CommentLinkSpan(voteHandler, item))), TextView.BufferType.SPANNABLE);
               // LinkMovementMethod passes taps to the clickable spans; without it, the read-more
               // part would not respond.
               textView.setMovementMethod(LinkMovementMethod.getInstance());
               // The early return is safe to take because the description is the last step of the
               // binding.
               return;
            }
         }
         // On the plain path, a null item clears the text.
         textView.setText(item != null ? item.text : null);
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized (this) {
         if (mDirtyFlags != 0L) {
            return true;
         }
         return false;
      }
   }

   @Override
   public final void invalidateAll() {
      synchronized (this) {
         // Bit 16 alone is in every update mask (0x11, 0x12, 0x17, 0x1a), so assigning it reruns
         // every block.
         mDirtyFlags = 16L;
      }
      requestRebind();
   }

   @Override
   public final boolean setVariable(int variableId, Object variable) {
      // Id 60 sets selectedIndex directly, so its value must be a non-null Integer because it is
      // unboxed into an int. Ids 16, 49 and 53 go to the setters, and any other id returns false.
      if (60 == variableId) {
         selectedIndex = (Integer) variable;
         synchronized (this) {
            mDirtyFlags |= 1L;
         }
         notifyPropertyChanged(60);
         super.requestRebind();
      } else if (16 == variableId) {
         setProductLabel((CommentItem) variable);
      } else if (49 == variableId) {
         setPriceInfo((CommentMoreHandler) variable);
      } else {
         if (53 != variableId) {
            return false;
         }
         setCallbacks((CommentVoteHandler) variable);
      }
      return true;
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // No observable fields are tracked, so field changes are ignored.
      return false;
   }
}
