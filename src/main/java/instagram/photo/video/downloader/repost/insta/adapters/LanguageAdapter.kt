/*
 * Lists languages as rows of a greeting and a name, themed dark or light, and draws a gradient on
 * the text of the selected code. Rows are built from three parallel lists indexed by position.
 * Tapping a row stores its code in selected and redraws every row, so the highlight moves to the
 * new choice. Callers can read selected to get the chosen code.
 */
package instagram.photo.video.downloader.repost.insta.adapters

import android.graphics.LinearGradient
import android.graphics.Shader
import android.text.StaticLayout
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import instagram.photo.video.downloader.repost.insta.R
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.textColorResource

/**
 * langCodes, langNames and langHello are matched by index, and only langCodes sets the count, so
 * the other two lists must be at least as long.
 */
class LanguageAdapter(
    private val isDarkMode: Boolean,
    private val langCodes: List<String>,
    private val langNames: List<String>,
    private val langHello: List<String>,
    var selected: String,
    private val colorPrimary: Int,
    private val colorPrimaryDark: Int
) : RecyclerView.Adapter<LanguageAdapter.LangViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LangViewHolder {
        // The layout is picked from the dark flag and not from viewType, so every row uses the
        // same layout.
        if (isDarkMode) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.lang_item_dark, parent, false)
            return LangViewHolder(view)
        } else {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.lang_item, parent, false)
            return LangViewHolder(view)
        }

    }

    override fun getItemCount(): Int {
        return langCodes.size
    }

    override fun onBindViewHolder(holder: LangViewHolder, position: Int) {
        // Holders are marked not recyclable, so each one is bound for a single row and not handed
        // to another position.
        holder.setIsRecyclable(false)
        holder.bindItem(langCodes[position], langNames[position], langHello[position])
    }

    inner class LangViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bindItem(code: String, name: String, hello: String) {
            try {
                // The shaders and text colours are reset first, so a row that is no longer
                // selected loses its gradient and goes back to white or grey.
                itemView.findViewById<TextView>(R.id.helloLang).paint.shader = null
                itemView.findViewById<TextView>(R.id.langName).paint.shader = null
                if (isDarkMode) {
                    itemView.findViewById<TextView>(R.id.helloLang).textColorResource = R.color.white
                    itemView.findViewById<TextView>(R.id.langName).textColorResource = R.color.white
                } else {
                    itemView.findViewById<TextView>(R.id.helloLang).textColorResource = R.color.grey
                    itemView.findViewById<TextView>(R.id.langName).textColorResource = R.color.grey
                }

                if (code == selected) {
                    if (isDarkMode) {
                        itemView.backgroundResource = R.drawable.gradient_bordered_button_bg_1dp_dark
                    } else {
                        itemView.backgroundResource = R.drawable.gradient_bordered_button_bg_1dp
                    }
                    // The gradient runs horizontally from x 0 to the measured width of the name,
                    // with CLAMP holding the end colours beyond it. For a name that measures 120
                    // px, it goes from colorPrimary at the left edge to colorPrimaryDark at 120
                    // px.
                    val textShader: Shader = LinearGradient(
                        0f,
                        0f,
                        StaticLayout.getDesiredWidth(
                            name,
                            itemView.findViewById<TextView>(R.id.langName).paint
                        ),
                        0F,
                        intArrayOf(colorPrimary, colorPrimaryDark),
                        floatArrayOf(0f, 1f),
                        Shader.TileMode.CLAMP
                    )
                    itemView.findViewById<TextView>(R.id.langName).textColorResource = R.color.colorPrimary
                    itemView.findViewById<TextView>(R.id.helloLang).textColorResource = R.color.colorPrimary
                    itemView.findViewById<TextView>(R.id.langName).paint.shader = textShader

                    // The greeting gets its own gradient measured on its own text and paint, so it
                    // spans the greeting's width and not the name's width.
                    val textShader2: Shader = LinearGradient(
                        0f,
                        0f,
                        StaticLayout.getDesiredWidth(
                            hello,
                            itemView.findViewById<TextView>(R.id.helloLang).paint
                        ),
                        0F,
                        intArrayOf(colorPrimary, colorPrimaryDark),
                        floatArrayOf(0f, 1f),
                        Shader.TileMode.CLAMP
                    )
                    itemView.findViewById<TextView>(R.id.helloLang).paint.shader = textShader2


                }
                itemView.findViewById<TextView>(R.id.helloLang).text = hello
                itemView.findViewById<TextView>(R.id.langName).text = name
                itemView.findViewById<ConstraintLayout>(R.id.langItem).setOnClickListener {
                    // notifyDataSetChanged rebinds every row, so the old selection loses its
                    // highlight and the new one gains it in the same pass.
                    selected = code
                    notifyDataSetChanged()
                }
            } catch (e : Exception) {
            }
        }
    }
}
