/*
 * Callback for a click on a possibly null view at an integer position.
 */
package elrerex.storymaker.listeners

import android.view.View

interface OnClick {
    fun clickEvent(view: View?, pos: Int)
}
