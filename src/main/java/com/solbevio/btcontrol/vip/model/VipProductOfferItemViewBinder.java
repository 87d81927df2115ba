/*
 * Builds one subscription-offer row for a list of Play Billing products. It inflates
 * vip_product_item_v2 and fills the name, the price, a summary, a struck-through or per-month
 * price and a badge, then wires a click that reports the product and offer back. Prices and
 * periods come from the first pricing phase of the selected offer and of a base offer, and the gap
 * between the two drives the discount text. The private helpers all parse the phase's ISO 8601
 * billing period, such as P1M, as a leading P, a number and a trailing unit letter.
 * getPricingPhaseCycle turns that into days, which picks the month, half-year or year wording.
 */
package com.solbevio.btcontrol.vip.model;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.android.billingclient.api.ProductDetails;
import com.solbevio.btcontrol.R;
import com.solbevio.btcontrol.databinding.VipProductItemV2Binding;
import com.solbevio.code.util.DecimalFormatUtils;
import com.solbevio.code.util.LogUtil;
import com.solbevio.code.vip.VipUtils;

import java.util.List;

public class VipProductOfferItemViewBinder {
    private static final String TAG = "VipProductOfferItemViewBinder";

    /**
     * Receives the product together with the exact offer the row was built for, so the caller
     * knows which offer of that product was tapped.
     */
    public interface ItemClickListener{
        void onItemClick(ProductDetails productDetails,ProductDetails.SubscriptionOfferDetails selectedOffer);
    }


