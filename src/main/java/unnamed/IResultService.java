/*
 * Remote Android interface through which a string and a Bundle are sent along with a
 * ResultCallback2 callback.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface IResultService extends IInterface {

    public void sendResult(String str, Bundle bundle, ResultCallback2 resultCallback2) throws RemoteException;
}
