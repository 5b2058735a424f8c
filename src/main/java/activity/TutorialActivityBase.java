package activity;

import androidx.lifecycle.ViewModelProvider;

import app.hilt.viewmodel.HiltViewModelProviders;

import com.belrator.android.base.BaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import component.GeneratedComponentProvider;

import injection.ActivityInjector;

/**
 * Base for TutorialActivity, like the other activity bases in injection/. ActivityInjector's
 * default case casts the activity to this type.
 */
public abstract class TutorialActivityBase extends BaseActivity implements GeneratedComponentProvider {
    public volatile ActivityComponentManager component;
    public final Object componentLock;
    public boolean injected;

    public TutorialActivityBase() {
        this.componentLock = new Object();
        this.injected = false;
        // Index 10 is past ActivityInjector's numbered cases, so its default (tutorial) case runs.
        this.addOnContextAvailableListener(new ActivityInjector(this, 10));
    }

    @Override
    public final Object generatedComponent() {
        if (this.component == null) {
            synchronized (this.componentLock) {
                if (this.component == null) {
                    this.component = new ActivityComponentManager(this);
                }
            }
        }
        return this.component.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltViewModelProviders.createForActivity(this, super.getDefaultViewModelProviderFactory());
    }
}
