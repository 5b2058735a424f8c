/*
 * Handles a tap on a shop-the-look header image: makes the tapped item the only selected one,
 * refreshes the header list, loads the tapped item's image into the stored image view, and then
 * passes the click on to the delegate. Selection state lives on the shared items list, which the
 * adapter reads when it redraws.
 */
package logging;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.analytics.AnalyticsEvents;

import app.home.banners.ShopToLookHeaderAdapter;

import com.belrator.android.network.model.combine.ShopToLookHeaderListItem;
import com.belrator.android.network.model.combine.ShopToLookHeaderListItemInterface;
import com.santalu.aspectratioimageview.AspectRatioImageView;

import java.util.ArrayList;

public final class ShopToLookClickListener implements ShopToLookHeaderListItemInterface
{
	public final ArrayList items;
	public final RecyclerView recyclerView;
	public final ImageView imageView;
	public final ShopToLookHeaderListItemInterface delegate;

	public ShopToLookClickListener( AspectRatioImageView imageView,
	                                RecyclerView recyclerView,
	                                ShopToLookHeaderListItemInterface delegate,
	                                ArrayList items)
	{
		this.items = items;
		this.recyclerView = recyclerView;
		this.imageView = imageView;
		this.delegate = delegate;
	}

	@Override
	public void onShopToLookHeaderListItemImageClicked( ShopToLookHeaderListItem clickedItem )
	{
		// The raw list is read as ShopToLookHeaderListItem elements; any other element type throws
		// ClassCastException inside this loop.
		Iterable<ShopToLookHeaderListItem> iterable = items;
		for ( ShopToLookHeaderListItem item: iterable )
			item.setSelected( false );

		// Clearing every item first and then selecting the tapped one leaves exactly that item
		// selected, even if it is not in the list.
		clickedItem.setSelected( true );

		RecyclerView.Adapter adapter = recyclerView.getAdapter();
		// Only a ShopToLookHeaderAdapter is refreshed; a null or different adapter is left alone.
		if( !(adapter instanceof ShopToLookHeaderAdapter) ) adapter = null;

		if( adapter != null ) adapter.notifyDataSetChanged();

		ImageView view = imageView;
		AnalyticsEvents.loadRoundedImage( view.getContext(), clickedItem.getImageUrl(), view );

		// The delegate runs last, after selection, list refresh and image loading are done.
		this.delegate.onShopToLookHeaderListItemImageClicked( clickedItem );
	}
}
