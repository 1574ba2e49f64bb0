/*
 * Declares an empty class with no fields, methods or behaviour.
 */
package vn.valdador.android.xangdau.task;

public class GetAllUserMode {
}
