package drarorex.after8.hrm.ui.activities;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import io.realm.RealmResults;
import java.util.Calendar;

import drarorex.after8.core.RealmInstancesCore;
import drarorex.after8.hrm.R;
import drarorex.after8.hrm.TravellingHolder;
import drarorex.after8.hrm.realm.TravelSummaryTable;
import drarorex.after8.hrm.realm.VisitLocationTable;
import drarorex.after8.hrm.ui.controls.TravelAllowanceEntry;
import drarorex.after8.hrm.ui.controls.TravelExpenseCardBase;
import drarorex.after8.hrm.ui.controls.TravelExpenseEntry;
import drarorex.after8.hrm.ui.dialog.TravelExpenseTypeDialog;

import fenreno.AppDataBase;
import fenreno.DateTime;
import fenreno.data.IAsyncResult;
import fenreno.extensions.BitmapExtensions;
import fenreno.extensions.StringExtensions;
import fenreno.extensions.UriExtensions;
import fenreno.generic.datamodel.MenuDataTable;
import fenreno.generic.ui.IActivityResultHandler;
import fenreno.generic.ui.activities.CropActivity;
import fenreno.generic.ui.activities.HomeActivityBase;
import fenreno.generic.ui.controls.LiveTileBase;
import fenreno.inbuiltapps.Camera;
import fenreno.ui.ToolTipBox;
import fenreno.ui.pages.DynamicActivityBase;

public class TravelPlanCreationActivity extends TravelEntriesHolderActivity implements View.OnClickListener,IAsyncResult
{
    private Spinner _oSpnFilterExpenseID;
    private Spinner _oSpnFilterDate;
    private Spinner _oSpnFilterType;
    /**
     * Static, so a single camera instance and its capture URI are shared across all instances of
     * this activity and its tiles.
     */
    private static Camera _oCameraAddUserPhoto;
    private TextView _oTvAddNewExpenditureDetail;
    private LinearLayout _oLayoutFilters;
    private TextView _oTvFilterRearrenge;
    private ImageView _oIvCloseFilter;
    private LinearLayout _oLayoutDayWiseExpenseList;
    /**
     * Display labels for card-type filtering. They are compared as text, so they must match the
     * spinner entries exactly.
     */
    public class CardTypeConst
    {
        public final static String AllCards = "All Cards";
        public final static String DeviationCards = "Deviation Cards";
    }

