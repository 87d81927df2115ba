/*
 * Builds a weight-record spreadsheet with the jxl library in two passes. initExcel first calls
 * format to fill the shared static fonts and cell formats. It then writes a new workbook whose
 * first four rows hold a title, the role's sex, age and height, the span of dates the records
 * cover, and the column headers. writeObjListToExcel later reopens that file, copies it and adds
 * one row per list element from row index 4 on, using arial12format, so format must have run
 * before it. getValueByRef reads a bean property through its getter.
 */
package com.solbevio.code.util;

import android.content.Context;

import com.solbevio.code.R;
import com.solbevio.code.engine.DataEngine;
import com.solbevio.mode.RoleInfo;
import com.solbevio.mode.WeightEntity;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jxl.Workbook;
import jxl.WorkbookSettings;
import jxl.format.Alignment;
import jxl.format.Border;
import jxl.format.BorderLineStyle;
import jxl.format.Colour;
import jxl.write.Label;
import jxl.write.WritableCellFormat;
import jxl.write.WritableFont;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;
import jxl.write.WriteException;

public class ExcelUtils {

    public ExcelUtils() {

    }

    /**
     * The fonts and formats are shared static state. They stay null until format runs, and each
     * call to format replaces them with new objects.
     */
    public static WritableFont arial14font;
    public static WritableCellFormat arial14format;
    public static WritableFont arial10font;
    public static WritableCellFormat arial10format;
    public static WritableFont arial12font;
    public static WritableCellFormat arial12format;
    public static final String UTF8_ENCODING = "UTF-8";
    public static final String GBK_ENCODING = "GBK";

