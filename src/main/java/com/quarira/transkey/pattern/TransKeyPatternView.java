/*
 * Pattern view that encrypts each added cell into a block as the user draws, appending the blocks
 * to the shared KeypadOptions.cipherData and counting real cells in dataLength. Before a real
 * block it may insert a randomly timed dummy block when useDummyData is set. setTransKeyViewData
 * and setTransKeyCipher must be called before input arrives. Lifting the finger ends the input and
 * restarts block counting.
 */
package com.quarira.transkey.pattern;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.quarira.transkey.KeypadOptions;
import com.quarira.transkey.TransKeyCipher;
import com.quarira.transkey.pattern.zhanghai.PatternCell;
import com.quarira.transkey.pattern.zhanghai.PatternView;
import com.quarira.transkey.util.DebugLog;
import com.quarira.transkey.util.RandomSource;

public class TransKeyPatternView extends PatternView {
	
	public KeypadOptions viewData;
	public TransKeyCipher cipher;
	private View selfView;
	private final String logTag = this.getClass().getSimpleName();
	
	/**
	 * Blocks written during the current gesture; zero means the next block replaces cipherData
	 * instead of extending it.
	 */
	private int encryptedBlockCount = 0;
	private final int maxDummyCount = 5;
	
	public KeypadOptions getTransKeyViewData() {
		return viewData;
	}
	public void setTransKeyViewData(KeypadOptions viewData) {
		this.viewData = viewData;
	}
	public TransKeyCipher getTransKeyCipher() {
		return cipher;
	}
	public void setTransKeyCipher(TransKeyCipher cipher) {
		this.cipher = cipher;
	}
	public TransKeyPatternView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		selfView = this;
	}
	
	public void setTalkBack(boolean talkBack) {
		this.talkBack = talkBack;
	}
	
	@Override
	public void setInStealthMode(boolean enabled) {
		super.setInStealthMode(enabled);
	}
	
	public void setLineColor(int color) {
        this.lineColor = color;
        this.currentLineColor = this.lineColor;
	}

	public void setPatternColor(int color, int activeColor) {

        this.patternColor = color;
        this.patternActiveColor = activeColor;
	}
	
	public TransKeyPatternView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}
	
	public TransKeyPatternView(Context context) {
		this(context, null);
	}

	@Override
	public void addCellToPattern(PatternCell cell) {
		// randomly records a dummy block before the real one
		if (RandomSource.getInstance().nextInt(10) < 5)
			recordCell(cell, true);
		
		// The real cell is recorded after any dummy and before the base class adds the cell.
		recordCell(cell, false);
		super.addCellToPattern(cell);
	}
	
	private void recordCell(PatternCell cell, Boolean isDummy) {
		
		// Dummies are dropped unless useDummyData is set, so without it only real cells are
		// written.
		if(isDummy && !viewData.useDummyData) 
			return;
		
		// Cells with other negative indices write nothing and leave dataLength unchanged.
		if (cell.index >= 0 || cell.index == -4) {
			byte[] plain = new byte[16];
			
			if (isDummy) {
				// Header bytes are 255,255 for a dummy and 11 then index+1 for a real cell, so
				// index 0 gives 11,1.
				plain[0] = (byte)255;
				plain[1] = (byte)255;
			} else {
				plain[0] = (byte)11;
				plain[1] = (byte)(cell.index + 1);
			}
	    	// Bytes 2 to 15 are random only with useDummyData; otherwise they stay zero.
	    	if(viewData.useDummyData) {
	    	    RandomSource rs = RandomSource.getInstance();
	    	    byte tmp[] = new byte[14];
	    	    rs.nextBytes(tmp);
	    	    System.arraycopy(tmp, 0, plain, 2, 14); 	
	    	}		

	    	try {
		    	byte[] enc = cipher.encryptData(plain, 16);
				int i = encryptedBlockCount;
		    	// Growing by one block: after three blocks, a fourth gives a 64-byte array holding
		    	// the old data followed by the new block.
		    	if ( i > 0) {
			    	byte newArray[] = new byte[(i+1)*16];
			    	System.arraycopy(viewData.cipherData, 0, newArray, 0, viewData.cipherData.length);
			    	System.arraycopy(enc, 0, newArray, viewData.cipherData.length, enc.length);
			    	viewData.cipherData = newArray;				
		    	} else {
		    		viewData.cipherData = enc;
		    	}
		    	
		    	// Only real cells count toward dataLength, which buildResultIntent uses for
		    	// padding.
		    	if (!isDummy) {
		    		viewData.dataLength++;
		    	}
				encryptedBlockCount++;
			} catch (Exception e) {
				DebugLog.logDebug(logTag, e.getStackTrace().toString());
			}
		}
	}
	
	@Override
	public void handleActionUp() {
		super.handleActionUp();
		// Resetting the count makes the next gesture overwrite cipherData from its first block.
		viewData.endInput();
		encryptedBlockCount= 0;
	}
}
