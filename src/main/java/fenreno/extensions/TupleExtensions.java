/*
 * Adds up the numeric text held at one position of each tuple in a list, and can limit the sum to
 * tuples whose value at another position matches.
 */
package fenreno.extensions;

import java.util.ArrayList;

import fenreno.collections.Tuples;

public class TupleExtensions {

    public static <T extends Tuples> double Sum(ArrayList<T> oALTuple, int iSumItemPosition) {
        double dValue = 0;
        for (Tuples oTuples : oALTuple)
        {
            dValue += StringExtensions.ToDouble(oTuples.GetValue(iSumItemPosition));
        }
        return dValue;
    }

    public static <T extends Tuples> double Sum(ArrayList<T> oALTuple, int iSumItemPosition, int iConditionItemPosition, String sConditionValue) {
        double dValue = 0;
        for (Tuples oTuples : oALTuple)
        {
            // Matching ignores case, and a null sConditionValue matches nothing because
            // equalsIgnoreCase returns false for null.
            if(oTuples.GetValue(iConditionItemPosition).equalsIgnoreCase(sConditionValue))
                dValue += StringExtensions.ToDouble(oTuples.GetValue(iSumItemPosition));
        }
        return dValue;
    }

}
