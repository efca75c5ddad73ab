/*
 * Defines the cards of an offer list. Each constant supplies the title, subtitle, reward text,
 * icon, text color, background and gradient a view needs to draw it. Titles and subtitles come
 * from string resources through the given Context; every other member returns a fixed value or
 * reads UserSession.config. Because getAmountText reads the shared config on each call, a card
 * rebuilt after UserSession.setConfig shows the new amount with no change to this enum. values()
 * returns the constants in declaration order.
 */
package unnamed

import android.content.Context
import com.quadalin.R

enum class OfferwallSection {

    /**
     * The reward text is fixed at 6 and ignores UserSession.config, unlike the eight config-backed
     * constants.
     */
    AD {
        override fun getTitle(context: Context): String = context.getString(R.string.watch_ad_title)

        override fun getSubtitle(context: Context): String =
            context.getString(R.string.watch_ad_info_subtitle)

        override fun getAmountText(): String =
            "6"

        override fun getIconRes(context: Context): Int = R.drawable.ic_watch

        // Returns a color resource id, not a color value, so callers must resolve it through a
        // Context before applying it. Every constant returns the same white id, and none reads the
        // Context argument.
        override fun getTextColor(context: Context): Int = android.R.color.white

        override fun getBackgroundRes(): Int =
            R.drawable.background_green_with_radius_24dp

        override fun getGradientRes(): Int = R.drawable.background_gradient_yellow_with_radius_4dp
    },
    CAPTCHA {
        override fun getTitle(context: Context): String = context.getString(R.string.captcha_title)
        override fun getSubtitle(context: Context): String =
            context.getString(R.string.captcha_info_subtitle)

        // The "" + prefix turns the value or its fallback into text: with no config this shows
        // "1", and a captchaCredits of 5 shows "5".
        override fun getAmountText(): String =
            "" + (UserSession.config?.captchaCredits ?: 1)

        // CAPTCHA, POLL_FISH_SURVEY and OFFERWALL share this icon drawable, so replacing the
        // drawable changes all three cards.
        override fun getIconRes(context: Context): Int = R.drawable.ic_survey_icon

        override fun getTextColor(context: Context): Int = android.R.color.white

        // BUBBLES uses the same red background drawable.
        override fun getBackgroundRes(): Int =
            R.drawable.background_red_with_radius_24dp

        override fun getGradientRes(): Int = R.drawable.background_gradient_blue_to_red
    },
    INVITE_FRIEND {
        override fun getTitle(context: Context): String =
            context.getString(R.string.invite_friend_title)

        override fun getSubtitle(context: Context): String =
            context.getString(R.string.invite_friend_info_subtitle)

        // The fallback is a range string, so with no config the card shows 130-850 rather than a
        // single number. The "" + prefix makes a String of whichever branch is taken.
        override fun getAmountText(): String =
            "" + (UserSession.config?.referralCellCoins ?: "130-850")

        override fun getIconRes(context: Context): Int = R.drawable.offerwall_option_invite_friend

        override fun getTextColor(context: Context): Int = android.R.color.white

        override fun getBackgroundRes(): Int =
            R.drawable.background_yellow_with_radius_24dp

        override fun getGradientRes(): Int = R.drawable.background_gradient_yellow_to_blue
    },
    POLL_FISH_SURVEY {
        override fun getTitle(context: Context) = context.getString(R.string.survey)
        override fun getSubtitle(context: Context): String =
            context.getString(R.string.survey_info)


        override fun getAmountText(): String =
            "" + (UserSession.config?.pollfishCredits ?: 300)

        override fun getIconRes(context: Context): Int = R.drawable.ic_survey_icon

        override fun getTextColor(context: Context): Int = android.R.color.white

        override fun getBackgroundRes(): Int =
            R.drawable.background_dark_light_purple_with_radius_24dp

        // CAPTCHA, POLL_FISH_SURVEY, PUZZLE and OFFERWALL all use this gradient drawable.
        override fun getGradientRes(): Int = R.drawable.background_gradient_blue_to_red
    },
    PUZZLE {
        override fun getTitle(context: Context): String = context.getString(R.string.puzzle_game_title)

        override fun getSubtitle(context: Context): String =
            context.getString(R.string.givvy_game_info_subtitle)


        // With no config the card shows 3, the same fallback as BUBBLES.
        override fun getAmountText(): String =
            "" + (UserSession.config?.puzzleGameCoins ?: 3)

        override fun getIconRes(context: Context): Int = R.drawable.ic_puzzle

        override fun getTextColor(context: Context): Int = android.R.color.white

        override fun getBackgroundRes(): Int =
            R.drawable.background_gold_with_radius_24dp

        override fun getGradientRes(): Int = R.drawable.background_gradient_blue_to_red

    },
    BUBBLES {
        override fun getTitle(context: Context): String =
            context.getString(R.string.bubbles_game_title)

        override fun getSubtitle(context: Context): String =
            context.getString(R.string.memory_game_info_subtitle)

        override fun getAmountText(): String =
            "" + (UserSession.config?.bubbleGameCoins ?: 3)

        override fun getIconRes(context: Context): Int = R.drawable.ic_bubbles

        override fun getTextColor(context: Context): Int = android.R.color.white

        override fun getBackgroundRes(): Int =
            R.drawable.background_red_with_radius_24dp

        override fun getGradientRes(): Int = R.drawable.background_gradient_yellow_with_radius_4dp
    },
    OFFERWALL {
        override fun getTitle(context: Context): String = context.getString(R.string.tasks)
        override fun getSubtitle(context: Context): String =
            context.getString(R.string.fullfill_requirements)

        // A fixed range text that does not depend on UserSession.config.
        override fun getAmountText(): String = "10-10000"

        override fun getIconRes(context: Context): Int = R.drawable.ic_survey_icon

        override fun getTextColor(context: Context): Int = android.R.color.white

        override fun getBackgroundRes(): Int =
            R.drawable.background_blue_green_with_radius_24dp

        override fun getGradientRes(): Int = R.drawable.background_gradient_blue_to_red
    },
    RECTANGLES {
        override fun getTitle(context: Context) = context.getString(R.string.rect_game_title)
        override fun getSubtitle(context: Context) = context.getString(R.string.tic_tac_toe_desc)
        // Follows the same pattern as the other config-backed cards, written as a block body. With
        // no config it shows 4.
        override fun getAmountText(): String {
            return "" +
                    (UserSession.config
                        ?.rectangleGameCoins ?: "4")
        }

        // These members use inferred return types, and each still matches its abstract signature;
        // for example, getTitle infers String from Context.getString.
        override fun getIconRes(context: Context) = R.drawable.ic_rectangles
        // RECTANGLES, LOCAL_OFFERS and OUR_OFFERS share this dark purple background and the
        // greenish gradient, so these three cards differ only in text and icon.
        override fun getBackgroundRes() = R.drawable.background_dark_purple_with_radius_24dp
        override fun getGradientRes() = R.drawable.background_gradient_greenish_with_radius_4dp
        override fun getTextColor(context: Context) = android.R.color.white
    },
    LOCAL_OFFERS {
        override fun getTitle(context: Context): String =
            context.getString(R.string.other_offers)

        override fun getSubtitle(context: Context): String =
            context.getString(R.string.other_offers_info_subtitle)

        // With no config the card shows 10.
        override fun getAmountText(): String =
            "" + (UserSession.config?.additionalOffersCoins ?: "10")

        override fun getIconRes(context: Context): Int = R.drawable.ic_local_offerss

        override fun getTextColor(context: Context): Int = android.R.color.white

        override fun getBackgroundRes(): Int =
            R.drawable.background_dark_purple_with_radius_24dp

        override fun getGradientRes(): Int = R.drawable.background_gradient_greenish_with_radius_4dp
    },
    OUR_OFFERS {
        override fun getTitle(context: Context): String =
            context.getString(R.string.our_offers)

        override fun getSubtitle(context: Context): String =
            context.getString(R.string.our_offers_info_subtitle)

        // With no config the card shows 250.
        override fun getAmountText(): String =
            "" + (UserSession.config?.additionalOfferwallCoins ?: "250")

        override fun getIconRes(context: Context): Int =
            R.drawable.offerwall_option_our_offer_background

        override fun getTextColor(context: Context): Int = android.R.color.white

        override fun getBackgroundRes(): Int =
            R.drawable.background_dark_purple_with_radius_24dp

        override fun getGradientRes(): Int = R.drawable.background_gradient_greenish_with_radius_4dp
    };

    /**
     * Every constant must override all seven abstract members, so adding one here requires an
     * override in each constant before the enum compiles.
     */
    abstract fun getTitle(context: Context): String
    abstract fun getSubtitle(context: Context): String
    /**
     * Returns the reward shown on the card. Config-backed sections read UserSession.config on
     * every call, so they pick up the latest setConfig. The fallback applies only when the config
     * or its field is null. A configured 0 shows as "0".
     */
    abstract fun getAmountText(): String
    /**
     * getIconRes and getTextColor take a Context that no constant uses; both return resource ids
     * directly.
     */
    abstract fun getIconRes(context: Context): Int
    abstract fun getTextColor(context: Context): Int
    /**
     * Both return drawable resource ids and take no Context, so they can be called without one.
     */
    abstract fun getBackgroundRes(): Int
    abstract fun getGradientRes(): Int
}
