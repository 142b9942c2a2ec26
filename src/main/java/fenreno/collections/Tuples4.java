/*
 * Adds a fourth string slot; positional calls for 1 to 3 descend through Tuples3, and position 4
 * is handled here.
 */
package fenreno.collections;

public class Tuples4 extends Tuples3 {
    private String Item4;
    public String GetItem4() {
        return Item4;
    }

    public void SetItem4(String sItem) {
        this.Item4 = sItem;
    }

    public String GetValue(int iPosition){
        String result = null;
        // For example, GetValue(2) passes through Tuples3 to Tuples2, which returns Item2, while
        // GetValue(5) matches no case and returns null.
        if(iPosition<=3)
            result = super.GetValue(iPosition);
        else {
            switch (iPosition) {
                case 4:
                    result = this.Item4;
                    break;
            }
        }
        return result;
    }

    public void SetValue(int iPosition,String sValue){
        if(iPosition<=3)
            super.SetValue(iPosition,sValue);
        else {
            switch (iPosition) {
                case 4:
                    this.Item4 = sValue;
                    break;
            }
        }
    }
}
