/*
 * Hashes a file's bytes with SHA-256 into an uppercase hex string: the private helper streams the
 * file into a digest, and the public method formats it, returning null for a missing or empty file
 * or any failure.
 */
package com.telsarix.a3030;

import java.io.File;
import java.io.FileInputStream;
import java.security.MessageDigest;

public class AhnMessageDigest
{
    public static String getSHA256FromFile(String loadedFilePath)
    {
        MessageDigest md;
        md = getMDFromFile(loadedFilePath, "SHA-256");
        if(md == null) return null;

        byte[] digest = md.digest();

        StringBuilder sb = new StringBuilder();

        for(int i=0; i<digest.length; i++) {
            // Masking with 0xff stops negative bytes from sign-extending, so byte -1 prints as
            // "ff".
            sb.append(String.format("%02x", digest[i] & 0xff));
        }
        return sb.toString().toUpperCase();
    }

    private static MessageDigest getMDFromFile(String loadedFilePath, String algorithm)
    {
        MessageDigest md;
        FileInputStream fis = null;
        try {
            md = MessageDigest.getInstance(algorithm);
        } catch (Exception e) {
            return null;
        }

        // A zero-length file returns null rather than the hash of empty input.
        if(loadedFilePath == null || new File(loadedFilePath).exists() == false || new File(loadedFilePath).length() == 0) {
            return null;
        }

        try {
            fis = new FileInputStream(loadedFilePath);
            byte[] dataBytes = new byte[1024];

            int nread = 0;
            while ((nread = fis.read(dataBytes)) != -1) {
                // Only the nread bytes just read are hashed, so a short final chunk adds no stale
                // data.
                md.update(dataBytes, 0, nread);
            }
        } catch (Exception e) {
            return null;
        } finally {
            try {
                fis.close();
            } catch (Exception ex) {
            }
        }
        return md;
    }
}
