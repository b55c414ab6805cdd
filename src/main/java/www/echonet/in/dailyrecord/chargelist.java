/*
 * Plain holder whose only changing part is selected, set through setSelected. The code and the
 * name are set once by the constructor and are only read after that.
 */
package www.echonet.in.dailyrecord;

/**
 * One charge in the tick lists of assigncharges and billauto: its value (shown as the code), its
 * name and whether it is ticked.
 */
public class chargelist {

    String code = null;
    String name = null;
    boolean selected = false;

    public chargelist(String code, String name, boolean selected) {
        this.code = code;
        this.name = name;
        this.selected = selected;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
