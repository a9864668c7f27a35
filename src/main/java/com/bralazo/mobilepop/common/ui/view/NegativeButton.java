/*
 * Builds a composite button that inflates a layout into itself, reads a string from the ButtonText
 * styleable and, if that string is not empty, shows it in the layout's text view. The steps in
 * initView go in order: get an inflater, inflate with this view as parent, get the styled
 * attributes, read the string, recycle, set the text. Each step goes through the dispatchers, and
 * any failure is rethrown unchanged.
 */
package com.bralazo.mobilepop.common.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bralazo.mobilepop.R;

import unnamed.LibraryCallDispatcher;
import unnamed.ReflectiveCallDispatcher;
import unnamed.StringDecoder;

public class NegativeButton extends LinearLayout {

    /**
     * This is the only constructor, the one used for XML inflation, so initView always has an
     * AttributeSet to read.
     */
    public NegativeButton(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initView(context, attributeSet);
    }

    private void initView(Context context, AttributeSet attrs) {
        try {
            // FROM is dispatched with a null target, and the context is its only argument.
            Object[] fromArgs = new Object[Integer.parseInt(StringDecoder.decodeI(945737905, 1563934738, -59433819, -1739221651,
                    new byte[]{-37}, false)) > 0 ? 1 : 0];
            fromArgs[Integer.parseInt(StringDecoder.decodeH(-1379186743, 1482275228, 1082378471, new byte[]{}, -2074739034, false))
                    > 1 ? 1 : 0] = context;
            LayoutInflater layoutInflater = (LayoutInflater) ReflectiveCallDispatcher.dispatchCall(
                    null,
                    ReflectiveCallDispatcher.FROM,
                    fromArgs
            );

            // The layout is one of two, picked by comparing a parsed decoded string with a fixed
            // number.
            int layoutId = Integer.parseInt(StringDecoder.decodeH(-1962080317, 1498812982, 1485648506,
                    new byte[]{}, 662235556, false)) > 2131493276
                    ? R.layout.view_negative_button : R.layout.view_navigation_view;
            // The argument-array sizes and slot indices below all come from decoded numbers, and
            // the array passes this view as the parent of the inflated layout.
            Object[] inflateArgs = new Object[Integer.parseInt(StringDecoder.decodeB(-1649478881, new byte[]{23}, -1026368304,
                    1445243488, false)) > 1 ? 2 : 1];
            inflateArgs[Integer.parseInt(StringDecoder.decodeH(-1379186743, 1482275228, 1082378471, new byte[]{}, -2074739034, false))
                    > 1 ? 1 : 0] = layoutId;
            inflateArgs[Integer.parseInt(StringDecoder.decodeI(945737905, 1563934738, -59433819, -1739221651, new byte[]{-37}, false))
                    > 0 ? 1 : 0] = this;
            View rootView = (View) ReflectiveCallDispatcher.dispatchCall(
                    layoutInflater,
                    ReflectiveCallDispatcher.INFLATE,
                    inflateArgs
            );

            // The array holds the AttributeSet and the ButtonText styleable, and the context
            // resolves them through OBTAIN_STYLED_ATTRIBUTES.
            Object[] styledArgs = new Object[Integer.parseInt(StringDecoder.decodeB(-1649478881, new byte[]{23}, -1026368304,
                    1445243488, false)) <= 1 ? 1 : 2];
            styledArgs[Integer.parseInt(StringDecoder.decodeH(-1379186743, 1482275228, 1082378471, new byte[]{}, -2074739034, false))
                    > 1 ? 1 : 0] = attrs;
            styledArgs[Integer.parseInt(StringDecoder.decodeI(945737905, 1563934738, -59433819, -1739221651, new byte[]{-37}, false))
                    > 0 ? 1 : 0] = R.styleable.ButtonText;
            TypedArray rootViewAttrs = (TypedArray) LibraryCallDispatcher.dispatchLibraryCall(
                    context,
                    LibraryCallDispatcher.OBTAIN_STYLED_ATTRIBUTES,
                    styledArgs
            );

            // The attribute index to read is also parsed from a decoded string.
            int textIndex = Integer.parseInt(StringDecoder.decodeH(-1379186743, 1482275228, 1082378471, new byte[]{}, -2074739034,
                    false)) > 1 ? 1 : 0;
            String negativeButtonText =
                    (String) LibraryCallDispatcher.dispatchLibraryCall(
                            rootViewAttrs,
                            LibraryCallDispatcher.GET_STRING,
                            new Object[]{textIndex}
                    );

            // Recycling comes after the string has been read, because the TypedArray must not be
            // used once it is recycled.
            LibraryCallDispatcher.dispatchLibraryCall(
                    rootViewAttrs,
                    LibraryCallDispatcher.RECYCLE,
                    new Object[0]
            );

            // When the attribute is empty, the text view is never touched and the layout's own
            // text stays.
            if (!(Boolean) ReflectiveCallDispatcher.dispatchCall(null, ReflectiveCallDispatcher.IS_EMPTY, new Object[]{negativeButtonText})) {
                // The text view is looked up inside the inflated root, so the chosen layout must
                // contain tv_negative_button_text.
                TextView negativeButtonTextView = (TextView) ReflectiveCallDispatcher.dispatchCall(
                        rootView,
                        ReflectiveCallDispatcher.FIND_VIEW_CODE,
                        new Object[]{R.id.tv_negative_button_text}
                );

                ReflectiveCallDispatcher.dispatchCall(negativeButtonTextView, ReflectiveCallDispatcher.SET_TEXT, new Object[]{negativeButtonText});
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The override only delegates to LinearLayout, so clicks are handled by the container as a
     * whole.
     */
    @Override
    public void setOnClickListener(OnClickListener listener) {
        super.setOnClickListener(listener);
    }

    // Rethrows checked exceptions from the dispatchers unchanged and unwrapped.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
