package app.listener;

import android.content.Context;

/** The application-context module of the generated component: holds the application's context. */
public class CategoryListener {

    public final Context context;

    public CategoryListener(Context context) {
        this.context = context;
    }
}
