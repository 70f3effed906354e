/**
 * Stand-in for org.scilab.forge.jlatexmath.core.TeXFormula (the Android port of JLaTeXMath, not
 * served by any registry here). It hands on to the served desktop JLaTeXMath
 * (org.scilab.forge.jlatexmath, AWT based): that library parses the formula (its ParseException
 * becomes this package's) and lays it out; TeXIcon draws the result onto an android Canvas.
 * Because the desktop library needs java.awt, this works on a JVM (e.g. under Robolectric, with
 * java.awt.headless set here), not on a device.
 * formula.new TeXIconBuilder() takes the same settings as the port's: style (TeXConstants style,
 * 0 = display), size in points, width (unit, value, alignment; unit 2 = pixels), whether that width
 * is a maximum, and the inter-line spacing (unit, value).
 */
package org.scilab.forge.jlatexmath.core;

public class TeXFormula {

    static {
        // A java.awt.headless value set before this class loads is kept; the property is forced to
        // true only when it is unset.
        if (System.getProperty("java.awt.headless") == null) {
            System.setProperty("java.awt.headless", "true");
        }
    }

    private final org.scilab.forge.jlatexmath.TeXFormula formula;

    public TeXFormula(String latex) throws ParseException {
        try {
            formula = new org.scilab.forge.jlatexmath.TeXFormula(latex);
        } catch (org.scilab.forge.jlatexmath.ParseException e) {
            throw new ParseException(e.getMessage(), e);
        }
    }

    public class TeXIconBuilder {

        private final org.scilab.forge.jlatexmath.TeXFormula.TeXIconBuilder builder = formula.new TeXIconBuilder();

        public TeXIconBuilder setStyle(int style) {
            builder.setStyle(style);
            return this;
        }

        public TeXIconBuilder setSize(float size) {
            builder.setSize(size);
            return this;
        }

        public TeXIconBuilder setWidth(int widthUnit, float textWidth, int align) {
            builder.setWidth(widthUnit, textWidth, align);
            return this;
        }

        public TeXIconBuilder setIsMaxWidth(boolean isMaxWidth) {
            builder.setIsMaxWidth(isMaxWidth);
            return this;
        }

        public TeXIconBuilder setInterLineSpacing(int unit, float spacing) {
            builder.setInterLineSpacing(unit, spacing);
            return this;
        }

        public TeXIcon build() {
            return new TeXIcon(builder.build());
        }
    }
}
