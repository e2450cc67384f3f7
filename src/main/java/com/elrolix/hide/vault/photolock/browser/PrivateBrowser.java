/*
 * Each tab's view comes from the Decorator. onInflateView wires a fragment_browser binding, and
 * onShowTab makes it the current page and restores the tab's page from the "url" entry in the
 * tab's Bundle. The page and the static web_view point at the page last shown or last used, and
 * search, the web menu, the list fragments and back navigation act on them. A single search
 * overlay, laid over the whole activity, feeds search(), which saves its history as JSON. Finished
 * page loads write the visit history, and the bookmark dialog writes bookmarks, through
 * PreferenceHelper.
 */
package com.elrolix.hide.vault.photolock.browser;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.PopupMenu;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ads.google.AppManage;
import com.elrolix.hide.vault.photolock.R;
import com.elrolix.hide.vault.photolock.databinding.DialogBookmarkBinding;
import com.elrolix.hide.vault.photolock.databinding.FragmentBrowserBinding;
import com.elrolix.hide.vault.photolock.databinding.FragmentSearchWebBinding;
import com.elrolix.hide.vault.photolock.databinding.ItemSearchBinding;
import com.elrolix.hide.vault.photolock.utils.PreferenceHelper;
import com.elrolix.hide.vault.photolock.utils.UIUtil;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import de.mrapp.android.tabswitcher.Animation;
import de.mrapp.android.tabswitcher.Tab;
import de.mrapp.android.tabswitcher.TabSwitcher;
import de.mrapp.android.tabswitcher.TabSwitcherDecorator;
import de.mrapp.android.tabswitcher.TabSwitcherListener;

/**
 * Private browser with tabs. Each tab shows fragment_browser: the quick-link home page until an
 * address or search is entered, then the page. Every page visited goes to the history, every
 * search to the search history. Bookmark and history lists open over the page in fragment_load;
 * their rows load into web_view, the shown tab's WebView, and then go back.
 */
