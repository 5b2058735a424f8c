// Stand-in for androidx.viewbinding (not served by a registry here): the type every binding class
// implements, holding the root view of the layout it was built from.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
