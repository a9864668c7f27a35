/*
 * Keeps a 16-byte secure key in a ServiceNames object and uses it to encrypt and decrypt 16-byte
 * blocks. When Global.useModule is 0 the work goes through a local CipherEngine, and when it is 1
 * it goes through the CMVP_Wrapper singleton. The decode methods split a hex string into
 * 32-character blocks and decrypt each one. They read the first two plaintext bytes as a 1-based
 * row and column into the TransKeyActivity code tables, then pass the table value through
 * DEC_WORD. The Ex variants first check a leading HMAC hex prefix, computed with the same key over
 * the rest of the string. The PBKDF2 variants re-encrypt the recovered bytes with encryptPadded
 * and return them as lowercase hex. In mode 0, cipherEngine must be built first by the
 * Serializable constructor, setSecureKey or generateSecureKey.
 */
package com.quarira.transkey;

import com.quarira.transkey.cmvp.CMVP_Wrapper;
import com.quarira.transkey.util.DebugLog;
import com.quarira.transkey.crypto2.HmacAlgorithm;
import com.quarira.transkey.crypto2.CipherEngine;

import java.io.Serializable;
import java.security.InvalidParameterException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Arrays;

public class TransKeyCipher
{  
	/**
	 * Returned by the string decoders as their failure value.
	 */
	public static final String EMPTY_STRING = "";
  /**
   * Holds the raw key bytes (secureKey) and a key string (secureKeyString); every cipher call in
   * this class reads secureKey from here.
   */
  ServiceNames keyData;
  /**
   * Stays null after the no-argument and String constructors until setSecureKey or
   * generateSecureKey runs.
   */
  CipherEngine cipherEngine;
  
  /**
   * Leaves secureKey and cipherEngine unset, and also clears the static cachedBuffer that all
   * instances share.
   */
  public TransKeyCipher() {
	  keyData = new ServiceNames();
	  keyData.secureKeyString = EMPTY_STRING;
    if(cachedBuffer != null){
  	  cachedBuffer = null;
    }
  }
  
  /**
   * Decodes each 32-hex-character block into one char; this older path only knows rows 4 to 9. A
   * decrypt failure returns "" at once, and an out-of-range column is caught by the outer handler,
   * which also yields "".
   */
  public String getDecryptCipherDataOld(String strSource)
  {
    if ((strSource == null) || (strSource.length() < 32)) {
      return EMPTY_STRING;
    }
    String strReturn = EMPTY_STRING;
    
    byte[] bArray = toByteArray(strSource);
    
    byte[] decCipherData = new byte[16];
    byte[] sbBuffer = new byte[16];
    byte[] bCipher = new byte[16];
    
    // Integer division drops a trailing partial block, so a 40-character input decodes just one
    // block.
    int keyMax = strSource.length() / 32;
    try
    {
      for(int j = 0; j < keyMax; j++)
      {
        try
        {
          System.arraycopy(bArray, 16 * j, sbBuffer, 0, 16);
          // decCipherData becomes the same array as sbBuffer, so every pass decrypts the freshly
          // copied block held in that one reused buffer.
          decCipherData = sbBuffer;
          if(Global.useModule == 0){
            cipherEngine.decrypt(defaultKey,decCipherData,16,bCipher);
          }
          else if(Global.useModule == 1){
            // In module mode the returned array replaces bCipher rather than being filled in
            // place.
            bCipher = CMVP_Wrapper.getInstance().decryptData(decCipherData,16,keyData.secureKey);
          }
        }
        catch (Exception e)
        {
          return "";
        }
        // Plaintext bytes 5 and 3 give row 4 and col 2, so the value comes from codeTableRow4[2].
        // A row outside the cases leaves 0, and DEC_WORD(0) is 0, so the char appended is U+0000.
        int row = bCipher[0] - 1;
        int col = bCipher[1] - 1;
        int unicodeValue = 0;
        switch (row) {
          case 4: 
            unicodeValue = TransKeyActivity.codeTableRow4[col];
            break;
          case 5: 
            unicodeValue = TransKeyActivity.codeTableRow5[col];
            break;
          case 6: 
            unicodeValue = TransKeyActivity.codeTableRow6[col];
            break;
          case 7: 
            unicodeValue = TransKeyActivity.codeTableRow7[col];
            break;
          case 8: 
            unicodeValue = TransKeyActivity.codeTableRow8[col];
            break;
          case 9: 
            unicodeValue = TransKeyActivity.codeTableRow9[col];
            break;
        }
        unicodeValue = DEC_WORD(unicodeValue);
        char unicodeChar = (char)unicodeValue;
        strReturn = strReturn + unicodeChar;
      }
    }
    catch (Exception e)
    {
      strReturn = EMPTY_STRING;
    }
    return strReturn;
  }
  
