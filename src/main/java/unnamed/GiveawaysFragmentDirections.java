/*
 * Builds the navigation directions that lead away from the giveaways screen. One goes to the
 * details screen and carries an optional giveaway id. The other goes to the finished giveaways
 * screen with no arguments. The private constructor leaves the two static factories as the only
 * way in.
 */
package unnamed;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.quadalin.R;

import java.util.HashMap;

/** Safe Args directions of giveawaysFragment (as the navigation Safe Args generator writes them). */
public class GiveawaysFragmentDirections {
    private GiveawaysFragmentDirections() {
    }

    @NonNull
    public static ActionGiveawaysFragmentToDetailsGiveawayFragment actionGiveawaysFragmentToDetailsGiveawayFragment() {
        return new ActionGiveawaysFragmentToDetailsGiveawayFragment();
    }

    @NonNull
    public static NavDirections actionGiveawaysFragmentToFinishedGiveawaysFragment() {
        // No arguments go with this action, only its id.
        return new ActionOnlyNavDirections(R.id.toFinishedGiveawaysFragment);
    }

    public static class ActionGiveawaysFragmentToDetailsGiveawayFragment implements NavDirections {
        /**
         * Holds only the arguments set so far, and getArguments turns them into a Bundle.
         */
        private final HashMap arguments = new HashMap();

        private ActionGiveawaysFragmentToDetailsGiveawayFragment() {
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public ActionGiveawaysFragmentToDetailsGiveawayFragment setGiveawayId(@Nullable String giveawayId) {
            // Returns this so the call can be chained onto the factory. A null id is accepted and
            // stored.
            this.arguments.put("giveawayId", giveawayId);
            return this;
        }

        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            // The key is written even when it was never set, as null, so the destination always
            // finds giveawayId in its Bundle.
            if (arguments.containsKey("giveawayId")) {
                String giveawayId = (String) arguments.get("giveawayId");
                __result.putString("giveawayId", giveawayId);
            } else {
                __result.putString("giveawayId", null);
            }
            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.toDetailsGiveawayFragment;
        }

        @SuppressWarnings("unchecked")
        @Nullable
        public String getGiveawayId() {
            return (String) arguments.get("giveawayId");
        }
    }
}
