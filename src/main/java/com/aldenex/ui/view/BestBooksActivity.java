/*
 * Lists the books marked as favorites in a staggered grid that reuses BookListAdapter. The list is
 * rebuilt on every resume from the full book data filtered by Favorites, so a favorite toggled in
 * BookActivity shows up on return.
 */
package com.aldenex.ui.view;

import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cardsinformer.data.Book;
import com.cardsinformer.data.Media;
import com.ebooklib.engine.noodle_recipes.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import unnamed.Favorites;

public class BestBooksActivity extends AdActivity {

    @BindView(R.id.activity_view_rv)
    RecyclerView recyclerView;

    private List<Media> books = new ArrayList();
    private BookListAdapter adapter;

    /**
     * Refills the same list object the adapter was built with, so the adapter sees the new
     * contents; a null list keeps the current rows.
     */
    private void setBooks(List<Media> books) {
        if (books != null) {
            this.books.clear();
            this.books.addAll(books);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favorites_list);
        ButterKnife.bind(this);

        ActionBar ab = getSupportActionBar();
        ab.setTitle(R.string.action_favorite);

        adapter = new BookListAdapter(books,this);
        // Two columns in portrait or any other orientation, four in landscape.
        int columns = 2;
        switch (getResources().getConfiguration().orientation) {
            case Configuration.ORIENTATION_LANDSCAPE:
                columns = 4;
                break;
        }
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(columns, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        // Runs on every resume, after onCreate has created the adapter that setBooks notifies.
        setBooks(Favorites.filter(Book.LoadBook(this).toMedias(this, Locale.getDefault().getLanguage())));
        super.onResume();
    }
}
