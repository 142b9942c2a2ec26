/*
 * Looks up one employee row in the local Realm store by the int extra "EmployeeID" and shows its
 * details. Text fields that are null or the word null are shown empty. The call button places a
 * direct call, which needs the CALL_PHONE permission. The message button opens a messaging app
 * addressed to the same mobile number.
 */
package drarorex.after8.hrm.ui.activities;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import drarorex.after8.core.RealmInstancesCore;
import drarorex.after8.hrm.R;
import drarorex.after8.hrm.realm.EmployeeDataTable;

import fenreno.extensions.StringExtensions;
import fenreno.ui.pages.DynamicPortraitActivity;

/**
 * Shows one phone book entry, the Realm employee row of the int extra "EmployeeID", with call
 * and message buttons for its mobile number.
 */
public class EmployeeContactDetailActivity extends DynamicPortraitActivity {

    /**
     * Kept for the click listeners, which read the mobile number when tapped.
     */
    EmployeeDataTable _oEmployeeDataTable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.employee_contact_detail_activity);

        // A missing extra gives 0; findFirst returns null when no row matches.
        _oEmployeeDataTable = RealmInstancesCore.GetHRMInstance().GetRealm().where(EmployeeDataTable.class)
                .equalTo("EmployeeID", getIntent().getIntExtra("EmployeeID", 0)).findFirst();

        // Without a row the screen is disabled and neither button gets a listener.
        if (_oEmployeeDataTable == null) {
            ShowErrorDialogAndDisableActivity("Employee Detail Not Available", false, false);
            return;
        }

        setTitle(_oEmployeeDataTable.GetEmployeeName());

        ((TextView) findViewById(R.id.EmployeeContactDetail_Tv_EmployeeName)).setText(_oEmployeeDataTable.GetEmployeeName());
        ((TextView) findViewById(R.id.EmployeeContactDetail_Tv_Designation)).setText(StringExtensions.ConvertToEmptyIfNullOrNullWord(_oEmployeeDataTable.GetDesignationName()));
        ((TextView) findViewById(R.id.EmployeeContactDetail_Tv_Department)).setText(StringExtensions.ConvertToEmptyIfNullOrNullWord(_oEmployeeDataTable.GetDepartmentName()));
        ((TextView) findViewById(R.id.EmployeeContactDetail_Tv_MobileNo)).setText(StringExtensions.ConvertToEmptyIfNullOrNullWord(_oEmployeeDataTable.GetMobileNo()));
        ((TextView) findViewById(R.id.EmployeeContactDetail_Tv_EmailID)).setText(StringExtensions.ConvertToEmptyIfNullOrNullWord(_oEmployeeDataTable.GetEmailID()));
        ((TextView) findViewById(R.id.EmployeeContactDetail_Tv_ReportingOfficer)).setText(StringExtensions.ConvertToEmptyIfNullOrNullWord(_oEmployeeDataTable.GetReportingEmployeeName1()));

        Button oBtnCall = findViewById(R.id.EmployeeContactDetail_Btn_Call);
        Button oBtnMessage = findViewById(R.id.EmployeeContactDetail_Btn_Message);

        oBtnCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without CALL_PHONE the permission is asked for and the call is left to the
                // next tap, as in the phone book.
                if (ContextCompat.checkSelfPermission(EmployeeContactDetailActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    // Only asks for the permission; this tap places no call even if the permission
                    // is granted.
                    ActivityCompat.requestPermissions(EmployeeContactDetailActivity.this, new String[]{Manifest.permission.CALL_PHONE}, 123);
                } else {
                    String sMobileNo = StringExtensions.ConvertToEmptyIfNullOrNullWord(_oEmployeeDataTable.GetMobileNo());
                    // An empty mobile number, or one stored as null or the word null, starts no
                    // call.
                    if (sMobileNo.isEmpty()) {
                        return;
                    }
                    // ACTION_CALL places the call without the dialer's confirmation, which is why
                    // CALL_PHONE is checked first.
                    Intent oIntent = new Intent(Intent.ACTION_CALL);
                    oIntent.setData(Uri.parse("tel:" + sMobileNo));
                    startActivity(oIntent);
                }
            }
        });

        oBtnMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Needs no permission. With no number the URI is just "smsto:", so the messaging
                // app opens without a recipient.
                startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + StringExtensions.ConvertToEmptyIfNullOrNullWord(_oEmployeeDataTable.GetMobileNo()))));
            }
        });
    }
}
