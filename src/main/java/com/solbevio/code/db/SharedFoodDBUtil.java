package com.solbevio.code.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.solbevio.code.food.bean.SharedFoodEntity;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Local cache of foods from the shared food database (table shared_food_data), keyed by the
 * server's food id. RecentAddFoodDBUtil joins this table and reads its 34 columns by position
 * into the SharedFoodEntity constructor, so the column order below is that constructor's order.
 */
public class SharedFoodDBUtil {
    private static final String TAG = "SharedFoodDBUtil";

    /**
     * Column names equal the entity's field names; the values are taken from its JSON form.
     */
    private static final String[] COLUMNS = {"id", "name", "imageUrl", "allergen", "grade", "quantity", "unit",
            "calory", "carbohydrate", "fat", "protein", "dietaryFiber", "addedSugar", "sugarAlcohol", "saturatedFat",
            "transFat", "polyunsaturatedFat", "monounsaturatedFat", "cholesterol", "sodium", "potassium", "iron",
            "calcium", "vitaminA", "vitaminC", "vitaminD", "niacin", "units", "source", "date", "ftype", "lang",
            "createTime", "updateTime"};

    /**
     * Run by DBUtil.onCreate and by its version 25 upgrade step.
     */
    public static final String CREATE_TABLE = "create table if not exists shared_food_data (id bigint primary key on conflict replace, "
            + "name text, imageUrl text, allergen text, grade text, quantity float, unit text, "
            + "calory float, carbohydrate float, fat float, protein float, dietaryFiber float, addedSugar float, sugarAlcohol float, "
            + "saturatedFat float, transFat float, polyunsaturatedFat float, monounsaturatedFat float, cholesterol float, sodium float, "
            + "potassium float, iron float, calcium float, vitaminA float, vitaminC float, vitaminD float, niacin float, "
            + "units text, source integer, date date, ftype text, lang text, createTime date, updateTime date)";

    private DBUtil mDBUtil;
    private final Gson mGson = new Gson();

    private static SharedFoodDBUtil instance = null;

    /**
     * Lazily creates one shared instance. Only the first caller's context is used.
     */
    public static SharedFoodDBUtil getInstance(Context context) {
        if (null == instance)
            instance = new SharedFoodDBUtil(context);

        return instance;
    }

    private SharedFoodDBUtil(Context context) {
        mDBUtil = DBUtil.getInstance(context);
    }

    /**
     * Stores the food; a food already cached under the same id is replaced.
     */
    public long createEntity(SharedFoodEntity entity) {
        if (entity == null) {
            return -1;
        }
        JsonObject json = mGson.toJsonTree(entity).getAsJsonObject();
        ContentValues values = new ContentValues();
        for (int i = 0; i < COLUMNS.length; i++) {
            JsonElement e = json.get(COLUMNS[i]);
            if (e == null || e.isJsonNull()) {
                continue;
            }
            if (!e.isJsonPrimitive()) {
                values.put(COLUMNS[i], e.toString());
            } else if (i == 0) {
                values.put(COLUMNS[i], e.getAsLong());
            } else if (i == 28) {
                values.put(COLUMNS[i], e.getAsInt());
            } else if (i == 5 || (i >= 7 && i <= 26)) {
                values.put(COLUMNS[i], e.getAsFloat());
            } else {
                values.put(COLUMNS[i], e.getAsString());
            }
        }
        return mDBUtil.insert("shared_food_data", values);
    }

    /**
     * The cached food with this id, or null.
     */
    public SharedFoodEntity getEntity(long foodId) {
        synchronized (mDBUtil) {
            Cursor cursor = mDBUtil.query("select * from shared_food_data where id=?", new String[]{String.valueOf(foodId)});
            SharedFoodEntity entity = null;
            if (cursor.moveToFirst()) {
                entity = new SharedFoodEntity(cursor.getLong(0), cursor.getString(1), cursor.getString(2), cursor.getString(3),
                        cursor.getString(4), cursor.getFloat(5), cursor.getString(6), cursor.getFloat(7), cursor.getFloat(8), cursor.getFloat(9),
                        cursor.getFloat(10), cursor.getFloat(11), cursor.getFloat(12), cursor.getFloat(13), cursor.getFloat(14), cursor.getFloat(15),
                        cursor.getFloat(16), cursor.getFloat(17), cursor.getFloat(18), cursor.getFloat(19), cursor.getFloat(20), cursor.getFloat(21),
                        cursor.getFloat(22), cursor.getFloat(23), cursor.getFloat(24), cursor.getFloat(25), cursor.getFloat(26), cursor.getString(27),
                        cursor.getInt(28), cursor.getString(29), cursor.getString(30), cursor.getString(31), cursor.getString(32),
                        cursor.getString(33));
            }
            cursor.close();

            return entity;
        }
    }
}
