/*
 * One zzczo is built at class initialization and shared through both the public field and
 * getInstance.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzczo;

public final class SharedInstanceHolder
{
  public static final zzczo instance = new zzczo();

  public static zzczo getInstance()
  {
    return instance;
  }
}
