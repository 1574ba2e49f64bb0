/*
 * Shared layout constants: margin and padding sizes, text sizes, colour strings in #RRGGBB form
 * and English three-letter month names.
 */
package vn.valdador.android.xangdau.application;

public class Constant {
    /**
     * Margin values
     */
    public static final int MARGIN_TOP = 4,
            MARGIN_BOTTOM = 4,
            MARGIN_LEFT = 16,
            MARGIN_RIGHT = 16;

    /**
     * Padding values
     */
    public static final int PADDING_TOP = 4,
            PADDING_BOTTOM = 4,
            PADDING_LEFT = 16,
            PADDING_RIGHT = 16;

    /**
     * Text sizes
     */
    public static final int HEADER_SIZE = 14,
            UNIT_SIZE = 12,//don vi
            VALUE_SIZE = 12;//gia tri

    /**
     * Text colors
     */
    public static final String PRIMARY_COLOR = "#0081BD",
            RED_COLOR = "#FF0000",
            GREEN_COLOR = "#00B050",
            BLACK_COLOR = "#000000",
            WHITE_COLOR = "#ffffff",
            GREY_COLOR = "#b1b1b1",
            UN_READ = "#EFF5FB";

    /**
     * Index 0 is January and 11 is December, so a zero-based month number such as 2 gives Mar; the
     * field is not final, so any caller can replace the array or its entries.
     */
    public static String[] Months = {"Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"};
}
