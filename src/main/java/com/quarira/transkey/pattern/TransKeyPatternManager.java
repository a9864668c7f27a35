/*
 * Embeds the encrypting pattern view into a caller-supplied ViewGroup instead of a separate
 * activity. The constructor creates the view, then loadViewData picks the cipher key from the
 * intent extras and configures the view, and the manager registers as the view's listener.
 * addPatternCtrlView must pass the license check before the view is added, and
 * removePatternCtrlView takes it out again. Each detected pattern goes to the action listener with
 * a result intent built from the view's cipher data. A ClearPatternTask then clears the drawing
 * after CLEAR_PATTERN_DELAY_MILLI unless a new gesture has begun.
 */
package com.quarira.transkey.pattern;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.quarira.transkey.ITransKeyActionListener;
import com.quarira.transkey.KeypadOptions;
import com.quarira.transkey.PopupWindows;
import com.quarira.transkey.ServiceNames;
import com.quarira.transkey.TransKeyCipher;
import com.quarira.transkey.Utils;
import com.quarira.transkey.crypto.Pbkdf2;
import com.quarira.transkey.crypto2.HmacAlgorithm;
import com.quarira.transkey.crypto3.RsaHybridEncryptor;
import com.quarira.transkey.pattern.zhanghai.OnPatternListener;
import com.quarira.transkey.pattern.zhanghai.PatternCell;
import com.quarira.transkey.pattern.zhanghai.PatternDisplayMode;
import com.quarira.transkey.util.DebugLog;
import com.quarira.transkey.util.LicenseFlag;
import com.quarira.transkey.util.LicenseManager;
import com.quarira.transkey.util.RandomSource;

import java.security.GeneralSecurityException;
import java.util.List;

public class TransKeyPatternManager implements OnPatternListener {
	
	private Context context;
    private ViewGroup container;
    /**
     * Options from the intent; null when it carried no extras. The view holds this same object and
     * appends encrypted cells to it.
     */
    protected KeypadOptions viewData;
    /**
     * Package-private so ClearPatternTask can clear it.
     */
    TransKeyPatternView patternView;
    /**
     * Receives done or cancel with a result intent; with none set, detected patterns produce no
     * result.
     */
    private ITransKeyActionListener actionListener;
    /**
     * Guards against adding or removing the view twice.
     */
    private boolean viewAdded = false;
	private final String logTag = this.getClass().getSimpleName();
    /**
     * Set by onPatternStart and cleared by onPatternDetected; ClearPatternTask reads it to skip
     * clearing a drawing in progress.
     */
    boolean patternInProgress = false;
    /**
     * Static, so it is shared by all managers, and the value from the most recently loaded options
     * applies to every one.
     */
    public static int CLEAR_PATTERN_DELAY_MILLI = 700;    
    
    /**
     * One task instance is reused for every delayed clear.
     */
    private final Runnable clearPatternTask = new ClearPatternTask(this);

