/*
 * Unbinds the service held by a ServiceBinder: it logs, unbinds the connection from the context,
 * runs onUnbound, clears the service and runs onServiceCleared, in that order.
 */
package unnamed;

import android.os.IInterface;

public final class ServiceUnbinder
        extends ServiceCallback
{
    public final ServiceBinder serviceHolder;

    public ServiceUnbinder(ServiceBinder holder)
    {
        this.serviceHolder = holder;
    }

    @Override
    public final void unbind()
    {
        // With no service set the call does nothing, so a second call after clearing is a no-op.
        if (ServiceBinder.getService(this.serviceHolder) != null)
        {
            ServiceBinder.getLogger(this.serviceHolder).info("Unbind from service.");
            ServiceBinder.getContext(this.serviceHolder).unbindService(ServiceBinder.getConnection(this.serviceHolder));
            ServiceBinder.onUnbound(this.serviceHolder);
            ServiceBinder.setService(this.serviceHolder, (IInterface) null);
            ServiceBinder.onServiceCleared(this.serviceHolder);
        }
    }
}
