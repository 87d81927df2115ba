/*
 * Hosts a three-tab sport picker (shared sports, recent-sport history and the user's custom
 * sports), where SportMainViewModel holds the data and paging and this activity owns the views and
 * three SportListAdapter instances. Launchers put a date and an optional tab index into the
 * Intent, and onCreate passes the date to the view model, builds the pages, then observes the tab
 * and LiveDataBus events. A tab change restyles the tabs, switches the visible page, and loads
 * that list only if its adapter is still empty. Scrolling to the bottom appends further pages.
 * Choosing a sport builds a SportRecordEntity, saves it through the view model and closes the
 * activity.
 */
package com.solbevio.btcontrol.sport.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.solbevio.btcontrol.R;
import com.solbevio.btcontrol.activity.SimpleActivity;
import com.solbevio.btcontrol.databinding.SportListLayoutBinding;
import com.solbevio.btcontrol.databinding.SportListTabItemBinding;
import com.solbevio.btcontrol.sport.adapter.SportListAdapter;
import com.solbevio.btcontrol.sport.dialog.SportEditDialog;
import com.solbevio.code.msgline.LiveDataBus;
import com.solbevio.code.sport.SportDataEngine;
import com.solbevio.code.sport.bean.CustomSportEntity;
import com.solbevio.code.sport.bean.SportEntity;
import com.solbevio.code.sport.bean.SportRecordEntity;
import com.solbevio.code.util.ClickTimeUtil;
import com.solbevio.code.util.LogUtil;
import com.solbevio.code.util.ScreenUtils;
import com.solbevio.code.util.ViewUtil;
import com.solbevio.code.view.RecyclerViewScrollToBottomListener;

import java.util.List;

public class SportMainActivity extends SimpleActivity {
    private static final String TAG = "SportMainActivity";
    /**
     * Intent extra key for the date string that onCreate passes to the view model through setDate.
     */
    public static final String DATE = "date";
    /**
     * Intent extra key for the starting tab, read as an int index into
     * SportMainViewModel.Tab.values(); when the extra is absent the value is -1.
     */
    public static final String KEY_TAB = "tab";
    private SportListLayoutBinding binding;
    private SportMainViewModel mViewModel;

    /**
     * Main-looper handler used only to debounce the search box: each edit cancels the pending
     * search runnable and posts it again.
     */
    private Handler mMainHandler = new Handler(Looper.getMainLooper());
    /**
     * Starting tab index copied from the Intent in onCreate and used by initTabPage; -1 or any
     * out-of-range value falls back to Tab.All.
     */
    private int initTab = -1;

    /**
     * Opens the picker without a tab extra, so initTab stays -1 and the All tab is shown; a null
     * activity is ignored.
     */
    public static void toActivity(Activity activity, String date) {
        if (activity != null) {
            Intent intent = new Intent(activity, SportMainActivity.class);
            intent.putExtra(DATE, date);
            activity.startActivity(intent);
        }
    }

