/*
 * Connects a client app to a separately installed service over an Android binder, forwarding
 * commands to it and passing its callbacks back to the client. tryAIDLBind binds to a fixed
 * component, and onServiceConnected stores the interface in mV3Command. It then acts on the
 * command last stored by requestCommand, sending the mConfiguration bundle built by
 * setOptionsElements and setIntroType, so those setters must run before the connection arrives.
 * Remote events reach mCallback and are relayed to the registered BridgeCallbackInterface. Most
 * public methods check that the binder is present and alive, forward a single call, and turn
 * failures into -1.
 */
package com.telsarix.v3mobileplus.interfaces;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

import com.telsarix.v3mobileplus.bridge.BridgeCallbackInterface;
import com.telsarix.v3mobileplus.bridge.V3MobilePlusBridge;
import com.telsarix.v3mobileplus.interfaces.parser.json.JSONObject;

import java.util.List;

public class AIDLBridge extends V3MobilePlusBridge {
	/**
	 * Receiver for relayed events. It may be null, and every relay checks for that, so events that
	 * arrive before setBridgeCallbackInterface is called are dropped.
	 */
	private	BridgeCallbackInterface bridgeCallbackInterface;
	public static final String TAG = "V3MobilePlus - AIDL";
	/**
	 * Holds the application context when an Activity is passed in, so the binding made through it
	 * does not keep a reference to the Activity.
	 */
	private Context mCtx;
	private OptionsElement mOptionsElement;
	private String mLicenseKey;

	private final String V3MOBILEPLUS_PACKAGENAME = "com.telsarix.v3mobileplus";

