/*
 * Portrait activity that collects a drawn pattern as encrypted blocks and returns them to the
 * caller. onCreate reads the launch extras, picks or derives the cipher key, and configures the
 * pattern view, which encrypts cells as they are added; the activity listens to that view's
 * callbacks. When a long enough pattern is detected, buildResultIntent packages the view's cipher
 * data with HMACs and optional RSA wrapping. The result goes either to viewData.actionListener or
 * back through setResult and finish. A negative license check in onCreate cancels with an error
 * message instead.
 */
package com.quarira.transkey.pattern;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.widget.Toast;

import com.quarira.transkey.KeypadLayoutPrefs;
import com.quarira.transkey.KeypadOptions;
import com.quarira.transkey.PopupWindows;
import com.quarira.transkey.ServiceNames;
import com.quarira.transkey.TransKeyCipher;
import com.quarira.transkey.Utils;
import com.quarira.transkey.crypto.Pbkdf2;
import com.quarira.transkey.crypto2.HmacAlgorithm;
import com.quarira.transkey.crypto3.RsaHybridEncryptor;
import com.quarira.transkey.pattern.zhanghai.BasePatternActivity;
import com.quarira.transkey.pattern.zhanghai.OnPatternListener;
import com.quarira.transkey.pattern.zhanghai.PatternCell;
import com.quarira.transkey.pattern.zhanghai.PatternDisplayMode;
import com.quarira.transkey.pattern.zhanghai.PatternState;
import com.quarira.transkey.util.DebugLog;
import com.quarira.transkey.util.LicenseFlag;
import com.quarira.transkey.util.LicenseManager;
import com.quarira.transkey.util.RandomSource;

import java.security.GeneralSecurityException;
import java.util.List;

public class TransKeyPatternActivity extends BasePatternActivity implements OnPatternListener {
 
	/**
	 * Options parsed from the launch extras; they also carry the action listener. Stays null when
	 * the intent had no extras.
	 */
	KeypadOptions viewData;
	/**
	 * Cipher whose key is chosen in onCreate; the same instance is handed to the pattern view,
	 * which encrypts each cell with it.
	 */
	TransKeyCipher cipher;
	private final String logTag = this.getClass().getSimpleName();
	
	/**
	 * Password bytes from the extras; when non-null, the key is derived from them with PBKDF2
	 * instead of being taken from mTK_secureKey.
	 */
	private byte[] password = null; 
	
    /**
     * First application-defined result code, so callers can tell a retry from RESULT_OK and
     * RESULT_CANCELED.
     */
    public static final int RESULT_RETRY = RESULT_FIRST_USER;

    /**
     * With an action listener, only notifies it with a null intent and does not call finish
     * itself; otherwise returns RESULT_CANCELED and closes. Reads viewData, which onCreate sets
     * only when extras were present.
     */
    protected void cancelPattern() {

    	if(viewData.actionListener != null) {
    		viewData.actionListener.cancel(null);
    	} else {
    		setResult(RESULT_CANCELED);
    		finish();
    	}
    }

    /**
     * Same split as cancelPattern: the listener receives a result intent, otherwise the intent is
     * returned with RESULT_OK and the activity closes.
     */
    protected void finishWithData() {

    	Intent intent = buildResultIntent();

    	if(viewData.actionListener != null) {
    		viewData.actionListener.done(buildResultIntent());
    	} else {
    		setResult(RESULT_OK, intent);
    		finish();
    	}
    }
    
    /**
     * Ends with RESULT_RETRY and no data, and does not consult the action listener.
     */
    protected void finishWithRetry() {
        setResult(RESULT_RETRY);
        finish();
    }

    /**
     * Hook for subclasses; onCreate applies it first, but viewData.stealthMode replaces it
     * whenever extras exist.
     */
    protected boolean isStealthMode() {
        return false;
    }

    /**
     * Accepts any pattern by default; subclasses can override it.
     */
    protected boolean isValidPattern(List<PatternCell> pattern) {
    	return true;
    }
    
	@Override
	public void onPatternCellAdded(List<PatternCell> pattern) {
		// nothing to do
	}

	@Override
	public void onPatternCleared() {
		removeClearPatternRunnable();
	}

	@Override
	public void onPatternDetected(List<PatternCell> pattern) {

		// Patterns with fewer cells than pattern_dot_count are rejected: with a count of 4, three
		// cells show TOO_SHORT and the activity stays open, while four or more finish with the
		// encrypted data.
		if (pattern.size() < pattern_dot_count) {

			KeypadLayoutPrefs.announce(patternView, 
					ServiceNames.decode(""));
			DebugLog.logDebug(logTag, PopupWindows.decode(""));
			
			showState(
	                PatternState.TOO_SHORT);
	    } else {

			KeypadLayoutPrefs.announce(patternView, 
					ServiceNames.decode(""));

			finishWithData();
	    }

	}

