/*
 * Base view for tiles tied to one menu entry. It stores the menu ID and the activity, registers
 * itself as the activity's live-tile data callback, and then either starts a repeating fetch timer
 * or asks for data once. The timer follows window attachment: it is cancelled on detach and
 * started again on reattach while the period is positive. An optional click opens the menu's
 * activity through the home activity. An optional long click asks for confirmation, removes the
 * menu ID from the quick-access file and takes the tile out of its parent. AsyncCallback is empty
 * here so that subclasses can override it.
 */
package fenreno.generic.ui.controls;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.Timer;
import java.util.TimerTask;

import fenreno.AppDataBase;
import fenreno.extensions.StringExtensions;
import fenreno.generic.constants.LocalStorageFileURLConst;
import fenreno.generic.datamodel.MenuDataTable;
import fenreno.generic.ui.activities.HomeActivityBase;
import fenreno.io.File;
import fenreno.ui.IAsyncCallback;
import fenreno.ui.IQuestionDialogClickListener;
import fenreno.ui.QuestionDialog;
import fenreno.ui.pages.DynamicActivityBase;

public class LiveTileBase extends LinearLayout implements IAsyncCallback
{
	/**
	 * Compared line by line with the quick-access file when the tile is unpinned.
	 */
	String _sMenuID;

	/**
	 * Null whenever no timer is running; onAttachedToWindow relies on that to decide whether to
	 * start one.
	 */
	Timer _oTimer;

	DynamicActivityBase _oDynamicActivityBase;

	/**
	 * Seconds between fetches; zero or less means one immediate fetch at construction and no
	 * timer.
	 */
	int _iRefreshInSeconds;

	public LiveTileBase(Context oContext, final DynamicActivityBase oDynamicActivityBase, final MenuDataTable oMenuDataTable, final int iRefreshInSeconds, boolean bIsLongClickListenerRequired, boolean bIsClickListenerRequired)
	{
		super(oContext);

		_sMenuID = oMenuDataTable.GetMenuID();

		_oDynamicActivityBase = oDynamicActivityBase;

		_iRefreshInSeconds = iRefreshInSeconds;

		oDynamicActivityBase.SetLiveTileDataCallback(this);

		if (bIsClickListenerRequired)
			setOnClickListener(new OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					((HomeActivityBase) AppDataBase.CurrentBase().GetHomeActivity()).OpenActivity(oMenuDataTable);
				}
			});

		if (bIsLongClickListenerRequired)
			setOnLongClickListener(new OnLongClickListener()
			{
				@Override
				public boolean onLongClick(View v)
				{
					removeQuickAccessTile();

					return true;
				}
			});

		// E.g. 15 starts the timer, while 0 calls GetLiveTileDataAsync once right away.
		if (iRefreshInSeconds > 0)
		{
			startRefreshTimer();
		}
		else
			oDynamicActivityBase.GetLiveTileDataAsync();
	}

	/**
	 * The first run comes after a fixed 10000 ms, then the period is _iRefreshInSeconds * 1000,
	 * e.g. 15 gives 15000 ms. Timer tasks run on the Timer's own background thread, not the UI
	 * thread.
	 */
	private void startRefreshTimer()
	{
		_oTimer = new Timer();

		_oTimer.schedule(new TimerTask()
		{
			@Override
			public void run()
			{
				_oDynamicActivityBase.GetLiveTileDataAsync();
			}
		}, 10000, _iRefreshInSeconds * 1000);
	}

	@Override
	protected void onAttachedToWindow()
	{
		super.onAttachedToWindow();

		// The constructor has usually started a timer already, so the null check prevents a second
		// one on the first attach; after a detach the field is null and the timer restarts.
		if (_oTimer == null && _iRefreshInSeconds > 0)
			startRefreshTimer();
	}

	@Override
	protected void onDetachedFromWindow()
	{
		if (_oTimer != null)
		{
			// Cancelling stops fetches once the tile leaves the window; clearing the field lets a
			// later attach start a fresh timer.
			_oTimer.cancel();
			_oTimer = null;
		}

		super.onDetachedFromWindow();
	}

	protected void removeQuickAccessTile()
	{
		new QuestionDialog().Show("Confirmation", "Unpinned From Quick Access", new IQuestionDialogClickListener()
		{
			@Override
			public void OnYesClick()
			{
				// The file holds one menu ID per line.
				String sTaskBarMenuList = File.ReadAllText(LocalStorageFileURLConst.QuickAccessMenuFileURL);

				if (StringExtensions.NotIsNullOrWhiteSpace(sTaskBarMenuList) && !StringExtensions.IsErrorMessageString(sTaskBarMenuList))
				{
					StringBuilder oRemaining = new StringBuilder();

					// Every line equal to this ID is dropped, duplicates included, e.g. "A\nB\nA"
					// without A becomes "B\n".
					for (String sLine : sTaskBarMenuList.split("\n"))
						if (!sLine.equals(_sMenuID))
							oRemaining.append(sLine).append("\n");

					sTaskBarMenuList = oRemaining.toString();

					// When no other IDs remain, the file is deleted rather than left empty.
					if (sTaskBarMenuList.isEmpty())
						File.Delete(LocalStorageFileURLConst.QuickAccessMenuFileURL);
					else
						File.WriteAllText(LocalStorageFileURLConst.QuickAccessMenuFileURL,sTaskBarMenuList);
				}

				// The view is removed even when the file was missing or unreadable; a missing
				// parent is printed and ignored.
				try
				{
					((ViewGroup)LiveTileBase.this.getParent()).removeView(LiveTileBase.this);
				}
				catch (Exception oException)
				{
					oException.printStackTrace();
				}
			}

			@Override
			public void OnNoClick()
			{

			}
		});
	}

	@Override
	public void AsyncCallback(Object oSender, Object oValue)
	{
		//This is an Empty Function
	}
}
