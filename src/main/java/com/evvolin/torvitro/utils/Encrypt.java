/*
 * Wraps JCE ciphers for Triple DES, single DES, AES and RSA, converting to and from hex and Base64
 * through ByteUtils. An Encrypt instance holds one Triple DES key in CBC mode with a zero IV and
 * reuses one Cipher, re-initialising it on every call. encryptData stores its full ciphertext in
 * encryptedBlock, which decryptData and toString later read. The static methods build their own
 * ciphers on each call and share no state. encryString and decodeString are inverse three-step
 * single-DES chains under two 8-character keys.
 */
package com.evvolin.torvitro.utils;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.X509EncodedKeySpec;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.DESedeKeySpec;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class Encrypt {
	/**
	 * PKCS5 padding pads the input up to whole 8-byte blocks, while the NOPadding variant makes
	 * every doFinal input a multiple of 8 bytes or it fails.
	 */
	public static final String TRANSFORMATION_PKCS5 = "DESede/CBC/PKCS5Padding";
	public static final String TRANSFORMATION_NO = "DESede/CBC/NOPadding";

	public SecretKeyFactory keyFactory;

	public DESedeKeySpec keySpec;

	public IvParameterSpec ivSpec;

	public SecretKey secretKey;

	/**
	 * Shared by all instance methods, and each one re-inits it first, so calls on one instance
	 * must not overlap across threads.
	 */
	public Cipher cipher;

	/**
	 * Only encryptData sets this; it stays null until then, which decryptData and toString test
	 * for.
	 */
	public byte[] encryptedBlock;

	public Encrypt(String imsi) throws Exception {
		this(imsi, TRANSFORMATION_PKCS5);
	}

	public Encrypt(String key, String padding) throws Exception {
		// The key is a hex string needing at least 48 hex digits (24 bytes), else DESedeKeySpec
		// throws InvalidKeyException; bytes beyond 24 are ignored.
		this.keySpec = new DESedeKeySpec(ByteUtils.hexStringToByteArray(key));
		this.ivSpec = new IvParameterSpec(new byte[] { 0, 0, 0, 0, 0, 0, 0, 0 });
		this.keyFactory = SecretKeyFactory.getInstance("DESede");
		this.secretKey = keyFactory.generateSecret(keySpec);
		this.cipher = Cipher.getInstance(padding);
	}

	/**
	 * Decrypts the block kept by the last encryptData, so the result is the hex of the 8
	 * digest-derived bytes; null if nothing was encrypted yet or decryption fails.
	 */
	public String decryptData() {
		if (this.encryptedBlock != null) {
			try {
				cipher.init(Cipher.DECRYPT_MODE, this.secretKey, ivSpec);
				byte[] result = cipher.doFinal(this.encryptedBlock);
				return ByteUtils.byteArrayToHexString(result);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return null;
	};

	/**
	 * With PKCS5 padding the 8-byte input becomes 16 ciphertext bytes, a full padding block
	 * included, and with NOPadding exactly 8; either way only the first 8 are returned.
	 */
	public byte[] encryptData(byte[] rawInfo) throws Exception {
		byte[] tmpInfo = encryptBaseData(rawInfo);

		cipher.init(Cipher.ENCRYPT_MODE, secretKey, ivSpec);
		encryptedBlock = cipher.doFinal(tmpInfo);

		byte[] result = new byte[8];
		System.arraycopy(encryptedBlock, 0, result, 0, 8);

		return result;
	}

	public byte[] encryptData(String rawInfo) throws Exception {
		// Uses the platform default charset, so the digest input can vary across devices for
		// non-ASCII text.
		byte[] tmpbyte = rawInfo.getBytes();
		return encryptData(tmpbyte);
	}

	public byte[] decryptNormalData(byte[] rawInfo) {
		return this.decryptNormalData(rawInfo, true);
	}

	/**
	 * Returns null on any failure whatever the flag, which only decides whether the stack trace is
	 * printed.
	 */
	public byte[] decryptNormalData(byte[] rawInfo, boolean printException) {
		byte[] Info = null;
		try {
			this.cipher.init(Cipher.DECRYPT_MODE, secretKey, ivSpec);
			Info = this.cipher.doFinal(rawInfo);
		} catch (Exception ex) {
			if (printException)
				ex.printStackTrace();
			else
				Info = null;
		}
		return Info;
	}

	public String encryptNormalData(String data) throws Exception {
		cipher.init(Cipher.ENCRYPT_MODE, secretKey, ivSpec);
		byte[] result = cipher.doFinal(data.getBytes());
		// Base64.DEFAULT ends output with a newline and breaks lines at 76 characters; trim drops
		// only the outer whitespace, so long results keep inner line breaks.
		return new String(Base64.encode(result, Base64.DEFAULT)).trim();
	}

	public byte[] encryptNormalData(byte[] rawInfo) throws Exception {
		cipher.init(Cipher.ENCRYPT_MODE, secretKey, ivSpec);
		return cipher.doFinal(rawInfo);
	};

	// First 8 bytes of the SHA-1 digest, each XORed with 0xA5
	public byte[] encryptBaseData(byte[] rawInfo) throws Exception {
		byte[] bytValue = new byte[8];
		MessageDigest md = MessageDigest.getInstance("SHA-1");

		md.reset();
		md.update(rawInfo);

		byte[] digest = md.digest();

		for (int i = 0; i < 8; i++) {
			// For example digest byte 0x00 gives 0xA5 and 0xFF gives 0x5A.
			bytValue[i] = (byte) (digest[i] ^ 0xA5);
		}

		return bytValue;
	}

	@Override
	public String toString() {
		if (encryptedBlock != null)
			return ByteUtils.byteArrayToHexString(encryptedBlock);
		else
			return "NULL";
	}

	public static String encode(String data) throws Exception {
		DESedeKeySpec dks = new DESedeKeySpec("".getBytes());
		SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("desede");
		SecretKey securekey = keyFactory.generateSecret(dks);
		Cipher cipher = Cipher.getInstance("desede/CBC/PKCS7Padding");
		// The IV is eight ASCII '0' bytes (0x30), not zero bytes, so decode must use this same IV
		// to reverse encode.
		IvParameterSpec iv = new IvParameterSpec("00000000".getBytes());
		cipher.init(Cipher.ENCRYPT_MODE, securekey, iv);
		byte[] bt = cipher.doFinal(data.getBytes("utf-8"));
		String strs = Base64.encodeToString(bt, Base64.DEFAULT);
		return strs;
	}

	public static String decode(String istr) throws Exception {
		DESedeKeySpec dks = new DESedeKeySpec("".getBytes());
		SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("desede");
		SecretKey securekey = keyFactory.generateSecret(dks);
		Cipher cipher = Cipher.getInstance("desede/CBC/PKCS7Padding");
		IvParameterSpec iv = new IvParameterSpec("00000000".getBytes());
		cipher.init(Cipher.DECRYPT_MODE, securekey, iv);
		// Reverses encode: Base64 first, then decryption with the identical key, IV and padding.
		byte[] re = Base64.decode(istr, Base64.DEFAULT);
		byte[] bt = cipher.doFinal(re);
		return new String(bt, "utf-8");
	}

	public static String decodeString(String encryptedData, String encryKey) {
		String rawDataString = "";
		String encryKey1 = "";
		String encryKey2 = "";

		// encryKey needs at least 16 characters; this runs outside the try, so a shorter key
		// throws StringIndexOutOfBoundsException to the caller.
		encryKey1 = encryKey.substring(0, 8);
		encryKey2 = encryKey.substring(8, 16);

		byte[] rawData = ByteUtils.hexStringToByteArray(encryptedData);
		try {

			// Decrypt with key1, encrypt with key2, decrypt with key1 undoes encryString's chain
			// in reverse order; the hex must decode to a multiple of 8 bytes.
			byte[] decrypted = desDecrypt(desEncrypt(desDecrypt(rawData, encryKey1), encryKey2), encryKey1);
			int lastByte = decrypted[decrypted.length - 1];
			// Strips the padding encryString added: last byte 0x03 drops three bytes, while 0x08
			// falls to the else branch and drops eight.
			if (lastByte < 8) {
				rawDataString = ByteUtils.byteArrayToHexString(Arrays.copyOf(decrypted,
						decrypted.length - lastByte));
			} else {
				rawDataString = ByteUtils.byteArrayToHexString(Arrays.copyOf(decrypted,
						decrypted.length - 8));
			}
		} catch (Exception e) {
			// On failure the empty hex string still goes to hexStringToString below.
			rawDataString = "";
			e.printStackTrace();
		}
		return ByteUtils.hexStringToString(rawDataString);

	}

	public static String encryString(String srcString) {
		String realString = ByteUtils.strTo16(srcString);
		byte[] rawData = ByteUtils.hexStringToByteArray(realString);
		byte[] paddedData;
		// srcString.length() % 8 lies in 0..7, so len is 1..8; for "hello" (5 characters) len is
		// 3, appending three 0x03 bytes to reach 8.
		int len = 8 - srcString.length() % 8;

		paddedData = new byte[rawData.length + len];
		if (len == 8 || len == 0) {
			paddedData[rawData.length] = (byte) 0x08;
			paddedData[rawData.length + 1] = (byte) 0x08;
			paddedData[rawData.length + 2] = (byte) 0x08;
			paddedData[rawData.length + 3] = (byte) 0x08;
			paddedData[rawData.length + 4] = (byte) 0x08;
			paddedData[rawData.length + 5] = (byte) 0x08;
			paddedData[rawData.length + 6] = (byte) 0x08;
			paddedData[rawData.length + 7] = (byte) 0x08;
		} else if (len == 4) {
			paddedData[rawData.length] = (byte) 0x04;
			paddedData[rawData.length + 1] = (byte) 0x04;
			paddedData[rawData.length + 2] = (byte) 0x04;
			paddedData[rawData.length + 3] = (byte) 0x04;
		} else if (len == 3) {
			paddedData[rawData.length] = (byte) 0x03;
			paddedData[rawData.length + 1] = (byte) 0x03;
			paddedData[rawData.length + 2] = (byte) 0x03;
		} else if (len == 2) {
			paddedData[rawData.length] = (byte) 0x02;
			paddedData[rawData.length + 1] = (byte) 0x02;
		} else if (len == 1) {
			paddedData[rawData.length] = (byte) 0x01;
		} else if (len == 5) {
			paddedData[rawData.length] = (byte) 0x05;
			paddedData[rawData.length + 1] = (byte) 0x05;
			paddedData[rawData.length + 2] = (byte) 0x05;
			paddedData[rawData.length + 3] = (byte) 0x05;
			paddedData[rawData.length + 4] = (byte) 0x05;
		} else if (len == 6) {
			paddedData[rawData.length] = (byte) 0x06;
			paddedData[rawData.length + 1] = (byte) 0x06;
			paddedData[rawData.length + 2] = (byte) 0x06;
			paddedData[rawData.length + 3] = (byte) 0x06;
			paddedData[rawData.length + 4] = (byte) 0x06;
			paddedData[rawData.length + 5] = (byte) 0x06;
		} else if (len == 7) {
			paddedData[rawData.length] = (byte) 0x07;
			paddedData[rawData.length + 1] = (byte) 0x07;
			paddedData[rawData.length + 2] = (byte) 0x07;
			paddedData[rawData.length + 3] = (byte) 0x07;
			paddedData[rawData.length + 4] = (byte) 0x07;
			paddedData[rawData.length + 5] = (byte) 0x07;
			paddedData[rawData.length + 6] = (byte) 0x07;
		}
		// The copy fills only indexes below rawData.length, so the padding bytes written above
		// survive.
		for (int i = 0; i < rawData.length; i++) {
			paddedData[i] = rawData[i];
		}


		ByteUtils.hexStringToString(realString);
		String encryptedString = "";
		try {

			// The 16-character random string supplies both keys: its first 8 characters are key1,
			// its last 8 key2.
			String encryKey = EncryptionFilter.get().getStringRandom(16);
			String encryKey1 = encryKey.substring(0, 8);
			String encryKey2 = encryKey.substring(8);
			byte[] encryptedData = desEncrypt(desDecrypt(desEncrypt(paddedData, encryKey1), encryKey2), encryKey1);
			// Output is the hex ciphertext, then the full 16-character key, then its first 8
			// characters again, 24 characters beyond the hex.
			encryptedString = ByteUtils.byteArrayToHexString(encryptedData) + encryKey + encryKey.substring(0, 8);

		} catch (Exception e) {
			e.printStackTrace();
			encryptedString = "";
		}

		return encryptedString;
	}

	/**
	 * Single DES uses only the first 8 UTF-8 bytes of encryKey, and with NOPadding the input
	 * length must be a multiple of 8.
	 */
	public static byte[] desEncrypt(byte[] rawKey, String encryKey) throws Exception {
		Cipher cipher = Cipher.getInstance("DES/CBC/NOPadding");
		DESKeySpec desKeySpec = new DESKeySpec(encryKey.getBytes("UTF-8"));
		SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
		SecretKey secretKey = keyFactory.generateSecret(desKeySpec);
		IvParameterSpec ivSpec = new IvParameterSpec(new byte[] { 0, 0, 0, 0, 0, 0, 0, 0 });
		cipher.init(Cipher.ENCRYPT_MODE, secretKey, ivSpec);
		return cipher.doFinal(rawKey);
	}

	public static byte[] desDecrypt(byte[] rawKey, String encryKey) throws Exception {
		Cipher cipher = Cipher.getInstance("DES/CBC/NOPadding");
		DESKeySpec desKeySpec = new DESKeySpec(encryKey.getBytes("UTF-8"));
		SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
		SecretKey secretKey = keyFactory.generateSecret(desKeySpec);
		IvParameterSpec ivSpec = new IvParameterSpec(new byte[] { 0, 0, 0, 0, 0, 0, 0, 0 });
		cipher.init(Cipher.DECRYPT_MODE, secretKey, ivSpec);
		return cipher.doFinal(rawKey);
	}

	/**
	 * The password's UTF-8 form must be at least 24 bytes, and key must be a multiple of 8 bytes;
	 * the plaintext comes back as hex.
	 */
	public static String desDecryptVI(byte[] key, String passWord) throws Exception {
		Cipher cipher = Cipher.getInstance("DESede/CBC/NOPadding");
		DESedeKeySpec desKeySpec = new DESedeKeySpec(passWord.getBytes("utf-8"));
		SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DESede");
		SecretKey secretKey = keyFactory.generateSecret(desKeySpec);
		IvParameterSpec ivSpec = new IvParameterSpec(new byte[] { 0, 0, 0, 0, 0, 0, 0, 0 });
		cipher.init(Cipher.DECRYPT_MODE, secretKey, ivSpec);
		byte[] mm = cipher.doFinal(key);
		return ByteUtils.byteArrayToHexString(mm);
	}

	/**
	 * Same rules as desDecryptVI in the other direction: key at least 24 bytes, rawKey a multiple
	 * of 8.
	 */
	public static byte[] encodevi(byte[] rawKey, byte[] key) throws Exception {
		DESedeKeySpec desKeySpec = new DESedeKeySpec(key);
		SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DESede");
		SecretKey secretKey = keyFactory.generateSecret(desKeySpec);
		Cipher cipher = Cipher.getInstance("DESede/CBC/NOPadding");
		IvParameterSpec ivSpec = new IvParameterSpec(new byte[] { 0, 0, 0, 0, 0, 0, 0, 0 });
		cipher.init(Cipher.ENCRYPT_MODE, secretKey, ivSpec);
		return cipher.doFinal(rawKey);
	}


	/**
	 * The string returned is mSN, iMEI, mSN joined; QRCodeEncrypt hex-decodes it, so 48 hex digits
	 * give 24 key bytes, e.g. a 16-character mSN and 16-character iMEI make 48.
	 */
	public static String buildEncryptKey(String mSN, String iMEI) {
		StringBuilder key = new StringBuilder();

		int restKeySize = 48 - mSN.length() * 2 - iMEI.length();

		key.append(mSN + iMEI);
		for (int i = 0; i < restKeySize; i++) {
			key.append("");
		}

		key.append(mSN);
		return key.toString();
	}

	/**
	 * Returns mSN twice; for a 24-byte key after hex decoding, mSN needs at least 24 hex digits.
	 */
	public static String buildDecryptKey(String mSN) {
		StringBuilder key = new StringBuilder();

		int restKeySize = 48 - mSN.length() * 2;

		key.append(mSN);
		for (int i = 0; i < restKeySize; i++) {
			key.append("");
		}

		key.append(mSN);
		return key.toString();
	}

	public static String QRCodeEncrypt(String machineSN, String iMEI, String data) {
		String key = buildEncryptKey(machineSN, iMEI);
		try {
			DESedeKeySpec desKeySpec = new DESedeKeySpec(ByteUtils.hexStringToByteArray(key));
			IvParameterSpec ivSpec = new IvParameterSpec(new byte[] { 0, 0, 0, 0, 0, 0, 0, 0 });
			SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DESede");
			SecretKey secretKey = keyFactory.generateSecret(desKeySpec);
			Cipher cipher = Cipher.getInstance("DESede/CBC/PKCS5Padding");
			cipher.init(Cipher.ENCRYPT_MODE, secretKey, ivSpec);
			// data is turned into hex by strTo16 and back into bytes before encryption; PKCS5
			// output is always a whole number of 8-byte blocks.
			byte[] encryData = cipher.doFinal(ByteUtils.hexStringToByteArray(ByteUtils.strTo16(data)));
			data = ByteUtils.byteArrayToHexString(encryData);
			return data;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	public static String QRCodeDecrypt(String machineSN, String data) {
		String key = buildDecryptKey(machineSN);
		try {
			DESedeKeySpec desKeySpec = new DESedeKeySpec(ByteUtils.hexStringToByteArray(key));
			IvParameterSpec ivSpec = new IvParameterSpec(new byte[] { 0, 0, 0, 0, 0, 0, 0, 0 });
			SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DESede");
			SecretKey secretKey = keyFactory.generateSecret(desKeySpec);
			Cipher cipher = Cipher.getInstance("DESede/CBC/PKCS5Padding");
			cipher.init(Cipher.DECRYPT_MODE, secretKey, ivSpec);
			// Returns the plaintext bytes as hex, not as text.
			data = ByteUtils.byteArrayToHexString(cipher.doFinal(ByteUtils.hexStringToByteArray(data)));
			return data;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}


	public static String RsaEncrypt(String data, String publicKey) {
		// Decoding runs outside the try, so a malformed Base64 key throws IllegalArgumentException
		// instead of returning an empty string.
		byte[] publicKeyBuf = Base64.decode(publicKey, Base64.DEFAULT);
		try {
			X509EncodedKeySpec x509KeySpec = new X509EncodedKeySpec(publicKeyBuf);
			KeyFactory keyFactory = KeyFactory.getInstance("RSA");
			RSAPublicKey key = (RSAPublicKey) keyFactory.generatePublic(x509KeySpec);
			// PKCS#1 v1.5 takes at most modulus bytes minus 11, e.g. 245 bytes for a 2048-bit key;
			// longer input fails and returns an empty string.
			Cipher cipher = Cipher.getInstance("RSA/None/PKCS1Padding");
			cipher.init(Cipher.ENCRYPT_MODE, key);
			data = ByteUtils.byteArrayToHexString(cipher.doFinal(data.getBytes("UTF-8")));
		} catch (Exception e) {
			data = "";
		}
		return data;
	}


	public static String rsaEncrypt(byte[] plainText, String base64PubKeyString) {
		RSAPublicKey pub = null;
		// Also outside the try, so bad Base64 propagates to the caller.
		byte[] encoded = Base64.decode(base64PubKeyString, Base64.NO_WRAP);

		X509EncodedKeySpec keySpec = new X509EncodedKeySpec(encoded);
		try {
			KeyFactory keyFactory = KeyFactory.getInstance("RSA");
			pub = (RSAPublicKey) keyFactory.generatePublic(keySpec);
		} catch (Exception e) {
			e.printStackTrace();
		}

		byte[] encryptedText = null;
		// With null or empty input, or a key that failed to parse, encryption is skipped and null
		// goes to encodeHex.
		if (plainText != null && plainText.length > 0 && pub != null) {
			try {
				Cipher cipher = Cipher.getInstance("RSA");

				cipher.init(Cipher.ENCRYPT_MODE, pub);
				encryptedText = cipher.doFinal(plainText);
			} catch (Exception e) {
				e.printStackTrace();
			}

		}

		return ByteUtils.encodeHex(encryptedText);
	}




	/**
	 * The key must be 32, 48 or 64 hex digits for AES-128, 192 or 256, and the data a multiple of
	 * 16 bytes; no padding is removed, so trailing pad bytes remain in the string.
	 */
	public static String aesDecode(String srcData, String key) throws Exception  {
		String str;

		byte[] result = string2ByteArr(srcData);
		byte[] keyBytes = ByteUtils.hexStringToByteArray(key);
		SecretKeySpec skeySpec1 = new SecretKeySpec(keyBytes, "AES");
		Cipher cipher = Cipher.getInstance("AES/CBC/NOPadding");
		IvParameterSpec ivSpec = new IvParameterSpec(new byte[] { 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 });
		cipher.init(Cipher.DECRYPT_MODE, skeySpec1, ivSpec);
		result = cipher.doFinal(result);
		str = new String(result, "utf-8");
		return str;
	}

	public static byte [] string2ByteArr(String srcData) {
		// An odd-length input drops its last character; "0aFF" gives {0x0A, (byte) 0xFF}, where
		// parseInt's 255 casts to -1, and non-hex text throws NumberFormatException.
		byte [] result = new byte[srcData.length() / 2];
		for (int i = 0; i < result.length; i++) {
			String ss = srcData.substring(2*i, 2*i+2);
			result[i] = (byte) Integer.parseInt(ss, 16);
		}
		return result;
	}

	// Little-endian int from the first four bytes
	public static int toInt(byte[] bytes) {
		int value = 0;
		for (int i = 0; i < 4; i++) {
			// bytes {0x01, 0x02, 0x00, 0x00} give 0x0201 = 513; the array needs at least 4 bytes.
			value += (bytes[i] & 0xFF) << i * 8;
		}
		return value;
	}
}
