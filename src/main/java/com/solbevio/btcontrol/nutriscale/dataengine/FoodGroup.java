/*
 * Carries one meal type's records for display as a FoodType paired with a list of FoodGroupItem
 * rows. Each item gets its values in one constructor call, so later changes to the source
 * FoodEntity do not change its primitive copies. parentIndex is set afterwards by its own setter.
 * The group keeps whatever list setList is given, and getList returns that same list.
 */
package com.solbevio.btcontrol.nutriscale.dataengine;

import com.solbevio.mode.FoodEntity;

import java.util.List;

/**
 * The records of one meal type, built by FoodDataEngine.getGroupList. Each item copies the
 * fields a row shows and keeps its source entity; parentIndex is the item's position in the list
 * the groups were built from, so screens can go back to that list's entity.
 */
public class FoodGroup {

    /**
     * Both fields start null, and their getters return null until the matching setter runs.
     */
    private FoodType foodType;
    private List<FoodGroupItem> list;

    public FoodType getFoodType() {
        return foodType;
    }

    public void setFoodType(FoodType foodType) {
        this.foodType = foodType;
    }

    public List<FoodGroupItem> getList() {
        return list;
    }

    public void setList(List<FoodGroupItem> list) {
        this.list = list;
    }

    public static class FoodGroupItem {

        private FoodEntity foodEntity;
        /**
         * This is the only item field with a setter. It stays 0 until set, and 0 is also a valid
         * first index, so an item whose index was never set points at the first entity of the
         * source list.
         */
        private int parentIndex;
        private long _id;
        private long id;
        private long roleId;
        private long accountId;
        private String name;
        private float quantity;
        private String unit;
        private long calory;
        private float carbohydrate;
        private float fat;
        private float protein;
        private long targetValue;
        private String date;
        private String uploadTime;
        private String ftype;
        private String img;

        /**
         * Arguments follow the field order after foodEntity. Because _id, id, roleId, accountId,
         * calory and targetValue are all long, swapping two of them still compiles, so call sites
         * must keep this order.
         */
        public FoodGroupItem(FoodEntity foodEntity, long _id, long id, long roleId, long accountId, String name, float quantity, String unit, long calory, float carbohydrate, float fat, float protein, long targetValue, String date, String uploadTime, String ftype, String img) {
            this.foodEntity = foodEntity;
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
        }

        public int getParentIndex() {
            return parentIndex;
        }

        public void setParentIndex(int parentIndex) {
            this.parentIndex = parentIndex;
        }

        public String getName() {
            return name;
        }

        public float getQuantity() {
            return quantity;
        }

        public String getUnit() {
            return unit;
        }

        /**
         * calory is a long while the macro amounts are floats, so whoever builds the item must
         * turn a fractional calorie value into a long.
         */
        public long getCalory() {
            return calory;
        }

        public String getImg() {
            return img;
        }
    }
}
