/*
 * Wires five layout rows of an account contact screen to click actions. The actions open a support
 * URL from the stored config, open a messaging link from the same config, navigate to a form
 * screen, start a view intent on the number shown on screen, or open a video-call page during
 * weekday hours. The fragment is stored by setFragment and read only when a click arrives, so
 * executeBindings just attaches the five listeners after invalidateAll. Each listener is built
 * with a numeric id, and _internalCallbackOnClick switches on that id to pick the action. Every
 * action first checks that a fragment has been set and does nothing otherwise.
 */
package app.databinding;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import androidx.fragment.app.FragmentActivity;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.Navigation;

import com.belrator.android.base.view.textview.BaseTextViewMedium;
import com.belrator.android.network.entity.ContactSupport;
import com.belrator.android.network.entity.ContactWhatsapp;
import com.belrator.android.network.entity.GetConfigEntity;
import com.belrator.android.ui.login.AccountFragment;

import config.ConfigHelper;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import ro.belrator.global.R;

public final class AccountContactOptionsBinding extends AccountFragmentBinding2 implements click.ClickHandler {

    /**
     * Maps view ids that have no binding expression to their slot in the array filled by
     * mapBindings. Slots 6 to 10 are located but never bound here, while slots 0 to 5 are the
     * layouts passed to the superclass constructor.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvWhatsappDescription, 6);
        sViewsWithIds.put(R.id.ivContactSupport, 7);
        sViewsWithIds.put(R.id.tvContactSupport, 8);
        sViewsWithIds.put(R.id.lcwPhoneNumber, 9);
        sViewsWithIds.put(R.id.signLanguageTitleTextView, 10);
    }
    // listeners
    public final click.ClickListener mCallback9;
    /**
     * The second constructor argument of each listener is the id matched by the switch in
     * _internalCallbackOnClick: 1 is the footer, 2 the phone layout, 3 the email layout, 4 the
     * social layout and 5 the header, as assigned in executeBindings.
     */
    public final click.ClickListener mCallback11;
    public final click.ClickListener mCallback10;
    public final click.ClickListener mCallback12;
    public final click.ClickListener mCallback8;

