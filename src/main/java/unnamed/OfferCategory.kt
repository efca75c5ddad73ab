/*
 * Defines the fixed set of offer categories the app can show, each with a localized title, a
 * localized subtitle and an icon drawable. The enum holds no state, so every call to title or
 * subtitle needs a Context and reads the string resources again. Only POLL_FISH_SURVEY puts a
 * runtime value into its subtitle; every other constant returns a fixed string resource.
 */
package unnamed

import android.content.Context

import com.quadalin.R

/**
 * Declaration order sets each constant's ordinal and the order of values(), so reordering
 * constants changes both.
 */
enum class OfferCategory {
    AD {
        override fun title(context: Context): String =
            context.resources.getString(R.string.watch_ad_title)

        override fun subtitle(context: Context): String =
            context.resources.getString(R.string.watch_ad_info_subtitle)

        // iconRes is a getter with a constant body, so each constant returns the same drawable id
        // every time and stores no field.
        override val iconRes: Int get() = R.drawable.ic_watch_ad_white
    },
    CAPTCHA {
        override fun title(context: Context): String =
            context.resources.getString(R.string.captcha_title)

        override fun subtitle(context: Context): String =
            context.resources.getString(
                R.string.captcha_info_subtitle
            )

        // CAPTCHA pairs the captcha strings with a calendar-tick icon, so its icon name does not
        // match its title resource.
        override val iconRes: Int get() = R.drawable.ic_calendar_tick_done
    },
    OFFERWALL {
        override fun title(context: Context): String =
            context.resources.getString(R.string.tasks)

        override fun subtitle(context: Context): String =
            context.resources.getString(
                R.string.fullfill_requirements
            )

        // OFFERWALL and POLL_FISH_SURVEY return the same survey icon, so a caller cannot tell
        // those two categories apart by iconRes alone.
        override val iconRes: Int get() = R.drawable.ic_survey_icon
    },
    REFFER_A_FRIEND {
        override fun title(context: Context): String =
            context.resources.getString(R.string.invite_friend_title)

        override fun subtitle(context: Context): String =
            context.resources.getString(
                R.string.invite_friend_info_subtitle_dialog
            )

        override val iconRes: Int get() = R.drawable.ic_invite_friends
    },
    LEADERBOARD_REWARD {
        override fun title(context: Context): String =
            context.resources.getString(R.string.leaderboard_reward)

        override fun subtitle(context: Context): String =
            context.resources.getString(
                R.string.leaderboard_reward_desc
            )

        // REFFER_A_FRIEND, LEADERBOARD_REWARD and LEADERBOARD_REWARD_MULTIPLE all return
        // ic_invite_friends, so a new icon for one of them must be changed in that constant only.
        override val iconRes: Int get() = R.drawable.ic_invite_friends
    },
    LEADERBOARD_REWARD_MULTIPLE {
        override fun title(context: Context): String =
            context.resources.getString(R.string.leaderboard_reward_multiple)

        override fun subtitle(context: Context): String =
            context.resources.getString(
                R.string.leaderboard_reward_desc_multiple
            )

        override val iconRes: Int get() = R.drawable.ic_invite_friends
    },
    CHEST_SPEED_UP {
        override fun title(context: Context): String =
            context.resources.getString(R.string.speed_up_title)

        override fun subtitle(context: Context): String =
            context.resources.getString(
                R.string.speed_up_subtitle
            )

        override val iconRes: Int get() = R.drawable.ic_blue_chest_unlocked
    },
    POLL_FISH_SURVEY {
        override fun title(context: Context): String =
            context.resources.getString(R.string.survey)

        // The subtitle fills the survey_received format string with a credit count. The count is
        // read from UserSession.config at each call and falls back to 30 when config or
        // pollfishCredits is null; for example, with no config loaded the subtitle shows 30.
        override fun subtitle(context: Context): String =
            context.resources.getString(
                R.string.survey_received,
                UserSession.config?.pollfishCredits ?: 30
            )

        override val iconRes: Int get() = R.drawable.ic_survey_icon
    },
    GIVVY_GAME {
        override fun title(context: Context): String =
            context.resources.getString(R.string.givvy_game_title)

        override fun subtitle(context: Context): String =
            context.resources.getString(
                R.string.givvy_game_info_subtitle
            )

        override val iconRes: Int get() = R.drawable.ic_givvies_active
    },
    MEMORY_GAME {
        override fun title(context: Context): String =
            context.resources.getString(R.string.memory_game_title)

        override fun subtitle(context: Context): String =
            context.resources.getString(
                R.string.memory_game_info_subtitle
            )

        override val iconRes: Int get() = R.drawable.ic_cardback
    },
    OUR_OFFERS {
        override fun title(context: Context): String =
            context.resources.getString(R.string.our_offers)

        override fun subtitle(context: Context): String =
            context.resources.getString(
                R.string.our_offers_info_subtitle
            )

        override val iconRes: Int get() = R.drawable.offerwall_option_our_offer_background
    },
    BUBBLE {
        // Context.getString resolves through the context's resources, so these constants give the
        // same text as those that call context.resources.getString.
        override fun title(context: Context): String =
            context.getString(R.string.bubbles_tutorial_title)

        override fun subtitle(context: Context): String =
            context.getString(R.string.bubble_tutorial_desc)
        override val iconRes: Int
            get() = R.drawable.ic_bubbles
    },
    PUZZLE {
        override fun title(context: Context): String =
            context.getString(R.string.puzzle_tutorial_title)

        override fun subtitle(context: Context): String =
            context.getString(R.string.puzzle_tutorial_body)
        override val iconRes: Int
            get() = R.drawable.ic_puzzle
    },
    TIC_TAC_TOE {
        override fun title(context: Context): String =
            context.resources.getString(R.string.tic_tac_toe_game)

        override fun subtitle(context: Context): String =
            context.resources.getString(
                R.string.tic_tac_toe_desc
            )

        override val iconRes: Int
            get() = R.drawable.ic_tic_tac_toe
    },
    RECTANGLE {
        override fun title(context: Context): String =
            context.getString(R.string.rect_game_tutorial_title)

        override fun subtitle(context: Context): String =
            context.getString(R.string.rect_game_tutorial_body)

        override val iconRes: Int
            get() = R.drawable.ic_rectangles
    },
    LOCAL_OFFERS {
        override fun title(context: Context): String =
            context.resources.getString(R.string.other_offers)

        override fun subtitle(context: Context): String =
            context.resources.getString(
                R.string.other_offers_info_subtitle
            )

        override val iconRes: Int get() = R.drawable.ic_local_offerss
    };


    /**
     * title, subtitle and iconRes are abstract, so every constant must override all three, and a
     * new constant that skips one will not compile.
     */
    abstract fun title(context: Context): String
    abstract fun subtitle(context: Context): String
    abstract val iconRes: Int
}
