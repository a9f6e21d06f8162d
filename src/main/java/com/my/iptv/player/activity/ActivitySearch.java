/*
 * Searches the local VOD table for movies or series as the user types, with the kind taken from
 * the "search" intent extra. Each text change queries the database and builds a new SearchAdapter.
 * Results go to a leanback grid in TV mode or to an auto-fit RecyclerView otherwise, and a click
 * opens the matching detail screen. The activity stays registered on EventBus from onCreate to
 * onDestroy so favourite changes made on a detail screen update the shown results.
 */
package com.my.iptv.player.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;
import androidx.leanback.widget.OnChildViewHolderSelectedListener;
import androidx.recyclerview.widget.RecyclerView;

import com.my.iptv.player.MyApplication;
import com.my.iptv.player.adapter.SearchAdapter;
import com.my.iptv.player.base.BaseActivity;
import com.my.iptv.player.databinding.ActivitySearchBinding;
import com.my.iptv.player.event.FavouriteEvent;
import com.my.iptv.player.listener.OnItemListener;
import com.my.iptv.player.pojo.VODSERIESTABLE;
import com.my.iptv.player.util.AppUtils;
import com.my.iptv.player.view.AutoFitGridLayoutManager;
import com.dorvobex.vod.player.R;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ActivitySearch extends BaseActivity {
    public String query;
    public ActivitySearch activity;
    /**
     * Results of the last search; updateAdapter changes their fav flags in place.
     */
    public List<VODSERIESTABLE> results;
    public SearchAdapter adapter;
    public ActivitySearchBinding binding;
    /**
     * "MOVIE" searches movies and any other value searches series, but a click opens a screen only
     * for "MOVIE" or "SERIES".
     */
    public String searchType;
    /**
     * Last focused result index, or -1 before any focus; onKeyDown compares it with the column
     * count.
     */
    public int selectedPosition = -1;
    private final String TAG = this.getClass().getSimpleName();

    @SuppressLint("SetTextI18n")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        searchType = getIntent().getStringExtra("search");
        binding = DataBindingUtil.setContentView(activity, R.layout.activity_search);
        if (searchType.equals("MOVIE")) {
            binding.txtTitle.setText(getResources().getString(R.string.str_search_movies));
        } else {
            binding.txtTitle.setText(getResources().getString(R.string.str_search_series));
        }
        setupListeners();
        // Registered after the layout and search type exist, because updateAdapter relies on both.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    public final void setupListeners() {
        binding.back.setOnClickListener(view -> finish());
        binding.edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each keystroke reruns the database search at once; empty text hides all result
                // views instead.
                query = String.valueOf(s);
                if (String.valueOf(s).isEmpty()) {
                    binding.noResults.setVisibility(View.GONE);
                    binding.gridResults.setVisibility(View.GONE);
                    binding.recyclerResults.setVisibility(View.GONE);

                } else {
                    search(String.valueOf(s));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        binding.btnClear.setOnClickListener(v -> {
            // Clearing the text fires onTextChanged with empty text, which already hides the
            // views; the lines after it hide them again.
            binding.edtSearch.setText("");
            binding.noResults.setVisibility(View.GONE);
            binding.gridResults.setVisibility(View.GONE);
            binding.recyclerResults.setVisibility(View.GONE);
        });

    }

    public void search(String infix) {
        if (searchType.equals("MOVIE")) {
            results = MyApplication.getDatabase().vodDao().searchMovies(infix);
            binding.txtTitle.setText(getResources().getString(R.string.str_search_movies));
        } else {
            results = MyApplication.getDatabase().vodDao().searchSeries(infix);
            binding.txtTitle.setText(getResources().getString(R.string.str_search_series));
        }
        // An empty list shows only the no-results view; otherwise showResults picks the grid or
        // the list by mode.
        if (results.isEmpty()) {
            binding.gridResults.setVisibility(View.GONE);
            binding.recyclerResults.setVisibility(View.GONE);
            binding.noResults.setVisibility(View.VISIBLE);
        } else {
            binding.noResults.setVisibility(View.GONE);
            binding.gridResults.setVisibility(View.VISIBLE);
            showResults(results);
        }
    }

    public final void showResults(List<VODSERIESTABLE> movie) {
        // A new adapter is built for every search, so focus and selection start over each time.
        adapter = new SearchAdapter(activity, movie, new OnItemListener() {
            @Override
            public void onItemFocused(int position) {
                selectedPosition = position;
            }

            @Override
            public void onItemClicked(VODSERIESTABLE item, int position) {
                Intent i;
                if (searchType.equals("MOVIE")) {
                    i = new Intent(activity, ActivityMovieDetail.class);
                    i.putExtra(AppUtils.IntentExtras.STREAM_ID, item.getStream_id());
                } else if (searchType.equals("SERIES")) {
                    i = new Intent(activity, ActivitySeriesDeatail.class);
                    // Series open with their series id in the STREAM_ID extra.
                    i.putExtra(AppUtils.IntentExtras.STREAM_ID, item.getSeries_id());
                } else {
                    return;
                }
                i.putExtra(AppUtils.IntentExtras.MOVIE, item);
                // The position is the index within results, which updateAdapter later uses for
                // series events.
                i.putExtra(AppUtils.IntentExtras.POSITION, position);
                startActivity(i);
            }
        }, searchType);
        if (MyApplication.getInstance().getPrefs().isTvMode()) {
            binding.recyclerResults.setVisibility(View.GONE);
            binding.gridResults.setVisibility(View.VISIBLE);
            // Five columns, so indexes below 5 form the first row tested in onKeyDown.
            binding.gridResults.setNumColumns(5);
            binding.gridResults.setAdapter(adapter);
            binding.gridResults.setVerticalSpacing(5);
            binding.gridResults.setHorizontalSpacing(5);

            binding.gridResults.setOnChildViewHolderSelectedListener(new OnChildViewHolderSelectedListener() {
                @Override
                public void onChildViewHolderSelected(RecyclerView parent, RecyclerView.ViewHolder child, int position, int subposition) {
                    super.onChildViewHolderSelected(parent, child, position, subposition);
                    selectedPosition = position;
                }
            });
        } else {
            binding.gridResults.setVisibility(View.GONE);
            binding.recyclerResults.setVisibility(View.VISIBLE);
            AutoFitGridLayoutManager layoutManager = new AutoFitGridLayoutManager(activity, Math.round(AppUtils.dpToPx(120f, activity)));
            binding.recyclerResults.setLayoutManager(layoutManager);
            binding.recyclerResults.setAdapter(adapter);
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // DPAD-up on a first-row card (index below 5) moves focus to the search box. From the
        // search box or the cancel view it moves to the clear button. BACK is consumed after
        // onBackPressed.
        if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
            if (ActivitySearch.this.getCurrentFocus() != null && ActivitySearch.this.getCurrentFocus().getId() == R.id.main_card_layout && selectedPosition < 5) {
                return binding.edtSearch.requestFocus();
            } else if (ActivitySearch.this.getCurrentFocus() != null && (ActivitySearch.this.getCurrentFocus().getId() == binding.edtSearch.getId()
                    || ActivitySearch.this.getCurrentFocus().getId() == R.id.cancel)) {
                return binding.btnClear.requestFocus();
            }

        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateAdapter(FavouriteEvent event) {
        if (results != null && results.size() > 0) {
            if (searchType.equals("MOVIE")) {
                for (int i = 0; i <results.size(); i++) {
                    if (results.get(i).getStream_id().equals(event.getStreamId())) {
                        results.get(i).setFav(event.isFavourite());
                        adapter.notifyItemChanged(results, i);
                        break;
                    }
                }
            } else {
                results.get(event.getPosition()).setFav(event.isFavourite());
                adapter.notifyItemChanged(results, event.getPosition());
            }

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops the bus from delivering events to this finished screen.
        EventBus.getDefault().unregister(this);
    }

}
