/*
 * Holds home screen data as LiveData fields, plus an event stream, a cached list and two public
 * collaborators that the constructor leaves unset. Its one piece of logic is getConfig. getConfig
 * serves configuration from the application-wide LcwApplication.configEntity when that is already
 * loaded, and otherwise falls back to the base class load. preferencesHelper must be assigned
 * before getPreferencesHelper is called.
 */
package com.belrator.android.ui.home;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import app.callbacks.HomeActions;

import com.belrator.android.LcwApplication;
import com.belrator.android.base.BaseViewModel;
import com.belrator.android.network.data.PreferencesHelper;
import com.belrator.android.network.entity.GetConfigEntity;

import app.home.data.HomeRemoteSource;

import java.util.ArrayList;

import app.core2.FlaggedLiveData;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

public class HomeViewModel extends BaseViewModel {
    public static final int DEFAULT_VALUE = 0;
    public final MutableLiveData newArrivals = new MutableLiveData<>();
    public final MutableLiveData bestSellers = new MutableLiveData<>();
    public final MutableLiveData banners = new MutableLiveData<>();
    public final MutableLiveData categories = new MutableLiveData<>();
    public final MutableLiveData menuItems = new MutableLiveData<>();
    public final MutableLiveData campaigns = new MutableLiveData<>();
    public final MutableLiveData heroItems = new MutableLiveData<>();
    public final MutableLiveData featuredProducts = new MutableLiveData<>();
    public final MutableLiveData shareUrl = new MutableLiveData<>();
    public final MutableLiveData loadingState = new MutableLiveData<>();
    public final HomeRemoteSource repository;
    public final FlaggedLiveData eventClicks = new FlaggedLiveData();
    public final ArrayList cachedItems = new ArrayList<>();
    public HomeActions sessionStore;
    public PreferencesHelper preferencesHelper;

    public HomeViewModel(HomeRemoteSource homeRemoteSource) {
        this.repository = homeRemoteSource;
        new MutableLiveData<>();
        new MutableLiveData<>();
        new MutableLiveData<>();
    }

    @Override // com.belrator.android.base.BaseViewModel
    public final void getConfig(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        GetConfigEntity getConfigEntity = LcwApplication.configEntity;
        // unit stays null only when no cached entity exists, and that null is what selects the
        // super call below.
        Unit unit = null;
        if (getConfigEntity != null) {
            String shareUrl2 = getConfigEntity.getShareUrl();
            if (shareUrl2 == null) {
                // A missing share URL is posted as an empty string, so this path never posts null
                // to getSharedUrl.
                shareUrl2 = "";
            }
            // Both values go to the base class's LiveData through postValue, not to this class's
            // own shareUrl field. For example, an entity with a null share URL posts the entity
            // and "".
            getConfigResponse().postValue(getConfigEntity);
            getSharedUrl().postValue(shareUrl2);
            unit = Unit.INSTANCE;
        }
        if (unit == null) {
            super.getConfig(context);
        }
    }

    /**
     * Returns the assigned helper. If nothing has set the field yet, Intrinsics throws
     * UninitializedPropertyAccessException, so the return null after it is never reached.
     */
    public final PreferencesHelper getPreferencesHelper() {
        PreferencesHelper preferencesHelper = this.preferencesHelper;
        if (preferencesHelper != null) {
            return preferencesHelper;
        }
        Intrinsics.throwUninitializedPropertyAccessException("preferencesHelper");
        return null;
    }
}
