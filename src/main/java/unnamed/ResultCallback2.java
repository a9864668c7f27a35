/*
 * Callback with three events: an item chosen by string id, a confirm and a cancel.
 */
package unnamed;

public interface ResultCallback2
{
    void onItemSelected(String id);
    void onConfirm();
    void onCancel();
}
