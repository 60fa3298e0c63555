/*
 * RSA encryption and decryption with PKCS#1 v1.5 padding, with keys and ciphertext passed as
 * Base64 text. Encryption takes an X.509-encoded public key, and decryption takes a PKCS#8-encoded
 * private key. Any failure in either direction is logged through Logger and does not throw, so
 * callers receive a string in every case.
 */
package app.util;

import java.security.KeyFactory;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

public class RsaUtils {

    public static final String TAG = "RSAUtils";

    /**
     * A Base64 X.509 public key used by rsaEncryptDefault. Its text includes embedded newlines.
     */
    public static final String PUBLIC_KEY = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQC3S1GVmZaA9e+XlcjHRvTjr8yW\n" +
                                             "NkY0orkSVLgrEKHIF/4AC2HYbqUneavxza/iM5UR10RWxeHMT+8neHL51820sxv2\n" +
                                             "dcqdw84oQ3xlUVhgD7BwuHaw3bGu2VGjKnbXOTSi/FcHR4O4bSdZZIuJzq3pkgoh\n" +
                                             "egTXfu6f5S+r71kHRwIDAQAB\n";

    public static byte[] base64Decode(String text) {
        // NO_WRAP means encoding adds no line breaks, so the output is one line.
        return android.util.Base64.decode(text, android.util.Base64.NO_WRAP);
    }

    public static String base64Encode(byte[] res) {
        return android.util.Base64.encodeToString(res, android.util.Base64.NO_WRAP);
    }

    public static String rsaDecrypt(String text, String key) {
        byte[] keyBuff = base64Decode(key);
        byte[] encryptedText = base64Decode(text);
        // If decryption fails, this one-element array is what gets returned, so the caller
        // receives a one-character string instead of an exception.
        byte[] result = new byte[1];
        try {
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            // The key must be Base64 of PKCS#8 bytes. The cast assumes the factory builds an RSA
            // private key, which the "RSA" factory does.
            RSAPrivateKey privateKey = (RSAPrivateKey) keyFactory.generatePrivate(new PKCS8EncodedKeySpec(keyBuff));
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, privateKey);

            result = cipher.doFinal(encryptedText);
        } catch (Throwable e) {
            Logger.error(TAG, "decypt error " + e);
        }

        // The plaintext bytes are turned into text with the platform default charset, while
        // encryption uses UTF-8. The two match on platforms whose default is UTF-8.
        return new String(result);
    }

    public static String rsaEncryptDefault(String text) {
        return rsaEncrypt(text, PUBLIC_KEY);
    }

    public static String rsaEncrypt(String text, String key) {
        byte[] keyBuff = base64Decode(key);
        byte[] result = new byte[1];
        try {
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            X509EncodedKeySpec x509KeySpec = new X509EncodedKeySpec(keyBuff);
            RSAPublicKey publicKey = (RSAPublicKey) keyFactory.generatePublic(x509KeySpec);
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, publicKey);

            // With a key of n bytes, PKCS#1 padding limits the input to n − 11 bytes. For a
            // 1024-bit key that is 117 UTF-8 bytes, and longer text makes doFinal throw, which is
            // caught below.
            result = cipher.doFinal(text.getBytes("utf-8"));

        } catch (Throwable e) {
            Logger.error(TAG, "encryptToBase64 error " + e);
        }

        // On failure this encodes the one-byte fallback array, so the result is a short Base64
        // string rather than null.
        return base64Encode(result);
    }

}