    /**
     * 单元格的格式设置 字体大小 颜色 对齐方式、边框等...
     */
    public static void format() {
        // A WriteException from any setter is only printed, so the formats after the failing step
        // keep whatever they held before, which may be null.
        try {
            arial14font = new WritableFont(WritableFont.ARIAL, 14,
                    WritableFont.BOLD);
            arial14font.setColour(Colour.LIGHT_BLUE);
            arial14format = new WritableCellFormat(arial14font);
            arial14format.setAlignment(Alignment.CENTRE);
            arial14format.setBorder(Border.ALL, BorderLineStyle.THIN);

            arial10font = new WritableFont(WritableFont.ARIAL, 10,
                    WritableFont.BOLD);
            arial10format = new WritableCellFormat(arial10font);
            arial10format.setAlignment(Alignment.CENTRE);
            arial10format.setBorder(Border.ALL, BorderLineStyle.THIN);

            arial12font = new WritableFont(WritableFont.ARIAL, 12);
            arial12format = new WritableCellFormat(arial12font);
            arial12format.setBorder(Border.ALL, BorderLineStyle.THIN);
        } catch (WriteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 初始化Excel
     */
    public static void initExcel(Context mContext,String fileName, String[] colName, String sheetName,
                                    RoleInfo roleInfo, List<WeightEntity> list) {
        // Every Label below uses these formats, so they must exist before the first addCell.
        format();
        WritableWorkbook workbook = null;
        try {
            File file = new File(fileName);
            if (!file.exists()) {
                file.createNewFile();
            }

            // Workbook.createWorkbook builds a new workbook for this path, so on write any earlier
            // content of the file is replaced rather than extended.
            workbook = Workbook.createWorkbook(file);
            WritableSheet sheet = workbook.createSheet(sheetName, 0);
            sheet.addCell(new Label(0, 0, fileName, arial14format));

            // Row 0 is filled across columns 0 to 8, which are merged into one title cell further
            // down.
            for (int col = 0; col < 9; col++) {
                sheet.addCell(new Label(col, 0, sheetName, arial10format));
            }
            // Without a role, sex falls back to the male string resource, age to 0 and height to 0
            // in the engine's current height unit. Each of the three texts fills three columns
            // that are merged below.
            String sexStr = mContext.getString(R.string.gender) + " : "
                    + (roleInfo != null ? roleInfo.getSex() : mContext.getString(R.string.male));
            for (int col = 0; col < 3; col++) {
                sheet.addCell(new Label(col, 1, sexStr, arial10format));
            }

            String ageStr = mContext.getString(R.string.age) + " : "
                    + (roleInfo != null ? TimeUtil.getAgeThroughBirthday(roleInfo.getBirthday()) : 0);
            for (int col = 3; col < 6; col++) {
                sheet.addCell(new Label(col, 1, ageStr, arial10format));
            }

            String hegiht = mContext.getString(R.string.height) + " : "
                    + (roleInfo != null ? roleInfo.getHeight() : 0) + DataEngine.getInstance(mContext).getHeightUnitStr();
            for (int col = 6; col < 9; col++) {
                sheet.addCell(new Label(col, 1, hegiht, arial10format));
            }
            WeightEntity end = null;
            WeightEntity start = null;
            // The code treats element 0 as the latest record and the last element as the earliest.
            // With no records the date row is empty. With one record only its day is shown.
            // Otherwise the row reads start ~ end, followed by the inclusive day count from
            // TimeUtil.getGapDaysInclude and the day string.
            if (list != null && list.size() > 0) {
                end = list.get(0);
            }
            if (list != null && list.size() >= 2) {
                start = list.get(list.size() - 1);
            }
            String date = "";
            if (end != null && start != null) {
                date = TimeUtil.dateFormatChange(start.getWeight_time(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd") + " ~ "
                        + TimeUtil.dateFormatChange(end.getWeight_time(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd")
                        + "(" + TimeUtil.getGapDaysInclude(new Date(TimeUtil.getTimestamp(start.getWeight_time())),
                        new Date(TimeUtil.getTimestamp(end.getWeight_time()))) + mContext.getString(R.string.day) + ")";
            } else if (end != null) {
                date = TimeUtil.dateFormatChange(end.getWeight_time(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd");
            }

            for (int col = 0; col < 9; col++) {
                sheet.addCell(new Label(col, 2, date, arial10format));
            }

            // Row 0 becomes one cell over columns 0-8, row 1 three cells over columns 0-2, 3-5 and
            // 6-8, and row 2 one cell over columns 0-8.
            sheet.mergeCells(0, 0, 8, 0);
            sheet.mergeCells(6, 1, 8, 1);
            sheet.mergeCells(3, 1, 5, 1);
            sheet.mergeCells(0, 1, 2, 1);
            sheet.mergeCells(0, 2, 8, 2);
            // Headers go in row index 3, directly above the first data row written by
            // writeObjListToExcel.
            for (int col = 0; col < colName.length; col++) {
                sheet.addCell(new Label(col, 3, colName[col], arial10format));
            }
            // Nothing reaches the file until write. close in finally releases the workbook even
            // when an exception was caught and only printed.
            workbook.write();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (workbook != null) {
                try {
                    workbook.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 将制定类型的list写入excel，从第5行开始逐行写入
     *
     * @param objList 需要写入Excel的数据，每个元素为一行的各列字符串
     */
    public static <T> boolean writeObjListToExcel(List<T> objList,
                                                     String fileName) {
        boolean flag = false;
        // A null or empty list returns false without opening the file.
        if (objList != null && objList.size() > 0) {
            WritableWorkbook writebook = null;
            InputStream in = null;
            try {
                WorkbookSettings setEncode = new WorkbookSettings();
                setEncode.setEncoding(UTF8_ENCODING);
                in = new FileInputStream(new File(fileName));
                // The file must already hold a workbook, such as the one initExcel writes. It is
                // parsed, then copied into a writable workbook aimed at the same path, so the
                // header rows are kept.
                Workbook workbook = Workbook.getWorkbook(in);
                writebook = Workbook.createWorkbook(new File(fileName),
                        workbook);
                WritableSheet sheet = writebook.getSheet(0);
                for (int j = 0; j < objList.size(); j++) {
                    // Each element is cast to a list of strings. Element j becomes row 4 + j and
                    // its item i goes to column i, so the third element lands in row index 6.
                    ArrayList<String> list = (ArrayList<String>) objList
                            .get(j);
                    for (int i = 0; i < list.size(); i++) {
                        sheet.addCell(new Label(i, 4 + j, list.get(i),
                                arial12format));
                    }
                }

                writebook.write();

            } catch (Exception e) {
                e.printStackTrace();
                // Returning here fixes the result as false. The finally block still closes both
                // resources and assigns flag, but that no longer changes the returned value.
                return false;
            } finally {
                if (writebook != null) {
                    try {
                        writebook.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (in != null) {
                    try {
                        in.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

                // On success the result only records whether the file exists after closing. It does
                // not confirm that any rows were written.
                flag = new File(fileName).isFile();
            }
            return flag;
        }
        return flag;
    }



    /**
     * 利用反射调用对象属性对应的方法
     *
     * @param obj         需要调用的对象
     * @param columnField 属性名，据此拼出 getter 方法名
     */
    public static Object getValueByRef(Object obj, String columnField) {
        Object value = null;
        // Only the first character is upper-cased, so "weight" becomes getWeight. The lookup needs
        // a public method with no arguments.
        String fieldGetter = "get" + columnField.replaceFirst(columnField.substring(0, 1),
                columnField.substring(0, 1).toUpperCase());
        try {
            Method fieldMethod = obj.getClass().getMethod(fieldGetter);
            value = fieldMethod.invoke(obj);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return value;
    }

}
