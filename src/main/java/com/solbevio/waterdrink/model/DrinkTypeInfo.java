package com.solbevio.waterdrink.model;

/**
 * One drink type as shown in the drink pickers and stored inside the quick shortcuts (Gson). The
 * amount is in ml and amountOfWater is the share of that amount, in percent, that counts as water.
 */
public class DrinkTypeInfo {
    private long id;
    private String name;
    /**
     * Mipmap id of the drink image; 0 when none is known yet.
     */
    private int icon;
    private int amount;
    private int amountOfWater;
    private boolean inVip;
    private boolean open;
    private int indexNum;
    /**
     * Background colour of the icon, as an ARGB int.
     */
    private int color;

    public DrinkTypeInfo(long id, String name, int icon, int amount, int amountOfWater, boolean inVip) {
        this.id = id;
        this.name = name;
        this.icon = icon;
        this.amount = amount;
        this.amountOfWater = amountOfWater;
        this.inVip = inVip;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public int getAmount() {
        return amount;
    }

    public int getAmountOfWater() {
        return amountOfWater;
    }

    public boolean isInVip() {
        return inVip;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }

    public void setIndexNum(int indexNum) {
        this.indexNum = indexNum;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    @Override
    public String toString() {
        return "DrinkTypeInfo{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", icon=" + icon +
                ", amount=" + amount +
                ", amountOfWater=" + amountOfWater +
                ", inVip=" + inVip +
                ", open=" + open +
                ", indexNum=" + indexNum +
                ", color=" + color +
                '}';
    }
}
