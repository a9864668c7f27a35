/*
 * Shows a push message in a dialog. setupViews inflates a layout and looks up the title, image,
 * message, two buttons and a close image; bindData registers this dialog as their click listener;
 * loadPushContent then fills the text and image from string extras on an Intent. Because
 * loadPushContent and bindData read the view fields, setupViews has to run before them or the
 * dispatcher calls receive null views. Clicks that get past ClickThrottle report 1102 or 1101 to
 * the listener according to the clicked view's id and then dismiss the dialog, and the back key
 * reports 1102.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.target.ViewTarget;
import com.bralazo.mobilepop.R;

public class PushGeneralDialog extends BaseTranslucentDialog implements Button.OnClickListener {

    public TextView titleView;
    public ImageView imageView;
    public TextView messageView;
    public Button cancelButton;
    public Button okButton;
    public ImageView closeImage;

    public PushGeneralDialog(Context context, DialogResultListener listener) {
        super(context, listener);
    }

    public void loadPushContent(Intent intent) {
        try {
            // A null intent leaves every view as it is.
            if (intent == null) {
                return;
            }

            String titleKey = StringDecoder.decodeC(new byte[]{}, -1897657194, -2003793367, -1071973588, 1018594004, false);
            Object[] titleArgs = new Object[Integer.parseInt(StringDecoder.decodeC(new byte[]{}, -1567320394, 1505400542, -1422473080, -744880389, false)) > 0 ? 1 : 0];
            titleArgs[Integer.parseInt(StringDecoder.decodeB(138033796, new byte[]{}, -2145823935, 1360263530, false)) > 1 ? 1 : 0] = titleKey;
            // Reads the title extra under a decoded key; when the extra is missing the result is
            // null and the title view keeps its current text.
            final String titleText = (String) ReflectionDispatcher.dispatch(intent, ReflectionDispatcher.GET_STRING_EXTRA, titleArgs);
            if (titleText != null) {
                Object[] textArgs = new Object[Integer.parseInt(StringDecoder.decodeC(new byte[]{}, -1567320394, 1505400542, -1422473080, -744880389, false)) > 0 ? 1 : 0];
                textArgs[Integer.parseInt(StringDecoder.decodeB(138033796, new byte[]{}, -2145823935, 1360263530, false)) > 1 ? 1 : 0] = titleText;
                ReflectionDispatcher.dispatch(titleView, ReflectionDispatcher.SET_TEXT, textArgs);
            }

            String messageKey = StringDecoder.decodeF(new byte[]{}, -1570658692, -558122180, 964705276, false);
            Object[] messageArgs = new Object[Integer.parseInt(StringDecoder.decodeC(new byte[]{}, -1567320394, 1505400542, -1422473080, -744880389, false)) > 0 ? 1 : 0];
            messageArgs[Integer.parseInt(StringDecoder.decodeB(138033796, new byte[]{}, -2145823935, 1360263530, false)) > 1 ? 1 : 0] = messageKey;
            // The message follows the same rule: it is updated only when the extra is present.
            final String messageText = (String) ReflectionDispatcher.dispatch(intent, ReflectionDispatcher.GET_STRING_EXTRA, messageArgs);
            if (messageText != null) {
                Object[] textArgs = new Object[Integer.parseInt(StringDecoder.decodeC(new byte[]{}, -1567320394, 1505400542, -1422473080, -744880389, false)) > 0 ? 1 : 0];
                textArgs[Integer.parseInt(StringDecoder.decodeB(138033796, new byte[]{}, -2145823935, 1360263530, false)) > 1 ? 1 : 0] = messageText;
                ReflectionDispatcher.dispatch(messageView, ReflectionDispatcher.SET_TEXT, textArgs);
            }

            // Glide request: with(imageView) -> load(url) -> into(imageView)
            Object[] withArgs = new Object[Integer.parseInt(StringDecoder.decodeC(new byte[]{}, -1567320394, 1505400542, -1422473080, -744880389, false)) > 0 ? 1 : 0];
            // The inverted test, <= 1 ? 0 : 1, picks the same slot as the > 1 ? 1 : 0 form used
            // elsewhere.
            withArgs[Integer.parseInt(StringDecoder.decodeB(138033796, new byte[]{}, -2145823935, 1360263530, false)) <= 1 ? 0 : 1] = imageView;
            RequestManager manager = (RequestManager) ReflectionDispatcher.dispatch(null, ReflectionDispatcher.GLIDE_WITH, withArgs);
            Object[] loadArgs = new Object[1];
            Object[] urlArgs = {StringDecoder.decodeKn(1871702004, 1758513494, -1050432528, new byte[]{}, false)};
            // The image address comes from a third extra and is passed on to load even when it is
            // null, with no null check like the ones above.
            loadArgs[0] = (String) ReflectionDispatcher.dispatch(intent, ReflectionDispatcher.GET_STRING_EXTRA, urlArgs);
            RequestBuilder builder = (RequestBuilder) ReflectionDispatcher.dispatch(manager, ReflectionDispatcher.LOAD, loadArgs);
            Object[] intoArgs = {imageView};
            // Ends the chain by loading into the same image view that was given to with.
            ViewTarget target = (ViewTarget) ReflectionDispatcher.dispatch(builder, ReflectionDispatcher.INTO, intoArgs);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public void setupViews() {
        // The layout and each view id below are chosen by comparing a parsed decoded number with a
        // fixed constant, and each comparison selects one of two generated resource ids.
        setContentView(Integer.parseInt(StringDecoder.decodeJ(-692514731, new byte[]{}, 1962551938, 1364649665, -1221741546, false)) > 2131492986 ? R.layout.dialog_push_general : R.layout.dialog_present_balance_ok);

        titleView = (TextView) findViewById(Integer.parseInt(StringDecoder.decodeI(278143195, 1015753901, -1086993753, new byte[]{}, 642965543, false)) > 2131296431 ? R.id.PUSH_GENERAL_TITLE : R.id.PUSH_GENERAL_MESSAGE_OK);
        imageView = (ImageView) findViewById(Integer.parseInt(StringDecoder.decodeB(-1510832995, new byte[]{}, -1195271624, -1096618134, false)) > 2131296426 ? R.id.PUSH_GENERAL_IMAGE : R.id.PUSH_GENERAL_CLOSE);
        messageView = (TextView) findViewById(Integer.parseInt(StringDecoder.decodeH(908252339, 269882289, -652428469, -1767990536, new byte[]{}, false)) > 2131296430 ? R.id.PUSH_GENERAL_MESSAGE_CANCEL : R.id.PUSH_GENERAL_MESSAGE);
        cancelButton = (Button) findViewById(Integer.parseInt(StringDecoder.decodeB(-1118580626, new byte[]{}, 771404274, -1562508766, false)) > 2131296429 ? R.id.PUSH_GENERAL_MESSAGE_CANCEL : R.id.PUSH_GENERAL_MESSAGE);
        okButton = (Button) findViewById(Integer.parseInt(StringDecoder.decodeD(1131396419, -818424513, 116403066, new byte[]{}, false)) <= 2131296432 ? R.id.PUSH_GENERAL_MESSAGE_OK : R.id.PUSH_GENERAL_TITLE);
        closeImage = (ImageView) findViewById(Integer.parseInt(StringDecoder.decodeH(652014017, -1325958475, 1524556756, -863911511, new byte[]{}, false)) <= 2131296427 ? R.id.PUSH_GENERAL_CLOSE : R.id.PUSH_GENERAL_IMAGE);
    }

    @Override
    public void bindData() {
        try {
            // Cancel and OK are wired through ReflectionDispatcher, while the close image at the
            // end uses ReflectiveCallDispatcher with its own SET_ON_CLICK_LISTENER index.
            Object[] cancelArgs = new Object[Integer.parseInt(StringDecoder.decodeC(new byte[]{}, -1567320394, 1505400542, -1422473080, -744880389, false)) > 0 ? 1 : 0];
            cancelArgs[Integer.parseInt(StringDecoder.decodeB(138033796, new byte[]{}, -2145823935, 1360263530, false)) > 1 ? 1 : 0] = this;
            ReflectionDispatcher.dispatch(cancelButton, ReflectionDispatcher.SET_ON_CLICK_LISTENER, cancelArgs);
            Object[] okArgs = new Object[Integer.parseInt(StringDecoder.decodeC(new byte[]{}, -1567320394, 1505400542, -1422473080, -744880389, false)) > 0 ? 1 : 0];
            okArgs[Integer.parseInt(StringDecoder.decodeB(138033796, new byte[]{}, -2145823935, 1360263530, false)) > 1 ? 1 : 0] = this;
            ReflectionDispatcher.dispatch(okButton, ReflectionDispatcher.SET_ON_CLICK_LISTENER, okArgs);
            Object[] closeArgs = new Object[Integer.parseInt(StringDecoder.decodeC(new byte[]{}, -1567320394, 1505400542, -1422473080, -744880389, false)) > 0 ? 1 : 0];
            closeArgs[Integer.parseInt(StringDecoder.decodeB(138033796, new byte[]{}, -2145823935, 1360263530, false)) <= 1 ? 0 : 1] = this;
            ReflectiveCallDispatcher.dispatchCall(closeImage, ReflectiveCallDispatcher.SET_ON_CLICK_LISTENER, closeArgs);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public void onBackPressed() {
        // The base behaviour runs first, then the listener, if one is set, gets 1102, the same
        // code cancel and close clicks report.
        super.onBackPressed();

        DialogResultListener listener = getListener();
        if (listener != null) {
            listener.onDialogResult(this, 1102);
        }
    }

    @Override
    public void onClick(View view) {
        try {
            DialogResultListener listener = getListener();
            // The throttle is the process-wide singleton, so a recent click in another dialog can
            // also cause this one to be ignored; when allowClick returns false nothing is reported
            // and the dialog stays open.
            if (ClickThrottle.getInstance().allowClick(view)) {
                int viewId = (Integer) ReflectionDispatcher.dispatch(view, ReflectionDispatcher.GET_ID,
                        new Object[Integer.parseInt(StringDecoder.decodeB(138033796, new byte[]{}, -2145823935, 1360263530, false)) <= 1 ? 0 : 1]);
                // Either of the two ids chosen here reports 1102.
                if (viewId == (Integer.parseInt(StringDecoder.decodeB(-1118580626, new byte[]{}, 771404274, -1562508766, false)) > 2131296429 ? R.id.PUSH_GENERAL_MESSAGE_CANCEL : R.id.PUSH_GENERAL_MESSAGE) || viewId == (Integer.parseInt(StringDecoder.decodeH(652014017, -1325958475, 1524556756, -863911511, new byte[]{}, false)) > 2131296425 ? R.id.PUSH_GENERAL_CLOSE : R.id.PRESENT_MAIN_LL_VIEW_CONTAINER)) {
                    if (listener != null) {
                        listener.onDialogResult(this, 1102);
                    }
                } else if (viewId == (Integer.parseInt(StringDecoder.decodeD(1131396419, -818424513, 116403066, new byte[]{}, false)) > 2131296430 ? R.id.PUSH_GENERAL_MESSAGE_OK : R.id.PUSH_GENERAL_MESSAGE_CANCEL)) {
                    if (listener != null) {
                        listener.onDialogResult(this, 1101);
                    }
                }

                // Dismissal happens after the listener has been called, for every click the
                // throttle lets through.
                dismiss();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
