package unnamed;

/**
 * Provider whose target is supplied after construction through setDelegate.
 */
public final class DelegateProvider<T> implements ValueProvider<T> {
   public ValueProvider<T> delegate;

   // The delegate may only be set once.
   public static <T> void setDelegate(ValueProvider<T> provider, ValueProvider<T> delegate) {
      Checks.checkNotNull(delegate);
      // The cast assumes provider is a DelegateProvider; any other kind throws ClassCastException.
      DelegateProvider target = (DelegateProvider)provider;
      ValueProvider current = target.delegate;
      if(current != null) {
         throw new IllegalStateException();
      } else {
         target.delegate = delegate;
      }
   }

   @Override
   public final T get() {
      ValueProvider current = this.delegate;
      // Calling get before setDelegate throws IllegalStateException.
      if(current == null) {
         throw new IllegalStateException();
      } else {
         return (T) current.get();
      }
   }
}