    public AccountContactOptionsBinding(@androidx.annotation.NonNull android.view.View root, @androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent) {
        // Eleven slots cover indices 0 to 10: the six layouts at 0 to 5 plus the five ids
        // registered in sViewsWithIds at 6 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }
    private AccountContactOptionsBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 
            (android.widget.LinearLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[5]
            );
        // Clears the tags on the six bound layouts once they have been located, so the views carry
        // no leftover tag values.
        this.contentLayout.setTag(null);
        this.emailLayout.setTag(null);
        this.phoneLayout.setTag(null);
        this.socialLayout.setTag(null);
        this.footerLayout.setTag(null);
        this.headerLayout.setTag(null);
        // Registers this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // listeners
        mCallback9 = new click.ClickListener(this, 2);
        mCallback12 = new click.ClickListener(this, 5);
        mCallback10 = new click.ClickListener(this, 3);
        mCallback11 = new click.ClickListener(this, 4);
        mCallback8 = new click.ClickListener(this, 1);
        // Must run after the listener fields are assigned, because the rebind it requests hands
        // those fields to setOnClickListener; with null fields the rows would get no listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs: 0x2 is the only flag executeBindings tests, so a
                // full invalidation means re-attaching the listeners. The all-ones field
                // initializer runs before this constructor body, so this assignment replaces it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending until the next executeBindings clears it, including
            // 0x1 from setFragment, which executeBindings never acts on.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 31 is accepted; any other id leaves the binding unchanged and returns
        // false.
        if (31 == variableId) {
            setFragment((com.belrator.android.ui.login.AccountFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@androidx.annotation.Nullable com.belrator.android.ui.login.AccountFragment Fragment) {
        // No view depends on the fragment directly: each click handler copies mFragment when it
        // runs, so a new fragment takes effect on the next click even though executeBindings
        // ignores flag 0x1.
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the flags under the same lock means a setter that runs during
            // the pass sets its bit after the clear and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Only the full-invalidation bit rebinds listeners. For example, after setFragment alone
        // dirtyFlags is 0x1, 0x1 & 0x2 is 0, and nothing is touched.
        if ((dirtyFlags & 0x2L) != 0) {

            this.emailLayout.setOnClickListener(mCallback10);
            this.phoneLayout.setOnClickListener(mCallback9);
            this.socialLayout.setOnClickListener(mCallback11);
            this.footerLayout.setOnClickListener(mCallback8);
            this.headerLayout.setOnClickListener(mCallback12);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment
                com.belrator.android.ui.login.AccountFragment fragment = mFragment;



                // Copying mFragment into a local first means one read decides both the null check
                // and the calls that follow, even if setFragment runs meanwhile.
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    // requireContext throws if the fragment is detached; a null config, null
                    // contact support entry or null URL makes the click do nothing.
                    Context context = fragment.requireContext();
                    GetConfigEntity configEntity = ConfigHelper.getConfig(context);
                    if (configEntity != null) {
                        ContactSupport contactSupport = configEntity.getContactSupport();
                        if (contactSupport != null) {
                            String url = contactSupport.getUrl();
                            if (url != null) {
                                // The intent names no package, so the system chooses a handler for
                                // the URI; startActivity throws if no activity can handle it.
                                Intent intent = new Intent(Intent.ACTION_VIEW);
                                intent.setData(Uri.parse(url));
                                fragment.startActivity(intent);
                            }
                        }
                    }
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment
                com.belrator.android.ui.login.AccountFragment fragment = mFragment;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    // video calls are offered Monday to Friday between 09:00 and 18:00
                    Calendar now = Calendar.getInstance();
                    Calendar opening = Calendar.getInstance();
                    Calendar closing = Calendar.getInstance();
                    // Calendar numbers days from SUNDAY = 1 to SATURDAY = 7, so the range test
                    // below admits 2 to 6.
                    int dayOfWeek = now.get(Calendar.DAY_OF_WEEK);
                    // Opening and closing are today's date with hour, minute and second replaced;
                    // milliseconds are not cleared and keep the value each Calendar had when
                    // created.
                    opening.set(Calendar.HOUR_OF_DAY, 9);
                    opening.set(Calendar.MINUTE, 0);
                    opening.set(Calendar.SECOND, 0);
                    Date openingTime = opening.getTime();
                    closing.set(Calendar.HOUR_OF_DAY, 18);
                    closing.set(Calendar.MINUTE, 0);
                    closing.set(Calendar.SECOND, 0);
                    Date closingTime = closing.getTime();
                    // Saturday gives 7, and 7 < 7 fails, so the else branch shows the error;
                    // Sunday gives 1, and 2 <= 1 fails the same way.
                    if (2 <= dayOfWeek && dayOfWeek < 7) {
                        // Both ends are inclusive because the test is not-before and not-after. At
                        // 12:30 on a Tuesday it passes and handlers are queried; at 08:59 it fails
                        // and the error below is shown.
                        if (!now.getTime().before(openingTime) && !now.getTime().after(closingTime)) {
                            PackageManager packageManager = fragment.requireContext().getPackageManager();
                            Uri uri = Uri.parse("https://www.store.example/tr-TR/TR/lp/goruntulu-gorusme-hizmeti");
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            // MATCH_ALL lists every activity that can view the URI, not only
                            // default ones; the flag added on the next line does not change this
                            // result.
                            List<ResolveInfo> resolveInfos = packageManager.queryIntentActivities(intent, PackageManager.MATCH_ALL);
                            // Starts the chosen handler in a new task.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            // opens the page in the first installed handler that is not this app
                            for (ResolveInfo resolveInfo : resolveInfos) {
                                // Handlers are tried in the order the package manager returned
                                // them; the first that passes a check is launched and the method
                                // returns.
                                String packageName = resolveInfo.activityInfo.packageName;
                                // A handler from one fixed browser package is checked first within
                                // its iteration, and on success the intent is pinned to that
                                // package by name.
                                if ("com.android.chrome".equals(packageName)) {
                                    PackageManager chromeCheckManager = fragment.requireContext().getPackageManager();
                                    boolean chromeInstalled;
                                    try {
                                        // A handler belonging to the app's own package is
                                        // rejected. getPackageInfo throws NameNotFoundException
                                        // for a package that is not installed, and the catch turns
                                        // that into false.
                                        if (!"com.belrator.android".equals(packageName)) {
                                            chromeCheckManager.getPackageInfo(packageName, 0);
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
                                        return;
                                    }
                                }
                                // Every handler not launched by the branch above goes through the
                                // same installed-and-not-this-app test and, if it passes, is
                                // launched with the intent pinned to its package.
                                PackageManager installCheckManager = fragment.requireContext().getPackageManager();
                                boolean installed;
                                try {
                                    if (!"com.belrator.android".equals(packageName)) {
                                        installCheckManager.getPackageInfo(packageName, 0);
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
                            // Within opening hours but with no usable handler, the click ends here
                            // and showSignLanguageError is not called.
                            return;
                        }
                        // Reached on a weekday outside 09:00 to 18:00; the fragment shows its
                        // error instead of opening the page.
                        fragment.showSignLanguageError();
                    } else {
                        // Reached on Saturday or Sunday.
                        fragment.showSignLanguageError();
                    }
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment
                com.belrator.android.ui.login.AccountFragment fragment = mFragment;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    // Finds the nav controller of the host container inside the activity and
                    // navigates by action id. requireActivity throws when the fragment is
                    // detached, and navigate throws if the action cannot be found from the current
                    // destination.
                    FragmentActivity activity = fragment.requireActivity();
                    Navigation.findNavController(activity, R.id.navHostFragment)
                            .navigate(new ActionOnlyNavDirections(R.id.action_accountFragment2_to_valvaLixFormFragment));
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment
                com.belrator.android.ui.login.AccountFragment fragment = mFragment;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    // Builds a tel: URI from whatever text the lcwPhoneNumber view shows; for
                    // example, text 123 gives tel:123. The cast and getText assume the cached
                    // lookup finds that view.
                    String phoneUri = String.format("tel:%s",
                            ((BaseTextViewMedium) fragment._$_findCachedViewById(R.id.lcwPhoneNumber)).getText());
                    Uri uri = Uri.parse(phoneUri);
                    // The intent names no package, leaving the choice of handler for the tel:
                    // scheme to the system.
                    fragment.startActivity(new Intent(Intent.ACTION_VIEW, uri));
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment
                com.belrator.android.ui.login.AccountFragment fragment = mFragment;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    // Unlike the support-URL case, this uses getContext and checks it for null, so
                    // a detached fragment makes the click a no-op instead of throwing.
                    Context context = fragment.getContext();
                    if (context != null) {
                        // A missing config, messaging contact entry or link leaves the click
                        // without effect.
                        GetConfigEntity configEntity = ConfigHelper.getConfig(context);
                        if (configEntity != null) {
                            ContactWhatsapp contactWhatsapp = configEntity.getContactWhatsapp();
                            if (contactWhatsapp != null) {
                                String whatsappLink = contactWhatsapp.getWhatsappLink();
                                if (whatsappLink != null) {
                                    Intent intent = new Intent(Intent.ACTION_VIEW);
                                    intent.setData(Uri.parse(whatsappLink));
                                    fragment.startActivity(intent);
                                }
                            }
                        }
                    }
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fragment
        flag 1 (0x2L): null
    flag mapping end*/
}
