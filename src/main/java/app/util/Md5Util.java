/*
 * Returns the MD5 digest of a string's bytes, in the platform default charset, as lowercase hex
 * with two digits per byte: 32 characters for the 16-byte digest.
 */
package app.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Util {
	public final static String md5(String paramString) {
		String ret = "";

		MessageDigest localMessageDigest;
		try {
			localMessageDigest = MessageDigest.getInstance("MD5");
			localMessageDigest.update(paramString.getBytes());

			StringBuffer localStringBuffer = new StringBuffer();
			byte[] digest = localMessageDigest.digest();
			for (int i = 0; i < digest.length; i++) {
				int newInt;
				// Java bytes are signed, so adding 256 to a negative byte yields its unsigned
				// value. For example, -1 becomes 255, written "ff".
				if (digest[i] < 0) {
					newInt = (int)digest[i] + 256;
				} else {
					newInt = digest[i];
				}
				// Integer.toHexString drops leading zeros, so 10 would print as "a". The padding
				// turns it into "0a" and keeps every byte two characters wide.
				if (newInt < 16) {
					localStringBuffer.append("0");
				}
				localStringBuffer.append(Integer.toHexString(newInt));
			}

			ret = localStringBuffer.toString();
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}

		return ret;
	}
}
