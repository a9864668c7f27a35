/*
 * A header view for a card-payment history list that shows monthly and yearly benefit amounts from
 * a ResGetCardPayList and opens a BenefitDialog when the monthly area is tapped. The constructor
 * inflates the layout and caches the three text views that setUsedHistoryHeaderData later fills.
 * Several calls go through ReflectionInvoker or TextViewInvoker with argument arrays whose sizes
 * and slots come from decoded strings. Both public methods wrap everything in a catch of Throwable
 * and rethrow it unchanged through sneakyThrow.
 */
package com.bralazo.mobilepop.component.mycard.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bralazo.mobilepop.R;
import com.bralazo.mobilepop.common.manager.datamanager.command.response.ResGetCardPayList;

import unnamed.BenefitDialog;
import unnamed.ClickThrottle;
import unnamed.CommonUtils;
import unnamed.CodeUtils;
import unnamed.ReflectionInvoker;
import unnamed.StringResolver;
import unnamed.TextViewInvoker;

public class UsedHistoryListHeaderView extends LinearLayout implements View.OnClickListener {

    /**
     * Assigned once in the constructor from the inflated layout and written again on each
     * setUsedHistoryHeaderData call.
     */
    public TextView benefitMonthAmountView;
    public TextView benefitYearAmountView;
    public TextView benefitYearWonView;

    /**
     * Kept as a field so the dialog's own click listener can dismiss the instance that is
     * currently shown; each monthly click replaces it with a new dialog.
     */
    public BenefitDialog dialog;


    public UsedHistoryListHeaderView(Context context ) {
        super(context);

        // Inflation must run before the findViewById lookups below, or they would find nothing; a
        // view of another type under these ids would fail the casts.
        LayoutInflater.from(context).inflate(R.layout.view_used_history_header, this);
        FrameLayout benefitMonthLayout = (FrameLayout) findViewById(R.id.USED_HISTORY_HEADER_LL_BENEFIT_MONTH_CONTAINER);
        FrameLayout benefitYearLayout = (FrameLayout) findViewById(R.id.USED_HISTORY_HEADER_LL_BENEFIT_YEAR_CONTAINER);

        benefitMonthAmountView = (TextView) findViewById(R.id.USED_HISTORY_HEADER_TV_BENEFIT_MONTH_AMOUNT);
        benefitYearAmountView = (TextView) findViewById(R.id.USED_HISTORY_HEADER_TV_BENEFIT_YEAR_AMOUNT);
        benefitYearWonView = (TextView) findViewById(R.id.USED_HISTORY_HEADER_TV_BENEFIT_YEAR_WON);

        // Both containers route their clicks to this view's onClick, which tells them apart by id.
        benefitMonthLayout.setOnClickListener(this);
        benefitYearLayout.setOnClickListener(this);

        CommonUtils.applyTypefaceRecursively(this);
    }

    @Override
    public void onClick(final View v) {
        try {
            // 연속 클릭 이벤트 막음
            if( !ClickThrottle.getInstance().allowClick(v) ) {
                return;
            }

            // The clicked view's id is read through ReflectionInvoker, and only the monthly
            // container's id leads to the dialog.
            if (((Integer) ReflectionInvoker.invoke(v, ReflectionInvoker.METHOD_GET_ID,
                    new Object[Integer.parseInt(StringResolver.decode(1352544334, new byte[]{52}, 1846877678, false)) <= 1 ? 0
                    : 1])).intValue() == R.id.USED_HISTORY_HEADER_LL_BENEFIT_MONTH_CONTAINER) {
                // The title, message and icon all come from decoded values; the icon is one of two
                // drawables, chosen by comparing a decoded number against a fixed threshold.
                dialog = new BenefitDialog(getContext(),
                        StringResolver.decodeWithSeed(-1710980310, 1792978179, new byte[]{}, -1201196162, false),
                        StringResolver.decodeWithKeys(209386437, new byte[]{}, 1142072047, -254256122, 905529857, false),
                        Integer.parseInt(StringResolver.decodeWithKeys(1142091165, new byte[]{}, -1188553712, 2048867965,
                                1498768033, false)) > 2131231318 ? R.drawable.icon_btn_present : R.drawable.icon_benefit_cal,
                        new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                dialog.show();

            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Fills the header from a response; a null response returns at once and leaves the previously
     * shown values in place.
     */
    public void setUsedHistoryHeaderData(ResGetCardPayList resGetCardPayList) {
        try {
            if (resGetCardPayList == null) {
                return;
            }
            String benefitMonth = resGetCardPayList.getBenefitOfMonth();

            // A null monthly value skips the update, so the old monthly text stays on screen.
            if (benefitMonth != null) {
                String monthText = CodeUtils.formatLong(benefitMonth);
                Object[] monthArgs = new Object[Integer.parseInt(StringResolver.decodeWithOffset(new byte[]{30}, 133519011, -1256688135,
                        -114264638, -1446480023, false)) > 0 ? 1 : 0];
                monthArgs[Integer.parseInt(StringResolver.decode(1352544334, new byte[]{52}, 1846877678, false)) > 1 ? 1 : 0] = monthText;
                ReflectionInvoker.invoke(benefitMonthAmountView, ReflectionInvoker.METHOD_SET_TEXT, monthArgs);
            }

            String benefitYear = resGetCardPayList.getBenefitOfYear();

            // The year-won label's visibility is set on every call, before the yearly value is
            // handled, so a GONE left by an earlier failed format is overwritten here.
            int yearWonVisibility = Integer.parseInt(StringResolver.decode(1352544334, new byte[]{52}, 1846877678, false)) > 1 ? 1 : 0;
            Object[] visibilityArgs = new Object[Integer.parseInt(StringResolver.decodeWithOffset(new byte[]{30}, 133519011, -1256688135,
                    -114264638, -1446480023, false)) > 0 ? 1 : 0];
            visibilityArgs[Integer.parseInt(StringResolver.decode(1352544334, new byte[]{52}, 1846877678, false)) > 1 ? 1 : 0] = yearWonVisibility;
            TextViewInvoker.invoke(benefitYearWonView, TextViewInvoker.METHOD_SET_VISIBILITY, visibilityArgs);

            if (benefitYear != null) {
                // The formatted value is tried first; if CodeUtils.formatLong throws, the catch
                // shows the raw string and hides the year-won label.
                try {
                    benefitYearAmountView.setText(CodeUtils.formatLong(benefitYear));
                } catch(Exception e){
                    Object[] textArgs = new Object[Integer.parseInt(StringResolver.decodeWithOffset(new byte[]{30}, 133519011, -1256688135,
                            -114264638, -1446480023, false)) > 0 ? 1 : 0];
                    textArgs[Integer.parseInt(StringResolver.decode(1352544334, new byte[]{52}, 1846877678, false)) > 1 ? 1 : 0] = benefitYear;
                    ReflectionInvoker.invoke(benefitYearAmountView, ReflectionInvoker.METHOD_SET_TEXT, textArgs);

                    Object[] goneArgs = new Object[Integer.parseInt(StringResolver.decodeWithOffset(new byte[]{30}, 133519011, -1256688135,
                            -114264638, -1446480023, false)) > 0 ? 1 : 0];
                    goneArgs[Integer.parseInt(StringResolver.decode(1352544334, new byte[]{52}, 1846877678, false)) > 1 ? 1 : 0] = View.GONE;
                    TextViewInvoker.invoke(benefitYearWonView, TextViewInvoker.METHOD_SET_VISIBILITY, goneArgs);
                }
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
