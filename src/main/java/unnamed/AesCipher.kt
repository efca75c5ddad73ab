/*
 * Turns a text key into an AES key by hashing its UTF-8 bytes with MD5, encrypts strings to
 * lowercase hex, and decrypts hex back to text, both with AES/ECB/PKCS7Padding. encrypt takes its
 * key from the caller, while decrypt always derives its key from a fixed string in the code. A
 * round trip therefore works only when encrypt was given that same string.
 */
package unnamed

import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

object AesCipher {

    fun deriveKey(Key: String): SecretKeySpec {
        val md = MessageDigest.getInstance("MD5")
        val hashedKey = md.digest(Key.toByteArray(StandardCharsets.UTF_8))
        return SecretKeySpec(hashedKey, "AES")
    }


    /**
     * Each byte becomes two lowercase hex digits, e.g. bytes 0x0A, 0xFF give "0aff", so the output
     * is twice the ciphertext length.
     */
    private fun ByteArray.toHex() = joinToString("") { "%02x".format(it) }

    fun encrypt(string: String, Key: String): String {
        try {
            val key = deriveKey(Key)
            val cipher: Cipher = Cipher.getInstance("AES/ECB/PKCS7Padding")
            cipher.init(Cipher.ENCRYPT_MODE, key)
            val encryptedBytes = cipher.doFinal(string.toByteArray(StandardCharsets.UTF_8))

            return encryptedBytes.toHex()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Any exception, such as an unavailable cipher, is printed and yields an empty string
        // instead of being thrown.
        return ""
    }

    fun hexToBytes(hexString: String): ByteArray {
        val len = hexString.length / 2
        val data = ByteArray(len)
        for (i in 0 until len) {
            val start = i * 2
            val d1 = hexString.substring(start, start + 2).toInt(16).toByte()
            data[i] = d1
        }
        return data
    }

    fun decrypt(hexString: String): String {
        val cipher: Cipher = Cipher.getInstance("AES/ECB/PKCS7Padding")
        val key = deriveKey("YOUR_DECRYPTION_KEY")
        cipher.init(Cipher.DECRYPT_MODE, key)
        val dec = cipher.doFinal(hexToBytes(hexString))
        return String(dec)
    }
}