    /**
     * Returns a new view inflated with attachToRoot false, which the caller must add to parent;
     * parent only supplies the context and layout params. checked selects the highlighted
     * background, the price color and the badge, while showAvarPrice and bestPrice only take
     * effect when there is no discount.
     */
    public static View bindVipProductOfferItemView(LinearLayout parent, ProductDetails productDetails, ProductDetails.SubscriptionOfferDetails selectedOffer, ProductDetails.SubscriptionOfferDetails baseOffer, boolean checked, boolean showAvarPrice, boolean bestPrice, ItemClickListener itemClickListener) {
        if (parent == null) {
            return null;
        }
        View vipItem;
        // Without the product or either offer, the row is returned inflated but unfilled and with
        // no click listener.
        if (productDetails == null || selectedOffer == null || baseOffer == null) {
            vipItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.vip_product_item_v2, parent, false);
            return vipItem;
        }
        Context context = parent.getContext();
        vipItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.vip_product_item_v2, parent, false);

        VipProductItemV2Binding itemBinding = VipProductItemV2Binding.bind(vipItem);

        itemBinding.nameTv.setText(productDetails.getName());
        ProductDetails.PricingPhases pricingPhases = selectedOffer.getPricingPhases();
        List<ProductDetails.PricingPhase> pricingPhaseList = pricingPhases != null ? pricingPhases.getPricingPhaseList() : null;
        // Only phase 0 is priced here; when that phase is free, the following phase is read later
        // as pricingPhase2 for the trial summary.
        ProductDetails.PricingPhase pricingPhase = pricingPhaseList != null && !pricingPhaseList.isEmpty() ? pricingPhaseList.get(0) : null;
        String cycleStr = pricingPhase != null ? getPricingPhaseCycleStr(context, pricingPhase) : "";
        // Days in phase 0: P6M gives 180, which selects the half-year summary and label below; any
        // other length keeps the parsed cycleStr, such as "3" plus the months string, and leaves
        // sumnmaryRes at 0.
        int cycleInt = getPricingPhaseCycle(context, pricingPhase);

        int sumnmaryRes = 0;
        switch (cycleInt) {
            case 30:
                sumnmaryRes = R.string.vip_order_type_month_desc;
                cycleStr = context.getString(R.string.months);
                break;
            case 180:
                sumnmaryRes = R.string.vip_order_type_half_year_desc;
                cycleStr = context.getString(R.string.half_year);
                break;
            case 360:
                sumnmaryRes = R.string.vip_order_type_year_desc;
                cycleStr = context.getString(R.string.years);
                break;
        }
        String price = pricingPhase != null ? pricingPhase.getFormattedPrice() : "";
        long priceAmountMicros = pricingPhase != null ? pricingPhase.getPriceAmountMicros() : 0;
        String priceCurrencyCode = pricingPhase != null ? pricingPhase.getPriceCurrencyCode() : null;

        // Micros as float, so 4,990,000 micros is 4.99 in the currency; these values are only
        // compared with the base value, so the unit cancels.
        float priceValue = pricingPhase != null ? (float) pricingPhase.getPriceAmountMicros() : 0;
        ProductDetails.PricingPhases basePricingPhases = baseOffer.getPricingPhases();
        List<ProductDetails.PricingPhase> basePricingPhaseList = basePricingPhases != null ? basePricingPhases.getPricingPhaseList() : null;
        ProductDetails.PricingPhase basePricingPhase = basePricingPhaseList != null && !basePricingPhaseList.isEmpty() ? basePricingPhaseList.get(0) : null;
        String basePrice = basePricingPhase != null ? basePricingPhase.getFormattedPrice() : "";
        float baseValue = basePricingPhase != null ? (float) basePricingPhase.getPriceAmountMicros() : 0;

        // Savings against the base offer, floored at 0 so a dearer selected offer shows no
        // discount. Example: base 10,000,000 and selected 7,000,000 micros give off 3,000,000 and
        // offPer 30.
        float off = Math.max(0.f, baseValue - priceValue);
        float offPer = baseValue > 0.f ? off / baseValue : 1.f;
        offPer = offPer * 100.f;

        // A phase 0 with no positive price counts as free, and so does a missing phase, since
        // priceValue is then 0.
        boolean priceValueFree = priceValue > 0 ? false : true;

        SpannableStringBuilder priceStr = new SpannableStringBuilder();
        priceStr.append(price);
        // Free phases show only the formatted price. Otherwise "/" plus the cycle is appended, and
        // the span covers exactly the appended characters to draw them at half size.
        if (!TextUtils.isEmpty(cycleStr) && !priceValueFree) {
            int start = priceStr.length();
            priceStr.append("/" + cycleStr);
            int end = priceStr.length();

            RelativeSizeSpan relativeSizeSpan = new RelativeSizeSpan(0.5f);
            priceStr.setSpan(relativeSizeSpan, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        itemBinding.priceTv.setTextColor(checked ? 0xFFF6565B : 0xD81D1D1F);
        itemBinding.priceTv.setText(priceStr);



        // Present only for offers with two or more phases; its price and period fill the trial
        // summary as price2 + "/" + its cycle label.
        ProductDetails.PricingPhase pricingPhase2 = pricingPhaseList != null && pricingPhaseList.size() >= 2 ? pricingPhaseList.get(1) : null;
        if (priceValueFree & pricingPhase != null & pricingPhase2 != null) {
            String price2 = pricingPhase2 != null ? pricingPhase2.getFormattedPrice() : "";
            String sumnmary = context.getString(R.string.price_with_trial_desc_and_2, getPricingPhaseCycleStr(context, pricingPhase), price2 + "/" + getPricingPhaseCycleStr(context, pricingPhase2));
            itemBinding.sumnmaryTv.setText(sumnmary);
        } else if (sumnmaryRes > 0) {
            itemBinding.sumnmaryTv.setText(sumnmaryRes);
        } else {
            itemBinding.sumnmaryTv.setText("");
        }


        // The strike-through flag lives on the TextView's paint. A discounted row shows the
        // crossed-out base price; otherwise it can show the per-month average instead.
        itemBinding.priceSummaryTv.setVisibility(View.VISIBLE);
        if (off > 0.f) {
            itemBinding.priceSummaryTv.setText(basePrice);
            itemBinding.priceSummaryTv.getPaint().setStrikeThruText(true);
        } else if (showAvarPrice) {
            itemBinding.priceSummaryTv.getPaint().setStrikeThruText(false);
            // Only whole months count: 360 days gives 12 and 180 gives 6, while a 7-day cycle
            // gives 0, so getAvgMonthPrice returns an empty string.
            int month = cycleInt / 30;
            itemBinding.priceSummaryTv.setText(getAvgMonthPrice(context, month, priceAmountMicros, priceCurrencyCode));
        } else {
            itemBinding.priceSummaryTv.setText("");
        }
        // Badge order for the selected row is free trial, then percentage discount, then best
        // price; unselected rows never show the badge.
        if (checked) {
            itemBinding.getRoot().setBackgroundResource(R.drawable.vip_product_sel_bk_v2);
            if (priceValueFree) {
                itemBinding.vipProductPriceOffTv.setText(R.string.free_trial2);
                itemBinding.vipProductPriceOffTv.setVisibility(View.VISIBLE);
            } else if (offPer > 0.f) {
                // The int cast truncates, so an offPer of 29.9 shows as discount_now + "29%".
                itemBinding.vipProductPriceOffTv.setText(context.getString(R.string.discount_now) + ((int) offPer) + "%");
                itemBinding.vipProductPriceOffTv.setVisibility(View.VISIBLE);
            } else if (showAvarPrice && bestPrice) {
                itemBinding.vipProductPriceOffTv.setText(R.string.best_price);
                itemBinding.vipProductPriceOffTv.setVisibility(View.VISIBLE);
            } else {
                itemBinding.vipProductPriceOffTv.setVisibility(View.GONE);
            }
        } else {
            itemBinding.getRoot().setBackgroundResource(R.drawable.vip_product_unsel_bk_v2);
            itemBinding.vipProductPriceOffTv.setVisibility(View.GONE);
        }
        // The listener captures the method arguments, so a tap reports the same product and offer
        // this row was built with.
        vipItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(itemClickListener != null){
                    itemClickListener.onItemClick(productDetails,selectedOffer);
                }
            }
        });
        return vipItem;
    }

    /**
     * Divides the total by months and by 1,000,000 to turn micros into currency units: 60,000,000
     * micros over 12 months gives 5. That amount is formatted by DecimalFormatUtils.getTwo,
     * prefixed with the currency symbol, then prefixed with the pay_per_month text.
     */
    private static String getAvgMonthPrice(Context context, int month, long priceAmountMicros, String priceCurrencyCode) {
        if (month <= 0 || context == null) {
            return "";
        }
        String str = "";
        priceCurrencyCode = VipUtils.getCurrencySymbol(priceCurrencyCode);
        str += priceCurrencyCode;
        String eveAmount = DecimalFormatUtils.getTwo(((float) priceAmountMicros) / ((float) month) / 1000000.f);
        str += eveAmount;
        str = context.getString(R.string.pay_per_month) + str;
        return str;
    }

    /**
     * P3M gives "3" plus the months string, while P1M gives just the unit because a count of 1 is
     * omitted. If the number fails to parse, cycleNum stays 0 and only the unit is returned.
     */
    private static String getPricingPhaseCycleStr(Context context, ProductDetails.PricingPhase pricingPhase) {
        if (pricingPhase == null || context == null) {
            return "";
        }
        String billingPeriod = pricingPhase.getBillingPeriod();
        LogUtil.i(TAG, "BillingPeriod " + billingPeriod);
        if (TextUtils.isEmpty(billingPeriod) || billingPeriod.length() < 3) {
            return "";
        }
        StringBuilder cycleStr = new StringBuilder();
        if (billingPeriod.charAt(0) != 'P') {
            return "";
        }
        int cycleNum = 0;
        try {
            // Takes the characters between P and the final unit letter; a combined period such as
            // P1Y6M yields "1Y6", fails to parse and leaves 0.
            String numStr = billingPeriod.substring(1, billingPeriod.length() - 1);
            cycleNum = Integer.parseInt(numStr);
        } catch (Exception e) {
            LogUtil.i(TAG, e.toString());
            e.printStackTrace();
        }

        if (cycleNum > 1) {
            cycleStr.append(cycleNum);
        }
        cycleStr.append(getPricingPhaseCycleUnitStr(context, pricingPhase));
        return cycleStr.toString();
    }

    /**
     * Returns only the numeric part as text, for example "6" for P6M, or "0" when it does not
     * parse; a missing or malformed period gives an empty string.
     */
    private static String getPricingPhaseCycleInt(Context context, ProductDetails.PricingPhase pricingPhase) {
        if (pricingPhase == null || context == null) {
            return "";
        }
        String billingPeriod = pricingPhase.getBillingPeriod();
        LogUtil.i(TAG, "BillingPeriod " + billingPeriod);
        if (TextUtils.isEmpty(billingPeriod) || billingPeriod.length() < 3) {
            return "";
        }
        StringBuilder cycleStr = new StringBuilder();
        if (billingPeriod.charAt(0) != 'P') {
            return "";
        }
        int cycleNum = 0;
        try {
            String numStr = billingPeriod.substring(1, billingPeriod.length() - 1);
            cycleNum = Integer.parseInt(numStr);
        } catch (Exception e) {
            LogUtil.i(TAG, e.toString());
            e.printStackTrace();
        }
        cycleStr.append(cycleNum);
        return cycleStr.toString();
    }

    /**
     * Maps the last character to a localized unit word; any letter other than D, W, M or Y yields
     * an empty string.
     */
    private static String getPricingPhaseCycleUnitStr(Context context, ProductDetails.PricingPhase pricingPhase) {
        if (pricingPhase == null || context == null) {
            return "";
        }
        String billingPeriod = pricingPhase.getBillingPeriod();
        LogUtil.i(TAG, "BillingPeriod " + billingPeriod);
        if (TextUtils.isEmpty(billingPeriod) || billingPeriod.length() < 3) {
            return "";
        }
        StringBuilder cycleStr = new StringBuilder();
        if (billingPeriod.charAt(0) != 'P') {
            return "";
        }

        switch (billingPeriod.charAt(billingPeriod.length() - 1)) {
            case 'D':
                cycleStr.append(context.getString(R.string.days));
                break;
            case 'W':
                cycleStr.append(context.getString(R.string.weeks));
                break;
            case 'M':
                cycleStr.append(context.getString(R.string.months));
                break;
            case 'Y':
                cycleStr.append(context.getString(R.string.years));
                break;
        }
        return cycleStr.toString();
    }

    // Total length in days, counting a month as 30 and a year as 360 days
    public static int getPricingPhaseCycle(Context context, ProductDetails.PricingPhase pricingPhase) {
        if (pricingPhase == null || context == null) {
            return 0;
        }
        String billingPeriod = pricingPhase.getBillingPeriod();
        LogUtil.i(TAG, "BillingPeriod " + billingPeriod);
        if (TextUtils.isEmpty(billingPeriod) || billingPeriod.length() < 3) {
            return 0;
        }
        if (billingPeriod.charAt(0) != 'P') {
            return 0;
        }
        int cycleUnit = 0;

        // Months and years are fixed at 30 and 360 days so the caller's switch can match 30, 180
        // and 360 exactly.
        switch (billingPeriod.charAt(billingPeriod.length() - 1)) {
            case 'D':
                cycleUnit = 1;
                break;
            case 'W':
                cycleUnit = 7;
                break;
            case 'M':
                cycleUnit = 30;
                break;
            case 'Y':
                cycleUnit = 360;
                break;
        }
        int cycleNum = 0;
        try {
            String numStr = billingPeriod.substring(1, billingPeriod.length() - 1);
            cycleNum = Integer.parseInt(numStr);
        } catch (Exception e) {
            LogUtil.i(TAG, e.toString());
            e.printStackTrace();
        }
        // A repeating phase multiplies its length: P1M with a billing cycle count of 3 gives 1 ×
        // 30 × 3 = 90 days. A count of 0 or less is treated as 1, and an unknown unit letter
        // leaves cycleUnit at 0, so the result is 0.
        int billingCycleCount = pricingPhase.getBillingCycleCount();
        billingCycleCount = billingCycleCount > 0 ? billingCycleCount : 1;
        cycleNum = cycleNum * cycleUnit * billingCycleCount;
        return cycleNum;
    }

}
