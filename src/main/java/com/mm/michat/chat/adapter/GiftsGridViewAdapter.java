/*
 * Shows one page of a shared gift list in a grid, eight gifts per page, with curIndex choosing
 * which page this adapter covers. Each cell's size is fixed once in the constructor from the
 * screen width, and getView reuses cells through a tag-held ViewHolder. The cell sets a mark
 * badge, the name and price, and a Glide-loaded gift image.
 */
package com.mm.michat.chat.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.mm.michat.R;
import com.mm.michat.chat.entity.GiftsListsInfo;
import com.mm.michat.utils.DimenUtil;
import com.mm.michat.utils.StringUtil;

import java.util.List;

/**
 * @Description: 礼物适配器
 */

public class GiftsGridViewAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private Context mContext;

    // 一页显示的个数
    private int pageSize = 8;
    // 当前页
    private int curIndex;
    /**
     * The full gift list across all pages; each adapter only reads the slice for its own page.
     */
    private List<GiftsListsInfo.GiftBean> mDatas;

    /**
     * Cell size in pixels, computed once and applied to each newly inflated cell.
     */
    private int width = 0;
    private int heigth = 0;

    public GiftsGridViewAdapter(Context context, List<GiftsListsInfo.GiftBean> gifts, int curIndex) {

        inflater = LayoutInflater.from(context);
        this.mDatas = gifts;
        this.curIndex = curIndex;
        mContext = context;
        // The screen width minus 32dp is split across four columns, and the height is 3/2 of the
        // width after integer division: e.g. 1080 px and 96 px for 32dp give 246, then 246/2*3 =
        // 369.
        width =(DimenUtil.getScreenWidth(mContext)-DimenUtil.dp2px(mContext,32.0F))/4;
        heigth =width/2*3;
    }

    @Override
    public int getCount() {
        // A full page gives 8; the last page gives the rest: with 19 gifts, pages 0 and 1 give 8
        // and page 2 gives 19 - 16 = 3; with exactly 16 gifts, page 1 gives 16 - 8 = 8.
        return mDatas.size() > ((curIndex + 1) * pageSize) ? pageSize : (mDatas
                .size() - curIndex * pageSize);
    }

    @Override
    public GiftsListsInfo.GiftBean getItem(int position) {
        // Turns the position within the page into an index in the full list: e.g. position 2 on
        // page 1 reads index 10.
        return mDatas.get((curIndex * pageSize) + position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the same absolute index that getItem reads.
        return curIndex * pageSize + position;
    }

    public View getView(final int position, View view, ViewGroup parent) {
        ViewHolder holder;
        // Only a new cell is inflated and sized; a recycled cell keeps its holder in the tag and
        // the size set when it was made.
        if (view == null) {
            view = inflater.inflate(R.layout.item_gift_gridview, parent, false);
            holder = new ViewHolder();
            holder.tv_giftname = (TextView) view.findViewById(R.id.tv_giftname);
            holder.tv_giftprice = (TextView) view.findViewById(R.id.tv_giftprice);
            holder.iv_gift = (ImageView) view.findViewById(R.id.iv_gift);
            holder.iv_mark = (ImageView) view.findViewById(R.id.iv_mark);
            holder.item_layout = view.findViewById(R.id.item_layout);
            holder.item_layout.setLayoutParams(new AbsListView.LayoutParams( width,heigth));
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        GiftsListsInfo.GiftBean giftBean = getItem(position);
        if (!StringUtil.isEmpty(giftBean.mark)) {
            // new, hot and sale all use the same badge; any other mark, empty included, hides it.
            holder.iv_mark.setVisibility(View.VISIBLE);
            if (giftBean.mark.equals("new")) {
                holder.iv_mark.setImageResource(R.drawable.ic_gift_new);
            }else if (giftBean.mark.equals("hot")) {
                holder.iv_mark.setImageResource(R.drawable.ic_gift_new);
            }else if (giftBean.mark.equals("sale")) {
                holder.iv_mark.setImageResource(R.drawable.ic_gift_new);
            }else{
                holder.iv_mark.setVisibility(View.GONE);
            }
        } else {
            holder.iv_mark.setVisibility(View.GONE);
        }
        holder.tv_giftname.setText(giftBean.name);
        holder.tv_giftprice.setText(giftBean.price);

        // The image skips the memory cache, keeps the source image in the disk cache, and shows
        // the empty-gift image if loading fails.
        Glide.with(mContext)
                .load(giftBean.url)
                .skipMemoryCache(true)//不使用内存缓存
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.SOURCE) //缓存原始图片
                .error(R.mipmap.recycleview_giftsenpty)
                .into(holder.iv_gift);

        return view;
    }

    class ViewHolder {
        public TextView tv_giftname,tv_giftprice;
        public ImageView iv_gift;
         public ImageView iv_mark;
        public RelativeLayout item_layout;

    }
}
