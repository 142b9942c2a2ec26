/*
 * Adds a third string slot; positional calls for 1 and 2 are passed down to Tuples2, and position
 * 3 is handled here.
 */
package fenreno.collections;

public class Tuples3 extends Tuples2 {
    private String Item3;
    public String GetItem3() {
        return Item3;
    }

    public void SetItem3(String sItem) {
        this.Item3 = sItem;
    }

    public String GetValue(int iPosition){
        String result = null;
        // Positions up to 2, including 0 and negatives, go down the chain: GetValue(1) reaches
        // Tuples, while GetValue(0) ends as null in Tuples2.
        if(iPosition<=2)
            result = super.GetValue(iPosition);
        else {
            switch (iPosition) {
                case 3:
                    result = this.Item3;
                    break;
            }
        }
        return result;
    }

    public void SetValue(int iPosition,String sValue){
        if(iPosition<=2)
            super.SetValue(iPosition,sValue);
        else {
            switch (iPosition) {
                case 3:
                    this.Item3 = sValue;
                    break;
            }
        }
    }
}