	/**
	 * Null until onServiceConnected sets it, and reset to null by onServiceDisconnected. Every
	 * forwarding method tests it before use.
	 */
	private IV3MobilePlusCommand mV3Command = null;
	/**
	 * Command replayed by onServiceConnected. -1 means none, which reaches the default branch and
	 * does nothing.
	 */
	private int mRmCtlCommand = -1;
	/**
	 * Configuration sent to the service only in the 1, 4 and 5 branches of onServiceConnected.
	 * Changes made after that take effect only on the next connection.
	 */
	private final Bundle mConfiguration = new Bundle();
	/**
	 * Set to 2 once the 1/4/5 connection setup finishes. Together with mRmCtlCommand, it gates
	 * command callbacks.
	 */
	private int mState = -1;
	private final IV3MobileRemoteCallBack mCallback = new IV3MobileRemoteCallBack.Stub() {
		@Override
		public void remoteCallbackCommand(int command) throws RemoteException {

			// While the pending command is 1 and setup has not reached mState = 2, remote command
			// callbacks are ignored. For example, with command 1 and mState -1, a callback fired
			// during requestWork is dropped. The setup path reports the command itself afterwards.
			if(mRmCtlCommand == 1 && mState != 2){
				return;
			}

			if(bridgeCallbackInterface != null) {
				bridgeCallbackInterface.bridgeCallbackCommand(command);
			}
		}

		// This method and the remaining ones forward their arguments unchanged to the matching
		// bridge callback, but only if a receiver is set.
		@Override
		public void remoteCallbackMalwareDetection(
				List<DetectedMalwareInfo> malware) throws RemoteException {

			if (bridgeCallbackInterface != null) {
				bridgeCallbackInterface.bridgeCallbackMalwareDetection(malware);
			}
		}

		@Override
		public void remoteCallbackThreatAppScanData(String appId, String scanData)
				throws RemoteException {

			if (bridgeCallbackInterface != null) {
				bridgeCallbackInterface.bridgeCallbackThreatAppScanData(appId, scanData);
			}
		}

		@Override
		public void remoteCallbackThreatAppData(String threatApps)
				throws RemoteException {

			if (bridgeCallbackInterface != null) {
				bridgeCallbackInterface.bridgeCallbackThreatAppData(threatApps);
			}
		}

		@Override
		public void remoteCallbackRootCheckScanData(String appId, int deviceInfo,
		                                            int result, String scanData) {

			if (bridgeCallbackInterface != null) {
				bridgeCallbackInterface.brideCallbackRootCheckScanData(appId,
						deviceInfo, result, scanData);
			}

		}

		@Override
		public void remoteCallbackPlusStatus(int status, String errorCode, String callerAppId)
				throws RemoteException {

			if (bridgeCallbackInterface != null) {
				bridgeCallbackInterface.bridgeCallbackPlusStatus(status, errorCode, callerAppId);
			}
		}

		@Override
		public void remoteCallbackPolicyAgreement(String scanData)
				throws RemoteException {

			if (bridgeCallbackInterface != null) {
				bridgeCallbackInterface.bridgeCallbackPolicyAgreement(scanData);
			}
		}

		@Override
		public void remoteCallbackRealTimeScanData(String appId, String scanData) throws RemoteException {

			if (bridgeCallbackInterface != null) {
				bridgeCallbackInterface.bridgeCallbackRealTimeScanData(appId, scanData);
			}
		}

		@Override
		public void remoteCallbackDeviceInfo(String appId, String deviceInfo) throws RemoteException {

			if (bridgeCallbackInterface != null) {
				bridgeCallbackInterface.bridgeCallbackDeviceInfoResult(appId, deviceInfo);
			}
		}

		@Override
		public void remoteCallbackMalwareDetectionResult(String appId, String result) throws RemoteException {
			if (bridgeCallbackInterface != null) {
				bridgeCallbackInterface.bridgeCallbackMalwareDetectionResult(appId, result);
			}
		}

		@Override
		public void remoteCallbackUrlScanData(String appId, int deviceId, String scanData) throws RemoteException {
			if (bridgeCallbackInterface != null) {
				bridgeCallbackInterface.bridgeCallbackUrlScanData(appId, deviceId, scanData);
			}
		}

		@Override
		public void remoteCallbackSmsScanData(String appId, int deviceId, String scanData) throws RemoteException {
			if (bridgeCallbackInterface != null) {
				bridgeCallbackInterface.bridgeCallbackSmsScanData(appId, deviceId, scanData);
			}
		}

		@Override
		public void remoteCallbackRootMultiCheckScanData(String appId, int deviceId, int result, String scanData) throws RemoteException {
			if (bridgeCallbackInterface != null) {
				bridgeCallbackInterface.brideCallbackRootMultiCheckScanData(appId, deviceId, result, scanData);
			}
		}

		@Override
		public void remoteCallbackPrivacyBreachScanData(String appId, String scanData) throws RemoteException {
			if (bridgeCallbackInterface != null) {
				bridgeCallbackInterface.bridgeCallbackPrivacyBreachScanData(appId, scanData);
			}
		}
	};

	public AIDLBridge(final Context ctx) {
		super();

		if(mCtx == null){
			// An Activity context is swapped for its application context. Any other context is
			// kept as given.
			if(ctx instanceof Activity){
				mCtx = ctx.getApplicationContext();
			} else {
				mCtx = ctx;
			}
		}

	}


