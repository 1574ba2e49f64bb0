/*
 * Declares two private String fields, firstText and secondText, and nothing else.
 */
package vn.valdador.android.xangdau.model;

public class ModelDefine {
    private String firstText;
    private String secondText;
}
