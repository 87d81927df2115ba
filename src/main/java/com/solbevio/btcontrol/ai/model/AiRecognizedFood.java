/*
 * Wraps one food item from the AI chat response and exposes its nutrition, name and unit fields
 * through accessors that read from and write to that wrapped object. While no food object is held,
 * getters fall back to 0 or an empty string and setters do nothing, so an item from the
 * no-argument constructor reads as empty until setFood is called. Local and shared food entities
 * can be attached later, and they take precedence only for the image URL.
 */
package com.solbevio.btcontrol.ai.model;

import android.text.TextUtils;

import com.solbevio.code.ai.bean.AiChatResponseFood;
import com.solbevio.code.food.bean.SharedFoodEntity;
import com.solbevio.mode.LocalFoodEntity;

public class AiRecognizedFood extends AiRecognizedItem{
    /**
     * Single backing store for every nutrition getter and setter; the constructor keeps the given
     * reference, so edits made through this item are written into the same object the caller
     * passed in.
     */
    private AiChatResponseFood mFood;//ai识别出来api返回的食物数据
    private LocalFoodEntity localFoodEntity;
    private SharedFoodEntity sharedFoodEntity;
    /**
     * Kept exactly as given and only handed back by getDate; nothing here parses it.
     */
    private String mDate;

    public AiRecognizedFood(AiChatResponseFood food, String date) {
        this.mFood = food;
        this.mDate = date;
    }

    public AiRecognizedFood() {
    }

    public AiChatResponseFood getFood() {
        return mFood;
    }

    public void setFood(AiChatResponseFood mFood) {
        this.mFood = mFood;
    }

    public String getDate() {
        return mDate;
    }

    public void setDate(String mDate) {
        this.mDate = mDate;
    }

    public float getCarbon() {
        return mFood != null ? mFood.getCarbohydrate() : 0f;
    }

    public void setCarbon(float carbon) {
        if(mFood!=null){
            mFood.setCarbohydrate(carbon);
        }
    }

    public float getProtein() {
        return mFood != null ? mFood.getProtein() : 0f;
    }

    public void setProtein(float protein) {
        if(mFood!=null){
            mFood.setProtein(protein);
        }
    }

    public float getFat() {
        return mFood != null ? mFood.getFat() : 0f;
    }

    public void setFat(float fat) {
        if(mFood!=null){
            mFood.setFat(fat);
        }
    }

    /**
     * True only when a food object exists, its source equals 3 and its modified flag is 0; calling
     * setModified with any non-zero value makes this false.
     */
    public boolean isAiGen(){
        return mFood != null && mFood.getSource()==3 && mFood.getModified()==0;
    }

    public float getCalory() {
        return mFood != null ? mFood.getCalorie() : 0f;
    }

    public String getName() {
        return mFood != null ? mFood.getName() : "";
    }

    public float getQuantity() {
        return mFood != null ? mFood.getQuantity() : 0f;
    }

    public String getUnit() {
        return mFood != null ? mFood.getUnit() : "";
    }

    /**
     * Alias of getCategory, so it returns an empty string when no food is held.
     */
    public String getFtype() {
        return getCategory();
    }

    public int getSource() {
        return mFood != null ? mFood.getSource() : 0;
    }

    public long getFoodId(){
        return mFood != null ? mFood.getId() : 0;
    }

    public String getCategory() {
        return mFood != null ? mFood.getCategory() : "";
    }

    public void setCategory(String category) {
        if(mFood!=null){
            mFood.setCategory(category);
        }
    }

    public float getDietaryFiber() {
        return mFood != null ? mFood.getDietaryFiber() : 0f;
    }

    public void setQuantity(float quantity) {
        if(mFood!=null){
            mFood.setQuantity(quantity);
        }
    }

    public void setUnit(String unit) {
        if(mFood!=null){
            mFood.setUnit(unit);
        }
    }

    public void setCalory(float calory) {
        if(mFood!=null){
            mFood.setCalorie(calory);
        }
    }

    /**
     * Null or empty names are ignored and the previous name is kept.
     */
    public void setName(String name) {
        if(mFood!=null && !TextUtils.isEmpty(name)){
            mFood.setName(name);
        }
    }

    public void setModified(int modified){
        if(mFood != null){
            mFood.setModified(modified);
        }
    }

    public int getModified() {
        return mFood != null ? mFood.getModified() : 0;
    }

    public LocalFoodEntity getLocalFoodEntity() {
        return localFoodEntity;
    }

    public void setLocalFoodEntity(LocalFoodEntity localFoodEntity) {
        this.localFoodEntity = localFoodEntity;
    }

    public SharedFoodEntity getSharedFoodEntity() {
        return sharedFoodEntity;
    }

    public void setSharedFoodEntity(SharedFoodEntity sharedFoodEntity) {
        this.sharedFoodEntity = sharedFoodEntity;
    }

    /**
     * Picks the image by priority: a local entity wins over a shared entity, which wins over the
     * AI food itself. The first non-null entity decides even if its URL is null or empty, and null
     * is returned when none is set.
     */
    public String getImageUrl() {
        if(localFoodEntity != null){
            return localFoodEntity.getImageUrl();
        } else if(sharedFoodEntity != null){
            return sharedFoodEntity.getImageUrl();
        } else if(mFood != null){
            return mFood.getImageUrl();
        }
        return null;
    }

    /**
     * Writes only to the AI food; while a local or shared entity is attached, getImageUrl keeps
     * returning that entity's URL instead of this one.
     */
    public void setImageUrl(String url) {
        if(mFood!=null){
            mFood.setImageUrl(url);
        }
    }
}