    /**
     * Shows only the cards whose expense ID equals the given one, ignoring case, and hides the
     * rest. Children that are not expense cards keep their visibility.
     */
    private void showCardsAccordingExpenseId(String sExpenseId)
    {
        for (int i = 0; i < _oLayoutDayWiseExpenseList.getChildCount(); i++)
        {
            if (_oLayoutDayWiseExpenseList.getChildAt(i) instanceof TravelExpenseCardBase)
            {
                TravelExpenseCardBase oTravelExpenseCardBase = (TravelExpenseCardBase) _oLayoutDayWiseExpenseList.getChildAt(i);
                if (!oTravelExpenseCardBase.GetExpenseID().equalsIgnoreCase(sExpenseId))
                {
                    oTravelExpenseCardBase.setVisibility(View.GONE);
                }
                else
                    oTravelExpenseCardBase.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Shows only the cards dated on the given day, which is expected in dd-MMM-yyyy form.
     */
    private void showCardsAccordingDate(String sDate)
    {
        DateTime oDTDate = DateTime.Parse(sDate, "dd-MMM-yyyy");
        DateTime oDTExpenseOn = DateTime.GetEmpty();
        for (int i = 0; i < _oLayoutDayWiseExpenseList.getChildCount(); i++)
        {
            if (_oLayoutDayWiseExpenseList.getChildAt(i) instanceof TravelExpenseCardBase)
            {
                TravelExpenseCardBase oTravelExpenseCardBase = (TravelExpenseCardBase) _oLayoutDayWiseExpenseList.getChildAt(i);
                // Formatting to dd-MMM-yyyy and parsing back drops the time of day, so a 09:30 and
                // a 18:00 expense on the same day both match that day.
                if (oTravelExpenseCardBase instanceof TravelExpenseEntry)
                    oDTExpenseOn = DateTime.Parse(oTravelExpenseCardBase.GetExpenseOn().Format("dd-MMM-yyyy"), "dd-MMM-yyyy");
                else if (oTravelExpenseCardBase instanceof TravelAllowanceEntry)
                    oDTExpenseOn = DateTime.Parse(((TravelAllowanceEntry) oTravelExpenseCardBase).GetAllowanceStartDate().Format("dd-MMM-yyyy"), "dd-MMM-yyyy");
                if (!oDTExpenseOn.equals(oDTDate))
                {
                    oTravelExpenseCardBase.setVisibility(View.GONE);
                }
                else
                    oTravelExpenseCardBase.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void addCustomMenuItem(Menu oMenuActionBar)
    {
        super.addCustomMenuItem(oMenuActionBar);
        // Item ID 0 is reused; the click handler tells this item apart by its title, so the text
        // "Sync" must match the check in onCustomMenuItemClick.
        MenuItem oMenuItem = oMenuActionBar.add(0, 0, 0, "Sync");
        oMenuItem.setIcon(getResources().getDrawable(R.drawable.ic_sync_white_24dp));
        oMenuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        oMenuItem.setOnMenuItemClickListener(this);
    }

    private void initFilters()
    {
        _oLayoutFilters = (LinearLayout) findViewById(R.id.TravelPLanCreationActivity_LayoutFilters);
        _oIvCloseFilter = (ImageView) findViewById(R.id.TravelPLanCreationActivity_IvCloseFilter);
        _oSpnFilterExpenseID = (Spinner) findViewById(R.id.TravelPLanCreationActivity_SpnFilterExpenseID);
        _oSpnFilterDate = (Spinner) findViewById(R.id.TravelPLanCreationActivity_SpnFilterDate);
        _oSpnFilterType = (Spinner) findViewById(R.id.TravelPLanCreationActivity_SpnFilterType);
        _oTvFilterRearrenge = (TextView) findViewById(R.id.TravelPLanCreationActivity_TvFilterRearrenge);
        TextView oLabelDate = (TextView) findViewById(R.id.TravelPLanCreationActivity_LblExpenseDate);
        oLabelDate.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
            }
        });
        TextView oLabelType = (TextView) findViewById(R.id.TravelPLanCreationActivity_LblExpenseType);
        oLabelType.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
            }
        });
        TextView oLabelExpenseId = (TextView) findViewById(R.id.TravelPLanCreationActivity_LblExpenseID);
        oLabelExpenseId.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
            }
        });



        _oSpnFilterType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
            {
                // Index 0 is skipped, so the first entry acts as a placeholder and the selection
                // event fired when the spinner first lays out applies no filter. The same guard is
                // used on the other two filter spinners.
                if (position != 0)
                {
                    showCardsAccordingCardType(_oSpnFilterType.getSelectedItem().toString());
                    // Applying any filter also closes the filter panel and re-enables the
                    // add-expense action that is disabled while the panel is open.
                    _oLayoutFilters.setVisibility(View.GONE);
                    _oTvAddNewExpenditureDetail.setEnabled(true);
                    ShowInformationToolTip("Filter Applied", null);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent)
            {

            }
        });
        _oSpnFilterDate.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
            {
                if (position != 0)
                {
                    showCardsAccordingDate(_oSpnFilterDate.getSelectedItem().toString());
                    _oLayoutFilters.setVisibility(View.GONE);
                    _oTvAddNewExpenditureDetail.setEnabled(true);
                    ShowInformationToolTip("Filter Applied", null);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent)
            {

            }
        });
        _oSpnFilterExpenseID.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
            {
                if (position != 0)
                {
                    showCardsAccordingExpenseId(_oSpnFilterExpenseID.getSelectedItem().toString());
                    _oLayoutFilters.setVisibility(View.GONE);
                    _oTvAddNewExpenditureDetail.setEnabled(true);
                    ShowInformationToolTip("Filter Applied", null);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent)
            {

            }
        });


        // The underline makes the plain text view look like a link.
        _oTvFilterRearrenge.setText("Rearrange Card");
        _oTvFilterRearrenge.setPaintFlags(_oTvFilterRearrenge.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        _oTvFilterRearrenge.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Reordering closes the panel as the filters do, so the result is visible at once.
                RearrangeCardsDateWise();
                _oLayoutFilters.setVisibility(View.GONE);
                _oTvAddNewExpenditureDetail.setEnabled(true);
                ShowInformationToolTip("Rearranged Cards Date Wise", null);
            }
        });
        // Touching the expense list closes an open filter panel. Returning false leaves the touch
        // unconsumed, so scrolling and card clicks still work.
        _oLayoutDayWiseExpenseList.setOnTouchListener(new View.OnTouchListener()
        {
            @Override
            public boolean onTouch(View v, MotionEvent event)
            {

                if (_oLayoutFilters.getVisibility() == View.VISIBLE)
                {
                    _oLayoutFilters.setVisibility(View.GONE);
                    _oTvAddNewExpenditureDetail.setEnabled(true);
                }
                return false;
            }
        });
        _oIvCloseFilter.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The animation is attached before the panel is hidden so the hide plays the
                // push-down animation.
                _oLayoutFilters.setAnimation(new AnimationUtils().loadAnimation(TravelPlanCreationActivity.this, drarorex.after8.core.R.anim.push_down_out));
                _oTvAddNewExpenditureDetail.setEnabled(true);
                _oLayoutFilters.setVisibility(View.GONE);
            }
        });
    }

    @Override
    protected void onCustomMenuItemClick(MenuItem oMenuItem)
    {
        super.onCustomMenuItemClick(oMenuItem);
        if (oMenuItem.getTitle().equals("Sync"))
        {
            // Syncing is skipped while the travel ID is blank or a null word, meaning no plan has
            // been saved yet.
            if (StringExtensions.IsNullWhiteSpaceOrNullWord(getTravelID()) == false)
            {
                SyncInBackground(TravelPlanCreationActivity.this);
            }
        }
    }

    /**
     * Despite the name, iX is applied as a vertical offset; positive values scroll the list down.
     */
    public void ScrollExpenseList(int iX)
    {
        ScrollView oScrollView = (ScrollView) findViewById(R.id.TravelPLanCreationActivity_ScrollView);
        oScrollView.scrollBy(0, iX);
    }

    /**
     * Quick-access tile for the travel plan that is running right now, offering shortcuts to add
     * an expense, request money or log the day's work.
     */
    public class TravellingExpenseLiveTile extends LiveTileBase
    {
        private IActivityResultHandler _oIActivityResultHandler;
        public TravellingExpenseLiveTile(Context oContext, DynamicActivityBase oDynamicActivityBase, MenuDataTable oMenuDataTable)
        {
            super(oContext, oDynamicActivityBase, oMenuDataTable, 60, true, false);
            try
            {
                TravelSummaryTable oTravelSummaryTable = null;
                // Every stored travel summary is scanned; only the first row whose range contains
                // the current moment is used, so when ranges overlap the earlier row in the result
                // order wins.
                RealmResults<TravelSummaryTable> oRRTravelSummaryTable = RealmInstancesCore.GetHRMInstance().GetRealm().where(TravelSummaryTable.class).findAll();
                DateTime oCurrentDate = DateTime.Create(Calendar.getInstance());
                // Pick the travel plan whose start/end range contains the current time
                for (TravelSummaryTable oRow : oRRTravelSummaryTable)
                {
                    DateTime oStartTime = DateTime.Parse(oRow.GetTravelStartDateTime(), "dd-MMM-yyyy hh:mm:ss a");
                    DateTime oEndTime = DateTime.Parse(oRow.GetTravelEndDateTime(), "dd-MMM-yyyy hh:mm:ss a");
                    // Both ends of the range are inclusive: a current time equal to the start or
                    // the end still counts as running.
                    if ((oCurrentDate.equals(oStartTime) || oCurrentDate.after(oStartTime))
                            && (oCurrentDate.equals(oEndTime) || oCurrentDate.before(oEndTime)))
                    {
                        oTravelSummaryTable = oRow;
                        break;
                    }
                }
                // With no running plan the tile stops here without inflating its layout, so it
                // shows only a tooltip and no shortcuts.
                if (oTravelSummaryTable == null)
                {
                    ToolTipBox.ShowInformationToolTip("No Running Travel Plans", null);
                    return;
                }
                VisitLocationTable oVisitLocationTable = RealmInstancesCore.GetHRMInstance().GetRealm().where(VisitLocationTable.class).equalTo("VisitLocationID", oTravelSummaryTable.GetVisitLocationID()).findFirst();
                // A final copy is needed so the click listeners below can capture the chosen row.
                final TravelSummaryTable oRowTravelSummary = oTravelSummaryTable;
                setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                setOrientation(LinearLayout.VERTICAL);
                setPadding(10, 10, 10, 10);
                setBackgroundColor(Color.parseColor("#F5F5F5"));
                LayoutInflater oLayoutInflater = LayoutInflater.from(getContext());
                LinearLayout oLayoutMain = (LinearLayout) oLayoutInflater.inflate(R.layout.quick_access_travelling_control, null, false);
                LinearLayout.LayoutParams oLayoutParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                addView(oLayoutMain, oLayoutParam);

                TextView oTvAddExpense = (TextView) findViewById(R.id.QuickAccessTravellingControl_TvAddExpense);
                TextView oTvNeedMoney = (TextView) findViewById(R.id.QuickAccessTravellingControl_TvNeedMoney);
                TextView oTvTodaysWork = (TextView) findViewById(R.id.QuickAccessTravellingControl_TvTodaysWork);
                TextView oTvPlace = (TextView) findViewById(R.id.QuickAccessTravellingControl_TvPlace);
                TextView oTvTravellingID = (TextView) findViewById(R.id.QuickAccessTravellingControl_TvTravellingID);
                oTvTravellingID.setText("" + oTravelSummaryTable.GetTravelID());
                // The place label is set only when a matching visit location exists; otherwise it
                // keeps its layout text.
                if (oVisitLocationTable != null)
                    oTvPlace.setText(oVisitLocationTable.GetVisitLocationName() + ", " + oVisitLocationTable.GetCity());

                // Result routing for the expense photo flow. Only results tagged "AddExpensePhoto"
                // with RESULT_OK are handled, and every call returns true whether or not it
                // matched.
                _oIActivityResultHandler = new IActivityResultHandler()
                {
                    @Override
                    public boolean OnActivityResultReceived(String _sActivityResultCaller, int requestCode, int resultCode, Intent data)
                    {
                        if (_sActivityResultCaller.equals("AddExpensePhoto"))
                        {
                            if (resultCode == Activity.RESULT_OK)
                            {
                                // A result carrying a content URI is resolved to a file path,
                                // compressed and passed to CropActivity under request code 2892,
                                // whose result comes back into this same handler.
                                if (requestCode == 1 && data != null && data.getData() != null)
                                {
                                    try
                                    {
                                        Intent oIntent = new Intent(((HomeActivityBase) AppDataBase.CurrentBase().GetHomeActivity()), CropActivity.class);
                                        oIntent.putExtra("FilePath", BitmapExtensions.CompressImage(UriExtensions.GetRealPathFromUri(((HomeActivityBase) AppDataBase.CurrentBase().GetHomeActivity()), data.getData())));
                                        ((HomeActivityBase) AppDataBase.CurrentBase().GetHomeActivity()).startActivityForResult(oIntent, 2892);
                                    }
                                    catch (Exception e)
                                    {
                                        ToolTipBox.ShowErrorToolTip(e.getMessage() + "\nSorry your device does not support for crop action", null);
                                    }
                                }
                                else if (requestCode == 0)
                                {
                                    try
                                    {
                                        Intent oIntent = new Intent(((HomeActivityBase) AppDataBase.CurrentBase().GetHomeActivity()), CropActivity.class);
                                        oIntent.putExtra("FilePath", BitmapExtensions.CompressImage(_oCameraAddUserPhoto.GetCapturePhotoUri().getPath()));
                                        ((HomeActivityBase) AppDataBase.CurrentBase().GetHomeActivity()).startActivityForResult(oIntent, 2892);
                                    }
                                    catch (ActivityNotFoundException aNFE)
                                    {
                                        ToolTipBox.ShowErrorToolTip(aNFE.getMessage() + "\nSorry your device does not support for crop action", null);
                                    }
                                }
                                else if (requestCode == 2892)
                                {
                                    String sCropImagePath = data.getStringExtra("CropImagePath");
                                    if (!sCropImagePath.isEmpty())
                                    {
                                        BitmapFactory.Options oBitmapFactoryOption = new BitmapFactory.Options();

                                        Bitmap oBitmap = BitmapFactory.decodeFile(sCropImagePath, oBitmapFactoryOption);
                                        saveBitmapToSdCard(oBitmap);
                                    }
                                }
                            }
                        }
                        return true;
                    }
                };

                oTvAddExpense.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        // Each click builds a fresh holder around the running plan and shares the
                        // one result handler, so photo results from any shortcut reach the flow
                        // above.
                        TravellingHolder oTravellingHolder = new TravellingHolder(oRowTravelSummary, _oIActivityResultHandler);
                        TravelExpenseTypeDialog oTravelExpenseTypeDialog = new TravelExpenseTypeDialog(AppDataBase.CurrentBase().GetCurrentActivityContext(), oTravellingHolder);
                        oTravelExpenseTypeDialog.show();
                    }
                });
                oTvNeedMoney.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        TravellingHolder oTravellingHolder = new TravellingHolder(oRowTravelSummary, _oIActivityResultHandler);
                        oTravellingHolder.AddNewMoneyCard();
                    }
                });
                oTvTodaysWork.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        TravellingHolder oTravellingHolder = new TravellingHolder(oRowTravelSummary, _oIActivityResultHandler);
                        oTravellingHolder.AddNewWorkCard();
                    }
                });
            }
            catch (Exception e)
            {
                // Any failure while building the tile is logged and shown as a developer tooltip,
                // leaving the tile partly built.
                e.printStackTrace();
                TravelPlanCreationActivity.this.ShowDeveloperToolTip(e.getMessage(), null);
            }
        }

        @Override
        public void AsyncCallback(Object oSender, Object oValue)
        {
            super.AsyncCallback(oSender, oValue);
        }
    }
}
