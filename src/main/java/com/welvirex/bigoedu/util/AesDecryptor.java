package com.welvirex.bigoedu.util;

import android.util.Base64;

import java.security.MessageDigest;
import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesDecryptor {

	private final SecretKeySpec keySpec;
	private final Cipher cipher;
	private AlgorithmParameterSpec iv;

	public AesDecryptor() throws Exception {
		// 256/8 = 32 -> if you need 128 bit encryption use 16 as length here
		byte[] key = new byte[32];
		MessageDigest digest = MessageDigest.getInstance("SHA-256");
		// this is the string used as encryption key
		byte[] keyBytes = "".getBytes("UTF-8");
		digest.update(keyBytes);
		// this is our 256 bit key
		System.arraycopy(digest.digest(), 0, key, 0, key.length);
		// initialize the cipher with transformation AES/CBC/PKCS7Padding
		cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
		keySpec = new SecretKeySpec(key, "AES");
		iv = createIv();
	}

	public String decrypt(String encrypted) throws Exception {
		// CBC requires an initialization vector
		cipher.init(Cipher.DECRYPT_MODE, keySpec, iv);
		// decode with base64 to get bytes
		byte[] decryptVal = Base64.decode(encrypted,Base64.DEFAULT);
		byte[] decrypted = cipher.doFinal(decryptVal);
		return new String(decrypted,"UTF-8");
	}

	public AlgorithmParameterSpec createIv() {
		byte[] iv = new byte[16];
		IvParameterSpec ivParameterSpec = new IvParameterSpec(iv);
		return ivParameterSpec;
	}
}
