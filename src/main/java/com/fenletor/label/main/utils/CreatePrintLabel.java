/*
 * Renders a fixed-size label bitmap. The constructor and setters store six text fields, and
 * createReceiptDataByDrawing paints them beside Chinese captions with underlines onto a 900 × 370
 * ARGB_4444 bitmap. Every vertical position comes from the 80-pixel row pitch, a 30-pixel baseline
 * correction and the title font's ascent-to-descent height, so changing one layout constant moves
 * several rows at once. Drawing reads the fields directly on each call, so a setter affects only
 * later renders.
 */
package com.fenletor.label.main.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.fenletor.label.R;

public class CreatePrintLabel {
    Context context;
    private final int NORMAL_STROKE_WIDTH = 2;
    private final int CONTENT_STROKE_WIDTH = 1;
    /**
     * Title and content fonts share one size, and TITLE_TEXTSIZE also feeds headCorrectionLenght,
     * so enlarging the title font raises every baseline and underline by the same amount.
     */
    private final int TITLE_TEXTSIZE = 32;
    private final int CONTENT_TEXTSIZE = 32;
    /**
     * Canvas size in pixels; the final crop in createReceiptDataByDrawing reuses these constants,
     * so the output always matches the drawn canvas.
     */
    private final int ticketWidth = 900;
    private final int ticketHeight = 370;
    private String package_category, staff, start_date, start_time, end_date, end_time;
    /**
     * Row pitch: row n starts from n × 80 before corrections; the shown code never changes it even
     * though it is not final.
     */
    private int TITLE_TEXT_VERTICAL_HEIGHT = 80;
    /**
     * X of the time caption column. The date underline stops 10 pixels short of it at 240, and the
     * time value and its underline start 40 pixels past it at 290.
     */
    private final int TITLE_TEXT_HORIZONTAL_SEPARATION = 250;

    /**
     * headCorrectionLenght is 30 and lifts every baseline and underline.
     * uselessSpacingInFirstTwoLine is 0, so it changes nothing, while
     * anotherUselessSpacingUnderSecondLine lifts only the start and end rows by a further 20.
     */
    private final int firstUnderLineMargin = 70,
            firstUnderLinePadding = 10,
            firstUnderLineVerticalPadding = 25,
            leftMarginAcrossTime = 40,
            headCorrectionLenght = TITLE_TEXTSIZE - 2,
            uselessSpacingInFirstTwoLine = 0,
            anotherUselessSpacingUnderSecondLine = 20;

    public CreatePrintLabel(Context context,
                            String package_category,
                            String staff,
                            String start_date,
                            String start_time,
                            String end_date,
                            String end_time) {
        this.context = context;
        this.package_category = package_category;
        this.staff = staff;
        this.start_date = start_date;
        this.start_time = start_time;
        this.end_date = end_date;
        this.end_time = end_time;
    }

