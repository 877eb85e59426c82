/*
 * Abstract generic base whose only constructor passes the caller's map from keys to value
 * collections unchanged to the superclass constructor.
 */
package unnamed;

import com.google.common.annotations.GwtCompatible;

import java.util.Collection;
import java.util.Map;

@GwtCompatible(emulated = true)
public abstract class MapBackedMultimap<K, V> extends com.google.common.collect.g<K, V> {
  public MapBackedMultimap(Map<K, Collection<V>> map) {
    super(map);
  }
}
