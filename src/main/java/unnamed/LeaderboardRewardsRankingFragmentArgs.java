/*
 * Reads rewardId and position from the ranking screen's argument bundle, the keys
 * LeaderboardRewardsDirections writes, and can write them back. fromBundle always puts both keys
 * into the map, using null and 0 when the bundle lacks them, so each getter finds its key and
 * toBundle always writes both. Running toBundle and then fromBundle returns the same values.
 */
package unnamed;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import java.util.HashMap;

/** Safe Args arguments of leaderboardRewardRankingsFragment (as the navigation Safe Args generator writes them). */
public class LeaderboardRewardsRankingFragmentArgs implements NavArgs {
    private final HashMap arguments = new HashMap();

    /**
     * Only fromBundle creates instances, which guarantees both keys.
     */
    private LeaderboardRewardsRankingFragmentArgs() {
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static LeaderboardRewardsRankingFragmentArgs fromBundle(@NonNull Bundle bundle) {
        LeaderboardRewardsRankingFragmentArgs __result = new LeaderboardRewardsRankingFragmentArgs();
        // Set before reading so Bundle can resolve any class-typed values it unpacks.
        bundle.setClassLoader(LeaderboardRewardsRankingFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("rewardId")) {
            // A key holding null gives null here, the same as a missing key.
            __result.arguments.put("rewardId", bundle.getString("rewardId"));
        } else {
            __result.arguments.put("rewardId", null);
        }
        if (bundle.containsKey("position")) {
            __result.arguments.put("position", bundle.getInt("position"));
        } else {
            __result.arguments.put("position", 0);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getRewardId() {
        return (String) arguments.get("rewardId");
    }

    @SuppressWarnings("unchecked")
    public int getPosition() {
        // Never unboxes a null, since fromBundle always stores an Integer.
        return (int) arguments.get("position");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        // A null rewardId is written as a key with a null value, so reading it back finds the key
        // and gets null.
        __result.putString("rewardId", (String) arguments.get("rewardId"));
        __result.putInt("position", (int) arguments.get("position"));
        return __result;
    }
}
