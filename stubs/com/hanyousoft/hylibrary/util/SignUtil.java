// Stand-in for the hylibrary SignUtil (the maker's own library, not published): HMAC-SHA1 signatures.
package com.hanyousoft.hylibrary.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class SignUtil {

    /**
     * Base64 (no wrap) of the HMAC-SHA1 of data under key; null if the JCE refuses.
     */
    public static String HmacSHA1(String data, String key) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            byte[] raw = mac.doFinal(data.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(raw, Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            LogUtil.e(e);
            return null;
        }
    }
}
