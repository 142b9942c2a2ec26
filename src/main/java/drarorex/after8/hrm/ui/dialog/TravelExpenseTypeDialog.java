/*
 * Offers travel expense categories as coloured, bold, white-text labels in an untitled dialog;
 * picking one, by tap or by a spoken result, reports that label's tag string and closes the
 * dialog. onCreate sets the layout and calls initControls. initControls looks up the 25 labels,
 * installs a VoiceQuestions strip, styles the labels, makes this dialog their click listener and
 * gives each a tag. onClick and AddCardFromVoiceCommand both send the tag to the TravellingHolder
 * when one was given, and otherwise to the context cast to TravelPlanCreationActivity. Callers
 * receive the tag, not the label's visible text.
 */
package drarorex.after8.hrm.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import drarorex.after8.hrm.R;
import drarorex.after8.hrm.TravellingHolder;
import drarorex.after8.hrm.ui.activities.TravelPlanCreationActivity;
import drarorex.after8.hrm.ui.controls.VoiceQuestions;

public class TravelExpenseTypeDialog extends Dialog implements View.OnClickListener {

    /**
     * Expense-category labels; each one's tag, set at the end of initControls, is the value
     * reported when it is chosen.
     */
    private TextView _oTvFlight, _oTvTrain, _oTvTrainWithMeal, _oTvTravelBus, _oTvTaxiCab, _oTvLocalConveyance, _oTvOwnCar,_oTvOwnBike,
            _oTvParkingCharges,_oTvMaterialLuggage,_oTvHotel,_oTvSelfArrangement,_oTvGuestHouseBooking,_oTvSnackLunchDinner,_oTvWater,
    _oTvLiqueur,_oTvEntertainment,_oTvOtherThanAbove,_oTvVisaCharges,_oTvPersonalLuggage,_oTvPersonalInsurance,_oTvMaterialInsurance,
            _oTvPhone,_oTvColleagueExpense,_oTvOutofPocket;

    private ImageView _oIvClose;
    /**
     * The root layout is what AddCardFromVoiceCommand scans for matching labels; the VR strip only
     * hosts the VoiceQuestions view.
     */
    private LinearLayout _oLayoutDialogRoot, _oLayoutVRStrip;

    /**
     * Cast to TravelPlanCreationActivity whenever no TravellingHolder was supplied.
     */
    Context _oContext;
    /**
     * Optional receiver of the chosen tag; it stays null with the one-argument constructor, and
     * selections then go to the activity.
     */
    private TravellingHolder _oTravellingHolder;


    /**
     * With this constructor every selection is routed to the context, so it must be a
     * TravelPlanCreationActivity or the cast throws ClassCastException.
     */
    public TravelExpenseTypeDialog(@NonNull Context oContext) {
        super(oContext);
        this._oContext = oContext;
    }

    /**
     * When oTravellingHolder is non-null it takes every selection, and the context can then be any
     * Context.
     */
    public TravelExpenseTypeDialog(@NonNull Context oContext, TravellingHolder oTravellingHolder)
    {
        super(oContext);
        this._oContext = oContext;
        this._oTravellingHolder = oTravellingHolder;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature must come before setContentView, or Android throws an
        // AndroidRuntimeException.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.travel_expense_type_dialog);
        // initControls has to follow setContentView, because findViewById finds nothing before the
        // content view exists.
        initControls();
    }

