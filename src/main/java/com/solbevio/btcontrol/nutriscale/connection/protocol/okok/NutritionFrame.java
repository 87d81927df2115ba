/*
 * Decodes one nutrition-scale frame, taken from a BLE scan record, into weight, product id,
 * sequence number and unit fields, and carries them across Android parcels. The byte constructor
 * picks the layout from the first byte. It hands the property byte to UnitUtil for sign, command
 * id, unit and decimals, and the two weight bytes to UnitUtil.Parser. It then applies the sign
 * itself.
 */
package com.solbevio.btcontrol.nutriscale.connection.protocol.okok;

import android.os.Parcel;
import android.os.Parcelable;

import com.solbevio.btlib.model.exception.FrameFormatIllegalException;
import com.solbevio.btlib.util.BytesUtil;
import com.solbevio.btlib.util.LogUtil;

public class NutritionFrame implements Parcelable {
    private static final String TAG = "NutritionFrame";

    /**
     * Whole grams: UnitUtil.Parser converts every unit it returns to grams before the sign is
     * applied here.
     */
    public int weight;             //秤称重的质量
    public String scaleWeight;//秤称重的质量

    public int productId;          //秤数据帧携带的产品食物id
    public byte cmdId;             //命令id
    /**
     * Value in the displayed unit; for lb:oz it is the total in ounces from UnitUtil.lboz2oz.
     */
    public float rawValue;         //原始质量值
    public byte scaleProperty;     //秤的属性字节
    public String displayUnit;     //显示的单位，g、ml、oz等
    public int seqNo;              //序号
    public String mac = "";        //秤的MAC地址

    /**
     * Reads fields in exactly the order writeToParcel writes them; changing one side without the
     * other shifts every later field.
     */
    protected NutritionFrame(Parcel in) {
        cmdId = in.readByte();
        weight = in.readInt();
        productId = in.readInt();
        mac = in.readString();
        scaleWeight = in.readString();
        scaleProperty = in.readByte();
        displayUnit = in.readString();
        seqNo = in.readInt();
    }

    /**
     * Throws FrameFormatIllegalException for a null frame, for an 0xCA frame whose byte 4 is not
     * 0x02, or for any other first byte. mac is set only on the two accepted layouts.
     */
    public NutritionFrame(byte[] data, String sMac) throws FrameFormatIllegalException{
        LogUtil.i(TAG, "sMac:" + sMac);
        LogUtil.i(TAG, "data:" + BytesUtil.bytesToPrintString(data));
        if (data == null) {
            throw new FrameFormatIllegalException("帧格式错误 -- 帧为空");

        } else if (data[0] == (byte) 0xCA) { // 0xCA开头
            LogUtil.i(TAG,"++0xCA+");
            // Only 0x02 at index 4 is accepted, the same test
            // OkokFoodScaleProtocol.parseScanResult uses to filter records.
            if (data[4] == (byte) 0x02) {//营养秤
                this.mac = sMac;
                // 秤属性字节，包含正负号、单位、小数位数和命令id，由 UnitUtil 解析
                scaleProperty = data[3];
                byte sign = UnitUtil.getSign(scaleProperty);
                cmdId = UnitUtil.getCmdId(scaleProperty);
                // Bytes 5 and 6 are the high and low weight bytes; the result is unsigned and the
                // sign is applied below.
                WeightResult wheight = UnitUtil.Parser(data[5], data[6], scaleProperty);
                // getSign returns 1 when the sign flag is set, marking a negative reading.
                // Example: raw count 1234 in grams with one decimal and sign 1 gives scaleWeight
                // "-123.4", weight -123 and rawValue -123.4.
                if (sign > 0) {
                    scaleWeight = "-" + wheight.scaleWeight;
                    weight = 0 - wheight.Weight;
                    rawValue = 0 - wheight.rowValue;
                } else {
                    scaleWeight = wheight.scaleWeight;
                    weight = wheight.Weight;
                    rawValue = wheight.rowValue;
                }
                displayUnit = wheight.displayUnit;

                // Product id is the four bytes starting at index 7.
                byte[] id = BytesUtil.subBytes(data, 7, 4);
                productId = BytesUtil.bytesToInt(id);

            } else {
                throw new FrameFormatIllegalException("当前秤不是营养秤");
            }
        } else if (data[0] == (byte) 0xB0) { //0xB0开头
            LogUtil.i(TAG,"++0xB0+");
            this.mac = sMac;
            // 字节1为序号，字节2~3为质量，字节4~5为产品食物ID，字节6为秤属性
            seqNo = (data[1] & 255);

            scaleProperty = data[6];
            byte sign = UnitUtil.getSign(scaleProperty);
            cmdId = UnitUtil.getCmdId(scaleProperty);
            // Same decoding as the 0xCA branch, but here the weight sits at indexes 2 and 3 and
            // the property byte at index 6.
            WeightResult wheight = UnitUtil.Parser(data[2], data[3], scaleProperty);
            if (sign > 0) {
                scaleWeight = "-" + wheight.scaleWeight;
                weight = 0 - wheight.Weight;
                rawValue = 0 - wheight.rowValue;
            } else {
                scaleWeight = wheight.scaleWeight;
                weight = wheight.Weight;
                rawValue = wheight.rowValue;
            }
            displayUnit = wheight.displayUnit;

            // This layout carries only two id bytes, so product ids cover a smaller range than in
            // 0xCA frames.
            byte[] id = BytesUtil.subBytes(data, 4, 2);
            productId = BytesUtil.bytesToInt(id);

        } else {
            throw new FrameFormatIllegalException("帧格式错误 -- 不是正确的帧头");
        }
    }

    public static final Creator<NutritionFrame> CREATOR = new Creator<NutritionFrame>() {
        @Override
        public NutritionFrame createFromParcel(Parcel in) {
            return new NutritionFrame(in);
        }

        @Override
        public NutritionFrame[] newArray(int size) {
            return new NutritionFrame[size];
        }
    };

    public byte getCmdId() {
        return cmdId;
    }

    public void setCmdId(byte cmdId) {
        this.cmdId = cmdId;
    }

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getScaleWeight() {
        return scaleWeight;
    }

    public void setScaleWeight(String scaleWeight) {
        this.scaleWeight = scaleWeight;
    }

    public byte getScaleProperty() {
        return scaleProperty;
    }

    public void setScaleProperty(byte scaleProperty) {
        this.scaleProperty = scaleProperty;
    }

    public String getDisplayUnit() {
        return displayUnit;
    }

    public void setDisplayUnit(String displayUnit) {
        this.displayUnit = displayUnit;
    }

    public int getSeqNo() {
        return seqNo;
    }

    public void setSeqNo(int seqNo) {
        this.seqNo = seqNo;
    }

    @Override
    public String toString() {
        return "NutritionFrame{" +
                "cmdId=" + cmdId +
                ", weight=" + weight +
                ", productId=" + productId +
                ", mac='" + mac + '\'' +
                ", scaleWeight='" + scaleWeight + '\'' +
                ", scaleProperty=" + scaleProperty +
                ", displayUnit='" + displayUnit + '\'' +
                ", seqNo=" + seqNo +
                '}';
    }

    /**
     * True when the property byte's command bit is 1; OkokFoodScaleProtocol applies the same test
     * when it builds FoodScaleWeightData.
     */
    public boolean isLock() {
        return cmdId == 1;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(cmdId);
        dest.writeInt(weight);
        dest.writeInt(productId);
        dest.writeString(mac);
        dest.writeString(scaleWeight);
        dest.writeByte(scaleProperty);
        dest.writeString(displayUnit);
        dest.writeInt(seqNo);
    }
}
