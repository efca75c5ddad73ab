/*
 * Inflates a layout and returns its data binding from the shared static BindingMapper. When
 * inflation attaches to the parent, the binding covers the views inflation appended; otherwise it
 * covers the single returned root. The three-argument bind overloads both delegate to
 * defaultComponent.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

public class wa {
   public static BindingMapper defaultComponent;
   public static BindingComponent bindingComponent;

   public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToParent) {
      // This uses the static bindingComponent, which the static initializer sets to null.
      BindingComponent component = bindingComponent;
      return inflate(inflater, layoutId, parent, attachToParent, component);
   }

   public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToParent, BindingComponent component) {
      // Binding is attached only when a parent exists and attachToParent is true.
      boolean attached = false;
      if(parent != null) {
         if(attachToParent) {
            attached = true;
         }
      } else {
         attached = false;
      }

      int startChildren;
      if(attached) {
         // The child count is taken before inflating so the views added by inflation can be found
         // afterwards.
         startChildren = parent.getChildCount();
      } else {
         startChildren = 0;
      }

      // When attaching, LayoutInflater.inflate returns the parent and not the new view, which is
      // why the attached path binds the parent's new children.
      View root = inflater.inflate(layoutId, parent, attachToParent);
      Object binding;
      if(attached) {
         binding = bind(component, parent, startChildren, layoutId);
      } else {
         binding = bind(component, root, layoutId);
      }

      return (T) binding;
   }

   public static <T extends ViewDataBinding> T bind(BindingComponent component, View[] roots, int layoutId) {
      return (T) defaultComponent.getBinding(component, roots, layoutId);
   }

   public static <T extends ViewDataBinding> T bind(BindingComponent component, View root, int layoutId) {
      return (T) defaultComponent.getBinding(component, root, layoutId);
   }

   // Binds the views that inflation appended to the parent after startChildren.
   public static <T extends ViewDataBinding> T bind(BindingComponent component, ViewGroup parent, int startChildren, int layoutId) {
      int childCount = parent.getChildCount();
      // For example, if the parent had 2 children and inflation added 3, childCount is 5 and
      // addedCount is 3, so children 2 to 4 are bound together. A single added view is bound on
      // its own.
      int addedCount = childCount - startChildren;
      Object binding;
      if(addedCount == 1) {
         int lastIndex = childCount + -1;
         View child = parent.getChildAt(lastIndex);
         binding = bind(component, child, layoutId);
      } else {
         View[] added = new View[addedCount];

         for(int i = 0; i < addedCount; ++i) {
            View child = parent.getChildAt(i + startChildren);
            added[i] = child;
         }

         binding = bind(component, added, layoutId);
      }

      return (T) binding;
   }

   public static BindingComponent getBindingComponent() {
      return bindingComponent;
   }

   static {
      defaultComponent = new DefaultBindingMapper();
      bindingComponent = null;
   }
}
