package app.pager;

/** Receives the page events of a product image pager. */
public interface PageEventListener {
    void onPageScrollStateChanged(int state);

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);
}
