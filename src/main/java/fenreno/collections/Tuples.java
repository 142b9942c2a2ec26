/*
 * Stores one string slot, reachable through a named accessor pair or through the position-based
 * GetValue and SetValue that subclasses extend.
 */
package fenreno.collections;

public class Tuples {
    private String Item1;
    public String GetItem1() {
        return Item1;
    }

    public void SetItem1(String sItem) {
        this.Item1 = sItem;
    }

    public String GetValue(int iPosition){
        String result = null;
        // Any position other than 1 returns null, and SetValue ignores it.
        switch (iPosition){
            case 1:
                result = this.Item1;
                break;
        }
        return result;
    }

    public void SetValue(int iPosition,String sValue){
        switch (iPosition){
            case 1:
                this.Item1 = sValue;
                break;
        }
    }
}
