/*
 * Maps layout resource ids to their binding classes for the data binding runtime. A static table
 * turns each of seventeen layout ids into a small local number. getDataBinder switches on that
 * number, checks the root view's tag against the expected layout string, and constructs the
 * matching binding with the given component and view. Unknown layouts yield null, while a known
 * layout with a missing or mismatched tag throws. collectDependencies hands back one further
 * mapper so lookups can also reach the library's base adapters.
 */
package com.my.iptv.player;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.my.iptv.player.databinding.ActivityBasicCodeBindingImpl;
import com.my.iptv.player.databinding.ActivityBasicSplashBindingImpl;
import com.my.iptv.player.databinding.ActivityEpisodedeatailBindingImpl;
import com.my.iptv.player.databinding.ActivityEpisodesBindingImpl;
import com.my.iptv.player.databinding.ActivityFetchBindingImpl;
import com.my.iptv.player.databinding.ActivityLoginBindingImpl;
import com.my.iptv.player.databinding.ActivityMovieDeatailBindingImpl;
import com.my.iptv.player.databinding.ActivitySearchBindingImpl;
import com.my.iptv.player.databinding.ActivitySeasonsBindingImpl;
import com.my.iptv.player.databinding.ActivitySeriesDeatailBindingImpl;
import com.my.iptv.player.databinding.ActivityStartBindingImpl;
import com.my.iptv.player.databinding.BaseBlankBindingImpl;
import com.my.iptv.player.databinding.DeviceOptionLayoutBindingImpl;
import com.my.iptv.player.databinding.FragmentMovieBindingImpl;
import com.my.iptv.player.databinding.ItemMovieBindingImpl;
import com.my.iptv.player.databinding.ItemMovieSmallBindingImpl;
import com.my.iptv.player.databinding.ItemMovieTvBindingImpl;

