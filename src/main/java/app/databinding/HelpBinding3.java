/*
 * Binds the help screen. A 31-slot view array is filled from layout tags (slots 0 to 5) and from
 * the id map (slots 6 to 30). Five click listeners are created with source ids 1 to 5, and
 * invalidateAll schedules the pass that attaches them. executeBindings acts only on bit 0x2, so
 * the listeners are set once, and setFragment's bit 0x1 changes no view. Every click goes to
 * _internalCallbackOnClick, which forwards to the current fragment: back for id 1, contact
 * information for ids 2 and 3, consumer protection for ids 4 and 5. With no fragment set, clicks
 * do nothing.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.fragment.app.Fragment;

import click.ClickHandler;
import click.ClickListener;

import com.google.android.material.appbar.AppBarLayout;
import com.belrator.android.base.view.textview.BaseTextViewBold;
import com.belrator.android.base.view.textview.BaseTextViewMedium;
import com.belrator.android.ui.profile.help.HelpFragment;

import ro.belrator.global.R;

public final class HelpBinding3 extends HelpFragmentBinding implements ClickHandler {
  /**
   * Holds the 25 ids of views with no expressions, placed in slots 6 to 30.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.appBarLayout, 6);
    sViewsWithIds.put(R.id.textView2, 7);
    sViewsWithIds.put(R.id.tvFrequentlyAskedQuestions, 8);
    sViewsWithIds.put(R.id.goToFrequentlyAskedQuestions, 9);
    sViewsWithIds.put(R.id.FrequentlyAskedQuestionsLine, 10);
    sViewsWithIds.put(R.id.tvSizeTable, 11);
    sViewsWithIds.put(R.id.goToSizeTable, 12);
    sViewsWithIds.put(R.id.sizeTableLine, 13);
    sViewsWithIds.put(R.id.tvWashingSuggestions, 14);
    sViewsWithIds.put(R.id.goToWashingSuggestions, 15);
    sViewsWithIds.put(R.id.washingSuggestionsLine, 16);
    sViewsWithIds.put(R.id.tvTermsOfUse, 17);
    sViewsWithIds.put(R.id.goToTermsOfUse, 18);
    sViewsWithIds.put(R.id.TermsOfUseLine, 19);
    sViewsWithIds.put(R.id.tvDataPrivacyandSecurityPolicy, 20);
    sViewsWithIds.put(R.id.goToDataPrivacyandSecurityPolicy, 21);
    sViewsWithIds.put(R.id.dataPrivacyandSecurityPolicyLine, 22);
    sViewsWithIds.put(R.id.groupClarificationText, 23);
    sViewsWithIds.put(R.id.tvLightingText, 24);
    sViewsWithIds.put(R.id.goToLightingText, 25);
    sViewsWithIds.put(R.id.lightingTextLine, 26);
    sViewsWithIds.put(R.id.contactInformationLine, 27);
    sViewsWithIds.put(R.id.consumerProtectionLayout, 28);
    sViewsWithIds.put(R.id.consumerProtectionLine, 29);
    sViewsWithIds.put(R.id.tvVersionCode, 30);
  }

  /**
   * Each listener forwards clicks with the source id it was given in the constructor.
   */
  public final ClickListener mCallback4;

  public final ClickListener mCallback5;

  public final ClickListener mCallback6;

  public final ClickListener mCallback7;

  public final ClickListener mCallback8;

  /**
   * Bit 0x1 marks a new fragment and bit 0x2 a full rebind; the initial -1 lasts only until the
   * constructor's invalidateAll.
   */
  public long mDirtyFlags = -1L;

  public HelpBinding3(View root, DataBindingComponent bindingComponent) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 31, null, sViewsWithIds));
  }
  private HelpBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Six views go to the base class: the tagged slots 1 to 5, whose listeners are set in
    // executeBindings, and the group at slot 23.
    super(bindingComponent, root, (ImageView) bindings[5], (ImageView) bindings[3],
        (Group) bindings[23], (ImageView) bindings[1], (BaseTextViewMedium) bindings[4],
        (BaseTextViewMedium) bindings[2]);
    View FrequentlyAskedQuestionsLine;
    View TermsOfUseLine;
    AppBarLayout appBarLayout;
    ConstraintLayout consumerProtectionLayout;
    View consumerProtectionLine;
    View contactInformationLine;
    View dataPrivacyandSecurityPolicyLine;
    ImageView goToDataPrivacyandSecurityPolicy;
    ImageView goToFrequentlyAskedQuestions;
    ImageView goToLightingText;
    ImageView goToSizeTable;
    ImageView goToTermsOfUse;
    ImageView goToWashingSuggestions;
    View lightingTextLine;
    View sizeTableLine;
    BaseTextViewBold textView2;
    BaseTextViewMedium tvDataPrivacyandSecurityPolicy;
    BaseTextViewMedium tvFrequentlyAskedQuestions;
    BaseTextViewMedium tvLightingText;
    BaseTextViewMedium tvSizeTable;
    BaseTextViewMedium tvTermsOfUse;
    BaseTextViewMedium tvVersionCode;
    BaseTextViewMedium tvWashingSuggestions;
    View washingSuggestionsLine;
    FrequentlyAskedQuestionsLine = (View) bindings[10];
    TermsOfUseLine = (View) bindings[19];
    appBarLayout = (AppBarLayout) bindings[6];
    consumerProtectionLayout = (ConstraintLayout) bindings[28];
    consumerProtectionLine = (View) bindings[29];
    contactInformationLine = (View) bindings[27];
    dataPrivacyandSecurityPolicyLine = (View) bindings[22];
    goToDataPrivacyandSecurityPolicy = (ImageView) bindings[21];
    goToFrequentlyAskedQuestions = (ImageView) bindings[9];
    goToLightingText = (ImageView) bindings[25];
    goToSizeTable = (ImageView) bindings[12];
    goToTermsOfUse = (ImageView) bindings[18];
    goToWashingSuggestions = (ImageView) bindings[15];
    lightingTextLine = (View) bindings[26];
    sizeTableLine = (View) bindings[13];
    textView2 = (BaseTextViewBold) bindings[7];
    tvDataPrivacyandSecurityPolicy = (BaseTextViewMedium) bindings[20];
    tvFrequentlyAskedQuestions = (BaseTextViewMedium) bindings[8];
    tvLightingText = (BaseTextViewMedium) bindings[24];
    tvSizeTable = (BaseTextViewMedium) bindings[11];
    tvTermsOfUse = (BaseTextViewMedium) bindings[17];
    tvVersionCode = (BaseTextViewMedium) bindings[30];
    tvWashingSuggestions = (BaseTextViewMedium) bindings[14];
    washingSuggestionsLine = (View) bindings[16];
    // Clears the tags mapBindings used to find the five tagged views and the root.
    this.callIcon.setTag(null);
    this.telegramIcon.setTag(null);
    this.backButton.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.titleText.setTag(null);
    this.subtitleText.setTag(null);
    setRootTag(root);
    // Together with the assignments in executeBindings, these ids give backButton 1, subtitleText
    // 2, telegramIcon 3, titleText 4 and callIcon 5.
    mCallback6 = new ClickListener(this, 5);
    mCallback4 = new ClickListener(this, 3);
    mCallback7 = new ClickListener(this, 1);
    mCallback8 = new ClickListener(this, 4);
    mCallback5 = new ClickListener(this, 2);
    // Sets bit 0x2 so the first pass attaches all five listeners.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Replaces any pending bits with 0x2 instead of ORing into them.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // 31 is the fragment variable's id; other ids return false.
    if (31 == variableId) {
      setFragment((HelpFragment) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public final void setFragment(HelpFragment Fragment) {
    this.fragment = Fragment;
    synchronized(this) {
      // handleClick reads this.fragment at click time, so a new fragment needs no listener rebinding.
      mDirtyFlags |= 0x1L;
    }
    // Tells observers that variable 31 changed before scheduling a rebind.
    notifyPropertyChanged(31);
    super.requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copies and clears under the lock so bits set during this pass wait for the next one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Only a full invalidation attaches the listeners; a fragment change alone (bit 0x1) skips
    // this block.
    if ((dirtyFlags & 0x2L) != 0) {
        this.callIcon.setOnClickListener(mCallback6);
        this.telegramIcon.setOnClickListener(mCallback4);
        this.backButton.setOnClickListener(mCallback7);
        this.titleText.setOnClickListener(mCallback8);
        this.subtitleText.setOnClickListener(mCallback5);
    }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId, View view) {
    switch (sourceId) {
      case 1: {
        // Reads the field into a local so the null check and the call use the same fragment;
        // requireActivity throws IllegalStateException if the fragment is detached.
        Fragment fragment = this.fragment;
        if (fragment != null) {
          fragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
        }
        break;
      }
      // Subtitle clicks (id 2) and telegram-icon clicks (id 3) both go to
      // navigateToContactInformation.
      case 2: {
        HelpFragment fragment = this.fragment;
        if (fragment != null) {
          fragment.navigateToContactInformation();
        }
        break;
      }
      case 3: {
        HelpFragment fragment = this.fragment;
        if (fragment != null) {
          fragment.navigateToContactInformation();
        }
        break;
      }
      // Title clicks (id 4) and call-icon clicks (id 5) both go to navigateToConsumerProtection.
      case 4: {
        HelpFragment fragment = this.fragment;
        if (fragment != null) {
          fragment.navigateToConsumerProtection();
        }
        break;
      }
      case 5: {
        HelpFragment fragment = this.fragment;
        if (fragment != null) {
          fragment.navigateToConsumerProtection();
        }
        break;
      }
    }
  }
}
