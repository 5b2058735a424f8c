/*
 * Inflates three app layouts through DataBindingUtil under the app theme and checks three things:
 * which generated binding class comes back, that the root and tagged views lose their binding tags
 * once bound, and that included layouts and views with ids appear as binding fields. Every test
 * goes through the shared inflate helper, so all layouts get the same themed context and no
 * parent.
 */
package app.databinding;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import ro.belrator.global.R;

/** C4: layouts inflate through DataBindingUtil into the mapper's binding, with views and tags set. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BindingInflationTest {

    /**
     * Wraps the test application in AppTheme so that theme attributes the layouts use can resolve.
     * With no parent and attachToRoot false, the root stays detached. T is inferred from the
     * caller's variable, so a binding of another class fails with a ClassCastException at the
     * assignment rather than at an assertion.
     */
    private <T extends ViewDataBinding> T inflate(int layoutId) {
        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        return DataBindingUtil.inflate(inflater, layoutId, null, false);
    }

    @Test
    public void activityLayoutGivesItsBindingWithTheRootTagCleared() {
        ViewDataBinding binding = inflate(R.layout.activity_static_page_web_view);
        assertTrue(binding instanceof ContractBinding2);
        assertTrue(binding.getRoot() instanceof ConstraintLayout);
        // Binding clears the tag it read from the inflated root, so a null tag shows that the root
        // went through the binding's setup.
        assertNull(binding.getRoot().getTag());
    }

    @Test
    public void fragmentLayoutBindsItsIncludeAndItsViewsById() {
        EvaluationListBinding binding = inflate(R.layout.my_evaluation_fragment);
        assertTrue(binding.headerView instanceof EmptyBasketDialogBindingImpl);
        assertNotNull(binding.itemList);
    }

    @Test
    public void listItemBindsTaggedViewsAndViewsWithIds() {
        BelneToHeaderBindingImpl binding = inflate(R.layout.shop_to_look_header_item);
        assertNotNull(binding.closeButton);
        assertNotNull(binding.zoomButton);
        assertSame(binding.productImage, binding.getRoot().findViewById(R.id.shopToLookImageView));
        // The close button was found by its tag, and that tag is cleared once bound, just as the
        // root's is.
        assertNull(binding.closeButton.getTag());
    }
}