import com.dorvobex.vod.player.R;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run from 1 to 17 and none is 0, because SparseIntArray.get returns 0 for a missing
   * key and getDataBinder treats any value not above 0 as a layout this mapper does not own.
   */
  private static final int LAYOUT_ACTIVITYBASICCODE = 1;

  private static final int LAYOUT_ACTIVITYBASICSPLASH = 2;

  private static final int LAYOUT_ACTIVITYEPISODEDEATAIL = 3;

  private static final int LAYOUT_ACTIVITYEPISODES = 4;

  private static final int LAYOUT_ACTIVITYFETCH = 5;

  private static final int LAYOUT_ACTIVITYLOGIN = 6;

  private static final int LAYOUT_ACTIVITYMOVIEDEATAIL = 7;

  private static final int LAYOUT_ACTIVITYSEARCH = 8;

  private static final int LAYOUT_ACTIVITYSEASONS = 9;

  private static final int LAYOUT_ACTIVITYSERIESDEATAIL = 10;

  private static final int LAYOUT_ACTIVITYSTART = 11;

  private static final int LAYOUT_BASEBLANK = 12;

  private static final int LAYOUT_DEVICEOPTIONLAYOUT = 13;

  private static final int LAYOUT_FRAGMENTMOVIE = 14;

  private static final int LAYOUT_ITEMMOVIE = 15;

  private static final int LAYOUT_ITEMMOVIESMALL = 16;

  private static final int LAYOUT_ITEMMOVIETV = 17;

  /**
   * Filled once in the static block below before any lookup; the initial capacity of 17 matches
   * the number of entries put there, each keyed by an R.layout id with one of the LAYOUT_
   * constants as its value.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(17);

  static {
    // Each put pairs one layout with one local id; a new layout needs a new constant, a put here
    // and a case in getDataBinder, otherwise the lookup returns 0 and the layout gets no binding.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_basic_code, LAYOUT_ACTIVITYBASICCODE);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_basic_splash, LAYOUT_ACTIVITYBASICSPLASH);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_episodedeatail, LAYOUT_ACTIVITYEPISODEDEATAIL);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_episodes, LAYOUT_ACTIVITYEPISODES);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_fetch, LAYOUT_ACTIVITYFETCH);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_movie_deatail, LAYOUT_ACTIVITYMOVIEDEATAIL);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_seasons, LAYOUT_ACTIVITYSEASONS);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_series_deatail, LAYOUT_ACTIVITYSERIESDEATAIL);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_start, LAYOUT_ACTIVITYSTART);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.base_blank, LAYOUT_BASEBLANK);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.device_option_layout, LAYOUT_DEVICEOPTIONLAYOUT);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_movie, LAYOUT_FRAGMENTMOVIE);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_movie, LAYOUT_ITEMMOVIE);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_movie_small, LAYOUT_ITEMMOVIESMALL);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_movie_tv, LAYOUT_ITEMMOVIETV);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 fits the single dependency added; a new base-adapters mapper is created on every
    // call and is the only other mapper this one lists.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.item_movie maps to 15, so the switch reaches the item_movie case; an id
    // absent from the table gives 0 and the method skips straight to returning null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root view's tag carries the layout name with a suffix; a null tag means no binding can
      // be matched, so the method throws instead of returning one.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYBASICCODE: {
          // The literal comes first so equals works for a tag of any type; any other tag,
          // including that of a different layout, falls through to the IllegalArgumentException
          // below.
          if ("layout/activity_basic_code_0".equals(tag)) {
            return new ActivityBasicCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_basic_code is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBASICSPLASH: {
          if ("layout/activity_basic_splash_0".equals(tag)) {
            return new ActivityBasicSplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_basic_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEPISODEDEATAIL: {
          if ("layout/activity_episodedeatail_0".equals(tag)) {
            return new ActivityEpisodedeatailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_episodedeatail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEPISODES: {
          if ("layout/activity_episodes_0".equals(tag)) {
            return new ActivityEpisodesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_episodes is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFETCH: {
          if ("layout/activity_fetch_0".equals(tag)) {
            return new ActivityFetchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_fetch is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMOVIEDEATAIL: {
          if ("layout/activity_movie_deatail_0".equals(tag)) {
            return new ActivityMovieDeatailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_movie_deatail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCH: {
          if ("layout/activity_search_0".equals(tag)) {
            return new ActivitySearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEASONS: {
          if ("layout/activity_seasons_0".equals(tag)) {
            return new ActivitySeasonsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_seasons is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSERIESDEATAIL: {
          if ("layout/activity_series_deatail_0".equals(tag)) {
            return new ActivitySeriesDeatailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_series_deatail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTART: {
          if ("layout/activity_start_0".equals(tag)) {
            return new ActivityStartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_start is invalid. Received: " + tag);
        }
        // The remaining cases repeat the same rule: only the one accepted tag for that layout
        // constructs its binding, and any other tag throws with the received value in the message.
        case  LAYOUT_BASEBLANK: {
          if ("layout/base_blank_0".equals(tag)) {
            return new BaseBlankBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for base_blank is invalid. Received: " + tag);
        }
        case  LAYOUT_DEVICEOPTIONLAYOUT: {
          if ("layout/device_option_layout_0".equals(tag)) {
            return new DeviceOptionLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for device_option_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMOVIE: {
          if ("layout/fragment_movie_0".equals(tag)) {
            return new FragmentMovieBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_movie is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMOVIE: {
          // Example: a view tagged layout/item_movie_0 yields an ItemMovieBindingImpl, while a
          // view tagged layout/item_movie_tv_0 passed with the item_movie id throws here rather
          // than being bound as the TV item.
          if ("layout/item_movie_0".equals(tag)) {
            return new ItemMovieBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_movie is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMOVIESMALL: {
          if ("layout/item_movie_small_0".equals(tag)) {
            return new ItemMovieSmallBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_movie_small is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMOVIETV: {
          if ("layout/item_movie_tv_0".equals(tag)) {
            return new ItemMovieTvBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_movie_tv is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in the table, since every known case either returns a
    // binding or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is always present.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and a null tag throws just as in the single-view
      // overload.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No case is listed, so for every layout in the table the switch falls through and the
      // method returns null after the tag check.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }
}
