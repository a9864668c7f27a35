/*
 * Receives a dialog together with the integer result code it finished with.
 */
package unnamed;

public interface DialogResultListener {
    void onDialogResult(BaseTranslucentDialog dialog, int result);
}
