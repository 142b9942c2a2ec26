/*
 * Fills one row of a monthly attendance summary with the day counts for each category, the month
 * label and a remark. Without-pay and absent days are shown in red. The row background alternates
 * by row number. Counts go through StringExtensions.ZeroToEmpty so that categories with no days
 * appear blank. Any exception is printed, and every field after the failing step keeps whatever it
 * showed before.
 */
package drarorex.after8.hrm.ui.holders;

import android.view.View;
import android.widget.TextView;

import drarorex.after8.hrm.R;
import drarorex.after8.hrm.constants.color.ColorConst;
import drarorex.after8.hrm.realm.EmployeeMonthAttendanceSummaryDataTable;

import fenreno.DateTime;
import fenreno.extensions.StringExtensions;
import fenreno.ui.realm.adapters.RealmDataModelResultListAdapter;
import fenreno.ui.realm.holders.RealmDataModelRecyclerViewHolder;

public class EmployeeMonthAttendanceViewHolder extends RealmDataModelRecyclerViewHolder<EmployeeMonthAttendanceSummaryDataTable> {

    @Override
    public void SetDataModelToControls() {
        try {
            findTextViewAndSetText(R.id.MonthAttendance_Tv_CasualValue,
                    StringExtensions.ZeroToEmpty(_oDataModel.GetCasualDays()));
            findTextViewAndSetText(R.id.MonthAttendance_Tv_SickValue,
                    StringExtensions.ZeroToEmpty(_oDataModel.GetSickDays()));
            findTextViewAndSetText(R.id.MonthAttendance_Tv_EarnedValue,
                    StringExtensions.ZeroToEmpty(_oDataModel.GetEarnedDays()));
            findTextViewAndSetText(R.id.MonthAttendance_Tv_ComOffValue,
                    StringExtensions.ZeroToEmpty(_oDataModel.GetCompensatoryOffDays()));

            // The stored month string is parsed and reformatted as a three-letter month and a
            // four-digit year. A parse failure skips every later field, including the highlighting
            // and the background.
            findTextViewAndSetText(R.id.MonthAttendance_Tv_AttendanceMonth,
                    DateTime.Parse(_oDataModel.GetAttendanceMonth()).Format("MMM-yyyy"));

            findTextViewAndSetText(R.id.MonthAttendance_Tv_Remark, "Note" + _oDataModel.GetMonthRemark());

            TextView oTvWithoutPay = getTextViewById(R.id.MonthAttendance_Tv_WithoutPay);
            // The label and the value are separate TextViews.
            TextView oTvWithoutPayValue = getTextViewById(R.id.MonthAttendance_Tv_WithoutPayValue);

            // The label and the value both turn red only for a positive count. The else branch
            // resets both to black and clears the value because reused rows would otherwise keep a
            // previous row's red.
            if (_oDataModel.GetWithoutPayDays() > 0){
                oTvWithoutPay.setTextColor(ColorConst.Red);
                oTvWithoutPayValue.setTextColor(ColorConst.Red);
                oTvWithoutPayValue.setText(StringExtensions.ZeroToEmpty(_oDataModel.GetWithoutPayDays()));
            }
            else {
                oTvWithoutPay.setTextColor(ColorConst.Black);
                oTvWithoutPayValue.setTextColor(ColorConst.Black);
                oTvWithoutPayValue.setText("");
            }

            findTextViewAndSetText(R.id.MonthAttendance_Tv_WeeklyValue,
                    StringExtensions.ZeroToEmpty(_oDataModel.GetWeeklyOffDays()));
            findTextViewAndSetText(R.id.MonthAttendance_Tv_HolidayValue,
                    StringExtensions.ZeroToEmpty(_oDataModel.GetHolidays()));
            findTextViewAndSetText(R.id.MonthAttendance_Tv_MaternityValue,
                    StringExtensions.ZeroToEmpty(_oDataModel.GetChildBirthDays()));
            findTextViewAndSetText(R.id.MonthAttendance_Tv_PresentValue,
                    StringExtensions.ZeroToEmpty(_oDataModel.GetPresentDays()));
            findTextViewAndSetText(R.id.MonthAttendance_Tv_DutyValue,
                    StringExtensions.ZeroToEmpty(_oDataModel.GetOutDutyDays()));

            TextView oTVAbsentDays = getTextViewById(R.id.MonthAttendance_Tv_Absent);
            TextView oTVAbsentDaysValue = getTextViewById(R.id.MonthAttendance_Tv_AbsentValue);
            // Absent days follow the same rule: red label and value above zero, black and blank
            // otherwise.
            if (_oDataModel.GetAbsentDays() > 0){
                oTVAbsentDays.setTextColor(ColorConst.Red);
                oTVAbsentDaysValue.setTextColor(ColorConst.Red);
                oTVAbsentDaysValue.setText(StringExtensions.ZeroToEmpty(_oDataModel.GetAbsentDays()));
            }
            else {
                oTVAbsentDays.setTextColor(ColorConst.Black);
                oTVAbsentDaysValue.setTextColor(ColorConst.Black);
                oTVAbsentDaysValue.setText("");
            }

            // An odd row number gets AlternateColor1 and an even one (including 0) gets
            // AlternateColor2; for example, row 3 gives 3 % 2 == 1, so AlternateColor1.
            getLinearLayoutById(R.id.MonthAttendance_MainLayout).setBackgroundColor(
                    GetRowNo() % 2 == 1 ? ColorConst.AlternateColor1 : ColorConst.AlternateColor2);


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Passes the adapter, the layout resource ID and the row view straight to the base holder.
     */
    public EmployeeMonthAttendanceViewHolder(RealmDataModelResultListAdapter oRealmDataModelResultListAdapter,
                                             int iLayoutResourceID, View itemView) {
        super(oRealmDataModelResultListAdapter, iLayoutResourceID, itemView);
    }


}
