/*
 * Binds the help screen: the contact texts from a HelpEntity's HelpContent, and the visibility of
 * each address, support and social-link row. setHelp stores the entity and sets bit 0x1, setting
 * the view model sets 0x2, and invalidateAll sets 0x4; each of these schedules a rebind.
 * executeBindings reads all HelpContent strings and lets HelpViewModel.emptyVisibility turn each
 * one into a visibility. It writes texts only when the entity or a full rebind is pending, while
 * visibilities follow any of the three bits. The seventeen superclass views come from slots 0 to
 * 16 and have their binding tags cleared after mapping.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.belrator.android.network.entity.HelpEntity;
import com.belrator.android.network.model.help.HelpContent;
import com.belrator.android.ui.profile.help.HelpViewModel;

import ro.belrator.global.R;

public final class HelpBinding2 extends HelpBinding {
  public static final SparseIntArray viewIdMap;
  static {
    viewIdMap = new SparseIntArray();
    // Slots 17 to 26 are resolved by view id. Together with slots 0 to 16, they fill the 27-slot
    // array.
    viewIdMap.put(R.id.appBarLayout, 17);
    viewIdMap.put(R.id.ivBackFromForm, 18);
    viewIdMap.put(R.id.textView2, 19);
    viewIdMap.put(R.id.btnContactForm, 20);
    viewIdMap.put(R.id.clCustomerInfo, 21);
    viewIdMap.put(R.id.customerServicesTitle, 22);
    viewIdMap.put(R.id.ivCallCustomerServices, 23);
    viewIdMap.put(R.id.telegramSupportTitle, 24);
    viewIdMap.put(R.id.ivTelegramSupportInfo, 25);
    viewIdMap.put(R.id.healthy_touch_container, 26);
  }

  public HelpBinding2(View root, DataBindingComponent bindingComponent) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 27, null, viewIdMap));
  }
  private HelpBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , (com.belrator.android.base.view.textview.BaseTextViewRegular) bindings[1]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.ImageView) bindings[9]
        , (android.widget.LinearLayout) bindings[10]
        , (android.widget.LinearLayout) bindings[11]
        , (android.widget.LinearLayout) bindings[15]
        , (android.widget.LinearLayout) bindings[13]
        , (android.widget.LinearLayout) bindings[12]
        , (android.widget.LinearLayout) bindings[14]
        , (android.widget.LinearLayout) bindings[16]
        , (com.belrator.android.base.view.textview.BaseTextViewRegular) bindings[3]
        , (com.belrator.android.base.view.textview.BaseTextViewRegular) bindings[6]
        , (com.belrator.android.base.view.textview.BaseTextViewBold) bindings[5]
        , (com.belrator.android.base.view.textview.BaseTextViewRegular) bindings[8]
        );
    this.contentLayout.setTag(null);
    this.rootLayout.setTag(null);
    this.headerLayout.setTag(null);
    this.titleText.setTag(null);
    this.topImage.setTag(null);
    this.bottomImage.setTag(null);
    this.itemLayout1.setTag(null);
    this.itemLayout2.setTag(null);
    this.itemLayout3.setTag(null);
    this.itemLayout4.setTag(null);
    this.itemLayout5.setTag(null);
    this.itemLayout6.setTag(null);
    this.itemLayout7.setTag(null);
    this.bodyText1.setTag(null);
    this.bodyText2.setTag(null);
    this.boldText.setTag(null);
    this.footerText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // 0x4 falls in both the 0x7 and the 0x5 masks, so a full rebind refreshes both the
        // visibilities and the texts.
        mDirtyFlags = 0x4L;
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
    // 16: help entity, 86: view model
    if (16 == variableId) {
      setHelp((HelpEntity) variable);
    }
    else if (86 == variableId) {
      // Only the presence of the view model matters. executeBindings calls emptyVisibility
      // statically and checks this field just for null.
      this.viewModel = (HelpViewModel) variable;
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      notifyPropertyChanged(86);
      super.requestRebind();
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setHelp(HelpEntity Help) {
    this.help = Help;
    synchronized(this) {
        // Bit 0x1 is in both masks, so a new entity updates both the texts and the visibilities.
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(16);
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
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String helpContentAddressTitle = null;
    int instagramVisibility = 0;
    HelpViewModel viewModel = this.viewModel;
    HelpEntity help = this.help;
    HelpContent helpContent = null;
    java.lang.String helpContentInstagram = null;
    int youtubeVisibility = 0;
    int twitterVisibility = 0;
    java.lang.String helpContentCustomerServicesInfo = null;
    java.lang.String helpContentAddressPhoneNumber = null;
    int vkontakteVisibility = 0;
    int facebookVisibility = 0;
    int addressDescVisibility = 0;
    int linkedinVisibility = 0;
    java.lang.String helpContentTelegramSupportInfo = null;
    int addressPhoneVisibility = 0;
    java.lang.String helpContentAddressDesc = null;
    int odnoklassnikiVisibility = 0;
    int addressTitleVisibility = 0;
    java.lang.String helpContentTwitter = null;
    java.lang.String helpContentLinkedin = null;
    int telegramVisibility = 0;
    java.lang.String helpContentVkontakte = null;
    java.lang.String helpContentOdnoklassniki = null;
    java.lang.String helpContentFacebook = null;
    java.lang.String helpContentYoutube = null;

        // 0x7 means the entity, the view model or a full rebind is pending, and in that case every
        // content string is read again. A null entity or null content leaves every string null.
        if((dirtyFlags & 0x7L) != 0) {
                    if(help != null) {
                        // read help.helpContent
                        helpContent = help.getHelpContent();
                    }


                    if(helpContent != null) {
                        // read helpContent.addressTitle
                        helpContentAddressTitle = helpContent.getAddressTitle();
                        // read helpContent.instagram
                        helpContentInstagram = helpContent.getInstagram();
                        // read helpContent.addressPhoneNumber
                        helpContentAddressPhoneNumber = helpContent.getAddressPhoneNumber();
                        // read helpContent.linkedin
                        helpContentLinkedin = helpContent.getLinkedin();
                        // read helpContent.telegramSupportInfo
                        helpContentTelegramSupportInfo = helpContent.getTelegramSupportInfo();
                        // read helpContent.addressDesc
                        helpContentAddressDesc = helpContent.getAddressDesc();
                        // read helpContent.twitter
                        helpContentTwitter = helpContent.getTwitter();
                        // read helpContent.vkontakte
                        helpContentVkontakte = helpContent.getVkontakte();
                        // read helpContent.odnoklassniki
                        helpContentOdnoklassniki = helpContent.getOdnoklassniki();
                        // read helpContent.facebook
                        helpContentFacebook = helpContent.getFacebook();
                        // read helpContent.youtube
                        helpContentYoutube = helpContent.getYoutube();
                    }

                    // visibilities stay 0 while no view model is bound
                    if(viewModel != null) {
                        // Each row's visibility comes from its own string. Several strings, such
                        // as the social links, are never shown as text and serve only to steer row
                        // visibility.
                        linkedinVisibility = HelpViewModel.emptyVisibility(helpContentLinkedin);
                        instagramVisibility = HelpViewModel.emptyVisibility(helpContentInstagram);
                        vkontakteVisibility = HelpViewModel.emptyVisibility(helpContentVkontakte);
                        addressTitleVisibility = HelpViewModel.emptyVisibility(helpContentAddressTitle);
                        facebookVisibility = HelpViewModel.emptyVisibility(helpContentFacebook);
                        youtubeVisibility = HelpViewModel.emptyVisibility(helpContentYoutube);
                        telegramVisibility = HelpViewModel.emptyVisibility(helpContentTelegramSupportInfo);
                        addressDescVisibility = HelpViewModel.emptyVisibility(helpContentAddressDesc);
                        twitterVisibility = HelpViewModel.emptyVisibility(helpContentTwitter);
                        addressPhoneVisibility = HelpViewModel.emptyVisibility(helpContentAddressPhoneNumber);
                        odnoklassnikiVisibility = HelpViewModel.emptyVisibility(helpContentOdnoklassniki);
                    }

                    // The customer-services text is needed only when texts are written, so it is
                    // read under the narrower 0x5 mask. For example, a view-model-only change
                    // (0x2) gives 0x2 & 0x5 = 0, so it stays null and the text step is skipped.
                    if((dirtyFlags & 0x5L) != 0 && helpContent != null) {
                        // read helpContent.customerServicesInfo
                        helpContentCustomerServicesInfo = helpContent.getCustomerServicesInfo();
                    }
        }
        // Visibility depends on both the entity and the view model, so it uses 0x7. For example,
        // binding the view model after the entity (mask 0x2) applies visibilities computed with
        // it, while the texts stay as they were.
        if ((dirtyFlags & 0x7L) != 0) {
            // Each view takes the visibility of the string assigned to it here: contentLayout
            // follows the address title, and headerLayout follows the Telegram info.
            this.contentLayout.setVisibility(addressTitleVisibility);
            this.headerLayout.setVisibility(telegramVisibility);
            this.topImage.setVisibility(addressDescVisibility);
            this.bottomImage.setVisibility(addressPhoneVisibility);
            this.itemLayout1.setVisibility(facebookVisibility);
            this.itemLayout2.setVisibility(instagramVisibility);
            this.itemLayout3.setVisibility(linkedinVisibility);
            this.itemLayout4.setVisibility(odnoklassnikiVisibility);
            this.itemLayout5.setVisibility(twitterVisibility);
            this.itemLayout6.setVisibility(vkontakteVisibility);
            this.itemLayout7.setVisibility(youtubeVisibility);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Texts need no view model, so 0x5 (entity or full rebind) is enough. A null entity
            // writes null into all five text views.
            TextViewBindingAdapter.setText(this.titleText, helpContentCustomerServicesInfo);
            TextViewBindingAdapter.setText(this.bodyText1, helpContentTelegramSupportInfo);
            TextViewBindingAdapter.setText(this.bodyText2, helpContentAddressDesc);
            TextViewBindingAdapter.setText(this.boldText, helpContentAddressTitle);
            TextViewBindingAdapter.setText(this.footerText, helpContentAddressPhoneNumber);
        }
  }
  // dirty flags: 0x1L help, 0x2L viewModel, 0x4L full rebind
  public long mDirtyFlags = 0xffffffffffffffffL;
}
