/*
 * Stand-in for the searchable list dialog's listener (the dialog library is not served by any
 * registry here; its classes keep the names their callers use).
 */
package c.a.a;

public interface a_2 {
    /** The clicked item and its position in the dialog's full list. */
    void a(String item, int position);
}
