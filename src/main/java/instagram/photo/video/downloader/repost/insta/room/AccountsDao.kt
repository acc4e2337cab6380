/*
 * Reads and writes the account table with blocking calls that return each matching row as a list.
 */
package instagram.photo.video.downloader.repost.insta.room

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import instagram.photo.video.downloader.repost.insta.model.Account

@Dao
interface AccountsDao {

    @Query("SELECT * FROM account")
    fun getAll(): List<Account>

    @Query("SELECT * FROM account WHERE type IN (:type)")
    fun getByType(type: Int): List<Account>

    /**
     * A substring LIKE that ignores ASCII case; any % or _ inside cookie also acts as a wildcard.
     */
    @Query("SELECT * FROM account WHERE cookie LIKE '%' || :cookie || '%' ")
    fun getForCookie(cookie: String): List<Account>

    @Query("SELECT * FROM account WHERE uid IN (:uid)")
    fun getForUid(uid: Int): List<Account>

    /** A new login to a saved account (same handle and type) replaces its row; the new row id is returned. */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(account: Account): Long


    @Update
    fun updateAccounts(vararg account: Account)

    @Delete
    fun delete(account: Account)

    /**
     * Sets handle and name to the same value on every row whose id_fb equals id exactly.
     */
    @Query("UPDATE account SET handle= :name, name=:name WHERE id_fb==:id")
    fun updateFacebookName(id: String, name: String)

    @Query("UPDATE account SET cookie = :cookie WHERE uid = :id")
    fun updateInstaCookie(id: Int, cookie: String)
}
