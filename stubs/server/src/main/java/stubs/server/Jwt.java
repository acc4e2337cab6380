// Stand-in (the replacement server): checks the RS256 JWTs the app signs for its backends (curated
// stories, hashtags, parser, song recognition) with the public half of the key setting.
package stubs.server;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.util.Base64;
import java.util.Map;

final class Jwt {
    private Jwt() {}

    static PublicKey publicKey(String base64) throws GeneralSecurityException {
        return KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Base64.getMimeDecoder().decode(base64)));
    }

    /**
     * Claims of a valid token ("Bearer " prefix allowed), or null when it is missing, malformed, not RS256,
     * badly signed or expired.
     */
    static Map<String, Object> verify(String token, PublicKey key) {
        if (token == null) return null;
        token = token.trim();
        if (token.regionMatches(true, 0, "Bearer ", 0, 7)) token = token.substring(7).trim();
        String[] parts = token.split("\\.");
        if (parts.length != 3) return null;
        try {
            Base64.Decoder d = Base64.getUrlDecoder();
            Map<String, Object> header = Json.parseObject(new String(d.decode(parts[0]), StandardCharsets.UTF_8));
            if (!"RS256".equals(header.get("alg"))) return null;
            Signature s = Signature.getInstance("SHA256withRSA");
            s.initVerify(key);
            s.update((parts[0] + "." + parts[1]).getBytes(StandardCharsets.US_ASCII));
            if (!s.verify(d.decode(parts[2]))) return null;
            Map<String, Object> claims = Json.parseObject(new String(d.decode(parts[1]), StandardCharsets.UTF_8));
            Object exp = claims.get("exp");
            if (!(exp instanceof Number) || ((Number) exp).longValue() * 1000L < System.currentTimeMillis()) return null;
            return claims;
        } catch (IllegalArgumentException | GeneralSecurityException e) {
            return null;
        }
    }
}