  /**
   * Rejects anything that is not a ServiceNames, then keys a new CipherEngine with its secureKey.
   */
  public TransKeyCipher(Serializable serializable) throws InvalidParameterException {
    if (!(serializable instanceof ServiceNames)) {
      throw new InvalidParameterException(PopupWindows.decode(""));
    }
    keyData = (ServiceNames) serializable;
    cipherEngine = new CipherEngine();
    cipherEngine.setKey(keyData.secureKey);
  }
  
  /**
   * Each pair of hex characters becomes one byte, high nibble first: "0aff" gives {0x0a,
   * (byte)0xff}. An odd-length string throws StringIndexOutOfBoundsException at charAt(i + 1).
   */
  public static byte[] toByteArray(String s)
  {
    int len = s.length();
    byte[] data = new byte[len / 2];
    for (int i = 0; i < len; i += 2) {
      data[(i / 2)] = ((byte)((Character.digit(s.charAt(i), 16) << 4) + Character.digit(s.charAt(i + 1), 16)));
    }
    return data;
  }
  
  /**
   * Returns a 16-byte buffer in engine mode. In module mode it returns whatever the wrapper
   * returns, and in any other mode it returns 16 zero bytes.
   */
  public byte[] encryptData(byte[] zData, int length)
    throws NullPointerException
  {
    byte[] bCipher = new byte[16];
    if(Global.useModule == 0){
      cipherEngine.encrypt(defaultKey, zData, length, bCipher);
    }
    else if(Global.useModule == 1){
      bCipher = CMVP_Wrapper.getInstance().encryptData(zData, length, keyData.secureKey);
    }
    return bCipher;
  }
  
  /**
   * Sets only the key string; no key bytes or engine exist until setSecureKey or generateSecureKey
   * is called.
   */
  public TransKeyCipher(String strSecureKey) {
	  keyData = new ServiceNames();
	  keyData.secureKeyString = strSecureKey;
  }
  
  /**
   * Long.toString(x, 16) gives a single lowercase digit for byte values under 16, so those bytes
   * get a prefix appended first to keep two characters per byte.
   */
  public static String asHexString(byte[] buf)
  {
    StringBuffer strbuf = new StringBuffer(buf.length * 2);
    for (int i = 0; i < buf.length; i++)
    {
      if ((buf[i] & 0xFF) < 16) {
        strbuf.append(PopupWindows.decode("i"));
      }
      strbuf.append(Long.toString(buf[i] & 0xFF, 16));
    }
    return strbuf.toString();
  }
  
  /**
   * Stores the caller's array itself and rebuilds the engine around it, so later changes to that
   * array reach the key.
   */
  public void setSecureKey(byte[] zKey) {
	  keyData.secureKey = zKey;
	  cipherEngine = new CipherEngine();
	  cipherEngine.setKey(keyData.secureKey);
  }
  
