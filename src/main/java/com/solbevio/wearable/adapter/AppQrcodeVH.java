/*
 * Binds one QR-code entry: it reads the icon and name from the item's type, which can be a
 * purchase QR-code type or a business-card type, and reports a tap on the row through the
 * adapter's callback with the item.
 */
package com.solbevio.wearable.adapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solbevio.wearable.R;
import com.solbevio.wearable.databinding.AppQrcodeItemBinding;
import com.solbevio.wearable.model.AppQrcodeItem;
import com.solbevio.wearable.model.WearableBusinessCardType;
import com.solbevio.wearable.model.WearablePurchaseQrCodeType;

class AppQrcodeVH extends RecyclerView.ViewHolder {
    AppQrcodeItemBinding binding;

    public AppQrcodeVH(@NonNull View itemView) {
        super(itemView);
        binding = AppQrcodeItemBinding.bind(itemView);
    }

    public void bindData(AppQrcodeItem app, WearableAppQrcodeAdapter.OpCallback callback) {
        Context context = binding.getRoot().getContext();
        int iconRes = 0;
        String name = "";
        // Only these two types supply an icon and name; any other type keeps iconRes at 0 and the
        // name empty.
        if (app.getType() instanceof WearablePurchaseQrCodeType) {
            iconRes = ((WearablePurchaseQrCodeType) app.getType()).getIcon();
            name = ((WearablePurchaseQrCodeType) app.getType()).getName(context);
        } else if (app.getType() instanceof WearableBusinessCardType) {
            iconRes = ((WearableBusinessCardType) app.getType()).getIcon();
            name = ((WearableBusinessCardType) app.getType()).getName(context);
        }
        // An icon id that is not positive falls back to the app_message image; for example, an
        // unknown type gives 0, so the row shows the default icon with a blank name.
        binding.appIcon.setImageResource(iconRes > 0 ? iconRes : R.mipmap.app_message);
        binding.appNameTv.setText(name);
        // The listener is replaced on every bind, so a recycled row reports the item it currently
        // shows.
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.onAppClicked(app);
                }
            }
        });
    }
}