    private void initControls() {
        _oTvFlight = (TextView)findViewById(R.id.TravelExpenseTypeDialog_TvFlight);
        _oTvTrain = (TextView)findViewById(R.id.TravelExpenseTypeDialog_TvTrain);
        _oTvTrainWithMeal = (TextView)findViewById(R.id.TravelExpenseTypeDialog_TvTrainWithMeal);
        _oTvTravelBus = (TextView)findViewById(R.id.TravelExpenseTypeDialog_TvTravelBus);
        _oTvTaxiCab = (TextView)findViewById(R.id.TravelExpenseTypeDialog_TvTaxiCab);
        _oTvLocalConveyance = (TextView)findViewById(R.id.TravelExpenseTypeDialog_TvLocalConveyance);
        _oTvOwnCar = (TextView)findViewById(R.id.TravelExpenseTypeDialog_TvOwnCar);
        _oTvOwnBike = (TextView)findViewById(R.id.TravelExpenseTypeDialog_TvOwnBike);
        _oTvParkingCharges = (TextView)findViewById(R.id.TravelExpenseTypeDialog_TvParkingCharges);
        _oTvMaterialLuggage = (TextView)findViewById(R.id.TravelExpenseTypeDialog_TvMaterialLuggage);
        _oTvHotel = (TextView)findViewById(R.id.TravelExpenseTypeDialog_TvHotel);
        _oTvSelfArrangement = (TextView)findViewById(R.id.TravelExpenseTypeDialog_TvSelfArrangement);
        _oTvGuestHouseBooking = (TextView)findViewById(R.id.TravelExpenseTypeDialog_TvGuestHouseBooking);
        _oTvSnackLunchDinner = (TextView)findViewById(R.id.TravelExpenseTypeDialog_TvSnackLunchDinner);
        _oTvWater = (TextView)findViewById(R.id.TravelExpenseTypeDialog_TvWater);
        _oTvLiqueur = (TextView)findViewById(R.id.TravelExpenseTypeDialog_TvLiqueur);
        _oTvEntertainment = (TextView)findViewById(R.id.TravelExpenseTypeDialog_TvEntertainment);
        _oTvOtherThanAbove = (TextView)findViewById(R.id.TravelExpenseTypeDialog_TvOtherThanAbove);
        _oTvVisaCharges = (TextView)findViewById(R.id.TravelExpenseTypeDialog_TvVisaCharges);
        _oTvPersonalLuggage = (TextView)findViewById(R.id.TravelExpenseTypeDialog_TvPersonalLuggage);
        _oTvPersonalInsurance = (TextView)findViewById(R.id.TravelExpenseTypeDialog_TvPersonalInsurance);
        _oTvMaterialInsurance = (TextView)findViewById(R.id.TravelExpenseTypeDialog_TvMaterialInsurance);
        _oTvPhone = (TextView)findViewById(R.id.TravelExpenseTypeDialog_TvPhone);
        _oTvColleagueExpense = (TextView)findViewById(R.id.TravelExpenseTypeDialog_TvColleagueExpense);
        _oTvOutofPocket = (TextView)findViewById(R.id.TravelExpenseTypeDialog_TvOutofPocket);

        _oIvClose=(ImageView)findViewById(R.id.TravelExpenseTypeDialog_IvClose);
        _oLayoutVRStrip=(LinearLayout)findViewById(R.id.TravelExpenseTypeDialog_VRStrip);
        _oLayoutDialogRoot=(LinearLayout)findViewById(R.id.TravelExpenseTypeDialog_LayoutDialogRoot);

        // The strip is built with this dialog; AddCardFromVoiceCommand is the public method that
        // matches a spoken result against the labels.
        VoiceQuestions oQVoiceQuestions = new VoiceQuestions(_oContext, this);

        // Clearing the strip first makes sure it holds only this one VoiceQuestions view.
        _oLayoutVRStrip.removeAllViews();
        _oLayoutVRStrip.addView(oQVoiceQuestions);

        oQVoiceQuestions.AddQuestion(0, "Travel Expense","Train");
        // Styling runs after every label field is assigned; each label's background must be a
        // GradientDrawable, or the casts in setColorToDialogElement throw.
        setColorToDialogElement();
        setDialogElementTextColor(Color.WHITE);
        makeDialogElementTextBold();

        // All 25 labels share the single onClick below, which tells them apart only by tag.
        _oTvFlight.setOnClickListener(this);
        _oTvTrain.setOnClickListener(this);
        _oTvTrainWithMeal.setOnClickListener(this);
        _oTvTravelBus.setOnClickListener(this);
        _oTvTaxiCab.setOnClickListener(this);
        _oTvLocalConveyance.setOnClickListener(this);
        _oTvOwnCar.setOnClickListener(this);
        _oTvOwnBike.setOnClickListener(this);
        _oTvParkingCharges.setOnClickListener(this);
        _oTvMaterialLuggage.setOnClickListener(this);
        _oTvHotel.setOnClickListener(this);
        _oTvSelfArrangement.setOnClickListener(this);
        _oTvGuestHouseBooking.setOnClickListener(this);
        _oTvSnackLunchDinner.setOnClickListener(this);
        _oTvWater.setOnClickListener(this);
        _oTvLiqueur.setOnClickListener(this);
        _oTvEntertainment.setOnClickListener(this);
        _oTvOtherThanAbove.setOnClickListener(this);
        _oTvVisaCharges.setOnClickListener(this);
        _oTvPersonalLuggage.setOnClickListener(this);
        _oTvPersonalInsurance.setOnClickListener(this);
        _oTvMaterialInsurance.setOnClickListener(this);
        _oTvPhone.setOnClickListener(this);
        _oTvColleagueExpense.setOnClickListener(this);
        _oTvOutofPocket.setOnClickListener(this);

        // The close icon dismisses the dialog without reporting any category.
        _oIvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // The tag, not the field name, decides what is reported: for example _oTvSelfArrangement
        // reports "Daily Allowance" and _oTvSnackLunchDinner reports "Food". The tags are set in
        // this same method before any click can arrive, so onClick always finds one.
        _oTvFlight.setTag("Flight");
        _oTvTrain.setTag("Train");
        _oTvTrainWithMeal.setTag("Train With Meals");
        _oTvTravelBus.setTag("Travel");
        _oTvTaxiCab.setTag("Taxi");
        _oTvLocalConveyance.setTag("Local Conveyance");
        _oTvOwnCar.setTag("Own Car");
        _oTvOwnBike.setTag("Own Motorcycle");
        _oTvParkingCharges.setTag("Parking Charges");
        _oTvMaterialLuggage.setTag("Material Luggage");
        _oTvHotel.setTag("Hotel");
        _oTvSelfArrangement.setTag("Daily Allowance");
        _oTvGuestHouseBooking.setTag("Guest House Allowance");
        _oTvSnackLunchDinner.setTag("Food");
        _oTvWater.setTag("Water");
        _oTvLiqueur.setTag("Liqueur");
        _oTvEntertainment.setTag("Entertainment");
        _oTvOtherThanAbove.setTag("Other");
        _oTvVisaCharges.setTag("Visa Charges");
        _oTvPersonalLuggage.setTag("Personal Luggage");
        _oTvPersonalInsurance.setTag("Personal Insurance");
        _oTvMaterialInsurance.setTag("Material Insurance");
        _oTvPhone.setTag("Phone");
        _oTvColleagueExpense.setTag("Colleague Expense");
        _oTvOutofPocket.setTag("Out Of Pocket");
    }

