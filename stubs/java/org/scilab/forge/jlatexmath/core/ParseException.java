/**
 * Stand-in for org.scilab.forge.jlatexmath.core.ParseException (the Android port of JLaTeXMath,
 * not served by any registry here): the formula text is not valid LaTeX. Thrown by TeXFormula in
 * place of the served desktop jlatexmath's own ParseException, which it wraps.
 */
package org.scilab.forge.jlatexmath.core;

public class ParseException extends RuntimeException {

    public ParseException(String message, Throwable cause) {
        super(message, cause);
    }
}
