/*
 * A color filter tile that binds its color image, check mark and label after inflation and builds
 * one shared border paint. setColorName wraps multiword names onto separate lines and sets the
 * height of the view found under the colorFilterItem id to 102 dp. setSelectable swaps the check
 * icon and label color and resets the image scale, instantly or over 200 ms. Every setter requires
 * onFinishInflate to have run, since a null view throws a NullPointerException.
 */
package com.belrator.android.views;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import java.util.LinkedHashMap;

import text.StringUtils;

import ro.belrator.global.R;

import util.ViewUtils;

public final class ColorFilterItem extends FrameLayout {

    public TextView colorText;
    public ColorFilterImageView colorImage;
    public ImageView checkedImage;
    /**
     * Static, so every item shares one paint, built by the first item to inflate: anti-aliased
     * black, a 1 dp stroke, and alpha 77 of 255, about 30% opaque.
     */
    public static Paint borderPaint = null;
    /**
     * Maps a view id to the view found for it; only non-null results are stored, so a missing id
     * is searched again on each call.
     */
    public final LinkedHashMap viewCache = new LinkedHashMap();

    public ColorFilterItem(@NonNull Context context, @NonNull AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        colorImage = findViewById(R.id.color_image);
        checkedImage = findViewById(R.id.checked_image);
        colorText = findViewById(R.id.checked_color_text);

        if (borderPaint == null) {
            borderPaint = new Paint();
            borderPaint.setAntiAlias(true);
            Paint paint = borderPaint;
            if (paint == null) {
                throw new NullPointerException();
            }
            paint.setColor(Color.BLACK);
            Paint paint2 = borderPaint;
            if (paint2 == null) {
                throw new NullPointerException();
            }
            Context context = getContext();
            // The stroke is 1 dp, for example 3 px at density 3.0.
            paint2.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) 1, context.getResources().getDisplayMetrics()));
            Paint paint3 = borderPaint;
            if (paint3 == null) {
                throw new NullPointerException();
            }
            paint3.setAlpha(77);
        }
    }

    public final void setColorName(@NonNull String colorName) {
        TextView textView = this.colorText;
        if (textView == null) {
            throw new NullPointerException();
        }
        // A name such as Light Blue is split by StringUtils.replace so it shows across two lines.
        if (StringUtils.contains(colorName, " ", false)) {
            colorName = StringUtils.replace(colorName, " ", "\n");
        }
        LinkedHashMap viewCache = this.viewCache;
        Integer valueOf = R.id.colorFilterItem;
        View colorFilterItem = (View) viewCache.get(valueOf);
        if (colorFilterItem == null) {
            colorFilterItem = findViewById(R.id.colorFilterItem);
            if (colorFilterItem != null) {
                viewCache.put(valueOf, colorFilterItem);
            }
        }
        // findViewById also matches this view itself when it carries the colorFilterItem id. The
        // cast fails unless the found view is a ColorFilterItem, and a missing view gives a
        // NullPointerException on getLayoutParams.
        ColorFilterItem coloredFilterTextViewLayout = (ColorFilterItem) colorFilterItem;
        ViewGroup.LayoutParams layoutParams = coloredFilterTextViewLayout.getLayoutParams();

        // Despite the variable name, the value sets the height: 102 dp converted to pixels by
        // ViewUtils.dpToPx.
        int transparentBoxWidth = ViewUtils.dpToPx(102);
        layoutParams.height = transparentBoxWidth;
        //noinspection AndroidLintSetTextI18n
        textView.setText(colorName);
    }

    public final void setSelectable(boolean selectable) {
        ColorFilterImageView colorFilterImageView = this.colorImage;
        if (colorFilterImageView == null) {
            throw new NullPointerException();
        }
        colorFilterImageView.setSelectable(selectable);
        // Three outcomes: selectable and selected shows the active icon, animates over 200 ms and
        // colors the text aqua blue; selectable but unselected only forwards the flag to the
        // image; not selectable shows the inactive icon, snaps instantly and uses the lcw_6b778d
        // color.
        if (selectable) {
            if (isSelected()) {
                ImageView imageView = this.checkedImage;
                if (imageView == null) {
                    throw new NullPointerException();
                }

                imageView.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_active_color_filter));
                animateScale(true);
                TextView textView = this.colorText;
                if (textView == null) {
                    throw new NullPointerException();
                }


                textView.setTextColor(getResources().getColor(R.color.lcwAquaBlue));
            }
        } else {
            ImageView imageView2 = this.checkedImage;
            if (imageView2 == null) {
                throw new NullPointerException();
            }
            imageView2.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_deactive_color_filter));

            animateScale(false);
            TextView textView2 = this.colorText;
            if (textView2 == null) {
                throw new NullPointerException();
            }

            textView2.setTextColor(getResources().getColor(R.color.lcw_6b778d));
        }
    }

    public final void setExhausted(boolean exhausted) {
        ColorFilterImageView colorFilterImageView = this.colorImage;
        if (colorFilterImageView == null) {
            throw new NullPointerException();
        }
        colorFilterImageView.setExhausted(exhausted);
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
    }

    /**
     * Each animator gets a single target value, so it runs from the current scale to 1.0; a
     * duration of 0 jumps straight to normal size.
     */
    public final void animateScale(boolean selected) {
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(ObjectAnimator.ofFloat(this.colorImage, "scaleX", 1.0f), ObjectAnimator.ofFloat(this.colorImage, "scaleY", 1.0f));
        animatorSet.setDuration(selected ? (long) 200 : (long) 0);
        animatorSet.start();
    }
}
