/*
 * Encrypts and decrypts UTF-8 strings with AES in CBC mode with PKCS5 padding, and carries the
 * ciphertext as Base64 text without line breaks. It also keeps a 128-bit AES key in a
 * password-protected keystore file. generateAndStoreKey loads the existing file, adds the key
 * under the alias secretKeyAlias and writes the file back; loadKey reads that alias, and the Key
 * it returns feeds encrypt and decrypt. Apart from the null checks on the text arguments, each
 * method catches every failure and returns null or does nothing, so callers must check results.
 */
package app.core2;

import android.util.Base64;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.charset.Charset;
import java.security.Key;
import java.security.KeyStore;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;

import kotlin.jvm.internal.Intrinsics;

public abstract class AesCrypto {

	public static final SecureRandom secureRandom;

	static {
		secureRandom = new SecureRandom();
	}

	/**
	 * Reverses encrypt, so the same key and salt must be passed, because the salt is the CBC IV.
	 * With another IV the first block comes out garbled or the padding check fails. The method
	 * returns null on bad Base64, a wrong key, a wrong IV length or bad padding.
	 */
	public static String decrypt(Key secretKey, byte[] salt, String encrypted) {
		Intrinsics.checkNotNullParameter(encrypted, "encrypted");

		String value;

		try {
			Cipher cipher;
			byte[] encryptedEnc64;
			byte[] original;
			Charset charset;

			cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
			// AES has a 16-byte block, so salt must be exactly 16 bytes; any other length throws
			// here and the method returns null.
			cipher.init(Cipher.DECRYPT_MODE, secretKey, new IvParameterSpec(salt));
			// NO_WRAP matches encrypt, which writes Base64 without line breaks.
			encryptedEnc64 = Base64.decode(encrypted, Base64.NO_WRAP);
			original = cipher.doFinal(encryptedEnc64);
			charset = Charset.forName("UTF-8");
			value = new String(original, charset);
		} catch (Exception e) {
			value = null;
		}

		return value;
	}

	/**
	 * Example: a 5-byte UTF-8 string pads to one 16-byte block, which becomes 24 Base64
	 * characters, while 16 bytes of input pad to 32 bytes and 44 characters. The same 16-byte salt
	 * rule as decrypt applies, and a rejected key or salt gives null.
	 */
	public static String encrypt(Key secretKey, byte[] salt, String value) {
		Intrinsics.checkNotNullParameter(value, "value");

		String encrypted;

		try {
			Cipher cipher;
			Charset charset;
			byte[] byteArray;
			byte[] encryptedArray;

			cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
			cipher.init(Cipher.ENCRYPT_MODE, secretKey, new IvParameterSpec(salt));
			charset = Charset.forName("UTF-8");
			byteArray = value.getBytes(charset);
			//Output is an array of encrypted bytes
			encryptedArray = cipher.doFinal(byteArray);
			encrypted = Base64.encodeToString(encryptedArray, Base64.NO_WRAP);
		} catch (Exception e) {
			encrypted = null;
		}

		return encrypted;
	}

	/**
	 * Unlocks the file and the entry with the same password and returns the key under
	 * secretKeyAlias. It returns null if the file is missing or unreadable or the password fails;
	 * getKey itself gives null when the alias is absent.
	 */
	public static Key loadKey(File keyStoreFile) {
		Key key;

		try {
			KeyStore keyStore;
			FileInputStream inputStream;
			char[] loadPassword;
			char[] keyPassword;

			//Local keyStore file
			keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
			inputStream = new FileInputStream(keyStoreFile);
			loadPassword = "KEYSTORE_PASSWORD".toCharArray();
			try {
				keyStore.load(inputStream, loadPassword);
			} finally {
				// The finally closes the stream even when load throws, before the outer catch
				// turns the failure into null.
				inputStream.close();
			}
			keyPassword = "KEYSTORE_PASSWORD".toCharArray();
			key = keyStore.getKey("secretKeyAlias", keyPassword);
		} catch (Exception e) {
			key = null;
		}

		return key;
	}

	/**
	 * keyStoreFile must already exist as a readable keystore, since it is loaded first; a missing
	 * file throws and nothing is stored. An existing entry under secretKeyAlias is replaced, so
	 * text encrypted with the earlier key no longer decrypts with the key loadKey returns.
	 */
	public static void generateAndStoreKey(File keyStoreFile) {
		try {
			KeyGenerator keyGenerator = KeyGenerator.getInstance("AES");
			// Gives a 16-byte key; the 16-byte IV length comes from the AES block size, not from
			// this setting.
			keyGenerator.init(128);
			SecretKey secretKey = keyGenerator.generateKey();


			//Local keyStore file
			KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
			FileInputStream inputStream = new FileInputStream(keyStoreFile);
			char[] loadPassword = "KEYSTORE_PASSWORD".toCharArray();
			try {
				keyStore.load(inputStream, loadPassword);
			} finally {
				inputStream.close();
			}
			char[] keyPassword = "KEYSTORE_PASSWORD".toCharArray();
			// A secret key entry takes no certificate chain, hence null.
			keyStore.setKeyEntry("secretKeyAlias", secretKey, keyPassword, null);
			// Opening the output stream truncates the file; the whole keystore is already in
			// memory, so store writes all of it back.
			FileOutputStream outputStream = new FileOutputStream(keyStoreFile);
			char[] chars = "KEYSTORE_PASSWORD".toCharArray();
			try {
				keyStore.store(outputStream, chars);
			} finally {
				outputStream.close();
			}

		} catch (Exception e) {

		}
	}
}
