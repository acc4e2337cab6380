/*
 * Gson-mapped reply that carries a list of CategoryImg under "msg" and a "code" string.
 */
package elrerex.storymaker.model

import com.google.gson.annotations.SerializedName

class CategoryResponse(
    @SerializedName("msg") var msg: ArrayList<CategoryImg>? = null,
    @SerializedName("code") var code: String? = null
)
