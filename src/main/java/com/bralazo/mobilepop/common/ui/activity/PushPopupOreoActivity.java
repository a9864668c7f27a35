/*
 * Handles a push notification that opens this activity. onCreate and onNewIntent read a boolean
 * extra: when it is true the activity finishes, otherwise requestDeviceStatus sends a
 * device-status command. Its listener passes the result to parseToPushMessage, which parses the
 * push JSON extra. That step may log the user out or request a gift, then either shows a
 * PushGeneralDialog or calls startTargetActivity. startTargetActivity opens a store link, a deep
 * link, MainActivity or IntroActivity. The static instance, pendingOrderNo and the POPApplication
 * flags exitPending and pushSuppressed are shared with other code.
 */
package com.bralazo.mobilepop.common.ui.activity;

import android.app.NotificationManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcher;
import androidx.fragment.app.FragmentActivity;

import com.bralazo.mobilepop.POPApplication;
import com.bralazo.mobilepop.common.manager.datamanager.command.request.CmdGetDeviceStatus;
import com.bralazo.mobilepop.common.manager.datamanager.command.request.CmdReceiveGiftPop;
import com.bralazo.mobilepop.common.manager.datamanager.command.response.ResGetDeviceStatus;
import com.bralazo.mobilepop.component.main.activity.IntroActivity;
import com.bralazo.mobilepop.component.main.activity.MainActivity;

import org.json.JSONException;
import org.json.JSONObject;

import lombok.Lombok;
import unnamed.DeepLinkManager;
import unnamed.DefaultActionHandler;
import unnamed.LibraryCallDispatcher;
import unnamed.CallerLogger;
import unnamed.OneButtonDialog;
import unnamed.MethodDispatcher;
import unnamed.PushGeneralDialog;
import unnamed.ReflectiveCallDispatcher;
import unnamed.StringDecoder;
import unnamed.TaskBase;
import unnamed.TransferListener;
import unnamed.UserSettings;

/**
 * Many argument arrays in this class get their length and slot indices from StringDecoder results
 * compared with small thresholds. Their real layout therefore depends on those decoded values, not
 * on the literal sizes written here.
 */
public class PushPopupOreoActivity extends FragmentActivity {
	/**
	 * Holds the order number read from the latest gift push; it is assigned before the empty
	 * check, so it can hold an empty value.
	 */
	public String pendingOrderNo;
	
	/**
	 * Set to the live activity in onCreate; getInstance falls back to constructing one when
	 * nothing has been stored yet.
	 */
	public static PushPopupOreoActivity instance;

	public static final String PUSH_EXTRA_KEY = StringDecoder.decodeKs(-198465278, -558063196, 1106202162, -1135064760, new byte[]{}, false);

	public static final String PUSH_TYPE_VALUE = StringDecoder.decodeKj(786033371, -970715071, new byte[]{}, false);

