package click;

import android.view.View;

/**
 * A view's click listener that hands the click to a binding's ClickHandler with its source id.
 */
public class ClickListener implements View.OnClickListener {
    public final ClickHandler mListener;
    public final int mSourceId;

    public ClickListener(ClickHandler listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        mListener._internalCallbackOnClick(mSourceId, view);
    }
}
