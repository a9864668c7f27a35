/*
 * Converts between binary data and Base64 text using the standard 64-character alphabet with '='
 * padding. encode maps each 3-byte group to 4 table characters, and a switch pads the final 1 or 2
 * leftover bytes. decode sizes its output from the trailing padding, decodes every full quartet
 * except the last in a loop, then handles the last quartet according to its padding case. The
 * reverse lookup decodeTable is filled once in the static block before either method can run.
 * Decoding failures are reported as LicenseException codes.
 */
package com.dalleria.license.codec;

import com.dalleria.license.LicenseException;

/**
 *
 * Base64 Utility
 *
 */
public final class Base64Codec {
	/**
	 * Index i gives the character for the 6-bit value i; encode only indexes it with values masked
	 * to 0..63.
	 */
	public static final byte[] encodingTable = {
		(byte)'A', (byte)'B', (byte)'C', (byte)'D', (byte)'E',
                (byte)'F', (byte)'G', (byte)'H',
                (byte)'I', (byte)'J', (byte)'K', (byte)'L', (byte)'M', (byte)'N', (byte)'O', (byte)'P',
                (byte)'Q', (byte)'R', (byte)'S', (byte)'T', (byte)'U',
                (byte)'V', (byte)'W', (byte)'X', (byte)'Y', (byte)'Z',
                (byte)'a', (byte)'b', (byte)'c', (byte)'d', (byte)'e', (byte)'f', (byte)'g', (byte)'h',
                (byte)'i', (byte)'j', (byte)'k', (byte)'l', (byte)'m', (byte)'n', (byte)'o', (byte)'p',
                (byte)'q', (byte)'r', (byte)'s', (byte)'t', (byte)'u',
                (byte)'v', (byte)'w', (byte)'x', (byte)'y', (byte)'z',
                (byte)'0', (byte)'1', (byte)'2', (byte)'3', (byte)'4',
                (byte)'5', (byte)'6', (byte)'7', (byte)'8', (byte)'9',
                (byte)'+', (byte)'/'
	};
	/**
	 * Reverse map from an ASCII code to its 6-bit value, indexed directly by input bytes; only the
	 * 64 alphabet characters get entries, and every other slot, '=' included, stays 0.
	 */
	private static final byte[] decodeTable = new byte[128];
	
	static{
		// Uppercase letters map to 0..25, lowercase to 26..51 and digits to 52..61, so 'a' becomes
		// 26 and '0' becomes 52.
		for(int i = 'A'; i <= 'Z'; i++)
            decodeTable[i] = (byte)(i - 'A');

        for(int i = 'a'; i <= 'z'; i++)
            decodeTable[i] = (byte)(i - 'a' + 26);

        for(int i = '0'; i <= '9'; i++)
            decodeTable[i] = (byte)(i - '0' + 52);

        // '+' and '/' take the last two values, matching the end of encodingTable.
        decodeTable['+'] = 62;
        decodeTable['/'] = 63;
	}
	
	
	/**
	 * BASE64 디코딩 함수
	 * @param in String BASE64 디코딩할 문자열
	 * @return byte[] BASE64 디코딩 결과 (입력이 null 이거나 빈 문자열이면 null)
	 * @throws LicenseException 디코딩 오류 발생 시
	 */
	public static byte[] decode(String in) throws LicenseException{
		byte[] decoded = null;
        // null and empty input return null here instead of reaching the -203 error of the byte
        // overload.
        if((in != null) && (in.length() > 0)){
        	decoded = Base64Codec.decode(in.getBytes());
        }
        return decoded;
	}
	
