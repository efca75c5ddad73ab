/*
 * Abstract binder-side base for the asset module service; its asInterface turns an IBinder into
 * that interface.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public abstract class AssetModuleServiceStub extends BinderStubBase implements AssetModuleService {
    public static AssetModuleService asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        } else {
            IInterface localInterface = binder.queryLocalInterface("com.google.android.play.core.assetpacks.protocol.IAssetModuleService");
            // A local implementation from this process is returned as is; any other binder is
            // wrapped in an AssetModuleServiceProxy, and a null binder gives null.
            return localInterface instanceof AssetModuleService ? (AssetModuleService) localInterface : new AssetModuleServiceProxy(binder);
        }
    }

    protected AssetModuleServiceStub() {
        super(null);
    }
}
