/*
 * Lists reward and limit messages, each resolving its own title and description from the given
 * Context's resources at call time. Callers pick an entry and ask it for text. Nothing is cached,
 * so the strings follow that context's current configuration. Some entries return an empty string
 * for one or both texts, and two entries share identical strings, so their text alone does not
 * tell them apart.
 */
package unnamed

import android.content.Context
import com.quadalin.R

enum class RewardMessage {

    TIMING {
        override fun title(context: Context): String =
            context.resources.getString(R.string.youve_just_won_3_givvy_credits_for_staying_in_the_app)
        // There is no description resource here, so callers get an empty string.
        override fun description(context: Context): String =
            ""
    },
    CALENDAR {
        override fun title(context: Context): String =
            context.resources.getString(R.string.youve_just_won_1_givvy_credits_for_participating_in_the_calendar_game)
        override fun description(context: Context): String =
            context.resources.getString(R.string.you_can_win_prizes_every_day_when_you_collect_your_calendar_game)
    },
    CHEST {
        override fun title(context: Context): String =
            context.resources.getString(R.string.youve_just_start_opening_a_chest)
        override fun description(context: Context): String =
            context.resources.getString(R.string.you_will_win_credits_for_every_chest_you_open)
    },
    CHEST_SPEED_UP {
        override fun title(context: Context): String =
            context.resources.getString(R.string.speed_up_title)
        override fun description(context: Context): String =
            context.resources.getString(R.string.watch_ad_to_decrease_time)
    },
    /**
     * MAX_ADS and MAX_OFFERWALL_ADS use distinct strings, unlike the two games-limit entries.
     */
    MAX_ADS {
        override fun title(context: Context): String =
            context.resources.getString(R.string.max_number_of_ads)
        override fun description(context: Context): String =
            context.resources.getString(R.string.you_watched_the_maximum_number_of_videos_for_today_please_back_tomorrow_to_watch_more_videos)
    },
    MAX_OFFERWALL_ADS {
        override fun title(context: Context): String =
            context.resources.getString(R.string.max_number_of_tasks)
        override fun description(context: Context): String =
            context.resources.getString(R.string.you_executed_the_maximum_number_of_tasks_for_today_please_back_tomorrow_to_execute_more_tasks)
    },
    MAX_GAMES {
        override fun title(context: Context): String =
            context.resources.getString(R.string.max_number_of_games)
        override fun description(context: Context): String =
            context.resources.getString(R.string.max_games_daily)
    },
    /**
     * Uses the same title and description resources as MAX_GAMES.
     */
    MAX_GAMES_TIC_TAC_TOE {
        override fun title(context: Context): String =
            context.resources.getString(R.string.max_number_of_games)
        override fun description(context: Context): String =
            context.resources.getString(R.string.max_games_daily)
    },
    /**
     * Both the title and the description are empty strings.
     */
    BADGE {
        override fun title(context: Context): String =
            ""
        override fun description(context: Context): String =
            ""
    };

    /**
     * Every entry must override both methods, and neither may return null.
     */
    abstract fun title(context: Context): String

    abstract fun description(context: Context): String
}
