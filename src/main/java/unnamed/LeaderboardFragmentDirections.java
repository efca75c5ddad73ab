/*
 * Builds the navigation request from the leaderboard screen to its rewards screen with one
 * optional int, position. The action stores set values in a map, and NavController.navigate reads
 * getActionId and getArguments from it. An unset position goes out as 0, the same default
 * LeaderboardRewardsFragmentArgs.fromBundle uses when the key is missing.
 */
package unnamed;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.quadalin.R;

import java.util.HashMap;

/** Safe Args directions of leaderboardFragment (as the navigation Safe Args generator writes them). */
public class LeaderboardFragmentDirections {
    private LeaderboardFragmentDirections() {
    }

    @NonNull
    public static ActionLeaderboardFragmentToLeaderboardRewardsFragment actionLeaderboardFragmentToLeaderboardRewardsFragment() {
        return new ActionLeaderboardFragmentToLeaderboardRewardsFragment();
    }

    public static class ActionLeaderboardFragmentToLeaderboardRewardsFragment implements NavDirections {
        /**
         * A key is present only after its setter ran; getArguments and getPosition use that to
         * tell set from unset.
         */
        private final HashMap arguments = new HashMap();

        private ActionLeaderboardFragmentToLeaderboardRewardsFragment() {
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public ActionLeaderboardFragmentToLeaderboardRewardsFragment setPosition(int position) {
            // Stored boxed; returning this lets the call chain straight into navigate.
            this.arguments.put("position", position);
            return this;
        }

        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            // Both branches write an int, e.g. with no setPosition call the bundle carries
            // position 0.
            if (arguments.containsKey("position")) {
                int position = (int) arguments.get("position");
                __result.putInt("position", position);
            } else {
                __result.putInt("position", 0);
            }
            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.toLeaderboardRewardsFragment;
        }

        @SuppressWarnings("unchecked")
        public int getPosition() {
            // Same default as getArguments, so the getter and the bundle agree.
            return arguments.containsKey("position") ? (int) arguments.get("position") : 0;
        }
    }
}
