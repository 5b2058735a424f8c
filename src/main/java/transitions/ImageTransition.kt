package transitions

import android.view.View
import com.bumptech.glide.request.transition.ViewPropertyTransition

/** Fades a freshly loaded image in. */
class ImageTransition : ViewPropertyTransition.Animator {
    override fun animate(view: View) {
        view.alpha = 0f
        view.animate().alpha(1f).start()
    }
}
