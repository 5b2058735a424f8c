/*
 * Switches the app's locale and keeps the map of translated strings that getLocalizedValue reads.
 * applyLocale saves the new locale and, in a secure environment, fills languageValues from one of
 * three sources. For Turkish it uses an empty map. It uses the cached JSON response when the
 * configured creation date still matches the stored one and the locale is unchanged. Otherwise it
 * launches a LocalizationLoader coroutine that gets the same result handler. The callable runs
 * directly in the Turkish case and from the handler otherwise, and runs at once with the map
 * untouched outside a secure environment. languageValues is only ever replaced as a whole, never
 * edited in place.
 */
package app.actions;

import android.content.Context;

import util.ViewUtils;

import com.google.gson.Gson;
import com.belrator.android.LcwApplication;
import com.belrator.android.network.INetworkResponseHandling;
import com.belrator.android.network.entity.GetConfigEntity;
import com.belrator.android.network.entity.LocalizationResponseEntity;
import com.belrator.android.network.entity.MultiLanguageValueCreationDate;

import app.constants.AppConstants;

import di.AppComponentHolder;

import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Callable;

import app.coroutines.TextChecks;

import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import config.ConfigHelper;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

public final class LocalizationManager {
    public final Context context;
    public final ServiceContainer container;
    /**
     * Maps a translation key to its text; it starts empty, and an empty map makes
     * getLocalizedValue try to reload it from the stored response.
     */
    public Map languageValues;

    public LocalizationManager(Context context, ServiceContainer container) {
        this.context = context;
        this.container = container;
        this.languageValues = MapsKt.emptyMap();
    }

