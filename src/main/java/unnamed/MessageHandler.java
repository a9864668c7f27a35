/*
 * Callback for messages that carry a type, a what-code and string data, with four action
 * constants.
 */
package unnamed;

public interface MessageHandler {

    public static final int ACTION_OPEN = 3000;
    public static final int ACTION_CLOSE = 3001;
    public static final int ACTION_SHOW = 3010;
    public static final int ACTION_HIDE = 3011;

    public void onMessage(int msgType, int msgWhat, String data);
}
