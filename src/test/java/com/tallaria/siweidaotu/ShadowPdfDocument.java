/*
 * Gives each page a bitmap canvas and builds a minimal PDF by hand in writeTo. startPage makes the
 * bitmap and a real PdfDocument.Page around it, and finishPage moves that bitmap into the page
 * list, so the two must alternate. Objects are numbered 1 for the catalog, 2 for the page tree,
 * then three per page: the page, its content stream and its image.
 */
package com.tallaria.siweidaotu;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.pdf.PdfDocument;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.DeflaterOutputStream;

/**
 * Host support (not app code): Robolectric 4.18.1 has no PdfDocument. Its constructor's
 * nativeCreateDocument() is neither shadowed nor in the native runtime, so it returns 0, the
 * document counts as closed and the first startPage throws IllegalStateException("document is
 * closed!"). Named in robolectric.properties, so that the launcher and every test run with it,
 * this gives each page a canvas over a bitmap of the page's size and writes a PDF with each page's
 * pixels as one image, so a test can check the file the app writes and what it drew (lastPages).
 */
@Implements(PdfDocument.class)
public class ShadowPdfDocument {

    /** The pages of the document written last, in order. */
    public static final List<Bitmap> lastPages = new ArrayList<>();

    /**
     * Finished pages of this document, in finish order.
     */
    private final List<Bitmap> pages = new ArrayList<>();
    /**
     * Bitmap of the page being drawn; null between finishPage and the next startPage.
     */
    private Bitmap current;

    @Implementation
    protected PdfDocument.Page startPage(PdfDocument.PageInfo info) throws Exception {
        // Page units map to pixels one to one, e.g. a 595 by 842 page gives a 595 by 842 bitmap.
        current = Bitmap.createBitmap(info.getPageWidth(), info.getPageHeight(), Bitmap.Config.ARGB_8888);
        // Page's constructor is not public, so reflection opens it.
        Constructor<PdfDocument.Page> page = PdfDocument.Page.class.getDeclaredConstructor(Canvas.class, PdfDocument.PageInfo.class);
        page.setAccessible(true);
        return page.newInstance(new Canvas(current), info);
    }

    @Implementation
    protected void finishPage(PdfDocument.Page page) {
        // The argument is ignored; the bitmap from the last startPage is what is kept.
        pages.add(current);
        current = null;
    }

    @Implementation
    protected void writeTo(OutputStream out) throws IOException {
        // lastPages is static and shared, so each write replaces it.
        lastPages.clear();
        lastPages.addAll(pages);
        int n = pages.size();
        List<byte[]> objects = new ArrayList<>();
        objects.add(ascii("<< /Type /Catalog /Pages 2 0 R >>"));
        StringBuilder kids = new StringBuilder();
        for (int i = 0; i < n; i++) {
            // Page i is object 3 + 3i: page 0 is object 3 and page 1 is object 6.
            kids.append(3 + i * 3).append(" 0 R ");
        }
        objects.add(ascii("<< /Type /Pages /Kids [" + kids + "] /Count " + n + " >>"));
        for (int i = 0; i < n; i++) {
            Bitmap b = pages.get(i);
            int w = b.getWidth();
            int h = b.getHeight();
            // Content is page + 1 and image page + 2, e.g. page object 6 has content 7 and image
            // 8.
            int page = 3 + i * 3;
            objects.add(ascii("<< /Type /Page /Parent 2 0 R /MediaBox [0 0 " + w + " " + h + "] /Resources << /XObject << /Im0 "
                    + (page + 2) + " 0 R >> >> /Contents " + (page + 1) + " 0 R >>"));
            // The cm matrix scales the unit square to w by h, so the image fills the whole
            // MediaBox.
            objects.add(stream("", ascii("q " + w + " 0 0 " + h + " 0 0 cm /Im0 Do Q")));
            int[] argb = new int[w * h];
            b.getPixels(argb, 0, w, 0, 0, w, h);
            ByteArrayOutputStream rgb = new ByteArrayOutputStream();
            byte[] line = new byte[w * 3];
            // Closing the deflater finishes the compressed data before rgb is read below.
            try (DeflaterOutputStream z = new DeflaterOutputStream(rgb)) {
                for (int y = 0; y < h; y++) {
                    for (int x = 0; x < w; x++) {
                        int p = argb[y * w + x];
                        // Keeps red, green and blue bytes in that order and drops alpha, matching
                        // /DeviceRGB with 8 bits per component.
                        line[x * 3] = (byte) (p >> 16);
                        line[x * 3 + 1] = (byte) (p >> 8);
                        line[x * 3 + 2] = (byte) p;
                    }
                    // Rows go in top-first order, the order PDF image data uses; the row buffer is
                    // reused.
                    z.write(line);
                }
            }
            objects.add(stream("/Type /XObject /Subtype /Image /Width " + w + " /Height " + h
                    + " /ColorSpace /DeviceRGB /BitsPerComponent 8 /Filter /FlateDecode ", rgb.toByteArray()));
        }
        ByteArrayOutputStream pdf = new ByteArrayOutputStream();
        pdf.write(ascii("%PDF-1.4\n"));
        // Byte offset of each object, needed by the cross-reference table.
        long[] offsets = new long[objects.size()];
        for (int i = 0; i < objects.size(); i++) {
            offsets[i] = pdf.size();
            // Object i is numbered i + 1, matching the numbers used in the references above.
            pdf.write(ascii((i + 1) + " 0 obj\n"));
            pdf.write(objects.get(i));
            pdf.write(ascii("\nendobj\n"));
        }
        long xref = pdf.size();
        // Entry 0 is the head of the free list; every entry is exactly 20 bytes, as "%010d 00000 n
        // \n" gives 10 + 1 + 5 + 1 + 1 + 1 + 1.
        StringBuilder table = new StringBuilder("xref\n0 " + (objects.size() + 1) + "\n0000000000 65535 f \n");
        for (long offset : offsets) {
            table.append(String.format("%010d 00000 n \n", offset));
        }
        // Size counts object 0 too; startxref holds the byte offset of the "xref" keyword.
        table.append("trailer\n<< /Size ").append(objects.size() + 1).append(" /Root 1 0 R >>\nstartxref\n")
                .append(xref).append("\n%%EOF\n");
        pdf.write(ascii(table.toString()));
        // The whole file is built in memory, then copied; out is left open for the caller.
        pdf.writeTo(out);
    }

    @RealObject
    private PdfDocument real;

    /** Closes the document's CloseGuard, which the real close leaves open when there is no native document. */
    @Implementation
    protected void close() throws Exception {
        // The private guard is reached by reflection; the real close does not run.
        Field guard = PdfDocument.class.getDeclaredField("mCloseGuard");
        guard.setAccessible(true);
        Object closeGuard = guard.get(real);
        closeGuard.getClass().getMethod("close").invoke(closeGuard);
    }

    private static byte[] stream(String dict, byte[] data) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Callers end dict with a space; /Length counts only the data, not the newlines around it.
        out.write(ascii("<< " + dict + "/Length " + data.length + " >>\nstream\n"));
        out.write(data);
        out.write(ascii("\nendstream"));
        return out.toByteArray();
    }

    private static byte[] ascii(String s) {
        // Every structural part of the file is ASCII.
        return s.getBytes(StandardCharsets.US_ASCII);
    }
}
