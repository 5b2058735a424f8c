package app.splash

import android.content.Context
import android.content.Intent
import com.belrator.android.ui.HomeActivity
import com.belrator.android.ui.tutorial.TutorialActivity
import java.util.concurrent.Callable
import util.ViewUtils

/**
 * What SplashFragment does once LocalizationManager has applied a locale. Kind 0 (a country and
 * language were just chosen): load the config for them. Any other kind (the config is there):
 * open the home screen, or the tutorial while FIRST_ENTRY is not set.
 */
class BasketRemoveClickListener(private val fragment: SplashFragment, private val kind: Int) : Callable<Unit> {

    override fun call() {
        if (kind == 0) {
            fragment.splashViewModel.getConfig(fragment.requireContext())
            return
        }
        ViewUtils.checkIfFragmentAttached(fragment) {
            val intent = if (getSharedPreferences("", Context.MODE_PRIVATE).getBoolean("FIRST_ENTRY", false)) {
                Intent(this, HomeActivity::class.java)
            } else {
                Intent(this, TutorialActivity::class.java)
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            startActivity(intent)
            fragment.activity?.finish()
        }
    }
}
