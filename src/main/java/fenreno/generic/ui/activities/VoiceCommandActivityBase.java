/*
 * Runs a screen that takes commands by typing or by voice. Subclasses set its widgets, the
 * recent-search list and the row layout ids in SetUIObjectsOnCreate. onCreate then loads every
 * MenuDataTable row from Realm, reads saved recent searches from a text file, and wires the search
 * box and the mic icon. Both input paths end in PerformActionForCommand. An "open ..." command
 * starts the matching menu page; any other command goes to an overridable overload. The shared
 * _oALRecentSearch list feeds the adapter, and onDestroy writes it back to the file before
 * shutting down Speech.
 */
package fenreno.generic.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import io.realm.RealmResults;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.List;

import net.gotev.speech.Speech;
import net.gotev.speech.SpeechDelegate;
import net.gotev.speech.ui.SpeechProgressView;

import fenreno.generic.RealmInstancesBase;
import fenreno.generic.datamodel.MenuDataTable;
import fenreno.ui.constants.BundleKeyNameConst;
import fenreno.ui.pages.DynamicActivityBase;

public class VoiceCommandActivityBase extends DynamicActivityBase {

    protected EditText _oEdtSearch;
    protected ListView _oListViewForRecentSearch;
    /**
     * Recent commands, newest first, shared with RecentSearchAdapter. The shown code never creates
     * this list, so a subclass must assign it in SetUIObjectsOnCreate before onCreate reads the
     * file into it.
     */
    protected ArrayList<String> _oALRecentSearch;
    protected ImageView _oIvVoiceSearch;
    protected SpeechProgressView _oSpeechProgressView;
    protected LinearLayout _oLayoutForProgressView, _oContainerLayout;
    /**
     * Layout ids that RecentSearchAdapter uses to inflate each row and to find the row's clickable
     * layout and text view; subclasses set them.
     */
    protected int _iLayoutResourceIDForRecentSearchItem, _iResourceIDForRecentSearchTv, _iResourceIDForRecentSearchMainLayout;

    /**
     * Queried once in onCreate and scanned by PerformActionForCommand to resolve "open" commands.
     */
    private RealmResults<MenuDataTable> _oRealmResultOfMenuDataTable;

