package com.dalnelix.teacher.utils;

import com.dalnelix.teacher.constants.Constant;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Request signature for the signed (HOST) API: lower-case hex MD5 of the data JSON followed by
 * the current partner key.
 */
public class SignUtil {

    public static String dataDealWith(String data) {
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            byte[] digest = md5.digest((data + Constant.PARTNER_KEY).getBytes(Charset.forName("UTF-8")));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