    /**
     * Like toActivity but also stores the tab index; e.g. tab 1 selects Tab.values()[1], while 5
     * with three tabs falls back to All.
     */
    public static void toActivityV2(Activity activity, int tab, String date) {
        if (activity != null) {
            Intent intent = new Intent(activity, SportMainActivity.class);
            intent.putExtra(KEY_TAB, tab);
            intent.putExtra(DATE, date);
            activity.startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = SportListLayoutBinding.inflate(LayoutInflater.from(this), null, false);

        setContentView(binding.getRoot());

        ScreenUtils.setupStatusBarStub(this, R.id.status_bar_stub);

        mViewModel = new ViewModelProvider(this).get(SportMainViewModel.class);
        int tab = getIntent().getIntExtra(KEY_TAB, -1);
        String date = getIntent().getStringExtra(DATE);
        mViewModel.setDate(date);
        // initTab is stored before initViews because initTabPage reads it there. observeModels
        // runs last, after the three adapters exist, because the tab observer's resetAndLoad uses
        // them.
        initTab = tab;
        initViews();
        observeModels();
    }

    /**
     * Loads the selected tab's list only when its adapter is empty, so returning to a tab keeps
     * the rows and paging already loaded. For example, History with 20 rows is left as it is,
     * while MySport with 0 rows starts a fresh first page.
     */
    private void resetAndLoad() {
        SportMainViewModel.Tab tab = mViewModel.getTab();
        if (tab == SportMainViewModel.Tab.MySport) {
            if (mMySportListAdapter.getItemCount() <= 0) {
                resetAndLoadMySports();
            }
        } else if (tab == SportMainViewModel.Tab.History) {
            if (mRecentListAdapter.getItemCount() <= 0) {
                resetAndLoadRecentSports();
            }
        } else if (tab == SportMainViewModel.Tab.All) {
            if (mSharedSportListAdapter.getItemCount() <= 0) {
                resetAndLoadAllSharedSports();
            }
        }
    }

    /**
     * Asks the view model to restart recent-sport paging. The adapter is cleared inside the
     * callback rather than before the request, so the old rows stay visible until new data
     * arrives. The user's sex and weight are also set again before the rows are added.
     */
    private void resetAndLoadRecentSports() {
        mViewModel.resetAndLoadRecentSport(new SportMainViewModel.SportSearchResultDataLoadCallback() {
            @Override
            public void onDataLoaded(List<SportEntity> datas) {
                mRecentListAdapter.clear();
                mRecentListAdapter.setUserInfo(mViewModel.getUserSex(), mViewModel.getUserWeight());
                onRecentSportDataLoaded(datas);
            }
        });
    }

    /**
     * Shared sink for both the first page and later pages of history: rows are appended, never
     * replaced, and then the empty view is checked again.
     */
    private void onRecentSportDataLoaded(List<SportEntity> datas) {
        mRecentListAdapter.addEntities(datas);
        updateRecentSportListViewState();
    }

    /**
     * Shows the empty placeholder instead of the list when the adapter holds zero items; the two
     * views always have opposite visibility.
     */
    private void updateRecentSportListViewState() {
        boolean isEmpty = mRecentListAdapter.getItemCount() == 0;
        binding.historySportList.emptyView.getRoot().setVisibility(isEmpty ? View.VISIBLE : View.GONE);
        binding.historySportList.sportList.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
    }

    /**
     * Same reset pattern as the recent list, applied to the user's custom sports.
     */
    private void resetAndLoadMySports() {
        mViewModel.resetAndLoadMySport(new SportMainViewModel.SportSearchResultDataLoadCallback() {
            @Override
            public void onDataLoaded(List<SportEntity> datas) {
                mMySportListAdapter.clear();
                mMySportListAdapter.setUserInfo(mViewModel.getUserSex(), mViewModel.getUserWeight());
                onMySportDataLoaded(datas);
            }
        });
    }

    /**
     * Appends custom sports; used by the first load, scroll paging and the refill after a delete.
     */
    private void onMySportDataLoaded(List<SportEntity> datas) {
        mMySportListAdapter.addEntities(datas);
        updateMySportListViewState();
    }

    private void updateMySportListViewState() {
        boolean isEmpty = mMySportListAdapter.getItemCount() == 0;
        binding.mySportList.emptyView.getRoot().setVisibility(isEmpty ? View.VISIBLE : View.GONE);
        binding.mySportList.sportList.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
    }

    /**
     * Loads the full shared-sport list. Clearing mListSearchResult here turns scroll paging back
     * on and restores the no_sports empty text.
     */
    private void resetAndLoadAllSharedSports() {
        mViewModel.resetAndLoadSharedSport(new SportMainViewModel.SportSearchResultDataLoadCallback() {
            @Override
            public void onDataLoaded(List<SportEntity> datas) {
                mListSearchResult = false;
                mSharedSportListAdapter.clear();
                mSharedSportListAdapter.setUserInfo(mViewModel.getUserSex(), mViewModel.getUserWeight());
                onSharedSportDataLoaded(datas);
            }
        });
    }

    /**
     * Runs a search and shows its results in the shared list. mListSearchResult is set so that
     * scroll-to-end does not append normal pages to the results, and so an empty result shows the
     * search-specific message.
     */
    private void searchSport(String sport) {
        mViewModel.searchSport(sport, new SportMainViewModel.SportSearchResultDataLoadCallback() {
            @Override
            public void onDataLoaded(List<SportEntity> datas) {
                mListSearchResult = true;
                mSharedSportListAdapter.clear();
                mSharedSportListAdapter.setUserInfo(mViewModel.getUserSex(), mViewModel.getUserWeight());
                onSharedSportDataLoaded(datas);
            }
        });
    }

    private void onSharedSportDataLoaded(List<SportEntity> datas) {
        mSharedSportListAdapter.addEntities(datas);
        updateSharedSportListViewState();
    }

    private void updateSharedSportListViewState() {
        boolean isEmpty = mSharedSportListAdapter.getItemCount() == 0;
        // The message is chosen on each call from mListSearchResult: an empty search shows
        // sport_search_result_empty, and an empty full load shows no_sports.
        binding.allSportList.emptyView.msgTv.setText(mListSearchResult ? R.string.sport_search_result_empty : R.string.no_sports);
        binding.allSportList.emptyView.getRoot().setVisibility(isEmpty ? View.VISIBLE : View.GONE);
        binding.allSportList.sportList.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
    }

    /**
     * Registers all observers with this activity as lifecycle owner. Bus events, keyed by string,
     * reload or patch the history and custom lists. Update and delete payloads are type-checked
     * and ignored if they are not the expected class.
     */
    private void observeModels() {
        mViewModel.observeTab(this, tab -> {
            updateTabView();
            updateTabPageState();
            resetAndLoad();
        });
        // Any SPORT_RECENT_ADD event reloads history from the first page and drops the pages
        // already loaded; its payload is not read.
        LiveDataBus.get().with("SPORT_RECENT_ADD").observe(this, o -> {
            resetAndLoadRecentSports();
        });
        LiveDataBus.get().with("CUSTOM_SPORT_ADD").observe(this, o -> {
            resetAndLoadMySports();
        });
        LiveDataBus.get().with("CUSTOM_SPORT_UPDATE").observe(this, (o) -> {
            if (o instanceof CustomSportEntity) {
                onCustomSportEntityUpdate((CustomSportEntity) o);
            }
        });
        LiveDataBus.get().with("CUSTOM_SPORT_DELETE").observe(this, (o) -> {
            if (o instanceof CustomSportEntity) {
                onCustomSportEntityDelete((CustomSportEntity) o);
            }
        });
        LiveDataBus.get().with("RECENT_SPORT_DELETE").observe(this, (o) -> {
            // Only the raw List type is checked; the unchecked cast assumes the elements are
            // SportEntity.
            if (o instanceof List) {
                onRecentSportDelete((List<SportEntity>) o);
            }
        });
    }

    /**
     * Removes each deleted entry from the history list and adds up what removeItem reports, then
     * asks the view model for that many items to refill the current page. For example, three
     * deletions of which two were shown give count 2 and a two-item load. A null or empty list
     * does nothing.
     */
    private void onRecentSportDelete(List<SportEntity> entities) {
        if (entities != null && !entities.isEmpty()) {
            int count = 0;
            for (SportEntity recent : entities) {
                count += mRecentListAdapter.removeItem(recent);
            }
            loadRecentSportCurrentPageLastItemAterItemRemoved(count);
            updateRecentSportListViewState();
        }
    }

    /**
     * With count 0 no request is made; items that are loaded go through the normal append path.
     */
    private void loadRecentSportCurrentPageLastItemAterItemRemoved(int count) {
        LogUtil.i(TAG, "loadRecentSportCurrentPageLastItemAterItemRemoved loadCount : " + count);
        if (count > 0) {
            mViewModel.loadRecentSportCurrentPageLastItemAterItemRemoved(count, new SportMainViewModel.SportSearchResultDataLoadCallback() {
                @Override
                public void onDataLoaded(List<SportEntity> datas) {
                    onRecentSportDataLoaded(datas);
                }
            });
        }
    }

    /**
     * Builds a SportEntity wrapper from the custom sport's id so the adapter can find the matching
     * row, then always requests a refill. Unlike the history refill, no count is passed.
     */
    private void onCustomSportEntityDelete(CustomSportEntity entity) {
        if (entity != null) {
            mMySportListAdapter.removeItem(new SportEntity(entity.getId(), 1, entity));
            loadCustomSportCurrentPageLastItemAterItemRemoved();
            updateMySportListViewState();
        }
    }

    private void loadCustomSportCurrentPageLastItemAterItemRemoved() {
        mViewModel.loadCustomSportCurrentPageLastItemAterItemRemoved(new SportMainViewModel.SportSearchResultDataLoadCallback() {
            @Override
            public void onDataLoaded(List<SportEntity> datas) {
                onMySportDataLoaded(datas);
            }
        });
    }

    /**
     * Replaces the matching row in place, using the same wrapper construction as delete, so the
     * ids must match for the update to apply. The empty state is not checked again.
     */
    private void onCustomSportEntityUpdate(CustomSportEntity entity) {
        if (entity != null) {
            mMySportListAdapter.updateItem(new SportEntity(entity.getId(), 1, entity));
        }
    }

    /**
     * Theme color, read once at the start of initViews; tab text, selection tags, buttons and the
     * frame background are all tinted from it.
     */
    private int mThemeColor;

    /**
     * Exactly one of the three page roots is visible: the one for the current tab.
     */
    private void updateTabPageState() {
        SportMainViewModel.Tab tab = mViewModel.getTab();
        binding.allSportList.getRoot().setVisibility(tab == SportMainViewModel.Tab.All ? View.VISIBLE : View.GONE);
        binding.historySportList.getRoot().setVisibility(tab == SportMainViewModel.Tab.History ? View.VISIBLE : View.GONE);
        binding.mySportList.getRoot().setVisibility(tab == SportMainViewModel.Tab.MySport ? View.VISIBLE : View.GONE);
    }

    /**
     * Order matters here. mThemeColor is read first because every later init method tints views
     * with it, and the three adapters are created before initTabPage selects the starting tab.
     */
    private void initViews() {
        mThemeColor = SportDataEngine.getThemeColor();

        // Keeps the theme's RGB bytes and replaces its alpha byte with 0x19; e.g. 0xFF3366CC
        // becomes 0x193366CC.
        binding.frameBg.setBackgroundColor((mThemeColor & 0x00ffffff) | 0x19000000);
        binding.backImg.setOnClickListener(v -> finish());
        initTabView();
        updateTabView();
        updateTabPageState();
        initAllSportPage();
        initMySportPage();
        initRecentPage();

        initTabPage();
        initSearchView();
    }

    /**
     * The history page has no create button in its empty view. Tapping a row opens the edit
     * dialog, while the row's add action saves the generated record at once and closes the picker.
     * Delete does nothing here; history rows are removed only through RECENT_SPORT_DELETE events.
     */
    private void initRecentPage() {
        binding.historySportList.emptyView.msgTv.setText(R.string.no_sports);
        binding.historySportList.emptyView.addTv.setVisibility(View.GONE);
        binding.historySportList.sportList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRecentListAdapter = new SportListAdapter(this, mViewModel.getUserSex(), mViewModel.getUserWeight(), null, mThemeColor, false, new SportListAdapter.Opcallback() {
            @Override
            public void onClick(SportEntity entity) {
                toAddSport(entity);
            }

            @Override
            public void onAdd(SportEntity entity) {
                addSportRecord(mViewModel.genSportRecordEntity(entity));
                finish();
            }

            @Override
            public void onDel(SportEntity entity) {

            }
        });
        binding.historySportList.sportList.setAdapter(mRecentListAdapter);
        // Reaching the bottom requests the next history page from the view model, which keeps
        // track of paging; the results are appended.
        binding.historySportList.sportList.addOnScrollListener(new RecyclerViewScrollToBottomListener(new RecyclerViewScrollToBottomListener.ScrollToEndListener() {
            @Override
            public void onScrollToEnd() {
                mViewModel.loadRecentSport(new SportMainViewModel.SportSearchResultDataLoadCallback() {
                    @Override
                    public void onDataLoaded(List<SportEntity> datas) {
                        onRecentSportDataLoaded(datas);
                    }
                });
            }

            @Override
            public void onScrollingToEnd() {

            }
        }));
    }

    /**
     * Custom-sport page: a themed create button opens the editor for a new sport, tapping a row
     * edits that sport, the add action goes through the edit dialog, and delete passes the
     * CustomSportEntity to the view model. The row is not removed here; this activity removes
     * custom rows only when a CUSTOM_SPORT_DELETE event arrives.
     */
    private void initMySportPage() {
        binding.mySportList.emptyView.msgTv.setText(R.string.no_sports);
        binding.mySportList.emptyView.addTv.setVisibility(View.GONE);
        binding.mySportList.addSportTv.setOnClickListener(ClickTimeUtil.getPerfectClickListener(v -> {
            toCreateMySport();
        }));
        Drawable addSportTvBg = getDrawable(R.drawable.sport_btn_bg_1);
        ViewUtil.setDrawableColor(addSportTvBg, mThemeColor);
        binding.mySportList.addSportTv.setBackground(addSportTvBg);
        binding.mySportList.sportList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mMySportListAdapter = new SportListAdapter(this, mViewModel.getUserSex(), mViewModel.getUserWeight(), null, mThemeColor, true, new SportListAdapter.Opcallback() {
            @Override
            public void onClick(SportEntity entity) {
                toEditCustomSport(entity);
            }

            @Override
            public void onAdd(SportEntity entity) {
                toAddSport(entity);
            }

            @Override
            public void onDel(SportEntity entity) {
                // Only entries backed by a CustomSportEntity can be deleted; other rows are
                // ignored.
                if (entity != null && (entity.getEntity() instanceof CustomSportEntity)) {
                    mViewModel.deleteCustomSport((CustomSportEntity) entity.getEntity());
                }
            }
        });
        binding.mySportList.sportList.setAdapter(mMySportListAdapter);
        binding.mySportList.sportList.addOnScrollListener(new RecyclerViewScrollToBottomListener(new RecyclerViewScrollToBottomListener.ScrollToEndListener() {
            @Override
            public void onScrollToEnd() {
                mViewModel.loadMySport(new SportMainViewModel.SportSearchResultDataLoadCallback() {
                    @Override
                    public void onDataLoaded(List<SportEntity> datas) {
                        onMySportDataLoaded(datas);
                    }
                });
            }

            @Override
            public void onScrollingToEnd() {

            }
        }));
    }

    /**
     * Opens the editor with the entry's source id; toCreateMySport passes 0L instead.
     */
    private void toEditCustomSport(SportEntity entity) {
        if (entity != null) {
            CustomSportEditActivity.toActivity(this, entity.getSourceId());
        }
    }

    /**
     * The All page's empty view shows a themed add button that opens the editor for a new custom
     * sport.
     */
    private void initAllSportPage() {
        binding.allSportList.emptyView.msgTv.setText(R.string.no_sports);
        binding.allSportList.emptyView.addTv.setVisibility(View.VISIBLE);
        binding.allSportList.emptyView.addTv.setOnClickListener(ClickTimeUtil.getPerfectClickListener(v -> {
            toCreateMySport();
        }));
        Drawable addSportTvBg = getDrawable(R.drawable.sport_btn_bg_1);
        ViewUtil.setDrawableColor(addSportTvBg, mThemeColor);
        binding.allSportList.emptyView.addTv.setBackground(addSportTvBg);
        binding.allSportList.sportList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mSharedSportListAdapter = new SportListAdapter(this, mViewModel.getUserSex(), mViewModel.getUserWeight(), null, mThemeColor, false, new SportListAdapter.Opcallback() {
            @Override
            public void onClick(SportEntity entity) {
                toAddSport(entity);
            }

            @Override
            public void onAdd(SportEntity entity) {
                addSportRecord(mViewModel.genSportRecordEntity(entity));
                finish();
            }

            @Override
            public void onDel(SportEntity entity) {

            }
        });
        binding.allSportList.sportList.setAdapter(mSharedSportListAdapter);
        // Paging is off while search results are shown, so they are not mixed with the next
        // unfiltered page. It resumes once resetAndLoadAllSharedSports clears the flag.
        binding.allSportList.sportList.addOnScrollListener(new RecyclerViewScrollToBottomListener(new RecyclerViewScrollToBottomListener.ScrollToEndListener() {
            @Override
            public void onScrollToEnd() {
                LogUtil.i(TAG, "allSportList onScrollToEnd mListSearchResult : " + mListSearchResult);
                if (!mListSearchResult) {
                    mViewModel.loadSharedSportResult(new SportMainViewModel.SportSearchResultDataLoadCallback() {
                        @Override
                        public void onDataLoaded(List<SportEntity> datas) {
                            onSharedSportDataLoaded(datas);
                        }
                    });
                }
            }

            @Override
            public void onScrollingToEnd() {

            }
        }));
    }

    /**
     * If genSportRecordEntity returns null, or the entry is null, no dialog is shown. When the
     * user confirms, the edited record is saved and the picker closes.
     */
    private void toAddSport(SportEntity entity) {
        SportRecordEntity recordEntity = mViewModel.genSportRecordEntity(entity);
        if (recordEntity != null && entity != null) {
            new SportEditDialog(this, recordEntity, entity.getEntity(), mViewModel.getUserWeight(), mViewModel.getUserSex(), new SportEditDialog.Callback() {
                @Override
                public void onEditDone(SportRecordEntity entity) {
                    addSportRecord(entity);
                    finish();
                }
            }).show();
        }
    }

    /**
     * Saving is left entirely to the view model; every caller calls finish() right after it.
     */
    private void addSportRecord(SportRecordEntity recordEntity) {
        mViewModel.addSportRecord(recordEntity);
    }

    /**
     * Passes 0L as the sport id, whereas editing passes an existing entry's source id.
     */
    private void toCreateMySport() {
        CustomSportEditActivity.toActivity(this, 0L);
    }

    /**
     * The search box is debounced, so a search runs only 1000 ms after the last edit. Clearing the
     * text cancels any pending search and, on the All tab or while search results are shown,
     * reloads the full list, which also resets the search flag.
     */
    private void initSearchView() {
        Runnable userInputDone = () -> {
            // Search request
            toSearchSportOnline();
        };
        binding.sarchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Removing first leaves at most one pending search, the one from the latest edit;
                // typing three letters within a second gives a single search.
                mMainHandler.removeCallbacks(userInputDone);
                if (TextUtils.isEmpty(s.toString())) {
                    binding.searchIcon.setVisibility(View.VISIBLE);
                    binding.searchEditClearBt.setVisibility(View.GONE);

                    if (mViewModel.getTab() == SportMainViewModel.Tab.All || mListSearchResult) {
                        // Reload the full list
                        resetAndLoadAllSharedSports();
                    }

                } else {
                    binding.searchIcon.setVisibility(View.GONE);
                    binding.searchEditClearBt.setVisibility(View.VISIBLE);

                    mMainHandler.postDelayed(userInputDone, 1000);
                }
            }
        });

        binding.searchEditClearBt.setOnClickListener(v -> {
            // Setting empty text triggers afterTextChanged, which takes the empty branch.
            binding.sarchEdit.setText("");
        });
    }

    /**
     * True while the shared list shows search results. searchSport sets it,
     * resetAndLoadAllSharedSports clears it, and it is read by paging and by the empty-message
     * choice.
     */
    private boolean mListSearchResult = false;

    /**
     * Reads the box when the debounce fires; text that is only whitespace is dropped after
     * trimming. The tab is switched to All first so the results appear on the page that displays
     * them.
     */
    private void toSearchSportOnline() {
        String sport = binding.sarchEdit.getText().toString();
        if (!TextUtils.isEmpty(sport)) {
            sport = sport.trim();
            if (!TextUtils.isEmpty(sport)) {
                mViewModel.setTab(SportMainViewModel.Tab.All);
                searchSport(sport);
            }
        }
    }

    /**
     * Picks the start tab by ordinal from initTab; any value outside 0 to values().length - 1
     * selects All.
     */
    private void initTabPage() {
        SportMainViewModel.Tab tab = SportMainViewModel.Tab.All;
        if (initTab >= 0 && initTab < SportMainViewModel.Tab.values().length) {
            tab = SportMainViewModel.Tab.values()[initTab];
        }
        mViewModel.setTab(tab);
    }

    private void updateTabView() {
        SportMainViewModel.Tab tab = mViewModel.getTab();
        setTabState(tab == SportMainViewModel.Tab.All, binding.allSportTab);
        setTabState(tab == SportMainViewModel.Tab.History, binding.historySportTab);
        setTabState(tab == SportMainViewModel.Tab.MySport, binding.mySportTab);
    }

    /**
     * A selected tab uses the theme color, text size 15 and a visible tag; the others use a fixed
     * color, size 14 and no tag.
     */
    private void setTabState(boolean select, SportListTabItemBinding tabBinding) {
        tabBinding.tabNameTv.setTextColor(select ? mThemeColor : 0xA6000000);
        tabBinding.tabNameTv.setTextSize(select ? 15 : 14);
        tabBinding.selectedTag.setVisibility(select ? View.VISIBLE : View.GONE);
    }

    private SportListAdapter mSharedSportListAdapter;
    private SportListAdapter mMySportListAdapter;
    private SportListAdapter mRecentListAdapter;

    /**
     * Tab clicks only set the tab in the view model; the tab observer does the restyling, page
     * switching and loading.
     */
    private void initTabView() {
        binding.allSportTab.tabNameTv.setText(R.string.all);
        binding.historySportTab.tabNameTv.setText(R.string.history);
        binding.mySportTab.tabNameTv.setText(R.string.my_sport);
        ViewUtil.setBkDBColor(binding.allSportTab.selectedTag, mThemeColor);
        ViewUtil.setBkDBColor(binding.historySportTab.selectedTag, mThemeColor);
        ViewUtil.setBkDBColor(binding.mySportTab.selectedTag, mThemeColor);
        binding.allSportTab.getRoot().setOnClickListener(v -> {
            mViewModel.setTab(SportMainViewModel.Tab.All);
        });
        binding.historySportTab.getRoot().setOnClickListener(v -> {
            mViewModel.setTab(SportMainViewModel.Tab.History);
        });
        binding.mySportTab.getRoot().setOnClickListener(v -> {
            mViewModel.setTab(SportMainViewModel.Tab.MySport);
        });
    }

    @Override
    protected void onDestroy() {
        mMainHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

}
