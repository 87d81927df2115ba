/*
 * Exports a role's weight records to an .xls spreadsheet and returns the file path.
 * exportWeightData builds a 22-entry header row, with unit suffixes taken from the current weight
 * and height settings. It has ExcelUtils create the file with that header and a sheet title, then
 * hands it the rows from getWeightBillData to write. Each row has 22 cells in the same order as
 * the header, and body-composition cells show "--" when a record has no fat reading. The class is
 * a lazily created singleton with no other state.
 */
package com.solbevio.code.util;

import android.content.Context;

import com.solbevio.code.R;
import com.solbevio.code.engine.DataEngine;
import com.solbevio.code.goal.WeightGoalInfo;
import com.solbevio.mode.RoleInfo;
import com.solbevio.mode.WeightEntity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class LoveFExcelUtils {

    /**
     * Created on the first getInstance call; it carries no data, so every caller shares the same
     * stateless helper.
     */
    private static LoveFExcelUtils instance;

    private LoveFExcelUtils() {
    }

    public static LoveFExcelUtils getInstance() {
        if (instance == null) {
            instance = new LoveFExcelUtils();
        }
        return instance;
    }

    public String exportWeightData(Context context,  String name, List<WeightEntity> list,List<WeightGoalInfo> weightGoalList,
                                   RoleInfo roleInfo) {
        String filePath = "";
        // An empty list returns an empty string and writes no file, so callers should treat "" as
        // nothing exported. A null list would throw a NullPointerException here.
        if (list.size() == 0) {
            return filePath;
        }
        // The export folder, including any missing parents, is created before the file path is
        // built inside it.
        File filePathPath = new File(FileUtil.PATH_EXCEL_PATH);
        if(!filePathPath.exists()){
            filePathPath.mkdirs();
        }
        // The file name is fixed, so every export targets the same weight.xls path in that folder.
        filePath = FileUtil.PATH_EXCEL_PATH + "weight.xls";

        //--------写入标题行
        String[] title = new String[22];
        // The weight unit label is resolved once and appended to every weight column header, and
        // the height unit is resolved the same way.
        String weightUnit = context.getString(StandardUtil.getWeightExchangeUnit(context));
        String heightUnit = DataEngine.getInstance(context).getHeightUnitStr();
        title[0] = context.getString(R.string.date);
        title[1] = context.getString(R.string.time_title);
        title[2] = context.getString(R.string.weight) + "(" + weightUnit + ")";
        title[3] = context.getString(R.string.bmi);
        title[4] = context.getString(R.string.report_Obesity_tip);
        title[5] = context.getString(R.string.axunge_with_unit);
        title[6] = context.getString(R.string.axunge_weight) + "(" + weightUnit + ")";
        title[7] = context.getString(R.string.more_than_goal);
        title[8] = context.getString(R.string.goal_weight);
        title[9] = context.getString(R.string.age);
        title[10] = context.getString(R.string.height) + "(" + heightUnit + ")";
        title[11] = context.getString(R.string.report_Protein_tip) + "(%)";
        title[12] = context.getString(R.string.muscle) + "(%)";
        title[13] = context.getString(R.string.muscle_weight);
        title[14] = context.getString(R.string.water) + "(%)";
        title[15] = context.getString(R.string.report_WaterContent_tip) + "(" + weightUnit + ")";
        title[16] = context.getString(R.string.metabolism);
        title[17] = context.getString(R.string.bone_mass) + "(" + weightUnit + ")";
        title[18] = context.getString(R.string.weight_MSL);
        title[19] = context.getString(R.string.weight_MSL_weight) + "(" + weightUnit + ")";
        title[20] = context.getString(R.string.body_age);
        title[21] = context.getString(R.string.report_LeanBodyMass_tip) + "(" + weightUnit + ")";

        // The file, header and sheet title must exist before the data rows are written;
        // writeObjListToExcel then writes to the same path.
        ExcelUtils.initExcel(context, filePath, title, name
                + " - " + context.getString(R.string.measure_data), roleInfo, list);


        /**
         *  设置数据内容
         */
        ArrayList<ArrayList<String>> array = getWeightBillData(context, list,weightGoalList, roleInfo);
        ExcelUtils.writeObjListToExcel(array, filePath);


        return filePath;
    }


    /**
     * Builds one row of 22 strings per record, in list order, with each position matching header
     * index 0 to 21. No file is touched, so the result can also be used on its own.
     */
    public ArrayList<ArrayList<String>> getWeightBillData(Context context, List<WeightEntity> list,List<WeightGoalInfo> weightGoalList, RoleInfo roleInfo) {
        ArrayList<ArrayList<String>> billArray = new ArrayList<>();

        float goalWeight;
        // Only the first goal in weightGoalList is used. With no goals the target is 0, so the
        // over-goal column then shows the full weight and the goal column shows zero.
        if(weightGoalList!=null&&weightGoalList.size()>0){
            goalWeight = weightGoalList.get(0).getGoalWeight();
        }else {
            goalWeight =0;
        }
        for (int i = 0; i < list.size(); i++) {
            WeightEntity weightEntity = list.get(i);
            // A fat percentage above zero marks a record that has a body-composition reading.
            // Without one, most derived cells are filled with "--" instead of computed values.
            boolean hasAxunge = weightEntity.getAxunge() > 0;

            ArrayList<String> arrayRow = new ArrayList<>();

            // The stored timestamp in yyyy-MM-dd HH:mm:ss form is reformatted twice, so one value
            // fills both the MM-dd date column and the HH:mm time column.
            arrayRow.add(TimeUtil.dateFormatChange(weightEntity.getWeight_time(), "yyyy-MM-dd HH:mm:ss", "MM-dd"));
            arrayRow.add(TimeUtil.dateFormatChange(weightEntity.getWeight_time(), "yyyy-MM-dd HH:mm:ss", "HH:mm"));
            arrayRow.add(StandardUtil.getWeightExchangeValue(context, weightEntity.getWeight(), "", (byte) 1));
            arrayRow.add(DecimalFormatUtils.getTwo(weightEntity.getBmi()));
            arrayRow.add(hasAxunge ? DecimalFormatUtils.getTwo(DataEngine.getOd(weightEntity, roleInfo)) : "--");
            // The fat percent cell is written even when it is zero, unlike its gated neighbours.
            arrayRow.add(DecimalFormatUtils.getTwo(weightEntity.getAxunge()));
            // Fat mass is weight times fat percent divided by 100; for example, weight 70 at 20
            // percent gives 14. This raw value is converted to the display unit in the next cell.
            float axungeWeight = weightEntity.getAxunge() * weightEntity.getWeight() / 100;
            arrayRow.add(hasAxunge ? StandardUtil.getWeightExchangeValue(context, axungeWeight, "", (byte) 1) : "--");
            // The over-goal value is weight minus goal, so weight 72 against a goal of 70 passes 2
            // to PDFUtils for formatting.
            arrayRow.add(PDFUtils.getDiffValueStr(context, weightEntity.getWeight() - goalWeight, true));
            arrayRow.add(StandardUtil.getWeightExchangeValue(context, goalWeight, "", (byte) 1));
            arrayRow.add(String.valueOf(weightEntity.getAge()));
            arrayRow.add(DataEngine.getInstance(context).getHeightStr(weightEntity.getHeight()));
            arrayRow.add(hasAxunge ?  DecimalFormatUtils.getTwo(DataEngine.getProtein(weightEntity, roleInfo)) : "--");
            arrayRow.add(hasAxunge ? DecimalFormatUtils.getTwo(weightEntity.getMuscle()) : "--");
            // Muscle mass follows the same percent-of-weight rule: weight 70 at 40 percent muscle
            // gives 28 before unit conversion.
            arrayRow.add(hasAxunge ? StandardUtil.getWeightExchangeValue(context, weightEntity.getWeight() * weightEntity.getMuscle() / 100, "", (byte) 1) : "--");
            arrayRow.add(hasAxunge ? DecimalFormatUtils.getTwo(weightEntity.getWater()) : "--");
            arrayRow.add(hasAxunge ? StandardUtil.getWeightExchangeValue(context, weightEntity.getWeight() * weightEntity.getWater() / 100, "", (byte) 1) : "--");
            arrayRow.add(hasAxunge ? DecimalFormatUtils.getTwo(weightEntity.getMetabolism()) : "--");

            arrayRow.add(hasAxunge ? StandardUtil.getWeightExchangeValue(context, weightEntity.getBone(), "", (byte) 1) : "--");
            // The two skeletal-muscle cells depend on getR1() being above zero rather than on the
            // fat reading, so they can be dashed independently of the other body-composition
            // cells.
            float muscle = weightEntity.getSkeletalMuscleate();
            arrayRow.add(weightEntity.getR1()>0 ? DecimalFormatUtils.getTwo(muscle): "--");
            arrayRow.add(weightEntity.getR1()>0 ? StandardUtil.getWeightExchangeValue(context, muscle * weightEntity.getWeight() / 100, "", (byte) 1) : "--");
            // Body age and lean mass are computed by DataEngine from the record together with the
            // role, rather than read from stored fields.
            arrayRow.add(hasAxunge ? String.valueOf(DataEngine.getBodyAge(weightEntity, roleInfo)) : "--");
            arrayRow.add(hasAxunge ? StandardUtil.getWeightExchangeValue(context, DataEngine.getThinWeight(weightEntity, roleInfo), "", (byte) 1) : "--");

            billArray.add(arrayRow);
        }

        return billArray;
    }

}