  /**
   * Fills a fresh 16-byte key, then rebuilds cipherEngine with it. If useModule is neither 0 nor
   * 1, the key stays all zero bytes.
   */
  public void generateSecureKey()
  {
	  keyData.secureKey = new byte[16];
	  if(Global.useModule == 0){
	  	try
	      {
	        SecureRandom random = SecureRandom.getInstance(ServiceNames.decode(""));
	        byte[] bytes = new byte[16];
	        random.nextBytes(bytes);
	        // The key is taken from generateSeed, and the nextBytes output is not copied into it.
	        byte[] seed = random.generateSeed(16);
	        System.arraycopy(seed, 0, keyData.secureKey, 0, 16);
	      }
	      catch (NoSuchAlgorithmException e)
	      {
	        // If the named algorithm is unavailable, the default SecureRandom fills the key
	        // directly.
	        new SecureRandom().nextBytes(keyData.secureKey);
	      }
	  }
	  else if(Global.useModule == 1){
		  try
	      {
	        System.arraycopy(CMVP_Wrapper.getInstance().GenerateSecureKey(), 0, keyData.secureKey, 0, 16);
	      }
	      catch (NullPointerException e)
	      {
	        // Fallback when GenerateSecureKey throws NullPointerException: each of the 16 bytes is
	        // taken from getRandomIntData(256) and cast to a byte.
	        for (int i = 0; i < 16; i++) {
	        	keyData.secureKey[i] = (byte) CMVP_Wrapper.getInstance().getRandomIntData(256);
	        }
	      }
	  }
	    cipherEngine = new CipherEngine();
	    cipherEngine.setKey(keyData.secureKey);
  }
  
  /**
   * Returns the live key array, not a copy.
   */
  public byte[] getSecureKey()
  {
    return keyData.secureKey;
  }
  
  /**
   * Expects the HMAC hex first and the block hex after it. The length must be at least 72, and its
   * remainder mod 32 must equal the HMAC hex length's remainder, so the part after the HMAC is a
   * whole number of 32-character blocks.
   */
  public boolean getDecryptCipherDataEx(String strSource, byte[] cipherData)
  {
	  if (strSource == null || strSource.length() < 72
			  || strSource.length() % 32 != HmacAlgorithm.getHexLength() % 32 ) {
		  	DebugLog.logDebug(PopupWindows.decode(""), ServiceNames.decode(""));
			return false;
	  }
	  
	  String hmac = strSource.substring(0, HmacAlgorithm.getHexLength());
	  String cipher = strSource.substring(HmacAlgorithm.getHexLength());

	  // The HMAC is computed over the lowercased cipher hex, so the sender's block hex may use
	  // either case; the comparison below also ignores case.
	  String dh = asHexString(HmacAlgorithm.computeHmac(cipher.toLowerCase(), keyData.secureKey, 16));

	  if (!dh.equalsIgnoreCase(hmac)) {
		  DebugLog.logDebug(PopupWindows.decode(""), ServiceNames.decode(""));
		  return false;
	  }
	  
	  return getDecryptCipherData(cipher, cipherData);
  }

