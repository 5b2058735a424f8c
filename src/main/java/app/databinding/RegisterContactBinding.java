/*
 * Binds the registration contact screen and routes taps on its five contact rows to one click
 * handler. The constructor resolves eleven view slots, hands seven of them to RegisterBinding2 and
 * creates one ClickListener per source id. executeBindings attaches those listeners after a full
 * invalidation. setFragment stores the RegisterFragment that _internalCallbackOnClick reads on
 * every tap to open a configured link, navigate to a form, dial the shown number or, within
 * weekday hours, open the video call page in an external handler.
 */
package app.databinding;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.Navigation;

import config.ConfigHelper;
import click.ClickHandler;
import click.ClickListener;

import com.belrator.android.base.view.textview.BaseTextViewMedium;
import com.belrator.android.network.entity.ContactSupport;
import com.belrator.android.network.entity.ContactWhatsapp;
import com.belrator.android.network.entity.GetConfigEntity;
import com.belrator.android.ui.register.RegisterFragment;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import ro.belrator.global.R;

public final class RegisterContactBinding extends RegisterBinding2 implements ClickHandler {

    @NonNull public static final SparseIntArray sViewIds;

    static {
        // Only slots 6 to 10 come from these ids; the lower slots are not listed here.
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.tvWhatsappDescription, 6);
        sViewIds.put(R.id.ivContactSupport, 7);
        sViewIds.put(R.id.tvContactSupport, 8);
        sViewIds.put(R.id.lcwPhoneNumber, 9);
        sViewIds.put(R.id.signLanguageTitleTextView, 10);
    }

    public long mDirtyFlags = -1L;
    /**
     * Each listener carries a source id that _internalCallbackOnClick switches on. They are
     * created once in the constructor and reused by every rebind.
     */
    @NonNull public final ClickListener mContactFormCallback;
    @NonNull public final ClickListener mPhoneCallback;
    @NonNull public final ClickListener mSupportCallback;
    @NonNull public final ClickListener mVideoCallCallback;
    @NonNull public final ClickListener mWhatsappCallback;

    public RegisterContactBinding(@NonNull View root,
                                  @Nullable DataBindingComponent bindingComponent) {
        // Eleven slots, 0 through 10. Slots 6, 7, 8 and 10 are mapped but not passed to the
        // superclass.
        this(root, bindingComponent, mapBindings(bindingComponent, root, 11, null, sViewIds));
    }

    // Views are looked up once and handed to the superclass.
    private RegisterContactBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root, (LinearLayout) bindings[0], (RelativeLayout) bindings[3],
                (RelativeLayout) bindings[4], (BaseTextViewMedium) bindings[9],
                (LinearLayout) bindings[2],
                (LinearLayout) bindings[1],
                (RelativeLayout) bindings[5]);
        // Clears the binding tags on the six tagged layouts after mapping.
        this.loginLayout.setTag(null);
        this.socialLayout.setTag(null);
        this.emailLayout.setTag(null);
        this.phoneLayout.setTag(null);
        this.passwordLayout.setTag(null);
        this.termsLayout.setTag(null);
        setRootTag(root);
        // listeners
        mVideoCallCallback = new ClickListener(this, 5);
        mContactFormCallback = new ClickListener(this, 3);
        mPhoneCallback = new ClickListener(this, 4);
        mWhatsappCallback = new ClickListener(this, 1);
        mSupportCallback = new ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are only attached on a full invalidation. A new fragment needs no reattach,
        // because each click reads this.mFragment when it fires.
        if ((dirtyFlags & 0x2L) != 0) {
            // Pairs layouts with handlers: socialLayout opens the contact form, emailLayout dials,
            // phoneLayout opens the support link, passwordLayout the whatsapp link and termsLayout
            // the video call.
            this.socialLayout.setOnClickListener(mContactFormCallback);
            this.emailLayout.setOnClickListener(mPhoneCallback);
            this.phoneLayout.setOnClickListener(mSupportCallback);
            this.passwordLayout.setOnClickListener(mWhatsappCallback);
            this.termsLayout.setOnClickListener(mVideoCallCallback);
        }
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x2, the bit that executeBindings checks before attaching
                // listeners.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 31 is the fragment variable; any other id is refused with false.
        if (31 == variableId) {
                setFragment((RegisterFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setFragment(@Nullable RegisterFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // Bit 0x1 alone triggers no listener work in executeBindings. It only makes
            // hasPendingBindings report true until the next execution.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg) {
        // Source ids come from the ClickListener instances built in the constructor. Each case
        // does nothing when no fragment has been set.
        switch(sourceId) {
            case 1: {
                final RegisterFragment fragment = this.mFragment;
                if((fragment != null)) {
                    // getContext returns null when the fragment is detached, so this case does
                    // nothing then. Case 2 differs: its requireContext throws
                    // IllegalStateException instead.
                    Context context = fragment.getContext();
                    if (context != null) {
                        // Any missing config, whatsapp entry or link ends the click without
                        // feedback.
                        GetConfigEntity config = ConfigHelper.getConfig(context);
                        if (config != null) {
                            ContactWhatsapp contactWhatsapp = config.getContactWhatsapp();
                            if (contactWhatsapp != null) {
                                String whatsappLink = contactWhatsapp.getWhatsappLink();
                                if (whatsappLink != null) {
                                    Intent intent = new Intent(Intent.ACTION_VIEW);
                                    intent.setData(Uri.parse(whatsappLink));
                                    // startActivity throws ActivityNotFoundException if no
                                    // installed app handles the parsed link.
                                    fragment.startActivity(intent);
                                }
                            }
                        }
                    }
                }
                break;
            }
            case 2: {
                final RegisterFragment fragment = this.mFragment;
                if((fragment != null)) {
                    Context context = fragment.requireContext();
                    GetConfigEntity config = ConfigHelper.getConfig(context);
                    if (config != null) {
                        // Follows the same chain as case 1, reading getContactSupport().getUrl()
                        // instead.
                        ContactSupport contactSupport = config.getContactSupport();
                        if (contactSupport != null) {
                            String url = contactSupport.getUrl();
                            if (url != null) {
                                Intent intent = new Intent(Intent.ACTION_VIEW);
                                intent.setData(Uri.parse(url));
                                fragment.startActivity(intent);
                            }
                        }
                    }
                }
                break;
            }
            case 3: {
                final RegisterFragment fragment = this.mFragment;
                if((fragment != null)) {
                    // requireActivity throws if the fragment is not attached to an activity.
                    FragmentActivity activity = fragment.requireActivity();
                    // Looks up the NavController of the view with id navHostFragment in that
                    // activity and follows the action from the register destination to the form
                    // destination.
                    Navigation.findNavController(activity, R.id.navHostFragment)
                            .navigate(new ActionOnlyNavDirections(R.id.action_registerFragment_to_valvaLixFormFragment));
                }
                break;
            }
            case 4: {
                final RegisterFragment fragment = this.mFragment;
                if((fragment != null)) {
                    // Builds a tel: URI from whatever text lcwPhoneNumber shows; for example, text
                    // 123 gives tel:123. ACTION_VIEW on that URI opens a dialer without placing
                    // the call.
                    String phoneUri = String.format("tel:%s",
                            ((BaseTextViewMedium) fragment._$_findCachedViewById(R.id.lcwPhoneNumber)).getText());
                    fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(phoneUri)));
                }
                break;
            }
            case 5: {
                final RegisterFragment fragment = this.mFragment;
                if((fragment != null)) {
                    // Video call is offered Monday to Friday between 09:00 and 18:00
                    Calendar now = Calendar.getInstance();
                    Calendar opening = Calendar.getInstance();
                    Calendar closing = Calendar.getInstance();
                    int dayOfWeek = now.get(Calendar.DAY_OF_WEEK);
                    opening.set(Calendar.HOUR_OF_DAY, 9);
                    opening.set(Calendar.MINUTE, 0);
                    opening.set(Calendar.SECOND, 0);
                    Date openingTime = opening.getTime();
                    closing.set(Calendar.HOUR_OF_DAY, 18);
                    closing.set(Calendar.MINUTE, 0);
                    closing.set(Calendar.SECOND, 0);
                    Date closingTime = closing.getTime();
                    // DAY_OF_WEEK runs from SUNDAY = 1 to SATURDAY = 7, so MONDAY (2) up to but
                    // excluding SATURDAY admits 2 to 6. For example, Wednesday 08:59 is before
                    // openingTime and shows the error, and Sunday gives 1 and fails the first
                    // test.
                    if (Calendar.MONDAY <= dayOfWeek && dayOfWeek < Calendar.SATURDAY
                            && !now.getTime().before(openingTime) && !now.getTime().after(closingTime)) {
                        PackageManager packageManager = fragment.requireContext().getPackageManager();
                        Uri uri = Uri.parse("https://www.retailer.example/tr-TR/TR/lp/goruntulu-gorusme-hizmeti");
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        // Lists every activity that can view the page; the package checks below
                        // choose among them in the order returned.
                        List<ResolveInfo> activities = packageManager.queryIntentActivities(intent, PackageManager.MATCH_ALL);
                        // FLAG_ACTIVITY_NEW_TASK starts the chosen handler in its own task.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        // Opens the page in the first installed handler that is not this app
                        for (ResolveInfo info : activities) {
                            String packageName = info.activityInfo.packageName;
                            if ("com.android.chrome".equals(packageName)) {
                                PackageManager chromeCheck = fragment.requireContext().getPackageManager();
                                boolean chromeInstalled;
                                try {
                                    // A handler from the app's own package is never picked.
                                    // getPackageInfo throws NameNotFoundException when the package
                                    // is not installed.
                                    if (!"com.belrator.android".equals(packageName)) {
                                        chromeCheck.getPackageInfo(packageName, 0);
                                        chromeInstalled = true;
                                    } else {
                                        chromeInstalled = false;
                                    }
                                } catch (PackageManager.NameNotFoundException e) {
                                    chromeInstalled = false;
                                }
                                if (chromeInstalled) {
                                    intent.setPackage("com.android.chrome");
                                    fragment.startActivity(intent);
                                    // Returning ends the click handling once a handler has been
                                    // started.
                                    return;
                                }
                            }
                            PackageManager handlerCheck = fragment.requireContext().getPackageManager();
                            boolean installed;
                            try {
                                if (!"com.belrator.android".equals(packageName)) {
                                    handlerCheck.getPackageInfo(packageName, 0);
                                    installed = true;
                                } else {
                                    installed = false;
                                }
                            } catch (PackageManager.NameNotFoundException e) {
                                installed = false;
                            }
                            if (installed) {
                                intent.setPackage(packageName);
                                fragment.startActivity(intent);
                                return;
                            }
                        }
                    } else {
                        // Any time outside the window falls here, including weekend days.
                        fragment.showSignLanguageError();
                    }
                }
                // Within opening hours this is reached only when no handler passed the checks;
                // nothing opens and no error is shown.
                break;
            }
        }
    }
}
