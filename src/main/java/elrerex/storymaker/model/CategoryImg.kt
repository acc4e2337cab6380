/*
 * Gson-mapped record for one category image; every field defaults to null, so missing JSON keys
 * stay null.
 */
package elrerex.storymaker.model

import com.google.gson.annotations.SerializedName

data class CategoryImg(
    @SerializedName("id") var id: String? = null,
    @SerializedName("category") var category: String? = null,
    @SerializedName("image_url") var image_url: String? = null
)