  /**
   * Writes one byte per data block into the caller's decodedBuffer, which must hold at least one
   * byte per block; this parameter hides the static field of the same name. It returns false on
   * bad length or decrypt failure, and true when it reaches the terminator or the end of the
   * string.
   */
  public boolean getDecryptCipherData(String strSource, byte[] decodedBuffer)
  {
    boolean returnValue = false;
    if ((strSource == null) || (strSource.length() < 32) || (strSource.length() % 32 != 0)) {
      return returnValue;
    }

    // Counts the bytes written so far; filler blocks do not advance it.
    int cipherLen = 0;
    
    byte[] decBuffer = toByteArray(strSource);
    byte[] decCipherData = new byte[16];
    byte[] sbBuffer = new byte[16];
    byte[] bCipher = new byte[16];
    
    int keyMax = strSource.length() / 32;
    try
    {
      for(int j = 0; j < keyMax; j++)
      {
        try
        {
          System.arraycopy(decBuffer, 16 * j, sbBuffer, 0, 16);
          decCipherData = sbBuffer;
          if(Global.useModule == 0){
        	  cipherEngine.decrypt(defaultKey,decCipherData,16,bCipher);
          }
          else if(Global.useModule == 1){
        	  bCipher = CMVP_Wrapper.getInstance().decryptData(decCipherData,16,keyData.secureKey);
          }
        }
        catch (Exception e)
        {
        	if(Global.debug == true){
        		e.printStackTrace();
	    	}
          // A decrypt failure returns false even if some bytes were already written.
          return returnValue;
        }
        int row = bCipher[0] - 1;
        int col = bCipher[1] - 1;
        
        /* in loop flag 값 체크 */
        if(row == -1 && col == -1){
        	// Both plaintext bytes are 0, which marks the end of input, so decoding stops and
        	// succeeds.
        	returnValue = true;
        	break;
        }
        // Both bytes are 0xFF (row and col -2), which marks a filler block: it is wiped and
        // nothing is written.
        if(row == -2 && col == -2){
        	bCipher[0] = 0;
        	bCipher[1] = 0;
            Arrays.fill(bCipher, (byte)0);
        	Arrays.fill(decCipherData, (byte)0);
        } else {
            int unicodeValue = 0;
            switch (row) {
            case 4: 
              unicodeValue = TransKeyActivity.codeTableRow4[col];
              break;
            case 5: 
              unicodeValue = TransKeyActivity.codeTableRow5[col];
              break;
            case 6: 
              unicodeValue = TransKeyActivity.codeTableRow6[col];
              break;
            case 7: 
              unicodeValue = TransKeyActivity.codeTableRow7[col];
              break;
            case 8: 
              unicodeValue = TransKeyActivity.codeTableRow8[col];
              break;
            case 9: 
              unicodeValue = TransKeyActivity.codeTableRow9[col];
              break;
            case 10: 
              unicodeValue = TransKeyActivity.codeTableRow10[col];
              break;
            default:
              break;
            }
                unicodeValue = DEC_WORD(unicodeValue);
                // Only the low 8 bits of the decoded value are stored.
                decodedBuffer[cipherLen] = (byte)unicodeValue;
                bCipher[0] = 0; 
                bCipher[1] = 0; 
                // The decrypted block is zeroed before the next pass so the plaintext does not
                // stay in memory.
                Arrays.fill(bCipher, (byte)0);
                Arrays.fill(decCipherData, (byte)0);
          cipherLen++;
        }
      }
      // Also reached when no terminator block appears; an out-of-range column instead lands in the
      // catch below and leaves false.
      returnValue = true;
    }
    catch (Exception e)
    {
    	if(Global.debug == true){
    		e.printStackTrace();
    	}
    }
    return returnValue;
  }
  
  /**
   * Lowercase hex, two characters per byte, built through byteToHex.
   */
  private static String bytesToHex(byte[] data)
  {
    String rtn = "";
    for (int n = 0; n < data.length; n++) {
      rtn = rtn + byteToHex(data[n]);
    }
    return rtn;
  }
  
  private static String byteToHex(byte b)
  {
    char[] hexDigit = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f' };
    
    // The unsigned shift and the mask pick the high and low nibbles separately, so negative bytes
    // still index 0 to 15.
    char[] array = { hexDigit[(b >>> 4 & 0xF)], hexDigit[(b & 0xF)] };
    return new String(array);
  }
  
  /**
   * Layout: 8 hex characters (4 bytes) of keyword, then 32 hex characters (16 bytes) of key, then
   * the block data. A keyword mismatch prints a message and returns "".
   */
  public static String decryptSecureData(String encData)
  {
    if ((encData == null) || (encData.length() < 32)) {
      return "";
    }
    byte[] seed = toByteArray(encData.substring(0, 8));
    // The 4 keyword bytes are turned into a String with the platform default charset before the
    // case-insensitive comparison.
    String keyword = new String(seed);
    if (!keyword.equalsIgnoreCase(PopupWindows.decode(""))) {
      System.out.println(ServiceNames.decode(""));
      return "";
    }
    byte[] encModuleKey = toByteArray(encData.substring(8, 40));
    encData = encData.substring(40);
    
    // A temporary cipher that is keyed from the embedded key by setSecureKey below and then
    // decodes with the older row-4-to-9 path.
    TransKeyCipher mModuleCipher = new TransKeyCipher("");
    
    mModuleCipher.setSecureKey(encModuleKey);
    
    String result = mModuleCipher.getDecryptCipherDataOld(encData);
    return result;
  }
  
