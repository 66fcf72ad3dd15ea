package lifecycle;

import androidx.lifecycle.LifecycleOwner;

/**
 * Provides a LifecycleOwner and an item type.
 */
public interface LifecycleHost {

  /**
   * @return the LifecycleOwner of this host.
   */
  LifecycleOwner getLifecycleOwner();

  /**
   * Reports which item type this host stands for.
   */
  int getItemType();

}
