/*
 * Encrypts and decrypts with AES in CBC mode with PKCS5 padding, creating a fresh Cipher on each
 * call so no cipher state is shared between calls. The byte-array methods take key and IV as
 * given. The String methods turn a key string into 16 bytes with getKeyBytes and pass those same
 * bytes as both key and IV. Encrypted strings travel as Base64 text, so decrypt(String, String)
 * expects output of encrypt(String, String) made with the same key string.
 */
package com.fenletor.label.main.utils;

import android.util.Base64;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class NewEncryptMethod {

    private final String characterEncoding = "UTF-8";
    private final String cipherTransformation = "AES/CBC/PKCS5Padding";
    private final String aesEncryptionAlgorithm = "AES";

    /**
     * The key must be a length AES accepts (16, 24 or 32 bytes) and the IV 16 bytes, or init
     * throws. doFinal throws when the data is not whole blocks or the padding does not check out,
     * as with a wrong key.
     */
    public byte[] decrypt(final byte[] encryptedData, final byte[] encryptionKey, final byte[] ivByteData) throws NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException, InvalidAlgorithmParameterException, IllegalBlockSizeException, BadPaddingException {
        final Cipher cipher = Cipher.getInstance(cipherTransformation);
        final SecretKeySpec secretKeySpec = new SecretKeySpec(encryptionKey, aesEncryptionAlgorithm);
        cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, new IvParameterSpec(ivByteData));
        final byte[] result = cipher.doFinal(encryptedData);
        return result;
    }

    public byte[] encrypt(final byte[] plainData, final byte[] encryptionKey, final byte[] ivByteData) throws NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException, InvalidAlgorithmParameterException, IllegalBlockSizeException, BadPaddingException {
        final Cipher cipher = Cipher.getInstance(cipherTransformation);
        final SecretKeySpec secretKeySpec = new SecretKeySpec(encryptionKey, aesEncryptionAlgorithm);
        cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, new IvParameterSpec(ivByteData));
        final byte[] result = cipher.doFinal(plainData);
        return result;
    }

    /**
     * Always yields 16 bytes for AES-128: the key's UTF-8 bytes, cut after 16 or filled with zero
     * bytes. Example: a 20-byte key keeps its first 16 bytes, and a 10-byte key gets 6 zero bytes
     * appended. Key strings that share their first 16 bytes therefore act as the same key.
     */
    private byte[] getKeyBytes(final String encryptionKey)
            throws UnsupportedEncodingException {

        byte[] keyBytes = new byte[16];
        byte[] parameterKeyBytes = encryptionKey.getBytes(characterEncoding);
        System.arraycopy(parameterKeyBytes, 0, keyBytes, 0, Math.min(parameterKeyBytes.length, keyBytes.length));

        return keyBytes;
    }

    public String encrypt(final String text,final String encryptionKey) throws UnsupportedEncodingException, InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException, InvalidAlgorithmParameterException, IllegalBlockSizeException, BadPaddingException {
        byte[] plainTextbytes = text.getBytes(characterEncoding);
        byte[] keyBytes = getKeyBytes(encryptionKey);
        byte [] encryptData = encrypt(plainTextbytes, keyBytes,keyBytes);
        // Base64.DEFAULT inserts line breaks in long output; decrypt decodes with DEFAULT, which
        // accepts them.
        return Base64.encodeToString(encryptData, Base64.DEFAULT);
    }

    public String decrypt(final String text,final String encryptionKey) throws KeyException, GeneralSecurityException, GeneralSecurityException, InvalidAlgorithmParameterException, IllegalBlockSizeException, BadPaddingException, IOException {
        byte [] encryptedTextBytes = Base64.decode(text, Base64.DEFAULT);
        byte[] keyBytes = getKeyBytes(encryptionKey);
        byte[] decriptData = decrypt(encryptedTextBytes,keyBytes,keyBytes);
        // Reads the plain bytes back as UTF-8, the same encoding encrypt used.
        return new String(decriptData,characterEncoding);
    }
}