  /**
   * Passed as the first argument to every CipherEngine encrypt and decrypt call in this class.
   */
  private static byte[] defaultKey          = {};
  /**
   * Scratch space shared by all instances and used by the PBKDF2 methods; each call zeroes it at
   * the start and the end. More than 256 data blocks overflow it and those calls return null.
   */
  static byte[]         decodedBuffer       = new byte[256];
  /**
   * Only ever cleared, in the no-argument constructor.
   */
  static byte[]         cachedBuffer        = null;

  /**
   * Undoes ENC_WORD by running its two steps in reverse order, because shuffleNibbles16 is its own
   * inverse and unscrambleWord reverses scrambleWord.
   */
  public static int DEC_WORD(int value)
  {
    int r = value;
    r = shuffleNibbles16(r);
    r = unscrambleWord(r);
    return r & 0xFFFF;
  }
  
  public static int ENC_WORD(int value)
  {
    int r = value;
    r = scrambleWord(r);
    r = shuffleNibbles16(r);
    return r & 0xFFFF;
  }
  
  /**
   * Reverses the nibble order of the low 16 bits: 0x1234 becomes 0x4321. Applying it twice
   * restores the input.
   */
  static int shuffleNibbles16(int v)
  {
    return (v & 0xF000) >> 12 | (v & 0xF) << 12 | (v & 0xF0) << 4 | (v & 0xF00) >> 4 & 0xFFFF;
  }
  
  /**
   * Moves bit 0 to bit 7, bits 1 to 3 to bits 4 to 6, bits 7 and 6 to bits 1 and 0, and bits 5 and
   * 4 to bits 3 and 2. For example, 0x01 becomes 0x80 and 0x80 becomes 0x02.
   */
  static int permuteByte(int v)
  {
    int a = v & 0xC0;
    int b = v & 0x30;
    int c = v & 0x8;
    int d = v & 0x4;
    int e = v & 0x2;
    int f = v & 0x1;
    
    return (f << 7 | e << 3 | d << 3 | c << 3 | a >> 6 | b >> 2) & 0xFF;
  }
  
  /**
   * The exact inverse of permuteByte; for example, 0x80 becomes 0x01. Only the low 8 bits of the
   * input are read.
   */
  static int unpermuteByte(int v)
  {
    int a = v & 0x3;
    int b = v & 0xC;
    int c = v & 0x30;
    int d = v & 0x40;
    int e = v & 0x80;
    
    return (d >> 3 | c >> 3 | b << 2 | a << 6 | e >> 7) & 0xFF;
  }
  
  /* Low byte moves to the high position and vice versa */
  static int scrambleWord(int v)
  {
    // Each result byte has unpermuteByte applied twice; the masks inside unpermuteByte read only
    // the low byte of each argument.
    int left = unpermuteByte(unpermuteByte(v));
    int right = unpermuteByte(unpermuteByte(v >> 8));
    return (left << 8 | right) & 0xFFFF;
  }
  
  /* Low byte moves to the high position and vice versa */
  static int unscrambleWord(int v)
  {
    // Example: 0x0100 has low byte 0x00, which stays 0, and high byte 0x01, which becomes 0x80 and
    // then 0x02, so the result is 0x0002.
    int left = permuteByte(permuteByte(v));
    int right = permuteByte(permuteByte(v >> 8));
    return (left << 8 | right) & 0xFFFF;
  }
  
  /**
   * Same module switch as encryptData; the engine path writes into a fresh 16-byte buffer.
   */
  public byte[] decryptData(byte[] encData, int length)
  {          
      byte[] result = new byte[16];
      if(Global.useModule == 0){
    	  cipherEngine.decrypt(defaultKey,encData,length,result);
      }
      else if(Global.useModule == 1){
        result = CMVP_Wrapper.getInstance().decryptData(encData,length,keyData.secureKey);
      }
      return result;      
  }
  
