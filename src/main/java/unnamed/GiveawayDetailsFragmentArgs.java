/*
 * Converts the giveawayId argument of the giveaway details screen between a Bundle and a typed
 * object. The constructor is private, so instances come only from fromBundle.
 */
package unnamed;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import java.util.HashMap;

/** Safe Args arguments of detailedGiveawayFragment (as the navigation Safe Args generator writes them). */
public class GiveawayDetailsFragmentArgs implements NavArgs {
    private final HashMap arguments = new HashMap();

    private GiveawayDetailsFragmentArgs() {
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static GiveawayDetailsFragmentArgs fromBundle(@NonNull Bundle bundle) {
        GiveawayDetailsFragmentArgs __result = new GiveawayDetailsFragmentArgs();
        // Sets the class loader before reading, so values in the bundle are unpacked with this
        // app's classes.
        bundle.setClassLoader(GiveawayDetailsFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("giveawayId")) {
            String giveawayId;
            giveawayId = bundle.getString("giveawayId");
            __result.arguments.put("giveawayId", giveawayId);
        } else {
            // A missing key is stored as null, so fromBundle(b).toBundle() always carries
            // giveawayId, which is null when b lacked it.
            __result.arguments.put("giveawayId", null);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getGiveawayId() {
        // Returns null for a missing key and for an explicit null alike.
        return (String) arguments.get("giveawayId");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("giveawayId")) {
            String giveawayId = (String) arguments.get("giveawayId");
            __result.putString("giveawayId", giveawayId);
        } else {
            __result.putString("giveawayId", null);
        }
        return __result;
    }
}
