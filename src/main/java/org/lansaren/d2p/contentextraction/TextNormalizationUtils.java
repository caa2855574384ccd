package org.lansaren.d2p.contentextraction;

import java.text.Normalizer;
import java.util.regex.Pattern;

/**
 * Normalizes text so that Office text and text extracted from the PDF can be compared with
 * String.equals.
 */
public final class TextNormalizationUtils {

    /** Format characters such as the soft hyphen and the zero-width space. */
    private static final Pattern FORMAT_CHARACTERS = Pattern.compile("\\p{Cf}");
    /** Runs of whitespace and Unicode separators, NBSP and the typographic spaces included. */
    private static final Pattern WHITESPACE_RUNS = Pattern.compile("[\\s\\p{Z}\\u0085]+");

    private TextNormalizationUtils() {
    }

    /**
     * Drops format characters, applies NFKC, turns each run of whitespace into one space and
     * trims. Case is kept; null gives null.
     */
    public static String normalizeText(String text) {
        if (text == null) {
            return null;
        }
        // Format characters go first, so a soft hyphen or zero-width space inside a word
        // disappears instead of splitting the comparison.
        String withoutFormatCharacters = FORMAT_CHARACTERS.matcher(text).replaceAll("");
        // NFKC folds compatibility forms; for example, NBSP becomes a plain space and a ligature
        // becomes its separate letters.
        String normalized = Normalizer.normalize(withoutFormatCharacters, Normalizer.Form.NFKC);
        return WHITESPACE_RUNS.matcher(normalized).replaceAll(" ").trim();
    }
}
