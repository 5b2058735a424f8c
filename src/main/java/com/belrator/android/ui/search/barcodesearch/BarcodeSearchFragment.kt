/*
 * Runs a product search from either a scanned barcode or a typed query, using a search view model
 * shared with the host activity. init ties a CaptureManager to the barcode view, starts continuous
 * decoding, hooks the search field and requests the camera permission when it is missing. A
 * decoded barcode pauses the decoder, is stored on the view model and passed to
 * BarcodeSearchCoroutine, and each emission of the view model's disposables resumes decoding. The
 * lifecycle callbacks forward to the capture manager only while the camera permission is granted,
 * with pause and resume delayed by delayMillis.
 */
package com.belrator.android.ui.search.barcodesearch

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.inputmethod.EditorInfo
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.viewbinding.ViewBinding
import barcodescan.BarcodeBaseFragment
import com.google.zxing.ResultPoint
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.CaptureManager
import com.belrator.android.base.BaseViewModel
import dagger.hilt.android.internal.managers.ViewComponentManager
import app.barcode.BarcodeSearchCoroutine
import kotlinx.coroutines.launch
import ro.belrator.global.R

class BarcodeSearchFragment : BarcodeBaseFragment(), BarcodeCallback {

    /**
     * Stays null until init runs, so the lifecycle forwards use safe calls and do nothing before
     * then.
     */
    @JvmField var captureManager: CaptureManager? = null
    @JvmField val handler = Handler()
    /**
     * With 500, an onResume at time t reaches the capture manager at about t + 500 ms.
     */
    @JvmField val delayMillis = 500L
    /**
     * The result callback is empty, so a grant or refusal only takes effect at the next
     * hasCameraPermission check, such as in onResume.
     */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { }

    /**
     * Callers cast the fragment context to the Hilt wrapper type, and that cast throws
     * ClassCastException for any other context.
     */
    private fun hasCameraPermission(context: ViewComponentManager.FragmentContextWrapper): Boolean {
        return if (ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.CAMERA
            )
            == PackageManager.PERMISSION_GRANTED
        ) {
            true
        } else {
            false
        }
    }

    /**
     * Pausing first keeps further decodes from firing while this barcode is searched, until
     * disposables emits.
     */
    override fun barcodeResult(result: BarcodeResult) {
        binding.barcodeView.barcodeView.pause()
        // A result with null text is stored and searched as an empty string.
        val barcode = result.text ?: ""
        val model = searchViewModel
        model.barcode = barcode
        // The search runs in the shared view model's scope, so it continues after this fragment's
        // view is destroyed.
        model.viewModelScope.launch { BarcodeSearchCoroutine(model, barcode)() }
    }

    override fun possibleResultPoints(resultPoints: List<ResultPoint>) {
        // Intermediate result points are not shown.
    }

    override fun init(viewBinding: ViewBinding, bundle: Bundle?) {
        binding.setFragment(this)
        captureManager = CaptureManager(activity, binding.barcodeView)
        captureManager!!.initializeFromIntent(null, bundle)
        // Start continuous decoding, with results wrapped by the decorated view.
        binding.barcodeView.decodeContinuous(this)
        binding.searchField.setOnEditorActionListener { _, actionId, _ ->
            if (!TextUtils.isEmpty(binding.searchField.text)) {
                // IME_NULL is what some keyboards and a hardware Enter key send instead of
                // IME_ACTION_SEARCH.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_NULL) {
                    // "  123 " becomes "123", and that trimmed value is both searched and stored
                    // as the barcode.
                    val query = binding.searchField.text.trim().toString()
                    searchViewModel.viewModelScope.launch { BarcodeSearchCoroutine(searchViewModel, query)() }
                    searchViewModel.barcode = query
                    return@setOnEditorActionListener true
                }
            }
            false
        }
        context?.let {
            if (!hasCameraPermission(it as ViewComponentManager.FragmentContextWrapper)) {
                permissionLauncher.launch(Manifest.permission.CAMERA)
            }
        }

        // Any emitted value resumes decoding, and viewLifecycleOwner stops delivery once the view
        // is destroyed.
        searchViewModel.disposables.observe(viewLifecycleOwner) {
            binding.barcodeView.barcodeView.resume()
        }
    }

    override fun onDestroy() {
        context?.let {
            if (hasCameraPermission(it as ViewComponentManager.FragmentContextWrapper)) {
                // Stop the capture manager's timer and pending callbacks.
                captureManager?.onDestroy()
            }
            super.onDestroy()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        context?.let {
            if (hasCameraPermission(it as ViewComponentManager.FragmentContextWrapper)) {
                // The safe call inside the posted block skips the pause if captureManager is still
                // null when it runs.
                handler.postDelayed(
                    { captureManager?.onPause() },
                    delayMillis
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        context?.let {
            if (hasCameraPermission(it as ViewComponentManager.FragmentContextWrapper)) {
                handler.postDelayed(
                    { captureManager?.onResume() },
                    delayMillis
                )
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        context?.let {
            if (hasCameraPermission(it as ViewComponentManager.FragmentContextWrapper)) {
                captureManager?.onSaveInstanceState(outState)
            }
        }
    }

    /**
     * ownerProducer scopes the view model to the activity, so the same instance and its barcode
     * outlive this fragment.
     */
    val searchViewModel: BarcodeSearchViewModel by viewModels(ownerProducer = { requireActivity() })

    override val getLayoutId get() = R.layout.fragment_barcode_search

    override val viewModel: BaseViewModel get() = searchViewModel

    companion object {
        const val DEFAULT_FLAGS = 0
    }
}