    /**
     * Builds the label in four rows. Goods and staff take one line each, with a full-width
     * underline from x 70 to 540. Start and end take two lines each: the caption is split over
     * both lines, the date and time values sit on the second, and the underline is split. With h
     * the title font's descent minus ascent, the baselines are 50, 130, 190, 190 + h, 270 and 270
     * + h.
     */
    public Bitmap createReceiptDataByDrawing() {
        // ARGB_4444 stores two bytes per pixel; nothing paints a background, so pixels outside the
        // text and lines keep the bitmap's initial contents.
        Bitmap b = Bitmap.createBitmap(ticketWidth, ticketHeight, Bitmap.Config.ARGB_4444);
        Canvas myCanvas = new Canvas(b);
        // All three paints fill in black. Stroke width does not change filled text, so the two
        // text paints render alike, and titlePaint's metrics drive every vertical offset.
        Paint titlePaint = new Paint();
        titlePaint.setColor(Color.BLACK);
        titlePaint.setStrokeWidth(NORMAL_STROKE_WIDTH);
        titlePaint.setStyle(Paint.Style.FILL);
        titlePaint.setTextSize(TITLE_TEXTSIZE);

        Paint dataPaint = new Paint();
        dataPaint.setColor(Color.BLACK);
        dataPaint.setStrokeWidth(CONTENT_STROKE_WIDTH);
        dataPaint.setStyle(Paint.Style.FILL);
        dataPaint.setTextSize(CONTENT_TEXTSIZE);

        Paint underLinePaint = new Paint();
        underLinePaint.setColor(Color.BLACK);
        underLinePaint.setStyle(Paint.Style.FILL);
        underLinePaint.setStrokeWidth(NORMAL_STROKE_WIDTH);

        // right end of the full-width underlines
        float underLineEnd = 540;

/** draw the label fields to the canvas, start **/
        /** 貨品 **/
        myCanvas.drawText("貨品",
                0,
                TITLE_TEXT_VERTICAL_HEIGHT - headCorrectionLenght,
                titlePaint);

        // Values start at x 70, the same left edge as the underlines; nothing wraps or truncates
        // them, so a long value can run past the underline end at 540.
        myCanvas.drawText(package_category,
                firstUnderLineMargin,
                TITLE_TEXT_VERTICAL_HEIGHT - headCorrectionLenght,
                dataPaint);

        // Underline for row one: y = 80 + h − 25 − 30 = 25 + h, which is h − 25 below the 50
        // baseline, just under the glyphs.
        int y = (int) (TITLE_TEXT_VERTICAL_HEIGHT
                + (titlePaint.descent() - titlePaint.ascent()
                - firstUnderLineVerticalPadding))
                - headCorrectionLenght;
        myCanvas.drawLine(firstUnderLineMargin, y, underLineEnd, y,
                underLinePaint);

        /** 員工 **/
        myCanvas.drawText("員工",
                0,
                TITLE_TEXT_VERTICAL_HEIGHT * 2 - headCorrectionLenght -
                        uselessSpacingInFirstTwoLine,
                titlePaint);

        myCanvas.drawText(staff,
                firstUnderLineMargin,
                TITLE_TEXT_VERTICAL_HEIGHT * 2 - headCorrectionLenght -
                        uselessSpacingInFirstTwoLine,
                dataPaint);

        // Same rule one pitch down: y = 105 + h; the zero spacing subtracted leaves it unchanged.
        y = (int) (TITLE_TEXT_VERTICAL_HEIGHT * 2
                + (titlePaint.descent() - titlePaint.ascent()
                - firstUnderLineVerticalPadding))
                - headCorrectionLenght -
                uselessSpacingInFirstTwoLine;
        myCanvas.drawLine(firstUnderLineMargin, y, underLineEnd, y,
                underLinePaint);

        /** 開始 **/
        y = (int) (TITLE_TEXT_VERTICAL_HEIGHT * 3
                + (titlePaint.descent() - titlePaint.ascent()));

        // Here y is 240 + h, a full font height past the row pitch, so each two-line block's
        // second line lands h under its first: 開始 at 190, then 日期 and the date at 190 + h.
        myCanvas.drawText("開始",
                0,
                TITLE_TEXT_VERTICAL_HEIGHT * 3 - headCorrectionLenght -
                        uselessSpacingInFirstTwoLine -
                        anotherUselessSpacingUnderSecondLine,
                titlePaint);

        myCanvas.drawText("日期",
                0,
                y - headCorrectionLenght -
                        uselessSpacingInFirstTwoLine -
                        anotherUselessSpacingUnderSecondLine,
                titlePaint);

        myCanvas.drawText(start_date,
                firstUnderLineMargin,
                y - headCorrectionLenght -
                        uselessSpacingInFirstTwoLine -
                        anotherUselessSpacingUnderSecondLine,
                dataPaint);

        // lineY = y + h − 25 − 50 = 165 + 2h, kept in its own variable because the time underline
        // reuses it.
        int lineY = (int) (y
                + (titlePaint.descent() - titlePaint.ascent()
                - firstUnderLineVerticalPadding))
                - headCorrectionLenght -
                uselessSpacingInFirstTwoLine -
                anotherUselessSpacingUnderSecondLine;
        // Date underline runs from x 70 to 240, leaving a 10-pixel gap before the time caption
        // column at 250.
        myCanvas.drawLine(firstUnderLineMargin, lineY,
                TITLE_TEXT_HORIZONTAL_SEPARATION - firstUnderLinePadding, lineY,
                underLinePaint);

        // 時 and 間 stack at x 250 on the same two baselines as 開始 and 日期, forming a second two-line
        // caption.
        myCanvas.drawText("時",
                TITLE_TEXT_HORIZONTAL_SEPARATION,
                TITLE_TEXT_VERTICAL_HEIGHT * 3 - headCorrectionLenght -
                        uselessSpacingInFirstTwoLine -
                        anotherUselessSpacingUnderSecondLine,
                titlePaint);
        myCanvas.drawText("間",
                TITLE_TEXT_HORIZONTAL_SEPARATION,
                y - headCorrectionLenght -
                        uselessSpacingInFirstTwoLine -
                        anotherUselessSpacingUnderSecondLine,
                titlePaint);
        myCanvas.drawText(start_time,
                leftMarginAcrossTime + TITLE_TEXT_HORIZONTAL_SEPARATION,
                y - headCorrectionLenght -
                        uselessSpacingInFirstTwoLine -
                        anotherUselessSpacingUnderSecondLine,
                dataPaint);
        // The time underline shares lineY with the date underline, so both sit on one visual line,
        // this one spanning x 290 to 540.
        myCanvas.drawLine(leftMarginAcrossTime + TITLE_TEXT_HORIZONTAL_SEPARATION,
                lineY, underLineEnd, lineY,
                underLinePaint);


        /** 截至 **/
        y = (int) (TITLE_TEXT_VERTICAL_HEIGHT * 4
                + (titlePaint.descent() - titlePaint.ascent()));

        // The end block repeats the start block one pitch lower: y = 320 + h, baselines 270 and
        // 270 + h, and lineY = 245 + 2h.
        myCanvas.drawText("截至",
                0,
                TITLE_TEXT_VERTICAL_HEIGHT * 4 - headCorrectionLenght -
                        uselessSpacingInFirstTwoLine -
                        anotherUselessSpacingUnderSecondLine,
                titlePaint);

        myCanvas.drawText("日期",
                0,
                y - headCorrectionLenght -
                        uselessSpacingInFirstTwoLine -
                        anotherUselessSpacingUnderSecondLine,
                titlePaint);

        myCanvas.drawText(end_date,
                firstUnderLineMargin,
                y - headCorrectionLenght -
                        uselessSpacingInFirstTwoLine -
                        anotherUselessSpacingUnderSecondLine,
                dataPaint);

        lineY = (int) (y
                + (titlePaint.descent() - titlePaint.ascent()
                - firstUnderLineVerticalPadding))
                - headCorrectionLenght -
                uselessSpacingInFirstTwoLine -
                anotherUselessSpacingUnderSecondLine;
        myCanvas.drawLine(firstUnderLineMargin, lineY,
                TITLE_TEXT_HORIZONTAL_SEPARATION - firstUnderLinePadding, lineY,
                underLinePaint);

        myCanvas.drawText("時",
                TITLE_TEXT_HORIZONTAL_SEPARATION,
                TITLE_TEXT_VERTICAL_HEIGHT * 4 - headCorrectionLenght -
                        uselessSpacingInFirstTwoLine -
                        anotherUselessSpacingUnderSecondLine,
                titlePaint);
        myCanvas.drawText("間",
                TITLE_TEXT_HORIZONTAL_SEPARATION,
                y - headCorrectionLenght -
                        uselessSpacingInFirstTwoLine -
                        anotherUselessSpacingUnderSecondLine,
                titlePaint);
        myCanvas.drawText(end_time,
                leftMarginAcrossTime + TITLE_TEXT_HORIZONTAL_SEPARATION,
                y - headCorrectionLenght -
                        uselessSpacingInFirstTwoLine -
                        anotherUselessSpacingUnderSecondLine,
                dataPaint);
        myCanvas.drawLine(leftMarginAcrossTime + TITLE_TEXT_HORIZONTAL_SEPARATION,
                lineY, underLineEnd, lineY,
                underLinePaint);
/** draw the label fields to the canvas, end **/

        BitmapFactory.decodeResource(context.getResources(), R.mipmap.qrcode_sample);
        // The crop region covers the whole ticketWidth × ticketHeight area, so the result keeps
        // the full canvas size and content.
        b = Bitmap.createBitmap(b, 0, 0, ticketWidth, ticketHeight);

        return b;
    }

    /**
     * Null becomes an empty string only here; drawing uses the raw field, not this getter.
     */
    public String getPackageCategory() {
        if (package_category != null) {
            return package_category;
        } else {
            return "";
        }
    }

    /**
     * Setters only replace the stored field; call createReceiptDataByDrawing again to get a bitmap
     * with the new value.
     */
    public void setPackageCategory(String package_category) {
        this.package_category = package_category;
    }

    public String getStartDate() {
        if (start_date != null) {
            return start_date;
        } else {
            return "";
        }
    }

    public void setStartDate(String start_date) {
        this.start_date = start_date;
    }

    public String getStartTime() {
        if (start_time != null) {
            return start_time;
        } else {
            return "";
        }

    }

    public void setStartTime(String start_time) {
        this.start_time = start_time;
    }

    public String getEndDate() {
        if (end_date != null) {
            return end_date;
        } else {
            return "";
        }

    }

    public void setEndDate(String end_date) {
        this.end_date = end_date;
    }

    public String getEndTime() {
        if (end_time != null) {
            return end_time;
        } else {
            return "";
        }

    }

    public void setStaff(String staff) {
        this.staff = staff;
    }
}
