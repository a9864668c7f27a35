/*
 * In the form that the AIDL compiler generates from IV3MobilePlusCommand.aidl (only the methods the SDK calls):
 * the commands that an app sends to the antivirus app com.telsarix.v3mobileplus, which implements
 * them in its service com.telsarix.v3mobileplus.interfaces.AppInterfaceService.
 */
package com.telsarix.v3mobileplus.interfaces;
public interface IV3MobilePlusCommand extends android.os.IInterface
{
  /** Local-side IPC implementation stub class. */
  public static abstract class Stub extends android.os.Binder implements com.telsarix.v3mobileplus.interfaces.IV3MobilePlusCommand
  {
    /** Construct the stub at attach it to the interface. */
    public Stub()
    {
      this.attachInterface(this, DESCRIPTOR);
    }
    /**
     * Cast an IBinder object into an com.telsarix.v3mobileplus.interfaces.IV3MobilePlusCommand interface,
     * generating a proxy if needed.
     */
    public static com.telsarix.v3mobileplus.interfaces.IV3MobilePlusCommand asInterface(android.os.IBinder obj)
    {
      if ((obj==null)) {
        return null;
      }
      android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      if (((iin!=null)&&(iin instanceof com.telsarix.v3mobileplus.interfaces.IV3MobilePlusCommand))) {
        return ((com.telsarix.v3mobileplus.interfaces.IV3MobilePlusCommand)iin);
      }
      return new com.telsarix.v3mobileplus.interfaces.IV3MobilePlusCommand.Stub.Proxy(obj);
    }
    @Override public android.os.IBinder asBinder()
    {
      return this;
    }
    @Override public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException
    {
      java.lang.String descriptor = DESCRIPTOR;
      if (code >= android.os.IBinder.FIRST_CALL_TRANSACTION && code <= android.os.IBinder.LAST_CALL_TRANSACTION) {
        data.enforceInterface(descriptor);
      }
      switch (code)
      {
        case INTERFACE_TRANSACTION:
        {
          reply.writeString(descriptor);
          return true;
        }
      }
      switch (code)
      {
        case TRANSACTION_doTask:
        {
          java.lang.String _arg0;
          _arg0 = data.readString();
          int _arg1;
          _arg1 = data.readInt();
          java.lang.String _arg2;
          _arg2 = data.readString();
          java.lang.String _arg3;
          _arg3 = data.readString();
          java.lang.String _result = this.doTask(_arg0, _arg1, _arg2, _arg3);
          reply.writeNoException();
          reply.writeString(_result);
          break;
        }
        case TRANSACTION_doTaskWithVersion:
        {
          java.lang.String _arg0;
          _arg0 = data.readString();
          int _arg1;
          _arg1 = data.readInt();
          java.lang.String _arg2;
          _arg2 = data.readString();
          java.lang.String _arg3;
          _arg3 = data.readString();
          java.lang.String _arg4;
          _arg4 = data.readString();
          java.lang.String _result = this.doTaskWithVersion(_arg0, _arg1, _arg2, _arg3, _arg4);
          reply.writeNoException();
          reply.writeString(_result);
          break;
        }
        case TRANSACTION_setConfig:
        {
          android.os.Bundle _arg0;
          _arg0 = data.readTypedObject(android.os.Bundle.CREATOR);
          this.setConfig(_arg0);
          reply.writeNoException();
          break;
        }
        case TRANSACTION_registerCallback:
        {
          com.telsarix.v3mobileplus.interfaces.IV3MobileRemoteCallBack _arg0;
          _arg0 = com.telsarix.v3mobileplus.interfaces.IV3MobileRemoteCallBack.Stub.asInterface(data.readStrongBinder());
          this.registerCallback(_arg0);
          reply.writeNoException();
          break;
        }
        case TRANSACTION_unregisterCallback:
        {
          com.telsarix.v3mobileplus.interfaces.IV3MobileRemoteCallBack _arg0;
          _arg0 = com.telsarix.v3mobileplus.interfaces.IV3MobileRemoteCallBack.Stub.asInterface(data.readStrongBinder());
          this.unregisterCallback(_arg0);
          reply.writeNoException();
          break;
        }
        case TRANSACTION_setRootCheckScope:
        {
          int _arg0;
          _arg0 = data.readInt();
          this.setRootCheckScope(_arg0);
          reply.writeNoException();
          break;
        }
        case TRANSACTION_isThreatAppUsable:
        {
          java.lang.String _arg0;
          _arg0 = data.readString();
          boolean _result = this.isThreatAppUsable(_arg0);
          reply.writeNoException();
          reply.writeInt(((_result)?(1):(0)));
          break;
        }
        case TRANSACTION_startThreatAppScan:
        {
          java.lang.String _arg0;
          _arg0 = data.readString();
          int _arg1;
          _arg1 = data.readInt();
          this.startThreatAppScan(_arg0, _arg1);
          reply.writeNoException();
          break;
        }
        case TRANSACTION_startThreatAppScanWithInfo:
        {
          java.lang.String _arg0;
          _arg0 = data.readString();
          int _arg1;
          _arg1 = data.readInt();
          this.startThreatAppScanWithInfo(_arg0, _arg1);
          reply.writeNoException();
          break;
        }
        case TRANSACTION_startRootCheckScan:
        {
          java.lang.String _arg0;
          _arg0 = data.readString();
          int _arg1;
          _arg1 = data.readInt();
          this.startRootCheckScan(_arg0, _arg1);
          reply.writeNoException();
          break;
        }
        case TRANSACTION_startRootMultiCheckScan:
        {
          java.lang.String _arg0;
          _arg0 = data.readString();
          int _arg1;
          _arg1 = data.readInt();
          this.startRootMultiCheckScan(_arg0, _arg1);
          reply.writeNoException();
          break;
        }
        case TRANSACTION_startRootCheckScanInterval:
        {
          java.lang.String _arg0;
          _arg0 = data.readString();
          int _arg1;
          _arg1 = data.readInt();
          int _arg2;
          _arg2 = data.readInt();
          this.startRootCheckScanInterval(_arg0, _arg1, _arg2);
          reply.writeNoException();
          break;
        }
        case TRANSACTION_stopRootCheckScanInterval:
        {
          java.lang.String _arg0;
          _arg0 = data.readString();
          this.stopRootCheckScanInterval(_arg0);
          reply.writeNoException();
          break;
        }
        case TRANSACTION_checkPolicyAgreement:
        {
          java.lang.String _arg0;
          _arg0 = data.readString();
          this.checkPolicyAgreement(_arg0);
          reply.writeNoException();
          break;
        }
        case TRANSACTION_checkThreatAppScanPermission:
        {
          int _result = this.checkThreatAppScanPermission();
          reply.writeNoException();
          reply.writeInt(_result);
          break;
        }
        case TRANSACTION_requestThreatAppScanPermission:
        {
          int _result = this.requestThreatAppScanPermission();
          reply.writeNoException();
          reply.writeInt(_result);
          break;
        }
        case TRANSACTION_checkRootCheckerPermission:
        {
          java.lang.String _arg0;
          _arg0 = data.readString();
          int _result = this.checkRootCheckerPermission(_arg0);
          reply.writeNoException();
          reply.writeInt(_result);
          break;
        }
        case TRANSACTION_requestRootCheckerPermission:
        {
          java.lang.String _arg0;
          _arg0 = data.readString();
          int _result = this.requestRootCheckerPermission(_arg0);
          reply.writeNoException();
          reply.writeInt(_result);
          break;
        }
        case TRANSACTION_setSecureViewDeviceId:
        {
          int _arg0;
          _arg0 = data.readInt();
          this.setSecureViewDeviceId(_arg0);
          reply.writeNoException();
          break;
        }
        case TRANSACTION_activateV3MobilePlus:
        {
          this.activateV3MobilePlus();
          reply.writeNoException();
          break;
        }
        case TRANSACTION_getDeviceInfo:
        {
          java.lang.String _arg0;
          _arg0 = data.readString();
          java.lang.String _result = this.getDeviceInfo(_arg0);
          reply.writeNoException();
          reply.writeString(_result);
          break;
        }
        case TRANSACTION_requestRealTimeScanData:
        {
          java.lang.String _arg0;
          _arg0 = data.readString();
          int _arg1;
          _arg1 = data.readInt();
          this.requestRealTimeScanData(_arg0, _arg1);
          reply.writeNoException();
          break;
        }
        case TRANSACTION_checkNotiPermission:
        {
          java.lang.String _arg0;
          _arg0 = data.readString();
          int _result = this.checkNotiPermission(_arg0);
          reply.writeNoException();
          reply.writeInt(_result);
          break;
        }
        case TRANSACTION_requestNotiPermission:
        {
          java.lang.String _arg0;
          _arg0 = data.readString();
          int _result = this.requestNotiPermission(_arg0);
          reply.writeNoException();
          reply.writeInt(_result);
          break;
        }
        case TRANSACTION_checkPermission:
        {
          java.lang.String _arg0;
          _arg0 = data.readString();
          int _arg1;
          _arg1 = data.readInt();
          int _result = this.checkPermission(_arg0, _arg1);
          reply.writeNoException();
          reply.writeInt(_result);
          break;
        }
        case TRANSACTION_requestPermission:
        {
          java.lang.String _arg0;
          _arg0 = data.readString();
          int _arg1;
          _arg1 = data.readInt();
          this.requestPermission(_arg0, _arg1);
          reply.writeNoException();
          break;
        }
        case TRANSACTION_requestPermissionBI:
        {
          java.lang.String _arg0;
          _arg0 = data.readString();
          int _arg1;
          _arg1 = data.readInt();
          this.requestPermissionBI(_arg0, _arg1);
          reply.writeNoException();
          break;
        }
        case TRANSACTION_startUrlScan:
        {
          java.lang.String _arg0;
          _arg0 = data.readString();
          java.lang.String _arg1;
          _arg1 = data.readString();
          this.startUrlScan(_arg0, _arg1);
          reply.writeNoException();
          break;
        }
        case TRANSACTION_startSmsScan:
        {
          java.lang.String _arg0;
          _arg0 = data.readString();
          java.lang.String _arg1;
          _arg1 = data.readString();
          this.startSmsScan(_arg0, _arg1);
          reply.writeNoException();
          break;
        }
        case TRANSACTION_requestResultDetectionView:
        {
          java.lang.String _arg0;
          _arg0 = data.readString();
          int _arg1;
          _arg1 = data.readInt();
          this.requestResultDetectionView(_arg0, _arg1);
          reply.writeNoException();
          break;
        }
        case TRANSACTION_checkPolicyAgreementForType:
        {
          java.lang.String _arg0;
          _arg0 = data.readString();
          int _arg1;
          _arg1 = data.readInt();
          this.checkPolicyAgreementForType(_arg0, _arg1);
          reply.writeNoException();
          break;
        }
        case TRANSACTION_checkAgreementForType:
        {
          java.lang.String _arg0;
          _arg0 = data.readString();
          int _arg1;
          _arg1 = data.readInt();
          int _result = this.checkAgreementForType(_arg0, _arg1);
          reply.writeNoException();
          reply.writeInt(_result);
          break;
        }
        case TRANSACTION_requestAgreementForType:
        {
          java.lang.String _arg0;
          _arg0 = data.readString();
          int _arg1;
          _arg1 = data.readInt();
          this.requestAgreementForType(_arg0, _arg1);
          reply.writeNoException();
          break;
        }
        case TRANSACTION_requestAgreementForTypeBI:
        {
          java.lang.String _arg0;
          _arg0 = data.readString();
          int _arg1;
          _arg1 = data.readInt();
          this.requestAgreementForTypeBI(_arg0, _arg1);
          reply.writeNoException();
          break;
        }
        case TRANSACTION_startPrivacyBreachScan:
        {
          java.lang.String _arg0;
          _arg0 = data.readString();
          java.lang.String _arg1;
          _arg1 = data.readString();
          int _arg2;
          _arg2 = data.readInt();
          this.startPrivacyBreachScan(_arg0, _arg1, _arg2);
          reply.writeNoException();
          break;
        }
        default:
        {
          return super.onTransact(code, data, reply, flags);
        }
      }
      return true;
    }
    private static class Proxy implements com.telsarix.v3mobileplus.interfaces.IV3MobilePlusCommand
    {
      private android.os.IBinder mRemote;
      Proxy(android.os.IBinder remote)
      {
        mRemote = remote;
      }
      @Override public android.os.IBinder asBinder()
      {
        return mRemote;
      }
      public java.lang.String getInterfaceDescriptor()
      {
        return DESCRIPTOR;
      }
      @Override public java.lang.String doTask(java.lang.String authKey, int command, java.lang.String callerAppId, java.lang.String licenseKey) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        java.lang.String _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(authKey);
          _data.writeInt(command);
          _data.writeString(callerAppId);
          _data.writeString(licenseKey);
          boolean _status = mRemote.transact(Stub.TRANSACTION_doTask, _data, _reply, 0);
          _reply.readException();
          _result = _reply.readString();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override public java.lang.String doTaskWithVersion(java.lang.String authKey, int command, java.lang.String callerAppId, java.lang.String licenseKey, java.lang.String sdkVersion) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        java.lang.String _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(authKey);
          _data.writeInt(command);
          _data.writeString(callerAppId);
          _data.writeString(licenseKey);
          _data.writeString(sdkVersion);
          boolean _status = mRemote.transact(Stub.TRANSACTION_doTaskWithVersion, _data, _reply, 0);
          _reply.readException();
          _result = _reply.readString();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override public void setConfig(android.os.Bundle config) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeTypedObject(config, 0);
          boolean _status = mRemote.transact(Stub.TRANSACTION_setConfig, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void registerCallback(com.telsarix.v3mobileplus.interfaces.IV3MobileRemoteCallBack callback) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeStrongInterface(callback);
          boolean _status = mRemote.transact(Stub.TRANSACTION_registerCallback, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void unregisterCallback(com.telsarix.v3mobileplus.interfaces.IV3MobileRemoteCallBack callback) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeStrongInterface(callback);
          boolean _status = mRemote.transact(Stub.TRANSACTION_unregisterCallback, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void setRootCheckScope(int scope) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(scope);
          boolean _status = mRemote.transact(Stub.TRANSACTION_setRootCheckScope, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public boolean isThreatAppUsable(java.lang.String callerAppId) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        boolean _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(callerAppId);
          boolean _status = mRemote.transact(Stub.TRANSACTION_isThreatAppUsable, _data, _reply, 0);
          _reply.readException();
          _result = (0!=_reply.readInt());
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override public void startThreatAppScan(java.lang.String callerAppId, int option) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(callerAppId);
          _data.writeInt(option);
          boolean _status = mRemote.transact(Stub.TRANSACTION_startThreatAppScan, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void startThreatAppScanWithInfo(java.lang.String callerAppId, int option) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(callerAppId);
          _data.writeInt(option);
          boolean _status = mRemote.transact(Stub.TRANSACTION_startThreatAppScanWithInfo, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void startRootCheckScan(java.lang.String callerAppId, int scope) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(callerAppId);
          _data.writeInt(scope);
          boolean _status = mRemote.transact(Stub.TRANSACTION_startRootCheckScan, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void startRootMultiCheckScan(java.lang.String callerAppId, int scope) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(callerAppId);
          _data.writeInt(scope);
          boolean _status = mRemote.transact(Stub.TRANSACTION_startRootMultiCheckScan, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void startRootCheckScanInterval(java.lang.String callerAppId, int scope, int intervalMin) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(callerAppId);
          _data.writeInt(scope);
          _data.writeInt(intervalMin);
          boolean _status = mRemote.transact(Stub.TRANSACTION_startRootCheckScanInterval, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void stopRootCheckScanInterval(java.lang.String callerAppId) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(callerAppId);
          boolean _status = mRemote.transact(Stub.TRANSACTION_stopRootCheckScanInterval, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void checkPolicyAgreement(java.lang.String callerAppId) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(callerAppId);
          boolean _status = mRemote.transact(Stub.TRANSACTION_checkPolicyAgreement, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public int checkThreatAppScanPermission() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        int _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          boolean _status = mRemote.transact(Stub.TRANSACTION_checkThreatAppScanPermission, _data, _reply, 0);
          _reply.readException();
          _result = _reply.readInt();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override public int requestThreatAppScanPermission() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        int _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          boolean _status = mRemote.transact(Stub.TRANSACTION_requestThreatAppScanPermission, _data, _reply, 0);
          _reply.readException();
          _result = _reply.readInt();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override public int checkRootCheckerPermission(java.lang.String callerAppId) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        int _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(callerAppId);
          boolean _status = mRemote.transact(Stub.TRANSACTION_checkRootCheckerPermission, _data, _reply, 0);
          _reply.readException();
          _result = _reply.readInt();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override public int requestRootCheckerPermission(java.lang.String callerAppId) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        int _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(callerAppId);
          boolean _status = mRemote.transact(Stub.TRANSACTION_requestRootCheckerPermission, _data, _reply, 0);
          _reply.readException();
          _result = _reply.readInt();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override public void setSecureViewDeviceId(int deviceId) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(deviceId);
          boolean _status = mRemote.transact(Stub.TRANSACTION_setSecureViewDeviceId, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void activateV3MobilePlus() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          boolean _status = mRemote.transact(Stub.TRANSACTION_activateV3MobilePlus, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public java.lang.String getDeviceInfo(java.lang.String type) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        java.lang.String _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(type);
          boolean _status = mRemote.transact(Stub.TRANSACTION_getDeviceInfo, _data, _reply, 0);
          _reply.readException();
          _result = _reply.readString();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override public void requestRealTimeScanData(java.lang.String callerAppId, int requestDays) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(callerAppId);
          _data.writeInt(requestDays);
          boolean _status = mRemote.transact(Stub.TRANSACTION_requestRealTimeScanData, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public int checkNotiPermission(java.lang.String callerAppId) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        int _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(callerAppId);
          boolean _status = mRemote.transact(Stub.TRANSACTION_checkNotiPermission, _data, _reply, 0);
          _reply.readException();
          _result = _reply.readInt();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override public int requestNotiPermission(java.lang.String callerAppId) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        int _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(callerAppId);
          boolean _status = mRemote.transact(Stub.TRANSACTION_requestNotiPermission, _data, _reply, 0);
          _reply.readException();
          _result = _reply.readInt();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override public int checkPermission(java.lang.String callerAppId, int permissionType) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        int _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(callerAppId);
          _data.writeInt(permissionType);
          boolean _status = mRemote.transact(Stub.TRANSACTION_checkPermission, _data, _reply, 0);
          _reply.readException();
          _result = _reply.readInt();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override public void requestPermission(java.lang.String callerAppId, int permissionType) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(callerAppId);
          _data.writeInt(permissionType);
          boolean _status = mRemote.transact(Stub.TRANSACTION_requestPermission, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void requestPermissionBI(java.lang.String callerAppId, int permissionType) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(callerAppId);
          _data.writeInt(permissionType);
          boolean _status = mRemote.transact(Stub.TRANSACTION_requestPermissionBI, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void startUrlScan(java.lang.String callerAppId, java.lang.String url) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(callerAppId);
          _data.writeString(url);
          boolean _status = mRemote.transact(Stub.TRANSACTION_startUrlScan, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void startSmsScan(java.lang.String callerAppId, java.lang.String smsData) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(callerAppId);
          _data.writeString(smsData);
          boolean _status = mRemote.transact(Stub.TRANSACTION_startSmsScan, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void requestResultDetectionView(java.lang.String callerAppId, int blockTime) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(callerAppId);
          _data.writeInt(blockTime);
          boolean _status = mRemote.transact(Stub.TRANSACTION_requestResultDetectionView, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void checkPolicyAgreementForType(java.lang.String callerAppId, int agreementType) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(callerAppId);
          _data.writeInt(agreementType);
          boolean _status = mRemote.transact(Stub.TRANSACTION_checkPolicyAgreementForType, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public int checkAgreementForType(java.lang.String callerAppId, int agreementType) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        int _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(callerAppId);
          _data.writeInt(agreementType);
          boolean _status = mRemote.transact(Stub.TRANSACTION_checkAgreementForType, _data, _reply, 0);
          _reply.readException();
          _result = _reply.readInt();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override public void requestAgreementForType(java.lang.String callerAppId, int agreementType) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(callerAppId);
          _data.writeInt(agreementType);
          boolean _status = mRemote.transact(Stub.TRANSACTION_requestAgreementForType, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void requestAgreementForTypeBI(java.lang.String callerAppId, int agreementType) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(callerAppId);
          _data.writeInt(agreementType);
          boolean _status = mRemote.transact(Stub.TRANSACTION_requestAgreementForTypeBI, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void startPrivacyBreachScan(java.lang.String callerAppId, java.lang.String emailAddress, int reportPeriodDays) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(callerAppId);
          _data.writeString(emailAddress);
          _data.writeInt(reportPeriodDays);
          boolean _status = mRemote.transact(Stub.TRANSACTION_startPrivacyBreachScan, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
    }
    static final int TRANSACTION_doTask = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
    static final int TRANSACTION_doTaskWithVersion = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
    static final int TRANSACTION_setConfig = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);
    static final int TRANSACTION_registerCallback = (android.os.IBinder.FIRST_CALL_TRANSACTION + 3);
    static final int TRANSACTION_unregisterCallback = (android.os.IBinder.FIRST_CALL_TRANSACTION + 4);
    static final int TRANSACTION_setRootCheckScope = (android.os.IBinder.FIRST_CALL_TRANSACTION + 5);
    static final int TRANSACTION_isThreatAppUsable = (android.os.IBinder.FIRST_CALL_TRANSACTION + 6);
    static final int TRANSACTION_startThreatAppScan = (android.os.IBinder.FIRST_CALL_TRANSACTION + 7);
    static final int TRANSACTION_startThreatAppScanWithInfo = (android.os.IBinder.FIRST_CALL_TRANSACTION + 8);
    static final int TRANSACTION_startRootCheckScan = (android.os.IBinder.FIRST_CALL_TRANSACTION + 9);
    static final int TRANSACTION_startRootMultiCheckScan = (android.os.IBinder.FIRST_CALL_TRANSACTION + 10);
    static final int TRANSACTION_startRootCheckScanInterval = (android.os.IBinder.FIRST_CALL_TRANSACTION + 11);
    static final int TRANSACTION_stopRootCheckScanInterval = (android.os.IBinder.FIRST_CALL_TRANSACTION + 12);
    static final int TRANSACTION_checkPolicyAgreement = (android.os.IBinder.FIRST_CALL_TRANSACTION + 13);
    static final int TRANSACTION_checkThreatAppScanPermission = (android.os.IBinder.FIRST_CALL_TRANSACTION + 14);
    static final int TRANSACTION_requestThreatAppScanPermission = (android.os.IBinder.FIRST_CALL_TRANSACTION + 15);
    static final int TRANSACTION_checkRootCheckerPermission = (android.os.IBinder.FIRST_CALL_TRANSACTION + 16);
    static final int TRANSACTION_requestRootCheckerPermission = (android.os.IBinder.FIRST_CALL_TRANSACTION + 17);
    static final int TRANSACTION_setSecureViewDeviceId = (android.os.IBinder.FIRST_CALL_TRANSACTION + 18);
    static final int TRANSACTION_activateV3MobilePlus = (android.os.IBinder.FIRST_CALL_TRANSACTION + 19);
    static final int TRANSACTION_getDeviceInfo = (android.os.IBinder.FIRST_CALL_TRANSACTION + 20);
    static final int TRANSACTION_requestRealTimeScanData = (android.os.IBinder.FIRST_CALL_TRANSACTION + 21);
    static final int TRANSACTION_checkNotiPermission = (android.os.IBinder.FIRST_CALL_TRANSACTION + 22);
    static final int TRANSACTION_requestNotiPermission = (android.os.IBinder.FIRST_CALL_TRANSACTION + 23);
    static final int TRANSACTION_checkPermission = (android.os.IBinder.FIRST_CALL_TRANSACTION + 24);
    static final int TRANSACTION_requestPermission = (android.os.IBinder.FIRST_CALL_TRANSACTION + 25);
    static final int TRANSACTION_requestPermissionBI = (android.os.IBinder.FIRST_CALL_TRANSACTION + 26);
    static final int TRANSACTION_startUrlScan = (android.os.IBinder.FIRST_CALL_TRANSACTION + 27);
    static final int TRANSACTION_startSmsScan = (android.os.IBinder.FIRST_CALL_TRANSACTION + 28);
    static final int TRANSACTION_requestResultDetectionView = (android.os.IBinder.FIRST_CALL_TRANSACTION + 29);
    static final int TRANSACTION_checkPolicyAgreementForType = (android.os.IBinder.FIRST_CALL_TRANSACTION + 30);
    static final int TRANSACTION_checkAgreementForType = (android.os.IBinder.FIRST_CALL_TRANSACTION + 31);
    static final int TRANSACTION_requestAgreementForType = (android.os.IBinder.FIRST_CALL_TRANSACTION + 32);
    static final int TRANSACTION_requestAgreementForTypeBI = (android.os.IBinder.FIRST_CALL_TRANSACTION + 33);
    static final int TRANSACTION_startPrivacyBreachScan = (android.os.IBinder.FIRST_CALL_TRANSACTION + 34);
  }
  public static final java.lang.String DESCRIPTOR = "com.telsarix.v3mobileplus.interfaces.IV3MobilePlusCommand";
  public java.lang.String doTask(java.lang.String authKey, int command, java.lang.String callerAppId, java.lang.String licenseKey) throws android.os.RemoteException;
  public java.lang.String doTaskWithVersion(java.lang.String authKey, int command, java.lang.String callerAppId, java.lang.String licenseKey, java.lang.String sdkVersion) throws android.os.RemoteException;
  public void setConfig(android.os.Bundle config) throws android.os.RemoteException;
  public void registerCallback(com.telsarix.v3mobileplus.interfaces.IV3MobileRemoteCallBack callback) throws android.os.RemoteException;
  public void unregisterCallback(com.telsarix.v3mobileplus.interfaces.IV3MobileRemoteCallBack callback) throws android.os.RemoteException;
  public void setRootCheckScope(int scope) throws android.os.RemoteException;
  public boolean isThreatAppUsable(java.lang.String callerAppId) throws android.os.RemoteException;
  public void startThreatAppScan(java.lang.String callerAppId, int option) throws android.os.RemoteException;
  public void startThreatAppScanWithInfo(java.lang.String callerAppId, int option) throws android.os.RemoteException;
  public void startRootCheckScan(java.lang.String callerAppId, int scope) throws android.os.RemoteException;
  public void startRootMultiCheckScan(java.lang.String callerAppId, int scope) throws android.os.RemoteException;
  public void startRootCheckScanInterval(java.lang.String callerAppId, int scope, int intervalMin) throws android.os.RemoteException;
  public void stopRootCheckScanInterval(java.lang.String callerAppId) throws android.os.RemoteException;
  public void checkPolicyAgreement(java.lang.String callerAppId) throws android.os.RemoteException;
  public int checkThreatAppScanPermission() throws android.os.RemoteException;
  public int requestThreatAppScanPermission() throws android.os.RemoteException;
  public int checkRootCheckerPermission(java.lang.String callerAppId) throws android.os.RemoteException;
  public int requestRootCheckerPermission(java.lang.String callerAppId) throws android.os.RemoteException;
  public void setSecureViewDeviceId(int deviceId) throws android.os.RemoteException;
  public void activateV3MobilePlus() throws android.os.RemoteException;
  public java.lang.String getDeviceInfo(java.lang.String type) throws android.os.RemoteException;
  public void requestRealTimeScanData(java.lang.String callerAppId, int requestDays) throws android.os.RemoteException;
  public int checkNotiPermission(java.lang.String callerAppId) throws android.os.RemoteException;
  public int requestNotiPermission(java.lang.String callerAppId) throws android.os.RemoteException;
  public int checkPermission(java.lang.String callerAppId, int permissionType) throws android.os.RemoteException;
  public void requestPermission(java.lang.String callerAppId, int permissionType) throws android.os.RemoteException;
  public void requestPermissionBI(java.lang.String callerAppId, int permissionType) throws android.os.RemoteException;
  public void startUrlScan(java.lang.String callerAppId, java.lang.String url) throws android.os.RemoteException;
  public void startSmsScan(java.lang.String callerAppId, java.lang.String smsData) throws android.os.RemoteException;
  public void requestResultDetectionView(java.lang.String callerAppId, int blockTime) throws android.os.RemoteException;
  public void checkPolicyAgreementForType(java.lang.String callerAppId, int agreementType) throws android.os.RemoteException;
  public int checkAgreementForType(java.lang.String callerAppId, int agreementType) throws android.os.RemoteException;
  public void requestAgreementForType(java.lang.String callerAppId, int agreementType) throws android.os.RemoteException;
  public void requestAgreementForTypeBI(java.lang.String callerAppId, int agreementType) throws android.os.RemoteException;
  public void startPrivacyBreachScan(java.lang.String callerAppId, java.lang.String emailAddress, int reportPeriodDays) throws android.os.RemoteException;
}