	ServiceConnection srvConn = new ServiceConnection() {
		@Override
		public void onServiceConnected(ComponentName name, IBinder iBinder) {

			// Converts the raw binder into the command interface. Every branch below uses this
			// reference.
			mV3Command = IV3MobilePlusCommand.Stub.asInterface(iBinder);

			switch(mRmCtlCommand){
				// Command 2 runs once and then unbinds at once. The unbind happens only when the
				// binder is alive, and the result of requestWork is not examined.
				case 2:
					if (mV3Command != null && mV3Command.asBinder().isBinderAlive()) {
						requestWork(mRmCtlCommand, mLicenseKey);
						closeAIDLBind(mCtx);
					}
					break;
				// Command 3 stays bound when requestWork returns 0 and unbinds on 103 or -1.
				// Exceptions are swallowed, which leaves the binding open.
				case 3:
					if (mV3Command != null && mV3Command.asBinder().isBinderAlive()) {
						try {
							int ret = requestWork(mRmCtlCommand, mLicenseKey);
							if (ret != 0) {
								closeAIDLBind(mCtx);
							}
						} catch (Exception e) {
						}
					}
					break;
				// Commands 4 and 5 first push the root-check scope and then deliberately fall into
				// case 1, so they also send the configuration and register the callback.
				case 4:
				case 5:
					if (mV3Command != null) {
						try {
							// A value from setOptionsElements takes precedence. Without one, the
							// scope comes from V3MobilePlusCtl.
							int rootcheckScope = mOptionsElement != null ? mOptionsElement.getRootCheckScope() : V3MobilePlusCtl.getInstance(mCtx).getRootcheckScope();

							// Clears bit 0x400 before sending. The XOR runs only when the bit is
							// set, so it always clears the bit: 0x401 becomes 0x001, and 0x001
							// stays unchanged.
							if((rootcheckScope & 0x400) > 0){
								rootcheckScope = rootcheckScope ^ 0x400;
							}

							mV3Command.setRootCheckScope(rootcheckScope);

						} catch (RemoteException e) {}
					}
					// fall through to callback registration
				case 1:
					if(mV3Command != null)
					{
						try {
							// The class loader is set so the OPTION_ELEMENT parcelable in the
							// bundle can be unmarshalled when the bundle is read.
							mConfiguration.setClassLoader(getClass().getClassLoader());
							// Defaults the intro type to 0 unless setIntroType already stored a
							// value.
							if(mConfiguration.getInt("INTRO_TYPE", -1) == -1){
								mConfiguration.putInt("INTRO_TYPE", 0);
							}
							mV3Command.setConfig(mConfiguration);
							mV3Command.registerCallback(mCallback);
						} catch (Exception e) {
						}

						// The return value of requestWork is ignored. The status and command
						// callbacks below fire whatever its outcome.
						requestWork(mRmCtlCommand, mLicenseKey, mCtx.getPackageName());
						if (bridgeCallbackInterface != null) {
							bridgeCallbackInterface.bridgeCallbackPlusStatus(0, "", mCtx.getPackageName());
							bridgeCallbackInterface.bridgeCallbackCommand(mRmCtlCommand);
						}

						mState = 2;
					}
					break;
					default:
						break;
			}
		}

		@Override
		public void onServiceDisconnected(ComponentName name) {
			// On disconnect, SecureViewController's device id is set to -999 and the interface is
			// cleared, so later calls fail their liveness checks.
			SecureViewController.getInstance(mCtx).setDeviceId(-999);
			mV3Command = null;
		}

	};

	/**
	 * Returns 0 when the scan was requested, 108 when the service reports the threat-app feature
	 * unusable for this caller, and -1 when there is no live binder or a RemoteException occurs.
	 */
	public int startThreatAppScan(int deviceId, String callerAppId) {
		try {
			if (mV3Command != null && mV3Command.asBinder().isBinderAlive()) {
				if(mV3Command.isThreatAppUsable(callerAppId)){
					mV3Command.startThreatAppScan(callerAppId, deviceId);
				}else{
					return 108;
				}
			}else{
				return -1;
			}
		} catch (RemoteException e) {
			return -1;
		}

		return 0;
	}

	/**
	 * Uses the same return codes as startThreatAppScan, but catches any Exception instead of only
	 * RemoteException.
	 */
	public int startThreatAppScanWithInfo(int deviceId, String callerAppId){

		try {

			if (mV3Command != null && mV3Command.asBinder().isBinderAlive()) {
				if(mV3Command.isThreatAppUsable(callerAppId)){
					mV3Command.startThreatAppScanWithInfo(callerAppId, deviceId);
				}else{
					return 108;
				}
			}else{
				return -1;
			}
		} catch (Exception e) {
			return -1;
		}

		return 0;
	}

	public int startRootCheck(int deviceId, String callerAppId) {
		try {
			if (mV3Command != null && mV3Command.asBinder().isBinderAlive()) {
				mV3Command.startRootCheckScan(callerAppId, deviceId);
			}else{
				return -1;
			}
		} catch (Exception e) {
			return -1;
		}

		return 0;
	}

