/*
 * Builds a settings information screen. onCreateView first chooses a layout resource and an attach
 * flag from integers parsed out of StringDecoder results. It then inflates the layout through
 * ReflectiveCallDispatcher and looks up the navigation bar to set its title and line. Finally it
 * finds four text views and hands each to MethodDispatcher with a Linkify mask, two for phone
 * numbers and two for web URLs.
 */
package com.bralazo.mobilepop.component.more.fragment;

import android.os.Bundle;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bralazo.mobilepop.R;
import com.bralazo.mobilepop.common.ui.fragment.BaseFragment;
import com.bralazo.mobilepop.common.ui.view.NavigationView;

import unnamed.MethodDispatcher;
import unnamed.ReflectiveCallDispatcher;
import unnamed.StringDecoder;

import lombok.SneakyThrows;

public class SettingInfoFragment extends BaseFragment {

    @Override
    @SneakyThrows
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {

        int nbuildSDK = 0;
        int nlayout = 0;
        byte x[] = {};
        // The layout depends on the parsed value: if it is at most 2131493040 the layout is
        // fragment_setting_info, and any larger value selects fragment_setting_info_reset.
        String returnstrA = StringDecoder.decodeStringA(-1456852600,603992233,x,574805728,false);
        nbuildSDK = Integer.parseInt(returnstrA);
        if(nbuildSDK<=2131493040)
        {
            nlayout = R.layout.fragment_setting_info;
        }
        else
        {
            nlayout = R.layout.fragment_setting_info_reset;
        }

        boolean nbool = false;
        // nbuildSDK is reused. nbool becomes true only when the parsed value exceeds 1, so 2 gives
        // true and 1 gives false.
        nbuildSDK = 0;
        String returnstrB = StringDecoder.decodeStringB(new byte[] {  },509959131,-783488270,469366435,1778802268,false);
        nbuildSDK = Integer.parseInt(returnstrB);
        if(nbuildSDK>1)
        {
            nbool = true;
        }
        else
        {
            nbool = false;
        }

        // Layout, parent and attach flag are handed to the inflater through the dispatcher
        Object[] params = new Object[Integer.parseInt(StringDecoder.decodeStringB(new byte [] {}, -1178206070, -164269165, 1051256165, -287979534, false)) > 2 ? 3 : 2];

        params[Integer.parseInt(StringDecoder.decodeStringB(new byte [] {}, 509959131, -783488270, 469366435, 1778802268, false)) > 1 ? 1 : 0] = nlayout;
        params[Integer.parseInt(StringDecoder.decodeStringC(-906635097, new byte[] {(byte)0xB0}, 904659603, 429767190, 1123927016, false)) > 0 ? 1 : 0] = container;
        params[Integer.parseInt(StringDecoder.decodeStringD(-1071740492, 700639177, -137779660, new byte[] {(byte)0xD6}, -2027006943, false)) <= 3 ? 2 : 3] = nbool;

        // The call result is cast to View, so a non-View return would raise ClassCastException
        // here.
        View view = (View) ReflectiveCallDispatcher.dispatchCall(inflater, ReflectiveCallDispatcher.inflateCode, params);
        Object[] params2 = new Object[Integer.parseInt(StringDecoder.decodeStringC(-906635097, new byte[] {(byte)0xB0}, 904659603, 429767190, 1123927016, false)) > 0 ? 1 : 0];
        // The looked-up id is R.id.navigation_view when the parsed value is at most 2131297307,
        // otherwise R.id.never.
        params2[Integer.parseInt(StringDecoder.decodeStringB(new byte [] {}, 509959131, -783488270, 469366435, 1778802268, false)) > 1 ? 1 : 0] = Integer.parseInt(StringDecoder.decodeStringE(-2077072428, -2121168956, new byte[] {}, -2075401073, -545705691, false)) <= 2131297307 ? R.id.navigation_view: R.id.never;
        // The result is stored in the navigationView field rather than a local, so the title and
        // line calls below act on that field.
        navigationView = (NavigationView) (View) ReflectiveCallDispatcher.dispatchCall(view, ReflectiveCallDispatcher.findViewCode, params2);
        navigationView.setTitleText(StringDecoder.decodeStringB(new byte[] {  },-959721219,1379818102,-1676868844,-1356339295,false));
        // The navigation line is shown only when the parsed value is greater than 0.
        navigationView.setNavigationLine(Integer.parseInt(StringDecoder.decodeStringC(-906635097, new byte[] {(byte)0xB0}, 904659603, 429767190, 1123927016, false)) > 0 ? true : false);
        Object[] params3 = new Object[2];
        TextView textView;
        Object[] params3Extra = new Object[1];
        params3Extra[0] = R.id.tv_setting_info_gs_tell;
        // Each of the four links repeats one pattern: find the TextView by id in the inflated
        // view, then pass it with a Linkify mask to MethodDispatcher with a null receiver.
        textView=(TextView) (View) ReflectiveCallDispatcher.dispatchCall(view, ReflectiveCallDispatcher.findViewCode, params3Extra);
        // The returned Boolean is unboxed and discarded, so a null return would throw
        // NullPointerException.
        params3[0] = textView;
        params3[1] = Linkify.PHONE_NUMBERS;
        ((Boolean) MethodDispatcher.dispatch(null, MethodDispatcher.addLinksCode, params3)).booleanValue();
        Object[] params4 = new Object[2];
        TextView textView2;
        Object[] params4Extra = new Object[1];
        params4Extra[0] = R.id.tv_setting_info_gs_web;

        textView2 = (TextView) (View) ReflectiveCallDispatcher.dispatchCall(view, ReflectiveCallDispatcher.findViewCode, params4Extra);
        params4[0] = textView2;
        params4[1] = Linkify.WEB_URLS;
        ((Boolean) MethodDispatcher.dispatch(null, MethodDispatcher.addLinksCode, params4)).booleanValue();
        Object[] params5 = new Object[2];
        TextView textView3;
        Object[] params5Extra = new Object[1];
        params5Extra[0] = R.id.tv_setting_info_kpc_tell;

        textView3 = (TextView) (View) ReflectiveCallDispatcher.dispatchCall(view, ReflectiveCallDispatcher.findViewCode, params5Extra);
        params5[0] = textView3;
        params5[1] = Linkify.PHONE_NUMBERS;
        ((Boolean) MethodDispatcher.dispatch(null, MethodDispatcher.addLinksCode, params5)).booleanValue();
        Object[] params6 = new Object[2];
        TextView textView4;
        Object[] params6Extra = new Object[1];
        params6Extra[0] = R.id.tv_setting_info_kpc_web;

        textView4 = (TextView) (View) ReflectiveCallDispatcher.dispatchCall(view, ReflectiveCallDispatcher.findViewCode, params6Extra);
        params6[0] = textView4;
        params6[1] = Linkify.WEB_URLS;
        ((Boolean) MethodDispatcher.dispatch(null, MethodDispatcher.addLinksCode, params6)).booleanValue();
        // Returns the same inflated view that every lookup above searched.
        return view;
    }
}
