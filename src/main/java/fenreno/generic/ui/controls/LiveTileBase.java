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
	String _sMenuID;

	public LiveTileBase(Context oContext, final DynamicActivityBase oDynamicActivityBase, final MenuDataTable oMenuDataTable, final int iRefreshInSeconds, boolean bIsLongClickListenerRequired, boolean bIsClickListenerRequired)
	{
		super(oContext);

		_sMenuID = oMenuDataTable.GetMenuID();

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

		if (iRefreshInSeconds > 0)
		{
			Timer timer = new Timer();

			timer.schedule(new TimerTask()
			{
				@Override
				public void run()
				{
					oDynamicActivityBase.GetLiveTileDataAsync();
				}
			}, 10000, iRefreshInSeconds * 1000);
		}
		else
			oDynamicActivityBase.GetLiveTileDataAsync();
	}

	protected void removeQuickAccessTile()
	{
		new QuestionDialog().Show("Confirmation", "Unpinned From Quick Access", new IQuestionDialogClickListener()
		{
			@Override
			public void OnYesClick()
			{
				String sTaskBarMenuList = File.ReadAllText(LocalStorageFileURLConst.QuickAccessMenuFileURL);

				if (StringExtensions.NotIsNullOrWhiteSpace(sTaskBarMenuList) && !StringExtensions.IsErrorMessageString(sTaskBarMenuList))
				{
					sTaskBarMenuList=sTaskBarMenuList.replace(_sMenuID + "\n","");

					if (sTaskBarMenuList.isEmpty())
						File.Delete(LocalStorageFileURLConst.QuickAccessMenuFileURL);
					else
						File.WriteAllText(LocalStorageFileURLConst.QuickAccessMenuFileURL,sTaskBarMenuList);
				}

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