  /**
   * Runs the same length and HMAC checks as getDecryptCipherDataEx, without logging, and then
   * decodes through getDecryptCipherData.
   */
  public boolean getDecryptCipherDataExWithPadding(String strSource, byte[] cipherData)
  {
    if ((strSource == null) || (strSource.length() < 72)
    		|| (strSource.length() % 32 != HmacAlgorithm.getHexLength() % 32) ){
      return false;
    }

    String hmac = strSource.substring(0, HmacAlgorithm.getHexLength());
    String cipher = strSource.substring(HmacAlgorithm.getHexLength());

    String dh = asHexString(HmacAlgorithm.computeHmac(cipher.toLowerCase(), keyData.secureKey, 16));

    if (!dh.equalsIgnoreCase(hmac))
    {
    	return false;
    }
    return getDecryptCipherData(cipher, cipherData);
  }
    
  /**
   * Verifies the HMAC, decodes the blocks into the static decodedBuffer, then re-encrypts those
   * bytes with the same key and returns lowercase hex, or null on any failure. A terminator block
   * ends decoding but keeps the bytes already decoded.
   */
  public String getPBKDF2DataEncryptCipherDataExWithPadding(String strSource)
  {
    if ((strSource == null) || (strSource.length() < 72) 
    		|| (strSource.length() % 32 != HmacAlgorithm.getHexLength() % 32) ) {
      return null;
    }    
    String hmac = strSource.substring(0, HmacAlgorithm.getHexLength());
    String cipher = strSource.substring(HmacAlgorithm.getHexLength());
    String dh = asHexString(HmacAlgorithm.computeHmac(cipher.toLowerCase(), keyData.secureKey, 16));
    
    if (!dh.equalsIgnoreCase(hmac))
    {
    	return null;
    }
    
    strSource = cipher;  // Here remove hmac
    
    byte[] bArray = toByteArray(strSource);
    byte[] decCipherData = new byte[16];
    byte[] bCipher = new byte[16];
    int cipherLen = 0;
    Arrays.fill(decodedBuffer, (byte)0);
    
    try
    {
      // There is no filler case here: a 0xFF,0xFF block reaches the default branch and stores
      // DEC_WORD(0), which is 0.
      for (int j = 0; j < strSource.length() / 32; j++)
      {
        System.arraycopy(bArray, 16 * j, decCipherData, 0, 16);
        if(Global.useModule == 0){
        	cipherEngine.decrypt(defaultKey,decCipherData,16,bCipher);
        }
        else if(Global.useModule == 1){
        	bCipher = CMVP_Wrapper.getInstance().decryptData(decCipherData,16,keyData.secureKey);
        }
        int row = bCipher[0] - 1;
        int col = bCipher[1] - 1;
        /* in loop flag 값 체크 */
        if(row == -1 && col == -1){
          break;
        } else {  
          int unicodeValue = 0;
          switch (row){
          case 4: 
            unicodeValue = TransKeyActivity.codeTableRow4[col];
            break;
          case 5: 
            unicodeValue = TransKeyActivity.codeTableRow5[col];
            break;
          case 6: 
            unicodeValue = TransKeyActivity.codeTableRow6[col];
            break;
          case 7: 
            unicodeValue = TransKeyActivity.codeTableRow7[col];
            break;
          case 8: 
            unicodeValue = TransKeyActivity.codeTableRow8[col];
            break;
          case 9: 
            unicodeValue = TransKeyActivity.codeTableRow9[col];
            break;
          case 10: 
            unicodeValue = TransKeyActivity.codeTableRow10[col];
            break;
          default:
            break;
          }
          unicodeValue = DEC_WORD(unicodeValue);
          decodedBuffer[cipherLen] = (byte)unicodeValue;         
          bCipher[0] = 0;
          bCipher[1] = 0;
          cipherLen++;   
        }
      }  
    }
    catch (Exception e){
      return null;
    }
    int totalPaddingLen;      
    if (cipherLen % 16 != 0)
    {
      // Rounds up to a whole block: 5 bytes give 16, 17 give 32, and 0 stays 0.
      totalPaddingLen = (cipherLen / 16) * 16 + 16;
    }
    else {
      totalPaddingLen = cipherLen;
    }
    byte[] outBuffer = new byte[totalPaddingLen];
    cipherEngine.setKey(this.getSecureKey());      
    byte[] tempPbkdf2TmpCipherData = new byte[totalPaddingLen];
    // decodedBuffer was zeroed at the start, so the bytes from cipherLen up to totalPaddingLen are
    // zeros.
    System.arraycopy(decodedBuffer, 0, tempPbkdf2TmpCipherData, 0, totalPaddingLen);
    // Encrypts straight from decodedBuffer through cipherEngine, whatever the value of useModule.
    cipherEngine.encryptPadded(defaultKey, decodedBuffer , totalPaddingLen, outBuffer);        
    Arrays.fill(tempPbkdf2TmpCipherData, (byte)0);
    Arrays.fill(decodedBuffer, (byte)0);
    String cipherHexTmpStr = bytesToHex(outBuffer);  // hex String
    return cipherHexTmpStr;          
  } 

