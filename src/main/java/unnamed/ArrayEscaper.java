package unnamed;

import com.google.common.annotations.Beta;
import com.google.common.annotations.GwtCompatible;
import com.google.common.base.Preconditions;

import java.util.Map;

/**
 * Escaper driven by a char-indexed replacement table plus a safe range. Chars outside the range
 * with no table entry go to replacementFor.
 */
@Beta
@GwtCompatible
public abstract class ArrayEscaper extends EscaperBase {

  private final char[][] replacements;

  private final int replacementsLength;

  private final char safeMin;

  // Upper limit of the safe range; for an empty safe range the constructor
  // swaps the limits so that nearly every character falls outside it.
  private final char safeMax;

  protected ArrayEscaper(Map<Character,String> replacementMap, char safeMin, char safeMax) {
    this(CharArrayLookup.create(replacementMap), safeMin, safeMax);
  }

  protected ArrayEscaper(CharArrayLookup replacementCharsMap, char safeMin, char safeMax) {
    Preconditions.checkNotNull(replacementCharsMap); 
    this.replacements = replacementCharsMap.getTable();
    // Chars at or above this length never have a table entry.
    this.replacementsLength = replacements.length;
    if (safeMax < safeMin) {
      // If the safe range is empty, set the range limits to opposite extremes
      // to ensure the first test of either value will always be true.
      safeMax = (char) 0;
      safeMin = Character.MAX_VALUE;
    }
    this.safeMin = safeMin;
    this.safeMax = safeMax;
  }

  @Override public final String escape(String s) {
    Preconditions.checkNotNull(s);
    for (int i = 0; i < s.length(); i++) {
      char c = s.charAt(i);
      // Scans only until the first char that needs escaping and hands off from that index. If none
      // is found, the same string instance is returned.
      if ((c < replacementsLength && replacements[c] != null) || c > safeMax || c < safeMin) {
        return escapeFrom(s, i);
      }
    }
    return s;
  }

  @Override protected final char[] escapeChar(char c) {
    // Table entries win over the safe range, so a char inside the range that has an entry is still
    // replaced.
    if (c < replacementsLength) {
      char[] chars = replacements[c];
      if (chars != null) {
        return chars;
      }
    }
    if (c >= safeMin && c <= safeMax) {
      // Can ignore the character, it is in the safe set
      return null;
    }
    // Character not in the safe set and there is no explicit representation
    return replacementFor(c);
  }

  /**
   * Called only for chars outside the safe range that have no table entry. Returning null leaves
   * the char as it is, like a safe char.
   */
  protected abstract char[] replacementFor(char c);
}
