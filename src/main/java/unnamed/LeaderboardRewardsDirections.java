/*
 * Builds the navigation request from the rewards screen to its ranking screen. It carries a
 * nullable String rewardId and an int position, whose keys are the two
 * LeaderboardRewardsRankingFragmentArgs.fromBundle reads. Setters fill a map; getArguments turns
 * it into a bundle where unset values become null and 0, and getActionId gives the action
 * NavController follows.
 */
package unnamed;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.quadalin.R;

import java.util.HashMap;

/** Safe Args directions of leaderboardRewardsFragment (as the navigation Safe Args generator writes them). */
public class LeaderboardRewardsDirections {
    private LeaderboardRewardsDirections() {
    }

    @NonNull
    public static ActionLeaderboardRewardsToRanking actionLeaderboardRewardsToRanking() {
        return new ActionLeaderboardRewardsToRanking();
    }

    public static class ActionLeaderboardRewardsToRanking implements NavDirections {
        /**
         * A key exists only once its setter ran, even if the value set was null.
         */
        private final HashMap arguments = new HashMap();

        private ActionLeaderboardRewardsToRanking() {
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public ActionLeaderboardRewardsToRanking setRewardId(@Nullable String rewardId) {
            // null is a valid value and is stored under the key like any other.
            this.arguments.put("rewardId", rewardId);
            return this;
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public ActionLeaderboardRewardsToRanking setPosition(int position) {
            this.arguments.put("position", position);
            return this;
        }

        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("rewardId")) {
                String rewardId = (String) arguments.get("rewardId");
                __result.putString("rewardId", rewardId);
            } else {
                // An unset rewardId is still written, as a null string, so the receiver finds the
                // key and reads null.
                __result.putString("rewardId", null);
            }
            if (arguments.containsKey("position")) {
                int position = (int) arguments.get("position");
                __result.putInt("position", position);
            } else {
                // e.g. setRewardId("a") alone yields rewardId "a" and position 0.
                __result.putInt("position", 0);
            }
            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.toLeaderboardRewardRankingFragment;
        }

        @SuppressWarnings("unchecked")
        @Nullable
        public String getRewardId() {
            // HashMap.get returns null for an unset key, the same as an explicit null.
            return (String) arguments.get("rewardId");
        }

        @SuppressWarnings("unchecked")
        public int getPosition() {
            // Default 0 matches the bundle written by getArguments.
            return arguments.containsKey("position") ? (int) arguments.get("position") : 0;
        }
    }
}
