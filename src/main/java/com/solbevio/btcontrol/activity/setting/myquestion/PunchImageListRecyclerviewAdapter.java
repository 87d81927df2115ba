/*
 * Shows a list of image URLs as rounded thumbnails in a RecyclerView, loading each one through
 * ImageLoad.setQnImg with a placeholder drawable. Every item uses the same layout and view type,
 * and the delete icon is hidden on every bind. A listener registered through
 * setOnItemClickListener receives the position of the tapped item.
 */
package com.solbevio.btcontrol.activity.setting.myquestion;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.solbevio.btcontrol.R;
import com.solbevio.code.MyAplication;
import com.solbevio.code.util.CornerTransform;
import com.solbevio.code.util.ImageLoad;
import com.solbevio.code.util.LogUtil;
import com.solbevio.code.util.ViewUtil;

import java.util.List;

public class PunchImageListRecyclerviewAdapter extends RecyclerView.Adapter<PunchImageListRecyclerviewAdapter.MyViewHolder> {
    private static final String TAG = "PunchImageListRecyclerviewAdapter";
    private LayoutInflater mInflater;
    private Context context;
    /**
     * The list is kept by reference as passed in, and getItemCount reads its size directly, so it
     * must not be null.
     */
    private List<String> urls;
    /**
     * Stays null until setOnItemClickListener is called. Rows bound while it is null get no click
     * handler.
     */
    protected OnItemClickListener mItemClickListener;


    public PunchImageListRecyclerviewAdapter(Context context, List<String> urls) {
        this.context = context;
        this.mInflater = LayoutInflater.from(context);
        this.urls = urls;
    }

    @Override
    public int getItemCount()
    {
        return urls.size();
    }

    /**
     * getItemViewType returns only this value, so onCreateViewHolder never needs to look at
     * viewType.
     */
    public static final int TYPE_CAMERA = 1;

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = mInflater.inflate(R.layout.punch_recyclerview_image_item, viewGroup, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder viewHolder, int position) {
        String url = urls.get(position);
        // The item layout contains a delete icon, but this adapter hides it on every bind.
        viewHolder.deleteImg.setVisibility(View.GONE);
        // The corner radius is 10dp converted to pixels, and a new transform is built for each
        // bind.
        CornerTransform cornerTransform = new CornerTransform(MyAplication.getContexts(), ViewUtil.dip2px(MyAplication.getContexts(),10));
        LogUtil.i(TAG,"+++url:"+url);
        ImageLoad.setQnImg(context, viewHolder.image, url, R.drawable.sticker_defualt_d, cornerTransform);

        // The listener is checked at bind time. One set later reaches only rows bound after it was
        // set.
        if (mItemClickListener != null) {
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The holder's position is read at click time rather than using the captured
                    // position, which can be out of date once items move. It can also be
                    // RecyclerView.NO_POSITION.
                    int pos = viewHolder.getAdapterPosition();
                    mItemClickListener.onItemClick(pos, v);
                }
            });
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        return TYPE_CAMERA;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        ImageView deleteImg;

        public MyViewHolder(View view) {
            super(view);

            image = ((ImageView) view.findViewById(R.id.image));
            deleteImg = ((ImageView) view.findViewById(R.id.deleteImg));
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View view);
    }
}