    /**
     * Hook that runs after super.onCreate and before any widget field is used. Overrides must set
     * the content view and assign the protected widgets and list here, because the listeners below
     * dereference them.
     */
    protected void SetUIObjectsOnCreate() {

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // A window feature has to be requested before any content is set, which is why this call
        // comes before super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getSupportActionBar().hide();

        SetUIObjectsOnCreate();
        // Any exception during setup, such as a widget a subclass left unassigned, is shown as a
        // developer tooltip instead of ending the activity.
        try {


            _oRealmResultOfMenuDataTable = RealmInstancesBase.GetBaseRealm().where(MenuDataTable.class).findAll();

            ReadRecentSearchResultFromFile();

            _oEdtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    // Only the keyboard's search action with non-empty text runs a command.
                    // Returning false lets the editor's default handling continue.
                    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                        if (!_oEdtSearch.getText().toString().equals("")) {
                            PerformActionForCommand(_oEdtSearch.getText().toString());
                        }
                    }
                    return false;
                }
            });


            /*** Voice Searching ***/

            _oIvVoiceSearch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {

                        // The speech library draws the audio level in _oSpeechProgressView, and
                        // the delegate callbacks below control the panel around it.
                        Speech.getInstance().startListening(_oSpeechProgressView, new SpeechDelegate() {
                            @Override
                            public void onStartOfSpeech() {
                                Log.v("VR", "speech recognition is now active");

                                // The progress panel is shown and the soft keyboard is hidden so
                                // that the panel stays visible while the user speaks.
                                _oLayoutForProgressView.setVisibility(View.VISIBLE);

                                View view = _oEdtSearch;
                                if (view != null) {
                                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                                }
                            }

                            @Override
                            public void onSpeechRmsChanged(float value) {
                            }

                            @Override
                            public void onSpeechPartialResults(List<String> results) {
                            }

                            @Override
                            public void onSpeechResult(String result) {
                                Log.v("VR", "result: " + result);

                                // Hides the panel and copies the recognized text into the search
                                // box, then runs it through the same path as a typed command.
                                _oLayoutForProgressView.setVisibility(View.GONE);
                                _oEdtSearch.setText(result);
                                PerformActionForCommand(result);
                            }
                        });


                    } catch (Exception exc) {
                        ShowDeveloperToolTip(exc.getMessage(), null);
                    }
                }
            });


        } catch (Exception exc) {
            ShowDeveloperToolTip(exc.getMessage(), null);
        }


    }

    /**
     * Inserts at the front so the newest entry comes first. A duplicate is skipped and the
     * existing entry keeps its place. Example: with [b, a], adding a leaves [b, a], and adding c
     * gives [c, b, a].
     */
    public void AddToRecentSearch(String sString) {
        if (!_oALRecentSearch.contains(sString))
            _oALRecentSearch.add(0, sString);
    }

    /**
     * Deletes and recreates the file so that the append-mode stream starts from an empty file.
     * Each entry is written followed by a newline, so [c, b] becomes "c\nb\n". Errors are only
     * printed.
     */
    protected void WriteSearchResultToFile() {

        try {
            File oFile = new File(fenreno.io.File.AppDirectory, "VRRecentSearch.txt");

            if (!oFile.exists()) {
                oFile.createNewFile();
            } else {
                oFile.delete();
                oFile.createNewFile();
            }

            FileOutputStream oFileOutputStream = new FileOutputStream(oFile, true);
            OutputStreamWriter oOutputStreamWriter = new OutputStreamWriter(oFileOutputStream);

            StringBuilder oStringBuilder = new StringBuilder();


            for (String sItem : _oALRecentSearch) {
                oStringBuilder.append(sItem + "\n");
            }

            oOutputStreamWriter.append(oStringBuilder.toString());

            oOutputStreamWriter.flush();

        } catch (Exception exc) {
            exc.printStackTrace();
        }
    }

    /**
     * Splits the saved file on newlines and adds the lines to the list in file order. The list is
     * bound to the adapter only when it ends up non-empty.
     */
    private void ReadRecentSearchResultFromFile() {

        try {
            File oFile = new File(fenreno.io.File.AppDirectory, "VRRecentSearch.txt");

            if (oFile.exists()) {
                String sContent = fenreno.io.File.ReadAllText(oFile.getAbsolutePath());
                // Content that begins with "@" is skipped as a whole.
                if (sContent != null && !sContent.startsWith("@")) {
                    String[] sResult = sContent.split("\n");
                    Log.v("VR", "");
                    for (int iIndex = 0; iIndex < sResult.length; iIndex++) {
                        Log.v("VR", sResult[iIndex]);
                        _oALRecentSearch.add(sResult[iIndex]);

                        // The check runs after the add, so indexes 0 through 5 are kept. A file of
                        // eight lines therefore yields six entries.
                        if (iIndex >= 5) break;
                    }
                }
            }

        } catch (Exception exc) {
            exc.printStackTrace();
        }
        Log.v("VR", "From Reading Recent Searches count is " + _oALRecentSearch.size());
        if (_oALRecentSearch.size() > 0) {
            _oListViewForRecentSearch.setAdapter(new RecentSearchAdapter(this));
        }
    }

    /**
     * Resolves an "open" command to a menu row. Example: "Open Sales Report" is lowercased to
     * "open sales report", has every "open" removed to give " sales report", is trimmed and
     * stripped of spaces to give "salesreport", and is then compared case-insensitively with each
     * menu name with its spaces removed.
     */
    private void PerformActionForCommand(String sCommand) {

        boolean bIsHandleSuccuessfuly = false;


        if (sCommand.toLowerCase().startsWith("open")) {
            if (_oRealmResultOfMenuDataTable != null && _oRealmResultOfMenuDataTable.size() > 0) {
                String sActivityName = sCommand
                        .toLowerCase()
                        .replace("open", "")
                        .trim()
                        .replace(" ", "")
                        .toLowerCase();
                for (MenuDataTable oMenuDataTable : _oRealmResultOfMenuDataTable) {
                    if (oMenuDataTable.GetMenuName().replace(" ", "").equalsIgnoreCase(sActivityName)) {
                        bIsHandleSuccuessfuly = true;
                        try {
                            // The target class name is the row's assembly name, a dot and its
                            // landing page. If loading or starting it throws, the flag is reset so
                            // the fallback overload still runs. Only the first matching row is
                            // tried, because of the break.
                            Intent oIntent = new Intent(this, Class.forName(oMenuDataTable.GetAssemblyName() + "." + oMenuDataTable.GetLandingPage()));
                            oIntent.putExtra(BundleKeyNameConst.MenuID, oMenuDataTable.GetMenuID());
                            oIntent.putExtra(BundleKeyNameConst.MenuName, oMenuDataTable.GetMenuName());
                            startActivity(oIntent);
                            Speech.getInstance().say("Opening " + oMenuDataTable.GetMenuName());

                            // Only commands that actually opened a page are recorded, in their
                            // original wording.
                            AddToRecentSearch(sCommand);

                        } catch (Exception exc) {
                            ShowDeveloperToolTip(exc.getMessage(), null);
                            bIsHandleSuccuessfuly = false;
                        }
                        break;
                    }
                }
            }
        }

        if (!bIsHandleSuccuessfuly) {
            // The flag passed here is always false, since this line runs only when the command was
            // not handled.
            PerformActionForCommand(bIsHandleSuccuessfuly, sCommand);
        }
    }


    /**
     * Extension point for commands not resolved to a menu page; the base version does nothing.
     */
    protected void PerformActionForCommand(boolean bIsParentHandleCommand, String sCommand) {
    }


    /**
     * Reads the outer _oALRecentSearch directly, so the count follows the list's current size.
     * getItem returns null, so rows are identified by position.
     */
    public class RecentSearchAdapter extends BaseAdapter {
        private Context _oContext;

        public RecentSearchAdapter(Context context) {
            _oContext = context;
        }

        @Override
        public int getCount() {
            return _oALRecentSearch.size();
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int position, View view, ViewGroup viewGroup) {

            // A new row is inflated on every call; the view passed in is not reused.
            View v = LayoutInflater.from(_oContext).inflate(_iLayoutResourceIDForRecentSearchItem, viewGroup, false);
            LinearLayout oLinearLayout = v.findViewById(_iResourceIDForRecentSearchMainLayout);
            // The position stored in the tag tells the click handler which entry to copy into the
            // search box and run again.
            oLinearLayout.setTag(position);
            oLinearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    _oEdtSearch.setText(_oALRecentSearch.get((int) view.getTag()));

                    PerformActionForCommand(_oEdtSearch.getText().toString());
                }
            });
            TextView oTextView = v.findViewById(_iResourceIDForRecentSearchTv);
            oTextView.setText(_oALRecentSearch.get(position).toString());

            return v;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Saves the list so that entries added in this session are read back the next time the
        // screen opens. Speech is shut down afterwards.
        WriteSearchResultToFile();

        Speech.getInstance().shutdown();
    }
}
