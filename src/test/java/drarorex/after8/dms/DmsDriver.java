package drarorex.after8.dms;

import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import drarorex.after8.AppDriver;
import drarorex.after8.R;
import drarorex.after8.ui.activities.HomeActivity;

/**
 * What the DMS job tests do as the user: sign in as admin, tap a home menu row, answer the app's dialogs.
 */
final class DmsDriver {

    /** Login as admin (Anita Rao) → home → the menu row → the page it opens. */
    static <T extends Activity> T OpenMenuRow(String sMenuName) throws Exception {
        // Signs in with the admin fixture account; tests that need another user call OpenMenuRowAs
        // directly.
        return OpenMenuRowAs("admin", "Admin@123", "anita.rao@contosolock.example", sMenuName);
    }

    static <T extends Activity> T OpenMenuRowAs(String sUserName, String sPassword, String sEmailID, String sMenuName) throws Exception {
        // Adds a Google-type device account with the user's e-mail before the login runs, so the
        // device has an account matching the user who signs in.
        shadowOf(AccountManager.get(RuntimeEnvironment.getApplication())).addAccount(new Account(sEmailID, "com.google"));
        Activity oLogin = AppDriver.LogIn(sUserName, sPassword);
        AppDriver.Await(() -> shadowOf(oLogin).peekNextStartedActivity() != null);
        HomeActivity oHome = AppDriver.Follow(oLogin);
        LinearLayout oMenus = oHome.findViewById(R.id.HomeLayout_LinearLayoutUserMenus);
        // The menu rows' texts start with a space, so the name is matched exactly with that
        // leading space.
        AppDriver.Await(() -> AppDriver.Texts(oMenus).contains(" " + sMenuName));
        Click(oMenus, " " + sMenuName);
        // the page the row names (home may have started other, implicit intents before)
        AppDriver.Await(() -> {
            Intent oIntent = shadowOf(oHome).peekNextStartedActivity();
            // A started intent without a component is dropped so that the next poll sees the
            // intent queued behind it. The wait ends only when an explicit intent is on top, and
            // Follow then takes that one.
            if (oIntent != null && oIntent.getComponent() == null)
                shadowOf(oHome).getNextStartedActivity();
            return oIntent != null && oIntent.getComponent() != null;
        });
        return AppDriver.Follow(oHome);
    }

    /**
     * Clicks the first TextView whose entire text equals sText. Partial matches are ignored, and
     * finding none fails the test.
     */
    static void Click(View oRoot, String sText) {
        for (View oView : AppDriver.All(oRoot))
            if (oView instanceof TextView && sText.contentEquals(((TextView) oView).getText())) {
                oView.performClick();
                return;
            }
        throw new AssertionError("no \"" + sText + "\" on screen");
    }

    /** Waits for the dialog with that message and presses its positive button (OK / Yes). */
    static void Answer(String sMessage) throws InterruptedException {
        AppDriver.Await(() -> Shown(sMessage) != null);
        // The dialog is looked up again rather than kept from the wait, and only dialogs still
        // showing can match.
        Shown(sMessage).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppDriver.Await(() -> true);
    }

    /**
     * Matches on the exact message text and ignores dismissed dialogs, so the same message can be
     * answered twice in a row. Returns null when no dialog matches.
     */
    static AlertDialog Shown(String sMessage) {
        return (AlertDialog) ShadowAlertDialog.getShownDialogs().stream().filter(o -> o instanceof AlertDialog && o.isShowing()
                && sMessage.equals(String.valueOf(shadowOf((AlertDialog) o).getMessage()))).findFirst().orElse(null);
    }
}