    /**
     * Only the labels use this listener, and each has a tag, so v.getTag() is non-null here. The
     * holder takes priority over the activity, and the dialog closes after either branch.
     */
    @Override
    public void onClick(View v) {
        if(_oTravellingHolder !=null) {
            _oTravellingHolder.OnExpenseTypeClicked(v.getTag().toString());
        } else {
            ((TravelPlanCreationActivity)_oContext).OnExpenseTypeClicked(v.getTag().toString());
        }
        dismiss();
    }

    /**
     * Fills each label's shape background with a fixed colour. Labels that share a value form
     * visual groups: for example the first five transport labels share one colour, and Hotel,
     * SelfArrangement and GuestHouseBooking share another.
     */
    private void setColorToDialogElement() {
        GradientDrawable oFlightBackground = (GradientDrawable) _oTvFlight.getBackground();
        oFlightBackground.setColor(Color.parseColor("#008080"));

        GradientDrawable oTrainBackground = (GradientDrawable) _oTvTrain.getBackground();
        oTrainBackground.setColor(Color.parseColor("#008080"));

        GradientDrawable oTrainWithMealBackground = (GradientDrawable) _oTvTrainWithMeal.getBackground();
        oTrainWithMealBackground.setColor(Color.parseColor("#008080"));

        GradientDrawable oTravelBusBackground = (GradientDrawable) _oTvTravelBus.getBackground();
        oTravelBusBackground.setColor(Color.parseColor("#008080"));

        GradientDrawable oTaxiCabBackground = (GradientDrawable) _oTvTaxiCab.getBackground();
        oTaxiCabBackground.setColor(Color.parseColor("#008080"));

        GradientDrawable oLocalConveyanceBackground = (GradientDrawable) _oTvLocalConveyance.getBackground();
        oLocalConveyanceBackground.setColor(Color.parseColor("#032A6B"));

        GradientDrawable oOwnCarBackground = (GradientDrawable) _oTvOwnCar.getBackground();
        oOwnCarBackground.setColor(Color.parseColor("#708090"));

        GradientDrawable oOwnBikeBackground = (GradientDrawable) _oTvOwnBike.getBackground();
        oOwnBikeBackground.setColor(Color.parseColor("#708090"));

        GradientDrawable oParkingChargesBackground = (GradientDrawable) _oTvParkingCharges.getBackground();
        oParkingChargesBackground.setColor(Color.parseColor("#FF5722"));

        GradientDrawable oMaterialLuggageBackground = (GradientDrawable) _oTvMaterialLuggage.getBackground();
        oMaterialLuggageBackground.setColor(Color.parseColor("#00b050"));

        GradientDrawable oHotelBackground = (GradientDrawable) _oTvHotel.getBackground();
        oHotelBackground.setColor(Color.parseColor("#E91E63"));

        GradientDrawable oSelfArrangementBackground = (GradientDrawable) _oTvSelfArrangement.getBackground();
        oSelfArrangementBackground.setColor(Color.parseColor("#E91E63"));

        GradientDrawable oGuestHouseBookingBackground = (GradientDrawable) _oTvGuestHouseBooking.getBackground();
        oGuestHouseBookingBackground.setColor(Color.parseColor("#E91E63"));

        GradientDrawable oSnackLunchDinnerBackground = (GradientDrawable) _oTvSnackLunchDinner.getBackground();
        oSnackLunchDinnerBackground.setColor(Color.parseColor("#FFAB00"));

        GradientDrawable oWaterBackground = (GradientDrawable) _oTvWater.getBackground();
        oWaterBackground.setColor(Color.parseColor("#FFAB00"));

        GradientDrawable oLiqueurBackground = (GradientDrawable) _oTvLiqueur.getBackground();
        oLiqueurBackground.setColor(Color.parseColor("#FFAB00"));

        GradientDrawable oEntertainmentBackground = (GradientDrawable) _oTvEntertainment.getBackground();
        oEntertainmentBackground.setColor(Color.parseColor("#708090"));

        GradientDrawable oOtherThanAboveBackground = (GradientDrawable) _oTvOtherThanAbove.getBackground();
        oOtherThanAboveBackground.setColor(Color.parseColor("#708090"));

        GradientDrawable oVisaChargesBackground = (GradientDrawable) _oTvVisaCharges.getBackground();
        oVisaChargesBackground.setColor(Color.parseColor("#FF5722"));

        GradientDrawable oPersonalLuggageBackground = (GradientDrawable) _oTvPersonalLuggage.getBackground();
        oPersonalLuggageBackground.setColor(Color.parseColor("#FF5722"));

        GradientDrawable oPersonalInsuranceBackground = (GradientDrawable) _oTvPersonalInsurance.getBackground();
        oPersonalInsuranceBackground.setColor(Color.parseColor("#FF5722"));

        GradientDrawable oMaterialInsuranceBackground = (GradientDrawable) _oTvMaterialInsurance.getBackground();
        oMaterialInsuranceBackground.setColor(Color.parseColor("#00b050"));

        GradientDrawable oPhoneBackground = (GradientDrawable) _oTvPhone.getBackground();
        oPhoneBackground.setColor(Color.parseColor("#708090"));

        GradientDrawable oColleagueExpenseBackground = (GradientDrawable) _oTvColleagueExpense.getBackground();
        oColleagueExpenseBackground.setColor(Color.parseColor("#708090"));

        GradientDrawable oOutofPocketBackground = (GradientDrawable) _oTvOutofPocket.getBackground();
        oOutofPocketBackground.setColor(Color.parseColor("#708090"));
    }

