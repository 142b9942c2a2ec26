/*
 * Builds a menu tile. It is a rounded card with a two-line title taken from the menu entry, a
 * two-line description, and a bottom row that holds an icon chosen by landing page and a bold
 * counter that starts at "0". The base constructor registers the tile as the activity's live-tile
 * data callback. It is given a 15-second refresh period and has both click and long-click handling
 * turned on. When a LiveTileDataModel reaches AsyncCallback, the counter and description texts are
 * replaced, and any other value is ignored.
 */
package fenreno.generic.ui.controls;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.CardView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import fenreno.generic.datamodel.LiveTileDataModel;
import fenreno.generic.datamodel.MenuDataTable;
import fenreno.ui.pages.DynamicActivityBase;

public class LiveTile extends LiveTileBase
{
	/**
	 * Counter and description are fields because AsyncCallback rewrites them after construction;
	 * the title is set only once, from the menu entry.
	 */
	TextView _oTVTitle,_oTVCounter,_oTvDescription;

	public LiveTile(final Context oHolderContext, final DynamicActivityBase oDynamicActivityBase, final MenuDataTable oMenuDataTable)
	{
		// A period of 15 makes the base start a timer: the first fetch comes after 10000 ms, then
		// one every 15000 ms. The two true flags turn on long-click unpinning and click-to-open.
		super(oHolderContext, oDynamicActivityBase, oMenuDataTable,15,true,true);

		// A failure while building is printed and swallowed, so the constructor still returns a
		// tile, possibly with only part of its views.
		try
		{
			this.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			this.setOrientation(LinearLayout.VERTICAL);
			this.setPadding(4,4,4,4);

			CardView oCardView = new CardView(oHolderContext);
			oCardView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
			oCardView.setRadius(12);
			oCardView.setContentPadding(4,4,4,4);
			addView(oCardView);

			LinearLayout oLinearLayoutCardViewContent = new LinearLayout(oHolderContext);
			oLinearLayoutCardViewContent.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			oLinearLayoutCardViewContent.setOrientation(LinearLayout.VERTICAL);
			oLinearLayoutCardViewContent.setBackgroundColor(oDynamicActivityBase.GetLiveTileBackcolor());
			oLinearLayoutCardViewContent.setPadding(2,2,2,2);
			oCardView.addView(oLinearLayoutCardViewContent);

			_oTVTitle=new TextView(oHolderContext);
			_oTVTitle.setMaxLines(2);
			_oTVTitle.setMinLines(2);
			_oTVTitle.setTextColor(oDynamicActivityBase.GetLiveTileTextcolor());
			_oTVTitle.setPadding(6,4,6,4);
			_oTVTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);

			_oTVCounter=new TextView(oHolderContext);
			_oTVCounter.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			_oTVCounter.setGravity(Gravity.END);
			_oTVCounter.setTextColor(oDynamicActivityBase.GetLiveTileTextcolor());
			_oTVCounter.setText("0");
			_oTVCounter.setPadding(6,4,6,4);
			_oTVCounter.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 22);
			_oTVCounter.setTypeface(Typeface.DEFAULT, Typeface.BOLD);

			_oTvDescription = new TextView(oHolderContext);
			_oTvDescription.setMaxLines(2);
			_oTvDescription.setTextColor(oDynamicActivityBase.GetLiveTileTextcolor());
			_oTvDescription.setMinLines(2);
			_oTvDescription.setPadding(6,4,6,4);
			_oTvDescription.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);

			ImageView oIVIcon=new ImageView(oHolderContext);
			try
			{
				// The drawable name comes from the lowercased landing page, e.g. "Orders" gives
				// "menu_icon_orders". The inner catch means a null landing page or a failed lookup
				// leaves the icon blank without aborting the rest of the tile.
				oIVIcon.setImageResource(getResources().getIdentifier("menu_icon_" + oMenuDataTable.GetLandingPage().toLowerCase(), "drawable", oHolderContext.getPackageName()));
			}
			catch (Exception ignored) { }

			// The order of these addView calls sets the vertical order: title, then description,
			// then the bottom row.
			oLinearLayoutCardViewContent.addView(_oTVTitle);
			oLinearLayoutCardViewContent.addView(_oTvDescription);

			LinearLayout oLayoutBottom = new LinearLayout(oHolderContext);
			oLayoutBottom.setOrientation(LinearLayout.HORIZONTAL);
			oLayoutBottom.setPadding(4,4,4,4);
			oLayoutBottom.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

			oLinearLayoutCardViewContent.addView(oLayoutBottom);
			oLayoutBottom.addView(oIVIcon);
			// The counter sits after the icon and takes the rest of the row's width, so
			// Gravity.END pushes its text to the right edge.
			oLayoutBottom.addView(_oTVCounter);

			_oTVTitle.setText(oMenuDataTable.GetMenuName());
		}
		catch (Exception oException)
		{
			oException.printStackTrace();
		}
	}

	@Override
	public void AsyncCallback(Object oSender, Object oValue)
	{
		// The type check keeps unrelated payloads delivered through the shared callback from
		// touching the views.
		if (oValue instanceof LiveTileDataModel)
		{
			LiveTileDataModel oLiveTileDataModel = (LiveTileDataModel) oValue;

			_oTVCounter.setText(oLiveTileDataModel.GetCounter());
			_oTvDescription.setText(oLiveTileDataModel.GetDescription());
		}
	}
}
