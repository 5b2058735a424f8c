/*
 * Base activity that applies the locale from LocalizationManager to its context before it is
 * created, and keeps that locale when an override configuration is applied. It also drops keyboard
 * focus on outside taps, pauses and resumes Glide loads with the lifecycle, and sends permission
 * results to one callback. attachBaseContext runs before onCreate and sets localization, so
 * subclasses can use it from onCreate onward. Results reach permissionCallback only if it is set
 * before the request returns.
 */
package com.belrator.android.base

import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.view.MotionEvent
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import app.base.ApplicationCImpl
import di.AppComponentHolder
import app.actions.LocalizationManager
import app.callbacks.PermissionCallback

abstract class BaseActivity : AppCompatActivity() {

    /**
     * Subclasses must pass this code when they request permissions, because results under any
     * other code are reported as denied.
     */
    val permissionRequestCode = 11

    var permissionCallback: PermissionCallback? = null
    lateinit var localization: LocalizationManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * Copies the base context's current configuration into the override, and that configuration
     * already carries the locale from attachBaseContext. Only the override's uiMode is kept, so
     * the override cannot reset the locale.
     */
    final override fun applyOverrideConfiguration(overrideConfiguration: Configuration?) {
        if (overrideConfiguration != null) {
            val uiMode: Int = overrideConfiguration.uiMode
            overrideConfiguration.setTo(baseContext.resources.configuration)
            overrideConfiguration.uiMode = uiMode
        }
        super.applyOverrideConfiguration(overrideConfiguration)
    }

    final override fun attachBaseContext(newBase: Context) {
        var context = newBase
        // The cast throws if the component is not an ApplicationCImpl.
        localization = (AppComponentHolder.getComponent() as ApplicationCImpl).httpClientHolder
        val locale = localization.defaultLocale
        // Apply the selected locale to the base context
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val configuration = context.resources.configuration
            configuration.setLocale(locale)
            configuration.setLayoutDirection(locale)
            // From API 24 the locale goes into a new configuration context that replaces newBase;
            // older versions update the existing resources in place instead.
            context = context.createConfigurationContext(configuration)
        } else {
            val resources = context.resources
            val configuration = resources.configuration
            configuration.locale = locale
            configuration.setLayoutDirection(locale)
            resources.updateConfiguration(configuration, resources.displayMetrics)
        }
        super.attachBaseContext(context)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        // Clear focus and hide the keyboard when touching outside the focused EditText
        if (event.action == MotionEvent.ACTION_DOWN) {
            var v = currentFocus
            if (v is EditText) {
                val outRect = Rect()
                v.getGlobalVisibleRect(outRect)
                // Raw coordinates are relative to the screen, which matches the global visible
                // rect. The event still goes to super, so the touched view receives it.
                if (!outRect.contains(event.rawX.toInt(), event.rawY.toInt())) {
                    v.clearFocus()
                    val imm: InputMethodManager =
                        getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(v.windowToken, 0)
                }
            }
        }
        return super.dispatchTouchEvent(event)
    }

    final override fun onPause() {
        super.onPause()
        // Pauses Glide requests for this activity and its child fragments; onResume resumes them
        // in the same recursive way.
        if (!Glide.with(this as AppCompatActivity).isPaused) {
            Glide.with(this as AppCompatActivity).pauseAllRequestsRecursive()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the first result decides, so code 11 with [GRANTED, DENIED] counts as granted. An
        // empty array, as when a request is interrupted, is reported as denied.
        if (grantResults.isNotEmpty()) {
            if (requestCode == permissionRequestCode && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                permissionCallback?.onPermissionGranted()
            } else {
                permissionCallback?.onPermissionDenied()
            }
        } else {
            permissionCallback?.onPermissionDenied()
        }
    }

    override fun onResume() {
        super.onResume()
        Glide.with(this as AppCompatActivity).resumeRequestsRecursive()
    }

    fun setNotTouchable() {
        // While this flag is set the window ignores every touch, so clearNotTouchable must be
        // called to restore input.
        window?.setFlags(
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
        )
    }

    fun clearNotTouchable() {
        this.window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
    }

}
