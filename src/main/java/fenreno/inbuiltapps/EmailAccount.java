package fenreno.inbuiltapps;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;

import java.util.ArrayList;

/**
 * Helps Access Email Account Details
 *
 * @remarks Contains methods like
 * {@link AccountManager#getAccountsByType(String)}
 */
public class EmailAccount {

    /**
     * Gets First Email ID Matching Domain Name
     *
     * @param oContext    Context
     * @param sDomainName Domain Name or Domain Name Url, Eg: "com.google"
     *                    https://www.google.com
     *
     * @return Email ID Matching Domain Name
     */
    static public String GetFirstEmailID(Context oContext, String sDomainName) {
        String sEmailID = "";
        try {
            Account[] oAccountArray = AccountManager.get(oContext).getAccountsByType(sDomainName);

            if (oAccountArray != null && oAccountArray.length > 0)
                sEmailID = oAccountArray[0].name;
        } catch (Exception ex) {

        }
        return sEmailID;
    }

    /**
     * Checks Email ID Exist In Mobile Or Not
     *
     * @param oContext  Context
     * @param sEmailID  Email ID
     *
     * @return <b>Successfull</b> If Email ID Found In Mobile, Else Error Message
     */
    static public String Contains(Context oContext, String sEmailID) {
        try {
            Account[] oAccountArray = AccountManager.get(oContext).getAccounts();

            if (oAccountArray != null && oAccountArray.length > 0) {
                for (Account oAccount : oAccountArray) {
                    if (oAccount.name.equals(sEmailID))
                        return "Successfull";
                }
                // Reached only when accounts exist but none matches, which is distinct from having
                // no accounts at all.
                return "Registered Email ID Not Found In Mobile";
            } else
                return "Email Account Not Configured In Mobile";
        } catch (Exception ex) {
            return "Error Occured" + "\n" + ex.getMessage();
        }
    }

    /**
     * Gets All Available Accounts In Mobile
     *
     * @param oContext  Context
     *
     * @return Array Of String Of all Accounts
     */
    static public ArrayList<String> GetAllAccounts(Context oContext) {
        ArrayList<String> oALEmail = new ArrayList<String>();
        try {
            Account[] oAccountArray = AccountManager.get(oContext).getAccounts();

            if (oAccountArray != null && oAccountArray.length > 0) {
                for (Account oAccount : oAccountArray) {
                    oALEmail.add(oAccount.name);
                }
            }
        } catch (Exception ex) {

        }
        return oALEmail;
    }
}
