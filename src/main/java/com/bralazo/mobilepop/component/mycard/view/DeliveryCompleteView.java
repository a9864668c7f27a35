/*
 * A LinearLayout that inflates one of two layouts into itself, wires a finish button to its own
 * click handler, turns pattern matches in a link TextView into links, and shows a reservation
 * number and a converted date. The constructor runs initView once, so numberView and dateView hold
 * their views before setDeliveryReservation is called. setHistoryRefreshListener must be called
 * before the first click, because onClick calls the listener directly. Each view call goes through
 * ReflectionInvoker with argument arrays whose size and slot come from parsed StringResolver
 * results, and any throwable is passed on unchanged through rethrow.
 */
package com.bralazo.mobilepop.component.mycard.view;

import android.content.Context;
import android.text.util.Linkify;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bralazo.mobilepop.R;

import java.util.regex.Pattern;

import unnamed.TimeUtils;
import unnamed.ReflectionInvoker;
import unnamed.StringResolver;
import unnamed.ResultCallback3;

public class DeliveryCompleteView extends LinearLayout implements View.OnClickListener {

    /**
     * Both views are found in initView and are written only by setDeliveryReservation.
     */
    public TextView numberView;
    public TextView dateView;
    /**
     * Called by onClick after this view hides itself; only one listener is held, set through
     * setHistoryRefreshListener.
     */
    public ResultCallback3 historyRefreshListener;
    public final Context context;

    /**
     * Inflation and view lookups happen here, so the public view fields are set once construction
     * returns, unless a throwable escapes initView.
     */
    public DeliveryCompleteView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    private void initView() {
        try {
            // View calls go through ReflectionInvoker; argument arrays are sized and indexed at run time.
            Object[] fromArgs = new Object[Integer.parseInt(StringResolver.decode(1148677651, -864245564, -527464468,
                    new byte[]{-82}, -659999895, false)) > 0 ? 1 : 0];
            // The slot is 1 when the parsed value exceeds 1, else 0; in a one-element array only
            // slot 0 is in bounds, so any other pairing of size and slot throws
            // ArrayIndexOutOfBoundsException, which rethrow passes on.
            fromArgs[Integer.parseInt(StringResolver.decrypt(new byte[]{}, -1176574092, 1167077089, -1644362298,
                    1835289787, false)) > 1 ? 1 : 0] = context;
            // The target is null and the context is the only argument; the returned object is cast
            // to LayoutInflater.
            LayoutInflater inflater = (LayoutInflater) ReflectionInvoker.invoke(null,
                    ReflectionInvoker.LAYOUT_INFLATER_FROM, fromArgs);

            // Picks one of two layout resources by comparing the parsed value with a fixed
            // constant; the same compare gives the same layout on every construction.
            int layoutId = Integer.parseInt(StringResolver.decipher(-941288529, new byte[]{},
                    1816606508, -925602021, 285890924, false)) <= 2131493245 ? R.layout.view_delivery_complete
                    : R.layout.view_delivery_final;
            // The array gets 2 or 3 elements; the next two writes fill slots chosen the same way,
            // and any slot left unwritten stays null. If both writes pick the same slot, the later
            // one (this) replaces the layout id.
            Object[] inflateArgs = new Object[Integer.parseInt(StringResolver.reveal(486035155, new byte[]{},
                    -599164141, false)) <= 3 ? 2 : 3];
            inflateArgs[Integer.parseInt(StringResolver.decrypt(new byte[]{}, -1176574092, 1167077089, -1644362298,
                    1835289787, false)) > 1 ? 1 : 0] = layoutId;
            inflateArgs[Integer.parseInt(StringResolver.decode(1148677651, -864245564, -527464468, new byte[]{-82},
                    -659999895, false)) > 0 ? 1 : 0] = this;
            // The inflated view is the root that every findViewById call below searches.
            View view = (View) ReflectionInvoker.invoke(inflater, ReflectionInvoker.INFLATE, inflateArgs);

            // The finish button id is one of two resources, chosen by comparing the parsed value
            // with a fixed constant.
            int finishButtonId = Integer.parseInt(StringResolver.unmask(501318641, -1205714358,
                    new byte[]{}, 878003237, false)) <= 2131296704
                    ? R.id.bt_delivery_complete_finish : R.id.bt_delivery_final_negative;
            Object[] findArgs = new Object[Integer.parseInt(StringResolver.decode(1148677651, -864245564, -527464468,
                    new byte[]{-82}, -659999895, false)) > 0 ? 1 : 0];
            findArgs[Integer.parseInt(StringResolver.decrypt(new byte[]{}, -1176574092, 1167077089, -1644362298,
                    1835289787, false)) > 1 ? 1 : 0] = finishButtonId;
            View finishButton = (View) ReflectionInvoker.invoke(view, ReflectionInvoker.FIND_VIEW_BY_ID, findArgs);

            // When the parsed value is 0 or less the array has no elements, and the write to slot
            // 0 below then throws.
            Object[] listenerArgs = new Object[Integer.parseInt(StringResolver.decode(1148677651, -864245564,
                    -527464468, new byte[]{-82}, -659999895, false)) <= 0 ? 0 : 1];
            listenerArgs[0] = this;
            ReflectionInvoker.invoke(finishButton, ReflectionInvoker.SET_ON_CLICK_LISTENER, listenerArgs);

            // These three lookups use literal one-element arrays with fixed ids, so no run-time
            // sizing applies.
            TextView completeLinkTextView = (TextView) ReflectionInvoker.invoke(view,
                    ReflectionInvoker.FIND_VIEW_BY_ID, new Object[]{R.id.tv_delivery_complete_link});
            numberView = (TextView) ReflectionInvoker.invoke(view, ReflectionInvoker.FIND_VIEW_BY_ID,
                    new Object[]{R.id.tv_delivery_complete_number});
            dateView = (TextView) ReflectionInvoker.invoke(view, ReflectionInvoker.FIND_VIEW_BY_ID,
                    new Object[]{R.id.tv_delivery_complete_date});

            // The filter ignores both the match and the url and returns one resolved string, so
            // each link's target is built from that string and the scheme, never from the matched
            // text.
            Linkify.TransformFilter filter = (match, url) -> StringResolver.unscramble(121340755, -430769110,
                    -805252297, new byte[0], false);

            // First pass: the pattern and the scheme both come from the resolver, and the null
            // match filter accepts every match.
            Linkify.addLinks(completeLinkTextView,
                    Pattern.compile(StringResolver.restore(238254563, -1941914706, -1029728097, -2059108121,
                            new byte[]{}, false)),
                    StringResolver.unscramble(1367543575, 903478269, 610808231,
                            new byte[]{}, false),
                    null,
                    filter);

            // Second pass over the same TextView with another pattern and scheme, reusing the
            // filter, so these matches also get the filter's fixed string.
            Linkify.addLinks(completeLinkTextView,
                    Pattern.compile(StringResolver.decrypt(new byte[]{}, 263951189,
                            -934665333, 137914748, 668563519, false)),
                    StringResolver.reveal(57481550,
                            new byte[]{}, 557849320,
                            false),
                    null,
                    filter);
        } catch (Throwable thrown) {
            // rethrow never returns normally; the throw keeps the compiler satisfied, and the
            // original throwable, checked or not, propagates unchanged.
            throw rethrow(thrown);
        }
    }

