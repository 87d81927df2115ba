/*
 * Holds one shared-food record, built either from a shared_food_data row through the long
 * constructor or from a Parcel when it is passed between screens. The Parcel constructor and
 * writeToParcel form a pair: they must read and write the same fields in the same order, with
 * unitList handled last as a typed list of SharedFoodUnit. unitList is the only field with a
 * setter, so every other field is fixed once the object is built. getDefaultUnit then picks a unit
 * from that list by matching the food's own unit name.
 */
package com.solbevio.code.food.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Description: 共享食物库中的食物
 * <p>
 * A food of the shared (server) food database, as the server sends it and as it is cached in
 * shared_food_data: name, image, allergen and grade text, reference quantity and unit, calories
 * and nutrients for that quantity, its units as a JSON array text, and its source, date, meal
 * type, language and times. id is the server's food id. unitList is the parsed form of units
 * (SharedFoodUtils.convertUnitJsonToList fills it) and is not stored in the table. Passed between
 * screens as a Parcelable.
 */
public class SharedFoodEntity implements Parcelable {
    /**
     * id is a long and travels through the Parcel with writeLong and readLong; reading it with any
     * other width would shift every later field.
     */
    private long id;
    private String name;
    private String imageUrl;
    private String allergen;
    private String grade;
    private float quantity;
    private String unit;
    /**
     * calory is a float here, while the beans posted to the server hold calory as a long.
     */
    private float calory;
    private float carbohydrate;
    private float fat;
    private float protein;
    private float dietaryFiber;
    private float addedSugar;
    private float sugarAlcohol;
    private float saturatedFat;
    private float transFat;
    private float polyunsaturatedFat;
    private float monounsaturatedFat;
    private float cholesterol;
    private float sodium;
    private float potassium;
    private float iron;
    private float calcium;
    private float vitaminA;
    private float vitaminC;
    private float vitaminD;
    private float niacin;
    /**
     * units keeps the raw JSON array text and has no setter. After parsing, unitList can still be
     * replaced through setUnitList, so the two are only kept in step by the callers.
     */
    private String units;
    private int source;
    private String date;
    private String ftype;
    private String lang;
    private String createTime;
    private String updateTime;
    // units 解析后的单位列表
    private List<SharedFoodUnit> unitList;

    /**
     * Arguments in the column order of shared_food_data (see SharedFoodDBUtil).
     */
    public SharedFoodEntity(long id, String name, String imageUrl, String allergen, String grade, float quantity, String unit, float calory, float carbohydrate, float fat, float protein, float dietaryFiber, float addedSugar, float sugarAlcohol, float saturatedFat, float transFat, float polyunsaturatedFat, float monounsaturatedFat, float cholesterol, float sodium, float potassium, float iron, float calcium, float vitaminA, float vitaminC, float vitaminD, float niacin, String units, int source, String date, String ftype, String lang, String createTime, String updateTime) {
        // unitList is not a constructor argument and stays null here, so getDefaultUnit returns
        // null until setUnitList supplies a list.
        this.id = id;
        this.name = name;
        this.imageUrl = imageUrl;
        this.allergen = allergen;
        this.grade = grade;
        this.quantity = quantity;
        this.unit = unit;
        this.calory = calory;
        this.carbohydrate = carbohydrate;
        this.fat = fat;
        this.protein = protein;
        this.dietaryFiber = dietaryFiber;
        this.addedSugar = addedSugar;
        this.sugarAlcohol = sugarAlcohol;
        this.saturatedFat = saturatedFat;
        this.transFat = transFat;
        this.polyunsaturatedFat = polyunsaturatedFat;
        this.monounsaturatedFat = monounsaturatedFat;
        this.cholesterol = cholesterol;
        this.sodium = sodium;
        this.potassium = potassium;
        this.iron = iron;
        this.calcium = calcium;
        this.vitaminA = vitaminA;
        this.vitaminC = vitaminC;
        this.vitaminD = vitaminD;
        this.niacin = niacin;
        this.units = units;
        this.source = source;
        this.date = date;
        this.ftype = ftype;
        this.lang = lang;
        this.createTime = createTime;
        this.updateTime = updateTime;
    }

    /**
     * A Parcel carries no field names, only values in sequence, so each read here must match the
     * write at the same position in writeToParcel. For example, if quantity and unit swapped
     * places on one side only, readFloat would consume the bytes meant for the unit string, and
     * every value after it would be misread.
     */
    protected SharedFoodEntity(Parcel in) {
        id = in.readLong();
        name = in.readString();
        imageUrl = in.readString();
        allergen = in.readString();
        grade = in.readString();
        quantity = in.readFloat();
        unit = in.readString();
        calory = in.readFloat();
        carbohydrate = in.readFloat();
        fat = in.readFloat();
        protein = in.readFloat();
        dietaryFiber = in.readFloat();
        addedSugar = in.readFloat();
        sugarAlcohol = in.readFloat();
        saturatedFat = in.readFloat();
        transFat = in.readFloat();
        polyunsaturatedFat = in.readFloat();
        monounsaturatedFat = in.readFloat();
        cholesterol = in.readFloat();
        sodium = in.readFloat();
        potassium = in.readFloat();
        iron = in.readFloat();
        calcium = in.readFloat();
        vitaminA = in.readFloat();
        vitaminC = in.readFloat();
        vitaminD = in.readFloat();
        niacin = in.readFloat();
        units = in.readString();
        source = in.readInt();
        date = in.readString();
        ftype = in.readString();
        lang = in.readString();
        createTime = in.readString();
        updateTime = in.readString();
        // createTypedArrayList reads exactly what writeTypedList produced. A null unitList is
        // written as a length of -1 and comes back as null, while an empty list comes back empty.
        unitList = in.createTypedArrayList(SharedFoodUnit.CREATOR);
    }