    /**
     * Called once from initControls with Color.WHITE, so all labels get the same text colour over
     * their coloured backgrounds.
     */
    private void setDialogElementTextColor(int iColorToSet) {
        _oTvFlight.setTextColor(iColorToSet);
        _oTvTrain.setTextColor(iColorToSet);
        _oTvTrainWithMeal.setTextColor(iColorToSet);
        _oTvTravelBus.setTextColor(iColorToSet);
        _oTvTaxiCab.setTextColor(iColorToSet);
        _oTvLocalConveyance.setTextColor(iColorToSet);
        _oTvOwnCar.setTextColor(iColorToSet);
        _oTvOwnBike.setTextColor(iColorToSet);
        _oTvParkingCharges.setTextColor(iColorToSet);
        _oTvMaterialLuggage.setTextColor(iColorToSet);
        _oTvHotel.setTextColor(iColorToSet);
        _oTvSelfArrangement.setTextColor(iColorToSet);
        _oTvGuestHouseBooking.setTextColor(iColorToSet);
        _oTvSnackLunchDinner.setTextColor(iColorToSet);
        _oTvWater.setTextColor(iColorToSet);
        _oTvLiqueur.setTextColor(iColorToSet);
        _oTvEntertainment.setTextColor(iColorToSet);
        _oTvOtherThanAbove.setTextColor(iColorToSet);
        _oTvVisaCharges.setTextColor(iColorToSet);
        _oTvPersonalLuggage.setTextColor(iColorToSet);
        _oTvPersonalInsurance.setTextColor(iColorToSet);
        _oTvMaterialInsurance.setTextColor(iColorToSet);
        _oTvPhone.setTextColor(iColorToSet);
        _oTvColleagueExpense.setTextColor(iColorToSet);
        _oTvOutofPocket.setTextColor(iColorToSet);
    }

