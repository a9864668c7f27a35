/*
 * Renders a two-part delivery form, with sender fields on one side and recipient fields, a memo
 * and save options on the other. It checks the input, writes it into a shared DeliveryData and
 * hands that to a DeliveryViewListener. Addresses come from two sources: a DeliverySearchDialog
 * result, kept as a ResDeliveryAddress, or a saved text record kept in UserSettings and split into
 * string parts. A saved record holds an optional default marker followed by name, mobile, zip
 * code, road address and an optional detail address, joined by one separator string. Callers must
 * call setDeliveryData and setDeliveryViewListener before the user presses the buttons, because
 * validation writes into deliveryData and click handling calls viewListener. Many array sizes,
 * indexes and flags here are computed by parsing StringResolver results as integers.
 */
package com.bralazo.mobilepop.component.mycard.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.bralazo.mobilepop.R;
import com.bralazo.mobilepop.common.data.ValidStatus;
import com.bralazo.mobilepop.common.manager.datamanager.command.response.ResDeliveryAddress;
import com.bralazo.mobilepop.component.main.activity.MainActivity;

import java.util.Iterator;
import java.util.List;

import unnamed.DeliverySearchDialog;
import unnamed.CodeUtils;
import unnamed.CheckBoxHelper;
import unnamed.UserSettings;
import unnamed.DeliveryData;
import unnamed.DeliveryViewListener;
import unnamed.ListHelper;
import unnamed.ReflectionInvoker;
import unnamed.StringResolver;
import unnamed.TextViewInvoker;

/**
 * The view is its own click, spinner-selection and address-picker listener, so every event handler
 * in this class works on the same fields.
 */
public class DeliverySecondView extends LinearLayout implements View.OnClickListener, AdapterView.OnItemSelectedListener, DeliverySearchDialog.DeliveryAddressListener {
    /**
     * Passed to MainActivity.moveToDeliveryManagement when the sender list button is pressed, to
     * say which side a chosen entry should fill.
     */
    public static final int SENDER_PICKER_TYPE = 1;
    /**
     * Passed to MainActivity.moveToDeliveryManagement when the recipient list button is pressed.
     */
    public static final int RECIPIENT_PICKER_TYPE = 2;
    /**
     * Spinner position whose memo is typed by hand. For this position validation reads memoEdit
     * instead of the spinner item.
     */
    public static final int MEMO_DIRECT_INPUT_INDEX = 4;
    /**
     * Ten characters is the shortest trimmed mobile number that validation accepts for either
     * sender or recipient.
     */
    public static final int MIN_MOBILE_LENGTH = 10;

    /**
     * Sender widgets, filled by initView. They are null until the constructor finishes, so nothing
     * may touch them before that.
     */
    public EditText senderNameEdit;
    public EditText senderMobileEdit;
    public TextView senderAddressText;
    /**
     * When checked at validation, the sender is saved as the one default record in the entry list.
     */
    public CheckBox defaultAddressCheck;

    /**
     * Recipient widgets, filled by initView alongside the sender ones.
     */
    public EditText recipientNameEdit;
    public EditText recipientMobileEdit;
    public TextView recipientAddressText;
    /**
     * The spinner's options come from R.array.delivery_memo. Its selection decides whether
     * memoEdit is shown and where the memo text is read from.
     */
    public Spinner memoSpinner;
    public EditText memoEdit;
    /**
     * When checked at validation, the recipient is saved as an unmarked record. clearDeliveryData
     * turns it back on.
     */
    public CheckBox addAddressCheck;

    /**
     * Receives onDeliveryDataReady after a successful validation and onLinkClick for views with no
     * case of their own. It must be set before any click arrives.
     */
    public DeliveryViewListener viewListener;
    /**
     * Set only by setDeliveryData. getValidStatus writes every field into this object, so it must
     * be non-null before the positive button is pressed.
     */
    public DeliveryData deliveryData;

    /**
     * The constructor's context, used for inflation, UserSettings, dialogs and toasts. Navigation
     * to delivery management happens only when it is a MainActivity.
     */
    public final Context viewContext;

    /**
     * Addresses picked in the search dialog. When set, they take priority over the saved parts for
     * the same side while deliveryData is filled.
     */
    public ResDeliveryAddress senderAddress;
    public ResDeliveryAddress recipientAddress;
    /**
     * A saved record split on the separator: index 1 holds the mobile, index 2 the zip code, index
     * 3 the road address and index 4, when present, the detail address. setDeliveryInfo nulls the
     * matching picked address whenever it sets these.
     */
    public String[] senderSavedParts;
    public String[] recipientSavedParts;

    /**
     * Inflates and wires the whole form at once, so every widget field is ready as soon as
     * construction returns.
     */
    public DeliverySecondView(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewContext = context;
        initView();
    }

