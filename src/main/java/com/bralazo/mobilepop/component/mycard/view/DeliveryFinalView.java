/*
 * A LinearLayout that shows one DeliveryData record (product type, name, price, sender, recipient,
 * memo and amount) across nine TextViews, with a negative and a positive button that share one
 * click handler. The constructor runs initView, which inflates the layout, finds all the views and
 * registers both buttons. setDeliveryData stores the record and fills the views. clearDeliveryData
 * writes one resolved string into all nine views. onClick sends the stored record to the listener
 * for the positive id and sends the clicked view otherwise, so the listener, and for a positive
 * click the data, should be set first. As in the sibling view, view calls go through
 * ReflectionInvoker with argument arrays sized and indexed at run time, and any throwable is
 * passed on unchanged.
 */
package com.bralazo.mobilepop.component.mycard.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bralazo.mobilepop.R;

import unnamed.DeliveryData;
import unnamed.DeliveryViewListener;
import unnamed.ReflectionInvoker;
import unnamed.StringResolver;
import unnamed.CodeUtils;

public class DeliveryFinalView extends LinearLayout implements View.OnClickListener {

    /**
     * Receives onDeliveryDataReady or onLinkClick from onClick; set through
     * setDeliveryViewListener.
     */
    public DeliveryViewListener deliveryViewListener;

    public final Context context;
    /**
     * Holds the last record given to setDeliveryData. clearDeliveryData does not reset it, so a
     * positive click after a clear still sends the earlier record.
     */
    public DeliveryData deliveryData;

    /**
     * The nine views below are found once in initView, then written by setDeliveryData and
     * clearDeliveryData.
     */
    public TextView productTypeView;
    public TextView productNameView;
    public TextView productPriceView;
    public TextView senderNameView;
    public TextView senderInfoView;
    public TextView recipientNameView;
    public TextView recipientInfoView;
    public TextView recipientMemoView;
    public TextView amountView;