    /**
     * Same key selection as TransKeyPatternActivity.onCreate: a stored mTK_secureKey or a
     * generated key without a password, a PBKDF2 key with one, and mTK_secureKey again if
     * derivation throws. patternView must already exist, since it is configured here.
     */
    private void loadViewData(Intent intent) {
        Bundle extras = intent.getExtras();

        if (extras != null) {
            DebugLog.logDebug(logTag, PopupWindows.decode(""));
            extras.getInt("mTK_cryptType", 0);

            DebugLog.logDebug(logTag,
                    ServiceNames.decode(""));
            String algorithm = extras
                    .getString("mTK_cryptAlgorithm");

            // SEED is used when no algorithm is named.
            if (algorithm == null)
            	algorithm = "SEED"; // default 
            
            DebugLog.logDebug(logTag, PopupWindows.decode(""));
            TransKeyCipher cipher = new TransKeyCipher(algorithm);
            
            byte[] password = extras.getByteArray("");
            byte[] salt = extras.getByteArray("");
            int initialVector = extras.getInt("mTK_Pbkdf_initalVector", 0); // default 
        	
        	byte[] secure_key = null; 
        	
        	if (null == password) {
        		
        		secure_key = extras.getByteArray("mTK_secureKey");
                DebugLog.logDebug(logTag, new StringBuilder().insert(0, ServiceNames.decode("")).append(secure_key).toString());
                if(secure_key != null) DebugLog.logDebug(logTag, new StringBuilder().insert(0, PopupWindows.decode("")).append(secure_key.length).toString());
        		if (secure_key != null) 
        			cipher.setSecureKey(secure_key);
        		else
        			cipher.generateSecureKey();
        	} else {
        		
    			try {
    				// A null or empty salt uses the unsalted overload.
    				if (null != salt && salt.length != 0) {
    					secure_key = generateKey(password, salt, initialVector);
    				} else {
    					secure_key = generateKey(password);
    				}
    			} catch (Exception e) {
    				// Derivation errors are only logged; the null secure_key then triggers the
    				// fallback.
    				DebugLog.logDebug(logTag, new StringBuilder().insert(0, ServiceNames.decode("")).append(e.getMessage()).toString());
    			}
                if (secure_key != null) {
                	 cipher.setSecureKey(secure_key);
                } else {
                    // This extra may be null too.
                    secure_key = extras.getByteArray("mTK_secureKey");
                    cipher.setSecureKey(secure_key);
                }
        	}

            viewData = new KeypadOptions(extras);
            DebugLog.logDebug(logTag, new StringBuilder().insert(0, PopupWindows.decode("")).append(viewData.talkBack).toString());
            
            patternView.setTalkBack(viewData.talkBack);
            
            // The cipherData and dataLength the view records on this object are what
            // buildResultIntent reads.
            patternView.setTransKeyViewData(viewData);
            patternView.setTransKeyCipher(cipher);
            patternView.setPatternColor(viewData.patternColor, viewData.patternActiveColor);
            patternView.setLineColor(viewData.lineColor);
            patternView.setInStealthMode(viewData.stealthMode);
            
            patternView.setDotSizeRatio(viewData.dotSizeRatio);
            patternView.setLineSizeRatio(viewData.lineSizeRatio);
            
            // Overwrites the shared static delay for all managers.
            CLEAR_PATTERN_DELAY_MILLI = viewData.clearPatternDelay;
        }
    }
    
    /**
     * patternView is created before loadViewData, which configures it; the options are set on the
     * view once more afterwards.
     */
    public TransKeyPatternManager(Context context, Intent intent,
            ViewGroup container) {

        this.context = context;
        this.patternView = new TransKeyPatternView(context);

        this.container = container;
        loadViewData(intent);
        this.patternView.setTransKeyViewData(viewData);
        patternView.setOnPatternListener(this);

    }

	@Override
	public void onPatternDetected(List<PatternCell> list) {
		DebugLog.logDebug(logTag, ServiceNames.decode(""));
		
		// A finished gesture clears the flag, which lets the delayed clear run.
		patternInProgress = false;
		// With patternDotCount 4, three cells show WRONG and go to cancel, still with a full
		// result intent; four or more go to done.
		if(list.size() < viewData.patternDotCount) {
			DebugLog.logDebug(logTag, PopupWindows.decode("")); 
			patternView.setDisplayMode(PatternDisplayMode.WRONG);
			if(actionListener != null) {
				actionListener.cancel(buildResultIntent());
			}
		} else {
			if(actionListener != null) {
				actionListener.done(buildResultIntent());
			}
		}
		// Posted on every detection, with or without a listener; ClearPatternTask skips the clear
		// if a new gesture started in the meantime.
		patternView.postDelayed(clearPatternTask, CLEAR_PATTERN_DELAY_MILLI);
	}
	
    /**
     * Same derivation as the activity's salted overload.
     */
    public byte[] generateKey(byte[] password, byte[] salt, int initialVector) throws GeneralSecurityException {
    	return Pbkdf2.pbkdf2(HmacAlgorithm.getAlgorithm(), password, salt, initialVector, 16);
    }
    
    public byte[] generateKey(byte[] password) throws GeneralSecurityException {
    	return Pbkdf2.pbkdf2(HmacAlgorithm.getAlgorithm(), password, new byte[] {}, 1024, 16);
    }
	
	/**
	 * Without a listener, detections produce no result.
	 */
	public void setiTransKeyActionListener(ITransKeyActionListener iTransKeyActionListener) {
		this.actionListener = iTransKeyActionListener;
	}

