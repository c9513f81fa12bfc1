/*
 * Feeds a GridView of picture URLs in one of two modes. Show mode has one cell per URL. Edit mode
 * adds a trailing cell with the add icon and gives each picture a delete button that removes its
 * URL. addData appends new URLs, and every change rebuilds the grid through notifyDataSetChanged.
 */
package com.dordenor.esf.views;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.dordenor.esf.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 类型：GridView对应适配器
 * 用途：显示照片GV的适配器
 */
public class GridImageAdapter extends BaseAdapter {

    //显示图片
    public static final int MODE_SHOW = 1;
    //编辑图片（可删除）
    public static final int MODE_EDIT = 2;

    /**
     * Either MODE_SHOW or MODE_EDIT; any other value takes the edit-mode path, because only
     * MODE_SHOW is tested.
     */
    private int mMode;
    private ArrayList<String> mImageUrls = new ArrayList<>(3);

    /**
     * 构造器
     *
     * @param mode 模式
     */
    public GridImageAdapter(int mode, List<String> imageUrls) {
        mMode = mode;
        // The given URLs are copied into this adapter's own list; a null argument leaves it empty.
        if (imageUrls != null)
            mImageUrls.addAll(imageUrls);
    }

    @Override
    public int getCount() {
        // Example: two URLs in edit mode give three cells, and the third is the add cell.
        return mMode == MODE_SHOW ? mImageUrls.size() : mImageUrls.size() + 1;
    }

    @Override
    public String getItem(int position) {
        // Valid only for positions below the URL count, so it cannot be used for edit mode's add
        // cell.
        return mImageUrls.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_holder_prospect, parent, false);
            holder.imageView = (ImageView) convertView.findViewById(R.id.imageView);
            holder.imageButton = (ImageButton) convertView.findViewById(R.id.imageButton);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        if (mMode == MODE_SHOW) {
            Glide.with(parent.getContext()).load(mImageUrls.get(position)).into(holder.imageView);
        } else {
            // Positions past the last URL are the add cell; its delete button is hidden so that a
            // recycled picture cell does not carry one over.
            if (position < mImageUrls.size()) {
                Glide.with(parent.getContext()).load(mImageUrls.get(position))
                        .placeholder(R.mipmap.no_data_img).into(holder.imageView);
                holder.imageButton.setVisibility(View.VISIBLE);
                // The listener captures the position at bind time; the notifyDataSetChanged after
                // each removal rebinds every cell with fresh positions.
                holder.imageButton.setOnClickListener(new OnClickListenerImpl(position));
            } else {
                Glide.with(parent.getContext()).load(R.mipmap.add).into(holder.imageView);
                holder.imageButton.setVisibility(View.GONE);
            }
        }
        return convertView;
    }

    private class ViewHolder {
        private ImageButton imageButton;
        private ImageView imageView;
    }

    private class OnClickListenerImpl implements View.OnClickListener {

        private int mPosition;

        public OnClickListenerImpl(int position) {
            mPosition = position;
        }

        @Override
        public void onClick(View v) {
            mImageUrls.remove(mPosition);
            notifyDataSetChanged();
        }
    }

    /**
     * 添加选中的Image地址
     *
     * @param imageUrl 图片地址
     */
    public void addData(String imageUrl) {
        // Adding at index size appends at the end, so the new picture appears just before the add
        // cell.
        mImageUrls.add(mImageUrls.size(), imageUrl);
        notifyDataSetChanged();
    }

    public List<String> getDatas() {
        // Returns the adapter's own list, not a copy, so changes made through it alter the grid's
        // data without notifying the adapter.
        return mImageUrls;
    }
}
