/*
 * Carries one food entry through several paths. The 17-argument constructor sets the core fields.
 * The 36-argument constructor sets every field. The copy constructor and cloneEntity duplicate a
 * record. writeToParcel and the Parcel constructor flatten it for another screen and rebuild it
 * there. merge folds a second entry's amounts into this one. Values are stored as given with no
 * validation. The one derived value is getCalory, which returns calories truncated to a whole
 * number while the stored float keeps its fraction.
 */
package com.solbevio.mode;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Description: 饮食记录（一条食物）
 * <p>
 * One food eaten by a role: name, quantity and unit, calories (kcal) and macro nutrients for that
 * quantity, the day's calorie target, the day (yyyy-MM-dd) and meal type (ftype), image, and the
 * micro nutrients. _id is the local row key of food_data, id the server's id. source / sourceFoodId
 * say which food it was picked from (1 local food, 2 shared food) and fraction the quantity
 * written as a fraction, if any. Passed between screens as a Parcelable.
 */
public class FoodEntity implements Parcelable {

    private long _id;
    private long id;
    private long roleId;
    private long accountId;
    private String name;
    private float quantity;
    private String unit;
    /**
     * Kept as a float so sums, copies and parcels keep fractions. Only the getter truncates.
     */
    private float calory;
    private float carbohydrate;
    private float fat;
    private float protein;
    /**
     * A daily target rather than an amount of this food, so merge leaves it untouched.
     */
    private long targetValue;
    private String date;
    private String uploadTime;
    private String ftype;
    private String img;
    private int syncFlag;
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
     * Null unless set through the 36-argument constructor, the copy constructor or setFraction.
     * The parcel round trip carries a null through unchanged.
     */
    private String fraction;
    /**
     * Stays 0 when the 17-argument constructor is used. That value is neither of the two source
     * kinds.
     */
    private int source;
    private long sourceFoodId;

    public FoodEntity() {
    }

    /**
     * Leaves dietaryFiber through niacin (16 floats) at 0.0f, fraction at null, and source and
     * sourceFoodId at 0. A record built here and later parceled, copied or merged carries those
     * defaults along.
     */
    public FoodEntity(long _id, long id, long roleId, long accountId, String name, float quantity, String unit, float calory, float carbohydrate, float fat, float protein, long targetValue, String date, String uploadTime, String ftype, String img, int syncFlag) {
        this._id = _id;
        this.id = id;
        this.roleId = roleId;
        this.accountId = accountId;
        this.name = name;
        this.quantity = quantity;
        this.unit = unit;
        this.calory = calory;
        this.carbohydrate = carbohydrate;
        this.fat = fat;
        this.protein = protein;
        this.targetValue = targetValue;
        this.date = date;
        this.uploadTime = uploadTime;
        this.ftype = ftype;
        this.img = img;
        this.syncFlag = syncFlag;
    }

    /**
     * Parameters follow field declaration order. Many adjacent parameters are floats, so swapping
     * two of them, such as saturatedFat and transFat, compiles and silently stores the wrong
     * nutrient.
     */
    public FoodEntity(long _id, long id, long roleId, long accountId, String name, float quantity, String unit, float calory, float carbohydrate, float fat, float protein, long targetValue, String date, String uploadTime, String ftype, String img, int syncFlag, float dietaryFiber, float addedSugar, float sugarAlcohol, float saturatedFat, float transFat, float polyunsaturatedFat, float monounsaturatedFat, float cholesterol, float sodium, float potassium, float iron, float calcium, float vitaminA, float vitaminC, float vitaminD, float niacin, String fraction, int source, long sourceFoodId) {
        this._id = _id;
        this.id = id;
        this.roleId = roleId;
        this.accountId = accountId;
        this.name = name;
        this.quantity = quantity;
        this.unit = unit;
        this.calory = calory;
        this.carbohydrate = carbohydrate;
        this.fat = fat;
        this.protein = protein;
        this.targetValue = targetValue;
        this.date = date;
        this.uploadTime = uploadTime;
        this.ftype = ftype;
        this.img = img;
        this.syncFlag = syncFlag;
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
        this.fraction = fraction;
        this.source = source;
        this.sourceFoodId = sourceFoodId;
    }

    /**
     * Copy of another record, every field included.
     */
    public FoodEntity(FoodEntity src) {
        // Copies each field directly. Primitives become independent values, and Strings are
        // shared, which is harmless because String is immutable. A null src throws
        // NullPointerException here. The copy keeps _id and id, so it still names the same local
        // row and server record until those are changed.
        this._id = src._id;
        this.id = src.id;
        this.roleId = src.roleId;
        this.accountId = src.accountId;
        this.name = src.name;
        this.quantity = src.quantity;
        this.unit = src.unit;
        this.calory = src.calory;
        this.carbohydrate = src.carbohydrate;
        this.fat = src.fat;
        this.protein = src.protein;
        this.targetValue = src.targetValue;
        this.date = src.date;
        this.uploadTime = src.uploadTime;
        this.ftype = src.ftype;
        this.img = src.img;
        this.syncFlag = src.syncFlag;
        this.dietaryFiber = src.dietaryFiber;
        this.addedSugar = src.addedSugar;
        this.sugarAlcohol = src.sugarAlcohol;
        this.saturatedFat = src.saturatedFat;
        this.transFat = src.transFat;
        this.polyunsaturatedFat = src.polyunsaturatedFat;
        this.monounsaturatedFat = src.monounsaturatedFat;
        this.cholesterol = src.cholesterol;
        this.sodium = src.sodium;
        this.potassium = src.potassium;
        this.iron = src.iron;
        this.calcium = src.calcium;
        this.vitaminA = src.vitaminA;
        this.vitaminC = src.vitaminC;
        this.vitaminD = src.vitaminD;
        this.niacin = src.niacin;
        this.fraction = src.fraction;
        this.source = src.source;
        this.sourceFoodId = src.sourceFoodId;
    }

