package unnamed;

import android.graphics.Bitmap;

import java.lang.ref.Reference;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

/**
 * Bitmap cache that keeps bitmaps through references created by subclasses. There is no size
 * restriction.
 */
public abstract class SoftBitmapCache implements BitmapCache {
  /**
   * A synchronized map covers single calls only; iterating needs the map's lock, as keys does.
   */
  private final Map<String, Reference<Bitmap>> references 
      = Collections.synchronizedMap(new HashMap<String, Reference<Bitmap>>());

  @Override
  public Bitmap get(String originalText) {
    Reference<Bitmap> referent = references.get(originalText);
    // Null both when the key is absent and when the referent has been cleared.
    return referent != null ? referent.get() : null;
  }

  @Override
  public boolean put(String originalText, Bitmap image) {
    // Replaces any earlier entry for the key, and always reports success.
    references.put(originalText, createReference(image));
    return true;
  }

  @Override
  public Bitmap remove(String originalText) {
    Reference<Bitmap> referent  = references.remove(originalText);
    return referent == null ? null : referent.get();
  }

  @Override
  public Collection<String> keys() {
    // Return a copy of the keys
    synchronized (references) {
      // Copied under the map's lock so callers can iterate while other threads change the cache.
      return new HashSet<String>(references.keySet());
    }
  }

  /**
   * @see java.util.Map#clear()
   */
  @Override
  public void clear() {
    references.clear();
  }

  /**
   * Creates a reference to the bitmap
   *
   * @param value Bitmap to refer
   * @return Reference to bitmap
   */
  protected abstract Reference<Bitmap> createReference(Bitmap value);
}
