/*
 * Builds RS256-signed JSON Web Tokens that identify the device, reading the device ID and country
 * from SharedPrefUtil. Each token method turns base64 PKCS#8 text into an RSA private key and
 * signs claims that expire 120 minutes after issue. getJwtToken and getJwtTokenUserCred cache
 * their token and issue time in shared preferences under separate keys, and sign a new token only
 * when the stored issue time is more than 3,000,000 ms old. getHashTagAnalysisJwtToken signs a new
 * token on every call. If the key can't be built, any of the three returns without signing.
 */
package instagram.photo.video.downloader.repost.insta.hashtags

import android.os.Build
import android.util.Base64
import android.util.Log
import instagram.photo.video.downloader.repost.insta.utils.SharedPrefUtil
import io.jsonwebtoken.Jwts
import io.jsonwebtoken.SignatureAlgorithm
import java.security.GeneralSecurityException
import java.security.KeyFactory
import java.security.PrivateKey
import java.security.spec.KeySpec
import java.security.spec.PKCS8EncodedKeySpec
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * Only the log tag is held here; cached tokens live in SharedPrefUtil, so every instance shares
 * them.
 */
class RSATokenGenerator {

    val TAG = "RSATokenGenerator"

    /**
     * Decodes the base64 text and parses it as a PKCS#8 key; a bad key spec makes generatePrivate
     * throw InvalidKeySpecException, which callers catch as GeneralSecurityException.
     */
    @Throws(GeneralSecurityException::class)
    private fun getPrivateKey(): PrivateKey {

        var keyFactory: KeyFactory = KeyFactory.getInstance("RSA")
        // Below API 24, the factory comes from the provider named "BC"; from API 24 on, the
        // default RSA provider is used.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            keyFactory = KeyFactory.getInstance("RSA", "BC")
        }

        // PKCS#8, base64: a setting (JVM property), never a key in the code.
        val privateKeyPem = System.getProperty("stories.jwt.privateKey", "")

        val privateKeyBytes: ByteArray = Base64.decode(privateKeyPem, Base64.DEFAULT)

