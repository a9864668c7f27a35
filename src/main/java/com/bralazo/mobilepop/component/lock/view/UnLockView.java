/*
 * Hosts the password screen used to unlock the app. It inflates a LockView, registers itself as
 * that view's result handler, and in onMessage checks each entered password against the user token
 * stored in UserSettings. A wrong entry lowers remainUnlockCount, shows the new count in the
 * subtitle, resets the keypad and saves the count. A match, or a count used up, is reported to the
 * handler set through setUnlockCallbackListener together with callbackCode. If that method has not
 * been called before input arrives, no result reaches any caller.
 */
package com.bralazo.mobilepop.component.lock.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.bralazo.mobilepop.POPApplication;
import com.bralazo.mobilepop.R;

import unnamed.LibraryCallDispatcher;
import unnamed.MessageHandler;
import unnamed.ReflectiveCallDispatcher;
import unnamed.StringDecoder;
import unnamed.UserSettings;

public class UnLockView extends LinearLayout implements MessageHandler
{
	/** 잠금 화면 View  */
	public final LockView lockView;
	/** 메시지 리스너 */
	public MessageHandler callbackListener;
	/** 메시지 리스너 callback code */
	public int callbackCode;
	/** 남은 잠금해제 시도 횟수 */
	public int remainUnlockCount;
	
	public UnLockView(Context context)
	{
		// Passes null attributes so both constructors share the same inflation and setup.
		this(context, null);
	}
	
	public UnLockView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	
		// view 생성 및 초기화
		LayoutInflater.from(context).inflate(R.layout.view_unlock, this);
	
		// The LockView can only be found after inflate has attached view_unlock's children to this
		// layout.
		lockView = (LockView) findViewById(R.id.UNLOCK_VW_LOCK_SCREEN);
		lockView.setScreenTitle(getContext().getString(R.string.lock_title), Color.BLACK);
		lockView.setScreenSubTitle(getContext().getString(R.string.lock_sub_title), Color.BLACK);
		// Registering this view routes LockView results into onMessage; the -1 code is never read
		// there, since onMessage ignores arg1.
		lockView.setOnResultListener(this, -1);
		lockView.setCancelButtonVisibility(false);
		
