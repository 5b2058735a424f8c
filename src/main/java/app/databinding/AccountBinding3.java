/*
 * Binds the account screen to an AccountFragment and an AccountViewModel, and passes the fragment
 * on to two included layouts. Each setter, and each change in the view model's two observed
 * LiveData values, ORs a bit into mDirtyFlags and requests a rebind. executeBindings takes and
 * clears those bits under the lock, then updates only the views whose mask matches. Four views get
 * click listeners whose ids lead back to _internalCallbackOnClick, which calls openMap or openHelp
 * on the fragment. The included bindings share the lifecycle owner, are invalidated together with
 * this one, and are executed at the end of every pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.databinding.ClickCallback;
import click.ClickListener;
import app.media.MediaUtils;

import com.belrator.android.base.view.textview.BaseTextViewBold;
import com.belrator.android.base.view.textview.BaseTextViewMedium;
import com.belrator.android.base.view.textview.BaseTextViewRegular;
import com.belrator.android.ui.login.AccountFragment;
import com.belrator.android.ui.login.AccountViewModel;

import ro.belrator.global.R;

public final class AccountBinding3 extends AccountFragmentBinding4 implements ClickCallback {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    /**
     * Bits: 1 is verificationState changed, 2 is socialState changed, 4 is fragment set, 8 is view
     * model set and 16 is full invalidation. The constructor's call to invalidateAll replaces the
     * -1 start value with 16.
     */
    public long mDirtyFlags = -1;
    /**
     * Child binding for the contact layout; it gets the same fragment and lifecycle owner as this
     * binding.
     */
    public final AccountFragmentBinding2 includedContactCustomer;
    public final AccountFragmentBinding5 includedContentCountry;
    public final ClickListener mCallback1;
    public final ClickListener mCallback2;
    public final ClickListener mCallback3;
    public final ClickListener mCallback4;
    /**
     * Image at slot 14, wired to openMap through mCallback4.
     */
    public final ImageView mboundView1;
    /**
     * Image at slot 16, wired to openHelp through mCallback3.
     */
    public final ImageView mboundView2;
    /**
     * Shows the socialState text.
     */
    public final BaseTextViewRegular mboundView3;

    static {
        // 41 is the slot count and must equal the count passed to mapBindings in the constructor.
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(41);
        sIncludes = includedLayouts;
        // The container at slot 3 holds both includes, and their child bindings land in slots 17
        // and 18, which the constructor casts to AccountFragmentBinding2 and
        // AccountFragmentBinding5.
        sIncludes.setIncludes(3, new String[]{"contact_customer_layout", "content_country_and_language"}, new int[]{17, 18}, new int[]{R.layout.contact_customer_layout, R.layout.content_country_and_language});
        SparseIntArray sparseIntArray = new SparseIntArray();
        // These views carry an id but no binding tag, so mapBindings finds them by id.
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.cardView, 19);
        sViewsWithIds.put(R.id.textWelcome, 20);
        sViewsWithIds.put(R.id.imageView, 21);
        sViewsWithIds.put(R.id.personalInfoLine, 22);
        sViewsWithIds.put(R.id.addressLine, 23);
        sViewsWithIds.put(R.id.ordersLine, 24);
        sViewsWithIds.put(R.id.evaluationLayout, 25);
        sViewsWithIds.put(R.id.myEvaluationsView, 26);
        sViewsWithIds.put(R.id.llDiscounts, 27);
        sViewsWithIds.put(R.id.discountsLine, 28);
        sViewsWithIds.put(R.id.llQuaroVio, 29);
        sViewsWithIds.put(R.id.quaroVioLine, 30);
        sViewsWithIds.put(R.id.llCampaigns, 31);
        sViewsWithIds.put(R.id.campaignLine, 32);
        sViewsWithIds.put(R.id.briroDexLayout, 33);
        sViewsWithIds.put(R.id.briroDexLine, 34);
        sViewsWithIds.put(R.id.savedCardsLayout, 35);
        sViewsWithIds.put(R.id.savedCardsLine, 36);
        sViewsWithIds.put(R.id.nearStoresLayout, 37);
        sViewsWithIds.put(R.id.nearStoresLine, 38);
        sViewsWithIds.put(R.id.viewHelp, 39);
        sViewsWithIds.put(R.id.buttonLogout, 40);
    }

    public AccountBinding3(View view, DataBindingComponent dataBindingComponent) {
        // mapBindings walks the view tree once and fills the array that the private constructor
        // unpacks.
        this(view, dataBindingComponent, ViewDataBinding.mapBindings(dataBindingComponent, view, 41, sIncludes, sViewsWithIds));
    }

    private AccountBinding3(View view, DataBindingComponent dataBindingComponent, Object[] bindings) {
        // The parent receives the two layout rows with their divider lines, the bold title at slot
        // 1 and eleven menu labels, in the order its constructor expects.
        super(dataBindingComponent, view, (LinearLayout) bindings[33], (View) bindings[34], (LinearLayout) bindings[37], (View) bindings[38], (BaseTextViewBold) bindings[1], (BaseTextViewMedium) bindings[5], (BaseTextViewMedium) bindings[10], (BaseTextViewMedium) bindings[8], (BaseTextViewMedium) bindings[7], (BaseTextViewMedium) bindings[15], (BaseTextViewMedium) bindings[11], (BaseTextViewMedium) bindings[9], (BaseTextViewMedium) bindings[13], (BaseTextViewMedium) bindings[6], (BaseTextViewMedium) bindings[4], (BaseTextViewMedium) bindings[12]);
        // 41 slots: 0 to 18 are tagged views and includes, and 19 to 40 are the ids registered
        // above.
        // Views with ids that this binding looks up but does not keep.
        View addressLine = (View) bindings[23];
        BaseTextViewBold buttonLogout = (BaseTextViewBold) bindings[40];
        View campaignLine = (View) bindings[32];
        CardView cardView = (CardView) bindings[19];
        View discountsLine = (View) bindings[28];
        LinearLayout evaluationLayout = (LinearLayout) bindings[25];
        ImageView imageView = (ImageView) bindings[21];
        LinearLayout briroDexLayout = (LinearLayout) bindings[33];
        View briroDexLine = (View) bindings[34];
        LinearLayout llCampaigns = (LinearLayout) bindings[31];
        LinearLayout llDiscounts = (LinearLayout) bindings[27];
        LinearLayout llQuaroVio = (LinearLayout) bindings[29];
        View quaroVioLine = (View) bindings[30];
        View myEvaluationsView = (View) bindings[26];
        LinearLayout nearStoresLayout = (LinearLayout) bindings[37];
        View nearStoresLine = (View) bindings[38];
        View ordersLine = (View) bindings[24];
        View personalInfoLine = (View) bindings[22];
        RelativeLayout savedCardsLayout = (RelativeLayout) bindings[35];
        View savedCardsLine = (View) bindings[36];
        BaseTextViewBold titleView = (BaseTextViewBold) bindings[1];
        BaseTextViewRegular textWelcome = (BaseTextViewRegular) bindings[20];
        BaseTextViewMedium menuView1 = (BaseTextViewMedium) bindings[5];
        BaseTextViewMedium menuView2 = (BaseTextViewMedium) bindings[10];
        BaseTextViewMedium menuView3 = (BaseTextViewMedium) bindings[8];
        BaseTextViewMedium menuView4 = (BaseTextViewMedium) bindings[7];
        BaseTextViewMedium menuView5 = (BaseTextViewMedium) bindings[15];
        BaseTextViewMedium menuView6 = (BaseTextViewMedium) bindings[11];
        BaseTextViewMedium menuView7 = (BaseTextViewMedium) bindings[9];
        BaseTextViewMedium menuView8 = (BaseTextViewMedium) bindings[13];
        BaseTextViewMedium menuView9 = (BaseTextViewMedium) bindings[6];
        BaseTextViewMedium menuView10 = (BaseTextViewMedium) bindings[4];
        BaseTextViewMedium menuView11 = (BaseTextViewMedium) bindings[12];
        View viewHelp = (View) bindings[39];
        ((LinearLayout) bindings[0]).setTag(null);
        // This image has no id; it is kept because executeBindings sets its click listener.
        this.mboundView1 = (ImageView) bindings[14];
        this.mboundView1.setTag(null);
        this.mboundView2 = (ImageView) bindings[16];
        this.mboundView2.setTag(null);
        this.mboundView3 = (BaseTextViewRegular) bindings[2];
        this.mboundView3.setTag(null);
        ((LinearLayout) bindings[3]).setTag(null);
        AccountFragmentBinding2 contactCustomerBinding = (AccountFragmentBinding2) bindings[17];
        this.includedContactCustomer = contactCustomerBinding;
        // Registers the include as a child of this binding, so rebind requests from the child go
        // through this one.
        setContainedBinding(contactCustomerBinding);
        AccountFragmentBinding5 contentCountryBinding = (AccountFragmentBinding5) bindings[18];
        this.includedContentCountry = contentCountryBinding;
        setContainedBinding(contentCountryBinding);
        // The title and menu labels are held by the parent; only their tags are cleared here.
        this.titleText.setTag(null);
        this.menuLabel1.setTag(null);
        this.menuLabel2.setTag(null);
        this.menuLabel3.setTag(null);
        this.menuLabel4.setTag(null);
        this.menuLabel5.setTag(null);
        this.menuLabel6.setTag(null);
        this.menuLabel7.setTag(null);
        this.menuLabel8.setTag(null);
        this.menuLabel9.setTag(null);
        this.menuLabel10.setTag(null);
        this.menuLabel11.setTag(null);
        // Stores this binding on the root view so it can be fetched from the view later.
        setRootTag(view);
        // The number is the id _internalCallbackOnClick receives: mCallback1 is 3, mCallback2 is
        // 1, mCallback3 is 4 and mCallback4 is 2.
        this.mCallback1 = new ClickListener(this, 3);
        this.mCallback2 = new ClickListener(this, 1);
        this.mCallback3 = new ClickListener(this, 4);
        this.mCallback4 = new ClickListener(this, 2);
        // Sets bit 16 and invalidates both includes, so the first pass binds everything.
        invalidateAll();
    }

    public final boolean onFieldChangeInternal(int i) {
        // Only field id 0, a change of the whole value, marks bit 2; any other id reports no
        // change.
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            // Same lock as executeBindings, so the bit cannot slip in between its read and its
            // reset there.
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either include also counts, because executeBindings runs both of them at
        // its end.
        if (this.includedContactCustomer.hasPendingBindings()) {
            return true;
        }
        if (this.includedContentCountry.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigning instead of ORing drops the other bits. This loses nothing, because 16 is
            // in every mask of executeBindings; for example 16 & 25 is 16.
            this.mDirtyFlags = 16;
        }
        this.includedContactCustomer.invalidateAll();
        this.includedContentCountry.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int fieldId) {
        boolean changed = false;
        // Slot 0 is verificationState and slot 1 is socialState, matching the
        // updateLiveDataRegistration calls in executeBindings. No other slot is observed.
        if (i != 0) {
            if (i != 1) {
                return false;
            }
            MutableLiveData socialState = (MutableLiveData) obj;
            // socialState changes go through onFieldChangeInternal, which applies the same field
            // id 0 rule but sets bit 2.
            return onFieldChangeInternal(fieldId);
        }
        MutableLiveData verificationState = (MutableLiveData) obj;
        // Only field id 0 marks bit 1; otherwise changed stays false.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on, so the includes observe their own LiveData with the same lifecycle.
        this.includedContactCustomer.setLifecycleOwner(lifecycleOwner);
        this.includedContentCountry.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        // 31 and 86 are the ids the setters also send through notifyPropertyChanged. Any other id
        // returns false, so the caller can tell the variable was not used.
        if (31 == i) {
            setFragment((AccountFragment) obj);
        } else if (86 != i) {
            return false;
        } else {
            setViewModel((AccountViewModel) obj);
        }
        return true;
    }

    @Override
    public final void setFragment(AccountFragment accountFragment) {
        // The field is written before the bit is set, so the pass that follows sees the new
        // fragment. Bit 4 only matters through mask 20, which hands the fragment to the includes;
        // clicks read the field directly.
        this.mFragment = accountFragment;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    public final void setViewModel(AccountViewModel accountViewModel) {
        // Bit 8 is part of masks 25 and 26, so a new view model re-registers both LiveData values
        // and rereads both texts.
        this.mViewModel = accountViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(86);
        super.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int i, View view) {
        // Ids 1 and 2 call openMap, and ids 3 and 4 call openHelp. If no fragment is set, or the
        // id is anything else, the click does nothing.
        boolean hasFragment = true;
        if (i != 1) {
            if (i != 2) {
                if (i != 3) {
                    if (i == 4) {
                        AccountFragment accountFragment = this.mFragment;
                        if (accountFragment == null) {
                            hasFragment = false;
                        }
                        if (hasFragment) {
                            accountFragment.openHelp();
                        }
                    }
                } else {
                    AccountFragment accountFragment = this.mFragment;
                    if (accountFragment == null) {
                        hasFragment = false;
                    }
                    if (hasFragment) {
                        accountFragment.openHelp();
                    }
                }
            } else {
                AccountFragment accountFragment = this.mFragment;
                if (accountFragment == null) {
                    hasFragment = false;
                }
                if (hasFragment) {
                    accountFragment.openMap();
                }
            }
        } else {
            AccountFragment accountFragment = this.mFragment;
            if (accountFragment == null) {
                hasFragment = false;
            }
            if (hasFragment) {
                accountFragment.openMap();
            }
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing in one locked step means a bit set during the pass starts
            // another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        AccountFragment accountFragment = this.mFragment;
        AccountViewModel accountViewModel = this.mViewModel;
        String socialText = null;
        String verificationText;
        // Mask 27 is bits 1, 2, 8 and 16, every bit that can change either text. Example: if only
        // socialState changed, the flags are 2. Then 2 & 25 is 0, so the title is left alone,
        // while 2 & 26 is 2, so only mboundView3 is updated.
        if ((27 & dirtyFlags) != 0) {
            if ((25 & dirtyFlags) != 0) {
                LiveData<?> verificationState = accountViewModel != null ? accountViewModel.verificationState : null;
                // Registering under slot 0 observes the new LiveData and drops any earlier one.
                // With no view model, null is registered and the title text becomes null.
                updateLiveDataRegistration(0, verificationState);
                if (verificationState != null) {
                    verificationText = (String) verificationState.getValue();
                } else {
                    verificationText = null;
                }
            } else {
                verificationText = null;
            }
            if ((26 & dirtyFlags) != 0) {
                LiveData<?> socialState = accountViewModel != null ? accountViewModel.socialState : null;
                updateLiveDataRegistration(1, socialState);
                if (socialState != null) {
                    socialText = (String) socialState.getValue();
                }
            }
        } else {
            verificationText = null;
        }
        // Bit 16 only comes from invalidateAll, so the listeners and the
        // MediaUtils.capitalizeWords calls run once per full invalidation, not on every change.
        if ((16 & dirtyFlags) != 0) {
            // mboundView1 gets id 2 (openMap), and mboundView2 gets id 4 (openHelp).
            this.mboundView1.setOnClickListener(this.mCallback4);
            this.mboundView2.setOnClickListener(this.mCallback3);
            MediaUtils.capitalizeWords(this.menuLabel1);
            MediaUtils.capitalizeWords(this.menuLabel2);
            MediaUtils.capitalizeWords(this.menuLabel3);
            MediaUtils.capitalizeWords(this.menuLabel4);
            // menuLabel5 opens help through id 3, and menuLabel8 further down opens the map
            // through id 1.
            this.menuLabel5.setOnClickListener(this.mCallback1);
            MediaUtils.capitalizeWords(this.menuLabel5);
            MediaUtils.capitalizeWords(this.menuLabel6);
            MediaUtils.capitalizeWords(this.menuLabel7);
            this.menuLabel8.setOnClickListener(this.mCallback2);
            MediaUtils.capitalizeWords(this.menuLabel8);
            MediaUtils.capitalizeWords(this.menuLabel9);
            MediaUtils.capitalizeWords(this.menuLabel10);
            MediaUtils.capitalizeWords(this.menuLabel11);
        }
        if ((dirtyFlags & 26) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, socialText);
        }
        // Mask 20 is bits 4 and 16: a new fragment or a full invalidation.
        if ((dirtyFlags & 20) != 0) {
            this.includedContactCustomer.setFragment(accountFragment);
            this.includedContentCountry.setFragment(accountFragment);
        }
        if ((dirtyFlags & 25) != 0) {
            TextViewBindingAdapter.setText(this.titleText, verificationText);
        }
        // Runs after the fragment has been handed on above, so the includes bind it in this same
        // pass.
        ViewDataBinding.executeBindingsOn(this.includedContactCustomer);
        ViewDataBinding.executeBindingsOn(this.includedContentCountry);
    }
}