        val keySpec: KeySpec = PKCS8EncodedKeySpec(privateKeyBytes)
        return keyFactory.generatePrivate(keySpec)
    }

    /**
     * Same steps as getPrivateKey, but the key text is the literal below, and only
     * getJwtTokenUserCred uses it.
     */
    @Throws(GeneralSecurityException::class)
    private fun getPrivateKeyUser(): PrivateKey {

        var keyFactory: KeyFactory = KeyFactory.getInstance("RSA")
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            keyFactory = KeyFactory.getInstance("RSA", "BC")
        }

        val privateKeyPem =
            "YOUR_USER_PRIVATE_KEY_BASE64"
        val privateKeyBytes: ByteArray = Base64.decode(privateKeyPem, Base64.DEFAULT)
        val keySpec: KeySpec = PKCS8EncodedKeySpec(privateKeyBytes)
        return keyFactory.generatePrivate(keySpec)
    }

    fun getJwtToken(): String {
        val sharedPrefUtil = SharedPrefUtil.getInstance()

        Log.d(TAG, "getJwtToken: device id " + sharedPrefUtil!!.getString("DEVICE_ID"))

        val tokenExpirationTimeMinutes = 120L
        // 120 minutes is 7,200,000 ms, added to nowActual for the exp claim.
        val tokenExpirationTimeMillis = TimeUnit.MINUTES.toMillis(tokenExpirationTimeMinutes)
        val nowActual = System.currentTimeMillis()
        val issuedAt = Date(nowActual)

        val expirationTime = Date(nowActual + tokenExpirationTimeMillis)
        var token: String


        // The cached token is read before the age check so it is what gets returned when no new
        // one is signed. Example: prevIAT 1,000,000 and now 4,000,000 give a diff of exactly
        // 3,000,000, not above the limit, so the token expiring at 8,200,000 is reused; a reused
        // token always has at least 70 minutes left. A clock set back gives a negative diff and
        // also reuses.
        val prevIAT = sharedPrefUtil.getLong("IAT")!!
        token = sharedPrefUtil.getString("JWT_TOKEN", "")!!

        Log.d("456__","prevIAT $prevIAT nowActual $nowActual diff ${nowActual-prevIAT}")
        Log.d("456__", "getJwtToken: ${(nowActual - prevIAT) > 3000000L}")

        // Reuse the cached token until it is older than 50 minutes
        if((nowActual - prevIAT) > 3000000L){

            var privateKey: PrivateKey? = null
            try {
                privateKey = getPrivateKey()
            } catch (e: GeneralSecurityException) {
                e.printStackTrace()
            }

            // The IAT stays unchanged here, so the next call tries to sign again.
            if (privateKey == null) {
                return token
            }

            // Claims match getJwtTokenUserCred; only the audience differs.
            token = Jwts.builder()
                .claim("device_id", sharedPrefUtil.getString("DEVICE_ID", ""))
                .claim("package_id", "story.reels.downloader.video")
                .claim("country", sharedPrefUtil.getString("COUNTRY", ""))
                .claim("version", 47)
                .claim("platform", "Android")
                .setIssuedAt(issuedAt)
                .setExpiration(expirationTime)
                .signWith(privateKey, SignatureAlgorithm.RS256)
                .setAudience("instore")
                .compact()

            // The saved IAT is the same instant as the iat claim, so cache age equals token age.
            sharedPrefUtil.saveString("JWT_TOKEN", token)
            sharedPrefUtil.saveLong("IAT", nowActual)
        }
        return token
    }

    /**
     * Same cache-and-refresh steps as getJwtToken, but with getPrivateKeyUser, the JWT_TOKEN_USER
     * and IAT_USER keys and audience "app-sessions", so the two tokens refresh independently.
     */
    fun getJwtTokenUserCred(): String? {
        val sharedPrefUtil = SharedPrefUtil.getInstance()

        Log.d(TAG, "getJwtToken: device id " + sharedPrefUtil!!.getString("DEVICE_ID"))

        val tokenExpirationTimeMinutes = 120L
        val tokenExpirationTimeMillis = TimeUnit.MINUTES.toMillis(tokenExpirationTimeMinutes)
        val nowActual: Long = System.currentTimeMillis()
        val issuedAt = Date(nowActual)

        val expirationTime = Date(nowActual + tokenExpirationTimeMillis)
        var token: String? = null


        val prevIAT: Long = sharedPrefUtil.getLong("IAT_USER")!!
        token = sharedPrefUtil.getString("JWT_TOKEN_USER", "")

        Log.d("456__","prevIAT $prevIAT nowActual $nowActual diff ${nowActual-prevIAT}")
        Log.d("456__", "getJwtToken: ${(nowActual - prevIAT) > 3000000L}")

        if((nowActual - prevIAT) > 3000000L){
            var privateKey: PrivateKey? = null
            try {
                privateKey = getPrivateKeyUser()

            } catch (e: GeneralSecurityException) {
                e.printStackTrace()
            }

            if (privateKey == null) {
                return token
            }

            token = Jwts.builder()
                .claim("device_id", sharedPrefUtil.getString("DEVICE_ID", ""))
                .claim("package_id", "story.reels.downloader.video")
                .claim("country", sharedPrefUtil.getString("COUNTRY", ""))
                .claim("version", 47)
                .claim("platform", "Android")
                .setIssuedAt(issuedAt)
                .setExpiration(expirationTime)
                .signWith(privateKey, SignatureAlgorithm.RS256)
                .setAudience("app-sessions")
                .compact()

            sharedPrefUtil.saveString("JWT_TOKEN_USER", token)
            sharedPrefUtil.saveLong("IAT_USER", nowActual)
        }
        return token
    }

    /**
     * Uses the same key as getJwtToken, but the token holds only device_id, caption and the times,
     * with no audience.
     */
    fun getHashTagAnalysisJwtToken(caption:String): String? {
        val sharedPrefUtil = SharedPrefUtil.getInstance()

        Log.d(TAG, "getJwtToken: device id " + sharedPrefUtil!!.getString("DEVICE_ID"))

        val tokenExpirationTimeMinutes = 120L
        val tokenExpirationTimeMillis = TimeUnit.MINUTES.toMillis(tokenExpirationTimeMinutes)
        val nowActual = System.currentTimeMillis()
        val issuedAt = Date(nowActual)

        val expirationTime = Date(nowActual + tokenExpirationTimeMillis)
        // The token carries the caption, so it is made for each call and kept out of the
        // JWT_TOKEN/IAT cache of getJwtToken.
        var token: String? = ""

        var privateKey: PrivateKey? = null
        try {
            privateKey = getPrivateKey()

        } catch (e: GeneralSecurityException) {
            e.printStackTrace()
        }

        // Nothing is cached here, so a failed key returns the initial value of token.
        if (privateKey == null) {
            return token
        }

        token = Jwts.builder()
            .claim("device_id", sharedPrefUtil.getString("DEVICE_ID", ""))
            .claim("caption", caption)
            .setIssuedAt(issuedAt)
            .setExpiration(expirationTime)
            .signWith(privateKey, SignatureAlgorithm.RS256)
            .compact()
        return token
    }
}