	@Override
	public int startRootMultiCheck(int deviceId, String callerAppId) {
		try {
			if (mV3Command != null && mV3Command.asBinder().isBinderAlive()) {
				mV3Command.startRootMultiCheckScan(callerAppId, deviceId);
			}else{
				return -1;
			}
		} catch (Exception e) {
			return -1;
		}

		return 0;
	}

	/**
	 * Variant that passes an interval to the service. stopRootCheckInterval ends it.
	 */
	public int startRootCheck(int deviceId, String callerAppId, int interval){

		try {
			if (mV3Command != null && mV3Command.asBinder().isBinderAlive()) {
				mV3Command.startRootCheckScanInterval(callerAppId, deviceId, interval);
			}else{
				return -1;
			}
		} catch (Exception e) {
			return -1;
		}

		return 0;
	}

	public int stopRootCheckInterval(){
		try {
			if (mV3Command != null && mV3Command.asBinder().isBinderAlive()) {
				// The stop request is sent for this app's own package name.
				mV3Command.stopRootCheckScanInterval(mCtx.getPackageName());
			}else{
				return -1;
			}
		} catch (Exception e) {
			return -1;
		}

		return 0;
	}

	public void checkPolicyAgreement(String callerAppId){
		try {
			if(mV3Command != null && mV3Command.asBinder().isBinderAlive()){
				// Fire-and-forget. Failures, including a dead binder, are silently ignored.
				mV3Command.checkPolicyAgreement(mCtx.getPackageName());
			}
		} catch (Exception e) {
		}
	}

	public int requestThreatAppScanPermission(String callerAppId) {
		// A request is made only when the check returns 109. Any other result, including 108 or
		// -1, is returned unchanged.
		int result = checkThreatAppScanPermission(callerAppId);

		if (result == 109) {
			result = -1;

			try {
				// The binder is not re-checked here. A null or dead interface raises an exception
				// that is caught, leaving result at -1.
				result = mV3Command.requestThreatAppScanPermission();
			} catch (Exception e) {
			}

			return result;
		} else
			return result;
	}

	public int checkThreatAppScanPermission(String callerAppId) {
		if (mV3Command != null && mV3Command.asBinder().isBinderAlive()) {
			try {
				if(mV3Command.isThreatAppUsable(callerAppId)) {
					return mV3Command.checkThreatAppScanPermission();
				}else{
					return 108;
				}
			} catch (Exception e) {
				return -1;
			}
		} else
			return -1;
	}

	public int checkRootCheckerPermission(String callerAppId) {
		if (mV3Command != null && mV3Command.asBinder().isBinderAlive()) {
			try {
				return mV3Command.checkRootCheckerPermission(callerAppId);

			} catch (Exception e) {
				return -1;
			}
		} else
			return -1;
	}

	public int requestRootCheckerPermission(String callerAppId) {
		if(mV3Command != null && mV3Command.asBinder().isBinderAlive()){
			try{
				return mV3Command.requestRootCheckerPermission(callerAppId);
			} catch (Exception e) {
				return -1;
			}
		}else{
			return -1;
		}
	}

	public int setSecureViewDeviceId(int deviceId){
		if (mV3Command != null && mV3Command.asBinder().isBinderAlive()) {
			try {
				mV3Command.setSecureViewDeviceId(deviceId);
				return 0;
			} catch (Exception e) {
				return -1;
			}
		}else
			return 103;
	}

	public int setOptionsElements(OptionsElement optionsElement){
		// Stored both in the field, for the root-scope lookup in onServiceConnected, and in the
		// bundle sent to the service.
		mOptionsElement = optionsElement;
		mConfiguration.setClassLoader(getClass().getClassLoader());
		mConfiguration.putParcelable("OPTION_ELEMENT", optionsElement);
		return 0;
	}

