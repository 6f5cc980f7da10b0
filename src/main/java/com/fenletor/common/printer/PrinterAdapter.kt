/*
 * Renders each PrintingDataObject into a 390 by 400 label bitmap, turns it upside down, and sends
 * the batch as Base64 JPEG strings to TscInstance.shared.printBase64Images. printLabels calls
 * createBitmap for each item, and createBitmap calls defaultLabel to draw the label and then
 * rotates the result. defaultLabel first grows the weekday glyph until it fills a minimum box in
 * the top right corner. It then places the storage category, the goods name and the start and end
 * date and time rows relative to that box and to the bitmap bottom. Text is laid out with
 * StaticLayout on a shared TextPaint whose size is reset to 0 before each layout, so the
 * AbsoluteSizeSpan on the text sets the size, while the sizing helpers shrink a font 1% at a time
 * until it fits a width or a height. saveBitmap is a separate path that writes a rotated bitmap to
 * a JPEG file and opens it in a viewer.
 */
package com.fenletor.common.printer

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.preference.PreferenceManager
import android.text.Html
import android.text.Layout
import android.text.Spannable
import android.text.SpannableString
import android.text.StaticLayout
import android.text.TextPaint
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import android.util.Base64
import android.util.Log

import androidx.core.content.FileProvider

import com.fenletor.label.main.common.printer.tsc.TscInstance
import com.fenletor.label.main.core.Config
import com.fenletor.label.main.ui.Language.GetLabel
import com.fenletor.label.main.ui.Model.PrintingDataObject
import com.fenletor.label.main.utils.TimeUtils

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.Calendar
import java.util.Date

class PrinterAdapter {

    /**
     * Source of the caption strings, looked up in defaultLabel by key together with Config.CHINESE
     * or Config.ENGLISH.
     */
    var getLabel: GetLabel

    /**
     * Used for the default shared preferences, and in saveBitmap for the app's external files
     * directory, FileProvider and startActivity.
     */
    var context: Context

    constructor(getLabel: GetLabel, context: Context) {
        this.getLabel = getLabel
        this.context = context
    }

    fun saveBitmap(bitmap: Bitmap) {
        // Crops the top-left 390 by 400 area of the input and rotates it 180 degrees;
        // Bitmap.createBitmap throws IllegalArgumentException if the input is smaller than that
        // area, and this happens before either try block.
        val m = Matrix()
        m.postRotate(180f)
        val bitMapRotate = Bitmap.createBitmap(bitmap, 0, 0, 390, 400, m, true)
        if (Build.VERSION.SDK_INT >= 24) {
            val saveFile = File(
                context.getExternalFilesDir(Environment.DIRECTORY_DCIM)?.path + "/demo.jpg"
            )
            // Any earlier demo.jpg is removed, so each call leaves only the latest picture under
            // that name.
            if (saveFile.exists()) {
                saveFile.delete()
            }
            try {
                val out = FileOutputStream(saveFile)
                // Quality 100 is the highest JPEG setting; the stream is flushed and closed before
                // the viewer starts, so the file is complete when it opens.
                bitMapRotate.compress(Bitmap.CompressFormat.JPEG, 100, out)
                out.flush()
                out.close()
                val intent = Intent(Intent.ACTION_VIEW)
                // The authority must match a FileProvider declared with that authority in the app
                // manifest, otherwise getUriForFile throws IllegalArgumentException, which the
                // catch below prints.
                val uri = FileProvider.getUriForFile(context, "com.fenletor.label.provider", saveFile)
                // The grant flags let the receiving viewer open the content URI without holding
                // storage permission itself.
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                intent.setDataAndType(uri, "image/*")
                context.startActivity(intent)
            } catch (e: Exception) {
                // Every failure in this branch, including no activity able to handle ACTION_VIEW,
                // is only printed; the caller gets no signal.
                e.printStackTrace()
            }
        } else {
            val saveFile = File(Environment.getExternalStorageDirectory().path + "/DCIM/demo.jpg")
            if (saveFile.exists()) {
                saveFile.delete()
            }
            try {
                val out = FileOutputStream(saveFile)
                bitMapRotate.compress(Bitmap.CompressFormat.JPEG, 100, out)
                out.flush()
                out.close()
                val intent = Intent()
                intent.action = Intent.ACTION_VIEW
                // The URI is rebuilt from the same path string as saveFile above, so the two must
                // change together.
                intent.setDataAndType(Uri.parse("file://" + Environment.getExternalStorageDirectory().path + "/DCIM/demo.jpg"), "image/*")
                context.startActivity(intent)
            } catch (e: IOException) {
                Log.i("savingimage", "fail " + e.message)
                e.printStackTrace()
            }
        }
    }

    fun printLabels(
        id: String, printingDataObjects: List<PrintingDataObject>, isPrintYear: Boolean, isPrintInChinese: Boolean, isEndDateDisplay: Boolean, isPrintWeek: Boolean): String
    {
        // Holds one Base64 string per input object, in the same order, so image i belongs to
        // object i; an empty list gives an empty array. Whatever string TscInstance returns is
        // passed back unchanged.
        val images: MutableList<String> = mutableListOf()
        printingDataObjects.forEach {
            // Each bitmap arrives already rotated 180 degrees by createBitmap.
            val bitmap: Bitmap = createBitmap(
                printingDataObject = it,
                isPrintYear = isPrintYear,
                isPrintInChinese = isPrintInChinese,
                isEndDateDisplay = isEndDateDisplay,
                isPrintWeek = isPrintWeek
            )
            val byteArrayOutputStream = ByteArrayOutputStream()
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream)
            // Base64.DEFAULT inserts a line break after every 76 output characters, and the
            // encoded text is passed on as produced.
            val encoded = Base64.encodeToString(byteArrayOutputStream.toByteArray(), Base64.DEFAULT)
            // Recycled right after encoding to free the pixel memory before the next label is
            // drawn; each label allocates a new 390 by 400 ARGB_8888 bitmap, 390 * 400 * 4 =
            // 624,000 bytes.
            bitmap.recycle()
            images.add(encoded)
        }

