/*
 * Names three fixed sets of four lengths, each converted from dp to pixels by ViewUtils.dpToPx
 * when the enum class initializes; each constant's name spells out its first to fourth dp values.
 */
package app.util;

import util.ViewUtils;

public enum PhoneLengthRule {
    NINE_FIVE_NINE_FIVE(ViewUtils.dpToPx(9), ViewUtils.dpToPx(5), ViewUtils.dpToPx(9), ViewUtils.dpToPx(5)),
    FORTYTWO_FIVE_NINE_FIVE(ViewUtils.dpToPx(42), ViewUtils.dpToPx(5), ViewUtils.dpToPx(9), ViewUtils.dpToPx(5)),
    THIRTYNINE_FIVE_NINE_FIVE(ViewUtils.dpToPx(39), ViewUtils.dpToPx(5), ViewUtils.dpToPx(9), ViewUtils.dpToPx(5));

    public final int firstLength;
    public final int fourthLength;
    public final int secondLength;
    public final int thirdLength;

    /**
     * Arguments go first to fourth, unlike the declaration order of the fields.
     */
    private PhoneLengthRule(int firstLength, int secondLength, int thirdLength, int fourthLength) {
        this.firstLength = firstLength;
        this.secondLength = secondLength;
        this.thirdLength = thirdLength;
        this.fourthLength = fourthLength;
    }
}