  /**
   * Same as the padding variant except that a terminator block makes the whole call return null.
   */
  public String getPBKDF2DataEncryptCipherDataEx(String strSource)
  {
    if ((strSource == null) || (strSource.length() < 72) 
    		|| (strSource.length() % 32 != HmacAlgorithm.getHexLength() % 32) ) {
      return null;
    }
    
    String hmac = strSource.substring(0, HmacAlgorithm.getHexLength());
    String cipher = strSource.substring(HmacAlgorithm.getHexLength());

    String dh = asHexString(HmacAlgorithm.computeHmac(cipher.toLowerCase(), keyData.secureKey, 16));

    if (!dh.equalsIgnoreCase(hmac))
    {
      return null;
    }
    strSource = cipher;  // Here remove hmac
    
    byte[] bArray = toByteArray(strSource);
    byte[] decCipherData = new byte[16];
    byte[] bCipher = new byte[16];
    int cipherLen = 0;
    Arrays.fill(decodedBuffer, (byte)0);
    
    try
    {
      for (int j = 0; j < strSource.length() / 32; j++)
      {
        System.arraycopy(bArray, 16 * j, decCipherData, 0, 16);
        if(Global.useModule == 0){
          cipherEngine.decrypt(defaultKey,decCipherData,16,bCipher);    
        }
        else if(Global.useModule == 1){
          bCipher = CMVP_Wrapper.getInstance().decryptData(decCipherData,16,keyData.secureKey);
        }
        int row = bCipher[0] - 1;
        int col = bCipher[1] - 1;
        /* in loop flag 값 체크 */
        if(row == -1 && col == -1){
          // Unlike the padding variant, a terminator here rejects the input.
          return null;    
        }
        else {    
          int unicodeValue = 0;
          switch (row) {
          case 4: 
            unicodeValue = TransKeyActivity.codeTableRow4[col];
            break;
          case 5: 
            unicodeValue = TransKeyActivity.codeTableRow5[col];
            break;
          case 6: 
            unicodeValue = TransKeyActivity.codeTableRow6[col];
            break;
          case 7: 
            unicodeValue = TransKeyActivity.codeTableRow7[col];
            break;
          case 8: 
            unicodeValue = TransKeyActivity.codeTableRow8[col];
            break;
          case 9: 
            unicodeValue = TransKeyActivity.codeTableRow9[col];
            break;
          case 10: 
            unicodeValue = TransKeyActivity.codeTableRow10[col];
            break;
          default:
            break;
          }
          unicodeValue = DEC_WORD(unicodeValue);
          decodedBuffer[cipherLen] = (byte)unicodeValue;
          bCipher[0] = 0;
          bCipher[1] = 0;
          cipherLen++;         
        }
      }  
    }
    catch (Exception e){
      return null;
    }
    int totalPaddingLen;      
    if (cipherLen % 16 != 0){
      totalPaddingLen = (cipherLen / 16) * 16 + 16;
    }
    else {
      totalPaddingLen = cipherLen;
    }

    byte[] outBuffer = new byte[totalPaddingLen];
    cipherEngine.setKey(this.getSecureKey());      
    byte[] tempPbkdf2TmpCipherData = new byte[totalPaddingLen];
    System.arraycopy(decodedBuffer, 0, tempPbkdf2TmpCipherData, 0, totalPaddingLen);
    cipherEngine.encryptPadded(defaultKey, decodedBuffer , totalPaddingLen, outBuffer);        
    Arrays.fill(tempPbkdf2TmpCipherData, (byte)0);
    Arrays.fill(decodedBuffer, (byte)0);      
    Arrays.fill(decodedBuffer, (byte)0);
    String cipherHexTmpStr = bytesToHex(outBuffer);  // hex String
    return cipherHexTmpStr;
  }
  