    /**
     * Builds the whole view tree during construction, so every view field is set before any setter
     * can run.
     */
    public DeliveryFinalView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    private void initView() {
        try {
            // View calls go through ReflectionInvoker; argument arrays are sized and indexed at run time.
            Object[] fromArgs = new Object[Integer.parseInt(StringResolver.restore(-1623352204, -1067185287,
                    -179012314, -1607946130, new byte[]{71}, false)) > 0 ? 1 : 0];
            // The slot is 1 when the parsed value exceeds 1, else 0; a one-element array accepts
            // only slot 0.
            fromArgs[Integer.parseInt(StringResolver.unpack(1099703661, -1997762587, new byte[]{-45}, -977566445,
                    -631942987, false)) > 1 ? 1 : 0] = context;
            LayoutInflater inflater = (LayoutInflater) ReflectionInvoker.invoke(null,
                    ReflectionInvoker.LAYOUT_INFLATER_FROM, fromArgs);

            // Chooses between two layouts by comparing the parsed value with a fixed constant.
            int layoutId = Integer.parseInt(StringResolver.decrypt(new byte[]{},
                    1792342317, -1730007132, -172412354, -444036998, false)) > 2131493244
                    ? R.layout.view_delivery_final : R.layout.view_delivery_complete;
            // The array has 2 or 1 elements; with 1, a slot index of 1 from either write below
            // throws, and rethrow passes that on.
            Object[] inflateArgs = new Object[Integer.parseInt(StringResolver.reveal(-1654104067, new byte[]{67},
                    -711313445, false)) > 1 ? 2 : 1];
            inflateArgs[Integer.parseInt(StringResolver.unpack(1099703661, -1997762587, new byte[]{-45}, -977566445,
                    -631942987, false)) > 1 ? 1 : 0] = layoutId;
            inflateArgs[Integer.parseInt(StringResolver.restore(-1623352204, -1067185287, -179012314, -1607946130,
                    new byte[]{71}, false)) > 0 ? 1 : 0] = this;
            View view = (View) ReflectionInvoker.invoke(inflater, ReflectionInvoker.INFLATE, inflateArgs);

            // One branch gives the product price id, which productPriceView also uses, so in that
            // case two fields point at the same view.
            int productTypeId = Integer.parseInt(StringResolver.expand(new byte[]{},
                    -1034311643, 82840568, 2026587079, false)) > 2131297723 ? R.id.tv_delivery_final_product_type
                    : R.id.tv_delivery_final_product_price;
            Object[] productTypeArgs = new Object[Integer.parseInt(StringResolver.restore(-1623352204, -1067185287,
                    -179012314, -1607946130, new byte[]{71}, false)) > 0 ? 1 : 0];
            productTypeArgs[Integer.parseInt(StringResolver.unpack(1099703661, -1997762587, new byte[]{-45},
                    -977566445, -631942987, false)) <= 1 ? 0 : 1] = productTypeId;
            this.productTypeView = (TextView) ReflectionInvoker.invoke(view, ReflectionInvoker.FIND_VIEW_BY_ID,
                    productTypeArgs);

            // In the same way, the other branch here gives the amount id that amountView also
            // uses.
            int productNameId = Integer.parseInt(StringResolver.decrypt(new byte[]{}, -948192282,
                    2129561635, 1458738704, 130113976, false)) > 2131297721 ? R.id.tv_delivery_final_product
                    : R.id.tv_delivery_final_amount;
            // A literal one-element array, so only the id choice above happens at run time.
            this.productNameView = (TextView) ReflectionInvoker.invoke(view, ReflectionInvoker.FIND_VIEW_BY_ID,
                    new Object[]{productNameId});

            this.productPriceView = (TextView) ReflectionInvoker.invoke(view, ReflectionInvoker.FIND_VIEW_BY_ID,
                    new Object[]{R.id.tv_delivery_final_product_price});
            this.senderNameView = (TextView) ReflectionInvoker.invoke(view, ReflectionInvoker.FIND_VIEW_BY_ID,
                    new Object[]{R.id.tv_delivery_final_sender_name});
            this.senderInfoView = (TextView) ReflectionInvoker.invoke(view, ReflectionInvoker.FIND_VIEW_BY_ID,
                    new Object[]{R.id.tv_delivery_final_sender_info});
            this.recipientNameView = (TextView) ReflectionInvoker.invoke(view, ReflectionInvoker.FIND_VIEW_BY_ID,
                    new Object[]{R.id.tv_delivery_final_recipient_name});
            this.recipientInfoView = (TextView) ReflectionInvoker.invoke(view, ReflectionInvoker.FIND_VIEW_BY_ID,
                    new Object[]{R.id.tv_delivery_final_recipient_info});
            this.recipientMemoView = (TextView) ReflectionInvoker.invoke(view, ReflectionInvoker.FIND_VIEW_BY_ID,
                    new Object[]{R.id.tv_delivery_final_recipient_memo});
            this.amountView = (TextView) ReflectionInvoker.invoke(view, ReflectionInvoker.FIND_VIEW_BY_ID,
                    new Object[]{R.id.tv_delivery_final_amount});

            // Both buttons register this view as their listener, and onClick tells them apart only
            // by view id.
            View negativeButton = (View) ReflectionInvoker.invoke(view, ReflectionInvoker.FIND_VIEW_BY_ID,
                    new Object[]{R.id.bt_delivery_final_negative});
            ReflectionInvoker.invoke(negativeButton, ReflectionInvoker.SET_ON_CLICK_LISTENER, new Object[]{this});

            View positiveButton = (View) ReflectionInvoker.invoke(view, ReflectionInvoker.FIND_VIEW_BY_ID,
                    new Object[]{R.id.bt_delivery_final_positive});
            ReflectionInvoker.invoke(positiveButton, ReflectionInvoker.SET_ON_CLICK_LISTENER, new Object[]{this});
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Writes the same resolved string to all nine views; deliveryData and the listener are left as
     * they were. Each write resolves the string again with identical arguments.
     */
    public void clearDeliveryData() {
        try {
            String productTypeText = StringResolver.reveal(2015898003, new byte[0], 274643815, false);
            Object[] productTypeArgs = new Object[Integer.parseInt(StringResolver.restore(-1623352204, -1067185287,
                    -179012314, -1607946130, new byte[]{71}, false)) > 0 ? 1 : 0];
            productTypeArgs[Integer.parseInt(StringResolver.unpack(1099703661, -1997762587, new byte[]{-45},
                    -977566445, -631942987, false)) > 1 ? 1 : 0] = productTypeText;
            ReflectionInvoker.invoke(productTypeView, ReflectionInvoker.SET_TEXT, productTypeArgs);

            String productNameText = StringResolver.reveal(2015898003, new byte[0], 274643815, false);
            Object[] productNameArgs = new Object[Integer.parseInt(StringResolver.restore(-1623352204, -1067185287,
                    -179012314, -1607946130, new byte[]{71}, false)) > 0 ? 1 : 0];
            productNameArgs[Integer.parseInt(StringResolver.unpack(1099703661, -1997762587, new byte[]{-45},
                    -977566445, -631942987, false)) > 1 ? 1 : 0] = productNameText;
            ReflectionInvoker.invoke(productNameView, ReflectionInvoker.SET_TEXT, productNameArgs);

            String productPriceText = StringResolver.reveal(2015898003, new byte[0], 274643815, false);
            Object[] productPriceArgs = new Object[Integer.parseInt(StringResolver.restore(-1623352204, -1067185287,
                    -179012314, -1607946130, new byte[]{71}, false)) > 0 ? 1 : 0];
            productPriceArgs[Integer.parseInt(StringResolver.unpack(1099703661, -1997762587, new byte[]{-45},
                    -977566445, -631942987, false)) > 1 ? 1 : 0] = productPriceText;
            ReflectionInvoker.invoke(productPriceView, ReflectionInvoker.SET_TEXT, productPriceArgs);

            // Views set with literal one-element arrays get the same text as those set through
            // run-time sized arrays.
            Object[] senderNameArgs = {StringResolver.reveal(2015898003, new byte[0], 274643815, false)};
            ReflectionInvoker.invoke(senderNameView, ReflectionInvoker.SET_TEXT, senderNameArgs);

            String senderInfoText = StringResolver.reveal(2015898003, new byte[0], 274643815, false);
            Object[] senderInfoArgs = new Object[Integer.parseInt(StringResolver.restore(-1623352204, -1067185287,
                    -179012314, -1607946130, new byte[]{71}, false)) > 0 ? 1 : 0];
            senderInfoArgs[Integer.parseInt(StringResolver.unpack(1099703661, -1997762587, new byte[]{-45},
                    -977566445, -631942987, false)) > 1 ? 1 : 0] = senderInfoText;
            ReflectionInvoker.invoke(senderInfoView, ReflectionInvoker.SET_TEXT, senderInfoArgs);

            Object[] recipientNameArgs = {StringResolver.reveal(2015898003, new byte[0], 274643815, false)};
            ReflectionInvoker.invoke(recipientNameView, ReflectionInvoker.SET_TEXT, recipientNameArgs);

            String recipientInfoText = StringResolver.reveal(2015898003, new byte[0], 274643815, false);
            Object[] recipientInfoArgs = new Object[Integer.parseInt(StringResolver.restore(-1623352204, -1067185287,
                    -179012314, -1607946130, new byte[]{71}, false)) > 0 ? 1 : 0];
            recipientInfoArgs[Integer.parseInt(StringResolver.unpack(1099703661, -1997762587, new byte[]{-45},
                    -977566445, -631942987, false)) <= 1 ? 0 : 1] = recipientInfoText;
            ReflectionInvoker.invoke(recipientInfoView, ReflectionInvoker.SET_TEXT, recipientInfoArgs);

            Object[] recipientMemoArgs = {StringResolver.reveal(2015898003, new byte[0], 274643815, false)};
            ReflectionInvoker.invoke(recipientMemoView, ReflectionInvoker.SET_TEXT, recipientMemoArgs);

            Object[] amountArgs = {StringResolver.reveal(2015898003, new byte[0], 274643815, false)};
            ReflectionInvoker.invoke(amountView, ReflectionInvoker.SET_TEXT, amountArgs);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Reads the clicked view's id through GET_ID, passing an argument array of 0 or 1 elements,
     * and compares it with an id chosen by a constant compare between the positive and negative
     * buttons.
     */
    @Override
    public void onClick(final View v) {
        try {
            boolean isPositive = ((Integer) ReflectionInvoker.invoke(v, ReflectionInvoker.GET_ID,
                    new Object[Integer.parseInt(StringResolver.unpack(1099703661, -1997762587, new byte[]{-45},
                            -977566445, -631942987, false)) <= 1 ? 0 : 1])).intValue()
                    == (Integer.parseInt(StringResolver.recover(new byte[]{}, -379978077, 1765907790, false))
                    > 2131296704 ? R.id.bt_delivery_final_positive : R.id.bt_delivery_final_negative);

            if (isPositive) {
                // Sends the stored record, which is null if setDeliveryData has not yet run; the
                // listener must already be set.
                deliveryViewListener.onDeliveryDataReady(deliveryData);
            } else {
                // Every id other than the chosen one, including the other button, reaches
                // onLinkClick with the clicked view.
                deliveryViewListener.onLinkClick(v);
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Stores the record before filling the views. If a getter or an invoke throws partway through,
     * the record is already stored, earlier views show new text and later ones keep their old
     * text.
     */
    public void setDeliveryData(final DeliveryData deliveryData) {
        try {
            this.deliveryData = deliveryData;

            String productType = deliveryData.getProductType();
            Object[] productTypeArgs = new Object[Integer.parseInt(StringResolver.restore(-1623352204, -1067185287,
                    -179012314, -1607946130, new byte[]{71}, false)) > 0 ? 1 : 0];
            productTypeArgs[Integer.parseInt(StringResolver.unpack(1099703661, -1997762587, new byte[]{-45},
                    -977566445, -631942987, false)) > 1 ? 1 : 0] = productType;
            ReflectionInvoker.invoke(productTypeView, ReflectionInvoker.SET_TEXT, productTypeArgs);

            String productName = deliveryData.getProductName();
            Object[] productNameArgs = new Object[Integer.parseInt(StringResolver.restore(-1623352204, -1067185287,
                    -179012314, -1607946130, new byte[]{71}, false)) > 0 ? 1 : 0];
            productNameArgs[Integer.parseInt(StringResolver.unpack(1099703661, -1997762587, new byte[]{-45},
                    -977566445, -631942987, false)) > 1 ? 1 : 0] = productName;
            ReflectionInvoker.invoke(productNameView, ReflectionInvoker.SET_TEXT, productNameArgs);

            String productPrice = deliveryData.getProductPrice();
            Object[] productPriceArgs = new Object[Integer.parseInt(StringResolver.restore(-1623352204, -1067185287,
                    -179012314, -1607946130, new byte[]{71}, false)) > 0 ? 1 : 0];
            productPriceArgs[Integer.parseInt(StringResolver.unpack(1099703661, -1997762587, new byte[]{-45},
                    -977566445, -631942987, false)) > 1 ? 1 : 0] = productPrice;
            ReflectionInvoker.invoke(productPriceView, ReflectionInvoker.SET_TEXT, productPriceArgs);

            String senderName = deliveryData.getSenderName();
            Object[] senderNameArgs = new Object[Integer.parseInt(StringResolver.restore(-1623352204, -1067185287,
                    -179012314, -1607946130, new byte[]{71}, false)) > 0 ? 1 : 0];
            senderNameArgs[Integer.parseInt(StringResolver.unpack(1099703661, -1997762587, new byte[]{-45},
                    -977566445, -631942987, false)) > 1 ? 1 : 0] = senderName;
            ReflectionInvoker.invoke(senderNameView, ReflectionInvoker.SET_TEXT, senderNameArgs);

            // Sender text is road address, separator and detail address joined. new StringBuilder
            // throws NullPointerException if the road address is null.
            StringBuilder senderInfo = new StringBuilder(deliveryData.getSenderRoadAddress());
            // Resolved once and reused for the recipient address below.
            String separator = StringResolver.decrypt(new byte[]{}, -543819853, -109858950, -266399325,
                    727832950, false);
            Object[] separatorArgs = new Object[Integer.parseInt(StringResolver.restore(-1623352204, -1067185287,
                    -179012314, -1607946130, new byte[]{71}, false)) > 0 ? 1 : 0];
            separatorArgs[Integer.parseInt(StringResolver.unpack(1099703661, -1997762587, new byte[]{-45},
                    -977566445, -631942987, false)) > 1 ? 1 : 0] = separator;
            ReflectionInvoker.invoke(senderInfo, ReflectionInvoker.APPEND, separatorArgs);
            Object[] senderDetailArgs = {deliveryData.getSenderDetailAddress()};
            ReflectionInvoker.invoke(senderInfo, ReflectionInvoker.APPEND, senderDetailArgs);
            // The joined sender text comes back from TO_STRING and is cast to String before being
            // set.
            Object[] senderInfoArgs = {(String) ReflectionInvoker.invoke(senderInfo, ReflectionInvoker.TO_STRING,
                    new Object[0])};
            ReflectionInvoker.invoke(senderInfoView, ReflectionInvoker.SET_TEXT, senderInfoArgs);

            Object[] recipientNameArgs = {deliveryData.getRecipientName()};
            ReflectionInvoker.invoke(recipientNameView, ReflectionInvoker.SET_TEXT, recipientNameArgs);

            // Created before the recipient text is built, and filled in only once toString has
            // run.
            Object[] recipientInfoArgs = new Object[1];
            StringBuilder recipientInfo = new StringBuilder(deliveryData.getRecipientRoadAddress());
            // Despite its name, this array holds the separator and not an empty value.
            Object[] emptyArgs = {separator};
            ReflectionInvoker.invoke(recipientInfo, ReflectionInvoker.APPEND, emptyArgs);
            Object[] recipientDetailArgs = {deliveryData.getRecipientDetailAddress()};
            ReflectionInvoker.invoke(recipientInfo, ReflectionInvoker.APPEND, recipientDetailArgs);
            recipientInfoArgs[0] = (String) ReflectionInvoker.invoke(recipientInfo, ReflectionInvoker.TO_STRING,
                    new Object[0]);
            ReflectionInvoker.invoke(recipientInfoView, ReflectionInvoker.SET_TEXT, recipientInfoArgs);

            Object[] recipientMemoArgs = {deliveryData.getMemo()};
            ReflectionInvoker.invoke(recipientMemoView, ReflectionInvoker.SET_TEXT, recipientMemoArgs);

            // Only the amount is formatted, through CodeUtils.formatInt; every other field is
            // shown as its getter returns it.
            Object[] amountArgs = {CodeUtils.formatInt(deliveryData.getAmount())};
            ReflectionInvoker.invoke(amountView, ReflectionInvoker.SET_TEXT, amountArgs);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Replaces any earlier listener; only one is held.
     */
    public void setDeliveryViewListener(final DeliveryViewListener deliveryViewListener) {
        this.deliveryViewListener = deliveryViewListener;
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Never returns normally: the unchecked cast lets any checked throwable leave without
        // being declared.
        throw (T) thrown;
    }
}