    /**
     * Android looks up this field by the name CREATOR to rebuild the object. createFromParcel
     * hands the Parcel to the protected constructor, and newArray only allocates an array of
     * nulls.
     */
    public static final Creator<SharedFoodEntity> CREATOR = new Creator<SharedFoodEntity>() {
        @Override
        public SharedFoodEntity createFromParcel(Parcel in) {
            return new SharedFoodEntity(in);
        }

        @Override
        public SharedFoodEntity[] newArray(int size) {
            return new SharedFoodEntity[size];
        }
    };

    @Override
    public int describeContents() {
        // None of the fields is a file descriptor, so no content flags are reported.
        return 0;
    }

    /**
     * Same field order as the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(name);
        dest.writeString(imageUrl);
        dest.writeString(allergen);
        dest.writeString(grade);
        dest.writeFloat(quantity);
        dest.writeString(unit);
        dest.writeFloat(calory);
        dest.writeFloat(carbohydrate);
        dest.writeFloat(fat);
        dest.writeFloat(protein);
        dest.writeFloat(dietaryFiber);
        dest.writeFloat(addedSugar);
        dest.writeFloat(sugarAlcohol);
        dest.writeFloat(saturatedFat);
        dest.writeFloat(transFat);
        dest.writeFloat(polyunsaturatedFat);
        dest.writeFloat(monounsaturatedFat);
        dest.writeFloat(cholesterol);
        dest.writeFloat(sodium);
        dest.writeFloat(potassium);
        dest.writeFloat(iron);
        dest.writeFloat(calcium);
        dest.writeFloat(vitaminA);
        dest.writeFloat(vitaminC);
        dest.writeFloat(vitaminD);
        dest.writeFloat(niacin);
        dest.writeString(units);
        dest.writeInt(source);
        dest.writeString(date);
        dest.writeString(ftype);
        dest.writeString(lang);
        dest.writeString(createTime);
        dest.writeString(updateTime);
        // The unit list is written last, matching its read at the end of the Parcel constructor.
        // Each SharedFoodUnit is flattened by its own writeToParcel, and a field added after this
        // line must also be read after createTypedArrayList.
        dest.writeTypedList(unitList);
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getAllergen() {
        return allergen;
    }

    public String getGrade() {
        return grade;
    }

    public float getQuantity() {
        return quantity;
    }

    public String getUnit() {
        return unit;
    }

    public float getCalory() {
        return calory;
    }

    public float getCarbohydrate() {
        return carbohydrate;
    }

    public float getFat() {
        return fat;
    }

    public float getProtein() {
        return protein;
    }

    public float getDietaryFiber() {
        return dietaryFiber;
    }

    public float getAddedSugar() {
        return addedSugar;
    }

    public float getSugarAlcohol() {
        return sugarAlcohol;
    }

    public float getSaturatedFat() {
        return saturatedFat;
    }

    public float getTransFat() {
        return transFat;
    }

    public float getPolyunsaturatedFat() {
        return polyunsaturatedFat;
    }

    public float getMonounsaturatedFat() {
        return monounsaturatedFat;
    }

    public float getCholesterol() {
        return cholesterol;
    }

    public float getSodium() {
        return sodium;
    }

    public float getPotassium() {
        return potassium;
    }

    public float getIron() {
        return iron;
    }

    public float getCalcium() {
        return calcium;
    }

    public float getVitaminA() {
        return vitaminA;
    }

    public float getVitaminC() {
        return vitaminC;
    }

    public float getVitaminD() {
        return vitaminD;
    }

    public float getNiacin() {
        return niacin;
    }

    /**
     * Returns the unparsed JSON text, not the parsed unitList.
     */
    public String getUnits() {
        return units;
    }

    public String getDate() {
        return date;
    }

    public String getFtype() {
        return ftype;
    }

    public List<SharedFoodUnit> getUnitList() {
        return unitList;
    }

    /**
     * Stores the given list itself, so later changes the caller makes to that list show through
     * getUnitList and getDefaultUnit.
     */
    public void setUnitList(List<SharedFoodUnit> unitList) {
        this.unitList = unitList;
    }

    /**
     * The unit of unitList named like the food's own unit, else the first of unitList; null while
     * unitList is unset or empty (convertUnitJsonToList has not run or units held none).
     */
    public SharedFoodUnit getDefaultUnit() {
        // A null list and an empty list give the same null result, so callers must handle a food
        // with no unit to offer.
        if (unitList == null || unitList.isEmpty()) {
            return null;
        }
        // The match uses equals and is case-sensitive; null entries and a null own unit are
        // skipped. If several entries match, the first one wins. For example, with unit "g" and
        // unitList [cup, g, g], the entry at index 1 is returned; with unit "G", nothing matches
        // and cup is returned.
        for (SharedFoodUnit foodUnit : unitList) {
            if (foodUnit != null && unit != null && unit.equals(foodUnit.getUnit())) {
                return foodUnit;
            }
        }
        // This fallback returns whatever sits at index 0, which can itself be null, because the
        // loop above tolerates null entries.
        return unitList.get(0);
    }
}
