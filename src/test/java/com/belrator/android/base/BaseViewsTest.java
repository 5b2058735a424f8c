/*
 * Checks two custom views. One is a regular text view that takes its layout text from the
 * application component's localized values, keyed by resource entry name, and otherwise shows the
 * bundled string. The other is a scroll view whose touch handling can be switched off.
 * LocalizedApp replaces the application, so the component returned through
 * GeneratedComponentProvider serves texts from a map that the test fills.
 */
package com.belrator.android.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.belrator.android.base.view.scrollview.LockableScrollView;
import com.belrator.android.base.view.textview.BaseTextViewRegular;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Provider;

import app.base.ApplicationComponent;
import component.GeneratedComponentProvider;
import di.AppComponentHolder;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseViewsTest.LocalizedApp.class)
public class BaseViewsTest {

    /** Application whose component holds the localized texts the app would have loaded. */
    public static class LocalizedApp extends Application implements GeneratedComponentProvider {
        /**
         * Keyed by resource entry name such as "app_name". An absent key makes getLocalizedValue
         * return null, and the view then keeps the bundled string.
         */
        final Map<String, String> texts = new HashMap<>();
        final ApplicationComponent component = new ApplicationComponent() {
            @Override
            public Provider<Object> getApiServiceProvider() {
                return null;
            }

            @Override
            public String getLocalizedValue(String key) {
                return texts.get(key);
            }
        };

        @Override
        public Object generatedComponent() {
            return component;
        }
    }

    private static AttributeSet textAttribute() {
        // Builds attributes as if a layout set android:text to @string/app_name, so the view's
        // constructor sees the resource reference rather than plain text.
        return Robolectric.buildAttributeSet().addAttribute(android.R.attr.text, "@string/app_name").build();
    }

    @Test
    public void layoutTextShowsInTheLoadedLanguageElseTheBundledString() {
        LocalizedApp app = (LocalizedApp) RuntimeEnvironment.getApplication();
        // The holder gets this application before any view is built, so the views can reach this
        // component and its texts.
        AppComponentHolder.setContext(app);
        assertEquals("Belrator", new BaseTextViewRegular(app, textAttribute()).getText().toString());

        // A new view is built after the map changes, because the text is read while the view is
        // constructed.
        app.texts.put("app_name", "Belrator RO");
        assertEquals("Belrator RO", new BaseTextViewRegular(app, textAttribute()).getText().toString());
    }

    @Test
    public void lockedScrollViewLeavesTouchesToItsChildren() {
        Application app = RuntimeEnvironment.getApplication();
        LockableScrollView scrollView = new LockableScrollView(app, Robolectric.buildAttributeSet().build());
        scrollView.addView(new View(app));
        // A single down event at (10, 10) is reused for both the locked and the unlocked case.
        MotionEvent down = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0);

        scrollView.setScrollingEnabled(false);
        // While locked, the view neither intercepts nor consumes the touch, so the event is left
        // to the child view.
        assertFalse(scrollView.onInterceptTouchEvent(down));
        assertFalse(scrollView.onTouchEvent(down));

        scrollView.setScrollingEnabled(true);
        // Once unlocked, the view consumes the same down event as a scroll view normally does.
        assertTrue(scrollView.onTouchEvent(down));
    }
}
