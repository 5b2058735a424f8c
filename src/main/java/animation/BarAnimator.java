package animation;

import java.util.List;

/**
 * Idle animation of the speech screen's bars: while playing, each bar's height swings around its
 * resting height, each bar a little later than the one before it.
 */
public final class BarAnimator {
    private static final long PERIOD_MILLIS = 1500L;
    public final List<Integer> bars;
    public final int minHeight;
    public boolean playing;
    public long startTime;

    public BarAnimator(List<Integer> bars, int minHeight) {
        this.bars = bars;
        this.minHeight = minHeight;
    }

    /** Sets each bar's height for the current moment. */
    public void animate() {
        if (!playing) {
            return;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        for (int i = 0; i < bars.size(); i++) {
            double phase = 2 * Math.PI * ((elapsed + i * 150L) % PERIOD_MILLIS) / PERIOD_MILLIS;
            bars.set(i, (int) (minHeight * (1.5 + 0.5 * Math.sin(phase))));
        }
    }
}
