/*
 * Fills one order history card from a VipOrderRecordBean. The order status picks a label and a
 * text color. The create, start and end times are reparsed from stored text into shorter display
 * formats. The plan type picks a duration label that is joined with the order source, and the
 * amount is scaled to a price with its currency symbol. The position argument is not used.
 */
package com.solbevio.btcontrol.vip;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solbevio.btcontrol.R;
import com.solbevio.btcontrol.databinding.VipOrderHistoryRecordItemCardBinding;
import com.solbevio.code.util.DecimalFormatUtils;
import com.solbevio.code.util.TimeUtil;
import com.solbevio.code.vip.VipUtils;
import com.solbevio.code.vip.bean.VipOrderRecordBean;

import java.util.Date;

class VipOrderHistoryRecordVH extends RecyclerView.ViewHolder {
    private VipOrderHistoryRecordItemCardBinding binding;
    public VipOrderHistoryRecordVH(@NonNull View itemView) {
        super(itemView);

        binding = VipOrderHistoryRecordItemCardBinding.bind(itemView);
    }
    public void bindData(VipOrderRecordBean orderRecordBean,int position) {
        // The card's context resolves the string resources for the duration and plan labels.
        Context context = binding.getRoot().getContext();
        // status:int:状态【1支付成功；2取消；3过期；4待处理；5试用中；6生效中】
        switch (orderRecordBean.getStatus()) {
            case 1:
                binding.stateTv.setTextColor(0xFF4AD2AA);
                binding.stateTv.setText(R.string.order_type_pay_success);
                break;
            case 2:
                binding.stateTv.setTextColor(0x401D1D1F);
                binding.stateTv.setText(R.string.order_type_cancled);
                break;
            case 3:
                binding.stateTv.setTextColor(0x401D1D1F);
                binding.stateTv.setText(R.string.order_type_expired);
                break;
            case 4:
                binding.stateTv.setTextColor(0xFFFF8228);
                binding.stateTv.setText(R.string.order_type_todo);
                break;
            case 6:
                binding.stateTv.setTextColor(0xFF4AD2AA);
                binding.stateTv.setText(R.string.order_type_actived);
                break;
            case 5:
                binding.stateTv.setTextColor(0xFF649CFD);
                binding.stateTv.setText(R.string.free_trial2);
                break;
            // Unknown statuses show an empty label in the same color as cancelled and expired
            // orders.
            default:
                binding.stateTv.setTextColor(0x401D1D1F);
                binding.stateTv.setText("");
                break;
        }
        // Every time string is parsed with the same full date-time pattern. The creation time is
        // shown with dots, while the start and end times use dashes inside the from-to template.
        binding.timeTv.setText(TimeUtil.formatDateTime(new Date(TimeUtil.getTimestamp(orderRecordBean.getCreateTime(), "yyyy-MM-dd HH:mm:ss")), "yyyy.MM.dd"));
        binding.durationTimeTv.setText(context.getString(R.string.time_from_to_and,
                TimeUtil.formatDateTime(new Date(TimeUtil.getTimestamp(orderRecordBean.getStartTime(), "yyyy-MM-dd HH:mm:ss")), "yyyy-MM-dd"),
                TimeUtil.formatDateTime(new Date(TimeUtil.getTimestamp(orderRecordBean.getEndTime(), "yyyy-MM-dd HH:mm:ss")), "yyyy-MM-dd")));

        String typeString = "";
        switch (orderRecordBean.getPlanType()) {
            case 1:
                typeString = context.getString(R.string.vip_order_type_month2);
                break;
            case 3:
                typeString = context.getString(R.string.vip_order_type_quarter2);
                break;
            case 6:
                typeString = context.getString(R.string.vip_order_type_halfyear2);
                break;
            case 12:
                typeString = context.getString(R.string.vip_order_type_year2);
                break;
            // Plan type 0 is labelled as seven days. Any value not listed leaves the label empty,
            // so the text reads just " - " followed by the source.
            case 0:
                typeString = "7" + context.getString(R.string.days);
                break;
        }

        binding.orderTypeTv.setText(typeString + " - " + orderRecordBean.getSource());

        String priceSymbol = VipUtils.getCurrencySymbol(orderRecordBean.getCurrencyCode());
        // The amount is divided by one million, so 9990000 becomes 9.99. For the source matched
        // below the divisor is one thousand, so 9990 also becomes 9.99.
        float price = orderRecordBean.getAmount() / 1000000f;
        if(TextUtils.equals(orderRecordBean.getSource(),"apple")){
            price = orderRecordBean.getAmount() / 1000f;
        }

        // getTwo formats the scaled price, which is then placed after the symbol looked up from
        // the order's currency code.
        binding.priceTv.setText(priceSymbol + DecimalFormatUtils.getTwo(price));
    }
}
