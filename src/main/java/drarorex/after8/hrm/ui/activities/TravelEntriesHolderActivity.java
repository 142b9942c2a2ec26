package drarorex.after8.hrm.ui.activities;

import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import drarorex.after8.hrm.AppDataHRM;
import drarorex.after8.hrm.constants.TravelExpenseEntryEditor;
import drarorex.after8.hrm.datamodel.masters.TravelCurrencyExchangeRateDataModel;
import drarorex.after8.hrm.ui.controls.TravelExpenseCardBase;

import fenreno.DateTime;
import fenreno.ui.pages.DynamicPortraitActivity;

/**
 * Holds the travel context that the expense cards read: the card panel, whether the plan needs
 * travel approval, its final approval status and the foreign currency exchange rates. It is the
 * base of the travel plan screen and is also created with new as a plain holder for the cards.
 */
public class TravelEntriesHolderActivity extends DynamicPortraitActivity {

    /**
     * Static, so the rates loaded for the running plan are read by every holder handed to its
     * cards.
     */
    protected static ArrayList<TravelCurrencyExchangeRateDataModel> _oALCurrencyExchangeRateDataModel = new ArrayList<>();

    /**
     * The cards are edited as the employee unless a subclass sets another editor.
     */
    protected TravelExpenseEntryEditor _eTravelExpenseEntryEditor = TravelExpenseEntryEditor.Employee;

    private LinearLayout _oLayoutTravelExpenseCardPanel;
    private boolean _bTravelApprovalRequired;
    private String _sFinalApprovalStatus;

    public void SetTravelExpenseCardPanel(LinearLayout oLayoutTravelExpenseCardPanel) {
        _oLayoutTravelExpenseCardPanel = oLayoutTravelExpenseCardPanel;
    }

    public boolean GetTravelApprovalRequired() {
        return _bTravelApprovalRequired;
    }

    public void SetTravelApprovalRequired(boolean bTravelApprovalRequired) {
        _bTravelApprovalRequired = bTravelApprovalRequired;
    }

    public String GetFinalApprovalStatus() {
        return _sFinalApprovalStatus;
    }

    public void SetFinalApprovalStatus(String sFinalApprovalStatus) {
        _sFinalApprovalStatus = sFinalApprovalStatus;
    }

    public void SetALCurrencyExchangeRateDataModel(ArrayList<TravelCurrencyExchangeRateDataModel> oALCurrencyExchangeRateDataModel) {
        // Replaces the static list for every holder, not only this one. The list is kept as given,
        // not copied.
        _oALCurrencyExchangeRateDataModel = oALCurrencyExchangeRateDataModel;
    }

    /**
     * Returns a new list: "Select" first, as the cards take position 0 for no currency and select
     * position 1 by default, then the currencies named by the exchange rates, each once.
     */
    public ArrayList<String> GetCurrencyListFromForeignCurrencyExchangeRate() {
        ArrayList<String> oALCurrency = new ArrayList<>();
        oALCurrency.add("Select");

        if (_oALCurrencyExchangeRateDataModel != null) {
            for (TravelCurrencyExchangeRateDataModel oRate : _oALCurrencyExchangeRateDataModel) {
                // A currency may appear on both sides of many rates. Each is kept once, in
                // first-seen order, and null names are skipped.
                if (oRate.GetFromCurrency() != null && !oALCurrency.contains(oRate.GetFromCurrency()))
                    oALCurrency.add(oRate.GetFromCurrency());

                if (oRate.GetToCurrency() != null && !oALCurrency.contains(oRate.GetToCurrency()))
                    oALCurrency.add(oRate.GetToCurrency());
            }
        }

        return oALCurrency;
    }

    /**
     * Value of one unit of sCurrency in the app's currency on the given date: 1 for the app's
     * currency, from the rate whose date range holds the date, and 0 when no rate is found.
     */
    public double GetExchangeRateFromForeignCurrencyExchangeRate(DateTime oDTExpenseOn, String sCurrency) {
        // A null currency is also treated as the app's currency and gives 1.
        if (sCurrency == null || sCurrency.equals(AppDataHRM.Current().GetCurrency()))
            return 1;

        if (_oALCurrencyExchangeRateDataModel != null && oDTExpenseOn != null) {
            // Text in "yyyyMMdd" form sorts in date order, so compareTo acts as a day comparison.
            // For example, "20240305" is less than "20240310".
            String sExpenseOn = oDTExpenseOn.Format("yyyyMMdd");

            for (TravelCurrencyExchangeRateDataModel oRate : _oALCurrencyExchangeRateDataModel) {
                // Dates are compared by day, so both bound days are inside the range.
                if (sExpenseOn.compareTo(parseExchangeDate(oRate.GetFromExchangeDate()).Format("yyyyMMdd")) < 0 ||
                        sExpenseOn.compareTo(parseExchangeDate(oRate.GetToExchangeDate()).Format("yyyyMMdd")) > 0)
                    continue;

                // FromValue of the from currency equals ToValue of the to currency. With FromValue
                // 1 and ToValue 80, the from currency gives 80 and the to currency gives 0.0125.
                // Zero values are skipped, and the first matching rate in list order wins.
                if (sCurrency.equals(oRate.GetFromCurrency()) && oRate.GetFromValue() != 0)
                    return oRate.GetToValue() / oRate.GetFromValue();

                if (sCurrency.equals(oRate.GetToCurrency()) && oRate.GetToValue() != 0)
                    return oRate.GetFromValue() / oRate.GetToValue();
            }
        }

        // 0 marks a missing rate, so an amount multiplied by it becomes 0.
        return 0;
    }

    private static DateTime parseExchangeDate(String sDate) {
        // If the 12-hour form does not parse, the general parse is tried.
        DateTime oDateTime = DateTime.Parse(sDate, "dd-MMM-yyyy hh:mm:ss a");

        if (oDateTime.equals(DateTime.Empty))
            oDateTime = DateTime.Parse(sDate);

        return oDateTime;
    }

    /**
     * Orders the cards in the card panel by their expense date, the start date for allowances.
     */
    public void RearrangeCardsDateWise() {
        // There is nothing to order until the panel is set.
        if (_oLayoutTravelExpenseCardPanel == null)
            return;

        ArrayList<TravelExpenseCardBase> oALCard = new ArrayList<>();

        for (int i = 0; i < _oLayoutTravelExpenseCardPanel.getChildCount(); i++) {
            View oView = _oLayoutTravelExpenseCardPanel.getChildAt(i);

            // Other children are not sorted. They stay ahead of the cards, which are moved to the
            // end below.
            if (oView instanceof TravelExpenseCardBase)
                oALCard.add((TravelExpenseCardBase) oView);
        }

        // Collections.sort is stable, so cards with the same date keep their current order.
        Collections.sort(oALCard, new Comparator<TravelExpenseCardBase>() {
            @Override
            public int compare(TravelExpenseCardBase oCard1, TravelExpenseCardBase oCard2) {
                return oCard1.GetExpenseOn().compareTo(oCard2.GetExpenseOn());
            }
        });

        for (TravelExpenseCardBase oCard : oALCard) {
            // Removing and re-adding moves each card to the end, so after the loop the cards sit
            // in sorted order.
            _oLayoutTravelExpenseCardPanel.removeView(oCard);
            _oLayoutTravelExpenseCardPanel.addView(oCard);
        }
    }

    /**
     * Builds the allowance cards of one expense; the travel plan screen overrides it, a plain
     * holder has no cards to build.
     */
    public void GetAutoTravelAllowanceDetailsForCardCreation(String sExpenseID) {
    }
}