	@Override
	public void setIntroType(final int type) {
		mConfiguration.putInt("INTRO_TYPE", type);
	}


	public void activateV3MobilePlus() {
		try {
			// There is no null or liveness check. Any failure, including a null interface, is
			// swallowed.
			mV3Command.activateV3MobilePlus();
		} catch (Exception e) {
		}
	}

	public boolean isBridgeAlive(){
		if (mV3Command != null && mV3Command.asBinder().isBinderAlive()) {
			return true;
		}else{
			return false;
		}
	}

	public void closeConnection() {
		closeAIDLBind(mCtx);
	}

	public void requestCommand(final Context context,final int command,final String appKey,final String callerAppId,final int intentExtra){
		// Records the command and key so that a later onServiceConnected can replay them, and also
		// sends them immediately. When not yet connected, the immediate send returns -1 and
		// nothing is reported.
		mRmCtlCommand = command;
		mLicenseKey = appKey;
		requestWork(mRmCtlCommand, mLicenseKey, callerAppId);
	}

	public	void setBridgeCallbackInterface(BridgeCallbackInterface callbackInterface){
		this.bridgeCallbackInterface = callbackInterface;
	}

	public String getDeviceInfo(String type) {
		// The default result is the JSON string of {"ret":-1}. It is returned when there is no
		// live binder or the remote call throws.
		JSONObject obj = new JSONObject();
		obj.put("ret", -1);

		String ret = obj.toString();

		if (mV3Command != null && mV3Command.asBinder().isBinderAlive()) {
			try {
				ret = mV3Command.getDeviceInfo(type);
			} catch (Exception e) {
			}
		}
		return ret;
	}

	public int startRealTimeScanData(final String pkg, final int requestDays){

		try {
			if (mV3Command != null && mV3Command.asBinder().isBinderAlive()) {

				// Only a result of 108 aborts. A result of -1 from the permission check still lets
				// the scan start.
				if(checkNotiPermission(pkg) == 108) return 108;
				// The scan request runs on a new thread so the caller is not blocked. Its outcome
				// is not reported, and the method returns 0 as soon as the thread starts.
				new Thread(){
					@Override
					public void run(){
						try {
							mV3Command.requestRealTimeScanData(pkg, requestDays);
						} catch (RemoteException e) {
						}
					}
				}.start();

			}else{
				return -1;
			}
		} catch (Exception e) {
			return -1;
		}

		return 0;
	}

	public int requestNotiPermission(String callerAppId){
		if(mV3Command != null && mV3Command.asBinder().isBinderAlive()){
			try{
				return mV3Command.requestNotiPermission(callerAppId);
			} catch (Exception e) {
				return -1;
			}
		}else{
			return -1;
		}
	}

	public int checkNotiPermission(String callerAppId){
		if(mV3Command != null && mV3Command.asBinder().isBinderAlive()) {
			try {
				return mV3Command.checkNotiPermission(callerAppId);
			} catch (Exception e) {
				return -1;
			}
		}else{
			return -1;
		}
	}

	public int checkPermission(final String callerAppId, final int permissionType){
		if(mV3Command != null && mV3Command.asBinder().isBinderAlive()) {
			try {
				return mV3Command.checkPermission(callerAppId, permissionType);
			} catch (Exception e) {
				return -1;
			}
		}else{
			return -1;
		}
	}

	public int requestPermission(String callerAppId, int permissionType){
		if(mV3Command != null && mV3Command.asBinder().isBinderAlive()) {
			try {
				// Returns 0 once the request is sent, not the service's answer. checkPermission
				// reads the resulting state.
				mV3Command.requestPermission(callerAppId, permissionType);
				return 0;
			} catch (Exception e) {
				return -1;
			}
		}else{
			return -1;
		}
	}

	public int startUrlScan(String callerAppId, String url){
		try{
			if(mV3Command != null && mV3Command.asBinder().isBinderAlive()){
				mV3Command.startUrlScan(callerAppId, url);
			}else{
				return -1;
			}
		} catch (Exception e) {
			return -1;
		}

		return 0;
	}

