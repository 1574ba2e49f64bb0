/*
 * Declares a public class with no fields, constructors or methods of its own.
 */
package vn.valdador.android.xangdau.view;

public class AreaLineChart {
}
