package callbacks;

import com.facebook.FacebookSdk;

/**
 * Callback HomeActivity hands to the app-events SDK's initialisation; kind tells the caller apart
 * (22 = home screen).
 */
public final class CompletionCallback implements FacebookSdk.InitializeCallback {
    public final int kind;
    public boolean completed;

    public CompletionCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void onInitialized() {
        completed = true;
    }
}
