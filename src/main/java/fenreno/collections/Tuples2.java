/*
 * Adds a second string slot to Tuples and overrides the positional methods, so position 1 still
 * reaches the parent's field and position 2 reaches Item2.
 */
package fenreno.collections;

public class Tuples2 extends Tuples {
    private String Item2;
    public String GetItem2() {
        return Item2;
    }

    public void SetItem2(String sItem) {
        this.Item2 = sItem;
    }

    public String GetValue(int iPosition){
        String result = null;
        // Only 1 is passed to the parent; 0, negatives and anything above 2 yield null here, and
        // SetValue drops them.
        if(iPosition==1)
            result = super.GetValue(iPosition);
        else {
            switch (iPosition) {
                case 2:
                    result = this.Item2;
                    break;
            }
        }
        return result;
    }

    public void SetValue(int iPosition,String sValue){
        if(iPosition==1)
            super.SetValue(iPosition,sValue);
        else {
            switch (iPosition) {
                case 2:
                    this.Item2 = sValue;
                    break;
            }
        }
    }
}
