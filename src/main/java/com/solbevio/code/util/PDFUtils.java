/*
 * Builds a weight-history PDF from Android views by rendering each piece to a bitmap, saving it as
 * a JPEG in the cache directory and adding that file to an iText document as an image. The
 * caller's header bitmap goes first. Entries are then grouped by year-month, newest month first.
 * Each month gets a title view with its start-to-end changes and height/age, followed by table
 * chunks built by genDataTableView. An END_PAGE handler stamps a rendered footer image on each
 * page as it is finished. The public method returns the PDF path, or an empty string when there is
 * nothing to write or the file cannot be opened.
 */
package com.solbevio.code.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solbevio.code.R;
import com.solbevio.code.engine.DataEngine;
import com.solbevio.code.goal.WeightGoalInfo;
import com.solbevio.mode.RoleInfo;
import com.solbevio.mode.WeightEntity;
import com.itextpdf.io.image.ImageDataFactory;
import com.itextpdf.kernel.events.Event;
import com.itextpdf.kernel.events.IEventHandler;
import com.itextpdf.kernel.events.PdfDocumentEvent;
import com.itextpdf.kernel.geom.PageSize;
import com.itextpdf.kernel.geom.Rectangle;
import com.itextpdf.kernel.pdf.PdfDocument;
import com.itextpdf.kernel.pdf.PdfDocumentInfo;
import com.itextpdf.kernel.pdf.PdfPage;
import com.itextpdf.kernel.pdf.PdfWriter;
import com.itextpdf.layout.Document;
import com.itextpdf.layout.element.Image;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class PDFUtils {
    private static final String TAG = "PDFUtils";

    /**
     * data must not be null, because size() is read before any other check. An empty list returns
     * "" before any file is touched.
     */
    public static String genWeightDatasPDFDoc(final Context context, String title, List<WeightEntity> data, Bitmap header, List<WeightGoalInfo> goalInfoList, final RoleInfo roleInfo) {
        if (data.size() == 0) {
            return "";
        }
        // The mkdirs result is not checked; if the directory still does not exist, opening the
        // stream below throws FileNotFoundException and the method returns "".
        File parent = new File(FileUtil.PATH_EXCEL_PATH);
        if(!parent.exists()) {
            parent.mkdirs();
        }
        // The file name is fixed, so each call overwrites the PDF produced by the previous call.
        String pdfPath = FileUtil.PATH_EXCEL_PATH + "weight.pdf";

        PdfWriter pdfWriter = null;
        try {
            pdfWriter = new PdfWriter(new FileOutputStream(pdfPath));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return "";
        }
        PdfDocument pdfDocument = new PdfDocument(pdfWriter);
        // Metadata: the title is used for both title and author, and the creator field receives
        // the current date string from TimeUtil.getCurDate.
        PdfDocumentInfo info = pdfDocument.getDocumentInfo();
        info.setTitle(title);
        info.setAuthor(title);
        info.setSubject("okok");
        info.setKeywords("pdf");
        info.setCreator(TimeUtil.getCurDate());
        // A4 document with immediate flush, so content is written out as pages fill rather than
        // being held until close.
        Document document = new Document(pdfDocument, PageSize.A4, true);
        // Runs once per page at END_PAGE. It wraps the same PdfDocument in a fresh Document only
        // to read margins and add a fixed-position image onto that page.
        pdfDocument.addEventHandler(PdfDocumentEvent.END_PAGE, new IEventHandler() {
            @Override
            public void handleEvent(Event currentEvent) {
                PdfDocumentEvent documentEvent = (PdfDocumentEvent) currentEvent;
                PdfDocument thisDocument = documentEvent.getDocument();
                Document document = new Document(thisDocument);/**获得当前的page和页面size*/
                PdfPage page = documentEvent.getPage();
                // The page number drives both the "Page n" footer text and the page the footer
                // image is pinned to.
                int pageNumber = thisDocument.getPageNumber(page);
                int numberOfPages = thisDocument.getNumberOfPages();/**获得当前页面可视的宽高*/
                Rectangle pageSize = page.getPageSize();
                float width = pageSize.getWidth();
                float height = pageSize.getHeight();/**获得当前的宽度-两边的页边距*/
                // Usable width is the page width minus the left and right margins; the footer
                // image is shrunk to fit within it.
                float documentAvailableWidth = width - document.getRightMargin() - document.getLeftMargin();

                // The footer is inflated without a parent, so it must be measured and laid out by
                // hand before ScreenUtils can draw it to a bitmap.
                LinearLayout pageFooter = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.pdf_export_page_footer, null, false);
                TextView left_tv = pageFooter.findViewById(R.id.footer_left_tv);
                TextView right_tv = pageFooter.findViewById(R.id.footer_right_tv);
                left_tv.setText("©" + TimeUtil.formatDateTime(new Date(), "yyyy") + "  OKOK international");
                right_tv.setText("Page " + pageNumber);

                int w = context.getResources().getDimensionPixelSize(R.dimen.pdf_header_width);
                // Width is forced to exactly pdf_header_width pixels, and height is capped at
                // pdf_header_height. The table chunks below use the same pair, so footers and
                // tables render at the same pixel width.
                int pageHeaderWidth = View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY);
                int pageHeaderHeight = View.MeasureSpec.makeMeasureSpec(context.getResources().getDimensionPixelSize(R.dimen.pdf_header_height)
                        , View.MeasureSpec.AT_MOST);
                pageFooter.measure(pageHeaderWidth, pageHeaderHeight);

                int finalHeight = pageFooter.getMeasuredHeight();
                int finalWidth = pageFooter.getMeasuredWidth();

                // Laying the view out at the origin with its measured size gives it bounds;
                // without this the captured bitmap would have no content area.
                pageFooter.layout(0, 0, finalWidth, finalHeight);
                LogUtil.i(TAG, "footer finalWidth : "+ finalWidth + " finalHeight : "+ finalHeight);
                Bitmap footerBitmap = ScreenUtils.getViewBitmap(pageFooter);
                // One cache file is reused for every page's footer. Each handler call writes it
                // and reads it back before returning.
                File tempFile = new File(context.getCacheDir(), "pdf_page_footer.jpg");

                try {
                    try (FileOutputStream out = new FileOutputStream(tempFile)) {
                        // Quality 100 keeps the footer text sharp in the JPEG.
                        footerBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                    }
                    String path = tempFile.getCanonicalPath();
                    Image headerImage = new Image(ImageDataFactory.create(path));
                    // The image height is passed as the height limit, so only the width constraint
                    // can shrink the footer.
                    headerImage.scaleToFit(documentAvailableWidth, headerImage.getImageHeight());
                    // Pins the footer to this page with its lower-left corner at the left and
                    // bottom margins.
                    headerImage.setFixedPosition(pageNumber, document.getLeftMargin(), document.getBottomMargin());
                    document.add(headerImage);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // The header goes into its own cache file and becomes the first flowing element. If header
        // is null, the resulting exception is caught below and the PDF simply starts without it.
        File  tempFile = new File(context.getCacheDir(), "pdf_header.jpg");

        try {
            try (FileOutputStream out = new FileOutputStream(tempFile)) {
                header.compress(Bitmap.CompressFormat.JPEG, 100, out);
            }
            String path = tempFile.getCanonicalPath();
            Image headerImage = new Image(ImageDataFactory.create(path));
            document.add(headerImage);
        } catch (Exception e) {
            e.printStackTrace();
        }

        LinearLayout linearLayout;
        // Counts table images that were added successfully; only the first one gets auto-scaled
        // height.
        int pageCount = 0;

        if (data != null) {
            // Groups entries by the yyyy-MM prefix of their "yyyy-MM-dd HH:mm:ss" weight_time.
            // Within each month, entries keep the order they had in data.
            Map<String, List<WeightEntity>> listMap = new HashMap<>();

            for (WeightEntity itemEntity : data) {
                String key = TimeUtil.dateFormatChange(itemEntity.getWeight_time(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM");
                List<WeightEntity> list = listMap.get(key);
                if (list == null) {
                    list = new LinkedList<>();
                    listMap.put(key, list);
                }
                list.add(itemEntity);
            }

            // Only the first goal is read, and the value stays 0 when there are no goals. It is
            // passed on to every table chunk.
            float goalWeight = 0;
            if (goalInfoList != null && goalInfoList.size() > 0) {
                goalWeight = goalInfoList.get(0).getGoalWeight();
            }

            List<Map.Entry<String, List<WeightEntity>>> cacheList = new LinkedList<>();
            cacheList.addAll(listMap.entrySet());

            // Orders months by the timestamp of their yyyy-MM key, computed as stamp2 minus
            // stamp1, so the newest month comes first.
            Collections.sort(cacheList, new Comparator<Map.Entry<String, List<WeightEntity>>>() {
                @Override
                public int compare(Map.Entry<String, List<WeightEntity>> o1, Map.Entry<String, List<WeightEntity>> o2) {
                    long stamp1 = o1 != null ? TimeUtil.getTimestamp(o1.getKey(), "yyyy-MM") : 0;
                    long stamp2 = o2 != null ? TimeUtil.getTimestamp(o2.getKey(), "yyyy-MM") : 0;
                    float diff = (float) stamp2 - stamp1;
                    return (int) diff;
                }
            });

            // The very first chunk takes 19 rows because it shares its bitmap with the month
            // title. The limit is raised to 23 once any chunk has been rendered.
            int countEveryPage = 19;
            for (Map.Entry<String, List<WeightEntity>> itemData : cacheList) {
                List<WeightEntity> itemList = itemData.getValue();
                // end is the month's last entry. With a single entry it is start itself, so the
                // change is 0.
                WeightEntity start= itemList != null && itemList.size() > 0 ? itemList.get(0) : null;
                WeightEntity end = itemList != null && itemList.size() > 0 ? itemList.get(itemList.size() - 1) : null;
                StringBuilder monthTitleBuider = new StringBuilder(itemData.getKey() + " ( ");
                // Each change is the first entry minus the last entry of the month. For example,
                // start 70.5 and end 68.0 give 2.5, which getDiffValueStr shows with a "+" sign. A
                // missing entry counts as 0.
                float weight = (start != null ? start.getWeight() : 0) - (end != null ? end.getWeight() : 0);
                float bmi = (start != null ? start.getBmi() : 0) - (end != null ? end.getBmi() : 0);
                float bfr = (start != null ? start.getAxunge() : 0) - (end != null ? end.getAxunge() : 0);
                // The title reads as "yyyy-MM ( weight ±w     bmi ±b     body-fat ±f)". Weight
                // goes through unit conversion; the other two use one-decimal formatting.
                String weightstr = context.getString(R.string.weight) + " " + getDiffValueStr(context, weight, true);
                String bmistr = context.getString(R.string.bmi) + " " + getDiffValueStr(context, bmi, false);
                String bfrstr = context.getString(R.string.axunge_with_unit) + " " + getDiffValueStr(context, bfr, false);
                monthTitleBuider.append(weightstr);
                monthTitleBuider.append("     " + bmistr);
                monthTitleBuider.append("     " + bfrstr);
                monthTitleBuider.append(")");

                int size = itemList != null ? itemList.size() : 0;
                int start2 = 0;
                int end2 = 0;
                DataEngine dataEngine = DataEngine.getInstance(context);
                String height = "";
                String age = "";
                if (itemList != null && !itemList.isEmpty()) {
                    // With two or more entries, height and age become a "last-first" range when
                    // the height differs by at least 0.1 or the ages differ; otherwise a single
                    // value is shown. Range heights are cast to int before formatting.
                    if (itemList.size() >= 2) {
                        WeightEntity last = itemList.get(itemList.size() - 1);
                        WeightEntity first = itemList.get(0);
                        float lastheight = last.getHeight();
                        float firstheight = first.getHeight();
                        int lastage = last.getAge();
                        int firstage = first.getAge();
                        if (Math.abs(firstheight - lastheight) >= 0.1) {
                            height = dataEngine.getHeightStr((int) lastheight) + "-" + dataEngine.getHeightStr((int) firstheight) + dataEngine.getHeightUnitStr();
                        }
                        else {
                            height = dataEngine.getHeightStr((int) firstheight) + dataEngine.getHeightUnitStr();
                        }
                        if (firstage != lastage) {
                            age = String.valueOf(lastage) + "-" + String.valueOf(firstage) + context.getString(R.string.age_unit);
                        }
                        else {
                            age = String.valueOf(firstage) + context.getString(R.string.age_unit);
                        }
                    }
                    else {
                        WeightEntity weightEntity = itemList.get(0);
                        age = String.valueOf(weightEntity.getAge()) + context.getString(R.string.age_unit);
                        height = dataEngine.getHeightStr(weightEntity.getHeight()) + dataEngine.getHeightUnitStr();
                    }
                }
                // Shown under the month title as "height | age". Both parts stay empty if the
                // month list is empty.
                String month_height_ageStr = height + " | " + age;
                // A fresh month layout is inflated for each month and receives its title text
                // once, before its chunks are rendered.
                linearLayout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.pdf_export_month_data_page, null, false);
                bindMontInfoToView(linearLayout, monthTitleBuider.toString(), month_height_ageStr);
                // Slices the month into chunks with subList(start2, end2). For example, 30 rows
                // with a limit of 19 give [0,19), then [19,30) under the 23 limit. An empty month
                // does not enter the loop and adds no image.
                while (start2 >= 0 && start2 < size) {
                    end2 = start2 + countEveryPage;
                    if (end2 > size) {
                        end2 = size;
                    }
                    View tableView = genDataTableView(context,roleInfo, itemList.subList(start2, end2), goalWeight);
                    // Only the first chunk of a month is nested inside the month layout, so the
                    // title and the first table become one image. Later chunks render the bare
                    // table.
                    if (start2 == 0) {
                        linearLayout.addView(tableView);
                        tableView = linearLayout;
                    }
                    int width = context.getResources().getDimensionPixelSize(R.dimen.pdf_header_width);

                    int pageHeaderWidth = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
                    int pageHeaderHeight = View.MeasureSpec.makeMeasureSpec(context.getResources().getDimensionPixelSize(R.dimen.pdf_header_height)
                            , View.MeasureSpec.AT_MOST);
                    tableView.measure(pageHeaderWidth, pageHeaderHeight);
                    int finalHeight = tableView.getMeasuredHeight();
                    int finalWidth = tableView.getMeasuredWidth();
                    // The view must be laid out with its measured size before
                    // ScreenUtils.getViewBitmap can capture it.
                    tableView.layout(0, 0, finalWidth, finalHeight);
                    LogUtil.i(TAG, "finalWidth : "+ finalWidth + " finalHeight : "+ finalHeight);
                    Bitmap tableBitmap = ScreenUtils.getViewBitmap(tableView);
                    // A single cache file is reused for every chunk and overwritten by the next
                    // one.
                    File cacheFile = new File(context.getCacheDir(), "pdf_page.jpg");

                    try {
                        try (FileOutputStream out = new FileOutputStream(cacheFile)) {
                            tableBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                        }
                        String path = cacheFile.getCanonicalPath();
                        Image image = new Image(ImageDataFactory.create(path));
                        // Only the very first table image in the whole document has auto-scale
                        // height enabled, which lets iText scale it to the height of its layout
                        // area.
                        if (pageCount == 0) {
                            image.setAutoScaleHeight(true);
                        }
                        document.add(image);
                        // Incremented only after the image is added; a failed chunk is printed and
                        // skipped, and the loop still advances.
                        ++pageCount;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    start2 = end2;
                    countEveryPage = 23;
                }
            }
        }
        // Closing the document finishes the last page, which fires the END_PAGE footer handler,
        // and writes the PDF to pdfPath.
        document.close();
        return pdfPath;
    }

    /**
     * Builds one table view: a 10-cell header row, then one row per entity in the given order.
     * Consecutive rows with the same MM-dd date are visually merged in the first column.
     */
    private static View genDataTableView(final Context context,final RoleInfo roleInfo, List<WeightEntity> data, float goalWeight) {
        DataEngine dataEngine = DataEngine.getInstance(context);
        LinearLayout tableView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.pdf_export_table, null, false);
        LinearLayout rowView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.pdf_export_table_row, null, false);

        //添加表头
        String[] headers = {context.getString(R.string.date)
                , context.getString(R.string.time_title)
                , context.getString(R.string.weight) + "(" + context.getString(StandardUtil.getWeightExchangeUnit(context)) + ")"
                , context.getString(R.string.bmi)
                , context.getString(R.string.report_Obesity_tip)
                ,context.getString(R.string.axunge_with_unit)
                ,context.getString(R.string.report_Protein_tip)
                ,context.getString(R.string.muscle_weight)
                ,context.getString(R.string.water)
                ,context.getString(R.string.bone_mass)};

        // The 10 cells each get width 0 with weight 1, so the columns share the row width equally,
        // and each cell is 56dp high.
        for (int i = 0; i < 10; i++) {
            View cellView = LayoutInflater.from(context).inflate(R.layout.pdf_export_table_cell, null, false);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, ViewUtil.dip2px(context, 56), 1);
            cellView.setLayoutParams(layoutParams);
            View top_view = cellView.findViewById(R.id.divider_top);
            View bottom_view = cellView.findViewById(R.id.divider_bottom);
            View top_seperate_view = cellView.findViewById(R.id.divider_left);
            View bottom_seperate_view = cellView.findViewById(R.id.divider_right);
            TextView value_tv = cellView.findViewById(R.id.value_tv);
            value_tv.setTextSize(16);
            value_tv.setText(headers[i]);
            // The first column hides its left divider and every cell hides its right divider, so
            // only left dividers from the second column on separate the columns.
            if (i == 0) {
                top_seperate_view.setVisibility(View.INVISIBLE);
            }
            bottom_seperate_view.setVisibility(View.INVISIBLE);
            rowView.addView(cellView);
        }
        tableView.addView(rowView);

        if (data != null) {
            //行背景颜色分隔线数据
            boolean oddRow = false;
            Map<Integer, List<View>> colMergeInfo = new HashMap<>();
            String[] lastRowValues = null;
            LinearLayout last_linearLayout = null;
            int rowPosition = 0;
            for (WeightEntity entity : data) {
                String date = TimeUtil.dateFormatChange(entity.getWeight_time(), "yyyy-MM-dd HH:mm:ss", "MM-dd");
                String time = TimeUtil.dateFormatChange(entity.getWeight_time(), "yyyy-MM-dd HH:mm:ss", "HH:mm");
                String weight = StandardUtil.getWeightExchangeValue(context, entity.getWeight(), "", (byte) 1);
                String bmi = DecimalFormatUtils.getTwo(entity.getBmi());
                String od = "--";
                String bfr = "--";
                String pro = "--";
                String mc = "--";
                String water = "--";
                String bm = "--";
                // All six body-composition columns (obesity, fat, protein, muscle, water, bone)
                // are filled only when axunge is above zero; otherwise they stay "--".
                boolean proGreaterThanZero = entity.getAxunge() > 0;
                if (proGreaterThanZero) {
                    od = DecimalFormatUtils.getTwo(DataEngine.getOd(entity, roleInfo));
                }
                if (proGreaterThanZero) {
                    bfr = DecimalFormatUtils.getTwo(entity.getAxunge());
                }
                if (proGreaterThanZero) {
                    pro = DecimalFormatUtils.getTwo(DataEngine.getProtein(entity, roleInfo));
                }
                if (proGreaterThanZero) {
                    // Muscle mass is weight times the muscle percentage. For example, 70 × 40 /
                    // 100 = 28.0, which is then converted to the display weight unit.
                    mc = StandardUtil.getWeightExchangeValue(context, DecimalFormatUtils.getOneFloat(entity.getWeight() * entity.getMuscle() / 100), "", (byte) 1);
                }
                if (proGreaterThanZero) {
                    water = DecimalFormatUtils.getTwo(entity.getWater());
                }
                if (proGreaterThanZero) {
                    bm = StandardUtil.getWeightExchangeValue(context, entity.getBone(), "", (byte) 1);
                }
                String[] values = {date, time, weight, bmi, od, bfr, pro, mc, water, bm};
                rowView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.pdf_export_table_row, null, false);
                // rowPosition starts at 0 for each chunk, so every chunk restarts its stripes, and
                // its 2nd, 4th and later rows get the light 0xFFF8FAFC background.
                if (rowPosition % 2 != 0) {//奇数行的数据背景颜色发生变化
                    oddRow = true;
                }
                else {
                    oddRow = false;
                }
                for (int i = 0; i < 10; i++) {
                    View cellView = LayoutInflater.from(context).inflate(R.layout.pdf_export_table_cell, null, false);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, ViewUtil.dip2px(context, 56), 1);
                    cellView.setLayoutParams(layoutParams);
                    if (oddRow) {
                        cellView.setBackgroundColor(0xFFF8FAFC);
                    }
                    else {
                        cellView.setBackground(null);
                    }
                    View top_view = cellView.findViewById(R.id.divider_top);
                    View bottom_view = cellView.findViewById(R.id.divider_bottom);
                    View top_seperate_view = cellView.findViewById(R.id.divider_left);
                    View bottom_seperate_view = cellView.findViewById(R.id.divider_right);
                    TextView value_tv = cellView.findViewById(R.id.value_tv);
                    value_tv.setText(values[i]);
                    if (i == 0) {
                        top_seperate_view.setVisibility(View.INVISIBLE);
                    }
                    bottom_seperate_view.setVisibility(View.INVISIBLE);
                    // When this row's date equals the previous row's date, both cells lose their
                    // background, the divider between them is hidden, and the text is blanked. The
                    // date is then written only into the middle cell of the run.
                    if (i == 0) {
                        //相邻两天的date相同 合并单元格
                        if (lastRowValues != null && last_linearLayout != null) {
                            if (TextUtils.equals(lastRowValues[i], values[i])) {
                                View lastRowView = last_linearLayout.getChildAt(i);

                                lastRowView.setBackground(null);
                                cellView.setBackground(null);

                                View last_Bottom_view = lastRowView.findViewById(R.id.divider_bottom);
                                TextView last_value_tv = lastRowView.findViewById(R.id.value_tv);

                                last_value_tv.setText("");
                                value_tv.setText("");
                                last_Bottom_view.setVisibility(View.INVISIBLE);
                                top_view.setVisibility(View.INVISIBLE);

                                // colMergeInfo key 0 holds the current run. A new run is seeded
                                // with the previous cell. The date goes to index size/2: with two
                                // cells it shows in the second, with three also in the second, and
                                // with four in the third.
                                List<View> columns = colMergeInfo.get(i);
                                if (columns == null) {
                                    columns = new LinkedList<>();
                                    colMergeInfo.put(i, columns);
                                    columns.add(lastRowView);
                                }
                                columns.add(cellView);
                                int index = columns.size() / 2;
                                for (int k = 0; k < columns.size(); k++) {
                                    View view = columns.get(k);
                                    TextView valueTV = view.findViewById(R.id.value_tv);
                                    if (k == index) {
                                        valueTV.setText(values[i]);
                                    }
                                    else {
                                        valueTV.setText("");
                                    }
                                }
                            }
                            else {
                                // A different date ends the run, so the next match starts a new
                                // run seeded from its own previous row.
                                colMergeInfo.remove(i);
                            }
                        }
                    }
                    rowView.addView(cellView);
                }
                tableView.addView(rowView);
                rowPosition++;
                // The previous row and its values are kept only for the date comparison on the
                // next entity.
                last_linearLayout = rowView;
                lastRowValues = values;
            }
        }
        return tableView;
    }

    /**
     * Fills the month page's title and height/age text views; the view must come from the
     * pdf_export_month_data_page layout.
     */
    private static void bindMontInfoToView(View v, String title, String month_height_ageStr) {
        TextView title_tv = v.findViewById(R.id.month_title);
        TextView month_height_age_tv = v.findViewById(R.id.month_age_height_tv);
        title_tv.setText(title);
        month_height_age_tv.setText(month_height_ageStr);
    }

    /**
     * A sign is added only when the magnitude is at least 0.01. For example, -1.2 becomes "-" plus
     * the formatted 1.2, while 0.004 gets no sign. Weight is converted to the display unit; other
     * values use one-decimal formatting.
     */
    public static String getDiffValueStr(Context context, float diff, boolean isWeight) {
        String newString = "";
        if (Math.abs(diff) >= 0.01F) {
            newString = diff > 0 ? "+" : "-";
        }
        return newString + (isWeight ? StandardUtil.getWeightExchangeValue(context, Math.abs(diff), "", (byte) 1) : DecimalFormatUtils.getOne(Math.abs(diff)));
    }
}