    @Override
    public void onClick(final View v) {
        // Hides itself before notifying, so the listener runs while this view is already GONE.
        setVisibility(GONE);

        // Requires setHistoryRefreshListener to have been called first.
        historyRefreshListener.onResult();
    }

    /**
     * Sets the number text as given, and the date after TimeUtils.convertDateTime reads it with
     * DEFAULT_PATTERN and rewrites it with a resolved output pattern; both views come from
     * initView.
     */
    public void setDeliveryReservation(final String number, final String date) {
        try {
            Object[] numberArgs = new Object[Integer.parseInt(StringResolver.decode(1148677651, -864245564,
                    -527464468, new byte[]{-82}, -659999895, false)) > 0 ? 1 : 0];
            numberArgs[Integer.parseInt(StringResolver.decrypt(new byte[]{}, -1176574092, 1167077089, -1644362298,
                    1835289787, false)) > 1 ? 1 : 0] = number;
            ReflectionInvoker.invoke(numberView, ReflectionInvoker.SET_TEXT, numberArgs);

            String deliveryDate = TimeUtils.convertDateTime(date, TimeUtils.DEFAULT_PATTERN, StringResolver.unmask(389825019, 1122969892,
                    new byte[]{}, -1945741353, false));
            Object[] dateArgs = new Object[Integer.parseInt(StringResolver.decode(1148677651, -864245564,
                    -527464468, new byte[]{-82}, -659999895, false)) > 0 ? 1 : 0];
            // Here the slot rule is written as "<= 1 ? 0 : 1", which picks the same slot as "> 1 ?
            // 1 : 0".
            dateArgs[Integer.parseInt(StringResolver.decrypt(new byte[]{}, -1176574092, 1167077089, -1644362298,
                    1835289787, false)) <= 1 ? 0 : 1] = deliveryDate;
            ReflectionInvoker.invoke(dateView, ReflectionInvoker.SET_TEXT, dateArgs);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Replaces any earlier listener.
     */
    public void setHistoryRefreshListener(final ResultCallback3 historyRefreshListener) {
        this.historyRefreshListener = historyRefreshListener;
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