public class PrivateBrowser extends AppCompatActivity implements TabSwitcherListener {
    /**
     * Static so that the list fragments can load a chosen row into the shown tab. setPage updates
     * it, and between calls it keeps the last page set.
     */
    @SuppressLint("StaticFieldLeak")
    public static WebView web_view;
    /**
     * Key in each Tab's parameter Bundle; when the key is absent, the tab shows the home page.
     */
    private static final String URL_PARAMETER = "url";
    private TabSwitcher tabSwitcher;
    private FragmentBrowserBinding page;
    private FragmentSearchWebBinding searchBinding;
    /**
     * Newest first, and saved as a JSON array through PreferenceHelper.
     */
    private ArrayList<String> searchList = new ArrayList<>();
    /**
     * The last URL written to history, shared by all tabs, so repeated finish callbacks for the
     * same page add only one entry.
     */
    private String lastHistoryUrl;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_browser_tabswitcher);
        tabSwitcher = findViewById(R.id.tab_switcher);
        tabSwitcher.setDecorator(new Decorator());
        tabSwitcher.addListener(this);
        tabSwitcher.setEmptyView(R.layout.empty_view);
        tabSwitcher.showToolbars(true);
        tabSwitcher.inflateToolbarMenu(R.menu.tab_switcher, item -> {
            if (item.getItemId() == R.id.add_tab_menu_item) {
                addTab();
                return true;
            } else if (item.getItemId() == R.id.clear_tabs_menu_item) {
                // Clearing removes every tab at once; onAllTabsRemoved then offers to undo it.
                tabSwitcher.clear();
                return true;
            }
            return false;
        });
        TabSwitcher.setupWithMenu(tabSwitcher, view -> tabSwitcher.toggleSwitcherVisibility());

        // A single search overlay serves all tabs. It is added on top of the tab switcher and
        // stays hidden until an address field is tapped.
        searchBinding = FragmentSearchWebBinding.inflate(getLayoutInflater());
        searchBinding.getRoot().setVisibility(View.GONE);
        addContentView(searchBinding.getRoot(), new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        initSearch();
        // Starts with one tab whose Bundle is empty, so it opens on the home page.
        addTab();
    }

    private class Decorator extends TabSwitcherDecorator {
        @NonNull
        @Override
        public View onInflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, int viewType) {
            // Listeners are wired once here, when a view is inflated, so onShowTab only has to
            // bind the tab's state.
            FragmentBrowserBinding binding = FragmentBrowserBinding.inflate(inflater, parent, false);
            initPage(binding);
            return binding.getRoot();
        }

        @Override
        public void onShowTab(@NonNull Context context, @NonNull TabSwitcher tabSwitcher, @NonNull View view,
                              @NonNull Tab tab, int index, int viewType, @Nullable Bundle savedInstanceState) {
            // bind wraps the view that is already inflated instead of inflating a new one.
            FragmentBrowserBinding binding = FragmentBrowserBinding.bind(view);
            setPage(binding);
            // The tab rides on the WebView's tag, so onPageFinished and the home button can update
            // its parameters.
            binding.webView.setTag(tab);
            binding.tabSwitcherButton.setCount(tabSwitcher.getCount());
            String url = tab.getParameters().getString(URL_PARAMETER);
            if (url == null) {
                showHome(binding);
            } else {
                showWeb(binding);
                // Loads only when the view holds a different page, so switching back to a tab
                // whose view still has its page does not reload it.
                if (!url.equals(binding.webView.getUrl())) {
                    binding.webView.loadUrl(url);
                }
            }
        }
    }

    private void addTab() {
        Tab tab = new Tab(getString(R.string.tab_title));
        tab.setParameters(new Bundle());
        // Inserted at index 0 and selected, so the new tab sits first and is the one shown.
        tabSwitcher.addTab(tab, 0);
        tabSwitcher.selectTab(tab);
    }

    /**
     * Makes binding the page that search, menus and the lists act on.
     */
    private void setPage(FragmentBrowserBinding binding) {
        page = binding;
        web_view = binding.webView;
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initPage(FragmentBrowserBinding binding) {
        // As a listener, the button follows changes in the tab count after the count set in
        // onShowTab.
        tabSwitcher.addListener(binding.tabSwitcherButton);
        AppManage.Companion.getInstance(this).showBannerAd(binding.adContainer);
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.getSettings().setDomStorageEnabled(true);
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Any load, including quick links and rows from history or bookmarks, switches
                // this page from home to the web view.
                showWeb(binding);
                binding.progress.setVisibility(View.VISIBLE);
                binding.searchLink.setText(url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                binding.progress.setVisibility(View.GONE);
                // Saving the URL when a load finishes is what lets onShowTab restore the page
                // later. When the page has no title, the URL is used as the tab title.
                Tab tab = (Tab) view.getTag();
                if (tab != null) {
                    tab.getParameters().putString(URL_PARAMETER, url);
                    tab.setTitle(TextUtils.isEmpty(view.getTitle()) ? url : view.getTitle());
                }
                addHistory(view, url);
            }
        });
        binding.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                binding.progress.setProgress(newProgress);
            }
        });

        binding.ivBack.setOnClickListener(view -> finish());
        binding.searchText.setOnClickListener(view -> {
            setPage(binding);
            showSearch();
        });
        binding.refresh.setOnClickListener(view -> {
            // Only acts while a page is shown; on the home page there is nothing to reload.
            if (binding.webView.getVisibility() == View.VISIBLE) {
                binding.webView.reload();
            }
        });
        binding.bookmark.setOnClickListener(view -> showBookmarkDialog(binding.webView));
        binding.tabSwitcherButton.setOnClickListener(view -> tabSwitcher.toggleSwitcherVisibility());

        binding.google.setOnClickListener(view -> binding.webView.loadUrl("https://www.google.com"));
        binding.facebook.setOnClickListener(view -> binding.webView.loadUrl("https://www.facebook.com"));
        binding.instagram.setOnClickListener(view -> binding.webView.loadUrl("https://www.instagram.com"));
        binding.youtube.setOnClickListener(view -> binding.webView.loadUrl("https://www.youtube.com"));

        binding.webPrevious.setOnClickListener(view -> {
            if (binding.webView.canGoBack()) {
                binding.webView.goBack();
            }
        });
        binding.webNext.setOnClickListener(view -> {
            if (binding.webView.canGoForward()) {
                binding.webView.goForward();
            }
        });
        // Home stops the load and drops the tab's URL, so showing this tab again also gives the
        // home page.
        binding.webHome.setOnClickListener(view -> {
            binding.webView.stopLoading();
            Tab tab = (Tab) binding.webView.getTag();
            if (tab != null) {
                tab.getParameters().remove(URL_PARAMETER);
            }
            showHome(binding);
        });
        binding.webMenu.setOnClickListener(view -> {
            // setPage comes first, so the lists opened from this menu act on this page.
            setPage(binding);
            PopupMenu menu = new PopupMenu(this, view);
            menu.getMenuInflater().inflate(R.menu.web_menu, menu.getMenu());
            menu.setOnMenuItemClickListener(this::onWebMenuItemClick);
            menu.show();
        });
    }

    private boolean onWebMenuItemClick(MenuItem item) {
        if (item.getItemId() == R.id.menu_newtab) {
            addTab();
        } else if (item.getItemId() == R.id.menu_history) {
            openList(new HistoryListFragment());
        } else if (item.getItemId() == R.id.menu_bookmark) {
            openList(new BookmarkListFragment());
        } else {
            return false;
        }
        return true;
    }

    /**
     * Shows a list over the page; back, or choosing a row, pops it.
     */
    private void openList(Fragment fragment) {
        // Because of addToBackStack, onBackPressed pops the list before it acts on tabs or page
        // history.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_load, fragment)
                .addToBackStack(null)
                .commit();
    }

    private void showHome(FragmentBrowserBinding binding) {
        binding.customWeb.setVisibility(View.VISIBLE);
        binding.webView.setVisibility(View.GONE);
        binding.progress.setVisibility(View.GONE);
        binding.searchLink.setText(null);
    }

    private void showWeb(FragmentBrowserBinding binding) {
        binding.customWeb.setVisibility(View.GONE);
        binding.webView.setVisibility(View.VISIBLE);
    }

    private void addHistory(WebView view, String url) {
        // Only http and https pages are kept. A repeated finish for the URL just recorded adds
        // nothing.
        if (url == null || url.equals(lastHistoryUrl) || !URLUtil.isNetworkUrl(url)) {
            return;
        }
        lastHistoryUrl = url;
        // Uses the same dd-MM-yyyy form that HistoryListFragment groups on.
        String date = new SimpleDateFormat("dd-MM-yyyy").format(new Date());
        PreferenceHelper.putHistoryList(this, new History_Data(view.getTitle(), url, favicon(view), date));
    }

    /**
     * The page icon as Base64 PNG, or the text "null" when the page has none.
     */
    private static String favicon(WebView view) {
        Bitmap icon = view.getFavicon();
        if (icon == null) {
            return "null";
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value of 100 has no effect.
        icon.compress(Bitmap.CompressFormat.PNG, 100, out);
        return Base64.encodeToString(out.toByteArray(), Base64.DEFAULT);
    }

    private void showBookmarkDialog(WebView webView) {
        // Nothing can be bookmarked on the home page or before any page has loaded.
        if (webView.getVisibility() != View.VISIBLE || webView.getUrl() == null) {
            return;
        }
        Dialog dialog = new Dialog(this, R.style.WideDialog);
        DialogBookmarkBinding dialogBinding = DialogBookmarkBinding.inflate(getLayoutInflater());
        dialog.setContentView(dialogBinding.getRoot());
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialogBinding.bookmarkEditTitle.setText(webView.getTitle());
        dialogBinding.bookmarkEditUrl.setText(webView.getUrl());
        dialogBinding.bookmarkCancel.setOnClickListener(view -> dialog.dismiss());
        dialogBinding.bookmarkDone.setOnClickListener(view -> {
            String title = dialogBinding.bookmarkEditTitle.getText().toString().trim();
            String url = dialogBinding.bookmarkEditUrl.getText().toString().trim();
            if (title.isEmpty()) {
                Toast.makeText(this, "Enter Title...", Toast.LENGTH_SHORT).show();
            } else if (url.isEmpty()) {
                Toast.makeText(this, "Enter Url...", Toast.LENGTH_SHORT).show();
            } else {
                BookmarkModel bookmark = new BookmarkModel();
                // The current time in milliseconds serves as the id, so later bookmarks get larger
                // ids.
                bookmark.setId(String.valueOf(System.currentTimeMillis()));
                bookmark.setName(title);
                bookmark.setUrl(url);
                // The icon is read when Done is pressed, from whatever page is shown at that
                // moment.
                bookmark.setImage(favicon(webView));
                PreferenceHelper.putBookMarkList(this, bookmark);
                Toast.makeText(this, "Bookmark added", Toast.LENGTH_SHORT).show();
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    private void initSearch() {
        String history = PreferenceHelper.getSearchHistory(this);
        if (!history.isEmpty()) {
            // An empty string means nothing has been saved yet and leaves the empty list in place;
            // otherwise the stored JSON array replaces it.
            searchList = new Gson().fromJson(history, new TypeToken<ArrayList<String>>() {
            }.getType());
        }
        searchBinding.searchHistory.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        searchBinding.searchHistory.setAdapter(new SearchAdapter());
        searchBinding.search.setOnEditorActionListener((view, actionId, event) -> {
            search(view.getText().toString());
            return true;
        });
        searchBinding.clearSearch.setOnClickListener(view -> searchBinding.search.setText(null));
        searchBinding.clearSearchHistory.setOnClickListener(view -> {
            searchList.clear();
            // Saves an empty string, which initSearch reads as no history.
            PreferenceHelper.putSearcHistory(this, "");
            updateSearchHistory();
        });
        updateSearchHistory();
    }

    private void updateSearchHistory() {
        // The adapter reads searchList directly, so a full refresh covers any change.
        searchBinding.searchHistory.getAdapter().notifyDataSetChanged();
        searchBinding.noSearch.setVisibility(searchList.isEmpty() ? View.VISIBLE : View.GONE);
        searchBinding.searchHistory.setVisibility(searchList.isEmpty() ? View.GONE : View.VISIBLE);
    }

    private void showSearch() {
        // Fills in the current address when a page is shown, so the user can edit it; on the home
        // page the field starts empty.
        searchBinding.search.setText(web_view.getVisibility() == View.VISIBLE ? web_view.getUrl() : null);
        searchBinding.getRoot().setVisibility(View.VISIBLE);
        searchBinding.search.requestFocus();
        UIUtil.showKeyboard(this, searchBinding.search);
    }

    private void hideSearch() {
        UIUtil.hideKeyboard(this, searchBinding.search);
        searchBinding.getRoot().setVisibility(View.GONE);
    }

    /**
     * Loads words as a Google search and anything that reads as an address as that address; the
     * words go to the front of the search history.
     */
    private void search(String text) {
        text = text.trim();
        if (text.isEmpty()) {
            return;
        }
        // Removing and then inserting at 0 moves a repeated search to the front instead of listing
        // it twice. Example: [a, b] and a search for b give [b, a].
        searchList.remove(text);
        searchList.add(0, text);
        PreferenceHelper.putSearcHistory(this, new Gson().toJson(searchList));
        updateSearchHistory();
        hideSearch();
        String url;
        // Example: text that already starts with http or https loads unchanged. A host name with
        // no scheme and no spaces matches WEB_URL and gets https in front. Text with a space, such
        // as "two words", becomes an encoded search query.
        if (URLUtil.isNetworkUrl(text)) {
            url = text;
        } else if (!text.contains(" ") && Patterns.WEB_URL.matcher(text).matches()) {
            url = "https://" + text;
        } else {
            url = "https://www.google.com/search?q=" + Uri.encode(text);
        }
        // page was set when the address field was tapped, so the result loads in the tab that
        // opened the overlay.
        page.webView.loadUrl(url);
    }

    private class SearchAdapter extends RecyclerView.Adapter<SearchAdapter.ViewHolder> {
        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(ItemSearchBinding.inflate(getLayoutInflater(), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            holder.binding.searchUrl.setText(searchList.get(position));
            // The position is read at tap time; searching again also moves that entry to the
            // front.
            holder.binding.getRoot().setOnClickListener(view ->
                    search(searchList.get(holder.getAdapterPosition())));
        }

        @Override
        public int getItemCount() {
            return searchList.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            final ItemSearchBinding binding;

            ViewHolder(ItemSearchBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back closes layers from the top down: the search overlay, then an open list fragment,
        // then the tab switcher, then the page history, and only then the activity.
        if (searchBinding.getRoot().getVisibility() == View.VISIBLE) {
            hideSearch();
        } else if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            super.onBackPressed();
        } else if (tabSwitcher.isSwitcherShown() && !tabSwitcher.isEmpty()) {
            tabSwitcher.hideSwitcher();
        } else if (web_view != null && web_view.getVisibility() == View.VISIBLE && web_view.canGoBack()) {
            web_view.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onSwitcherShown(@NonNull TabSwitcher tabSwitcher) {
    }

    @Override
    public void onSwitcherHidden(@NonNull TabSwitcher tabSwitcher) {
    }

    @Override
    public void onSelectionChanged(@NonNull TabSwitcher tabSwitcher, int selectedTabIndex, @Nullable Tab selectedTab) {
    }

    @Override
    public void onTabAdded(@NonNull TabSwitcher tabSwitcher, int index, @NonNull Tab tab, @NonNull Animation animation) {
    }

    @Override
    public void onTabRemoved(@NonNull TabSwitcher tabSwitcher, int index, @NonNull Tab tab, @NonNull Animation animation) {
        // Undo adds the removed tab back at its old index.
        Snackbar.make(tabSwitcher, getString(R.string.removed_tab_snackbar, tab.getTitle()), Snackbar.LENGTH_LONG)
                .setAction(R.string.str_undo, view -> tabSwitcher.addTab(tab, index))
                .show();
    }

    @Override
    public void onAllTabsRemoved(@NonNull TabSwitcher tabSwitcher, @NonNull Tab[] tabs, @NonNull Animation animation) {
        // Undo restores every cleared tab.
        Snackbar.make(tabSwitcher, R.string.cleared_tabs_snackbar, Snackbar.LENGTH_LONG)
                .setAction(R.string.str_undo, view -> tabSwitcher.addAllTabs(tabs))
                .show();
    }
}