  /**
   * Like getPBKDF2DataEncryptCipherDataEx but with no HMAC prefix: the whole string must be a
   * whole number of 32-character blocks.
   */
  public String getPBKDF2DataEncryptCipherData(String strSource)
  {
    if ((strSource == null) || (strSource.length() < 32) 
    		|| (strSource.length() % 32 != 0) ) {
      return null;
    }
    
    byte[] bArray = toByteArray(strSource);
    byte[] decCipherData = new byte[16];
    byte[] bCipher = new byte[16];
    int cipherLen = 0;
    Arrays.fill(decodedBuffer, (byte)0);
    
    try
    {
      for (int j = 0; j < strSource.length() / 32; j++)
      {
        System.arraycopy(bArray, 16 * j, decCipherData, 0, 16);
        if(Global.useModule == 0) {
          cipherEngine.decrypt(defaultKey,decCipherData,16,bCipher);
        }
        else if(Global.useModule == 1){
          bCipher = CMVP_Wrapper.getInstance().decryptData(decCipherData,16,keyData.secureKey);
        }
        int row = bCipher[0] - 1;
        int col = bCipher[1] - 1;
        /* in loop flag 값 체크 */
        if(row == -1 && col == -1){
          // A terminator block rejects the whole input.
          return null;    
        }
        else {
          int unicodeValue = 0;
          switch (row) {
          case 4: 
            unicodeValue = TransKeyActivity.codeTableRow4[col];
            break;
          case 5: 
            unicodeValue = TransKeyActivity.codeTableRow5[col];
            break;
          case 6: 
            unicodeValue = TransKeyActivity.codeTableRow6[col];
            break;
          case 7: 
            unicodeValue = TransKeyActivity.codeTableRow7[col];
            break;
          case 8: 
            unicodeValue = TransKeyActivity.codeTableRow8[col];
            break;
          case 9: 
            unicodeValue = TransKeyActivity.codeTableRow9[col];
            break;
          case 10: 
            unicodeValue = TransKeyActivity.codeTableRow10[col];
            break;
          default:
            break;
          }
          unicodeValue = DEC_WORD(unicodeValue);
          decodedBuffer[cipherLen] = (byte)unicodeValue;
          bCipher[0] = 0;
          bCipher[1] = 0;
          cipherLen++;
        }
      }  
    }
    catch (Exception e){
      return null;
    }
    int totalPaddingLen;      
    if (cipherLen % 16 != 0){
      totalPaddingLen = (cipherLen / 16) * 16 + 16;
    }
    else {
      totalPaddingLen = cipherLen;
    }

    byte[] outBuffer = new byte[totalPaddingLen];
    // Re-keys the engine with the current secure key before re-encrypting.
    cipherEngine.setKey(this.getSecureKey());      
    byte[] tempPbkdf2TmpCipherData = new byte[totalPaddingLen];
    System.arraycopy(decodedBuffer, 0, tempPbkdf2TmpCipherData, 0, totalPaddingLen);
    cipherEngine.encryptPadded(defaultKey, decodedBuffer , totalPaddingLen, outBuffer);        
    Arrays.fill(tempPbkdf2TmpCipherData, (byte)0);
    Arrays.fill(decodedBuffer, (byte)0);
    String cipherHexTmpStr = bytesToHex(outBuffer);  // hex String
    return cipherHexTmpStr;
  }
}