        // print the images with the TSC label printer
        return TscInstance.shared.printBase64Images(
            id, images.toTypedArray(), printingDataObjects, isPrintYear, isPrintInChinese)
    }


    private fun createBitmap(
        printingDataObject: PrintingDataObject,
        isPrintYear: Boolean,
        isPrintInChinese: Boolean,
        isEndDateDisplay: Boolean,
        isPrintWeek: Boolean
    ): Bitmap {
        // The label is always drawn at 390 by 400 pixels with a scale ratio of 1, so every size
        // constant in defaultLabel is used as written.
        var bit = defaultLabel(
            printingDataObject = printingDataObject,
            390,
            400,
            1f,
            isPrintYear = isPrintYear,
            isPrintInChinese = isPrintInChinese,
            isEndDateDisplay = isEndDateDisplay,
            isPrintWeek = isPrintWeek
        )
        var m: Matrix = Matrix()
        // A 180 degree turn keeps the width and height, so the encoded image stays 390 by 400 with
        // the top of the drawn label at the bottom.
        m.postRotate(180f)
        var bitRotate: Bitmap =
            Bitmap.createBitmap(bit, 0, 0, bit.getWidth(), bit.getHeight(), m, true);
        // createBitmap with a rotating matrix returns a new bitmap, so the unrotated one is
        // recycled and only bitRotate reaches the caller, which recycles it in turn.
        bit.recycle()
        return bitRotate
    }

    private fun defaultLabel(
        printingDataObject: PrintingDataObject,
        labelWidth: Int,
        labelHeight: Int,
        ratio: Float,
        isPrintYear: Boolean,
        isPrintInChinese: Boolean,
        isEndDateDisplay: Boolean,
        isPrintWeek: Boolean
    ): Bitmap {
//custom value for the label
        var mainHeight = 90
        // The tc pair sets the end-date caption span, while chinese and english set the other
        // caption spans and the width measurements; all four are 20, so the drawn captions and
        // their measured widths agree.
        var chinese_tc = 20
        var eng_tc = 20
        var chinese = 20
        var english = 20//调节英文字体大小
        // Starting size for the weekday glyph before the growing loop enlarges it.
        var startFontSizeOriginal = 50
        // Upper bound, before fitting, for the storage category text size.
        var storageCatgory = 24
        var shopCode = 24
        val mainWidth = 160
        // boxWidth and mainHeight (90) are the minimum width and height the weekday glyph's bounds
        // must reach before the loop stops growing it.
        val boxWidth = 80
        val margin = 0
        // parWidth splits the date rows into two columns: dates start at the left margin and times
        // start at x = 224.
        val parWidth = 224
        // Left and top inset for the captions and the storage category text.
        val textLeftMargin = 18
        val textTopMargin = 8

        //apply scale
        val textLeftMarginWithScalor = Math.round(textLeftMargin * ratio)
        // Each size is scaled by ratio and rounded; with ratio 1.5 the left margin of 18 becomes
        // 27 and parWidth 224 becomes 336, while at the ratio 1 used by createBitmap all values
        // stay as declared.
        val textTopMarginWithScalor = Math.round(textTopMargin * ratio)
        val marginWithScalor = Math.round(margin * ratio)
        val mainWidthWithScalor = Math.round(mainWidth * ratio)
        val boxWidthWidthScalor = Math.round(boxWidth * ratio)
        val mainHeightWithScalor = Math.round(mainHeight * ratio)
        val parWidthWithScalor = Math.round(parWidth * ratio)
        val chineseTcWithScalor = Math.round(chinese_tc * ratio)
        val englishTcWithScalor = Math.round(eng_tc * ratio)
        var chineseWithScalor = Math.round(chinese * ratio)
        var englishWithScalor = Math.round(english * ratio)
        var rectLeftMarginWidthMinor = Math.round(textLeftMargin * ratio)
        var startFontSize = Math.round(startFontSizeOriginal * ratio)
        // Space between the weekday glyph and the left edge of its box, 36 at ratio 1.
        var boxTileLeftMargin = Math.round(36 * ratio)
        // Both branches give 32 * ratio, so the food name starts from 32 px at ratio 1 whatever
        // its length, before it is fitted to the free height.
        var finalFoodFontSize = if (printingDataObject.foodNameTc.length > 6) Math.round(32 * ratio) else  Math.round(32 * ratio)
        var finalFoodEnFontSize = if(printingDataObject.foodNameEn.length > 10) Math.round(32 * ratio) else  Math.round(32 * ratio)
        var storageCatgoryWithScalor = Math.round(storageCatgory * ratio)
        var shopCodeStartTextWithScalor = Math.round(shopCode * ratio)


        val w = labelWidth
        val h = labelHeight

        // ARGB_8888 canvas of the requested size; everything below draws straight into bmp, which
        // is returned after the loop breaks.
        var bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        var c: Canvas = Canvas(bmp)
        val whitePaint = Paint()
        whitePaint.color = Color.WHITE
        whitePaint.style = Paint.Style.FILL
        val blackPaint = Paint()
        blackPaint.color = Color.BLACK
        blackPaint.style = Paint.Style.STROKE
        blackPaint.strokeWidth = 4f
        // The white fill leaves a 6 px strip untouched at the left and right edges; the black
        // border is a 4 px stroke centred on a rectangle inset by 4, so it covers about pixels 2
        // to 6 from each edge.
        c.drawRect(
            6f, 0f, bmp.width.toFloat() - 6f, bmp.height.toFloat(),
            whitePaint
        )
        c.drawRect(
            4f, 4f, bmp.width.toFloat() - 4f, bmp.height.toFloat() - 4f,
            blackPaint
        )

        // Shared paint for every StaticLayout below; its text size is set to 0 before each layout
        // so the AbsoluteSizeSpan on the text decides the size.
        var textPaint = TextPaint()
        textPaint.isAntiAlias = true
        var goodLabel = ""
        var startDateLabel = ""
        var startTimeLabel = ""
        var endDateLabel = ""
        var endTimeLabel = ""

        // Captions come from getLabel in the print language; Html.fromHtml followed by toString
        // turns any HTML entities or tags in the stored strings into plain text.
        if (isPrintInChinese) {
            goodLabel =
                Html.fromHtml(getLabel.getLabelWithKeyAndLanguage("Print_Label.Goods",
                    Config.CHINESE)
                ).toString()
            startDateLabel =
                Html.fromHtml(getLabel.getLabelWithKeyAndLanguage("Print_Label.Start_Date",
                    Config.CHINESE)
                ).toString()
            startTimeLabel =
                Html.fromHtml(getLabel.getLabelWithKeyAndLanguage("Print_Label.Start_Time",
                    Config.CHINESE)
                ).toString()
            endDateLabel =
                Html.fromHtml(getLabel.getLabelWithKeyAndLanguage("Print_Label.End_Date",
                    Config.CHINESE)
                ).toString()
            endTimeLabel =
                Html.fromHtml(getLabel.getLabelWithKeyAndLanguage("Print_Label.End_Time",
                    Config.CHINESE)
                ).toString()
        } else {
            goodLabel =
                Html.fromHtml(getLabel.getLabelWithKeyAndLanguage("Print_Label.Goods",
                    Config.ENGLISH)
                ).toString()
            startDateLabel =
                Html.fromHtml(getLabel.getLabelWithKeyAndLanguage("Print_Label.Start_Date",
                    Config.ENGLISH)
                ).toString()
            startTimeLabel =
                Html.fromHtml(getLabel.getLabelWithKeyAndLanguage("Print_Label.Start_Time",
                    Config.ENGLISH)
                ).toString()
            endDateLabel =
                Html.fromHtml(getLabel.getLabelWithKeyAndLanguage("Print_Label.End_Date",
                    Config.ENGLISH)
                ).toString()
            endTimeLabel =
                Html.fromHtml(getLabel.getLabelWithKeyAndLanguage("Print_Label.End_Time",
                    Config.ENGLISH)
                ).toString()
        }
        // With the year, the pattern holds a line break, so a date prints as dd/MM/ over yyyy on
        // two lines and the width helpers measure its wider line.
        var dateFormat = if (isPrintYear) TimeUtils.formatDate("dd/MM/\nyyyy") else TimeUtils.formatDate("dd/MM")
        val shop = PreferenceManager.getDefaultSharedPreferences(context)
            .getString(Config.BRAND_SHOP_CODE, "")

        // A time of 0 ms means no date and gives an empty string, which lays out as an empty line.
        var startDate = if (printingDataObject.startDateTimeInMiliSeconds != 0L) dateFormat.format(
            Date(printingDataObject.startDateTimeInMiliSeconds)
        ) else ""
        var dueDate = if (printingDataObject.dueDateTimeInMiliSeconds != 0L) dateFormat.format(
            Date(printingDataObject.dueDateTimeInMiliSeconds)
        ) else ""
        // The times are taken as stored, without formatting.
        var startTime = printingDataObject.startTime
        var dueTime = printingDataObject.dueTime
        // Food name and storage category follow the print language, using the Tc fields for
        // Chinese.
        var foodName =
            if (isPrintInChinese) printingDataObject.foodNameTc else printingDataObject.foodNameEn
        var storageCategory = if (isPrintInChinese) printingDataObject.storageCategoryTc else printingDataObject.storageCategoryEn

        // The weekday comes from the due date in the default time zone; with a due time of 0 it is
        // the weekday of the epoch instant.
        var calendar = Calendar.getInstance()
        calendar.setTime(Date(printingDataObject.dueDateTimeInMiliSeconds))
        // Maps Calendar.DAY_OF_WEEK, which runs from 1 for Sunday to 7 for Saturday, to Monday = 1
        // through Sunday = 7; index 0 is never reached. A Wednesday gives DAY_OF_WEEK 4 and so
        // "3".
        val listday = listOf(" ", "7", "1", "2", "3", "4", "5", "6")
        val whichDay = listday[calendar.get(Calendar.DAY_OF_WEEK)]
        var weeDay: String
        // With the week shown, items whose storageCode is freezer print D instead of a weekday.
        if (isPrintWeek) {
            if (printingDataObject.storageCode == "freezer") {
                weeDay = "D"
            } else {
                weeDay = whichDay
            }
        } else {
            weeDay = " "
        }
        // The box is never left blank: no week, and a Monday "1", both become "2".
        if (weeDay.isBlank()) {
            weeDay = "2"
        }
        if (weeDay == "1") {
            weeDay = "2"
        }


        // Seeds the loop's starting size, 50 px at ratio 1.
        whitePaint.setTextSize(startFontSize.toFloat())

        // grow the week text until it fills the top right box
        var fontSize = whitePaint.textSize
        // Each pass measures the bold glyph at fontSize. If its bounds are at least mainHeight
        // tall and boxWidth wide, the whole label is drawn and the loop breaks; otherwise fontSize
        // grows by 1%. The loop has no other exit, so every drawing step below runs once, inside
        // the final pass. Starting from 50, reaching 100 px takes about 70 passes, since 1.01^70
        // is about 2.
        do {
            val paint = Paint()
            paint.typeface = Typeface.DEFAULT_BOLD
            paint.textSize = fontSize

            val rect = Rect()
            paint.getTextBounds(weeDay, 0, weeDay.length, rect)
            // Box left edge is the glyph width in from the right, then 36 more; a glyph 80 wide
            // gives 390 - 80 - 36 = 274.
            var boxLeft = (labelWidth - rect.width()).toFloat()
            var height = rect.height()


            if (height >= mainHeightWithScalor &&  rect.width() >= boxWidthWidthScalor){
                boxLeft = boxLeft - boxTileLeftMargin
                // Top offset of the glyph: the margin, 0 at scale 1.
                var topOffset: Float = marginWithScalor.toFloat()


                var textPaint0 = TextPaint()
                textPaint0.isAntiAlias = true
                textPaint0.setTypeface(Typeface.DEFAULT_BOLD)
                textPaint0.setTextSize(fontSize)

                // Font metrics of the bold paint: top is negative, above the baseline, and bottom
                // is positive, below it.
                val paintSpecialSize = textPaint0.getFontMetrics()
                Log.d("realsize",paintSpecialSize.top.toString())
                Log.d("realsize",paintSpecialSize.ascent.toString())
                Log.d("realsize",paintSpecialSize.descent.toString())
                Log.d("realsize",paintSpecialSize.bottom.toString())



                var ssb = SpannableString(weeDay)
                // The true flag makes the span size density-independent pixels, so the drawn size
                // is fontSize times the display density, while the Paint measurements above use
                // raw pixels.
                val absoluteSizeSpan4 = AbsoluteSizeSpan(fontSize.toInt(), true)
                ssb.setSpan(absoluteSizeSpan4, 0, weeDay.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                var styleSpan = StyleSpan(Typeface.BOLD)
                ssb.setSpan(styleSpan, 0, weeDay.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                // Size 0 on the shared paint so that only the spans decide the glyph size.
                textPaint.setTextSize(0f)
                val redSquarePaint = Paint()
                redSquarePaint.style = Paint.Style.FILL
                redSquarePaint.color = Color.rgb(255, 0, 0)
                // Single-line layout as wide as the bitmap, with no extra line spacing and no font
                // padding.
                var staticLayout = StaticLayout(
                    ssb,
                    textPaint,
                    w,
                    Layout.Alignment.ALIGN_NORMAL,
                    1.0f,
                    0.0f,
                    false
                )
                // Bottom edge of the weekday box: the layout height less the font's bottom metric.
                var height1 = staticLayout.height - paintSpecialSize.bottom;
                var multiTextWidth = getMultiTextMaxWidth(weeDay, textPaint0)
                c.save()
                // Centres the glyph in the area right of boxLeft, less half the 36 px margin: with
                // boxLeft 274 and an 80 px glyph, x = (390 - 274 - 80 - 18) / 2 + 274 = 283. The y
                // offset is height1 plus the negative top metric plus 10.
                c.translate((w - boxLeft - multiTextWidth - boxTileLeftMargin /2)/2 + boxLeft , topOffset + (paintSpecialSize.top + height1) + 10)
                staticLayout.draw(c)
                c.restore()
                // Everything below the box starts at this height: the storage category is fitted
                // into it and the goods row is drawn at it.
                var topAreaHeight = staticLayout.height

                var blackPaint0 = Paint()
                blackPaint0.color = Color.BLACK
                blackPaint0.style = Paint.Style.STROKE
                blackPaint0.strokeWidth = 4f
                // Box outline from boxLeft to the right border, a 4 px stroke like the outer
                // border, with its bottom at height1.
                c.drawRect(boxLeft, 4f, bmp.width.toFloat() - 4f, height1, blackPaint0)

                var ssb3 = SpannableString(storageCategory)
                val absoluteSizeSpan9 = AbsoluteSizeSpan(storageCatgoryWithScalor, true)
                ssb3.setSpan(absoluteSizeSpan9, 0, storageCategory.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                textPaint.setTextSize(0f)
                var staticLayout3 = StaticLayout(ssb3,
                    textPaint,
                    (boxLeft-15).toInt(),
                    Layout.Alignment.ALIGN_NORMAL,
                    1.0f,
                    0.0f,
                    false
                )
                // labelHeight - (labelHeight - topAreaHeight) equals topAreaHeight, e.g. 400 -
                // (400 - 150) = 150. The category shrinks from 24 * ratio until it wraps within
                // that height, left of the box.
                var fontSize2 = getFitFontSizeFromHeight(storageCatgoryWithScalor.toFloat(), storageCategory, labelHeight - (labelHeight - topAreaHeight), (boxLeft-15).toInt(), textPaint)
                // Adds the fitted size and bold on top of the 24-based span already on ssb3, then
                // lays the text out again at the same width.
                ssb3.setSpan(AbsoluteSizeSpan(fontSize2.toInt(), true), 0, storageCategory.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                ssb3.setSpan(StyleSpan(Typeface.BOLD), 0, storageCategory.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                whitePaint.setTextSize(fontSize2)
                textPaint.setTextSize(0f)
                // Width boxLeft - 15 keeps the wrapped category text left of the weekday box.
                var staticLayout4 = StaticLayout(ssb3,
                textPaint,
                (boxLeft-15).toInt(),
                Layout.Alignment.ALIGN_NORMAL,
                1.0f,
                0.0f,
                false
                )

                c.save()
                // Drawn at the top-left text margins, 18 across and 8 down at ratio 1.
                c.translate(rectLeftMarginWidthMinor.toFloat(), textTopMarginWithScalor.toFloat())
                staticLayout4.draw(c)
                c.restore()

                var ssb4 = SpannableString(endDateLabel)
                var absoluteSizeSpan3 : AbsoluteSizeSpan
                // Caption size in the print language; whitePaint gets the matching raw size only
                // so getMultiTextMaxWidth can measure the caption, which it does without bold.
                if (isPrintInChinese) {
                    absoluteSizeSpan3 = AbsoluteSizeSpan(chineseTcWithScalor, true)
                    ssb4.setSpan(absoluteSizeSpan3, 0, endDateLabel.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    whitePaint.setTextSize(chineseWithScalor.toFloat())
                } else {
                    absoluteSizeSpan3 = AbsoluteSizeSpan(englishTcWithScalor, true)
                    ssb4.setSpan(absoluteSizeSpan3, 0, endDateLabel.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    whitePaint.setTextSize(englishWithScalor.toFloat())
                }
                var styleSpan4 = StyleSpan(Typeface.BOLD)
                ssb4.setSpan(styleSpan4, 0, endDateLabel.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                var multiTextWidth4 = getMultiTextMaxWidth(endDateLabel, whitePaint)
                textPaint.setTextSize(0f)
                var staticLayout5 = StaticLayout(ssb4,
                    textPaint,
                    labelWidth,
                    Layout.Alignment.ALIGN_NORMAL,
                    1.0f,
                    0f,
                    false)



                // Anchors the end date row 12 px above the bottom: a 27 px caption layout gives
                // overallHeight 400 - 27 - 12 = 361 and endDateHeight 39, the caption plus the
                // gap.
                var overallHeight = (bmp.height.toFloat() - staticLayout5.getHeight() - 12.toFloat()).toInt()
                var endDateHeight = (bmp.height.toFloat() - overallHeight.toFloat()).toInt()
                // When the end date is hidden, only its drawing is skipped; its sizes still decide
                // where the start date row goes.
                if (isEndDateDisplay) {
                    c.save()
                    c.translate(textLeftMarginWithScalor.toFloat(), overallHeight.toFloat())
                    staticLayout5.draw(c)
                    c.restore()
                }


                //fontsize for endDate
                var widthForEndDateText = (parWidthWithScalor - (textLeftMarginWithScalor + multiTextWidth4) - 22).toInt()
                // The date value gets the room right of its caption in the left column, ending 22
                // px short of x = 224; a 60 px caption gives 224 - (18 + 60) - 22 = 124. The size
                // shrinks from 42 in 1% steps until the wrapped date is shorter than
                // endDateHeight; the helper leaves textPaint at the last size it tried, which is
                // why textPaint is set back to 0 before the next layout.
                var fontSize4 = getFitFontSizeFromHeight(42f, dueDate, endDateHeight, widthForEndDateText, textPaint)

                var ssb5 = SpannableString(dueDate)
                val absoluteSizeSpan13 = AbsoluteSizeSpan(fontSize4.toInt(), true)
                ssb5.setSpan(absoluteSizeSpan13, 0, dueDate.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                ssb5.setSpan(StyleSpan(Typeface.BOLD), 0, dueDate.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                textPaint.setTextSize(0f)
                // Centred within its column, so one-line and two-line dates sit in the middle of
                // the space beside the caption.
                var staticLayout7 = StaticLayout(ssb5,
                    textPaint,
                    widthForEndDateText,
                    Layout.Alignment.ALIGN_CENTER,
                    1.0f,
                    0f,
                    false)
                var endDateTextHeight = staticLayout7.getHeight()
                if (isEndDateDisplay) {
                    c.save()
                    // Placed 12 px right of the caption's measured width, on the caption's row.
                    c.translate(textLeftMarginWithScalor + multiTextWidth4 + 12, overallHeight.toFloat())
                    staticLayout7.draw(c)
                    c.restore()
                }





                var ssb6 = SpannableString(endTimeLabel)
                var absoluteSizeSpan5 : AbsoluteSizeSpan
                if (isPrintInChinese) {
                    absoluteSizeSpan5 = AbsoluteSizeSpan(chineseWithScalor, true)
                    ssb6.setSpan(absoluteSizeSpan5, 0, endTimeLabel.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    whitePaint.setTextSize(chineseWithScalor.toFloat())
                } else {
                    absoluteSizeSpan5 = AbsoluteSizeSpan(englishWithScalor, true)
                    ssb6.setSpan(absoluteSizeSpan5, 0, endTimeLabel.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    whitePaint.setTextSize(englishWithScalor.toFloat())
                }
                ssb6.setSpan(StyleSpan(Typeface.BOLD), 0, endTimeLabel.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                var multiTextWidth6 = getMultiTextMaxWidth(endTimeLabel, whitePaint)
                textPaint.setTextSize(0f)
                var staticLayout8 = StaticLayout(ssb6,
                    textPaint,
                    labelWidth,
                    Layout.Alignment.ALIGN_NORMAL,
                    1.0f,
                    0f,
                    false)

                // Top of the end-time caption, on the same row as the end date, in the right
                // column.
                var endTimeTop = bmp.height.toFloat() - staticLayout8.getHeight() - 12.toFloat()


                //position of the endTime label
                if (isEndDateDisplay) {
                    c.save()
                    // The end time caption starts at parWidth, in the right column, on the same
                    // bottom-anchored row as the end date.
                    c.translate(parWidthWithScalor.toFloat(), endTimeTop)
                    staticLayout8.draw(c)
                    c.restore()

                }

                var endTimeCaptionHeight = staticLayout8.getHeight()
                // Space from the caption to the label edge; getFitFontSize subtracts another 16,
                // so a 70 px caption leaves 390 - (224 + 70) = 96 and the time must fit in 80.
                var widthForEndTimeText = labelWidth.toFloat() - (parWidthWithScalor + multiTextWidth6)
                // Fitted by width alone, starting from 35, with a fresh plain paint rather than
                // the shared one.
                var fontSize5 = getFitFontSize(35f, dueTime, widthForEndTimeText.toInt())

                var ssb7 = SpannableString(dueTime)
                val absoluteSizeSpan15 = AbsoluteSizeSpan(fontSize5.toInt(), true)
                ssb7.setSpan(absoluteSizeSpan15, 0, dueTime.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                ssb7.setSpan(StyleSpan(Typeface.BOLD), 0, dueTime.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                textPaint.setTextSize(0f)
                var staticLayout9 = StaticLayout(ssb7,
                    textPaint,
                    widthForEndTimeText.toInt(),
                    Layout.Alignment.ALIGN_NORMAL,
                    1.0f,
                    0f,
                    false)
                if (isEndDateDisplay) {
                    c.save()
                    // Centres the value vertically on its caption: the caption top, plus half the
                    // caption height, less half the value height.
                    c.translate((parWidthWithScalor + multiTextWidth6 + 12), endTimeTop+ endTimeCaptionHeight / 2 - staticLayout9.getHeight() / 2)
                    staticLayout9.draw(c)
                    c.restore()


                }


                var ssb1 = SpannableString(startDateLabel)
                var absoluteSizeSpan: AbsoluteSizeSpan
                if (isPrintInChinese) {
                    absoluteSizeSpan = AbsoluteSizeSpan(chineseWithScalor, true)
                    ssb1.setSpan(absoluteSizeSpan, 0, startDateLabel.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    whitePaint.setTextSize(chineseWithScalor.toFloat())
                } else {
                    absoluteSizeSpan = AbsoluteSizeSpan(englishWithScalor, true)
                    ssb1.setSpan(absoluteSizeSpan, 0, startDateLabel.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    whitePaint.setTextSize(englishWithScalor.toFloat())
                }
                var styleSpan1 = StyleSpan(Typeface.BOLD)
                ssb1.setSpan(styleSpan1, 0, startDateLabel.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                var multiTextWidth2 = getMultiTextMaxWidth(startDateLabel, whitePaint)
                textPaint.setTextSize(0f)
                var staticLayout1 = StaticLayout(ssb1,
                    textPaint,
                    labelWidth,
                    Layout.Alignment.ALIGN_NORMAL,
                    1.0f,
                    0f,
                    false)

                // The start row sits 10 px above the end date row: overallHeight less the caption
                // height less 10.
                var heightStartDate = overallHeight.toFloat() - staticLayout1.getHeight() - 10
                // Height available to the start date value, from its row top to the bottom, less
                // the end date value's height; dateAreaHeight adds the end row height and bounds
                // the food name area from below.
                var startDTH = bmp.height.toFloat() - heightStartDate - endDateTextHeight
                var dateAreaHeight = endDateHeight + startDTH.toInt()

                c.save()
                c.translate(textLeftMarginWithScalor.toFloat(), heightStartDate)
                staticLayout1.draw(c)
                c.restore()




                
                //fontsize for startDate
                var widthForStarttDateText = (parWidthWithScalor - (textLeftMarginWithScalor + multiTextWidth2) - 22).toInt()

                // Fitted like the end date, from 42, to the start row height and its column width.
                var fontSize3 = getFitFontSizeFromHeight(42f, startDate, startDTH.toInt(), widthForStarttDateText, textPaint)
                Log.d("startDateFontSize", fontSize3.toString())
                var ssb8 = SpannableString(startDate)
                val absoluteSizeSpan11 = AbsoluteSizeSpan(fontSize3.toInt(), true)
                ssb8.setSpan(absoluteSizeSpan11, 0, startDate.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                ssb8.setSpan(StyleSpan(Typeface.BOLD), 0, startDate.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                textPaint.setTextSize(0f)
                var staticLayout6 = StaticLayout(ssb8,
                    textPaint,
                    widthForStarttDateText,
                    Layout.Alignment.ALIGN_CENTER,
                    1.0f,
                    0f,
                    false)
                c.save()
                c.translate(textLeftMarginWithScalor + multiTextWidth2 + 12, heightStartDate)
                staticLayout6.draw(c)
                c.restore()



                var ssb2 = SpannableString(startTimeLabel)
                var absoluteSizeSpan2 : AbsoluteSizeSpan
                if (isPrintInChinese) {
                    absoluteSizeSpan2 = AbsoluteSizeSpan(chineseWithScalor, true)
                    ssb2.setSpan(absoluteSizeSpan2, 0, startTimeLabel.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    whitePaint.setTextSize(chineseWithScalor.toFloat())
                } else {
                    absoluteSizeSpan2 = AbsoluteSizeSpan(englishWithScalor, true)
                    ssb2.setSpan(absoluteSizeSpan2, 0, startTimeLabel.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    whitePaint.setTextSize(englishWithScalor.toFloat())
                }
                var styleSpan2 = StyleSpan(Typeface.BOLD)
                ssb2.setSpan(styleSpan2, 0, startTimeLabel.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                var multiTextWidth3 = getMultiTextMaxWidth(startTimeLabel, whitePaint)
                textPaint.setTextSize(0f)
                var staticLayout2 = StaticLayout(ssb2,
                    textPaint,
                    labelWidth,
                    Layout.Alignment.ALIGN_NORMAL,
                    1.0f,
                    0f,
                    false)
                // The start time caption sits directly above the end time caption in the right
                // column; unlike the end row, it is drawn whatever isEndDateDisplay is.
                var startTimeTop = endTimeTop - staticLayout2.getHeight()

                
                c.save()
                c.translate(parWidthWithScalor.toFloat(), startTimeTop)
                staticLayout2.draw(c)
                c.restore()

                var startTimeCaptionHeight = staticLayout2.getHeight()

                var widthForStarttDateText3 = labelWidth.toFloat() - (parWidthWithScalor + multiTextWidth3)
                // Same width fit as the end time, starting from 35.
                var fontSize4T = getFitFontSize(35f, startTime, widthForStarttDateText3.toInt())
                var ssb6T = SpannableString(startTime)
                val absoluteSizeSpan16 = AbsoluteSizeSpan(fontSize4T.toInt(), true)
                Log.d("startDateFontSize", fontSize3.toString())
                ssb6T.setSpan(absoluteSizeSpan16, 0, startTime.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                ssb6T.setSpan(StyleSpan(Typeface.BOLD), 0, startTime.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                textPaint.setTextSize(0f)
                var staticLayout6T = StaticLayout(ssb6T,
                    textPaint,
                    widthForStarttDateText3.toInt(),
                    Layout.Alignment.ALIGN_NORMAL,
                    1.0f,
                    0f,
                    false)
                
                c.save()
                // Centred vertically on the start time caption, 12 px right of it.
                c.translate((parWidthWithScalor + multiTextWidth3) + 12, startTimeTop + startTimeCaptionHeight / 2 - staticLayout6T.height / 2)
                staticLayout6T.draw(c)
                c.restore()


                // Goods caption with a colon, drawn at the left margin just below the weekday box
                // row.
                var ssb10 = SpannableString("$goodLabel"+": ")
                var absoluteSizeSpan1 : AbsoluteSizeSpan
                if (isPrintInChinese) {
                    absoluteSizeSpan1 = AbsoluteSizeSpan(chineseWithScalor, true)
                    ssb10.setSpan(absoluteSizeSpan1, 0, ("$goodLabel"+": ").length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    whitePaint.setTextSize(chineseWithScalor.toFloat())
                } else {
                    absoluteSizeSpan1 = AbsoluteSizeSpan(englishWithScalor, true)
                    ssb10.setSpan(absoluteSizeSpan1, 0, ("$goodLabel"+": ").length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    whitePaint.setTextSize(englishWithScalor.toFloat())
                }
                ssb10.setSpan(StyleSpan(Typeface.BOLD), 0, ("$goodLabel"+": ").length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                var multiTextWidth1 = getMultiTextMaxWidth("$goodLabel"+": ", whitePaint)
                textPaint.setTextSize(0f)
                var staticLayout10 = StaticLayout(ssb10,
                    textPaint,
                    labelWidth,
                    Layout.Alignment.ALIGN_NORMAL,
                    1.0f,
                    0f,
                    false)


                // Caption height, used to place the underline when the food name is empty.
                var heightS = staticLayout10.height
                c.save()
                c.translate(textLeftMarginWithScalor.toFloat(), topAreaHeight.toFloat())
                staticLayout10.draw(c)
                c.restore()

                //fontsize for foodName
                var restStartFoodX = textLeftMarginWithScalor + multiTextWidth1 + 12
                // The food name starts 12 px right of the goods caption and wraps within the rest
                // of the label width, keeping 8 px from the right edge.
                var foodNameWidth = (labelWidth - restStartFoodX - 8).toInt()
                // Start size for the food name in the print language, 32 at ratio 1 either way.
                var foodSizeTc = finalFoodFontSize
                if (!isPrintInChinese) foodSizeTc = finalFoodEnFontSize


                Log.d("foodFontSize",foodSizeTc.toString())
                var ssb7T = SpannableString(foodName)
                val absoluteSizeSpan19 = AbsoluteSizeSpan(foodSizeTc, true)
                ssb7T.setSpan(absoluteSizeSpan19, 0, foodName.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                foodSizeTc.toFloat().let { whitePaint.setTextSize(it) }
                textPaint.setTextSize(0f)
                var staticLayout9T = StaticLayout(ssb7T,
                    textPaint,
                    foodNameWidth,
                    Layout.Alignment.ALIGN_NORMAL,
                    1.0f,
                    0f,
                    false)

                // Fits the food name into the height left between the weekday row and the date
                // rows, that is 400 less dateAreaHeight less topAreaHeight.
                var fontSize10 = getFitFontSizeFromHeight(foodSizeTc.toFloat(), foodName, labelHeight - dateAreaHeight - topAreaHeight, foodNameWidth, textPaint)

                // ssb12 is the same SpannableString as ssb7T, so the fitted size and bold are
                // added to it next to the earlier size span.
                var ssb12 = ssb7T
                val absoluteSizeSpan7 = AbsoluteSizeSpan(fontSize10.toInt(), true)
                ssb12.setSpan(absoluteSizeSpan7, 0, foodName.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                ssb12.setSpan(StyleSpan(Typeface.BOLD), 0, foodName.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                whitePaint.setTextSize(fontSize10)
                textPaint.setTextSize(0f)
                var staticLayout12 = StaticLayout(ssb12,
                    textPaint,
                    foodNameWidth,
                    Layout.Alignment.ALIGN_NORMAL,
                    1.0f,
                    0f,
                    false)
                c.save()
                c.translate(restStartFoodX, topAreaHeight.toFloat())
                staticLayout12.draw(c)
                c.restore()

                // underline below the food name
                if (foodName.length > 0) {
                    // whitePaint is reused from here on as a 1 px black line paint.
                    whitePaint.setColor(Color.BLACK)
                    whitePaint.setStrokeWidth(1f)
                    // The line starts at the food name's x, just below its last line, and runs to
                    // 12 px from the right edge, dropping 1 px along the way.
                    var drawLineH = (topAreaHeight + staticLayout12.height).toFloat()
                    var finalL = drawLineH + 1
                    c.drawLine(restStartFoodX, drawLineH, labelWidth - 12f, finalL, whitePaint)

                } else {
                    whitePaint.setColor(Color.BLACK)
                    whitePaint.setStrokeWidth(1f)
                    // With no food name, the line is placed one caption height lower and spans the
                    // width of the food column layout.
                    var heightLine1T = topAreaHeight + staticLayout12.height + heightS
                    var finalL1T = heightLine1T + 1
                    c.drawLine(restStartFoodX, heightLine1T.toFloat(), restStartFoodX + staticLayout12.width, finalL1T.toFloat(), whitePaint)

                }

                // The only exit from the growing loop, reached after the whole label is drawn.
                break
            }

            // Grows the glyph size by 1% for the next pass.
            fontSize = (fontSize * 1.01).toFloat()
            Log.d("RESULT", fontSize.toString())

        } while (true)
        // Returns the drawn, unrotated label; createBitmap rotates it.
        return bmp
    }

    // Function to get text bounds
    private fun getTextBounds(text: String, paint: Paint): Rect {
        // Bounds are the ink box of the glyphs at the paint's current size and typeface, not the
        // advance width, so side bearings and trailing spaces are left out.
        val rect = Rect()
        paint.getTextBounds(text, 0, text.length, rect)
        return rect
    }

    // Function to get text width
    private fun getTextWidth(text: String, paint: Paint): Float {
        val rect = getTextBounds(text, paint)
        return rect.width().toFloat()
    }

    // Function to get multi-line text max width
    private fun getMultiTextMaxWidth(text: String, paint: Paint): Float {
        // Splits on line breaks, skips empty lines and returns the widest line's ink width; text
        // with a line break is measured line by line and the wider line wins, while empty text
        // gives 0.
        val multiTextWidth = text.split("\n")
            .filter { it.isNotEmpty() }
            .map { getTextBounds(it, paint).width().toFloat() }
            .maxOrNull() ?: 0f
        return multiTextWidth
    }

    // Function to calculate best fit font size
    private fun getFitFontSize(targetFontSize: Float, text: String, width: Int): Float {
        // Shrinks from targetFontSize by 1% per step until the widest line fits within width - 16,
        // measured with the default non-bold typeface. Empty text measures 0 and returns the
        // target at once when width is at least 16.
        var fontSize = targetFontSize
        var textPaint: Paint
        do {
            textPaint = Paint()
            textPaint.typeface = Typeface.DEFAULT
            textPaint.textSize = fontSize
            val textWidth = getMultiTextMaxWidth(text, textPaint)
            // Keeps 16 px free on top of the caller's width.
            val targetWidth = width - 16
            if (textWidth <= targetWidth) {
                return fontSize
            }
            fontSize = (fontSize * 0.99).toFloat()
        } while (true)
    }

    // Function to calculate fit font size from height
    private fun getFitFontSizeFromHeight(
        targetFontSize: Float,
        text: String,
        height: Int,
        width: Int,
        textPaint: TextPaint
    ): Float {
        var fontSize = targetFontSize
        // Measured at the target size first, so text that already fits returns targetFontSize
        // unchanged; from 42 the steps run 41.58, 41.16 and so on.
        var textHeight = getTextHeight(text, textPaint, width, fontSize).toFloat()
        do {
            Log.d("layoutHeight", textHeight.toString())
            Log.d("height", height.toString())
            // A strict comparison: a text exactly as tall as height still shrinks one more step.
            // Below 1 px it stops, as a height of 0 or less is never met.
            if (height.toFloat() > textHeight || fontSize < 1f) {
                return fontSize
            }
            fontSize = (fontSize * 0.99).toFloat()
            Log.d("finalFoodFontSize", fontSize.toString())
            // getTextHeight sets textPaint's size as it measures, so the caller's paint ends at
            // the size that is returned.
            textHeight = getTextHeight(text, textPaint, width, fontSize).toFloat()
        } while (true)
    }

    // Function to get text height
    private fun getTextHeight(
        source: CharSequence,
        paint: TextPaint,
        width: Int,
        textSize: Float
    ): Int {
        // Update the text size
        paint.textSize = textSize
        // Build a StaticLayout object
        val staticLayout = StaticLayout(
            source,
            paint,
            width,
            Layout.Alignment.ALIGN_NORMAL,
            1.0f,
            0f,
            false
        )
        // Return the height
        return staticLayout.height
    }

    // Function to get text height
    private fun getTextHeight(text: String, paint: Paint): Float {
        // Get the text bounds
        val rect = getTextBounds(text, paint)
        // Return the height of the text
        return rect.height().toFloat()
    }
}
