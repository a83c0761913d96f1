/*
 * Main screen that lists every book for the device language in a staggered grid, with two columns,
 * or four in landscape. A floating star button opens BestBooksActivity with the favorites. The
 * list is loaded once in onCreate; each resume only re-binds the rows, so favorite stars changed
 * elsewhere are redrawn.
 */
package com.aldenex.ui.view;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cardsinformer.data.Book;
import com.cardsinformer.data.Media;
import com.ebooklib.engine.noodle_recipes.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class BooksActivity extends AdActivity {

    @BindView(R.id.activity_view_rv)
    RecyclerView recyclerView;
    private BookListAdapter adapter;
    private List<Media> books = new ArrayList();

    /**
     * Keeps the list object the adapter holds and only replaces its contents; null input is
     * ignored.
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
        setContentView(R.layout.activity_list);
        ButterKnife.bind(this);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        FloatingActionButton fab = findViewById(R.id.fab);
        // The button reuses the favorite star drawable as its icon.
        fab.setImageResource(R.drawable.star_on);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getBaseContext(), BestBooksActivity.class);
                startActivity(intent);
            }
        });

        adapter = new BookListAdapter(books, this);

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
        // Must follow the adapter's creation, since setBooks notifies it.
        setBooks(Book.LoadBook(this).toMedias(this, Locale.getDefault().getLanguage()));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without inflating any menu items.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The data is not reloaded here; only the bindings rerun, which picks up favorite changes
        // made in BookActivity.
        adapter.notifyDataSetChanged();
    }
}
