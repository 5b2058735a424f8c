/*
 * RecyclerView holder for a tutorial page. It looks up its ImageView once at construction, so
 * binding code can reuse it without repeated findViewById calls.
 */
package tutorial;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import ro.belrator.global.R;

public final class TutorialViewHolder extends RecyclerView.ViewHolder {
    public final ImageView tutorialImage;

    public TutorialViewHolder(View view) {
        super(view);
        // The cast assumes ivTutorial is an ImageView. If the layout lacks that id, findViewById
        // returns null and the field stays null.
        this.tutorialImage = (ImageView) view.findViewById(R.id.ivTutorial);
    }
}
