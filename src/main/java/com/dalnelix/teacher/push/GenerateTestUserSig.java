package com.dalnelix.teacher.push;

import android.util.Base64;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.Charset;
import java.util.Arrays;
import java.security.GeneralSecurityException;
import java.util.zip.Deflater;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Local UserSig for the Tencent IM / TRTC SDKs, used when the server sent none. It follows the
 * published TLS sig v2 format: an HMAC-SHA256 over the identity fields, wrapped in JSON, zlib
 * compressed and base64 encoded with '+', '/', '=' replaced by '*', '-', '_'. The secret key is a
 * placeholder, as the app's other keys are.
 */
public class GenerateTestUserSig {

    private static final long SDKAPPID = 1400326494;
    private static final long EXPIRETIME = 604800;
    private static final String SECRETKEY = "TRTC_SECRET_KEY_PLACEHOLDER";

    public static String genTestUserSig(String userId) {
        long time = System.currentTimeMillis() / 1000;
        String content = "TLS.identifier:" + userId + "\n"
                + "TLS.sdkappid:" + SDKAPPID + "\n"
                + "TLS.time:" + time + "\n"
                + "TLS.expire:" + EXPIRETIME + "\n";
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(SECRETKEY.getBytes(Charset.forName("UTF-8")), "HmacSHA256"));
            String sig = Base64.encodeToString(mac.doFinal(content.getBytes(Charset.forName("UTF-8"))), Base64.NO_WRAP);
            JSONObject json = new JSONObject();
            json.put("TLS.ver", "2.0");
            json.put("TLS.identifier", userId);
            json.put("TLS.sdkappid", SDKAPPID);
            json.put("TLS.expire", EXPIRETIME);
            json.put("TLS.time", time);
            json.put("TLS.sig", sig);
            Deflater deflater = new Deflater();
            deflater.setInput(json.toString().getBytes(Charset.forName("UTF-8")));
            deflater.finish();
            byte[] buffer = new byte[2048];
            int length = deflater.deflate(buffer);
            deflater.end();
            return Base64.encodeToString(Arrays.copyOf(buffer, length), Base64.NO_WRAP)
                    .replace('+', '*').replace('/', '-').replace('=', '_');
        } catch (JSONException | GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
