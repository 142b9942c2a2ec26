/*
 * Adds a sixth string slot at the top of the chain; positions up to 5 descend to the parents, and
 * position 6 is handled here.
 */
package fenreno.collections;

public class Tuples6 extends Tuples5 {
    private String Item6;

    public String GetItem6() {
        return Item6;
    }

    public void SetItem6(String sItem) {
        this.Item6 = sItem;
    }

    public String GetValue(int iPosition){
        String result = null;
        // A lookup for position 1 takes five super calls before Tuples returns Item1, and position
        // 7 or more returns null.
        if(iPosition<=5)
            result = super.GetValue(iPosition);
        else {
            switch (iPosition) {
                case 6:
                    result = this.Item6;
                    break;
            }
        }
        return result;
    }

    public void SetValue(int iPosition,String sValue){
        if(iPosition<=5)
            super.SetValue(iPosition,sValue);
        else {
            switch (iPosition) {
                case 6:
                    this.Item6 = sValue;
                    break;
            }
        }
    }
}
