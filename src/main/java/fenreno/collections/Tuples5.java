/*
 * Adds a fifth string slot; positions up to 4 descend the chain, and position 5 reads or writes
 * Item5 here.
 */
package fenreno.collections;

public class Tuples5 extends Tuples4 {
    private String Item5;

    public String GetItem5() {
        return Item5;
    }

    public void SetItem5(String sItem) {
        this.Item5 = sItem;
    }

    public String GetValue(int iPosition){
        String result = null;
        if(iPosition<=4)
            result = super.GetValue(iPosition);
        else {
            switch (iPosition) {
                case 5:
                    result = this.Item5;
                    break;
            }
        }
        return result;
    }

    public void SetValue(int iPosition,String sValue){
        // SetValue(3, v) descends to Tuples3 and stores v in Item3, while SetValue(6, v) matches
        // no case and changes nothing.
        if(iPosition<=4)
            super.SetValue(iPosition,sValue);
        else {
            switch (iPosition) {
                case 5:
                    this.Item5 = sValue;
                    break;
            }
        }
    }
}