    /**
     * Reads must match writeToParcel's order and types one for one: four longs, name, quantity,
     * unit, four floats, targetValue, four strings, syncFlag, sixteen floats, fraction, source and
     * sourceFoodId. A new field must go at the same position in both methods. A missing or swapped
     * entry shifts every value read after it.
     */
    protected FoodEntity(Parcel in) {
        _id = in.readLong();
        id = in.readLong();
        roleId = in.readLong();
        accountId = in.readLong();
        name = in.readString();
        quantity = in.readFloat();
        unit = in.readString();
        calory = in.readFloat();
        carbohydrate = in.readFloat();
        fat = in.readFloat();
        protein = in.readFloat();
        targetValue = in.readLong();
        date = in.readString();
        uploadTime = in.readString();
        ftype = in.readString();
        img = in.readString();
        syncFlag = in.readInt();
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
        fraction = in.readString();
        source = in.readInt();
        sourceFoodId = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(_id);
        dest.writeLong(id);
        dest.writeLong(roleId);
        dest.writeLong(accountId);
        dest.writeString(name);
        dest.writeFloat(quantity);
        dest.writeString(unit);
        // Writes the raw float field rather than getCalory, so a 52.7 kcal entry arrives as 52.7
        // on the other side.
        dest.writeFloat(calory);
        dest.writeFloat(carbohydrate);
        dest.writeFloat(fat);
        dest.writeFloat(protein);
        dest.writeLong(targetValue);
        dest.writeString(date);
        dest.writeString(uploadTime);
        dest.writeString(ftype);
        dest.writeString(img);
        dest.writeInt(syncFlag);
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
        dest.writeString(fraction);
        dest.writeInt(source);
        dest.writeLong(sourceFoodId);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }

    /**
     * Android looks up the unmarshalling factory through this public static final field named
     * CREATOR. createFromParcel delegates to the Parcel constructor above, so both stay bound to
     * writeToParcel's order.
     */
    public static final Creator<FoodEntity> CREATOR = new Creator<FoodEntity>() {
        @Override
        public FoodEntity createFromParcel(Parcel in) {
            return new FoodEntity(in);
        }

        @Override
        public FoodEntity[] newArray(int size) {
            // Elements start as null. Only the array is sized here.
            return new FoodEntity[size];
        }
    };

    public long get_id() {
        return _id;
    }