    /**
     * Returns true only when a label matched sResult and was reported; the dialog is then
     * dismissed. It walks the root layout's children in order and considers only TextViews that
     * carry a tag, and the first match wins. Example: a tagged label reading "Taxi / Cab" with
     * result "cab" splits into "Taxi " and " Cab", the trimmed "Cab" matches ignoring case, and
     * that label's tag is reported.
     */
    public boolean AddCardFromVoiceCommand(String sResult)
    {
        boolean bIsAdded = false;
        // An empty result skips the scan entirely and returns false.
        if (!sResult.isEmpty()) {
            // Only direct children of the root are examined, so a label nested inside an inner
            // layout is never matched.
            for (int iIndex = 0; iIndex < _oLayoutDialogRoot.getChildCount(); iIndex++) {
                if (_oLayoutDialogRoot.getChildAt(iIndex) instanceof TextView) {
                    TextView oTextView = (TextView) _oLayoutDialogRoot.getChildAt(iIndex);
                    if (oTextView.getTag() != null) {
                        // Text containing "/" is treated as several alternative spoken names, each
                        // checked separately.
                        if (oTextView.getText().toString().contains("/")) {
                            String[] sSplitResult = oTextView.getText().toString().split("/");
                            for (String sText : sSplitResult) {
                                // Only the split parts are trimmed; sResult itself is compared as
                                // given, so surrounding spaces in it stop any match.
                                if (sText.trim().equalsIgnoreCase(sResult)) {
                                    if(_oTravellingHolder !=null) {
                                        _oTravellingHolder.OnExpenseTypeClicked(oTextView.getTag().toString());
                                    } else {
                                        ((TravelPlanCreationActivity)_oContext).OnExpenseTypeClicked(oTextView.getTag().toString());
                                    }
                                    dismiss();
                                    bIsAdded = true;
                                    // This break leaves only the loop over the parts, so the
                                    // bIsAdded check below is needed to stop the outer scan as
                                    // well.
                                    break;
                                }
                            }
                            if (bIsAdded) {
                                break;
                            }
                        } else if (oTextView.getText().toString().equalsIgnoreCase(sResult)) {
                            if(_oTravellingHolder !=null) {
                                _oTravellingHolder.OnExpenseTypeClicked(oTextView.getTag().toString());
                            } else {
                                ((TravelPlanCreationActivity)_oContext).OnExpenseTypeClicked(oTextView.getTag().toString());
                            }
                            dismiss();
                            bIsAdded = true;
                            break;
                        }
                    }
                }
            }
        }
        // Stays false when sResult is empty or no tagged TextView child matched; the dialog then
        // remains open.
        return bIsAdded;
    }