	/**
	 * BASE64 디코딩 함수
	 * @param in byte[] BASE64 디코딩할 DATA
	 * @return byte[] BASE64 디코딩 결과
	 * @throws LicenseException 입력이 비었거나(-203) 길이가 4의 배수가 아닐 때(-202)
	 */
	public static byte[] decode(byte[] in) throws LicenseException{

	        int num_padding = 0;
	        byte result[] = null;

	        if(in == null || in.length <= 0){

	            throw new LicenseException(-203);
	        }

	        if(in.length % 4 != 0){

	        	throw new LicenseException(-202);
	        }
	        	
	        // Each quartet yields 3 bytes, minus one per '='. For 8 input bytes ending in "==",
	        // (8/4 - 1)*3 + 1 = 4; a single '=' gives 5; no padding gives 6. The second-to-last
	        // check comes first because "==" also ends in '='.
	        if(in[in.length-2] == '='){
	        	
	            result = new byte[(in.length / 4 - 1) * 3 + 1];

	        }else if(in[in.length-1] == '='){

	            result = new byte[(in.length / 4 - 1) * 3 + 2];

	        }else{

	            result = new byte[in.length / 4 * 3];
	        }

	        // The loop stops before the last quartet, which may hold padding and is decoded below;
	        // num_padding is the write position in result, advancing 3 per quartet.
	        for(int i = 0; i < in.length - 4; i += 4){

	            byte d1 = decodeTable[in[i]];
	            byte d2 = decodeTable[in[i + 1]];
	            byte d3 = decodeTable[in[i + 2]];
	            byte d4 = decodeTable[in[i + 3]];

	            // Three bytes are rebuilt from four 6-bit values as 6+2, 4+4 and 2+6 bits; the
	            // byte casts drop bits shifted above the low 8.
	            result[num_padding] = (byte)((d1 << 2) | (d2 >> 4));
	            result[num_padding + 1] = (byte)((d2 << 4) | (d3 >> 2));
	            result[num_padding + 2] = (byte)(d4 | (d3 << 6));
	            num_padding += 3;
	        }

	        // With "==" the last quartet carries one byte, built from d1 and the top 2 bits of d2.
	        if(in[in.length-2] == '='){

	        	byte d1 = decodeTable[in[in.length - 4]];
	            byte d2 = decodeTable[in[in.length - 3]];
	            result[result.length-1] = (byte)((d1 << 2) | (d2 >> 4));

	        }else if(in[in.length-1] == '='){

	        	// With one '=' the last quartet carries two bytes, written to the final two result
	        	// slots.
	        	byte d1 = decodeTable[in[in.length - 4]];
	            byte d2 = decodeTable[in[in.length - 3]];
	            byte d3 = decodeTable[in[in.length - 2]];
	            result[result.length-2] = (byte)((d1 << 2) | (d2 >> 4));
	            result[result.length-1] = (byte)((d2 << 4) | (d3 >> 2));
	            
	        }else{

	        	// Without padding the last quartet fills the final three slots; "TWFu" decodes to
	        	// the bytes of "Man".
	        	byte d1 = decodeTable[in[in.length - 4]];
	            byte d2 = decodeTable[in[in.length - 3]];
	            byte d3 = decodeTable[in[in.length - 2]];
	            byte d4 = decodeTable[in[in.length - 1]];
	            result[result.length-3] = (byte)((d1 << 2) | (d2 >> 4));
	            result[result.length-2]= (byte)((d2 << 4) | (d3 >> 2));
	            result[result.length-1]  = (byte)((d3 << 6) | d4);
	        }

	        return result;
	}
	
	/**
         * 지정된 데이터를 BASE64 인코딩 처리한다.
     * @param in         이진 데이터
     * @return 지정된 데이터를 BASE64 인코딩 처리한 결과(byte형 배열)
         */
	public static byte[] encode(byte[] in){
		byte[] out = null;
        int i = 0;
        
        if((in != null) && (in.length > 0)){
        	
        	// Output holds 4 characters per started 3-byte group: 5 input bytes give (5/3 + 1)*4 =
        	// 8 characters, and 6 give 6*4/3 = 8.
        	int over3 = in.length % 3;
        	if(over3 == 0)
            out = new byte[in.length * 4 / 3];
            else
            out = new byte[(in.length / 3 + 1) * 4];
        	
        	// Full groups are encoded in the loop; the over3 leftover tail bytes are written by
        	// the switch into the last four output slots.
        	int bytes_to_encode = in.length - over3;
        	
        	 int k = 0;
        	 
        	 while(i < bytes_to_encode){
        		 
        		 // Masking with 255 turns signed bytes into 0..255 so the shifts carry no sign
        		 // bits.
        		 int byte1 = in[i] & 255;
                 int byte2 = in[i + 1] & 255;
                 int byte3 = in[i + 2] & 255;
                 
                 out[k] = encodingTable[byte1 >>> 2 & 63];	        // byte 1
                 out[k + 1] = encodingTable[(byte1 << 4 | byte2 >>> 4) & 63];	// byte 2
	             out[k + 2] = encodingTable[(byte2 << 2 | byte3 >>> 6) & 63];	// byte 3
	             out[k + 3] = encodingTable[byte3 & 63];		// byte 4
	             
	             i += 3;
	             k += 4;
           }
        	 
        	 // 패딩 문자 처리
             switch(over3){
             // One leftover byte becomes two characters, the second holding its low 2 bits shifted
             // left, followed by two '=' (61).
             case 1 :
                 int byte1 = in[in.length - 1] & 255;
                 out[out.length - 4] = encodingTable[byte1 >>> 2 & 63];
                 out[out.length - 3] = encodingTable[byte1 << 4 & 63];
                 out[out.length - 2] = 61;
                 out[out.length - 1] = 61;
                 break;

             // Two leftover bytes, 16 bits, become three characters plus one '='.
             case 2 :
                 byte1 = in[in.length - 2] & 255;
                 int byte2 = in[in.length - 1] & 255;
                 out[out.length - 4] = encodingTable[byte1 >>> 2 & 63];
                 out[out.length - 3] = encodingTable[(byte1 << 4 | byte2 >>> 4) & 63];
                 out[out.length - 2] = encodingTable[byte2 << 2 & 63];
                 out[out.length - 1] = 61;
                 break;

             default:
            	 break;
             }
        	 return out;
        }
		
		return out;
	}
	
}
