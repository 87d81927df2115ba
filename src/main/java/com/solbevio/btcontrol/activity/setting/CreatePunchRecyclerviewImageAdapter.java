/*
 * Supplies a RecyclerView with thumbnails of picked LocalMedia items followed by one add tile,
 * shown only while fewer than selectMax items are present. Both tile kinds share one layout.
 * Binding decides whether a tile forwards clicks to onAddPicClickListener, or shows a rounded
 * image with a delete icon and forwards clicks to the optional OnItemClickListener. Deleting
 * removes the item from medias, the list given to setList. The add tile sits at index
 * medias.size().
 */
package com.solbevio.btcontrol.activity.setting;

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
import com.solbevio.code.util.ViewUtil;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class CreatePunchRecyclerviewImageAdapter extends RecyclerView.Adapter<CreatePunchRecyclerviewImageAdapter.MyViewHolder> {


    public static final int TYPE_CAMERA = 1;
    public static final int TYPE_PICTURE = 2;

    private LayoutInflater mInflater;
    private List<LocalMedia> medias;


    /**
     * Upper limit on pictures, 6 unless setSelectMax changes it; setSelectMax only stores the
     * value, which getItemCount reads on its next call.
     */
    private int selectMax = 6;
    private onAddPicClickListener mOnAddPicClickListener;

    public CreatePunchRecyclerviewImageAdapter(Context context, onAddPicClickListener mOnAddPicClickListener) {
        this.context = context;
        mInflater = LayoutInflater.from(context);
        medias = new ArrayList<>();
        this.mOnAddPicClickListener = mOnAddPicClickListener;
    }

    private Context context;

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    /**
     * Keeps the caller's list itself rather than a copy, so removals made with the delete icon
     * also appear in that list.
     */
    public void setList(List<LocalMedia> list) {
        this.medias = list;
        notifyDataSetChanged();
    }

    /**
     * One extra slot is added for the add tile while below the limit: with 3 items and a limit of
     * 6 the count is 4; with 6 items it is 6 and no add tile appears.
     */
    @Override
    public int getItemCount () {
        if (medias.size () < selectMax) {
            return medias.size () + 1;
        } else {
            return medias.size ();
        }
    }

    @Override
    public int getItemViewType (int position) {
        if (isShowAddItem (position)) {
            return TYPE_CAMERA;
        } else {
            return TYPE_PICTURE;
        }
    }


    /**
     * Both view types inflate the same layout; their differences are applied in onBindViewHolder.
     */
    @Override
    public MyViewHolder onCreateViewHolder (ViewGroup viewGroup, int i) {
        View view = mInflater.inflate (R.layout.punch_recyclerview_image_item, viewGroup, false);
        return new MyViewHolder (view);
    }

    /**
     * The add tile is the position just past the last item; with 3 items it is position 3, and
     * when the list is full that position is out of range, so no tile matches.
     */
    private boolean isShowAddItem (int position) {
        int size = medias.size () == 0 ? 0 : medias.size ();
        return position == size;
    }

    @Override
    public void onBindViewHolder (final MyViewHolder viewHolder, int i) {
        //未达到最大数量时，显示继续添加的图标
        if (getItemViewType (i) == TYPE_CAMERA) {
            viewHolder.itemView.setOnClickListener (new View.OnClickListener () {
                @Override
                public void onClick (View v) {
                    mOnAddPicClickListener.onAddPicClick ();
                }
            });
            // Holders are recycled between types, so each branch sets the delete icon's
            // visibility; INVISIBLE keeps its space in the layout.
            viewHolder.deleteImg.setVisibility (View.INVISIBLE);
        } else {
            LocalMedia media = medias.get(i);
            viewHolder.deleteImg.setVisibility (View.VISIBLE);
            viewHolder.deleteImg.setOnClickListener (new View.OnClickListener () {
                @Override
                public void onClick (View v) {
                    int position = viewHolder.getAdapterPosition();
                    // 这里有时会返回-1造成数据下标越界
                    if (position != RecyclerView.NO_POSITION) {
                        medias.remove (position);
                        notifyItemRemoved (position);
                        // The range update rebinds the rows after the removed one, so their
                        // positions and listeners match the shortened list.
                        notifyItemRangeChanged (position, medias.size ());
                    }
                }
            });

            // Thumbnail corners are rounded by 6 dp, converted to pixels for the device density.
            CornerTransform transformation = new CornerTransform(MyAplication.getContexts(), ViewUtil.dip2px(MyAplication.getContexts(),6f));
            ImageLoad.setFullUrlImager(context, viewHolder.image, media.getPath(),transformation,R.drawable.sticker_defualt_d);

             // The item click listener is attached only at bind time, so one set later reaches
             // only tiles bound afterwards; the position is read at click time, so it reflects
             // earlier removals.
             if (mItemClickListener != null) {
                 viewHolder.itemView.setOnClickListener (new View.OnClickListener () {
                     @Override
                     public void onClick (View v) {
                         int adapterPosition = viewHolder.getAdapterPosition ();
                         mItemClickListener.onItemClick (adapterPosition,v);
                     }
                 });
             }
        }
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        ImageView image;
        ImageView deleteImg;

        public MyViewHolder (View view) {
            super (view);
            image = (ImageView) view.findViewById (R.id.image);
            deleteImg = (ImageView) itemView.findViewById (R.id.deleteImg);
        }
    }

    //点击添加图标
    public interface onAddPicClickListener {
        void onAddPicClick ();
    }

    /**
     * Optional; null means picture tiles get no click handler from this adapter.
     */
    protected OnItemClickListener mItemClickListener;

    public interface OnItemClickListener {
        void onItemClick (int position, View v);
    }

    public void setOnItemClickListener (OnItemClickListener listener) {
        mItemClickListener = listener;
    }


}
