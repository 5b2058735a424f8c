// Stand-in for the pager indicator library (com.zhpan.indicator, not served by a registry here):
// draws one slider per page of a ViewPager2 in a row, the current page's in the checked colour.
package com.zhpan.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

public class IndicatorView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int normalColor = 0xFFBDBDBD;
    private int checkedColor = 0xFF1E4EA1;
    private float sliderWidth = 24f;
    private float sliderHeight = 6f;
    private int slideMode;
    private int indicatorStyle;
    private int pageCount;
    private int currentPosition;

    public IndicatorView(Context context) {
        super(context);
    }

    public IndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setSliderColor(int normalColor, int checkedColor) {
        this.normalColor = normalColor;
        this.checkedColor = checkedColor;
        invalidate();
    }

    public void setSliderWidth(float sliderWidth) {
        this.sliderWidth = sliderWidth;
        requestLayout();
    }

    public void setSliderHeight(float sliderHeight) {
        this.sliderHeight = sliderHeight;
        requestLayout();
    }

    /**
     * The mode is kept but never read: the slider jumps on page selection, with none of the
     * library's sliding animations.
     */
    public void setSlideMode(int slideMode) {
        this.slideMode = slideMode;
    }

    /**
     * The style is kept but never read: every page is drawn as a rounded bar, whatever style the
     * library would draw.
     */
    public void setIndicatorStyle(int indicatorStyle) {
        this.indicatorStyle = indicatorStyle;
    }

    /** Follows the pager's page count and current page. */
    public void setupWithViewPager(ViewPager2 viewPager) {
        RecyclerView.Adapter<?> adapter = viewPager.getAdapter();
        pageCount = adapter == null ? 0 : adapter.getItemCount();
        currentPosition = viewPager.getCurrentItem();
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                RecyclerView.Adapter<?> current = viewPager.getAdapter();
                pageCount = current == null ? 0 : current.getItemCount();
                currentPosition = position;
                invalidate();
            }
        });
        setVisibility(pageCount > 1 ? VISIBLE : INVISIBLE);
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float gap = sliderWidth / 2f;
        int width = (int) Math.ceil(pageCount * sliderWidth + Math.max(0, pageCount - 1) * gap);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize((int) Math.ceil(sliderHeight), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float gap = sliderWidth / 2f;
        for (int i = 0; i < pageCount; i++) {
            float left = i * (sliderWidth + gap);
            rect.set(left, 0, left + sliderWidth, sliderHeight);
            paint.setColor(i == currentPosition ? checkedColor : normalColor);
            canvas.drawRoundRect(rect, sliderHeight / 2f, sliderHeight / 2f, paint);
        }
    }
}
