/*
 * Shows the list of known scales with a trailing add-device button, or a top header plus that
 * button when no scale is known. getItemViewType and getItemCount together fix the row layout, and
 * onCreateViewHolder inflates one of three layouts by type. onBindViewHolder fills only scale rows
 * and the button. Taps on a scale row and on the add button go to the DeviceCallBack given at
 * construction.
 */
package com.solbevio.btcontrol.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solbevio.btcontrol.R;
import com.solbevio.code.util.ImageUtil;
import com.solbevio.code.util.LanguageUIUtil;
import com.solbevio.mode.ScaleInfo;

import java.util.ArrayList;
import java.util.List;

public class DeviceRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * The adapter's own list; setData replaces its content instead of keeping the caller's list.
     */
    private ArrayList<ScaleInfo> infos;

    private DeviceCallBack callBack;


    public DeviceRecyclerAdapter(Context context, DeviceCallBack callBack) {
        this.context = context;
        infos = new ArrayList<>();
        this.callBack = callBack;
    }

    /**
     * A null list keeps the current scales, but the view is still told to refresh.
     */
    public void setData(List<ScaleInfo> scaleInfos) {
        if (scaleInfos != null) {
            infos.clear();
            infos.addAll(scaleInfos);
        }
        notifyDataSetChanged();
    }

    /**
     * View types: 0 for the empty-state header, 1 for a scale row, 2 for the add-device button.
     */
    private int TYPE_0 = 0;
    private int TYPE_1 = 1;
    private int TYPE_2 = 2;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_0) {
            View view = LayoutInflater.from(context).inflate(R.layout.device_recyclerview_top, parent, false);
            return new DeviceRecyclerAdapter.TopHolder(view);
        } else if (viewType == TYPE_1) {
            View view = LayoutInflater.from(context).inflate(R.layout.device_recyclerview_item, parent, false);
            return new DeviceRecyclerAdapter.ItemViewHolder(view);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.add_device_bottom_layout, parent, false);
            return new DeviceRecyclerAdapter.BottomHolder(view);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // With an empty list, position 0 is the header and position 1 the button; the last branch
        // is not reached while getItemCount returns 2.
        if (infos.size() == 0) {
            if (position == 0) {
                return TYPE_0;
            } else if (position == 1) {
                return TYPE_2;
            } else {
                return TYPE_0;
            }
        } else {
            // With scales, positions 0 to n-1 are scale rows and position n is the button; for
            // example, three scales give positions 0 to 2 as rows and 3 as the button.
            if (position == getItemCount() - 1) {
                return TYPE_2;
            } else {
                return TYPE_1;
            }
        }

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // infos.get(position) stays in range because scale rows only occupy positions below
        // infos.size(); the header has nothing to bind.
        if (holder instanceof DeviceRecyclerAdapter.ItemViewHolder) {
            ((ItemViewHolder) holder).refreshData(infos.get(position));
        } else if (holder instanceof DeviceRecyclerAdapter.BottomHolder) {
            ((BottomHolder) holder).refreshData();
        }
    }

    @Override
    public int getItemCount() {
        // Two rows when empty (header and button), otherwise one row per scale plus the button.
        if (infos.size() == 0) {
            return 2;
        }
        return infos.size() + 1;

    }


    class TopHolder extends RecyclerView.ViewHolder {


        public TopHolder(View itemView) {
            super(itemView);

        }
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        TextView deviceName;
        TextView mac;
        ImageView itemDeviveIv;

        public ItemViewHolder(View itemView) {
            super(itemView);
            deviceName = itemView.findViewById(R.id.deviceName);
            mac = itemView.findViewById(R.id.mac);
            itemDeviveIv = itemView.findViewById(R.id.item_device_iv);
            // When LanguageUIUtil.isArOrIw() is true, the more icon is swapped for a flipped copy,
            // once per holder.
            if (LanguageUIUtil.getInstance(context).isArOrIw()) {
                itemDeviveIv.setImageBitmap(ImageUtil.bitmapFlip(context, R.mipmap.icon_more));
            }
        }

        public void refreshData(ScaleInfo scaleInfo) {
            deviceName.setText(scaleInfo.getName());
            mac.setText(scaleInfo.getMac());
            // The listener is set on each bind, so a recycled row reports the scale it now shows.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (callBack != null) {
                        callBack.onItemClick(scaleInfo);
                    }
                }
            });

        }
    }

    class BottomHolder extends RecyclerView.ViewHolder {
        Button addBto;

        public BottomHolder(View itemView) {
            super(itemView);
            addBto = itemView.findViewById(R.id.addBto);
            // The listener is set once here, since the button row has no per-position data;
            // refreshData only resets its label.
            addBto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (callBack != null) {
                        callBack.onBoundClick();
                    }
                }
            });
        }

        public void refreshData() {
            addBto.setText(R.string.add_device);
        }
    }

    public interface DeviceCallBack {
        void onItemClick(ScaleInfo scaleInfo);

        void onBoundClick();
    }
}
