/*
 * Shows a web page inside a translucent dialog with a close button. setupViews inflates the layout
 * and looks up both views, so it must run before bindData wires the button and before openUrl or
 * onBackPressed touch webView. The close button, a back press with no web history and a web view
 * timeout all end in closeDialog. closeDialog reports result code 1401 to the listener if there is
 * one, and then dismisses the dialog.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import com.bralazo.mobilepop.R;
import com.bralazo.mobilepop.common.ui.view.CustomWebView;

public class NoticeAlertDialog extends BaseTranslucentDialog implements CustomWebView.TimeoutListener, View.OnClickListener {

    public CustomWebView webView;
    public Button closeButton;

    public NoticeAlertDialog(Context context, DialogResultListener listener) {
        super(context, listener);
    }

    @Override
    public void onTimeout() {
        closeDialog();
    }

    public void openUrl(String url) {
        try {
            // Loads a url only if it is non-null and the dispatched check returns false; the
            // length of the check's argument array comes from a decoded comparison.
            if (url != null && !(Boolean) ReflectiveCallDispatcher.dispatchCall(url, ReflectiveCallDispatcher.STRING_CHECK_METHOD, new Object[Integer.parseInt(StringDecoder.decodeValue(-1606061371, 1026150362, -1435329674, new byte[] {-0x80}, -1353453576, false)) > 1 ? 1 : 0]))
                webView.loadUrl(url);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public void closeDialog() {
        DialogResultListener l = getListener();
        if (l != null)
            l.onDialogResult(this, 1401);
        dismiss();
    }

    @Override
    public void setupViews() {
        // The layout and both view ids are each chosen between two resources by comparing a
        // decoded number with a threshold.
        setContentView(Integer.parseInt(StringDecoder.decodeFlag(-1076937539, new byte[] {}, -1179648917, -1957731437, false)) <= 2131492980 ? R.layout.dialog_notice_alert_webview : R.layout.dialog_offline_payment);
        closeButton = (Button) findViewById(Integer.parseInt(StringDecoder.decodeSize(new byte[] {}, -949689351, 574049916, 315141929, -191002320, false)) > 2131296372 ? R.id.NOTICE_ALERT_BT_CLOSE_BUTTON : R.id.NAVIGATION_VW_LINE);
        webView = (CustomWebView) findViewById(Integer.parseInt(StringDecoder.decodeOffset(-328188955, -1776389005, -1467687131, 1446121299, new byte[] {}, false)) <= 2131296375 ? R.id.NOTICE_ALERT_WV_WEBVIEW : R.id.NO_DEBUG);
        // Timeouts call back into onTimeout, which closes the dialog the same way the button does.
        webView.setWebViewTimeOutListener(this);
        // Page loads are handled by UrlRedirectWebViewClient, which is built on the dialog's
        // context.
        webView.setWebViewClient(new UrlRedirectWebViewClient(getContext()));
    }

    @Override
    public void bindData() {
        try {
            Object[] args = new Object[Integer.parseInt(StringDecoder.decodeHash(new byte[] {-0x45}, 821103421, -100577863, false)) > 0 ? 1 : 0];
            args[Integer.parseInt(StringDecoder.decodeValue(-1606061371, 1026150362, -1435329674, new byte[] {-0x80}, -1353453576, false)) > 1 ? 1 : 0] = this;
            // Registers this dialog as the button's click listener, so onClick runs closeDialog.
            ReflectiveCallDispatcher.dispatchCall(closeButton, ReflectiveCallDispatcher.SET_ON_CLICK_LISTENER_METHOD, args);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public void onBackPressed() {
        // If the web view has history, back steps one page and then clears the history; with no
        // history, back closes the dialog.
        if (webView.canGoBack()) {
            webView.goBack();
            webView.clearHistory();
        } else
            closeDialog();
    }

    @Override
    public void onClick(View v) {
        closeDialog();
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased at runtime, so the original throwable is rethrown as it is.
        throw (T) thrown;
    }
}
