/*
 * Escapes text using a table of fixed replacements indexed by character value, plus a safe range
 * of code points that pass through unchanged. Anything that has no table entry and lies outside
 * the range goes to the subclass's computeEscapedChars. escape and nextUnsafeIndex use a
 * char-level test to find the first character that needs work, and the inherited code point logic
 * then calls getEscapedChars for each code point.
 */
package unnamed;

import com.google.common.annotations.Beta;
import com.google.common.annotations.GwtCompatible;

import java.util.Map;

/**
 * 实现char[]的Escaper
 *
 */
@Beta
@GwtCompatible
public abstract class ArrayCharEscaper extends CodePointEscaper {
    /**
     * Indexed by char value; a null row means the character has no fixed replacement, and the
     * array length bounds every lookup.
     */
    private final char[][] replacements;
    private final int replacementsLength;
    private final int safeMin;
    private final int safeMax;
    private final char safeMinChar;
    private final char safeMaxChar;

    protected ArrayCharEscaper(Map<Character, String> replacementMap, int safeMin, int safeMax, String unsafeReplacement) {
        this(CharArrayLookup.create(replacementMap), safeMin, safeMax, unsafeReplacement);
    }

    protected ArrayCharEscaper(CharArrayLookup replacementLookup, int safeMin, int safeMax, String unsafeReplacement) {
        com.google.common.base.Preconditions.checkNotNull(replacementLookup);
        this.replacements = replacementLookup.getTable();
        this.replacementsLength = this.replacements.length;
        // An inverted range is normalised to one that contains nothing, e.g. safeMin 10 and
        // safeMax 5 become MAX_VALUE and -1, so every unreplaced character is escaped.
        if (safeMax < safeMin) {
            safeMax = -1;
            safeMin = Integer.MAX_VALUE;
        }

        this.safeMin = safeMin;
        this.safeMax = safeMax;

        // The char fast path stops below the surrogate block at 0xD800. If safeMin reaches it, min
        // 0xFFFF and max 0 make every char fail the test. Otherwise max is capped at 0xD7FF, e.g.
        // range 0x20..0x10FFFF gives 0x20..0xD7FF, so surrogates always go to the code point path.
        if (safeMin >= '\ud800') {
            this.safeMinChar = '\uffff';
            this.safeMaxChar = 0;
        } else {
            this.safeMinChar = (char)safeMin;
            this.safeMaxChar = (char)Math.min(safeMax, 55295);
        }

    }

    @Override
    public final String escape(String s) {
        com.google.common.base.Preconditions.checkNotNull(s);

        for(int i = 0; i < s.length(); ++i) {
            char c = s.charAt(i);
            // Returns the same string instance when no character needs escaping; otherwise
            // escaping resumes from the first offending index.
            if (c < this.replacementsLength && this.replacements[c] != null || c > this.safeMaxChar || c < this.safeMinChar) {
                return this.escapeRemaining(s, i);
            }
        }

        return s;
    }

    @Override
    protected final char[] getEscapedChars(int c) {
        char[] chars;
        // A table entry wins even inside the safe range. A null return means the code point is
        // kept as is. The int bounds are used here, so supplementary code points are checked
        // against the full range.
        if (c < this.replacementsLength) {
            chars = this.replacements[c];
            if (chars != null) {
                return chars;
            }
        }

        if (c >= this.safeMin && c <= this.safeMax) {
            return null;
        } else {
            chars = this.computeEscapedChars(c);
            return chars;
        }
    }

    @Override
    protected final int nextUnsafeIndex(CharSequence csq, int start, int end) {
        // Returns the first index in [start, end) that fails the char test, or end if none does.
        while (start < end) {
            char c = csq.charAt(start);
            if (c < this.replacementsLength && this.replacements[c] != null || c > this.safeMaxChar || c < this.safeMinChar) {
                break;
            }

            ++start;
        }
        return start;
    }

    /**
     * 计算字符的转义
     */
    protected abstract char[] computeEscapedChars(int i);
}
