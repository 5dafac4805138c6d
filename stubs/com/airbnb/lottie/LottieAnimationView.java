// Stand-in for Lottie's LottieAnimationView: an ImageView that remembers whether it was told to play.
package com.airbnb.lottie;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class LottieAnimationView extends ImageView {
    private boolean animating;

    public LottieAnimationView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LottieAnimationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Plays the animation. */
    public void playAnimation() {
        // Only sets a flag and redraws; unlike Lottie, no animation frames run.
        animating = true;
        invalidate();
    }

    public boolean isAnimating() {
        return animating;
    }
}
