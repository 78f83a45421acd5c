// Stand-in for the maker's library (com.mm.framework): a RecyclerView adapter over a list, with
// holders made by OnCreateViewHolder and an item click listener.
package com.mm.framework.easyrecyclerview.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

public abstract class RecyclerArrayAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {
    private final List<T> objects = new ArrayList<>();
    private OnItemClickListener itemClickListener;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * The context is ignored in this stub, while the real adapter keeps it.
     */
    public RecyclerArrayAdapter(Context context) {
    }

    public abstract BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType);

    @Override
    public final BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final BaseViewHolder holder = OnCreateViewHolder(parent, viewType);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This stub has no header rows, so the adapter position is passed on as the data
                // position, whereas the real adapter subtracts its headers.
                int position = holder.getAdapterPosition();
                if (itemClickListener != null && position != RecyclerView.NO_POSITION) {
                    itemClickListener.onItemClick(position);
                }
            }
        });
        return holder;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        holder.setData(objects.get(position));
    }

    @Override
    public int getItemCount() {
        return objects.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    public void addAll(Collection<? extends T> collection) {
        if (collection != null) {
            int start = objects.size();
            objects.addAll(collection);
            notifyItemRangeInserted(start, collection.size());
        }
    }

    @SafeVarargs
    public final void addAll(T... items) {
        addAll(Arrays.asList(items));
    }

    public void remove(T object) {
        int position = objects.indexOf(object);
        if (position >= 0) {
            remove(position);
        }
    }

    public void remove(int position) {
        objects.remove(position);
        notifyItemRemoved(position);
    }

    public void removeAll() {
        clear();
    }

    public void clear() {
        objects.clear();
        notifyDataSetChanged();
    }

    public List<T> getAllData() {
        return objects;
    }

    public T getItem(int position) {
        return objects.get(position);
    }

    public int getCount() {
        return objects.size();
    }
}
