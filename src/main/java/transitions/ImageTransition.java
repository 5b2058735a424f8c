package transitions;

import android.view.View;

import com.bumptech.glide.request.transition.ViewPropertyTransition;

/**
 * Fades a loaded image in: the view starts transparent and turns opaque.
 */
public final class ImageTransition implements ViewPropertyTransition.Animator {
    @Override
    public void animate(View view) {
        view.setAlpha(0f);
        view.animate().alpha(1f).setDuration(300L).start();
    }
}