	public int startSmsScan(String callerAppId, String smsData){
		try{
			if(mV3Command != null && mV3Command.asBinder().isBinderAlive()){
				mV3Command.startSmsScan(callerAppId, smsData);
			}else{
				return -1;
			}
		} catch (Exception e) {
			return -1;
		}

		return 0;
	}

	public int requestResultDetectionView(String callerAppId, int deviceId){
		if(mV3Command != null && mV3Command.asBinder().isBinderAlive()) {
			try {
				mV3Command.requestResultDetectionView(callerAppId, deviceId);
				return 0;
			} catch (Exception e) {
				return -1;
			}
		}else{
			return -1;
		}
	}

	public int checkPolicyAgreementForType(String callerAppId, int deviceId){
		if(mV3Command != null && mV3Command.asBinder().isBinderAlive()) {
			try {
				mV3Command.checkPolicyAgreementForType(callerAppId, deviceId);
				return 0;
			} catch (Exception e) {
				return -1;
			}
		}else{
			return -1;
		}
	}

	public int checkAgreementForType(String callerAppId, int deviceId){
		if(mV3Command != null && mV3Command.asBinder().isBinderAlive()) {
			try {
				return mV3Command.checkAgreementForType(callerAppId, deviceId);
			} catch (Exception e) {
				return -1;
			}
		}else{
			return -1;
		}
	}

	public int requestAgreementForType(String callerAppId, int deviceId){
		if(mV3Command != null && mV3Command.asBinder().isBinderAlive()) {
			try {
				mV3Command.requestAgreementForType(callerAppId, deviceId);
				return 0;
			} catch (Exception e) {
				return -1;
			}
		}else{
			return -1;
		}
	}

	public int requestPermissionBI(String callerAppId, int deviceId){
		if(mV3Command != null && mV3Command.asBinder().isBinderAlive()) {
			try {
				mV3Command.requestPermissionBI(callerAppId, deviceId);
				return 0;
			} catch (Exception e) {
				return -1;
			}
		}else{
			return -1;
		}
	}

	public int requestAgreementForTypeBI(String callerAppId, int deviceId){
		if(mV3Command != null && mV3Command.asBinder().isBinderAlive()) {
			try {
				mV3Command.requestAgreementForTypeBI(callerAppId, deviceId);
				return 0;
			} catch (Exception e) {
				return -1;
			}
		}else{
			return -1;
		}
	}

	@Override
	public int startPrivacyBreachScan(String callerAppId, String emailAddress, int reportReceptionPeriod) {
		if(mV3Command != null && mV3Command.asBinder().isBinderAlive()) {
			try {
				// Invalid email addresses are rejected with -1 before any other check.
				if(!Utils.isValidEmail(emailAddress)) {
					return -1;
				}

				// A period of 0 means the default of 30. Any other value must lie in 3..60
				// inclusive: 2 and 61 return -1, while 3 and 60 are accepted.
				if(reportReceptionPeriod == 0) {
					reportReceptionPeriod = 30;
				} else { // validation check
					if(reportReceptionPeriod < 3 ||
							reportReceptionPeriod > 60) {
						return -1;
					}
				}

				mV3Command.startPrivacyBreachScan(callerAppId, emailAddress, reportReceptionPeriod);
				return 0;
			} catch (Exception e) {
				return -1;
			}
		}else{
			return -1;
		}
	}

	/**
	 * Package명으로 V3MobilePlus Service를 호출한다.
	 *
	 * @return integer "0" success "103" failure bind service
	 */

	public int tryAIDLBind() {
		// Returns 0 immediately if already connected. Otherwise it binds once, and on 103 it
		// retries up to three more times, launching a wake-up activity before each retry. If every
		// attempt fails, four binds are made and 103 is returned.
		int result;

		if (mV3Command != null && mV3Command.asBinder().isBinderAlive()) {
			return 0;
		}

		result = tryBindService(mCtx);

		if (result == 103) {
			char callTimes = 0;

			do {
				sendIntentForWakeUp(mCtx);
				result = tryBindService(mCtx);
				++callTimes;
			} while ((result == 103) && (callTimes < 3));

		}

		return result;
	}

