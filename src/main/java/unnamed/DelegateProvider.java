/*
 * A Provider that can be handed out before its real source exists: setDelegate attaches that
 * source once, and get forwards to it.
 */
package unnamed;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DelegateProvider<T> implements Provider<T> {
   public Provider<T> delegate;

   // The delegate may only be set once.
   public static <T> void setDelegate(Provider<T> provider, Provider<T> delegate) {
      // A null delegate is rejected before anything is stored.
      Preconditions.checkNotNull(delegate);
      // The provider passed in must be a DelegateProvider, or this cast throws ClassCastException.
      DelegateProvider target = (DelegateProvider)provider;
      Provider current = target.delegate;
      if(current != null) {
         throw new IllegalStateException();
      } else {
         target.delegate = delegate;
      }
   }

   @Override
   public final T get() {
      Provider current = this.delegate;
      if(current == null) {
         // Calling get before setDelegate has run fails here rather than returning null.
         throw new IllegalStateException();
      } else {
         return (T) current.get();
      }
   }
}