	/**
	 * The same StringDecoder call is repeated in startTargetActivity as the key of the boolean
	 * extra put on the launched intent.
	 */
	public static final String TARGET_EXTRA_KEY = StringDecoder.decodeKi(-190231381, new byte[]{}, -1269764214, false);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		try{
			// super.onCreate must run before getOnBackPressedDispatcher and getIntent are used.
			super.onCreate(savedInstanceState);

			instance = this;

			// backPressedCallback is declared further down, but field initializers run during
			// construction, so it already exists when onCreate registers it here.
			OnBackPressedDispatcher dispatcher = getOnBackPressedDispatcher();
			Object[] callbackArgs = new Object[Integer.parseInt(StringDecoder.decodeKh(new byte[]{}, -1707826396, -601580839, false)) > 3 ? 3 : 2];
			callbackArgs[Integer.parseInt(StringDecoder.decodeKo(new byte[]{}, 2147355627, -1700858482, 679339753, -1334945872, false)) > 1 ? 1 : 0] = this;
			callbackArgs[Integer.parseInt(StringDecoder.decodeKk(new byte[]{}, -597646936, 2138575302, -1338764950, false)) > 0 ? 1 : 0] = backPressedCallback;
			// Registers the callback through MethodDispatcher instead of calling addCallback
			// directly; the array carries this activity as the lifecycle owner and the callback.
			MethodDispatcher.invokeDispatch(dispatcher, MethodDispatcher.dispatcherAddCallback, callbackArgs);

			// Whether a touch outside the window closes the activity depends on the decoded
			// comparison.
			setFinishOnTouchOutside(Integer.parseInt(StringDecoder.decodeKo(new byte[]{}, 2147355627, -1700858482, 679339753, -1334945872, false)) > 1);

			Object[] extraArgs = new Object[Integer.parseInt(StringDecoder.decodeKh(new byte[]{}, -1707826396, -601580839, false)) > 3 ? 3 : 2];
			extraArgs[Integer.parseInt(StringDecoder.decodeKo(new byte[]{}, 2147355627, -1700858482, 679339753, -1334945872, false)) > 1 ? 1 : 0] = StringDecoder.decodeKo(new byte[]{}, -685144612, 673313103, 1953030741, 1860253672, false);
			extraArgs[Integer.parseInt(StringDecoder.decodeKk(new byte[]{}, -597646936, 2138575302, -1338764950, false)) <= 0 ? 0 : 1] = Integer.parseInt(StringDecoder.decodeKo(new byte[]{}, 2147355627, -1700858482, 679339753, -1334945872, false)) > 1;

			// A true extra means the intent was already handled, for example after
			// showCommonPushPopup stored the flag and relaunched; the activity then finishes
			// without another network request.
			if((boolean) LibraryCallDispatcher.dispatchLibraryCall(getIntent(), LibraryCallDispatcher.intentGetBooleanExtra, extraArgs))
				finish();

			else
				requestDeviceStatus();
		}catch(Throwable e){
			// sneakyThrow rethrows any checked exception unchecked; the throw keyword is only
			// there so the compiler sees the block end.
			throw Lombok.sneakyThrow(e);
		}
	}

	/**
	 * Created enabled, so it intercepts every back press and the default back behaviour, finishing
	 * the activity, does not run.
	 */
	public final OnBackPressedCallback backPressedCallback = new OnBackPressedCallback(true) {
                @Override
                public void handleOnBackPressed() {
                    CallerLogger.logError(StringDecoder.decodeKk(new byte[]{}, 1383196514, -1037661888, -1113239446, false));

					// Only marks the application as pending exit; this activity stays open.
					POPApplication.getInstance().exitPending = Integer.parseInt(StringDecoder.decodeKk(new byte[]{}, -1737683302, 151648678, 828875520, false)) > 1;
                }
           };

	@Override
	public void onNewIntent(Intent intent) {
		try{
			super.onNewIntent(intent);

			// setIntent is needed because requestDeviceStatus later reads getIntent(); without it
			// the old push data would be parsed again.
			setIntent(intent);

			Object[] extraArgs = new Object[Integer.parseInt(StringDecoder.decodeKh(new byte[]{}, -1707826396, -601580839, false)) > 1 ? 2 : 1];
			extraArgs[Integer.parseInt(StringDecoder.decodeKo(new byte[]{}, 2147355627, -1700858482, 679339753, -1334945872, false)) > 1 ? 1 : 0] = StringDecoder.decodeKo(new byte[]{}, -685144612, 673313103, 1953030741, 1860253672, false);
			extraArgs[Integer.parseInt(StringDecoder.decodeKk(new byte[]{}, -597646936, 2138575302, -1338764950, false)) <= 0 ? 0 : 1] = Integer.parseInt(StringDecoder.decodeKo(new byte[]{}, 2147355627, -1700858482, 679339753, -1334945872, false)) > 1;

			if((boolean) LibraryCallDispatcher.dispatchLibraryCall(intent, LibraryCallDispatcher.intentGetBooleanExtra, extraArgs))
				finish();

			else
				requestDeviceStatus();
		}catch(Throwable e){
			throw Lombok.sneakyThrow(e);
		}
	}

	private void finishThisPage(){
		finish();
	}
	
	/**
	 * Returns the stored activity, which may be a bare object never started by the system when
	 * onCreate has not run yet.
	 */
	public static PushPopupOreoActivity getInstance(){
		if(instance == null){
			instance = new PushPopupOreoActivity();
		}

		return instance;
	}

	/**
	 * Called from the device-status listener with getIntent(); res may be null, and then only the
	 * logout check is skipped.
	 */
	private void parseToPushMessage(Intent intent, ResGetDeviceStatus res){
		if(intent == null)
			return ;

		try{
			boolean isFromApplicationManager = false;
			JSONObject jsonMessage;
			
			try{
				String pushMessage = intent.getStringExtra(StringDecoder.decodeKn(1162701647, 1102519353, -1346958497, new byte[]{}, false));
				
				if(pushMessage != null && !pushMessage.isEmpty())
					jsonMessage = new JSONObject(pushMessage);
				
				else
					jsonMessage = null;
			}catch(JSONException e){
				// Malformed push JSON ends processing here, so no popup or target activity starts
				// and the activity stays open.
				CallerLogger.logException(e);
				return;
			}
			
			if(jsonMessage != null){
				try{
					String pushType;
					
					// A missing type key falls back to a default string, so the comparisons below
					// never see null.
					if(jsonMessage.has(StringDecoder.decodeKh(new byte[]{}, -282704727, 555649784, false)))
						pushType = jsonMessage.getString(StringDecoder.decodeKh(new byte[]{}, -282704727, 555649784, false));
					
					else
						pushType = StringDecoder.decodeKn(525950015, -1509281839, -841034766, new byte[]{}, false);

					if(pushType.equals(StringDecoder.decodeKq(1292364505, -2010198402, new byte[]{}, 1553852331, 122438155, false))){
						// Logs out only when the status response exists and reports both a member
						// device and a required login.
						if(res != null && res.getIsMemberDevice() && res.getIsLoginRequired())
							UserSettings.getInstance(this).logout();
					}
					
					// #. 선물 팝업.
					else if(pushType.equals(StringDecoder.decodeKj(1933154973, 1565616555, new byte[]{}, false))){
						String orderNo;
						
						if(jsonMessage.has(StringDecoder.decodeKr(-1335149050, 347662984, -1870908763, new byte[]{}, 287749758, false)))
							orderNo = jsonMessage.getString(StringDecoder.decodeKr(-1335149050, 347662984, -1870908763, new byte[]{}, 287749758, false));
						
						else
							orderNo = StringDecoder.decodeKn(525950015, -1509281839, -841034766, new byte[]{}, false);
						
						// The order number is stored before the empty check. An empty one returns
						// here and skips all common-data handling below; a non-empty one requests
						// the gift and then continues.
						pendingOrderNo = orderNo;
						
						if(orderNo.isEmpty()) 
							return ;

						requestReceiveGiftPop(pendingOrderNo);
					}
				}catch(JSONException e){
					CallerLogger.logException(e);
				}
			}
			
			JSONObject commonMessage;
			
			try{
				String commonData = intent.getStringExtra(StringDecoder.decodeKl(-810777481, new byte[]{}, -574664485, -2014000073, false));
					
				// Without common data nothing is shown or launched and the activity is not
				// finished.
				if(commonData == null || commonData.isEmpty())	return;
					
				JSONObject jData = new JSONObject(commonData);
					
				// The nested object counts only when the key exists and is not JSON null;
				// otherwise commonMessage stays null.
				if(jData.has(StringDecoder.decodeKn(-314608330, 265300672, -1925196778, new byte[]{}, false)) && !jData.isNull(StringDecoder.decodeKn(-314608330, 265300672, -1925196778, new byte[]{}, false)))
					commonMessage = jData.getJSONObject(StringDecoder.decodeKn(-314608330, 265300672, -1925196778, new byte[]{}, false));
				
				else
					commonMessage = null;
			}catch(JSONException e){
				CallerLogger.logException(e);
				return;
			}
			
			Object[] extraArgs = new Object[Integer.parseInt(StringDecoder.decodeKh(new byte[]{}, -1707826396, -601580839, false)) > 1 ? 2 : 1];
			extraArgs[Integer.parseInt(StringDecoder.decodeKo(new byte[]{}, 2147355627, -1700858482, 679339753, -1334945872, false)) > 1 ? 1 : 0] = StringDecoder.decodeKq(1656495640, -690247714, new byte[]{}, -150833497, -1590147625, false);
			extraArgs[Integer.parseInt(StringDecoder.decodeKk(new byte[]{}, -597646936, 2138575302, -1338764950, false)) > 0 ? 1 : 0] = Integer.parseInt(StringDecoder.decodeKo(new byte[]{}, 2147355627, -1700858482, 679339753, -1334945872, false)) > 1;
			// A second boolean extra, read under its own key, decides whether the dialog is
			// skipped in favour of launching the target directly.
			boolean skipPopup = (boolean) LibraryCallDispatcher.dispatchLibraryCall(intent, LibraryCallDispatcher.intentGetBooleanExtra, extraArgs);
			
			if(commonMessage != null && !skipPopup){
				try{
					// Copies three string fields from the common object into the intent so that
					// loadPushContent receives them. getString throws on a missing field, and that
					// lands in the catch below without showing the dialog.
					intent.putExtra(StringDecoder.decodeKi(-1065843718, new byte[]{}, 1596329670, false), commonMessage.getString(StringDecoder.decodeKi(-1065843718, new byte[]{}, 1596329670, false)));
					intent.putExtra(StringDecoder.decodeKr(-633767252, -1580650379, 1151301936, new byte[]{}, -1464598383, false), commonMessage.getString(StringDecoder.decodeKr(-633767252, -1580650379, 1151301936, new byte[]{}, -1464598383, false)));
					// The destination key and the source key here come from different
					// StringDecoder calls.
					intent.putExtra(StringDecoder.decodeKn(1871702004, 1758513494, -1050432528, new byte[]{}, false), commonMessage.getString(StringDecoder.decodeKn(-1493313469, -443484300, 1069225068, new byte[]{}, false)));
					
					showCommonPushPopup(intent);
				}catch(JSONException e){
					CallerLogger.logException(e);
				}
			}else{
				// With the decoded comparison true the flag is true; otherwise it is
				// isFromApplicationManager, which stays false in this method.
				startTargetActivity(intent, Integer.parseInt(StringDecoder.decodeKo(new byte[]{}, 2147355627, -1700858482, 679339753, -1334945872, false)) > 1 ? true : isFromApplicationManager);
				finishThisPage();
			}
			
		}catch(Throwable e){
			throw Lombok.sneakyThrow(e);
		}
	}
	
	/**
	 * The dialog keeps a reference to the intent, so the button handler later launches with the
	 * extras added in parseToPushMessage.
	 */
	private void showCommonPushPopup(Intent intent){
		if(intent == null)
			return ;
		
		PushGeneralDialog dialog = new PushGeneralDialog(this, (view, button)->{
			try{
				switch(button){
					// 바로가기 버튼
					case 1101:{
						// The shortcut button launches the target and then closes this activity.
						startTargetActivity(intent, !(Integer.parseInt(StringDecoder.decodeKk(new byte[]{}, -597646936, 2138575302, -1338764950, false)) <= 0));
						finishThisPage();
						
					}break;
					
					// 취소 버튼
					case 1102:{
						finishThisPage();
						
					}break;
				}
				
				// 현재 인텐트에 값을 설정한 뒤 다시 실행
				Object[] extraArgs = new Object[Integer.parseInt(StringDecoder.decodeKh(new byte[]{}, -1707826396, -601580839, false)) <= 3 ? 2 : 3];
				// This code runs after the switch for every button code, including after
				// finishThisPage. It writes the same extra key that onCreate and onNewIntent test,
				// then starts the intent again.
				extraArgs[Integer.parseInt(StringDecoder.decodeKo(new byte[]{}, 2147355627, -1700858482, 679339753, -1334945872, false)) > 1 ? 1 : 0] = StringDecoder.decodeKo(new byte[]{}, -685144612, 673313103, 1953030741, 1860253672, false);
				extraArgs[Integer.parseInt(StringDecoder.decodeKk(new byte[]{}, -597646936, 2138575302, -1338764950, false)) <= 0 ? 0 : 1] = Integer.parseInt(StringDecoder.decodeKk(new byte[]{}, -597646936, 2138575302, -1338764950, false)) > 0;
				LibraryCallDispatcher.dispatchLibraryCall(getIntent(), LibraryCallDispatcher.intentPutBooleanExtra, extraArgs);
				startActivity(getIntent());
			}catch(Throwable e){
				throw Lombok.sneakyThrow(e);
			}
		});
		// Content must be loaded before show so that the dialog opens already filled from the push
		// intent.
		dialog.loadPushContent(intent);
		dialog.show();
	}
	
	/**
	 * Callers reach this only after parseToPushMessage found non-empty common data, which is
	 * parsed again here.
	 */
	private void startTargetActivity(Intent pushIntent, boolean isFromApplicationManager){
		try{
			NotificationManager manager = (NotificationManager) getSystemService(StringDecoder.decodeKk(new byte[]{}, 1395689078, -1263019038, 524690199, false));
			// Clears all notifications of this app through MethodDispatcher before any navigation
			// happens.
			MethodDispatcher.invokeDispatch(manager, MethodDispatcher.notificationCancelAll, new Object[Integer.parseInt(StringDecoder.decodeKo(new byte[]{}, 2147355627, -1700858482, 679339753, -1334945872, false)) > 1 ? 1 : 0]);
			
			Object[] extraArgs = new Object[Integer.parseInt(StringDecoder.decodeKk(new byte[]{}, -597646936, 2138575302, -1338764950, false)) > 0 ? 1 : 0];
			extraArgs[Integer.parseInt(StringDecoder.decodeKo(new byte[]{}, 2147355627, -1700858482, 679339753, -1334945872, false)) > 1 ? 1 : 0] = StringDecoder.decodeKl(-810777481, new byte[]{}, -574664485, -2014000073, false);
			String commonData = (String) ReflectiveCallDispatcher.dispatchCall(pushIntent, ReflectiveCallDispatcher.intentGetStringExtra, extraArgs);
			
			JSONObject commonMessage;
			JSONObject jsonMessage;
			String currentMarketType = null;
			
			try{
				// The nested object is looked up under a key from a different StringDecoder call
				// than the one in parseToPushMessage; a parse failure logs and returns without
				// launching anything.
				JSONObject jData = new JSONObject(commonData);
				if(jData.has(StringDecoder.decodeKk(new byte[]{}, -455159471, -518124630, 726620157, false)) && !jData.isNull(StringDecoder.decodeKk(new byte[]{}, -455159471, -518124630, 726620157, false)))
					commonMessage = jData.getJSONObject(StringDecoder.decodeKk(new byte[]{}, -455159471, -518124630, 726620157, false));
				
				else
					commonMessage = null;
				
				String json = pushIntent.getStringExtra(StringDecoder.decodeKn(1162701647, 1102519353, -1346958497, new byte[]{}, false));
				
				if(json != null && !json.isEmpty())
					jsonMessage = new JSONObject(json);
				
				else
					jsonMessage = null;
				
			}catch(JSONException e){
				CallerLogger.logException(e);
				return;
			}
			
			try{
				// Special push types are handled only when there is no common object but a push
				// JSON exists. The string checks must pass in order: key present, not JSON null,
				// then the value comparison.
				if(commonMessage == null && jsonMessage != null){
					if(jsonMessage.has(StringDecoder.decodeKh(new byte[]{}, -282704727, 555649784, false))){
						if(!jsonMessage.isNull(StringDecoder.decodeKh(new byte[]{}, -282704727, 555649784, false))){
							if(jsonMessage.getString(StringDecoder.decodeKh(new byte[]{}, -282704727, 555649784, false)).equals(StringDecoder.decodeKo(new byte[]{}, -1645660695, 1877305946, -851814041, 1068122920, false))){
								// Builds a view-style intent from a decoded URI and action, starts
								// it and returns without launching the main screens.
								Uri uri = Uri.parse(StringDecoder.decodeKm(1759020314, -1755204770, new byte[]{}, 1179760017, false));
								Intent storeIntent = new Intent(StringDecoder.decodeKq(-1157887232, 244484974, new byte[]{}, -449016872, 686512192, false), uri);
								startActivity(storeIntent);
								
								return ;
							}
							
							// This is the same type value that triggers logout in
							// parseToPushMessage. It returns in every case, and the main screen
							// opens only when the application reports it is both running and
							// ready.
							if(jsonMessage.getString(StringDecoder.decodeKh(new byte[]{}, -282704727, 555649784, false)).equals(StringDecoder.decodeKq(1292364505, -2010198402, new byte[]{}, 1553852331, 122438155, false))){
								if(POPApplication.getInstance().checkAppRunning() && POPApplication.getInstance().checkApplication())
									startMainActivity();
								
								return;
							}
						}
					}
				}
				
			}catch(JSONException e){
				CallerLogger.logException(e);
			}
			
			// checkApplication chooses the destination: MainActivity when it is true,
			// IntroActivity otherwise.
			Intent intent = POPApplication.getInstance().checkApplication() ? new Intent(this, MainActivity.class) : new Intent(this, IntroActivity.class);
			
			Object[] putArgs = new Object[Integer.parseInt(StringDecoder.decodeKh(new byte[]{}, -1707826396, -601580839, false)) > 1 ? 2 : 1];
			putArgs[Integer.parseInt(StringDecoder.decodeKo(new byte[]{}, 2147355627, -1700858482, 679339753, -1334945872, false)) > 1 ? 1 : 0] = StringDecoder.decodeKi(-190231381, new byte[]{}, -1269764214, false);
			putArgs[Integer.parseInt(StringDecoder.decodeKk(new byte[]{}, -597646936, 2138575302, -1338764950, false)) > 0 ? 1 : 0] = Integer.parseInt(StringDecoder.decodeKk(new byte[]{}, -597646936, 2138575302, -1338764950, false)) > 0;
			LibraryCallDispatcher.dispatchLibraryCall(intent, LibraryCallDispatcher.intentPutBooleanExtra, putArgs);
			
			// 268435456 is 0x10000000, the value of Intent.FLAG_ACTIVITY_NEW_TASK, and 268435455
			// is 0x0FFFFFFF. The decoded number decides which one is added.
			int flags = Integer.parseInt(StringDecoder.decodeKk(new byte[]{}, 2120957164, -847343623, 214240167, false)) > 268435455 ? 268435456 : 268435455;
			Object[] flagArgs = new Object[Integer.parseInt(StringDecoder.decodeKk(new byte[]{}, -597646936, 2138575302, -1338764950, false)) > 0 ? 1 : 0];
			flagArgs[Integer.parseInt(StringDecoder.decodeKo(new byte[]{}, 2147355627, -1700858482, 679339753, -1334945872, false)) <= 1 ? 0 : 1] = flags;
			MethodDispatcher.invokeDispatch(intent, MethodDispatcher.intentAddFlags, flagArgs);
			
			if(commonMessage == null){
				// Without a common object a suppressed state means nothing is launched; otherwise
				// the intent built above starts.
				if (POPApplication.getInstance().pushSuppressed)
					return;
			}
				
			// 딥링크 처리
			else{
				try{
					String value = null;
					
					// Each of the four optional fields is read only when present and not JSON
					// null, so absent fields stay null for openDeepLink.
					if(commonMessage.has(StringDecoder.decodeKr(-1971186380, 612615303, 1038705885, new byte[]{}, -803391446, false))){
						if(!commonMessage.isNull(StringDecoder.decodeKr(-1971186380, 612615303, 1038705885, new byte[]{}, -803391446, false))){
							value = commonMessage.getString(StringDecoder.decodeKr(-1971186380, 612615303, 1038705885, new byte[]{}, -803391446, false));
						}
					}
					
					String marketType = null;
					
					if(commonMessage.has(StringDecoder.decodeKm(-1587323749, 2051277049, new byte[]{}, 1335935059, false))){
						if(!commonMessage.isNull(StringDecoder.decodeKm(-1587323749, 2051277049, new byte[]{}, 1335935059, false))){
							marketType = commonMessage.getString(StringDecoder.decodeKm(-1587323749, 2051277049, new byte[]{}, 1335935059, false));
						}
					}
					
					String lootType = null;
					
					if(commonMessage.has(StringDecoder.decodeKs(-1527741804, 1576145306, -1746239017, -945761252, new byte[]{}, false))){
						if(!commonMessage.isNull(StringDecoder.decodeKs(-1527741804, 1576145306, -1746239017, -945761252, new byte[]{}, false))){
							lootType = commonMessage.getString(StringDecoder.decodeKs(-1527741804, 1576145306, -1746239017, -945761252, new byte[]{}, false));
						}
					}
					
					if(commonMessage.has(StringDecoder.decodeKn(476911143, 984427205, 998456992, new byte[]{}, false))){
						if(!commonMessage.isNull(StringDecoder.decodeKn(476911143, 984427205, 998456992, new byte[]{}, false))){
							// currentMarketType is declared before the try so that it is still in
							// scope for the openDeepLink call.
							currentMarketType = commonMessage.getString(StringDecoder.decodeKn(476911143, 984427205, 998456992, new byte[]{}, false));
						}
					}
					
					// A handled deep link returns here; a null value or a false result falls
					// through to the plain launch below.
					if(value != null && DeepLinkManager.openDeepLink(this, value, marketType, lootType, currentMarketType))
						return;
					
				}catch(JSONException e){
					CallerLogger.logException(e);
				}
			}
			
			startActivity(intent);
			
		}catch(Throwable e){
			throw Lombok.sneakyThrow(e);
		}
	}
	
	/**
	 * Builds a fresh command on every call; the listener below carries all follow-up work.
	 */
	private void requestDeviceStatus(){		
		CmdGetDeviceStatus command = new CmdGetDeviceStatus(this);
		command.setEnabled(Integer.parseInt(StringDecoder.decodeKo(new byte[]{}, 2147355627, -1700858482, 679339753, -1334945872, false)) > 1);
		
		command.attachListener(new TransferListener(){

			@Override
			public boolean onCheck(TaskBase task) {
				// onCheck returns a decoded boolean in both paths; an error popup appears only
				// when the task exists and the activity is not finishing.
				if(task == null || isFinishing())	return Integer.parseInt(StringDecoder.decodeKn(609674079, 51200529, 1070355326, new byte[]{}, false)) > 0;
				
				String errorMessage = task.getErrorMessage();
				
				showErrorAlertPopup(errorMessage);

				return Integer.parseInt(StringDecoder.decodeKn(609674079, 51200529, 1070355326, new byte[]{}, false)) > 0;
			}

			@Override
			public void onFinish2(TaskBase taskBase) {
				// onFinish2 sends the request again by building a new command through this same
				// method.
				requestDeviceStatus();
			}

			@Override
			public void onProgress(TaskBase taskBase, long l, long l1) {

			}

			@Override
			public void onStart2(TaskBase taskBase) {
				// onStart2 receives the task result. A non-null response first goes to
				// DefaultActionHandler with code 202, and the push is parsed whether or not the
				// response is null.
				ResGetDeviceStatus res = (ResGetDeviceStatus)taskBase.getResult();
				
				if(res != null)
					new DefaultActionHandler().handleResult(PushPopupOreoActivity.this, res, 202);
				
				parseToPushMessage(getIntent(), res);
			}
		});
	}

	/**
	 * A null order number sends nothing; an empty one is filtered out earlier in
	 * parseToPushMessage.
	 */
	private void requestReceiveGiftPop(String ptr){
		if(ptr == null)
			return ;
		
		CmdReceiveGiftPop command = new CmdReceiveGiftPop(this);
		command.setOrderNo(ptr);
		
		command.attachListener(new TransferListener(){

			@Override
			public boolean onCheck(TaskBase task) {
				if (task == null || isFinishing())    return Integer.parseInt(StringDecoder.decodeKk(new byte[]{}, 1771493918, 260342484, -732468965, false)) > 0;
				
				String errorMessage = task.getErrorMessage();
				
				showErrorAlertPopup(errorMessage);

				return Integer.parseInt(StringDecoder.decodeKk(new byte[]{}, 1771493918, 260342484, -732468965, false)) > 0;
			}

			@Override
			public void onFinish2(TaskBase taskBase) {
				// Re-sends with the same order number captured by the listener.
				requestReceiveGiftPop(ptr);
			}

			@Override
			public void onProgress(TaskBase taskBase, long l, long l1) {

			}

			@Override
			public void onStart2(TaskBase taskBase) {}
		});
	}

	private void showErrorAlertPopup(String msgError){
		try{
			if(msgError != null){
				// Empty messages are detected through ReflectiveCallDispatcher and do not produce
				// a dialog, so a null or empty error leaves the activity open.
				boolean ignoreErrorMessage = (boolean)ReflectiveCallDispatcher.dispatchCall(msgError, ReflectiveCallDispatcher.stringIsEmpty, new Object[Integer.parseInt(StringDecoder.decodeKo(new byte[]{}, 2147355627, -1700858482, 679339753, -1334945872, false)) <= 1 ? 0 : 1]);
				
				if(!ignoreErrorMessage){
					// Any button of the error dialog closes this activity.
					OneButtonDialog popup = new OneButtonDialog(this, (view, button)->{
						finishThisPage();
					});
					popup.showMessage(msgError);
					popup.show();
				}
			}
			
		}catch(Throwable e){
			throw Lombok.sneakyThrow(e);
		}
	}
	
	/**
	 * Called only from the special-type branch of startTargetActivity. It picks MainActivity or
	 * IntroActivity the same way that method does, but adds no extras or flags.
	 */
	private void startMainActivity(){
		Intent intent = POPApplication.getInstance().checkApplication() ? new Intent(this, MainActivity.class) : new Intent(this, IntroActivity.class);
		startActivity(intent);
		
		finishThisPage();
	}
}
