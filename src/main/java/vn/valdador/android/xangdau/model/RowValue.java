/*
 * Holds one table cell as a float value, an int root or a string, plus a color and two format
 * flags. Each constructor sets only its own group, and the other fields keep their defaults: value
 * 0, root 1, strValue null, color 0 and both flags false. For example, new RowValue("abc") has
 * value 0 and root 1.
 */
package vn.valdador.android.xangdau.model;

public class RowValue {
    private int color;
    private boolean isPercentFormat = false;
    private boolean isMustShowFormat = false;
    private float value = 0;

    private String strValue = null;
    private int root = 1;

    /**
     * An int argument such as new RowValue(5) picks the int constructor and sets root, not value;
     * pass 5f to set value.
     */
    public RowValue(float value) {
        this.value = value;
    }

    public RowValue(int root) {
        this.root = root;
    }

    public RowValue(String value) {
        this.strValue = value;
    }

    public RowValue(boolean isPercentFormat, boolean isMustShowFormat, float value) {
        this.isPercentFormat = isPercentFormat;
        this.isMustShowFormat = isMustShowFormat;
        this.value = value;
    }

    public int getRoot() {
        return root;
    }

    public void setRoot(int root) {
        this.root = root;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public boolean isPercentFormat() {
        return isPercentFormat;
    }

    public void setPercentFormat(boolean percentFormat) {
        isPercentFormat = percentFormat;
    }

    public boolean isMustShowFormat() {
        return isMustShowFormat;
    }

    public void setMustShowFormat(boolean mustShowFormat) {
        isMustShowFormat = mustShowFormat;
    }

    public float getValue() {
        return value;
    }

    public void setValue(float value) {
        this.value = value;
    }

    public String getStrValue() {
        return strValue;
    }

    public void setStrValue(String strValue) {
        this.strValue = strValue;
    }

    /**
     * Prints only value and color, so strValue, root and the flags don't show in logs.
     */
    @Override
    public String toString() {
        return "value = " + value + " color = " + color;
    }
}
