/*
 * Reads the int position from the rewards screen's argument bundle and can write it back.
 * fromBundle always stores a position, 0 when the key is missing, so getPosition and toBundle
 * always find a value to unbox.
 */
package unnamed;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

/** Safe Args arguments of leaderboardRewardsFragment (as the navigation Safe Args generator writes them). */
public class LeaderboardRewardsFragmentArgs implements NavArgs {
    private final HashMap arguments = new HashMap();

    /**
     * Only fromBundle creates instances, so the position key is always present.
     */
    private LeaderboardRewardsFragmentArgs() {
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static LeaderboardRewardsFragmentArgs fromBundle(@NonNull Bundle bundle) {
        LeaderboardRewardsFragmentArgs __result = new LeaderboardRewardsFragmentArgs();
        // Set before any read, since Bundle uses the given class loader when it unpacks stored
        // class-typed values.
        bundle.setClassLoader(LeaderboardRewardsFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("position")) {
            __result.arguments.put("position", bundle.getInt("position"));
        } else {
            // Matches the 0 that LeaderboardFragmentDirections writes when no position was set.
            __result.arguments.put("position", 0);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public int getPosition() {
        // Cannot unbox a null: both branches of fromBundle store an Integer.
        return (int) arguments.get("position");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        // fromBundle on this result gives back the same position.
        __result.putInt("position", (int) arguments.get("position"));
        return __result;
    }
}
