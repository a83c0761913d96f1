/*
 * RecyclerView adapter that shows Media entries as rows with a title, a square cover loaded by
 * Picasso and a favorite star. It holds the caller's list by reference, so the owning activity
 * refills that list and then notifies the adapter. Tapping a cover asks the hosting AdActivity to
 * open the book by its Media id.
 */
package com.aldenex.ui.view;

import android.content.res.Configuration;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cardsinformer.data.Media;
import com.ebooklib.engine.noodle_recipes.R;
import com.squareup.picasso.Picasso;

import java.util.List;

import unnamed.Favorites;

public class BookListAdapter extends RecyclerView.Adapter {
    private List<Media> books;
    /**
     * 100 marks the cover size as not yet computed; the first bind replaces it with half the
     * screen size.
     */
    private int imageSize = 100;
    private AdActivity activity;

    public BookListAdapter(List<Media> books,AdActivity activity) {
        this.books = books;
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        return this.books.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return createBookViewHolder(viewGroup, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder vh, int position) {
        // Every holder comes from createBookViewHolder, so the cast holds; viewType is not used.
        bind((BookViewHolder) vh, position);
    }

    /**
     * Rewrites every holder field on each bind, since holders are reused for other positions.
     */
    public void bind(BookViewHolder holder, int position) {
        holder.book = this.books.get(position);
        holder.position = position;
        holder.titleView.setText(holder.book.getTitle());
        holder.activity = activity;
        // Computed once per adapter from the first bound row: half the screen height in landscape,
        // half the width otherwise. For example, a 1080 px wide portrait screen gives 540 px
        // covers.
        if (imageSize == 100) {
            switch (holder.coverView.getContext().getResources().getConfiguration().orientation){
                case Configuration.ORIENTATION_LANDSCAPE:
                    imageSize = holder.coverView.getResources().getDisplayMetrics().heightPixels / 2;
                    break;
                default:
                    imageSize = holder.coverView.getResources().getDisplayMetrics().widthPixels / 2;
                    break;
            }
        }

        // A cover is requested only for a non-empty URL; otherwise the recycled row's cover is cleared.
        if (holder.book.getImageUrl() != null && !holder.book.getImageUrl().equals("")) {
            Picasso.with(holder.coverView.getContext())
                    .load(holder.book.getImageUrl())
                    .placeholder(R.drawable.transparent)
                    .resize(imageSize,imageSize)
                    .centerCrop()
                    .into(holder.coverView);

        } else {
            // Cancels any request still pending for this recycled view, so an older book's cover
            // cannot land on it after the clear.
            Picasso.with(holder.coverView.getContext()).cancelRequest(holder.coverView);
            holder.coverView.setImageResource(R.drawable.transparent);
        }

        // The star reflects Favorites at bind time; the list screens call notifyDataSetChanged on
        // resume to refresh it.
        if (Favorites.isFavorite(holder.book.getId())) {
            holder.favoriteView.setImageResource(R.drawable.star_on);
        } else {
            holder.favoriteView.setImageResource(R.drawable.star_off);
        }
    }

    public BookViewHolder createBookViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.movie_list_row, viewGroup, false);
        return new BookViewHolder(view);
    }

    public class BookViewHolder extends RecyclerView.ViewHolder {
        public AdActivity activity;
        public int position;
        public Media book;
        public TextView titleView;
        public ImageView coverView;
        public ImageView favoriteView;

        public BookViewHolder(View v) {
            super(v);

            titleView = v.findViewById(R.id.card_tv_title);
            coverView = v.findViewById(R.id.card_iv_ico);
            favoriteView = v.findViewById(R.id.card_iv_favorite);

            // Reads activity and book only when clicked, so the tap opens whatever book was bound
            // last to this holder.
            coverView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.openBook(book.getId());
                }
            });
        }
    }
}
