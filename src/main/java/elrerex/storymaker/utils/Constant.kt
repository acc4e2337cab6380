package elrerex.storymaker.utils

/**
 * String constants whose values equal their own names, except LANGUAGE.
 */
object Constant {
    const val LANGUAGE = "LANGUAGE_DEVICE"
    const val IS_NIGHT_MODE = "IS_NIGHT_MODE"
    const val DEVICE_ID = "DEVICE_ID"
    const val SHOW_ADS = "SHOW_ADS"

}
