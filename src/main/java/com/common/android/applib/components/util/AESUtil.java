/*
 * Turns a Base64 ciphertext back into UTF-8 text with AES, hashing the given key string into a
 * 32-byte key instead of using its bytes directly.
 */
package com.common.android.applib.components.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES 解密：AES/ECB/PKCS5Padding，密钥为 key（UTF-8）的 SHA-256 摘要（AES-256），密文为 Base64。
 */
public class AESUtil {

    public static String decrypt(String data, String key) throws Exception {
        // SHA-256 always gives 32 bytes, so a key string of any length yields a valid AES-256 key.
        byte[] keyBytes = MessageDigest.getInstance("SHA-256").digest(key.getBytes(StandardCharsets.UTF_8));
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(keyBytes, "AES"));
        byte[] plain = cipher.doFinal(Base64.decode(data, Base64.DEFAULT));
        return new String(plain, StandardCharsets.UTF_8);
    }
}
