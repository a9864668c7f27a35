/*
 * A compound LinearLayout menu row. It inflates a layout holding an icon, a name label and a badge
 * with its own text, and exposes these as public fields. It then applies a typeface to the whole
 * tree and reads two optional XML attributes that supply the icon and the name. The icon and name
 * setters do not call the widgets directly: each builds an argument array and passes it, with a
 * method code, to LibraryCallDispatcher or ReflectiveCallDispatcher. Any Throwable is rethrown
 * unchanged, and the setters only work once the constructor has looked up the views.
 */
package com.bralazo.mobilepop.component.more.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bralazo.mobilepop.R;

import unnamed.CommonUtils;
import unnamed.LibraryCallDispatcher;
import unnamed.ReflectiveCallDispatcher;
import unnamed.StringDecoder;

public class MoreMenuView extends LinearLayout {
	
	/**
	 * These fields are assigned once in the constructor from findViewById; each can be null if the
	 * inflated layout lacks the id, which is why the setters check for null.
	 */
	public ImageView menuIcon; // 메뉴 아이콘
	public View badgeView; // 배지
	public TextView menuNameView; // 메뉴명
	public TextView badgeText; // 배지 텍스트

	/**
	 * 생성자
	 * @param context
	 */
	public MoreMenuView(Context context) {
		// Passing null attrs skips the XML attribute block, so the icon and name stay as the
		// inflated layout defines them.
		this(context, null);
	}

	/**
	 * 생성자
	 * @param context
	 * @param attrs
	 */
	public MoreMenuView(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		//xml 레이아웃 설정
		LayoutInflater.from(context).inflate(R.layout.view_more_menu, this);
		// Inflation attaches the children to this view itself, so these lookups on this succeed
		// only after the inflate call above.
		menuIcon = (ImageView) this.findViewById(R.id.MORE_MENU_IV_ICON);
		badgeView = this.findViewById(R.id.MORE_MENU_VW_BADGE);
		menuNameView = (TextView) this.findViewById(R.id.MORE_MENU_VW_NAME);
		badgeText = (TextView) this.findViewById(R.id.MORE_MENU_TV_BADGE);
		
		// This has to run after inflation so that the recursive walk reaches every child label.
		CommonUtils.applyTypefaceRecursively(this);

		if (attrs != null) {
			// Index 0 of the MenuItems styleable is read as the icon resource and index 1 as the
			// name resource. A default of -1 means the attribute is absent, and the resId >= 0
			// guard then skips it.
			TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MenuItems);
			if (a != null) {
				int resId = a.getResourceId(0, -1);
				if (resId >= 0) {
					setMenuIcon(resId);
				}
				resId = a.getResourceId(1, -1);
				if (resId >= 0) {
					setMenuName(resId);
				}
			}
		}
	}

	/**
	 * 아이콘 이미지 설정
	 * @param resId
	 */
	private void setMenuIcon(int resId) {
		// A negative id or a missing ImageView makes this a no-op; otherwise the resource id goes
		// to the ImageView through setImageResourceCode.
		try {
			if (menuIcon != null && resId >= 0) {
				int methodCode = LibraryCallDispatcher.setImageResourceCode;
				// The array length and the slot index both come from decoded values, so the index
				// chosen on the next line has to fall within this length. Otherwise the
				// ArrayIndexOutOfBoundsException is rethrown to the caller.
				Object[] args = new Object[Integer.parseInt(StringDecoder.decodeValue1(new byte[]{-76}, 1420007596, -1370511494, -419301563, 369462564, false)) > 0 ? 1 : 0];
				args[Integer.parseInt(StringDecoder.decodeValue2(-768351312, -591107905, 805804248, new byte[]{-15}, -1226900364, false)) <= 1 ? 0 : 1] = resId;
				LibraryCallDispatcher.dispatchCall(menuIcon, methodCode, args);
			}
		} catch (Throwable throwable) {
			// Writing throw here tells the compiler that the method ends, even though rethrow
			// itself always throws first.
			throw rethrow(throwable);
		}
	}

	/**
	 * 메뉴명 설정
	 * @param id
	 */
	public void setMenuName(int id) {
		// This follows the same steps as setMenuIcon but targets menuNameView with
		// setTextResourceCode; a negative id is ignored.
		try {
			if (menuNameView != null && id >= 0) {
				int methodCode = LibraryCallDispatcher.setTextResourceCode;
				Object[] args = new Object[Integer.parseInt(StringDecoder.decodeValue1(new byte[]{-76}, 1420007596, -1370511494, -419301563, 369462564, false)) > 0 ? 1 : 0];
				args[Integer.parseInt(StringDecoder.decodeValue2(-768351312, -591107905, 805804248, new byte[]{-15}, -1226900364, false)) <= 1 ? 0 : 1] = id;
				LibraryCallDispatcher.dispatchCall(menuNameView, methodCode, args);
			}
		} catch (Throwable throwable) {
			throw rethrow(throwable);
		}

	}

	/**
	 * 메뉴명 설정
	 * @param str
	 */
	public void setMenuName(String str) {
		// The String overload goes through ReflectiveCallDispatcher with setTextCode. A null
		// string leaves the label untouched, while an empty string is passed on as is.
		try {
			if (menuNameView != null && str != null) {
				int methodCode = ReflectiveCallDispatcher.setTextCode;
				Object[] args = new Object[Integer.parseInt(StringDecoder.decodeValue1(new byte[]{-76}, 1420007596, -1370511494, -419301563, 369462564, false)) > 0 ? 1 : 0];
				args[Integer.parseInt(StringDecoder.decodeValue2(-768351312, -591107905, 805804248, new byte[]{-15}, -1226900364, false)) <= 1 ? 0 : 1] = str;
				ReflectiveCallDispatcher.dispatchCall(menuNameView, methodCode, args);
			}
		} catch (Throwable throwable) {
			throw rethrow(throwable);
		}
	}

	// 선언되지 않은 예외를 그대로 다시 던짐
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// The cast to T is erased at runtime, so it never fails, and the original throwable,
		// checked or not, propagates with its own type and stack trace.
		throw (T) thrown;
	}
}