	private int	tryBindService(final	Context	ctx)
	{
		Intent intent = new Intent();
		intent.setComponent(new ComponentName(V3MOBILEPLUS_PACKAGENAME, "com.telsarix.v3mobileplus.interfaces.AppInterfaceService"));

		int flag = Context.BIND_AUTO_CREATE;

		// On API 34 and above, the bound service is also allowed to start activities.
		if (Build.VERSION.SDK_INT >= 34) {
			// API 34 이상: 바인딩된 서비스가 액티비티를 시작할 수 있도록 허용
			flag |= Context.BIND_ALLOW_ACTIVITY_STARTS;
		}

		// A true result only means the bind request was accepted. mV3Command is set later, in
		// onServiceConnected, so a return of 0 does not mean the interface is ready yet.
		boolean resultBind = ctx.bindService(intent, srvConn, flag);

		if (!resultBind) {

			return 103;

		} else {

			return 0;
		}
	}

	private void closeAIDLBind(final Context ctx) {
		try {
			// Unbinds and unregisters only while the binder is alive. Exceptions from either call
			// are swallowed.
			if( mV3Command != null && mV3Command.asBinder().isBinderAlive() ){
				ctx.unbindService( srvConn );
				mV3Command.unregisterCallback( mCallback );
			}
		} catch( Exception e1 ) {}
	}

	private void sendIntentForWakeUp(final Context ctx)
	{
		try
		{
			Intent intent = new Intent();
			// If starting this activity throws, the catch block tries a second activity component
			// in the same package. A failure there is ignored.
			intent.setComponent(new ComponentName(V3MOBILEPLUS_PACKAGENAME,"com.telsarix.v3mobileplus.interfaces.legacywebinterface.WebInterfaceActivity"));
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			ctx.startActivity(intent);
		}
		catch(Exception e)
		{
			try
			{
				Intent intent = new Intent();
				intent.setComponent(new ComponentName(V3MOBILEPLUS_PACKAGENAME,"com.telsarix.v3mobileplus.interfaces.interface.WebInterfaceActivity"));
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				ctx.startActivity(intent);
			}
			catch(Exception e1) {}
		}
	}

	private int requestWork(final int type, final String apiKey) {
		// Each call fetches the auth key from AuthManager.
		String authKey = AuthManager.getInstance(mCtx).getAuthKey();

		if(mV3Command != null) {
			try {
				// Tries the versioned call first and falls back to doTask only when it returns
				// null. The result is 103 only when both return null, 0 when either returns
				// non-null, and -1 on an exception or when there is no interface.
				if (mV3Command.doTaskWithVersion(authKey, type, mCtx.getPackageName(), apiKey, "2.5.34.2") == null && mV3Command.doTask(authKey, type, mCtx.getPackageName(), apiKey) == null) {
					return 103;
				}

				return 0;

			} catch (Exception e) {
				return -1;
			}
		} else {
			return -1;
		}
	}

	private int requestWork(final int type, final String apiKey, final String appId) {

		// Synchronized on this bridge, so concurrent calls from requestCommand and
		// onServiceConnected send their tasks one at a time.
		synchronized (this) {

			String authKey = AuthManager.getInstance(mCtx).getAuthKey();

			if(mV3Command != null) {
				try {

					// Uses the given appId instead of this package. The fallback to doTask happens
					// only on a null result.
					if (mV3Command.doTaskWithVersion(authKey, type, appId, apiKey, "2.5.34.2") == null) {
						if (mV3Command.doTask(authKey, type, appId, apiKey) == null) {
							return 103;
						}
					}

					// Every outcome other than both calls returning null ends here with -1. Both
					// callers ignore this return value.
					return -1;

				} catch (Exception e) {
					return -1;
				}
			} else {
				return -1;
			}
		}
	}

}