    /**
     * Builds the view tree, stores the widget references, registers this object as listener and
     * fills the memo spinner. Any failure is rethrown unchanged through rethrow.
     */
    private void initView() {
        try {
            // Obtains a LayoutInflater through ReflectionInvoker, using viewContext as the only
            // argument.
            Object[] inflaterArgs = new Object[Integer.parseInt(StringResolver.restore(-1773223644, new byte[]{-121}, 1654471772, false)) > 0 ? 1 : 0];
            inflaterArgs[Integer.parseInt(StringResolver.reveal(1338636911, 126693542, 1994554356, new byte[]{-50}, 501684121, false)) > 1 ? 1 : 0] = viewContext;
            LayoutInflater inflater = (LayoutInflater) ReflectionInvoker.invoke(null, ReflectionInvoker.LAYOUT_INFLATER_FROM, inflaterArgs);

            // Comparing a resolved integer with a fixed bound picks one of two layouts to inflate.
            int layoutId = Integer.parseInt(StringResolver.unpack(1182879802, -188288296, 38276257, new byte[]{}, false)) <= 2131493252 ? R.layout.view_delivery_second : R.layout.view_delivery_terms;
            Object[] inflateArgs = new Object[Integer.parseInt(StringResolver.unmask(-1462586069, new byte[]{12}, -1486469230, -1875233871, -538731094, false)) > 1 ? 2 : 1];
            inflateArgs[Integer.parseInt(StringResolver.reveal(1338636911, 126693542, 1994554356, new byte[]{-50}, 501684121, false)) > 1 ? 1 : 0] = layoutId;
            inflateArgs[Integer.parseInt(StringResolver.restore(-1773223644, new byte[]{-121}, 1654471772, false)) > 0 ? 1 : 0] = this;
            // Inflates the chosen layout with this view as the parent argument. All later lookups
            // search the returned root.
            View root = (View) ReflectionInvoker.invoke(inflater, ReflectionInvoker.INFLATE, inflateArgs);

            // The id of the first list button registered here is chosen from a resolved integer,
            // between the sender list button and the recipient list button.
            int senderListId = Integer.parseInt(StringResolver.decrypt(new byte[]{}, -1248971774, 1986123358, false)) > 2131296713 ? R.id.bt_delivery_second_sender_list : R.id.bt_delivery_second_recipient_list;
            Object[] findArgs = new Object[Integer.parseInt(StringResolver.restore(-1773223644, new byte[]{-121}, 1654471772, false)) > 0 ? 1 : 0];
            findArgs[Integer.parseInt(StringResolver.reveal(1338636911, 126693542, 1994554356, new byte[]{-50}, 501684121, false)) > 1 ? 1 : 0] = senderListId;
            View buttonSenderList = (View) ReflectionInvoker.invoke(root, ReflectionInvoker.FIND_VIEW_BY_ID, findArgs);
            Object[] listenerArgs = new Object[Integer.parseInt(StringResolver.restore(-1773223644, new byte[]{-121}, 1654471772, false)) <= 0 ? 0 : 1];
            listenerArgs[0] = this;
            // Clicks on that button go to onClick, which routes them by view id.
            ReflectionInvoker.invoke(buttonSenderList, ReflectionInvoker.SET_ON_CLICK_LISTENER, listenerArgs);

            // Looks up each sender widget by its id in the inflated root and casts it to its
            // widget type.
            senderNameEdit = (EditText) ReflectionInvoker.invoke(root, ReflectionInvoker.FIND_VIEW_BY_ID, new Object[]{R.id.et_delivery_second_sender_name});
            senderMobileEdit = (EditText) ReflectionInvoker.invoke(root, ReflectionInvoker.FIND_VIEW_BY_ID, new Object[]{R.id.et_delivery_second_sender_mobile});
            senderAddressText = (TextView) ReflectionInvoker.invoke(root, ReflectionInvoker.FIND_VIEW_BY_ID, new Object[]{R.id.tv_delivery_second_sender_address});
            defaultAddressCheck = (CheckBox) ReflectionInvoker.invoke(root, ReflectionInvoker.FIND_VIEW_BY_ID, new Object[]{R.id.cb_delivery_second_default_address});

            // The recipient list button is registered explicitly, whichever id the first
            // registration picked.
            View buttonRecipientList = (View) ReflectionInvoker.invoke(root, ReflectionInvoker.FIND_VIEW_BY_ID, new Object[]{R.id.bt_delivery_second_recipient_list});
            ReflectionInvoker.invoke(buttonRecipientList, ReflectionInvoker.SET_ON_CLICK_LISTENER, new Object[]{this});

            recipientNameEdit = (EditText) ReflectionInvoker.invoke(root, ReflectionInvoker.FIND_VIEW_BY_ID, new Object[]{R.id.et_delivery_second_recipient_name});
            recipientMobileEdit = (EditText) ReflectionInvoker.invoke(root, ReflectionInvoker.FIND_VIEW_BY_ID, new Object[]{R.id.et_delivery_second_recipient_mobile});
            recipientAddressText = (TextView) ReflectionInvoker.invoke(root, ReflectionInvoker.FIND_VIEW_BY_ID, new Object[]{R.id.tv_delivery_second_recipient_address});
            memoSpinner = (Spinner) ReflectionInvoker.invoke(root, ReflectionInvoker.FIND_VIEW_BY_ID, new Object[]{R.id.sp_delivery_second_recipient_memo});
            memoEdit = (EditText) ReflectionInvoker.invoke(root, ReflectionInvoker.FIND_VIEW_BY_ID, new Object[]{R.id.et_delivery_second_recipient_memo});
            addAddressCheck = (CheckBox) ReflectionInvoker.invoke(root, ReflectionInvoker.FIND_VIEW_BY_ID, new Object[]{R.id.cb_delivery_second_add_address});

            // The negative button has no case of its own in onClick, so its clicks fall through to
            // viewListener.onLinkClick.
            View buttonNegative = (View) ReflectionInvoker.invoke(root, ReflectionInvoker.FIND_VIEW_BY_ID, new Object[]{R.id.bt_delivery_second_negative});
            ReflectionInvoker.invoke(buttonNegative, ReflectionInvoker.SET_ON_CLICK_LISTENER, new Object[]{this});

            // The positive button starts validation in onClick.
            View buttonPositive = (View) ReflectionInvoker.invoke(root, ReflectionInvoker.FIND_VIEW_BY_ID, new Object[]{R.id.bt_delivery_second_positive});
            ReflectionInvoker.invoke(buttonPositive, ReflectionInvoker.SET_ON_CLICK_LISTENER, new Object[]{this});

            // Both address text views are clickable, and onClick opens a DeliverySearchDialog for
            // the matching side.
            TextViewInvoker.invoke(senderAddressText, TextViewInvoker.TEXT_VIEW_SET_ON_CLICK_LISTENER, new Object[]{this});
            TextViewInvoker.invoke(recipientAddressText, TextViewInvoker.TEXT_VIEW_SET_ON_CLICK_LISTENER, new Object[]{this});

            // Reads the memo options from the string array resource. Their order must keep the
            // hand-typed option at MEMO_DIRECT_INPUT_INDEX.
            String[] memos = (String[]) CheckBoxHelper.invoke(getResources(), CheckBoxHelper.GET_STRING_ARRAY, new Object[]{R.array.delivery_memo});

            // Closed items use layout_spinner and the open list uses layout_spinner_drop_down.
            ArrayAdapter<String> adapter = new ArrayAdapter<>(viewContext, R.layout.layout_spinner, memos);
            CheckBoxHelper.invoke(adapter, CheckBoxHelper.SET_DROP_DOWN_VIEW_RESOURCE, new Object[]{R.layout.layout_spinner_drop_down});
            CheckBoxHelper.invoke(memoSpinner, CheckBoxHelper.SET_ADAPTER, new Object[]{adapter});

            // From here on, every change of memo selection runs onItemSelected, which resets
            // memoEdit.
            ListHelper.invoke(memoSpinner, ListHelper.SET_ON_ITEM_SELECTED_LISTENER, new Object[]{this});
        } catch (Throwable thrown) {
            // Passes the original throwable on as is. It is not wrapped in another exception.
            throw rethrow(thrown);
        }
    }

