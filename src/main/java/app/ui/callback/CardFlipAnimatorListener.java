/*
 * Completes a flip of the card logo. When the animation it is attached to ends, it puts the stored
 * image resource into the logo view. It then starts a 250 ms rotationY animation from 90 degrees,
 * where the view is edge-on, back to 0, with accelerate-decelerate easing. The other three
 * callbacks do nothing.
 */
package app.ui.callback;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.belrator.android.ui.component.CreditCardView;

public final class CardFlipAnimatorListener implements Animator.AnimatorListener {

    public final CreditCardView owner;
    public final int imageResId;

    public CardFlipAnimatorListener( final CreditCardView owner, final int imageResId ) {

        super();
        this.owner = owner;
        this.imageResId = imageResId;
    }

    /**
     * Android calls onAnimationEnd after a cancel as well, so a cancelled animation still swaps
     * the image.
     */
    @Override
    public final void onAnimationCancel( final Animator animator ) {

    }

    // Swaps the image, then rotates it back into view.
    @Override
    public final void onAnimationEnd( final Animator animator ) {

        final CreditCardView creditCardView = this.owner;
        final int n2 = this.imageResId;
        // The image is set before the new animator starts, so the new picture is the one that
        // turns face-on.
        creditCardView.getBinding().logoImageView.setImageResource(n2);

        final ObjectAnimator flipAnimator = ObjectAnimator.ofFloat( creditCardView.getBinding().logoImageView , "rotationY" , 90.0F , 0.0F );
        flipAnimator.setDuration( 250L );
        flipAnimator.setInterpolator( new AccelerateDecelerateInterpolator() );
        flipAnimator.start();
    }

    @Override
    public final void onAnimationRepeat( final Animator animator ) {

    }

    @Override
    public final void onAnimationStart( final Animator animator ) {

    }
}
