/*
 * Holds shared viewer state and builds an RS256-signed JWT cached in StoriesSharedPrefs.
 * getJwtToken reuses the stored token until 50 minutes after the stored issue time. After that it
 * signs a new token that expires 60 minutes after issue and saves both token and time. If no key
 * can be loaded, the stored token comes back unchanged.
 */
package com.calvetec.curatedstories.utils

import android.os.Build
import android.util.Base64
import com.calvetec.curatedstories.model.UsersWithStories
import com.calvetec.curatedstories.ui.stories.ViewStoriesActivity
import io.jsonwebtoken.Jwts
import io.jsonwebtoken.SignatureAlgorithm
import java.security.GeneralSecurityException
import java.security.Key
import java.security.KeyFactory
import java.security.spec.PKCS8EncodedKeySpec
import java.util.Date
import java.util.concurrent.TimeUnit

object CuratedStoriesUtil {

    /**
     * Reassignable class of the viewer to launch.
     */
    var storyViewerActivity: Class<*> = ViewStoriesActivity::class.java
    /**
     * Must be set before ViewStoriesActivity starts; its onDestroy resets it to null.
     */
    var stories: MutableList<UsersWithStories>? = null
    fun getJwtToken(): String?{
        val prefs = StoriesSharedPrefs.getInstance()
        val duration = TimeUnit.MINUTES.toMillis(60)
        var jwt = prefs.getString("JWT_TOKEN", "")

        val myTime: Long = System.currentTimeMillis()
        val getIat = Date(myTime)
        val getExpiryTime = Date(myTime + duration)
        // Stored issue time in milliseconds, which the !! requires to be non-null. With a token
        // issued at T, a call at T+49 min returns it, while one at T+51 min signs a new one.
        val jwtDuration = prefs.getLong("IAT")
        // regenerate the token once it is older than 50 minutes
        if(myTime - jwtDuration!! > (50 * 60 * 1000)) {
            var singingKey : Key? = null
            //get signing key

            try {
                val kf = KeyFactory.getInstance("RSA")

                // Below Android N, the factory is taken explicitly from the "BC" provider.
                val kf2: KeyFactory = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N)
                    KeyFactory.getInstance("RSA", "BC")
                else
                    kf


                // the signing key comes from the setting stories.jwt.privateKey (Base64 PKCS#8)
                val privKey = System.getProperty("stories.jwt.privateKey") ?: "PRIVATE_KEY_PLACEHOLDER"

                // The catch below handles only GeneralSecurityException.
                val spec = PKCS8EncodedKeySpec(Base64.decode(privKey, Base64.DEFAULT))
                singingKey = kf2.generatePrivate(spec)

            } catch (e: GeneralSecurityException) {
                e.printStackTrace()
            }

            // Neither token nor IAT is updated here, so the next call tries signing again.
            if (singingKey == null)
                return jwt

            val builder = Jwts.builder()
                .claim("platform","Android")
                .setIssuedAt(getIat)
                .setExpiration(getExpiryTime)
                .signWith(singingKey, SignatureAlgorithm.RS256)
                .setAudience("instore")
            jwt = builder.compact()
            // Token and issue time are saved only after signing succeeds.
            prefs.saveString("JWT_TOKEN", jwt)
            prefs.saveLong("IAT",myTime)
        }
        return  jwt
    }
}