    public void set_id(long _id) {
        this._id = _id;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getRoleId() {
        return roleId;
    }

    public void setRoleId(long roleId) {
        this.roleId = roleId;
    }

    public long getAccountId() {
        return accountId;
    }

    public void setAccountId(long accountId) {
        this.accountId = accountId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public float getQuantity() {
        return quantity;
    }

    public void setQuantity(float quantity) {
        this.quantity = quantity;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    /**
     * 热量 kcal, in whole kcal (the fraction is dropped, as food_data stores it).
     */
    public long getCalory() {
        // The cast truncates toward zero, so a stored 123.9 returns 123 and -0.5 returns 0.
        // Passing this result back into setCalory loses the fraction for good. Code that reads the
        // field directly keeps it: merge, writeToParcel and the copy constructor.
        return (long) calory;
    }

    public void setCalory(float calory) {
        this.calory = calory;
    }

    public float getCarbohydrate() {
        return carbohydrate;
    }

    public void setCarbohydrate(float carbohydrate) {
        this.carbohydrate = carbohydrate;
    }

    public float getFat() {
        return fat;
    }

    public void setFat(float fat) {
        this.fat = fat;
    }

    public float getProtein() {
        return protein;
    }

    public void setProtein(float protein) {
        this.protein = protein;
    }

    public long getTargetValue() {
        return targetValue;
    }

    public void setTargetValue(long targetValue) {
        this.targetValue = targetValue;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getUploadTime() {
        return uploadTime;
    }

    public void setUploadTime(String uploadTime) {
        this.uploadTime = uploadTime;
    }

    public String getFtype() {
        return ftype;
    }

    public void setFtype(String ftype) {
        this.ftype = ftype;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public int getSyncFlag() {
        return syncFlag;
    }

    /**
     * Stores any int. This class defines none of its values.
     */
    public void setSyncFlag(int syncFlag) {
        this.syncFlag = syncFlag;
    }

    public float getDietaryFiber() {
        return dietaryFiber;
    }

    public void setDietaryFiber(float dietaryFiber) {
        this.dietaryFiber = dietaryFiber;
    }

    public float getAddedSugar() {
        return addedSugar;
    }

    public void setAddedSugar(float addedSugar) {
        this.addedSugar = addedSugar;
    }

    public float getSugarAlcohol() {
        return sugarAlcohol;
    }

    public void setSugarAlcohol(float sugarAlcohol) {
        this.sugarAlcohol = sugarAlcohol;
    }

    public float getSaturatedFat() {
        return saturatedFat;
    }

    public void setSaturatedFat(float saturatedFat) {
        this.saturatedFat = saturatedFat;
    }

    public float getTransFat() {
        return transFat;
    }

    public void setTransFat(float transFat) {
        this.transFat = transFat;
    }

    public float getPolyunsaturatedFat() {
        return polyunsaturatedFat;
    }

    public void setPolyunsaturatedFat(float polyunsaturatedFat) {
        this.polyunsaturatedFat = polyunsaturatedFat;
    }

    public float getMonounsaturatedFat() {
        return monounsaturatedFat;
    }

    public void setMonounsaturatedFat(float monounsaturatedFat) {
        this.monounsaturatedFat = monounsaturatedFat;
    }

    public float getCholesterol() {
        return cholesterol;
    }

    public void setCholesterol(float cholesterol) {
        this.cholesterol = cholesterol;
    }

    public float getSodium() {
        return sodium;
    }

    public void setSodium(float sodium) {
        this.sodium = sodium;
    }

    public float getPotassium() {
        return potassium;
    }

    public void setPotassium(float potassium) {
        this.potassium = potassium;
    }

    public float getIron() {
        return iron;
    }

    public void setIron(float iron) {
        this.iron = iron;
    }

    public float getCalcium() {
        return calcium;
    }

    public void setCalcium(float calcium) {
        this.calcium = calcium;
    }

    public float getVitaminA() {
        return vitaminA;
    }

    public void setVitaminA(float vitaminA) {
        this.vitaminA = vitaminA;
    }

    public float getVitaminC() {
        return vitaminC;
    }

    public void setVitaminC(float vitaminC) {
        this.vitaminC = vitaminC;
    }

    public float getVitaminD() {
        return vitaminD;
    }

    public void setVitaminD(float vitaminD) {
        this.vitaminD = vitaminD;
    }

    public float getNiacin() {
        return niacin;
    }

    public void setNiacin(float niacin) {
        this.niacin = niacin;
    }

    /**
     * May return null. See the fraction field for when.
     */
    public String getFraction() {
        return fraction;
    }

    public void setFraction(String fraction) {
        this.fraction = fraction;
    }

    public int getSource() {
        return source;
    }

    /**
     * Stores any int without checking it against the two source kinds.
     */
    public void setSource(int source) {
        this.source = source;
    }

    public long getSourceFoodId() {
        return sourceFoodId;
    }

    /**
     * Stays 0 when the record was built by the 17-argument constructor and never set.
     */
    public void setSourceFoodId(long sourceFoodId) {
        this.sourceFoodId = sourceFoodId;
    }

    /**
     * Delegates to the copy constructor, so the clone keeps _id and id as well.
     */
    public FoodEntity cloneEntity() {
        return new FoodEntity(this);
    }

    /**
     * Adds another record of the same food (same unit, no fraction) into this one: the quantities,
     * calories and every nutrient are summed.
     */
    public void merge(FoodEntity other) {
        // A null argument returns at once and leaves this record unchanged.
        if (other == null) {
            return;
        }
        // Only amounts are summed. Identity, name, unit, targetValue, date, uploadTime, ftype,
        // img, syncFlag, fraction, source and sourceFoodId keep this record's values. Nothing here
        // compares unit, name or fraction, so matching them is up to the caller. For example, 100
        // g at 52 kcal merged with 50 g at 26 kcal gives 150 g at 78 kcal.
        quantity += other.quantity;
        // Summing the floats keeps fractions. Two entries of 0.6 kcal make 1.2, so getCalory later
        // returns 1, whereas adding two getCalory results would give 0.
        calory += other.calory;
        carbohydrate += other.carbohydrate;
        fat += other.fat;
        protein += other.protein;
        dietaryFiber += other.dietaryFiber;
        addedSugar += other.addedSugar;
        sugarAlcohol += other.sugarAlcohol;
        saturatedFat += other.saturatedFat;
        transFat += other.transFat;
        polyunsaturatedFat += other.polyunsaturatedFat;
        monounsaturatedFat += other.monounsaturatedFat;
        cholesterol += other.cholesterol;
        sodium += other.sodium;
        potassium += other.potassium;
        iron += other.iron;
        calcium += other.calcium;
        vitaminA += other.vitaminA;
        vitaminC += other.vitaminC;
        vitaminD += other.vitaminD;
        // Each statement touches a different field, so their order does not matter. Merging a
        // record with itself doubles every amount, because each line reads the field before adding
        // to it.
        niacin += other.niacin;
    }
}