	@Override
	public void onPatternStart() {
		
		removeClearPatternRunnable();
	    
	    // Resets the display mode to CORRECT at the start of each drawing, so an earlier mode does
	    // not carry over.
	    patternView.setDisplayMode(PatternDisplayMode.CORRECT);
		
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

		patternView.setInStealthMode(isStealthMode());
		patternView.setOnPatternListener(this);

		cancelButton.setContentDescription(
				PopupWindows.decode(""));
		// Cancel taps go through cancelPattern, so they follow its listener-or-result rule.
		cancelButton.setOnClickListener(new CancelClickListener(this));
		Bundle extras = getIntent().getExtras();

		// Everything below runs only with launch extras; without them cipher and viewData stay
		// null.
		if (extras != null) {

			DebugLog.logDebug(logTag, ServiceNames.decode(""));
			extras.getInt("mTK_cryptType", 0);

			DebugLog.logDebug(logTag, PopupWindows.decode(""));
			String algorithm = extras
					.getString("mTK_cryptAlgorithm");
			
            // SEED is used when the caller names no algorithm.
            if (algorithm == null)
            	algorithm = "SEED"; // default 
            
			DebugLog.logDebug(logTag,
					ServiceNames.decode(""));
			cipher = new TransKeyCipher(algorithm);
			
			password = extras.getByteArray("");
			byte[] salt = extras.getByteArray("");
			// Read with a default of 0 and passed to the salted generateKey overload.
			int initialVector = extras.getInt("mTK_Pbkdf_initalVector", 0); // default 
			
			byte[] secure_key = null;
			
            // The stored key is read here only when no password was given; with a password it is
            // read later, and only as a fallback.
            if (password == null) {
                secure_key = extras.getByteArray("mTK_secureKey");
                DebugLog.logDebug(logTag, new StringBuilder().insert(0, PopupWindows.decode("")).append(secure_key).toString());
                if(secure_key != null) DebugLog.logDebug(logTag, new StringBuilder().insert(0, ServiceNames.decode("")).append(secure_key.length).toString());
            }
			
			// Key choice: no password means the supplied mTK_secureKey, or a freshly generated key
			// if that is also missing; a password means a PBKDF2-derived key.
			if (null == password) {
				
				if (secure_key != null) {
					
					cipher.setSecureKey(secure_key);
				} else
					cipher.generateSecureKey();
			} else {
				
				
				try {
					// A null or zero-length salt falls back to the unsalted overload.
					if (null != salt && salt.length != 0) {
						secure_key = generateKey(password, salt, initialVector);
					} else {
						secure_key = generateKey(password);
					}
				} catch (Exception e) {
					// A derivation failure is only logged; secure_key stays null and the fallback
					// below applies.
					DebugLog.logDebug(logTag, new StringBuilder().insert(0, PopupWindows.decode("")).append(e.getMessage()).toString());
				}

                if (secure_key != null) {
               	 cipher.setSecureKey(secure_key);
                } else {
                    // Fallback after failed derivation: the mTK_secureKey extra, which may itself
                    // be null.
                    secure_key = extras.getByteArray("mTK_secureKey");
                    cipher.setSecureKey(secure_key);
                }
			}

			// parse view options
			viewData = new KeypadOptions(extras);
			// The view gets this same options object, so the cipherData and dataLength it records
			// are what buildResultIntent later reads.
			patternView.setTransKeyViewData(viewData);
			patternView.setTalkBack(viewData.talkBack);
			patternView.setTransKeyCipher(cipher);
			patternView.setPatternColor(viewData.patternColor, viewData.patternActiveColor);
			patternView.setLineColor(viewData.lineColor);
            patternView.setInStealthMode(viewData.stealthMode);
            
			patternView.setDotSizeRatio(viewData.dotSizeRatio);
			patternView.setLineSizeRatio(viewData.lineSizeRatio);
			
			CLEAR_PATTERN_DELAY_MILLI = viewData.clearPatternDelay;

			// Minimum cell count checked in onPatternDetected.
			pattern_dot_count = viewData.patternDotCount;
			warning_msg = viewData.warningMessage;
			warning_msg_color = viewData.warningMessageColor;
			animation_ms = viewData.animationMs;
		    warning_msg_delay = viewData.warningMessageDelay;
			messageText.setText(warning_msg);
			messageText.setTextColor(warning_msg_color);
			// Either starts the frame animation from animationResId or shows a static drawable
			// looked up by name in the app's package.
			if (viewData.useAnimation) {
				animationView.setBackgroundResource(animationResId);	
				// The background set just above must be an AnimationDrawable, or this cast throws
				// ClassCastException.
				AnimationDrawable frameAnimation =
					    (AnimationDrawable) animationView.getBackground();
				frameAnimation.start();
			} else {
				Resources res = context.getResources();
				
				int dotId = res.getIdentifier(ServiceNames.decode(""), PopupWindows.decode(""), context.getPackageName());
				animationView.setBackgroundResource(dotId);
			}

	        // Runs after the view is fully configured; a negative code cancels with the code
	        // appended to the mTK_errorMessage text and shows it in a toast, without involving the
	        // action listener.
	        LicenseManager licenseManager = new LicenseManager(context, viewData.licenseKey);
	        int result = licenseManager.checkFlag(LicenseFlag.PATTERN);
	        if(result < 0) {
	            Intent intent = new Intent();
	            intent.putExtra("mTK_errorMessage", ServiceNames.decode("") + result);
	        	setResult(RESULT_CANCELED, intent);
	        	
	            Toast.makeText(context, PopupWindows.decode("") + result, Toast.LENGTH_LONG).show();
	        	
	        	finish();
	        }
		}
	}
	    
