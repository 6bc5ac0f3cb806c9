/*
 * A map whose values are held through soft references, so the garbage collector may clear them
 * under memory pressure while the keys stay strongly held. Each value is wrapped in a SoftValue
 * registered with one ReferenceQueue. Every public operation first drains that queue to delete
 * entries whose values were cleared, and lookups unwrap the reference before returning.
 */
package unnamed;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.SoftReference;
import java.util.AbstractMap;
import java.util.AbstractSet;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class SoftValueMap extends AbstractMap
    implements Map
{
    /**
     * Remembers its key so that a cleared reference pulled from the queue can be matched back to
     * its map entry.
     */
    private static class SoftValue extends SoftReference
    {

        public Object key;

        static SoftValue create(Object key, Object value, ReferenceQueue referencequeue)
        {
            return createIfNotNull(key, value, referencequeue);
        }

        private static SoftValue createIfNotNull(Object key, Object value, ReferenceQueue referencequeue)
        {
            // A null value gets no wrapper, so put(key, null) stores a null mapping that
            // containsKey still reports.
            if (value == null)
            {
                return null;
            } else
            {
                return new SoftValue(key, value, referencequeue);
            }
        }

        private SoftValue(Object key, Object value, ReferenceQueue referencequeue)
        {
            super(value, referencequeue);
            this.key = key;
        }
    }

    private ReferenceQueue referenceQueue;
    private Map map;
    public Set entrySet()
    {
        expungeStaleEntries();
        // The returned entries expose the referents, not the SoftValue wrappers.
        return new AbstractSet()
        {
            public Iterator iterator()
            {
                final Iterator it = map.entrySet().iterator();
                return new Iterator()
                {
                    public boolean hasNext()
                    {
                        return it.hasNext();
                    }

                    public Object next()
                    {
                        final Map.Entry e = (Map.Entry)it.next();
                        return new AbstractMap.SimpleEntry(e.getKey(), deref(e.getValue()))
                        {
                            public Object setValue(Object value)
                            {
                                super.setValue(value);
                                // Writes a new wrapper into the backing entry and returns the
                                // previous referent, which is null if it was already cleared.
                                return deref(e.setValue(SoftValue.create(getKey(), value, referenceQueue)));
                            }
                        };
                    }

                    public void remove()
                    {
                        it.remove();
                    }
                };
            }

            public int size()
            {
                // Counts backing entries, so entries whose values were cleared after the drain
                // above are still included until the next drain.
                return map.size();
            }
        };
    }

    private static Object deref(Object softValue)
    {
        return softValue == null ? null : ((SoftReference)softValue).get();
    }

    public SoftValueMap()
    {
        this.referenceQueue = new ReferenceQueue();
        this.map = new HashMap();
    }

    public SoftValueMap(int initialCapacity)
    {
        this.referenceQueue = new ReferenceQueue();
        this.map = new HashMap(initialCapacity);
    }

    public SoftValueMap(int initialCapacity, float loadFactor)
    {
        this.referenceQueue = new ReferenceQueue();
        this.map = new HashMap(initialCapacity, loadFactor);
    }

    // Drops entries whose values have been cleared by the garbage collector
    private void expungeStaleEntries()
    {
        while(true) {
            SoftValue value;
            while ((value = (SoftValue)this.referenceQueue.poll()) != null) {
                // Removes the entry only if it still holds this exact wrapper; if a later put for
                // the same key replaced it, that newer value must stay.
                if (value == this.map.get(value.key)) {
                    this.map.remove(value.key);
                }
            }
            return;
        }
    }

    public SoftValueMap(Map map)
    {
        // Sizes the table to twice the source's size with a minimum of 11, e.g. 3 entries give 11
        // and 20 give 40, then copies each entry through put.
        this(Math.max(2 * map.size(), 11), 0.75F);
        putAll(map);
    }

    public int size()
    {
        expungeStaleEntries();
        return this.map.size();
    }

    public boolean isEmpty()
    {
        expungeStaleEntries();
        return this.map.isEmpty();
    }

    public boolean containsKey(Object key)
    {
        expungeStaleEntries();
        return this.map.containsKey(key);
    }

    public Object get(Object key)
    {
        expungeStaleEntries();
        // A missing key and a value the collector has cleared both yield null.
        SoftReference softreference = (SoftReference)this.map.get(key);
        if (softreference != null)
        {
            return softreference.get();
        } else
        {
            return null;
        }
    }

    public Object put(Object key, Object value)
    {
        expungeStaleEntries();
        Object previous = this.map.put(key, SoftValue.create(key, value, referenceQueue));
        if (previous != null)
        {
            // The replaced value may already be cleared, in which case null is returned, just as
            // for a new key.
            return ((SoftReference)previous).get();
        } else
        {
            return previous;
        }
    }

    public Object remove(Object key)
    {
        expungeStaleEntries();
        Object removed = this.map.remove(key);
        if (removed != null)
        {
            return ((SoftReference)removed).get();
        } else
        {
            return null;
        }
    }

    public void clear()
    {
        expungeStaleEntries();
        // Wrappers from before the clear that are enqueued later are ignored, because the identity
        // check in expungeStaleEntries finds no entry holding them.
        this.map.clear();
    }
}
