package vn.valdador.android.xangdau.model;

import android.graphics.Color;

/**
 * The label of one table row. Type 1 is a divider line, 2 a row with values and 3 a group heading;
 * level sets the indent. Keys of a LinkedHashMap by identity, so two rows may share a title.
 */
public class LabelValue {
    private String title;
    private int id;
    private int level;
    private int type;

    public LabelValue(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getColor() {
        return Color.BLACK;
    }

    public int getRooting() {
        return level;
    }

    public boolean isLine() {
        return type == 1;
    }

    @Override
    public String toString() {
        return title;
    }
}