    /**
     * Removes the default marker from every record that starts with it and writes the edited text
     * back at the same index. The list keeps its order and size, but afterwards no entry begins
     * with the marker.
     */
    private void clearDefaultDelivery(List<String> addressList) {
        try {
            int i;
            if (Integer.parseInt(StringResolver.reveal(1338636911, 126693542, 1994554356, new byte[]{-50}, 501684121, false)) > 1) {
                i = 1;
            } else {
                i = 0;
            }
            for (; i < ((Integer) ReflectionInvoker.invoke(addressList, ReflectionInvoker.LIST_SIZE, new Object[Integer.parseInt(StringResolver.reveal(1338636911, 126693542, 1994554356, new byte[]{-50}, 501684121, false)) > 1 ? 1 : 0])).intValue(); i++) {
                Object[] getArgs = new Object[Integer.parseInt(StringResolver.restore(-1773223644, new byte[]{-121}, 1654471772, false)) > 0 ? 1 : 0];
                getArgs[Integer.parseInt(StringResolver.reveal(1338636911, 126693542, 1994554356, new byte[]{-50}, 501684121, false)) > 1 ? 1 : 0] = i;
                String address = (String) ReflectionInvoker.invoke(addressList, ReflectionInvoker.LIST_GET, getArgs);
                Object[] startsWithArgs = new Object[Integer.parseInt(StringResolver.restore(-1773223644, new byte[]{-121}, 1654471772, false)) > 0 ? 1 : 0];
                startsWithArgs[Integer.parseInt(StringResolver.reveal(1338636911, 126693542, 1994554356, new byte[]{-50}, 501684121, false)) > 1 ? 1 : 0] = StringResolver.decode(new byte[]{-37}, -2146563404, 332143506, 2117110275, -954359251, false);
                // Only records that begin with the marker are edited. Others stay exactly as
                // stored.
                if ((Boolean) ReflectionInvoker.invoke(address, ReflectionInvoker.STRING_STARTS_WITH, startsWithArgs)) {
                    String replaceTarget = StringResolver.decode(new byte[]{-37}, -2146563404, 332143506, 2117110275, -954359251, false);
                    String replacement = StringResolver.decrypt(new byte[0], -1891114074, -1378214087, false);
                    Object[] replaceArgs = new Object[Integer.parseInt(StringResolver.unmask(-1462586069, new byte[]{12}, -1486469230, -1875233871, -538731094, false)) > 3 ? 3 : 2];
                    replaceArgs[Integer.parseInt(StringResolver.reveal(1338636911, 126693542, 1994554356, new byte[]{-50}, 501684121, false)) > 1 ? 1 : 0] = replaceTarget;
                    replaceArgs[Integer.parseInt(StringResolver.restore(-1773223644, new byte[]{-121}, 1654471772, false)) > 0 ? 1 : 0] = replacement;
                    // Replaces the marker with the replacement string that this class also uses to
                    // clear fields.
                    String editedAddress = (String) ReflectionInvoker.invoke(address, ReflectionInvoker.STRING_REPLACE, replaceArgs);
                    Object[] setArgs = new Object[Integer.parseInt(StringResolver.unmask(-1462586069, new byte[]{12}, -1486469230, -1875233871, -538731094, false)) <= 1 ? 1 : 2];
                    setArgs[0] = i;
                    setArgs[1] = editedAddress;
                    // Writes the edited record back in place through ListHelper, so the caller's
                    // list object itself is changed and nothing is copied.
                    ListHelper.invoke(addressList, ListHelper.LIST_SET, setArgs);
                }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Replaces every stored record that matches newAddress once the marker is stripped from both
     * sides. newAddress is stored exactly as given, marker included.
     */
    private void changeDeliveryInfo(String newAddress, List<String> addressList) {
        try {
            Object[] replaceArgs = new Object[Integer.parseInt(StringResolver.unmask(-1462586069, new byte[]{12}, -1486469230, -1875233871, -538731094, false)) > 1 ? 2 : 1];
            replaceArgs[Integer.parseInt(StringResolver.reveal(1338636911, 126693542, 1994554356, new byte[]{-50}, 501684121, false)) > 1 ? 1 : 0] = StringResolver.decode(new byte[]{-37}, -2146563404, 332143506, 2117110275, -954359251, false);
            replaceArgs[Integer.parseInt(StringResolver.restore(-1773223644, new byte[]{-121}, 1654471772, false)) > 0 ? 1 : 0] = StringResolver.decrypt(new byte[0], -1891114074, -1378214087, false);
            // Strips the marker from the new record once, before the loop, so each stored record
            // needs only its own stripped copy.
            String cuttedAddress = (String) ReflectionInvoker.invoke(newAddress, ReflectionInvoker.STRING_REPLACE, replaceArgs);
            int i;
            if (Integer.parseInt(StringResolver.reveal(1338636911, 126693542, 1994554356, new byte[]{-50}, 501684121, false)) > 1) {
                i = 1;
            } else {
                i = 0;
            }
            for (; i < ((Integer) ReflectionInvoker.invoke(addressList, ReflectionInvoker.LIST_SIZE, new Object[Integer.parseInt(StringResolver.reveal(1338636911, 126693542, 1994554356, new byte[]{-50}, 501684121, false)) > 1 ? 1 : 0])).intValue(); i++) {
                Object[] getArgs = new Object[Integer.parseInt(StringResolver.restore(-1773223644, new byte[]{-121}, 1654471772, false)) > 0 ? 1 : 0];
                getArgs[Integer.parseInt(StringResolver.reveal(1338636911, 126693542, 1994554356, new byte[]{-50}, 501684121, false)) > 1 ? 1 : 0] = i;
                String oldAddress = (String) ReflectionInvoker.invoke(addressList, ReflectionInvoker.LIST_GET, getArgs);
                Object[] oldReplaceArgs = new Object[Integer.parseInt(StringResolver.unmask(-1462586069, new byte[]{12}, -1486469230, -1875233871, -538731094, false)) > 1 ? 2 : 1];
                oldReplaceArgs[Integer.parseInt(StringResolver.reveal(1338636911, 126693542, 1994554356, new byte[]{-50}, 501684121, false)) > 1 ? 1 : 0] = StringResolver.decode(new byte[]{-37}, -2146563404, 332143506, 2117110275, -954359251, false);
                oldReplaceArgs[Integer.parseInt(StringResolver.restore(-1773223644, new byte[]{-121}, 1654471772, false)) > 0 ? 1 : 0] = StringResolver.decrypt(new byte[0], -1891114074, -1378214087, false);
                Object[] equalsArgs = {(String) ReflectionInvoker.invoke(oldAddress, ReflectionInvoker.STRING_REPLACE, oldReplaceArgs)};
                // When the stripped texts are equal, the stored record is replaced by newAddress.
                // For example, storing a marked copy over an unmarked one that is otherwise
                // identical makes it the default without adding a duplicate.
                if ((Boolean) ReflectionInvoker.invoke(cuttedAddress, ReflectionInvoker.OBJECT_EQUALS, equalsArgs)) {
                    ListHelper.invoke(addressList, ListHelper.LIST_SET, new Object[]{i, newAddress});
                }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Returns false as soon as any stored record equals newAddress with the marker stripped from
     * both, and true otherwise. Marked and unmarked forms of the same data count as the same
     * record.
     */
    private boolean isDifferentDeliveryInfo(String newAddress, List<String> addressList) {
        try {
            Object[] replaceArgs = new Object[Integer.parseInt(StringResolver.unmask(-1462586069, new byte[]{12}, -1486469230, -1875233871, -538731094, false)) > 1 ? 2 : 1];
            replaceArgs[Integer.parseInt(StringResolver.reveal(1338636911, 126693542, 1994554356, new byte[]{-50}, 501684121, false)) > 1 ? 1 : 0] = StringResolver.decode(new byte[]{-37}, -2146563404, 332143506, 2117110275, -954359251, false);
            replaceArgs[Integer.parseInt(StringResolver.restore(-1773223644, new byte[]{-121}, 1654471772, false)) > 0 ? 1 : 0] = StringResolver.decrypt(new byte[0], -1891114074, -1378214087, false);
            // The stripped form of the new record is computed once and compared with each stored
            // record in turn.
            String cuttedAddress = (String) ReflectionInvoker.invoke(newAddress, ReflectionInvoker.STRING_REPLACE, replaceArgs);
            Iterator iterator = (Iterator) TextViewInvoker.invoke(addressList, TextViewInvoker.LIST_ITERATOR, new Object[Integer.parseInt(StringResolver.reveal(1338636911, 126693542, 1994554356, new byte[]{-50}, 501684121, false)) > 1 ? 1 : 0]);
            while ((Boolean) ReflectionInvoker.invoke(iterator, ReflectionInvoker.ITERATOR_HAS_NEXT, new Object[Integer.parseInt(StringResolver.reveal(1338636911, 126693542, 1994554356, new byte[]{-50}, 501684121, false)) > 1 ? 1 : 0])) {
                String address = (String) ReflectionInvoker.invoke(iterator, ReflectionInvoker.ITERATOR_NEXT, new Object[Integer.parseInt(StringResolver.reveal(1338636911, 126693542, 1994554356, new byte[]{-50}, 501684121, false)) > 1 ? 1 : 0]);
                Object[] editReplaceArgs = new Object[Integer.parseInt(StringResolver.unmask(-1462586069, new byte[]{12}, -1486469230, -1875233871, -538731094, false)) > 1 ? 2 : 1];
                editReplaceArgs[Integer.parseInt(StringResolver.reveal(1338636911, 126693542, 1994554356, new byte[]{-50}, 501684121, false)) > 1 ? 1 : 0] = StringResolver.decode(new byte[]{-37}, -2146563404, 332143506, 2117110275, -954359251, false);
                editReplaceArgs[Integer.parseInt(StringResolver.restore(-1773223644, new byte[]{-121}, 1654471772, false)) > 0 ? 1 : 0] = StringResolver.decrypt(new byte[0], -1891114074, -1378214087, false);
                String editedAddress = (String) ReflectionInvoker.invoke(address, ReflectionInvoker.STRING_REPLACE, editReplaceArgs);
                Object[] equalsArgs = new Object[Integer.parseInt(StringResolver.restore(-1773223644, new byte[]{-121}, 1654471772, false)) > 0 ? 1 : 0];
                equalsArgs[0] = editedAddress;
                // One match is enough. The remaining records are not examined.
                if ((Boolean) ReflectionInvoker.invoke(cuttedAddress, ReflectionInvoker.OBJECT_EQUALS, equalsArgs)) {
                    return false;
                }
            }
            // Also returned for an empty list, so the first record saved is always added.
            return true;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Builds a record from the delivery info and adds or updates it in the saved address list.
    private void saveDeliveryInfo(boolean isDefault, DeliveryData deliveryInfo) {
        // The finished text is the marker when isDefault is true, then name, mobile, zip code and
        // road address, each after the separator, plus the detail address only when it is
        // non-empty. That gives four or five parts when split on the separator.
        try {
            StringBuilder builder = new StringBuilder();
            // Only default records begin with the marker. clearDefaultDelivery, setDefaultDelivery
            // and the startsWith check below all test for it.
            if (isDefault) {
                Object[] markArgs = new Object[Integer.parseInt(StringResolver.restore(-1773223644, new byte[]{-121}, 1654471772, false)) > 0 ? 1 : 0];
                markArgs[Integer.parseInt(StringResolver.reveal(1338636911, 126693542, 1994554356, new byte[]{-50}, 501684121, false)) > 1 ? 1 : 0] = StringResolver.decode(new byte[]{-37}, -2146563404, 332143506, 2117110275, -954359251, false);
                ReflectionInvoker.invoke(builder, ReflectionInvoker.APPEND, markArgs);
            }
            Object[] nameArgs = new Object[Integer.parseInt(StringResolver.restore(-1773223644, new byte[]{-121}, 1654471772, false)) > 0 ? 1 : 0];
            // isDefault picks the side as well as the marker: true always reads the sender fields
            // and false always reads the recipient fields.
            nameArgs[Integer.parseInt(StringResolver.reveal(1338636911, 126693542, 1994554356, new byte[]{-50}, 501684121, false)) > 1 ? 1 : 0] = isDefault ? deliveryInfo.getSenderName() : deliveryInfo.getRecipientName();
            ReflectionInvoker.invoke(builder, ReflectionInvoker.APPEND, nameArgs);
            Object[] firstSeparatorArgs = new Object[Integer.parseInt(StringResolver.restore(-1773223644, new byte[]{-121}, 1654471772, false)) > 0 ? 1 : 0];
            firstSeparatorArgs[Integer.parseInt(StringResolver.reveal(1338636911, 126693542, 1994554356, new byte[]{-50}, 501684121, false)) > 1 ? 1 : 0] = StringResolver.decipher(new byte[]{}, 520179886, 844954157, -1764828113, false);
            ReflectionInvoker.invoke(builder, ReflectionInvoker.APPEND, firstSeparatorArgs);
            Object[] mobileArgs = new Object[Integer.parseInt(StringResolver.restore(-1773223644, new byte[]{-121}, 1654471772, false)) > 0 ? 1 : 0];
            mobileArgs[Integer.parseInt(StringResolver.reveal(1338636911, 126693542, 1994554356, new byte[]{-50}, 501684121, false)) > 1 ? 1 : 0] = isDefault ? deliveryInfo.getSenderMobile() : deliveryInfo.getRecipientMobile();
            ReflectionInvoker.invoke(builder, ReflectionInvoker.APPEND, mobileArgs);
            Object[] secondSeparatorArgs = new Object[Integer.parseInt(StringResolver.restore(-1773223644, new byte[]{-121}, 1654471772, false)) > 0 ? 1 : 0];
            secondSeparatorArgs[Integer.parseInt(StringResolver.reveal(1338636911, 126693542, 1994554356, new byte[]{-50}, 501684121, false)) > 1 ? 1 : 0] = StringResolver.decipher(new byte[]{}, 520179886, 844954157, -1764828113, false);
            ReflectionInvoker.invoke(builder, ReflectionInvoker.APPEND, secondSeparatorArgs);
            // The zip code and road address are always written, even when empty, so indexes 2 and
            // 3 stay in place for readers of the record.
            ReflectionInvoker.invoke(builder, ReflectionInvoker.APPEND, new Object[]{isDefault ? deliveryInfo.getSenderZipCode() : deliveryInfo.getRecipientZipCode()});
            ReflectionInvoker.invoke(builder, ReflectionInvoker.APPEND, new Object[]{StringResolver.decipher(new byte[]{}, 520179886, 844954157, -1764828113, false)});
            ReflectionInvoker.invoke(builder, ReflectionInvoker.APPEND, new Object[]{isDefault ? deliveryInfo.getSenderRoadAddress() : deliveryInfo.getRecipientRoadAddress()});
            // An empty detail address adds neither a separator nor text. That is why readers check
            // for a fifth part before using index 4.
            if (isDefault) {
                if (!(Boolean) ReflectionInvoker.invoke(null, ReflectionInvoker.TEXT_IS_EMPTY, new Object[]{deliveryInfo.getSenderDetailAddress()})) {
                    ReflectionInvoker.invoke(builder, ReflectionInvoker.APPEND, new Object[]{StringResolver.decipher(new byte[]{}, 520179886, 844954157, -1764828113, false)});
                    ReflectionInvoker.invoke(builder, ReflectionInvoker.APPEND, new Object[]{deliveryInfo.getSenderDetailAddress()});
                }
            } else {
                if (!(Boolean) ReflectionInvoker.invoke(null, ReflectionInvoker.TEXT_IS_EMPTY, new Object[]{deliveryInfo.getRecipientDetailAddress()})) {
                    ReflectionInvoker.invoke(builder, ReflectionInvoker.APPEND, new Object[]{StringResolver.decipher(new byte[]{}, 520179886, 844954157, -1764828113, false)});
                    ReflectionInvoker.invoke(builder, ReflectionInvoker.APPEND, new Object[]{deliveryInfo.getRecipientDetailAddress()});
                }
            }
            // Reads the finished record text out of the builder.
            String deliveryAddress = (String) ReflectionInvoker.invoke(builder, ReflectionInvoker.BUILDER_TO_STRING, new Object[0]);
            // Works on the list returned by UserSettings, and that list is changed in place and
            // written back at the end.
            List<String> addressList = UserSettings.getInstance(viewContext).getEntryList();

            // Before a new default is stored, the marker is removed from every existing record, so
            // at most one marked record remains after this call.
            if ((Boolean) ReflectionInvoker.invoke(deliveryAddress, ReflectionInvoker.STRING_STARTS_WITH, new Object[]{StringResolver.decode(new byte[]{-37}, -2146563404, 332143506, 2117110275, -954359251, false)})) {
                clearDefaultDelivery(addressList);
            }

            // Adds the record when no stored record matches it with the marker ignored. Otherwise
            // changeDeliveryInfo overwrites the matching records, which keeps duplicates out of
            // the list.
            if (isDifferentDeliveryInfo(deliveryAddress, addressList)) {
                ReflectionInvoker.invoke(addressList, ReflectionInvoker.LIST_ADD, new Object[]{deliveryAddress});
            } else {
                changeDeliveryInfo(deliveryAddress, addressList);
            }
            // Persists the whole changed list. Without this the additions and replacements would
            // stay in memory only.
            UserSettings.getInstance(viewContext).saveEntryList(addressList);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Looks for marked records in the stored list and copies one into the sender widgets, checking
     * the default box. When several are marked, each one overwrites the previous, so the last one
     * wins.
     */
    private void setDefaultDelivery() {
        try {
            Iterator iterator = (Iterator) TextViewInvoker.invoke(UserSettings.getInstance(viewContext).getEntryList(), TextViewInvoker.LIST_ITERATOR, new Object[Integer.parseInt(StringResolver.reveal(1338636911, 126693542, 1994554356, new byte[]{-50}, 501684121, false)) > 1 ? 1 : 0]);
            while ((Boolean) ReflectionInvoker.invoke(iterator, ReflectionInvoker.ITERATOR_HAS_NEXT, new Object[Integer.parseInt(StringResolver.reveal(1338636911, 126693542, 1994554356, new byte[]{-50}, 501684121, false)) > 1 ? 1 : 0])) {
                String address = (String) ReflectionInvoker.invoke(iterator, ReflectionInvoker.ITERATOR_NEXT, new Object[Integer.parseInt(StringResolver.reveal(1338636911, 126693542, 1994554356, new byte[]{-50}, 501684121, false)) > 1 ? 1 : 0]);
                Object[] startsWithArgs = new Object[Integer.parseInt(StringResolver.restore(-1773223644, new byte[]{-121}, 1654471772, false)) > 0 ? 1 : 0];
                startsWithArgs[Integer.parseInt(StringResolver.reveal(1338636911, 126693542, 1994554356, new byte[]{-50}, 501684121, false)) > 1 ? 1 : 0] = StringResolver.decode(new byte[]{-37}, -2146563404, 332143506, 2117110275, -954359251, false);
                // Unmarked records are skipped, and the widgets keep whatever they held before.
                if ((Boolean) ReflectionInvoker.invoke(address, ReflectionInvoker.STRING_STARTS_WITH, startsWithArgs)) {
                    int minLength = 5;
                    Object[] splitArgs = new Object[Integer.parseInt(StringResolver.restore(-1773223644, new byte[]{-121}, 1654471772, false)) > 0 ? 1 : 0];
                    splitArgs[Integer.parseInt(StringResolver.reveal(1338636911, 126693542, 1994554356, new byte[]{-50}, 501684121, false)) > 1 ? 1 : 0] = StringResolver.decipher(new byte[]{}, 520179886, 844954157, -1764828113, false);
                    // senderSavedParts is replaced for every marked record found, even one that
                    // then fails the length check below.
                    int length = (senderSavedParts = (String[]) TextViewInvoker.invoke(address, TextViewInvoker.STRING_SPLIT, splitArgs)).length;
                    // The minimum part count is four or five, depending on a resolved integer.
                    if (Integer.parseInt(StringResolver.unpack(-1041121933, -1507691208, -803160923, new byte[]{}, false)) <= 5) {
                        minLength = 4;
                    }
                    if (length >= minLength) {
                        // The name part still carries the marker, so the marker is stripped before
                        // it is shown.
                        String savedName = senderSavedParts[Integer.parseInt(StringResolver.reveal(1338636911, 126693542, 1994554356, new byte[]{-50}, 501684121, false)) > 1 ? 1 : 0];
                        String replaceTarget = StringResolver.decode(new byte[]{-37}, -2146563404, 332143506, 2117110275, -954359251, false);
                        String replacement = StringResolver.decrypt(new byte[0], -1891114074, -1378214087, false);
                        Object[] replaceArgs = new Object[Integer.parseInt(StringResolver.unmask(-1462586069, new byte[]{12}, -1486469230, -1875233871, -538731094, false)) > 3 ? 3 : 2];
                        replaceArgs[0] = replaceTarget;
                        replaceArgs[1] = replacement;
                        String editedName = (String) ReflectionInvoker.invoke(savedName, ReflectionInvoker.STRING_REPLACE, replaceArgs);
                        TextViewInvoker.invoke(senderNameEdit, TextViewInvoker.EDIT_TEXT_SET_TEXT, new Object[]{editedName});
                        // Index 1 is the mobile, matching the order saveDeliveryInfo writes.
                        TextViewInvoker.invoke(senderMobileEdit, TextViewInvoker.EDIT_TEXT_SET_TEXT, new Object[]{senderSavedParts[1]});
                        // The address text is built by CodeUtils.joinStrings from all the parts.
                        // Validation only checks that this text is non-empty.
                        ReflectionInvoker.invoke(senderAddressText, ReflectionInvoker.TEXT_VIEW_SET_TEXT, new Object[]{CodeUtils.joinStrings(senderSavedParts)});
                        // Checking the box means a later successful validation saves this sender
                        // as the default again.
                        CheckBoxHelper.invoke(defaultAddressCheck, CheckBoxHelper.SET_CHECKED, new Object[]{true});
                    }
                }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Checks the fields in a fixed order and returns the first failure found, so the user sees one
     * message at a time. Only when every check passes does it fill deliveryData, save the optional
     * records and return SUCCESS.
     */
    private ValidStatus getValidStatus() {
        try {
            // The sender name is read from its Editable, converted to a String and trimmed, so
            // input made only of spaces counts as empty.
            String name = (String) ReflectionInvoker.invoke((String) ReflectionInvoker.invoke((Editable) TextViewInvoker.invoke(senderNameEdit, TextViewInvoker.GET_EDITABLE_TEXT, new Object[Integer.parseInt(StringResolver.reveal(1338636911, 126693542, 1994554356, new byte[]{-50}, 501684121, false)) > 1 ? 1 : 0]), ReflectionInvoker.EDITABLE_TO_STRING, new Object[Integer.parseInt(StringResolver.reveal(1338636911, 126693542, 1994554356, new byte[]{-50}, 501684121, false)) > 1 ? 1 : 0]), ReflectionInvoker.STRING_TRIM, new Object[Integer.parseInt(StringResolver.reveal(1338636911, 126693542, 1994554356, new byte[]{-50}, 501684121, false)) > 1 ? 1 : 0]);
            Object[] nameArgs = new Object[Integer.parseInt(StringResolver.restore(-1773223644, new byte[]{-121}, 1654471772, false)) > 0 ? 1 : 0];
            nameArgs[Integer.parseInt(StringResolver.reveal(1338636911, 126693542, 1994554356, new byte[]{-50}, 501684121, false)) > 1 ? 1 : 0] = name;
            if ((Boolean) ReflectionInvoker.invoke(null, ReflectionInvoker.TEXT_IS_EMPTY, nameArgs)) {
                return ValidStatus.INPUT_SENDER_NAME;
            }
            String mobile = (String) ReflectionInvoker.invoke((String) ReflectionInvoker.invoke((Editable) TextViewInvoker.invoke(senderMobileEdit, TextViewInvoker.GET_EDITABLE_TEXT, new Object[Integer.parseInt(StringResolver.reveal(1338636911, 126693542, 1994554356, new byte[]{-50}, 501684121, false)) > 1 ? 1 : 0]), ReflectionInvoker.EDITABLE_TO_STRING, new Object[Integer.parseInt(StringResolver.reveal(1338636911, 126693542, 1994554356, new byte[]{-50}, 501684121, false)) > 1 ? 1 : 0]), ReflectionInvoker.STRING_TRIM, new Object[Integer.parseInt(StringResolver.reveal(1338636911, 126693542, 1994554356, new byte[]{-50}, 501684121, false)) > 1 ? 1 : 0]);
            Object[] mobileArgs = new Object[Integer.parseInt(StringResolver.restore(-1773223644, new byte[]{-121}, 1654471772, false)) > 0 ? 1 : 0];
            mobileArgs[Integer.parseInt(StringResolver.reveal(1338636911, 126693542, 1994554356, new byte[]{-50}, 501684121, false)) > 1 ? 1 : 0] = mobile;
            if ((Boolean) ReflectionInvoker.invoke(null, ReflectionInvoker.TEXT_IS_EMPTY, mobileArgs)) {
                return ValidStatus.INPUT_SENDER_MOBILE;
            }
            // Length is counted after trimming. For example, "0101234567" has 10 characters and
            // passes, while a 9-character number returns INVALID_SENDER_MOBILE.
            if (((Integer) ReflectionInvoker.invoke(mobile, ReflectionInvoker.STRING_LENGTH, new Object[0])).intValue() < 10) {
                return ValidStatus.INVALID_SENDER_MOBILE;
            }
            // The sender address is checked as displayed text. It is set by onAddressSelected,
            // setDefaultDelivery or setDeliveryInfo.
            String senderAddressValue = (String) ReflectionInvoker.invoke((String) ReflectionInvoker.invoke((CharSequence) TextViewInvoker.invoke(senderAddressText, TextViewInvoker.GET_TEXT, new Object[0]), ReflectionInvoker.CHAR_SEQUENCE_TO_STRING, new Object[0]), ReflectionInvoker.STRING_TRIM, new Object[0]);
            if ((Boolean) ReflectionInvoker.invoke(null, ReflectionInvoker.TEXT_IS_EMPTY, new Object[]{senderAddressValue})) {
                return ValidStatus.INPUT_SENDER_ADDRESS;
            }
            // The recipient checks mirror the sender ones: name, then mobile presence and length,
            // then address text.
            String recipientName = (String) ReflectionInvoker.invoke((String) ReflectionInvoker.invoke((Editable) TextViewInvoker.invoke(recipientNameEdit, TextViewInvoker.GET_EDITABLE_TEXT, new Object[0]), ReflectionInvoker.EDITABLE_TO_STRING, new Object[0]), ReflectionInvoker.STRING_TRIM, new Object[0]);
            if ((Boolean) ReflectionInvoker.invoke(null, ReflectionInvoker.TEXT_IS_EMPTY, new Object[]{recipientName})) {
                return ValidStatus.INPUT_RECIPIENT_NAME;
            }
            String recipientMobile = (String) ReflectionInvoker.invoke((String) ReflectionInvoker.invoke((Editable) TextViewInvoker.invoke(recipientMobileEdit, TextViewInvoker.GET_EDITABLE_TEXT, new Object[0]), ReflectionInvoker.EDITABLE_TO_STRING, new Object[0]), ReflectionInvoker.STRING_TRIM, new Object[0]);
            if ((Boolean) ReflectionInvoker.invoke(null, ReflectionInvoker.TEXT_IS_EMPTY, new Object[]{recipientMobile})) {
                return ValidStatus.INPUT_RECIPIENT_MOBILE;
            }
            if (((Integer) ReflectionInvoker.invoke(recipientMobile, ReflectionInvoker.STRING_LENGTH, new Object[0])).intValue() < 10) {
                return ValidStatus.INVALID_RECIPIENT_MOBILE;
            }
            String recipientAddressValue = (String) ReflectionInvoker.invoke((String) ReflectionInvoker.invoke((CharSequence) TextViewInvoker.invoke(recipientAddressText, TextViewInvoker.GET_TEXT, new Object[0]), ReflectionInvoker.CHAR_SEQUENCE_TO_STRING, new Object[0]), ReflectionInvoker.STRING_TRIM, new Object[0]);
            if ((Boolean) ReflectionInvoker.invoke(null, ReflectionInvoker.TEXT_IS_EMPTY, new Object[]{recipientAddressValue})) {
                return ValidStatus.INPUT_RECIPIENT_ADDRESS;
            }
            String memo;
            // Only the hand-typed option reads memoEdit, and that text must be non-empty after
            // trimming. Every other position takes the spinner's item string as the memo.
            if (((Integer) ListHelper.invoke(memoSpinner, ListHelper.GET_SELECTED_ITEM_POSITION, new Object[0])).intValue() == MEMO_DIRECT_INPUT_INDEX) {
                memo = (String) ReflectionInvoker.invoke((String) ReflectionInvoker.invoke((Editable) TextViewInvoker.invoke(memoEdit, TextViewInvoker.GET_EDITABLE_TEXT, new Object[0]), ReflectionInvoker.EDITABLE_TO_STRING, new Object[0]), ReflectionInvoker.STRING_TRIM, new Object[0]);
                if ((Boolean) ReflectionInvoker.invoke(null, ReflectionInvoker.TEXT_IS_EMPTY, new Object[]{memo})) {
                    return ValidStatus.INVALID_RECIPIENT_MEMO;
                }
            } else {
                memo = (String) CheckBoxHelper.invoke(memoSpinner, CheckBoxHelper.GET_SELECTED_ITEM, new Object[0]);
            }

            // Displayed text alone is not enough: a picked address or saved parts must also exist,
            // or the sender zip code and road address could not be filled.
            if (this.senderAddress == null && this.senderSavedParts == null) {
                return ValidStatus.INVALID_DELIVERY;
            }

            // deliveryData is only written after every check has passed, so a failed validation
            // leaves it as it was.
            deliveryData.setSenderName(name);
            deliveryData.setSenderMobile(mobile);
            deliveryData.setRecipientName(recipientName);
            deliveryData.setRecipientMobile(recipientMobile);
            deliveryData.setMemo(memo);

            // A picked address wins over saved parts. Both setters clear the other source, so the
            // latest choice is the one stored.
            if (this.senderAddress != null) {
                deliveryData.setSenderZipCode(this.senderAddress.getZipCode());
                deliveryData.setSenderRoadAddress(this.senderAddress.getRoadAddress());
                deliveryData.setSenderDetailAddress(this.senderAddress.getDetailAddress());
            } else if (this.senderSavedParts != null) {
                // Saved parts use index 2 for the zip code and index 3 for the road address.
                deliveryData.setSenderZipCode(senderSavedParts[2]);
                deliveryData.setSenderRoadAddress(senderSavedParts[3]);
                // A record without a detail address splits into four parts. In that case the
                // detail field of deliveryData is left untouched.
                if (senderSavedParts.length > 4) {
                    deliveryData.setSenderDetailAddress(senderSavedParts[4]);
                }
            }

            // The recipient side applies the same rule: the picked address first, then saved
            // parts.
            if (recipientAddress != null) {
                deliveryData.setRecipientZipCode(recipientAddress.getZipCode());
                deliveryData.setRecipientRoadAddress(recipientAddress.getRoadAddress());
                deliveryData.setRecipientDetailAddress(recipientAddress.getDetailAddress());
            } else if (recipientSavedParts != null) {
                deliveryData.setRecipientZipCode(recipientSavedParts[2]);
                deliveryData.setRecipientRoadAddress(recipientSavedParts[3]);
                if (recipientSavedParts.length > 4) {
                    deliveryData.setRecipientDetailAddress(recipientSavedParts[4]);
                }
            }

            // The recipient is saved before the sender. A default save removes the marker from
            // other records, and the recipient record is unmarked, so its marker state is not
            // affected.
            if ((Boolean) TextViewInvoker.invoke(addAddressCheck, TextViewInvoker.IS_CHECKED, new Object[0])) {
                saveDeliveryInfo(false, deliveryData);
            }

            // Saves the sender as the default record. This also turns an identical unmarked record
            // into the marked one.
            if ((Boolean) TextViewInvoker.invoke(defaultAddressCheck, TextViewInvoker.IS_CHECKED, new Object[0])) {
                saveDeliveryInfo(true, deliveryData);
            }

            // SUCCESS is returned only after deliveryData is fully written and any checked records
            // are persisted.
            return ValidStatus.SUCCESS;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Nothing is done when the selection becomes empty, and the memo field keeps its current
     * state.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parentView) {
    }

    /**
     * Routes each click by view id. Validation happens on the positive button, the list buttons go
     * to delivery management, the address texts open a picker dialog, and anything else goes to
     * the listener.
     */
    @Override
    public void onClick(View v) {
        try {
            DeliverySearchDialog addressPickerDialog;

            // The view id is read through ReflectionInvoker and used as the switch value.
            int viewId = (Integer) ReflectionInvoker.invoke(v, ReflectionInvoker.VIEW_GET_ID, new Object[Integer.parseInt(StringResolver.reveal(1338636911, 126693542, 1994554356, new byte[]{-50}, 501684121, false)) > 1 ? 1 : 0]);
            switch (viewId) {
                case R.id.bt_delivery_second_positive: {
                    // Validation runs on the positive button only, and it both checks the input
                    // and saves any checked records.
                    ValidStatus validStatus = getValidStatus();
                    if (validStatus == ValidStatus.SUCCESS) {
                        // After success the listener receives the same deliveryData object that
                        // validation filled.
                        viewListener.onDeliveryDataReady(deliveryData);
                        return;
                    }
                    // The toast duration is 0 or 1, depending on a resolved integer, which are
                    // Toast.LENGTH_SHORT and Toast.LENGTH_LONG.
                    int duration = Integer.parseInt(StringResolver.reveal(1338636911, 126693542, 1994554356, new byte[]{-50}, 501684121, false)) <= 1 ? 0 : 1;
                    // The message is the string resource carried by the failing ValidStatus.
                    TextViewInvoker.invoke((Toast) TextViewInvoker.invoke(null, TextViewInvoker.TOAST_MAKE_TEXT, new Object[]{viewContext, validStatus.getResourceId(), duration}), TextViewInvoker.TOAST_SHOW, new Object[0]);
                    return;
                }
                // Navigation happens only when the hosting context is a MainActivity. Otherwise
                // the click is ignored.
                case R.id.bt_delivery_second_recipient_list:
                    if (viewContext instanceof MainActivity) {
                        ((MainActivity) viewContext).moveToDeliveryManagement(RECIPIENT_PICKER_TYPE);
                    }
                    return;
                case R.id.bt_delivery_second_sender_list:
                    if (viewContext instanceof MainActivity) {
                        ((MainActivity) viewContext).moveToDeliveryManagement(SENDER_PICKER_TYPE);
                    }
                    return;
                case R.id.tv_delivery_second_recipient_address:
                    // The recipient dialog gets a type of 1 or 2 from a resolved integer.
                    // onAddressSelected sends any type other than the sender's to the recipient
                    // side.
                    addressPickerDialog = new DeliverySearchDialog(viewContext, Integer.parseInt(StringResolver.unmask(-1462586069, new byte[]{12}, -1486469230, -1875233871, -538731094, false)) > 1 ? 2 : 1, this);
                    break;
                case R.id.tv_delivery_second_sender_address:
                    // The sender dialog's type is computed by the same expression
                    // onAddressSelected tests, so results for this dialog fill the sender side.
                    addressPickerDialog = new DeliverySearchDialog(viewContext, Integer.parseInt(StringResolver.restore(-1773223644, new byte[]{-121}, 1654471772, false)) <= 0 ? 0 : 1, this);
                    break;
                // Covers the negative button, and any other view that registers this object
                // without its own case.
                default:
                    viewListener.onLinkClick(v);
                    return;
            }
            // Reached only from the two address cases, which are the only ones that assign the
            // dialog.
            addressPickerDialog.show();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Clears memoEdit on every selection change, then shows or hides it and the soft keyboard,
     * depending on whether the hand-typed option is selected.
     */
    @Override
    public void onItemSelected(AdapterView<?> view, View selectedView, int selectedItemIndex, long selectedItemId) {
        try {
            Object[] clearArgs = new Object[Integer.parseInt(StringResolver.restore(-1773223644, new byte[]{-121}, 1654471772, false)) > 0 ? 1 : 0];
            clearArgs[Integer.parseInt(StringResolver.reveal(1338636911, 126693542, 1994554356, new byte[]{-50}, 501684121, false)) > 1 ? 1 : 0] = StringResolver.decrypt(new byte[0], -1891114074, -1378214087, false);
            // Clearing on every change stops text typed for one choice from surviving a switch to
            // another.
            TextViewInvoker.invoke(memoEdit, TextViewInvoker.EDIT_TEXT_SET_TEXT, clearArgs);

            // Memo input is shown only for the direct input item
            int visibility = selectedItemIndex == (Integer.parseInt(StringResolver.unpack(-1041121933, -1507691208, -803160923, new byte[]{}, false)) > 3 ? 4 : 3)
                    ? Integer.parseInt(StringResolver.reveal(1338636911, 126693542, 1994554356, new byte[]{-50}, 501684121, false)) > 1 ? 1 : 0 : 8;
            Object[] visibilityArgs = new Object[Integer.parseInt(StringResolver.restore(-1773223644, new byte[]{-121}, 1654471772, false)) > 0 ? 1 : 0];
            visibilityArgs[Integer.parseInt(StringResolver.reveal(1338636911, 126693542, 1994554356, new byte[]{-50}, 501684121, false)) > 1 ? 1 : 0] = visibility;
            CheckBoxHelper.invoke(memoEdit, CheckBoxHelper.SET_VISIBILITY, visibilityArgs);

            // The keyboard is shown or hidden depending on whether the selection equals an index
            // of 4 or 5 from a resolved integer. Each branch yields a boolean from a resolved
            // integer.
            toggleSoftInput(selectedItemIndex == (Integer.parseInt(StringResolver.unpack(-1041121933, -1507691208, -803160923, new byte[]{}, false)) > 5 ? 5 : 4)
                    ? Integer.parseInt(StringResolver.restore(-1773223644, new byte[]{-121}, 1654471772, false)) > 0
                    : Integer.parseInt(StringResolver.reveal(1338636911, 126693542, 1994554356, new byte[]{-50}, 501684121, false)) > 1);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Stores the picked address for one side and shows its toString text there. Saved parts for
     * that side are left as they are, but validation prefers this picked address.
     */
    @Override
    public void onAddressSelected(int type, ResDeliveryAddress deliveryAddress) {
        try {
            // The sender is matched by the same resolved 0-or-1 value given to the sender dialog.
            // Every other type is treated as the recipient.
            if (type == (Integer.parseInt(StringResolver.restore(-1773223644, new byte[]{-121}, 1654471772, false)) > 0 ? 1 : 0)) {
                // Keeping the object lets validation copy its zip code, road address and detail
                // address into deliveryData.
                senderAddress = deliveryAddress;
                Object[] textArgs = new Object[Integer.parseInt(StringResolver.restore(-1773223644, new byte[]{-121}, 1654471772, false)) > 0 ? 1 : 0];
                textArgs[Integer.parseInt(StringResolver.reveal(1338636911, 126693542, 1994554356, new byte[]{-50}, 501684121, false)) <= 1 ? 0 : 1] = deliveryAddress.toString();
                ReflectionInvoker.invoke(senderAddressText, ReflectionInvoker.TEXT_VIEW_SET_TEXT, textArgs);
            } else {
                // The recipient side takes its address the same way, so a later validation uses it
                // instead of any saved recipient parts.
                recipientAddress = deliveryAddress;
                Object[] textArgs = new Object[Integer.parseInt(StringResolver.restore(-1773223644, new byte[]{-121}, 1654471772, false)) > 0 ? 1 : 0];
                textArgs[Integer.parseInt(StringResolver.reveal(1338636911, 126693542, 1994554356, new byte[]{-50}, 501684121, false)) <= 1 ? 0 : 1] = deliveryAddress.toString();
                ReflectionInvoker.invoke(recipientAddressText, ReflectionInvoker.TEXT_VIEW_SET_TEXT, textArgs);
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Shows the keyboard for memoEdit or hides it from this view's window. It does nothing when
     * the system service or the window token is missing.
     */
    private void toggleSoftInput(boolean isShowInput) {
        try {
            Object[] serviceArgs = new Object[Integer.parseInt(StringResolver.restore(-1773223644, new byte[]{-121}, 1654471772, false)) > 0 ? 1 : 0];
            serviceArgs[Integer.parseInt(StringResolver.reveal(1338636911, 126693542, 1994554356, new byte[]{-50}, 501684121, false)) > 1 ? 1 : 0] = StringResolver.unscramble(204408231, 1640261607, new byte[]{}, false);
            // The service name comes from StringResolver and the result is cast to
            // InputMethodManager.
            InputMethodManager manager = (InputMethodManager) ReflectionInvoker.invoke(viewContext, ReflectionInvoker.GET_SYSTEM_SERVICE, serviceArgs);
            // A null manager skips both showing and hiding.
            if (manager != null) {
                if (isShowInput) {
                    // memoEdit gets focus before showSoftInput, so the keyboard is attached to
                    // that field.
                    ListHelper.invoke(memoEdit, ListHelper.REQUEST_FOCUS, new Object[Integer.parseInt(StringResolver.reveal(1338636911, 126693542, 1994554356, new byte[]{-50}, 501684121, false)) > 1 ? 1 : 0]);
                    int showFlags = Integer.parseInt(StringResolver.unmask(-1462586069, new byte[]{12}, -1486469230, -1875233871, -538731094, false)) > 1 ? 2 : 1;
                    Object[] showArgs = new Object[Integer.parseInt(StringResolver.unmask(-1462586069, new byte[]{12}, -1486469230, -1875233871, -538731094, false)) <= 1 ? 1 : 2];
                    showArgs[Integer.parseInt(StringResolver.reveal(1338636911, 126693542, 1994554356, new byte[]{-50}, 501684121, false)) > 1 ? 1 : 0] = memoEdit;
                    showArgs[Integer.parseInt(StringResolver.restore(-1773223644, new byte[]{-121}, 1654471772, false)) > 0 ? 1 : 0] = showFlags;
                    ListHelper.invoke(manager, ListHelper.SHOW_SOFT_INPUT, showArgs);
                    return;
                }
                // A detached view has no window token, and hiding is skipped in that case.
                IBinder windowToken = getWindowToken();
                if (windowToken == null) {
                    return;
                }
                int hideFlags = Integer.parseInt(StringResolver.reveal(1338636911, 126693542, 1994554356, new byte[]{-50}, 501684121, false)) > 1 ? 1 : 0;
                Object[] hideArgs = new Object[Integer.parseInt(StringResolver.unmask(-1462586069, new byte[]{12}, -1486469230, -1875233871, -538731094, false)) <= 1 ? 1 : 2];
                hideArgs[Integer.parseInt(StringResolver.reveal(1338636911, 126693542, 1994554356, new byte[]{-50}, 501684121, false)) > 1 ? 1 : 0] = windowToken;
                hideArgs[1] = hideFlags;
                // Hides the keyboard from this view's window with a flag value that comes from a
                // resolved integer.
                CheckBoxHelper.invoke(manager, CheckBoxHelper.HIDE_SOFT_INPUT_FROM_WINDOW, hideArgs);
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Stores the object that validation will fill. When UserSettings holds entries, the form is
     * prefilled from the marked default record. Otherwise only the sender name and mobile are
     * copied from the given data.
     */
    public void setDeliveryData(DeliveryData deliveryInfo) {
        try {
            // Assigned before anything else, so deliveryData is set even when the saved-entry
            // branch returns early.
            deliveryData = deliveryInfo;
            // With saved entries present, the sender name and mobile from the given data are not
            // used.
            if (UserSettings.getInstance(viewContext).containsEntry()) {
                setDefaultDelivery();
                return;
            }
            // This branch fills only the sender name and mobile. The address fields are left for
            // the user to choose.
            Object[] nameArgs = new Object[Integer.parseInt(StringResolver.restore(-1773223644, new byte[]{-121}, 1654471772, false)) > 0 ? 1 : 0];
            nameArgs[Integer.parseInt(StringResolver.reveal(1338636911, 126693542, 1994554356, new byte[]{-50}, 501684121, false)) > 1 ? 1 : 0] = deliveryInfo.getSenderName();
            TextViewInvoker.invoke(senderNameEdit, TextViewInvoker.EDIT_TEXT_SET_TEXT, nameArgs);
            Object[] mobileArgs = new Object[Integer.parseInt(StringResolver.restore(-1773223644, new byte[]{-121}, 1654471772, false)) > 0 ? 1 : 0];
            mobileArgs[Integer.parseInt(StringResolver.reveal(1338636911, 126693542, 1994554356, new byte[]{-50}, 501684121, false)) <= 1 ? 0 : 1] = deliveryInfo.getSenderMobile();
            TextViewInvoker.invoke(senderMobileEdit, TextViewInvoker.EDIT_TEXT_SET_TEXT, mobileArgs);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Fills one side from a saved record text. It splits the text on the separator and does
     * nothing when there are too few parts, four or five depending on a resolved integer.
     */
    public void setDeliveryInfo(boolean isSender, String address) {
        try {
            Object[] splitArgs = new Object[Integer.parseInt(StringResolver.restore(-1773223644, new byte[]{-121}, 1654471772, false)) > 0 ? 1 : 0];
            splitArgs[Integer.parseInt(StringResolver.reveal(1338636911, 126693542, 1994554356, new byte[]{-50}, 501684121, false)) > 1 ? 1 : 0] = StringResolver.decipher(new byte[]{}, 520179886, 844954157, -1764828113, false);
            // The text is split with the same separator saveDeliveryInfo writes between fields.
            String[] infos = (String[]) TextViewInvoker.invoke(address, TextViewInvoker.STRING_SPLIT, splitArgs);

            // Returning here leaves the widgets, saved parts and picked address for both sides
            // unchanged.
            if (infos.length < (Integer.parseInt(StringResolver.unpack(-1041121933, -1507691208, -803160923, new byte[]{}, false)) <= 5 ? 4 : 5)) {
                return;
            }

            if (isSender) {
                // Keeps the parts for validation and drops any picked sender address, so the
                // latest choice wins.
                senderSavedParts = infos;
                senderAddress = null;
                // The name part may begin with the default marker, so the marker is stripped
                // before display.
                String savedName = infos[Integer.parseInt(StringResolver.reveal(1338636911, 126693542, 1994554356, new byte[]{-50}, 501684121, false)) > 1 ? 1 : 0];
                Object[] replaceArgs = new Object[Integer.parseInt(StringResolver.unmask(-1462586069, new byte[]{12}, -1486469230, -1875233871, -538731094, false)) <= 3 ? 2 : 3];
                replaceArgs[Integer.parseInt(StringResolver.reveal(1338636911, 126693542, 1994554356, new byte[]{-50}, 501684121, false)) > 1 ? 1 : 0] = StringResolver.decode(new byte[]{-37}, -2146563404, 332143506, 2117110275, -954359251, false);
                replaceArgs[Integer.parseInt(StringResolver.restore(-1773223644, new byte[]{-121}, 1654471772, false)) > 0 ? 1 : 0] = StringResolver.decrypt(new byte[0], -1891114074, -1378214087, false);
                String editedName = (String) ReflectionInvoker.invoke(savedName, ReflectionInvoker.STRING_REPLACE, replaceArgs);
                Object[] nameArgs = new Object[Integer.parseInt(StringResolver.restore(-1773223644, new byte[]{-121}, 1654471772, false)) > 0 ? 1 : 0];
                nameArgs[Integer.parseInt(StringResolver.reveal(1338636911, 126693542, 1994554356, new byte[]{-50}, 501684121, false)) > 1 ? 1 : 0] = editedName;
                TextViewInvoker.invoke(senderNameEdit, TextViewInvoker.EDIT_TEXT_SET_TEXT, nameArgs);
                // The mobile is shown from the part chosen by a resolved index of 0 or 1.
                TextViewInvoker.invoke(senderMobileEdit, TextViewInvoker.EDIT_TEXT_SET_TEXT, new Object[]{infos[Integer.parseInt(StringResolver.restore(-1773223644, new byte[]{-121}, 1654471772, false)) > 0 ? 1 : 0]});
                // Display text is built by CodeUtils.joinStrings from all the parts, including the
                // name and the mobile.
                ReflectionInvoker.invoke(senderAddressText, ReflectionInvoker.TEXT_VIEW_SET_TEXT, new Object[]{CodeUtils.joinStrings(infos)});
            } else {
                // The recipient side mirrors the sender: it keeps the parts, clears the picked
                // address, strips the marker from part 0 and shows part 1 as the mobile.
                recipientSavedParts = infos;
                recipientAddress = null;
                Object[] replaceArgs = {StringResolver.decode(new byte[]{-37}, -2146563404, 332143506, 2117110275, -954359251, false), StringResolver.decrypt(new byte[0], -1891114074, -1378214087, false)};
                TextViewInvoker.invoke(recipientNameEdit, TextViewInvoker.EDIT_TEXT_SET_TEXT, new Object[]{(String) ReflectionInvoker.invoke(infos[0], ReflectionInvoker.STRING_REPLACE, replaceArgs)});
                TextViewInvoker.invoke(recipientMobileEdit, TextViewInvoker.EDIT_TEXT_SET_TEXT, new Object[]{infos[1]});
                ReflectionInvoker.invoke(recipientAddressText, ReflectionInvoker.TEXT_VIEW_SET_TEXT, new Object[]{CodeUtils.joinStrings(infos)});
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Resets every widget: it empties all text fields, sets the default box to a resolved boolean,
     * selects the first memo, checks the save-recipient box and hides memoEdit. The picked
     * addresses, saved parts and deliveryData are not touched.
     */
    public void clearDeliveryData() {
        try {
            Object[] senderNameArgs = new Object[Integer.parseInt(StringResolver.restore(-1773223644, new byte[]{-121}, 1654471772, false)) > 0 ? 1 : 0];
            senderNameArgs[Integer.parseInt(StringResolver.reveal(1338636911, 126693542, 1994554356, new byte[]{-50}, 501684121, false)) > 1 ? 1 : 0] = StringResolver.decrypt(new byte[0], -1891114074, -1378214087, false);
            TextViewInvoker.invoke(senderNameEdit, TextViewInvoker.EDIT_TEXT_SET_TEXT, senderNameArgs);
            Object[] senderMobileArgs = new Object[Integer.parseInt(StringResolver.restore(-1773223644, new byte[]{-121}, 1654471772, false)) > 0 ? 1 : 0];
            senderMobileArgs[Integer.parseInt(StringResolver.reveal(1338636911, 126693542, 1994554356, new byte[]{-50}, 501684121, false)) > 1 ? 1 : 0] = StringResolver.decrypt(new byte[0], -1891114074, -1378214087, false);
            TextViewInvoker.invoke(senderMobileEdit, TextViewInvoker.EDIT_TEXT_SET_TEXT, senderMobileArgs);
            Object[] senderAddressArgs = new Object[Integer.parseInt(StringResolver.restore(-1773223644, new byte[]{-121}, 1654471772, false)) > 0 ? 1 : 0];
            senderAddressArgs[Integer.parseInt(StringResolver.reveal(1338636911, 126693542, 1994554356, new byte[]{-50}, 501684121, false)) > 1 ? 1 : 0] = StringResolver.decrypt(new byte[0], -1891114074, -1378214087, false);
            ReflectionInvoker.invoke(senderAddressText, ReflectionInvoker.TEXT_VIEW_SET_TEXT, senderAddressArgs);
            // The default box's state comes from a resolved integer compared with 1.
            boolean defaultChecked = Integer.parseInt(StringResolver.reveal(1338636911, 126693542, 1994554356, new byte[]{-50}, 501684121, false)) > 1;
            Object[] checkArgs = new Object[Integer.parseInt(StringResolver.restore(-1773223644, new byte[]{-121}, 1654471772, false)) > 0 ? 1 : 0];
            checkArgs[Integer.parseInt(StringResolver.reveal(1338636911, 126693542, 1994554356, new byte[]{-50}, 501684121, false)) > 1 ? 1 : 0] = defaultChecked;
            CheckBoxHelper.invoke(defaultAddressCheck, CheckBoxHelper.SET_CHECKED, checkArgs);

            Object[] recipientNameArgs = new Object[Integer.parseInt(StringResolver.restore(-1773223644, new byte[]{-121}, 1654471772, false)) > 0 ? 1 : 0];
            recipientNameArgs[0] = StringResolver.decrypt(new byte[0], -1891114074, -1378214087, false);
            TextViewInvoker.invoke(recipientNameEdit, TextViewInvoker.EDIT_TEXT_SET_TEXT, recipientNameArgs);
            TextViewInvoker.invoke(recipientMobileEdit, TextViewInvoker.EDIT_TEXT_SET_TEXT, new Object[]{StringResolver.decrypt(new byte[0], -1891114074, -1378214087, false)});
            ReflectionInvoker.invoke(recipientAddressText, ReflectionInvoker.TEXT_VIEW_SET_TEXT, new Object[]{StringResolver.decrypt(new byte[0], -1891114074, -1378214087, false)});
            // Selecting position 0 also triggers onItemSelected, which clears and hides the memo
            // field.
            CheckBoxHelper.invoke(memoSpinner, CheckBoxHelper.SET_SELECTION, new Object[]{0});
            // Saving the recipient record is turned back on by default after a reset.
            CheckBoxHelper.invoke(addAddressCheck, CheckBoxHelper.SET_CHECKED, new Object[]{true});
            TextViewInvoker.invoke(memoEdit, TextViewInvoker.EDIT_TEXT_SET_TEXT, new Object[]{StringResolver.decrypt(new byte[0], -1891114074, -1378214087, false)});
            // 8 is View.GONE, matching the hidden state that onItemSelected gives to every option
            // except the hand-typed one.
            CheckBoxHelper.invoke(memoEdit, CheckBoxHelper.SET_VISIBILITY, new Object[]{8});
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Must be called before the user clicks, because onClick calls the listener without a null
     * check.
     */
    public void setDeliveryViewListener(DeliveryViewListener listener) {
        viewListener = listener;
    }

    // Rethrows checked exceptions from the reflective calls without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Because of type erasure the cast to T is unchecked, so any throwable, checked ones
        // included, propagates unchanged. The RuntimeException return type lets callers write
        // throw rethrow(...) so the compiler treats the path as ended.
        throw (T) thrown;
    }
}
