/*
 * Callback contract: one call delivers an event's origin, its name and a Bundle of parameters.
 */
package unnamed;

import android.os.Bundle;

public abstract interface EventListener
{
  public abstract void onEvent(String origin, String name, Bundle params);
}
