/*
 * Callback for popups: a result with extra data, or a plain message.
 */
package unnamed;

public interface PopupActionListener
{
    void onPopupResult(String result,String extraData);
    void onPopupMessage(String msg);
}