    /**
     * Gives all 25 labels the default bold typeface; called once from initControls after the
     * colours are set.
     */
    private void makeDialogElementTextBold() {
        _oTvFlight.setTypeface(Typeface.DEFAULT_BOLD);
        _oTvTrain.setTypeface(Typeface.DEFAULT_BOLD);
        _oTvTrainWithMeal.setTypeface(Typeface.DEFAULT_BOLD);
        _oTvTravelBus.setTypeface(Typeface.DEFAULT_BOLD);
        _oTvTaxiCab.setTypeface(Typeface.DEFAULT_BOLD);
        _oTvLocalConveyance.setTypeface(Typeface.DEFAULT_BOLD);
        _oTvOwnCar.setTypeface(Typeface.DEFAULT_BOLD);
        _oTvOwnBike.setTypeface(Typeface.DEFAULT_BOLD);
        _oTvParkingCharges.setTypeface(Typeface.DEFAULT_BOLD);
        _oTvMaterialLuggage.setTypeface(Typeface.DEFAULT_BOLD);
        _oTvHotel.setTypeface(Typeface.DEFAULT_BOLD);
        _oTvSelfArrangement.setTypeface(Typeface.DEFAULT_BOLD);
        _oTvGuestHouseBooking.setTypeface(Typeface.DEFAULT_BOLD);
        _oTvSnackLunchDinner.setTypeface(Typeface.DEFAULT_BOLD);
        _oTvWater.setTypeface(Typeface.DEFAULT_BOLD);
        _oTvLiqueur.setTypeface(Typeface.DEFAULT_BOLD);
        _oTvEntertainment.setTypeface(Typeface.DEFAULT_BOLD);
        _oTvOtherThanAbove.setTypeface(Typeface.DEFAULT_BOLD);
        _oTvVisaCharges.setTypeface(Typeface.DEFAULT_BOLD);
        _oTvPersonalLuggage.setTypeface(Typeface.DEFAULT_BOLD);
        _oTvPersonalInsurance.setTypeface(Typeface.DEFAULT_BOLD);
        _oTvMaterialInsurance.setTypeface(Typeface.DEFAULT_BOLD);
        _oTvPhone.setTypeface(Typeface.DEFAULT_BOLD);
        _oTvColleagueExpense.setTypeface(Typeface.DEFAULT_BOLD);
        _oTvOutofPocket.setTypeface(Typeface.DEFAULT_BOLD);
    }
}