	/**
	 * Returns the negative license code without adding the view, or 0 once the view is in the
	 * container; calls after a success add nothing more.
	 */
	public int addPatternCtrlView(RelativeLayout.LayoutParams lp) {

        LicenseManager licenseManager = new LicenseManager(context, viewData.licenseKey);
        int ret = licenseManager.checkFlag(LicenseFlag.PATTERN);
        if(ret < 0) {
        	Toast.makeText(context, PopupWindows.decode("") + ret, Toast.LENGTH_LONG).show();
        	return ret;
        }		
		
		if(!viewAdded) {
	        patternView.setLayoutParams(lp);
	        container.addView(patternView);
	        viewAdded = true;
		}
		
		return 0;
	}

	public void removePatternCtrlView() {
		if(viewAdded) {
			// Clears the drawing first so a re-added view starts empty.
			patternView.clearPattern();
	        container.removeView(patternView);
			viewAdded = false;
		}
	}

	@Override
	public void onPatternStart() {
		DebugLog.logDebug(logTag, ServiceNames.decode("")); 
		// Makes any pending ClearPatternTask skip its clear while this drawing is in progress.
		patternInProgress = true;
	}

	@Override
	public void onPatternCellAdded(List<PatternCell> list) {
		DebugLog.logDebug(logTag, ServiceNames.decode("")); 
	}

	@Override
	public void onPatternCleared() {
    	DebugLog.logDebug(logTag, PopupWindows.decode("")); 
	}

	/**
	 * Same output as TransKeyPatternActivity.buildResultIntent: key, real cell count, hex data
	 * with and without an HMAC prefix, an optional RSA copy and a padded copy with its own HMAC.
	 */
	private Intent buildResultIntent() {
		
    	Intent intent = new Intent();
    	TransKeyCipher cipher = patternView.getTransKeyCipher();
    	KeypadOptions keypadOption = patternView.getTransKeyViewData();

    	intent.putExtra("mTK_secureKey", cipher.getSecureKey());

    	intent.putExtra("mTK_dataLength", keypadOption.dataLength);
    	String hex = TransKeyCipher.asHexString(keypadOption.cipherData);

    	intent.putExtra("mTK_cipherData", hex);
        // for integrity
        byte secure_key[] = cipher.getSecureKey();
        // HMAC over the lowercased hex with the session key, prefixed to the data.
        String hmac = TransKeyCipher.asHexString(HmacAlgorithm.computeHmac(hex.toLowerCase(), secure_key, 16));
        String hexEx = hmac + hex;
        intent.putExtra("mTK_cipherDataEx", hexEx);
        
        if (keypadOption.rsaKey != null && !keypadOption.rsaKey.equals("")) {
        	String enc = RsaHybridEncryptor.encryptPayload(
        			keypadOption.rsaKey, hexEx, secure_key);

        	intent.putExtra("mTK_rsa_data_format", enc);
        }
        
        // With maxLength 8 and dataLength 5, three encrypted padding blocks are added; a
        // dataLength of 0, or one of at least maxLength, adds none.
        if (keypadOption.dataLength > 0 && keypadOption.dataLength < keypadOption.maxLength) {
            int nDummy = keypadOption.maxLength - keypadOption.dataLength;
            for(int i=0;i<nDummy;i++){
                byte plainBuf[] = new byte[16];
            	
            	// Two zero header bytes mark padding, unlike the 11 and 255 headers written by the
            	// view.
            	plainBuf[0] = (byte)0x00;
            	plainBuf[1] = (byte)0x00;
            	
            	if(keypadOption.useDummyData) {
                    RandomSource rs = RandomSource.getInstance();
                    byte tmp[] = new byte[14];
                    rs.nextBytes(tmp);
                    System.arraycopy(tmp, 0, plainBuf, 2, 14);  // random fill               		
            	} else {
                	byte tmp[] = new byte[14];
                	System.arraycopy(tmp, 0, plainBuf, 2, 14);            		
            	}
            	byte[] cipherBuf = cipher.encryptData(plainBuf, 16);
            	String recordEnc = Utils.byteArrayToHex(cipherBuf);
            	hex = new StringBuilder().insert(0, hex).append(recordEnc).toString();
            }
        }
        
        // HMAC over the padded hex.
        hmac = TransKeyCipher.asHexString(
        		HmacAlgorithm.computeHmac(hex.toLowerCase(), secure_key, 16));
        intent.putExtra("mTK_cipherDataExPadding", hmac
                + hex);
    	
    	return intent;
	}

}