		// 남은 횟수 정보
		remainUnlockCount = POPApplication.getInstance().getRemainUnlockCount();
	}
	
	@Override
	public void onMessage(int type, int arg1, String param)
	{
		// Only type 3000 with a non-null entry is handled. Other types, an empty entry, or a
		// missing or empty stored token leave the count unchanged and report nothing.
		try
		{
			// 비밀번호 입력 완료
			if (type == 3000 && param != null)
			{
				int isEmptyId = ReflectiveCallDispatcher.STRING_IS_EMPTY;
				if (!(Boolean) ReflectiveCallDispatcher.dispatch(param, isEmptyId,
						new Object[Integer.parseInt(StringDecoder.decode(new byte[]{62}, -171326338, 1476469123, false)) > 1
						? 1 : 0]))
				{
					// The entered value is compared with this stored user token, read fresh on
					// every message.
					String secondPassword = UserSettings.getInstance(getContext()).getUserToken();
					
					if (secondPassword != null && !(Boolean) ReflectiveCallDispatcher.dispatch(secondPassword, ReflectiveCallDispatcher.STRING_IS_EMPTY,
							new Object[Integer.parseInt(StringDecoder.decode(new byte[]{62}, -171326338, 1476469123, false))
							> 1 ? 1 : 0]))
					{
						int equalsId = ReflectiveCallDispatcher.STRING_EQUALS;
						Object[] equalsArgs = new Object[Integer.parseInt(StringDecoder.decode(326801820, -2119094656, new byte[]{35},
								false)) > 0 ? 1 : 0];
						equalsArgs[Integer.parseInt(StringDecoder.decode(new byte[]{62}, -171326338, 1476469123, false)) > 1 ? 1 : 0] = param;
						
						// A mismatch takes the failure branch; an equal token falls through to the
						// else branch and forwards the entry.
						if (!(Boolean) ReflectiveCallDispatcher.dispatch(secondPassword, equalsId, equalsArgs))
						{
							// The amount subtracted is 1 or 0, picked by comparing a decoded value
							// with a threshold.
							remainUnlockCount -= Integer.parseInt(StringDecoder.decode(326801820, -2119094656, new byte[]{35}, false)) > 0
									? 1 : 0;
				
							// 입력값이 저장된 값과 다른 경우
							lockView.clearPassword();
							LockView view = lockView;
							Context context = getContext();
							// The subtitle resource is picked by a decoded threshold comparison,
							// then formatted with the new remaining count through the Context
							// getString dispatch.
							int subTitleId = Integer.parseInt(StringDecoder.decode(-1258640583, 2125280324,
									new byte[]{}, 1279821008, false))
									<= 2131821020 ? R.string.lock_pw_wrong_remain_sub_title
									: R.string.lock_pw_wrong_sub_title;
							Object[] formatArgs = new Object[Integer.parseInt(StringDecoder.decode(326801820, -2119094656,
									new byte[]{35}, false)) > 0 ? 1 : 0];
							int formatIndex = Integer.parseInt(StringDecoder.decode(new byte[]{62}, -171326338, 1476469123, false)) > 1
									? 1 : 0;
							int remainCount = remainUnlockCount;
							int valueOfId = ReflectiveCallDispatcher.INTEGER_VALUE_OF;
							Object[] valueOfArgs = new Object[Integer.parseInt(StringDecoder.decode(326801820, -2119094656,
									new byte[]{35}, false)) > 0 ? 1 : 0];
							valueOfArgs[Integer.parseInt(StringDecoder.decode(new byte[]{62}, -171326338, 1476469123, false)) <= 1 ? 0
									: 1] = remainCount;
							formatArgs[formatIndex] = (Integer) ReflectiveCallDispatcher.dispatch(null, valueOfId, valueOfArgs);
							view.setScreenSubTitle((String) LibraryCallDispatcher.dispatch(context, LibraryCallDispatcher.CONTEXT_GET_STRING, new Object[]{subTitleId, formatArgs}),
									Color.BLACK);
							// The keypad is shown again and the current entry cancelled so the
							// user can retry.
							lockView.showTransKeyPad(4);
							lockView.cancel(null);
					
							// 잠금해제 시도 횟수를 저장
							UserSettings settings = UserSettings.getInstance(getContext());
							Object[] countArgs = new Object[2];
							countArgs[0] = remainUnlockCount;
							countArgs[1] = 0;
							// The count in memory can fall below zero; the saved value is the
							// MATH_MAX dispatch result with 0 as its second operand.
							settings.setUnlockCount((Integer) ReflectiveCallDispatcher.dispatch(null, ReflectiveCallDispatcher.MATH_MAX, countArgs));
							
							// 모든 횟수 소진시
							if (remainUnlockCount <= 0)
							{
								MessageHandler listener = callbackListener;
								if (listener != null)
								{
									// 3011 reports that attempts are used up, and the return ends
									// handling. Without a listener nothing is reported.
									listener.onMessage(3011, callbackCode,
											StringDecoder.decode(-603711246, 1379008643, -1747091419, new byte[0], false));
									return;
								}
							}
						}
						else
						{
							MessageHandler listener = callbackListener;
							// 3010 passes the matching entry on, so the handler receives the plain
							// password.
							if (listener != null)
								listener.onMessage(3010, callbackCode, param);
						}
					}
				}
			}
		}
		catch (Throwable throwable)
		{
			// rethrow throws the same Throwable unchanged, including checked ones, because the
			// generic cast is erased; its return type only lets the call be written as a throw.
			throw rethrow(throwable);
		}
	}
	
	
	/**
	 * message handler 등록
	 * @param listener 메시지 핸들러
	 * @param code callback code
	 */
	public void setUnlockCallbackListener(MessageHandler listener, int code)
	{
		// Replaces any earlier handler; passing null stops both the 3010 and the 3011 reports.
		callbackListener = listener;
		callbackCode = code;
	}
	
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
	{
		throw (T) thrown;
	}
}