    public final void applyLocale(Locale locale, INetworkResponseHandling iNetworkResponseHandling, Callable callable) {
        try {
            Intrinsics.checkNotNullParameter(iNetworkResponseHandling, "iNetworkResponseHandling");
            // Taken before Locale.setDefault and saveLocale below, so it reflects the locale in
            // force before this call; the cache check further down compares the new locale against
            // it.
            Locale defaultLocale = getDefaultLocale();
            Locale.setDefault(locale);
            Context context = this.context;
            ConfigHelper.saveLocale(context, locale);
            // Translations are only loaded in a secure environment; otherwise the callable runs
            // immediately and languageValues keeps its current contents.
            if (ViewUtils.getEnvironment(context).secure) {
                // Locale's constructor upper-cases the country, so this also matches a tr_TR
                // locale.
                boolean isTurkish = Intrinsics.areEqual(locale, new Locale("tr", "tr"));
                String cachedResponse = "";
                if (isTurkish) {
                    // For Turkish the stored response is cleared and the map emptied, so no
                    // translations from an earlier locale remain in memory or in storage.
                    ConfigHelper.putString(context, "APP_LOCALE_REPONSE", "");
                    ConfigHelper.saveCountryCode(context, "TR");
                    this.languageValues = MapsKt.emptyMap();
                    callable.call();
                } else {
                    // A null map is stored as an empty map, before the callable runs, so the callable
                    // sees the new values.
                    kotlin.jvm.functions.Function1<Object, kotlin.Unit> fragmentActionHandler = values -> {
                        this.languageValues = values != null ? (Map) values : MapsKt.emptyMap();
                        try {
                            callable.call();
                        } catch (Exception e) {
                            throw rethrow(e);
                        }
                        return kotlin.Unit.INSTANCE;
                    };
                    ServiceContainer serviceContainer = this.container;
                    LcwApplication lcwApplication = LcwApplication.instance;
                    long cachedCreationDate = AppComponentHolder.getContext().getSharedPreferences("", Context.MODE_PRIVATE).getLong("MULTI_LANGUAGE_VALUE_CREATION_DATE", 0L);
                    GetConfigEntity getConfigEntity = LcwApplication.configEntity;
                    MultiLanguageValueCreationDate multiLanguageValueCreationDate;
                    Long statusDate;
                    // Without a loaded config or creation date, statusDate stays null and the
                    // cache is skipped, which forces a network load.
                    if (getConfigEntity != null && (multiLanguageValueCreationDate = getConfigEntity.getMultiLanguageValueCreationDate()) != null) {
                        statusDate = multiLanguageValueCreationDate.getCreateDate();
                    } else {
                        statusDate = null;
                    }
                    // Reuse the cached translations while they are current for this locale.
                    if (statusDate != null && cachedCreationDate == statusDate.longValue() && Intrinsics.areEqual(locale, defaultLocale)) {
                        Context context2 = serviceContainer.context;
                        Intrinsics.checkNotNullParameter(context2, "context");
                        String storedResponse = context2.getSharedPreferences("", Context.MODE_PRIVATE).getString("APP_LOCALE_REPONSE", "");
                        // A stored literal "null" or an empty string counts as no cache, which
                        // leaves cachedResponse empty so the network path runs.
                        if (!Intrinsics.areEqual(storedResponse, "null") && storedResponse != null && storedResponse.length() != 0) {
                            cachedResponse = storedResponse;
                        }
                        if (TextChecks.hasText(cachedResponse)) {
                            LocalizationResponseEntity localizationResponseEntity = serviceContainer.gson.fromJson(cachedResponse, LocalizationResponseEntity.class);
                            // The culture is language-dash-country, e.g. Locale("en", "US") gives
                            // "en-US".
                            String culture = locale.getLanguage() + "-" + locale.getCountry();
                            Intrinsics.checkNotNullParameter(culture, "<set-?>");
                            ConfigHelper.culture = culture;
                            // Returns here so a cache hit never also starts the network load.
                            fragmentActionHandler.invoke(localizationResponseEntity.getLanguageValues());
                            return;
                        }
                    }
                    // Load the translations from the network in a new coroutine.
                    LocalizationLoader loader = new LocalizationLoader(locale, iNetworkResponseHandling, serviceContainer, fragmentActionHandler);
                    // Runs on the default dispatcher.
                    BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getDefault(), CoroutineStart.DEFAULT,
                            (scope, continuation) -> loader.load(continuation));
                }
            } else {
                callable.call();
            }
        } catch (Throwable throwable) {
            // Anything thrown inside, including from callable.call, leaves applyLocale as the same
            // Throwable.
            throw rethrow(throwable);
        }
    }

    /**
     * Resolves the saved locale through ConfigHelper.getLocale, passing a fallback that depends on
     * whether the current default language appears in AppConstants.allowedLocales; a null result
     * fails the non-null check.
     */
    public final Locale getDefaultLocale() {
        Locale locale = new Locale("tr", "TR");
        if (AppConstants.allowedLocales.indexOf(Locale.getDefault().getLanguage()) == -1) {
            locale = Locale.getDefault();
            Intrinsics.checkNotNullExpressionValue(locale, "getDefault()");
        }
        Locale locale2 = ConfigHelper.getLocale(this.context, locale);
        Intrinsics.checkNotNull(locale2);
        return locale2;
    }

    /**
     * Looks up key, first refilling an empty map from the stored JSON response when the saved
     * locale is set and is not Turkish; a fresh Gson is built just for that parse.
     */
    public final String getLocalizedValue(String key, String defaultValue) {
        Intrinsics.checkNotNullParameter(key, "key");
        if (this.languageValues.isEmpty()) {
            Context context = this.context;
            Locale localeD = ConfigHelper.getLocale(context, null);
            if (localeD != null && !Intrinsics.areEqual(localeD, new Locale("tr", "tr"))) {
                String storedResponse = ConfigHelper.getString(context, "APP_LOCALE_REPONSE", "");
                if (TextChecks.hasText(storedResponse)) {
                    Map values = new Gson().fromJson(storedResponse, LocalizationResponseEntity.class).getLanguageValues();
                    // A response without languageValues leaves the map empty, so the reload is
                    // attempted again on the next call.
                    this.languageValues = values != null ? values : MapsKt.emptyMap();
                }
            }
        }
        // containsKey decides the result, not a null check, so a key mapped to null returns null
        // rather than defaultValue.
        return this.languageValues.containsKey(key) ? (String) this.languageValues.get(key) : defaultValue;
    }

    // Rethrows checked exceptions from the callback without wrapping them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Never returns normally; T is inferred as RuntimeException at call sites so checked
        // exceptions pass the compiler, and the return type lets callers write throw rethrow(e).
        throw (T) thrown;
    }
}
