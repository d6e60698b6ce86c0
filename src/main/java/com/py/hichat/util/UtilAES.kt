/*
 * Encrypts and decrypts strings with AES in CBC mode with zero-byte padding and stores the
 * ciphertext as Base64 without line breaks. There are two pairs of methods, and each pair has its
 * own fixed key and IV built from string literals, so text can only be decrypted by the pair that
 * encrypted it. Every method returns its input unchanged on any exception, so a failure gives back
 * the original text rather than an error.
 */
package com.py.hichat.util

import android.util.Base64

import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

class UtilAES {

    companion object {

        /**
         *  加密算法   CBC方式
         */
        fun encrypt(value: String): String {
            return try {
                val iv = "AES_KEY_16_BYTES".toByteArray()
                val zeroIv = IvParameterSpec(iv)
                val key = SecretKeySpec("AES_KEY_16_BYTES".toByteArray(), "AES")
                val cipher = Cipher.getInstance("AES/CBC/ZeroBytePadding")
                cipher.init(Cipher.ENCRYPT_MODE, key, zeroIv)
                // Kotlin's toByteArray uses UTF-8, so the plaintext is encrypted as its UTF-8
                // bytes.
                val encrypted = cipher.doFinal(value.toByteArray())
                Base64.encodeToString(encrypted, Base64.NO_WRAP)//此处使用BASE64做转码功能
            } catch (e: Exception) {
                value
            }

        }

        fun decrypt(encrypted: String): String {
            // Any exception, such as malformed Base64 or ciphertext whose length is not a multiple
            // of the block size, gives back the input string as is.
            return try {
                val iv = "AES_KEY_16_BYTES".toByteArray()
                val zeroIv = IvParameterSpec(iv)
                val key = SecretKeySpec("AES_KEY_16_BYTES".toByteArray(), "AES")
                val cipher = Cipher.getInstance("AES/CBC/ZeroBytePadding")
                cipher.init(Cipher.DECRYPT_MODE, key, zeroIv)
                //先用base64解密
                val encryptedBytes = Base64.decode(encrypted, Base64.NO_WRAP)
                var decryptedBytes = cipher.doFinal(encryptedBytes)
                // The bytes are read as UTF-8, matching how encrypt turned the text into bytes.
                String(decryptedBytes)
            } catch (e: Exception) {
                encrypted
            }

        }

        /**
         *  加密算法   CBC方式
         */
        fun encryptP(value: String): String {
            return try {
                // Differs from encrypt only in its IV and key literals, so its output cannot be
                // read by decrypt, only by decryptP.
                val iv = "0000000000000000".toByteArray()
                val zeroIv = IvParameterSpec(iv)
                val key = SecretKeySpec("AES_KEY_P_16BYTE".toByteArray(), "AES")
                val cipher = Cipher.getInstance("AES/CBC/ZeroBytePadding")
                cipher.init(Cipher.ENCRYPT_MODE, key, zeroIv)
                val encrypted = cipher.doFinal(value.toByteArray())
                Base64.encodeToString(encrypted, Base64.NO_WRAP)//此处使用BASE64做转码功能
            } catch (e: Exception) {
                value
            }

        }

        fun decryptP(encrypted: String): String {
            return try {
                val iv = "0000000000000000".toByteArray()
                val zeroIv = IvParameterSpec(iv)
                val key = SecretKeySpec("AES_KEY_P_16BYTE".toByteArray(), "AES")
                val cipher = Cipher.getInstance("AES/CBC/ZeroBytePadding")
                cipher.init(Cipher.DECRYPT_MODE, key, zeroIv)
                //先用base64解密
                val encryptedBytes = Base64.decode(encrypted, Base64.NO_WRAP)
                var decryptedBytes = cipher.doFinal(encryptedBytes)
                String(decryptedBytes)
            } catch (e: Exception) {
               encrypted
            }

        }
    }
}