	/**
	 * Only the base state is saved; the key, options and collected blocks are not put into
	 * outState.
	 */
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}

	/**
	 * Reads cipher and options back from the view and builds the extras: the key, the real cell
	 * count, the cipher data as hex, an HMAC-prefixed copy, an optional RSA-wrapped copy and a
	 * padded HMAC-prefixed copy.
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
        // HMAC over the lowercased hex, keyed with the session key, so mTK_cipherDataEx is the
        // HMAC followed by the data.
        String hmac = TransKeyCipher.asHexString(HmacAlgorithm.computeHmac(hex.toLowerCase(), secure_key, 16));
        String hexEx = hmac + hex;
        intent.putExtra("mTK_cipherDataEx", hexEx);
        
        // RSA wrapping happens only for a non-empty rsaKey and covers the unpadded HMAC-prefixed
        // string.
        if (keypadOption.rsaKey != null && !keypadOption.rsaKey.equals("")) {
        	String enc = RsaHybridEncryptor.encryptPayload(
        			keypadOption.rsaKey, hexEx, secure_key);

        	intent.putExtra("mTK_rsa_data_format", enc);
        }
        
        // Padding up to maxLength blocks: with maxLength 10 and dataLength 4, six extra blocks are
        // encrypted and appended. A dataLength of 0, or one at or above maxLength, adds none, and
        // the padded extra then equals mTK_cipherDataEx.
        if (keypadOption.dataLength > 0 && keypadOption.dataLength < keypadOption.maxLength) {
            int nDummy = keypadOption.maxLength - keypadOption.dataLength;
            for(int i=0;i<nDummy;i++){
            	byte plainBuf[] = new byte[16];
            	
            	// Padding blocks start with two zero bytes, unlike the headers TransKeyPatternView
            	// writes for real and dummy cells.
            	plainBuf[0] = (byte)0x00;
            	plainBuf[1] = (byte)0x00;
            	
            	// The remaining 14 bytes are random with useDummyData, otherwise zero.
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
        
        // Recomputed over the padded hex, so the two HMACs differ whenever padding was added.
        hmac = TransKeyCipher.asHexString(
                HmacAlgorithm.computeHmac(hex.toLowerCase(), secure_key, 16));
        intent.putExtra("mTK_cipherDataExPadding", hmac
                + hex);
    	return intent;
	}	

    /**
     * Salted derivation using the algorithm from HmacAlgorithm.getAlgorithm; initialVector is
     * passed to Pbkdf2 unchanged after the salt.
     */
    public byte[] generateKey(byte[] password, byte[] salt, int initialVector) throws GeneralSecurityException {
    	return Pbkdf2.pbkdf2(HmacAlgorithm.getAlgorithm(), password, salt, initialVector, 16);
    }
    
    /**
     * Unsalted variant: an empty salt and a fixed 1024 where the salted overload passes
     * initialVector.
     */
    public byte[] generateKey(byte[] password) throws GeneralSecurityException {
    	return Pbkdf2.pbkdf2(HmacAlgorithm.getAlgorithm(), password, new byte[] {}, 1024, 16);
    }
}
