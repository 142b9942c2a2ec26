/*
 * Plugs into VoiceCommandActivityBase by binding its layout views and resource IDs in
 * SetUIObjectsOnCreate and by deciding each command in PerformActionForCommand. A "Query" extra,
 * such as the one WidgetRedirectActivity passes, pre-fills the search box. Commands are tested in
 * lower case in a fixed order ("sale" anywhere, then "ledger" anywhere, then a leading "call "),
 * and the first match wins.
 */
package drarorex.after8.ui.activities;

import java.util.ArrayList;

import net.gotev.speech.Speech;

import drarorex.after8.R;
import drarorex.after8.hrm.ui.activities.EmployeeContactListActivity;
import drarorex.after8.services.EmailLedgerVoiceCommandHandler;
import drarorex.after8.services.TodaysSaleVoiceCommandHandler;

import fenreno.generic.ui.activities.VoiceCommandActivityBase;

/**
 * Voice and typed commands: "open ..." is handled by the base; sale and ledger commands by the
 * app's handlers, which draw into the container layout.
 */
public class VoiceCommandActivity extends VoiceCommandActivityBase
{
    @Override
    protected void SetUIObjectsOnCreate()
    {
        setContentView(R.layout.voice_command_layout);
        // the base shuts Speech down when the page closes, so each page starts it again
        Speech.init(this, getPackageName());

        // These fields come from the base class and are bound here to this layout's views.
        _oEdtSearch = findViewById(R.id.VoiceCommand_EdtSearch);
        _oListViewForRecentSearch = findViewById(R.id.VoiceCommand_ListViewRecentSearch);
        // Recent searches start empty for each page.
        _oALRecentSearch = new ArrayList<>();
        _oIvVoiceSearch = findViewById(R.id.VoiceCommand_IvVoiceSearch);
        _oSpeechProgressView = findViewById(R.id.VoiceCommand_SpeechProgressView);
        _oLayoutForProgressView = findViewById(R.id.VoiceCommand_LayoutForProgressView);
        _oContainerLayout = findViewById(R.id.VoiceCommand_ContainerLayout);

        // Resource IDs the base uses to build each recent-search row.
        _iLayoutResourceIDForRecentSearchItem = R.layout.voice_command_recent_search_item;
        _iResourceIDForRecentSearchTv = R.id.VoiceCommandRecentSearchItem_Tv;
        _iResourceIDForRecentSearchMainLayout = R.id.VoiceCommandRecentSearchItem_MainLayout;

        // Null when the page is not opened with a query, and the box is then left empty.
        String sQuery = getIntent().getStringExtra("Query");
        if (sQuery != null)
            _oEdtSearch.setText(sQuery);
    }

    @Override
    protected void PerformActionForCommand(boolean bIsParentHandleCommand, String sCommand)
    {
        String sCommandLowerCase = sCommand.toLowerCase();
        // "sale" is tested first, so "sale ledger" goes to the sale handler.
        if (sCommandLowerCase.contains("sale")) {
            // Only sale and ledger commands are added to recent searches; call and unrecognised
            // commands are not.
            AddToRecentSearch(sCommand);
            new TodaysSaleVoiceCommandHandler().GetTodaysSaleDataAndDisplay(this, _oContainerLayout);
        } else if (sCommandLowerCase.contains("ledger")) {
            AddToRecentSearch(sCommand);
            new EmailLedgerVoiceCommandHandler().ShowAndHandleLedgerOptions(this, _oContainerLayout, _oSpeechProgressView);
        } else if (sCommandLowerCase.startsWith("call ")) {
            // substring(5) drops the "call " prefix and trim removes spare spaces, keeping the
            // original case: "Call  Accounts " passes "Accounts". The activity is created with
            // new, not started, and only its method is used.
            new EmployeeContactListActivity().HandleCallCommand(this, sCommand.substring(5).trim(), _oContainerLayout, _oSpeechProgressView);
        } else {
            // The tooltip shows the command as typed or heard.
            ShowWarningToolTip("Command Not Recognized\n" + sCommand, null);
        }
    }
}
