/*
 * In the form that the AIDL compiler generates from IV3MobileRemoteCallBack.aidl (only the methods the SDK calls):
 * the results that the antivirus app sends back to the app that registered this callback.
 */
package com.telsarix.v3mobileplus.interfaces;
public interface IV3MobileRemoteCallBack extends android.os.IInterface
{
  /** Local-side IPC implementation stub class. */
  public static abstract class Stub extends android.os.Binder implements com.telsarix.v3mobileplus.interfaces.IV3MobileRemoteCallBack
  {
    /** Construct the stub at attach it to the interface. */
    public Stub()
    {
      this.attachInterface(this, DESCRIPTOR);
    }
    /**
     * Cast an IBinder object into an com.telsarix.v3mobileplus.interfaces.IV3MobileRemoteCallBack interface,
     * generating a proxy if needed.
     */
    public static com.telsarix.v3mobileplus.interfaces.IV3MobileRemoteCallBack asInterface(android.os.IBinder obj)
    {
      if ((obj==null)) {
        return null;
      }
      android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      if (((iin!=null)&&(iin instanceof com.telsarix.v3mobileplus.interfaces.IV3MobileRemoteCallBack))) {
        return ((com.telsarix.v3mobileplus.interfaces.IV3MobileRemoteCallBack)iin);
      }
      return new com.telsarix.v3mobileplus.interfaces.IV3MobileRemoteCallBack.Stub.Proxy(obj);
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
        case TRANSACTION_remoteCallbackCommand:
        {
          int _arg0;
          _arg0 = data.readInt();
          this.remoteCallbackCommand(_arg0);
          reply.writeNoException();
          break;
        }
        case TRANSACTION_remoteCallbackPlusStatus:
        {
          int _arg0;
          _arg0 = data.readInt();
          java.lang.String _arg1;
          _arg1 = data.readString();
          java.lang.String _arg2;
          _arg2 = data.readString();
          this.remoteCallbackPlusStatus(_arg0, _arg1, _arg2);
          reply.writeNoException();
          break;
        }
        case TRANSACTION_remoteCallbackMalwareDetection:
        {
          java.util.List<com.telsarix.v3mobileplus.interfaces.DetectedMalwareInfo> _arg0;
          _arg0 = data.createTypedArrayList(com.telsarix.v3mobileplus.interfaces.DetectedMalwareInfo.CREATOR);
          this.remoteCallbackMalwareDetection(_arg0);
          reply.writeNoException();
          break;
        }
        case TRANSACTION_remoteCallbackMalwareDetectionResult:
        {
          java.lang.String _arg0;
          _arg0 = data.readString();
          java.lang.String _arg1;
          _arg1 = data.readString();
          this.remoteCallbackMalwareDetectionResult(_arg0, _arg1);
          reply.writeNoException();
          break;
        }
        case TRANSACTION_remoteCallbackThreatAppScanData:
        {
          java.lang.String _arg0;
          _arg0 = data.readString();
          java.lang.String _arg1;
          _arg1 = data.readString();
          this.remoteCallbackThreatAppScanData(_arg0, _arg1);
          reply.writeNoException();
          break;
        }
        case TRANSACTION_remoteCallbackThreatAppData:
        {
          java.lang.String _arg0;
          _arg0 = data.readString();
          this.remoteCallbackThreatAppData(_arg0);
          reply.writeNoException();
          break;
        }
        case TRANSACTION_remoteCallbackRootCheckScanData:
        {
          java.lang.String _arg0;
          _arg0 = data.readString();
          int _arg1;
          _arg1 = data.readInt();
          int _arg2;
          _arg2 = data.readInt();
          java.lang.String _arg3;
          _arg3 = data.readString();
          this.remoteCallbackRootCheckScanData(_arg0, _arg1, _arg2, _arg3);
          reply.writeNoException();
          break;
        }
        case TRANSACTION_remoteCallbackRootMultiCheckScanData:
        {
          java.lang.String _arg0;
          _arg0 = data.readString();
          int _arg1;
          _arg1 = data.readInt();
          int _arg2;
          _arg2 = data.readInt();
          java.lang.String _arg3;
          _arg3 = data.readString();
          this.remoteCallbackRootMultiCheckScanData(_arg0, _arg1, _arg2, _arg3);
          reply.writeNoException();
          break;
        }
        case TRANSACTION_remoteCallbackPolicyAgreement:
        {
          java.lang.String _arg0;
          _arg0 = data.readString();
          this.remoteCallbackPolicyAgreement(_arg0);
          reply.writeNoException();
          break;
        }
        case TRANSACTION_remoteCallbackRealTimeScanData:
        {
          java.lang.String _arg0;
          _arg0 = data.readString();
          java.lang.String _arg1;
          _arg1 = data.readString();
          this.remoteCallbackRealTimeScanData(_arg0, _arg1);
          reply.writeNoException();
          break;
        }
        case TRANSACTION_remoteCallbackDeviceInfo:
        {
          java.lang.String _arg0;
          _arg0 = data.readString();
          java.lang.String _arg1;
          _arg1 = data.readString();
          this.remoteCallbackDeviceInfo(_arg0, _arg1);
          reply.writeNoException();
          break;
        }
        case TRANSACTION_remoteCallbackUrlScanData:
        {
          java.lang.String _arg0;
          _arg0 = data.readString();
          int _arg1;
          _arg1 = data.readInt();
          java.lang.String _arg2;
          _arg2 = data.readString();
          this.remoteCallbackUrlScanData(_arg0, _arg1, _arg2);
          reply.writeNoException();
          break;
        }
        case TRANSACTION_remoteCallbackSmsScanData:
        {
          java.lang.String _arg0;
          _arg0 = data.readString();
          int _arg1;
          _arg1 = data.readInt();
          java.lang.String _arg2;
          _arg2 = data.readString();
          this.remoteCallbackSmsScanData(_arg0, _arg1, _arg2);
          reply.writeNoException();
          break;
        }
        case TRANSACTION_remoteCallbackPrivacyBreachScanData:
        {
          java.lang.String _arg0;
          _arg0 = data.readString();
          java.lang.String _arg1;
          _arg1 = data.readString();
          this.remoteCallbackPrivacyBreachScanData(_arg0, _arg1);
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
    private static class Proxy implements com.telsarix.v3mobileplus.interfaces.IV3MobileRemoteCallBack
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
      @Override public void remoteCallbackCommand(int command) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(command);
          boolean _status = mRemote.transact(Stub.TRANSACTION_remoteCallbackCommand, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void remoteCallbackPlusStatus(int status, java.lang.String data, java.lang.String callerAppId) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(status);
          _data.writeString(data);
          _data.writeString(callerAppId);
          boolean _status = mRemote.transact(Stub.TRANSACTION_remoteCallbackPlusStatus, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void remoteCallbackMalwareDetection(java.util.List<com.telsarix.v3mobileplus.interfaces.DetectedMalwareInfo> malware) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeTypedList(malware);
          boolean _status = mRemote.transact(Stub.TRANSACTION_remoteCallbackMalwareDetection, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void remoteCallbackMalwareDetectionResult(java.lang.String appId, java.lang.String result) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(appId);
          _data.writeString(result);
          boolean _status = mRemote.transact(Stub.TRANSACTION_remoteCallbackMalwareDetectionResult, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void remoteCallbackThreatAppScanData(java.lang.String appId, java.lang.String scanData) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(appId);
          _data.writeString(scanData);
          boolean _status = mRemote.transact(Stub.TRANSACTION_remoteCallbackThreatAppScanData, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void remoteCallbackThreatAppData(java.lang.String threatApps) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(threatApps);
          boolean _status = mRemote.transact(Stub.TRANSACTION_remoteCallbackThreatAppData, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void remoteCallbackRootCheckScanData(java.lang.String appId, int status, int result, java.lang.String scanData) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(appId);
          _data.writeInt(status);
          _data.writeInt(result);
          _data.writeString(scanData);
          boolean _status = mRemote.transact(Stub.TRANSACTION_remoteCallbackRootCheckScanData, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void remoteCallbackRootMultiCheckScanData(java.lang.String appId, int status, int result, java.lang.String scanData) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(appId);
          _data.writeInt(status);
          _data.writeInt(result);
          _data.writeString(scanData);
          boolean _status = mRemote.transact(Stub.TRANSACTION_remoteCallbackRootMultiCheckScanData, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void remoteCallbackPolicyAgreement(java.lang.String result) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(result);
          boolean _status = mRemote.transact(Stub.TRANSACTION_remoteCallbackPolicyAgreement, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void remoteCallbackRealTimeScanData(java.lang.String appId, java.lang.String scanData) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(appId);
          _data.writeString(scanData);
          boolean _status = mRemote.transact(Stub.TRANSACTION_remoteCallbackRealTimeScanData, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void remoteCallbackDeviceInfo(java.lang.String appId, java.lang.String deviceInfo) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(appId);
          _data.writeString(deviceInfo);
          boolean _status = mRemote.transact(Stub.TRANSACTION_remoteCallbackDeviceInfo, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void remoteCallbackUrlScanData(java.lang.String appId, int result, java.lang.String scanData) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(appId);
          _data.writeInt(result);
          _data.writeString(scanData);
          boolean _status = mRemote.transact(Stub.TRANSACTION_remoteCallbackUrlScanData, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void remoteCallbackSmsScanData(java.lang.String appId, int result, java.lang.String scanData) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(appId);
          _data.writeInt(result);
          _data.writeString(scanData);
          boolean _status = mRemote.transact(Stub.TRANSACTION_remoteCallbackSmsScanData, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void remoteCallbackPrivacyBreachScanData(java.lang.String appId, java.lang.String scanData) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(appId);
          _data.writeString(scanData);
          boolean _status = mRemote.transact(Stub.TRANSACTION_remoteCallbackPrivacyBreachScanData, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
    }
    static final int TRANSACTION_remoteCallbackCommand = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
    static final int TRANSACTION_remoteCallbackPlusStatus = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
    static final int TRANSACTION_remoteCallbackMalwareDetection = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);
    static final int TRANSACTION_remoteCallbackMalwareDetectionResult = (android.os.IBinder.FIRST_CALL_TRANSACTION + 3);
    static final int TRANSACTION_remoteCallbackThreatAppScanData = (android.os.IBinder.FIRST_CALL_TRANSACTION + 4);
    static final int TRANSACTION_remoteCallbackThreatAppData = (android.os.IBinder.FIRST_CALL_TRANSACTION + 5);
    static final int TRANSACTION_remoteCallbackRootCheckScanData = (android.os.IBinder.FIRST_CALL_TRANSACTION + 6);
    static final int TRANSACTION_remoteCallbackRootMultiCheckScanData = (android.os.IBinder.FIRST_CALL_TRANSACTION + 7);
    static final int TRANSACTION_remoteCallbackPolicyAgreement = (android.os.IBinder.FIRST_CALL_TRANSACTION + 8);
    static final int TRANSACTION_remoteCallbackRealTimeScanData = (android.os.IBinder.FIRST_CALL_TRANSACTION + 9);
    static final int TRANSACTION_remoteCallbackDeviceInfo = (android.os.IBinder.FIRST_CALL_TRANSACTION + 10);
    static final int TRANSACTION_remoteCallbackUrlScanData = (android.os.IBinder.FIRST_CALL_TRANSACTION + 11);
    static final int TRANSACTION_remoteCallbackSmsScanData = (android.os.IBinder.FIRST_CALL_TRANSACTION + 12);
    static final int TRANSACTION_remoteCallbackPrivacyBreachScanData = (android.os.IBinder.FIRST_CALL_TRANSACTION + 13);
  }
  public static final java.lang.String DESCRIPTOR = "com.telsarix.v3mobileplus.interfaces.IV3MobileRemoteCallBack";
  public void remoteCallbackCommand(int command) throws android.os.RemoteException;
  public void remoteCallbackPlusStatus(int status, java.lang.String data, java.lang.String callerAppId) throws android.os.RemoteException;
  public void remoteCallbackMalwareDetection(java.util.List<com.telsarix.v3mobileplus.interfaces.DetectedMalwareInfo> malware) throws android.os.RemoteException;
  public void remoteCallbackMalwareDetectionResult(java.lang.String appId, java.lang.String result) throws android.os.RemoteException;
  public void remoteCallbackThreatAppScanData(java.lang.String appId, java.lang.String scanData) throws android.os.RemoteException;
  public void remoteCallbackThreatAppData(java.lang.String threatApps) throws android.os.RemoteException;
  public void remoteCallbackRootCheckScanData(java.lang.String appId, int status, int result, java.lang.String scanData) throws android.os.RemoteException;
  public void remoteCallbackRootMultiCheckScanData(java.lang.String appId, int status, int result, java.lang.String scanData) throws android.os.RemoteException;
  public void remoteCallbackPolicyAgreement(java.lang.String result) throws android.os.RemoteException;
  public void remoteCallbackRealTimeScanData(java.lang.String appId, java.lang.String scanData) throws android.os.RemoteException;
  public void remoteCallbackDeviceInfo(java.lang.String appId, java.lang.String deviceInfo) throws android.os.RemoteException;
  public void remoteCallbackUrlScanData(java.lang.String appId, int result, java.lang.String scanData) throws android.os.RemoteException;
  public void remoteCallbackSmsScanData(java.lang.String appId, int result, java.lang.String scanData) throws android.os.RemoteException;
  public void remoteCallbackPrivacyBreachScanData(java.lang.String appId, java.lang.String scanData) throws android.os.RemoteException;
}
