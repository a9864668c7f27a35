/*
 * A translucent dialog with receiver and amount text fields and cancel and present buttons.
 * setupViews sets the content view, looks up the four views and passes this dialog to both buttons
 * through setOnClickListenerCode dispatches. setReceiver and setAmount write into the text fields,
 * so they need setupViews to have run first, while both fields are still null before that. onClick
 * reports 1101 for the cancel id or 1102 for the present id to the DialogResultListener, then
 * dismisses the dialog after every click.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.bralazo.mobilepop.R;

import lombok.SneakyThrows;

public class PresentBalanceConfirmDialog extends BaseTranslucentDialog implements View.OnClickListener
{
    /**
     * Assigned in setupViews; setReceiver dispatches against this field.
     */
    public TextView receiverText;

    /**
     * Assigned in setupViews; setAmount dispatches against this field.
     */
    public TextView amountText;


    public PresentBalanceConfirmDialog(Context context, DialogResultListener listener)
    {
        super(context, listener);
    }


    @SneakyThrows
    public void setReceiver(String name)
    {
        // Argument array size and slot come from decoded values
        Object[] args = new Object[Integer.parseInt(StringDecoder.decodeIntD(-723629340, 663334999, new byte[]{-22}, -893051337, false)) > 0 ? 1 : 0];
        args[Integer.parseInt(StringDecoder.decodeIntA(-607866695, new byte[]{116}, 1668211805, false)) <= 1 ? 0 : 1] = name;
        ReflectiveCallDispatcher.dispatchCall(receiverText, ReflectiveCallDispatcher.setTextCode, args);
    }



    /**
     * Works like setReceiver but targets amountText; the text is passed as given.
     */
    @SneakyThrows
    public void setAmount(String text)
    {
        Object[] args = new Object[Integer.parseInt(StringDecoder.decodeIntD(-723629340, 663334999, new byte[]{-22}, -893051337, false)) > 0 ? 1 : 0];
        args[Integer.parseInt(StringDecoder.decodeIntA(-607866695, new byte[]{116}, 1668211805, false)) <= 1 ? 0 : 1] = text;
        ReflectiveCallDispatcher.dispatchCall(amountText, ReflectiveCallDispatcher.setTextCode, args);
    }


    @Override
    @SneakyThrows
    public void setupViews()
    {
        // One of two dialog layouts is chosen by a decoded comparison; the lookups below expect
        // the chosen layout to contain the ids they pick.
        setContentView(Integer.parseInt(StringDecoder.decodeIntC(new byte[]{}, 162970334, -1145423323, 1069968913, false)) <= 2131492986 ? R.layout.dialog_present_balance_confirm : R.layout.dialog_present_balance_ok);
        // Each id is picked by its own decoded comparison, and findViewById's result is cast, so
        // an id that names a view of another type throws ClassCastException.
        receiverText = (TextView) findViewById(Integer.parseInt(StringDecoder.decodeIntI(-677057432, 1860584990, -1843028445, -896996361, new byte[]{}, false)) > 2131296404 ? R.id.POPUP_PRESENT_BALANCE_CONFIRM_TV_RECEIVER : R.id.POPUP_PRESENT_BALANCE_CONFIRM_TV_GUIDE_TITLE);
        amountText = (TextView) findViewById(Integer.parseInt(StringDecoder.decodeIntC(new byte[]{}, 222334804, -619502075, 1605537002, false)) > 2131296401 ? R.id.POPUP_PRESENT_BALANCE_CONFIRM_TV_AMOUNT : R.id.POPUP_PRESENT_BALANCE_CONFIRM_BT_PRESENT);
        Button cancelButton = (Button) findViewById(Integer.parseInt(StringDecoder.decodeIntF(1373300449, new byte[]{}, 1267283699, -2078308678, 1907284089, false)) > 2131296399 ? R.id.POPUP_PRESENT_BALANCE_CONFIRM_BT_CANCEL : R.id.POPUP_LOADING_IV_IMAGE);
        Object[] cancelArgs = new Object[Integer.parseInt(StringDecoder.decodeIntD(-723629340, 663334999, new byte[]{-22}, -893051337, false)) > 0 ? 1 : 0];
        cancelArgs[Integer.parseInt(StringDecoder.decodeIntA(-607866695, new byte[]{116}, 1668211805, false)) > 1 ? 1 : 0] = this;
        ReflectiveCallDispatcher.dispatchCall(cancelButton, ReflectiveCallDispatcher.setOnClickListenerCode, cancelArgs);
        Button presentButton = (Button) findViewById(Integer.parseInt(StringDecoder.decodeIntG(-935603049, 893003700, new byte[]{}, 1504733557, -614512013, false)) <= 2131296402 ? R.id.POPUP_PRESENT_BALANCE_CONFIRM_BT_PRESENT : R.id.POPUP_PRESENT_BALANCE_CONFIRM_TV_AMOUNT);
        Object[] presentArgs = new Object[Integer.parseInt(StringDecoder.decodeIntD(-723629340, 663334999, new byte[]{-22}, -893051337, false)) > 0 ? 1 : 0];
        presentArgs[Integer.parseInt(StringDecoder.decodeIntA(-607866695, new byte[]{116}, 1668211805, false)) > 1 ? 1 : 0] = this;
        ReflectiveCallDispatcher.dispatchCall(presentButton, ReflectiveCallDispatcher.setOnClickListenerCode, presentArgs);
    }


    @Override
    public void bindData()
    {
    }



    @Override
    @SneakyThrows
    public void onClick(View view)
    {
        // Read once before the switch; with no listener a click only dismisses the dialog.
        DialogResultListener listener = getListener();

        // The id comes back as an Integer and is unboxed, so a null result would throw
        // NullPointerException before any case runs.
        switch ((Integer) ReflectiveCallDispatcher.dispatchCall(view, ReflectiveCallDispatcher.getViewIdCode, new Object[Integer.parseInt(StringDecoder.decodeIntA(-607866695, new byte[]{116}, 1668211805, false)) > 1 ? 1 : 0]))
        {
            case R.id.POPUP_PRESENT_BALANCE_CONFIRM_BT_CANCEL:
            {
                if (listener != null)
                {
                    // 1101 is how the listener tells a cancel apart from the present button's
                    // 1102.
                    listener.onDialogResult(this, 1101);
                }

                break;
            }

            case R.id.POPUP_PRESENT_BALANCE_CONFIRM_BT_PRESENT:
            {
                if (listener != null)
                {
                    listener.onDialogResult(this, 1102);
                }

                break;
            }

            // Clicks from any other id report nothing but still fall through to dismiss below.
            default:
            {
                break;
            }
        }

        // Runs after the listener call for every click, so the listener sees the dialog before it
        // is dismissed.
        dismiss();
    }
}
