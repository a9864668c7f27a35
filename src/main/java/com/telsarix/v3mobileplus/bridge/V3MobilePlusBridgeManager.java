/*
 * Chooses and holds the one bridge the app talks through. getBridge lazily creates an AIDLBridge,
 * tryToConnectBridge attempts its bind and, when the bind returns 103, swaps in a
 * ContentProviderBridge, and closeConnection releases whichever bridge is held so the next call
 * starts again from AIDLBridge.
 */
package com.telsarix.v3mobileplus.bridge;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.telsarix.v3mobileplus.interfaces.AIDLBridge;
import com.telsarix.v3mobileplus.interfaces.installer.ProductInstaller;

public class V3MobilePlusBridgeManager {
    public final int MODE_AIDL = 1;
    public final int MODE_CONTENT_PROVIDER = 2;
    /**
     * Tracks which implementation bridge holds, so tryToConnectBridge can replace a
     * content-provider bridge with a fresh AIDLBridge.
     */
    private int bridgeMode = MODE_AIDL;
    private V3MobilePlusBridge bridge = null;
    private final String V3MOBILEPLUS_PACKAGENAME = "com.telsarix.v3mobileplus";

    public V3MobilePlusBridge getBridge(Context context) {
        if(bridge == null){
            bridge = new AIDLBridge(context);
            bridgeMode = MODE_AIDL;
        }
        return bridge;
    }

    public int tryToConnectBridge(Context context){
        // A content-provider bridge from an earlier fallback is replaced, so each attempt retries
        // the bind first; an existing AIDLBridge is reused.
        if(bridge == null || bridgeMode == MODE_CONTENT_PROVIDER) {
            bridge = new AIDLBridge(context);
            bridgeMode = MODE_AIDL;
        }

        int ret = ((AIDLBridge)bridge).tryAIDLBind();

        if(ret == 103){
            //  콘텐트 브릿지로 전환
            bridgeMode = MODE_CONTENT_PROVIDER;
            bridge = new ContentProviderBridge(context);

            // After the fallback, 103 becomes 0 only when the product app is installed and usable;
            // otherwise 103 is returned with the content bridge already in place.
            if(ProductInstaller.isUsableProduct(context, V3MOBILEPLUS_PACKAGENAME)){
                // 설치된 상태
                ret = 0;
            }
        }

        return ret;
    }

    public void closeConnection() {
        if(bridge != null){
            bridge.closeConnection();
            bridgeMode = MODE_AIDL;
        }

        bridge = null;
    }

    private void sendIntentForWakeUp(Context context) {
        try {
            Intent intent = new Intent();
            intent.setComponent(new ComponentName("com.telsarix.v3mobileplus", "com.telsarix.v3mobileplus.interfaces.legacywebinterface.WebInterfaceActivity"));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e){
            try {
                Intent intent = new Intent();
                intent.setComponent(new ComponentName("com.telsarix.v3mobileplus", "com.telsarix.v3mobileplus.interfaces.interface.WebInterfaceActivity"));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            } catch(Exception de) {
            }
        }
    }
}
